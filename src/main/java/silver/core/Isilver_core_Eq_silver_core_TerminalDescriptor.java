/*
 * Decides whether two terminal descriptors are equal or unequal by comparing four annotations in a
 * fixed order and then checking the production of both operands. getMember_eq returns a
 * NodeFactory whose invoke compares, in turn, the lexeme strings, the lexerClasses string lists,
 * the terminalLocation values and the terminalName strings. Each of these comparisons goes through
 * a freshly created Eq dictionary, and the final step requires both operands to be
 * PterminalDescriptor. getMember_neq mirrors this, using each dictionary's neq member and joining
 * the results with ||. Every annotation read is wrapped in a Thunk, and the operands come from
 * args[0] and args[1] through Util.demandIndex.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Eq_silver_core_TerminalDescriptor implements CEq {
	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
				// Short-circuit &&: the first false comparison ends the evaluation, so the
				// production match at the end runs only when all four annotation checks are true.
				// For example, descriptors with equal lexemes, lexer classes and locations but
				// different terminal names return false at the fourth check, without the
				// production match.
				return Boolean.valueOf(Util.<Boolean>uncheckedCast(new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The operand is cast to Alexeme to read its lexeme annotation, and
							// the read is deferred inside this Thunk.
							return (Object)((Alexeme)Util.demandIndex(args, 0)).getAnno_silver_core_lexeme();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((Alexeme)Util.demandIndex(args, 1)).getAnno_silver_core_lexeme();
						}
					})
				}, null)).booleanValue() && Util.<Boolean>uncheckedCast(
				Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq()).invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Lexer classes are compared as a list of strings, through a List
							// dictionary built around a String dictionary.
							return (Object)((AlexerClasses)Util.demandIndex(args, 0)).getAnno_silver_core_lexerClasses();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AlexerClasses)Util.demandIndex(args, 1)).getAnno_silver_core_lexerClasses();
						}
					})
				}, null)).booleanValue() && Util.<Boolean>uncheckedCast(
				new Isilver_core_Eq_silver_core_Location().getMember_eq().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The location comparison goes through a new Location dictionary's eq
							// member.
							return (Object)((AterminalLocation)Util.demandIndex(args, 0)).getAnno_silver_core_terminalLocation();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalLocation)Util.demandIndex(args, 1)).getAnno_silver_core_terminalLocation();
						}
					})
				}, null)).booleanValue() && Util.<Boolean>uncheckedCast(
				new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalName)Util.demandIndex(args, 0)).getAnno_silver_core_terminalName();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalName)Util.demandIndex(args, 1)).getAnno_silver_core_terminalName();
						}
					})
				}, null)).booleanValue() && ((Boolean)new PatternLazy<NTerminalDescriptor, Boolean>() {
					// Final step is a match on the productions: the left operand must be
					// PterminalDescriptor or Perror is invoked, and the right operand's production
					// then decides true or false.
					@Override
					public final Boolean eval(final DecoratedNode context, final NTerminalDescriptor scrutineeIter) {
						final NTerminalDescriptor scrutineeNode = scrutineeIter;
						if (scrutineeNode instanceof PterminalDescriptor) {
							return ((Boolean)new PatternLazy<NTerminalDescriptor, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NTerminalDescriptor scrutineeIter) {
									final NTerminalDescriptor scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof PterminalDescriptor) {
										// Both operands use PterminalDescriptor, so with every
										// annotation equal the descriptors are equal.
										return Boolean.valueOf(true);
									}
									// A right operand under any other production makes the
									// descriptors unequal even when all annotations matched.
									return Boolean.valueOf(false);
								}
							}.eval(context, ((NTerminalDescriptor)Util.demandIndex(args, 1)))).booleanValue();
						}
						// Reached only when all four annotation checks passed and the left operand
						// is not a PterminalDescriptor.
						return ((Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")))).booleanValue();
					}
				}.eval(Isilver_core_Eq_silver_core_TerminalDescriptor.context, ((NTerminalDescriptor)Util.demandIndex(args, 0)))).booleanValue());
			}
			@Override
			public final TypeRep getType() {
				// Type of the factory: a two-argument function from TerminalDescriptor and
				// TerminalDescriptor to Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:TerminalDescriptor")), new BaseTypeRep("silver:core:TerminalDescriptor")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:103:13";
			}
		};
	}
	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
				// Short-circuit ||: the first comparison that reports a difference returns true,
				// so different lexemes give true without reading the remaining annotations. A
				// false result needs all four neq checks to be false and both operands to be
				// PterminalDescriptor.
				return Boolean.valueOf(Util.<Boolean>uncheckedCast(new Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((Alexeme)Util.demandIndex(args, 0)).getAnno_silver_core_lexeme();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((Alexeme)Util.demandIndex(args, 1)).getAnno_silver_core_lexeme();
						}
					})
				}, null)).booleanValue() || Util.<Boolean>uncheckedCast(
				Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_neq()).invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AlexerClasses)Util.demandIndex(args, 0)).getAnno_silver_core_lexerClasses();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AlexerClasses)Util.demandIndex(args, 1)).getAnno_silver_core_lexerClasses();
						}
					})
				}, null)).booleanValue() || Util.<Boolean>uncheckedCast(
				Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_silver_core_Location().getMember_neq()).invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalLocation)Util.demandIndex(args, 0)).getAnno_silver_core_terminalLocation();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalLocation)Util.demandIndex(args, 1)).getAnno_silver_core_terminalLocation();
						}
					})
				}, null)).booleanValue() || Util.<Boolean>uncheckedCast(
				new Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalName)Util.demandIndex(args, 0)).getAnno_silver_core_terminalName();
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((AterminalName)Util.demandIndex(args, 1)).getAnno_silver_core_terminalName();
						}
					})
				}, null)).booleanValue() || ((Boolean)new PatternLazy<NTerminalDescriptor, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, final NTerminalDescriptor scrutineeIter) {
						final NTerminalDescriptor scrutineeNode = scrutineeIter;
						// Production check for neq, mirroring eq with the Boolean results
						// reversed.
						if (scrutineeNode instanceof PterminalDescriptor) {
							return ((Boolean)new PatternLazy<NTerminalDescriptor, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NTerminalDescriptor scrutineeIter) {
									final NTerminalDescriptor scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof PterminalDescriptor) {
										return Boolean.valueOf(false);
									}
									// A right operand under another production counts as
									// different.
									return Boolean.valueOf(true);
								}
							}.eval(context, ((NTerminalDescriptor)Util.demandIndex(args, 1)))).booleanValue();
						}
						// Reached only when no annotation differed and the left operand is not a
						// PterminalDescriptor.
						return ((Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")))).booleanValue();
					}
				}.eval(Isilver_core_Eq_silver_core_TerminalDescriptor.context, ((NTerminalDescriptor)Util.demandIndex(args, 0)))).booleanValue());
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:TerminalDescriptor")), new BaseTypeRep("silver:core:TerminalDescriptor")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:150:14";
			}
		};
	}
	/**
	 * Shared top-level DecoratedNode used as the context for the production matches in both
	 * members.
	 */
	static final DecoratedNode context = TopNode.singleton;
}

/*
 * Decides structural equality and inequality of two VertexType values by nested pattern matching
 * on their productions. Each comparison matches the left argument's production first, wraps that
 * production's children in thunks, and then matches the right argument against the same
 * production. Different productions give false for eq and true for neq. The same production
 * compares children pairwise: vertex-typed children by recursing into this instance, string-typed
 * children through the String Eq instance. eq and neq are built independently as exact mirrors, so
 * a change to one must be repeated in the other to keep neq equal to not eq.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.PatternLazy;

import silver.core.CEq;

// Derived Eq instance for VertexType: two vertex types are equal when they come from the same production with equal children.
public class Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType implements CEq  {
	
	/**
	 * Shared root decoration context, passed to every outer pattern evaluation in both eq and neq;
	 * the inner patterns receive it back through their context parameter.
	 */
	final static DecoratedNode context = common.TopNode.singleton;

	/**
	 * Each call builds a new two-argument function object; it holds no state between calls, so
	 * callers may cache it or request a fresh one freely.
	 */
	@Override() public common.NodeFactory<Boolean> getMember_eq() {
		
		return new common.NodeFactory<Boolean>() {
			
					
			// args[0] is the left VertexType and args[1] the right one; namedArgs is ignored
			// because the function declares no named parameters. The result comes from the outer
			// pattern match over the left value.
			@Override() public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The outer match dispatches on the left operand's production and fixes which
				// child accessors are captured. The right operand is read only inside the selected
				// branch, through a nested match.
				return new common.PatternLazy<NVertexType, Boolean>() {
					
					
					// The production tests run in a fixed order, and the first production that
					// matches returns. Each branch returns a result, so control reaches the final
					// error call only when the left value is none of the six listed productions.
					@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
						final NVertexType scrutineeNode = scrutinee;
						if(scrutineeNode instanceof PsubtermVertexType) {
							// The left children are wrapped in thunks instead of being read at
							// once, so a child is computed only when a later comparison actually
							// uses it.
							final common.Thunk<NVertexType> leftParent = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
								
								@Override() public final NVertexType eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_parent();
								}
								
							});
							final common.Thunk<common.StringCatter> leftProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
								}
								
							});
							final common.Thunk<common.StringCatter> leftSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
								}
								
							});
							// The nested match receives the right argument from args[1] and must
							// see the same production; any other production makes the pair unequal
							// without touching any child thunk.
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									// Both sides are subterm vertices, so the comparison goes on
									// child by child: parent, then production name, then signature
									// name.
									if(scrutineeNode instanceof PsubtermVertexType) {
										final common.Thunk<NVertexType> rightParent = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
											
											@Override() public final NVertexType eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_parent();
											}
											
										});
										final common.Thunk<common.StringCatter> rightProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
											}
											
										});
										final common.Thunk<common.StringCatter> rightSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
											}
											
										});
										// The parent is compared by calling this instance's own eq
										// through currentInstance(), so nested subterm chains are
										// compared all the way down. The && short-circuits, so a
										// parent mismatch skips both string comparisons and their
										// thunks. Example: parents equal, prodName "p" against
										// "p", sigName "a" against "b" gives true && true &&
										// false, which is false.
										return ((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast((Object)(currentInstance()).getMember_eq())).invoke(originCtx, new Object[] {leftParent, rightParent}, null))
										 && ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftProdName, rightProdName}, null))
										 && ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null));
									}
									// The right value is not a subterm vertex, so the two vertex
									// types are unequal whatever their children hold.
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Anonymous vertices carry one string child, and equality depends only on
						// that string.
						if(scrutineeNode instanceof PanonVertexType) {
							final common.Thunk<common.StringCatter> leftX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PanonVertexType)scrutineeNode).getChild_x();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PanonVertexType) {
										final common.Thunk<common.StringCatter> rightX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PanonVertexType)scrutineeNode).getChild_x();
											}
											
										});
										// Example: anon "x1" against anon "x1" is true; anon "x1"
										// against anon "x2" is false.
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftX, rightX}, null)).booleanValue();
									}
									// Example: anon "x1" against a local vertex with fName "x1"
									// still gives false, because the productions differ even
									// though the strings match.
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// The forward vertex has no children, so any two forward vertices are
						// equal.
						if(scrutineeNode instanceof PforwardVertexType_real) {
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									// The only test here is the production of the right value; no
									// child data is compared.
									if(scrutineeNode instanceof PforwardVertexType_real) {
										return true;
									}
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// A translation-attribute vertex wraps another vertex type plus an
						// attribute name. Both must match for the pair to be equal.
						if(scrutineeNode instanceof PtransAttrVertexType) {
							final common.Thunk<NVertexType> leftV = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
								
								@Override() public final NVertexType eval() {
									return ((PtransAttrVertexType)scrutineeNode).getChild_v();
								}
								
							});
							final common.Thunk<common.StringCatter> leftTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PtransAttrVertexType) {
										final common.Thunk<NVertexType> rightV = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
											
											@Override() public final NVertexType eval() {
												return ((PtransAttrVertexType)scrutineeNode).getChild_v();
											}
											
										});
										final common.Thunk<common.StringCatter> rightTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
											}
											
										});
										// The inner vertex is compared first by recursive eq. If
										// it differs, the attribute names are never compared and
										// their thunks stay unevaluated.
										return ((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast((Object)(currentInstance()).getMember_eq())).invoke(originCtx, new Object[] {leftV, rightV}, null))
										 && ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftTransAttr, rightTransAttr}, null));
									}
									// A right value of any other production, including a plain
									// subterm or local vertex, makes the pair unequal.
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Local vertices compare only by their fName string child.
						if(scrutineeNode instanceof PlocalVertexType) {
							final common.Thunk<common.StringCatter> leftFName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PlocalVertexType)scrutineeNode).getChild_fName();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PlocalVertexType) {
										final common.Thunk<common.StringCatter> rightFName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PlocalVertexType)scrutineeNode).getChild_fName();
											}
											
										});
										// The String Eq instance decides the result; a new
										// instance is made for each comparison, as in every other
										// string comparison here.
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftFName, rightFName}, null)).booleanValue();
									}
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Rhs vertices compare only by signature name. This is a different
						// production from subterm vertices, even though both have a sigName child.
						if(scrutineeNode instanceof PrhsVertexType) {
							final common.Thunk<common.StringCatter> leftSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PrhsVertexType)scrutineeNode).getChild_sigName();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PrhsVertexType) {
										final common.Thunk<common.StringCatter> rightSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PrhsVertexType)scrutineeNode).getChild_sigName();
											}
											
										});
										// Example: rhs "e" against rhs "e" is true; rhs "e"
										// against a subterm vertex with sigName "e" goes to the
										// fallback below and is false.
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null)).booleanValue();
									}
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// The lhs vertex has no children, so two lhs vertices are always equal.
						if(scrutineeNode instanceof PlhsVertexType_real) {
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PlhsVertexType_real) {
										return true;
									}
									return false;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// This fallback raises the error with a fixed message when the left value
						// is none of the handled productions. The cast only fits the call to the
						// Boolean return type.
						return (Boolean)common.Util.<Boolean>uncheckedCast((Object)silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
					}
					
				}.eval(Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType.context, ((NVertexType)common.Util.demandIndex(args, 0)));
			}
			
					
			// The type reported is a two-argument function from VertexType and VertexType to
			// Boolean. The empty name array means it has no named parameters.
			@Override() public final common.TypeRep getType() {
				// The nested applications build the curried form: the function constructor of
				// arity 2 is applied first to the left argument type, then to the right argument
				// type, then to the result type.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("Boolean"));
			}
			
					
			// Returns a fixed label for the source location of this lambda, used when the function
			// object is printed.
			@Override() public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:Derive.sv:103:13";
			}
			
		};
		
	}

	/**
	 * neq keeps its own full pattern match instead of negating eq. Each branch is the logical dual
	 * of the matching branch in eq: && becomes ||, child eq becomes child neq, and a production
	 * mismatch gives true.
	 */
	@Override() public common.NodeFactory<Boolean> getMember_neq() {
		
		return new common.NodeFactory<Boolean>() {
			
					
			// Takes the same argument layout as eq: args[0] is the left value and args[1] the
			// right, matched in the same order.
			@Override() public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new common.PatternLazy<NVertexType, Boolean>() {
					
					
					@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
						final NVertexType scrutineeNode = scrutinee;
						// Subterm inequality holds when any of the three children differ, which is
						// the negation of the three-way conjunction in eq.
						if(scrutineeNode instanceof PsubtermVertexType) {
							final common.Thunk<NVertexType> leftParent = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
								
								@Override() public final NVertexType eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_parent();
								}
								
							});
							final common.Thunk<common.StringCatter> leftProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
								}
								
							});
							final common.Thunk<common.StringCatter> leftSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									// Both sides are subterm vertices, so inequality now depends
									// only on the children.
									if(scrutineeNode instanceof PsubtermVertexType) {
										final common.Thunk<NVertexType> rightParent = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
											
											@Override() public final NVertexType eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_parent();
											}
											
										});
										final common.Thunk<common.StringCatter> rightProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
											}
											
										});
										final common.Thunk<common.StringCatter> rightSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
											}
											
										});
										// Recursive neq on the parents runs first, and ||
										// short-circuits on the first difference found. Example:
										// parents differ, so the result is true and neither name
										// is compared. If parents and prodName are equal, sigName
										// decides the result alone.
										return ((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast((Object)(currentInstance()).getMember_neq())).invoke(originCtx, new Object[] {leftParent, rightParent}, null))
										 || ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftProdName, rightProdName}, null))
										 || ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null));
									}
									// Different productions are always unequal, so neq returns
									// true without inspecting any child.
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Anonymous vertices differ exactly when their x strings differ.
						if(scrutineeNode instanceof PanonVertexType) {
							final common.Thunk<common.StringCatter> leftX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PanonVertexType)scrutineeNode).getChild_x();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PanonVertexType) {
										final common.Thunk<common.StringCatter> rightX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PanonVertexType)scrutineeNode).getChild_x();
											}
											
										});
										// Example: anon "x1" against anon "x2" gives true; two
										// anon "x1" values give false.
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftX, rightX}, null)).booleanValue();
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Two forward vertices have no children that could differ, so neq is false
						// for them.
						if(scrutineeNode instanceof PforwardVertexType_real) {
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PforwardVertexType_real) {
										// The right value is also a forward vertex, so the pair is
										// equal.
										return false;
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// A translation-attribute pair is unequal when either the wrapped vertex
						// or the attribute name differs.
						if(scrutineeNode instanceof PtransAttrVertexType) {
							final common.Thunk<NVertexType> leftV = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
								
								@Override() public final NVertexType eval() {
									return ((PtransAttrVertexType)scrutineeNode).getChild_v();
								}
								
							});
							final common.Thunk<common.StringCatter> leftTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PtransAttrVertexType) {
										final common.Thunk<NVertexType> rightV = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
											
											@Override() public final NVertexType eval() {
												return ((PtransAttrVertexType)scrutineeNode).getChild_v();
											}
											
										});
										final common.Thunk<common.StringCatter> rightTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
											}
											
										});
										// The wrapped vertices are compared with recursive neq
										// first. The attribute-name check runs only when they are
										// equal.
										return ((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast((Object)(currentInstance()).getMember_neq())).invoke(originCtx, new Object[] {leftV, rightV}, null))
										 || ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftTransAttr, rightTransAttr}, null));
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Local vertices are unequal exactly when their fName strings differ.
						if(scrutineeNode instanceof PlocalVertexType) {
							final common.Thunk<common.StringCatter> leftFName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PlocalVertexType)scrutineeNode).getChild_fName();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PlocalVertexType) {
										final common.Thunk<common.StringCatter> rightFName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PlocalVertexType)scrutineeNode).getChild_fName();
											}
											
										});
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftFName, rightFName}, null)).booleanValue();
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Rhs vertices are unequal exactly when their sigName strings differ. An
						// rhs vertex against a subterm vertex is always unequal.
						if(scrutineeNode instanceof PrhsVertexType) {
							final common.Thunk<common.StringCatter> leftSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								
								@Override() public final common.StringCatter eval() {
									return ((PrhsVertexType)scrutineeNode).getChild_sigName();
								}
								
							});
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PrhsVertexType) {
										final common.Thunk<common.StringCatter> rightSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											
											@Override() public final common.StringCatter eval() {
												return ((PrhsVertexType)scrutineeNode).getChild_sigName();
											}
											
										});
										return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null)).booleanValue();
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// Two lhs vertices are never unequal; an lhs vertex against any other
						// production is always unequal.
						if(scrutineeNode instanceof PlhsVertexType_real) {
							return new PatternLazy<NVertexType, Boolean>() {
								
								
								@Override() public final Boolean eval(final common.DecoratedNode context, final NVertexType scrutinee) {
									final NVertexType scrutineeNode = scrutinee;
									if(scrutineeNode instanceof PlhsVertexType_real) {
										// Both sides are lhs vertices, so neq is false, which
										// matches eq returning true for the same pair.
										return false;
									}
									return true;
								}
								
							}.eval(context, ((NVertexType)common.Util.demandIndex(args, 1)));
						}
						// This is the same error fallback as in eq, reached when the left value
						// matches none of the six productions tested above.
						return (Boolean)common.Util.<Boolean>uncheckedCast((Object)silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
					}
					
				}.eval(Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType.context, ((NVertexType)common.Util.demandIndex(args, 0)));
			}
			
					
			// The type is the same as eq's: VertexType and VertexType to Boolean, with no named
			// parameters.
			@Override() public final common.TypeRep getType() {
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("Boolean"));
			}
			
					
			// Fixed label for printing this lambda. It names a different source location from eq's
			// label, because the two functions are defined separately.
			@Override() public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:Derive.sv:150:14";
			}
			
		};
		
	}

}

/*
 * Compares two pair values for equality and inequality by handing each component to the Eq
 * dictionary supplied for that component's type. The constructor stores the two dictionaries.
 * getMember_eq and getMember_neq each return a two-argument NodeFactory whose invoke matches
 * args[0] and then args[1] against the Ppair production, wraps the f and s children in Thunks, and
 * combines the two component results. eq joins the component eq checks with &&, and neq joins the
 * component neq checks with ||, so the second component is consulted only when the first leaves
 * the answer open. Both outer matches start from the shared static context.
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
import common.VarTypeRep;

public class Isilver_core_Eq_silver_core_Pair_a0_a1 implements CEq {
	/**
	 * Dictionary applied to the f children of both pairs; each invocation fetches its eq or neq
	 * member afresh.
	 */
	public final CEq d_silver_core_Eq_a0;
	/**
	 * Dictionary applied to the s children of both pairs, consulted only after the first-component
	 * check leaves the answer open.
	 */
	public final CEq d_silver_core_Eq_a1;
	public Isilver_core_Eq_silver_core_Pair_a0_a1(final CEq eq0, final CEq eq1) {
		this.d_silver_core_Eq_a0 = eq0;
		this.d_silver_core_Eq_a1 = eq1;
	}
	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
				// Outer match on the left operand decides the whole result; a left operand that is
				// not a Ppair ends in the Perror call below rather than in false.
				return new PatternLazy<NPair, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
						final NPair scrutineeNode = scrutineeIter;
						if (scrutineeNode instanceof Ppair) {
							// Each child read is deferred inside a Thunk, so x0 and x1 are handed
							// to the component dictionaries unevaluated instead of being read
							// here.
							final Object x0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_f();
								}
							});
							final Object x1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_s();
								}
							});
							// Inner match on the right operand, evaluated with the context passed
							// to the outer eval.
							return new PatternLazy<NPair, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
									final NPair scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof Ppair) {
										final Object y0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_f();
											}
										});
										final Object y1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_s();
											}
										});
										// Short-circuit &&: if a0's eq reports the two f children
										// unequal, the result is false and d_silver_core_Eq_a1 is
										// never asked; if a0 reports them equal, a1's eq on the s
										// children decides.
										return Boolean.valueOf(Util.<Boolean>uncheckedCast(
										Util.<NodeFactory<Boolean>>uncheckedCast(Isilver_core_Eq_silver_core_Pair_a0_a1.this.d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[] {
											x0,
											y0
										}, null)).booleanValue() && Util.<Boolean>uncheckedCast(
										Util.<NodeFactory<Boolean>>uncheckedCast(Isilver_core_Eq_silver_core_Pair_a0_a1.this.d_silver_core_Eq_a1.getMember_eq()).invoke(originCtx, new Object[] {
											x1,
											y1
										}, null)).booleanValue());
									}
									// A right operand that is not a Ppair makes the pairs unequal
									// instead of raising an error.
									return Boolean.valueOf(false);
								}
							}.eval(context, ((NPair)Util.demandIndex(args, 1)));
						}
						// Only a left operand outside Ppair reaches here; the Perror result is
						// cast to Boolean.
						return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
					}
				}.eval(Isilver_core_Eq_silver_core_Pair_a0_a1.context, ((NPair)Util.demandIndex(args, 0)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep name0 = new VarTypeRep();
				final VarTypeRep name1 = new VarTypeRep();
				// Builds a two-argument function type from Pair name0 name1 and Pair name0 name1
				// to Boolean; the same two type variables appear in both argument types, so both
				// operands share component types.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), name0), name1)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), name0), name1)), new BaseTypeRep("Boolean"));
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
				return new PatternLazy<NPair, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
						final NPair scrutineeNode = scrutineeIter;
						if (scrutineeNode instanceof Ppair) {
							final Object x0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_f();
								}
							});
							final Object x1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_s();
								}
							});
							return new PatternLazy<NPair, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
									final NPair scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof Ppair) {
										final Object y0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_f();
											}
										});
										final Object y1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_s();
											}
										});
										// Short-circuit ||: if a0's neq reports the f children
										// different, the result is true without consulting a1;
										// otherwise a1's neq on the s children decides.
										return Boolean.valueOf(Util.<Boolean>uncheckedCast(
										Util.<NodeFactory<Boolean>>uncheckedCast(Isilver_core_Eq_silver_core_Pair_a0_a1.this.d_silver_core_Eq_a0.getMember_neq()).invoke(originCtx, new Object[] {
											x0,
											y0
										}, null)).booleanValue() || Util.<Boolean>uncheckedCast(
										Util.<NodeFactory<Boolean>>uncheckedCast(Isilver_core_Eq_silver_core_Pair_a0_a1.this.d_silver_core_Eq_a1.getMember_neq()).invoke(originCtx, new Object[] {
											x1,
											y1
										}, null)).booleanValue());
									}
									// Mirrors the false of eq: a right operand that is not a Ppair
									// counts as different.
									return Boolean.valueOf(true);
								}
							}.eval(context, ((NPair)Util.demandIndex(args, 1)));
						}
						return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
					}
				}.eval(Isilver_core_Eq_silver_core_Pair_a0_a1.context, ((NPair)Util.demandIndex(args, 0)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep name0 = new VarTypeRep();
				final VarTypeRep name1 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), name0), name1)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), name0), name1)), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:150:14";
			}
		};
	}
	/**
	 * Shared top-level DecoratedNode passed as the context to both outer matches.
	 */
	static final DecoratedNode context = TopNode.singleton;
}

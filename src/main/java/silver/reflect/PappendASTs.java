/*
 * Appends two silver.core.NASTs lists and exposes this as a callable function node. invoke wraps
 * both arguments in a PappendASTs node, decorates it, and pattern-matches on the decorated first
 * child. For a consAST, it keeps the head and builds the tail with a lazily evaluated recursive
 * invoke on the first list's tail and the second list. For a nilAST, it returns the second list
 * undecorated. A node that matches neither is replaced by its forward until one matches, and a
 * node with no forward raises a pattern-match error. Factory lets the runtime call the same
 * function with an argument array.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;

public final class PappendASTs extends FunctionNode {

/**
 * Child slot indices used by getChild and getChildLazy: slot a holds the list whose elements come
 * first, and slot b holds the list appended after them.
 */
public static final int i_a = 0;
public static final int i_b = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_appendASTs;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static {

 // Each child gets an array with one slot per inherited attribute that NASTs declares.
 childInheritedAttributes[0] = new common.Lazy[silver.core.NASTs.num_inh_attrs];
 childInheritedAttributes[1] = new common.Lazy[silver.core.NASTs.num_inh_attrs];

}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Starts as whatever was passed in, possibly a thunk; getChild_a overwrites it with the demanded
 * value so later calls do not evaluate it again.
 */
private Object child_a;
private Object child_b;

public PappendASTs(final Object c_a, final Object c_b) {
super();
this.child_a = c_a;
this.child_b = c_b;

}

/**
 * Forces child_a and stores the forced value back in the field; the cast throws ClassCastException
 * if the value is not an NASTs.
 */
public final silver.core.NASTs getChild_a() {
  silver.core.NASTs tmp = (silver.core.NASTs) common.Util.demand(child_a);
  child_a = tmp;
  return tmp;
}

public final silver.core.NASTs getChild_b() {
  silver.core.NASTs tmp = (silver.core.NASTs) common.Util.demand(child_b);
  child_b = tmp;
  return tmp;
}

/**
 * Indices 0 and 1 return the forced children a and b; any other index yields null rather than
 * throwing.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_a();
case 1: return this.getChild_b();
default: return null;
}
}

/**
 * Returns the stored object without forcing it, so the result may still be unevaluated or may
 * already be the cached value.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_a;
case 1: return child_b;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
switch(index) {default: return null;}
}

public final int getNumberOfChildren() {
return 2;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) { 
return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) { 
return childInheritedAttributes[key];
}
@Override
public common.Lazy getLocal(final int key) { 
return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) { 
return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() { 
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) { 
return occurs_local[index];
}


@Override
public String getName() {
	return "silver:reflect:appendASTs";
}

/**
 * Any Throwable raised during the match is rethrown as a TraceException that names this function.
 * Example: appending [x] and [y] matches consAST(x, nil) and yields consAST(x, <thunk>); forcing
 * that thunk calls appendASTs(nil, [y]), which matches nilAST and returns [y].
 */
public static silver.core.NASTs invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
try {

final DecoratedNode context = (new PappendASTs(c_a, c_b)).decorate(originCtx);

// Although the match is wrapped in a Thunk, the trailing eval() forces it at once, so
// defaultResult is the match result itself.
final silver.core.NASTs defaultResult = new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

	@Override
	public final silver.core.NASTs eval() {
		// The scrutinee is child 0 (list a) decorated, and it is only computed when the match
		// below starts.
		final Thunk<DecoratedNode> __SV_LOCAL_43638___match_expr_43639 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

			@Override
			public final DecoratedNode eval() {
				return context.childDecorated(0);
			}
		}
);

		return new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

			@Override
			public final silver.core.NASTs eval() {
				// Shared failure branch, which calls error with the match's source location; every
				// nested fallback thunk below ends up evaluating this one.
				final Thunk<silver.core.NASTs> __SV_LOCAL_43640___match_fail_43641 = new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

					@Override
					public final silver.core.NASTs eval() {
						return (silver.core.NASTs) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:reflect AST.sv:132:4" + "\n")));
					}
				}
);

				return new common.PatternLazy<DecoratedNode, silver.core.NASTs>() {

					@Override
					public final silver.core.NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// The loop lets a node that is neither consAST nor nilAST be swapped for
						// its forward and tested again.
						while (true) {
						// A fresh final copy on each pass, so the head and tail thunks refer to
						// the node that actually matched even if scrutineeIter later moves.
						final DecoratedNode scrutinee = scrutineeIter;

								if(scrutineeIter.getNode() instanceof silver.core.PconsAST) {
									// Head child of the matched consAST, decorated only when
									// demanded.
									final Thunk<DecoratedNode> __SV_LOCAL___pv43647___sv_pv_43648_h = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

										@Override
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									}
);

									// Tail child of the matched consAST, also decorated only on
									// demand.
									final Thunk<DecoratedNode> __SV_LOCAL___pv43649___sv_pv_43650_t = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

										@Override
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									}
);

									return new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

										@Override
										public final silver.core.NASTs eval() {
											final Thunk<silver.core.NASTs> __SV_LOCAL_43652___match_fail_43651 = new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

												@Override
												public final silver.core.NASTs eval() {
													return __SV_LOCAL_43640___match_fail_43641.eval();
												}
											}
);

											return new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

												@Override
												public final silver.core.NASTs eval() {
													final Thunk<silver.core.NASTs> __SV_LOCAL_43653___match_fail_43654 = new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

														@Override
														public final silver.core.NASTs eval() {
															return __SV_LOCAL_43652___match_fail_43651.eval();
														}
													}
);

													return new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

														@Override
														public final silver.core.NASTs eval() {
															final Thunk<DecoratedNode> __SV_LOCAL_43655_t = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																@Override
																public final DecoratedNode eval() {
																	return __SV_LOCAL___pv43649___sv_pv_43650_t.eval();
																}
															}
);

															return new Thunk<silver.core.NASTs>(new Thunk.Evaluable<silver.core.NASTs>() {

																@Override
																public final silver.core.NASTs eval() {
																	final Thunk<DecoratedNode> __SV_LOCAL_43656_h = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																		@Override
																		public final DecoratedNode eval() {
																			return __SV_LOCAL___pv43647___sv_pv_43648_h.eval();
																		}
																	}
);

																	// Builds the new cons cell with a fresh construction
																	// origin and the undecorated head. The tail is a
																	// Thunk, so each recursive append runs only when its
																	// tail is forced, one cell at a time.
																	return new silver.core.PconsAST(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(__SV_LOCAL_43656_h), new Thunk(new Thunk.Evaluable<Object>() {

																		@Override
																		public final Object eval() {
																			// Recurses on the first list's tail while passing
																			// the original second list, taken lazily from child
																			// 1 and undecorated.
																			return PappendASTs.invoke(originCtx, Thunk.transformUndecorate(__SV_LOCAL_43655_t), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																		}
																	}
));
																}
															}
).eval();
														}
													}
).eval();
												}
											}
).eval();
										}
									}
).eval();
								}

								// Base case: the first list is empty.
								if(scrutineeIter.getNode() instanceof silver.core.PnilAST) {
									// Returns the second list undecorated as the whole result.
									return (silver.core.NASTs) context.childDecorated(1).undecorate();
								}

								// Neither constructor matched here, so the loop retries on the
								// forwarded node if there is one.
								if (scrutineeIter.getNode().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
								} else {
									// There is no forward left to try, so the pattern-match error
									// is evaluated.
									return __SV_LOCAL_43640___match_fail_43641.eval();
								}
						}					}
				}
.eval(context, __SV_LOCAL_43638___match_expr_43639.eval());
			}
		}
).eval();
	}
}
).eval();

return defaultResult;
} catch (final Throwable t) {    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:appendASTs", t);
}
}


/**
 * Adapter for calling the function as a value: children[0] and children[1] become a and b, and
 * named arguments are ignored.
 */
public static final class Factory extends NodeFactory<silver.core.NASTs> {
	@Override
	public final silver.core.NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PappendASTs.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
	  // Builds the type ASTs -> ASTs -> ASTs: a two-parameter function type applied to its two
	  // parameter types and then to the result type.
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs"));
	}
	public final String toString() {
		return "silver:reflect:appendASTs";
	}
}

/**
 * A single shared instance; the function has no type parameters, so one factory serves every call.
 */
public static final common.NodeFactory<silver.core.NASTs> factory = new Factory();
}

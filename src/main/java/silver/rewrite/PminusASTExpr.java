/*
 * Represents a subtraction node in an expression tree with two operand children, a and b. The
 * children are stored possibly unevaluated and are forced on first access. All attribute tables
 * are static and shared by every instance, and getSynthesized only finds the two definitions here
 * after initProductionAttributeDefinitions has filled them. One definition pretty-prints the node
 * as "(a - b)"; the other pattern-matches both operands' values and subtracts floats from floats
 * or integers from integers, and any other pairing raises an error. The nested Prodleton rebuilds
 * instances from reflected ASTs or plain child arrays, and Factory builds them from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Each instance holds only its two children; attribute definitions live in the static tables
 * below, indexed by attribute number, so changing one changes it for every minus node.
 */
public final class PminusASTExpr extends NASTExpr {

	// Constructor
	public PminusASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b ) {
		// Children are kept exactly as passed, which may be thunks; nothing is evaluated until
		// getChild_a or getChild_b demands it.
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_b = c_b;
	}
	/**
	 * The shorter constructors chain to the main one, defaulting isUniqueInvocation to false and
	 * origin to null.
	 */
	public PminusASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
		this(origin, false, c_a, c_b);
	}
	public PminusASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		this(null, isUniqueInvocation, c_a, c_b);
	}
	public PminusASTExpr(final Object c_a, final Object c_b) {
		this(null, c_a, c_b);
	}

	// Children
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Declared type name of each child, in the same order as the indices i_a and i_b.
	 */
	public final static String[] childTypes = {
		"silver:rewrite:ASTExpr",
		"silver:rewrite:ASTExpr",
	};
	/**
	 * Count of local attributes, taken from Init; every per-local array below is sized by it, so
	 * with a count of zero they are all empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_minusASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One inherited-attribute table per child, allocated in the static block with one slot per
	 * inherited attribute of NASTExpr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	// Child Access
	private Object child_a;
	public final NASTExpr getChild_a() {
		// Util.demand forces the stored value and the result is written back, so later calls skip
		// the forcing; the cast throws ClassCastException if the child is not an NASTExpr.
		NASTExpr result = (NASTExpr) Util.demand(child_a); child_a = result; return result;
	}
	private Object child_b;
	public final NASTExpr getChild_b() {
		NASTExpr result = (NASTExpr) Util.demand(child_b); child_b = result; return result;
	}


	// Attribute Access
	public Object getChild(int index) {
		// Forces the child; any index other than 0 or 1 returns null instead of throwing.
		switch (index) {
			case 0: return getChild_a();
			case 1: return getChild_b();
			default: return null;
		}
	}
	public Object getChildLazy(int index) {
		// Returns the stored child without forcing it, so the result is a thunk until a getter has
		// forced and replaced it.
		switch (index) {
			case 0: return child_a;
			case 1: return child_b;
			default: return null;
		}
	}
	/**
	 * No child of this production has a declaration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(int index) {
		// Null for attributes this production does not define, and also for the two defined here
		// until initProductionAttributeDefinitions has run.
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds a plain node from the context's undecorated children; the copy goes through the
		// two-argument constructor, so it gets a null origin and isUniqueInvocation false.
		return new PminusASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}

	public boolean hasForward() {
		// Because this is false, evalForward is not expected to be called; reaching it raises an
		// internal error.
		return false;
	}
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:minusASTExpr erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}


	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:minusASTExpr";
	}

	/**
	 * Forces both children and checks that each one's runtime type unifies with ASTExpr. A failed
	 * unification, or any SilverException raised while getting a child's type, is wrapped in a
	 * TraceException that names the child. On success the result is always the ASTExpr base type.
	 */
	public final TypeRep getType() {
		try {
			boolean unifes = false;
			unifes = TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()));
			if (!unifes) throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:minusASTExpr'", s);
		}
		try {
			boolean unifes = false;
			unifes = TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()));
			if (!unifes) throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:minusASTExpr'", s);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Fills the pretty-print and value slots of the shared synthesized table; it must run before
	 * any minus node is asked for those attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(cat(text "(", pp a), cat(cat(text " - ", pp b), text ")")), so children
		// printing as x and y give "(x - y)". Every piece is wrapped in a Thunk, so building the
		// document does not yet print the children.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Ptext(false, new StringCatter("("));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Reads child a's pretty-print attribute lazily and passes it through the Show
				// instance's pp member for documents, with an origin context pointing at this
				// node.
				return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
					.invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(PminusASTExpr.i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
					}, null);
				}}));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Ptext(false, new StringCatter(" - "));
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
						.invoke(new OriginContext(context.getNode(), null), new Object[] {
							context.childDecoratedSynthesizedLazy(PminusASTExpr.i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
						}, null);
					}}));
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Ptext(false, new StringCatter(")"));
				}}));
			}}));
			}};
		// Evaluates a - b on the children's values. Child a's value is decorated and matched
		// first, then child b's value is matched against the same kind. For example, floatAST 5.5
		// and floatAST 2.0 give floatAST 3.5, integerAST 7 and integerAST 3 give integerAST 4, and
		// a float paired with an integer raises "Invalid values".
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
				// Child a's value attribute, read through attrAccessCopy with an origin context
				// for this node; it is forced only when the match below decorates it.
				final Thunk<NAST> aValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					return new OriginContext(context.getNode(), null)
						.attrAccessCopy((NAST) context.childDecorated(PminusASTExpr.i_a)
						.synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
					}});
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					final Thunk<NAST> bValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						return new OriginContext(context.getNode(), null)
							.attrAccessCopy((NAST) context.childDecorated(PminusASTExpr.i_b)
							.synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
						}});
					return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						// Raised when the operands are not both floats or both integers
						final Thunk<NAST> invalidValuesFallback = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
							return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
								final Thunk<NAST> patternErrorThunk = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
									return Util.<NAST>uncheckedCast(
												Perror.invoke(
													new OriginContext(context.getNode(), null),
													new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:292:4\n")
												)
											);
									}});
								return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
									new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										return patternErrorThunk.eval();
										}});
									return Util.<NAST>uncheckedCast(
										Perror.invoke(
											new OriginContext(context.getNode(), null),
											new StringCatter("Invalid values")
										)
									);
									}}).eval();
								}}).eval();
							}});
						// Matches child a's decorated value: a float node leads to the float
						// branch and an integer node to the integer branch. Any other node is
						// replaced by its forward and checked again, until a node matches or one
						// has no forward.
						return new PatternLazy<DecoratedNode, NAST>() {
							public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									if (scrutineeNode instanceof PfloatAST) {
										// The float payload of a is child 0 of the node, read
										// without decoration and cast to Float; it is read only
										// when the subtraction is forced.
										final Thunk<Float> floatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
											return (Float) scrutinee.childAsIs(0);
											}});
										return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											// The two fallback layers just delegate outward, so a
											// mismatch on b ends in the same "Invalid values"
											// error as a mismatch on a.
											final Thunk<NAST> floatFallbackA = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return invalidValuesFallback.eval();
												}});
											return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												final Thunk<NAST> floatFallbackB = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
													return floatFallbackA.eval();
													}});
												// Child b's value is decorated with this context and
												// no inherited attributes, then matched for a float
												// node in the same forwarding loop.
												return new PatternLazy<DecoratedNode, NAST>() {
													public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.getNode();
															if (scrutineeNode instanceof PfloatAST) {
																final Thunk<Float> floatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																	return (Float) scrutinee.childAsIs(0);
																	}});
																return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		return floatFallbackB.eval();
																		}});
																	return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<Float> yFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																			return floatY.eval();
																			}});
																		return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																			final Thunk<Float> xFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																				return floatX.eval();
																				}});
																			// The result node gets a construction origin from
																			// this node, and its payload is a thunk computing x
																			// minus y in float arithmetic; the order matters, so
																			// a=5.5 and b=2.0 give 3.5, not -3.5.
																			return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																				return xFloat.eval() - yFloat.eval();
																				}}));
																			}}).eval();
																		}}).eval();
																	}}).eval();
															}
															// A b that is not a float node but forwards is
															// re-examined as its forward; a non-forwarding b,
															// such as an integer node, falls back to the
															// "Invalid values" error.
															if (!scrutineeIter.getNode().hasForward())
																return floatFallbackB.eval();
															else
																scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((NAST) bValue.eval()).decorate(context, (Lazy[]) null));
												}}).eval();
											}}).eval();
									}
									// Reached only when a's node is not a float node, since the
									// float branch always returns; the steps mirror that branch
									// with Integer payloads.
									if (scrutineeNode instanceof PintegerAST) {
										final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
											return (Integer) scrutinee.childAsIs(0);
											}});
										return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> intFallbackA = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return invalidValuesFallback.eval();
												}});
											return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												final Thunk<NAST> intFallbackB = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
													return intFallbackA.eval();
													}});
												return new PatternLazy<DecoratedNode, NAST>() {
													public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.getNode();
															if (scrutineeNode instanceof PintegerAST) {
																final Thunk<Integer> intY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																	return (Integer) scrutinee.childAsIs(0);
																	}});
																return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		return intFallbackB.eval();
																		}});
																	return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<Integer> yInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																			return intY.eval();
																			}});
																		return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																			final Thunk<Integer> xInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																				return intX.eval();
																				}});
																			return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																				// Both payloads are unboxed and subtracted in Java
																				// int arithmetic, which wraps on overflow: x =
																				// Integer.MIN_VALUE and y = 1 give
																				// Integer.MAX_VALUE.
																				return ((Integer) xInt.eval()).intValue() - ((Integer) yInt.eval()).intValue();
																				}}));
																			}}).eval();
																		}}).eval();
																	}}).eval();
															}
															// A b that does not match after following its
															// forwards, for example a float node under an
															// integer a, falls back to the "Invalid values"
															// error.
															if (!scrutineeIter.getNode().hasForward())
																return intFallbackB.eval();
															else
																scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((NAST) bValue.eval()).decorate(context, (Lazy[]) null));
												}}).eval();
											}}).eval();
									}
									// An a that is neither float nor integer and has no forward
									// goes straight to the shared fallback, and b's value is then
									// never evaluated.
									if (!scrutineeIter.getNode().hasForward())
										return invalidValuesFallback.eval();
									else
										scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((NAST) aValue.eval()).decorate(context, (Lazy[]) null));
						}}).eval();
					}}).eval();
				}}).eval();
			}};

	}

/**
 * Runtime metadata for this production, used to rebuild instances from reflected ASTs or from
 * plain child arrays and to report child types, counts and names.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PminusASTExpr> {

	/**
	 * Checks run in this order: the requested result type must unify with ASTExpr, there must be
	 * exactly two children, and there must be no annotations. Each child is then reified as an
	 * ASTExpr. For example, three child ASTs fail with "expected 2 child(ren), but got 3.".
	 */
	public PminusASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		boolean unifes = false;
		unifes = TypeRep.unify(resultType, givenType);
		if (!unifes) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:minusASTExpr AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:minusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {  };
		// The expected list is empty, so any supplied annotation name makes the arrays differ and
		// raises an error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:minusASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_a = null;
		try {
			c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch (SilverException s) {
			// Failures while reifying a child are rethrown with the production name, child name,
			// child count and child index, so the faulty child can be located.
			throw new ChildReifyTraceException("silver:rewrite:minusASTExpr", "a", 2, 0, s);
		}
		Object c_b = null;
		try {
			c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:rewrite:minusASTExpr", "b", 2, 1, s);
		}
		return new PminusASTExpr(c_a, c_b);
	}

	/**
	 * Takes the first two entries of children in order and ignores annos; an array shorter than
	 * two throws ArrayIndexOutOfBoundsException.
	 */
	public PminusASTExpr constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_a = children[counter];
		counter += 1;
		final Object c_b = children[counter];
		counter += 1;
		counter = 0;
		return new PminusASTExpr(c_a, c_b);
	}

	public String getName() {
		return "silver:rewrite:minusASTExpr";
	}

	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
		return NASTExpr.nonterminalton;
	}

	/**
	 * Signature text used when describing this production: one ASTExpr result built from two
	 * ASTExpr children.
	 */
	public String getTypeUnparse() {
		return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
	}

	public int getChildCount() {
		return 2;
	}

	public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() {
		return PminusASTExpr.occurs_inh;
	}

	public String[] getChildTypes() {
		return PminusASTExpr.childTypes;
	}
	
	public Lazy[][] getChildInheritedAttributes() {
		return PminusASTExpr.childInheritedAttributes;
	}

}
	/**
	 * A single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PminusASTExpr> prodleton = new Prodleton();

public RTTIManager.Prodleton<PminusASTExpr> getProdleton() { return prodleton; }




	/**
	 * Builds nodes from positional children 0 and 1; the origin context and annotations passed to
	 * invoke are not given to the node.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PminusASTExpr(children[0], children[1]);
		}
	
		public final AppTypeRep getType() {
			// A two-argument function type applied in turn to ASTExpr, ASTExpr and an ASTExpr
			// result, matching the signature returned by getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new BaseTypeRep("silver:rewrite:ASTExpr")),new BaseTypeRep("silver:rewrite:ASTExpr")),new BaseTypeRep("silver:rewrite:ASTExpr"))
;
		}
	
		public final String toString() {
			return "silver:rewrite:minusASTExpr";
		}
	
	}

	/**
	 * A single shared factory instance for building minus nodes from child arrays.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();

}

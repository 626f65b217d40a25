/*
 * Implements the list-cons form of a rewrite expression, with a head child h and a tail child t.
 * Constructors store each child as given, possibly unevaluated, and the typed getters force and
 * cache it. Attribute definitions live in static tables that every instance shares, indexed by
 * keys from Init. initProductionAttributeDefinitions fills in the pretty-print and value
 * attributes. Prodleton rebuilds nodes from reflected ASTs, and Factory builds them from an
 * argument array.
 */
package silver.rewrite;

import silver.core.NOriginInfo;

public final class PconsListASTExpr extends NASTExpr {

	/**
	 * Child positions used by getChild, getChildLazy, childDecorated and
	 * childDecoratedSynthesizedLazy; h is 0 and t is 1.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Child type names in index order, returned by Prodleton.getChildTypes; both children must be
	 * ASTExpr.
	 */
	public static final String[] childTypes = new String[] {"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTExpr;
	/**
	 * Local-attribute names indexed by local key and read by getNameOfLocalAttr; its size comes
	 * from the Init count for this production.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by the synthesized-attribute key for ASTExpr; a slot
	 * stays null until initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] synthesizedAttributes  = new common.Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One inherited-attribute table per child; the rows are allocated in the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Both rows are allocated up front, so getChildInheritedAttributes(0) and
		// getChildInheritedAttributes(1) return arrays rather than null.
		childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
	}
	/**
	 * Holds either a not-yet-evaluated value or the node itself; the typed getter overwrites it
	 * with the forced result.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * The other three constructors delegate here, with isUniqueInvocation defaulting to false and
	 * origin to null.
	 */
	public PconsListASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public PconsListASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}

	public PconsListASTExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}

	public PconsListASTExpr(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	/**
	 * common.Util.demand forces the stored value, and writing the result back means later calls
	 * skip evaluation; the cast throws if the value is not an NASTExpr.
	 */
	public final NASTExpr getChild_h() {
		NASTExpr result = (NASTExpr) common.Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final NASTExpr getChild_t() {
		NASTExpr result = (NASTExpr) common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_h: return getChild_h();
		case i_t: return getChild_t();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored value without forcing it, so the caller may receive
	 * an unevaluated thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h: return child_h;
		case i_t: return child_t;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Returns null for an attribute key that has no definition on this production.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the node from the context's undecorated children, taken lazily, so neither
		// child is forced here.
		return new PconsListASTExpr(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so this is reached only if a caller ignores that answer.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListASTExpr erroneously claimed to forward");
	}

	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:consListASTExpr";
	}

	/**
	 * Forces both children and checks that each one's runtime type unifies with ASTExpr; a failure
	 * is wrapped in a TraceException that names the child.
	 */
	public final common.TypeRep getType() {
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"),common.Reflection.getType(getChild_h())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTExpr'", e);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"),common.Reflection.getType(getChild_t())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTExpr'", e);
		}
			return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Assigns this production's entries in synthesizedAttributes; getSynthesized returns null for
	 * these keys until this has run.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {

			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds cat(cat("(", pp(h)), cat(cat(" :: ", pp(t)), ")")). For example, if h
				// prints as 1 and t prints as [2], the document reads "(1 :: [2])"; each piece is
				// a thunk, so a child's document is computed only when forced.
				return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Applies the Document Show instance's pp to h's own pp
										// attribute, taken lazily from the decorated child.
										return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
									}
								}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.langutil.pp.Ptext(false, new common.StringCatter(" :: "));
												}
											}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
												}
											}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
									}
								}));
						}
					}));
			}
		};

		// value: prepends h's value to the list AST that t's value must be, otherwise raises a rewrite type error
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {

			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
					public final silver.core.NAST eval() {
							// The scrutinee is a copy of t's value attribute; it is decorated with
							// no inherited attributes just before matching.
							final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
										return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_t).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
									}
								});
							return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								public final silver.core.NAST eval() {
										final common.Thunk<silver.core.NAST> matchFail;
										// Evaluated when t's value is neither a listAST nor
										// forwards to one, and raises "Rewrite type error" through
										// Perror.
										matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
											public final silver.core.NAST eval() {
													return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
														public final silver.core.NAST eval() {
																new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
																	public final silver.core.NAST eval() {
																			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:29:4\n")));
																		}
																	});
																return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Rewrite type error")));
															}
														}).eval();
												}
											});
										return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
												public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																// Tests the current node and, on a miss, follows the
																// forward chain until a node matches or has no
																// forward. If t's value is directly a listAST, the
																// first pass matches; if it is a production that
																// forwards to a listAST, the second pass matches.
																do {
																	final common.DecoratedNode scrutinee = scrutineeIter;
																	if ((scrutineeIter.getNode() instanceof silver.core.PlistAST)) {
																			// pv is the list's single child, decorated lazily
																			// from the matched scrutinee.
																			final common.Thunk<common.DecoratedNode> pv = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																				public final common.DecoratedNode eval() {
																						return scrutinee.childDecorated(0);
																					}
																			});
																			new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
																				public final silver.core.NAST eval() {
																						return matchFail.eval();
																					}
																				});
																		return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
																			public final silver.core.NAST eval() {
																						final common.Thunk<common.DecoratedNode> elems = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																							public final common.DecoratedNode eval() {
																									return pv.eval();
																								}
																							});
																						// The result is listAST(consAST(h.value, elems)), so
																						// h's value becomes the new head of t's list; elems
																						// is undecorated before it goes into the new node.
																						return new silver.core.PlistAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																									return new silver.core.PconsAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), common.Thunk.transformUndecorate(elems));
																								}
																							}));
																					}
																			}).eval();
																	}
																if (!scrutineeIter.getNode().hasForward()) {
																	return matchFail.eval();
																} else {
																	scrutineeIter = scrutineeIter.forward();
																}
															} while (true);
													}

												}.eval(context, matchExpr.eval().decorate(context, (common.Lazy[])null));
									}
								}).eval();
						}
				}).eval();
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsListASTExpr> {

		/**
		 * Rejects the AST unless the requested type unifies with ASTExpr, there are exactly two
		 * children and there are no annotations, then reifies each child as ASTExpr.
		 */
		public PconsListASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + (resultType.toString()) + ", but found " + (givenType.toString()) + " production silver:rewrite:consListASTExpr AST.");
			}
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:rewrite:consListASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:consListASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The wrapper records the production name, the child name, the child count and the
				// failing index; the same applies for t below.
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTExpr", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTExpr", "t", 2, 1, e);
			}
			return new PconsListASTExpr(c_h, c_t);
		}

		@Override
		public PconsListASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_h = children[counter];
			counter++;
			Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsListASTExpr(c_h, c_t);
		}

		public String getName() {
			return "silver:rewrite:consListASTExpr";
		}

		public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			// Signature text for reflection: both the children and the result are ASTExpr.
			return "top::ASTExpr ::= h::ASTExpr t::ASTExpr ";
		}

		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 0;
		}

		/**
		 * Returns occurs_inh, which is inherited from the class hierarchy rather than declared
		 * here.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}
	public common.RTTIManager.Prodleton<PconsListASTExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared Prodleton and one shared Factory serve every instance, and getProdleton hands out
	 * the former.
	 */
	public static final common.RTTIManager.Prodleton<PconsListASTExpr> prodleton = new Prodleton();
	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NASTExpr> {

		public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; the node is built from the first two entries
			// of children.
			return new PconsListASTExpr(children[0], children[1]);
		}

		public final common.AppTypeRep getType() {
			// Curried form: a two-argument function type applied to ASTExpr for h, then ASTExpr
			// for t, then ASTExpr for the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:consListASTExpr";
		}

	}

}

/*
 * Defines a strategy node with one expression child, `fn`, and the rules for its attributes. Its
 * `pp` wraps the child's document as `(:: …)`. Its `result` applies the child's `value` to the
 * strategy's inherited `term`, giving `nothing` on a `Left` and `just(term)` on a `Right`. The
 * attribute tables are static arrays shared by every instance, filled once by
 * `initProductionAttributeDefinitions`. Decoration reads its rules from them, so that method must
 * run before any node is decorated. The nested `Prodleton` and `Factory` build instances from
 * reflected ASTs, child arrays or factory calls.
 */
package silver.rewrite;

public final class PrequireType extends silver.rewrite.NStrategy {

	public static final int i_fn = 0;
	public static final String[] childTypes = { "silver:rewrite:ASTExpr" };
	/**
	 * This count sizes every local-attribute table below, and `getNumberOfLocalAttrs` reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_requireType;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by synthesized-attribute key and shared by all instances; a slot stays null until
	 * `initProductionAttributeDefinitions` stores a rule in it. `num_syn_attrs` is not declared in
	 * this class, so it comes from a supertype.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * There is one row per child, so there is a single row for `fn`.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	static {
		// Row 0 is sized by ASTExpr's inherited-attribute count, so it is indexed by ASTExpr's
		// inherited-attribute keys.
		childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a not-yet-forced lazy value or, after `getChild_fn` has run, the forced node
	 * itself.
	 */
	private Object child_fn;

	public PrequireType(final silver.core.NOriginInfo _origin, final boolean isUniqueInvocation, final Object c_fn) {
		super(isUniqueInvocation);
		child_fn = c_fn;
	}

	/**
	 * Overloads default `isUniqueInvocation` to false and the origin to null.
	 */
	public PrequireType(final silver.core.NOriginInfo _origin, final Object c_fn) {
		this(_origin, false, c_fn);
	}

	public PrequireType(final boolean isUniqueInvocation, final Object c_fn) {
		this(null, isUniqueInvocation, c_fn);
	}

	public PrequireType(final Object c_fn) {
		this(null, c_fn);
	}


	public final silver.rewrite.NASTExpr getChild_fn() {
		// `demand` forces the stored value, and storing the node back means later calls skip
		// forcing. A child that is not an `NASTExpr` fails at the cast.
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr)common.Util.<common.Node>demand(child_fn); child_fn = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		// Only index 0 exists; any other index gives null instead of throwing.
		switch(index) {
		case 0: return getChild_fn();
		default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		// Unlike `getChild`, this returns the stored value without forcing it.
		switch(index) {
		case 0: return child_fn;
		default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// The child has no decoration site here, so every index gives null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final common.Lazy getSynthesized(final int index) {
		// Gives null for a key with no rule, or for any key before the rules are initialized.
		return synthesizedAttributes[index];
	}

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		// Builds a fresh undecorated node from the context's undecorated child 0, keeping it lazy.
		return new silver.rewrite.PrequireType(context.childUndecoratedLazy(0));
	}

	@Override
	public final boolean hasForward() {
		// Because this is false, `evalForward` is not meant to be reached, and it throws if
		// called.
		return false;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:requireType erroneously claimed to forward");
	}

	@Override
	public final common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int key) {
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
	public final String getName() {
		return "silver:rewrite:requireType";
	}

	@Override 
	public final common.TypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with ASTExpr; any `SilverException`
			// raised in the check is wrapped with the child and production names.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:rewrite:requireType'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy");
	}

	/**
	 * Fills the shared static tables; it assigns into them, so calling it again replaces the same
	 * rules.
	 */
	static void initProductionAttributeDefinitions() {

		// `pp` builds `cat(cat(text("(:: "), pp of fn), text(")"))`; if the child's document
		// renders as `f`, the result renders as `(:: f)`.
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					 public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							 public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new common.StringCatter("(:: "));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							 public final Object eval() {
								// Passes the child's `pp` attribute lazily through the Show
								// instance for Document, so the child is decorated only when this
								// part of the document is needed.
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					 public final Object eval() {
						return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
					}
				}));

			}
		};


		// The child gets an empty list as its `substitutionEnv`, so its `value` is computed with
		// no substitutions in scope.
		childInheritedAttributes[0][silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};



		// Applies fn to the term: a Left yields nothing, a Right keeps the original term.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
					@Override
					 public final silver.core.NMaybe eval() {
						// `matchExpr` applies the child's `value` through `applyAST` to a
						// one-element list holding `just(term)`, with an empty list as the last
						// argument. `term` stays lazy inside `just`.
						final common.Thunk<silver.core.NEither> matchExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
							@Override
							 public final silver.core.NEither eval() {
								return silver.reflect.util.PapplyAST.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), 
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									 public final Object eval() {
										return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											 public final Object eval() {
												return new silver.core.Pjust(false, context.contextInheritedLazy(silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
											}
										}), common.ConsCell.nil); 
									}
								}), common.ConsCell.nil);
							}
						});
						return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
							@Override
							 public final silver.core.NMaybe eval() {
								// `matchFail` raises an error, but only when it is evaluated. That
								// happens only when the scrutinee is neither `Pleft` nor `Pright`.
								final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
									@Override
									 public final silver.core.NMaybe eval() {
										return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:149:4\n")));
									}
								});
								// The pattern is evaluated at once against the forced `matchExpr`,
								// so requesting `result` runs the application.
								return new common.PatternLazy<silver.core.NEither, silver.core.NMaybe>() {
									@Override
									public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
										final silver.core.NEither scrutineeNode = scrutineeIter;
										// On `Left`, the message is bound lazily and does not feed
										// into the result; the branch returns `nothing`.
										if(scrutineeNode instanceof silver.core.Pleft) {
											final common.Thunk<common.StringCatter> msg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
												@Override
												 public final common.StringCatter eval() {
													return (common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(((silver.core.Pleft)(scrutineeNode)).getChild_value());
												}
											});
											return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
												@Override
												 public final silver.core.NMaybe eval() {
													new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														@Override
														 public final silver.core.NMaybe eval() {
															return matchFail.eval();
														}
													});
													return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														@Override
														 public final silver.core.NMaybe eval() {
															new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																@Override
																 public final common.StringCatter eval() {
																	return msg.eval();
																}
															});
															return new silver.core.Pnothing(false);
														}
													}).eval();
												}
											}).eval();
										}
										// On `Right`, the applied value `res` is bound but not
										// returned; the result is the strategy's own inherited
										// `term`.
										if(scrutineeNode instanceof silver.core.Pright) {
											final common.Thunk<silver.core.NAST> res = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
												@Override
												 public final silver.core.NAST eval() {
													return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(((silver.core.Pright)(scrutineeNode)).getChild_value());
												}
											});
											return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
												@Override
												 public final silver.core.NMaybe eval() {
													new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														@Override
														 public final silver.core.NMaybe eval() {
															return matchFail.eval();
														}
													});
													// `contextInheritedLazy` passes `term` without
													// evaluating it, so a missing `term` surfaces only
													// when the `just` payload is used.
													return new silver.core.Pjust(false, context.contextInheritedLazy(silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
												}
											}).eval();
										}
										// Reached only when the `Either` is neither of the two
										// known constructors.
										return matchFail.eval();
									}
								}.eval(context, matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		};


	}


	/**
	 * Supplies the runtime type information for this production, which lets a node be rebuilt from
	 * a reflected AST.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PrequireType> {
		@Override
		public silver.rewrite.PrequireType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when JVM assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			// check that the requested result type unifies with the type this production constructs.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
			// `unify` may bind type variables inside `resultType`. A result type other than
			// Strategy fails here, before any child is reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:requireType AST.");
			}

			// check that the number of children provided is what this prod takes
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:rewrite:requireType expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// check that the annotations provided are the ones we expect.
			final String[] expectedAnnotationNames = new String[0];
			// The expected array is empty, so any annotation name at all makes the arrays unequal.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:requireType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// construct the actual children
			Object c_fn = null;
			try {
				// The child is reified against the ASTExpr type with the same rules. A failure is
				// rethrown with the production and child names attached.
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:requireType", "fn", 1, 0, e);
			}

			// instantiate the node
			final silver.rewrite.PrequireType result = new silver.rewrite.PrequireType(c_fn);

			return result;
		}

		@Override
		public final silver.rewrite.PrequireType constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			// Takes the only child from slot 0. The production has no annotations, so `annos` is
			// not read.
			counter = 0; final Object c_fn = children[counter];
			counter++;
			counter = 0;

			return new silver.rewrite.PrequireType(c_fn);
		}

		@Override
		public String getName() {
			return "silver:rewrite:requireType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() {
			return silver.rewrite.NStrategy.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The signature text reported for this production: a Strategy built from one ASTExpr
			// child.
			return "top::Strategy ::= fn::ASTExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return silver.rewrite.PrequireType.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return silver.rewrite.PrequireType.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.rewrite.PrequireType.childInheritedAttributes;
		}


	}

	/**
	 * A single shared instance, which every node returns from `getProdleton`.
	 */
	public static final common.RTTIManager.Prodleton<silver.rewrite.PrequireType> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PrequireType> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared factory that builds these nodes from argument arrays.
	 */
	public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {


		@Override
		public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only `children[0]`; the origin context and annotations do not reach the node.
			return new silver.rewrite.PrequireType(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from ASTExpr to Strategy, with an empty array of
			// named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:Strategy"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:requireType";
		}
	}
}

/*
 * Folds a list of (name, ConfigValue) option pairs into a Pair of an error list and a
 * DocConfigSetting list, one option per recursive call. invoke decorates a node holding the errors
 * so far, the remaining options and the settings so far, then matches on the option list. For a
 * non-empty list, the node's local err and boundConf attributes decide whether errors or settings
 * grow before the call recurses on the tail. For an empty list, it returns the accumulated errors
 * and settings. Factory exposes the same call for positional arguments.
 */
package silver.compiler.extension.doc.core.doclang;

public final class PprocessConfigOptions extends common.FunctionNode {
	/**
	 * Child slot indices: 0 holds accumulated errors, 1 the option list still to process, and 2
	 * the accumulated settings.
	 */
	public static final int i_alreadyErrs = 0;
	public static final int i_args = 1;
	public static final int i_conf = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions;
	public static final String[] occurs_local = new String[PprocessConfigOptions.num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PprocessConfigOptions.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PprocessConfigOptions.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PprocessConfigOptions.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[PprocessConfigOptions.num_local_attrs];
	/**
	 * Children are stored unforced; each recursive call passes thunks, so a child is evaluated
	 * only when something demands it.
	 */
	public PprocessConfigOptions(final Object alreadyErrs, final Object args, final Object conf) {
		super();
		this.child_alreadyErrs = alreadyErrs;
		this.child_args = args;
		this.child_conf = conf;
	}
	private Object child_alreadyErrs;
	/**
	 * Forces and caches the child in place; the getters for the other two children work the same
	 * way.
	 */
	public final common.ConsCell getChild_alreadyErrs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_alreadyErrs);
		this.child_alreadyErrs = result;
		return result;
	}
	private Object child_args;
	public final common.ConsCell getChild_args() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_args);
		this.child_args = result;
		return result;
	}
	private Object child_conf;
	public final common.ConsCell getChild_conf() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_conf);
		this.child_conf = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_alreadyErrs();
			case 1: return this.getChild_args();
			case 2: return this.getChild_conf();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_alreadyErrs;
			case 1: return this.child_args;
			case 2: return this.child_conf;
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
		return 3;
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PprocessConfigOptions.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PprocessConfigOptions.childInheritedAttributes[key];
	}
	public common.Lazy getLocal(final int key) {
		return PprocessConfigOptions.localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return PprocessConfigOptions.localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PprocessConfigOptions.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PprocessConfigOptions.occurs_local[index];
	}
	public String getName() {
		 return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
	}
	/**
	 * Example: options [a,b] with no errors and no settings so far, where a's err is ["bad"] and
	 * b's err is empty with boundConf [s]. After a, the errors are ["bad"] and the settings are
	 * unchanged. After b, the settings are [s]. The empty tail then returns the Pair of ["bad"]
	 * and [s].
	 */
	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object alreadyErrs, final Object args, final Object conf) {
		try {
			final common.DecoratedNode context = new PprocessConfigOptions(alreadyErrs, args, conf).decorate(originCtx);
			// Each nested thunk is built and immediately forced with eval(), so the whole result
			// is computed during this call rather than deferred.
			return (silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// The scrutinee is child 1, the list of options still to process.
					final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							 return (common.ConsCell) context.childAsIs(1);
						}
					});
					return (silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// Raises a pattern-match error through Perror; it runs only if neither
							// the non-empty nor the empty branch below returns.
							final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									 return (silver.core.NPair) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:175:11\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
								public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
									final common.ConsCell scrutinee = scrutineeIter;
									if(!scrutineeIter.nil()) {
										// Head and tail are wrapped in thunks, so the list cell is
										// read only when the recursion or the locals demand it.
										final common.Thunk hd = new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return (silver.core.NPair) scrutinee.head();
											}
										});
										final common.Thunk tail = new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return scrutinee.tail();
											}
										});
										return (silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												final common.Thunk matchFailInner = new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														 return (silver.core.NPair) matchFail.eval();
													}
												});
												return (silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														final common.Thunk p = new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																 return (silver.core.NPair) matchFailInner.eval();
															}
														});
														// Errors from this option go to the error list; otherwise its bound setting is added to the config
														return (((Boolean) new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																final common.Thunk rest = new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		 return (common.ConsCell) tail.eval();
																	}
																});
																// The test is on the length of the local err
																// attribute of this node, read from the decorated
																// context, not on the incoming error list.
																return (Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions) }, null);
																	}
																}), 0 }, null);
															}
														}).eval()).booleanValue()) ?
														(silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																final common.Thunk rest = new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		 return (common.ConsCell) tail.eval();
																	}
																});
																return PprocessConfigOptions.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(0) }, null);
																	}
																}), rest, context.childAsIsLazy(2));
															}
														}).eval() :
														(silver.core.NPair) new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																final common.Thunk rest2 = new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		 return (common.ConsCell) tail.eval();
																	}
																});
																// Because each step puts new settings in front,
																// settings from later options end up before those
																// from earlier options in the final list.
																return PprocessConfigOptions.invoke(originCtx, context.childAsIsLazy(0), rest2, new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions), context.childAsIsLazy(2) }, null);
																	}
																}));
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Base case: the empty option list returns the accumulated
									// errors and settings, passed lazily.
									if(scrutinee.nil()) {
										return new silver.core.Ppair(false, context.childAsIsLazy(0), context.childAsIsLazy(2));
									}
									return (silver.core.NPair) matchFail.eval();
								}
							}.eval(context, (common.ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Any failure in the match or the recursion is rethrown wrapped with this function's
			// name, keeping the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:processConfigOptions", t);
		}
	}
	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		public Factory() { super(); }
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Maps children[0..2] in order to the errors, the options and the settings, unforced;
			// named arguments are ignored.
			return PprocessConfigOptions.invoke(originCtx, children[0], children[1], children[2]);
		}
		public final common.AppTypeRep getType() {
			 // Describes the function as taking a String list, a list of (String, ConfigValue)
			 // pairs and a DocConfigSetting list, and returning a Pair of a String list and a
			 // DocConfigSetting list.
			 return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))));
		}
		public final String toString() {
			 return "silver:compiler:extension:doc:core:doclang:processConfigOptions";
		}

	}
}

/*
 * Looks up the split flag in a list of documentation config settings. invoke wraps the list in a
 * one-child PgetSplit node, decorates it, and pattern matches on the list. For a non-empty list it
 * decorates the head setting and walks its forward chain until a PfileSplitConfig or PsplitConfig
 * node is met, whose first child is the answer. If the chain ends first, invoke recurses on the
 * tail. Factory exposes the same call to generic callers that pass children as an array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;

public final class PgetSplit extends FunctionNode {

	public static final int i_args = 0;

	/**
	 * The count of locals comes from Init. The four per-local arrays below are all sized by it and
	 * start with null entries.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getSplit;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One row per child, matching the single args child. It is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, so its length must stay equal to getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the list either still lazy or, after getChild_args, as the forced ConsCell.
	 */
	private Object childArgs;

	public PgetSplit(final Object cArgs) {
		super();
		this.childArgs = cArgs;
	}

	/**
	 * Forces the stored argument once and writes the result back, so later calls and getChildLazy
	 * see the evaluated list instead of demanding it again.
	 */
	public final ConsCell getChild_args() {
		ConsCell tmp = (ConsCell) (Util.demand(this.childArgs));
		this.childArgs = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_args: return this.getChild_args();
			// Only index 0 exists. Any other index yields null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_args: return this.childArgs;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index gives null.
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with i_args and the one-row childInheritedAttributes.
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// Indexes the static tables directly, so an index outside 0..num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:getSplit";
	}

	/**
	 * Scans the settings from the head. The first split or file split setting decides; an empty
	 * list, or one with no such setting, gives false. Example: [PsplitConfig false,
	 * PfileSplitConfig true] gives false, as does [PfileSplitConfig false, PsplitConfig true].
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object cArgs) {
		try {
		// Decorating with only the origin context gives the DecoratedNode from which the list
		// child is read.
		final DecoratedNode context = new PgetSplit(cArgs).decorate(originCtx);
		return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {

			public final Boolean eval() {
				final Thunk<ConsCell> listExpr;
				listExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

					public final ConsCell eval() {
						return ((ConsCell)context.childAsIs(PgetSplit.i_args));
					}
				});

				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {

					public final Boolean eval() {
						final Thunk<Boolean> matchFailTop;
						matchFailTop = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {

							public final Boolean eval() {
								return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:126:9\n")))));
							}
						});
						return new PatternLazy<ConsCell, Boolean>() {

							public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {

								final ConsCell scrutinee = scrutineeIter;
								// A non-empty list always returns from this branch, either through
								// the forward walk or through the tail recursion.
								if (!scrutineeIter.nil()) {
									final Thunk<NDocConfigSetting> headSetting = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() {

										public final NDocConfigSetting eval() {
											return ((NDocConfigSetting)scrutinee.head());
										}
									});
									final Thunk<ConsCell> restSettings = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

										public final ConsCell eval() {
											return scrutinee.tail();
										}
									});
									// A setting that doesn't decide the result defers to the rest of the list
									final Thunk<Boolean> searchRest = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {

										public final Boolean eval() {
											// The recursion hands over the tail thunk itself, so
											// the tail is evaluated only when the head setting
											// fails to decide.
											return PgetSplit.invoke(originCtx, restSettings);
										}
									});
									// The head setting is decorated with no inherited attributes,
									// and the walk starts from it.
									return new PatternLazy<DecoratedNode, Boolean>() {

										public final Boolean eval(final DecoratedNode context, DecoratedNode settingIter) {
											// Follow forwards until a split setting is found
											while (true) {
												final DecoratedNode setting = settingIter;
												final Node settingNode = setting.getNode();
												// A split or file split setting is final either way.
												// Its flag is returned even when false, so later
												// settings are never read.
												if (settingNode instanceof PfileSplitConfig || settingNode instanceof PsplitConfig) {
													// Child 0 of either split setting holds its Boolean
													// flag.
													return ((Boolean)setting.childAsIs(0));
												}
												// A setting with no forward ends the walk. For
												// example, for [a, PsplitConfig true], where a is
												// not a split setting and has no forward, the result
												// comes from the tail and is true.
												if (!settingIter.getNode().hasForward()) {
													return searchRest.eval();
												}
												// Moving to the forwarded-to node lets a setting
												// that forwards to a split setting decide the
												// result.
												settingIter = settingIter.forward();
											}
										}
									}.eval(context, headSetting.eval().decorate(context, (Lazy[]) null));
								}
								// Reached only for an empty list, which gives false.
								if (scrutinee.nil()) { return (false); }
								{ return ((Boolean)(matchFailTop.eval())); }
							}
						}.eval(context, ((ConsCell)(listExpr.eval())));
					}
				}).eval();
			}
		}).eval();

		} catch(Throwable __t) {
			// Any failure, including one from a nested recursive call, is wrapped again with this
			// function's name, so a deep recursion yields a chain of traces.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getSplit", __t);
		}
	}

	/**
	 * A single shared instance serves every generic call to this function.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the settings list, and annotations are ignored.
			return PgetSplit.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from a list of DocConfigSetting to Boolean.
			return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")))))), (new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:getSplit";
		}
	}
}

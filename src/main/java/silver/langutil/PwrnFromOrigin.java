/*
 * Builds a warning message whose location comes from the origin of a value. invoke decorates a
 * node holding its two arguments, then constructs a Pwrn message: its location is a thunk that
 * asks PgetParsedOriginLocationOrFallback about the first child, and its text is the second child.
 * The children stay lazy until read; getChild_a and getChild_m force them through Util.demand and
 * store the forced value back. Factory exposes invoke through the NodeFactory interface and
 * reports its type as a two-argument function from any type and a String to a Message.
 */
package silver.langutil;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.PgetParsedOriginLocationOrFallback;

public final class PwrnFromOrigin extends FunctionNode {
	public static final int i_a = 0;
	public static final int i_m = 1;
	/**
	 * Taken from Init's count for this function; occurs_local, localAttributes, localDecSites,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it, so an index valid
	 * for one is valid for all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_wrnFromOrigin;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, matching i_a and i_m; the rows themselves are left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_a;
	private Object child_m;
	public PwrnFromOrigin(final Object a, final Object m) {
		super();
		this.child_a = a;
		this.child_m = m;
		
	}

	public final Object getChild_a() {
		// Writing the forced value back memoizes the child: the first call evaluates any thunk,
		// and later calls get the value already demanded.
		Object result = Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final StringCatter getChild_m() {
		// The cast requires the demanded second child to be a StringCatter.
		StringCatter result = (StringCatter) Util.demand(child_m);
		child_m = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_a: return getChild_a();
			case i_m: return getChild_m();
			// Indices other than 0 and 1 yield null rather than throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field unforced, so the result may still be a thunk, or the forced value
			// if a getter has already run.
			case i_a: return child_a;
			case i_m: return child_m;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a declaration site here, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:langutil:wrnFromOrigin"; }

	public static NMessage invoke(final OriginContext originCtx, final Object c_a, final Object c_m){
		try {
			// The decorated context is where the location thunk and the message text read the two
			// children from.
			final DecoratedNode context = (new PwrnFromOrigin(c_a, c_m)).decorate(originCtx);
			// The location is wrapped in a Thunk so the origin lookup only runs if the message's
			// location is demanded; child 1 is passed on directly as the text.
			return (NMessage)new Pwrn(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PgetParsedOriginLocationOrFallback.invoke(originCtx, context.childAsIsLazy(0));
				}
			}), context.childAsIsLazy(1));
		} catch (Throwable t) {
			// Only failures during construction and decoration are wrapped here; an error raised
			// later when the location thunk runs happens outside this try.
			throw new TraceException("Error while evaluating function silver:langutil:wrnFromOrigin", t);
		}
	}

	public static final NodeFactory<NMessage> factory = new Factory();

	public static final class Factory extends NodeFactory<NMessage> {
		@Override
		public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PwrnFromOrigin.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_70840 = new VarTypeRep();
			// Curried type: a function of arity 2 applied to a fresh type variable for the first
			// argument, then String, with Message as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_70840), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}
		@Override
		public final String toString() { return "silver:langutil:wrnFromOrigin"; }
	}
}

/*
 * Produces text with one line per list element. invoke wraps the list in a PprintPossibilities
 * node and decorates it, then maps each element through the factory that dclinfo2possibility
 * builds from the stored fullName value, and implodes the results with "\n". fullName and
 * sourceLocation are fixed when the node is built, while the list is the single child. Factory
 * lets the function be passed as a value: it holds the two leading arguments and takes the list as
 * children[0]. Any Throwable raised during evaluation is rethrown as a TraceException that names
 * the function.
 */
package silver.compiler.definition.core;

public final class PprintPossibilities extends common.FunctionNode {

	 public static final int i_lst = 0; 
 	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_printPossibilities;
	public static final String[] occurs_local = new String[num_local_attrs];
        /**
         * Holds one row for the single child lst, matching the single -1 entry in
         * childInhContextTypeVars.
         */
        public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
	    -1
		};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
		/**
		 * Holds either an unevaluated thunk or the list it produced. getChild_lst forces it and
		 * stores the result back, so later reads skip re-evaluation.
		 */
		private Object lst;

	public final int d_silver_compiler_definition_env_fullName_a0;

	public final Object d_silver_compiler_definition_env_sourceLocation_a0;

		public PprintPossibilities(final 
		int fullName, final 
		Object sourceLocation, final Object lst) {
			super();
			this.lst = lst;

		this.d_silver_compiler_definition_env_fullName_a0 = fullName;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
		}

	public final common.ConsCell getChild_lst() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.lst);
		this.lst = result;
		return result;
	}
	

	@Override
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_lst();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			// Returns the field as it currently stands, which may still be unforced.
			case 0: return lst;
			default: return null;
		}
	}

    @Override
    public final common.Lazy getChildDecSite(final int i) {
        switch(i) {
            default: return null;
        }
    }

	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
    public final common.Lazy[] getLocalInheritedAttributes(final int i) {
        return localInheritedAttributes[i];
    }

    @Override
    public final common.Lazy[] getChildInheritedAttributes(final int i) {
        return childInheritedAttributes[i];
    }

	@Override
    public final common.Lazy getLocal(final int i){
        return localAttributes[i];
    }

    @Override
    public final common.Lazy getLocalDecSite(final int i){
        return localDecSites[i];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(final int i) {
        return occurs_local[i];
    }

	@Override
	public final String getName() {
	return "silver:compiler:definition:core:printPossibilities";
}



public static final common.StringCatter invoke(final common.OriginContext originCtx, final 
int fullName, final 
Object sourceLocation, final Object lst) {
	// The node is decorated so that the body can read fullName through context.getNode() and pass
	// the child along lazily with childAsIsLazy(0). The map is wrapped in a Thunk and runs only
	// when implode demands it. For example, if two elements map to p and q, the result is p, then
	// a newline, then q.
	try { final common.DecoratedNode context = new PprintPossibilities(fullName, sourceLocation, lst).decorate(originCtx);
		 return
		    (silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {  return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{silver.compiler.definition.core.Pdclinfo2possibility.getFactory(((silver.compiler.definition.core.PprintPossibilities)context.getNode()).d_silver_compiler_definition_env_fullName_a0, null), context.childAsIsLazy(0)}, null); }})));
	} catch (Throwable t) {
		// Every failure, including errors, is wrapped so that the trace records which function was
		// being evaluated.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:printPossibilities", t);
	}
}

/**
 * Partially applies the function: the two leading arguments are fixed now, and the list comes
 * later through Factory.invoke.
 */
public static final common.NodeFactory<common.StringCatter> getFactory(final int fullName, final Object sourceLocation) {
	return new PprintPossibilities.Factory(fullName, sourceLocation);
}

public static final class Factory extends common.NodeFactory<common.StringCatter> {
	public final int d_silver_compiler_definition_env_fullName_a0;
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;

	public Factory(final int fullName, final Object sourceLocation) {
		super();

		this.d_silver_compiler_definition_env_fullName_a0 = fullName;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
	}

	@Override
	public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] becomes lst; named arguments are not used.
		return PprintPossibilities.invoke(originCtx, this.d_silver_compiler_definition_env_fullName_a0, this.d_silver_compiler_definition_env_sourceLocation_a0, children[0]);
	}


	@Override
	public final common.AppTypeRep getType() {
		// A fresh type variable makes the element type open, so the function's type reads as a
		// list of any t to String.
		final common.VarTypeRep t = new common.VarTypeRep();
		return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[]{})), (new common.AppTypeRep((new common.BaseTypeRep("[]")), t))))
, (new common.BaseTypeRep("String")));
	}
	@Override
	public final String toString() {
		return "silver:compiler:definition:core:printPossibilities";
	}
}
}

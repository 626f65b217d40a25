/*
 * Represents an IO action node with one String child, s, whose declared result type is IO<String>;
 * it computes its attributes through static tables shared by every instance. The child is held as
 * a plain Object that may be unevaluated, and the first typed access forces it. The forced value
 * then replaces the stored one. initProductionAttributeDefinitions fills a local that passes the
 * child thunk and the inherited stateIn to PenvVarT.invoke. The stateOut and stateVal attributes
 * read io and iovalue from that local's NIOVal result. Prodleton rebuilds a node from an AST after
 * checking it, while Factory builds one straight from a children array.
 */
package silver.core;

public final class PenvVar extends silver.core.NIO  {

	// Children
	public static final int i_s = 0;
	public static final String[] childTypes = { null };
	private Object s;
		/**
		 * Forces the child and casts it to StringCatter, so a child that evaluates to some other
		 * non-null type fails here with a ClassCastException. Writing the forced value back into s
		 * means later calls, and getChildLazy, see the evaluated string rather than the original
		 * thunk.
		 */
		public final common.StringCatter getChild_s() {
			common.StringCatter s__tmp__ = (common.StringCatter)common.Util.demand(s);
			s = s__tmp__;
			return s__tmp__;
		}

	@Override
	public final Object getChild(final int index) {
		// Index 0 is the only child; any other index, negatives included, yields null rather than
		// an exception.
		switch(index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		// Unlike getChild, returns the field without forcing it, so the caller may get either an
		// unevaluated thunk or the already forced string.
		switch(index) {
			case 0: return s;
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// No child has a declaration-site attribute, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	// Synthesized
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_envVar;
	/**
	 * The local-attribute tables below are all sized by num_local_attrs, so one local key from
	 * Init indexes each of them.
	 */
	public static final String occurs_local[] = new String[num_local_attrs];

	/**
	 * Static, so all envVar nodes share one definition per synthesized attribute; slots stay null
	 * until initProductionAttributeDefinitions fills them.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	public static final common.Lazy[] localAttributes       = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites         = new common.Lazy[num_local_attrs];

	// Inherited
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One row per child; the inner arrays are left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean localIsForward[] = new boolean[num_local_attrs];

	// Type variables for this node
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	//constructor for normal invocation
	public PenvVar(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		// Only the uniqueness flag reaches the superclass; the origin argument is not stored.
		super(isUniqueInvocation);
		this.s = s;
	}

	//constructor for normal invocation
	public PenvVar(final silver.core.NOriginInfo origin, final Object s) {
		// The shorter constructors all delegate down to the three-argument one, supplying false
		// for uniqueness or null for the origin.
		this(origin, /* a new invocation */ false, s);
	}

	//constructor for uniqueWRTType
	public PenvVar(final boolean isUniqueInvocation, final Object s) {
		this(/* no origin for you */ null, isUniqueInvocation, s);
	}

	//Constant constructor
	public PenvVar(final Object s) {
		this(/* no origin */ null, s);
	}

	@Override
	public common.Lazy getSynthesized(final int key) {
		// Plain array lookup: a key beyond the NIO synthesized range throws
		// ArrayIndexOutOfBoundsException, and an in-range key with no definition yields null.
		return synthesizedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Undecorates to self
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public final boolean hasForward() { return false; }

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward returns false, so reaching this method means a caller ignored that answer.
		throw new common.exceptions.SilverInternalError("Production silver:core:envVar erroneously claimed to forward");
	}

	@Override
	public final common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() {
		return "silver:core:envVar";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with String; a failed
			// check, or any SilverException raised during it, is rethrown as a TraceException
			// naming child 's'.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s())))
				{ throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:envVar'", e);
		}
		// The result is always IO<String>; the child affects it only through the check above.
		common.TypeRep t = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),new common.BaseTypeRep("String"));
		return t;
	}

	static void initProductionAttributeDefinitions() {
		// The child is passed lazily and stateIn is read lazily from the context, so neither is
		// evaluated until PenvVarT.invoke demands it.
		localAttributes[silver.core.Init.silver_core_IO_sv_260_2_res__ON__silver_core_envVar] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return silver.core.PenvVarT.invoke(new common.OriginContext(context.getNode(),/*no origin refs for you*/ null),
					context.childAsIsLazy(silver.core.PenvVar.i_s),
					context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
		}};
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// stateOut is the io attribute of the node held in the local above; the cast fails if
			// that local yields anything other than an NIOVal.
			return ((silver.core.NIOVal) context.localAsIs(silver.core.Init.silver_core_IO_sv_260_2_res__ON__silver_core_envVar))
					.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		}};
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// stateVal reads iovalue from the same local, so both outputs come from one action
			// result.
			return ((silver.core.NIOVal) context.localAsIs(silver.core.Init.silver_core_IO_sv_260_2_res__ON__silver_core_envVar))
					.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		}};
	}
	/**
	 * Shared descriptor returned by getProdleton; it reports the name, type text and child count
	 * and can rebuild nodes from ASTs.
	 */
	public static final common.RTTIManager.Prodleton<silver.core.PenvVar> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PenvVar> {
		/**
		 * Checks run in a fixed order (result type, child count, annotations), and the child is
		 * reified only after all three pass.
		 */
		public silver.core.PenvVar reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		assert(annotationNames.length==annotationASTs.length);
			//unify our resulting type with "silver:core:IO" "String"
			final common.TypeRep givenType0 = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),new common.BaseTypeRep("String"));
			// Unification may bind type variables in resultType; a concrete mismatch such as
			// IO<Integer> fails and the SilverError shows both types.
			if(!common.TypeRep.unify(resultType, givenType0))
				{ throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType0.toString() + " production silver:core:envVar AST."); }
			if(childASTs.length != 1)
				{ throw new common.exceptions.SilverError("Production silver:core:envVar expected 1 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String [] {};
			// The expected list is empty, so any annotation, for example one named "x", is
			// rejected with a message listing the names found.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				{ throw new common.exceptions.SilverError("Production silver:core:envVar expected " + common.Util.namesToString(expectedAnnotationNames,"no")+ " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + "."); }
			Object s = null;
			try {
				// The child AST must reify to a String under the given rules; a failure is wrapped
				// with the production and child names so the trace points at this child.
				s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:envVar", "s", 1, 0, e);
			}
			// Built through the constant constructor, so the node carries no origin and is not
			// marked unique.
			return new silver.core.PenvVar(s);
		}

		/**
		 * Takes the single child from index 0 of children; the annotation array is not read.
		 */
		@Override
		public silver.core.PenvVar constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			final Object s = children[counter];
			counter++;
			counter = 0;
			return new silver.core.PenvVar(s);
		}

		@Override
		public String getName() {
			return "silver:core:envVar";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::IO<String> ::= s::String ";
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
			return silver.core.PenvVar.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return silver.core.PenvVar.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PenvVar.childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<silver.core.PenvVar> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads only children[0]; originCtx and annotations do not reach the node.
			return new silver.core.PenvVar(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The function constructor is applied first to the String argument and then, in the
			// outer AppTypeRep, to the IO<String> result.
			final common.AppTypeRep t1 = new common.AppTypeRep(new common.FunctionTypeRep(1,new String[]{}),new common.BaseTypeRep("String"));
			final common.AppTypeRep t2 = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),new common.BaseTypeRep("String"));
			return new common.AppTypeRep(t1,t2);
		}

		@Override
		public final String toString() {
			return "silver:core:envVar";
		}
	}
}

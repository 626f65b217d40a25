/*
 * Defines an IO<Boolean> production with one String child s, whose work is delegated to PmkdirT
 * while IO state is threaded through. When a node is decorated, the local res calls PmkdirT.invoke
 * with the unforced child and the node's inherited stateIn. The synthesized stateOut and stateVal
 * then read the io and iovalue attributes of that same IOVal local. The static attribute tables
 * are shared by all instances and stay empty until initProductionAttributeDefinitions fills them.
 * Prodleton rebuilds nodes from ASTs or child arrays, and Factory builds them from a child array.
 */
package silver.core;

public final class Pmkdir extends NIO {
  /**
   * Index of child s, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_core_mkdir;
  public static final String[] occurs_local = new String[Pmkdir.num_local_attrs];
  /**
   * Indexed by NIO's synthesized-attribute numbers. Only the stateOut and stateVal slots are set,
   * in initProductionAttributeDefinitions, so getSynthesized returns null for any other index.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIO.num_syn_attrs];
  /**
   * One row for the single child; the shown code sets no rows, so getChildInheritedAttributes(0)
   * returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Pmkdir.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[Pmkdir.num_local_attrs];
  /**
   * One row per local attribute, indexed by the Init local numbers such as the one used for res.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pmkdir.num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NIO.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[Pmkdir.num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[Pmkdir.num_local_attrs];
  /**
   * Holds either the unevaluated child value or, once getChild_s has run, the demanded
   * StringCatter.
   */
  private Object s;
  /**
   * The three shorter constructors funnel here: origin defaults to null and isUniqueInvocation to
   * false. Only isUniqueInvocation reaches the superclass.
   */
  public Pmkdir(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
    super(isUniqueInvocation);
    this.s = s;
  }
  public Pmkdir(final NOriginInfo origin, final Object s) {
    this(origin, false, s);
  }
  public Pmkdir(final boolean isUniqueInvocation, final Object s) {
    this(null, isUniqueInvocation, s);
  }
  public Pmkdir(final Object s) {
    this(null, s);
  }
  /**
   * Forces s and writes the result back into the field, so later calls and getChildLazy see the
   * evaluated StringCatter. A value of any other type fails the cast with a ClassCastException.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(s);
    s = result;
    return result;
  }
  /**
   * Unlike getChildLazy, this forces the child; any index other than 0 yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_s();
      default:
        return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return s;
      default:
        return null;
    }
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The node carries no decoration-only state of its own, so undecorating returns the same
   * instance.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false, and always throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:mkdir erroneously claimed to forward");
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
    return "silver:core:mkdir";
  }
  /**
   * Forces child s and checks that its runtime type unifies with String, then returns IO<Boolean>.
   * A failed unification raises a SilverInternalError, and that or any other SilverException is
   * rethrown as a TraceException naming child s.
   */
  @SuppressWarnings("unchecked")
  public final common.TypeRep getType() {
    {
      try {
        if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:mkdir'", e);
      }
    }
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
  }
  /**
   * Fills the shared static tables; until it runs, getLocal and getSynthesized return null for
   * these slots.
   */
  static void initProductionAttributeDefinitions() {
    // Local res: the IOVal produced by running PmkdirT on the child and the incoming IO state.
    localAttributes[Init.silver_core_IO_sv_175_2_res__ON__silver_core_mkdir] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Both the child and stateIn are passed lazily, so neither is evaluated here; the origin
        // context is built from the node being decorated.
        return silver.core.PmkdirT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
      }
    };
    // stateOut is the io attribute of the IOVal stored in res, so the next IO step receives the
    // state after PmkdirT.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_175_2_res__ON__silver_core_mkdir)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    // stateVal is the iovalue attribute of the same res, giving the Boolean result of the IO
    // action.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_175_2_res__ON__silver_core_mkdir)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }
  public static final common.RTTIManager.Prodleton<Pmkdir> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pmkdir> {
    /**
     * Checks run in order: the requested type must unify with IO<Boolean>, there must be exactly
     * one child AST, and there must be no annotations. For example, two child ASTs raise
     * "Production silver:core:mkdir expected 1 child(ren), but got 2."
     */
    public Pmkdir reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise a length mismatch passes through
      // to the name comparison below.
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType;
      givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mkdir AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:core:mkdir expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Comparing against an empty array means any annotation name at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:core:mkdir expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object s = null;
      try {
        s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:mkdir", "s", 1, 0, e);
      }
      return new Pmkdir(s);
    }
    /**
     * Takes children[0] as s and ignores annos.
     */
    public Pmkdir constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object s = children[counter];
      counter++;
      counter = 0;
      return new Pmkdir(s);
    }
    public String getName() {
      return "silver:core:mkdir";
    }
    public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    /**
     * Signature text for this production: a String child producing IO<Boolean>.
     */
    public String getTypeUnparse() {
      return "top::IO<Boolean> ::= s::String ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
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
  public common.RTTIManager.Prodleton<Pmkdir> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NIO> {
    /**
     * Uses only children[0]; originCtx and the named arguments are ignored.
     */
    public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return new Pmkdir(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Encodes a one-argument function type from String to IO<Boolean>, with no named parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean")));
    }
    public final String toString() {
      return "silver:core:mkdir";
    }
  }
}

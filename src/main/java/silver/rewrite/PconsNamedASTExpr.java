/*
 * Builds a non-empty list node of named expressions from a head and tail held lazily, with
 * equations in static tables that all instances share and that initProductionAttributeDefinitions
 * fills once. Each list-valued attribute conses the head's per-item attribute onto the tail's list
 * attribute, so results are assembled recursively down the tail. The substitution environment this
 * list inherits is passed to the tail unchanged. The Prodleton rebuilds the node from an AST by
 * reifying a head and a tail, and the Factory builds it from positional arguments without an
 * origin.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for a non-empty list of named expressions, head h and tail t. Each list attribute is
 * h's item consed onto t's list, so the items keep source order.
 */
public final class PconsNamedASTExpr extends NNamedASTExprs {
  /**
   * Child positions: the head is index 0 and the tail index 1, matching childTypes and the context
   * lookups.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final String[] childTypes = {"silver:rewrite:NamedASTExpr", "silver:rewrite:NamedASTExprs"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared equations indexed by Init numbers for NamedASTExprs; the slots stay null until
   * initProductionAttributeDefinitions fills them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTExprs.num_syn_attrs];
  /**
   * The two rows differ in size because the children belong to different nonterminals, as the
   * static block shows.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets a slot array sized for the inherited attributes of its own
    // nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NNamedASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NNamedASTExprs.num_inh_attrs];
  }

  /**
   * Stored exactly as passed, a thunk or a value, until a getter forces it.
   */
  private Object child_h;
  private Object child_t;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PconsNamedASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(isUniqueInvocation);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  public PconsNamedASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }
  public PconsNamedASTExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }
  public PconsNamedASTExpr(final Object c_h, final Object c_t) {
    this((NOriginInfo) null, c_h, c_t);
  }

  public final silver.rewrite.NNamedASTExpr getChild_h() {
    // Forces the head and casts it; a value that is not a NamedASTExpr fails with
    // ClassCastException.
    final silver.rewrite.NNamedASTExpr result = (silver.rewrite.NNamedASTExpr) common.Util.demand(child_h);
    this.child_h = result; // collapse the thunk
    return result;
  }

  public final silver.rewrite.NNamedASTExprs getChild_t() {
    // Forces the tail, itself a NamedASTExprs, and caches it the same way as the head.
    final silver.rewrite.NNamedASTExprs result = (silver.rewrite.NNamedASTExprs) common.Util.demand(child_t);
    this.child_t = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 forces the head, 1 forces the tail, and any other index returns null.
    switch (index) {
      case 0:
        return this.getChild_h();
      case 1:
        return this.getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child unforced: the node if a getter has already run, otherwise possibly
    // a thunk.
    switch (index) {
      case 0:
        return child_h;
      case 1:
        return child_t;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index returns null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the list cell from the undecorated children, which stay lazy; the copy has no
    // origin.
    return new PconsNamedASTExpr(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    // Every attribute is defined here directly, so evalForward is not expected to be called and
    // throws if it is.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:consNamedASTExpr erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:consNamedASTExpr";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child h
    try {
      // Forcing h is part of computing the type, so getType forces the children; a SilverException
      // is wrapped with the child's name.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTExpr"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTExpr'", e);
    }
    // Construct type of child t
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTExpr'", e);
    }
    // The node's type is always NamedASTExprs.
    return new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
  }

  /**
   * Runs once to fill the shared slots, and relies on the static block having allocated
   * childInheritedAttributes[1], which it writes into.
   */
  static void initProductionAttributeDefinitions() {
    // The list's pps is the head's pp consed onto the tail's pps; for items a and b followed by a
    // last tail, the list is pp a, then pp b, then whatever that last tail yields.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The head at index 0 supplies a single pp and the tail at index 1 supplies a pps list;
        // both are passed as lazy references.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
      }
    };
    // The namedAST values of a let's bindings, in the order they are written.
    synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Conses the head's namedValue onto the tail's namedValues, giving one entry per cons cell
        // in front of the last tail's list.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
      }
    };
    // The (short name, maybe value) pairs handed to applyAST as named arguments.
    synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Uses the same cons shape for namedAppValue, so the list's length is the number of cons
        // cells plus whatever the last tail contributes.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
      }
    };
    // The tail is evaluated in the same environment as the whole list.
    childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Because every cons cell hands its inherited env to its tail, all cells of one list see
        // the env given to the first cell.
        return context.inherited(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
      }
    };
  }

  /**
   * Runtime type information: reify builds a cons cell from a generic AST, and constructDirect
   * builds one from raw arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsNamedASTExpr> {
    @Override
    public PconsNamedASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are on.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExprs");
      // Fails with a SilverError unless the requested type unifies with NamedASTExprs.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTExpr AST.");
      }
      // Exactly two child ASTs are required; a cell with one child, for example, is rejected
      // before anything is reified.
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // Only an empty annotation list passes, since the expected names array is empty.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_h;
      try {
        // The head is reified as a NamedASTExpr and the tail as NamedASTExprs, both under the same
        // rules.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTExpr"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // The name h, the count 2 and index 0 let the error point at the failing head.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "h", 2, 0, e);
      }
      java.lang.Object c_t;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "t", 2, 1, e);
      }
      return new PconsNamedASTExpr(c_h, c_t);
    }

    @Override
    public PconsNamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads the head and then the tail by position; annos is ignored, and a shorter array throws
      // ArrayIndexOutOfBoundsException.
      final java.lang.Object c_h = children[counter];
      counter++;
      final java.lang.Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PconsNamedASTExpr(c_h, c_t);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:consNamedASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() {
      return silver.rewrite.NNamedASTExprs.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      return "top::NamedASTExprs ::= h::NamedASTExpr t::NamedASTExprs ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.PconsNamedASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PconsNamedASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PconsNamedASTExpr.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PconsNamedASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Single instance that getProdleton returns.
   */
  public static final common.RTTIManager.Prodleton<PconsNamedASTExpr> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NNamedASTExprs> {
    @Override
    public final NNamedASTExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and stores the children as given.
      return new silver.rewrite.PconsNamedASTExpr(children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried type NamedASTExpr to NamedASTExprs to NamedASTExprs, with two positional
      // parameters and no named ones.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:NamedASTExpr")), new common.BaseTypeRep("silver:rewrite:NamedASTExprs")), new common.BaseTypeRep("silver:rewrite:NamedASTExprs"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:consNamedASTExpr";
    }
  }

  /**
   * Shared Factory instance; each invoke creates a new cons cell.
   */
  public static final NodeFactory<NNamedASTExprs> factory = new Factory();
}

/*
 * Builds the Expr node for reading a synthesized attribute q from an already decorated expression
 * e, with a single location annotation and no forward. Children are held as thunks until a getter
 * forces them and writes the result back. A single static call,
 * initProductionAttributeDefinitions, fills the attribute tables every instance shares: unparse is
 * e.q, freeVars come from e, typerep comes from q, and errors add nothing. Reflection reaches it
 * through Prodleton, which validates an AST before reifying the children and location, while
 * Factory builds it straight from argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:synDecoratedAccessHandler, top::Expr ::= e::Decorated
 * Expr q::Decorated QNameAttrOccur: the access of a synthesized attribute on a decorated value. It
 * carries the location annotation. It never forwards.
 */
public final class PsynDecoratedAccessHandler extends NExpr {
  /**
   * These indices tie together the childDecorated calls in the equations, the getChild and
   * getChildLazy switches, and the order of constructor parameters.
   */
  public static final int i_e = 0;
  public static final int i_q = 1;
  public static final String[] childTypes = {null,null};
  
  /**
   * Comes from Init. Every local table below is this long, and a key into any of them must lie
   * below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_synDecoratedAccessHandler;
  public static final String[] occurs_local = new String[PsynDecoratedAccessHandler.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Two rows, one per child. The rows themselves are left null here, and
   * getChildInheritedAttributes hands back whatever a row holds.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Indexed by local attribute key and read by getLocal. Like the other local tables, it is
   * filled, if at all, outside this class.
   */
  public static final Lazy[] localAttributes = new Lazy[PsynDecoratedAccessHandler.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsynDecoratedAccessHandler.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsynDecoratedAccessHandler.num_local_attrs][];
  /**
   * Has one slot per inherited attribute of Expr. getForwardInheritedAttributes returns it, though
   * hasForward is always false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PsynDecoratedAccessHandler.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PsynDecoratedAccessHandler.num_local_attrs];
  
  /**
   * Holds the child as passed in, thunk or value, until getChild_e replaces it with the forced
   * DecoratedNode.
   */
  private Object child_e;
  private Object child_q;
  
  public PsynDecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e = c_e;
    this.child_q = c_q;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PsynDecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_e, c_q, a_silver_core_location);
  }
  public PsynDecoratedAccessHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c_q, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PsynDecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
    // Passing a typed null routes the call to the NOriginInfo overload, which adds false as the
    // uniqueness flag.
    this((NOriginInfo)null, c_e, c_q, a_silver_core_location);
  }
  public final common.DecoratedNode getChild_e() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Follows getChild_e: force once, store back, return. The cast throws ClassCastException if the
   * forced value is some other non-null type.
   */
  public final common.DecoratedNode getChild_q() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_q);
    child_q = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Demands the child, so a thunk runs at most once. Out-of-range indices, including negatives,
    // give null.
    switch(index) {
    case 0: return getChild_e();
    case 1: return getChild_q();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing, which is a thunk until the matching getter has
    // been called.
    switch(index) {
    case 0: return child_e;
    case 1: return child_q;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Every instance shares this table. An index whose attribute this production leaves undefined
    // returns null.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Copies the present child fields and location into a new node. The context is ignored, and
    // the copy carries no origin and is not unique.
    return new PsynDecoratedAccessHandler(child_e, child_q, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:synDecoratedAccessHandler erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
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
  public common.Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:core:synDecoratedAccessHandler";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Checking a child's type forces it through its getter, so this call may evaluate both
      // children.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:synDecoratedAccessHandler\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(getChild_q())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'q\' of production \'silver:compiler:definition:core:synDecoratedAccessHandler\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared tables. It has to run before attributes are demanded on any node, or
   * getSynthesized will return null for these slots.
   */
  static void initProductionAttributeDefinitions() {
    // It stands for the access e.q, and unparses as that access.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Concatenation of e's unparse, a dot and q's unparse. For e unparsing to p and q to loc,
        // this yields p.loc.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PsynDecoratedAccessHandler.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("."), (common.StringCatter) context.childDecorated(PsynDecoratedAccessHandler.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
      }
    };
    // The names the accessed expression uses.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      // Reuses a collection object already in the slot and creates one only when the slot is null.
      // Either way, setBase below supplies the base.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The freeVars base is passed straight up from e, so q contributes no names. The access
        // p.loc has exactly p's free variables.
        return context.childDecorated(PsynDecoratedAccessHandler.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
      }
    });
    // The access has the attribute's type on the accessed nonterminal.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The type comes from q's typerep, that is, from the attribute being read, not from e.
        return context.childDecorated(PsynDecoratedAccessHandler.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // It reports nothing of its own: the access that chose it reports the errors of e and q.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base contributes the empty list. Any reported errors must come from other
        // contributions to this collection.
        return common.ConsCell.nil;
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsynDecoratedAccessHandler> {
    /**
     * Validates the result type, child count and annotation names in that order, and only then
     * reifies anything, so a bad AST is refused before any child is built.
     */
    public PsynDecoratedAccessHandler reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        // If the requested result type cannot unify with Expr, the caller gets a SilverError
        // naming both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:synDecoratedAccessHandler AST.");
      }
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:synDecoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Only the exact single-element list is accepted, order included. This is what justifies
        // reading the location from annotationASTs[0].
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:synDecoratedAccessHandler expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try { 
        // Reified as a decorated Expr, per the signature. The 2 and 0 in the failure trace are the
        // number of children and this child's index.
        c_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "e", 2, 0, e);
      }
      Object c_q = null;
      try { 
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "q", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "silver:core:location", e);
      }
      return new PsynDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
    }
    /**
     * Trusts its inputs. Arrays that are too short throw ArrayIndexOutOfBoundsException, and
     * mistyped entries fail only later, when a getter casts the forced child.
     */
    public PsynDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_e = children[counter]; counter++;
      final Object c_q = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PsynDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:synDecoratedAccessHandler";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= e::Decorated Expr q::Decorated QNameAttrOccur ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One Prodleton shared by every node of this production and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PsynDecoratedAccessHandler> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PsynDecoratedAccessHandler> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PsynDecoratedAccessHandler(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Built as nested applications: a two-argument function with the named location parameter,
      // applied to Decorated Expr, Decorated QNameAttrOccur and Location, with Expr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:synDecoratedAccessHandler";
    }
  }
}

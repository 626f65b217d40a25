/*
 * Builds the expression node for a string literal, whose single child is a string terminal. The
 * child is kept as given and forced and cached on first use. initProductionAttributeDefinitions
 * fills the shared static tables: unparse is the terminal's lexeme, the type is a string type, and
 * freeVars and errors both have an empty base list. No inherited attributes are passed down, so
 * the one child row stays unallocated. Prodleton rebuilds a node from an AST after checks, and
 * Factory builds one from arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:stringConst, top::Expr ::= s::String_t: a string
 * literal. It carries the location annotation. It never forwards.
 */
public final class PstringConst extends NExpr {
  public static final int i_s = 0;
  /**
   * The only child is a terminal, so it has no declared nonterminal type entry.
   */
  public static final String[] childTypes = {null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_stringConst;
  public static final String[] occurs_local = new String[PstringConst.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * A single row for the terminal child; no code here allocates it, so it stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PstringConst.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PstringConst.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PstringConst.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PstringConst.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PstringConst.num_local_attrs];
  
  /**
   * Holds either the passed-in value or, after getChild_s has run, the forced terminal.
   */
  private Object child_s;
  
  /**
   * The origin argument is accepted but not stored; only the flag and location reach the
   * superclass.
   */
  public PstringConst(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_s = c_s;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PstringConst(final NOriginInfo origin, final Object c_s, final Object a_silver_core_location) {
    this(origin, false, c_s, a_silver_core_location);
  }
  public PstringConst(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PstringConst(final Object c_s, final Object a_silver_core_location) {
    // The cast resolves the call to the constructor taking an NOriginInfo first, which fills in
    // false for the flag.
    this((NOriginInfo)null, c_s, a_silver_core_location);
  }
  public final TString_t getChild_s() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TString_t result = (TString_t) common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Forces the terminal through getChild_s; any other index yields null.
    case 0: return getChild_s();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // No forcing here, so this may return an unevaluated thunk.
    case 0: return child_s;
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
    // Must stay equal to the one row of childInheritedAttributes and to Prodleton.getChildCount.
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For key 0 the result is null, since that row is never allocated.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The terminal child is reused as is, possibly still a thunk, because a terminal has no
    // separate undecorated view to rebuild.
    return new PstringConst(child_s, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:stringConst erroneously claimed to forward");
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
    return "silver:compiler:definition:core:stringConst";
  }
  /**
   * Forces the child as a side effect, then returns Expr only if the terminal's type unifies with
   * String_t.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:String_t"), common.Reflection.getType(getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'s\' of production \'silver:compiler:definition:core:stringConst\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Until this runs, every synthesized slot is null, so it must run before any string literal node
   * is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // The literal as written, quotes included.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // childAsIs is used because the terminal is not decorated; its lexeme is returned directly
        // as the unparse text.
        return ((common.Terminal) context.childAsIs(PstringConst.i_s)).lexeme;
      }
    };
    // A literal uses no names.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // A string literal is a String.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A fresh string type object is built on each evaluation.
        return new silver.compiler.definition.type.PstringType(false);
      }
    };
    // A literal has nothing to report.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstringConst> {
    /**
     * Checks result type, child count and annotation names in that order before reifying the
     * terminal child and the location annotation.
     */
    public PstringConst reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:stringConst AST.");
      }
      // A count other than exactly one is rejected before childASTs[0] is read.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:stringConst expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Exactly one annotation named silver:core:location must be present; anything else is
        // rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:stringConst expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;
      try { 
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The 1 and 0 passed here are the child count and the failing child's position.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:stringConst", "s", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        // annotationASTs[0] is safe to read only because the name check above has shown there is
        // exactly one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:stringConst", "silver:core:location", e);
      }
      // Built with the short constructor, so origin is null and the uniqueness flag is false.
      return new PstringConst(c_s, a_silver_core_location);
    }
    public PstringConst constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // The children array must hold the terminal at position 0.
      final Object c_s = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PstringConst(c_s, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:stringConst";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= s::String_t ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PstringConst> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PstringConst> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    /**
     * c and a must each hold at least one element, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PstringConst(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A one-parameter function type with the named location parameter, applied in turn to
      // String_t, Location and the result type Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:String_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:stringConst";
    }
  }
}

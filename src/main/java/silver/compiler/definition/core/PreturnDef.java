/*
 * Implements the runtime node for a return statement: three children (keyword token, expression,
 * semicolon) held lazily, plus a location annotation passed to the superclass. Attribute behaviour
 * lives in static tables shared by every instance; initProductionAttributeDefinitions fills them,
 * and the accessor overrides only index into them, so until it runs those lookups return null.
 * Decoration copies nine of the statement's inherited attributes down to the expression, marks it
 * as a root, and takes its errors as the base of the statement's errors collection. The nested
 * Prodleton rebuilds nodes from AST values with shape and type checks, while Factory builds them
 * positionally from arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:returnDef, top::ProductionStmt ::= 'return' e::Expr
 * ';': the return statement of a function. It carries the location annotation. It never forwards.
 */
public final class PreturnDef extends NProductionStmt {
  /**
   * Positions of the keyword, expression and semicolon children; they index
   * childInheritedAttributes, getChild and getChildLazy, and i_e is the only one used to attach
   * attribute definitions.
   */
  public static final int i__G_0 = 0;
  public static final int i_e = 1;
  public static final int i__G_1 = 2;
  /**
   * Indexed by the same positions; only slot 1 names a type, and the two null slots match the
   * childInheritedAttributes rows that the static block leaves unallocated.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr",null};
  
  /**
   * The local count comes from Init and sizes every per-local table below; occurs_local holds one
   * name per local slot, read back by getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_returnDef;
  public static final String[] occurs_local = new String[PreturnDef.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child, three in all, each row sized by the inherited-attribute count of that
   * child's nonterminal once allocated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PreturnDef.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PreturnDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PreturnDef.num_local_attrs][];
  /**
   * Sized for every inherited attribute of ProductionStmt and returned as-is by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PreturnDef.num_local_attrs];
  
  /**
   * One entry per child in position order, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PreturnDef.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * Typed Object because a field may hold an unevaluated thunk; the typed getters cast only after
   * forcing.
   */
  private Object child__G_0;
  private Object child_e;
  private Object child__G_1;
  
  /**
   * Children are stored exactly as passed, without forcing; the flag and location annotation go to
   * the superclass, and origin is not stored by this class.
   */
  public PreturnDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_e = c_e;
    this.child__G_1 = c__G_1;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PreturnDef(final NOriginInfo origin, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_e, c__G_1, a_silver_core_location);
  }
  public PreturnDef(final boolean isUniqueInvocation, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    // Origin defaults to null; the flag is passed through unchanged.
    this(null, isUniqueInvocation, c__G_0, c_e, c__G_1, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PreturnDef(final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    // The cast steers the call to the origin-taking overload above, which adds false and then
    // reaches the full constructor.
    this((NOriginInfo)null, c__G_0, c_e, c__G_1, a_silver_core_location);
  }
  public final TReturn_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TReturn_kwd result = (TReturn_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NExpr getChild_e() {
    // A cast failure here surfaces as ClassCastException, for instance if the thunk yields a node
    // of another nonterminal.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_1() {
    // Same force-and-cache step as the keyword getter, for the closing token.
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0, 1 and 2 force the child through its getter, so calling this caches it; any other
    // index, negative included, gives null instead of throwing.
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_e();
    case 2: return getChild__G_1();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field without forcing, so a caller may get a thunk or a value depending on
    // whether getChild ran earlier.
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_e;
    case 2: return child__G_1;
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
    // Matches the length of childTypes and the child count reify checks for.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any attribute this production does not define; an index at or past
    // num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key is a child position; keys 0 and 2 give null rows, key 1 the expression's table.
    return childInheritedAttributes[key];
  }
  /**
   * The copy is built with the four-argument constructor, so it has a null origin and a false
   * uniqueness flag whatever this node had.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PreturnDef(child__G_0, context.childUndecoratedLazy(1), child__G_1, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Callers are expected to check this before evalForward, which only throws.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:returnDef erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // The same shared array for every instance, not a copy.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Key indexes the per-local tables; with a local count of zero every key is out of range and
    // throws.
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
    // Fully qualified production name, the same string the Prodleton and Factory report.
    return "silver:compiler:definition:core:returnDef";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Demanding each child here forces and caches it; children are checked in order 0, 1, 2 and
      // the first mismatch stops the method.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Return_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:returnDef\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:returnDef\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:returnDef\'", e);
    }
    // Reached only when all three children unify; the production's own type is then fixed as
    // ProductionStmt.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Fills the shared tables read by the accessors above. Each child definition is a thunk
   * evaluated against the statement's DecoratedNode, so a value is computed only when the
   * expression actually asks for that attribute.
   */
  static void initProductionAttributeDefinitions() {
    // The value returned is an expression in the context of the statement.
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // Each of the following definitions copies the inherited attribute of the same name from the
    // statement to the expression unchanged; grammarName here, for example, reads the statement's
    // grammarName each time e demands it.
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // Both substitutions pass straight through, so the expression is typechecked with the
    // statement's incoming and final substitutions and the statement adds no change of its own.
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // It is the root of its expression.
    childInheritedAttributes[PreturnDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return true;
      }
    };
    // The errors of the expression.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // Made only when the slot is empty, so a collection object already there is kept and only
      // its base is set afterwards.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // childDecorated yields e decorated with the definitions above, and its errors become the
        // base of the statement's collection; the cast on setBase is needed because the table
        // holds plain Lazy values.
        return context.childDecorated(PreturnDef.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
  }
  
  /**
   * Reflection entry for this production: rebuilds a node from AST values with checks, or builds
   * one directly from arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PreturnDef> {
    public PreturnDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The caller's expected type must unify with ProductionStmt, else reify stops with a
        // SilverError before touching any child.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:returnDef AST.");
      }
      // Exactly three child ASTs are required; for two, the message reads expected 3 child(ren),
      // but got 2.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:returnDef expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals requires the same length and order, so the only accepted list is the
        // single location name; extra, missing or renamed annotations fail.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:returnDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // Children are reified in order with their declared types; a failure is rethrown naming
        // the production, the child, the count 3 and its position, here 0.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Return_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:returnDef", "_G_0", 3, 0, e);
      }
      Object c_e = null;
      try { 
        // The expression child is reified against Expr, so an AST for some other nonterminal fails
        // here with position 1.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:returnDef", "e", 3, 1, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:returnDef", "_G_1", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Position 0 is the location, the only annotation the name check above lets through.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:returnDef", "silver:core:location", e);
      }
      // The plain constructor is used, so the rebuilt node has a null origin and a false
      // uniqueness flag.
      return new PreturnDef(c__G_0, c_e, c__G_1, a_silver_core_location);
    }
    /**
     * No checks here: children must hold at least three entries and annotations at least one, or
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    public PreturnDef constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PreturnDef(c__G_0, c_e, c__G_1, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:returnDef";
    }
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= 'return' e::Expr ';' ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton instance, also returned by getProdleton from every node.
   */
  public static final common.RTTIManager.Prodleton<PreturnDef> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PreturnDef> getProdleton() { return prodleton; }
  /**
   * Shared factory building return statements from argument arrays.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PreturnDef(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Built inside out: a three-child function type with one annotation named location, applied
      // to Return_kwd, Expr, Semi_t and Location in turn, then to the result type ProductionStmt.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Return_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:returnDef";
    }
  }
}

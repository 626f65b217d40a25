/*
 * Takes an already decorated left-hand side and attribute occurrence plus an undecorated
 * expression, and always forwards to an attribute equation. The expression child gets the usual
 * expression context copied from the statement, with attr's typerep as expectedMonad and the
 * statement's downSubst as mDownSubst. evalForward asks attr for its declaration and, by
 * isSynthesized, picks the synthesized or the inherited equation, fed with e's monadRewritten.
 * initProductionAttributeDefinitions fills the shared static tables and must run before any
 * instance is decorated. Prodleton rebuilds instances from ASTs and Factory from argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.Lazy;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef,
 * top::ProductionStmt ::= dl::Decorated DefLHS attr::Decorated QNameAttrOccur e::Expr: the equation
 * of an implicit attribute, chosen by its declaration. The expression is rewritten in the monad of
 * the attribute, and the statement forwards to the ordinary equation of the attribute's kind with
 * the rewritten expression. It carries the location annotation.
 */
public final class PmonadRewrittenAttributeDef extends NProductionStmt {
  /**
   * dl and attr arrive decorated, and e, at index 2, is the only child this production decorates
   * itself.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
  /**
   * Only e has a nonterminal type name here; the entries for the two decorated children are null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr"};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadRewrittenAttributeDef;
  public static final String[] occurs_local = new String[PmonadRewrittenAttributeDef.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * There are three rows, one per child, but only row 2 is allocated, by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PmonadRewrittenAttributeDef.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmonadRewrittenAttributeDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmonadRewrittenAttributeDef.num_local_attrs][];
  /**
   * This table is shared by every instance and returned as it is by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PmonadRewrittenAttributeDef.num_local_attrs];
  
  /**
   * There is one -1 for each of the three children, in the same order as the rows of
   * childInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmonadRewrittenAttributeDef.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * dl and attr hold DecoratedNodes and e holds an NExpr, each as a thunk until its getter forces
   * it.
   */
  private Object child_dl;
  private Object child_attr;
  private Object child_e;
  
  /**
   * origin is accepted but not stored here, while isUniqueInvocation and the location annotation
   * go to the NProductionStmt constructor.
   */
  public PmonadRewrittenAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_dl = c_dl;
    this.child_attr = c_attr;
    this.child_e = c_e;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PmonadRewrittenAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_dl, c_attr, c_e, a_silver_core_location);
  }
  /**
   * This routes through the main constructor with a null origin.
   */
  public PmonadRewrittenAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_dl, c_attr, c_e, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PmonadRewrittenAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_dl, c_attr, c_e, a_silver_core_location);
  }
  public final common.DecoratedNode getChild_dl() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  public final common.DecoratedNode getChild_attr() {
    // This follows the same demand-and-store pattern as getChild_dl, and a value that is not a
    // DecoratedNode fails the cast.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final NExpr getChild_e() {
    // e is cast to NExpr, so an expression of any other class fails here.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 is dl, 1 is attr and 2 is e, each forced on the way out; other indexes give null
    // instead of throwing.
    switch(index) {
    case 0: return getChild_dl();
    case 1: return getChild_attr();
    case 2: return getChild_e();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // This uses the same mapping as getChild but hands back the stored object without forcing it.
    switch(index) {
    case 0: return child_dl;
    case 1: return child_attr;
    case 2: return child_e;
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
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The table is indexed by ProductionStmt's synthesized attribute numbers, and a null slot
    // means this production gives no equation for that attribute.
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
  /**
   * The rebuilt node comes from the four-argument constructor, so it has a null origin and is not
   * marked as a unique invocation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PmonadRewrittenAttributeDef(child_dl, child_attr, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  /**
   * This is always true, so every decoration of this statement goes through evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * The steps run in order: attr's attrDcl is decorated with this context and no inherited
   * attributes, its isSynthesized picks the factory, and the factory then gets dl and attr as they
   * are, e's monadRewritten lazily, and the location as its only named argument. For example, a
   * synthesized attribute yields a synthesizedAttributeDef whose expression is e's monadRewritten.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The equation of a synthesized or an inherited attribute, as the attribute is declared, of the
    // rewritten expression.
    return (NProductionStmt) (((Boolean) ((common.Decorable) ((common.DecoratedNode) context.childAsIs(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
      ? silver.compiler.definition.core.PsynthesizedAttributeDef.factory
      : silver.compiler.definition.core.PinheritedAttributeDef.factory).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_dl), context.childAsIsLazy(i_attr), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)}, new Object[] {anno_silver_core_location});
  }
  /**
   * This returns the shared static array itself, so every instance gives the same object.
   */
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
  /**
   * This is the same string that Prodleton.getName and Factory.toString return.
   */
  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // dl is checked against a decorated DefLHS, as attr is below, while e is checked against the
      // bare Expr type because it arrives undecorated.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), common.Reflection.getType(getChild_dl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'dl\' of production \'silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attr\' of production \'silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef\'", e);
    }
    // This is reached only when all three children unify with their declared types.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * The shared tables are filled once for all instances, and each Lazy is evaluated against the
   * statement's DecoratedNode, so context.inherited reads the statement's own inherited
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // The expression is rewritten in the statement's context; it is the root of an expression.
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // grammarName, originRules, compiledGrammars, config, env and flowEnv are each copied
    // unchanged from the statement, one entry per attribute.
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // This is a constant and is not inherited from the statement.
        return true;
      }
    };
    // It is rewritten in the monad of the attribute, starting from the statement's substitution.
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // attr is read through childAsIs because it is already decorated, and its typerep is given
        // to e as the type to rewrite towards.
        return ((common.DecoratedNode) context.childAsIs(PmonadRewrittenAttributeDef.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    childInheritedAttributes[PmonadRewrittenAttributeDef.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The errors of the rewriting come after those of the equation it forwards to.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PmonadRewrittenAttributeDef.i_e).synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmonadRewrittenAttributeDef> {
    /**
     * The checks run in order: result type, child count, annotation names, then each child and the
     * annotation, so a badly shaped AST fails before any child is built.
     */
    public PmonadRewrittenAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        // resultType is unified with ProductionStmt, and a mismatch raises a SilverError that
        // names both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef AST.");
      }
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // The names must match exactly and in order, so the only list accepted is the single
        // silver:core:location.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_dl = null;
      try { 
        // Each child failure is rethrown as a ChildReifyTraceException carrying the production
        // name, the child name, the child count 3 and the child's index.
        c_dl = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef", "dl", 3, 0, e);
      }
      Object c_attr = null;
      try { 
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef", "attr", 3, 1, e);
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 matches the single annotation name checked above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef", "silver:core:location", e);
      }
      // The four-argument constructor is used, so the reified node has a null origin and is not a
      // unique invocation.
      return new PmonadRewrittenAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
    }
    public PmonadRewrittenAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      // children must hold at least three entries and annotations at least one, and any extra
      // entries are ignored.
      int counter = 0;
      final Object c_dl = children[counter]; counter++;
      final Object c_attr = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PmonadRewrittenAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef";
    }
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= dl::Decorated DefLHS attr::Decorated QNameAttrOccur e::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * This exposes the same static table that initProductionAttributeDefinitions fills.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PmonadRewrittenAttributeDef> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PmonadRewrittenAttributeDef> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PmonadRewrittenAttributeDef(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // This is the curried type: three children and then the location annotation, ending in
      // ProductionStmt, and the FunctionTypeRep records the named parameter location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef";
    }
  }
}

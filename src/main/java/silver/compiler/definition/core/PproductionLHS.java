/*
 * Represents the left-hand side of a production signature as a node with three children (a name, a
 * '::' token and a type expression) and a location annotation. Children are held as possibly
 * deferred values and are forced on first read. Attribute behaviour lives in static tables that
 * every instance shares. initProductionAttributeDefinitions fills those tables, and the base class
 * reads them through getSynthesized and getChildInheritedAttributes. Most synthesized results are
 * built from the decorated id and t children, and the t child receives env, grammarName and
 * flowEnv from this node's own inherited attributes. Prodleton rebuilds a node from reflective
 * ASTs after checking its type, child count and annotation names, while Factory builds one from
 * positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:productionLHS, top::ProductionLHS ::= id::Name '::'
 * t::TypeExpr: the named left-hand side of a production. It carries the location annotation. It
 * never forwards.
 */
public final class PproductionLHS extends NProductionLHS {
  /**
   * Child positions shared by the constructors, getChild, getChildLazy and the attribute
   * definitions below, which all assume the order id, '::', t.
   */
  public static final int i_id = 0;
  public static final int i__G_0 = 1;
  public static final int i_t = 2;
  /**
   * Declared type name per child index, returned by Prodleton.getChildTypes; the token at index 1
   * has null here.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr"};
  
  /**
   * Sizes every local table below, so all of them accept the same key range, 0 to num_local_attrs
   * - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionLHS;
  /**
   * Names returned by getNameOfLocalAttr; nothing in this class writes to it, so each entry stays
   * null.
   */
  public static final String[] occurs_local = new String[PproductionLHS.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionLHS.num_syn_attrs];
  /**
   * One row per child, so the outer length matches getNumberOfChildren; the static block creates
   * the rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PproductionLHS.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PproductionLHS.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionLHS.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionLHS.num_inh_attrs];
  /**
   * Every entry starts false, and this class never sets one, so getLocalIsForward answers false
   * for every valid key.
   */
  public static final boolean[] localIsForward = new boolean [PproductionLHS.num_local_attrs];
  
  /**
   * One entry per child, each -1, kept the same length as the child count.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PproductionLHS.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    // The t row must exist before initProductionAttributeDefinitions writes env, grammarName and
    // flowEnv into it; a static initializer runs when the class is initialized, before any of its
    // static methods can be called.
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }
  
  /**
   * These fields are not final because the getters replace a deferred child with its forced value.
   */
  private Object child_id;
  private Object child__G_0;
  private Object child_t;
  
  /**
   * The origin parameter is not kept; only the uniqueness flag and the location annotation reach
   * the base class.
   */
  public PproductionLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_0, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_id = c_id;
    this.child__G_0 = c__G_0;
    this.child_t = c_t;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PproductionLHS(final NOriginInfo origin, final Object c_id, final Object c__G_0, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_id, c__G_0, c_t, a_silver_core_location);
  }
  /**
   * Delegates with a null origin, which the main constructor does not store anyway.
   */
  public PproductionLHS(final boolean isUniqueInvocation, final Object c_id, final Object c__G_0, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c__G_0, c_t, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PproductionLHS(final Object c_id, final Object c__G_0, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_id, c__G_0, c_t, a_silver_core_location);
  }
  public final NName getChild_id() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * Same force-and-store pattern as getChild_id; the cast throws ClassCastException if the stored
   * value is not a TColonColon_t.
   */
  public final TColonColon_t getChild__G_0() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Unlike getChildLazy, this forces the child and caches the result in its field.
    switch(index) {
    case 0: return getChild_id();
    case 1: return getChild__G_0();
    case 2: return getChild_t();
    // An index outside 0 to 2 returns null rather than throwing.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, so once a getter has run for an index this returns the forced value
    // instead of the original thunk.
    switch(index) {
    case 0: return child_id;
    case 1: return child__G_0;
    case 2: return child_t;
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
    // Must agree with the i_ constants and the outer length of childInheritedAttributes.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index is an attribute number from Init; a slot this production never set gives null, and
    // an index past num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key 1, the token, returns null because the static block never creates that row.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PproductionLHS(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Because this is false, evalForward is never reached through a caller that checks it first.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionLHS erroneously claimed to forward");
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
    return "silver:compiler:definition:core:productionLHS";
  }
  /**
   * Calls the three child getters, so asking for the type forces any pending children. The checks
   * run in the order id, '::', t, and the first failure stops the rest.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    // The returned type is fixed and does not depend on the children; they are only checked
    // against their declared types.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
  }
  /**
   * Writes into the shared static tables. A second call replaces the plain synthesized and
   * inherited entries. For the collection slots, the null check keeps the existing collection
   * object and setBase only replaces its base.
   */
  static void initProductionAttributeDefinitions() {
    // The name and its type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins the id's unparse, then "::", then the type's unparse; for example, "top" and
        // "Expr" give "top::Expr". Both children are decorated as soon as this runs.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PproductionLHS.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), (common.StringCatter) context.childDecorated(PproductionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    };
    // The left-hand side is named id and has the type written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // childDecoratedSynthesizedLazy passes deferred values, so neither child's name or typerep
        // is computed until the element's fields are read.
        return new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(PproductionLHS.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(PproductionLHS.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    };
    // The body sees the left-hand side by its name.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds a one-element list, a cons onto nil, holding a value def. That def wraps an lhs
        // declaration made from the id's name, the type's typerep, this node's inherited
        // grammarName and its location. Every part is wrapped in a thunk or a lazy child value, so
        // building the list forces none of them. The location is read by taking the term that was
        // decorated, casting it to Alocation and reading its location annotation.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new silver.compiler.definition.env.PlhsDcl(false, context.childDecoratedSynthesizedLazy(PproductionLHS.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(PproductionLHS.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), common.ConsCell.nil);
      }
    });
    // The errors of the type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is exactly the type child's errors; the name child contributes nothing here.
        return context.childDecorated(PproductionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // The type is read in the environment and grammar of the signature.
    childInheritedAttributes[PproductionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // env is passed to the type child unchanged; the rows for the other children are left as
        // they are.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS);
      }
    };
    childInheritedAttributes[PproductionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS);
      }
    };
    // flowEnv is copied the same way as env and grammarName, so the type child sees the same flow
    // environment as this node.
    childInheritedAttributes[PproductionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS);
      }
    };
    // The type variables of the type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is the type child's lexical type variables, so a name adds none.
        return context.childDecorated(PproductionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionLHS> {
    /**
     * Checks run in this order: the annotation pairing, the result type, the child count, the
     * exact annotation names, and then each child and the annotation are reified against their
     * declared types. Each reify failure is rethrown with the production name, the child or
     * annotation name and, for children, the count 3 and the index.
     */
    public PproductionLHS reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
        // The requested type must unify with ProductionLHS; asking for any other nonterminal type
        // fails here with a SilverError that names both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionLHS AST.");
      }
      // Exactly three child ASTs are required; for example, two gives "expected 3 child(ren), but
      // got 2."
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionLHS expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and the same order, so a missing, extra or renamed
        // annotation fails; an empty list is reported as "none".
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionLHS expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "id", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "_G_0", 3, 1, e);
      }
      Object c_t = null;
      try { 
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "t", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 pairs with the single annotation name checked above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionLHS", "silver:core:location", e);
      }
      // The four-argument constructor leaves the origin null and the uniqueness flag false.
      return new PproductionLHS(c_id, c__G_0, c_t, a_silver_core_location);
    }
    public PproductionLHS constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // Reads children[0] to children[2] in order; a shorter array throws
      // ArrayIndexOutOfBoundsException, and any extra entries are ignored.
      final Object c_id = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_t = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // Only annotations[0] is read, and it becomes the location; a longer array's other entries
      // are ignored.
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PproductionLHS(c_id, c__G_0, c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:productionLHS";
    }
    public common.RTTIManager.Nonterminalton<NProductionLHS> getNonterminalton() {
      return NProductionLHS.nonterminalton;
    }
    public String getTypeUnparse() {
      // Keep this in step with the child order and the types in childTypes and Factory.getType.
      return "top::ProductionLHS ::= id::Name '::' t::TypeExpr ";
    }
    /**
     * Must match getNumberOfChildren and the three entries of childTypes.
     */
    public int getChildCount() {
      return 3;
    }
    /**
     * One annotation, matching the single name that reify accepts.
     */
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared instance; getProdleton hands back this same object for every node.
   */
  public static final common.RTTIManager.Prodleton<PproductionLHS> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PproductionLHS> getProdleton() { return prodleton; }
  /**
   * Shared factory instance; invoke builds a fresh node on each call.
   */
  public static final common.NodeFactory<NProductionLHS> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProductionLHS> {
    /**
     * Missing entries in c or a throw ArrayIndexOutOfBoundsException; entries beyond the first
     * three children and the first annotation are ignored.
     */
    public final NProductionLHS invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PproductionLHS(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The innermost function type takes three positional arguments plus the named "location"
      // annotation. Each enclosing AppTypeRep applies one argument type in turn (Name,
      // ColonColon_t, TypeExpr, then Location), and the outermost applies the result type
      // ProductionLHS.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"));
    }
    public final String toString() {
      // Returns the same full production name as getName and the Prodleton's getName.
      return "silver:compiler:definition:core:productionLHS";
    }
  }
}

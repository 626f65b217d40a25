/*
 * Represents one node of the attrContainsBase production, whose unparse is a statement of the form
 * dl.attr := e; with six children, three of them terminals, plus a location annotation. Children
 * are kept as thunks or values, and the getChild_ methods force them on first demand and cache the
 * result in the field. Equations live in static tables shared by all instances.
 * initProductionAttributeDefinitions fills them, and decoration reads them through getSynthesized
 * and getChildInheritedAttributes, so it must have run first. The nested Prodleton rebuilds a node
 * from AST children after checking types and arity, while Factory builds one straight from
 * positional arrays.
 */
package silver.compiler.modification.collection;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:collection:attrContainsBase, top::ProductionStmt ::=
 * dl::DefLHS 'Dot_t' attr::QNameAttrOccur 'BaseContains_t' e::Expr 'Semi_t': the base equation of a
 * collection attribute, written with :=. It carries the location annotation. It never forwards.
 */
public final class PattrContainsBase extends silver.compiler.definition.core.NProductionStmt {
  /**
   * Child positions in source order are dl, the dot terminal, attr, the := terminal, e and the
   * semicolon. i__G_3, i__G_2 and i__G_0 name the three terminal slots, which get no inherited
   * attributes.
   */
  public static final int i_dl = 0;
  public static final int i__G_3 = 1;
  public static final int i_attr = 2;
  public static final int i__G_2 = 3;
  public static final int i_e = 4;
  public static final int i__G_0 = 5;
  /**
   * Declared type per child index, with null at the terminal positions 1, 3 and 5; getChildTypes
   * hands this same array to the runtime.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null};
  
  /**
   * Sizes every local-attribute table below, and all of them are indexed by the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_attrContainsBase;
  /**
   * Read by getNameOfLocalAttr; nothing in this class writes it, so an entry stays null unless it
   * is set from outside.
   */
  public static final String[] occurs_local = new String[PattrContainsBase.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
  /**
   * One row per child, indexed by the i_ constants; each row is in turn indexed by the child's
   * inherited-attribute numbers from Init.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PattrContainsBase.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PattrContainsBase.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PattrContainsBase.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
  /**
   * All entries start false; getLocalIsForward reads them.
   */
  public static final boolean[] localIsForward = new boolean [PattrContainsBase.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PattrContainsBase.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }
  
  /**
   * Each field holds either an unforced thunk or the value it produced; the matching getChild_
   * method replaces the thunk with its value on first demand.
   */
  private Object child_dl;
  private Object child__G_3;
  private Object child_attr;
  private Object child__G_2;
  private Object child_e;
  private Object child__G_0;
  
  /**
   * Children are stored unforced, so building a node evaluates nothing. The flag and location go
   * to the superclass, and this constructor does not keep origin.
   */
  public PattrContainsBase(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c__G_3, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_dl = c_dl;
    this.child__G_3 = c__G_3;
    this.child_attr = c_attr;
    this.child__G_2 = c__G_2;
    this.child_e = c_e;
    this.child__G_0 = c__G_0;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PattrContainsBase(final NOriginInfo origin, final Object c_dl, final Object c__G_3, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c_dl, c__G_3, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }
  /**
   * Same as the full constructor, with a null origin.
   */
  public PattrContainsBase(final boolean isUniqueInvocation, final Object c_dl, final Object c__G_3, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_dl, c__G_3, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PattrContainsBase(final Object c_dl, final Object c__G_3, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_dl, c__G_3, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
  }
  public final silver.compiler.definition.core.NDefLHS getChild_dl() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final silver.compiler.definition.core.NDefLHS result = (silver.compiler.definition.core.NDefLHS) common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  /**
   * Terminal getters demand the same way; a demanded value of the wrong class fails at the cast
   * with a ClassCastException.
   */
  public final silver.compiler.definition.core.TDot_t getChild__G_3() {
    final silver.compiler.definition.core.TDot_t result = (silver.compiler.definition.core.TDot_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
    final silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final TBaseContains_t getChild__G_2() {
    final TBaseContains_t result = (TBaseContains_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final silver.compiler.definition.core.NExpr getChild_e() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Forces the child at the given position through its getter, so the field is updated as a side
   * effect; an index outside 0 to 5 gives null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_dl();
    case 1: return getChild__G_3();
    case 2: return getChild_attr();
    case 3: return getChild__G_2();
    case 4: return getChild_e();
    case 5: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this never forces, so it may return a thunk for a child not yet demanded.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_dl;
    case 1: return child__G_3;
    case 2: return child_attr;
    case 3: return child__G_2;
    case 4: return child_e;
    case 5: return child__G_0;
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
    // Must match the six entries of childTypes and the six rows of childInheritedAttributes.
    return 6;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Gives null for any synthesized attribute that has no equation in the shared table.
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and
    // annotations are reused as they are.
    return new PattrContainsBase(context.childUndecoratedLazy(0), child__G_3, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_0, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // There is no forward, so forwardInheritedAttributes is never filled here and evalForward must
    // not be called.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:attrContainsBase erroneously claimed to forward");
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
    return "silver:compiler:modification:collection:attrContainsBase";
  }
  /**
   * Forces all six children in the order dl, dot, attr, :=, e, semicolon. The first child whose
   * type does not unify stops the check with a TraceException naming that child.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), common.Reflection.getType(getChild_dl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'dl\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attr\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:collection:attrContainsBase\'", e);
    }
    // Reached only when every child unified; the node's own type is the fixed ProductionStmt type.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Fills the shared static tables. Every node decorated afterwards evaluates these same Lazy
   * objects with its own DecoratedNode as context, so an equation keeps no per-node state of its
   * own.
   */
  static void initProductionAttributeDefinitions() {
    // The base equation as written, indented by a tab like the other statements of a body.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Example: if dl unparses to top, attr to x and e to [], the nested catters give a tab,
        // then top.x := [], then the semicolon. Each child is decorated on demand to read its
        // unparse.
        return new common.StringCatter(new common.StringCatter("\t"), new common.StringCatter((common.StringCatter) context.childDecorated(PattrContainsBase.i_dl).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.StringCatter(new common.StringCatter("."), new common.StringCatter((common.StringCatter) context.childDecorated(PattrContainsBase.i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" := "), new common.StringCatter((common.StringCatter) context.childDecorated(PattrContainsBase.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";")))))));
      }
    };
    // Like an attribute definition, a base equation reports the errors of what is defined and of
    // the attribute (undeclared, or not occurring on its type), both looked up in the environment
    // of the statement.
    childInheritedAttributes[PattrContainsBase.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The grammar name goes down to dl unchanged, the same way env does.
    childInheritedAttributes[PattrContainsBase.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // attr sees the same environment as dl, so both resolve names in one scope.
    childInheritedAttributes[PattrContainsBase.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PattrContainsBase.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // attr learns the type it must occur on from dl's synthesized typerep, so reading attrFor on
    // attr decorates dl first.
    childInheritedAttributes[PattrContainsBase.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PattrContainsBase.i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
      }
    };
    // The errors slot is a collection that other contributors share, so it is created only while
    // still empty. An existing one is kept with whatever was already added to it, and only its
    // base is set below.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Takes append from the Semigroup instance built over Alt_List and applies it to dl's
        // errors, then attr's errors. Both arguments are passed as lazy values rather than forced
        // here. Example: dl errors [a] and attr errors [b] give [a, b].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattrContainsBase.i_dl, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(PattrContainsBase.i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
      }
    });
  }
  
  /**
   * Runtime description of the production, used to rebuild nodes reflectively and to report its
   * name, arity and type.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PattrContainsBase> {
    /**
     * Validates before building: first the expected result type, then exactly six child ASTs, then
     * the exact annotation list. Only then are children reified one at a time in index order, and
     * the first failure is rethrown with the child's name, the count 6 and its index.
     */
    public PattrContainsBase reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:attrContainsBase AST.");
      }
      if(childASTs.length != 6)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:attrContainsBase expected 6 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares both order and contents, so a missing, extra or differently named
        // annotation fails here.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:attrContainsBase expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_dl = null;
      try { 
        // Terminal children are reified against their terminal types in the same way as
        // nonterminals.
        c_dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "dl", 6, 0, e);
      }
      Object c__G_3 = null;
      try { 
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "_G_3", 6, 1, e);
      }
      Object c_attr = null;
      try { 
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "attr", 6, 2, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "_G_2", 6, 3, e);
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "e", 6, 4, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "_G_0", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 pairs with the only name the check above accepts.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:attrContainsBase", "silver:core:location", e);
      }
      // Built through the shortest constructor, so the node has no origin and is not unique.
      return new PattrContainsBase(c_dl, c__G_3, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    /**
     * There are no length checks. children must hold at least six entries and annotations at least
     * one, in constructor order; a missing entry throws ArrayIndexOutOfBoundsException.
     */
    public PattrContainsBase constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_dl = children[counter]; counter++;
      final Object c__G_3 = children[counter]; counter++;
      final Object c_attr = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PattrContainsBase(c_dl, c__G_3, c_attr, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:modification:collection:attrContainsBase";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      // Readable signature in which terminal children appear by their terminal names, without a
      // child name.
      return "top::ProductionStmt ::= dl::DefLHS 'Dot_t' attr::QNameAttrOccur 'BaseContains_t' e::Expr 'Semi_t' ";
    }
    public int getChildCount() {
      return 6;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Returns the shared static table itself, not a copy, so a caller that writes into it changes
     * the equations for every node.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One Prodleton serves the whole production, and every node returns it from getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PattrContainsBase> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PattrContainsBase> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PattrContainsBase(c[0], c[1], c[2], c[3], c[4], c[5], a[0]);
    }
    /**
     * Curried type: a function of six positional children plus the location annotation, applied to
     * each argument type in order and finally to the result type, eight applications in all.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:modification:collection:attrContainsBase";
    }
  }
}

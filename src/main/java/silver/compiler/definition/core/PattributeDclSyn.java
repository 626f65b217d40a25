/*
 * Builds and evaluates the tree node for a synthesized attribute declaration. It has seven
 * children and a location annotation. Children are stored unevaluated and forced on first demand.
 * Decoration finds this production's attribute equations in shared static tables, indexed by child
 * and by attribute index. initProductionAttributeDefinitions fills those tables, so it must run
 * before any node is decorated. The equations link the children this way: the type-parameter list
 * tl takes the declaration's environment and yields a binding environment, and the type te is read
 * in that environment. From these the node builds the declaration's defs, errors and unparse text.
 * Prodleton rebuilds a node from a generic AST with shape checks, and Factory builds one straight
 * from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:attributeDclSyn, top::AGDcl ::= 'synthesized'
 * 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';': the declaration of a
 * synthesized attribute. It carries the location annotation. It never forwards.
 */
public final class PattributeDclSyn extends NAGDcl {
  /**
   * The i_ constants are child positions in right-hand-side order. They are the keys for
   * context.childDecorated and childInheritedAttributes, so they must stay in step with the
   * constructor's argument order and with the getChild and getChildLazy switches.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_a = 2;
  public static final int i_tl = 3;
  public static final int i__G_2 = 4;
  public static final int i_te = 5;
  public static final int i__G_3 = 6;
  /**
   * Holds the nonterminal type name of each child by position. A null entry marks a terminal child
   * (positions 0, 1, 4 and 6), and those take no inherited attributes. Its length of seven matches
   * getNumberOfChildren.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr",null};
  
  /**
   * Every local-attribute table below is sized by this count, so any key passed to getLocal,
   * getLocalDecSite, getLocalIsForward or getNameOfLocalAttr must be below it, or the array access
   * throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDclSyn;
  /**
   * Holds local attribute names by local index for getNameOfLocalAttr. Entries are null until
   * assigned.
   */
  public static final String[] occurs_local = new String[PattributeDclSyn.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one row per child, seven in all. Rows for the three nonterminal children are
   * allocated in the static block below. Each row is indexed by that child's own nonterminal
   * inherited-attribute indices, not by AGDcl's.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[PattributeDclSyn.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PattributeDclSyn.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PattributeDclSyn.num_local_attrs][];
  /**
   * Sized by AGDcl's inherited-attribute count and returned as is by
   * getForwardInheritedAttributes. Nothing here writes to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * Every entry starts false from array creation, and nothing here sets one.
   */
  public static final boolean[] localIsForward = new boolean [PattributeDclSyn.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PattributeDclSyn.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }
  
  /**
   * The child fields are not final because each getter overwrites its field with the forced value
   * the first time it is demanded.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_a;
  private Object child_tl;
  private Object child__G_2;
  private Object child_te;
  private Object child__G_3;
  
  /**
   * The origin argument is accepted but not stored by this constructor. The uniqueness flag and
   * the location annotation go to NAGDcl, and the children are kept exactly as passed, thunks
   * included.
   */
  public PattributeDclSyn(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child__G_1 = c__G_1;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child__G_2 = c__G_2;
    this.child_te = c_te;
    this.child__G_3 = c__G_3;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PattributeDclSyn(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_a, c_tl, c__G_2, c_te, c__G_3, a_silver_core_location);
  }
  /**
   * Supplies a null origin and keeps the caller's uniqueness flag.
   */
  public PattributeDclSyn(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_a, c_tl, c__G_2, c_te, c__G_3, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PattributeDclSyn(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    // The cast picks the overload that takes an origin and no flag, and that overload then
    // supplies false.
    this((NOriginInfo)null, c__G_0, c__G_1, c_a, c_tl, c__G_2, c_te, c__G_3, a_silver_core_location);
  }
  public final TSynthesized_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TSynthesized_kwd result = (TSynthesized_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_1() {
    final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  /**
   * If the forced value is of another class, the cast throws ClassCastException. The assignment
   * then never runs, so the field keeps its earlier content.
   */
  public final NName getChild_a() {
    final NName result = (NName) common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }
  public final TSemi_t getChild__G_3() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  /**
   * Forces the child at the given position and caches it. An index outside 0 to 6 yields null
   * rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild__G_1();
    case 2: return getChild_a();
    case 3: return getChild_tl();
    case 4: return getChild__G_2();
    case 5: return getChild_te();
    case 6: return getChild__G_3();
    default: return null;
    }
  }
  /**
   * Never forces anything. This suits callers that must inspect a child without triggering its
   * evaluation.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child__G_1;
    case 2: return child_a;
    case 3: return child_tl;
    case 4: return child__G_2;
    case 5: return child_te;
    case 6: return child__G_3;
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
  /**
   * This count must agree with childTypes, the switch cases above and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * The index is an AGDcl synthesized-attribute index. A slot with no equation from this
   * production gives null, and an index at or beyond the table size throws.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * The key is a local index. A local with no inherited equations has a null row.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * The key is a child position. Terminal children 0, 1, 4 and 6 give null because their rows are
   * never allocated.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PattributeDclSyn(child__G_0, child__G_1, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), child__G_2, context.childUndecoratedLazy(5), child__G_3, anno_silver_core_location);
  }
  /**
   * Because the answer is false, every AGDcl attribute this node supplies must come from its own
   * tables.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:attributeDclSyn erroneously claimed to forward");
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
  /**
   * This name must stay identical to Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:definition:core:attributeDclSyn";
  }
  /**
   * Each child is forced through its getter to be checked, so calling getType evaluates every
   * pending child thunk and caches it.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'a\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'tl\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'te\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:definition:core:attributeDclSyn\'", e);
    }
    // The result is always AGDcl, since the production's type has no type variables.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Writes equations into the shared static tables once for all instances. Until this runs,
   * lookups through getSynthesized and getChildInheritedAttributes return null for these slots.
   * The collection attributes get their base through setBase on a holder that is reused if the
   * slot is already filled.
   */
  static void initProductionAttributeDefinitions() {
    // The declaration as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The pieces are concatenated with no separator between the name and the parameter list,
        // so any spacing there must come from tl's own unparse. For example, name foo, tl
        // unparsing as <a> and te as Integer give "synthesized attribute foo<a> :: Integer;".
        return new common.StringCatter(new common.StringCatter("synthesized attribute "), new common.StringCatter((common.StringCatter) context.childDecorated(PattributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter) context.childDecorated(PattributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter) context.childDecorated(PattributeDclSyn.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(";"))))));
      }
    };
    // The type variables are bound against the declaration's environment, and the list is then
    // checked in the environment that binds them, as an occurs declaration does.
    childInheritedAttributes[PattributeDclSyn.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // tl's env comes from tl's own envBindingTyVars, so envBindingTyVars must be computable
    // without tl's env, or demand-driven evaluation would cycle. That is why the outer environment
    // is handed in separately as initialEnv.
    childInheritedAttributes[PattributeDclSyn.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PattributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // The type variables are declared in the grammar, and read in the flow environment, of the
    // declaration.
    childInheritedAttributes[PattributeDclSyn.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PattributeDclSyn.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The type is read where the type variables are bound, in the grammar and flow environment of
    // the declaration.
    childInheritedAttributes[PattributeDclSyn.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // te reads the same envBindingTyVars value of tl that tl's own env uses, so type variables
        // named in the parameter list resolve inside the type.
        return context.childDecorated(PattributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    childInheritedAttributes[PattributeDclSyn.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PattributeDclSyn.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The synthesized attribute is declared under its full name, over the type variables of its parameters, at
    // its type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The holder is created only when the slot is empty, so the base set below attaches to one
      // shared collection object.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Yields a one-element list holding an attrDef that wraps a synDcl. The full name is
        // grammarName, then ":", then the name. For example, grammar g and name foo give "g:foo".
        // The free variables of tl, the typerep of te and the grammar name are passed as lazy
        // values, and the location comes from the location annotation of the term returned by
        // getTermThatWasDecorated for this context. None of these is computed until the env item
        // is examined.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PattrDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new silver.compiler.definition.env.PsynDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PattributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))); }}), context.childDecoratedSynthesizedLazy(PattributeDclSyn.i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(PattributeDclSyn.i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), common.ConsCell.nil);
      }
    });
    // Its type parameters must be distinct type variables, and its type must be well formed.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends two lists through the List semigroup instance, with tl's type-variable errors
        // first and te's errors after. Both are lazy, and if neither child reports anything the
        // result is empty.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattributeDclSyn.i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(PattributeDclSyn.i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
      }
    });
    // It declares no occurrences.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is the empty list, so this production contributes no occurrence definitions of
        // its own.
        return common.ConsCell.nil;
      }
    });
  }
  
  /**
   * Runtime handle for this production. reify checks the AST's shape before building anything: the
   * result type must unify with AGDcl, there must be exactly seven children, and the annotation
   * names must be exactly silver:core:location.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeDclSyn> {
    public PattributeDclSyn reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // For example, a resultType of AGDcl passes, while a resultType of another nonterminal
        // fails, and the message names both types.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDclSyn AST.");
      }
      // For example, six child ASTs give "expected 7 child(ren), but got 6."
      if(childASTs.length != 7)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDclSyn expected 7 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and the same names in the same order. An empty name
        // array fails, and the message reports it as "none".
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDclSyn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified left to right at their declared types. The first failure stops the
      // process and is wrapped with the child's name, the child count and the position, so later
      // children are never tried.
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_0", 7, 0, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_1", 7, 1, e);
      }
      Object c_a = null;
      try { 
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "a", 7, 2, e);
      }
      Object c_tl = null;
      try { 
        c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "tl", 7, 3, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_2", 7, 4, e);
      }
      Object c_te = null;
      try { 
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "te", 7, 5, e);
      }
      Object c__G_3 = null;
      try { 
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_3", 7, 6, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 pairs with the one name the check above requires. Its presence in annotationASTs
        // rests on the two arrays having equal length.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "silver:core:location", e);
      }
      // This constructor supplies a null origin and a false uniqueness flag.
      return new PattributeDclSyn(c__G_0, c__G_1, c_a, c_tl, c__G_2, c_te, c__G_3, a_silver_core_location);
    }
    /**
     * Performs no type or count checks. children must hold at least seven entries in production
     * order and annotations at least one, or the array access throws.
     */
    public PattributeDclSyn constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c_a = children[counter]; counter++;
      final Object c_tl = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c_te = children[counter]; counter++;
      final Object c__G_3 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PattributeDclSyn(c__G_0, c__G_1, c_a, c_tl, c__G_2, c_te, c__G_3, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:attributeDclSyn";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
    }
    public int getChildCount() {
      return 7;
    }
    /**
     * Must match the single annotation name that reify accepts.
     */
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared instance serves every node through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PattributeDclSyn> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PattributeDclSyn> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PattributeDclSyn(c[0], c[1], c[2], c[3], c[4], c[5], c[6], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Starts from a function type of seven positional parameters plus the named location
      // parameter. It applies the seven child types in argument order, then Location, then the
      // result AGDcl. This nesting order must match the argument order used by invoke and by the
      // constructor.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:attributeDclSyn";
    }
  }
}

/*
 * Builds one 'CopperMDA' declaration as a tree node with nine children, held lazily and forced on
 * first access by the typed getters; only testname, orig and m are nonterminals, the rest are
 * tokens. initProductionAttributeDefinitions fills the static equation tables that all instances
 * share. It passes grammar name, config and environment down to the three nonterminal children,
 * gives defs and occursDefs an empty base, takes errors from the lookup of orig, and builds
 * mdaSpecs from the local spec. Prodleton and Factory build nodes from ASTs or from positional
 * arrays, and both must keep the constructor's child order.
 */
package silver.compiler.modification.copper_mda;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:copper_mda:copperMdaDcl, top::AGDcl ::= 'CopperMDA'
 * testname::Name 'LParen_t' orig::QName 'RParen_t' 'LCurly_t' m::NameList 'RCurly_t' 'Semi_t': a
 * modular determinism analysis of the grammars in m against the host parser orig. It carries the
 * location annotation. It never forwards.
 */
public final class PcopperMdaDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Indices follow the order of symbols in the production, so each constant picks the matching
   * slot in childTypes, childInheritedAttributes, getChild and childASTs. The _G_ children are the
   * tokens, numbered down from the first to the last.
   */
  public static final int i__G_5 = 0;
  public static final int i_testname = 1;
  public static final int i__G_4 = 2;
  public static final int i_orig = 3;
  public static final int i__G_3 = 4;
  public static final int i__G_2 = 5;
  public static final int i_m = 6;
  public static final int i__G_1 = 7;
  public static final int i__G_0 = 8;
  /**
   * A null entry marks a terminal child; only indices 1, 3 and 6 name a nonterminal type.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:QName",null,null,"silver:compiler:definition:core:NameList",null,null};
  
  /**
   * Init gives the local count, and that count sizes every local table below; the local spec
   * defined in initProductionAttributeDefinitions takes one of these slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_copperMdaDcl;
  public static final String[] occurs_local = new String[PcopperMdaDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
  /**
   * One row per child, indexed by the i_ constants; each row that exists is sized by its own
   * child's inherited-attribute count, not by AGDcl's.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[PcopperMdaDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PcopperMdaDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcopperMdaDcl.num_local_attrs][];
  /**
   * Sized for AGDcl's inherited attributes; since the production never forwards, nothing here sets
   * an entry, so every slot stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  /**
   * Java fills this with false, and nothing here sets an entry to true.
   */
  public static final boolean[] localIsForward = new boolean [PcopperMdaDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PcopperMdaDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
  }
  
  /**
   * Each child slot holds either a pending thunk or the forced value; the typed getters replace
   * the first with the second.
   */
  private Object child__G_5;
  private Object child_testname;
  private Object child__G_4;
  private Object child_orig;
  private Object child__G_3;
  private Object child__G_2;
  private Object child_m;
  private Object child__G_1;
  private Object child__G_0;
  
  /**
   * Main constructor: it hands the uniqueness flag and the location annotation to NAGDcl and
   * stores the children unforced, in production order.
   */
  public PcopperMdaDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_5, final Object c_testname, final Object c__G_4, final Object c_orig, final Object c__G_3, final Object c__G_2, final Object c_m, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_5 = c__G_5;
    this.child_testname = c_testname;
    this.child__G_4 = c__G_4;
    this.child_orig = c_orig;
    this.child__G_3 = c__G_3;
    this.child__G_2 = c__G_2;
    this.child_m = c_m;
    this.child__G_1 = c__G_1;
    this.child__G_0 = c__G_0;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PcopperMdaDcl(final NOriginInfo origin, final Object c__G_5, final Object c_testname, final Object c__G_4, final Object c_orig, final Object c__G_3, final Object c__G_2, final Object c_m, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_5, c_testname, c__G_4, c_orig, c__G_3, c__G_2, c_m, c__G_1, c__G_0, a_silver_core_location);
  }
  /**
   * Chains to the main constructor with a null origin.
   */
  public PcopperMdaDcl(final boolean isUniqueInvocation, final Object c__G_5, final Object c_testname, final Object c__G_4, final Object c_orig, final Object c__G_3, final Object c__G_2, final Object c_m, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_5, c_testname, c__G_4, c_orig, c__G_3, c__G_2, c_m, c__G_1, c__G_0, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PcopperMdaDcl(final Object c__G_5, final Object c_testname, final Object c__G_4, final Object c_orig, final Object c__G_3, final Object c__G_2, final Object c_m, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_5, c_testname, c__G_4, c_orig, c__G_3, c__G_2, c_m, c__G_1, c__G_0, a_silver_core_location);
  }
  /**
   * Every typed getter below works the same way. The cast throws ClassCastException if the
   * demanded value is not the class the child is declared as.
   */
  public final TCopperMDA getChild__G_5() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final TCopperMDA result = (TCopperMDA) common.Util.demand(child__G_5);
    child__G_5 = result;
    return result;
  }
  public final silver.compiler.definition.core.NName getChild_testname() {
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_testname);
    child_testname = result;
    return result;
  }
  public final silver.compiler.definition.core.TLParen_t getChild__G_4() {
    final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }
  public final silver.compiler.definition.core.NQName getChild_orig() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_orig);
    child_orig = result;
    return result;
  }
  public final silver.compiler.definition.core.TRParen_t getChild__G_3() {
    final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
    final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final silver.compiler.definition.core.NNameList getChild_m() {
    final silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList) common.Util.demand(child_m);
    child_m = result;
    return result;
  }
  public final silver.compiler.definition.core.TRCurly_t getChild__G_1() {
    final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Sends each position to its typed getter, so reading through this forces and caches the child;
   * an index outside 0 to 8 gives null, not an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_5();
    case 1: return getChild_testname();
    case 2: return getChild__G_4();
    case 3: return getChild_orig();
    case 4: return getChild__G_3();
    case 5: return getChild__G_2();
    case 6: return getChild_m();
    case 7: return getChild__G_1();
    case 8: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this never forces a child: it can hand back a thunk, so a caller can pass a
   * child on without evaluating it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_5;
    case 1: return child_testname;
    case 2: return child__G_4;
    case 3: return child_orig;
    case 4: return child__G_3;
    case 5: return child__G_2;
    case 6: return child_m;
    case 7: return child__G_1;
    case 8: return child__G_0;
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
   * Must agree with childTypes, the nine rows of childInheritedAttributes and the switch cases
   * above.
   */
  @Override
  public final int getNumberOfChildren() {
    return 9;
  }
  /**
   * Reads the shared table, so it returns null for any synthesized attribute this production gives
   * no equation.
   */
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
    return childInheritedAttributes[key];
  }
  /**
   * The rebuilt node goes through the constructor without an origin, so its uniqueness flag is
   * false; only indices 1, 3 and 6 are rebuilt.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and
    // annotations are reused as they are.
    return new PcopperMdaDcl(child__G_5, context.childUndecoratedLazy(1), child__G_4, context.childUndecoratedLazy(3), child__G_3, child__G_2, context.childUndecoratedLazy(6), child__G_1, child__G_0, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper_mda:copperMdaDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Indexed by local keys from Init; initProductionAttributeDefinitions fills spec's slot, and
   * nothing here sets localDecSites, so getLocalDecSite returns null.
   */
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
   * The same name is used by Prodleton.getName, Factory.toString and the getType messages, so a
   * rename must change all of them.
   */
  public String getName() {
    return "silver:compiler:modification:copper_mda:copperMdaDcl";
  }
  /**
   * Calling this forces all nine children in order from 0 to 8. Even if a child's thunk fails,
   * every child before it has already been cached.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper_mda:CopperMDA"), common.Reflection.getType(getChild__G_5())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_5\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_testname())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'testname\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_4())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_orig())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'orig\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(getChild_m())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'m\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:copper_mda:copperMdaDcl\'", e);
    }
    // Reached only when all nine checks pass. The result is always the fixed AGDcl type, because
    // every child type is a fixed base type.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the shared static tables that every instance reads through getSynthesized, getLocal and
   * getChildInheritedAttributes; until it has run those return null. Each Lazy is evaluated
   * against the decorated node passed in as context.
   */
  static void initProductionAttributeDefinitions() {
    // testname is a name of this grammar; orig is looked up in this declaration's environment.
    childInheritedAttributes[i_testname][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Hands the AGDcl's own grammarName straight down, so testname and the declaration agree
        // on it.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // testname gets config but no env: its only use below is as a name, never as a look-up.
    childInheritedAttributes[i_testname][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // orig gets both grammarName and env; its lookupValue is then read by the errors equation and
    // by spec.
    childInheritedAttributes[i_orig][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_orig][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // m gets env only. mdaSpecs reads m's unparse text, not resolved names, so m's own look-ups do
    // not change the extension list.
    childInheritedAttributes[i_m][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The declaration declares nothing and no occurrence.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The collection object is created only if the slot is still empty, so an object already
      // there is kept. setBase then gives this production's starting value, the empty list.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Same create-if-empty step as for defs; occursDefs also starts from the empty list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // The host parser must be declared: the errors are those of its look-up.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Same create-if-empty step, this time for the errors collection.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Forcing this decorates orig with the env passed down above. lookupValue is itself a
        // decorated node, so errors is read from it rather than from orig.
        return ((common.DecoratedNode) context.childDecorated(i_orig).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // spec is the compiled grammar that declares the host parser orig: the grammar its full name is
    // qualified by ("host:parse" gives "host"), looked up among the compiled grammars. It is empty
    // when that grammar is not part of the build.
    localAttributes[Init.silver_compiler_modification_copper_mda_Analysis_sv_24_2_spec__ON__silver_compiler_modification_copper_mda_copperMdaDcl] = new Lazy() {
      // None of the nested thunks runs until spec is first demanded, which happens through
      // localAsIsLazy in mdaSpecs; compiledGrammars is passed lazily as well.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Evaluated inside out: the lookup's fullName is split on ":", init drops the last piece,
        // and implode joins the rest with ":". For "a:b:p" that gives ["a","b","p"], then
        // ["a","b"], then "a:b", which searchEnvTree looks up in compiledGrammars.
        return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return silver.core.Pinit.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                // The same lookupValue node that the errors equation reads supplies fullName here,
                // so both depend on one look-up of orig.
                return ((common.DecoratedNode) context.childDecorated(i_orig).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
              } }));
            } }));
          } }));
        } }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // The one analysis this declaration asks for: named testname in this grammar, with the grammar
    // of spec as host and the grammars listed in m (written "a:b, c:d") as extensions.
    synthesizedAttributes[Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // mdaSpecs is a plain synthesized attribute, not a collection, so it is set directly with
        // no null check; cons onto nil gives a list of length one.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // PmdaSpec is built with the uniqueness flag false, and its three arguments are thunks
          // in this order: qualified test name, host grammar names, extension names.
          return new PmdaSpec(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Appends grammarName, ":" and testname's name: in grammar "g:h" with testname "t" the
            // result is "g:h:t".
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(i_testname, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
            } })}, null);
          } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // map applies the lambda to each element of spec, so spec must be a list of decorated
            // RootSpec nodes; each element gives its declaredName, and an empty spec gives an
            // empty host list.
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.StringCatter>() {
              public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambda_args, final Object[] namedArgs) {
                return (common.StringCatter) ((common.DecoratedNode) common.Util.demandIndex(lambda_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
              }
              // States the lambda's type for runtime checks: a one-argument function from a
              // decorated RootSpec to String.
              public final common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("String"));
              }
              public final String toString() {
                return "lambda at silver:compiler:modification:copper_mda:Analysis.sv:27:24";
              }
            }, context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_Analysis_sv_24_2_spec__ON__silver_compiler_modification_copper_mda_copperMdaDcl)}, null);
          } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Only the exact two-character separator splits: "x, y:z" gives ["x", "y:z"], while
            // "x,y" stays one element, "x,y".
            return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), context.childDecoratedSynthesizedLazy(i_m, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList));
          } }));
        } }), common.ConsCell.nil);
      }
    };
  }
  
  /**
   * Rebuilds a node from a generic AST for runtime reflection. It checks the result type, the
   * child count and the annotation names before reifying anything, and then reifies each child in
   * order.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PcopperMdaDcl> {
    public PcopperMdaDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // Unification fails when the caller asked for a nonterminal other than AGDcl, and the
        // error names both types.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper_mda:copperMdaDcl AST.");
      }
      // Checked before any child is read, so the childASTs[0] to childASTs[8] accesses below stay
      // in bounds.
      if(childASTs.length != 9)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:copperMdaDcl expected 9 child(ren), but got " + childASTs.length + ".");
      {
        // Arrays.equals compares length and order as well, so the names must be exactly the single
        // location entry.
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:copperMdaDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown with the
      // production, the child's name, the count 9 and its index, so nested errors show the path.
      Object c__G_5 = null;
      try { 
        c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper_mda:CopperMDA"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_5", 9, 0, e);
      }
      Object c_testname = null;
      try { 
        c_testname = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "testname", 9, 1, e);
      }
      Object c__G_4 = null;
      try { 
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_4", 9, 2, e);
      }
      Object c_orig = null;
      try { 
        c_orig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "orig", 9, 3, e);
      }
      Object c__G_3 = null;
      try { 
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_3", 9, 4, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_2", 9, 5, e);
      }
      Object c_m = null;
      try { 
        c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[6]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "m", 9, 6, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_1", 9, 7, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "_G_0", 9, 8, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Only annotation index 0 is read; by this point the name check has already required
        // exactly one name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper_mda:copperMdaDcl", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so the node's uniqueness flag is false.
      return new PcopperMdaDcl(c__G_5, c_testname, c__G_4, c_orig, c__G_3, c__G_2, c_m, c__G_1, c__G_0, a_silver_core_location);
    }
    /**
     * Reads children in the constructor's order without checking lengths or types: a short array
     * throws ArrayIndexOutOfBoundsException, and a wrong type fails later in a typed getter.
     */
    public PcopperMdaDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_5 = children[counter]; counter++;
      final Object c_testname = children[counter]; counter++;
      final Object c__G_4 = children[counter]; counter++;
      final Object c_orig = children[counter]; counter++;
      final Object c__G_3 = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c_m = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PcopperMdaDcl(c__G_5, c_testname, c__G_4, c_orig, c__G_3, c__G_2, c_m, c__G_1, c__G_0, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:modification:copper_mda:copperMdaDcl";
    }
    /**
     * Links the production to AGDcl, the nonterminal it builds, for runtime type lookup.
     */
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'CopperMDA' testname::Name 'LParen_t' orig::QName 'RParen_t' 'LCurly_t' m::NameList 'RCurly_t' 'Semi_t' ";
    }
    public int getChildCount() {
      return 9;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton serves every instance, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PcopperMdaDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PcopperMdaDcl> getProdleton() { return prodleton; }
  /**
   * Shared factory that builds this production as an AGDcl from positional children and
   * annotations.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PcopperMdaDcl(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A curried type: the innermost application applies the nine-child function type, which also
      // names the location annotation, to the first child's type. Each outer layer adds the next
      // child, then Location, and the outermost gives the AGDcl result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:copper_mda:CopperMDA")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper_mda:copperMdaDcl";
    }
  }
}

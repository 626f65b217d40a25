/*
 * Represents one strategy attribute declaration in an attribute grammar tree, built from a
 * totality flag, the attribute's name, two lists of recursion-variable bindings and a strategy
 * expression body. The five children are stored unevaluated and forced by the typed getters, while
 * every attribute equation sits in static tables that initProductionAttributeDefinitions fills and
 * that the overridden accessors read by index. The node forwards: its forward folds appendAGDcl
 * over one new declaration per lifted sub-strategy of the body, ending in a defsAGDcl that
 * registers this attribute under its full name. The node itself adds an unparse string, two
 * error-collection pieces (duplicate binding, and a warning for a total declaration with a
 * non-total body) and passes grammar name, config, environments and recursion environments down to
 * the body. The nested Prodleton rebuilds nodes from ASTs with type, arity and annotation checks,
 * and the Factory builds them from plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.NodeFactory;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node type for the production; it extends NAGDcl so an instance can stand wherever the AGDcl
 * nonterminal is expected, and all per-production tables below are static, so every instance
 * shares them.
 */
public final class PstrategyAttributeDcl extends NAGDcl {
  /**
   * Child indices; they must agree with the constructor argument order, the getChild and
   * getChildLazy switches, childTypes, and the numeric childAsIs and childDecorated calls in the
   * equations.
   */
  public static final int i_isTotal = 0;
  public static final int i_a = 1;
  public static final int i_recVarNameEnv = 2;
  public static final int i_recVarTotalEnv = 3;
  public static final int i_e = 4;
  /**
   * Entries are null for the Boolean and the two list children, which are not nonterminals; only
   * indices 1 and 4 name nonterminal types, matching the two rows allocated in the static block.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", null, null, "silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Count of local attributes for this production, taken from Init; it sizes every per-local array
   * declared below, so a local key must lie in the range from zero up to this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl;
  /**
   * Names of local attributes, indexed by the same keys as localAttributes; getNameOfLocalAttr
   * reads it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the AGDcl synthesized-attribute count so any AGDcl synthesized index is a valid slot;
   * a slot stays null until initProductionAttributeDefinitions installs an equation or collection
   * attribute there.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child, indexed by child position; a row holds the equations that give inherited
   * attributes to that child, and rows are allocated only for children that get decorated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  /**
   * Equations for this production's local attributes, keyed by local index; the forward itself is
   * stored here as a local.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes= new common.Lazy[num_local_attrs][];
  /**
   * Equations for inherited attributes given to the forward tree, indexed by AGDcl
   * inherited-attribute index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Per local, whether that local is the forward; getLocalIsForward reads it by key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal; these rows
    // must exist before initProductionAttributeDefinitions writes into them, otherwise those
    // assignments would fail with a NullPointerException, and class initialisation runs this block
    // before the static method can execute.
    childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  /**
   * Each child field holds either a thunk or an already forced value; the typed getters overwrite
   * it with the forced result so later reads skip re-evaluation.
   */
  private Object child_isTotal;
  private Object child_a;
  private Object child_recVarNameEnv;
  private Object child_recVarTotalEnv;
  private Object child_e;
  /**
   * Primary constructor: hands the uniqueness flag and location to NAGDcl and stores the five
   * children as given, without forcing them.
   */
  public PstrategyAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_isTotal = c_isTotal;
    child_a = c_a;
    child_recVarNameEnv = c_recVarNameEnv;
    child_recVarTotalEnv = c_recVarTotalEnv;
    child_e = c_e;
  }
  /**
   * Overload that fixes isUniqueInvocation to false and otherwise delegates unchanged.
   */
  public PstrategyAttributeDcl(final NOriginInfo origin, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
  }
  /**
   * Overload that passes a null origin and delegates to the primary constructor.
   */
  public PstrategyAttributeDcl(final boolean isUniqueInvocation, final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
  }
  /**
   * Shortest overload, used by evalUndecorate, constructDirect, reify and the Factory; it ends up
   * with a null origin and a false uniqueness flag.
   */
  public PstrategyAttributeDcl(final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e, final Object a_silver_core_location) {
    this(null, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
  }
  /**
   * Forces the stored value through common.Util.demand and caches it; the cast throws
   * ClassCastException if the child did not evaluate to a Boolean.
   */
  public final Boolean getChild_isTotal() {
    final Boolean result = (Boolean)common.Util.demand(child_isTotal);
    child_isTotal = result;
    return result;
  }
  /**
   * Forces and caches the name child; later calls return the cached NName.
   */
  public final NName getChild_a() {
    final NName result = (NName)common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * Forces and caches the list of String pairs used as the recursion-variable name environment.
   */
  public final common.ConsCell getChild_recVarNameEnv() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_recVarNameEnv);
    child_recVarNameEnv = result;
    return result;
  }
  /**
   * Forces and caches the list of String and Boolean pairs used as the recursion-variable totality
   * environment.
   */
  public final common.ConsCell getChild_recVarTotalEnv() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_recVarTotalEnv);
    child_recVarTotalEnv = result;
    return result;
  }
  /**
   * Forces and caches the strategy expression body.
   */
  public final NStrategyExpr getChild_e() {
    final NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Returns the forced child at the index, forcing it as a side effect; an index outside zero to
   * four yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_isTotal();
      case 1: return getChild_a();
      case 2: return getChild_recVarNameEnv();
      case 3: return getChild_recVarTotalEnv();
      case 4: return getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result is a thunk or a value depending on
   * whether a typed getter ran before; an unknown index yields null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_isTotal;
      case 1: return child_a;
      case 2: return child_recVarNameEnv;
      case 3: return child_recVarTotalEnv;
      case 4: return child_e;
      default: return null;
    }
  }
  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * Five, matching the index constants and the childTypes length.
   */
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Reads the shared static table; the result is null if no equation was installed for that index.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Looks up the inherited-attribute row for a local by its key.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Looks up the row for a child; rows 0, 2 and 3 are null because those children are not
   * decorated.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Builds an undecorated copy: the Boolean and list children are copied as stored, while the name
   * and body are taken back from the decorated context through childUndecoratedLazy, so any
   * decoration state they picked up is dropped.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PstrategyAttributeDcl(child_isTotal, context.childUndecoratedLazy(1), child_recVarNameEnv, child_recVarTotalEnv, context.childUndecoratedLazy(4), anno_silver_core_location);
  }
  /**
   * Reports a forward, so attributes this production does not define are answered by the forward
   * tree.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Demands the forward local through the decorated context, then undecorates it so the caller
   * receives a plain AGDcl node it can decorate afresh.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return (NAGDcl)context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl).undecorate();
  }
  /**
   * Shared table of forward inherited equations, returned as the whole array rather than by index.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  /**
   * Reads the flag for the given local key; a key out of range throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  /**
   * Returns the equation for the local key, such as the fName string or the forward tree.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  /**
   * Returns the decoration site for a local, or null if none was set.
   */
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  /**
   * Same count that sized the local arrays.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Maps a local index to its name through occurs_local.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Full production name; the same string is returned by Prodleton.getName and Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
  }
  /**
   * Checks each child in order from isTotal to e by unifying its runtime type with the declared
   * type, forcing each child on the way; a SilverException raised while forcing or unifying is
   * rewrapped as a TraceException naming the child, and if all five pass the node's type is AGDcl.
   */
  @Override
  public final common.TypeRep getType() {
    try {
    // A false unification result is turned into an internal error so it is reported with the same
    // child-naming trace as other failures.
    if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_isTotal()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException f) {
      throw new common.exceptions.TraceException("While constructing type of child \'isTotal\' of production \'silver:compiler:extension:strategyattr:strategyAttributeDcl\'", f);
    }
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException f) {
      throw new common.exceptions.TraceException("While constructing type of child \'a\' of production \'silver:compiler:extension:strategyattr:strategyAttributeDcl\'", f);
    }
    try {
    // Declared type of recVarNameEnv: a list of Pair of String and String.
    if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_recVarNameEnv()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException f) {
      throw new common.exceptions.TraceException("While constructing type of child \'recVarNameEnv\' of production \'silver:compiler:extension:strategyattr:strategyAttributeDcl\'", f);
    }
    try {
    // Declared type of recVarTotalEnv: a list of Pair of String and Boolean.
    if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("Boolean"))), common.Reflection.getType(getChild_recVarTotalEnv()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException f) {
      throw new common.exceptions.TraceException("While constructing type of child \'recVarTotalEnv\' of production \'silver:compiler:extension:strategyattr:strategyAttributeDcl\'", f);
    }
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_e()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException f) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:strategyattr:strategyAttributeDcl\'", f);
    }
    // The production always yields the base type AGDcl; no type variables are involved.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Installs every equation of this production into the static tables; it must run before any node
   * of this class is decorated, and it relies on the child rows allocated in the static block.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is built as a right-nested chain of string appends, each tail wrapped in a thunk so
    // it is evaluated only when demanded; for a total declaration named foo whose body unparses to
    // id the result is strategy attribute foo=id; and for a partial one it gains the prefix
    // partial followed by a space.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
              public final common.StringCatter eval() {
                // The Boolean child decides the prefix: true gives the empty string, false gives
                // the partial keyword.
                return ((Boolean)context.childAsIs(0)).booleanValue() ? new common.StringCatter("") : new common.StringCatter("partial ");
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("strategy attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Uses the name child's unparse rather than its name, so the text follows
                      // however the Name node prints itself.
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("="), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new common.StringCatter(";")}, null);
                                }
                              })}, null);
                          }
                        })}, null);
                    }
                  })}, null);
              }
            })}, null);
        }
      };
    // The name child receives this declaration's own grammarName unchanged.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // The body receives the same grammarName as the declaration.
    childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // Config is passed through to the name child unchanged.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // Config is passed through to the body unchanged.
    childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // The environment goes only to the body; the name child is given no env equation in this
    // method.
    childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // The flow environment is passed to the body from the AGDcl flowEnv attribute.
    childInheritedAttributes[4][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // Collection attributes are created only if the slot is empty, so a slot already holding one
    // keeps its pieces; here the base is the empty list and this method adds no pieces to
    // occursDefs.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      });
    // specDefs gets an empty-list base and no pieces in this method.
    if(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      });
    // refDefs gets an empty-list base and no pieces in this method.
    if(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CArefDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      });
    // Full attribute name, the grammar name, a colon and the short name; for grammar a:b and name
    // s this yields a:b:s, which the duplicate check and the strategy declaration both use.
    localAttributes[Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
              }
            })}, null);
        }
      };
    // The compiled grammars list is passed straight through to the body.
    childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // The errors collection starts from the body's own errors; the two pieces added below
    // contribute further entries.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        }
      });
    // moduleNames starts from mempty of the list monoid, the empty list, and this method adds no
    // pieces.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
        }
      });
    // The errors slot was already created above, so this check only ensures the collection exists
    // before a piece is added.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    // More than one declaration under the full name means the attribute is bound twice.
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Counts every attribute declaration found in the inherited env under fName and compares
          // the count with one; a count of zero or one adds nothing.
          return ((Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The lookup key is the local fName, so two declarations with the same
                        // short name in different grammars do not collide.
                        return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                      }
                    })}, null);
                }
              }), Integer.valueOf(1)}, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The error is placed at the location of the name child, not of the whole
                  // declaration.
                  return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Message text is Attribute, the quoted full name, then is already bound,
                        // joined by nested appends.
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Attribute \'"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), new common.StringCatter("\' is already bound.")}, null);
                              }
                            })}, null);
                      }
                    }));
                }
              }), common.ConsCell.nil) : common.ConsCell.nil;
        }
      });
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    // A strategy declared total whose implementation is not total only gets a warning.
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The && short-circuits, so for a partial declaration the body's isTotal attribute is
          // never demanded and no warning is produced; only a true flag combined with a false body
          // result yields the warning.
          return ((Boolean)context.childAsIs(0)).booleanValue() && !((Boolean)context.childDecorated(4).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Pwrn makes this a warning entry in the errors collection, located at the body
                  // rather than the name.
                  return new silver.langutil.Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Uses the short name of the attribute, so for name s the text reads
                        // Implementation of total strategy s is not total.
                        return new common.StringCatter(new common.StringCatter("Implementation of total strategy "), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(" is not total")));
                      }
                    }));
                }
              }), common.ConsCell.nil) : common.ConsCell.nil;
        }
      });
    // The body's recVarNameEnv is child 2 exactly as given to the declaration.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childAsIs(2);
        }
      };
    // The body's recVarTotalEnv is child 3 as given.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childAsIs(3);
        }
      };
    // recVarTotalNoEnvEnv is also fed from child 3, so at the top of the body both totality
    // environments start out equal.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childAsIs(3);
        }
      };
    // outerAttr is the short name of the attribute, not the full fName.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        }
      };
    // Marks the body as the outermost strategy expression of this declaration.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return Boolean.valueOf(true);
        }
      };
    // The forward declares the strategy attribute itself, appended with one strategy attribute per lifted strategy.
    localAttributes[Init.silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // foldr with a partially applied appendAGDcl over the lifted declarations and defsAGDcl
          // as the base; for lifted strategies l1 and l2 the forward is appendAGDcl(decl l1,
          // appendAGDcl(decl l2, defs)), and with no lifted strategies it is just the defsAGDcl.
          return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Only named argument 0, the location of this declaration, is supplied, leaving
                  // the two AGDcl operands for foldr to fill.
                  return silver.compiler.definition.core.PappendAGDcl.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                      }
                    })});
                }
              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The defsAGDcl carries a one-element list: an attrDef wrapping a default env
                  // item whose key and ordering come from AttributeDclInfo fullName, compareTo and
                  // isEqual.
                  return new silver.compiler.definition.core.PdefsAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.compiler.definition.env.PattrDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The strategy declaration is built from fName, the
                                          // totality child, the error flag, the lifted names, the
                                          // two recursion environments, the body's partialRefs,
                                          // totalRefs and containsTraversal, the undecorated body,
                                          // the grammar name and the name's location.
                                          return new PstrategyDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.childAsIsLazy(0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // True exactly when this declaration's own errors
                                                  // list is non-empty, which includes the body's
                                                  // errors and both added pieces.
                                                  return !silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl));
                                                }
                                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // Keeps only the first component of each lifted
                                                  // pair, the name of each lifted strategy.
                                                  return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {silver.core.Pfst.factory, context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
                                                }
                                              }), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                                                }
                                              }));
                                        }
                                      }));
                                  }
                                }));
                            }
                          }), common.ConsCell.nil);
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                }
              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Each lifted pair of a name and a decorated expression becomes a new
                  // declaration of this same production, which forwards in turn and so lifts its
                  // own sub-strategies; the new node uses the location of the enclosing
                  // declaration.
                  return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NAGDcl>() {
                        public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                          return new PstrategyAttributeDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Totality of the lifted declaration comes from isTotalNoEnv of
                                  // the lifted expression rather than its isTotal.
                                  return ((common.DecoratedNode)(((silver.core.NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The lifted attribute's Name is built from the pair's first
                                  // component with the enclosing declaration's location.
                                  return silver.compiler.definition.core.Pname.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((silver.core.NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                        }
                                      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                        }
                                      }));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The lifted declaration inherits the recursion-variable name
                                  // environment that the lifted expression itself was decorated
                                  // with.
                                  return ((common.DecoratedNode)(((silver.core.NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).inherited(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Its recVarTotalEnv child is fed from the recVarTotalNoEnvEnv
                                  // the lifted expression saw, not from its recVarTotalEnv.
                                  return ((common.DecoratedNode)(((silver.core.NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).inherited(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // new produces an undecorated copy of the decorated expression
                                  // so it can be decorated again as the body of the lifted
                                  // declaration.
                                  return common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((silver.core.NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                        }
                                      })));
                                }
                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                }
                              }));
                        }
                        // Type of the lambda: a one-argument function from Pair of String and
                        // decorated StrategyExpr to AGDcl.
                        public final common.TypeRep getType() {
                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")))), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
                        }
                        public final String toString() {
                          return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:48:8";
                        }
                      }, context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
                }
              })));
        }
      };
  }
  /**
   * Runtime type information for this production: rebuilds nodes from AST values, builds them from
   * arrays, and reports name, signature, child types and arity.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyAttributeDcl> {
    /**
     * Checks in order that the requested type unifies with AGDcl, that there are exactly five
     * children and that the annotations are exactly the location annotation, then reifies each
     * child against its declared type and the location last.
     */
    public PstrategyAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise a length mismatch surfaces later
      // as an array index failure.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // A caller asking for any type that does not unify with AGDcl gets an error naming both
      // types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributeDcl AST.");
      }
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals is order- and length-sensitive, so a missing location annotation or an extra
      // one both fail here with a message listing the expected and given names.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_isTotal;
      Object c_a = null;
      Object c_recVarNameEnv = null;
      Object c_recVarTotalEnv = null;
      Object c_e = null;
      Object a_silver_core_location = null;
      try {
        // Children are reified from index 0 to 4, so the first child that fails is the one
        // reported, wrapped with its name, the child count and its index.
        c_isTotal = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "isTotal", 5, 0, f);
      }
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "a", 5, 1, f);
      }
      try {
        c_recVarNameEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("String"))), childASTs[2]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarNameEnv", 5, 2, f);
      }
      try {
        c_recVarTotalEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("Boolean"))), childASTs[3]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarTotalEnv", 5, 3, f);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[4]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "e", 5, 4, f);
      }
      try {
        // The single annotation is reified as a Location; failure is wrapped with the annotation's
        // name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException f) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "silver:core:location", f);
      }
      // Passes the reified values as already evaluated children to the six-argument constructor.
      return new PstrategyAttributeDcl(c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
    }
    /**
     * Reads children by position without any type or length check; fewer than five children or an
     * empty annotation array throws ArrayIndexOutOfBoundsException.
     */
    public PstrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      final Object c_isTotal = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_recVarNameEnv = children[counter];
      counter++;
      final Object c_recVarTotalEnv = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      // The counter restarts at zero because annotations are indexed in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PstrategyAttributeDcl(c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text with the five child types and the AGDcl result, kept in the same order as
      // the constructor arguments.
      return "top::AGDcl ::= isTotal::Boolean a::Name recVarNameEnv::[Pair<String String>] recVarTotalEnv::[Pair<String Boolean>] e::StrategyExpr ";
    }
    public int getChildCount() {
      // Five children, the same count checked in reify.
      return 5;
    }
    public int getAnnoCount() {
      // One annotation, the location.
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    /**
     * Exposes the shared child equation table so runtime code can decorate reified children with
     * the same equations.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PstrategyAttributeDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared instance returned by getProdleton for every node of this class.
   */
  public static final common.RTTIManager.Prodleton<PstrategyAttributeDcl> prodleton = new Prodleton();
  /**
   * Shared factory used wherever the production is called as a function.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Takes children 0 to 4 in declaration order and the location from annotations[0]; the arrays
     * must hold at least five and one entries respectively.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type of five positional arguments plus the named location argument, from
      // Boolean, Name, both pair lists and StrategyExpr to AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * Prints as the full production name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
    }
  }
}

/*
 * Builds and evaluates the tree node for one typed let binding. It has five children: id, t and e
 * are nonterminals, while cc and eq are terminals. Children are stored as given, possibly
 * unevaluated, and are forced by their getters. The static tables, keyed by Init indices, hold the
 * equations that initProductionAttributeDefinitions installs and that decoration reads through
 * getSynthesized and getChildInheritedAttributes. Type checking threads a substitution: downSubst
 * goes into e, e's upSubst is extended by unifying the declared type with the inferred type, and
 * finalSubst comes back down to report a mismatch. Prodleton and Factory rebuild the node from an
 * AST or from argument arrays.
 */
package silver.compiler.modification.let_fix;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:let_fix:assignExpr
 * top::AssignExpr ::= id::Name cc::ColonColon_t t::TypeExpr eq::Equal_t e::Expr
 *
 * One binding: id '::' t '=' e.
 */
public final class PassignExpr extends NAssignExpr {
  /**
   * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows; they
   * follow the argument order of every constructor, constructDirect and the factory.
   */
  public static final int i_id = 0;
  public static final int i_cc = 1;
  public static final int i_t = 2;
  public static final int i_eq = 3;
  public static final int i_e = 4;
  /**
   * Declared type for each child position; the two null entries are the terminal children cc and
   * eq.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr"};
  /**
   * Locals are indexed by one key, from zero to num_local_attrs minus one, across localAttributes,
   * localDecSites, localInheritedAttributes and localIsForward.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per AssignExpr synthesized attribute, filled by initProductionAttributeDefinitions
   * and read through getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. Only the nonterminal children at indices 0, 2 and 4 get a row, so rows 1
   * and 3 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes; this production has no forward, since hasForward is
   * false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by that child's own inherited count, because the equations in it are
    // indexed by the child nonterminal's attribute indices, not by AssignExpr's.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field first holds the argument as passed, possibly a thunk; its getter replaces it with
   * the demanded value.
   */
  private Object child_id;
  private Object child_cc;
  private Object child_t;
  private Object child_eq;
  private Object child_e;

  /**
   * Every other constructor ends here; children and location are stored without forcing any of
   * them.
   */
  public PassignExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_cc, final Object c_t, final Object c_eq, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_id = c_id;
    this.child_cc = c_cc;
    this.child_t = c_t;
    this.child_eq = c_eq;
    this.child_e = c_e;
  }
  public PassignExpr(final NOriginInfo origin, final Object c_id, final Object c_cc, final Object c_t, final Object c_eq, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_id, c_cc, c_t, c_eq, c_e, a_silver_core_location);
  }
  public PassignExpr(final boolean isUniqueInvocation, final Object c_id, final Object c_cc, final Object c_t, final Object c_eq, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c_cc, c_t, c_eq, c_e, a_silver_core_location);
  }
  /**
   * The cast picks the origin-taking overload, which passes false for isUniqueInvocation before
   * reaching the main constructor.
   */
  public PassignExpr(final Object c_id, final Object c_cc, final Object c_t, final Object c_eq, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_id, c_cc, c_t, c_eq, c_e, a_silver_core_location);
  }

  /**
   * Demands the child, casts it to NName and caches it; the other child getters follow the same
   * pattern for their own types.
   */
  public final NName getChild_id() {
    final NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  public final TColonColon_t getChild_cc() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.child_cc);
    this.child_cc = result;
    return result;
  }

  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  public final TEqual_t getChild_eq() {
    final TEqual_t result = (TEqual_t) Util.demand(this.child_eq);
    this.child_eq = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Forces the requested child; any index outside 0 to 4 yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_id: return getChild_id();
      case i_cc: return getChild_cc();
      case i_t: return getChild_t();
      case i_eq: return getChild_eq();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the stored object without demanding it, so a child that has not been evaluated stays
   * that way.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_id: return child_id;
      case i_cc: return child_cc;
      case i_t: return child_t;
      case i_eq: return child_eq;
      case i_e: return child_e;
      default: return null;
    }
  }

  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PassignExpr(context.childUndecoratedLazy(0), child_cc, context.childUndecoratedLazy(2), child_eq, context.childUndecoratedLazy(4), anno_silver_core_location);
  }

  /**
   * Paired with evalForward, which only throws, since this production has nothing to forward to.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:let_fix:assignExpr erroneously claimed to forward");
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
  public Lazy getLocal(final int key) {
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:let_fix:assignExpr";
  }

  /**
   * Checks each child's runtime type against its declared type in child order. Demanding each
   * child forces it, and the first failure stops the rest, wrapped in a TraceException that names
   * the child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild_cc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'cc' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild_eq()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'eq' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:assignExpr'", e);
    }
    // AssignExpr takes no type arguments, so once all five children check out the result is always
    // this base type.
    return new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
  }

  /**
   * Installs this production's equations into the static tables; until it runs, those slots are
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // id "::" t " = " e, as written.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // For id x, type Integer and value 1, this yields x::Integer = 1, with spaces around the
        // equals sign but none around the double colon.
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), new common.StringCatter((common.StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" = "), (common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
      }
    };
    // The name bound, declared with its type where the binding is.
    synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Held in a final local so the nested thunks below can reach it after eval has returned.
        final OriginContext originCtx = context.originCtx;
        // The result is a one-element list. The value definition is built inside thunks, so the
        // name, type and grammar name are read only when the definition itself is demanded.
        return new ConsCell(new silver.compiler.definition.env.PvalueDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The type comes from t's typerep as written, not from e; the location is this
                // binding's own annotation.
                return new silver.compiler.definition.env.PglobalValueDcl(false, context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil, ConsCell.nil, context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr), ((NAssignExpr) context.getNode()).getAnno_silver_core_location());
              }
            }));
          }
        })), ConsCell.nil);
      }
    };
    // The substitution runs through the value, then unifies the value's type with the type
    // declared.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // e's outgoing substitution, computed from the downSubst this binding hands to e.
        final Object s = context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        // s is applied to both types before unifying, so any variable e already solved is seen.
        // For example, with t Integer and e typed by variable a that s leaves free, the unify step
        // binds a to Integer, and composeSubst joins that unifier with s.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), s), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s)));
      }
    };
    // e gets this binding's incoming substitution unchanged, so the chain runs from downSubst
    // through e to the upSubst above.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // The errors of the type and of the value, then a value whose type, under the final
    // substitution, is not the type declared.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr] == null) {
      // The collection is created only when missing, so one already installed for errors keeps its
      // existing pieces, and the base and piece below are added to it.
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The base appends t's errors before e's, through the List instance of Semigroup.
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This check uses the inherited final substitution, not this node's upSubst, so both types
        // are compared after every recorded solution is applied.
        final Object finalSubst = context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
        final Object declared = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), finalSubst);
        final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // failure is the Substitution's own flag; when unify succeeds, this piece adds nothing. If
        // the two types print as Integer and String for a binding x, the message reads: Value 'x'
        // is declared with type Integer but the expression assigned to it has type String.
        if (!((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), declared, actual).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          return ConsCell.nil;
        }
        // The name is read only on the mismatch path.
        final String name = context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
        return new ConsCell(new silver.langutil.Perr(false, ((NAssignExpr) context.getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + name + "' is declared with type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), declared) + " but the expression assigned to it has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), actual))), ConsCell.nil);
      }
    });
    // The value is not the root of an expression; the rest of its context, and its type's, is the
    // binding's.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // finalSubst passes down unchanged, so e's own checks use the same final substitution as this
    // binding's.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // t receives only env, grammarName, config and flowEnv; no substitution attribute is given to
    // it here.
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
  }

  /**
   * Runtime record used to rebuild this production from an AST or from argument arrays.
   */
  public static final RTTIManager.Prodleton<PassignExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PassignExpr> {
    @Override
    public PassignExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in this order: annotation arrays of equal length, result type, child count,
      // annotation names, then each child.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignExpr AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires exactly the one name silver:core:location in that position; a
      // missing or extra annotation is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      try {
        // Each child is reified against its declared type. A failure is wrapped with the child's
        // name, the total of 5 and its index, so the report points at that child.
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "id", 5, 0, e);
      }
      Object c_cc = null;
      try {
        c_cc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "cc", 5, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "t", 5, 2, e);
      }
      Object c_eq = null;
      try {
        c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "eq", 5, 3, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "e", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try {
        // The name check above leaves exactly one annotation name, so index 0 is the location,
        // reified as silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "silver:core:location", e);
      }
      // Built through the constructor without origin, so isUniqueInvocation is false.
      return new PassignExpr(c_id, c_cc, c_t, c_eq, c_e, a_silver_core_location);
    }

    @Override
    public PassignExpr constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are read by position in declaration order; counter restarts at 0
      // for the annotations.
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c_cc = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      final Object c_eq = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PassignExpr(c_id, c_cc, c_t, c_eq, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:let_fix:assignExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NAssignExpr> getNonterminalton() {
      return NAssignExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AssignExpr ::= id::Name '::' t::TypeExpr '=' e::Expr ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PassignExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Builds the node from positional arrays: children 0 to 4 in declaration order, and the location
   * as annotations[0].
   */
  public static final NodeFactory<NAssignExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NAssignExpr> {
    @Override
    public final NAssignExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The nested AppTypeRep applies the function type to each child type in order, then to
      // Location, then to the AssignExpr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:let_fix:assignExpr";
    }
  }
}

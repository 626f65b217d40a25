/*
 * Defines the let-expression node of the compiler's expression tree and the attribute equations
 * used when it is decorated. A node holds five children and a location annotation: two keyword
 * tokens, a bindings list, a body expression and a closing keyword. Children are stored
 * unevaluated and are forced on first access through the getters, which write the forced value
 * back into the field. All instances share static equation tables, which
 * initProductionAttributeDefinitions fills; until it runs, those slots hold null. The nested
 * Prodleton rebuilds instances from a reflected AST, and Factory builds them from plain argument
 * arrays.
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
import silver.compiler.definition.core.TEnd_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:let_fix:letp_c
 * top::Expr ::= l::Let_kwd la::LetAssigns i::In_kwd e::Expr end::End_kwd
 *
 * The let expression as written: 'let' bindings 'in' e 'end'.
 */
public final class Pletp_c extends NExpr {
  /**
   * Child positions in signature order. getChild, getChildLazy, the equation rows, reify and
   * constructDirect all rely on this numbering, so changing the child order means changing every
   * one of them together.
   */
  public static final int i_l = 0;
  public static final int i_la = 1;
  public static final int i_i = 2;
  public static final int i_e = 3;
  public static final int i_end = 4;
  /**
   * Nonterminal type name for each child index. The entries are null for the three keyword
   * terminals, so only indexes 1 and 3 name attribute-bearing children.
   */
  public static final String[] childTypes = {null, "silver:compiler:modification:let_fix:LetAssigns", null, "silver:compiler:definition:core:Expr", null};
  /**
   * Count of production-local attributes, taken from the grammar's Init. Every per-local array
   * below is sized by it, so any key passed to the local getters must be below this count or the
   * array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation tables indexed by attribute number and shared by every instance. A slot that
   * initProductionAttributeDefinitions never sets stays null, and getSynthesized returns that null
   * as is.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. Only rows 1 and 3 are allocated below, so getChildInheritedAttributes
   * returns null for the keyword children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by its child's own nonterminal, because the equations for la are stored
    // under LetAssigns attribute numbers and those for e under Expr attribute numbers.
    childInheritedAttributes[1] = new Lazy[NLetAssigns.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field first holds whatever the constructor received, possibly an unevaluated thunk. The
   * matching getter replaces it with the forced value.
   */
  private Object child_l;
  private Object child_la;
  private Object child_i;
  private Object child_e;
  private Object child_end;

  /**
   * Primary constructor. The location and isUniqueInvocation go to the superclass. The three
   * overloads below pass null for origin and false for isUniqueInvocation when they are not given.
   */
  public Pletp_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_end, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_l = c_l;
    this.child_la = c_la;
    this.child_i = c_i;
    this.child_e = c_e;
    this.child_end = c_end;
  }
  public Pletp_c(final NOriginInfo origin, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_end, final Object a_silver_core_location) {
    this(origin, false, c_l, c_la, c_i, c_e, c_end, a_silver_core_location);
  }
  public Pletp_c(final boolean isUniqueInvocation, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_end, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_l, c_la, c_i, c_e, c_end, a_silver_core_location);
  }
  public Pletp_c(final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_end, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_l, c_la, c_i, c_e, c_end, a_silver_core_location);
  }

  public final TLet_kwd getChild_l() {
    // Util.demand forces a thunk if needed. Storing the result back means later calls skip the
    // work, and getChildLazy then returns the forced value. A child of the wrong kind fails here
    // with a ClassCastException from the cast.
    final TLet_kwd result = (TLet_kwd) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  public final NLetAssigns getChild_la() {
    final NLetAssigns result = (NLetAssigns) Util.demand(this.child_la);
    this.child_la = result;
    return result;
  }

  public final TIn_kwd getChild_i() {
    final TIn_kwd result = (TIn_kwd) Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TEnd_kwd getChild_end() {
    final TEnd_kwd result = (TEnd_kwd) Util.demand(this.child_end);
    this.child_end = result;
    return result;
  }

  /**
   * Forces and returns the child at positions 0 to 4. Any other index yields null rather than
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_l: return getChild_l();
      case i_la: return getChild_la();
      case i_i: return getChild_i();
      case i_e: return getChild_e();
      case i_end: return getChild_end();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it. This may be a thunk or, once a getter has run,
   * the cached result.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_l: return child_l;
      case i_la: return child_la;
      case i_i: return child_i;
      case i_e: return child_e;
      case i_end: return child_end;
      default: return null;
    }
  }

  /**
   * No child has a declaration-site equation, so every index yields null.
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

  /**
   * The key must be below num_local_attrs. A row that was never allocated comes back as null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The rebuilt node goes through the six-argument constructor, so it has no origin and is not
   * marked as a unique invocation.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new Pletp_c(child_l, context.childUndecoratedLazy(1), child_i, context.childUndecoratedLazy(3), child_end, anno_silver_core_location);
  }

  /**
   * The production defines its attributes directly instead of forwarding. evalForward therefore
   * only throws, as a guard in case it is reached anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:let_fix:letp_c erroneously claimed to forward");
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
    return "silver:compiler:modification:let_fix:letp_c";
  }

  /**
   * Unifies each child's runtime type with its declared type, in child order. Each getter forces
   * its child, so asking for the type evaluates all five children. The first mismatch is wrapped
   * in a TraceException naming that child; on success the result is always the base type Expr.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), Reflection.getType(getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:modification:let_fix:letp_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), Reflection.getType(getChild_la()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'la' of production 'silver:compiler:modification:let_fix:letp_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), Reflection.getType(getChild_i()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:modification:let_fix:letp_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:letp_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild_end()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'end' of production 'silver:compiler:modification:let_fix:letp_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's equations into the shared tables. Decorating an instance before
   * this has run finds null slots for every attribute set here.
   */
  static void initProductionAttributeDefinitions() {
    // "let " la " in " e " end", as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // If la unparses to A and e to B, the nested StringCatter chain yields let A in B end. The
        // spaces around A and B come from the literal pieces.
        return new common.StringCatter(new common.StringCatter("let "), new common.StringCatter((common.StringCatter) context.childDecorated(i_la).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns), new common.StringCatter(new common.StringCatter(" in "), new common.StringCatter((common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(" end")))));
      }
    };
    // The type of a let is its body's.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The errors of the bindings, then those of the body.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both error lists are handed to the list Semigroup's append as lazy child-attribute
        // references, not as forced values. The OriginContext records this node as the origin of
        // the appended result.
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_la, Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
    // The substitution runs through the bindings, then through the body.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The let returns the body's upSubst. That substitution already extends the one the
        // bindings produced, because of the downSubst equation that follows.
        return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The body starts from the bindings' outgoing substitution. This way the types inferred for
    // the bound values are in effect while the body is checked. The chain runs: the let's
    // downSubst goes to the bindings, then to the body, then back out as the let's upSubst.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_la).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    // The body sees the names bound, each declared with its type, in a scope of its own over the
    // let's environment.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both the bindings' defs and the let's inherited env are passed lazily, so neither is
        // computed until the new scope is consulted.
        return new silver.compiler.definition.env.PnewScopeEnv(false, context.childDecoratedSynthesizedLazy(i_la, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_LetAssigns), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The body is not the root of an expression.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // The rest of the body's context is the let's own.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    // finalSubst is copied unchanged to the body, unlike downSubst, which is chained through the
    // bindings first.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The bindings are checked in the let's context: their values do not see the names bound.
    childInheritedAttributes[i_la][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Each equation for the bindings reads the let's attribute by its Expr attribute number and is
    // stored under the matching LetAssigns number. The two numberings are separate and must not be
    // mixed.
    childInheritedAttributes[i_la][Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The bindings start from the let's incoming substitution, making them the first link of the
    // chain the body continues.
    childInheritedAttributes[i_la][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_la][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
  }

  /**
   * A single shared Prodleton serves reflection for every node of this production.
   */
  public static final RTTIManager.Prodleton<Pletp_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pletp_c> {
    @Override
    public Pletp_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp_c AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so the names must be exactly the single location
      // annotation. An empty array, or one with any extra name, fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "l", 5, 0, e);
      }
      Object c_la = null;
      try {
        c_la = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "la", 5, 1, e);
      }
      Object c_i = null;
      try {
        c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "i", 5, 2, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "e", 5, 3, e);
      }
      Object c_end = null;
      try {
        c_end = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "end", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp_c", "silver:core:location", e);
      }
      // The result is built with no origin and is not marked as a unique invocation.
      return new Pletp_c(c_l, c_la, c_i, c_e, c_end, a_silver_core_location);
    }

    @Override
    public Pletp_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_la = children[counter];
      counter++;
      final Object c_i = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_end = children[counter];
      counter++;
      // The counter restarts because annotations are indexed from zero in a separate array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pletp_c(c_l, c_la, c_i, c_e, c_end, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:let_fix:letp_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= 'let' la::LetAssigns 'in' e::Expr 'end' ";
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
      // occurs_inh is not declared in this class and comes from the superclass.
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
  public RTTIManager.Prodleton<Pletp_c> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] to children[4] are taken in signature order, and annotations[0] becomes the
      // location.
      return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Type of the constructor as a curried application. A five-argument function type with a
      // location annotation is applied in turn to the five child types, then to Location, and
      // finally to the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns")), new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:let_fix:letp_c";
    }
  }
}

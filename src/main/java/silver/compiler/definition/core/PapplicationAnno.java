/*
 * Defines one kind of expression node: an expression applied to a parenthesised AnnoAppExprs
 * argument list, together with the tables that give its attributes. Each instance holds four
 * children, which may still be unevaluated, plus a location annotation. All per-production
 * behaviour lives in static Lazy tables that initProductionAttributeDefinitions fills and that
 * every instance's getters index into. During decoration, the parent's inherited values flow down
 * to the function child and the argument list. The type substitution threads from the parent
 * through the function, then through the argument list, and back up, while unparse, free names and
 * errors are assembled from the two children. The nested Prodleton rebuilds a node from an AST
 * after checking type, arity and annotations, and the Factory builds one from plain argument
 * arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:applicationAnno, top::Expr ::= e::Expr '('
 * anns::AnnoAppExprs ')': an application to named arguments only. It carries the location
 * annotation. It never forwards.
 */
public final class PapplicationAnno extends NExpr {
  /**
   * Child positions serve both as the getChild index and as the row of childInheritedAttributes;
   * _G_0 and _G_1 are the parenthesis terminals at positions 1 and 3.
   */
  public static final int i_e = 0;
  public static final int i__G_0 = 1;
  public static final int i_anns = 2;
  public static final int i__G_1 = 3;
  /**
   * Declared type names by child position; the null entries sit at the two terminal positions,
   * which receive no inherited attributes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:AnnoAppExprs",null};
  
  /**
   * All four local tables below take their length from this value, and it bounds the key accepted
   * by every local getter.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_applicationAnno;
  public static final String[] occurs_local = new String[PapplicationAnno.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Four rows, one per child position; only rows 0 and 2 get arrays in the static block, so
   * indexing row 1 or 3 yields null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PapplicationAnno.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PapplicationAnno.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PapplicationAnno.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PapplicationAnno.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PapplicationAnno.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NAnnoAppExprs.num_inh_attrs];
  }
  
  /**
   * Non-final so the typed getters can overwrite a thunk with its forced value; evalUndecorate and
   * getChildLazy read these fields directly.
   */
  private Object child_e;
  private Object child__G_0;
  private Object child_anns;
  private Object child__G_1;
  
  /**
   * The origin parameter is not stored here. Only the uniqueness flag and the location reach the
   * superclass, and the four children are kept exactly as passed, so none is evaluated at
   * construction.
   */
  public PapplicationAnno(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_0, final Object c_anns, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e = c_e;
    this.child__G_0 = c__G_0;
    this.child_anns = c_anns;
    this.child__G_1 = c__G_1;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PapplicationAnno(final NOriginInfo origin, final Object c_e, final Object c__G_0, final Object c_anns, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c_e, c__G_0, c_anns, c__G_1, a_silver_core_location);
  }
  /**
   * Same as the main constructor with a null origin.
   */
  public PapplicationAnno(final boolean isUniqueInvocation, final Object c_e, final Object c__G_0, final Object c_anns, final Object c__G_1, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c__G_0, c_anns, c__G_1, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PapplicationAnno(final Object c_e, final Object c__G_0, final Object c_anns, final Object c__G_1, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_e, c__G_0, c_anns, c__G_1, a_silver_core_location);
  }
  public final NExpr getChild_e() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Once forced, position 1 must hold an LParen_t or the cast throws ClassCastException; the same
   * holds for each typed getter with its own type.
   */
  public final TLParen_t getChild__G_0() {
    final TLParen_t result = (TLParen_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NAnnoAppExprs getChild_anns() {
    final NAnnoAppExprs result = (NAnnoAppExprs) common.Util.demand(child_anns);
    child_anns = result;
    return result;
  }
  public final TRParen_t getChild__G_1() {
    final TRParen_t result = (TRParen_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child through its typed getter; an index outside 0 to 3 gives null rather than an
    // exception.
    switch(index) {
    case 0: return getChild_e();
    case 1: return getChild__G_0();
    case 2: return getChild_anns();
    case 3: return getChild__G_1();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the stored field as it is, without forcing or casting.
    switch(index) {
    case 0: return child_e;
    case 1: return child__G_0;
    case 2: return child_anns;
    case 3: return child__G_1;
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
    // Must agree with childTypes, the four rows of childInheritedAttributes, getChildCount and the
    // arity checked in reify.
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The same table serves every instance, so the value for a particular node comes only from
    // evaluating the returned Lazy against a DecoratedNode; an index at or past
    // NExpr.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child position, and only i_e and i_anns have rows. The array returned is the live
    // shared table, so a write to it affects every instance.
    return childInheritedAttributes[key];
  }
  /**
   * The rebuilt node comes from the five-argument constructor, so it carries no origin and is not
   * marked as a unique invocation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PapplicationAnno(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), child__G_1, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:applicationAnno erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returned even though nothing forwards; no code in this class assigns into it, so every slot
    // holds its initial null.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Every entry starts false, and no code in this class sets one, which matches hasForward
    // returning false.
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
    // No assignment to occurs_local appears in this class, so its entries start as null.
    return occurs_local[index];
  }
  public String getName() {
    // The fully qualified production name, the same string used by Prodleton, Factory.toString and
    // every error message here.
    return "silver:compiler:definition:core:applicationAnno";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Children are checked in position order, and the first failure ends the method, so later
      // children are then neither forced nor checked.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:applicationAnno\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:applicationAnno\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), common.Reflection.getType(getChild_anns())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'anns\' of production \'silver:compiler:definition:core:applicationAnno\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:applicationAnno\'", e);
    }
    // Reached only when all four checks pass; because every child was forced on the way, calling
    // getType evaluates any pending child thunks.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Must run before any instance is decorated, since until then the shared tables hold null. Each
   * definition is a closure over a DecoratedNode and is evaluated only when its attribute is
   * demanded.
   */
  static void initProductionAttributeDefinitions() {
    // The function, then its named arguments in parentheses.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The pieces nest from the right. For example, with e unparsing as f and anns as x=1, the
        // result reads f(x=1), with no spaces added.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PapplicationAnno.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter) context.childDecorated(PapplicationAnno.i_anns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new common.StringCatter(")"))));
      }
    };
    // The names the function and its named arguments use.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      // The collection is created only when the slot is empty, so one already placed there keeps
      // the contributions it holds; setBase below then supplies this production's starting value.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Uses the List semigroup's append with e's names first and anns' names second; both
        // operands are passed as lazy values, so neither child's list is computed until the append
        // needs it.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PapplicationAnno.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PapplicationAnno.i_anns, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);
      }
    });
    // The result type of the function applied.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A function type is the function type constructor applied to the input types and then to
        // the result type, so the result is the argument of the outermost application.
        final common.DecoratedNode ety = ((common.Decorable) silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PapplicationAnno.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(PapplicationAnno.i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, (common.Lazy[]) null);
        // e's upSubst is applied first, so type variables already bound while typing the function
        // are resolved before the shape test. A type that is still a bare variable, or any
        // non-application, fails the test.
        if (ety.getNode() instanceof silver.compiler.definition.type.PappType) {
          // Index 1 of the application node is its argument, which for a function type is the
          // result type.
          return ety.childAsIs(1);
        }
        // A type of any other shape yields an error type rather than an exception.
        return new silver.compiler.definition.type.PerrorType(false);
      }
    };
    // The function is looked up in the environment of the application.
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passed down unchanged, so e resolves names in the same environment as the application.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The substitution runs through the function, then through the named arguments, each of which
    // is checked against the function's named parameter of its name.
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // anns starts from e's upSubst, so bindings made while typing the function constrain the
        // arguments; starting anns from the parent's downSubst instead would drop them.
        return context.childDecorated(PapplicationAnno.i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // anns receives the decorated function node itself, not just its type, so it can read any
        // attribute of e.
        return context.childDecorated(PapplicationAnno.i_e);
      }
    };
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The application's upSubst is the one anns leaves, which closes the chain from the
        // parent's downSubst through e and then anns.
        return context.childDecorated(PapplicationAnno.i_anns).synthesized(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // The errors of the function, then those of the named arguments.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Built like freeVars: the collection is created only if absent, and the base value is the
        // List append of the two children's lazily passed error lists.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PapplicationAnno.i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PapplicationAnno.i_anns, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);
      }
    });
    // The function and the named arguments are checked in the application's context; the function
    // is not the root of an expression.
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only e receives isRoot in these tables; the anns row has no such entry.
        return false;
      }
    };
    // From here on, the parent's frame, grammarName, originRules, compiledGrammars and config
    // reach e without change.
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    // e is first in the substitution chain, so it starts from the parent's downSubst unchanged.
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Unlike downSubst, finalSubst is not threaded: e and anns both get the parent's value.
    childInheritedAttributes[PapplicationAnno.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The anns rows are indexed by AnnoAppExprs attribute numbers, while each value is read from
    // this node with the Expr number. The two nonterminals number their inherited attributes
    // separately, so the two indices in each of these copies refer to the same attribute on
    // different nonterminals.
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The environment reaches anns unchanged as well, so the arguments resolve names in the same
    // scope as the function.
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PapplicationAnno.i_anns][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
  }
  
  /**
   * Describes this production to RTTIManager (name, nonterminal, child count, annotation count,
   * child types, inherited tables) and rebuilds nodes of it from AST data.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PapplicationAnno> {
    public PapplicationAnno reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // resultType is what the caller expects. It must unify with Expr before any child is
        // reified, so a mismatch fails early with both types in the message.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:applicationAnno AST.");
      }
      // Checked before childASTs is indexed, so a wrong length gives a SilverError instead of
      // ArrayIndexOutOfBoundsException.
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:applicationAnno expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals demands exactly this one name, so a missing, extra or differently named
        // annotation is rejected before anything is reified.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:applicationAnno expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try { 
        // Each child is reified against its declared type. A failure is rethrown with the
        // production name, child name, child count and position, so here the trace points at e,
        // position 0 of 4.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "e", 4, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "_G_0", 4, 1, e);
      }
      Object c_anns = null;
      try { 
        c_anns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "anns", 4, 2, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "_G_1", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Only index 0 is read; it pairs with the single annotation name accepted above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:applicationAnno", "silver:core:location", e);
      }
      // origAST is not used, and the node is built with no origin and not marked unique.
      return new PapplicationAnno(c_e, c__G_0, c_anns, c__G_1, a_silver_core_location);
    }
    /**
     * No type or length checks are made: children needs at least four entries and annotations at
     * least one, or ArrayIndexOutOfBoundsException follows; values are stored unforced.
     */
    public PapplicationAnno constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_e = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_anns = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PapplicationAnno(c_e, c__G_0, c_anns, c__G_1, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:applicationAnno";
    }
    /**
     * Links this production to the Expr nonterminal it constructs.
     */
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= e::Expr '(' anns::AnnoAppExprs ')' ";
    }
    /**
     * This count and getAnnoCount must match the lengths checked in reify and read in
     * constructDirect.
     */
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PapplicationAnno> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PapplicationAnno> getProdleton() { return prodleton; }
  /**
   * A single shared Factory; each invoke creates a fresh node.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  /**
   * Builds nodes from positional and annotation arrays and reports the production's function type.
   */
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PapplicationAnno(c[0], c[1], c[2], c[3], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Built inside out from a function type with four positional inputs and one annotation. It
      // is applied in turn to Expr, LParen_t, AnnoAppExprs, RParen_t and Location, and the
      // outermost application adds Expr as the result. The annotation appears here by its short
      // name, location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      // Same string as getName, so printing the factory shows the production.
      return "silver:compiler:definition:core:applicationAnno";
    }
  }
}

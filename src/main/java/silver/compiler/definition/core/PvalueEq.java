/*
 * Builds the tree node for an equation statement `val = e;` in a production body. Its four
 * children are the name, the `=` token, the expression and the `;` token, and a location
 * annotation goes to the superclass. The statement's environment and context attributes flow down
 * to the name and expression children through equations in shared static tables, and its unparse
 * text and error list are built from those children. Children are kept as possibly unevaluated
 * thunks and forced once when demanded. Prodleton rebuilds the node from an AST, and Factory
 * builds it from positional arrays, both with the same child order.
 */
package silver.compiler.definition.core;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:valueEq, top::ProductionStmt ::= val::QName '='
 * e::Expr ';': the statement "val = e;", giving the value of the local or production attribute
 * val. It never forwards.
 */
public final class PvalueEq extends NProductionStmt {
  /**
   * These four indices follow the source order of the statement. childTypes, the getChild
   * switches, reify's childASTs and the factory all use the same order, so reordering one means
   * reordering all.
   */
  public static final int i_val = 0;
  public static final int i__G_0 = 1;
  public static final int i_e = 2;
  public static final int i__G_1 = 3;
  /**
   * Null marks the two punctuation terminals. Only the QName and Expr children carry a nonterminal
   * type name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_valueEq;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but only rows 0 and 2 get arrays in the static block.
   * getChildInheritedAttributes(1) or (3) therefore returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, the same length as childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only nonterminal children that are decorated here get a row; the others take no inherited
    // attributes.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever was passed in, a thunk or a value, and is replaced by the
   * forced value on first demand.
   */
  private Object child_val;
  private Object child__G_0;
  private Object child_e;
  private Object child__G_1;

  /**
   * Stores all four children unforced and gives the flag and location to the superclass.
   */
  public PvalueEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_val = c_val;
    this.child__G_0 = c__G_0;
    this.child_e = c_e;
    this.child__G_1 = c__G_1;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PvalueEq(final NOriginInfo origin, final Object c_val, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c_val, c__G_0, c_e, c__G_1, a_silver_core_location);
  }

  /**
   * Used when a uniqueness flag is known but no origin; origin becomes null.
   */
  public PvalueEq(final boolean isUniqueInvocation, final Object c_val, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_val, c__G_0, c_e, c__G_1, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PvalueEq(final Object c_val, final Object c__G_0, final Object c_e, final Object c__G_1, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_val, c__G_0, c_e, c__G_1, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final NQName getChild_val() {
    final NQName result = (NQName) Util.demand(child_val);
    child_val = result;
    return result;
  }

  public final TEqual_t getChild__G_0() {
    final TEqual_t result = (TEqual_t) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * If the forced value is not an NExpr, the cast throws ClassCastException and the field is left
   * unchanged.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final TSemi_t getChild__G_1() {
    final TSemi_t result = (TSemi_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  /**
   * Forces the requested child. Indices outside 0–3 yield null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_val();
      case 1: return getChild__G_0();
      case 2: return getChild_e();
      case 3: return getChild__G_1();
      default: return null;
    }
  }

  /**
   * Returns stored fields without forcing, so callers may receive thunks.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_val;
      case 1: return child__G_0;
      case 2: return child_e;
      case 3: return child__G_1;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * The index is one of the Init constants for ProductionStmt's synthesized attributes. A slot
   * with no equation yields null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Rows exist only for keys 0 and 2. The terminal positions 1 and 3 give null.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The rebuilt node uses the five-argument constructor, so it has a null origin and a false flag.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotations are reused as they are.
    return new PvalueEq(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), child__G_1, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:definition:core:valueEq erroneously claimed to forward");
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
    return "silver:compiler:definition:core:valueEq";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Children are checked in order 0 to 3, forcing each. The first mismatch stops the method
      // with that child's name in the trace.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_val()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:core:valueEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:valueEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:valueEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:valueEq'", e);
    }
    // The production always produces a ProductionStmt, whatever its children.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs this production's equations into the shared tables and must run before any decorated
   * node reads them. It sets unparse, the inherited attributes passed to `val` and `e`, and the
   * base of the errors collection. The errors slot is created only when empty, so contributions
   * already placed there are kept.
   */
  static void initProductionAttributeDefinitions() {
    // The equation as written, indented by a tab like the other statements of a body.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Nested StringCatters join a tab, the name's unparse, " = ", the expression's unparse and
        // ";". For name `x` and expression `1` the result is "\tx = 1;". Each child unparse must
        // be a StringCatter, or the cast throws ClassCastException.
        return new common.StringCatter(new common.StringCatter("\t"), new common.StringCatter((common.StringCatter) context.childDecorated(PvalueEq.i_val).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter((common.StringCatter) context.childDecorated(PvalueEq.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";")))));
      }
    };
    // The name is looked up as a value in the environment of the statement.
    childInheritedAttributes[PvalueEq.i_val][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // `val` receives only env, copied unchanged from the statement. Other inherited slots in
        // row 0 stay null.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The value given is an expression in the context of the statement.
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // This and the equations that follow copy the statement's attribute of the same name down to
    // `e` unchanged. The index on the left is the Expr slot and the one read is the ProductionStmt
    // slot, so swapping them would write or read the wrong position.
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The flowEnv indices come from the flow.env Init class rather than core's, on both the Expr
    // and the ProductionStmt side.
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // It is the root of its expression.
    childInheritedAttributes[PvalueEq.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Constant for every instance; no statement attribute is consulted.
        return true;
      }
    };
    // The errors of looking the name up and of the expression.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // Created only if no other grammar has already placed the errors collection here.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends the name-lookup errors, reached by decorating val's lookupValue and reading its
        // errors, before the expression's errors, using the List Semigroup built from the Alt
        // instance. Both operands are lazy: the first is wrapped in a Thunk and the second comes
        // from childDecoratedSynthesizedLazy. Neither is computed until the append demands it. For
        // example, lookup errors [a] and expression errors [b, c] give [a, b, c].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) context.childDecorated(PvalueEq.i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); }}), context.childDecoratedSynthesizedLazy(PvalueEq.i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
  }

  /**
   * A single shared instance, returned by getProdleton on every node.
   */
  public static final RTTIManager.Prodleton<PvalueEq> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PvalueEq> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PvalueEq> {
    @Override
    public PvalueEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // The requested result type must unify with ProductionStmt, or reify stops before reading
      // any child.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:valueEq AST.");
      }
      // Exactly four child ASTs are accepted. Any other count fails here before any child is
      // reified.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:core:valueEq expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The match is exact and order-sensitive. Only the single location annotation passes, and a
      // missing one is reported as "none".
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:valueEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_val = null;
      try {
        // Children are reified in order 0 to 3, each at its declared type. The first failure is
        // rethrown with the child name, the count 4 and its index, and later children are not
        // attempted.
        c_val = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "val", 4, 0, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_0", 4, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "e", 4, 2, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_1", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // The single annotation AST is reified as a Location. A failure names the annotation
        // rather than a child.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:valueEq", "silver:core:location", e);
      }
      // The five-argument constructor leaves origin null and the flag false.
      return new PvalueEq(c_val, c__G_0, c_e, c__G_1, a_silver_core_location);
    }

    @Override
    public PvalueEq constructDirect(final Object[] children, final Object[] annos) {
      final Object c_val = children[0];
      final Object c__G_0 = children[1];
      final Object c_e = children[2];
      final Object c__G_1 = children[3];
      final Object a_silver_core_location = annos[0];
      return new PvalueEq(c_val, c__G_0, c_e, c__G_1, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:valueEq";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= val::QName '=' e::Expr ';' ";
    }

    @Override
    public int getChildCount() {
      return 4;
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

  /**
   * A single shared factory that builds nodes from positional arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PvalueEq(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type that takes the four children in child order (QName, Equal_t, Expr, Semi_t),
      // then the `location` annotation (Location), and yields a ProductionStmt. The 4 matches the
      // child count.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:valueEq";
    }
  }
}

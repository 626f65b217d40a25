/*
 * Holds one expression node that builds a terminal from a type, a lexeme expression and a location
 * expression, plus the keyword, parenthesis and comma tokens around them, eight children in all.
 * Children are stored possibly unevaluated and forced once by the typed getters; getChild,
 * getChildLazy and the reflection paths index them 0 to 7, with t, es and el at 2, 4 and 6.
 * Equations live in static tables shared by every instance. initProductionAttributeDefinitions
 * supplies the unparse string and the base value of freeVars, both read from the decorated t, es
 * and el. Prodleton rebuilds a node from AST values after checks, while Factory and
 * constructDirect take raw arrays unchecked.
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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:terminalConstructor, top::Expr ::= 'terminal' '('
 * t::TypeExpr ',' es::Expr ',' el::Expr ')': the expression "terminal(t, es, el)", a terminal of
 * type t with the lexeme es and the location el. It never forwards.
 */
public final class PterminalConstructor extends NExpr {
  /**
   * Token children take the _G_ indices, and the nonterminals t, es and el sit at 2, 4 and 6. The
   * static block, evalUndecorate and the equations all rely on those three positions.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  public static final int i__G_2 = 3;
  public static final int i_es = 4;
  public static final int i__G_3 = 5;
  public static final int i_el = 6;
  public static final int i__G_4 = 7;
  /**
   * Only the three nonterminal positions name a type; the token positions are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", null};

  /**
   * Every per-local array below is sized by this count, so a local key must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_terminalConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Eight rows for eight children. Only rows 2, 4 and 6 are allocated below, so a lookup for a
   * token child returns a null row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes, but nothing in this class fills it, because the
   * production never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Every entry starts false; getLocalIsForward reads it by key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only nonterminal children that are decorated here get a row; the others take no inherited
    // attributes.
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Not final, because each getter overwrites its field with the forced value.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_t;
  private Object child__G_2;
  private Object child_es;
  private Object child__G_3;
  private Object child_el;
  private Object child__G_4;

  /**
   * Stores the children as given, without forcing or checking them. A child of the wrong class
   * fails only when its getter casts it, or in getType.
   */
  public PterminalConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_t, final Object c__G_2, final Object c_es, final Object c__G_3, final Object c_el, final Object c__G_4, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
    this.child__G_2 = c__G_2;
    this.child_es = c_es;
    this.child__G_3 = c__G_3;
    this.child_el = c_el;
    this.child__G_4 = c__G_4;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PterminalConstructor(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_t, final Object c__G_2, final Object c_es, final Object c__G_3, final Object c_el, final Object c__G_4, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_t, c__G_2, c_es, c__G_3, c_el, c__G_4, a_silver_core_location);
  }

  public PterminalConstructor(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_t, final Object c__G_2, final Object c_es, final Object c__G_3, final Object c_el, final Object c__G_4, final Object a_silver_core_location) {
    // Passes a null origin through to the full constructor.
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_t, c__G_2, c_es, c__G_3, c_el, c__G_4, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PterminalConstructor(final Object c__G_0, final Object c__G_1, final Object c_t, final Object c__G_2, final Object c_es, final Object c__G_3, final Object c_el, final Object c__G_4, final Object a_silver_core_location) {
    // Delegates with a null origin, and that constructor then sets the uniqueness flag to false.
    this((NOriginInfo) null, c__G_0, c__G_1, c_t, c__G_2, c_es, c__G_3, c_el, c__G_4, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final TTerminal_kwd getChild__G_0() {
    // The cast throws ClassCastException if the forced value is not a Terminal_kwd token. The
    // other getters behave the same way for their types.
    final TTerminal_kwd result = (TTerminal_kwd) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  public final TLParen_t getChild__G_1() {
    final TLParen_t result = (TLParen_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NTypeExpr getChild_t() {
    // t, es and el come back undecorated here. The equations read them through
    // context.childDecorated instead.
    final NTypeExpr result = (NTypeExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }

  public final TComma_t getChild__G_2() {
    final TComma_t result = (TComma_t) Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  public final NExpr getChild_es() {
    final NExpr result = (NExpr) Util.demand(child_es);
    child_es = result;
    return result;
  }

  public final TComma_t getChild__G_3() {
    final TComma_t result = (TComma_t) Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }

  public final NExpr getChild_el() {
    final NExpr result = (NExpr) Util.demand(child_el);
    child_el = result;
    return result;
  }

  public final TRParen_t getChild__G_4() {
    final TRParen_t result = (TRParen_t) Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child at the index. Anything outside 0 to 7 gives null rather than throwing.
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild__G_1();
      case 2: return getChild_t();
      case 3: return getChild__G_2();
      case 4: return getChild_es();
      case 5: return getChild__G_3();
      case 6: return getChild_el();
      case 7: return getChild__G_4();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns each field as stored, thunk or forced value, without demanding it.
    switch (index) {
      case 0: return child__G_0;
      case 1: return child__G_1;
      case 2: return child_t;
      case 3: return child__G_2;
      case 4: return child_es;
      case 5: return child__G_3;
      case 6: return child_el;
      case 7: return child__G_4;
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
    // Must match the childTypes length, the row count of childInheritedAttributes and the arity
    // that reify checks.
    return 8;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns null for an attribute that has no equation here, and throws for an index at or
    // beyond num_syn_attrs.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // For the token indices 0, 1, 3, 5 and 7 this returns null, since those rows are never
    // allocated.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotations are reused as they are.
    return new PterminalConstructor(child__G_0, child__G_1, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_3, context.childUndecoratedLazy(6), child__G_4, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward must never be reached and forwardInheritedAttributes
    // plays no part.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:definition:core:terminalConstructor erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Read by local key; an out-of-range key throws.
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
    return "silver:compiler:definition:core:terminalConstructor";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Token children are checked against plain BaseTypeReps of their token types. Each of the
      // eight checks forces its child, so getType demands every child.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_es()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_el()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'el' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:terminalConstructor'", e);
    }
    // Reached only when all eight children unify. The result type is always Expr.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Until this runs, the static tables are empty and every lookup returns null. No inherited
   * equations are written here into the rows for t, es or el.
   */
  static void initProductionAttributeDefinitions() {
    // The terminal type, the lexeme and the location, as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins lazily through nested StringCatters. For example, t unparsing to Id_t, es to s and
        // el to l gives terminal(Id_t, s, l). Each child's unparse is cast to StringCatter before
        // it is joined.
        return new common.StringCatter(new common.StringCatter("terminal("), new common.StringCatter((common.StringCatter) context.childDecorated(PterminalConstructor.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter) context.childDecorated(PterminalConstructor.i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter) context.childDecorated(PterminalConstructor.i_el).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")")))))));
      }
    };
    // The names the lexeme and the location use.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends es's list, then el's, through the list Semigroup's append. Both are passed as
        // lazy synthesized values rather than forced here, and t contributes nothing. For example,
        // es with [a] and el with [b, a] give [a, b, a].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PterminalConstructor.i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PterminalConstructor.i_el, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
  }

  /**
   * A single shared instance; getProdleton returns it for every node.
   */
  public static final RTTIManager.Prodleton<PterminalConstructor> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PterminalConstructor> getProdleton() {
    return prodleton;
  }

  /**
   * Runtime type information for this production: reify checks and rebuilds a node from AST
   * values, and constructDirect builds one from raw arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PterminalConstructor> {
    @Override
    public PterminalConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // For example, a request for an Expr passes, while one for a ProductionStmt fails here
      // before any child is reified.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:terminalConstructor AST.");
      }
      // Checked before childASTs is indexed, so a short array yields a SilverError instead of an
      // index exception.
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected 8 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so exactly one annotation, silver:core:location,
      // is accepted. None, an extra one or a different name is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try {
        // Children are reified in position order, each against its declared type. The first
        // failure aborts, and the trace records the child's name, the arity 8 and its index.
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_0", 8, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_1", 8, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "t", 8, 2, e);
      }
      Object c__G_2 = null;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_2", 8, 3, e);
      }
      Object c_es = null;
      try {
        c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "es", 8, 4, e);
      }
      Object c__G_3 = null;
      try {
        c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_3", 8, 5, e);
      }
      Object c_el = null;
      try {
        c_el = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "el", 8, 6, e);
      }
      Object c__G_4 = null;
      try {
        c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[7]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_4", 8, 7, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified last, only after all eight children have succeeded.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:terminalConstructor", "silver:core:location", e);
      }
      // Uses the constructor without origin or flag, so the node has a null origin and is not a
      // unique invocation.
      return new PterminalConstructor(c__G_0, c__G_1, c_t, c__G_2, c_es, c__G_3, c_el, c__G_4, a_silver_core_location);
    }

    @Override
    public PterminalConstructor constructDirect(final Object[] children, final Object[] annos) {
      // Reads children by fixed index with no length or type check. Unlike reify, nothing here is
      // validated, and a short array throws ArrayIndexOutOfBoundsException.
      final Object c__G_0 = children[0];
      final Object c__G_1 = children[1];
      final Object c_t = children[2];
      final Object c__G_2 = children[3];
      final Object c_es = children[4];
      final Object c__G_3 = children[5];
      final Object c_el = children[6];
      final Object c__G_4 = children[7];
      // annos[0] must be the location value, since it is the only annotation.
      final Object a_silver_core_location = annos[0];
      return new PterminalConstructor(c__G_0, c__G_1, c_t, c__G_2, c_es, c__G_3, c_el, c__G_4, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:terminalConstructor";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= 'terminal' '(' t::TypeExpr ',' es::Expr ',' el::Expr ')' ";
    }

    @Override
    public int getChildCount() {
      // Must match getNumberOfChildren and the arity checked in reify.
      return 8;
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
      // Hands out the live static table, not a copy, so a change made through it affects every
      // instance.
      return childInheritedAttributes;
    }
  }

  /**
   * A single shared factory for building this production from arrays.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * The node built here has a null origin and is not a unique invocation, whatever originCtx
     * carries.
     */
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PterminalConstructor(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type: an eight-child function with one named annotation, location, applied in
      // turn to the eight child types in position order, then Location, then the Expr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:terminalConstructor";
    }
  }
}

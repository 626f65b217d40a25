/*
 * Implements a forwarding Expr node with three children, an Integer, a list of strings and an
 * Expr, plus a location annotation. evalForward hands back the e child, and
 * forwardInheritedAttributes gives that forward the vars list as its boundVars. The decRuleExprs
 * equation returns a one-element list that pairs the lazy rule index with context.forward().
 * Whoever collects these pairs therefore gets e exactly as decorated through the forward. The
 * static tables are shared by every instance and filled in initProductionAttributeDefinitions.
 * Nodes are built by the constructors, by Factory and by Prodleton.reify.
 */
package silver.compiler.extension.rewriting;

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
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ppair;

/**
 * Production silver:compiler:extension:rewriting:decRuleExpr, top::Expr ::= ruleIndex::Integer
 * vars::[String] e::Expr: the right-hand side e of the rule numbered ruleIndex, as the rule list
 * hands it to the case expression that type-checks the rules. It forwards to e, decorated with the
 * rule's pattern variables vars as boundVars, and gives that decorated e back, under its rule
 * number, as decRuleExprs.
 */
public final class PdecRuleExpr extends NExpr {
  /**
   * These indices fix the child order used by getChild, getChildLazy, the equations, reify and the
   * positional arrays of Factory and constructDirect.
   */
  public static final int i_ruleIndex = 0;
  public static final int i_vars = 1;
  public static final int i_e = 2;
  /**
   * Only e, at index 2, is a nonterminal and carries its type name; the Integer and list slots are
   * null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_decRuleExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Three rows, one per child. Only row 2 is allocated, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The row for e is sized by NExpr's inherited-attribute count, so equations for e's inherited
    // attributes can be stored by index. Rows 0 and 1 stay null.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each child field holds either the unevaluated argument or its forced value once its getter has
   * run.
   */
  private Object child_ruleIndex;
  private Object child_vars;
  private Object child_e;

  /**
   * The location annotation is handed to NExpr along with the uniqueness flag; the three children
   * are kept unforced.
   */
  public PdecRuleExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ruleIndex, final Object c_vars, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ruleIndex = c_ruleIndex;
    this.child_vars = c_vars;
    this.child_e = c_e;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PdecRuleExpr(final NOriginInfo origin, final Object c_ruleIndex, final Object c_vars, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_ruleIndex, c_vars, c_e, a_silver_core_location);
  }

  public PdecRuleExpr(final boolean isUniqueInvocation, final Object c_ruleIndex, final Object c_vars, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_ruleIndex, c_vars, c_e, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PdecRuleExpr(final Object c_ruleIndex, final Object c_vars, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_ruleIndex, c_vars, c_e, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final Integer getChild_ruleIndex() {
    // Forces the index and caches it. A non-Integer value makes the cast throw ClassCastException.
    final Integer result = (Integer) Util.demand(child_ruleIndex);
    child_ruleIndex = result;
    return result;
  }

  public final ConsCell getChild_vars() {
    // The vars list arrives as a ConsCell, which is the same representation the boundVars equation
    // hands to the forward.
    final ConsCell result = (ConsCell) Util.demand(child_vars);
    child_vars = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indices 0 to 2 follow i_ruleIndex, i_vars and i_e; any other index yields null.
    switch (index) {
      case 0: return getChild_ruleIndex();
      case 1: return getChild_vars();
      case 2: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_ruleIndex;
      case 1: return child_vars;
      case 2: return child_e;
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
    return 3;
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
    // ruleIndex and vars are reused exactly as stored, while e comes from
    // context.childUndecoratedLazy(i_e). The location is carried over, and origin and uniqueness
    // take their defaults.
    return new PdecRuleExpr(child_ruleIndex, child_vars, context.childUndecoratedLazy(i_e), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns true, attributes this production does not define are looked up on the
    // node built by evalForward.
    return true;
  }

  /**
   * The forward is the rule's expression itself, so every attribute this production does not
   * define is e's.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The cast to NExpr throws if the value of child e is not an Expr.
    return (NExpr) context.childAsIs(i_e);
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
    return "silver:compiler:extension:rewriting:decRuleExpr";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Three separate try blocks check ruleIndex, then vars, then e, each forcing its child
      // first. A failure therefore names the child that broke, and later children are not forced.
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_ruleIndex()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ruleIndex' of production 'silver:compiler:extension:rewriting:decRuleExpr'", e);
    }
    try {
      // The expected type is the list type [] applied to String, which matches the ConsCell stored
      // for vars.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_vars()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'vars' of production 'silver:compiler:extension:rewriting:decRuleExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:rewriting:decRuleExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // The rule's expression, as the case expression decorated it, under the rule's number.
    synthesizedAttributes[Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The index is taken lazily through childAsIsLazy and the second part is
        // context.forward(), the decorated forward. For ruleIndex 2 the result is the list [(2,
        // decorated e)].
        return new ConsCell(new Ppair(false, context.childAsIsLazy(i_ruleIndex), context.forward()), ConsCell.nil);
      }
    };
    // In e the names bound are the rule's pattern variables.
    forwardInheritedAttributes[Init.silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Whatever list vars holds becomes the forward's boundVars. For vars ["x", "y"], e sees
        // boundVars ["x", "y"]; an empty vars list gives an empty boundVars.
        return context.childAsIs(i_vars);
      }
    };
  }

  public static final RTTIManager.Prodleton<PdecRuleExpr> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PdecRuleExpr> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PdecRuleExpr> {
    @Override
    public PdecRuleExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested type has to unify with Expr, or reify fails before any child is read.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:decRuleExpr AST.");
      }
      // Exactly three child ASTs are required, in the order ruleIndex, vars, e.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:rewriting:decRuleExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation list has to equal ["silver:core:location"] exactly, in length and order.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:decRuleExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ruleIndex = null;
      try {
        // Each child is reified against its declared type in order. On failure the trace exception
        // records the child name, the count 3 and the child's index.
        c_ruleIndex = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:decRuleExpr", "ruleIndex", 3, 0, e);
      }
      Object c_vars = null;
      try {
        c_vars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:decRuleExpr", "vars", 3, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:decRuleExpr", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Reached only after the name check has passed, so annotationASTs[0] is the location AST.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:decRuleExpr", "silver:core:location", e);
      }
      // The four-argument constructor gives the rebuilt node a null origin and a false uniqueness
      // flag.
      return new PdecRuleExpr(c_ruleIndex, c_vars, c_e, a_silver_core_location);
    }

    @Override
    public PdecRuleExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads the arrays positionally with the same layout as Factory.invoke: three children, then
      // one annotation.
      final Object c_ruleIndex = children[0];
      final Object c_vars = children[1];
      final Object c_e = children[2];
      final Object a_silver_core_location = annos[0];
      return new PdecRuleExpr(c_ruleIndex, c_vars, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:decRuleExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= ruleIndex::Integer vars::[String] e::Expr ";
    }

    @Override
    public int getChildCount() {
      return 3;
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

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PdecRuleExpr(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: FunctionTypeRep(3, {"location"}) stands for three positional parameters and
      // one named one. It is applied in turn to Integer, the list of String, Expr and Location,
      // and finally to the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:decRuleExpr";
    }
  }
}

/*
 * Builds and evaluates the abstract form of a match rule with three children: a plain list of
 * already decorated patterns, an optional condition, and an Expr right-hand side. Only the Expr is
 * a nonterminal child, with a type name and an inherited-attribute row; the list and the condition
 * are kept as plain values and reused as they are when a node is undecorated.
 * initProductionAttributeDefinitions defines headPattern from the list and isVarMatchRule on top
 * of headPattern, so demanding isVarMatchRule also forces the list's head. Prodleton reifies the
 * three children and the location from a reflected AST, and Factory builds a node from plain
 * arrays.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.core.Phead;

/**
 * Production silver:compiler:extension:patternmatching:matchRule
 * top::AbstractMatchRule ::= pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr
 *
 * An abstract rule: the decorated patterns still to match, in scrutinee order, an optional
 * condition with the pattern its value must match, and the right-hand side. headPattern is the
 * first of the patterns, and the rule is a variable rule when that pattern is a variable or a
 * wildcard.
 */
public final class PmatchRule extends NAbstractMatchRule {
  /**
   * Child positions: 0 is the pattern list, 1 the condition, 2 the right-hand side. Reify,
   * constructDirect and Factory all read children in this order.
   */
  public static final int i_pl = 0;
  public static final int i_cond = 1;
  public static final int i_e = 2;
  /**
   * pl and cond have no nonterminal name here, so they carry null. Only e names a type.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only row 2 is allocated, in the static block. Rows 0 and 1 stay null because those children
   * are not decorated as nonterminals.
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
    // Sized to Expr's inherited-attribute count. initProductionAttributeDefinitions stores no
    // definition into this row.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each child field holds a thunk until its getter demands it, then the evaluated value.
   */
  private Object child_pl;
  private Object child_cond;
  private Object child_e;

  /**
   * The other constructors end here, with isUniqueInvocation defaulting to false and origin to
   * null.
   */
  public PmatchRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_pl = c_pl;
    this.child_cond = c_cond;
    this.child_e = c_e;
  }
  public PmatchRule(final NOriginInfo origin, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_pl, c_cond, c_e, a_silver_core_location);
  }
  public PmatchRule(final boolean isUniqueInvocation, final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_pl, c_cond, c_e, a_silver_core_location);
  }
  public PmatchRule(final Object c_pl, final Object c_cond, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_pl, c_cond, c_e, a_silver_core_location);
  }

  /**
   * Forces the pattern list. Its cells hold already decorated patterns, which is why headPattern
   * can be used as a DecoratedNode.
   */
  public final ConsCell getChild_pl() {
    final ConsCell result = (ConsCell) Util.demand(this.child_pl);
    this.child_pl = result;
    return result;
  }

  /**
   * Forces the optional condition, a Maybe of a pair holding an Expr and an optional Pattern.
   */
  public final silver.core.NMaybe getChild_cond() {
    final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_cond);
    this.child_cond = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      // getChild forces each child, while getChildLazy returns what is stored. Any index above 2
      // yields null.
      case i_pl: return getChild_pl();
      case i_cond: return getChild_cond();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_pl: return child_pl;
      case i_cond: return child_cond;
      case i_e: return child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch(index) {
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PmatchRule(child_pl, child_cond, context.childUndecoratedLazy(2), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:matchRule";
  }

  /**
   * Forces and checks the children in order pl, cond, e. The first failed unification is rethrown
   * as a TraceException naming that child, and the later children are not checked.
   */
  @Override
  public final TypeRep getType() {
    try {
      // pl must unify with a list of decorated Patterns. A list of undecorated patterns fails
      // here.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), Reflection.getType(getChild_pl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'pl' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
    }
    try {
      // cond must unify with Maybe<Pair<Expr Maybe<Pattern>>>, that is, a condition expression
      // with an optional pattern for its value.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), Reflection.getType(getChild_cond()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'cond' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
  }

  /**
   * Fills the static synthesized table with the two attributes this production defines. Each Lazy
   * computes per decorated node from that node's context.
   */
  static void initProductionAttributeDefinitions() {
    // The head pattern is the first of the patterns still to match. A rule with no patterns left
    // has none, and asking for it is an error.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The list is handed over as it is stored, without decoration, since it is a plain list
        // and not a nonterminal child. For patterns [x, y] the result is the decorated x.
        return Phead.invoke(originCtx, context.childAsIsLazy(i_pl));
      }
    };
    // A rule is a variable rule when its head pattern matches anything, being a variable or a
    // wildcard.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads headPattern through the attribute rather than calling Phead again, and casts it
        // because pl holds decorated patterns. An empty pl therefore fails here as well. For
        // patterns [x, y] the result is x's patternIsVariable.
        return ((DecoratedNode) context.synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
  }

  public static final RTTIManager.Prodleton<PmatchRule> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule> {
    @Override
    public PmatchRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_pl = null;
      try {
        // The target type matches what getType later checks for pl, so a reified list passes that
        // unification.
        c_pl = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "pl", 3, 0, e);
      }
      Object c_cond = null;
      try {
        // The condition is reified with the same Maybe<Pair<Expr Maybe<Pattern>>> type that
        // getType checks.
        c_cond = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "cond", 3, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "silver:core:location", e);
      }
      return new PmatchRule(c_pl, c_cond, c_e, a_silver_core_location);
    }

    @Override
    public PmatchRule constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in index order pl, cond, e. The counter then restarts at 0 for the
      // separate annotation array.
      int counter = 0;
      final Object c_pl = children[counter];
      counter++;
      final Object c_cond = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmatchRule(c_pl, c_cond, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:matchRule";
    }

    @Override
    public RTTIManager.Nonterminalton<NAbstractMatchRule> getNonterminalton() {
      return NAbstractMatchRule.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AbstractMatchRule ::= pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr ";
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

  @Override
  public RTTIManager.Prodleton<PmatchRule> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NAbstractMatchRule> factory = new Factory();

  public static final class Factory extends NodeFactory<NAbstractMatchRule> {
    @Override
    public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects children in the order pl, cond, e and the location in annotations[0].
      return new PmatchRule(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type: a three-argument function with a named location, applied to the list,
      // condition and Expr types and then Location, giving AbstractMatchRule.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:matchRule";
    }
  }
}

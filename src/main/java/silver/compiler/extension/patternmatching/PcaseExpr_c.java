/*
 * Defines the concrete-syntax case expression node, which holds six children that are each stored
 * lazily and then forced and cached on first access by the typed getters. Attribute equations live
 * in static tables that all instances share; initProductionAttributeDefinitions fills them, and
 * the runtime looks them up by index. The rules child gets config, frame and env from the
 * expression's own context, plus a pattern size equal to the number of scrutinees. This node
 * computes unparse and adds the rules' errors itself; every other attribute comes from the
 * forward, which evalForward builds from the scrutinees' rawExprs and the rules' matchRuleList.
 * Prodleton rebuilds nodes from reflected ASTs after checking the child and annotation shape, and
 * Factory builds them from positional arrays.
 */
package silver.compiler.extension.patternmatching;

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
import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.TEnd_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:caseExpr_c
 * top::Expr ::= ck::Case_kwd es::Exprs o::Of_kwd v::Opt_Vbar_t ml::MRuleList e::End_kwd
 *
 * The case expression as written: 'case' es 'of' '|'? rules 'end'. It forwards to the abstract case
 * expression of its scrutinees and rules.
 */
public final class PcaseExpr_c extends NExpr {
  /**
   * Child positions. They index the rows of childInheritedAttributes, the getChild and
   * getChildLazy switches, and the childDecorated calls in the equations, so they must match the
   * constructor's argument order.
   */
  public static final int i_ck = 0;
  public static final int i_es = 1;
  public static final int i_o = 2;
  public static final int i_v = 3;
  public static final int i_ml = 4;
  public static final int i_e = 5;
  /**
   * Only the nonterminal children, es at 1 and ml at 4, carry a type name; the four terminal
   * positions are null.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:Exprs", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
  /**
   * The local count comes from Init and sizes occurs_local and every per-local table below, so all
   * of them accept keys 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These static tables are shared by all instances and indexed by attribute number; a null slot
   * means this production gives no equation for that attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is one row per child, but the static block allocates only rows 1 and 4, so
   * getChildInheritedAttributes returns null for the terminal positions.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Every child has -1 here, the same value at all six positions.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by the child nonterminal's inherited-attribute count, so the MRuleList
    // indices from Init are valid in row 4.
    childInheritedAttributes[1] = new Lazy[NExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NMRuleList.num_inh_attrs];
  }

  /**
   * Each field holds either the value passed to the constructor (possibly unevaluated) or, after
   * its getter has run, the forced result.
   */
  private Object child_ck;
  private Object child_es;
  private Object child_o;
  private Object child_v;
  private Object child_ml;
  private Object child_e;

  /**
   * This is the constructor the others delegate to. isUniqueInvocation and the location annotation
   * go to NExpr; the origin argument is not stored by this body.
   */
  public PcaseExpr_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ck, final Object c_es, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ck = c_ck;
    this.child_es = c_es;
    this.child_o = c_o;
    this.child_v = c_v;
    this.child_ml = c_ml;
    this.child_e = c_e;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PcaseExpr_c(final NOriginInfo origin, final Object c_ck, final Object c_es, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_ck, c_es, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }
  /**
   * Defaults the origin to null.
   */
  public PcaseExpr_c(final boolean isUniqueInvocation, final Object c_ck, final Object c_es, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_ck, c_es, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }
  /**
   * The cast picks the origin-taking overload, which then defaults isUniqueInvocation to false, so
   * both defaults apply.
   */
  public PcaseExpr_c(final Object c_ck, final Object c_es, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_ck, c_es, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }

  /**
   * Forces the stored child through Util.demand and writes the result back. Later calls then get
   * the stored result, and getChildLazy returns it instead of the original argument. The other
   * getters follow the same pattern.
   */
  public final TCase_kwd getChild_ck() {
    final TCase_kwd result = (TCase_kwd) Util.demand(this.child_ck);
    this.child_ck = result;
    return result;
  }

  public final NExprs getChild_es() {
    final NExprs result = (NExprs) Util.demand(this.child_es);
    this.child_es = result;
    return result;
  }

  public final TOf_kwd getChild_o() {
    final TOf_kwd result = (TOf_kwd) Util.demand(this.child_o);
    this.child_o = result;
    return result;
  }

  public final TOpt_Vbar_t getChild_v() {
    final TOpt_Vbar_t result = (TOpt_Vbar_t) Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }

  public final NMRuleList getChild_ml() {
    final NMRuleList result = (NMRuleList) Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }

  public final TEnd_kwd getChild_e() {
    final TEnd_kwd result = (TEnd_kwd) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0 to 5 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_ck: return getChild_ck();
      case i_es: return getChild_es();
      case i_o: return getChild_o();
      case i_v: return getChild_v();
      case i_ml: return getChild_ml();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the field as it stands, without forcing, so the caller may receive an unevaluated
   * child.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_ck: return child_ck;
      case i_es: return child_es;
      case i_o: return child_o;
      case i_v: return child_v;
      case i_ml: return child_ml;
      case i_e: return child_e;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Index with the Expr synthesized-attribute constants from Init; the slot is null unless
   * initProductionAttributeDefinitions installed an equation.
   */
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
    return new PcaseExpr_c(child_ck, context.childUndecoratedLazy(1), child_o, child_v, context.childUndecoratedLazy(4), child_e, anno_silver_core_location);
  }

  /**
   * Always true, so an attribute with no equation in these tables is answered by the node that
   * evalForward builds.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Reads both children through the decorated context rather than the raw fields, so matchRuleList
   * is computed with the inherited attributes given to ml in initProductionAttributeDefinitions.
   * The location annotation is reused for both the error expression and the forward.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The scrutinees as written and the abstract rules, not known to be complete; when no rule
    // matches, an error expression with no messages of its own; and a result type still to be
    // found.
    return new PcaseExpr(false, context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), false,
      new silver.compiler.definition.core.PerrorExpr(false, ConsCell.nil, getAnno_silver_core_location()), silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.getNode(), null)), getAnno_silver_core_location());
  }

  /**
   * Returns the shared static table, sized by NExpr's inherited-attribute count.
   */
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

  /**
   * Returns the local's name for an index in 0 to num_local_attrs - 1; occurs_local is sized from
   * the same count.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:caseExpr_c";
  }

  /**
   * Unifies each child's runtime type with its declared type, in child order, and forces all six
   * children through the getters. The first mismatch is raised as a SilverInternalError and
   * wrapped in a TraceException that names the child. If every check passes, the result is always
   * the Expr base type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), Reflection.getType(getChild_ck()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ck' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Exprs"), Reflection.getType(getChild_es()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(getChild_o()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'o' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_ml()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs the equations into the static tables. Each Lazy receives the DecoratedNode of the
   * instance being evaluated, so one set of equations serves every caseExpr_c node.
   */
  static void initProductionAttributeDefinitions() {
    // The case as written, without the optional bar: "case x, y of 1, _ -> 2 | _, _ -> 3 end".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Nests StringCatter pieces without flattening them, and the literal pieces supply the
        // spaces around "of". The unparse results of es and ml are cast to StringCatter, so both
        // must produce that type. For example, "x, y" and "_ -> 0" give "case x, y of _ -> 0 end".
        return new common.StringCatter(new common.StringCatter("case "), new common.StringCatter((common.StringCatter) context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs), new common.StringCatter(new common.StringCatter(" of "), new common.StringCatter((common.StringCatter) context.childDecorated(i_ml).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new common.StringCatter(" end")))));
      }
    };
    // The rules are read in the case's context.
    childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes the expression's config to the rules unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes the enclosing frame to the rules unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes the enclosing environment to the rules; this production binds no names of its own
        // here.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Each rule has one pattern for each scrutinee.
    childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This is the length of the rawExprs list. For "case x, y of", the list holds two
        // expressions, so every rule is checked against a pattern size of 2.
        return ((ConsCell) context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs)).length();
      }
    };
    // The rules' own errors, after the forward's: the abstract case checks the rest.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the errors that MRuleList synthesizes for the decorated rules child, computed with
        // the inherited attributes set above.
        return context.childDecorated(i_ml).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    });
  }

  /**
   * This single shared instance is what getProdleton returns, and it is what reflection uses to
   * rebuild the production.
   */
  public static final RTTIManager.Prodleton<PcaseExpr_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr_c> {
    @Override
    public PcaseExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr_c AST.");
      }
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so an empty name array or any extra
      // annotation fails here, before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ck = null;
      try {
        c_ck = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        // The wrapper records the production, the child name, the child count 6 and position 0;
        // the following blocks give their own positions.
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "ck", 6, 0, e);
      }
      Object c_es = null;
      try {
        c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "es", 6, 1, e);
      }
      Object c_o = null;
      try {
        c_o = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "o", 6, 2, e);
      }
      Object c_v = null;
      try {
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "v", 6, 3, e);
      }
      Object c_ml = null;
      try {
        c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "ml", 6, 4, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "e", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try {
        // The names check allows exactly one annotation, so position 0 is the location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "silver:core:location", e);
      }
      // This uses the constructor without an origin, so the rebuilt node has a null origin and
      // isUniqueInvocation false.
      return new PcaseExpr_c(c_ck, c_es, c_o, c_v, c_ml, c_e, a_silver_core_location);
    }

    @Override
    public PcaseExpr_c constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in positions 0 to 5 without a length check. A shorter array throws
      // ArrayIndexOutOfBoundsException, and extra entries are ignored.
      int counter = 0;
      final Object c_ck = children[counter];
      counter++;
      final Object c_es = children[counter];
      counter++;
      final Object c_o = children[counter];
      counter++;
      final Object c_v = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      // The counter restarts at 0 because annotations come from a separate array; the location is
      // its only entry.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PcaseExpr_c(c_ck, c_es, c_o, c_v, c_ml, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:caseExpr_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The same signature shown in the class comment, returned as a string for printing types.
      return "top::Expr ::= ck::Case_kwd es::Exprs o::Of_kwd v::Opt_Vbar_t ml::MRuleList e::End_kwd ";
    }

    @Override
    public int getChildCount() {
      // This must agree with getNumberOfChildren and with the 6 that reify checks.
      return 6;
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
  public RTTIManager.Prodleton<PcaseExpr_c> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from positional arrays, in the same child order as the constructors.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Does not use originCtx and does not validate array lengths; it builds the node with no
      // origin and isUniqueInvocation false.
      return new PcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Curried function type: FunctionTypeRep(6, {"location"}) applied in turn to the six child
      // types, then the Location annotation type, then the Expr result. The order must match the
      // arrays that invoke reads.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:caseExpr_c";
    }
  }
}

/*
 * Holds the concrete syntax of a convenience aspect declaration, including all ten parsed pieces
 * and their keywords, and gets its meaning only by forwarding. evalForward passes the attribute,
 * the left-hand side, the equation kind and the rule list to the convenienceAspects production.
 * The keyword children are not passed to the forward; getType checks them and evalUndecorate
 * reuses them. The Prodleton rebuilds an instance from an AST after checking the type, the arity
 * and the annotations, and the Factory builds one from positional arrays.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:convenienceaspects:convenienceAspects_c
 * top::AGDcl ::= a::Aspect_kwd attr::QNameAttrOccur on::On_kwd aspectLHS::ConvAspectLHS
 * eqKind::ConvenienceAspectEquationKind ck::Case_kwd o::Of_kwd v::Opt_Vbar_t ml::MRuleList
 * e::End_kwd
 *
 * The convenience aspect as written: 'aspect' attr 'on' lhs kind 'case' 'of' '|'? rules 'end'. It
 * stands for one aspect per production named in the rules.
 */
public final class PconvenienceAspects_c extends NAGDcl {
  /**
   * Child positions follow the written order. getChild, getChildLazy, the tables and the literal
   * indices 1, 3, 4 and 8 in evalUndecorate and evalForward all depend on them.
   */
  public static final int i_a = 0;
  public static final int i_attr = 1;
  public static final int i_on = 2;
  public static final int i_aspectLHS = 3;
  public static final int i_eqKind = 4;
  public static final int i_ck = 5;
  public static final int i_o = 6;
  public static final int i_v = 7;
  public static final int i_ml = 8;
  public static final int i_e = 9;
  /**
   * Terminal positions hold null; only the four nonterminal children have a type name here.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", null, null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
  /**
   * Sized from the grammar's Init class, like every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all instances. This grammar's initProductionAttributeDefinitions sets nothing here,
   * and getSynthesized returns entries as they are, null included.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Ten slots, one per child. The static block gives arrays only to the nonterminal children 1, 3,
   * 4 and 8, so the terminal slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the inherited attributes of AGDcl, reached through NAGDcl, and returned by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each array is sized by the inherited attribute count of that child's nonterminal, so
    // equations for a child are indexed by that nonterminal's attribute numbers.
    childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NConvAspectLHS.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
    childInheritedAttributes[8] = new Lazy[NMRuleList.num_inh_attrs];
  }

  /**
   * Each child field holds a thunk or a value until its getter forces it and stores the result.
   */
  private Object child_a;
  private Object child_attr;
  private Object child_on;
  private Object child_aspectLHS;
  private Object child_eqKind;
  private Object child_ck;
  private Object child_o;
  private Object child_v;
  private Object child_ml;
  private Object child_e;

  /**
   * origin is not stored; the flag and the location go to NAGDcl, and the ten children go to the
   * fields exactly as given.
   */
  public PconvenienceAspects_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_attr, final Object c_on, final Object c_aspectLHS, final Object c_eqKind, final Object c_ck, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_a = c_a;
    this.child_attr = c_attr;
    this.child_on = c_on;
    this.child_aspectLHS = c_aspectLHS;
    this.child_eqKind = c_eqKind;
    this.child_ck = c_ck;
    this.child_o = c_o;
    this.child_v = c_v;
    this.child_ml = c_ml;
    this.child_e = c_e;
  }
  /**
   * Uniqueness defaults to false.
   */
  public PconvenienceAspects_c(final NOriginInfo origin, final Object c_a, final Object c_attr, final Object c_on, final Object c_aspectLHS, final Object c_eqKind, final Object c_ck, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_a, c_attr, c_on, c_aspectLHS, c_eqKind, c_ck, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }
  /**
   * The origin defaults to null.
   */
  public PconvenienceAspects_c(final boolean isUniqueInvocation, final Object c_a, final Object c_attr, final Object c_on, final Object c_aspectLHS, final Object c_eqKind, final Object c_ck, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_a, c_attr, c_on, c_aspectLHS, c_eqKind, c_ck, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }
  /**
   * Both the origin and the flag default, to null and not unique. evalUndecorate, reify,
   * constructDirect and the Factory all use this form.
   */
  public PconvenienceAspects_c(final Object c_a, final Object c_attr, final Object c_on, final Object c_aspectLHS, final Object c_eqKind, final Object c_ck, final Object c_o, final Object c_v, final Object c_ml, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_a, c_attr, c_on, c_aspectLHS, c_eqKind, c_ck, c_o, c_v, c_ml, c_e, a_silver_core_location);
  }

  /**
   * Each getter forces its child, casts it to the declared terminal or nonterminal class and
   * caches the result; an object of the wrong class throws ClassCastException.
   */
  public final TAspect_kwd getChild_a() {
    final TAspect_kwd result = (TAspect_kwd) Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  public final TOn_kwd getChild_on() {
    final TOn_kwd result = (TOn_kwd) Util.demand(this.child_on);
    this.child_on = result;
    return result;
  }

  public final NConvAspectLHS getChild_aspectLHS() {
    final NConvAspectLHS result = (NConvAspectLHS) Util.demand(this.child_aspectLHS);
    this.child_aspectLHS = result;
    return result;
  }

  public final NConvenienceAspectEquationKind getChild_eqKind() {
    final NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind) Util.demand(this.child_eqKind);
    this.child_eqKind = result;
    return result;
  }

  public final TCase_kwd getChild_ck() {
    final TCase_kwd result = (TCase_kwd) Util.demand(this.child_ck);
    this.child_ck = result;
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

  /**
   * ml is forced as an NMRuleList, the same type that collectMatchRulesfromMRuleList takes.
   */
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
   * Forces the chosen child; indices outside 0 to 9 give null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_a: return getChild_a();
      case i_attr: return getChild_attr();
      case i_on: return getChild_on();
      case i_aspectLHS: return getChild_aspectLHS();
      case i_eqKind: return getChild_eqKind();
      case i_ck: return getChild_ck();
      case i_o: return getChild_o();
      case i_v: return getChild_v();
      case i_ml: return getChild_ml();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the stored thunks or values without forcing them.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_a: return child_a;
      case i_attr: return child_attr;
      case i_on: return child_on;
      case i_aspectLHS: return child_aspectLHS;
      case i_eqKind: return child_eqKind;
      case i_ck: return child_ck;
      case i_o: return child_o;
      case i_v: return child_v;
      case i_ml: return child_ml;
      case i_e: return child_e;
      default: return null;
    }
  }

  /**
   * The switch has only a default branch, so no index yields a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Must agree with childTypes, the table sizes and the Prodleton's getChildCount, all of which
   * are 10.
   */
  @Override
  public final int getNumberOfChildren() {
    return 10;
  }

  /**
   * Reads the shared table by attribute index; an attribute with no equation set for this
   * production gives null.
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

  /**
   * The literal indices 1, 3, 4 and 8 are i_attr, i_aspectLHS, i_eqKind and i_ml; any change to
   * the child order must update them.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PconvenienceAspects_c(child_a, context.childUndecoratedLazy(1), child_on, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), child_ck, child_o, child_v, context.childUndecoratedLazy(8), child_e, anno_silver_core_location);
  }

  /**
   * Returns true for every instance; evalForward supplies the forwarded node.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to convenienceAspects(attr, aspectLHS, eqKind, ml): the left-hand side is handed on
   * decorated, the other children undecorated, and the forward keeps this declaration's location.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The leading false is the uniqueness flag. transformUndecorate turns each decorated child
    // thunk into one that yields the undecorated form, and the location thunk reads the annotation
    // of the term that was decorated, through Alocation, only when demanded.
    return new PconvenienceAspects(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childDecoratedLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), common.Thunk.transformUndecorate(context.childDecoratedLazy(8)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Local lookups index tables of size num_local_attrs; keys out of range throw
   * ArrayIndexOutOfBoundsException.
   */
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

  /**
   * The full production name; the same string appears in the Prodleton, the Factory and the error
   * texts.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
  }

  /**
   * Children are checked in order from a to e. The first one whose type fails to unify, or whose
   * thunk fails when forced, is reported by name, and the remaining checks are skipped.
   */
  @Override
  public final TypeRep getType() {
    try {
      // Terminal children are checked too, so getType forces all ten children and not just the
      // nonterminals.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(getChild_a()))) {
        // A false unify result becomes an exception, so it takes the same TraceException path as a
        // failure while forcing the child.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild_on()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'on' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), Reflection.getType(getChild_aspectLHS()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), Reflection.getType(getChild_eqKind()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      // Case_kwd, Of_kwd, Opt_Vbar_t and MRuleList come from the patternmatching grammar; the
      // other terminal types come from the core grammar.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), Reflection.getType(getChild_ck()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ck' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(getChild_o()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'o' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_ml()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", e);
    }
    // Reached only when all ten checks pass; the result does not depend on the children.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // This grammar installs no equation of its own on this production; other grammars may.
  }

  /**
   * One shared Prodleton per production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PconvenienceAspects_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PconvenienceAspects_c> {
    @Override
    public PconvenienceAspects_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are on; the reads below rely on the names and the ASTs
      // pairing by index.
      assert annotationNames.length == annotationASTs.length;
      // The declaration type is fixed: the requested type must unify with AGDcl before anything is
      // reified.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects_c AST.");
      }
      // Ten child ASTs are required, and a wrong count is a SilverError before any child is
      // reified. For example, nine ASTs give 'expected 10 child(ren), but got 9.'
      if (childASTs.length != 10) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected 10 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The whole list must match: exactly one entry, silver:core:location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified one at a time in position order. The first failure throws a trace
      // exception with the child's name, the count 10 and its index, and later children are not
      // attempted.
      Object c_a = null;
      try {
        // Each child is reified against the same type name that getType later checks it against.
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "a", 10, 0, e);
      }
      Object c_attr = null;
      try {
        c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "attr", 10, 1, e);
      }
      Object c_on = null;
      try {
        c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "on", 10, 2, e);
      }
      Object c_aspectLHS = null;
      try {
        c_aspectLHS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "aspectLHS", 10, 3, e);
      }
      Object c_eqKind = null;
      try {
        c_eqKind = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "eqKind", 10, 4, e);
      }
      Object c_ck = null;
      try {
        c_ck = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "ck", 10, 5, e);
      }
      Object c_o = null;
      try {
        c_o = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "o", 10, 6, e);
      }
      Object c_v = null;
      try {
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[7]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "v", 10, 7, e);
      }
      Object c_ml = null;
      try {
        // ml sits at AST index 8, matching i_ml, and is reified as an MRuleList.
        c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[8]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "ml", 10, 8, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[9]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "e", 10, 9, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified as a Location; a failure here is reported as an annotation error
        // rather than a child error.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "silver:core:location", e);
      }
      // Null origin and not unique; all eleven values are passed exactly as reified.
      return new PconvenienceAspects_c(c_a, c_attr, c_on, c_aspectLHS, c_eqKind, c_ck, c_o, c_v, c_ml, c_e, a_silver_core_location);
    }

    @Override
    public PconvenienceAspects_c constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children in position order; the read order here must match the
      // constructor's parameter order.
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      final Object c_on = children[counter];
      counter++;
      final Object c_aspectLHS = children[counter];
      counter++;
      final Object c_eqKind = children[counter];
      counter++;
      final Object c_ck = children[counter];
      counter++;
      final Object c_o = children[counter];
      counter++;
      final Object c_v = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      // Reset, so the annotation read starts at annos[0].
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PconvenienceAspects_c(c_a, c_attr, c_on, c_aspectLHS, c_eqKind, c_ck, c_o, c_v, c_ml, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
    }

    /**
     * Instances belong to the AGDcl nonterminal, in line with getType's result.
     */
    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // A text form of the signature; its parameter list matches childTypes and getChildCount.
      return "top::AGDcl ::= a::Aspect_kwd attr::QNameAttrOccur on::On_kwd aspectLHS::ConvAspectLHS eqKind::ConvenienceAspectEquationKind ck::Case_kwd o::Of_kwd v::Opt_Vbar_t ml::MRuleList e::End_kwd ";
    }

    @Override
    public int getChildCount() {
      // Ten children and one annotation, the location.
      return 10;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is the AGDcl table, reached through the superclass.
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
  public RTTIManager.Prodleton<PconvenienceAspects_c> getProdleton() {
    return prodleton;
  }

  /**
   * The shared factory that builds this declaration from positional child and annotation arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold ten entries in position order, and annotations must hold the location
      // at index 0; the values are passed unforced.
      return new PconvenienceAspects_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The signature is applied one argument at a time: the ten child types from Aspect_kwd to
      // End_kwd, then Location, then the AGDcl result. FunctionTypeRep(10, {location}) marks ten
      // positional parameters and one named annotation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
    }
  }
}

/*
 * Represents a case_any expression node and defines its attribute equations in static tables that
 * every instance shares, filled once by initProductionAttributeDefinitions. Outside implicit
 * equations the node forwards to an error expression. For monadRewritten, a chain of locals gives
 * each scrutinee a fresh name and builds one single-rule case per match rule, with mzero passed
 * along. Each case is wrapped in a lambda over those names and applied; results that are not of
 * the expected monad are lifted with return. The results are folded with mplus and passed with the
 * scrutinees to mcaseBindsApps. The merrors collection reports an expected monad that fails the
 * MonadPlus check.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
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
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfreshType;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfoldl;
import silver.core.PgenInt;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.Ptail;
import silver.core.PzipWith;
import silver.langutil.Perr;

/**
 * Node for one case_any expression, with six children and a location annotation. The children are
 * the three keyword terminals, the optional bar, the scrutinee list and the rule list. Child
 * values are held as possibly unevaluated thunks until a getter forces them. Attribute equations
 * are not stored per instance; they live in the static Lazy tables below, indexed by attribute
 * numbers from Init.
 */
public final class PmcaseExpr_c extends NExpr {
  /**
   * Positional child indices in constructor order. Slots 0, 2 and 5 are the case_any, of and end
   * keywords, so the attribute equations reach decorated children only through i_es and i_ml.
   */
  public static final int i__G_5 = 0;
  public static final int i_es = 1;
  public static final int i__G_3 = 2;
  public static final int i_vbar = 3;
  public static final int i_ml = 4;
  public static final int i__G_0 = 5;
  /**
   * Only the two nonterminal children carry a type name. Terminal slots are null because those
   * children are never decorated and take no inherited attributes.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Exprs", null, null, "silver:compiler:extension:patternmatching:MRuleList", null };
  /**
   * Number of local attributes this production declares. It sizes every per-local table below, so
   * each local index taken from Init must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c;
  public static final String[] occurs_local = new String[PmcaseExpr_c.num_local_attrs];
  /**
   * Holds the keyword either as an unforced thunk or, once getChild__G_5 has run, as the demanded
   * terminal itself.
   */
  private Object child_mcase_kw;
  /**
   * Equations for synthesized attributes, indexed by the attribute number on Expr. A null slot
   * means this production defines nothing for that attribute, so the value comes from the forward.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child slot. Rows 1 and 4 are allocated in the static block for es and ml; the
   * terminal rows stay null because terminals take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PmcaseExpr_c.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmcaseExpr_c.num_local_attrs];
  /**
   * Inherited equations for nonterminal locals. No row is assigned in this class, so every entry
   * stays null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmcaseExpr_c.num_local_attrs][];
  /**
   * Equations this production would add when decorating its forward. None are assigned here, so
   * the forward gets no inherited equations from this table.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * No entry is set to true here, so no local is treated as a forward.
   */
  public static final boolean[] localIsForward = new boolean[PmcaseExpr_c.num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PmcaseExpr_c.num_local_attrs];

  static {
    // Row lengths come from each child's own inherited-attribute count. The attribute indices used
    // later must therefore be the Exprs indices for row 1 and the MRuleList indices for row 4.
    childInheritedAttributes[1] = new Lazy[NExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NMRuleList.num_inh_attrs];
  }

  /**
   * The remaining children follow the same rule as child_mcase_kw: they are held as thunks until
   * first demanded, then replaced by the value.
   */
  private Object child_es;
  private Object child_of_kw;
  private Object child_vbar;
  private Object child_ml;
  private Object child_end_kw;

  /**
   * Single reflection handle for this production, returned by getProdleton on every instance.
   */
  public static final RTTIManager.Prodleton<PmcaseExpr_c> prodleton = new PmcaseExpr_c.Prodleton();

  /**
   * Reflective entry point that rebuilds this node from an AST or from plain arrays, and describes
   * its shape by name, child types and counts.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmcaseExpr_c> {
    public Prodleton() { }

    /**
     * Rebuilds a node after three checks. The requested result type must unify with Expr, there
     * must be exactly six child ASTs, and the annotation names must equal the one-element location
     * array. Each child is then reified against its expected type. A failure is rethrown, wrapped
     * with the child name and its position out of six; for example, a bad rule list is reported as
     * "ml" at index 4.
     */
    @Override
    public PmcaseExpr_c reify(final NAST origAST, ConsCell rules, TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // The assert runs only when assertions are enabled, so none of the checks below depend on
      // it.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final Object c_mcase_kw;
      final Object c_es;
      final Object c_of_kw;
      final Object c_vbar;
      final Object c_ml;
      final Object c_end_kw;
      final Object a_silver_core_location;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unification can bind type variables inside resultType, so a caller that asks for a type
      // variable learns that it is Expr. A caller that asks for any other concrete type gets a
      // SilverError here.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
      }

      // Example: an AST with five children fails with "expected 6 child(ren), but got 5." before
      // any child is converted.
      if(childASTs.length != 6) throw new SilverError("Production " + getName() + " expected 6 child(ren), but got " + childASTs.length + ".");

      String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order. A missing location annotation, or any extra
      // annotation, is rejected here, which is why annotationASTs[0] can be read below without a
      // bounds failure.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      try {
        // The keyword children are reified as well, against their terminal type names. A malformed
        // keyword AST therefore fails during reify rather than at first use.
        c_mcase_kw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:MCase_kwd"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "_G_5", 6, 0, e);
      }
      try {
        c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "es", 6, 1, e);
      }
      try {
        c_of_kw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "_G_3", 6, 2, e);
      }
      try {
        c_vbar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "vbar", 6, 3, e);
      }
      try {
        c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "ml", 6, 4, e);
      }
      try {
        c_end_kw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[5]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException(getName(), "_G_0", 6, 5, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        // Annotation failures are reported by the annotation's name instead of by a child
        // position.
        throw new AnnotationReifyTraceException(getName(), "silver:core:location", e);
      }

      // The reified values go straight into the shortest constructor, so the origin is null and
      // isUniqueInvocation is false.
      PmcaseExpr_c result = new PmcaseExpr_c(c_mcase_kw, c_es, c_of_kw, c_vbar, c_ml, c_end_kw, a_silver_core_location);
      return result;
    }

    /**
     * Reads six children by position, then the location from annos[0]. Array lengths are not
     * checked: a children array shorter than six, or an empty annos array, raises
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PmcaseExpr_c constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_mcase_kw = children[counter];
      counter++;
      final Object c_es = children[counter];
      counter++;
      final Object c_of_kw = children[counter];
      counter++;
      final Object c_vbar = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_end_kw = children[counter];
      counter++;
      // The counter restarts so that the annotation array is read from its own first slot.
      counter = 0;

      final Object a_silver_core_location = annos[counter];
      counter++;

      PmcaseExpr_c result = new PmcaseExpr_c(c_mcase_kw, c_es, c_of_kw, c_vbar, c_ml, c_end_kw, a_silver_core_location);
      return result;
    }

    /**
     * Same name string that the node's getName returns; every SilverError raised in reify quotes
     * it.
     */
    @Override
    public String getName() { return "silver:compiler:extension:implicit_monads:mcaseExpr_c"; }
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    /**
     * Signature text in Silver syntax; the quoted words mark the terminal children and the named
     * ones are the nonterminal or bar children.
     */
    @Override
    public String getTypeUnparse() { return "top::Expr ::= 'case_any' es::Exprs 'of' vbar::Opt_Vbar_t ml::MRuleList 'end' "; }
    @Override
    public int getChildCount() { return 6; }
    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return PmcaseExpr_c.occurs_inh; }
    /**
     * Shares the static childTypes array with the node class, so callers see null for the terminal
     * slots.
     */
    @Override
    public String[] getChildTypes() { return PmcaseExpr_c.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PmcaseExpr_c.childInheritedAttributes; }
  }


  @Override
  public RTTIManager.Prodleton<PmcaseExpr_c> getProdleton() { return PmcaseExpr_c.prodleton; }

  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Function-value form of this production. It passes the six children and the single annotation
     * by position, and it does not use originCtx.
     */
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    /**
     * Curried function type, built from the inside out. FunctionTypeRep(6, {"location"}) is
     * applied to the six child types in order, then to Location for the named argument, then to
     * Expr as the result. Reordering the children requires changing this chain and invoke
     * together.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:MCase_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:implicit_monads:mcaseExpr_c"; }
  }
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * All other constructors end here. Children are stored as given, possibly as thunks, and the
   * location annotation is passed to NExpr.
   */
  public PmcaseExpr_c(final NOriginInfo origin, boolean isUniqueInvocation, Object c_mcase_kw, Object c_es, Object c_of_kw, Object c_vbar, Object c_ml, Object c_end_kw, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_mcase_kw = c_mcase_kw;
    this.child_es = c_es;
    this.child_of_kw = c_of_kw;
    this.child_vbar = c_vbar;
    this.child_ml = c_ml;
    this.child_end_kw = c_end_kw;
  }

  /**
   * Convenience form that sets isUniqueInvocation to false.
   */
  public PmcaseExpr_c(final NOriginInfo origin, Object c_mcase_kw, Object c_es, Object c_of_kw, Object c_vbar, Object c_ml, Object c_end_kw, Object a_silver_core_location) {
    this(origin, false, c_mcase_kw, c_es, c_of_kw, c_vbar, c_ml, c_end_kw, a_silver_core_location);
  }

  /**
   * Convenience form with a null origin.
   */
  public PmcaseExpr_c(boolean isUniqueInvocation, Object c_mcase_kw, Object c_es, Object c_of_kw, Object c_vbar, Object c_ml, Object c_end_kw, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_mcase_kw, c_es, c_of_kw, c_vbar, c_ml, c_end_kw, a_silver_core_location);
  }

  /**
   * Shortest form, with a null origin and isUniqueInvocation false. reify, constructDirect,
   * Factory and evalUndecorate all build nodes through it.
   */
  public PmcaseExpr_c(Object c_mcase_kw, Object c_es, Object c_of_kw, Object c_vbar, Object c_ml, Object c_end_kw, Object a_silver_core_location) {
    this(null, c_mcase_kw, c_es, c_of_kw, c_vbar, c_ml, c_end_kw, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored thunk, and writing the result back lets later calls skip
   * evaluation. A child of the wrong runtime type fails here with a ClassCastException, not at
   * construction.
   */
  public final TMCase_kwd getChild__G_5() {
    TMCase_kwd result = (TMCase_kwd) Util.demand(this.child_mcase_kw);
    this.child_mcase_kw = result;
    return result;
  }

  /**
   * The demanded scrutinee list replaces its thunk. Attribute equations reach the decorated form
   * through context with i_es rather than through this getter.
   */
  public final NExprs getChild_es() {
    NExprs result = (NExprs) Util.demand(this.child_es);
    this.child_es = result;
    return result;
  }

  public final TOf_kwd getChild__G_3() {
    TOf_kwd result = (TOf_kwd) Util.demand(this.child_of_kw);
    this.child_of_kw = result;
    return result;
  }

  public final TOpt_Vbar_t getChild_vbar() {
    TOpt_Vbar_t result = (TOpt_Vbar_t) Util.demand(this.child_vbar);
    this.child_vbar = result;
    return result;
  }

  /**
   * Same caching as the other getters. The rule list's patternTypeList, matchRuleList and mUpSubst
   * are read through context with i_ml.
   */
  public final NMRuleList getChild_ml() {
    NMRuleList result = (NMRuleList) Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }

  public final TEnd_kwd getChild__G_0() {
    TEnd_kwd result = (TEnd_kwd) Util.demand(this.child_end_kw);
    this.child_end_kw = result;
    return result;
  }

  /**
   * Forces the requested child. An index outside 0 to 5 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild__G_5();
      case 1: return getChild_es();
      case 2: return getChild__G_3();
      case 3: return getChild_vbar();
      case 4: return getChild_ml();
      case 5: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it. Depending on earlier getter calls, a caller may
   * see a thunk or an already demanded value.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_mcase_kw;
      case 1: return this.child_es;
      case 2: return this.child_of_kw;
      case 3: return this.child_vbar;
      case 4: return this.child_ml;
      case 5: return this.child_end_kw;
      default: return null;
    }
  }

  /**
   * No child has a separate decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Fixed at six, matching the switch cases above and getChildCount in the Prodleton.
   */
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Returns the shared equation for attribute i. Null means the attribute is answered through the
   * forward.
   */
  @Override
  public Lazy getSynthesized(final int i) { return PmcaseExpr_c.synthesizedAttributes[i]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) { return PmcaseExpr_c.localInheritedAttributes[i]; }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) { return PmcaseExpr_c.childInheritedAttributes[i]; }

  /**
   * Rebuilds a plain node from a decorated one. es and ml are taken through
   * context.childUndecoratedLazy, so they reflect that context. The terminal children and the
   * location are reused directly from this node.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PmcaseExpr_c(this.child_mcase_kw, context.childUndecoratedLazy(i_es), this.child_of_kw, this.child_vbar, context.childUndecoratedLazy(i_ml), this.child_end_kw, this.anno_silver_core_location);
  }

  /**
   * Every instance forwards. Any attribute without an equation in the static tables is therefore
   * answered by the error expression built in evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is an errorExpr holding one err message, "Can only use case_any in implicit
   * equations", placed at this node's location; the errorExpr gets the same location. Ordinary
   * evaluation therefore reports that message. monadRewritten, mUpSubst, mtyperep and merrors are
   * still answered by this node's own equations.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PerrorExpr(false, new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The location is read from the term that context decorated, obtained through
            // getTermThatWasDecorated.
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), new StringCatter("Can only use case_any in implicit equations"));
          }
        }), ConsCell.nil);
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() { return PmcaseExpr_c.forwardInheritedAttributes; }

  /**
   * Local lookups read the static tables by key, so every instance shares one definition of each
   * local and caching happens per decorated node.
   */
  @Override
  public boolean getLocalIsForward(final int key) { return PmcaseExpr_c.localIsForward[key]; }

  @Override
  public Lazy getLocal(final int key) { return PmcaseExpr_c.localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(final int key) { return PmcaseExpr_c.localDecSites[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return PmcaseExpr_c.num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int i) { return PmcaseExpr_c.occurs_local[i]; }

  @Override
  public String getName() { return "silver:compiler:extension:implicit_monads:mcaseExpr_c"; }

  /**
   * Forces each child in order and unifies its runtime type with the declared child type. The
   * first mismatch throws SilverInternalError, which the catch wraps in a TraceException naming
   * that child. On success the node's type is Expr. Calling this demands all six children.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:MCase_kwd"), Reflection.getType(this.getChild__G_5()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Exprs"), Reflection.getType(this.getChild_es()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(this.getChild__G_3()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(this.getChild_vbar()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'vbar' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:mcaseExpr_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills the static equation tables for all instances. It must run before any instance is
   * decorated, because empty slots fall back to the forward. Most locals feed the next one,
   * forming the rewrite chain that ends in monadRewritten.
   */
  static void initProductionAttributeDefinitions() {

    // Unparses as "case_any " + es + " of " + ml + " end", using nested Semigroup appends so each
    // tail stays a thunk. Example: es unparsing to "x" and ml to "| 1 -> 2" gives "case_any x of |
    // 1 -> 2 end". The vbar child is not appended separately.
    PmcaseExpr_c.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("case_any "), new Thunk(new Thunk.Evaluable() {public final Object eval() { 
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs), new Thunk(new Thunk.Evaluable() {public final Object eval() { 
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of "), new Thunk(new Thunk.Evaluable() {public final Object eval() { 
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end")}, null); }})}, null); }})}, null); }})}, null);
      }
    };

    // es and ml receive config, frame and env unchanged from this expression. Each of the six
    // equations below copies one of those attributes to one of the two children.
    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr); }
    };

    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr); }
    };

    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr); }
    };

    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr); }
    };

    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr); }
    };

    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr); }
    };

    // The merrors slot holds a CollectionAttribute, created only if the slot is still empty. Its
    // base is the empty list, so added pieces are appended to nil.
    if(PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null) { PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr); }
    ((CollectionAttribute)PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil; }
    });
    if(PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null) { PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr); }
    ((CollectionAttribute)PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Boolean)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_384_2_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_385_2_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c));
          }
        }), ConsCell.nil);
      }
    });

    // The rule list receives the parent's mDownSubst unchanged. Its mUpSubst, read by
    // monadInExprs, applied and this node's mUpSubst, depends on it.
    PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_ml][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
    };

    // Passes to monadicallyUsedExpr the scrutinee expressions, env, the rule list's mUpSubst,
    // frame, grammarName, compiledGrammars, config, flowEnv, expectedMonad, a literal false and
    // originRules.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_376_2_monadInExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PmonadicallyUsedExpr.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), false, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr)); }
    };

    // mplus and mzero are each built once per decorated node, at its location. Later locals take
    // their undecorated forms, so each use site gets its own copy to decorate.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PmonadPlus.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })); }
    };

    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_382_2_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PmonadZero.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })); }
    };

    // Boolean read by the merrors piece, decided from expectedMonad and env alone.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_384_2_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PisMonadPlus.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)); }
    };

    // The message is the rendering of the expected monad followed by a fixed tail. Example: if
    // monadToString yields "M", the message is "M is not an instance of MonadPlus and cannot be
    // used with case_any".
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_385_2_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { 
        return PmonadToString.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr));}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { 
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" is not an instance of "), new StringCatter("MonadPlus and cannot be used with case_any")}, null); }})}, null); }
    };

    // One fresh name per scrutinee; mapping over rawExprs makes the count match the scrutinee
    // list. Each name is "__sv_mcase_var_" plus the decimal string of genInt. Example: two
    // scrutinees with genInt returning 7 then 8 give "__sv_mcase_var_7" and "__sv_mcase_var_8".
    // The lambda never reads its argument, so only the number of scrutinees matters.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("__sv_mcase_var_"), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return PgenInt.invoke(originCtx);
          }
        })}, null);
          }
        })}, null);
          }
          // Reflective type and label of the naming lambda, Expr to String; toString gives its
          // source position for messages.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:390:33";
          }
        }, context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs)}, null); }
    };

    // Pairs each fresh name with the pattern type at the same position in the rule list's
    // patternTypeList. The resulting pairs are the parameter list for buildMultiLambda below.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_391_2_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PzipWith.invoke(new OriginContext(context.getNode(), null), Ppair.factory, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList)); }
    };

    // Turns each fresh name into a variable reference, a baseExpr over a qName, both placed at
    // this node's location. Every rebuilt case expression then scrutinizes these names instead of
    // the original scrutinees.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_392_2_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
          public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Util.demandIndex(children, 0);
          }
        }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:392:32";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null); }
    };

    // Builds one case expression per abstract match rule. Its scrutinees are the name references
    // and its rule list is just that rule; the undecorated mzero and this node's mtyperep are
    // passed as further arguments. Example: three rules yield three case expressions, each holding
    // only its own rule.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_396_2_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
          public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PcaseExpr(false, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_392_2_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Util.demandIndex(children, 0);
          }
        }), ConsCell.nil);
          }
        }), Boolean.valueOf(false), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_382_2_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)), context.contextSynthesizedLazy(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:397:12";
          }
        }, context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null); }
    };

    // Wraps each single-rule case in a lambda over params and decorates it here with the parent's
    // environment, frame, grammar data, expectedMonad and originRules, with alwaysDecorated set to
    // false. Only its monadRewritten is kept. Decorating inside this equation rewrites each body
    // in the expected monad before the lambdas are applied below.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_401_2_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
          public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (NExpr)PbuildMultiLambda.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_391_2_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Util.demandIndex(children, 0);
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        })).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr }, new Lazy[] { new Lazy() {
          // The thirteen Lazy entries line up one to one with the attribute indices in the int
          // array passed to populateInh, so adding or reordering an attribute means changing both
          // lists together.
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return false; }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr); }
        }, new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr); }
        } })).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:402:13";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_396_2_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null); }
    };

    // Applies each rewritten lambda to the fresh-name references, binding the lambda parameters to
    // those names. The list keeps rule order.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_420_2_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
          public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return PbuildApplication.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Util.demandIndex(children, 0);
          }
        }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_392_2_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        })); }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:421:12";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_401_2_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null); }
    };

    // Makes each applied case monadic. A case whose type is a monad matching expectedMonad is kept
    // as it is; any other case becomes monadReturn applied to it. Example: a case already typed as
    // the expected monad is kept, while one typed Integer becomes a return call.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
          public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // The inner thunk is evaluated at once. It only gives localTy a scope that both the
            // isMonad and monadsMatch calls share.
            return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
          public final NExpr eval() {
            // Type of the applied case expression, used to decide whether it must be wrapped in a return
            Thunk<NType> localTy = new Thunk<NType>(new Thunk.Evaluable<NType>() {
              public final NType eval() {
                // Decorates the applied case with the parent's inherited values so its typerep can
                // be read. Both substitution attributes in this list take the parent's mDownSubst.
                return (NType)((Decorable)Util.demandIndex(children, 0)).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr }, new Lazy[] { new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr); }
                }, new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                    OriginContext originCtx = context.originCtx;
                    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr); }
                } })).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
              }
            });
            // The && short-circuits, so monadsMatch runs only when isMonad holds. monadsMatch
            // returns a pair, and only its fst Boolean decides. When either test fails, the case
            // is wrapped as an application of monadReturn to a one-element argument list.
            return PisMonad.invoke(originCtx, localTy, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue() && ((Boolean)PmonadsMatch.invoke(originCtx, localTy, context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? ((NExpr)Util.demandIndex(children, 0)) : PbuildApplication.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return PmonadReturn.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Util.demandIndex(children, 0);
          }
        }), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
          }
        }));
          }
        }).eval();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv:425:12";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_420_2_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null); }
    };

    // Combines all typechecked cases from left to right with mplus. foldl starts from the head
    // and, for each remaining element, builds an application of mplus to the accumulator and that
    // element. Example: [a, b, c] becomes mplus(mplus(a, b), c), and a single case is returned
    // unchanged.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_439_2_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Pfoldl.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NExpr>() {
  // children[0] is the accumulator and children[1] the next case. The parentheses, comma and
  // argument list are built as concrete syntax nodes around the undecorated mplus.
  public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PapplicationExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // These fixed Ploc values place the built tokens inside Case.sv rather than in the user's
    // source.
    return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Case.sv"), 441, 45, 441, 46, 20971, 20972));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return Util.demandIndex(children, 0);
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(false, new StringCatter("Case.sv"), 441, 46, 441, 57, 20972, 20983);
  }
}));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(false, new StringCatter("Case.sv"), 441, 46, 441, 57, 20972, 20983);
  }
}));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Case.sv"), 441, 57, 441, 58, 20983, 20984));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return Util.demandIndex(children, 1);
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(false, new StringCatter("Case.sv"), 441, 59, 441, 73, 20985, 20999);
  }
}));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(false, new StringCatter("Case.sv"), 441, 46, 441, 73, 20972, 20999);
  }
}));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Case.sv"), 441, 73, 441, 74, 20999, 21000));
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(false, new StringCatter("Case.sv"), 441, 33, 441, 74, 20959, 21000);
  }
}));
  }
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }
  public final String toString() {
    return "lambda at silver:compiler:extension:implicit_monads:Case.sv:439:30";
  }
}, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The head becomes the fold's starting value and the tail its input list.
            return Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Ptail.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c));
          }
        }))); }
    };

    // Calls mcaseBindsApps with the scrutinees, their fresh names, this node's location, the
    // undecorated mplused expression, the rule list's mUpSubst and the inherited environment data.
    // The decorated result of this local is what monadRewritten returns.
    PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_445_2_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PmcaseBindsApps.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_439_2_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr)); }
    };

    // The rewritten expression is the undecorated form of the applied local, so whoever uses it
    // decorates it afresh in its own position.
    PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (NExpr)context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_445_2_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c).undecorate(); }
    };

    // The upward substitution is taken from the rule list; the scrutinees add nothing to it
    // through this equation.
    PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ml).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList); }
    };

    // The monadic type is monadOfType applied to expectedMonad and a fresh type variable, leaving
    // the element type to unification. Each evaluation of this equation asks PfreshType for a new
    // variable.
    PmcaseExpr_c.synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PmonadOfType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return PfreshType.invoke(new OriginContext(context.getNode(), null));
          }
        })); }
    };

  }

}

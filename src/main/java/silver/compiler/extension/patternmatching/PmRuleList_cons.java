/*
 * Represents one link of a match-rule list: a rule h, the bar keyword, and the remaining rules t.
 * Inherited attributes flow down unchanged: frame, config, env and matchRulePatternSize given to
 * this list are copied to both h and t, so each rule down the chain sees the outermost list's
 * values. Synthesized results flow up by combining h's value with t's, head first: unparse joins
 * them with " | ", while matchRuleList, freeVars and errors append the two lists. Equations sit in
 * static tables shared by all instances; children are stored lazily and forced on demand.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:mRuleList_cons
 * top::MRuleList ::= h::MatchRule vbar::Vbar_kwd t::MRuleList
 *
 * A rule followed by '|' and the remaining rules.
 */
public final class PmRuleList_cons extends NMRuleList {
  /**
   * Child positions, used by the getter switches, as row indexes into childInheritedAttributes and
   * as the childDecorated arguments in the equations.
   */
  public static final int i_h = 0;
  public static final int i_vbar = 1;
  public static final int i_t = 2;
  /**
   * Nonterminal type names by child position; the bar keyword is a terminal, so its entry is null.
   */
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule", null, "silver:compiler:extension:patternmatching:MRuleList"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; only rows 0 and 2 are allocated below, so row 1, for the keyword, stays
   * null.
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
    // Runs at class initialization, before initProductionAttributeDefinitions can be called, so
    // the equations it installs have rows to go into; each row is sized by the inherited attribute
    // count of that child's nonterminal.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NMRuleList.num_inh_attrs];
  }

  /**
   * Each child field holds a thunk or, once its getter has run, the forced value; getChildLazy
   * exposes whichever is there.
   */
  private Object child_h;
  private Object child_vbar;
  private Object child_t;

  public PmRuleList_cons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_vbar, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child_vbar = c_vbar;
    this.child_t = c_t;
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null and finish in
   * the full constructor.
   */
  public PmRuleList_cons(final NOriginInfo origin, final Object c_h, final Object c_vbar, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c_vbar, c_t, a_silver_core_location);
  }
  public PmRuleList_cons(final boolean isUniqueInvocation, final Object c_h, final Object c_vbar, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_vbar, c_t, a_silver_core_location);
  }
  public PmRuleList_cons(final Object c_h, final Object c_vbar, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_h, c_vbar, c_t, a_silver_core_location);
  }

  /**
   * Forces h with Util.demand and caches the result in the field; the cast throws if the value is
   * not an NMatchRule. The other two getters work the same way for their types.
   */
  public final NMatchRule getChild_h() {
    final NMatchRule result = (NMatchRule) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  /**
   * Forced only by getChild and getType; the equations here never read the keyword.
   */
  public final TVbar_kwd getChild_vbar() {
    final TVbar_kwd result = (TVbar_kwd) Util.demand(this.child_vbar);
    this.child_vbar = result;
    return result;
  }

  /**
   * t is itself an MRuleList, so decorating it may run these same equations one level further down
   * the list.
   */
  public final NMRuleList getChild_t() {
    final NMRuleList result = (NMRuleList) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes outside 0 to 2 give null.
    switch(index) {
      case i_h: return getChild_h();
      case i_vbar: return getChild_vbar();
      case i_t: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, forces nothing, so a pending thunk is returned as it is.
    switch(index) {
      case i_h: return child_h;
      case i_vbar: return child_vbar;
      case i_t: return child_t;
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
    // Counts the keyword too; it must agree with childTypes, the getter switches and reify's check
    // for three child ASTs.
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns null for an attribute this production defines no equation for; an index at or beyond
    // num_syn_attrs throws.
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
    return new PmRuleList_cons(context.childUndecoratedLazy(0), child_vbar, context.childUndecoratedLazy(2), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward always answers false, so this throw marks an internal inconsistency if reached.
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_cons erroneously claimed to forward");
  }

  /**
   * The table is never filled in this class, as the production does not forward.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Local tables are sized from Init's count; initProductionAttributeDefinitions fills none of
   * them, so entries stay null here.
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

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:mRuleList_cons";
  }

  /**
   * Forces all three children and unifies each runtime type with its declared type in order h,
   * vbar, t; the first failure stops the check and is reported as a TraceException naming that
   * child. The result is always MRuleList.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), Reflection.getType(getChild_vbar()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'vbar' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
  }

  /**
   * Installs this production's equations in the shared static tables; the static block must
   * already have allocated rows 0 and 2 of childInheritedAttributes, which class initialization
   * guarantees.
   */
  static void initProductionAttributeDefinitions() {
    // The rules separated by bars: "1 -> 2 | _ -> 3".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Nests StringCatter values rather than copying text: head's unparse, then " | " joined
        // with the tail's. Both children's unparse values must be StringCatter, or the casts
        // throw. For head "a -> 1" and tail "b -> 2 | c -> 3" the result reads "a -> 1 | b -> 2 |
        // c -> 3".
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_h).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule), new common.StringCatter(new common.StringCatter(" | "), (common.StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)));
      }
    };
    // The abstract rules of all the rules, in written order.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Uses append from the List instance of Semigroup, passing both children's matchRuleList
        // as lazy values, so neither child's list is computed until append demands it; head before
        // tail keeps the rules in written order. For head rules [r1] and tail rules [r2, r3] the
        // result is [r1, r2, r3].
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
      }
    };
    // Free variables of the head rule followed by those of the rest, built by the same append;
    // nothing here removes a name that appears in more than one rule.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
      }
    };
    // The first rule and the rest are checked in the list's context.
    childInheritedAttributes[i_h][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each copy rule reads the list's own inherited value at the moment the child demands it.
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The environment settings reach the head unchanged as well.
    childInheritedAttributes[i_h][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    childInheritedAttributes[i_h][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The tail gets the same frame, config and env, so each further cons link passes them on in
    // turn.
    childInheritedAttributes[i_t][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    childInheritedAttributes[i_t][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    childInheritedAttributes[i_t][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The expected pattern count is passed down unchanged; with the head's copy at the end of this
    // method, every rule in the list receives the same count.
    childInheritedAttributes[i_t][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // errors is a collection attribute: the CAerrors holder is created only if the slot is empty,
    // keeping any existing holder, and setBase makes this production's part the head's errors
    // appended before the tail's, both passed lazily.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
      }
    });
    // Order does not matter relative to the errors block because each assignment fills its own
    // slot; the head receives the same matchRulePatternSize as the tail.
    childInheritedAttributes[i_h][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
  }

  /**
   * Single shared instance returned by getProdleton for reflective rebuilding and direct
   * construction.
   */
  public static final RTTIManager.Prodleton<PmRuleList_cons> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_cons> {
    @Override
    public PmRuleList_cons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_cons AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "h", 3, 0, e);
      }
      Object c_vbar = null;
      try {
        c_vbar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "vbar", 3, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "t", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "silver:core:location", e);
      }
      return new PmRuleList_cons(c_h, c_vbar, c_t, a_silver_core_location);
    }

    @Override
    public PmRuleList_cons constructDirect(final Object[] children, final Object[] annos) {
      // Takes children in declared order h, vbar, t, then resets counter to read the location from
      // the annotation array; array lengths are not checked, so short arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c_vbar = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmRuleList_cons(c_h, c_vbar, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:mRuleList_cons";
    }

    @Override
    public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() {
      return NMRuleList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::MRuleList ::= h::MatchRule vbar::Vbar_kwd t::MRuleList ";
    }

    /**
     * Must agree with reify's checks for three children and one annotation.
     */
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
  public RTTIManager.Prodleton<PmRuleList_cons> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NMRuleList> factory = new Factory();

  public static final class Factory extends NodeFactory<NMRuleList> {
    @Override
    public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children[0] is h, children[1] the bar, children[2] t, and annotations[0] the
      // location.
      return new PmRuleList_cons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // A curried type: a function of three children plus the named location annotation, applied
      // in turn to MatchRule, Vbar_kwd, MRuleList and Location, yielding MRuleList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:mRuleList_cons";
    }
  }
}

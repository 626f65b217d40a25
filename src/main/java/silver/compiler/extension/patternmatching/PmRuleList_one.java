/*
 * Builds and evaluates a match-rule list that holds exactly one rule. The single MatchRule child
 * is stored lazily and forced on first use. Its list-level attributes come straight from that
 * rule: unparse, matchRuleList, freeVars and the errors base. The list's frame, config, env and
 * matchRulePatternSize are passed down to the rule unchanged. The attribute tables are static and
 * shared by every instance, and initProductionAttributeDefinitions fills them; until it has run,
 * lookups through getSynthesized or getChildInheritedAttributes find null. Prodleton rebuilds a
 * node from a reflected AST or from plain arrays, and Factory builds one from child and annotation
 * arrays.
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
 * Production silver:compiler:extension:patternmatching:mRuleList_one
 * top::MRuleList ::= m::MatchRule
 *
 * A rule list of a single rule.
 */
public final class PmRuleList_one extends NMRuleList {
  /**
   * Index of the only child. getChild, getChildLazy and every attribute definition below use it to
   * reach the rule.
   */
  public static final int i_m = 0;
  /**
   * One type name per child, in child order. The single entry is the rule's nonterminal.
   */
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule"};
  /**
   * Sized by the local-attribute count kept in Init. getNameOfLocalAttr reads occurs_local by the
   * same index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by synthesized-attribute number and shared by all nodes of this production.
   * initProductionAttributeDefinitions stores the definitions, and getSynthesized reads them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. The row for m is sized in the static block before any definition is stored
   * into it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized to MatchRule's inherited-attribute count so the stores in
    // initProductionAttributeDefinitions land at their indices. Without this row they would throw
    // a NullPointerException.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
  }

  /**
   * Holds either a thunk or the demanded MatchRule. getChild_m overwrites it with the demanded
   * value.
   */
  private Object child_m;

  /**
   * The other constructors end here, with isUniqueInvocation defaulting to false and origin to
   * null.
   */
  public PmRuleList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_m = c_m;
  }
  public PmRuleList_one(final NOriginInfo origin, final Object c_m, final Object a_silver_core_location) {
    this(origin, false, c_m, a_silver_core_location);
  }
  public PmRuleList_one(final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_m, a_silver_core_location);
  }
  public PmRuleList_one(final Object c_m, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_m, a_silver_core_location);
  }

  /**
   * Util.demand forces the child. Writing the result back means later calls and getChildLazy see
   * the evaluated rule instead of the thunk.
   */
  public final NMatchRule getChild_m() {
    final NMatchRule result = (NMatchRule) Util.demand(this.child_m);
    this.child_m = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      // getChild forces the rule, while getChildLazy returns child_m as currently stored. Any
      // index other than 0 yields null in both.
      case i_m: return getChild_m();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_m: return child_m;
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
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index must be a synthesized-attribute number of MRuleList; anything past num_syn_attrs
    // throws ArrayIndexOutOfBoundsException.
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
    return new PmRuleList_one(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // The production defines everything itself, so evalForward is never meant to run and throws if
    // it is called.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_one erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:mRuleList_one";
  }

  /**
   * Forces the child and unifies its runtime type with MatchRule. Any unification failure is
   * rethrown as a TraceException that names child m.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), Reflection.getType(getChild_m()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:patternmatching:mRuleList_one'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
  }

  static void initProductionAttributeDefinitions() {
    // A one-rule list prints exactly as its rule does.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The list's matchRuleList is taken unchanged from its single rule.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // Free variables of the list are the rule's own.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The rule is checked in the list's context.
    childInheritedAttributes[i_m][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // As with frame, config and env reach the rule unchanged from the list.
    childInheritedAttributes[i_m][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    childInheritedAttributes[i_m][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // errors is a collection attribute. A CAerrors is created only when the slot is empty, so a
    // collection already stored there is kept.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    });
    // The expected pattern count is passed down as is, so the rule is checked against the same
    // size as the list.
    childInheritedAttributes[i_m][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
  }

  public static final RTTIManager.Prodleton<PmRuleList_one> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_one> {
    @Override
    public PmRuleList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_one AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares names and order. The only accepted input is the single name
      // silver:core:location; a missing or extra annotation fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "m", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "silver:core:location", e);
      }
      return new PmRuleList_one(c_m, a_silver_core_location);
    }

    @Override
    public PmRuleList_one constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are separate arrays, so the counter restarts at 0 before the
      // location is read.
      int counter = 0;
      final Object c_m = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmRuleList_one(c_m, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:mRuleList_one";
    }

    @Override
    public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() {
      return NMRuleList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::MRuleList ::= m::MatchRule ";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public RTTIManager.Prodleton<PmRuleList_one> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NMRuleList> factory = new Factory();

  public static final class Factory extends NodeFactory<NMRuleList> {
    @Override
    public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects the rule in children[0] and the location in annotations[0].
      return new PmRuleList_one(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type: a function of one positional argument plus a named location, applied to
      // MatchRule and then Location, giving MRuleList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:mRuleList_one";
    }
  }
}

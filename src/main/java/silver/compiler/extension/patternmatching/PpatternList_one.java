/*
 * Wraps exactly one Pattern as a pattern list. The child is held as a possibly-unevaluated value
 * and is forced on first access by getChild_p, which caches the result. During decoration the
 * list's env is passed down to the pattern unchanged. The synthesized rules either wrap the
 * decorated pattern in a one-element list (patternList) or pass its unparse, patternVars and
 * errors straight up. Prodleton and Factory are the two by-value construction paths, and both end
 * in the two-argument constructor.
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
import silver.core.Pcons;

/**
 * Production silver:compiler:extension:patternmatching:patternList_one
 * top::PatternList ::= p::Pattern
 *
 * A pattern list of one pattern.
 */
public final class PpatternList_one extends NPatternList {
  /**
   * Child index of p, used by getChild, getChildLazy and the attribute rules. It must stay 0 to
   * match the order of the childASTs and children arrays.
   */
  public static final int i_p = 0;
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_one;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; row 0 is filled in the static block below.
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
    // This row holds the rules for attributes given to p, so it is sized by Pattern's
    // inherited-attribute count. It must exist before initProductionAttributeDefinitions writes
    // into it, and static initialisation guarantees that order.
    childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
  }

  /**
   * Holds either the Pattern itself or a value not yet demanded; getChild_p overwrites it with the
   * demanded result.
   */
  private Object child_p;

  public PpatternList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_p, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_p = c_p;
  }
  public PpatternList_one(final NOriginInfo origin, final Object c_p, final Object a_silver_core_location) {
    this(origin, false, c_p, a_silver_core_location);
  }
  public PpatternList_one(final boolean isUniqueInvocation, final Object c_p, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_p, a_silver_core_location);
  }
  public PpatternList_one(final Object c_p, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_p, a_silver_core_location);
  }

  /**
   * Demands child_p and stores the result back, so later calls skip the work. The cast throws
   * ClassCastException if the demanded value is not an NPattern.
   */
  public final NPattern getChild_p() {
    final NPattern result = (NPattern) Util.demand(this.child_p);
    this.child_p = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_p: return getChild_p();
      default: return null;
    }
  }

  /**
   * Returns the field as stored, without demanding it, so callers can pass it on lazily.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_p: return child_p;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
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
    return new PpatternList_one(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_one erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:patternList_one";
  }

  /**
   * Forces the child and unifies its type with Pattern before returning PatternList. A
   * SilverException raised while checking is rethrown as a TraceException that names child p.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:patternList_one'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
  }

  /**
   * Registers the rules in the static slots. Every rule reads the decorated child through its
   * context argument, so results differ per decorated node even though the rules are shared.
   */
  static void initProductionAttributeDefinitions() {
    // patternList holds the patterns decorated in the environment of the list, in written order.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Example: for a list holding pattern x, the result is a one-element cons whose head is
        // the decorated x, taken lazily from the context.
        return Pcons.invoke(originCtx, context.childDecoratedLazy(i_p), ConsCell.nil);
      }
    };
    // p's env is the list's own env, read from the decorated parent whenever p demands it.
    childInheritedAttributes[i_p][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // unparse of a single-pattern list is exactly the pattern's unparse, with no separator added.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
    // The list binds exactly the variables of its only pattern, in the order the pattern reports
    // them.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
    // The errors slot is created only if it is still empty, so a collection object already in
    // place keeps its contributions; below, only its base is set.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    });
  }

  public static final RTTIManager.Prodleton<PpatternList_one> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_one> {
    @Override
    public PpatternList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_one AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_p = null;
      try {
        // The child is reified as a Pattern. A failure is rethrown naming child p as index 0 of 1.
        c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "p", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified after the child, so a bad child is reported before a bad
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "silver:core:location", e);
      }
      return new PpatternList_one(c_p, a_silver_core_location);
    }

    @Override
    public PpatternList_one constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_p = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PpatternList_one(c_p, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:patternList_one";
    }

    @Override
    public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() {
      return NPatternList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::PatternList ::= p::Pattern ";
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
  public RTTIManager.Prodleton<PpatternList_one> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is ignored, and children[0] and annotations[0] are passed through without being
      // demanded.
      return new PpatternList_one(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Function type with one positional argument of type Pattern and a named argument location
      // of type Location, returning PatternList; the AppTypeRep nesting applies the argument types
      // in order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:patternList_one";
    }
  }
}

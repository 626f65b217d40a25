/*
 * Decides whether two MatchRule values begin with an application of the same production. invoke
 * wraps the two children in a node and decorates it. It then passes PeqProdNamePattern two Thunks,
 * each of which extracts one rule's head pattern with PextractHeadPatternFromMatchRule when
 * demanded. The nested Factory lets the runtime call the function with an array of children and
 * reports its type as MatchRule -> MatchRule -> Boolean. Any failure comes back wrapped in a
 * TraceException that names the function.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;

/**
 * Function silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule: whether two rules
 * start with an application of the same production, so that they belong to the same aspect.
 */
public final class PeqHeadPatternMatchRule extends FunctionNode {

  public PeqHeadPatternMatchRule(final Object c_m1, final Object c_m2) {
    super();
    this.child_m1 = c_m1;
    this.child_m2 = c_m2;
  }

  private Object child_m1;
  public static final int i_m1 = 0;
  /**
   * Demands the stored child and writes the result back into the field, so later calls read the
   * stored value and the cast to NMatchRule applies to that demanded value.
   */
  public final NMatchRule getChild_m1() { return (NMatchRule) (child_m1 = Util.demand(child_m1)); }
  private Object child_m2;
  public static final int i_m2 = 1;
  public final NMatchRule getChild_m2() { return (NMatchRule) (child_m2 = Util.demand(child_m2)); }

  @Override
  public Object getChild(final int index) {
    // Only indices 0 and 1 name children; any other index yields null rather than throwing.
    switch (index) {
    case i_m1: return getChild_m1();
    case i_m2: return getChild_m2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as it is, without demanding it, so a caller can pass the child on
    // unevaluated.
    case i_m1: return child_m1;
    case i_m2: return child_m2;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index, including 0 and 1, yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * All local-attribute tables below share this length from Init, and occurs_local is indexed by
   * the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Each child gets an empty slot array sized to NMatchRule's inherited-attribute count, and
    // nothing here fills the slots.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NMatchRule.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the table directly, so a key outside 0..num_local_attrs-1 throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Only keys 0 and 1 are valid, and any other key throws ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[key];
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
    return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
  }

  /**
   * The children may arrive unevaluated, and invoke itself never demands them; only the Thunks
   * read them, through the decorated context.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_m1, final Object c_m2) {
    try {
      final DecoratedNode context = new PeqHeadPatternMatchRule(c_m1, c_m2).decorate(originCtx);
      // Two rules belong together when their first patterns apply the same production.
      return PeqProdNamePattern.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // This runs only when PeqProdNamePattern demands its first argument, so the extraction
          // is skipped if that value is never needed.
          return PextractHeadPatternFromMatchRule.invoke(originCtx, context.childAsIsLazy(i_m1));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PextractHeadPatternFromMatchRule.invoke(originCtx, context.childAsIsLazy(i_m2));
        }
      }));
    } catch (final Throwable t) {
      // Catches every Throwable, including errors raised inside the Thunks while the comparison
      // runs, and adds this function's name to the trace.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes m1 and children[1] becomes m2, and annotations are ignored because the
      // function takes none.
      return PeqHeadPatternMatchRule.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // The curried type is built from the inside out: an arity-2 function type applied to
      // MatchRule, then MatchRule, then the Boolean result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
    }
  }
}

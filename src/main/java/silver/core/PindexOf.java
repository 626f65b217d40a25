/*
 * Finds where one string first occurs inside another, as a Silver function node. invoke wraps the
 * needle and haystack in a node, decorates it, reads both children back as text, and delegates the
 * search to Java's String.indexOf. Failures are rethrown as a TraceException naming the function.
 * The Factory adapts positional calls and describes the String, String to Integer type. The static
 * tables sized from Init's local count are shared by every instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:indexOf, the position of the first occurrence of needle in
 * haystack, counting from 0, or -1 when it does not occur. For example, indexOf(":", "a:b") is 1.
 */
public final class PindexOf extends FunctionNode {
  /**
   * The needle is child 0 and the haystack child 1, which is also the order of invoke's arguments.
   */
  public static final int i_needle = 0;
  public static final int i_haystack = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_indexOf;
  public static final String[] occurs_local = new String[PindexOf.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PindexOf.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PindexOf.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PindexOf.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PindexOf.num_local_attrs];
  /**
   * Each field keeps the caller's argument until its getter stores the demanded StringCatter in
   * its place.
   */
  private Object child_needle;
  private Object child_haystack;
  public PindexOf(final Object c_needle, final Object c_haystack) {
    super();
    this.child_needle = c_needle;
    this.child_haystack = c_haystack;
  }
  public final StringCatter getChild_needle() {
    // A needle that is not a StringCatter fails the cast; the demanded value is written back.
    final StringCatter result = (StringCatter)Util.demand(this.child_needle);
    this.child_needle = result;
    return result;
  }
  public final StringCatter getChild_haystack() {
    final StringCatter result = (StringCatter)Util.demand(this.child_haystack);
    this.child_haystack = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_needle();
      case 1: return getChild_haystack();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_needle;
      case 1: return child_haystack;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No child has a declaration site.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PindexOf.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PindexOf.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PindexOf.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PindexOf.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PindexOf.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PindexOf.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:indexOf";
  }
  @SuppressWarnings("unchecked")
  public static Integer invoke(final OriginContext originCtx, final Object c_needle, final Object c_haystack) {
    try {
      final DecoratedNode context = (new PindexOf(c_needle, c_haystack)).decorate(originCtx);
      // The haystack (child 1) is searched for the needle (child 0), the reverse of the argument
      // order. Positions are Java char indices. An empty needle gives 0, and a needle occurring
      // twice, as "b" in "abcb", gives the first position, 1.
      return context.childAsIs(1).toString().indexOf(context.childAsIs(0).toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:indexOf", t); }
  }
  public static final NodeFactory<Integer> factory = new Factory();

  public static final class Factory extends NodeFactory<Integer> {
    public Factory(){
      super();
    }
    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are taken by position and named ones are ignored. A short array fails before
      // invoke's try.
      return PindexOf.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a two-parameter function with no named parameters: String, then String, giving
      // Integer.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() {
      return "silver:core:indexOf";
    }
  }
}

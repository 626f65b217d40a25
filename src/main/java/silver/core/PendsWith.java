/*
 * Tests whether one string is a suffix of another. invoke decorates a fresh node over the two
 * arguments, turns each child into a Java string with toString, and defers to String.endsWith. The
 * Factory offers the same test as a curried String -> String -> Boolean value.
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
 * Function node for silver:core:endsWith, which is true when s ends with post. For example,
 * endsWith(".sv", "List.sv") is true.
 */
public final class PendsWith extends FunctionNode {
  /**
   * Argument order: the suffix comes first and the string being tested second.
   */
  public static final int i_post = 0;
  public static final int i_s = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_endsWith;
  public static final String[] occurs_local = new String[PendsWith.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PendsWith.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PendsWith.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PendsWith.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PendsWith.num_local_attrs];
  private Object child_post;
  private Object child_s;
  /**
   * Children are kept as passed and evaluated only when read.
   */
  public PendsWith(final Object c_post, final Object c_s) {
    super();
    this.child_post = c_post;
    this.child_s = c_s;
  }
  /**
   * demand forces the child and the value replaces the thunk, so later reads skip evaluation.
   */
  public final StringCatter getChild_post() {
    final StringCatter result = (StringCatter)Util.demand(this.child_post);
    this.child_post = result;
    return result;
  }
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter)Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_post();
      case 1: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_post;
      case 1: return child_s;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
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
    return PendsWith.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PendsWith.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PendsWith.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PendsWith.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PendsWith.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PendsWith.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:endsWith";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_post, final Object c_s) {
    try {
      final DecoratedNode context = (new PendsWith(c_post, c_s)).decorate(originCtx);
      // childAsIs(1) is s and childAsIs(0) is post, so this computes s.endsWith(post). The
      // comparison is exact and case-sensitive. An empty post is a suffix of every string, so
      // endsWith("", "abc") is true, and equal strings also give true. endsWith("abc", "bc") is
      // false because post is longer than s.
      return context.childAsIs(1).toString().endsWith(context.childAsIs(0).toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:endsWith", t); }
  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] must be post and children[1] must be s; swapping them tests the opposite
      // relation.
      return PendsWith.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Both arguments and the result are fixed base types, so no fresh type variables are needed.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:endsWith";
    }
  }
}

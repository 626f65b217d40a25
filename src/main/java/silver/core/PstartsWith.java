/*
 * A prefix test on strings lives in invoke. It decorates a node with the prefix and the string as
 * children, turns both into Java strings and leaves the comparison to String.startsWith. Factory
 * exposes it as a two-argument function value with the prefix first.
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
 * Function node for silver:core:startsWith, which is true when s begins with pre. For example,
 * startsWith("silver:", "silver:core") is true.
 */
public final class PstartsWith extends FunctionNode {
  /**
   * The prefix is child 0 and the tested string child 1; Factory passes children[0] and
   * children[1] in that order, so swapping these constants would swap the roles.
   */
  public static final int i_pre = 0;
  public static final int i_s = 1;
  /**
   * Sizes the per-local arrays below from Init's count for this function.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_startsWith;
  public static final String[] occurs_local = new String[PstartsWith.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PstartsWith.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PstartsWith.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PstartsWith.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PstartsWith.num_local_attrs];
  private Object child_pre;
  private Object child_s;
  public PstartsWith(final Object c_pre, final Object c_s) {
    super();
    this.child_pre = c_pre;
    this.child_s = c_s;
  }
  /**
   * Forces the prefix once and caches the StringCatter in place of the thunk; getChild_s does the
   * same for the tested string.
   */
  public final StringCatter getChild_pre() {
    final StringCatter result = (StringCatter)Util.demand(this.child_pre);
    this.child_pre = result;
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
      case 0: return getChild_pre();
      case 1: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_pre;
      case 1: return child_s;
      default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so null is returned for every index.
   */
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
    return PstartsWith.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PstartsWith.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PstartsWith.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PstartsWith.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PstartsWith.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PstartsWith.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:startsWith";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_pre, final Object c_s) {
    try {
      final DecoratedNode context = (new PstartsWith(c_pre, c_s)).decorate(originCtx);
      // The receiver is child 1 and the argument child 0, so the test asks whether s begins with
      // pre. An empty prefix gives true, a prefix longer than s gives false, and characters are
      // compared exactly, with case mattering.
      return context.childAsIs(1).toString().startsWith(context.childAsIs(0).toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:startsWith", t); }
  }
  /**
   * A single stateless instance serves every use of startsWith as a function value.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PstartsWith.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Both argument types and the result are fixed base types, so unlike the list functions no
      // fresh type variable is needed.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:startsWith";
    }
  }
}

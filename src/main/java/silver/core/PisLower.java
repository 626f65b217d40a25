/*
 * Evaluates silver:core:isLower as a function node. invoke wraps the argument in a PisLower,
 * decorates it, reads child 0 as a String and checks each character in turn. Factory lets the
 * function be passed as a value and called with an argument array. The static tables are shared by
 * every instance, and the methods here only read them by index.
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
 * Function node for silver:core:isLower, which is true when s is not empty and every character of
 * it is a lower-case letter. For example, isLower("s") is true and isLower("S") is false.
 */
public final class PisLower extends FunctionNode {
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_isLower;
  public static final String[] occurs_local = new String[PisLower.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PisLower.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PisLower.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PisLower.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PisLower.num_local_attrs];
  /**
   * Holds the argument as passed, possibly not yet demanded, until getChild_s replaces it with the
   * demanded StringCatter.
   */
  private Object child_s;
  public PisLower(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  public final StringCatter getChild_s() {
    // A demanded value that is not a StringCatter fails the cast with ClassCastException. Writing
    // the result back means later calls skip the demand.
    final StringCatter result = (StringCatter)Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      // Index 0 is the only child; any other index gives null rather than throwing.
      case 0: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as stored, so before getChild_s has run this may still be the undemanded
      // argument.
      case 0: return child_s;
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
    return 1;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexes the shared static table directly, so a key outside 0 to num_local_attrs-1 throws
    // ArrayIndexOutOfBoundsException.
    return PisLower.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PisLower.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PisLower.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PisLower.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PisLower.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PisLower.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:isLower";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_s) {
    // Any failure, including a failed cast of the child, is rethrown as a TraceException that
    // names this function.
    try {
      final DecoratedNode context = (new PisLower(c_s)).decorate(originCtx);
      // toString flattens the StringCatter into one String before the scan.
      final String s = context.childAsIs(0).toString();
      // Without this check the loop below would not run, and the empty string would give true.
      if (s.isEmpty()) {
        return false;
      }
      // Returns false at the first character that is not lower case, so "abC" stops at index 2.
      // Each char is tested on its own.
      for (int i = 0; i < s.length(); i++) {
        if (!Character.isLowerCase(s.charAt(i))) {
          return false;
        }
      }
      return true;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:isLower", t); }
  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is passed on without being demanded here, and namedNotApplicable is not read.
      return PisLower.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds String -> Boolean: the one-argument function type is applied first to the parameter
      // type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:isLower";
    }
  }
}

/*
 * Implements stringToChars by decorating a throwaway node that holds the string child, reading
 * that child back and emitting one Integer per UTF-16 char of the string. The node class carries
 * the usual static attribute tables and lazy child accessor, but all the work happens in the
 * static invoke, which Factory calls with the first element of its argument array. Any failure is
 * rethrown as a TraceException naming the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
 * Function node for silver:core:stringToChars, the list of character codes of s. For example, "ab"
 * gives [97, 98].
 */
public final class PstringToChars extends FunctionNode {
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_stringToChars;
  public static final String[] occurs_local = new String[PstringToChars.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PstringToChars.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PstringToChars.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PstringToChars.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PstringToChars.num_local_attrs];
  /**
   * Either the unevaluated thunk or, once getChild_s has run, the forced StringCatter.
   */
  private Object child_s;
  public PstringToChars(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  public final StringCatter getChild_s() {
    // Forcing once and storing the result keeps later reads from evaluating the thunk again.
    final StringCatter result = (StringCatter)Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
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
    return PstringToChars.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PstringToChars.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PstringToChars.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PstringToChars.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PstringToChars.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PstringToChars.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:stringToChars";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_s) {
    try {
      // Decorating with originCtx gives a DecoratedNode whose childAsIs(0) yields the string
      // child.
      final DecoratedNode context = (new PstringToChars(c_s)).decorate(originCtx);
      final String s = context.childAsIs(0).toString();
      final java.util.ArrayList<Object> codes = new java.util.ArrayList<Object>();
      // Walks UTF-16 units rather than code points, so a character outside the Basic Multilingual
      // Plane yields two codes, one per surrogate; an empty string gives an empty list.
      for (int i = 0; i < s.length(); i++) {
        // The char widens to int and is boxed to Integer, so 'a' is stored as 97.
        codes.add((int)s.charAt(i));
      }
      return ConsCell.fromList(codes);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:stringToChars", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PstringToChars.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type String -> [Integer], the list type built by applying the [] constructor to Integer.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer")));
    }

    @Override
    public final String toString() {
      return "silver:core:stringToChars";
    }
  }
}

/*
 * Implements substitute by decorating a throwaway node that holds the needle, replacement and
 * haystack children, reading them back as strings and handing the work to String.replace. Child
 * slots are fixed as needle 0, replacement 1 and haystack 2, and Factory passes its argument array
 * through in that order. The node class itself only stores the three lazy children and exposes the
 * shared static attribute tables. All failures are rethrown as TraceExceptions naming the
 * function.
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
 * Function node for silver:core:substitute. It replaces every occurrence of needle in haystack with
 * replacement, scanning left to right. For example, substitute(".sv", ".md", "a.sv") is "a.md".
 */
public final class Psubstitute extends FunctionNode {
  /**
   * Child slot order matches the parameter order of invoke and of the Factory argument array.
   */
  public static final int i_needle = 0;
  public static final int i_replacement = 1;
  public static final int i_haystack = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_substitute;
  public static final String[] occurs_local = new String[Psubstitute.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Psubstitute.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Psubstitute.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Psubstitute.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[Psubstitute.num_local_attrs];
  /**
   * Each child field holds a thunk until its getter forces it and stores the StringCatter in its
   * place.
   */
  private Object child_needle;
  private Object child_replacement;
  private Object child_haystack;
  public Psubstitute(final Object c_needle, final Object c_replacement, final Object c_haystack) {
    super();
    this.child_needle = c_needle;
    this.child_replacement = c_replacement;
    this.child_haystack = c_haystack;
  }
  public final StringCatter getChild_needle() {
    // Forcing once and writing back means repeated getChild calls evaluate the needle only the
    // first time.
    final StringCatter result = (StringCatter)Util.demand(this.child_needle);
    this.child_needle = result;
    return result;
  }
  public final StringCatter getChild_replacement() {
    final StringCatter result = (StringCatter)Util.demand(this.child_replacement);
    this.child_replacement = result;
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
      case 1: return getChild_replacement();
      case 2: return getChild_haystack();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_needle;
      case 1: return child_replacement;
      case 2: return child_haystack;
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
    return 3;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Psubstitute.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Psubstitute.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Psubstitute.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Psubstitute.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Psubstitute.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Psubstitute.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:substitute";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_needle, final Object c_replacement, final Object c_haystack) {
    try {
      final DecoratedNode context = (new Psubstitute(c_needle, c_replacement, c_haystack)).decorate(originCtx);
      final String needle = context.childAsIs(0).toString();
      final String haystack = context.childAsIs(2).toString();
      // String.replace with an empty target would put the replacement before every character and
      // at the end, turning "ab" with replacement "-" into "-a-b-"; the early return leaves the
      // haystack unchanged instead, and the replacement is not looked up.
      if (needle.isEmpty()) {
        return new StringCatter(haystack);
      }
      // Matches are taken left to right without overlap, and the inserted text is not searched
      // again. So needle "aa" in "aaa" with replacement "b" gives "ba", and needle "a" with
      // replacement "aa" on "a" gives "aa" rather than looping.
      return new StringCatter(haystack.replace(needle, context.childAsIs(1).toString()));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:substitute", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Psubstitute.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type String -> String -> String -> String, one application per parameter in slot
      // order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:substitute";
    }
  }
}

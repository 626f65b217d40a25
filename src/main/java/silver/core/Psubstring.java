/*
 * Implements substring by decorating a throwaway node that holds start, endl and the string,
 * reading them back and slicing with String.substring once the bounds pass a range check. Bad
 * bounds go to the error function with a message giving both positions and the length, rather than
 * letting Java raise its own index exception. The class stores three lazy children, start and endl
 * as Integer and s as a StringCatter, alongside the shared static attribute tables. Factory passes
 * its argument array through in slot order.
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
 * Function node for silver:core:substring, the characters of s from start up to but not including
 * endl. For example, substring(1, 3, "abcd") is "bc". Positions outside s are an error.
 */
public final class Psubstring extends FunctionNode {
  /**
   * Slots follow the parameter order of invoke: start, then endl, then the string.
   */
  public static final int i_start = 0;
  public static final int i_endl = 1;
  public static final int i_s = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_substring;
  public static final String[] occurs_local = new String[Psubstring.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Psubstring.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Psubstring.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Psubstring.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[Psubstring.num_local_attrs];
  private Object child_start;
  private Object child_endl;
  private Object child_s;
  public Psubstring(final Object c_start, final Object c_endl, final Object c_s) {
    super();
    this.child_start = c_start;
    this.child_endl = c_endl;
    this.child_s = c_s;
  }
  public final Integer getChild_start() {
    // A non-Integer start child fails this cast; the forced value replaces the thunk so later
    // reads skip evaluation.
    final Integer result = (Integer)Util.demand(this.child_start);
    this.child_start = result;
    return result;
  }
  public final Integer getChild_endl() {
    final Integer result = (Integer)Util.demand(this.child_endl);
    this.child_endl = result;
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
      case 0: return getChild_start();
      case 1: return getChild_endl();
      case 2: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_start;
      case 1: return child_endl;
      case 2: return child_s;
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
    return Psubstring.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Psubstring.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Psubstring.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Psubstring.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Psubstring.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Psubstring.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:substring";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_start, final Object c_endl, final Object c_s) {
    try {
      final DecoratedNode context = (new Psubstring(c_start, c_endl, c_s)).decorate(originCtx);
      final String s = context.childAsIs(2).toString();
      // Unboxing here means a null child raises a NullPointerException, which the catch below
      // wraps.
      final int start = (Integer)context.childAsIs(0);
      final int endl = (Integer)context.childAsIs(1);
      // Together the three tests guarantee 0 <= start <= endl <= length, the exact precondition of
      // String.substring. Start equal to endl is allowed and gives the empty string, so
      // substring(2, 2, "abc") is "".
      if (start < 0 || endl > s.length() || start > endl) {
        // For substring(2, 5, "abc") the message reads "substring(2, 5) is out of range for a
        // string of length 3"; whatever the error function returns is cast to the declared
        // StringCatter result.
        return (StringCatter)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("substring(" + start + ", " + endl + ") is out of range for a string of length " + s.length())));
      }
      // Positions count UTF-16 units, so a cut between the two halves of a surrogate pair is not
      // rejected.
      return new StringCatter(s.substring(start, endl));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:substring", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Psubstring.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type Integer -> Integer -> String -> String, matching the slot order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:substring";
    }
  }
}

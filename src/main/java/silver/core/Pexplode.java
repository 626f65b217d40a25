/*
 * Splits a string on a separator into a Silver list of StringCatter pieces. invoke wraps both
 * arguments in a Pexplode node and decorates it, so the children are forced through the decorated
 * context. It turns each child into a Java String and builds the whole list eagerly with
 * ConsCell.fromList. Factory exposes the same call as a function value of type String -> String ->
 * [String]. Any failure inside invoke comes back as a TraceException naming the function.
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
 * Function node for silver:core:explode. It splits s at every occurrence of sep, keeping empty
 * pieces between adjacent separators. For example, explode(":", "a::b") is ["a", "", "b"], and the
 * empty string gives []. An empty sep splits s into its characters.
 */
public final class Pexplode extends FunctionNode {
  public static final int i_sep = 0;
  public static final int i_s = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_explode;
  public static final String[] occurs_local = new String[Pexplode.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pexplode.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pexplode.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pexplode.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pexplode.num_local_attrs];
  /**
   * Each child starts as whatever the caller passed and becomes a StringCatter after its first
   * getChild call.
   */
  private Object child_sep;
  private Object child_s;
  public Pexplode(final Object c_sep, final Object c_s) {
    super();
    this.child_sep = c_sep;
    this.child_s = c_s;
  }
  public final StringCatter getChild_sep() {
    final StringCatter result = (StringCatter)Util.demand(this.child_sep);
    this.child_sep = result;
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
      case 0: return getChild_sep();
      case 1: return getChild_s();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_sep;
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
    return Pexplode.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pexplode.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pexplode.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pexplode.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pexplode.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pexplode.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:explode";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_sep, final Object c_s) {
    try {
      final DecoratedNode context = (new Pexplode(c_sep, c_s)).decorate(originCtx);
      // toString gives the plain text of the StringCatter, so the matching below works on ordinary
      // Java strings.
      final String sep = context.childAsIs(0).toString();
      final String s = context.childAsIs(1).toString();
      final java.util.ArrayList<Object> pieces = new java.util.ArrayList<Object>();
      // Empty s is checked before empty sep, so explode("", "") is also [] rather than a list with
      // one empty piece.
      if (s.isEmpty()) {
        return ConsCell.nil;
      }
      if (sep.isEmpty()) {
        // Each char becomes one piece, with no empty pieces at either end; explode("", "ab") is
        // ["a", "b"].
        for (int i = 0; i < s.length(); i++) {
          pieces.add(new StringCatter(s.substring(i, i + 1)));
        }
        return ConsCell.fromList(pieces);
      }
      int from = 0;
      // Each search resumes at from, just past the previous match, so matches never overlap. For
      // explode("aa", "aaa"), a match at 0 gives piece "" and from 2; no later match exists, so
      // the tail "a" follows, giving ["", "a"].
      for (int at = s.indexOf(sep); at >= 0; at = s.indexOf(sep, from)) {
        pieces.add(new StringCatter(s.substring(from, at)));
        // Skipping the whole separator keeps its characters out of the next piece.
        from = at + sep.length();
      }
      // The text after the last separator is always added, so a trailing separator gives a
      // trailing empty piece; explode(",", "a,") is ["a", ""].
      pieces.add(new StringCatter(s.substring(from)));
      return ConsCell.fromList(pieces);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:explode", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pexplode.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is String -> String -> [String], with no type variables.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }

    @Override
    public final String toString() {
      return "silver:core:explode";
    }
  }
}

/*
 * Implements unescapeString as a function node whose static invoke does all the work. It wraps the
 * argument in a PunescapeString and decorates it with the caller's origin context. It then reads
 * the child string back and rewrites escape sequences in one left-to-right pass. The node only
 * stores the argument and answers the child and local-attribute queries from static tables shared
 * by all instances, and Factory lets the function be passed as a value.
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
 * Function node for silver:core:unescapeString, the inverse of escapeString. The sequences \\, \",
 * \', \n, \t, \r, \b and \f become the characters they name; a backslash before any other character
 * is kept as written.
 */
public final class PunescapeString extends FunctionNode {
  /**
   * Index of the only child, s; getChild and getChildLazy answer only for 0 and give null
   * otherwise.
   */
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_unescapeString;
  public static final String[] occurs_local = new String[PunescapeString.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PunescapeString.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PunescapeString.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PunescapeString.num_local_attrs][];
  /**
   * One entry per child, so its length must stay equal to getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PunescapeString.num_local_attrs];
  private Object child_s;
  public PunescapeString(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  /**
   * Forces the stored argument and keeps the result in its place, so later calls return the string
   * without evaluating it again.
   */
  public final StringCatter getChild_s() {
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
    return PunescapeString.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PunescapeString.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PunescapeString.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PunescapeString.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PunescapeString.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PunescapeString.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:unescapeString";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
    // Any Throwable from forcing the argument or building the string is rethrown as a
    // TraceException naming this function.
    try {
      final DecoratedNode context = (new PunescapeString(c_s)).decorate(originCtx);
      final String s = context.childAsIs(0).toString();
      // The result is never longer than the input, because each escape reads two characters and
      // writes one or two, so the input length is enough capacity.
      final StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); i++) {
        final char c = s.charAt(i);
        // A plain character, or a backslash that is the very last character, is copied as is, so a
        // trailing lone backslash survives.
        if (c != '\\' || i + 1 == s.length()) {
          sb.append(c);
          continue;
        }
        // Pre-increment consumes the escaped character so the loop resumes after the pair; the
        // three characters backslash, backslash, n become one backslash then n, not a newline.
        final char next = s.charAt(++i);
        switch (next) {
          case '\\': sb.append('\\'); break;
          case '"': sb.append('"'); break;
          case '\'': sb.append('\''); break;
          case 'n': sb.append('\n'); break;
          case 't': sb.append('\t'); break;
          case 'r': sb.append('\r'); break;
          case 'b': sb.append('\b'); break;
          case 'f': sb.append('\f'); break;
          // Unknown escapes keep both characters, so backslash then q stays as those two
          // characters.
          default: sb.append('\\').append(next);
        }
      }
      return new StringCatter(sb.toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:unescapeString", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional argument is used; the named-argument array is ignored.
      return PunescapeString.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes an arity-1 function with no named parameters from String to String.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:unescapeString";
    }
  }
}

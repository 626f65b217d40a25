/*
 * Escapes a string for use in a double-quoted literal. invoke decorates a node around s, reads it
 * as a Java String, and copies it char by char into a StringBuilder, replacing the characters
 * listed on the class with two-character escapes. It returns the result as a new StringCatter. Any
 * other character, including other control characters and non-ASCII text, is copied unchanged.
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
 * Function node for silver:core:escapeString. It writes s the way it would appear inside a double-
 * quoted literal: backslash, double quote, newline, tab and carriage return become escape
 * sequences. For example, a"b becomes a\"b.
 */
public final class PescapeString extends FunctionNode {
  public static final int i_s = 0;
  /**
   * The local-attribute count comes from Init; the tables are shared by all instances.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_escapeString;
  public static final String[] occurs_local = new String[PescapeString.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PescapeString.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PescapeString.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PescapeString.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PescapeString.num_local_attrs];
  private Object child_s;
  public PescapeString(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  /**
   * Forces s once and keeps the result so later reads skip the thunk.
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
    return PescapeString.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PescapeString.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PescapeString.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PescapeString.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PescapeString.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PescapeString.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:escapeString";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
    try {
      final DecoratedNode context = (new PescapeString(c_s)).decorate(originCtx);
      final String s = context.childAsIs(0).toString();
      // A capacity equal to the input length is exact when nothing needs escaping. Each escape
      // adds one char, and the builder grows as needed.
      final StringBuilder sb = new StringBuilder(s.length());
      // Works on UTF-16 chars. A surrogate pair matches no case, so both halves are copied in
      // order and stay intact. An empty s gives an empty result.
      for (int i = 0; i < s.length(); i++) {
        final char c = s.charAt(i);
        switch (c) {
          // The output is never scanned again, so escapes are not doubled. A backslash followed by
          // n (two chars) becomes three chars: two backslashes and n.
          case '\\': sb.append("\\\\"); break;
          case '"': sb.append("\\\""); break;
          // For example, "a", newline, "b" (three chars) becomes a, backslash, n, b (four chars).
          case '\n': sb.append("\\n"); break;
          case '\t': sb.append("\\t"); break;
          case '\r': sb.append("\\r"); break;
          default: sb.append(c);
        }
      }
      return new StringCatter(sb.toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:escapeString", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PescapeString.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Arity 1 with no named parameters, String -> String.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:escapeString";
    }
  }
}

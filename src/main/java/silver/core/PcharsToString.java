/*
 * Builds a string from a lazy list of integer character codes. invoke wraps the argument in a
 * PcharsToString node, decorates it, and walks the list, appending one char per element. It
 * returns the text as a StringCatter. Any failure along the way is rethrown as a TraceException
 * naming the function. Factory forwards an argument array to invoke, so generic callers reach the
 * same code.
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
 * Function node for silver:core:charsToString, the string whose characters have the given codes.
 * For example, [97, 98] gives "ab".
 */
public final class PcharsToString extends FunctionNode {
  public static final int i_chars = 0;
  /**
   * Every array sized by this count is static, so all instances share one table per kind.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_charsToString;
  public static final String[] occurs_local = new String[PcharsToString.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PcharsToString.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PcharsToString.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcharsToString.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PcharsToString.num_local_attrs];
  private Object child_chars;
  /**
   * The argument is stored as given, which may be an unevaluated thunk; nothing is forced here.
   */
  public PcharsToString(final Object c_chars) {
    super();
    this.child_chars = c_chars;
  }
  public final ConsCell getChild_chars() {
    // Util.demand forces the child, and the field is then overwritten with the result, so later
    // calls skip evaluation and getChildLazy returns the forced list from then on.
    final ConsCell result = (ConsCell)Util.demand(this.child_chars);
    this.child_chars = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_chars();
      // Any index but 0 yields null rather than an error.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_chars;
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
    return PcharsToString.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PcharsToString.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PcharsToString.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PcharsToString.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PcharsToString.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PcharsToString.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:charsToString";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_chars) {
    try {
      final DecoratedNode context = (new PcharsToString(c_chars)).decorate(originCtx);
      final StringBuilder sb = new StringBuilder();
      // The loop stops at the nil cell; an empty list leaves the builder empty and gives an empty
      // string.
      for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        // Each head must be an Integer, or the cast throws and is wrapped below. The narrowing to
        // char keeps only the low 16 bits: 97 becomes 'a', but 65601 (0x10041) also becomes 'A'.
        sb.append((char)(int)(Integer)l.head());
      }
      return new StringCatter(sb.toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:charsToString", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Slot 0 of the positional arguments is the list; the named-argument array is never read.
      return PcharsToString.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes [Integer] -> String: one positional parameter, no named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:charsToString";
    }
  }
}

/*
 * Concatenates a list of strings with a separator as a Silver function node. invoke wraps the two
 * arguments in a node, decorates it, and reads back the separator and the list. It then walks the
 * list cells once, appending into a single StringBuilder whose text becomes the result. The
 * Factory adapts array calls and reports the String, list-of-String to String type. Static tables
 * sized by Init's local count are shared by all instances.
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
 * Function node for silver:core:implode. It joins the strings of l with sep between each two. For
 * example, implode(", ", ["a", "b"]) is "a, b", and [] gives the empty string.
 */
public final class Pimplode extends FunctionNode {
  /**
   * Child order: the separator comes first at 0 and the list second at 1, matching invoke's
   * parameters and the factory's array positions.
   */
  public static final int i_sep = 0;
  public static final int i_l = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_implode;
  public static final String[] occurs_local = new String[Pimplode.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pimplode.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pimplode.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pimplode.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pimplode.num_local_attrs];
  /**
   * Each child field holds the caller's argument until its getter replaces it with the demanded
   * value.
   */
  private Object child_sep;
  private Object child_l;
  public Pimplode(final Object c_sep, final Object c_l) {
    super();
    this.child_sep = c_sep;
    this.child_l = c_l;
  }
  public final StringCatter getChild_sep() {
    // A separator that is not a StringCatter fails here with ClassCastException, and the demanded
    // value is written back.
    final StringCatter result = (StringCatter)Util.demand(this.child_sep);
    this.child_sep = result;
    return result;
  }
  public final ConsCell getChild_l() {
    // Likewise the list must demand to a ConsCell; the result is kept in the field.
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_sep();
      case 1: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_sep;
      case 1: return child_l;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      // Neither child has a declaration site.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Pimplode.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pimplode.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pimplode.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pimplode.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pimplode.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pimplode.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:implode";
  }
  @SuppressWarnings("unchecked")
  public static StringCatter invoke(final OriginContext originCtx, final Object c_sep, final Object c_l) {
    try {
      final DecoratedNode context = (new Pimplode(c_sep, c_l)).decorate(originCtx);
      // The separator is turned into a Java String once, before the loop, rather than once per
      // element.
      final String sep = context.childAsIs(0).toString();
      final StringBuilder sb = new StringBuilder();
      // The flag puts the separator only between elements. For example, with "-", a single-element
      // list of "x" gives "x", and "a", "b", "c" gives "a-b-c".
      boolean first = true;
      // Each step moves to the next cell until a nil cell ends the loop, so the list must be
      // finite for invoke to return.
      for (ConsCell l = (ConsCell)context.childAsIs(1); !l.nil(); l = l.tail()) {
        if (!first) {
          sb.append(sep);
        }
        first = false;
        // Each element contributes its toString text.
        sb.append(l.head().toString());
      }
      return new StringCatter(sb.toString());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:implode", t); }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory(){
      super();
    }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the separator and children[1] the list; named arguments are ignored.
      return Pimplode.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Built as a two-argument function with no named parameters, taking String and a list of
      // String and returning String.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:implode";
    }
  }
}

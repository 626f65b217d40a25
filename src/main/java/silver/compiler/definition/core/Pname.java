/*
 * Builds a Name from a plain string and a location by producing a nameIdLower node whose only
 * child is an IdLower_t terminal made from that string. invoke first decorates a Pname holding the
 * two children, thunks or values, and the terminal is then built lazily from that decorated
 * context. The same location serves as the terminal's location and as the production's location
 * annotation. Factory lets generic code call the function with an argument array, and its getType
 * reports the function type String -> Location -> Name.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function name: the Name written as the lower-case identifier n at location l, built as
 * nameIdLower with an IdLower_t terminal of lexeme n. Generated syntax uses it to name things that were
 * not written in the source.
 */
public final class Pname extends FunctionNode {

  /**
   * Child positions used by invoke through context.childAsIs; they must match the order in
   * getChild and getChildLazy.
   */
  public static final int i_n = 0;
  public static final int i_l = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_name;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_n;
  private Object child_l;

  public Pname(final Object c_n, final Object c_l) {
    super();
    this.child_n = c_n;
    this.child_l = c_l;
  }

  public final StringCatter getChild_n() {
    // A pending thunk is forced here and the value stored back in place of it, so a second call
    // returns the cached value and getChildLazy afterwards sees the forced value.
    final StringCatter result = (StringCatter) Util.demand(child_n);
    child_n = result;
    return result;
  }

  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_l);
    child_l = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_n();
      case 1: return getChild_l();
      // Positions other than 0 and 1 give null instead of an error.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_n;
      case 1: return child_l;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 2; }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:name";
  }

  public static NName invoke(final OriginContext originCtx, final Object c_n, final Object c_l) {
    try {
      // Decoration gives a context from which childAsIs reads n and l; the terminal is wrapped in
      // a Thunk, so n and l are not read until the nameIdLower child is demanded.
      final DecoratedNode context = new Pname(c_n, c_l).decorate(originCtx);
      // The terminal and the production both take the location l, so messages about the name point
      // where it stands.
      return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TIdLower_t(context.childAsIs(i_n), context.childAsIs(i_l));
        }}), context.childAsIsLazy(i_l));
    } catch (final Throwable t) {
      // Only failures during decoration and construction are wrapped here; the thunk runs after
      // invoke returns, so errors in it surface outside this try.
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:name", t);
    }
  }


  public static final NodeFactory<NName> factory = new Factory();

  public static final class Factory extends NodeFactory<NName> {
    @Override
    public final NName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is n and children[1] is l; named arguments are not used by this function.
      return Pname.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Nested applications spell out String -> Location -> Name: a two-parameter function type
      // applied to each parameter type in order, then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:name";
    }
  }
}

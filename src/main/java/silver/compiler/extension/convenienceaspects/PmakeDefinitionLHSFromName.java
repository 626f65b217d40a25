/*
 * Builds the left-hand side of an equation from a bare name and a location. invoke decorates a
 * function node around the two arguments. It returns a concrete DefLHS whose qualified name wraps
 * the given Name as a single identifier. Nothing is checked here: the name and the location pass
 * through unevaluated until the returned tree demands them.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqNameId;
import silver.core.NLocation;

/**
 * Function silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName: the left-hand
 * side of an equation on the name n, at loc.
 */
public final class PmakeDefinitionLHSFromName extends FunctionNode {

  /**
   * Both arguments are stored as given; neither is evaluated by the constructor.
   */
  public PmakeDefinitionLHSFromName(final Object c_n, final Object c_loc) {
    super();
    this.child_n = c_n;
    this.child_loc = c_loc;
  }

  private Object child_n;
  public static final int i_n = 0;
  /**
   * Forces n on first use and keeps the evaluated Name in child_n.
   */
  public final NName getChild_n() { return (NName) (child_n = Util.demand(child_n)); }
  private Object child_loc;
  public static final int i_loc = 1;
  /**
   * Same demand-and-cache step for the location.
   */
  public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_n: return getChild_n();
    case i_loc: return getChild_loc();
    default: return null;
    }
  }

  /**
   * Returns either child as stored, without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_n: return child_n;
    case i_loc: return child_loc;
    default: return null;
    }
  }

  /**
   * Neither child has a decoration site, so null is returned for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Local count from Init; occurs_local and the three local tables use it as their length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Two slots, one per child in child order.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Sized to Name's inherited attributes for n.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    // Sized to Location's inherited attributes for loc.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in the same order as the child indices.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName";
  }

  public static NDefLHS invoke(final OriginContext originCtx, final Object c_n, final Object c_loc) {
    try {
      // The context holds both children so that the thunks below can read them lazily.
      final DecoratedNode context = new PmakeDefinitionLHSFromName(c_n, c_loc).decorate(originCtx);
      // The equation is written on the unqualified name n.
      return new PconcreteDefLHS(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Runs only when the DefLHS first demands its qualified name, so building a DefLHS that is
        // never inspected does not force n.
        public final Object eval() {
          // The same location is given to the qualified name here and to the DefLHS itself below,
          // so both nodes report the position loc.
          return new PqNameId(false, context.childAsIsLazy(i_n), context.childAsIsLazy(i_loc));
        }
      }), context.childAsIsLazy(i_loc));
    } catch (final Throwable t) {
      // Any failure is rethrown inside a TraceException naming this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName", t);
    }
  }

  public static final NodeFactory<NDefLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NDefLHS> {
    @Override
    public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps the generic child array onto the two parameters in order: children[0] is n and
      // children[1] is loc. Annotations are ignored.
      return PmakeDefinitionLHSFromName.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Type Name -> Location -> DefLHS: a two-argument function type applied to each parameter
      // type in turn, then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName";
    }
  }
}

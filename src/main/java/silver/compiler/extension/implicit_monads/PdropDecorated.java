/*
 * Strips one Decorated wrapper from a type, looking through forwarding to find it. invoke
 * decorates the given type and walks its forward chain. The first node that is a decorated or
 * unique decorated type production yields that node's inner type; if the chain ends without one,
 * the original type is returned. The remaining members are the child and local-attribute plumbing
 * that every function node supplies.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PuniqueDecoratedType;

/**
 * Function silver:compiler:extension:implicit_monads:dropDecorated, Type ::= ty::Type: the type
 * under a decorated type, or the type itself when it is not decorated.
 */
public final class PdropDecorated extends FunctionNode {
  public static final int i_ty = 0;

  /**
   * Static tables sized by the local-attribute count from Init and by the one child.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the caller's thunk until getChild_ty forces it and stores the value.
   */
  private Object child_ty;

  public PdropDecorated(final Object c_ty) {
    super();
    this.child_ty = c_ty;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_ty();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_ty;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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
    return "silver:compiler:extension:implicit_monads:dropDecorated";
  }

  /**
   * The inner type returned is the child as stored, not decorated. Any exception is rethrown as a
   * TraceException naming the function.
   */
  public static NType invoke(final OriginContext originCtx, final Object c_ty) {
    try {
      final DecoratedNode context = new PdropDecorated(c_ty).decorate(originCtx);
      // The type is decorated only to follow its forwards; a decorated or unique decorated type gives
      // the type under it, and any other type is returned as it is.
      DecoratedNode scrutinee = ((NType) Util.demand(context.childAsIsLazy(i_ty))).decorate(context, (Lazy[]) null);
      // The loop ends when a node matches a decorated production or has no forward; every other
      // step moves one link along the chain.
      while (true) {
        final Node scrutineeNode = scrutinee.getNode();
        if (scrutineeNode instanceof PdecoratedType || scrutineeNode instanceof PuniqueDecoratedType) {
          // Child 0 of either decorated production is the type under the wrapper; for example, a
          // decorated Expr gives Expr.
          return (NType) scrutinee.childAsIs(0);
        }
        if (!scrutineeNode.hasForward()) {
          // The original child is returned, not the last forward reached, so a type with no
          // Decorated wrapper comes back exactly as it was passed.
          return (NType) context.childAsIs(i_ty);
        }
        scrutinee = scrutinee.forward();
      }
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:dropDecorated", t);
    }
  }

  public static final NodeFactory<NType> factory = new Factory();

  public static final class Factory extends NodeFactory<NType> {
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is ty; named arguments are ignored.
      return PdropDecorated.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type -> Type, built as one application on a one-argument function type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:dropDecorated";
    }
  }
}

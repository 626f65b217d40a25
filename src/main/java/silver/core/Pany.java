/*
 * Computes whether any element of a lazy list of Booleans is true. The static invoke wraps the
 * list in a node and decorates it, then right-folds the list child, still unforced, with a
 * two-argument OR closure seeded with false. The nested Factory lets the same call be made through
 * the generic NodeFactory children array. The static attribute tables are shared by every instance
 * and sized from Init's local count.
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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class Pany extends FunctionNode {

  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_any;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child; only index 0, the list, exists.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Children
  private Object child_l;

  public Pany(final Object c_l) {
    super();
    this.child_l = c_l;
  }

  public final ConsCell getChild_l() {
    // Forces the stored value and writes the result back, so later calls reuse it instead of
    // demanding again; a value that is not a ConsCell fails the cast here.
    final ConsCell undecorated = (ConsCell)Util.demand(child_l);
    this.child_l = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_l: return getChild_l();
      // Indices other than 0 give null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_l: return child_l;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a declaration site, so every index yields null.
      default: return null;
    }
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
    return "silver:core:any";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_l) {
    try {

      // Decorating gives access to the child as stored, so the list reaches the fold without being
      // forced here.
      final DecoratedNode context = new Pany(c_l).decorate(originCtx);
      return (Boolean)Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<Boolean>() {
        @Override
        public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_97158_args, final Object[] namedApplicables) {
          // Java's || short-circuits: when the element at index 0 is true the right operand is
          // never demanded, and only when it is false does index 1 decide the result.
          return ((Boolean)Util.demandIndex(lambda_97158_args, 0)) || ((Boolean)Util.demandIndex(lambda_97158_args, 1));
        }
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
        }
        @Override
        public final String toString() {
          return "lambda at silver:core:List.sv:625:15";
        }
      }, false, context.childAsIsLazy(0)));
    } catch (final Throwable t) {
      // Any failure raised while folding is rethrown wrapped with this function's name, so traces
      // show which call failed.
      throw new TraceException("Error while evaluating function silver:core:any", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();
  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the list argument, passed on unforced.
      return Pany.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a one-argument function from a list of Boolean to Boolean.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));
    }
    @Override
    public final String toString() {
      return "silver:core:any";
    }
  }

}

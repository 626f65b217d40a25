/*
 * Implements error. invoke decorates a Perror node around the message, turns the message into a
 * Java String and throws a SilverError with it, so every call ends abruptly and returns no value.
 * The Object return type and the factory's fresh type variable let an error call stand where any
 * type is expected. The instance members serve the generic function-node interface.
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
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:error. It never returns: it raises a SilverError carrying the
 * message, which ends the evaluation that demanded it.
 */
public final class Perror extends FunctionNode {
  public static final int i_msg = 0;
  /**
   * The local-attribute count comes from Init; the tables are shared by all instances.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_error;
  public static final String[] occurs_local = new String[Perror.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Perror.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Perror.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Perror.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Perror.num_local_attrs];
  private Object child_msg;
  public Perror(final Object c_msg) {
    super();
    this.child_msg = c_msg;
  }
  /**
   * Forces the message once and keeps the StringCatter in place of the thunk.
   */
  public final StringCatter getChild_msg() {
    final StringCatter result = (StringCatter)Util.demand(this.child_msg);
    this.child_msg = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_msg();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_msg;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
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
    return Perror.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Perror.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Perror.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Perror.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Perror.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Perror.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:error";
  }
  /**
   * Only the computation of the message is traced under this function's name; the error itself is
   * thrown outside that wrapper, so its message is the one reported.
   */
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_msg) {
    final String message;
    try {
      final DecoratedNode context = (new Perror(c_msg)).decorate(originCtx);
      // The message is read through the decorated node, and toString builds its full text. For the
      // message "bad input" the SilverError carries exactly "bad input".
      message = context.childAsIs(0).toString();
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:error", t); }
    throw new SilverError(message);
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Never returns normally, because Perror.invoke always throws.
      return Perror.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A new VarTypeRep on every call, so each use of error gets its own result variable.
      // Unifying one use with Int does not fix another use to Int.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:error";
    }
  }
}

/*
 * Implements a two-argument function that turns an origin-carrying value and a message string into
 * a Message. invoke wraps the arguments in a node of this class, decorates it with the origin
 * context, and returns a Pinfo whose location is computed lazily from the first child and whose
 * text is the second child, still unforced. The static tables and overridden accessors let the
 * runtime reach children and local attributes by index. Factory exposes invoke and the function's
 * type for generic application.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.PgetParsedOriginLocationOrFallback;

// Function: infoFromOrigin
public final class PinfoFromOrigin extends FunctionNode {

  /**
   * Child indices, matching the switches below: a supplies the origin used for the location, m is
   * the message text.
   */
  public static final int i_a = 0;
  public static final int i_m = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_infoFromOrigin;

  // Occurs sets
  public static final String[] occurs_local = new String[num_local_attrs];
  // Attribute access handling
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Indexed by local attribute number; any key at or above num_local_attrs makes these lookups
   * throw ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // Context contributions info
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Children
  private Object child_a;
  private Object child_m;

  public PinfoFromOrigin(final Object c_a, final Object c_m) {
    super();

    this.child_a = c_a;
    this.child_m = c_m;
  }

  public final Object getChild_a() {
    // Util.demand forces a possible thunk, and storing the result back means later calls return
    // the forced value without evaluating it again.
    Object result = Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final StringCatter getChild_m() {
    // The cast throws ClassCastException if the forced value is not a StringCatter.
    StringCatter result = (StringCatter)Util.demand(this.child_m);
    this.child_m = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_m();
      // Indices other than 0 and 1 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_m;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
  
      // Neither child has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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

  public static NMessage invoke(final OriginContext originCtx, final Object c_a, final Object c_m) {
    try {
      // Decorating first gives the thunk below a DecoratedNode to read child 0 from, and
      // childAsIsLazy hands a child over without forcing it.
      final DecoratedNode context = new PinfoFromOrigin(c_a, c_m).decorate(originCtx);
      // The fresh construction origin and false go straight to Pinfo, and the location thunk runs
      // only when something demands it.
      return new Pinfo(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  
        @Override
        public final Object eval() {
          return PgetParsedOriginLocationOrFallback.invoke(originCtx, context.childAsIsLazy(0));
        }
      }), context.childAsIsLazy(1));
    } catch (Throwable t) {
      // Any failure, including one raised during decoration, is wrapped with the function name so
      // traces show which function failed.
      throw new TraceException("Error while evaluating function silver:langutil:infoFromOrigin", t);
    }
  }

  @Override
  public String getName() {
    return "silver:langutil:infoFromOrigin";
  }

  public static final NodeFactory<NMessage> factory = new Factory();

  public static final class Factory extends NodeFactory<NMessage> {

    public Factory() {}

    @Override
    public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Annotations are ignored, and children must hold at least two entries.
      return PinfoFromOrigin.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_70842 = new VarTypeRep();
      // Curried form: a two-argument function type applied first to a fresh type variable, so the
      // first argument may be any type, then to String, then to the Message result.
      return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
            new FunctionTypeRep(2, new String[] {}),
            freshTypeVar_70842),
          new BaseTypeRep("String")),
        new BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:infoFromOrigin";
    }
  }
}

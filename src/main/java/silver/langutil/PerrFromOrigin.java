/*
 * Implements a two-argument function that turns a value and a message string into an error message
 * whose location is derived from that value's origin. The static invoke decorates a node holding
 * both children in the given origin context, then builds a Perr with a new construction origin, a
 * thunk that computes the location from child a, and child m passed through unforced. Children may
 * be stored unevaluated and are forced on first getter access. Factory adapts calls that supply
 * children as an array and reports the function's type.
 */
package silver.langutil;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

@SuppressWarnings({"unchecked", "unused"})
public final class PerrFromOrigin extends FunctionNode {

  // Child indices: getChild and getChildLazy switch on the same 0 and 1.
  public static final int i_a = 0;
  public static final int i_m = 1;
  // All local-attribute arrays below are sized by this count from Init.
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_errFromOrigin;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  // One entry per child, both -1.
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_a;
  private Object child_m;

  public PerrFromOrigin(final Object a, final Object m) {
    super();

    this.child_a = a;
    this.child_m = m;
  }

  public final Object getChild_a() {
    // demand forces a possibly lazy child; writing the result back means later calls skip the
    // forcing.
    final Object undecorated = common.Util.demand(this.child_a);

    this.child_a = undecorated;
    return undecorated;
  }

  public final StringCatter getChild_m() {
    // The cast throws ClassCastException if the forced message is not a StringCatter.
    final StringCatter undecorated = (StringCatter) common.Util.demand(this.child_m);

    this.child_m = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return this.getChild_a();
      case 1:
        return this.getChild_m();
    }
    // Any index other than 0 or 1 yields null rather than throwing.
    return null;
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        // Returns the raw stored value, an unforced thunk unless getChild_a already replaced it.
        return child_a;
      case 1:
        return child_m;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // The switch has no cases, so every index returns null.
    switch (i) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() { return "silver:langutil:errFromOrigin"; }

  public static NMessage invoke(final common.OriginContext originCtx, final Object a, final Object m) {
    try {
      // Decorating first gives a context whose childAsIsLazy can be captured by the thunk below.
      final DecoratedNode context = new PerrFromOrigin(a, m).decorate(originCtx);
      // The location is wrapped in a Thunk, so getParsedOriginLocationOrFallback runs only when it
      // is demanded, which can be after this try block has exited.
      return new Perr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PgetParsedOriginLocationOrFallback.invoke(originCtx, context.childAsIsLazy(i_a)); } }), context.childAsIsLazy(i_m));
    } catch (final Throwable t) {
      // Failures inside this block, such as from decorate or Perr construction, are rethrown
      // tagged with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:errFromOrigin", t);
    }
  }

  public static final NodeFactory<NMessage> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NMessage> {
    public Factory() { super(); }

    @Override
    public final NMessage invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
      // Children map positionally; the anno array is not read.
      return PerrFromOrigin.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_70838 = new common.VarTypeRep();
      // Curried type: applying the two-argument function type to a fresh type variable, then
      // String, then the Message result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {  }), freshTypeVar_70838), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() { return "silver:langutil:errFromOrigin"; }
  }

}

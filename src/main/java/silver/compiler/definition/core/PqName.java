/*
 * Builds the QName tree for a colon-separated name string. invoke decorates a PqName node only to
 * read its two children lazily, then finds the first colon. With no colon it returns a single
 * qNameId; otherwise it returns a qNameCons whose head name, colon terminal and tail are thunks.
 * The tail calls invoke again on the rest of the string, so each level peels off one segment, and
 * recursion happens only when a tail is demanded. Factory lets the runtime call the function with
 * a positional child array.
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
 * Function qName: the QName for the possibly qualified name s written at location l. The parts of s
 * separated by colons become a qNameCons chain ending in a qNameId, so "silver:core:head" gives
 * qNameCons(silver, qNameCons(core, qNameId(head))), every node at l.
 */
public final class PqName extends FunctionNode {

  /**
   * Child slots: the location is child 0 and the string is child 1, the same order invoke and
   * Factory pass them in.
   */
  public static final int i_l = 0;
  public static final int i_s = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a pending thunk or, once its getter has run, the forced value.
   */
  private Object child_l;
  private Object child_s;

  public PqName(final Object c_l, final Object c_s) {
    super();
    this.child_l = c_l;
    this.child_s = c_s;
  }

  /**
   * Forces the location once and caches it in child_l, so later calls and getChildLazy see the
   * forced value.
   */
  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_l();
      case 1: return getChild_s();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_l;
      case 1: return child_s;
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
    return "silver:compiler:definition:core:qName";
  }

  public static NQName invoke(final OriginContext originCtx, final Object c_l, final Object c_s) {
    try {
      // Decorating gives a context whose childAsIsLazy and childAsIs read the constructor's
      // children, so the string is forced only where the code needs it.
      final DecoratedNode context = new PqName(c_l, c_s).decorate(originCtx);
      // The first colon decides the split. For "a:b:c" colon is 1: the head is substring(0,1) =
      // "a", and the recursive call gets "b:c", which splits again into "b" and "c".
      final int colon = indexOfColon(originCtx, context.childAsIsLazy(i_s));
      if (colon < 0) {
        // No colon: the whole string is one name.
        return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return Pname.invoke(originCtx, context.childAsIsLazy(i_s), context.childAsIsLazy(i_l));
          }}), context.childAsIsLazy(i_l));
      }
      // The part before the first colon is the head name; the rest is qualified the same way.
      return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The end index is exclusive, so the colon itself is not part of the head.
          return Pname.invoke(originCtx, silver.core.Psubstring.invoke(originCtx, Integer.valueOf(0), Integer.valueOf(colon), context.childAsIsLazy(i_s)), context.childAsIsLazy(i_l));
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The colon terminal is built from the literal ":" and the shared location, not from a
          // position in s.
          return new TColon_t(new StringCatter(":"), context.childAsIs(i_l));
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          final StringCatter s = (StringCatter) context.childAsIs(i_s);
          // Starting at colon + 1 skips the colon, and ending at the full length keeps everything
          // after the first colon as the tail.
          return PqName.invoke(originCtx, context.childAsIsLazy(i_l), silver.core.Psubstring.invoke(originCtx, Integer.valueOf(colon + 1), Integer.valueOf(s.length()), s));
        }}), context.childAsIsLazy(i_l));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:qName", t);
    }
  }

  /**
   * The index of the first colon in s, or -1 when there is none.
   */
  private static int indexOfColon(final OriginContext originCtx, final Object s) {
    return silver.core.PindexOf.invoke(originCtx, new StringCatter(":"), s).intValue();
  }


  public static final NodeFactory<NQName> factory = new Factory();

  public static final class Factory extends NodeFactory<NQName> {
    @Override
    public final NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the location and children[1] the string; the named-argument array is
      // ignored.
      return PqName.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // The curried type reads Location -> String -> QName: a two-argument function with no named
      // parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:QName"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:qName";
    }
  }
}

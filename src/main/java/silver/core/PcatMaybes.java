/*
 * Evaluates catMaybes lazily over a cons list of Maybe values. invoke decorates a node holding the
 * list, then walks from the front past every element that is not a just. At the first just it
 * returns a cons whose head and tail are both thunks. The head gives that just's payload, and the
 * tail calls invoke again on the rest of the list, so each later just is searched for only when
 * that tail is demanded. The Factory routes reflective calls to the same invoke.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:catMaybes. It keeps the payload of every just and drops every
 * nothing. For example, [just(1), nothing(), just(3)] gives [1, 3].
 */
public final class PcatMaybes extends FunctionNode {
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_catMaybes;
  public static final String[] occurs_local = new String[PcatMaybes.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PcatMaybes.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PcatMaybes.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcatMaybes.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PcatMaybes.num_local_attrs];
  private Object child_l;
  public PcatMaybes(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  /**
   * Demands the list once and stores the cast ConsCell back, so later reads skip the demand; a
   * non-list value throws ClassCastException.
   */
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_l;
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
    return PcatMaybes.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PcatMaybes.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PcatMaybes.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PcatMaybes.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PcatMaybes.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PcatMaybes.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:catMaybes";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
    try {
      final DecoratedNode context = (new PcatMaybes(c_l)).decorate(originCtx);
      // The loop ends only by returning at a just or by reaching nil. A list with no just is
      // walked to its end, and an empty list returns nil at once.
      for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
        // Every element must be an NMaybe; anything else throws ClassCastException, which the
        // catch below wraps.
        final NMaybe m = (NMaybe)l.head();
        if (m instanceof Pjust) {
          // l changes on each pass, so the tail thunk needs this fixed reference to the cell
          // holding the just.
          final ConsCell rest = l;
          // Both thunks run later, when demanded, so an error inside them surfaces at that point
          // and not within this try block.
          return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((Pjust)m).getChild__G_0();
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // tailLazy passes the rest without demanding it. For example, [nothing, just(2),
              // nothing, just(5)] skips the first element and returns 2 cons a thunk. Demanding
              // that thunk skips a nothing and returns 5 cons a thunk, and demanding that one
              // reaches nil.
              return PcatMaybes.invoke(originCtx, rest.tailLazy());
            }
          }));
        }
      }
      // Reached only when no element from this point on is a just.
      return ConsCell.nil;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:catMaybes", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PcatMaybes.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Maps a list of Maybe a to a list of a; one fresh variable is shared by argument and
      // result, so their element types must agree.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:catMaybes";
    }
  }
}

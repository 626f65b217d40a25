/*
 * Implements lookup in an association list of pairs, comparing keys through an Eq dictionary
 * passed alongside the ordinary arguments. The static invoke builds a node, decorates it, and
 * scans the list from the head, comparing the key with each pair's first component. The first
 * match returns a Just whose payload is that pair's second component, read lazily. Factory binds
 * the dictionary so the function can be called with only the key and the list.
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
 * Function node for silver:core:lookup. It finds the first pair in lst whose first component equals
 * key and gives just its second component, or nothing when no pair matches.
 */
public final class Plookup extends FunctionNode {
  public static final int i_key = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_lookup;
  public static final String[] occurs_local = new String[Plookup.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Plookup.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Plookup.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Plookup.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Plookup.num_local_attrs];
  private Object child_key;
  private Object child_lst;
  /**
   * Eq dictionary for the key type; its eq member is the comparison that invoke uses.
   */
  public final CEq d_silver_core_Eq_a0;
  public Plookup(final CEq d_silver_core_Eq_a0, final Object c_key, final Object c_lst) {
    super();
    this.child_key = c_key;
    this.child_lst = c_lst;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  public final Object getChild_key() {
    final Object result = Util.demand(this.child_key);
    this.child_key = result;
    return result;
  }
  /**
   * Forces the list and caches it; the cast fails if the child is not a ConsCell.
   */
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_key();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_key;
      case 1: return child_lst;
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
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Plookup.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Plookup.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Plookup.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Plookup.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Plookup.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Plookup.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:lookup";
  }
  /**
   * The scan stops at the first match, so later pairs with the same key are never compared.
   * Example: key 2 and [(1,a),(2,b),(2,c)] compares against 1, then 2, and returns just b.
   */
  @SuppressWarnings("unchecked")
  public static NMaybe invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_key, final Object c_lst) {
    try {
      // The node is decorated so its children can be read through context; the dictionary is read
      // back from that node.
      final DecoratedNode context = (new Plookup(d_silver_core_Eq_a0, c_key, c_lst)).decorate(originCtx);
      final NodeFactory<Boolean> eq = ((Plookup)context.getNode()).d_silver_core_Eq_a0.getMember_eq();
      // childAsIs(1) gives the list as stored; the loop ends at the nil cell, so an empty list
      // goes straight to nothing.
      for (ConsCell l = (ConsCell)context.childAsIs(1); !l.nil(); l = l.tail()) {
        final NPair entry = (NPair)l.head();
        // The key is passed unforced and the pair's first component is wrapped in a Thunk, so
        // neither is evaluated unless eq needs it.
        if (eq.invoke(originCtx, new Object[] {context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return entry.synthesized(Init.silver_core_fst__ON__silver_core_Pair);
            }
          })}, null)) {
          // The value is read from the pair only when the payload is demanded.
          return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return entry.synthesized(Init.silver_core_snd__ON__silver_core_Pair);
            }
          }));
        }
      }
      return new Pnothing(false);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:lookup", t); }
  }
  public static final NodeFactory<NMaybe> getFactory(final CEq d_silver_core_Eq_a0) {
    return new Factory(d_silver_core_Eq_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<NMaybe> {
    public final CEq d_silver_core_Eq_a0;
    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }
    @Override
    public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Plookup.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Fresh type variables on every call give each request its own a and b, forming a -> [Pair<a
      // b>] -> Maybe<b>.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_b));
    }

    @Override
    public final String toString() {
      return "silver:core:lookup";
    }
  }
}

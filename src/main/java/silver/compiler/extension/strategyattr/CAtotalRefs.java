/*
 * Computes the totalRefs collection attribute on a node by appending each contributed list onto a
 * starting list with the List semigroup. Pieces are passed to append inside thunks, so none of
 * them runs until the append forces it.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

/**
 * The equation of the collection attribute silver:compiler:extension:strategyattr:totalRefs, the
 * strategy attributes a strategy expression refers to totally, a list combined with ++: the base
 * list followed by the pieces, in the order they were contributed.
 */
public class CAtotalRefs extends CollectionAttribute {
  /**
   * The slot of totalRefs on the nonterminal this equation belongs to.
   */
  public final int index;

  public CAtotalRefs(final int index) {
    super();
    this.index = index;
  }

  @Override
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // With no base equation the value starts from the forward's value, else from the operator's
    // identity, ConsCell.nil, so pieces alone still combine.
    Object result = start(context, index, ConsCell.nil);
    for (final Lazy piece : pieces) {
      final Object soFar = result;
      // The running value is always the left operand, so pieces land after the start in the order
      // they appear in pieces. For example, a start of [] and pieces [x] and [y, z] give ([] ++
      // [x]) ++ [y, z], which is [x, y, z]. An empty pieces list leaves the start value as the
      // result.
      result = ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {soFar, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return piece.eval(context);
        }
      })}, null);
    }
    return result;
  }
}

/*
 * Folds the contributions to a Boolean collection attribute with logical and. The loop starts from
 * the value that start produces, then combines the pieces in order, demanding each value only
 * while the result so far is still true. The index picks the attribute's slot for start.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * The equation of the collection attribute silver:compiler:extension:strategyattr:matchesFrame,
 * whether a strategy expression can apply in the frame it is written in, a Boolean combined with
 * &&: false as soon as the base or any piece is false, and later pieces are then not evaluated.
 */
public class CAmatchesFrame extends CollectionAttribute {
  /**
   * The slot of matchesFrame on the nonterminal this equation belongs to.
   */
  public final int index;

  public CAmatchesFrame(final int index) {
    super();
    this.index = index;
  }

  @Override
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // With no base equation the value starts from the forward's value, else from the operator's
    // identity, Boolean.TRUE, so pieces alone still combine.
    Object result = start(context, index, Boolean.TRUE);
    for (final Lazy piece : pieces) {
      final Object soFar = result;
      // Java's && skips piece.eval once the result is false. For example, a base of true with
      // pieces true, false, true gives false, and the third piece is never evaluated.
      result = ((Boolean) Util.demand(soFar)).booleanValue() && ((Boolean) Util.demand(piece.eval(context))).booleanValue();
    }
    return result;
  }
}

/*
 * Folds the contributions to a Boolean collection attribute with logical or. The loop starts from
 * the value that start produces, then combines the pieces in order, demanding each value only when
 * the result so far is still false. The index picks the attribute's slot for start.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * The equation of the collection attribute
 * silver:compiler:extension:strategyattr:containsTraversal, whether a strategy expression contains
 * a traversal, a Boolean combined with ||: true as soon as the base or any piece is true, and
 * later pieces are then not evaluated.
 */
public class CAcontainsTraversal extends CollectionAttribute {
  /**
   * The slot of containsTraversal on the nonterminal this equation belongs to.
   */
  public final int index;

  public CAcontainsTraversal(final int index) {
    super();
    this.index = index;
  }

  @Override
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // With no base equation the value starts from the forward's value, else from the operator's
    // identity, Boolean.FALSE, so pieces alone still combine.
    Object result = start(context, index, Boolean.FALSE);
    for (final Lazy piece : pieces) {
      final Object soFar = result;
      // Java's || skips piece.eval once the result is true. For example, a base of false with
      // pieces false, true, false gives true, and the third piece is never evaluated.
      result = ((Boolean) Util.demand(soFar)).booleanValue() || ((Boolean) Util.demand(piece.eval(context))).booleanValue();
    }
    return result;
  }
}

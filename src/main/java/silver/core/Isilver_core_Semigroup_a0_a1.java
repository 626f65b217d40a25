/*
 * Turns an Alt dictionary for a type constructor into a Semigroup dictionary by handing out its
 * alt as append.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Semigroup for any type constructor with an Alt instance, applied to any element type: append is
 * that constructor's alt. For lists, append([1], [2]) is [1, 2].
 */
public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Set once in the constructor and read on every getMember_append call, so no result is cached
   * here.
   */
  public final CAlt d_silver_core_Alt_a0;

  public Isilver_core_Semigroup_a0_a1(final CAlt d_silver_core_Alt_a0) {
    this.d_silver_core_Alt_a0 = d_silver_core_Alt_a0;
  }

  /**
   * The Alt member itself is returned, so the two operands are handled exactly as alt handles
   * them, laziness included.
   */
  @Override
  public NodeFactory<? extends Object> getMember_append() {
    return d_silver_core_Alt_a0.getMember_alt();
  }

}

/*
 * Runtime base class of the ConstraintPosition nonterminal, extended by its productions. Unlike
 * the other syntax nonterminals it carries no location annotation, so it neither implements
 * Alocation nor overrides the annotation accessors. Its attribute metadata sits in static slot
 * arrays sized from Init counts and shared by every instance. Nonterminalton reports the
 * nonterminal's name, its occurrence arrays and an empty annotation list.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:type:syntax:ConstraintPosition: where a list of
 * constraints stands: in a class head, a class member, an instance or a signature. It decides what
 * declarations the constraints give the environment.
 */
public abstract class NConstraintPosition extends Node {

  /**
   * These counts fix the array lengths, so valid slots are 0 to count - 1.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConstraintPosition;
  public static final int num_syn_attrs = Init.count_syn__ON__ConstraintPosition;

  /**
   * Attribute names by slot; nothing in this class fills them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The only state is the flag passed to Node; the no-argument form passes false.
   */
  protected NConstraintPosition(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NConstraintPosition() {
    this(false);
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    // Returns null when no default exists for the slot and throws ArrayIndexOutOfBoundsException
    // outside the range.
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NConstraintPosition> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConstraintPosition> {
    @Override
    public final String getName() {
      return "silver:compiler:definition:type:syntax:ConstraintPosition";
    }

    @Override
    public final String[] getOccursInh() {
      // Returns the shared static array, not a copy.
      return occurs_inh;
    }

    @Override
    public final String[] getOccursSyn() {
      return occurs_syn;
    }

    @Override
    public final String[] getAnnoNames() {
      // Empty, matching the absence of annotations on this nonterminal.
      return new String[] {};
    }
  }
}

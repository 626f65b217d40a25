/*
 * Holds the static tables that every Context production shares: attribute counts, inherited and
 * synthesized attribute names, and default synthesized equations. Because they are static, every
 * Context node reads the same arrays. The final getters answer runtime queries by indexing them,
 * and the nested Nonterminalton hands the same name arrays to reflection.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:type:Context: a constraint on types: an instance of a
 * type class, an occurrence of an attribute on a nonterminal, a subset of inherited attributes, or
 * a type error.
 */
public abstract class NContext extends Node {

  /**
   * Both counts are read from Init when the class loads and fix the length of every array below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Context;
  public static final int num_syn_attrs = Init.count_syn__ON__Context;

  /**
   * Entries start null; a name getter returns whatever is stored at that index, and an index
   * outside the array throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NContext(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NContext() {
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
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NContext> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NContext> {
    @Override
    public final String getName() {
      return "silver:compiler:definition:type:Context";
    }

    @Override
    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final String[] getOccursSyn() {
      return occurs_syn;
    }

    /**
     * Context has no annotations, so a fresh empty array is returned on each call.
     */
    @Override
    public final String[] getAnnoNames() {
      return new String[] {};
    }
  }
}

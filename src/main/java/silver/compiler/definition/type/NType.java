/*
 * Holds the static tables that all Type productions share: attribute counts from Init, the names
 * of inherited and synthesized attributes, and the default synthesized equations. Each final
 * getter answers by indexing these arrays, so every Type node gives the same counts, names and
 * defaults. The nested Nonterminalton returns the same name arrays for reflection.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:type:Type: the representation of a type: variables,
 * primitive types, nonterminal and function type constructors, their applications, decorated types
 * and sets of inherited attributes. Unification, substitution and printing are attributes of it.
 */
public abstract class NType extends Node {

  /**
   * Read from Init when the class loads; these fix the length of every array below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Type;
  public static final int num_syn_attrs = Init.count_syn__ON__Type;

  /**
   * Every entry starts null and holds a name only once one is stored at that index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NType(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NType() {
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
    // Returns the default equation at that slot, null if none has been set; an out-of-range index
    // throws.
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NType> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NType> {
    @Override
    public final String getName() {
      return "silver:compiler:definition:type:Type";
    }

    @Override
    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final String[] getOccursSyn() {
      return occurs_syn;
    }

    @Override
    public final String[] getAnnoNames() {
      return new String[] {};
    }
  }
}

/*
 * Abstract base for the Operation nonterminal. It holds the attribute counts, occurrence-name
 * tables and default synthesized equations shared by every production of Operation, such as
 * PaddOperation, and answers the runtime's index-based queries about them. Operation carries no
 * annotations, which the Nonterminalton reports as an empty list.
 */
package silver.compiler.modification.collection;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:modification:collection:Operation: how the pieces of a collection
 * attribute are combined: with ++, with a function, or with an operator such as +, *, && or ||.
 */
public abstract class NOperation extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__Operation;
  public static final int num_syn_attrs = Init.count_syn__ON__Operation;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Only the uniqueness flag is kept; there is no annotation to store.
   */
  protected NOperation(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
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
    // index must be below num_inh_attrs or the array access throws.
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    // A null slot means no default equation exists for that attribute.
    return defaultSynthesizedAttributes[index];
  }

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOperation> {
    @Override
    public String getName() {
      return "silver:compiler:modification:collection:Operation";
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getOccursSyn() {
      return occurs_syn;
    }

    @Override
    public String[] getAnnoNames() {
      // Empty, matching the absence of annotation fields on this class.
      return new String[] {};
    }
  }
}

/*
 * Provides the static tables shared by all Substitution productions: attribute counts from Init,
 * name arrays and default synthesized equations. The final getters resolve counts, names and
 * defaults by indexing these arrays, so every Substitution node answers the same way. The nested
 * Nonterminalton exposes the name arrays for reflection.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:type:Substitution: the result of unification: the types
 * the variables are mapped to, and whether and why unification failed.
 */
public abstract class NSubstitution extends Node {

  /**
   * Fixed from Init at class load; all arrays in this class are sized from them.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Substitution;
  public static final int num_syn_attrs = Init.count_syn__ON__Substitution;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NSubstitution(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NSubstitution() {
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
    // An entry is null until a name is stored there; an index past num_inh_attrs minus one throws
    // ArrayIndexOutOfBoundsException.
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

  public static final RTTIManager.Nonterminalton<NSubstitution> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSubstitution> {
    @Override
    public final String getName() {
      return "silver:compiler:definition:type:Substitution";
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
      // With no annotations on Substitution, a new empty array is returned each time.
      return new String[] {};
    }
  }
}

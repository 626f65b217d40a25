/*
 * Holds the runtime tables that every MdaSpec production shares: attribute counts taken from Init,
 * inherited and synthesized occurrence-name tables, and default synthesized equations. The final
 * accessors below all read these same static arrays. The Nonterminalton gives runtime type lookup
 * the same name arrays, so a name set in a slot is seen by both.
 */
package silver.compiler.modification.copper_mda;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:modification:copper_mda:MdaSpec: a modular determinism analysis to
 * run: an extension grammar checked against the host parser it extends.
 */
public abstract class NMdaSpec extends Node {

  /**
   * Both counts come from Init when the class loads and size every array below. An index from 0 to
   * count minus one is valid in the accessors; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__MdaSpec;
  public static final int num_syn_attrs = Init.count_syn__ON__MdaSpec;

  /**
   * Both name arrays start full of nulls, so until a slot is set its accessor returns null, not a
   * name.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NMdaSpec(final boolean isUniqueInvocation) {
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

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMdaSpec> {
    @Override
    public String getName() {
      return "silver:compiler:modification:copper_mda:MdaSpec";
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
      // MdaSpec takes no annotations, so this builds a new empty array on each call.
      return new String[] {};
    }
  }
}

/*
 * Declares the abstract FlowEnv node type that its productions extend, together with the tables
 * all of them share: attribute counts, attribute names by slot, and default synthesized equations.
 * The getters index these static arrays directly, so an index at or above the matching count
 * throws ArrayIndexOutOfBoundsException. The nested Nonterminalton supplies the name and the
 * attribute lists for runtime type information.
 */
package silver.compiler.definition.flow.env;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:flow:env:FlowEnv: the flow information of the compiled
 * grammars, keyed for lookup: synthesized equations by production and attribute, flow type
 * specifications by nonterminal, reference sets by nonterminal, and reference decoration sites and
 * unique references by production and signature element.
 */
public abstract class NFlowEnv extends Node {

  /**
   * The sizes of every attribute table below are taken from the grammar's Init when this class is
   * initialized.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FlowEnv;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowEnv;

  /**
   * Attribute names indexed by slot; getNameOfInhAttr and getNameOfSynAttr read these arrays, as
   * does the Nonterminalton.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NFlowEnv(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  /**
   * A plain construction counts as a non-unique invocation.
   */
  protected NFlowEnv() {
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

  /**
   * A single shared descriptor of FlowEnv used for runtime type information.
   */
  public static final RTTIManager.Nonterminalton<NFlowEnv> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowEnv> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:flow:env:FlowEnv";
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
      // FlowEnv declares no annotations, so this array is always empty.
      return new String[] {};
    }
  }
}

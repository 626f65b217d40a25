/*
 * Runtime description of the FlowDef nonterminal, shared by all its productions. Attribute counts
 * come from Init when the class loads and size the name and default-equation tables. The node
 * machinery reads those tables by index through the overridden getters. The Nonterminalton
 * singleton exposes the nonterminal's name and the same name arrays for reflection.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:flow:ast:FlowDef: one flow definition of a production: an
 * equation together with the flow vertices it depends on. Its synthesized attributes gather these
 * into production graphs and reference decoration sites.
 */
public abstract class NFlowDef extends Node {

  /**
   * These counts fix the length of every per-attribute table here; indices outside 0 to count - 1
   * throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FlowDef;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowDef;

  /**
   * Entries start as null, so a lookup returns null until the name at that index is set.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NFlowDef(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NFlowDef() {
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
    // Returns null for an index whose default has not been set.
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NFlowDef> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDef> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:flow:ast:FlowDef";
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

/*
 * Describes, for the runtime, the attribute layout that every DocConfigSetting production shares.
 * The counts come from Init and size three static arrays: inherited names, synthesized names and
 * default synthesized equations. Every getter here is a direct array lookup, so an index must lie
 * below the matching count or the lookup throws. The Nonterminalton exposes the very same name
 * arrays rather than copies, so the node and reflection always agree on attribute names.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:extension:doc:core:DocConfigSetting: one setting of the documentation
 * of a file or grammar, as given by @config in a doc comment: a title, a weight, whether to split
 * files, whether to show a table of contents, whether to leave a file out.
 */
public abstract class NDocConfigSetting extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__DocConfigSetting;
  public static final int num_syn_attrs = Init.count_syn__ON__DocConfigSetting;

  /**
   * Every entry is null until a name is stored in it, so an unnamed slot reads as null.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NDocConfigSetting(final boolean isUniqueInvocation) {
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
    // A null comes back for a synthesized attribute with no default equation.
    return defaultSynthesizedAttributes[index];
  }

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDocConfigSetting> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:DocConfigSetting";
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
      // The nonterminal carries no annotations, so reflection gets an empty, newly built array.
      return new String[] {};
    }
  }
}

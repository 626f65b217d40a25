/*
 * Base class for every StitchPoint value. It answers attribute counts, attribute names, default
 * synthesized equations and runtime type queries from static tables shared by all StitchPoint
 * productions. The sizes come from Init when the class is initialized. Entries are null until
 * other code fills them, so a lookup before that returns null instead of failing.
 */
package silver.compiler.definition.flow.driver;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:flow:driver:StitchPoint: a place where a production graph
 * is joined to the flow type of a nonterminal or to another site's graph: the inherited attributes
 * of the site are added as vertices and their dependencies are copied in.
 */
public abstract class NStitchPoint extends Node {

  /**
   * Every table below is sized by these two counts.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StitchPoint;
  public static final int num_syn_attrs = Init.count_syn__ON__StitchPoint;

  /**
   * Name lookups index straight into these arrays, so a valid index runs from zero to one less
   * than the matching count.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NStitchPoint(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NStitchPoint() {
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
    // The caller must keep the index below num_inh_attrs, because nothing here checks the range.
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
   * This descriptor is shared by the nonterminalStitchPoint Prodleton and any other StitchPoint
   * production, and it returns the same occurs arrays as this class.
   */
  public static final RTTIManager.Nonterminalton<NStitchPoint> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStitchPoint> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:flow:driver:StitchPoint";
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
      // StitchPoint has no annotations, so the result is always a new empty array.
      return new String[] {};
    }
  }
}

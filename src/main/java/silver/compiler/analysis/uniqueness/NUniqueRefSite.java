/*
 * Base for every UniqueRefSite production: it holds the refSet annotation and answers the
 * attribute-table questions that are the same for all its productions. The annotation is kept as
 * given, possibly a thunk, and is forced and cached on first read. The occurs tables and
 * defaultSynthesizedAttributes are static and sized from counts in Init, so every production of
 * this nonterminal shares them. The Nonterminalton exposes them and the annotation name to
 * reflection.
 */
package silver.compiler.analysis.uniqueness;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:analysis:uniqueness:UniqueRefSite: a place where a unique reference to
 * a child or local is taken, with the grammar and location it is taken in. The refSet annotation
 * names the references that are taken there together.
 */
public abstract class NUniqueRefSite extends Node implements ArefSet {

  /**
   * Sizes of the per-nonterminal tables; indices passed to getNameOfInhAttr, getNameOfSynAttr and
   * getDefaultSynthesized must stay below these counts.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__UniqueRefSite;
  public static final int num_syn_attrs = Init.count_syn__ON__UniqueRefSite;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The refSet annotation, a thunk until first read.
   */
  protected Object anno_silver_compiler_analysis_uniqueness_refSet;

  protected NUniqueRefSite(final boolean isUniqueInvocation, final Object a_silver_compiler_analysis_uniqueness_refSet) {
    super(isUniqueInvocation);
    this.anno_silver_compiler_analysis_uniqueness_refSet = a_silver_compiler_analysis_uniqueness_refSet;
  }

  @Override
  public final common.ConsCell getAnno_silver_compiler_analysis_uniqueness_refSet() {
    // Forcing the annotation and writing it back means its thunk runs once; later reads return the
    // cached list.
    final common.ConsCell result = (common.ConsCell) Util.demand(anno_silver_compiler_analysis_uniqueness_refSet);
    anno_silver_compiler_analysis_uniqueness_refSet = result;
    return result;
  }

  @Override
  public String[] getAnnoNames() {
    return new String[] {"silver:compiler:analysis:uniqueness:refSet"};
  }

  @Override
  public Object getAnno(final String name) {
    // Only the fully qualified name matches; any other name raises SilverInternalError.
    if (name.equals("silver:compiler:analysis:uniqueness:refSet")) {
      return getAnno_silver_compiler_analysis_uniqueness_refSet();
    }
    throw new SilverInternalError("Invalid annotation " + name);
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
   * Shared descriptor that reflection uses to find this nonterminal's occurs tables and annotation
   * names.
   */
  public static final RTTIManager.Nonterminalton<NUniqueRefSite> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NUniqueRefSite> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:analysis:uniqueness:UniqueRefSite";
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
      return new String[] {"silver:compiler:analysis:uniqueness:refSet"};
    }
  }
}

/*
 * Abstract base for every node of the DclCommentParts nonterminal, with the same structure as the
 * single-part base. Each node keeps its location annotation unforced until it is first read.
 * Counts, attribute names and default equations come from static tables shared by all nodes and
 * sized by Init. The nested Nonterminalton exposes the nonterminal's name, occurrence arrays and
 * annotation names to runtime type code without an instance.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:extension:doc:core:doclang:DclCommentParts: the text of one block of a
 * doc comment, in order: runs of plain text and the links written among them.
 */
public abstract class NDclCommentParts extends Node implements silver.core.Alocation {

  /**
   * These counts come from Init at class initialization and size every table below, so a valid
   * index runs from 0 to the count minus 1.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__DclCommentParts;
  public static final int num_syn_attrs = Init.count_syn__ON__DclCommentParts;

  /**
   * Each slot starts null and holds an attribute's name at that attribute's index. The
   * Nonterminalton returns these very arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The location annotation, a thunk until first read.
   */
  protected Object anno_silver_core_location;

  protected NDclCommentParts(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    super(isUniqueInvocation);
    this.anno_silver_core_location = a_silver_core_location;
  }

  protected NDclCommentParts(final Object a_silver_core_location) {
    this(false, a_silver_core_location);
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // The first call forces the thunk, and storing the result makes later calls skip that
    // evaluation.
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public String[] getAnnoNames() {
    // A fresh array is built per call, so a caller that edits the result does not change later
    // results.
    return new String[] {"silver:core:location"};
  }

  @Override
  public Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    // Only location is known; any other name throws instead of returning null.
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
    // An index past the table end throws ArrayIndexOutOfBoundsException.
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    // Null here means no default equation has been installed for that attribute.
    return defaultSynthesizedAttributes[index];
  }

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentParts> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:DclCommentParts";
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
      return new String[] {"silver:core:location"};
    }
  }
}

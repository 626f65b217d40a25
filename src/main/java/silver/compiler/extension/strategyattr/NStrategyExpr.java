/*
 * Defines the abstract base of every strategy-expression production. It stores the genName and
 * location annotations, answers reflective questions about them by full name, and reports
 * attribute counts, attribute names and default equations from static tables sized by Init. The
 * nested Nonterminalton hands the same tables and annotation names to the runtime type machinery.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Nonterminal silver:compiler:extension:strategyattr:StrategyExpr: a strategy expression, the
 * right-hand side of a strategy attribute declaration. Every production of it carries the genName
 * and location annotations.
 */
public abstract class NStrategyExpr extends Node implements AgenName, Alocation {

  /**
   * These counts come from Init and fix the length of every table below; an index at or past them
   * makes the accessors throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr;
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The genName annotation, a thunk until first read.
   */
  protected Object anno_silver_compiler_extension_strategyattr_genName;
  /**
   * The location annotation, a thunk until first read.
   */
  protected Object anno_silver_core_location;

  /**
   * Either annotation may arrive as a thunk or as a value, and neither is forced here.
   */
  protected NStrategyExpr(final boolean isUniqueInvocation, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation);
    this.anno_silver_compiler_extension_strategyattr_genName = a_silver_compiler_extension_strategyattr_genName;
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
    // Util.demand forces a thunk and the result replaces it in the field, so later reads skip
    // evaluation; a value of another class fails the cast at the first read.
    final StringCatter result = (StringCatter) Util.demand(anno_silver_compiler_extension_strategyattr_genName);
    anno_silver_compiler_extension_strategyattr_genName = result;
    return result;
  }

  @Override
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public String[] getAnnoNames() {
    // Each call returns a new array, in the same order in which getAnno tests the names.
    return new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
  }

  @Override
  public Object getAnno(final String name) {
    if (name.equals("silver:compiler:extension:strategyattr:genName")) {
      return getAnno_silver_compiler_extension_strategyattr_genName();
    }
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    // Only full names match, so a short name such as genName falls through to this error.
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

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategyExpr> {
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:StrategyExpr";
    }

    @Override
    public String[] getOccursInh() {
      // The shared static arrays themselves are returned, so writing into them changes what every
      // StrategyExpr node reports.
      return occurs_inh;
    }

    @Override
    public String[] getOccursSyn() {
      return occurs_syn;
    }

    @Override
    public String[] getAnnoNames() {
      return new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
    }
  }
}

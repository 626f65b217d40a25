/*
 * Declares the shared runtime tables for DocDclInfo, as for other nonterminals. It also stores the
 * two annotations every production gets, sourceGrammar and sourceLocation, and exposes them
 * through the env interfaces it implements. Annotation values may arrive through the constructors
 * still unevaluated. Each getter forces its value on first read and caches it in the field.
 * getAnno maps an annotation's full name to the matching getter, and the Nonterminalton reports
 * the same two names to reflection.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:extension:doc:core:DocDclInfo: what the documentation environment
 * knows of a documented name, for links between comments. Every production carries the grammar and
 * location of the declaration.
 */
public abstract class NDocDclInfo extends Node implements silver.compiler.definition.env.AsourceGrammar, silver.compiler.definition.env.AsourceLocation {

  public static final int num_inh_attrs = Init.count_inh__ON__DocDclInfo;
  public static final int num_syn_attrs = Init.count_syn__ON__DocDclInfo;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The sourceGrammar annotation, a thunk until first read.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;

  /**
   * The sourceLocation annotation, a thunk until first read.
   */
  protected Object anno_silver_compiler_definition_env_sourceLocation;

  protected NDocDclInfo(final boolean isUniqueInvocation, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation);
    this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation;
  }

  /**
   * Without the flag, the node is built as not a unique invocation.
   */
  protected NDocDclInfo(final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(false, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    // Util.demand forces a stored thunk, and writing the result back means later reads skip
    // evaluation. If the stored value is not a StringCatter, the cast throws ClassCastException.
    final common.StringCatter result = (common.StringCatter) Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
    // This works like the grammar getter: the first read forces the location and caches it, and a
    // value of another type fails the cast.
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_compiler_definition_env_sourceLocation);
    anno_silver_compiler_definition_env_sourceLocation = result;
    return result;
  }

  @Override
  public String[] getAnnoNames() {
    // These names must equal the strings getAnno compares against. A new array is built on every
    // call.
    return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
  }

  @Override
  public Object getAnno(final String name) {
    // Names are compared as full strings. For "silver:compiler:definition:env:sourceLocation" the
    // second branch runs and returns the forced location. Any other name, including a short form,
    // reaches the throw, and a null name throws NullPointerException from equals.
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    }
    if (name.equals("silver:compiler:definition:env:sourceLocation")) {
      return getAnno_silver_compiler_definition_env_sourceLocation();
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

  public static final Nonterminalton nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDocDclInfo> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:DocDclInfo";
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
      // This list matches the node's getAnnoNames, so reflection can learn the annotations without
      // an instance.
      return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
    }
  }
}

/*
 * Serves as the common base of every SyntaxLexerClassModifier production and stores the two
 * annotations each such node must be given. Both annotations are forced lazily and cached by their
 * typed getters. getAnno looks up an annotation by its full name, while getAnnoNames and the
 * Nonterminalton list the same two names in the same order. Attribute counts, names and default
 * equations come from tables sized by Init, as for the other nonterminals.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier: one modifier
 * of a lexer class declaration, such as the classes it extends. Every production of it carries the
 * grammar and location it was written in.
 */
public abstract class NSyntaxLexerClassModifier extends Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation {

  /**
   * Every table below is sized by these counts, so an inherited or synthesized index must stay
   * below the matching count.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifier;

  /**
   * Names by slot, shared between the instance getters and the Nonterminalton. They are allocated
   * empty here.
   */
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
   * The location annotation, a thunk until first read.
   */
  protected Object anno_silver_core_location;

  /**
   * There is no constructor without annotations, so every subclass must supply both annotations.
   * Either one may be a thunk.
   */
  protected NSyntaxLexerClassModifier(final boolean isUniqueInvocation, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    super(isUniqueInvocation);
    this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    // Forces the stored annotation and writes the value back, so later reads return it directly.
    // The cast throws ClassCastException if the value is not a StringCatter.
    final common.StringCatter result = (common.StringCatter) Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Uses the same force-and-store pattern as sourceGrammar. The cast throws ClassCastException
    // if the value is not a Location node.
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public String[] getAnnoNames() {
    // Built anew on each call; the order matches the Nonterminalton's list.
    return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
  }

  @Override
  public Object getAnno(final String name) {
    // Names are matched exactly and in full, so a short form such as location matches neither
    // check and falls through to the error.
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    }
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    // Any name other than the two annotations is reported as SilverInternalError rather than as a
    // null result.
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
    // Returns null for any slot no grammar has filled.
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier";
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
      // Must list the same names as the instance getAnnoNames, so that lookups by nonterminal and
      // by node agree.
      return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
    }
  }
}

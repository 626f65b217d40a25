/*
 * Defines the abstract node type that every production for a nonterminal declaration's modifier
 * list extends, and answers the runtime's attribute queries through fixed-size static tables. The
 * two counts from Init set the sizes of the name tables and the default-equation table. The final
 * accessors simply index those tables. The nested Nonterminalton hands the same arrays to runtime
 * type information.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers: the modifiers
 * of one nonterminal declaration.
 */
public abstract class NSyntaxNonterminalModifiers extends Node {

  /**
   * Both counts are read once, when the class initializes. They bound every index passed to the
   * accessors below, and an index at or past them throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxNonterminalModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxNonterminalModifiers;

  /**
   * Each slot stays null until something stores an attribute name in it, so getNameOfInhAttr and
   * getNameOfSynAttr can return null.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own; filled by the grammars that declare
   * them.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NSyntaxNonterminalModifiers(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NSyntaxNonterminalModifiers() {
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
   * A single shared instance whose getters return the static arrays themselves rather than copies,
   * so names stored later are visible through it.
   */
  public static final RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> {
    public Nonterminalton() {
      super();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers";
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
      // Builds a new empty array on every call, because this nonterminal has no annotations.
      return new String[] {};
    }
  }
}

/*
 * Keeps the static tables common to all PolyType productions: the attribute counts taken from
 * Init, the arrays of attribute names and the default synthesized equations. Every PolyType node
 * answers count, name and default lookups from these same arrays through the final getters. The
 * Nonterminalton exposes the name arrays to reflection.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:definition:type:PolyType: a type scheme, the type of a declaration
 * with the type variables it binds and the constraints on them. typerep instantiates it afresh at
 * each use.
 */
public abstract class NPolyType extends Node {

  /**
   * Taken from Init when the class is loaded; the arrays below are sized by them and never grow.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__PolyType;
  public static final int num_syn_attrs = Init.count_syn__ON__PolyType;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Equations used when a production gives none of its own.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NPolyType(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  protected NPolyType() {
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
    // Yields the default equation at that slot, or null if none has been stored; an index out of
    // range throws.
    return defaultSynthesizedAttributes[index];
  }

  public static final RTTIManager.Nonterminalton<NPolyType> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPolyType> {
    @Override
    public final String getName() {
      return "silver:compiler:definition:type:PolyType";
    }

    @Override
    public final String[] getOccursInh() {
      // Hands out the shared array itself, so a write through it also changes what
      // getNameOfInhAttr answers.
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

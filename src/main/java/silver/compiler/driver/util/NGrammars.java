/*
 * Provides the shared run-time tables of the Grammars nonterminal: the counts of inherited and
 * synthesized attributes, their names by slot, and the default synthesized equations. A single
 * Nonterminalton reports these tables to reflection.
 */
package silver.compiler.driver.util;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:driver:util:Grammars: a list of RootSpecs. Given the grammars of the
 * whole build as compiledGrammars, it hands them to each RootSpec and gives the decorated
 * RootSpecs as grammarList.
 */
public abstract class NGrammars extends Node {

	/**
	 * Taken from Init, these counts size each table below, so valid slots run from zero to the
	 * count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Grammars;
	public static final int num_syn_attrs = Init.count_syn__ON__Grammars;

	/**
	 * The name arrays start as all null, and a slot stays null until a name is written to it.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * A slot without a default equation holds null, and getDefaultSynthesized returns that null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NGrammars(final boolean isUniqueInvocation) {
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

	/**
	 * Indexing past the table throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public static final RTTIManager.Nonterminalton<NGrammars> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NGrammars> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:compiler:driver:util:Grammars";
		}

		@Override
		public final String[] getOccursInh() {
			// Returns the live shared array, so a change made through it is visible everywhere.
			return occurs_inh;
		}

		@Override
		public final String[] getOccursSyn() {
			return occurs_syn;
		}

		@Override
		public final String[] getAnnoNames() {
			// Grammars carries no annotations, so the result is always empty.
			return new String[] {};
		}
	}
}

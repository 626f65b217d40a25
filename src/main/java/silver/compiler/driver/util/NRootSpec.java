/*
 * Collects the tables common to every RootSpec production: the number of inherited and synthesized
 * attributes, their names by slot, and the default equations for synthesized attributes. These are
 * exposed through one shared Nonterminalton for run-time type information.
 */
package silver.compiler.driver.util;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:compiler:driver:util:RootSpec: one grammar of a build, read from its source
 * files, read from an interface file, or failed to parse. declaredName is its name, grammarSource
 * the folder of its files, defs its definitions, exportedGrammars the grammars it exports,
 * parsingErrors the files that did not parse with their messages, and serInterface the bytes of
 * its interface file.
 */
public abstract class NRootSpec extends Node {

	/**
	 * Init supplies both counts, and every table here has that length, so a slot number must lie
	 * between zero and the count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RootSpec;
	public static final int num_syn_attrs = Init.count_syn__ON__RootSpec;

	/**
	 * Both name arrays are allocated with null in each slot, and a slot reads as null until a name
	 * is put there.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * When no default equation is stored for a slot, the entry is null and getDefaultSynthesized
	 * returns null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NRootSpec(final boolean isUniqueInvocation) {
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
		// A slot outside the array throws ArrayIndexOutOfBoundsException rather than returning
		// null.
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

	public static final RTTIManager.Nonterminalton<NRootSpec> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRootSpec> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:compiler:driver:util:RootSpec";
		}

		@Override
		public final String[] getOccursInh() {
			// The array is returned itself, not a copy, so every caller shares any change made to
			// it.
			return occurs_inh;
		}

		@Override
		public final String[] getOccursSyn() {
			return occurs_syn;
		}

		@Override
		public final String[] getAnnoNames() {
			// RootSpec has no annotations, so a fresh empty array comes back on each call.
			return new String[] {};
		}
	}
}

/*
 * Serves as the abstract base for every FlagSpec production. It sets attribute counts from Init
 * and holds the name tables and default synthesized equations that all those productions share.
 * The overridden getters read those tables by index, and the Nonterminalton publishes the same
 * arrays for reflection.
 */
package silver.util.cmdargs;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:util:cmdargs:FlagSpec: one flag of a command line, its name, the line that
 * describes it in the usage text, and the Flag that reads it.
 */
public abstract class NFlagSpec extends Node {

	/**
	 * Sizes of the tables below; getter indices must stay under these counts or the array access
	 * throws.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__FlagSpec;
	public static final int num_syn_attrs = Init.count_syn__ON__FlagSpec;

	/**
	 * Indexed by attribute number and returned directly by the Nonterminalton, so both views
	 * always agree.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * A slot per synthesized attribute, null where no default equation has been stored.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NFlagSpec(final boolean isUniqueInvocation) {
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

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * Single shared descriptor; getAnnoNames returns a fresh empty array, since FlagSpec declares
	 * no annotations.
	 */
	public static final RTTIManager.Nonterminalton<NFlagSpec> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlagSpec> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:util:cmdargs:FlagSpec";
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
			return new String[] {};
		}
	}
}

/*
 * Serves as the abstract base that every Flag production extends. It takes its attribute counts
 * from Init and shares one set of name tables and default synthesized equations across all those
 * productions. The getters index straight into those tables, and the static Nonterminalton hands
 * the same arrays to runtime reflection.
 */
package silver.util.cmdargs;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:util:cmdargs:Flag: how a flag reads the words after its name. Given those
 * words as flagInput and the reading of the words it leaves as flagOriginal, it gives the words it
 * leaves as flagOutput, the line with the flag applied as flagModified, and the number of words it
 * takes as flagArity.
 */
public abstract class NFlag extends Node {

	/**
	 * These counts size the name and default tables, so any index at or above them makes the
	 * getters throw.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Flag;
	public static final int num_syn_attrs = Init.count_syn__ON__Flag;

	/**
	 * Filled by attribute index; the Nonterminalton returns these very arrays, not copies, so a
	 * change through either is seen by both.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized reads this table; an index with no stored equation gives null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NFlag(final boolean isUniqueInvocation) {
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
	 * One descriptor shared by every Flag node; getAnnoNames always reports no annotations, using
	 * a new empty array each time.
	 */
	public static final RTTIManager.Nonterminalton<NFlag> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlag> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:util:cmdargs:Flag";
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

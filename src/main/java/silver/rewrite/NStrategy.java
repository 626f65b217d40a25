/*
 * Abstract base for strategy productions such as choice, which read these counts to size their own
 * attribute arrays. It answers attribute lookups by index from static tables shared by every
 * instance. Its Nonterminalton singleton exposes those tables for runtime reflection.
 */
package silver.rewrite;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:rewrite:Strategy, a rewriting strategy. It inherits term, the AST it is
 * applied to, and synthesizes pp and result: just the rewritten term on success, nothing on
 * failure.
 */
public abstract class NStrategy extends Node {

	/**
	 * Productions size their synthesized, child inherited and forward inherited arrays from these
	 * counts, so Strategy attribute indices must stay below them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Strategy;
	public static final int num_syn_attrs = Init.count_syn__ON__Strategy;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized reads this array with only Java's own bounds check, and slots that
	 * were never set yield null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NStrategy(final boolean isUniqueInvocation) {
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

	public static final RTTIManager.Nonterminalton<NStrategy> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategy> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:rewrite:Strategy";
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
			// Returns a new empty array on each call because Strategy has no annotations.
			return new String[] {};
		}
	}
}

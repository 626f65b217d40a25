/*
 * Serves as the abstract base of every Message production. It holds the tables that all of them
 * share: the names of the inherited and synthesized attributes, and default synthesized equations,
 * each sized by counts from Init. A node keeps the origin it was built with. The nonterminalton
 * exposes the name and attribute tables to runtime reflection.
 */
package silver.langutil;

import common.Lazy;
import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * Nonterminal silver:langutil:Message, a diagnostic: an error, a warning or an information, each
 * with the location it is about and its text, or a nested message that gathers others under a
 * header. Messages track their origins: a node keeps the origin it was built with.
 */
public abstract class NMessage extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Message;
	public static final int num_syn_attrs = Init.count_syn__ON__Message;

	/**
	 * These arrays are filled elsewhere, and the getters below index them directly.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * getDefaultSynthesized returns an entry from this table, and an entry stays null unless it is
	 * assigned.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Set once in the constructor and returned unchanged by getOrigin.
	 */
	protected final NOriginInfo origin;

	protected NMessage(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		this.origin = origin;
	}

	@Override
	public final NOriginInfo getOrigin() {
		return origin;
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

	public static final RTTIManager.Nonterminalton<NMessage> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMessage> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:langutil:Message";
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
			// Message declares no annotations, and each call returns a new empty array.
			return new String[] {};
		}
	}
}

/*
 * Shared base for the productions of silver:core:Either that answers the runtime's questions about
 * attributes from static tables: the counts fixed by Init, the names by index, and a default
 * equation for each synthesized attribute. Nothing is stored per node, and the Nonterminalton
 * reports the full name and hands out the same name tables.
 */
package silver.core;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:core:Either<a b>: a value of one of two types, left or right. Nothing of
 * silver:core occurs on it; callers match on the production and read its value child.
 */
public abstract class NEither extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Either;
	public static final int num_syn_attrs = Init.count_syn__ON__Either;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * One slot per synthesized attribute, null until something stores an equation there;
	 * getDefaultSynthesized returns the slot unchanged, so an unset slot comes back as null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NEither(final boolean isUniqueInvocation) {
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

	public static final RTTIManager.Nonterminalton<NEither> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEither> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:core:Either";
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

/*
 * Abstract parent of silver:core:OriginNote productions that answers attribute-count,
 * attribute-name and default-equation questions from static arrays sized by the Init counts when
 * the class is initialized. The arrays belong to the class, so all OriginNote nodes share them.
 * The Nonterminalton exposes the nonterminal's full name together with those arrays.
 */
package silver.core;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:core:OriginNote: a note attached to the origins of the nodes built in some
 * scope. Its production here is dbgNote; rewriting reifies notes from their ASTs.
 */
public abstract class NOriginNote extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__OriginNote;
	public static final int num_syn_attrs = Init.count_syn__ON__OriginNote;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NOriginNote(final boolean isUniqueInvocation) {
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
		// An index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException, as does a
		// negative one; an in-range entry never filled returns null.
		return occurs_syn[index];
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public static final RTTIManager.Nonterminalton<NOriginNote> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginNote> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:core:OriginNote";
		}

		@Override
		public final String[] getOccursInh() {
			// The array itself is returned, so a write through it changes what getNameOfInhAttr
			// reports.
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

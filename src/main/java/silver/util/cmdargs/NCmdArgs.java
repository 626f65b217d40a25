/*
 * Serves as the base class for every production of CmdArgs. It fixes the counts of inherited and
 * synthesized attributes from Init and keeps the per-index name tables and default synthesized
 * equations that all those productions share. A single Nonterminalton exposes the same tables for
 * runtime reflection, and subclasses only pass isUniqueInvocation up to Node.
 */
package silver.util.cmdargs;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal silver:util:cmdargs:CmdArgs: a command line read against a list of flag
 * specifications. cmdError is the complaint about the line, if there is one, and cmdRemaining the
 * words after the flags. A grammar that adds flags declares its own attributes on CmdArgs; its
 * flag productions set them and forward the rest of the line.
 */
public abstract class NCmdArgs extends Node {

	/**
	 * Both counts size the tables below, so an index passed to the getters must be below them or
	 * an ArrayIndexOutOfBoundsException follows.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__CmdArgs;
	public static final int num_syn_attrs = Init.count_syn__ON__CmdArgs;

	/**
	 * Indexed by attribute number; getNameOfInhAttr and the Nonterminalton read these same arrays,
	 * so a name stored here shows through both.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * One slot per synthesized attribute; an entry stays null unless an equation is stored at that
	 * index.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NCmdArgs(final boolean isUniqueInvocation) {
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
	 * Single shared descriptor; its getAnnoNames builds a new empty array on each call, since
	 * CmdArgs has no annotations.
	 */
	public static final RTTIManager.Nonterminalton<NCmdArgs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NCmdArgs> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:util:cmdargs:CmdArgs";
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

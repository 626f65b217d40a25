/*
 * Base for the TerminalDescriptor nonterminal, which, unlike the other nonterminals here, carries
 * four annotations. Each annotation is given at construction as a plain Object and demanded only
 * when its getter first runs. The getter then stores the demanded value back, so later reads skip
 * that step. getAnno maps an annotation's full name to the matching getter, and both getAnnoNames
 * methods list the same four names in the order the constructor takes them; attribute counts and
 * name tables are static and shared, as for the other nonterminals.
 */
package silver.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:core:TerminalDescriptor: what a parser reports of one terminal it read. The
 * four annotations give its lexeme, its lexer classes, where it was read, and the terminal's full
 * name.
 */
public abstract class NTerminalDescriptor extends Node implements Alexeme, AlexerClasses, AterminalLocation, AterminalName {

	public static final int num_inh_attrs = Init.count_inh__ON__TerminalDescriptor;
	public static final int num_syn_attrs = Init.count_syn__ON__TerminalDescriptor;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * These may hold a value not yet demanded; after the matching getter runs they hold the
	 * demanded, cast result.
	 */
	protected Object anno_silver_core_lexeme;
	protected Object anno_silver_core_lexerClasses;
	protected Object anno_silver_core_terminalLocation;
	protected Object anno_silver_core_terminalName;

	protected NTerminalDescriptor(final boolean isUniqueInvocation, final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		super(isUniqueInvocation);
		this.anno_silver_core_lexeme = a_silver_core_lexeme;
		this.anno_silver_core_lexerClasses = a_silver_core_lexerClasses;
		this.anno_silver_core_terminalLocation = a_silver_core_terminalLocation;
		this.anno_silver_core_terminalName = a_silver_core_terminalName;
	}

	/**
	 * Shorthand that passes false for isUniqueInvocation.
	 */
	protected NTerminalDescriptor(final Object a_silver_core_lexeme, final Object a_silver_core_lexerClasses, final Object a_silver_core_terminalLocation, final Object a_silver_core_terminalName) {
		this(false, a_silver_core_lexeme, a_silver_core_lexerClasses, a_silver_core_terminalLocation, a_silver_core_terminalName);
	}

	@Override
	public final StringCatter getAnno_silver_core_lexeme() {
		// The cast throws ClassCastException if the demanded value is not a StringCatter, and the
		// field is then left as it was; the same pattern holds in the three getters below.
		final StringCatter result = (StringCatter) Util.demand(anno_silver_core_lexeme);
		anno_silver_core_lexeme = result;
		return result;
	}

	@Override
	public final ConsCell getAnno_silver_core_lexerClasses() {
		final ConsCell result = (ConsCell) Util.demand(anno_silver_core_lexerClasses);
		anno_silver_core_lexerClasses = result;
		return result;
	}

	@Override
	public final NLocation getAnno_silver_core_terminalLocation() {
		final NLocation result = (NLocation) Util.demand(anno_silver_core_terminalLocation);
		anno_silver_core_terminalLocation = result;
		return result;
	}

	@Override
	public final StringCatter getAnno_silver_core_terminalName() {
		final StringCatter result = (StringCatter) Util.demand(anno_silver_core_terminalName);
		anno_silver_core_terminalName = result;
		return result;
	}

	@Override
	public String[] getAnnoNames() {
		return new String[] {"silver:core:lexeme", "silver:core:lexerClasses", "silver:core:terminalLocation", "silver:core:terminalName"};
	}

	/**
	 * Names are compared exactly with equals, so a short name such as lexeme does not match. A
	 * null name throws NullPointerException at the first test, and any other unknown name reaches
	 * the SilverInternalError below.
	 */
	@Override
	public Object getAnno(final String name) {
		if (name.equals("silver:core:lexeme")) {
			return getAnno_silver_core_lexeme();
		}
		if (name.equals("silver:core:lexerClasses")) {
			return getAnno_silver_core_lexerClasses();
		}
		if (name.equals("silver:core:terminalLocation")) {
			return getAnno_silver_core_terminalLocation();
		}
		if (name.equals("silver:core:terminalName")) {
			return getAnno_silver_core_terminalName();
		}
		throw new SilverInternalError("Invalid annotation " + name);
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

	public static final RTTIManager.Nonterminalton<NTerminalDescriptor> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalDescriptor> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:core:TerminalDescriptor";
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
			// Must match the instance getAnnoNames and the getAnno branches. A name added in one
			// place only would be listed but not readable, or readable but not listed.
			return new String[] {"silver:core:lexeme", "silver:core:lexerClasses", "silver:core:terminalLocation", "silver:core:terminalName"};
		}
	}
}

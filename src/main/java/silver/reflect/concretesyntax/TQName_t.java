/*
 * Defines the qualified-name token. The whole colon-separated lexeme stays one token and is not
 * split here. The qualified name of the terminal is duplicated in the instance and in its
 * Terminalton and must match. The shared static Terminalton creates tokens through construct from
 * a StringCatter lexeme and an NLocation.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:reflect:concretesyntax:QName_t, matching the regex [A-Za-z_][A-Za-z0-9_]*(:[A-Za-z_][A-Za-z0-9_]*)* :
 * a full name of a production, terminal or annotation.
 */
public final class TQName_t extends Terminal {

	public TQName_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:QName_t";
	}

	@Override
	public RTTIManager.Terminalton<TQName_t> getTerminalton() {
		return terminalton;
	}

	public static final Terminalton terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TQName_t> {
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:QName_t";
		}

		@Override
		public TQName_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
			return new TQName_t(lexeme, location);
		}
	}
}

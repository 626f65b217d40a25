/*
 * Defines the token for an opening list bracket, storing only the lexeme and location given to
 * Terminal. The instance and its static Terminalton both report one qualified name. construct is
 * the factory route that turns a StringCatter lexeme and an NLocation into a token.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:reflect:concretesyntax:LBracket_t, the literal '[':
 * an opening bracket of a list.
 */
public final class TLBracket_t extends Terminal {

	public TLBracket_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:LBracket_t";
	}

	@Override
	public RTTIManager.Terminalton<TLBracket_t> getTerminalton() {
		return terminalton;
	}

	public static final Terminalton terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TLBracket_t> {
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:LBracket_t";
		}

		@Override
		public TLBracket_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
			return new TLBracket_t(lexeme, location);
		}
	}
}

/*
 * Defines the closing list bracket token, which keeps only the lexeme and location passed to
 * Terminal. The instance and its shared Terminalton report the same qualified name. construct
 * takes a StringCatter lexeme and an NLocation and returns a new token.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:reflect:concretesyntax:RBracket_t, the literal ']':
 * a closing bracket of a list.
 */
public final class TRBracket_t extends Terminal {

	public TRBracket_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:RBracket_t";
	}

	@Override
	public RTTIManager.Terminalton<TRBracket_t> getTerminalton() {
		return terminalton;
	}

	public static final Terminalton terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TRBracket_t> {
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:RBracket_t";
		}

		@Override
		public TRBracket_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
			return new TRBracket_t(lexeme, location);
		}
	}
}

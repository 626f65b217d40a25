/*
 * Defines the token type for Boolean literals: the constructor passes the lexeme and location
 * straight to Terminal, and the token's getName and its Terminalton's getName return the same
 * qualified name. getTerminalton hands back the one shared static Terminalton, whose construct
 * builds a token from a StringCatter lexeme and an NLocation.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:reflect:concretesyntax:Boolean_t, matching the regex true|false :
 * a Boolean literal; it is preferred over QName_t.
 */
public final class TBoolean_t extends Terminal {

	public TBoolean_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:Boolean_t";
	}

	@Override
	public RTTIManager.Terminalton<TBoolean_t> getTerminalton() {
		return terminalton;
	}

	public static final Terminalton terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TBoolean_t> {
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:Boolean_t";
		}

		@Override
		public TBoolean_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
			return new TBoolean_t(lexeme, location);
		}
	}
}

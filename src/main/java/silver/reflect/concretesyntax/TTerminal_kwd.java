/*
 * Defines the keyword token for terminal. The constructor passes the lexeme and location to
 * Terminal, and the instance and its Terminalton return the same qualified name. getTerminalton
 * always gives the one shared static Terminalton, and its construct builds a token from a
 * StringCatter lexeme and an NLocation.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:reflect:concretesyntax:Terminal_kwd, the literal 'terminal':
 * the keyword that opens a terminal AST; it is preferred over QName_t.
 */
public final class TTerminal_kwd extends Terminal {

	public TTerminal_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:Terminal_kwd";
	}

	@Override
	public RTTIManager.Terminalton<TTerminal_kwd> getTerminalton() {
		return terminalton;
	}

	public static final Terminalton terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TTerminal_kwd> {
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:Terminal_kwd";
		}

		@Override
		public TTerminal_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
			return new TTerminal_kwd(lexeme, location);
		}
	}
}

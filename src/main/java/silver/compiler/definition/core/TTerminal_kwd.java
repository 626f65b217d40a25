/*
 * Represents a 'terminal' keyword token as a Terminal, with a single static Terminalton that
 * reports the same grammar name and constructs tokens from a StringCatter lexeme and an NLocation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:definition:core:Terminal_kwd, the literal 'terminal': starts an
 * expression that builds a terminal from its lexeme and location.
 */
public final class TTerminal_kwd extends Terminal {

  public TTerminal_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Terminal_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TTerminal_kwd> getTerminalton() {
    // Always the static field.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TTerminal_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Terminal_kwd";
    }

    @Override
    public TTerminal_kwd construct(final StringCatter lexeme, final NLocation location) {
      // The typed lexeme and location go unchanged to the constructor, which accepts them as
      // Object.
      return new TTerminal_kwd(lexeme, location);
    }
  }
}

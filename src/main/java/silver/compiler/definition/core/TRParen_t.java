/*
 * Represents a closing-parenthesis token as a Terminal with a shared static Terminalton for the
 * grammar name and for creating tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:RParen_t, the literal ')': a closing parenthesis.
 */
public final class TRParen_t extends Terminal {

  public TRParen_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Must match Terminalton.getName.
    return "silver:compiler:definition:core:RParen_t";
  }

  @Override
  public RTTIManager.Terminalton<TRParen_t> getTerminalton() {
    // The same static instance every time.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TRParen_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:RParen_t";
    }

    @Override
    public TRParen_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Takes a StringCatter lexeme and an NLocation and passes both to the Object-typed
      // constructor unchanged.
      return new TRParen_t(lexeme, location);
    }
  }
}

/*
 * Represents an opening-parenthesis token as a Terminal, with one shared Terminalton that names
 * the terminal and builds tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:LParen_t, the literal '(': an opening parenthesis.
 */
public final class TLParen_t extends Terminal {

  public TLParen_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:LParen_t";
  }

  @Override
  public RTTIManager.Terminalton<TLParen_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLParen_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:LParen_t";
    }

    /**
     * Only route with typed arguments: takes a StringCatter lexeme and an NLocation, then hands
     * both to the Object-typed constructor.
     */
    @Override
    public TLParen_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLParen_t(lexeme, location);
    }
  }
}

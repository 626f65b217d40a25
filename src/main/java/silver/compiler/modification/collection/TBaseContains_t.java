/*
 * A lexer token for the literal ':='. Each instance keeps its lexeme and location in Terminal, and
 * the shared Terminalton names the terminal and builds new tokens from a lexeme and location.
 */
package silver.compiler.modification.collection;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:collection:BaseContains_t, the literal ':=': the base
 * equation of a collection attribute.
 */
public final class TBaseContains_t extends Terminal {

  public TBaseContains_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:collection:BaseContains_t";
  }

  @Override
  public RTTIManager.Terminalton<TBaseContains_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TBaseContains_t> {
    @Override
    public String getName() {
      return "silver:compiler:modification:collection:BaseContains_t";
    }

    @Override
    public TBaseContains_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Takes a typed lexeme and NLocation and hands them unchanged to the Object-typed
      // constructor.
      return new TBaseContains_t(lexeme, location);
    }
  }
}

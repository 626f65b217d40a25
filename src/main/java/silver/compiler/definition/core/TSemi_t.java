/*
 * Represents a ';' token as a Terminal, with one static Terminalton that names the terminal and
 * builds new tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Semi_t, the literal ';': the end of a declaration or
 * statement.
 */
public final class TSemi_t extends Terminal {

  public TSemi_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Identical to Terminalton.getName; the two must change together so a token and its
    // terminalton agree.
    return "silver:compiler:definition:core:Semi_t";
  }

  @Override
  public RTTIManager.Terminalton<TSemi_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TSemi_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Semi_t";
    }

    @Override
    public TSemi_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Typed arguments, passed straight through.
      return new TSemi_t(lexeme, location);
    }
  }
}

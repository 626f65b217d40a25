/*
 * Represents a '||' token as a Terminal and keeps one shared Terminalton that reports its grammar
 * name and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Or_t, the literal '||': boolean disjunction.
 */
public final class TOr_t extends Terminal {

  /**
   * Passes lexeme and location straight to Terminal.
   */
  public TOr_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Identical to the name Terminalton.getName returns.
    return "silver:compiler:definition:core:Or_t";
  }

  @Override
  public RTTIManager.Terminalton<TOr_t> getTerminalton() {
    // Same static instance for every token, never a new object per call.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOr_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Or_t";
    }

    @Override
    public TOr_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TOr_t(lexeme, location);
    }
  }
}

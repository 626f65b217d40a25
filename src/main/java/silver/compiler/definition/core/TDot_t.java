/*
 * Token type for '.': each instance wraps a lexeme and location, with one static Terminalton
 * shared by all instances.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Dot_t, the literal '.': attribute access.
 */
public final class TDot_t extends Terminal {

  public TDot_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Returns the kind's fully qualified name, the same string the Terminalton gives.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Dot_t";
  }

  @Override
  public RTTIManager.Terminalton<TDot_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TDot_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Dot_t";
    }

    /**
     * Creates a fresh TDot_t on each call from the given lexeme and NLocation.
     */
    @Override
    public TDot_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TDot_t(lexeme, location);
    }
  }
}

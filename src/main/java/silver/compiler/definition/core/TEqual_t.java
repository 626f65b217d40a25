/*
 * Token type for '=': each token holds a lexeme and location, and one static Terminalton gives the
 * kind's qualified name and a factory for new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Equal_t, the literal '=': the separator between the
 * left and right sides of an equation.
 */
public final class TEqual_t extends Terminal {

  public TEqual_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Equal_t";
  }

  /**
   * The return type names TEqual_t, so callers of construct on it get this class without casting.
   */
  @Override
  public RTTIManager.Terminalton<TEqual_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Stateless descriptor; one static instance suffices.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TEqual_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Equal_t";
    }

    @Override
    public TEqual_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TEqual_t(lexeme, location);
    }
  }
}

/*
 * Token type for '::': instances carry a matched lexeme and location, and the single static
 * Terminalton reports the kind name and creates new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:ColonColon_t, the literal '::': the separator between a
 * name and its type.
 */
public final class TColonColon_t extends Terminal {

  public TColonColon_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:ColonColon_t";
  }

  /**
   * Covariant return ties the descriptor to TColonColon_t, so its construct yields this type
   * without a cast.
   */
  @Override
  public RTTIManager.Terminalton<TColonColon_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TColonColon_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:ColonColon_t";
    }

    /**
     * Each call makes a fresh token from the given lexeme and NLocation.
     */
    @Override
    public TColonColon_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TColonColon_t(lexeme, location);
    }
  }
}

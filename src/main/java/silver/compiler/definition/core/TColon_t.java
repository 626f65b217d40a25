/*
 * Token type for ':': a per-instance lexeme and location, plus one static Terminalton shared
 * across all instances for the kind's name and token creation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Colon_t, the literal ':': the separator between the
 * parts of a qualified name.
 */
public final class TColon_t extends Terminal {

  public TColon_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Identical to the name the Terminalton returns, so either path reports the same kind.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Colon_t";
  }

  @Override
  public RTTIManager.Terminalton<TColon_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Holds no fields; one static instance serves every ':' token.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TColon_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Colon_t";
    }

    @Override
    public TColon_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TColon_t(lexeme, location);
    }
  }
}

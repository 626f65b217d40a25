/*
 * Token type for the 'else' keyword: instances carry a lexeme and location, and a single static
 * Terminalton reports the kind's name and builds new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Else_kwd, the literal 'else': the keyword before the
 * else branch of a conditional.
 */
public final class TElse_kwd extends Terminal {

  /**
   * No validation; both arguments go straight to Terminal.
   */
  public TElse_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Else_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TElse_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Created once at class load; getTerminalton returns it for every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TElse_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Else_kwd";
    }

    @Override
    public TElse_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TElse_kwd(lexeme, location);
    }
  }
}

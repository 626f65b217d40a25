/*
 * Represents a '_' token as a Terminal and keeps one static Terminalton that reports the same
 * fully qualified name and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:UnderScore_t, the literal '_': a missing argument or a
 * wildcard.
 */
public final class TUnderScore_t extends Terminal {

  /**
   * Passes both arguments unchanged to Terminal.
   */
  public TUnderScore_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:UnderScore_t";
  }

  @Override
  public RTTIManager.Terminalton<TUnderScore_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Typed on TUnderScore_t, so construct returns this exact class and getTerminalton can declare
   * the narrower generic type.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TUnderScore_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:UnderScore_t";
    }

    @Override
    public TUnderScore_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TUnderScore_t(lexeme, location);
    }
  }
}

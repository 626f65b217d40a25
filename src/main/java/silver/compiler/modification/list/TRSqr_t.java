/*
 * Represents a scanned ']' token holding its lexeme and location; the shared terminalton gives the
 * terminal's full name and builds tokens, so runtime lookup can create them without naming this
 * class.
 */
package silver.compiler.modification.list;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:list:RSqr_t, the literal ']': a closing bracket.
 */
public final class TRSqr_t extends Terminal {

  public TRSqr_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:list:RSqr_t";
  }

  @Override
  public RTTIManager.Terminalton<TRSqr_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TRSqr_t> {
    @Override
    public String getName() {
      return "silver:compiler:modification:list:RSqr_t";
    }

    /**
     * Passes the lexeme and location through unchanged.
     */
    @Override
    public TRSqr_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TRSqr_t(lexeme, location);
    }
  }
}

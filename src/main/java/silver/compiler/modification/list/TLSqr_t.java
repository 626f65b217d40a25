/*
 * Represents a scanned '[' token holding its lexeme and location; the shared terminalton gives the
 * terminal's full name and builds tokens, so runtime lookup can create them without naming this
 * class.
 */
package silver.compiler.modification.list;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:list:LSqr_t, the literal '[': an opening bracket.
 */
public final class TLSqr_t extends Terminal {

  public TLSqr_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:list:LSqr_t";
  }

  @Override
  public RTTIManager.Terminalton<TLSqr_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLSqr_t> {
    @Override
    public String getName() {
      return "silver:compiler:modification:list:LSqr_t";
    }

    /**
     * Passes the lexeme and location through unchanged.
     */
    @Override
    public TLSqr_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLSqr_t(lexeme, location);
    }
  }
}

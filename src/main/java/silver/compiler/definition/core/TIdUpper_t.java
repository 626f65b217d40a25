/*
 * Wraps an upper-case identifier token as a Terminal and pairs it with one static Terminalton that
 * reports the same grammar name and constructs tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:IdUpper_t, an identifier beginning with an upper-case
 * letter.
 */
public final class TIdUpper_t extends Terminal {

  /**
   * Accepts plain Objects and forwards both unchanged to Terminal; the typed route is
   * Terminalton.construct below.
   */
  public TIdUpper_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:IdUpper_t";
  }

  @Override
  public RTTIManager.Terminalton<TIdUpper_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TIdUpper_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:IdUpper_t";
    }

    @Override
    public TIdUpper_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TIdUpper_t(lexeme, location);
    }
  }
}

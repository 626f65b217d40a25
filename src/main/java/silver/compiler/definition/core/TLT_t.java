/*
 * Represents a '<' token as a Terminal and keeps a single static Terminalton for name lookup and
 * for building tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:LT_t, the literal '<': the opening angle bracket of
 * type arguments.
 */
public final class TLT_t extends Terminal {

  /**
   * Forwards both arguments unchanged to Terminal.
   */
  public TLT_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:LT_t";
  }

  @Override
  public RTTIManager.Terminalton<TLT_t> getTerminalton() {
    // Always the same static object, so all TLT_t tokens return one identical terminalton.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLT_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:LT_t";
    }

    @Override
    public TLT_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLT_t(lexeme, location);
    }
  }
}

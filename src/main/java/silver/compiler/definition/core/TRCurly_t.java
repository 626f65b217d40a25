/*
 * Represents a closing-brace token as a Terminal, paired with one static Terminalton that gives
 * its grammar name and builds tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:RCurly_t, the literal '}': a closing brace.
 */
public final class TRCurly_t extends Terminal {

  public TRCurly_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:RCurly_t";
  }

  @Override
  public RTTIManager.Terminalton<TRCurly_t> getTerminalton() {
    return terminalton;
  }

  /**
   * Created once at class initialization and returned by getTerminalton, so all TRCurly_t tokens
   * share it.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TRCurly_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:RCurly_t";
    }

    @Override
    public TRCurly_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Forwards the typed arguments to the constructor.
      return new TRCurly_t(lexeme, location);
    }
  }
}

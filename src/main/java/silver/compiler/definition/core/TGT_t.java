/*
 * Represents one scanned '>' token as a Terminal, paired with a single static Terminalton that
 * names the terminal and creates tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:GT_t, the literal '>': the closing angle bracket of
 * type arguments.
 */
public final class TGT_t extends Terminal {

  public TGT_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:GT_t";
  }

  @Override
  public RTTIManager.Terminalton<TGT_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TGT_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:GT_t";
    }

    @Override
    public TGT_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Passes the typed lexeme and location into the Object-typed constructor, so callers going
      // through the terminalton get compile-time checked arguments.
      return new TGT_t(lexeme, location);
    }
  }
}

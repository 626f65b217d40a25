/*
 * Defines the token type for doc comments: a Terminal that keeps the lexeme and location it is
 * given, plus a shared Terminalton that reports the terminal's name and builds new tokens from a
 * StringCatter lexeme and a Location.
 */
package silver.compiler.extension.doc.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:DocComment_t, a doc comment, from @{- or @@{- to the
 * matching -}.
 */
public final class TDocComment_t extends Terminal {

  public TDocComment_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:DocComment_t";
  }

  @Override
  public RTTIManager.Terminalton<TDocComment_t> getTerminalton() {
    return terminalton;
  }

  /**
   * Single shared instance, returned by getTerminalton on every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TDocComment_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:DocComment_t";
    }

    @Override
    public TDocComment_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Only wraps the arguments; the lexeme and location reach Terminal unchanged.
      return new TDocComment_t(lexeme, location);
    }
  }
}

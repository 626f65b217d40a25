/*
 * Wraps the '-}' token that closes a doc comment as a runtime terminal with its lexeme and
 * location. getName and the descriptor's getName return the same grammar name. The single static
 * descriptor lets code that knows only the token's type construct instances from a StringCatter
 * lexeme and an NLocation.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:FinalIgnore_t, the literal '-}': the closing
 * marker of a doc comment.
 */
public final class TFinalIgnore_t extends Terminal {

  public TFinalIgnore_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t";
  }

  @Override
  public RTTIManager.Terminalton<TFinalIgnore_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TFinalIgnore_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t";
    }

    @Override
    public TFinalIgnore_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TFinalIgnore_t(lexeme, location);
    }
  }
}

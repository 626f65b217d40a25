/*
 * Represents the '@link' token that begins a link inside a doc comment, storing the lexeme and
 * location passed at construction. The one static Terminalton instance gives runtime code a handle
 * on the type: it reports the grammar name and constructs new tokens. getTerminalton returns that
 * instance from every token.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:Link_t, the literal '@link': the start of a
 * link to another documented name.
 */
public final class TLink_t extends Terminal {

  public TLink_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:Link_t";
  }

  @Override
  public RTTIManager.Terminalton<TLink_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLink_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:Link_t";
    }

    @Override
    public TLink_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLink_t(lexeme, location);
    }
  }
}

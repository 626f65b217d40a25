/*
 * Carries one name token from a doc comment, keeping the matched text and its source location as
 * given. Every instance hands back the same static descriptor from getTerminalton. That descriptor
 * repeats the grammar name and creates tokens through construct, passing its StringCatter and
 * NLocation straight to the constructor.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:Id_t, a name inside a doc comment: a
 * parameter, a config key or a link target.
 */
public final class TId_t extends Terminal {

  public TId_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:Id_t";
  }

  @Override
  public RTTIManager.Terminalton<TId_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TId_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:Id_t";
    }

    @Override
    public TId_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TId_t(lexeme, location);
    }
  }
}

/*
 * Holds a '[' token that opens a link target in a doc comment, together with its lexeme and
 * location. Lookup by type goes through the shared static Terminalton, which answers the same
 * grammar name as each token's getName. It builds tokens from a StringCatter lexeme and an
 * NLocation by calling the public constructor.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:OpenBracket_t, the literal '[': the opening
 * bracket of a link target.
 */
public final class TOpenBracket_t extends Terminal {

  public TOpenBracket_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:OpenBracket_t";
  }

  @Override
  public RTTIManager.Terminalton<TOpenBracket_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOpenBracket_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:OpenBracket_t";
    }

    @Override
    public TOpenBracket_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TOpenBracket_t(lexeme, location);
    }
  }
}

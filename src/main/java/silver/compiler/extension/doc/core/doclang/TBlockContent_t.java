/*
 * A token type for block text. The Terminal superclass holds the lexeme and location passed to the
 * constructor, and the shared Terminalton names the type at run time and builds new tokens from a
 * StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:BlockContent_t, the text of a doc comment
 * block, up to the next tag or the end of the comment.
 */
public final class TBlockContent_t extends Terminal {

  public TBlockContent_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Returns the same full name as the Terminalton's getName, so a token and its singleton report
   * one type.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:BlockContent_t";
  }

  @Override
  public RTTIManager.Terminalton<TBlockContent_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TBlockContent_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:BlockContent_t";
    }

    @Override
    public TBlockContent_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TBlockContent_t(lexeme, location);
    }
  }
}

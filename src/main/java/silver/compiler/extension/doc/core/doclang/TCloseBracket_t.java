/*
 * A token type for the closing bracket token. Terminal keeps the lexeme and location, and one
 * static Terminalton serves every instance, reporting the full type name and constructing tokens
 * from a typed lexeme and location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:CloseBracket_t, the literal ']': the closing
 * bracket of a link target.
 */
public final class TCloseBracket_t extends Terminal {

  public TCloseBracket_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
  }

  @Override
  public RTTIManager.Terminalton<TCloseBracket_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TCloseBracket_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
    }

    /**
     * The typed StringCatter and NLocation arguments are passed on unchanged as the constructor's
     * Object parameters.
     */
    @Override
    public TCloseBracket_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TCloseBracket_t(lexeme, location);
    }
  }
}

/*
 * Registers the case keyword as a terminal type whose name and Terminalton singleton are what
 * reflective code uses to identify and build its tokens.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Case_kwd, the keyword 'case' that opens a case
 * expression.
 */
public final class TCase_kwd extends Terminal {

  /**
   * Lexeme and location pass straight to Terminal without any check on their contents.
   */
  public TCase_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Case_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TCase_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TCase_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Case_kwd";
    }

    /**
     * The typed entry point for reflection; it delegates to the Object-typed constructor.
     */
    @Override
    public TCase_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TCase_kwd(lexeme, location);
    }
  }
}

/*
 * Token type for the 'default' keyword: each instance keeps the lexeme and location given to
 * Terminal. The shared Terminalton reports the terminal's name and builds tokens from a
 * StringCatter lexeme and an NLocation.
 */
package silver.compiler.modification.defaultattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:defaultattr:Default_kwd, the literal 'default': the keyword
 * of the default production of a nonterminal.
 */
public final class TDefault_kwd extends Terminal {

  public TDefault_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:defaultattr:Default_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TDefault_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Single shared instance, returned by getTerminalton on every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TDefault_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:modification:defaultattr:Default_kwd";
    }

    @Override
    public TDefault_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TDefault_kwd(lexeme, location);
    }
  }
}

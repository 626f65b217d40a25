/*
 * Defines the token class for the MCase_kwd terminal and its runtime descriptor. Lexeme and
 * location pass straight to Terminal, and the token and its Terminalton report the same fully
 * qualified terminal name.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:implicit_monads:MCase_kwd, the literal 'case_any': starts a
 * monadic case expression.
 */
public final class TMCase_kwd extends Terminal {

  public TMCase_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:MCase_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TMCase_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * A single shared instance; every token returns it from getTerminalton, and its construct makes
   * a new token from a StringCatter lexeme and an NLocation.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TMCase_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:MCase_kwd";
    }

    @Override
    public TMCase_kwd construct(final StringCatter lexeme, final NLocation location) {
      return new TMCase_kwd(lexeme, location);
    }
  }
}

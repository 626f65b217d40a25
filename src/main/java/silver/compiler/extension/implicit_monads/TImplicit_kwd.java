/*
 * Defines the token class for the Implicit_kwd terminal and its runtime descriptor. The
 * constructor hands lexeme and location to Terminal unchanged. The token's getName and the
 * Terminalton's getName return the same fully qualified name.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:implicit_monads:Implicit_kwd, the literal 'implicit': marks
 * an implicit monadic attribute definition.
 */
public final class TImplicit_kwd extends Terminal {

  public TImplicit_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:Implicit_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TImplicit_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * One descriptor shared by every token of this terminal: getTerminalton returns this same
   * instance, and its construct builds a token from a StringCatter lexeme and an NLocation.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TImplicit_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:Implicit_kwd";
    }

    @Override
    public TImplicit_kwd construct(final StringCatter lexeme, final NLocation location) {
      return new TImplicit_kwd(lexeme, location);
    }
  }
}

/*
 * Defines the token class for the Unrestricted_kwd terminal, together with the descriptor the
 * runtime uses to name and build it. Lexeme and location go to Terminal as given, and the token
 * and its Terminalton both answer getName with the same fully qualified name.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:implicit_monads:Unrestricted_kwd, the literal 'unrestricted':
 * marks an unrestricted attribute definition.
 */
public final class TUnrestricted_kwd extends Terminal {

  public TUnrestricted_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:Unrestricted_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TUnrestricted_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * The one descriptor instance for this terminal, handed out by every token's getTerminalton;
   * construct creates a token from a StringCatter lexeme and an NLocation.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TUnrestricted_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:Unrestricted_kwd";
    }

    @Override
    public TUnrestricted_kwd construct(final StringCatter lexeme, final NLocation location) {
      return new TUnrestricted_kwd(lexeme, location);
    }
  }
}

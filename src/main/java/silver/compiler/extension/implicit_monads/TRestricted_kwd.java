/*
 * Defines the token class for the Restricted_kwd terminal, together with the descriptor the
 * runtime uses to name and build it. The constructor forwards lexeme and location to Terminal
 * untouched, and both getName methods give the same fully qualified name.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:implicit_monads:Restricted_kwd, the literal 'restricted':
 * marks a restricted attribute definition.
 */
public final class TRestricted_kwd extends Terminal {

  public TRestricted_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:Restricted_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TRestricted_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Shared by all tokens of this terminal through getTerminalton; construct is how a token is made
   * from a StringCatter lexeme and an NLocation.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TRestricted_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:Restricted_kwd";
    }

    @Override
    public TRestricted_kwd construct(final StringCatter lexeme, final NLocation location) {
      return new TRestricted_kwd(lexeme, location);
    }
  }
}

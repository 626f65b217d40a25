/*
 * Models one scanned '->' token, holding its lexeme and location. It also gives the runtime type
 * record through which such tokens are named and built. Every instance returns the one static
 * terminalton, and that record's construct makes a new TArrow_t from a StringCatter lexeme and an
 * NLocation.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:lambda_fn:Arrow_t, the arrow '->' between the parameters of
 * a lambda and its body.
 */
public final class TArrow_t extends Terminal {

  public TArrow_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:lambda_fn:Arrow_t";
  }

  @Override
  public RTTIManager.Terminalton<TArrow_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Both getName methods return the same full name, so the token and its record always agree.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TArrow_t> {
    @Override
    public String getName() {
      return "silver:compiler:modification:lambda_fn:Arrow_t";
    }

    @Override
    public TArrow_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TArrow_t(lexeme, location);
    }
  }
}

/*
 * Models one scanned lambda keyword token, carrying its lexeme and location. It pairs with a
 * shared runtime record that names the terminal and builds new tokens. getTerminalton on any
 * instance hands back the same static record, whose construct wraps a StringCatter lexeme and an
 * NLocation in a fresh TLambda_kwd.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:lambda_fn:Lambda_kwd, the backslash that opens a lambda
 * expression.
 */
public final class TLambda_kwd extends Terminal {

  public TLambda_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:lambda_fn:Lambda_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TLambda_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * The record's name is the same string the token's getName returns, so lookups by either one
   * match.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TLambda_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:modification:lambda_fn:Lambda_kwd";
    }

    @Override
    public TLambda_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLambda_kwd(lexeme, location);
    }
  }
}

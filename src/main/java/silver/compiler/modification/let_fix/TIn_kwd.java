/*
 * Models one lexed token of this terminal, carrying its lexeme and location; one static
 * terminalton, shared by every token, reports the same qualified name as getName and builds new
 * tokens.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:let_fix:In_kwd, the keyword 'in' between the bindings of a
 * let expression and its body.
 */
public final class TIn_kwd extends Terminal {

  public TIn_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:let_fix:In_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TIn_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Created once during class initialization; getTerminalton hands this same object to every
   * token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TIn_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:modification:let_fix:In_kwd";
    }

    @Override
    public TIn_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TIn_kwd(lexeme, location);
    }
  }
}

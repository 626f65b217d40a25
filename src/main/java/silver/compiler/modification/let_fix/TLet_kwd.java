/*
 * Models one lexed token of this terminal with its lexeme and location; naming and construction go
 * through a single static terminalton that every token shares.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:let_fix:Let_kwd, the keyword 'let' that opens a let
 * expression.
 */
public final class TLet_kwd extends Terminal {

  public TLet_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:let_fix:Let_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TLet_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLet_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:modification:let_fix:Let_kwd";
    }

    /**
     * Builds a token from the lexeme and location the terminalton is given, passing both unchanged
     * to the constructor.
     */
    @Override
    public TLet_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLet_kwd(lexeme, location);
    }
  }
}

/*
 * Represents an integer literal token as a Terminal, pairing it with one shared Terminalton that
 * gives the grammar name and makes new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Int_t, an integer literal, such as 42.
 */
public final class TInt_t extends Terminal {

  public TInt_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Int_t";
  }

  @Override
  public RTTIManager.Terminalton<TInt_t> getTerminalton() {
    // Same static instance for every integer token.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TInt_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Int_t";
    }

    @Override
    public TInt_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // The lexeme is stored as passed, as a StringCatter; no numeric conversion happens in this
      // class.
      return new TInt_t(lexeme, location);
    }
  }
}

/*
 * Represents a 'with' keyword token as a Terminal, paired with a single static Terminalton that
 * names the terminal and creates tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:With_kwd, the literal 'with': the keyword before the
 * inherited equations of a decorate expression.
 */
public final class TWith_kwd extends Terminal {

  public TWith_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Kept equal to Terminalton.getName, so a token and its terminalton report the same name.
    return "silver:compiler:definition:core:With_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TWith_kwd> getTerminalton() {
    // Returns the one shared static instance.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TWith_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:With_kwd";
    }

    @Override
    public TWith_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TWith_kwd(lexeme, location);
    }
  }
}

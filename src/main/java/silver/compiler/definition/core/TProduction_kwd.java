/*
 * Represents a 'production' keyword token as a Terminal and attaches a single static Terminalton
 * that names the terminal and creates tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Production_kwd, the literal 'production': the keyword
 * of production declarations and aspects.
 */
public final class TProduction_kwd extends Terminal {

  public TProduction_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Kept equal to the string in Terminalton.getName, so the name read from a token or from its
    // terminalton is the same.
    return "silver:compiler:definition:core:Production_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TProduction_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TProduction_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Production_kwd";
    }

    @Override
    public TProduction_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TProduction_kwd(lexeme, location);
    }
  }
}

/*
 * Represents a 'true' keyword token as a Terminal, with a static Terminalton that gives its
 * grammar name and builds tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:True_kwd, the literal 'true': the boolean constant
 * true.
 */
public final class TTrue_kwd extends Terminal {

  public TTrue_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:True_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TTrue_kwd> getTerminalton() {
    // Returns the shared static instance, never a new one per call.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TTrue_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:True_kwd";
    }

    @Override
    public TTrue_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Forwards the typed arguments unchanged to the constructor.
      return new TTrue_kwd(lexeme, location);
    }
  }
}

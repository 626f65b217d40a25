/*
 * Holds one matched 'Decorated!' keyword as a parse leaf with its lexeme and location. The static
 * Terminalton names the terminal and constructs instances from a StringCatter lexeme and an
 * NLocation, and every instance points back to it through getTerminalton.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:type:syntax:UniqueDecorated_tkwd, the keyword 'Decorated!'
 * of a unique reference type.
 */
public final class TUniqueDecorated_tkwd extends Terminal {

  public TUniqueDecorated_tkwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // The same string as the Terminalton's getName, so the two must change together.
    return "silver:compiler:definition:type:syntax:UniqueDecorated_tkwd";
  }

  @Override
  public RTTIManager.Terminalton<TUniqueDecorated_tkwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TUniqueDecorated_tkwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:UniqueDecorated_tkwd";
    }

    @Override
    public TUniqueDecorated_tkwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TUniqueDecorated_tkwd(lexeme, location);
    }
  }
}

/*
 * Represents a matched 'subset' keyword as a parse leaf that carries its lexeme and location. The
 * static Terminalton gives the terminal's grammar name and builds fresh instances, so runtime code
 * can name and construct this terminal without an instance at hand.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:type:syntax:Subset_kwd, the keyword 'subset' of a subset
 * constraint between sets of inherited attributes.
 */
public final class TSubset_kwd extends Terminal {

  public TSubset_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Kept equal to the Terminalton's name, which reports the same terminal.
    return "silver:compiler:definition:type:syntax:Subset_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TSubset_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TSubset_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:Subset_kwd";
    }

    @Override
    public TSubset_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TSubset_kwd(lexeme, location);
    }
  }
}

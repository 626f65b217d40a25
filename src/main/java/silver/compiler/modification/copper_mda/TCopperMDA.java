/*
 * Defines the terminal for the keyword 'copper_mda' along with its singleton descriptor. The
 * descriptor reports the same name as the terminal and builds new tokens from a lexeme and a
 * location.
 */
package silver.compiler.modification.copper_mda;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:copper_mda:CopperMDA, the literal 'copper_mda': the keyword
 * of a modular determinism analysis declaration.
 */
public final class TCopperMDA extends Terminal {

  public TCopperMDA(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper_mda:CopperMDA";
  }

  @Override
  public RTTIManager.Terminalton<TCopperMDA> getTerminalton() {
    return terminalton;
  }

  /**
   * One shared descriptor: getTerminalton on every instance returns this same object.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TCopperMDA> {
    @Override
    public String getName() {
      return "silver:compiler:modification:copper_mda:CopperMDA";
    }

    @Override
    public TCopperMDA construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TCopperMDA(lexeme, location);
    }
  }
}

/*
 * Represents one scanned '$ProductionRHS' antiquote token, keeping its lexeme and location in the
 * Terminal superclass. The nested Terminalton is a shared descriptor that reports the terminal's
 * full name and builds tokens reflectively from a StringCatter lexeme and a location, and every
 * token returns that single instance from getTerminalton.
 */
package silver.compiler.extension.silverconstruction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t, the antiquote
 * '$ProductionRHS' that embeds an expression building a ProductionRHS in quoted syntax.
 */
public final class TAntiquoteProductionRHS_t extends Terminal {

  public TAntiquoteProductionRHS_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t";
  }

  @Override
  public RTTIManager.Terminalton<TAntiquoteProductionRHS_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAntiquoteProductionRHS_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t";
    }

    @Override
    public TAntiquoteProductionRHS_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // The location is typed as NLocation here, while the constructor takes any Object.
      return new TAntiquoteProductionRHS_t(lexeme, location);
    }
  }
}

/*
 * Defines the optional leading bar terminal, giving it a name and a single shared Terminalton for
 * reflective lookup and construction.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Opt_Vbar_t, the optional bar '|' before the
 * first rule of a case expression.
 */
public final class TOpt_Vbar_t extends Terminal {

  /**
   * Terminal receives both arguments unchanged; this class adds no state.
   */
  public TOpt_Vbar_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
  }

  @Override
  public RTTIManager.Terminalton<TOpt_Vbar_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOpt_Vbar_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
    }

    /**
     * Takes a StringCatter lexeme and an NLocation and forwards them to the public constructor.
     */
    @Override
    public TOpt_Vbar_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TOpt_Vbar_t(lexeme, location);
    }
  }
}

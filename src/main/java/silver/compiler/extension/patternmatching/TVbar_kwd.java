/*
 * Defines the bar terminal between case rules, with its name and a singleton Terminalton that
 * reflection uses to build tokens of this kind.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Vbar_kwd, the bar '|' between two rules of a
 * case expression.
 */
public final class TVbar_kwd extends Terminal {

  /**
   * Delegates both arguments to Terminal without checking them.
   */
  public TVbar_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Vbar_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TVbar_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TVbar_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Vbar_kwd";
    }

    /**
     * Reflection's typed path to a new token; it only calls the constructor above.
     */
    @Override
    public TVbar_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TVbar_kwd(lexeme, location);
    }
  }
}

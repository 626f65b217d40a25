/*
 * Gives the arrow terminal its runtime identity: a fixed name and a singleton Terminalton that
 * lets reflection create new arrow tokens from a lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Arrow_kwd, the arrow '->' between the patterns
 * of a case rule and its right-hand side.
 */
public final class TArrow_kwd extends Terminal {

  /**
   * Both values are handed to Terminal unchanged; nothing here checks that the lexeme really is an
   * arrow.
   */
  public TArrow_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Arrow_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TArrow_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TArrow_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Arrow_kwd";
    }

    /**
     * Narrows the arguments to StringCatter and NLocation, then simply calls the public
     * constructor.
     */
    @Override
    public TArrow_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TArrow_kwd(lexeme, location);
    }
  }
}

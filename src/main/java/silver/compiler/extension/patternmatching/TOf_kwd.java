/*
 * Provides the of keyword terminal, naming it and exposing one Terminalton instance that
 * reflection uses to make new tokens of this kind.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Of_kwd, the keyword 'of' between the
 * scrutinees of a case expression and its rules.
 */
public final class TOf_kwd extends Terminal {

  /**
   * The arguments are passed to Terminal as is, so any lexeme text is accepted.
   */
  public TOf_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Of_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TOf_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOf_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Of_kwd";
    }

    /**
     * Typed factory used through the Terminalton; it adds no logic beyond the constructor call.
     */
    @Override
    public TOf_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TOf_kwd(lexeme, location);
    }
  }
}

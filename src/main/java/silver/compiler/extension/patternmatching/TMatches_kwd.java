/*
 * Supplies the matches keyword terminal with a fixed name and a shared Terminalton, through which
 * reflective code recognises and constructs tokens of this kind.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Matches_kwd, the keyword 'matches' of a rule
 * condition that matches a further pattern.
 */
public final class TMatches_kwd extends Terminal {

  /**
   * Stores nothing of its own; lexeme and location are kept by Terminal exactly as passed.
   */
  public TMatches_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:Matches_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TMatches_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TMatches_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:Matches_kwd";
    }

    /**
     * Builds a token from an already typed lexeme and location by calling the public constructor.
     */
    @Override
    public TMatches_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TMatches_kwd(lexeme, location);
    }
  }
}

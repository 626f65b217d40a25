/*
 * Represents the when keyword terminal, exposing its fixed name and a shared Terminalton through
 * which reflective code builds new tokens.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:When_kwd, the keyword 'when' that starts the
 * condition of a case rule.
 */
public final class TWhen_kwd extends Terminal {

  /**
   * The lexeme and location reach Terminal exactly as given.
   */
  public TWhen_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:When_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TWhen_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TWhen_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:When_kwd";
    }

    /**
     * Creates a token from a typed lexeme and location by delegating to the constructor.
     */
    @Override
    public TWhen_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TWhen_kwd(lexeme, location);
    }
  }
}

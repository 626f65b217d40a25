/*
 * Token type for the 'decorate' keyword; a token is built directly or through the static
 * Terminalton, which also reports the same qualified name as the token.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Decorate_kwd, the literal 'decorate': the keyword of
 * decorate expressions.
 */
public final class TDecorate_kwd extends Terminal {

  /**
   * Object-typed so the factory's StringCatter and NLocation fit; values pass to Terminal
   * unchanged.
   */
  public TDecorate_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Decorate_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TDecorate_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Stateless, so the one static instance covers all tokens.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TDecorate_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Decorate_kwd";
    }

    @Override
    public TDecorate_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TDecorate_kwd(lexeme, location);
    }
  }
}

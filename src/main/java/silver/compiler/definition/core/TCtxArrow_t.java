/*
 * Token type for '=>': tokens hold their lexeme and location, and one static Terminalton supplies
 * the kind's qualified name and a factory for new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:CtxArrow_t, the literal '=>': the arrow after the
 * constraints of a class, instance or member.
 */
public final class TCtxArrow_t extends Terminal {

  public TCtxArrow_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:CtxArrow_t";
  }

  /**
   * Always hands back the same static descriptor rather than creating one per token.
   */
  @Override
  public RTTIManager.Terminalton<TCtxArrow_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TCtxArrow_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:CtxArrow_t";
    }

    /**
     * Builds a new TCtxArrow_t from the given lexeme and NLocation.
     */
    @Override
    public TCtxArrow_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TCtxArrow_t(lexeme, location);
    }
  }
}

/*
 * Token type for '::=': each instance holds a lexeme and location, and the static Terminalton
 * gives the kind's name and can build such tokens on demand.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:CCEQ_t, the literal '::=': the separator between the
 * left and right sides of a signature.
 */
public final class TCCEQ_t extends Terminal {

  public TCCEQ_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Same literal as the descriptor's getName; keep the two identical so either path reports the
   * same kind.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:CCEQ_t";
  }

  @Override
  public RTTIManager.Terminalton<TCCEQ_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TCCEQ_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:CCEQ_t";
    }

    /**
     * Result is always a new TCCEQ_t, never a reused token.
     */
    @Override
    public TCCEQ_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TCCEQ_t(lexeme, location);
    }
  }
}

/*
 * Token type for '&&': an instance wraps one lexeme and location passed straight to Terminal, and
 * every instance reports the same static Terminalton.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:And_t, the literal '&&': boolean conjunction.
 */
public final class TAnd_t extends Terminal {

  public TAnd_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:And_t";
  }

  /**
   * Always returns the one shared descriptor, so all '&&' tokens point to a single descriptor
   * object.
   */
  @Override
  public RTTIManager.Terminalton<TAnd_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAnd_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:And_t";
    }

    /**
     * Lets code holding only the descriptor create a token; the typed arguments widen to Object
     * here.
     */
    @Override
    public TAnd_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TAnd_t(lexeme, location);
    }
  }
}

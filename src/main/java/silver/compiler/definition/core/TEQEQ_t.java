/*
 * Token type for '==': lexeme and location per token, plus a shared static Terminalton that names
 * the kind and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:EQEQ_t, the literal '==': equality.
 */
public final class TEQEQ_t extends Terminal {

  public TEQEQ_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:EQEQ_t";
  }

  /**
   * Same descriptor object for every token; the field is static and final.
   */
  @Override
  public RTTIManager.Terminalton<TEQEQ_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TEQEQ_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:EQEQ_t";
    }

    /**
     * Widens the typed arguments to Object for the constructor.
     */
    @Override
    public TEQEQ_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TEQEQ_t(lexeme, location);
    }
  }
}

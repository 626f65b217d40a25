/*
 * Represents a '*' token as a Terminal with a shared static Terminalton that supplies the grammar
 * name and a factory for new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Multiply_t, the literal '*': multiplication.
 */
public final class TMultiply_t extends Terminal {

  public TMultiply_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Matches Terminalton.getName exactly.
    return "silver:compiler:definition:core:Multiply_t";
  }

  @Override
  public RTTIManager.Terminalton<TMultiply_t> getTerminalton() {
    return terminalton;
  }

  /**
   * One instance per class, built at class initialization and returned by every token's
   * getTerminalton.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TMultiply_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Multiply_t";
    }

    @Override
    public TMultiply_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TMultiply_t(lexeme, location);
    }
  }
}

/*
 * Token type for ',': each instance wraps a lexeme and location, and the static Terminalton
 * describes the kind and builds new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Comma_t, the literal ',': the separator of list
 * elements and arguments.
 */
public final class TComma_t extends Terminal {

  /**
   * Both values reach Terminal as given; nothing is checked here.
   */
  public TComma_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Comma_t";
  }

  @Override
  public RTTIManager.Terminalton<TComma_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TComma_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Comma_t";
    }

    /**
     * Typed factory entry; the StringCatter and NLocation widen to Object for the constructor.
     */
    @Override
    public TComma_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TComma_t(lexeme, location);
    }
  }
}

/*
 * Represents a '++' token as a Terminal, backed by one static Terminalton that reports the same
 * name and makes new tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:PlusPlus_t, the literal '++': appending.
 */
public final class TPlusPlus_t extends Terminal {

  public TPlusPlus_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:PlusPlus_t";
  }

  @Override
  public RTTIManager.Terminalton<TPlusPlus_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Typed on TPlusPlus_t, so construct returns this token class directly and getTerminalton can
   * declare the narrower type.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TPlusPlus_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:PlusPlus_t";
    }

    @Override
    public TPlusPlus_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TPlusPlus_t(lexeme, location);
    }
  }
}

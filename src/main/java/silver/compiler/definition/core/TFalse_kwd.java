/*
 * Token type for the 'false' keyword: lexeme and location per instance, plus a shared static
 * Terminalton for the kind's name and construction.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:False_kwd, the literal 'false': the boolean constant
 * false.
 */
public final class TFalse_kwd extends Terminal {

  /**
   * Object-typed parameters let the typed factory call in; values go to Terminal unchanged.
   */
  public TFalse_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:False_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TFalse_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Holds no state; every 'false' token returns this one instance.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TFalse_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:False_kwd";
    }

    @Override
    public TFalse_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TFalse_kwd(lexeme, location);
    }
  }
}

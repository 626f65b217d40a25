/*
 * Wraps one matched 'typeError' keyword as a parse leaf with its lexeme and location. The shared
 * Terminalton answers the terminal's name and creates instances, and every instance's
 * getTerminalton returns that one object.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:type:syntax:TypeError_kwd, the keyword 'typeError' of a
 * constraint that is never satisfied.
 */
public final class TTypeError_kwd extends Terminal {

  public TTypeError_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:TypeError_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TTypeError_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TTypeError_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:TypeError_kwd";
    }

    @Override
    public TTypeError_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TTypeError_kwd(lexeme, location);
    }
  }
}

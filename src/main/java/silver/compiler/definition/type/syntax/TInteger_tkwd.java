/*
 * Stands for one matched 'Integer' keyword in a parse. Each instance keeps the lexeme and location
 * that the base Terminal is given. The one shared Terminalton reports the same grammar name and
 * makes new instances from a StringCatter lexeme and an NLocation.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:type:syntax:Integer_tkwd, the keyword 'Integer' of the
 * primitive type.
 */
public final class TInteger_tkwd extends Terminal {

  public TInteger_tkwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:Integer_tkwd";
  }

  @Override
  public RTTIManager.Terminalton<TInteger_tkwd> getTerminalton() {
    return terminalton;
  }

  /**
   * One instance serves every TInteger_tkwd, and getTerminalton hands back this same object.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TInteger_tkwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:Integer_tkwd";
    }

    @Override
    public TInteger_tkwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TInteger_tkwd(lexeme, location);
    }
  }
}

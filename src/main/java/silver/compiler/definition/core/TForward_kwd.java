/*
 * Token type for the 'forward' keyword; instances carry a lexeme and location, and one static
 * Terminalton reports the kind's qualified name and builds new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Forward_kwd, the literal 'forward': the keyword of
 * forward declarations.
 */
public final class TForward_kwd extends Terminal {

  public TForward_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Same literal as the Terminalton's getName; change both together.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Forward_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TForward_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Final and static, so getTerminalton always returns this single object.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TForward_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Forward_kwd";
    }

    /**
     * Widens its typed arguments to Object for the constructor.
     */
    @Override
    public TForward_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TForward_kwd(lexeme, location);
    }
  }
}

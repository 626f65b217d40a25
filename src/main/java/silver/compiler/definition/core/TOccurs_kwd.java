/*
 * Represents an 'occurs' keyword token as a Terminal and pairs it with one shared Terminalton that
 * names the terminal and creates tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Occurs_kwd, the literal 'occurs': the keyword of
 * occurrence declarations.
 */
public final class TOccurs_kwd extends Terminal {

  /**
   * Arguments go to Terminal unchanged.
   */
  public TOccurs_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Must match the string in Terminalton.getName so that the token and its terminalton report
    // one name.
    return "silver:compiler:definition:core:Occurs_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TOccurs_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOccurs_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Occurs_kwd";
    }

    @Override
    public TOccurs_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TOccurs_kwd(lexeme, location);
    }
  }
}

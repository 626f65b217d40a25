/*
 * Represents a 'then' keyword token as a Terminal and pairs it with one shared Terminalton for the
 * grammar name and token creation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Then_kwd, the literal 'then': the keyword before the
 * then branch of a conditional.
 */
public final class TThen_kwd extends Terminal {

  public TThen_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Must equal the string in Terminalton.getName so the token and its terminalton report one
    // name.
    return "silver:compiler:definition:core:Then_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TThen_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Built once at class initialization.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TThen_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Then_kwd";
    }

    @Override
    public TThen_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TThen_kwd(lexeme, location);
    }
  }
}

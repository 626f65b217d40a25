/*
 * Represents an 'if' keyword token as a Terminal, with a shared static Terminalton giving its
 * grammar name and a factory for new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:If_kwd, the literal 'if': the keyword that starts a
 * conditional.
 */
public final class TIf_kwd extends Terminal {

  public TIf_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:If_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TIf_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Created once when the class is initialized; getTerminalton returns this field, so its instance
   * is shared by all tokens.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TIf_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:If_kwd";
    }

    @Override
    public TIf_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TIf_kwd(lexeme, location);
    }
  }
}

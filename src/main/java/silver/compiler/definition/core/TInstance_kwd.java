/*
 * Represents an 'instance' keyword token as a Terminal and attaches one static Terminalton that
 * names the terminal and creates new instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Instance_kwd, the literal 'instance': the keyword that
 * starts a type class instance declaration.
 */
public final class TInstance_kwd extends Terminal {

  public TInstance_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Instance_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TInstance_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Subclass typed on TInstance_kwd, so construct and the overridden getTerminalton both work with
   * this exact token class rather than a plain Terminal.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TInstance_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Instance_kwd";
    }

    @Override
    public TInstance_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TInstance_kwd(lexeme, location);
    }
  }
}

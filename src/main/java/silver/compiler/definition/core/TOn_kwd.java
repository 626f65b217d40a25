/*
 * Represents an 'on' keyword token as a Terminal, with a static Terminalton that gives the grammar
 * name and builds new tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:On_kwd, the literal 'on': the keyword before the
 * nonterminal of an occurrence.
 */
public final class TOn_kwd extends Terminal {

  public TOn_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:On_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TOn_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Shared by all TOn_kwd tokens.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TOn_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:On_kwd";
    }

    @Override
    public TOn_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Narrows the arguments to StringCatter and NLocation before calling the Object-typed
      // constructor.
      return new TOn_kwd(lexeme, location);
    }
  }
}

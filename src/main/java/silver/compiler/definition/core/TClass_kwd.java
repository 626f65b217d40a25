/*
 * Token type for the 'class' keyword; lexeme and location go to Terminal, and one static
 * Terminalton, returned by getTerminalton, names and constructs the kind.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Class_kwd, the literal 'class': the keyword that starts
 * a type class declaration.
 */
public final class TClass_kwd extends Terminal {

  /**
   * Accepts Object for both arguments; the typed factory below funnels into this.
   */
  public TClass_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Class_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TClass_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Initialised once when the class loads; final, so never swapped.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TClass_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Class_kwd";
    }

    @Override
    public TClass_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TClass_kwd(lexeme, location);
    }
  }
}

/*
 * Represents a 'return' keyword token as a Terminal and keeps one shared Terminalton that reports
 * the same fully qualified name and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Return_kwd, the literal 'return': the keyword of a
 * function's return statement.
 */
public final class TReturn_kwd extends Terminal {

  /**
   * Both arguments go unchanged to the Terminal constructor.
   */
  public TReturn_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Return_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TReturn_kwd> getTerminalton() {
    // Returns the static field, so every TReturn_kwd token yields the identical terminalton object
    // rather than a new one.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TReturn_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Return_kwd";
    }

    @Override
    public TReturn_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TReturn_kwd(lexeme, location);
    }
  }
}

/*
 * Token type for the 'data' keyword: lexeme and location per instance, with a shared static
 * Terminalton for naming and construction.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Data_kwd, the literal 'data': the qualifier of data
 * nonterminals.
 */
public final class TData_kwd extends Terminal {

  public TData_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Must equal the descriptor's name string; both return the same literal.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Data_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TData_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * Single final instance, created at class load and returned by getTerminalton for every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TData_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Data_kwd";
    }

    @Override
    public TData_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TData_kwd(lexeme, location);
    }
  }
}

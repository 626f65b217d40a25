/*
 * Token type for the 'end' keyword; per-token lexeme and location, with one static Terminalton
 * shared for naming and token creation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:End_kwd, the literal 'end': the keyword that closes a
 * block.
 */
public final class TEnd_kwd extends Terminal {

  public TEnd_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Keep this literal identical to the Terminalton's getName so token and descriptor agree.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:End_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TEnd_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TEnd_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:End_kwd";
    }

    /**
     * Each call yields a new TEnd_kwd built from the given lexeme and NLocation.
     */
    @Override
    public TEnd_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TEnd_kwd(lexeme, location);
    }
  }
}

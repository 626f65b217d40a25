/*
 * Wraps a lower-case identifier token as a Terminal and exposes a shared Terminalton, which
 * reports the grammar name and builds new tokens of this class.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:IdLower_t, an identifier beginning with a lower-case
 * letter.
 */
public final class TIdLower_t extends Terminal {

  public TIdLower_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:IdLower_t";
  }

  @Override
  public RTTIManager.Terminalton<TIdLower_t> getTerminalton() {
    // Returns the one static instance rather than a fresh one per call, so every TIdLower_t token
    // hands back the same terminalton object.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TIdLower_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:IdLower_t";
    }

    @Override
    public TIdLower_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TIdLower_t(lexeme, location);
    }
  }
}

/*
 * Token type for float literals: each token keeps its matched text and location, and a single
 * static Terminalton names the kind and creates tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Float_t, a floating point literal, such as 1.5.
 */
public final class TFloat_t extends Terminal {

  /**
   * The lexeme is passed on as given; no numeric parsing happens here.
   */
  public TFloat_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Float_t";
  }

  @Override
  public RTTIManager.Terminalton<TFloat_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TFloat_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Float_t";
    }

    /**
     * Builds a new TFloat_t from the given lexeme and NLocation.
     */
    @Override
    public TFloat_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TFloat_t(lexeme, location);
    }
  }
}

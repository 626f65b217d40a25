/*
 * Token for the '|' that separates constructors in a data declaration. Each token carries a lexeme
 * and a location, and the static Terminalton lets the runtime create such tokens from its name.
 */
package silver.compiler.extension.data;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:data:DataConstructorOr_t, the literal '|': separates the
 * constructors of a data declaration.
 */
public final class TDataConstructorOr_t extends Terminal {

  public TDataConstructorOr_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // This string matches the one the Terminalton reports, so a token and its factory give the
    // same name.
    return "silver:compiler:extension:data:DataConstructorOr_t";
  }

  @Override
  public RTTIManager.Terminalton<TDataConstructorOr_t> getTerminalton() {
    return terminalton;
  }

  /**
   * getTerminalton returns this one shared instance for every token of this kind.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TDataConstructorOr_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:data:DataConstructorOr_t";
    }

    @Override
    public TDataConstructorOr_t construct(final StringCatter lexeme, final NLocation location) {
      return new TDataConstructorOr_t(lexeme, location);
    }
  }
}

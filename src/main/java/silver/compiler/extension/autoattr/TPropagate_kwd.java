/*
 * Represents one scanned 'propagate' token, keeping its lexeme and location, with a shared
 * Terminalton that reflection uses to rebuild such a token.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:autoattr:Propagate_kwd, the literal 'propagate': starts a
 * propagate statement or declaration.
 */
public final class TPropagate_kwd extends Terminal {

  /**
   * Both values are handed unchanged to the Terminal superclass.
   */
  public TPropagate_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:Propagate_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TPropagate_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TPropagate_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:Propagate_kwd";
    }

    /**
     * Builds a token from an already computed lexeme and location.
     */
    @Override
    public TPropagate_kwd construct(final StringCatter lexeme, final NLocation location) {
      return new TPropagate_kwd(lexeme, location);
    }
  }
}

/*
 * Token type for the 'abstract' keyword: each instance carries one matched lexeme and its
 * location, while one shared static Terminalton names the kind and builds new tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Abstract_kwd, the literal 'abstract': the keyword that
 * starts an abstract production.
 */
public final class TAbstract_kwd extends Terminal {

  public TAbstract_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Returns the same fully qualified name as Terminalton.getName, so a token and its descriptor
   * agree.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Abstract_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TAbstract_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAbstract_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Abstract_kwd";
    }

    /**
     * Builds a token from a typed lexeme and NLocation through the Object-typed constructor.
     */
    @Override
    public TAbstract_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TAbstract_kwd(lexeme, location);
    }
  }
}

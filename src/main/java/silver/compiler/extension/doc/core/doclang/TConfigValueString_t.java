/*
 * A token type for string configuration values. Terminal keeps the lexeme and location, and the
 * shared Terminalton reports the full type name and creates tokens from a StringCatter lexeme and
 * a Location node.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:ConfigValueString_t, a quoted string value of
 * a @config setting.
 */
public final class TConfigValueString_t extends Terminal {

  public TConfigValueString_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:ConfigValueString_t";
  }

  @Override
  public RTTIManager.Terminalton<TConfigValueString_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TConfigValueString_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:ConfigValueString_t";
    }

    /**
     * The typed arguments are passed on unchanged as the constructor's Object parameters, and a
     * new token is made on each call.
     */
    @Override
    public TConfigValueString_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TConfigValueString_t(lexeme, location);
    }
  }
}

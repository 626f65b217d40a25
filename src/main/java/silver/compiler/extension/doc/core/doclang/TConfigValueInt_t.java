/*
 * A token type for integer configuration values. The lexeme and location are held by the Terminal
 * superclass, and the shared Terminalton reports the type name and creates tokens from a
 * StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:ConfigValueInt_t, an integer value of a
 * @config setting.
 */
public final class TConfigValueInt_t extends Terminal {

  public TConfigValueInt_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:ConfigValueInt_t";
  }

  @Override
  public RTTIManager.Terminalton<TConfigValueInt_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TConfigValueInt_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:ConfigValueInt_t";
    }

    /**
     * Builds a fresh token on each call; nothing is cached in the Terminalton.
     */
    @Override
    public TConfigValueInt_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TConfigValueInt_t(lexeme, location);
    }
  }
}

/*
 * A token type for keyword configuration values. The Terminal superclass holds the lexeme and
 * location it is given, while one static Terminalton names the type at run time and builds new
 * tokens from a StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t, a keyword value of a
 * @config setting: on, off, true or false.
 */
public final class TConfigValueKeyword_t extends Terminal {

  public TConfigValueKeyword_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * Returns the same full name as the Terminalton's getName, so instance and singleton agree.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t";
  }

  @Override
  public RTTIManager.Terminalton<TConfigValueKeyword_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TConfigValueKeyword_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t";
    }

    @Override
    public TConfigValueKeyword_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TConfigValueKeyword_t(lexeme, location);
    }
  }
}

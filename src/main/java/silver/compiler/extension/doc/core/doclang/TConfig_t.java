/*
 * Models a single '@config' token of the doc-comment language at runtime, holding the lexeme and
 * location it was scanned with. The static Terminalton reports the same grammar name as the token
 * and builds new tokens from a lexeme and an NLocation, so generic code can create one knowing
 * only the type.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:Config_t, the literal '@config': the tag that
 * opens a config setting.
 */
public final class TConfig_t extends Terminal {

  public TConfig_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:Config_t";
  }

  @Override
  public RTTIManager.Terminalton<TConfig_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TConfig_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:Config_t";
    }

    @Override
    public TConfig_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TConfig_t(lexeme, location);
    }
  }
}

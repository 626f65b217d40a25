/*
 * Represents one scanned 'rule' token, holding its lexeme and source location in the Terminal
 * superclass. The nested Terminalton lets the runtime build tokens by reflection from a
 * StringCatter lexeme and an NLocation, and each token returns that single shared instance from
 * getTerminalton.
 */
package silver.compiler.extension.rewriting;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:rewriting:Rule_t, the literal 'rule': starts a rewrite rule
 * expression.
 */
public final class TRule_t extends Terminal {

  public TRule_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:rewriting:Rule_t";
  }

  @Override
  public RTTIManager.Terminalton<TRule_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TRule_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:Rule_t";
    }

    @Override
    public TRule_t construct(final StringCatter lexeme, final NLocation location) {
      // Reflective construction goes through the same constructor the parser uses.
      return new TRule_t(lexeme, location);
    }
  }
}

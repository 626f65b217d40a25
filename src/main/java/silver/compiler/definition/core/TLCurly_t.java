/*
 * Represents an opening-brace token as a Terminal, backed by a single static Terminalton that
 * reports its grammar name and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:LCurly_t, the literal '{': an opening brace.
 */
public final class TLCurly_t extends Terminal {

  public TLCurly_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // The string here and in Terminalton.getName must match; changing one alone makes a token and
    // its terminalton disagree about the name.
    return "silver:compiler:definition:core:LCurly_t";
  }

  @Override
  public RTTIManager.Terminalton<TLCurly_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLCurly_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:LCurly_t";
    }

    @Override
    public TLCurly_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TLCurly_t(lexeme, location);
    }
  }
}

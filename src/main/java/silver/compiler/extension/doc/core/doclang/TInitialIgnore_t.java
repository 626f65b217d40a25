/*
 * Stands for the marker that opens a doc comment; the lexeme it holds tells which of the two
 * accepted spellings was scanned. getTerminalton returns the same static descriptor from every
 * instance. The descriptor gives the same grammar name as getName and builds fresh tokens from a
 * lexeme and location, so the two name strings are kept identical.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:InitialIgnore_t, the opening marker of a doc
 * comment, @{- or @@{-.
 */
public final class TInitialIgnore_t extends Terminal {

  public TInitialIgnore_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
  }

  @Override
  public RTTIManager.Terminalton<TInitialIgnore_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TInitialIgnore_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
    }

    @Override
    public TInitialIgnore_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TInitialIgnore_t(lexeme, location);
    }
  }
}

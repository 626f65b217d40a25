/*
 * A token type for block tags that are read as the first child of a tagged block. The lexeme and
 * location go to the Terminal superclass, and the shared Terminalton gives the type's full name
 * and builds tokens from a StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:BlockTag_t, a tag that opens a block:
 * @return, @forward, @prodattr or @warning.
 */
public final class TBlockTag_t extends Terminal {

  public TBlockTag_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * This name and the Terminalton's name are the same string and should be kept in step.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:BlockTag_t";
  }

  @Override
  public RTTIManager.Terminalton<TBlockTag_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TBlockTag_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:BlockTag_t";
    }

    @Override
    public TBlockTag_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TBlockTag_t(lexeme, location);
    }
  }
}

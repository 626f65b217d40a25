/*
 * Represents the '@param' tag of the doc-comment language as a runtime token with the lexeme and
 * location it was created with. A single static descriptor serves all tokens of this type and
 * carries the grammar name, which getName duplicates. Its construct method is how code that knows
 * only the type makes new tokens.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:doc:core:doclang:Param_t, the literal '@param': the tag that
 * opens the description of a parameter.
 */
public final class TParam_t extends Terminal {

  public TParam_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:Param_t";
  }

  @Override
  public RTTIManager.Terminalton<TParam_t> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TParam_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:Param_t";
    }

    @Override
    public TParam_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TParam_t(lexeme, location);
    }
  }
}

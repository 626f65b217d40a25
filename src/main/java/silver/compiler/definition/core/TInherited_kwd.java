/*
 * Represents an 'inherited' keyword token as a Terminal; its static Terminalton reports the same
 * fully qualified name and builds tokens from a StringCatter lexeme and NLocation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Inherited_kwd, the literal 'inherited': the keyword of
 * inherited attribute declarations.
 */
public final class TInherited_kwd extends Terminal {

  public TInherited_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Kept equal, character for character, to Terminalton.getName, so the name is the same whether
    // read from a token or from its terminalton.
    return "silver:compiler:definition:core:Inherited_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TInherited_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TInherited_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Inherited_kwd";
    }

    @Override
    public TInherited_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TInherited_kwd(lexeme, location);
    }
  }
}

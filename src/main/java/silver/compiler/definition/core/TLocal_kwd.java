/*
 * Represents a 'local' keyword token as a Terminal, paired with one static Terminalton that
 * returns the same grammar name and constructs tokens from a lexeme and an NLocation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:definition:core:Local_kwd, the literal 'local': starts the declaration
 * of a local attribute in a production or function body.
 */
public final class TLocal_kwd extends Terminal {

  public TLocal_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Local_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TLocal_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TLocal_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Local_kwd";
    }

    @Override
    public TLocal_kwd construct(final StringCatter lexeme, final NLocation location) {
      // The typed lexeme and location are passed straight through to the constructor, which
      // accepts them as Object.
      return new TLocal_kwd(lexeme, location);
    }
  }
}

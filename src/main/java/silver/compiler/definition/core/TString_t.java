/*
 * Represents a string literal token as a Terminal, paired with a shared static Terminalton that
 * reports its grammar name and constructs tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:String_t, a string literal between double quotes,
 * escapes kept as written.
 */
public final class TString_t extends Terminal {

  public TString_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:String_t";
  }

  @Override
  public RTTIManager.Terminalton<TString_t> getTerminalton() {
    return terminalton;
  }

  /**
   * One instance, shared by every TString_t token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TString_t> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:String_t";
    }

    @Override
    public TString_t construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Stores the lexeme as given; no escape or quote processing happens in this class.
      return new TString_t(lexeme, location);
    }
  }
}

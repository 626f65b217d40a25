/*
 * Models one scanned 'function' token as a Terminal subclass, with a shared static Terminalton
 * that reports the same grammar name and builds new tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Function_kwd, the literal 'function': the keyword that
 * starts a function declaration.
 */
public final class TFunction_kwd extends Terminal {

  public TFunction_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    // Must stay identical to the string in Terminalton.getName, so a token and its terminalton
    // report the same name.
    return "silver:compiler:definition:core:Function_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TFunction_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TFunction_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Function_kwd";
    }

    @Override
    public TFunction_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TFunction_kwd(lexeme, location);
    }
  }
}

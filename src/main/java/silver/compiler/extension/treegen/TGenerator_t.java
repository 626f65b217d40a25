/*
 * Terminal token class for the generator keyword. The parser builds tokens either through the
 * constructor or through the shared Terminalton, whose construct method wraps a lexeme and
 * location in a new token. Both getName methods return the same fully qualified name.
 */
package silver.compiler.extension.treegen;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * Terminal silver:compiler:extension:treegen:Generator_t, the literal 'generator': starts a tree
 * generator declaration.
 */
public final class TGenerator_t extends Terminal {

  public TGenerator_t(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:Generator_t";
  }

  @Override
  public RTTIManager.Terminalton<TGenerator_t> getTerminalton() {
    return terminalton;
  }

  /**
   * One shared instance for this terminal type; getTerminalton returns it from every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TGenerator_t> {
    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:Generator_t";
    }

    @Override
    public TGenerator_t construct(final StringCatter lexeme, final NLocation location) {
      return new TGenerator_t(lexeme, location);
    }
  }
}

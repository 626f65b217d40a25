/*
 * Represents a 'synthesized' keyword token as a Terminal and attaches one static Terminalton that
 * gives the same fully qualified name and builds tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Synthesized_kwd, the literal 'synthesized': the keyword
 * of synthesized attribute declarations.
 */
public final class TSynthesized_kwd extends Terminal {

  public TSynthesized_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Synthesized_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TSynthesized_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Typed on TSynthesized_kwd, letting construct return the exact token class and getTerminalton
   * declare the narrower type.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TSynthesized_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Synthesized_kwd";
    }

    @Override
    public TSynthesized_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      // Passes both typed arguments to the constructor.
      return new TSynthesized_kwd(lexeme, location);
    }
  }
}

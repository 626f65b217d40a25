/*
 * Token type for the 'aspect' keyword; tokens are made either directly or through the static
 * Terminalton's construct, and both carry the same qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Aspect_kwd, the literal 'aspect': the keyword that
 * starts an aspect.
 */
public final class TAspect_kwd extends Terminal {

  public TAspect_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  /**
   * The string matches Terminalton.getName exactly; change both together or the token and its
   * descriptor disagree.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:Aspect_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TAspect_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  /**
   * Stateless descriptor, so sharing the single static instance is enough.
   */
  public static final class Terminalton extends RTTIManager.Terminalton<TAspect_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Aspect_kwd";
    }

    @Override
    public TAspect_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TAspect_kwd(lexeme, location);
    }
  }
}

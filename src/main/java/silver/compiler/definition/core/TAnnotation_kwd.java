/*
 * Token type for the 'annotation' keyword, pairing per-token data (lexeme, location) with a single
 * static Terminalton that reports the kind's name and constructs fresh tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Annotation_kwd, the literal 'annotation': the keyword
 * of annotation declarations and occurrences.
 */
public final class TAnnotation_kwd extends Terminal {

  /**
   * No checks here: both arguments go to Terminal as given, typed Object so either construction
   * path can call it.
   */
  public TAnnotation_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Annotation_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TAnnotation_kwd> getTerminalton() {
    return terminalton;
  }

  /**
   * One instance per class, created at class load and shared by every token.
   */
  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAnnotation_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Annotation_kwd";
    }

    @Override
    public TAnnotation_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TAnnotation_kwd(lexeme, location);
    }
  }
}

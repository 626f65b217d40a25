/*
 * Token type for the 'attribute' keyword: a lexeme and location per instance, plus one static
 * Terminalton shared by all instances for naming and creation.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Attribute_kwd, the literal 'attribute': the keyword of
 * attribute declarations and occurrences.
 */
public final class TAttribute_kwd extends Terminal {

  public TAttribute_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:Attribute_kwd";
  }

  /**
   * Returns the static field, not a new descriptor, so every 'attribute' token shares it.
   */
  @Override
  public RTTIManager.Terminalton<TAttribute_kwd> getTerminalton() {
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAttribute_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Attribute_kwd";
    }

    /**
     * Passes its StringCatter and NLocation to the Object-typed constructor unchanged.
     */
    @Override
    public TAttribute_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TAttribute_kwd(lexeme, location);
    }
  }
}

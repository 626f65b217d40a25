/*
 * Represents a 'nonterminal' keyword token as a Terminal, attaching a single static Terminalton
 * that reports the same fully qualified name and constructs tokens from lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:NonTerminal_kwd, the literal 'nonterminal': the keyword
 * that starts a nonterminal declaration.
 */
public final class TNonTerminal_kwd extends Terminal {

  public TNonTerminal_kwd(final Object lexeme, final Object location) {
    super(lexeme, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:NonTerminal_kwd";
  }

  @Override
  public RTTIManager.Terminalton<TNonTerminal_kwd> getTerminalton() {
    // Returns the static field rather than a new object, so every token of this class yields the
    // identical terminalton.
    return terminalton;
  }

  public static final Terminalton terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TNonTerminal_kwd> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:NonTerminal_kwd";
    }

    @Override
    public TNonTerminal_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TNonTerminal_kwd(lexeme, location);
    }
  }
}

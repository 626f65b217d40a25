/*
 * Lets any node that carries the lexeme annotation hand back the parsed text as a StringCatter.
 */
package silver.core;

import common.StringCatter;

/**
 * Annotation silver:core:lexeme: the text a parser read for a terminal. Every node that carries it
 * implements this interface, so the value can be read without knowing the node's nonterminal.
 */
public interface Alexeme {
	public StringCatter getAnno_silver_core_lexeme();
}

/*
 * Lets any node that carries the lexerClasses annotation hand back its list of class names as a
 * ConsCell.
 */
package silver.core;

import common.ConsCell;

/**
 * Annotation silver:core:lexerClasses: the full names of the lexer classes of a terminal, a list
 * of Strings. Every node that carries it implements this interface, so the value can be read
 * without knowing the node's nonterminal.
 */
public interface AlexerClasses {
	public ConsCell getAnno_silver_core_lexerClasses();
}

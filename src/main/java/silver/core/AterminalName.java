/*
 * Lets any node that carries the terminalName annotation return the terminal's full name as a
 * StringCatter.
 */
package silver.core;

import common.StringCatter;

/**
 * Annotation silver:core:terminalName: the full name of a terminal. Every node that carries it
 * implements this interface, so the value can be read without knowing the node's nonterminal.
 */
public interface AterminalName {
	public StringCatter getAnno_silver_core_terminalName();
}

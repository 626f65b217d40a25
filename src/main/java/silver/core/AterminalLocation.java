/*
 * Lets any node that carries the terminalLocation annotation return it as an NLocation, whatever
 * its nonterminal.
 */
package silver.core;

/**
 * Annotation silver:core:terminalLocation: where a parser read a terminal. Every node that carries
 * it implements this interface, so the value can be read without knowing the node's nonterminal.
 */
public interface AterminalLocation {
	public NLocation getAnno_silver_core_terminalLocation();
}

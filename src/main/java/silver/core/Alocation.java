/*
 * Lets any node that carries the location annotation return it as an NLocation, whatever its
 * nonterminal.
 */
package silver.core;

/**
 * Annotation silver:core:location: the source location of a node, on every nonterminal that
 * carries one. Every node that carries it implements this interface, so the value can be read
 * without knowing the node's nonterminal.
 */
public interface Alocation {
	public NLocation getAnno_silver_core_location();
}

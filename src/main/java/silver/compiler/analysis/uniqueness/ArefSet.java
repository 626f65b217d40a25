/*
 * Lets any node that carries the refSet annotation hand back that annotation's list value through
 * one accessor.
 */
package silver.compiler.analysis.uniqueness;

/**
 * Annotation silver:compiler:analysis:uniqueness:refSet: the names of the references taken together
 * at a unique reference site. Every node that carries it implements this interface, so the value
 * can be read without knowing the node's nonterminal.
 */
public interface ArefSet {
	public common.ConsCell getAnno_silver_compiler_analysis_uniqueness_refSet();
}

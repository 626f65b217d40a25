/*
 * Declares a single getter, so any node implementing it can be asked for the annotation as a
 * StringCatter.
 */
package silver.compiler.definition.env;

import common.StringCatter;

/**
 * Annotation silver:compiler:definition:env:sourceGrammar: the grammar a declaration was made in.
 * Every node that carries it implements this interface, so the value can be read without knowing
 * the node's nonterminal.
 */
public interface AsourceGrammar {
	public StringCatter getAnno_silver_compiler_definition_env_sourceGrammar();
}

/*
 * Declares a single getter, so any node implementing it can be asked for the annotation as an
 * NLocation.
 */
package silver.compiler.definition.env;

import silver.core.NLocation;

/**
 * Annotation silver:compiler:definition:env:sourceLocation: where a declaration was made. Every
 * node that carries it implements this interface, so the value can be read without knowing the
 * node's nonterminal.
 */
public interface AsourceLocation {
	public NLocation getAnno_silver_compiler_definition_env_sourceLocation();
}

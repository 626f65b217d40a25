/*
 * Declares the accessor through which a node exposes its genName annotation value as a
 * StringCatter.
 */
package silver.compiler.extension.strategyattr;

import common.StringCatter;

/**
 * Annotation silver:compiler:extension:strategyattr:genName: the name from which a strategy
 * expression derives the names of the attributes it lifts out. Every node that carries it answers
 * it through this interface.
 */
public interface AgenName {
  public StringCatter getAnno_silver_compiler_extension_strategyattr_genName();
}

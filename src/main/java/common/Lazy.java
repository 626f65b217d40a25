/*
 * An equation that produces its value when evaluated against a decorated node.
 */
package common;

/**
 * An equation: evaluated against the decorated node it is defined on.
 */
public interface Lazy {
	Object eval(DecoratedNode context);
}

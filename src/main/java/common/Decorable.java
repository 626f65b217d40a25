/*
 * Lets a value be decorated under a parent with inherited equations.
 */
package common;

/**
 * A value that can be decorated with inherited attributes, giving a DecoratedNode.
 */
public interface Decorable {
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs);
}

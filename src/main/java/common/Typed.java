/*
 * Implemented by runtime values, such as terminals, that can build a TypeRep describing
 * themselves.
 */
package common;

/**
 * A value that can report its own runtime type.
 */
public interface Typed {
	TypeRep getType();
}

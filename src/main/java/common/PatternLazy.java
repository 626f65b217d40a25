/*
 * One pattern-matching step, given the context and the already demanded scrutinee.
 */
package common;

/**
 * One step of a pattern match: the body receives the demanded scrutinee.
 */
public abstract class PatternLazy<S, T> {
	public abstract T eval(DecoratedNode context, S scrutinee);
}

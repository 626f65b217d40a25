/*
 * Represents a type constructor applied to one argument, so a type with several arguments forms a
 * chain of AppTypeRep nested through cons. Unification matches two applications part by part.
 * mentions searches both halves after resolving them. toString walks the chain back to its head so
 * it can print the whole type at once.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A type constructor applied to one argument. Types of several arguments nest to the left:
 * Pair<a b> is App(App(Pair, a), b); a function type is App(...App(FunctionTypeRep, arg1)..., result).
 */
public final class AppTypeRep extends TypeRep {
	public final TypeRep cons;
	public final TypeRep arg;

	public AppTypeRep(final TypeRep cons, final TypeRep arg) {
		this.cons = cons;
		this.arg = arg;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		if (!(other instanceof AppTypeRep)) {
			return false;
		}
		final AppTypeRep o = (AppTypeRep) other;
		// Both the constructor halves and the argument halves must unify; any other kind of type
		// never matches an application.
		return TypeRep.unify(cons, o.cons) && TypeRep.unify(arg, o.arg);
	}

	@Override
	protected boolean mentions(final VarTypeRep v) {
		return cons.resolve().mentions(v) || arg.resolve().mentions(v);
	}

	@Override
	public String toString() {
		// Collects the arguments of the innermost constructor, first argument first.
		final List<TypeRep> args = new ArrayList<>();
		TypeRep head = this;
		// Example: App(App(Pair, Integer), String) collects [Integer, String] with head Pair and
		// prints "Pair<Integer String>".
		while (head.resolve() instanceof AppTypeRep) {
			final AppTypeRep app = (AppTypeRep) head.resolve();
			args.add(0, app.arg);
			head = app.cons;
		}
		head = head.resolve();
		if (head instanceof FunctionTypeRep) {
			return ((FunctionTypeRep) head).toString(args);
		}
		// A list constructor with exactly one argument prints in bracket form, so App([], Integer)
		// prints as "[Integer]".
		if (head instanceof BaseTypeRep && ((BaseTypeRep) head).name.equals("[]") && args.size() == 1) {
			return "[" + args.get(0) + "]";
		}
		final StringBuilder sb = new StringBuilder(head.toString()).append("<");
		for (int i = 0; i < args.size(); i++) {
			sb.append(i == 0 ? "" : " ").append(args.get(i));
		}
		return sb.append(">").toString();
	}
}

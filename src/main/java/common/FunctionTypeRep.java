/*
 * Represents the head of a function type: a count of positional parameters plus the names of the
 * named ones. It unifies only with a head that has the same count and the same names in the same
 * order. AppTypeRep calls toString(args) to print it together with its arguments.
 */
package common;

import java.util.Arrays;
import java.util.List;

/**
 * The constructor of function types with the given number of positional parameters and the given
 * named parameters. AppTypeRep applies it to the parameter types and then to the result type.
 */
public final class FunctionTypeRep extends TypeRep {
	public final int params;
	public final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return other instanceof FunctionTypeRep
			&& ((FunctionTypeRep) other).params == params
			&& Arrays.equals(((FunctionTypeRep) other).namedParams, namedParams);
	}

	@Override
	protected boolean mentions(final VarTypeRep v) {
		return false;
	}

	String toString(final List<TypeRep> args) {
		// The arguments must be the positional types, then one per named parameter, then the
		// result; any other count prints the raw form followed by the argument list.
		if (args.size() != params + namedParams.length + 1) {
			return toString() + args;
		}
		// Example: params 2, named [x], args [A, B, C, R] prints "(R ::= A B; x::C)".
		final StringBuilder sb = new StringBuilder("(").append(args.get(args.size() - 1)).append(" ::=");
		for (int i = 0; i < params; i++) {
			sb.append(" ").append(args.get(i));
		}
		if (namedParams.length > 0) {
			sb.append(";");
			for (int i = 0; i < namedParams.length; i++) {
				sb.append(" ").append(namedParams[i]).append("::").append(args.get(params + i));
			}
		}
		return sb.append(")").toString();
	}

	@Override
	public String toString() {
		return "Function(" + params + ";" + String.join(",", namedParams) + ")";
	}
}

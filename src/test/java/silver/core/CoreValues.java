/*
 * Builds silver:core values for the tests (one-argument function values, cons lists, Maybe and
 * Either nodes, logging IO actions) and reads results back by demanding thunks and asking for
 * synthesized attributes. Each action appends its name to a caller-owned log at the moment its
 * state function is invoked, so a test can compare the log with the order in which effects ran.
 * run starts an IO from TOKEN as stateIn, checks that the same token comes back as stateOut, and
 * only then gives stateVal.
 */
package silver.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import common.AppTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Values of silver:core built for the tests of its instances and monadic helpers, and the means
 * to read them back.
 */
final class CoreValues {
	private CoreValues() {}

	/**
	 * An origin context with no parent node, passed as the first argument of every invoke in the
	 * tests.
	 */
	static final OriginContext CTX = new OriginContext(null, null);
	/**
	 * Compared by identity in run; any object serves because the actions built here hand the token
	 * on unchanged.
	 */
	static final Object TOKEN = new Object();

	interface Body {
		Object apply(Object arg);
	}

	/** A one-argument function value that gives its demanded argument to body. */
	static NodeFactory<Object> fn(final Body body) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
				// args[0] is demanded before body runs, so body always sees a value, never a
				// thunk; named arguments are ignored.
				return body.apply(Util.demand(args[0]));
			}

			@Override
			public TypeRep getType() {
				// Typed as a function of one positional and no named parameters from a type
				// variable to a type variable.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep());
			}
		};
	}

	/**
	 * Casts its argument to Integer, so 3 gives 4 and a non-Integer argument throws
	 * ClassCastException.
	 */
	static final NodeFactory<Object> PLUS_ONE = fn(x -> (Integer) x + 1);

	static ConsCell list(final Object... items) {
		return ConsCell.fromList(Arrays.asList(items));
	}

	static List<Object> items(final Object list) {
		// Demands first, since a result of invoke may still be a thunk.
		return ((ConsCell) Util.demand(list)).toList();
	}

	static NMaybe just(final Object x) {
		return new Pjust(false, x);
	}

	static NMaybe nothing() {
		return new Pnothing(false);
	}

	static NEither left(final Object x) {
		return new Pleft(false, x);
	}

	static NEither right(final Object x) {
		return new Pright(false, x);
	}

	/** "left x" or "right x" for an Either. */
	static String either(final Object e) {
		final Object v = Util.demand(e);
		// Anything that is not a Pleft is printed as right; child 0 is demanded because it may be
		// lazy, so Pleft holding 3 gives "left 3".
		return (v instanceof Pleft ? "left " : "right ") + Util.demand(((Node) v).getChild(0));
	}

	static Object eitherTRun(final Object e) {
		return ((NEitherT) Util.demand(e)).synthesized(Init.silver_core_run__ON__silver_core_EitherT);
	}

	static Object maybeTRun(final Object m) {
		return ((NMaybeT) Util.demand(m)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT);
	}

	/** An action that records its name in log when it runs and gives value. */
	static NIO action(final List<String> log, final String name, final Object value) {
		return new PstateIO(false, new NodeFactory<NIOVal>() {
			@Override
			public NIOVal invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
				// The token is demanded and placed unchanged in the ioval, so stateOut is the
				// stateIn token; the name is logged during invoke, so the log order is the order
				// the functions were called.
				final Object token = Util.demand(args[0]);
				log.add(name);
				return new Pioval(false, token, value);
			}

			@Override
			public TypeRep getType() {
				return new FunctionTypeRep(1, new String[0]);
			}
		});
	}

	/** Runs an action on a token, demanding stateOut first as the program does, then stateVal. */
	static Object run(final Object io) {
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return TOKEN;
			}
		};
		final DecoratedNode d = ((NIO) Util.demand(io)).decorate(TopNode.singleton, inhs);
		// stateOut is demanded before stateVal; a combinator that failed to hand the token on
		// would fail here before any value is read.
		assertEquals(TOKEN, d.synthesized(Init.silver_core_stateOut__ON__silver_core_IO));
		return Util.demand(d.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
	}
}

/*
 * Runs the common runtime directly, with no generated grammar code between the test and the
 * classes under test. It checks thunks, lazy lists and nested string concatenation, type
 * unification, decoration of generated productions, partial application of node factories, and
 * reflect and reify. Most tests also check the error the runtime raises for bad input.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.exceptions.MissingDefinitionException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/**
 * The evaluation rules that every grammar rests on: memoised thunks, lazy lists, delayed string
 * concatenation, type unification, decoration and reflection.
 */
public class RuntimeTest {
	/**
	 * Initializing every grammar once fills the occurs tables and registrations that decoration
	 * and reflection look up.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void thunksEvaluateOnceAndReportCircularity() {
		// The one-element array lets the lambda change the counter; runs staying at 1 after two
		// demands shows the result is cached.
		final int[] runs = {0};
		final Thunk<Object> t = new Thunk<Object>(() -> ++runs[0]);
		assertEquals(1, (int) Util.<Integer>demand(t));
		assertEquals(1, (int) Util.<Integer>demand(t));
		assertEquals(1, runs[0]);

		final Object[] self = new Object[1];
		// The thunk demands itself through the array slot, which is filled before the first
		// demand, so evaluating it re-enters a running thunk.
		self[0] = new Thunk<Object>(() -> Util.demand(self[0]));
		try {
			Util.demand(self[0]);
			fail("a thunk that demands itself must fail");
		} catch (final SilverError e) {
			assertTrue(e.getMessage().contains("Circularity"));
		}
	}

	@Test
	public void listsAndStringsStayLazyUntilRead() {
		// The second cell's head throws if evaluated, so length and the nil check pass only
		// because walking the list demands tails, not heads.
		final ConsCell l = new ConsCell(1, new Thunk<Object>(() -> new ConsCell(new Thunk<Object>(() -> { throw new SilverError("never read"); }), ConsCell.nil)));
		assertEquals(2, l.length());
		assertEquals(1, l.head());
		assertTrue(l.tail().tail().nil());

		// The text is nested as (a ++ b) ++ c, yet the text, equality with a plain String and the
		// hash must all match a flat "abc".
		final StringCatter s = new StringCatter(new StringCatter(new StringCatter("a"), new StringCatter("b")), new StringCatter("c"));
		assertEquals("abc", s.toString());
		assertTrue(s.equals("abc"));
		assertEquals(new StringCatter("abc").hashCode(), s.hashCode());
	}

	@Test
	public void unificationBindsVariablesAndRejectsMismatches() {
		final VarTypeRep a = new VarTypeRep();
		final TypeRep listOfA = new AppTypeRep(new BaseTypeRep("[]"), a);
		// Unifying [a] with [Integer] binds a to Integer, so listOfA prints as [Integer] and a
		// then fails to unify with String.
		assertTrue(TypeRep.unify(listOfA, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))));
		assertEquals("[Integer]", listOfA.toString());
		assertFalse(TypeRep.unify(a, new BaseTypeRep("String")));

		final VarTypeRep b = new VarTypeRep();
		// Binding b to [b] would give an infinite type, so unify refuses; function types of arity
		// 1 and 2 differ and do not unify.
		assertFalse("a variable does not unify with a type that contains it", TypeRep.unify(b, new AppTypeRep(new BaseTypeRep("[]"), b)));
		assertFalse(TypeRep.unify(new FunctionTypeRep(1, new String[0]), new FunctionTypeRep(2, new String[0])));
		// The parameters are applied first and the result last, so this tree prints Boolean left
		// of ::=.
		assertEquals("(Boolean ::= Integer)", new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean")).toString());
	}

	@Test
	public void decorationEvaluatesEquationsAndReportsMissingInherited() {
		final silver.core.NPair p = new silver.core.Ppair(false, 1, new StringCatter("x"));
		final DecoratedNode d = p.decorate();
		assertEquals(1, (int) d.<Integer>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
		assertEquals("x", d.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString());

		// An IO action decorated with no stateIn cannot give its value.
		final silver.core.NIO io = new silver.core.PreadFile(new StringCatter("/nonexistent"));
		try {
			io.decorate().synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO);
			fail("stateIn was not given");
		} catch (final SilverException e) {
			// The missing definition can be wrapped in other exceptions, so the cause chain is
			// walked to a MissingDefinitionException or to its end.
			Throwable cause = e;
			while (cause.getCause() != null && !(cause instanceof MissingDefinitionException)) {
				cause = cause.getCause();
			}
			assertTrue(cause instanceof MissingDefinitionException);
		}
	}

	@Test
	public void partialApplicationFillsTheOpenPositions() {
		final NodeFactory<Object> sub = new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
				return (Integer) Util.demand(args[0]) - (Integer) Util.demand(args[1]);
			}

			@Override
			public TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		};
		// Fixing position 0 to 10 leaves the second operand open: 10 - 3 = 7. Fixing position 1 to
		// 10 instead gives 3 - 10 = -7.
		final NodeFactory<Object> minusFrom10 = sub.invokePartial(new int[] {0}, new Object[] {10});
		assertEquals(7, minusFrom10.invoke(null, new Object[] {3}, null));
		assertEquals("(Integer ::= Integer)", minusFrom10.getType().toString());
		assertEquals(-7, sub.invokePartial(new int[] {1}, new Object[] {10}).invoke(null, new Object[] {3}, null));

		// A named parameter opened as a positional one can itself be fixed positionally.
		final NodeFactory<Object> subNamed = new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
				return (Integer) Util.demand(args[0]) - (Integer) Util.demand(named[0]);
			}

			@Override
			public TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"by"}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		};
		// Opening the named parameter makes it a second positional one; fixing position 0 to 10
		// and passing 3 gives 10 - 3 = 7.
		final NodeFactory<Object> opened = subNamed.invokeNamedPartial(new int[] {0}, null, null);
		assertEquals("(Integer ::= Integer Integer)", opened.getType().toString());
		assertEquals(7, opened.invokePartial(new int[] {0}, new Object[] {10}).invoke(null, new Object[] {3}, null));
	}

	@Test
	public void reflectAndReifyRoundTripAndCheckTheType() {
		final ConsCell value = ConsCell.fromList(java.util.Arrays.asList(new silver.core.Pjust(false, 3), new silver.core.Pnothing(false)));
		final TypeRep type = new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Integer")));
		// The length and the Pjust head show the list and its constructors survive the round trip
		// against [Maybe Integer].
		final Object back = Reflection.reify(ConsCell.nil, type, Reflection.reflect(ConsCell.nil, value));
		assertEquals(2, ((ConsCell) back).length());
		assertTrue(((ConsCell) back).head() instanceof silver.core.Pjust);
		try {
			Reflection.reify(ConsCell.nil, new BaseTypeRep("String"), Reflection.reflect(ConsCell.nil, 5));
			fail("an Integer AST is not a String");
		} catch (final SilverError e) {
			assertEquals("reify is constructing String, but found Integer Integer AST.", e.getMessage());
		}
	}
}

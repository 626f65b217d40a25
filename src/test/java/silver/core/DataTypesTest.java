/*
 * Calls the silver:core functions through their static invoke with CTX, builds constructor nodes
 * directly with false as the first argument, and reads synthesized attributes by their Init
 * indices. Fn turns a Java method into a function value that demands its one argument. Located and
 * WithOrigin are hand-made Unit nodes carrying a location annotation or a construction origin,
 * giving the origin-following location lookup something to find. loc maps an attribute name to its
 * Init index before reading it.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

/**
 * The functions over the data types of silver:core (Pair, Maybe, Either, EitherT, MaybeT,
 * Location, IO, ParseResult), called the way generated code calls them, on values built in each
 * test.
 */
public class DataTypesTest {
	private static final OriginContext CTX = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before any test, as every test relies on the grammars and their Init attribute
		// indices being set up.
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static Object loc(final NLocation l, final String attr) {
		final int index;
		switch (attr) {
			case "filename": index = Init.silver_core_filename__ON__silver_core_Location; break;
			case "line": index = Init.silver_core_line__ON__silver_core_Location; break;
			case "column": index = Init.silver_core_column__ON__silver_core_Location; break;
			case "endLine": index = Init.silver_core_endLine__ON__silver_core_Location; break;
			case "endColumn": index = Init.silver_core_endColumn__ON__silver_core_Location; break;
			case "index": index = Init.silver_core_index__ON__silver_core_Location; break;
			// Any name not listed above falls through to endIndex, so a misspelt name reads
			// endIndex without failing.
			default: index = Init.silver_core_endIndex__ON__silver_core_Location; break;
		}
		return l.synthesized(index);
	}

	/** A function value that gives its one argument to body. */
	private abstract static class Fn extends NodeFactory<Object> {
		abstract Object apply(Object arg);

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
			// The first argument is demanded before apply, so apply gets a value rather than a
			// thunk.
			return apply(Util.demandIndex(args, 0));
		}

		@Override
		public final TypeRep getType() {
			// A fixed base type; none of the tests here inspect it.
			return new BaseTypeRep("test:Fn");
		}
	}

	/**
	 * A Unit node that carries a location annotation, as a node read by a parser does.
	 */
	private static final class Located extends NUnit implements Alocation {
		private final NLocation location;

		Located(final NLocation location) {
			super(false);
			this.location = location;
		}

		@Override
		public NLocation getAnno_silver_core_location() {
			// Returns the location given to the constructor, which
			// getParsedOriginLocationOrFallback hands back as the same object.
			return location;
		}

		@Override
		public int getNumberOfChildren() {
			// No children: getChild and getChildLazy give null for every index.
			return 0;
		}

		@Override
		public Object getChild(final int index) {
			return null;
		}

		@Override
		public Object getChildLazy(final int index) {
			return null;
		}

		@Override
		public String getName() {
			return "test:located";
		}

		@Override
		public TypeRep getType() {
			return new BaseTypeRep("silver:core:Unit");
		}
	}

	/**
	 * A Unit node that keeps the origin it was built with.
	 */
	private static final class WithOrigin extends NUnit {
		private final NOriginInfo origin;

		WithOrigin(final NOriginInfo origin) {
			super(false);
			this.origin = origin;
		}

		@Override
		public NOriginInfo getOrigin() {
			// Returns the origin given to the constructor, the link that the location lookup
			// follows back to the parsed node.
			return origin;
		}

		@Override
		public int getNumberOfChildren() {
			return 0;
		}

		@Override
		public Object getChild(final int index) {
			return null;
		}

		@Override
		public Object getChildLazy(final int index) {
			return null;
		}

		@Override
		public String getName() {
			return "test:withOrigin";
		}

		@Override
		public TypeRep getType() {
			return new BaseTypeRep("silver:core:Unit");
		}
	}

	@Test
	public void fromMaybeGivesTheValueOrTheDefault() {
		assertEquals(5, PfromMaybe.invoke(CTX, 1, new Pjust(false, 5)));
		assertEquals(1, PfromMaybe.invoke(CTX, 1, new Pnothing(false)));
		// The default is not demanded when there is a value.
		assertEquals(5, PfromMaybe.invoke(CTX, new common.Thunk<Object>(() -> {
			throw new AssertionError("default demanded");
		}), new Pjust(false, 5)));
		try {
			// fromJust on nothing raises a SilverException whose cause message names fromJust.
			new Pnothing(false).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
			fail("fromJust of nothing gave a value");
		} catch (final SilverException e) {
			assertTrue(e.getCause().getMessage().contains("fromJust"));
		}
	}

	@Test
	public void fromRightGivesTheRightValueOrTheDefault() {
		assertEquals(s("yes"), PfromRight.invoke(CTX, new Pright(false, s("yes")), s("no")));
		// Any left gives the default, whatever it holds.
		assertEquals(s("no"), PfromRight.invoke(CTX, new Pleft(false, 3), s("no")));
	}

	@Test
	public void mapEitherTAppliesTheFunctionToTheRun() {
		// The run is just(right(20)), which f below expects.
		final NEitherT x = new PeitherT(false, new Pjust(false, new Pright(false, 20)));
		// f turns just(right(n)) into just(right(n + 1)), inside the Maybe monad.
		final Fn f = new Fn() {
			Object apply(final Object run) {
				// fromJust on the run; it would throw if the run were nothing.
				final NEither inner = (NEither) ((NMaybe) run).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
				return new Pjust(false, new Pright(false, ((Integer) ((Pright) inner).getChild_value()) + 1));
			}
		};
		final NEitherT result = PmapEitherT.invoke(CTX, f, x);
		final NMaybe run = (NMaybe) result.synthesized(Init.silver_core_run__ON__silver_core_EitherT);
		final Object either = run.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
		// 20 + 1 = 21.
		assertEquals(21, ((Pright) either).getChild_value());
	}

	@Test
	public void mapMaybeTAppliesTheFunctionToTheRun() {
		// The run is pair("log", just(2)).
		final NMaybeT x = new PmaybeT(false, new Ppair(false, s("log"), new Pjust(false, 2)));
		// The inner monad here is a pair whose second component holds the Maybe.
		final Fn f = new Fn() {
			Object apply(final Object run) {
				final NPair p = (NPair) run;
				// Keeps the first component and puts nothing in place of the Maybe, so isJust on
				// the result is false.
				return new Ppair(false, p.synthesized(Init.silver_core_fst__ON__silver_core_Pair), new Pnothing(false));
			}
		};
		final NMaybeT result = PmapMaybeT.invoke(CTX, f, x);
		final NPair run = (NPair) result.synthesized(Init.silver_core_run__ON__silver_core_MaybeT);
		assertEquals(s("log"), run.synthesized(Init.silver_core_fst__ON__silver_core_Pair));
		assertFalse((Boolean) ((NMaybe) run.synthesized(Init.silver_core_snd__ON__silver_core_Pair)).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe));
	}

	@Test
	public void childParserLocPlacesAChildLocationInItsParent() {
		final NLocation parent = new Ploc(false, s("Doc.sv"), 10, 4, 12, 2, 100, 150);
		// Starts on the first line of the piece and ends on its second line.
		final NLocation child = new Ploc(false, s("comment"), 1, 3, 2, 5, 3, 20);
		// As the assertions read: start column = parent column 4 + 2 + child column 3 = 9; the end
		// falls on a later line than the start, so end column = 1 + child end column 5 = 6 with no
		// parent column added; indices = parent index 100 + 2 + the child's index.
		final NLocation r = PchildParserLoc.invoke(CTX, parent, child, 0, 2, 1, 2);
		assertEquals(s("Doc.sv"), loc(r, "filename"));
		assertEquals(10, loc(r, "line"));
		assertEquals(4 + 2 + 3, loc(r, "column"));
		assertEquals(11, loc(r, "endLine"));
		assertEquals(1 + 5, loc(r, "endColumn"));
		assertEquals(100 + 2 + 3, loc(r, "index"));
		assertEquals(100 + 2 + 20, loc(r, "endIndex"));
		// With all offsets 0 the start is the parent's start moved by the child's column.
		final NLocation z = PchildParserLoc.invoke(CTX, parent, child, 0, 0, 0, 0);
		// Parent column 4 plus child column 3.
		assertEquals(7, loc(z, "column"));
	}

	@Test
	public void getParsedOriginLocationFollowsOriginsOrFallsBack() {
		final NLocation where = new Ploc(false, s("Parsed.sv"), 2, 0, 2, 9, 30, 39);
		final Located parsed = new Located(where);
		// A node with its own location annotation gives that very location.
		assertSame(where, PgetParsedOriginLocationOrFallback.invoke(CTX, parsed));
		// A node built by an equation of the parsed node: its origin leads back there.
		final WithOrigin built = new WithOrigin(new OriginContext(parsed, null).makeNewConstructionOrigin(true));
		assertSame(where, PgetParsedOriginLocationOrFallback.invoke(CTX, built));
		assertSame(where, PgetParsedOriginLocationOrFallback.invoke(CTX, built.decorate()));
		// Nothing to follow: the bogus location.
		assertEquals(s("??"), loc(PgetParsedOriginLocationOrFallback.invoke(CTX, new Ppair(false, 1, 2)), "filename"));
		assertEquals(s("??"), loc(PgetParsedOriginLocationOrFallback.invoke(CTX, 42), "filename"));
	}

	@Test
	public void hackUnparseShowsAnyValue() {
		final Object v = new Ppair(false, s("a\"b"), new Pjust(false, new ConsCell(1, new ConsCell(2, ConsCell.nil))));
		// Constructor names are fully qualified, strings are quoted with an inner quote escaped,
		// and cons lists print in brackets.
		assertEquals("silver:core:pair(\"a\\\"b\", silver:core:just([1, 2]))", PhackUnparse.invoke(CTX, v).toString());
		// A decorated node is shown by its constructor, the same as an undecorated one.
		assertEquals("silver:core:unit()", PhackUnparse.invoke(CTX, new Punit(false).decorate()).toString());
		// Built without the leading false flag; its unparse shows named fields as name=value in
		// the order asserted below.
		final Object td = new PterminalDescriptor(s("x"), ConsCell.nil, new PtxtLoc(false, s("t")), s("Id_t"));
		assertEquals("silver:core:terminalDescriptor(silver:core:lexeme=\"x\", silver:core:lexerClasses=[], "
			+ "silver:core:terminalLocation=silver:core:txtLoc(\"t\"), silver:core:terminalName=\"Id_t\")",
			PhackUnparse.invoke(CTX, td).toString());
	}

	@Test
	public void stateIORunsItsFunctionOnce() {
		// A one-element array so the anonymous class can count the calls.
		final int[] calls = {0};
		final NodeFactory<Object> f = new Fn() {
			Object apply(final Object token) {
				calls[0]++;
				// stateOut becomes the incoming token text with "+1" appended.
				return new Pioval(new StringCatter(token + "+1"), s("value"));
			}
		};
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return s("token");
			}
		};
		final DecoratedNode io = new PstateIO(false, f).decorate(TopNode.singleton, inhs);
		assertEquals(s("value"), io.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
		assertEquals(s("token+1"), io.synthesized(Init.silver_core_stateOut__ON__silver_core_IO));
		// stateVal and stateOut were both read, yet f ran once: both attributes come from one
		// shared call result.
		assertEquals(1, calls[0]);
	}

	@Test
	public void parseResultsTellSuccessTreeAndErrors() {
		final NParseResult ok = new PparseSucceeded(false, new Punit(false));
		assertTrue((Boolean) ok.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		assertTrue(ok.synthesized(Init.silver_core_parseTree__ON__silver_core_ParseResult) instanceof Punit);
		final NParseResult failed = new PparseFailed(false, s("Unexpected token"));
		assertFalse((Boolean) failed.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		assertEquals(s("Unexpected token"), failed.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult));
		try {
			// parseTree on a failed parse throws, and the cause message carries the parse errors.
			failed.synthesized(Init.silver_core_parseTree__ON__silver_core_ParseResult);
			fail("a failed parse gave a tree");
		} catch (final SilverException e) {
			assertTrue(e.getCause().getMessage().contains("Unexpected token"));
		}
	}
}

/*
 * Exercises the language-server lookups over one grammar t:g. Setup runs once and builds two
 * global Integer declarations, x in X.sv and y in Y.sv. It also decorates a Compilation whose only
 * grammar is an interface root spec for t:g, and reads from it the list of specs to translate. The
 * shared accessor returns the same three uses for any spec: two of x and one of y, all in Use.sv.
 * fileRefs and allRefs build fresh maps from these shared values on each call, so no test sees
 * another's map. The last test instead builds t:g from a parsed file and takes its declarations
 * from the source.
 */
package silver.compiler.langserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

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

import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.type.PintType;
import silver.compiler.driver.util.PbuildEnv;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PconsGrammars;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.compiler.driver.util.PnilGrammars;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * The language-server lookups over one grammar t:g whose files are in /src/t/g/: two declarations,
 * x in X.sv and y in Y.sv, and uses of them in Use.sv.
 */
public class ReferenceLocationsTest {
	/**
	 * Source directory of t:g; the maps and results put it in front of a file name, giving for
	 * example "/src/t/g/Use.sv".
	 */
	private static final String SOURCE = "/src/t/g/";
	/**
	 * Index of the fullName attribute of a value declaration; it is passed to the lookups that
	 * need a declaration's name and is used to read that name in the tests.
	 */
	private static final int FULL_NAME = silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo;

	/**
	 * Set in initGrammars, declared in X.sv at 1:0-1:10.
	 */
	private static Object dclX;
	/**
	 * Set in initGrammars, declared in Y.sv at 5:2-5:6.
	 */
	private static Object dclY;
	/**
	 * Root specs read from the compilation's grammarsToTranslate local; with the interface setup
	 * this is the single spec for t:g.
	 */
	private static ConsCell specs;
	/**
	 * Ignores its arguments and always yields the three (use location, declaration) pairs.
	 */
	private static NodeFactory<ConsCell> accessor;

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
		dclX = new PglobalValueDcl(false, s("t:g:x"), ConsCell.nil, new PnilContext(false), new PintType(false), s("t:g"), loc("X.sv", 1, 0, 1, 10));
		dclY = new PglobalValueDcl(false, s("t:g:y"), ConsCell.nil, new PnilContext(false), new PintType(false), s("t:g"), loc("Y.sv", 5, 2, 5, 6));
		// The RootSpec is decorated inside a Compilation, which gives it the grammars of the build.
		final DecoratedNode compilation = new Pcompilation(false, new PconsGrammars(false, new PinterfaceRootSpec(false, s("t:g"), s(SOURCE), ConsCell.nil, ConsCell.nil, ConsCell.nil), new PnilGrammars(false)), new PnilGrammars(false), ConsCell.nil, new PbuildEnv(false, s("/home/"), s("/gen/"), ConsCell.nil, ConsCell.nil)).decorate(TopNode.singleton, (Lazy[]) null);
		specs = (ConsCell) compilation.localAsIs(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation);
		// Uses in Use.sv: x at 3:4-3:5, y at 4:0-4:1 and x again at 6:2-6:3; every spec gets this
		// same list.
		accessor = function(args -> list(new Ppair(false, loc("Use.sv", 3, 4, 3, 5), dclX), new Ppair(false, loc("Use.sv", 4, 0, 4, 1), dclY), new Ppair(false, loc("Use.sv", 6, 2, 6, 3), dclX)));
	}

	/**
	 * The shape of the lambdas that function() wraps.
	 */
	private interface Body {
		Object apply(Object[] args);
	}

	/**
	 * Wraps a lambda as a NodeFactory so the tests can pass it where a compiled function is
	 * expected. The origin context and named arguments are dropped, and only the positional
	 * arguments reach the body.
	 */
	private static <T> NodeFactory<T> function(final Body body) {
		return new NodeFactory<T>() {
			@Override
			@SuppressWarnings("unchecked")
			public T invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
				// The cast is unchecked, so the caller's T must match what the body really
				// returns.
				return (T) body.apply(args);
			}

			@Override
			public TypeRep getType() {
				// Reports a base type named "test".
				return new BaseTypeRep("test");
			}
		};
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final String file, final int line, final int col, final int endLine, final int endCol) {
		return new Ploc(false, s(file), line, col, endLine, endCol, 0, 0);
	}

	private static ConsCell list(final Object... items) {
		// Keeps the order the items were given in.
		return ConsCell.fromList(Arrays.asList(items));
	}

	private static OriginContext ctx() {
		return new OriginContext(null, null);
	}

	/** A location as "file:line:column-endLine:endColumn". */
	private static String show(final Object l) {
		// The location may be lazy, so it is demanded before its attributes are read. For example,
		// loc("Use.sv", 3, 4, 3, 5) shows as "Use.sv:3:4-3:5", without the source directory.
		final NLocation n = (NLocation) Util.demand(l);
		return n.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":" + n.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + n.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location) + "-" + n.synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location) + ":" + n.synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location);
	}

	private static List<String> shows(final ConsCell locations) {
		final List<String> out = new ArrayList<>();
		for (final Object l : locations.toList()) {
			out.add(show(l));
		}
		return out;
	}

	private static TreeMap<Object, ConsCell> fileRefs() {
		// The accessor supplies the uses, and the second function returns an empty list for every
		// spec. The last test swaps which of the two functions is the empty one.
		return PbuildFileRefs.invoke(ctx(), null, null, accessor, function(args -> ConsCell.nil), specs);
	}

	private static TreeMap<Object, ConsCell> allRefs() {
		// Given the fullName index, so entries can be keyed by the ref id that makeRefId builds.
		return PbuildAllRefs.invoke(ctx(), null, null, FULL_NAME, accessor, specs);
	}

	@Test
	public void lookupPosKeepsTheItemsWhoseLocationHoldsThePosition() {
		// The items are inner at 2:4-2:10, outer at 1:0-5:20 and later at 7:1-7:3. Position 2:5
		// lies in inner and outer but not later, and the matches come back in input order.
		final ConsCell items = list(new Ppair(false, loc("F.sv", 2, 4, 2, 10), s("inner")), new Ppair(false, loc("F.sv", 1, 0, 5, 20), s("outer")), new Ppair(false, loc("F.sv", 7, 1, 7, 3), s("later")));
		assertEquals(Arrays.asList("inner", "outer"), strings(PlookupPos.invoke(ctx(), 2, 5, items)));
		// The first and the last column of a location are inside it.
		assertEquals(Arrays.asList("inner", "outer"), strings(PlookupPos.invoke(ctx(), 2, 4, items)));
		assertEquals(Arrays.asList("inner", "outer"), strings(PlookupPos.invoke(ctx(), 2, 10, items)));
		assertEquals(Arrays.asList("outer"), strings(PlookupPos.invoke(ctx(), 2, 11, items)));
		assertEquals(Arrays.asList(), strings(PlookupPos.invoke(ctx(), 9, 0, items)));
	}

	private static List<String> strings(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		for (final Object o : l.toList()) {
			// Elements may be lazy and are demanded before being shown.
			out.add(Util.demand(o).toString());
		}
		return out;
	}

	@Test
	public void makeRefIdJoinsNameGrammarAndLocation() {
		// For x, the id is its full name, its grammar and its unparsed declaration location,
		// joined with "@".
		final String x = PmakeRefId.invoke(ctx(), null, null, FULL_NAME, dclX).toString();
		final String y = PmakeRefId.invoke(ctx(), null, null, FULL_NAME, dclY).toString();
		final Object unparsedX = ((NLocation) loc("X.sv", 1, 0, 1, 10)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location);
		assertEquals("t:g:x@t:g@" + unparsedX, x);
		// Only the prefix of y's id is checked; its location part differs from x's, which keeps
		// the two ids distinct.
		assertTrue(y, y.startsWith("t:g:y@t:g@"));
		assertNotEquals(x, y);
	}

	@Test
	public void buildFileRefsKeysTheUsesByFile() {
		final TreeMap<Object, ConsCell> refs = fileRefs();
		// All three uses come from Use.sv, so the map has one key: the source directory plus that
		// file name.
		assertEquals(Arrays.asList(SOURCE + "Use.sv"), new ArrayList<Object>(refs.keySet()).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
		final ConsCell uses = refs.get(refs.firstKey());
		final List<String> found = new ArrayList<>();
		for (final Object e : uses.toList()) {
			final NPair entry = (NPair) Util.demand(e);
			// Each entry pairs a use location with a pair of the spec it came from and the
			// declaration it refers to.
			final NPair specAndItem = (NPair) entry.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
			final DecoratedNode spec = (DecoratedNode) specAndItem.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
			// The declaration is decorated to read its fullName; the spec gives the grammar name
			// it declares.
			found.add(show(entry.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)) + " " + spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec) + " " + ((DecoratedNode) ((common.Node) specAndItem.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(TopNode.singleton, (Lazy[]) null)).synthesized(FULL_NAME));
		}
		// A map gives the values under one key the latest first.
		assertEquals(Arrays.asList("Use.sv:6:2-6:3 t:g t:g:x", "Use.sv:4:0-4:1 t:g t:g:y", "Use.sv:3:4-3:5 t:g t:g:x"), found);
	}

	@Test
	public void buildAllRefsGathersUsesAndDeclarationsUnderTheRefId() {
		final TreeMap<Object, ConsCell> refs = allRefs();
		final StringCatter x = PmakeRefId.invoke(ctx(), null, null, FULL_NAME, dclX);
		final StringCatter y = PmakeRefId.invoke(ctx(), null, null, FULL_NAME, dclY);
		// One key per declaration id, one for x and one for y.
		assertEquals(2, refs.size());
		// Each use adds itself and then the declaration; the map gives them the latest first.
		assertEquals(Arrays.asList(SOURCE + "X.sv X.sv:1:0-1:10", SOURCE + "Use.sv Use.sv:6:2-6:3", SOURCE + "X.sv X.sv:1:0-1:10", SOURCE + "Use.sv Use.sv:3:4-3:5"), pathsAndLocations(silver.util.treemap.Plookup.invoke(ctx(), x, refs)));
		assertEquals(Arrays.asList(SOURCE + "Y.sv Y.sv:5:2-5:6", SOURCE + "Use.sv Use.sv:4:0-4:1"), pathsAndLocations(silver.util.treemap.Plookup.invoke(ctx(), y, refs)));
	}

	/**
	 * Each element pairs a full file path with a location.
	 */
	private static List<String> pathsAndLocations(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		for (final Object e : l.toList()) {
			final NPair p = (NPair) Util.demand(e);
			out.add(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair) + " " + show(p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)));
		}
		return out;
	}

	@Test
	public void lookupDeclLocationFindsTheDeclarationOfTheUseAtThePosition() {
		// Position 3:4 is the first column of the use of x at 3:4-3:5, so the result is x's
		// declaration. Column 9 on the same line is past that use's end column 5, so nothing is
		// found.
		assertEquals(Arrays.asList(SOURCE + "X.sv:1:0-1:10"), shows(PlookupDeclLocation.invoke(ctx(), null, null, s(SOURCE + "Use.sv"), 3, 4, fileRefs())));
		assertEquals(Arrays.asList(), shows(PlookupDeclLocation.invoke(ctx(), null, null, s(SOURCE + "Use.sv"), 3, 9, fileRefs())));
	}

	@Test
	public void lookupReferenceLocationsFindsEveryPlaceTheDeclarationIsUsed() {
		// Position 4:0 is the use of y, which yields y's declaration and its one use. Position 8:8
		// matches no use, so the result is empty.
		assertEquals(Arrays.asList(SOURCE + "Y.sv:5:2-5:6", SOURCE + "Use.sv:4:0-4:1"), shows(PlookupReferenceLocations.invoke(ctx(), null, null, FULL_NAME, s(SOURCE + "Use.sv"), 4, 0, fileRefs(), allRefs())));
		assertEquals(Arrays.asList(), shows(PlookupReferenceLocations.invoke(ctx(), null, null, FULL_NAME, s(SOURCE + "Use.sv"), 8, 8, fileRefs(), allRefs())));
	}

	@Test
	public void buildFileRefsFindsTheDeclarationsOfAGrammarReadFromSource() {
		// t:g read from source: one file, Y.sv, declaring y.
		final Object file = new Proot(false, new PnoGrammarDcl(false, loc("Y.sv", 1, 0, 9, 0)), new PnilModuleStmts(false, loc("Y.sv", 1, 0, 1, 0)), new PnilImportStmts(false, loc("Y.sv", 1, 0, 1, 0)), new PconsAGDcls(false, new PdefsAGDcl(false, list(new PvalueDef(false, PdefaultEnvItem.invoke(ctx(), FULL_NAME, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dclY))), loc("Y.sv", 5, 2, 5, 6)), new PnilAGDcls(false, loc("Y.sv", 9, 0, 9, 0)), loc("Y.sv", 1, 0, 9, 0)), loc("Y.sv", 1, 0, 9, 0));
		// Unlike setup, this spec is a grammar root spec built from the parsed file rather than an
		// interface spec.
		final DecoratedNode compilation = new Pcompilation(false, new PconsGrammars(false, new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("t:g"), s(SOURCE), 0, s("/gen/")), new PnilGrammars(false)), new PnilGrammars(false), ConsCell.nil, new PbuildEnv(false, s("/home/"), s("/gen/"), ConsCell.nil, ConsCell.nil)).decorate(TopNode.singleton, (Lazy[]) null);
		final ConsCell fromSource = (ConsCell) compilation.localAsIs(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation);
		// Each definition gives the values it declares.
		final NodeFactory<ConsCell> values = function(args -> ((common.Node) Util.demand(args[0])).decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def));
		// Here uses come back empty and the entries come from the values declared in the source.
		final TreeMap<Object, ConsCell> refs = PbuildFileRefs.invoke(ctx(), null, null, function(args -> ConsCell.nil), values, fromSource);
		assertEquals(Arrays.asList(SOURCE + "Y.sv"), new ArrayList<Object>(refs.keySet()).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
		// Y.sv's one entry carries the location 5:2-5:6, the location given both to the definition
		// and to y.
		final NPair entry = (NPair) Util.demand(refs.get(refs.firstKey()).head());
		assertEquals("Y.sv:5:2-5:6", show(entry.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)));
	}
}

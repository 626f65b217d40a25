/*
 * Exercises equality and union of unique-reference sites through the generated runtime classes.
 * The site helper builds a site from a grammar name, a line and an ordered list of reference
 * names, and eq calls the Eq instance's eq member directly on two such sites. Main.initGrammars
 * runs once before any test in the class, and the tests only read the nodes they build.
 */
package silver.compiler.analysis.uniqueness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.NPair;
import silver.core.Ploc;
import silver.core.Ppair;

public class UniqueRefSiteTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static NUniqueRefSite site(final String grammar, final int line, final String... refs) {
		final List<Object> names = new ArrayList<>();
		for (final String r : refs) names.add(new StringCatter(r));
		// Only the line varies between sites: the location always spans columns 1 to 9 and offsets
		// 0 to 8 of that line. Child 1 of this Ploc is the line, which the union test reads back
		// to tell sites apart.
		return new PuniqueRefSite(false, new StringCatter(grammar), new Ploc(false, new StringCatter("U.sv"), line, 1, line, 9, 0, 8), ConsCell.fromList(names));
	}

	private static boolean eq(final NUniqueRefSite a, final NUniqueRefSite b) {
		// Arguments go in as a two-element array with null for the named-argument slot, and the
		// boxed result is cast to Boolean.
		return (Boolean) new Isilver_core_Eq_silver_compiler_analysis_uniqueness_UniqueRefSite().getMember_eq().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void sitesAreEqualWhenTheirReferenceSetsAre() {
		// Grammar and location play no part: only the refSet lists are compared, in order.
		assertTrue(eq(site("g", 1, "a", "b"), site("h", 7, "a", "b")));
		assertFalse(eq(site("g", 1, "a", "b"), site("g", 1, "b", "a")));
		// A repeated name gives lists of different lengths, so the sites differ even though they
		// hold the same names.
		assertFalse(eq(site("g", 1, "a"), site("g", 1, "a", "a")));
		// Two empty reference lists compare equal whatever their lines.
		assertTrue(eq(site("g", 1), site("g", 2)));
	}

	@Test
	public void unionOfExclusiveRefsKeepsTheFirstSiteOfEachName() {
		final ConsCell rs1 = ConsCell.fromList(Arrays.asList(new Ppair(false, new StringCatter("x"), site("g", 1, "x")), new Ppair(false, new StringCatter("y"), site("g", 2, "y"))));
		final ConsCell rs2 = ConsCell.fromList(Arrays.asList(new Ppair(false, new StringCatter("y"), site("g", 3, "y", "z")), new Ppair(false, new StringCatter("z"), site("g", 4, "z"))));
		final ConsCell union = PunionMutuallyExclusiveRefs.invoke(ctx, rs1, rs2);
		final List<String> names = new ArrayList<>();
		final List<Integer> lines = new ArrayList<>();
		for (ConsCell c = union; !c.nil(); c = c.tail()) {
			final NPair p = (NPair) c.head();
			names.add(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString());
			// The second element of each pair is a PuniqueRefSite; child 1 of its location is the
			// line it was built with.
			lines.add((Integer) ((PuniqueRefSite) p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).getChild_sourceLocation().getChild(1));
		}
		// y of rs2 is dropped: rs1 already has a site for y.
		assertEquals(Arrays.asList("x", "y", "z"), names);
		assertEquals(Arrays.asList(1, 2, 4), lines);
	}
}

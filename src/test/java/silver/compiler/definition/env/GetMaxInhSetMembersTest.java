/*
 * Checks getMaxInhSetMembers on inherited-set types. The result is a pair: the first part is
 * nothing or a list of attribute names, the second a list whose length counts the variables
 * involved. The helpers unpack that pair, and members() returns null for nothing so that an
 * unbounded result stays distinct from an empty one. Bounds on a skolem come from subset instance
 * definitions placed in the environment; the first argument lists skolems already met.
 */
package silver.compiler.definition.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ploc;

public class GetMaxInhSetMembersTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static ConsCell strings(final String... xs) {
		final List<Object> out = new ArrayList<>();
		for (final String x : xs) {
			out.add(new StringCatter(x));
		}
		return ConsCell.fromList(out);
	}

	/** The members of the first part of the result, or null when it is nothing. */
	private static List<String> members(final NPair p) {
		// The pair's children may be unevaluated, so each is demanded before its class is tested.
		final Object m = Util.demand(p.getChild(0));
		if (m instanceof Pnothing) {
			return null;
		}
		// Anything other than nothing must be a just holding a list of attribute names.
		assertTrue(m instanceof Pjust);
		final List<String> out = new ArrayList<>();
		for (final Object s : ((ConsCell) Util.demand(((Pjust) m).getChild(0))).toList()) {
			out.add(s.toString());
		}
		return out;
	}

	private static int vars(final NPair p) {
		return ((ConsCell) Util.demand(p.getChild(1))).length();
	}

	private static NDef subset(final Object sub, final ConsCell sup) {
		// An instance definition stating that sub is a subset of the concrete set sup, declared in
		// grammar g at a fixed location; this is how a skolem gets a bound.
		return new PtcInstDef(false, new PinhSubsetDcl(sub, new PinhSetType(false, sup), new StringCatter("g"), new Ploc(false, new StringCatter("G.sv"), 1, 0, 1, 5, 0, 5)));
	}

	@Test
	public void membersOfInheritedSetTypes() {
		final NEnv empty = new PemptyEnv(false);
		final Object tv = PfreshTyVar.invoke(ctx, new PinhSetKind(false));
		// Two distinct fresh variables of inherited-set kind, so a bound on one can be shown to
		// leave the other untouched.
		final Object other = PfreshTyVar.invoke(ctx, new PinhSetKind(false));

		// A concrete set gives its members as written.
		NPair r = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PinhSetType(false, strings("b", "a")), empty);
		// The order is kept as written, b before a, and a concrete set involves no variables.
		assertEquals(Arrays.asList("b", "a"), members(r));
		assertEquals(0, vars(r));
		// A flexible variable is known to be empty.
		r = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PvarType(false, tv), empty);
		assertEquals(Arrays.asList(), members(r));
		// A skolem met before gives nothing.
		r = PgetMaxInhSetMembers.invoke(ctx, ConsCell.fromList(Arrays.asList(tv)), new PskolemType(false, tv), empty);
		assertEquals(null, members(r));
		// A skolem with no bound is unbounded, and is its own variable.
		r = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PskolemType(false, tv), empty);
		assertEquals(null, members(r));
		assertEquals(1, vars(r));
		// Bounded twice: the members common to both bounds, sorted; the bound on another skolem is
		// not used.
		final NEnv bounds = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(
			subset(new PskolemType(false, tv), strings("c", "b", "a")),
			subset(new PskolemType(false, tv), strings("d", "b", "a")),
			subset(new PskolemType(false, other), strings("a")))), empty);
		r = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PskolemType(false, tv), bounds);
		// Bounds {c,b,a} and {d,b,a} intersect to {a,b}, given sorted as a, b; had the {a} bound
		// on other been used, the result would have shrunk to just a.
		assertEquals(Arrays.asList("a", "b"), members(r));
		assertEquals(1, vars(r));
	}
}

package silver.compiler.definition.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetMaxInhSetMembers;
import silver.core.NPair;
import silver.core.Pfst;
import silver.core.Psnd;

public class GetMaxInhSetMembersTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static NTyVar tyVar(final int i) {
		return new PtyVar(false, new PinhSetKind(false), i);
	}

	/** The members the first part of the result names, or null when it is nothing. */
	private static List<String> members(final NPair p) {
		final Node m = (Node) Pfst.invoke(ctx, p);
		if (!(Boolean) m.decorate().synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) {
			return null;
		}
		final List<String> out = new ArrayList<>();
		for (final Object s : ((ConsCell) m.decorate().synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).toList()) {
			out.add(s.toString());
		}
		return out;
	}

	private static List<Integer> vars(final NPair p) {
		final List<Integer> out = new ArrayList<>();
		for (final Object tv : ((ConsCell) Psnd.invoke(ctx, p)).toList()) {
			out.add((Integer) ((Node) tv).decorate().synthesized(Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar));
		}
		return out;
	}

	@Test
	public void maxInhSetMembersOfTypes() {
		final PemptyEnv e = new PemptyEnv(false);
		// A set of inherited attributes gives its members and no variables.
		final NPair set = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil,
				new PinhSetType(false, ConsCell.fromList(Arrays.asList(new StringCatter("a:env"), new StringCatter("a:gn")))), e);
		assertEquals(Arrays.asList("a:env", "a:gn"), members(set));
		assertTrue(vars(set).isEmpty());
		// A flexible variable is known to have no members.
		assertEquals(Arrays.asList(), members(PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PvarType(false, tyVar(1)), e)));
		// A rigid variable already seen adds nothing.
		final NPair seen = PgetMaxInhSetMembers.invoke(ctx, ConsCell.fromList(Arrays.asList(tyVar(2))), new PskolemType(false, tyVar(2)), e);
		assertNull(members(seen));
		assertTrue(vars(seen).isEmpty());
		// A rigid variable not seen, with no subset instances in the environment: no members are
		// known, and the variable itself is reported.
		final NPair fresh = PgetMaxInhSetMembers.invoke(ctx, ConsCell.nil, new PskolemType(false, tyVar(3)), e);
		assertNull(members(fresh));
		assertEquals(Arrays.asList(3), vars(fresh));
	}
}

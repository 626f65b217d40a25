/*
 * Checks the Ord and Eq instances for flow-graph vertices and vertex types. Each helper builds a
 * fresh instance object, takes its compare or eq member and invokes it on two operands, casting
 * the result to an Integer sign or a Boolean. The assertions pin down a two-level order: first by
 * which production built the value, then by its children from left to right, with equality
 * following the same structure.
 */
package silver.compiler.definition.flow.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.OriginContext;
import common.StringCatter;

public class FlowVertexOrderTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static int compareVertices(final NFlowVertex a, final NFlowVertex b) {
		// compare returns a negative, zero or positive Integer; only its sign is asserted.
		return (Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex().getMember_compare().invoke(ctx, new Object[] {a, b}, null);
	}

	private static int compareTypes(final NVertexType a, final NVertexType b) {
		return (Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(ctx, new Object[] {a, b}, null);
	}

	private static boolean eqTypes(final NVertexType a, final NVertexType b) {
		return (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_eq().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void flowVerticesOrderByKindThenChildren() {
		// sub and the subtermSyn vertex used later share all their children, so comparing the two
		// turns only on kind.
		final NFlowVertex sub = new PsubtermInhVertex(false, new PrhsVertexType(false, s("e")), s("g:plus"), s("l"), s("env"));
		final NFlowVertex lhsSyn = new PlhsSynVertex(false, s("pp"));
		// Kinds are ordered by production name: anonEq < anonInh < ... < lhsSyn < ... < subtermSyn.
		assertTrue(compareVertices(sub, lhsSyn) > 0);
		assertTrue(compareVertices(lhsSyn, sub) < 0);
		assertTrue(compareVertices(new PanonEqVertex(false, s("f")), new PlhsInhVertex(false, s("a"))) < 0);
		// Same children, kinds subtermInh and subtermSyn: subtermInh sorts first.
		assertTrue(compareVertices(sub, new PsubtermSynVertex(false, new PrhsVertexType(false, s("e")), s("g:plus"), s("l"), s("env"))) < 0);
		// Kind decides before children: localInh sorts before rhsInh even though its first child z
		// is greater than a.
		assertTrue(compareVertices(new PlocalInhVertex(false, s("z"), s("a")), new PrhsInhVertex(false, s("a"), s("a"))) < 0);
		// Within a kind, children are compared in order.
		assertTrue(compareVertices(new PrhsInhVertex(false, s("a"), s("z")), new PrhsInhVertex(false, s("b"), s("a"))) < 0);
		// The first children are equal, so the second decide: env is greater than config.
		assertTrue(compareVertices(new PrhsInhVertex(false, s("a"), s("env")), new PrhsInhVertex(false, s("a"), s("config"))) > 0);
		assertEquals(0, compareVertices(new PanonInhVertex(false, s("__anon1"), s("env")), new PanonInhVertex(false, s("__anon1"), s("env"))));
		// Only the third child differs, l against r, and l sorts first.
		assertTrue(compareVertices(sub, new PsubtermInhVertex(false, new PrhsVertexType(false, s("e")), s("g:plus"), s("r"), s("env"))) < 0);
	}

	@Test
	public void vertexTypesCompareByKindThenChildren() {
		final NVertexType lhs = new PlhsVertexType_real(false);
		final NVertexType rhsA = new PrhsVertexType(false, s("a"));
		final NVertexType rhsB = new PrhsVertexType(false, s("b"));
		final NVertexType local = new PlocalVertexType(false, s("a"));
		final NVertexType sub = new PsubtermVertexType(false, rhsA, s("g:p"), s("c"));
		assertTrue(eqTypes(rhsA, new PrhsVertexType(false, s("a"))));
		assertFalse(eqTypes(rhsA, rhsB));
		assertFalse(eqTypes(rhsA, local));
		assertTrue(eqTypes(new PforwardVertexType_real(false), new PforwardVertexType_real(false)));
		// Equality of subterm types compares the parent structurally: a newly built rhs a parent
		// is equal, while rhsB is not.
		assertTrue(eqTypes(sub, new PsubtermVertexType(false, new PrhsVertexType(false, s("a")), s("g:p"), s("c"))));
		assertFalse(eqTypes(sub, new PsubtermVertexType(false, rhsB, s("g:p"), s("c"))));
		// Kinds are ordered by production name: anon < forward < lhs < local < rhs < subterm < transAttr.
		assertTrue(compareTypes(sub, lhs) > 0);
		assertTrue(compareTypes(local, rhsA) < 0);
		assertTrue(compareTypes(lhs, new PtransAttrVertexType(false, rhsA, s("t"))) < 0);
		assertTrue(compareTypes(new PanonVertexType(false, s("z")), new PforwardVertexType_real(false)) < 0);
		// Same kind rhs, so the children decide: a before b.
		assertTrue(compareTypes(rhsA, rhsB) < 0);
		assertEquals(0, compareTypes(new PanonVertexType(false, s("x")), new PanonVertexType(false, s("x"))));
		// Trans-attribute types compare their parents first, so rhsA before rhsB decides even
		// though the second children t and a would order the other way.
		assertTrue(compareTypes(new PtransAttrVertexType(false, rhsA, s("t")), new PtransAttrVertexType(false, rhsB, s("a"))) < 0);
	}
}

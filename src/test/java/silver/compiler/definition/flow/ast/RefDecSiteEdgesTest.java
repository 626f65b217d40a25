/*
 * Checks the flow edges a child reference-decoration-site equation gives when the site is a
 * translation attribute of a local. The equation is decorated and its flowEdges attribute read as
 * a list of pairs. The second pair, for frame, is compared end by end with the expected vertices
 * through the FlowVertex Ord instance, where a compare result of zero means the two vertices
 * match.
 */
package silver.compiler.definition.flow.ast;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.NPair;

public class RefDecSiteEdgesTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static int compareVertices(final Object a, final Object b) {
		return (Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex().getMember_compare().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void childDecoratedAtATranslationAttributeOfALocalTakesItsInheritedAttributesFromThere() {
		// Child e is decorated at the translation attribute t of local x, for the attributes env and frame.
		final NVertexType site = new PtransAttrVertexType(false, new PlocalVertexType(false, s("x")), s("t"));
		final ConsCell edges = (ConsCell) new PchildRefDecSiteEq(false, s("g:p"), s("e"), false, site, ConsCell.fromList(Arrays.asList(s("env"), s("frame"))))
			.decorate().synthesized(Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef);
		// Two attributes are given, so there are two edges, one per attribute in the order listed.
		assertEquals(2, edges.length());
		final NPair second = (NPair) edges.tail().head();
		assertEquals(0, compareVertices(second.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair), new PrhsInhVertex(false, s("e"), s("frame"))));
		// The source side is local x with the attribute name t.frame: the translation attribute
		// and the inherited attribute joined by a dot.
		assertEquals(0, compareVertices(second.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair), new PlocalInhVertex(false, s("x"), s("t.frame"))));
	}
}

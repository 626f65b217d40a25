/*
 * Checks two flow-analysis helpers over hand-built inputs: raiseMissingProds, which warns when a
 * production has no equation for an attribute, and toAnonInhs, which filters flow vertices down to
 * the inherited attributes of one anonymous decoration site. The flow environment is built from
 * five string-keyed tree maps, and only the first one holds an entry. The warning's message,
 * location and forwarded plain warning are all checked.
 */
package silver.compiler.analysis.warnings.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.flow.ast.PanonInhVertex;
import silver.compiler.definition.flow.ast.PanonSynVertex;
import silver.compiler.definition.flow.ast.PlhsInhVertex;
import silver.compiler.definition.flow.ast.PlocalEq;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.core.Ppair;

public class FlowWarningsTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static Object tree(final Object... pairs) {
		// Builds a tree map ordered by the String Ord instance from a list of key/value pairs;
		// with no pairs the map is empty.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.fromList(Arrays.asList(pairs)));
	}

	@Test
	public void raiseMissingProdsWarnsOnlyWhenTheProductionHasNoEquation() {
		// g:p defines g:pp; g:q defines nothing.
		final Object synTree = tree(new Ppair(false, s("g:p:g:pp"), new PlocalEq(false, s("g:p"), s("x"), s("g:E"), true, false, ConsCell.nil)));
		// Only the first tree holds an entry; the remaining four trees stay empty.
		final PflowEnv env = new PflowEnv(false, synTree, tree(), tree(), tree(), tree());
		final Ploc l = new Ploc(false, s("M.sv"), 4, 2, 4, 9, 30, 37);
		// g:p has its equation for g:pp, so no messages come back.
		assertEquals(0, PraiseMissingProds.invoke(ctx, null, l, s("g:pp"), s("g:p"), env).length());
		final ConsCell msgs = PraiseMissingProds.invoke(ctx, null, l, s("g:pp"), s("g:q"), env);
		assertEquals(1, msgs.length());
		final PmwdaWrn w = (PmwdaWrn) msgs.head();
		assertEquals("attribute pp missing equation for production g:q", w.getChild_m().toString());
		assertEquals(l, w.getChild_l());
		// The warning forwards to a plain warning with the same location and text.
		final silver.langutil.Pwrn plain = (silver.langutil.Pwrn) w.decorate().forward().getNode();
		assertEquals("attribute pp missing equation for production g:q", plain.getChild_m().toString());
	}

	@Test
	public void toAnonInhsKeepsTheInheritedAttributesOfOneAnonymousSite() {
		final ConsCell vertices = ConsCell.fromList(Arrays.asList(
			new PanonInhVertex(false, s("__a1"), s("env")),
			new PanonSynVertex(false, s("__a1"), s("pp")),
			new PanonInhVertex(false, s("__a2"), s("env")),
			new PlhsInhVertex(false, s("frame")),
			new PanonInhVertex(false, s("__a1"), s("config"))));
		final List<String> inhs = new ArrayList<>();
		// Only the inherited vertices of __a1 survive, in input order: env and then config. The
		// synthesized vertex of __a1, the inherited vertex of __a2 and the LHS vertex are dropped.
		for (ConsCell c = PtoAnonInhs.invoke(ctx, vertices, s("__a1")); !c.nil(); c = c.tail()) inhs.add(c.head().toString());
		assertEquals(Arrays.asList("env", "config"), inhs);
	}
}

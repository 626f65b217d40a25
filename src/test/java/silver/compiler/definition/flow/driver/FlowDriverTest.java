/*
 * Checks the flow-driver functions that turn a production's flow definitions into stitch points
 * and related lists. refDecSiteEqs() builds reference-decoration-site equations that no result
 * below may include. local() builds local equations for production g:p, and envWithPlus() gives an
 * environment that declares production g:plus so a subterm site can be resolved. Each test mixes
 * relevant definitions in with the excluded ones, then reads the result back as strings or checks
 * the children of the stitch-point nodes.
 */
package silver.compiler.definition.flow.driver;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PanonEq;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PchildRefDecSiteEq;
import silver.compiler.definition.flow.ast.PchildTransRefDecSiteEq;
import silver.compiler.definition.flow.ast.PforwardVertexType_real;
import silver.compiler.definition.flow.ast.PfwdEq;
import silver.compiler.definition.flow.ast.PlocalEq;
import silver.compiler.definition.flow.ast.PlocalRefDecSiteEq;
import silver.compiler.definition.flow.ast.PlocalTransRefDecSiteEq;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermDecEq;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.core.NPair;
import silver.core.Ploc;
import silver.core.Ppair;

public class FlowDriverTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static ConsCell list(final Object... items) {
		return ConsCell.fromList(Arrays.asList(items));
	}

	private static List<String> strings(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		// Walks the cons list directly, converting each head with toString.
		for (ConsCell c = l; !c.nil(); c = c.tail()) out.add(c.head().toString());
		return out;
	}

	private static NFlowDef local(final String name, final boolean isNT, final boolean isFwrd) {
		// The two flags pick which locals the functions under test take up; the declared
		// nonterminal is always g:Expr.
		return new PlocalEq(false, s("g:p"), s(name), s("g:Expr"), isNT, isFwrd, ConsCell.nil);
	}

	/** The reference decoration site equations, which the stitch point functions skip. */
	private static List<Object> refDecSiteEqs() {
		// One of each kind, child, child translation, local and local translation site, all in
		// g:p.
		final List<Object> out = new ArrayList<>();
		out.add(new PchildRefDecSiteEq(s("g:p"), s("c"), true, new PrhsVertexType(false, s("c")), list(s("env"))));
		out.add(new PchildTransRefDecSiteEq(s("g:p"), s("c"), s("g:trans"), true, new PrhsVertexType(false, s("d")), list(s("env"))));
		out.add(new PlocalRefDecSiteEq(s("g:p"), s("g:p:loc"), true, new PrhsVertexType(false, s("c")), list(s("env"))));
		out.add(new PlocalTransRefDecSiteEq(s("g:p"), s("g:p:loc"), s("g:trans"), true, new PrhsVertexType(false, s("c")), list(s("env"))));
		return out;
	}

	@Test
	public void unListGroupsAdjacentPairsWithTheSameName() {
		final ConsCell in = list(new Ppair(false, s("a"), 1), new Ppair(false, s("a"), 2), new Ppair(false, s("b"), 3), new Ppair(false, s("a"), 4));
		// Only neighbouring pairs merge: the trailing a=4 is kept apart from the first a group by
		// b, so unList groups runs rather than all equal names.
		final ConsCell out = PunList.invoke(ctx, in);
		final List<String> rendered = new ArrayList<>();
		for (ConsCell c = out; !c.nil(); c = c.tail()) {
			final NPair p = (NPair) c.head();
			rendered.add(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair) + "=" + ((ConsCell) p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).toList());
		}
		assertEquals(Arrays.asList("a=[1, 2]", "b=[3]", "a=[4]"), rendered);
		// An empty input gives an empty list.
		assertEquals(0, PunList.invoke(ctx, ConsCell.nil).length());
	}

	@Test
	public void localStitchPointsForNonterminalLocalsAnonymousSitesAndForwards() {
		final List<Object> defs = refDecSiteEqs();
		defs.add(local("g:p:loc", true, false));
		// Of these, the nonterminal local, the anonymous site and the forward each yield a stitch
		// point; the local with the nonterminal flag false does not.
		defs.add(local("g:p:str", false, false));
		defs.add(new PanonEq(false, s("g:p"), s("__anon0"), s("g:Stmt"), true, new Ploc(false, s("A.sv"), 1, 1, 1, 5, 0, 4), ConsCell.nil));
		defs.add(new PfwdEq(false, s("g:p"), ConsCell.nil, true));
		// g:Root is the nonterminal given for the forward stitch point.
		final ConsCell points = PlocalStitchPoints.invoke(ctx, new PemptyEnv(false), s("g:Root"), ConsCell.fromList(defs));
		final List<String> rendered = new ArrayList<>();
		for (ConsCell c = points; !c.nil(); c = c.tail()) {
			final PnonterminalStitchPoint p = (PnonterminalStitchPoint) c.head();
			final Object v = p.getChild_vertexType();
			// Names each stitch site by the kind of its vertex type so the whole result can be
			// compared as text.
			final String site = v instanceof PlocalVertexType ? "local " + ((PlocalVertexType) v).getChild_fName()
				: v instanceof PanonVertexType ? "anon " + ((PanonVertexType) v).getChild_x()
				: v instanceof PforwardVertexType_real ? "forward" : "other";
			rendered.add(p.getChild_nt() + " at " + site);
		}
		// Stitch points follow the order of the definitions.
		assertEquals(Arrays.asList("g:Expr at local g:p:loc", "g:Stmt at anon __anon0", "g:Root at forward"), rendered);
		// Nothing in an empty environment occurs on g:Expr.
		assertEquals(0, ((PnonterminalStitchPoint) points.head()).getChild_attrs().length());
	}

	@Test
	public void subtermDecSiteStitchPointsNeedTheTermProductionDeclared() {
		final List<Object> defs = refDecSiteEqs();
		defs.add(local("g:p:loc", true, false));
		// With only a nonterminal local besides the excluded equations there is no subterm site,
		// so the result is empty.
		assertEquals(0, PsubtermDecSiteStitchPoints.invoke(ctx, null, new PemptyEnv(false), ConsCell.fromList(defs)).length());
		// A subterm site whose term production is not in the environment gives no stitch point.
		final ConsCell withSubterm = list(new PsubtermDecEq(false, s("g:p"), new PrhsVertexType(false, s("e")), s("g:plus"), s("l")));
		assertEquals(0, PsubtermDecSiteStitchPoints.invoke(ctx, null, new PemptyEnv(false), withSubterm).length());
	}

	private static NNamedSignatureElement element(final String name, final String nt) {
		// A signature element whose type is the nonterminal nt with no type arguments and both
		// flags false.
		return new PnamedSignatureElement(false, s(name), new PnonterminalType(false, s(nt), ConsCell.nil, false, false));
	}

	private static NNamedSignatureElements elements(final NNamedSignatureElement... es) {
		NNamedSignatureElements out = new PnilNamedSignatureElement(false);
		// Built from the last element back to the first, so the resulting cons list keeps the
		// given order.
		for (int i = es.length - 1; i >= 0; i--) out = new PconsNamedSignatureElement(false, es[i], out);
		return out;
	}

	/** An environment that declares the production g:plus, building g:Expr from l and r. */
	private static NEnv envWithPlus() {
		// Inputs l and r, output top, all of type g:Expr, with no named inputs.
		final PnamedSignature ns = new PnamedSignature(false, s("g:plus"), new PnilContext(false), elements(element("l", "g:Expr"), element("r", "g:Expr")), element("top", "g:Expr"), elements());
		final PprodDcl dcl = new PprodDcl(false, ns, false, s("g"), new Ploc(false, s("G.sv"), 1, 1, 1, 5, 0, 4));
		final int fullName = silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo;
		final int compareTo = silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo;
		final int isEqual = silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo;
		// The production declaration is wrapped with the value-declaration indices, like any value
		// item, and tagged as a production definition.
		return new PnewScopeEnv(false, list(new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, fullName, compareTo, isEqual, dcl))), new PemptyEnv(false));
	}

	@Test
	public void subtermDecSiteStitchPointsProjectTheDeclaredTermProduction() {
		final PrhsVertexType parent = new PrhsVertexType(false, s("e"));
		final List<Object> defs = refDecSiteEqs();
		defs.add(new PsubtermDecEq(false, s("g:p"), parent, s("g:plus"), s("l")));
		// The reference-site equations are excluded, leaving one stitch point, for the subterm
		// equation on g:plus's l.
		final ConsCell points = PsubtermDecSiteStitchPoints.invoke(ctx, null, envWithPlus(), ConsCell.fromList(defs));
		assertEquals(1, points.length());
		final PprojectionStitchPoint p = (PprojectionStitchPoint) points.head();
		assertEquals("g:plus", p.getChild_prod().toString());
		// The target is a subterm vertex type under the same parent e, naming production g:plus
		// and its signature element l.
		final PsubtermVertexType target = (PsubtermVertexType) p.getChild_target();
		assertEquals(parent, target.getChild_parent());
		assertEquals("g:plus l", target.getChild_prodName() + " " + target.getChild_sigName());
		assertEquals(parent, p.getChild_parent());
		// The projected side is the rhs vertex type named by l.
		assertEquals("l", ((PrhsVertexType) p.getChild_projected()).getChild_sigName().toString());
		// Nothing occurs on g:Expr in this environment, so there is no attribute to project.
		assertEquals(0, p.getChild_attrs().length());
		// A term production the environment does not declare gives none.
		assertEquals(0, PsubtermDecSiteStitchPoints.invoke(ctx, null, envWithPlus(), list(new PsubtermDecEq(false, s("g:p"), parent, s("g:minus"), s("l")))).length());
	}

	@Test
	public void allFwdProdAttrsNamesTheForwardingNonterminalLocals() {
		final List<Object> defs = new ArrayList<>();
		defs.add(local("a", true, true));
		defs.add(local("b", true, false));
		defs.addAll(refDecSiteEqs());
		defs.add(local("c", true, true));
		defs.add(local("d", false, true));
		// Only locals with both flags true are named, in definition order: a and c; b has the
		// second flag false and d the first.
		assertEquals(Arrays.asList("a", "c"), strings(PallFwdProdAttrs.invoke(ctx, ConsCell.fromList(defs))));
		assertEquals(0, PallFwdProdAttrs.invoke(ctx, ConsCell.nil).length());
	}
}

package silver.compiler.extension.strategyattr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PglobalExprContext;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.core.Ploc;
import silver.langutil.Perr;

public class StrategyAttrTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("Test.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NAttributeDclInfo strategy(final String fn, final boolean total) {
		return new PstrategyDcl(new StringCatter(fn), total, false, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, false, ref("g:id"), new StringCatter("g"), loc());
	}

	private static NDef attr(final NAttributeDclInfo d) {
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, d));
	}

	private static NStrategyExpr ref(final String attr) {
		return new PpartialRef(new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter(attr)), loc()), new StringCatter("g:s"), loc());
	}

	private static boolean eq(final NStrategyExpr a, final NStrategyExpr b) {
		return new Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr().getMember_eq().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void attrIsTotalLooksAtTheDeclaredType() {
		final NEnv env = new PnewScopeEnv(false, list(attr(strategy("g:partial", false)), attr(strategy("g:total", true))), new PemptyEnv(false));
		// No declaration at all.
		assertFalse(PattrIsTotal.invoke(ctx, env, new StringCatter("g:missing")));
		// A partial strategy attribute has a Maybe type.
		assertFalse(PattrIsTotal.invoke(ctx, env, new StringCatter("g:partial")));
		// A total one has the type of its term.
		assertTrue(PattrIsTotal.invoke(ctx, env, new StringCatter("g:total")));
	}

	@Test
	public void strategyExpressionsAreEqualWhenTheyUnparseAlike() {
		final NStrategyExpr seq = new Psequence(ref("g:a"), new PoneTraversal(ref("g:b"), new StringCatter("g:s1"), loc()), new StringCatter("g:s"), loc());
		final NStrategyExpr sameSeq = new Psequence(ref("g:a"), new PoneTraversal(ref("g:b"), new StringCatter("other"), loc()), new StringCatter("g:t"), loc());
		assertTrue(eq(seq, sameSeq));
		assertTrue(eq(ref("g:a"), ref("g:a")));
		assertTrue(eq(new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc()), new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc())));

		assertFalse(eq(ref("g:a"), ref("g:b")));
		assertFalse(eq(new PoneTraversal(ref("g:a"), new StringCatter("g:s"), loc()), new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc())));
		assertFalse(eq(seq, new Psequence(new PoneTraversal(ref("g:b"), new StringCatter("g:s1"), loc()), ref("g:a"), new StringCatter("g:s"), loc())));
	}

	private static NStrategyExpr partialRef(final String attr, final String genName) {
		return new PpartialRef(new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter(attr)), loc()), new StringCatter(genName), loc());
	}

	private static DecoratedNode strategyAttribute(final NEnv env, final NStrategyExpr e) {
		final NAGDcl dcl = new PstrategyAttributeDcl(false, Pname.invoke(ctx, new StringCatter("tidy"), loc()), ConsCell.nil, ConsCell.nil, e, loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env;
		return dcl.decorate(TopNode.singleton, inhs);
	}

	private static ConsCell errors(final DecoratedNode dcl) {
		return (ConsCell) dcl.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	private static NEnv simplifyAndNormalize() {
		return new PnewScopeEnv(false, list(attr(strategy("g:simplify", false)), attr(strategy("g:normalize", false))), new PemptyEnv(false));
	}

	@Test
	public void partialSequenceOfTwoStrategies() {
		// partial strategy attribute tidy = simplify <* normalize;
		final DecoratedNode tidy = strategyAttribute(simplifyAndNormalize(), new Psequence(partialRef("simplify", "tidy_fst"), partialRef("normalize", "tidy_snd"), new StringCatter("tidy"), loc()));
		assertTrue(errors(tidy).nil());
		// Both parts name attributes, so nothing is lifted: the forward declares tidy alone.
		final PdefsAGDcl fwd = (PdefsAGDcl) tidy.forward().getNode();
		final PstrategyDcl dcl = (PstrategyDcl) ((PattrDef) fwd.getChild_d().head()).getChild_item().decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		assertEquals("g:tidy", dcl.getChild_fn().toString());
		assertFalse(dcl.getChild_isTotal());
		assertFalse(dcl.getChild_containsErrors());
		assertEquals(Arrays.asList(new StringCatter("g:simplify"), new StringCatter("g:normalize")).toString(), dcl.getChild_partialRefs().toList().toString());
		assertTrue(dcl.getChild_totalRefs().nil());
	}

	@Test
	public void sequenceReportsAnUndeclaredStrategy() {
		final DecoratedNode tidy = strategyAttribute(simplifyAndNormalize(), new Psequence(partialRef("simplify", "tidy_fst"), partialRef("missing", "tidy_snd"), new StringCatter("tidy"), loc()));
		final List<Object> es = errors(tidy).toList();
		assertEquals(1, es.size());
		assertEquals("Undeclared attribute 'missing'.", ((Perr) es.get(0)).getChild_m().toString());
	}

	private static NType expr() {
		return new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false);
	}

	/** Strategy attribute g:at occurs on g:Expr, with type Maybe<Expr>. */
	private static Object occursOnExpr(final String at) {
		return new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter(at), expr(), new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), list(new PstarKind(false)), false, false), expr()), new StringCatter("g"), loc());
	}

	/**
	 * The optimized strategy (local e2) of "propagate tidy;" in an equation on g:Expr, where tidy is
	 * the partial strategy e, and tidy and normalize occur on g:Expr but simplify does not.
	 */
	private static String optimized(final NStrategyExpr e) {
		final NEnv env = new PoccursEnv(false, list(occursOnExpr("g:tidy"), occursOnExpr("g:normalize")), new PnewScopeEnv(false, list(
			attr(new PstrategyDcl(new StringCatter("g:tidy"), false, false, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, false, e, new StringCatter("g"), loc())),
			attr(strategy("g:simplify", false)), attr(strategy("g:normalize", false))), new PemptyEnv(false)));
		final Object frame = new PglobalExprContext(false, new StringCatter("top"), new PnilContext(false), expr(),
			PconstructAnonymousGraph.invoke(ctx, ConsCell.nil, new PemptyEnv(false), PdirectBuildTree.invoke(ctx, ConsCell.nil), PdirectBuildTree.invoke(ctx, ConsCell.nil)), new StringCatter("g"));
		final Lazy[] qInhs = new Lazy[NQName.num_inh_attrs];
		qInhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> env;
		final Lazy[] inhs = new Lazy[NProductionStmt.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = context -> frame;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = context -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("g");
		final DecoratedNode prop = new PpropagateStrategy(PqName.invoke(ctx, loc(), new StringCatter("tidy")).decorate(TopNode.singleton, qInhs), loc()).decorate(TopNode.singleton, inhs);
		return prop.localDecorated(Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString();
	}

	@Test
	public void aSequenceWithAPartThatCannotApplyIsOptimizedToThatPart() {
		// (normalize <* simplify) <* normalize: simplify does not occur on Expr, so it always fails,
		// in second place of the inner sequence and then in first place of the outer one.
		assertEquals("simplify", optimized(new Psequence(new Psequence(partialRef("normalize", "g:a"), partialRef("simplify", "g:b"), new StringCatter("g:tidy_fst"), loc()), partialRef("normalize", "g:tidy_snd"), new StringCatter("g:tidy"), loc())));
	}

	@Test
	public void theStepOfATraversalIsNotOptimizedInTheFrameOfItsParent() {
		// The step is reached through the lifted attribute g:tidy_one_arg on the children, where
		// simplify may occur.
		assertEquals("one((normalize <* simplify))", optimized(new PoneTraversal(new Psequence(partialRef("normalize", "g:a"), partialRef("simplify", "g:b"), new StringCatter("g:tidy_one"), loc()), new StringCatter("g:tidy"), loc())));
	}
}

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
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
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
}

package silver.compiler.extension.rewriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.Ploc;
import silver.langutil.Perr;

public class RewritingTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("Rule.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static NPattern var(final String n) {
		return new PvarPattern(false, Pname.invoke(ctx, new StringCatter(n), loc()), loc());
	}

	/** rule on Expr of ps -> x end, decorated in env; its rule list is given back. */
	private static DecoratedNode ruleOnExpr(final NEnv env, final NPatternList ps) {
		final NExpr x = new PbaseExpr(false, PqName.invoke(ctx, loc(), new StringCatter("x")), loc());
		final PmatchRule_c r = new PmatchRule_c(ps, new TArrow_kwd(new StringCatter("->"), loc()), x, loc());
		final PruleExpr rule = new PruleExpr(new TRule_t(new StringCatter("rule"), loc()), new TOn_kwd(new StringCatter("on"), loc()),
			new PnominalTypeExpr(new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Expr"), loc()), loc()), loc()), new TOf_kwd(new StringCatter("of"), loc()),
			new TOpt_Vbar_t(new StringCatter(""), loc()), new PmRuleList_one(false, r, loc()), new TEnd_kwd(new StringCatter("end"), loc()), loc());
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> env;
		return rule.decorate(TopNode.singleton, inhs).childDecorated(PruleExpr.i_ml);
	}

	@Test
	public void ruleOnExprHandsItsRulesTheEnvAndOnePattern() {
		// rule on Expr of x -> x end
		final NEnv env = new PemptyEnv(false);
		final DecoratedNode ml = ruleOnExpr(env, new PpatternList_one(false, var("x"), loc()));
		assertSame(env, ml.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList));
		assertEquals(1, (int) (Integer) ml.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList));
		// A variable matches terms of any type, so the rule must check the type of the term first.
		assertTrue((Boolean) ml.synthesized(Init.silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList));
		assertTrue(((ConsCell) ml.synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).nil());
		// The rule's x is bound by its pattern, so the rule uses no free name.
		assertTrue(((ConsCell) ml.getParent().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)).nil());
	}

	@Test
	public void ruleWithTwoPatternsIsReported() {
		// rule on Expr of x, y -> x end
		final DecoratedNode ml = ruleOnExpr(new PemptyEnv(false), new PpatternList_more(false, var("x"), new TComma_t(new StringCatter(","), loc()), new PpatternList_one(false, var("y"), loc()), loc()));
		final List<Object> es = ((ConsCell) ml.synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).toList();
		assertEquals(1, es.size());
		assertEquals("This pattern has 2 patterns, but 1 were expected.", ((Perr) es.get(0)).getChild_m().toString());
	}
}

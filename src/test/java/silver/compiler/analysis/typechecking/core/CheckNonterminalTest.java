/*
 * Tests checkNonterminal, which must flag a type error for types that are not nonterminals. check
 * decorates the production with an empty environment and empty substitutions, and typeerror reads
 * the resulting flag. Each test feeds one kind of type through these two helpers and checks the
 * flag and, where reported, the printed type.
 */
package silver.compiler.analysis.typechecking.core;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PtyVar;

public class CheckNonterminalTest {
	/**
	 * Shared OriginContext with both parts null, used only to build the empty substitutions.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** checkNonterminal of t, decorated as aspectDefaultProductionSignature decorates it: both substitutions empty. */
	private static DecoratedNode check(final NType t) {
		// Only the two substitution slots are filled; every other inherited slot in inhs stays
		// null.
		final Lazy[] inhs = new Lazy[NTypeCheck.num_inh_attrs];
		inhs[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> PemptySubst.invoke(ctx);
		inhs[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> PemptySubst.invoke(ctx);
		// TopNode.singleton stands as parent, so the node is decorated as a root with just these
		// inherited attributes.
		return new PcheckNonterminal(false, new PemptyEnv(false), false, t).decorate(TopNode.singleton, inhs);
	}

	private static boolean typeerror(final DecoratedNode c) {
		return (Boolean) c.synthesized(Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
	}

	@Test
	public void aNonterminalPassesAndIntegerIsReportedWithItsType() {
		// A nonterminal type named g:Expr with no type arguments passes without error.
		assertEquals(false, typeerror(check(new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false))));
		// A type variable is taken for a nonterminal only when attributes occur on it, and none do here.
		assertEquals(true, typeerror(check(new PskolemType(false, new PtyVar(false, new PstarKind(false), 7)))));
		final DecoratedNode bad = check(new PintType(false));
		assertEquals(true, typeerror(bad));
		// leftpp prints the offending type, here Integer.
		assertEquals("Integer", bad.synthesized(Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck).toString());
	}

	@Test
	public void anUndeclaredTypeIsNotReportedAgain() {
		// An undeclared name has the error type, already reported where it is written.
		assertEquals(false, typeerror(check(new PerrorType(false))));
	}
}

/*
 * Tests that a lambda's body is checked with its parameters in scope. The lambda \y::Integer ->
 * body is decorated in an empty environment under grammar g, and the test reads its unparse, type
 * and errors. With body y the lambda is a function from Integer to Integer with no errors. With
 * body z the single error from the body becomes the lambda's only error.
 */
package silver.compiler.modification.lambda_fn;

import static org.junit.Assert.assertEquals;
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
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.Ploc;
import silver.langutil.Perr;

public class LambdaTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every node in the lambda shares this one location.
		return new Ploc(false, new StringCatter("Lambda.sv"), 1, 0, 1, 5, 0, 5);
	}

	/** \y::Integer -> body, decorated in an empty environment. */
	private static DecoratedNode lambdaY(final String body) {
		// The children follow `\ y::Integer -> body`. The parameter list holds one element, whose
		// type is given directly as an Integer typerep.
		final NExpr lambda = new Plambda_c(false, new TLambda_kwd(new StringCatter("\\"), loc()),
			new PproductionRHSCons(false, new PproductionRHSElem(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("y"), loc()), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PtyperepTypeExpr(false, new PintType(false), loc()), loc()), new PproductionRHSNil(false, loc()), loc()),
			new TArrow_t(new StringCatter("->"), loc()), new PbaseExpr(false, PqName.invoke(ctx, loc(), new StringCatter(body)), loc()), loc());
		// Only the environment and grammar name are supplied. The environment is empty, so the
		// body can see nothing but the lambda's own parameter.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> new PemptyEnv(false);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("g");
		return lambda.decorate(TopNode.singleton, inhs);
	}

	private static String type(final DecoratedNode e) {
		// Compares types by their printed form rather than as objects.
		return PprettyType.invoke(ctx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).toString();
	}

	@Test
	public void theBodySeesTheParametersAndNothingElseNew() {
		// \y::Integer -> y is a function from Integer to Integer.
		final DecoratedNode id = lambdaY("y");
		assertEquals("\\y::Integer -> y", id.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// The expected type is written out by hand: a one-argument function type applied first to
		// Integer as the parameter, then to Integer as the result. Both sides are printed and the
		// strings compared.
		assertEquals(PprettyType.invoke(ctx, new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PfunctionType(false, 1, ConsCell.nil), new PintType(false)), new PintType(false))).toString(), type(id));
		// With body y there are no errors, because y is the parameter.
		assertTrue(((ConsCell) id.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).nil());
		// \y::Integer -> z: z is not declared, and the body's error is the lambda's.
		final List<Object> errs = ((ConsCell) lambdaY("z").synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList();
		assertEquals(1, errs.size());
		assertEquals("Undeclared value 'z'.", ((Perr) errs.get(0)).getChild_m().toString());
	}
}

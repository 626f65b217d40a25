/*
 * Tests let expressions of the let_fix extension. letY builds `let y::Integer = value in y end`
 * and inEmptyEnv decorates it in an empty environment with empty type substitutions. An Integer
 * value gives no errors, type Integer and the expected unparse, and a String value gives one
 * type-mismatch error naming y.
 */
package silver.compiler.modification.let_fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Ploc;

public class LetTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every node shares this one location.
		return new Ploc(false, new StringCatter("T.sv"), 2, 0, 2, 4, 10, 14);
	}

	/** let y::Integer = value in y end */
	private static NExpr letY(final NExpr value) {
		// The body refers to y, so it only resolves if the let's own binding puts y in scope.
		final NExpr y = new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("y"), loc()), loc()), loc()), loc());
		// The children follow `let y :: Integer = value in y end`, with a single assignment.
		return new Pletp_c(false, new TLet_kwd(new StringCatter("let"), loc()),
			new PassignListSingle(false, new PassignExpr(false, Pname.invoke(new OriginContext(null, null), new StringCatter("y"), loc()), new TColonColon_t(new StringCatter("::"), loc()),
				new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), new TEqual_t(new StringCatter("="), loc()), value, loc()), loc()),
			new TIn_kwd(new StringCatter("in"), loc()), y, new TEnd_kwd(new StringCatter("end"), loc()), loc());
	}

	private static common.DecoratedNode inEmptyEnv(final NExpr e) {
		// Supplies the environment, grammar name and both type substitutions. Other slots stay
		// null.
		final Lazy[] inh = new Lazy[NExpr.num_inh_attrs];
		inh[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> new PemptyEnv(false);
		inh[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("g");
		// The substitution passed down into the expression starts empty.
		inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> silver.compiler.definition.type.PemptySubst.invoke(new OriginContext(null, null));
		// The final substitution uses the same lazy as the downward one, so both yield a fresh
		// empty substitution when demanded.
		inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr];
		// Decorated with a null parent, so every attribute this test reads must come from the
		// inherited array or from the tree itself.
		return e.decorate(null, inh);
	}

	@Test
	public void letBindsItsNameWithTheTypeDeclared() {
		final common.DecoratedNode let = inEmptyEnv(letY(new PintConst(false, new TInt_t(new StringCatter("1"), loc()), loc())));
		assertTrue(((ConsCell) let.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).nil());
		// The let's type is the type of its body y, which the declaration fixes as Integer.
		assertTrue(let.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) instanceof PintType);
		// Unparse rebuilds the source text with single spaces between the parts.
		assertEquals("let y::Integer = 1 in y end", let.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}

	@Test
	public void valueOfAnotherTypeIsReported() {
		// The string token's text includes its quotes, so the value is a String literal.
		final ConsCell errors = (ConsCell) inEmptyEnv(letY(new PstringConst(false, new TString_t(new StringCatter("\"a\""), loc()), loc())))
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		assertEquals(1, errors.length());
		// The error names the variable, its declared type and the type of the assigned expression.
		assertEquals("Value 'y' is declared with type Integer but the expression assigned to it has type String", ((silver.langutil.Perr) errors.head()).getChild_m().toString());
	}
}

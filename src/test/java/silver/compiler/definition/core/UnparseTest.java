/*
 * Checks how hand-built expression and production statement trees unparse, and which free
 * variables an expression reports. Each tree is decorated with no inherited attributes, and its
 * synthesized unparse text or freeVars list is compared to a literal. Every token and node shares
 * one location from loc, and q builds an unqualified lower-case name.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.StringCatter;

import silver.core.Ploc;

public class UnparseTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// One shared location for every node, so nothing checked depends on position.
		return new Ploc(false, new StringCatter("A.sv"), 4, 1, 4, 20, 40, 59);
	}

	private static NQName q(final String n) {
		return new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(n), loc()), loc()), loc());
	}

	@Test
	public void translationAttributeDefinitionPrintsItsParts() {
		// top.a.b = "x" ++ 1 ++ y;
		final NExpr e = new PplusPlus(false, new PstringConst(false, new TString_t(new StringCatter("\"x\""), loc()), loc()), new TPlusPlus_t(new StringCatter("++"), loc()),
			new PplusPlus(false, new PintConst(false, new TInt_t(new StringCatter("1"), loc()), loc()), new TPlusPlus_t(new StringCatter("++"), loc()), new PbaseExpr(false, q("y"), loc()), loc()), loc());
		final PtransInhAttributeDef def = new PtransInhAttributeDef(new PconcreteDefLHS(false, q("top"), loc()), new TDot_t(new StringCatter("."), loc()),
			new PqNameAttrOccur(false, q("a"), loc()), new TDot_t(new StringCatter("."), loc()), new PqNameAttrOccur(false, q("b"), loc()),
			new TEqual_t(new StringCatter("="), loc()), e, new TSemi_t(new StringCatter(";"), loc()), loc());
		// The statement's unparse starts with a tab, and the string constant keeps the quotes from
		// its token text.
		assertEquals("\ttop.a.b = \"x\" ++ 1 ++ y;", def.decorate().synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	@Test
	public void applicationPrintsItsArgumentsAndUsesTheirNames() {
		// x ++ f(y, 1)
		final NAppExprs args = new PsnocAppExprs(false, new PoneAppExprs(false, new PpresentAppExpr(false, new PbaseExpr(false, q("y"), loc()), loc()), loc()),
			new TComma_t(s(","), loc()), new PpresentAppExpr(false, new PintConst(false, new TInt_t(s("1"), loc()), loc()), loc()), loc());
		final NExpr e = new PplusPlus(false, new PbaseExpr(false, q("x"), loc()), new TPlusPlus_t(s("++"), loc()),
			new PapplicationExpr(false, new PbaseExpr(false, q("f"), loc()), new TLParen_t(s("("), loc()), args, new TRParen_t(s(")"), loc()), loc()), loc());
		final common.DecoratedNode d = e.decorate();
		// Argument order is kept and the arguments are joined with ", ".
		assertEquals("x ++ f(y, 1)", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// Free variables come left to right as they appear, including the applied function f; the
		// integer literal contributes none.
		assertEquals("[x, f, y]", ((common.ConsCell) d.synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)).toList().toString());
	}
}

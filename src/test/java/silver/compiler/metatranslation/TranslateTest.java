/*
 * Checks that Ptranslate turns the reflected AST of a runtime value back into a Silver expression
 * that would rebuild that value. Each test reflects a value, translates it at one fixed location
 * and compares the unparsed result with the expected source text. The cases are nested pairs
 * holding an escaped string and a float, a production with a terminal child and an annotation,
 * nested lists including an empty one, and a function value, which yields an error expression
 * instead.
 */
package silver.compiler.metatranslation;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.TInt_t;
import silver.core.NAST;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

public class TranslateTest {
	/**
	 * Given as the origin context to every invoke call. No test here looks at origins.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// JUnit runs this once, before any test builds or decorates a node.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every translated node gets this same location, and the expected unparse strings never
		// show it.
		return new Ploc(false, new StringCatter("Rule.sv"), 2, 0, 2, 10, 12, 22);
	}

	private static String unparse(final NExpr e) {
		// Decorates with no inherited attributes and reads only the unparse attribute, turned into
		// a Java string.
		return e.decorate().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	private static NAST reflect(final Object value) {
		return Reflection.reflect(ConsCell.nil, value);
	}

	@Test
	public void reflectedPairTranslatesToTheApplicationThatBuildsIt() {
		// translate(loc, reflect(pair(1, pair("a\n", pair(true, 2.5)))))
		final NExpr e = Ptranslate.invoke(ctx, loc(), reflect(new Ppair(false, 1, new Ppair(false, new StringCatter("a\n"), new Ppair(false, true, 2.5f)))));
		assertEquals("silver:core:pair(1, silver:core:pair(\"a\\n\", silver:core:pair(true, 2.5)))", unparse(e));
	}

	@Test
	public void terminalsAndAnnotationsAreRebuilt() {
		// intConst(terminal(Int_t, "5", loc(...)), location=loc(...)): a terminal child and one annotation
		final Ploc l = new Ploc(false, new StringCatter("F.sv"), 1, 2, 3, 4, 5, 6);
		// The same Ploc serves as the terminal's location and as the location annotation, so both
		// print the same loc(...) text.
		final NExpr e = Ptranslate.invoke(ctx, loc(), reflect(new PintConst(false, new TInt_t(new StringCatter("5"), l), l)));
		assertEquals("silver:compiler:definition:core:intConst(terminal(silver:compiler:definition:core:Int_t, \"5\", silver:core:loc(\"F.sv\", 1, 2, 3, 4, 5, 6)), "
			+ "silver:core:location=silver:core:loc(\"F.sv\", 1, 2, 3, 4, 5, 6))", unparse(e));
	}

	@Test
	public void listsBecomeListExpressions() {
		// [[1, 2], []]
		final NExpr e = Ptranslate.invoke(ctx, loc(), reflect(ConsCell.fromList(Arrays.asList(ConsCell.fromList(Arrays.asList(1, 2)), ConsCell.nil))));
		assertEquals("[[1, 2], []]", unparse(e));
	}

	@Test
	public void aFunctionValueGivesAnErrorExpression() {
		// A function has no AST of its own, so nothing can be written that builds it again.
		final NExpr e = Ptranslate.invoke(ctx, loc(), reflect(silver.core.PescapeString.factory));
		// The error expression's first child is a list of messages, and its head is the Perr that
		// is checked. If translate returned any other kind of expression, the cast throws and the
		// test fails.
		final Perr m = (Perr) ((PerrorExpr) e).getChild_e().head();
		assertEquals("Cannot translate a value of type (String ::= String) back into an expression: it has no AST of its own", m.getChild_m().toString());
	}
}

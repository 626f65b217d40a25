/*
 * Round-trips values through serialize and deserialize, reads every text form that deserializeAST
 * accepts, and checks that bad input gives a left whose message begins with the filename, a line
 * and a column. The right and left helpers unwrap an Either and fail the test on the other
 * constructor. The round trip reuses the pair fixture and its type from ReflectTest.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NAST;
import silver.core.NEither;
import silver.reflect.util.ReflectTest;

public class SerializeTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object right(final NEither e) {
		// The failure message names the constructor and its content, so an unexpected left shows
		// its error text.
		assertTrue("expected right, got " + e.getName() + " " + Util.demand(e.getChild(0)), e instanceof silver.core.Pright);
		return Util.demand(e.getChild(0));
	}

	private static String left(final NEither e) {
		assertTrue(e instanceof silver.core.Pleft);
		return Util.demand(e.getChild(0)).toString();
	}

	@Test
	public void serializeThenDeserializeGivesTheValueBack() {
		final String text = right(Pserialize.invoke(ctx, ReflectTest.value())).toString();
		assertEquals("silver:core:pair(7, [silver:core:just(\"a\"), silver:core:nothing()])", text);
		// Deserializing needs the value's type to rebuild it; the filename argument is what
		// appears at the start of error messages.
		final NEither back = Pdeserialize.invoke(ctx, ReflectTest.pairType("Integer"), new StringCatter("value.txt"), new StringCatter(text));
		ReflectTest.assertIsValue(right(back));
	}

	@Test
	public void deserializeASTReadsEveryForm() {
		// Children and annotations, a terminal with its location, lists, escapes, numbers, Booleans.
		final String text = "a:b(terminal(x:Y_t, \"q\\\"\\n\", silver:core:loc(\"f.sv\", 1, 2, 1, 3, 2, 3)),\n"
			+ "  [-4, 2.5, true, false, []], \"s\"; silver:core:location=c:d(), e:f=1)";
		final NAST ast = (NAST) right(PdeserializeAST.invoke(ctx, new StringCatter("t.txt"), new StringCatter(text)));
		final Object again = right((NEither) ast.decorate().synthesized(Init.silver_reflect_serialize__ON__silver_core_AST));
		// serialize writes no line break, so the expected text drops each newline together with
		// one following space: ",\n  [" becomes ", [".
		assertEquals(text.replace("\n ", ""), again.toString());
		// The terminal's lexeme is unquoted and unescaped.
		final Node terminal = (Node) ((silver.core.PconsAST) Util.demand(ast.getChild(1))).getChild(0);
		assertEquals("q\"\n", Util.demand(terminal.getChild(1)).toString());
	}

	@Test
	public void errorsGiveLeftWithTheirLocation() {
		final String msg = left(PdeserializeAST.invoke(ctx, new StringCatter("bad.txt"), new StringCatter("a:b(1,\n  2 3)")));
		// Lines count from 1 and columns from 0: the unexpected 3 sits at offset 4 of the second
		// line "  2 3)".
		assertEquals("bad.txt:2:4: Syntax error: unexpected Int_t '3', expected one of: ',', ';', ')'", msg);
		assertTrue(left(Pdeserialize.invoke(ctx, ReflectTest.pairType("Integer"), new StringCatter("bad.txt"), new StringCatter("[1"))).startsWith("bad.txt:1:2: Syntax error"));
		// A terminal whose location is not a Location is reported at the location's text.
		final String locMsg = left(PdeserializeAST.invoke(ctx, new StringCatter("bad.txt"), new StringCatter("terminal(a:B_t, \"x\", 12)")));
		// The 12 begins at offset 21 of the input, where the location argument starts.
		assertTrue(locMsg, locMsg.startsWith("bad.txt:1:21: error: ") && locMsg.contains("reify is constructing silver:core:Location, but found Integer"));
		// A function value such as a production factory cannot be serialized, so serialize gives a
		// left.
		assertTrue(left(Pserialize.invoke(ctx, PappendASTs.factory)).contains("Can't serialize anyAST"));
	}
}

/*
 * Checks that appendASTs joins two lists of reflected ASTs in order, counting the result with the
 * astsLength attribute and reading its text through serialize, and that an empty list on either
 * side yields the other list's length.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NASTs;
import silver.core.NEither;

public class AppendASTsTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** The ASTs of the given values, reflected one by one. */
	private static NASTs asts(final Object... values) {
		NASTs result = new silver.core.PnilAST((silver.core.NOriginInfo) null, false);
		// Walks from the last value back, consing each reflected value onto the front, so the list
		// keeps the argument order; with no values the result stays the empty list.
		for (int i = values.length - 1; i >= 0; i--) {
			result = new silver.core.PconsAST((silver.core.NOriginInfo) null, false, silver.reflect.util.Preflect.invoke(ctx, values[i]), result);
		}
		return result;
	}

	@Test
	public void appendTwoLists() {
		final NASTs both = PappendASTs.invoke(ctx, asts(1, new StringCatter("x")), asts(true));
		assertEquals(3, (int) both.decorate().<Integer>synthesized(Init.silver_reflect_astsLength__ON__silver_core_ASTs));
		// serialize yields an Either whose child 0 holds the text: the three elements in order,
		// joined by ", ".
		assertEquals("1, \"x\", true", Util.demand(((NEither) both.decorate().synthesized(Init.silver_reflect_serialize__ON__silver_core_ASTs)).getChild(0)).toString());
		assertEquals(2, (int) PappendASTs.invoke(ctx, asts(), asts(1, 2)).decorate().<Integer>synthesized(Init.silver_reflect_astsLength__ON__silver_core_ASTs));
		assertEquals(2, (int) PappendASTs.invoke(ctx, asts(1, 2), asts()).decorate().<Integer>synthesized(Init.silver_reflect_astsLength__ON__silver_core_ASTs));
	}
}

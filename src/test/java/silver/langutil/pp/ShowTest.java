/*
 * Checks the Show instances of the pp grammar by rendering each value to a Document with the
 * instance's pp member and laying it out with showDoc. Instances for compound types are built by
 * passing the instances for their type arguments, so those inner instances decide how the parts
 * print. The AST instances take the index of the pp attribute instead and read that attribute off
 * the value.
 */
package silver.langutil.pp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.NAST;
import silver.core.PconsAST;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Pright;
import silver.core.PstringAST;
import silver.core.Punit;

public class ShowTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** The value rendered with the instance's pp, then laid out by showDoc. */
	private static String show(final CShow instance, final Object value) {
		// Width 80 is wider than every expected text here, so each result comes out on a single
		// line.
		return PshowDoc.invoke(ctx, 80, instance.getMember_pp().invoke(ctx, new Object[] {value}, null)).toString();
	}

	@Test
	public void showInstancesThroughShowDoc() {
		final CShow integers = new Isilver_langutil_pp_Show_Integer();
		final CShow strings = new Isilver_langutil_pp_Show_String();
		assertEquals("42", show(integers, 42));
		assertEquals("1.5", show(new Isilver_langutil_pp_Show_Float(), 1.5f));
		assertEquals("true", show(new Isilver_langutil_pp_Show_Boolean(), true));
		// The String instance quotes its value and escapes the inner quotes and the newline, so
		// say "hi" followed by a newline prints with \" around hi and a trailing \n inside the
		// quotes.
		assertEquals("\"say \\\"hi\\\"\\n\"", show(strings, new StringCatter("say \"hi\"\n")));

		// The list instance takes the element instance and uses it for each element, joining the
		// elements with ", " inside brackets.
		final CShow intLists = new Isilver_langutil_pp_Show_List_a0(integers);
		assertEquals("[1, 2, 3]", show(intLists, ConsCell.fromList(Arrays.asList(1, 2, 3))));
		// ConsCell.nil is the empty list, shown as [] with no element printed.
		assertEquals("[]", show(intLists, ConsCell.nil));
		// The class's default show hands the width and the pp of the value to showDoc.
		assertEquals("[7]", intLists.getMember_show().invoke(ctx, new Object[] {80, ConsCell.fromList(Arrays.asList(7))}, null).toString());

		// Maybe and Either print as the production name with its argument in parentheses, each
		// argument going through the instance given for its type parameter.
		final CShow maybes = new Isilver_langutil_pp_Show_silver_core_Maybe_a0(integers);
		assertEquals("just(5)", show(maybes, new Pjust(false, 5)));
		assertEquals("nothing()", show(maybes, new Pnothing(false)));
		final CShow eithers = new Isilver_langutil_pp_Show_silver_core_Either_a0_a1(integers, strings);
		assertEquals("left(1)", show(eithers, new Pleft(false, 1)));
		assertEquals("right(\"x\")", show(eithers, new Pright(false, new StringCatter("x"))));

		// A nested pair prints as one flat tuple: the inner pair goes through ShowTuple.
		final CShow triples = new Isilver_langutil_pp_Show_silver_core_Pair_a0_a1(integers,
			new Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1(strings, new Isilver_langutil_pp_ShowTuple_a0(integers)));
		// The second instance is a ShowTuple, so pair(1, pair("two", 3)) prints the inner pair's
		// parts inside the same parentheses instead of nesting them, giving (1, "two", 3).
		assertEquals("(1, \"two\", 3)", show(triples, new Ppair(false, 1, new Ppair(false, new StringCatter("two"), 3))));
		assertEquals("()", show(new Isilver_langutil_pp_Show_silver_core_Unit(), new Punit(false)));

		// An AST has pp; a0 decorates the value and reads it, Decorated reads it off the decorated value.
		final NAST ast = new PnonterminalAST(null, false, new StringCatter("silver:core:pair"),
			new PconsAST(null, false, new PintegerAST(null, false, 1), new PconsAST(null, false, new PstringAST(null, false, new StringCatter("a")), new PnilAST(null, false))),
			new PnilNamedAST(null, false));
		// Index of the pp attribute on AST from the reflect grammar's Init; both AST instances are
		// built from this index rather than from an element instance.
		final int pp = silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST;
		assertEquals("silver:core:pair(1, \"a\")", show(new Isilver_langutil_pp_Show_a0(pp), ast));
		// ast.decorate() gives an already decorated value, which the Decorated instance reads pp
		// from; both forms print the same text.
		assertEquals("silver:core:pair(1, \"a\")", show(new Isilver_langutil_pp_Show_Decorated_a0(pp), ast.decorate()));
	}
}

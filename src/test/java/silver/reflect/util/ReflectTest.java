/*
 * Holds the fixture shared by the serialize tests: one pair value, the type it has, and a check
 * that a rebuilt value is that pair. The tests in this class reflect the value to an AST and reify
 * it back with a type, and they check that a wrong type gives a left. They also read a value's
 * type name and its native text.
 */
package silver.reflect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NEither;

public class ReflectTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** pair(7, [just("a"), nothing()]) */
	public static Object value() {
		// The list is a ConsCell holding two nodes, so reflection must handle a built-in list
		// inside a production.
		return new silver.core.Ppair(false, 7, ConsCell.fromList(Arrays.asList(new silver.core.Pjust(false, new StringCatter("a")), new silver.core.Pnothing(false))));
	}

	/** Pair<Integer [Maybe<String>]>, or Pair<String ...> when first is String. */
	public static TypeRep pairType(final String first) {
		// Each AppTypeRep applies a type constructor to one argument: Pair is applied to first,
		// then to [] applied to Maybe applied to String.
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep(first)),
			new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
	}

	/** Checks that v is pair(7, [just("a"), nothing()]). */
	public static void assertIsValue(final Object v) {
		// Each part is demanded before it is cast, so callers may pass an undemanded child, as
		// NativeSerializeTest passes back.getChild(0).
		final Node pair = (Node) Util.demand(v);
		assertTrue(pair instanceof silver.core.Ppair);
		assertEquals(7, (int) Util.<Integer>demand(pair.getChild(0)));
		final ConsCell list = (ConsCell) Util.demand(pair.getChild(1));
		assertEquals(2, list.length());
		final Node just = (Node) list.head();
		assertTrue(just instanceof silver.core.Pjust);
		assertEquals(new StringCatter("a"), Util.demand(just.getChild(0)));
		assertTrue(list.tail().head() instanceof silver.core.Pnothing);
	}

	@Test
	public void reflectThenReifyGivesTheValueBack() {
		final NAST ast = Preflect.invoke(ctx, value());
		assertTrue(ast instanceof silver.core.PnonterminalAST);
		final NEither back = Preify.invoke(ctx, pairType("Integer"), ast);
		assertTrue(back instanceof silver.core.Pright);
		assertIsValue(((silver.core.Pright) back).getChild_value());
	}

	@Test
	public void reifyToTheWrongTypeGivesLeft() {
		// With String as the first type the 7 no longer fits, and reify's message names both the
		// expected type and the type it found.
		final NEither back = Preify.invoke(ctx, pairType("String"), Preflect.invoke(ctx, value()));
		assertTrue(back instanceof silver.core.Pleft);
		final String msg = Util.demand(((silver.core.Pleft) back).getChild_value()).toString();
		assertTrue(msg, msg.contains("reify is constructing String, but found Integer"));
	}

	@Test
	public void typeNameAndNativeToString() {
		final silver.core.NMaybe name = PreflectTypeName.invoke(ctx, value());
		assertTrue(name instanceof silver.core.Pjust);
		assertEquals(new StringCatter("silver:core:Pair"), Util.demand(((Node) name).getChild(0)));
		// An Integer is not a node, so it has no type name and the result is nothing.
		assertTrue(PreflectTypeName.invoke(ctx, 7) instanceof silver.core.Pnothing);
		// For a node, nativeToString gives only the production name, without its children.
		assertEquals("silver:core:pair", PnativeToString.invoke(ctx, value()).toString());
		assertEquals("7", PnativeToString.invoke(ctx, 7).toString());
	}
}

/*
 * Round-trips values through nativeSerialize and nativeDeserialize. nativeSerialize gives a right
 * holding a byte array, and nativeDeserialize needs the expected type to rebuild the value from
 * those bytes. The tests also check that a function is refused and that cut-off bytes give a left
 * with a message instead of an exception.
 */
package silver.reflect.nativeserialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NEither;
import silver.reflect.util.ReflectTest;

public class NativeSerializeTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void valueToBytesAndBack() {
		final NEither bytes = PnativeSerialize.invoke(ctx, ReflectTest.value());
		assertTrue(bytes instanceof silver.core.Pright);
		final Object b = Util.demand(bytes.getChild(0));
		assertTrue(b instanceof byte[] && ((byte[]) b).length > 0);
		// Reuses ReflectTest's pair fixture and its type, with Integer as the first component.
		final NEither back = PnativeDeserialize.invoke(ctx, ReflectTest.pairType("Integer"), b);
		assertTrue(back instanceof silver.core.Pright);
		ReflectTest.assertIsValue(back.getChild(0));
	}

	@Test
	public void longStringToBytesAndBack() {
		// 40000 copies of a non-ASCII character, so one round trip covers both a long text and
		// characters outside ASCII.
		final String s = "\u00e9".repeat(40000);
		final Object b = Util.demand(PnativeSerialize.invoke(ctx, new StringCatter(s)).getChild(0));
		final NEither back = PnativeDeserialize.invoke(ctx, new common.BaseTypeRep("String"), b);
		assertTrue(back instanceof silver.core.Pright);
		assertEquals(s, Util.demand(back.getChild(0)).toString());
	}

	@Test
	public void functionIsNotSerializable() {
		final NEither bytes = PnativeSerialize.invoke(ctx, PnativeSerialize.factory);
		assertTrue(bytes instanceof silver.core.Pleft);
		assertTrue(Util.demand(bytes.getChild(0)).toString().contains("Cannot serialize"));
	}

	@Test
	public void truncatedBytesSayWhatWentWrong() {
		final byte[] b = (byte[]) Util.demand(PnativeSerialize.invoke(ctx, ReflectTest.value()).getChild(0));
		// Dropping the final byte makes the input end before the value is complete.
		final NEither back = PnativeDeserialize.invoke(ctx, ReflectTest.pairType("Integer"), java.util.Arrays.copyOf(b, b.length - 1));
		assertTrue(back instanceof silver.core.Pleft);
		assertTrue(Util.demand(back.getChild(0)).toString().contains("ends too soon"));
	}
}

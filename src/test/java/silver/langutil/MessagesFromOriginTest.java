/*
 * Checks how the FromOrigin message helpers choose a message's location. A node that carries a
 * location annotation gives that location directly. A message built while that node was the origin
 * gets the node's location through its origin. A value with neither gets a fallback whose filename
 * is "??" and whose line is -1. Every helper call uses a context with no origin, so only the first
 * argument decides the location.
 */
package silver.langutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.Ploc;

public class MessagesFromOriginTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** A node as the parser builds it: it carries the location it was parsed at. */
	private static final class Parsed extends Node implements Alocation {
		/**
		 * Handed back unchanged by the annotation getter, so the messages can hold this very
		 * object.
		 */
		private final NLocation location;

		Parsed(final NLocation location) {
			this.location = location;
		}

		@Override
		public NLocation getAnno_silver_core_location() {
			return location;
		}

		@Override
		public int getNumberOfChildren() {
			// No children, so the child getters below return null for every index.
			return 0;
		}

		@Override
		public Object getChild(final int index) {
			return null;
		}

		@Override
		public Object getChildLazy(final int index) {
			return null;
		}

		@Override
		public String getName() {
			return "test:parsed";
		}

		@Override
		public TypeRep getType() {
			return new BaseTypeRep("test:Parsed");
		}
	}

	@Test
	public void messagesAtOrigins() {
		final Ploc at = new Ploc(false, new StringCatter("Main.sv"), 3, 4, 3, 9, 40, 45);
		final Parsed parsed = new Parsed(at);

		final NMessage e = PerrFromOrigin.invoke(ctx, parsed, new StringCatter("undefined name"));
		assertTrue(e instanceof Perr);
		assertEquals("undefined name", ((Perr) e).getChild_m().toString());
		// assertSame rather than assertEquals: the message must reuse the parsed node's Ploc, not
		// build an equal one.
		assertSame(at, ((Perr) e).getChild_l());

		// A message built in the parsed node's equations has it as origin; a warning about that
		// message is located where the parsed node is.
		final NMessage built = Pinfo.factory.invoke(new OriginContext(parsed, null), new Object[] {at, new StringCatter("inner")}, null);
		final NMessage w = PwrnFromOrigin.invoke(ctx, built, new StringCatter("unused"));
		assertTrue(w instanceof Pwrn);
		assertEquals("unused", ((Pwrn) w).getChild_m().toString());
		assertSame(at, ((Pwrn) w).getChild_l());

		// A value with no parsed origin gets the fallback location.
		final NMessage i = PinfoFromOrigin.invoke(ctx, new StringCatter("no node"), new StringCatter("note"));
		assertTrue(i instanceof Pinfo);
		assertEquals("note", ((Pinfo) i).getChild_m().toString());
		// The fallback is a fresh Ploc, so only its filename and line fields can be compared.
		final Ploc fallback = (Ploc) ((Pinfo) i).getChild_l();
		assertEquals("??", fallback.getChild_filename().toString());
		assertEquals(-1, (int) fallback.getChild_line());
	}
}

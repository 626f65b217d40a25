/*
 * Checks that makeAppendAGDclOfAGDcls turns a cons list of declarations into right-nested
 * appendAGDcl nodes ending in an emptyAGDcl. Each append takes the location of the list cell it
 * replaces. Every node gets its own location, so assertSame can tell which location went where.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.Ploc;

public class MakeAppendAGDclOfAGDclsTest {
	/**
	 * An origin context with both fields null is enough to call invoke directly.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc at(final int line) {
		return new Ploc(false, new StringCatter("Dcls.sv"), line, 1, line, 10, line * 10, line * 10 + 9);
	}

	@Test
	public void twoDeclarationsBecomeNestedAppends() {
		final Ploc first = at(1), second = at(2), whole = at(3), rest = at(4), end = at(5);
		final NAGDcl a = new PerrorAGDcl(ConsCell.nil, first);
		final NAGDcl b = new PemptyAGDcl(second);
		// The list is cons(a, cons(b, nil@end)@rest)@whole. Its three cell locations are what the
		// appends and the final empty declaration must carry.
		final NAGDcls dcls = new PconsAGDcls(a, new PconsAGDcls(b, new PnilAGDcls(end), rest), whole);

		final NAGDcl result = PmakeAppendAGDclOfAGDcls.invoke(ctx, dcls);

		// appendAGDcl(a, appendAGDcl(b, emptyAGDcl)), each at the location of the list it came from.
		assertTrue(result instanceof PappendAGDcl);
		final PappendAGDcl outer = (PappendAGDcl) result;
		assertSame(whole, outer.getAnno_silver_core_location());
		assertTrue(outer.getChild_h() instanceof PerrorAGDcl);
		assertSame(first, outer.getChild_h().getAnno_silver_core_location());

		assertTrue(outer.getChild_t() instanceof PappendAGDcl);
		final PappendAGDcl inner = (PappendAGDcl) outer.getChild_t();
		assertSame(rest, inner.getAnno_silver_core_location());
		assertTrue(inner.getChild_h() instanceof PemptyAGDcl);
		assertSame(second, inner.getChild_h().getAnno_silver_core_location());
		// The nil at the end becomes an emptyAGDcl that keeps the nil's own location.
		assertTrue(inner.getChild_t() instanceof PemptyAGDcl);
		assertSame(end, inner.getChild_t().getAnno_silver_core_location());
		// The error declaration was built with an empty message list and comes through with none.
		assertEquals(0, ((PerrorAGDcl) outer.getChild_h()).getChild_e().length());
	}
}

/*
 * Checks that an error lookup built from a list of messages reports exactly that list as its
 * errors. It must also still answer the other QNameLookup attributes, so that evaluation can
 * continue past the error.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.StringCatter;

import silver.core.Ploc;
import silver.langutil.Perr;

public class ErrorLookupTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void unknownNameReportsItsMessages() {
		final Ploc where = new Ploc(false, new StringCatter("Main.sv"), 7, 3, 7, 6, 80, 83);
		final Perr undeclared = new Perr(where, new StringCatter("Undeclared value 'foo'."));
		// Decorated with no inherited attributes, so every synthesized attribute read below must
		// follow from the message list alone.
		final DecoratedNode lookup = new PerrorLookup(new ConsCell(undeclared, ConsCell.nil)).decorate();

		// The messages are exactly the ones given.
		final ConsCell errors = (ConsCell) lookup.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		assertEquals(1, errors.length());
		assertSame(undeclared, errors.head());
		assertEquals("Undeclared value 'foo'.", ((Perr) errors.head()).getChild_m().toString());
		// assertSame shows that the message and its location are passed through as the same
		// objects, not rebuilt.
		assertSame(where, ((Perr) errors.head()).getChild_l());

		// Everything else is answered so evaluation can go on: no declarations, the name "err".
		assertTrue(((ConsCell) lookup.synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).nil());
		assertEquals("err", lookup.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString());
	}
}

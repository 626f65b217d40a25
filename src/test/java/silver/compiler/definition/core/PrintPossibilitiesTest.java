/*
 * Checks that printPossibilities renders each candidate declaration as a tab, its full name and
 * its location as file:line:column. Lines are joined by newlines with none trailing, and an empty
 * candidate list gives an empty string.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.type.PerrorType;
import silver.core.Ploc;

public class PrintPossibilitiesTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** A global value declaration of the given name, declared in grammar g at file:line:column. */
	private static PglobalValueDcl global(final String name, final String file, final int line, final int column) {
		return new PglobalValueDcl(new StringCatter(name), ConsCell.nil, ConsCell.nil, new PerrorType(false),
			new StringCatter("g"), new Ploc(false, new StringCatter(file), line, column, line, column + 3, 0, 3));
	}

	@Test
	public void listsEachDeclarationWithItsLocation() {
		final ConsCell dcls = ConsCell.fromList(Arrays.asList(
			global("foo:a", "A.sv", 3, 1),
			global("bar:a", "B.sv", 12, 5),
			global("baz:a", "C.sv", 40, 9)));
		// The first argument after the context is the fullName attribute index, which picks the
		// name printed. The next argument is passed as null.
		final StringCatter text = PprintPossibilities.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			null, dcls);
		assertEquals("\tfoo:a (A.sv:3:1)\n\tbar:a (B.sv:12:5)\n\tbaz:a (C.sv:40:9)", text.toString());
		// No candidates give no lines.
		assertEquals("", PprintPossibilities.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			null, ConsCell.nil).toString());
	}
}

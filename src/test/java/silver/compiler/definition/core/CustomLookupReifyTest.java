/*
 * Checks that a custom QNameLookup keeps working after a round trip through reflection. A lookup
 * over one global value declaration is reflected, then reified against QNameLookup applied to a
 * fresh type variable. The result must still hold the fullName and typeScheme slots of
 * ValueDclInfo and compute the same full name. The lookup is also built through the production's
 * constructDirect, with and without declarations, and fullName is read off each.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Reflection;
import common.StringCatter;
import common.VarTypeRep;

import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.type.PerrorType;
import silver.core.Ploc;

public class CustomLookupReifyTest {
	/**
	 * Grammars are initialised once before any test, because the attribute indices read from Init
	 * are only usable after that.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * The two ValueDclInfo attribute slots come first, then a null, then the kind "value", the
	 * declarations, the name "foo" and the location.
	 */
	private static PcustomLookup lookup(final ConsCell dcls, final Ploc where) {
		return new PcustomLookup(
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo,
			null, new StringCatter("value"), dcls, new StringCatter("foo"), where);
	}

	/**
	 * Decorates the lookup with no inherited attributes and renders its synthesized fullName as a
	 * string.
	 */
	private static String fullName(final PcustomLookup l) {
		return l.decorate().synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
	}

	@Test
	public void reifyFindsTheDictionariesOfTheDeclarationType() {
		final Ploc where = new Ploc(false, new StringCatter("A.sv"), 3, 1, 3, 4, 0, 3);
		final ConsCell dcls = ConsCell.fromList(Arrays.asList(
			new PglobalValueDcl(new StringCatter("g:foo"), ConsCell.nil, ConsCell.nil, new PerrorType(false), new StringCatter("g"), where)));
		// Reify is asked for QNameLookup applied to a type variable, so the value it returns can
		// be cast back to PcustomLookup.
		final PcustomLookup back = (PcustomLookup) Reflection.reify(ConsCell.nil,
			new AppTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameLookup"), new VarTypeRep()),
			Reflection.reflect(ConsCell.nil, lookup(dcls, where)));

		// The slots are those of fullName and typeScheme on ValueDclInfo, so the lookup computes.
		assertEquals(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, back.d_silver_compiler_definition_env_fullName_a0);
		assertEquals(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo, back.d_silver_compiler_definition_env_typeScheme_a0);
		assertEquals("g:foo", fullName(back));

		// constructDirect reads the declaration type off the list; an empty list needs no slot.
		assertEquals("g:foo", fullName(PcustomLookup.prodleton.constructDirect(new Object[] {new StringCatter("value"), dcls, new StringCatter("foo"), where}, new Object[0])));
		// With no declarations, the full name is built from the kind and the name instead.
		assertEquals("undeclared:value:foo", fullName(PcustomLookup.prodleton.constructDirect(new Object[] {new StringCatter("value"), ConsCell.nil, new StringCatter("foo"), where}, new Object[0])));
	}
}

/*
 * Builds the type that applies the list constructor to Integer and decorates it at the top with no
 * inherited attributes. It then checks the two names derived for that type: the name the
 * environment uses and the name the Java translation uses.
 */
package silver.compiler.modification.list;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.TopNode;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PintType;

/**
 * The names of a list type, for the environment and for the translation.
 */
public class ListTypeTest {
	@BeforeClass
	public static void initGrammars() {
		// Runs once, before any test, so every tree in this class is decorated against initialised
		// grammars.
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void aListOfIntegersIsNamedByTheListConstructor() {
		final DecoratedNode t = new PappType(false, new PlistCtrType(false), new PintType(false)).decorate(TopNode.singleton, (Lazy[]) null);
		// The environment names the type by its constructor alone, "[]". The Java translation
		// joins the constructor and the argument's name, giving List_Integer.
		assertEquals("[]", t.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString());
		assertEquals("List_Integer", t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type).toString());
	}
}

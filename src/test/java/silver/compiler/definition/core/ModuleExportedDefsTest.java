/*
 * Builds three compiled grammars, each a pair of its name and a decorated root spec declaring one
 * Integer global. It puts them in a tree with directBuildTree and asks moduleExportedDefs for the
 * defs reached from grammar a alone. Grammar a exports b and b exports a back, so the test checks
 * that this cycle yields each needed grammar's defs exactly once. It also checks that grammar c,
 * present but not reached, adds nothing.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PintType;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.core.Ploc;
import silver.core.Ppair;

public class ModuleExportedDefsTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static Ploc loc() {
		return new Ploc(false, s("M.sv"), 1, 0, 1, 5, 0, 5);
	}

	/** A compiled grammar named g that exports the grammars given and declares g:v. */
	private static Object grammar(final String g, final String v, final Object... exports) {
		// The one def is a valueDef over an Integer global named g:v in grammar g. It is wrapped
		// by the default env item using ValueDclInfo's fullName, compareTo and isEqual attributes.
		final Object def = new PvalueDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PglobalValueDcl(false, s(g + ":" + v), ConsCell.nil, ConsCell.nil, new PintType(false), s(g), loc())));
		// The root spec gets the grammar name, the path /grammars/g/, the exports, the one def and
		// an empty list. It is decorated at the top with no inherited attributes and paired with
		// the grammar name as the tree key.
		return new Ppair(false, s(g), new PinterfaceRootSpec(false, s(g), s("/grammars/" + g + "/"), list(exports), list(def), ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null));
	}

	@Test
	public void neededGrammarsAndWhatTheyExportEachOnce() {
		// a exports b and b exports a back; c is compiled but not needed.
		final Object compiled = PdirectBuildTree.invoke(ctx, list(grammar("a", "x", s("b")), grammar("b", "y", s("a")), grammar("c", "z")));
		// Only a is given in the module list; b must be reached through a's export.
		final DecoratedNode med = new PmoduleExportedDefs(false, loc(), compiled, ConsCell.nil, list(s("a")), ConsCell.nil).decorate();
		final ConsCell defs = (ConsCell) med.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
		// Two defs: a:x and b:y, each once even though b's export loops back to a.
		assertEquals(2, defs.length());
		// Placing the defs in a new scope over an empty env lets getValueDcl look them up by full
		// name.
		final Object env = new PnewScopeEnv(false, defs, new PemptyEnv(false));
		assertEquals(1, PgetValueDcl.invoke(ctx, s("a:x"), env).length());
		assertEquals(1, PgetValueDcl.invoke(ctx, s("b:y"), env).length());
		// c:z is absent because no needed grammar exports c.
		assertEquals(0, PgetValueDcl.invoke(ctx, s("c:z"), env).length());
	}
}

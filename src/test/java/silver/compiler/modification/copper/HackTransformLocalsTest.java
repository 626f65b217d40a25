/*
 * Builds three value definitions: a local whose boolean flag is false, the same kind of local with
 * the flag true, and a global value. Each one goes through PhackTransformLocals, and the results
 * are concatenated. The test then takes the single surviving definition apart to check that the
 * parser local kept the original name, type, grammar and line.
 */
package silver.compiler.modification.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PlocalDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PintType;
import silver.core.Ploc;

/**
 * The locals of a production, turned into the locals of a parser action: only plain locals (not
 * forward productions' locals, not other values) become parser locals.
 */
public class HackTransformLocalsTest {
	/**
	 * Origin context for every invoke call; no origin information is supplied.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc(final int line) {
		// Only the line varies, and the test later reads it back through the location's line
		// attribute. For example, loc(3) must come back as 3.
		return new Ploc(false, new StringCatter("Act.sv"), line, 0, line, 5, 0, 5);
	}

	private static NDef value(final NValueDclInfo d) {
		// Wraps a value declaration as an environment item, keyed by its full name and compared
		// and matched through the ValueDclInfo compareTo and isEqual attributes.
		return new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, d));
	}

	@Test
	public void onlyPlainLocalsBecomeParserLocals() {
		final List<NDef> locals = new ArrayList<>();
		locals.add(value(new PlocalDcl(false, new StringCatter("count"), new PintType(false), false, new StringCatter("act:g"), loc(3))));
		// The only difference from "count" above is the fourth constructor argument, true instead
		// of false.
		locals.add(value(new PlocalDcl(false, new StringCatter("fwd"), new PintType(false), true, new StringCatter("act:g"), loc(4))));
		// A global value rather than a local, so it is expected to give no parser local.
		locals.add(value(new PglobalValueDcl(false, new StringCatter("act:g:limit"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("act:g"), loc(5))));
		final List<Object> out = new ArrayList<>();
		for (final NDef d : locals) {
			// Each definition yields a list that may be empty. addAll flattens the lists, so out
			// counts only the results that survived.
			out.addAll(PhackTransformLocals.invoke(ctx, d).toList());
		}
		// Three definitions go in and one comes out, so the flagged local and the global both gave
		// empty lists.
		assertEquals(1, out.size());
		// The one result enters "count" as a parser local, keeping its type, grammar and location.
		assertTrue(out.get(0) instanceof PvalueDef);
		// Child 0 of the PvalueDef is its environment item, whose child 0 is the list of names it
		// is entered under and whose child 1 is the declaration.
		final Node item = (Node) ((Node) out.get(0)).getChild(0);
		assertEquals("[count]", ((ConsCell) item.getChild(0)).toList().toString());
		final PparserLocalDcl dcl = (PparserLocalDcl) item.getChild(1);
		assertEquals("count", dcl.getChild_fn().toString());
		assertTrue(dcl.getChild_ty() instanceof PintType);
		assertEquals("act:g", dcl.getAnno_silver_compiler_definition_env_sourceGrammar().toString());
		assertEquals(3, ((Integer) dcl.getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)).intValue());
	}
}

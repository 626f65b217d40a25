/*
 * Checks that a grammar's defs are the definitions gathered from its files. The single file holds
 * an appended pair: a defs declaration carrying one value definition for g:x, and a declaration in
 * error. The grammar built from that file must yield exactly that one definition and export no
 * grammars. The grammar name is the only inherited attribute supplied, through a Lazy placed at
 * the grammarName index.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PintType;
import silver.core.Ploc;
import silver.langutil.Perr;

public class GrammarDefsTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("G.sv"), 1, 0, 1, 9, 0, 9);
	}

	@Test
	public void aGrammarGathersTheDefinitionsOfItsFiles() {
		// The value definition wraps an env item built from the fullName, compareTo and isEqual
		// slots of ValueDclInfo, around the Integer-typed global declaration of g:x in grammar g.
		final Object def = new PvalueDef(false, PdefaultEnvItem.invoke(new common.OriginContext(null, null),
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PglobalValueDcl(new StringCatter("g:x"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc())));
		// One file: a declaration of g:x next to a declaration in error.
		final NAGDcl both = new PappendAGDcl(false, new PdefsAGDcl(false, ConsCell.fromList(Arrays.asList(def)), loc()),
			new PerrorAGDcl(false, ConsCell.fromList(Arrays.asList(new Perr(loc(), new StringCatter("bad")))), loc()), loc());
		final NRoot file = new Proot(false, new PnoGrammarDcl(false, loc()), new PnilModuleStmts(false, loc()), new PnilImportStmts(false, loc()),
			new PconsAGDcls(false, both, new PnilAGDcls(false, loc()), loc()), loc());
		// The array is sized by NGrammar.num_inh_attrs, and only the grammarName slot is filled;
		// every other slot stays null.
		final Lazy[] inh = new Lazy[NGrammar.num_inh_attrs];
		inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("g");
			}
		};
		// Decorated with a null parent and the hand-built inherited attributes.
		final DecoratedNode g = new PconsGrammar(false, file, new PnilGrammar(false)).decorate(null, inh);

		final ConsCell defs = (ConsCell) g.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
		assertEquals(1, defs.length());
		// The error declaration adds nothing to defs, so the single entry is the very object built
		// above.
		assertSame(def, defs.head());
		assertEquals(0, ((ConsCell) g.synthesized(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar)).length());
	}
}

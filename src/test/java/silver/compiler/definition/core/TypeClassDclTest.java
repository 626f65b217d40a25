package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.core.Ploc;

public class TypeClassDclTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("C.sv"), 1, 0, 1, 30, 0, 30);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}

	@Test
	public void classWithOneMember() {
		// class Show a { show :: a; }
		final NClassBodyItem show = new PconstraintClassBodyItem(false, new PnameIdLower(false, new TIdLower_t(s("show"), loc()), loc()), new TColonColon_t(s("::"), loc()),
			new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()), new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc()), new TSemi_t(s(";"), loc()), loc());
		final NAGDcl dcl = new PtypeClassDcl(new TClass_kwd(s("class"), loc()), new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()),
			new PqNameTypeId(false, new TIdUpper_t(s("Show"), loc()), loc()), new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc()),
			new TLCurly_t(s("{"), loc()), new PconsClassBody(false, show, new PnilClassBody(false, loc()), loc()), new TRCurly_t(s("}"), loc()), loc());
		final Lazy[] inh = new Lazy[NAGDcl.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = constant(new PemptyEnv(false));
		inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = constant(s("g"));
		final DecoratedNode d = dcl.decorate(null, inh);

		assertEquals("class  => Show a\n{\nshow ::  => a;\n\n}", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).nil());
		// The class and its member are declared.
		assertEquals(2, ((ConsCell) d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).length());
	}
}

package silver.compiler.extension.treegen;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Ploc;

public class TreegenTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("Gen.sv"), 1, 0, 1, 5, 0, 5);
	}

	@Test
	public void generatorDeclarationOverTwoGrammars() {
		// generator genExpr :: Integer { a:b, c:d }
		final NGeneratorComponents grammars = new PconsGeneratorComponent(PqName.invoke(ctx, loc(), new StringCatter("a:b")), new TComma_t(new StringCatter(","), loc()),
			new PoneGeneratorComponent(PqName.invoke(ctx, loc(), new StringCatter("c:d")), loc()), loc());
		final PgeneratorDcl dcl = new PgeneratorDcl(new TGenerator_t(new StringCatter("generator"), loc()), Pname.invoke(ctx, new StringCatter("genExpr"), loc()),
			new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()),
			new TLCurly_t(new StringCatter("{"), loc()), grammars, new TRCurly_t(new StringCatter("}"), loc()), loc());
		final DecoratedNode d = dcl.decorate();
		// It declares the one function its forward generates.
		assertEquals(1, ((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).length());
		assertEquals("generator genExpr :: Integer { a:b, c:d }", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// The listed grammars, then the ones the generated code always needs.
		assertEquals(Arrays.asList("a:b", "c:d", "silver:util:random", "silver:regex"),
			((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl)).toList().stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
	}
}

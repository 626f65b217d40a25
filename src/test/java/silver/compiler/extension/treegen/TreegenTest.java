/*
 * Tests the generator declaration `generator genExpr :: Integer { ... }` by building its syntax
 * tree from constructor calls, decorating it, and checking its synthesized attributes. The first
 * test decorates the declaration with no inherited attributes. It checks what it declares, how it
 * unparses and which grammars it pulls in. The second test places the same kind of declaration as
 * the only element of a declaration list and supplies an environment, grammar name, config, flow
 * environment, compiled grammars and dependencies. With those in place, the declared function can
 * be looked up by its full name and the declaration's errors can be read.
 */
package silver.compiler.extension.treegen;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.TopNode;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

public class TreegenTest {
	/**
	 * One origin context with null arguments is shared by every invoke call in both tests.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before any test, so the compiler's grammars are initialized before a tree is
		// built or decorated.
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
		// Each token carries its own text; the unparse check below rebuilds the source line from
		// these texts and the grammar names.
		final PgeneratorDcl dcl = new PgeneratorDcl(new TGenerator_t(new StringCatter("generator"), loc()), Pname.invoke(ctx, new StringCatter("genExpr"), loc()),
			new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()),
			new TLCurly_t(new StringCatter("{"), loc()), grammars, new TRCurly_t(new StringCatter("}"), loc()), loc());
		// Decorated with no inherited attributes supplied; the test only demands synthesized
		// attributes that its assertions show can be computed that way.
		final DecoratedNode d = dcl.decorate();
		// It declares the one function its forward generates.
		assertEquals(1, ((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).length());
		// The two grammars come back joined by ", " even though the comma token's text is just
		// ",".
		assertEquals("generator genExpr :: Integer { a:b, c:d }", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// The listed grammars, then the ones the generated code always needs.
		assertEquals(Arrays.asList("a:b", "c:d", "silver:util:random", "silver:regex"),
			((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl)).toList().stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
	}

	/**
	 * An empty tree map ordered by String, built from an empty list; the flow environment below
	 * takes five of these, each built fresh.
	 */
	private static Object tree() {
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	@Test
	public void aGeneratorDeclaresItsFunctionAndReportsItsErrors() {
		// generator genExpr :: Integer { a:b } alone in a file of grammar g, with nothing compiled
		// and nothing in the environment.
		final PgeneratorDcl dcl = new PgeneratorDcl(new TGenerator_t(new StringCatter("generator"), loc()), Pname.invoke(ctx, new StringCatter("genExpr"), loc()),
			new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()),
			new TLCurly_t(new StringCatter("{"), loc()), new PoneGeneratorComponent(PqName.invoke(ctx, loc(), new StringCatter("a:b")), loc()), new TRCurly_t(new StringCatter("}"), loc()), loc());
		// Sized for every inherited attribute of a declaration list; only the slots set below are
		// filled, and the rest stay null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// Each slot is a function of the decoration context; here each one ignores the context and
		// returns a constant.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = context -> new PemptyEnv(false);
		// The grammar name "g" is what turns the declared name into "g:genExpr" for the lookup
		// below.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = context -> new StringCatter("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = context -> new PendCmdArgs(false, ConsCell.nil);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = context -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = context -> PdirectBuildTree.invoke(ctx, ConsCell.nil);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = context -> ConsCell.nil;
		// The declaration is decorated as the head of a one-element list, so the inherited
		// attributes given to the list reach it; childDecorated with i_h returns that decorated
		// head.
		final DecoratedNode d = new PconsAGDcls(dcl, new PnilAGDcls(loc()), loc()).decorate(TopNode.singleton, inhs).childDecorated(PconsAGDcls.i_h);
		final ConsCell defs = (ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		// The declaration's defs are put in a new scope over an empty environment, so exactly one
		// value named "g:genExpr" must be found.
		assertEquals(1, PgetValueDcl.invoke(ctx, new StringCatter("g:genExpr"), new PnewScopeEnv(false, defs, new PemptyEnv(false))).length());
		// The generated function's result type and the generator it returns are looked up where it is
		// declared, so without them the declaration reports both.
		assertEquals(Arrays.asList("Undeclared type 'silver:core:RandomGen'.", "silver:core:RandomGen has kind *, but there are 1 type arguments supplied here.", "Undeclared value 'silver:util:random:genArb'."), ((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList().stream().map(m -> ((Perr) m).getChild_m().toString()).collect(java.util.stream.Collectors.toList()));
	}
}

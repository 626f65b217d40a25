/*
 * Tests the CopperMDA declaration and the build step it adds. A declaration of analysis t over a
 * host parser with extensions ext and more is decorated by hand with grammar g, an environment in
 * which host:parse is declared by grammar host, and a compiled-grammar tree holding host's
 * interface. The tests check the one mdaSpec it synthesizes, the error when the parser name is
 * undeclared, and a full compilation of a grammar g that declares its own parser. In that
 * compilation the driver's post-actions include exactly one runMdaAction, and the test checks its
 * order, dump path, concrete-syntax root and the status its IO run returns.
 */
package silver.compiler.modification.copper_mda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PintType;
import silver.compiler.driver.util.PbuildEnv;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PconsGrammars;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.compiler.driver.util.PnilGrammars;
import silver.core.NIO;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

/**
 * A declaration of a modular determinism analysis and the driver action that runs it.
 */
public class ModularAnalysisTest {
	private static final OriginContext ctx = new OriginContext(null, null);
	/**
	 * A plain identity object used as the IO state, so the test can check that running the action
	 * hands back the very same object it was given.
	 */
	private static final Object TOKEN = new Object();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String t) {
		return new StringCatter(t);
	}

	private static Ploc loc() {
		return new Ploc(false, s("M.sv"), 1, 0, 1, 30, 0, 30);
	}

	private static ConsCell list(final Object... xs) {
		// Builds a Silver list from the arguments in order.
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static List<String> strings(final Object l) {
		final List<String> out = new ArrayList<>();
		for (final Object o : ((ConsCell) l).toList()) {
			// List elements may be unevaluated, so each one is forced before its text is taken.
			out.add(common.Util.demand(o).toString());
		}
		return out;
	}

	private static PqNameId qName(final String n) {
		// A qualified name made of a single lower-case identifier, with no grammar prefix.
		return new PqNameId(false, new PnameIdLower(false, new TIdLower_t(s(n), loc()), loc()), loc());
	}

	/**
	 * The analysis t of host parser parse with extensions ext and more, declared in grammar g;
	 * parse is declared by grammar host.
	 */
	private static DecoratedNode mdaDcl(final String parser) {
		// The children follow the source text `CopperMDA t(parser) { ext, more };`. The extension
		// list is built as ext followed by more, so the spec's extension names keep that order.
		final NAGDcl dcl = new PcopperMdaDcl(false, new TCopperMDA(s("CopperMDA"), loc()), new PnameIdLower(false, new TIdLower_t(s("t"), loc()), loc()), new TLParen_t(s("("), loc()), qName(parser), new TRParen_t(s(")"), loc()), new TLCurly_t(s("{"), loc()), new PnameListCons(false, qName("ext"), new TComma_t(s(","), loc()), new PnameListOne(false, qName("more"), loc()), loc()), new TRCurly_t(s("}"), loc()), new TSemi_t(s(";"), loc()), loc());
		// A new scope over an empty environment holding one global value, host:parse, declared by
		// grammar host. Looking up "parse" finds it and so names host, while "nowhere" finds
		// nothing.
		final Object env = new PnewScopeEnv(false, list(new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(false, s("host:parse"), ConsCell.nil, ConsCell.nil, new PintType(false), s("host"), loc())))), new PemptyEnv(false));
		// An interface root for grammar host with no further content, decorated under TopNode with
		// no inherited attributes.
		final DecoratedNode host = new PinterfaceRootSpec(false, s("host"), s("/grammars/host/"), ConsCell.nil, ConsCell.nil, ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
		// Builds the compiled-grammar tree from (name, decorated root) pairs, so "host" maps to
		// the interface above.
		final TreeMap<Object, ConsCell> compiled = PdirectBuildTree.invoke(ctx, list(new Ppair(false, s("host"), host)));
		// Only the five inherited attributes set below are supplied. Each lambda ignores its
		// context and returns a value fixed here, and every other slot stays null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = c -> compiled;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = c -> ConsCell.nil;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl] = c -> ConsCell.nil;
		// Decorated as a top-level declaration of grammar g.
		return dcl.decorate(TopNode.singleton, inhs);
	}

	private static PmdaSpec theSpec(final DecoratedNode dcl) {
		// The declaration must produce exactly one spec. The assertion fails on zero or several
		// before the head is forced and cast.
		final ConsCell specs = (ConsCell) dcl.synthesized(Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, specs.length());
		return (PmdaSpec) common.Util.demand(specs.head());
	}

	@Test
	public void copperMdaDclYieldsTheAnalysisOfItsHostGrammar() {
		final PmdaSpec spec = theSpec(mdaDcl("parse"));
		// The analysis name t is qualified with the grammar name g.
		assertEquals("g:t", spec.getChild_fn().toString());
		// The host grammar list comes from the grammar that declares the parser the name resolves
		// to, which is host:parse.
		assertEquals(Arrays.asList("host"), strings(spec.getChild_host()));
		assertEquals(Arrays.asList("ext", "more"), strings(spec.getChild_ext()));
	}

	@Test
	public void anUndeclaredHostParserIsReportedAndGivesNoHostGrammar() {
		final DecoratedNode dcl = mdaDcl("nowhere");
		final ConsCell errors = (ConsCell) dcl.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errors.length());
		assertEquals("Undeclared value 'nowhere'.", ((Perr) common.Util.demand(errors.head())).getChild_m().toString());
		// Even with an unresolved parser a spec is still produced, but its host list is empty.
		assertEquals(Arrays.asList(), strings(theSpec(dcl).getChild_host()));
	}

	@Test
	public void theBuildOfAGrammarWithAnAnalysisRunsItLast() {
		// Grammar g is one file declaring its parser g:parse and the analysis, built into /gen/.
		final Object parse = new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(false, s("g:parse"), ConsCell.nil, ConsCell.nil, new PintType(false), s("g"), loc())));
		// One file with no grammar declaration, modules or imports, holding two declarations in
		// order: the defs of g:parse, then the analysis. getNode takes the undecorated declaration
		// out of mdaDcl, so it is decorated again inside this compilation's environment.
		final Object file = new Proot(false, new PnoGrammarDcl(false, loc()), new PnilModuleStmts(false, loc()), new PnilImportStmts(false, loc()), new PconsAGDcls(false, new PdefsAGDcl(false, list(parse), loc()), new PconsAGDcls(false, mdaDcl("parse").getNode(), new PnilAGDcls(false, loc()), loc()), loc()), loc());
		final Object spec = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("g"), s("/grammars/g/"), 0, s("/gen/"));
		// A compilation of grammar g alone, with no further grammars, built with "/home/" and
		// "/gen/" as its build directories.
		final DecoratedNode compilation = new Pcompilation(false, new PconsGrammars(false, spec, new PnilGrammars(false)), new PnilGrammars(false), ConsCell.nil, new PbuildEnv(false, s("/home/"), s("/gen/"), ConsCell.nil, ConsCell.nil)).decorate(TopNode.singleton, (Lazy[]) null);
		// Besides the report of parsing errors, the build gets one action: the analysis.
		final List<Node> analyses = new ArrayList<>();
		// Post-operations may be unevaluated, so each is forced before its kind is tested, and
		// only runMdaAction instances are kept.
		for (final Object op : ((ConsCell) compilation.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation)).toList()) {
			if (common.Util.demand(op) instanceof PrunMdaAction) {
				analyses.add((Node) common.Util.demand(op));
			}
		}
		assertEquals(1, analyses.size());
		// Decorated with the compilation as parent, so the action's attributes can reach the
		// build's inherited values.
		final DecoratedNode action = analyses.get(0).decorate(compilation, (Lazy[]) null);
		// It runs after the build's other actions, and reports into the folder of g.
		assertEquals(Integer.valueOf(5), action.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction));
		// The dump path is the generated-source folder under /gen/ for g, with a file name made
		// from the grammar g and the analysis t.
		assertEquals("/gen/src/g/Parser_g_t.html", action.localAsIs(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_2_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction).toString());
		final DecoratedNode cst = action.localDecorated(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction);
		assertTrue(cst.getNode() instanceof PcstCopperMdaRoot);
		// The host is g, which declares parse; neither g nor the extensions declare terminals.
		assertEquals(Arrays.asList("g"), strings(((PmdaSpec) action.getNode().getChild(PrunMdaAction.i_spec)).getChild_host()));
		// The concrete-syntax root built for the analysis collects no terminals at all.
		assertTrue(((ConsCell) cst.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)).nil());
		// The analysis is a stand-in here, and its status stops the build.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = c -> TOKEN;
		final DecoratedNode ran = ((NIO) action.synthesized(silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction)).decorate(TopNode.singleton, inhs);
		// stateVal is the status the run returns, and 1 is expected.
		assertEquals(Integer.valueOf(1), ran.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO));
		assertEquals(TOKEN, ran.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
	}
}

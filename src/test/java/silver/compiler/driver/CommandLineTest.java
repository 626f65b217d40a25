/*
 * Runs the command-line driver end to end and records its status, its error message and what it
 * wrote to System.err. run turns the arguments into a cons list, calls cmdLineRunInitial with the
 * given parser factory, and runs the resulting IO through runIO with a private state token. Tests
 * build silver home, the generated-files folder and the grammar path under a per-test temporary
 * folder. They write source files there and check the usage and error messages, the compiler
 * output and the interface file read back. System.err is redirected for the whole run and restored
 * in a finally block, so a failing run cannot leave it captured.
 */
package silver.compiler.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.compiler.composed.Default.SvParserStandIn;
import silver.compiler.definition.core.PattributeDclSyn;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.PrunAll;
import silver.core.NEither;
import silver.core.NEitherT;
import silver.core.NIO;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.Pleft;
import silver.core.PparseSucceeded;
import silver.core.Pright;
import silver.reflect.nativeserialize.PnativeDeserialize;

/**
 * The program's behaviours, run through the driver functions as the start runs them: the
 * arguments and the parser stand-in (or a parser giving the test's own trees) go to
 * cmdLineRunInitial; a RunError gives its status and message, and a Compilation has its postOps
 * run by runAll, whose status is the program's.
 */
public class CommandLineTest {
	/**
	 * An opaque IO state. runIO feeds it in and checks that the very same object comes out.
	 */
	private static final Object TOKEN = new Object();

	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void initGrammars() {
		Main.initGrammars();
	}

	/** What a run of the program gives: its status, the message of a RunError, what it printed. */
	private static final class Outcome {
		/**
		 * Stays 0 unless a RunError or runAll sets it, and message stays empty when the run
		 * succeeds.
		 */
		int status;
		String message = "";
		String printed = "";
	}

	private static Object runIO(final NIO io) {
		// Only stateIn is filled; the other inherited slots of IO are left null.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> TOKEN;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		// The token that comes out is demanded first, so every action threaded before it runs.
		assertSame(TOKEN, d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
		// stateVal is read only after stateOut has been demanded and checked.
		return d.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO);
	}

	private static Outcome run(final String... args) {
		// The default parser is SvParserStandIn.instance; its NAME shows up in the parse errors
		// reported for each file.
		return run(SvParserStandIn.instance, args);
	}

	private static Outcome run(final NodeFactory<NParseResult> svParser, final String... args) {
		final Outcome outcome = new Outcome();
		final PrintStream err = System.err;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so everything printed during the run reaches the buffer before it is
		// read.
		System.setErr(new PrintStream(printed, true));
		try {
			ConsCell argList = ConsCell.nil;
			// Walks the arguments backwards so the cons list keeps their original order.
			for (int i = args.length - 1; i >= 0; i--) {
				argList = new ConsCell(new StringCatter(args[i]), argList);
			}
			final OriginContext ctx = new OriginContext(null, null);
			final NEitherT result = PcmdLineRunInitial.invoke(ctx, argList, svParser);
			// run on the EitherT gives the IO. Its value is Left with a RunError when the driver
			// stops early, and Right with a Compilation otherwise.
			final NEither either = (NEither) runIO((NIO) result.synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT));
			if (either instanceof Pleft) {
				final NRunError error = (NRunError) Util.demand(((Pleft) either).getChild_value());
				outcome.status = ((Integer) error.synthesized(Init.silver_compiler_driver_code__ON__silver_compiler_driver_RunError)).intValue();
				outcome.message = error.synthesized(Init.silver_compiler_driver_msg__ON__silver_compiler_driver_RunError).toString();
			} else {
				final DecoratedNode compilation = (DecoratedNode) Util.demand(((Pright) either).getChild_value());
				final ConsCell actions = (ConsCell) compilation.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
				// On success the status is the value of runAll over the compilation's postOps.
				outcome.status = ((Integer) runIO(PrunAll.invoke(ctx, actions))).intValue();
			}
		} finally {
			System.setErr(err);
		}
		// Decoded only after System.err is restored; the buffer holds UTF-8 because the
		// PrintStream writes its bytes there.
		outcome.printed = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		return outcome;
	}

	private String folder(final String name) throws Exception {
		return tmp.newFolder(name).getPath();
	}

	@Test
	public void noArgumentsGivesTheUsage() {
		final Outcome o = run();
		assertEquals(1, o.status);
		// The usage text follows the error message after a blank line.
		assertTrue(o.message, o.message.startsWith("No grammar to build was given.\n\nUsage: silver [options] grammar:to:build"));
		assertTrue(o.message, o.message.contains("  -I <path>"));
		assertTrue(o.message, o.message.contains("  --silver-home <path>"));
	}

	@Test
	public void unknownOptionGivesTheUsage() {
		final Outcome o = run("--frobnicate", "a:b");
		assertEquals(1, o.status);
		assertTrue(o.message, o.message.startsWith("Unrecognized option: --frobnicate\n\nUsage: silver"));
		// An option that takes a parameter but comes last is reported as needing one.
		final Outcome noParameter = run("-G");
		assertEquals(1, noParameter.status);
		assertTrue(noParameter.message, noParameter.message.startsWith("Option -G needs a parameter"));
	}

	@Test
	public void grammarNotOnThePathIsReported() throws Exception {
		final String home = folder("home");
		final String empty = folder("empty");
		final Outcome o = run("--silver-home", home, "-G", home, "-I", empty, "no:such");
		// A missing grammar gives status 2, unlike the option and home errors, which give 1.
		assertEquals(2, o.status);
		assertTrue(o.message, o.message.startsWith("Unable to find grammar no:such: no folder no/such/ holding Silver source files is on the grammar path:"));
		// Lists the grammar path in order: the -I folders first, then the grammars folder under
		// silver home, each with a trailing slash.
		assertTrue(o.message, o.message.contains("\n  " + empty + "/\n  " + home + "/grammars/"));
	}

	@Test
	public void eachSourceFileOfTheGrammarReachesTheParser() throws Exception {
		final String home = folder("home");
		final Path grammar = tmp.getRoot().toPath().resolve("grammars/a/b");
		Files.createDirectories(grammar);
		Files.write(grammar.resolve("One.sv"), "grammar a:b;".getBytes(StandardCharsets.UTF_8));
		Files.write(grammar.resolve("Two.sv.md"), "```\ngrammar a:b;\n```".getBytes(StandardCharsets.UTF_8));
		Files.write(grammar.resolve("notes.txt"), "not source".getBytes(StandardCharsets.UTF_8));
		// The grammar is found through -I; .sv and .sv.md files go to the parser and notes.txt
		// does not.
		final Outcome o = run("-I", tmp.getRoot().getPath() + "/grammars", "--silver-home", home, "-G", home, "a:b");
		// Status 1 because every file gives a parse error from the default parser.
		assertEquals(1, o.status);
		assertTrue(o.printed, o.printed.contains("Compiling grammar a:b from " + grammar + "/"));
		assertTrue(o.printed, o.printed.contains("Parse errors in grammar a:b:"));
		assertTrue(o.printed, o.printed.contains(grammar + "/One.sv: " + SvParserStandIn.NAME));
		assertTrue(o.printed, o.printed.contains(grammar + "/Two.sv.md: " + SvParserStandIn.NAME));
		assertTrue(o.printed, !o.printed.contains("notes.txt"));
		// With parse errors nothing is written under the generated folder, which is home here.
		assertTrue(!Files.exists(Paths.get(home, "src")));
	}

	@Test
	public void aGrammarThatParsesHasItsInterfaceWritten() throws Exception {
		final String home = folder("home");
		final Path grammar = tmp.getRoot().toPath().resolve("grammars/a/b");
		Files.createDirectories(grammar);
		Files.write(grammar.resolve("One.sv"), "grammar a:b;".getBytes(StandardCharsets.UTF_8));
		// The file parses as: nonterminal Expr; synthesized attribute size :: Integer; attribute size occurs on Expr;
		final Ploc l = new Ploc(false, new StringCatter("One.sv"), 1, 0, 1, 12, 0, 12);
		final OriginContext ctx = new OriginContext(null, null);
		final Object ags = new PconsAGDcls(false, new PnonterminalDcl(false, new PnilNTQualifier(false, l), new TNonTerminal_kwd(new StringCatter("nonterminal"), l), Pname.invoke(ctx, new StringCatter("Expr"), l), new PbotlNone(false, l), new PnonterminalModifiersNone(false, l), new TSemi_t(new StringCatter(";"), l), l),
			new PconsAGDcls(false, new PattributeDclSyn(false, new TSynthesized_kwd(new StringCatter("synthesized"), l), new TAttribute_kwd(new StringCatter("attribute"), l), Pname.invoke(ctx, new StringCatter("size"), l), new PbotlNone(false, l), new TColonColon_t(new StringCatter("::"), l), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), l), l), new TSemi_t(new StringCatter(";"), l), l),
			new PconsAGDcls(false, new PattributionDcl(false, new TAttribute_kwd(new StringCatter("attribute"), l), PqName.invoke(ctx, l, new StringCatter("size")), new PbotlNone(false, l), new TOccurs_kwd(new StringCatter("occurs"), l), new TOn_kwd(new StringCatter("on"), l), PqName.invoke(ctx, l, new StringCatter("Expr")), new PbotlNone(false, l), new TSemi_t(new StringCatter(";"), l), l),
			new PnilAGDcls(false, l), l), l), l);
		// The root has no grammar declaration, module statements or imports, only the three
		// declarations above.
		final Object root = new Proot(false, new PnoGrammarDcl(false, l), new PnilModuleStmts(false, l), new PnilImportStmts(false, l), ags, l);
		// A parser factory that returns the same successful tree for every file; its type is taken
		// from SvParserStandIn.instance.
		final Outcome o = run(new NodeFactory<NParseResult>() {
			@Override
			public NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] named) {
				return new PparseSucceeded(false, root);
			}

			@Override
			public TypeRep getType() {
				return SvParserStandIn.instance.getType();
			}
		}, "-I", tmp.getRoot().getPath() + "/grammars", "--silver-home", home, "-G", home, "a:b");
		// On success the status is 0, and the printed output ends with a tab and the grammar name
		// in brackets.
		assertEquals(o.printed, 0, o.status);
		assertTrue(o.printed, o.printed.endsWith("\t[a:b]\n"));
		// The interface in the folder for generated files reads back with the grammar's defs and occursDefs.
		final Object back = PnativeDeserialize.invoke(ctx, new BaseTypeRep("silver:compiler:driver:util:RootSpec"), Files.readAllBytes(Paths.get(home, "src/a/b/Silver.svi")));
		final DecoratedNode read = ((Node) ((Pright) back).getChild_value()).decorate();
		final ConsCell defs = (ConsCell) read.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		// The defs go into a scope, and each name then resolves to exactly one declaration,
		// qualified with the grammar a:b.
		final Object env = new PnewScopeEnv(false, defs, new PemptyEnv(false));
		assertEquals(1, PgetTypeDcl.invoke(ctx, new StringCatter("a:b:Expr"), env).length());
		assertEquals(1, PgetAttrDcl.invoke(ctx, new StringCatter("a:b:size"), env).length());
		// The first occursDef ties the attribute to the nonterminal.
		final DecoratedNode occurs = ((Node) ((ConsCell) read.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)).head()).decorate();
		assertEquals("a:b:Expr", occurs.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo).toString());
		assertEquals("a:b:size", occurs.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString());
	}

	@Test
	public void silverHomeThatDoesNotExistIsReported() throws Exception {
		final String gen = folder("gen");
		final String home = tmp.getRoot().getPath() + "/no-such-home";
		final Outcome o = run("--silver-home", home, "-G", gen, "a:b");
		// A missing silver home is checked before anything else, with status 1 and this exact
		// message.
		assertEquals(1, o.status);
		assertEquals("The Silver home folder " + home + "/ does not exist. Set SILVER_HOME to the Silver home folder, or give it with --silver-home.", o.message);
	}
}

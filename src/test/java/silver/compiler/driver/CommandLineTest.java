package silver.compiler.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.composed.Default.SvParserStandIn;
import silver.compiler.driver.util.PrunAll;
import silver.core.NEither;
import silver.core.NEitherT;
import silver.core.NIO;
import silver.core.Pleft;
import silver.core.Pright;

/**
 * The program's behaviours, run through the driver functions as the start runs them: the
 * arguments and the parser stand-in go to cmdLineRunInitial; a RunError gives its status and
 * message, and a Compilation has its postOps run by runAll, whose status is the program's.
 */
public class CommandLineTest {
	private static final Object TOKEN = new Object();

	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void initGrammars() {
		Main.initGrammars();
	}

	/** What a run of the program gives: its status, the message of a RunError, what it printed. */
	private static final class Outcome {
		int status;
		String message = "";
		String printed = "";
	}

	private static Object runIO(final NIO io) {
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> TOKEN;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		// The token that comes out is demanded first, so every action threaded before it runs.
		assertSame(TOKEN, d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
		return d.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO);
	}

	private static Outcome run(final String... args) {
		final Outcome outcome = new Outcome();
		final PrintStream err = System.err;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			ConsCell argList = ConsCell.nil;
			for (int i = args.length - 1; i >= 0; i--) {
				argList = new ConsCell(new StringCatter(args[i]), argList);
			}
			final OriginContext ctx = new OriginContext(null, null);
			final NEitherT result = PcmdLineRunInitial.invoke(ctx, argList, SvParserStandIn.instance);
			final NEither either = (NEither) runIO((NIO) result.synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT));
			if (either instanceof Pleft) {
				final NRunError error = (NRunError) Util.demand(((Pleft) either).getChild_value());
				outcome.status = ((Integer) error.synthesized(Init.silver_compiler_driver_code__ON__silver_compiler_driver_RunError)).intValue();
				outcome.message = error.synthesized(Init.silver_compiler_driver_msg__ON__silver_compiler_driver_RunError).toString();
			} else {
				final DecoratedNode compilation = (DecoratedNode) Util.demand(((Pright) either).getChild_value());
				final ConsCell actions = (ConsCell) compilation.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
				outcome.status = ((Integer) runIO(PrunAll.invoke(ctx, actions))).intValue();
			}
		} finally {
			System.setErr(err);
		}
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
		assertTrue(o.message, o.message.startsWith("No grammar to build was given.\n\nUsage: silver [options] grammar:to:build"));
		assertTrue(o.message, o.message.contains("  -I <path>"));
		assertTrue(o.message, o.message.contains("  --silver-home <path>"));
	}

	@Test
	public void unknownOptionGivesTheUsage() {
		final Outcome o = run("--frobnicate", "a:b");
		assertEquals(1, o.status);
		assertTrue(o.message, o.message.startsWith("Unrecognized option: --frobnicate\n\nUsage: silver"));
		final Outcome noParameter = run("-G");
		assertEquals(1, noParameter.status);
		assertTrue(noParameter.message, noParameter.message.startsWith("Option -G needs a parameter"));
	}

	@Test
	public void grammarNotOnThePathIsReported() throws Exception {
		final String home = folder("home");
		final String empty = folder("empty");
		final Outcome o = run("--silver-home", home, "-G", home, "-I", empty, "no:such");
		assertEquals(2, o.status);
		assertTrue(o.message, o.message.startsWith("Unable to find grammar no:such: no folder no/such/ holding Silver source files is on the grammar path:"));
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
		final Outcome o = run("-I", tmp.getRoot().getPath() + "/grammars", "--silver-home", home, "-G", home, "a:b");
		assertEquals(1, o.status);
		assertTrue(o.printed, o.printed.contains("Compiling grammar a:b from " + grammar + "/"));
		assertTrue(o.printed, o.printed.contains("Parse errors in grammar a:b:"));
		assertTrue(o.printed, o.printed.contains(grammar + "/One.sv: " + SvParserStandIn.NAME));
		assertTrue(o.printed, o.printed.contains(grammar + "/Two.sv.md: " + SvParserStandIn.NAME));
		assertTrue(o.printed, !o.printed.contains("notes.txt"));
	}

	@Test
	public void silverHomeThatDoesNotExistIsReported() throws Exception {
		final String gen = folder("gen");
		final String home = tmp.getRoot().getPath() + "/no-such-home";
		final Outcome o = run("--silver-home", home, "-G", gen, "a:b");
		assertEquals(1, o.status);
		assertEquals("The Silver home folder " + home + "/ does not exist. Set SILVER_HOME to the Silver home folder, or give it with --silver-home.", o.message);
	}
}

/*
 * Each test makes files in a fresh temporary folder, builds an action straight from its
 * constructor with the path as a StringCatter, and runs it through run, which decorates the action
 * with TOKEN as stateIn, reads stateVal, and checks that stateOut is the same TOKEN. Failing
 * actions surface as SilverException, and messages joins the whole cause chain because the
 * expected text may sit on a nested cause. The last test wires one action's stateOut into
 * another's stateIn to show that the order of effects follows that token dependency.
 */
package silver.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;
import common.exceptions.SilverException;

/**
 * The IO actions of silver:core run on a temporary folder made for each test. Each action is run
 * the way the program runs one: decorated with an IO token as stateIn, then stateVal read.
 */
public class IOTest {
	/** The IO token the actions are started from. Any object serves; the actions hand it on. */
	private static final Object TOKEN = new Object();

	/**
	 * JUnit makes a new folder before each test and deletes it after.
	 */
	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** Decorates an action with a token as its stateIn. */
	private static DecoratedNode decorate(final NIO io) {
		// Only stateIn is supplied; the other inherited slots stay null.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return TOKEN;
			}
		};
		return io.decorate(TopNode.singleton, inhs);
	}

	/** Runs an action and gives its value; the token it was started from comes out as stateOut. */
	private static Object run(final NIO io) {
		final DecoratedNode d = decorate(io);
		// stateVal is read before stateOut, the opposite order from CoreValues.run.
		final Object value = d.synthesized(Init.silver_core_stateVal__ON__silver_core_IO);
		assertSame(TOKEN, d.synthesized(Init.silver_core_stateOut__ON__silver_core_IO));
		return value;
	}

	private static StringCatter s(final Object text) {
		// Uses toString, so a Path or File becomes its path text.
		return new StringCatter(text.toString());
	}

	private static List<String> strings(ConsCell list) {
		final List<String> out = new ArrayList<>();
		// Walks the cons cells until nil, keeping the text of each head.
		for (; !list.nil(); list = list.tail()) {
			out.add(list.head().toString());
		}
		return out;
	}

	private static ConsCell list(final Object... items) {
		ConsCell l = ConsCell.nil;
		// Built from the last item backwards so the list keeps the argument order; every item goes
		// through s and so becomes a StringCatter.
		for (int i = items.length - 1; i >= 0; i--) {
			l = new ConsCell(s(items[i]), l);
		}
		return l;
	}

	private Path file(final String name, final String text) throws Exception {
		final Path p = tmp.getRoot().toPath().resolve(name);
		// Written as UTF-8; the readFile test expects the same text back, so the non-ASCII
		// character checks that reading decodes it the same way.
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
		return p;
	}

	@Test
	public void readFileGivesTextAndRejectsMissingFile() throws Exception {
		final Path p = file("a.txt", "first line\nsecond ü\n");
		assertEquals("first line\nsecond ü\n", run(new PreadFile(s(p))).toString());
		try {
			run(new PreadFile(s(tmp.getRoot().toPath().resolve("missing.txt"))));
			fail("reading a missing file must fail");
		} catch (final SilverException e) {
			// The expected text may be on any exception in the cause chain.
			assertTrue(messages(e).contains("no such file"));
		}
	}

	@Test
	public void readBinaryFileGivesBytesAndRejectsMissingFile() throws Exception {
		// Zero, 0xff and line-end bytes must come back unchanged.
		final byte[] bytes = {0, 1, (byte) 0xff, 10, 13};
		final Path p = tmp.getRoot().toPath().resolve("b.bin");
		Files.write(p, bytes);
		assertArrayEquals(bytes, (byte[]) run(new PreadBinaryFile(s(p))));
		try {
			run(new PreadBinaryFile(s(tmp.getRoot().toPath().resolve("missing.bin"))));
			fail("reading a missing file must fail");
		} catch (final SilverException e) {
			assertTrue(messages(e).contains("no such file"));
		}
	}

	@Test
	public void isFileAndIsDirectoryTellKindsApart() throws Exception {
		final Path f = file("f.txt", "x");
		final Path d = tmp.newFolder("d").toPath();
		final Path missing = tmp.getRoot().toPath().resolve("nothing");
		// A missing path counts as neither file nor folder and gives false rather than failing.
		assertEquals(true, run(new PisFile(s(f))));
		assertEquals(false, run(new PisFile(s(d))));
		assertEquals(false, run(new PisFile(s(missing))));
		assertEquals(true, run(new PisDirectory(s(d))));
		assertEquals(false, run(new PisDirectory(s(f))));
		assertEquals(false, run(new PisDirectory(s(missing))));
	}

	@Test
	public void listContentsNamesEntriesAndIsEmptyForMissingFolder() throws Exception {
		file("b.txt", "b");
		file("a.txt", "a");
		tmp.newFolder("sub");
		// The expected order is by name, not creation order (b.txt was written before a.txt), and
		// sub-folders are listed too.
		assertEquals(Arrays.asList("a.txt", "b.txt", "sub"), strings((ConsCell) run(new PlistContents(s(tmp.getRoot())))));
		// A missing folder gives an empty list rather than a failure.
		assertEquals(Arrays.asList(), strings((ConsCell) run(new PlistContents(s(tmp.getRoot().toPath().resolve("nothing"))))));
	}

	@Test
	public void mkdirMakesNestedFoldersOnce() throws Exception {
		final Path nested = tmp.getRoot().toPath().resolve("x").resolve("y");
		// Both x and y are made by one call.
		assertEquals(true, run(new Pmkdir(s(nested))));
		assertTrue(Files.isDirectory(nested));
		// The folder is there now, so a second mkdir makes nothing.
		assertEquals(false, run(new Pmkdir(s(nested))));
		// A plain file holding the name blocks the folder.
		final Path f = file("taken", "x");
		// The parent of inner is a plain file, so the folder cannot be made and the result is
		// false.
		assertEquals(false, run(new Pmkdir(s(f.resolve("inner")))));
	}

	@Test
	public void fileTimeGivesSecondsAndZeroForMissingFile() throws Exception {
		final Path p = file("t.txt", "x");
		// Set in milliseconds; fileTime gives whole seconds, 1500000000000 / 1000 = 1500000000,
		// and 0 for a missing file.
		Files.setLastModifiedTime(p, FileTime.fromMillis(1500000000000L));
		assertEquals(1500000000, run(new PfileTime(s(p))));
		assertEquals(0, run(new PfileTime(s(tmp.getRoot().toPath().resolve("missing.txt")))));
	}

	@Test
	public void deleteFileRemovesFileAndReportsMissingOne() throws Exception {
		final Path p = file("gone.txt", "x");
		assertEquals(true, run(new PdeleteFile(s(p))));
		assertFalse(Files.exists(p));
		// The file is already gone, so the second delete reports false.
		assertEquals(false, run(new PdeleteFile(s(p))));
	}

	@Test
	public void deleteFilesRemovesAllAndReportsAMissingOne() throws Exception {
		final Path a = file("a.txt", "a");
		final Path b = file("b.txt", "b");
		assertEquals(true, run(new PdeleteFiles(list(a, b))));
		assertFalse(Files.exists(a));
		assertFalse(Files.exists(b));
		// One name is missing: the other file is still deleted, and the result says not all were.
		final Path c = file("c.txt", "c");
		// a was deleted above.
		assertEquals(false, run(new PdeleteFiles(list(a, c))));
		assertFalse(Files.exists(c));
	}

	@Test
	public void deleteDirFilesKeepsSubFoldersAndRejectsMissingFolder() throws Exception {
		final Path dir = tmp.newFolder("out").toPath();
		Files.write(dir.resolve("one.java"), new byte[] {1});
		Files.write(dir.resolve("two.svi"), new byte[] {2});
		Files.createDirectory(dir.resolve("keep"));
		assertEquals(true, run(new PdeleteDirFiles(s(dir))));
		// Only the folder keep is left; both plain files were removed.
		assertEquals(Arrays.asList(dir.resolve("keep")), Arrays.asList(Files.list(dir).toArray()));
		// A missing folder gives false.
		assertEquals(false, run(new PdeleteDirFiles(s(tmp.getRoot().toPath().resolve("nothing")))));
	}

	@Test
	public void envVarReadsVariableAndGivesEmptyForUnset() {
		// Relies on PATH being set where the tests run.
		final String path = System.getenv("PATH");
		assertNotNull(path);
		assertEquals(path, run(new PenvVar(s("PATH"))).toString());
		// An unset variable reads as the empty string.
		assertEquals("", run(new PenvVar(s("SILVER_CORE_IO_TEST_SURELY_UNSET"))).toString());
	}

	@Test
	public void systemRunsCommandAndGivesExitStatus() throws Exception {
		final Path out = tmp.getRoot().toPath().resolve("echo.txt");
		// The redirection works, so the text is run by a shell; the path is in single quotes so a
		// space in it stays one word.
		assertEquals(0, run(new Psystem(s("echo hello > '" + out + "'"))));
		assertEquals("hello\n", new String(Files.readAllBytes(out), StandardCharsets.UTF_8));
		assertEquals(3, run(new Psystem(s("exit 3"))));
		// The shell reports a command it cannot find with status 127.
		assertEquals(127, run(new Psystem(s("silver_core_io_test_no_such_command 2>/dev/null"))));
	}

	@Test
	public void actionsRunInTheOrderTheTokenIsThreaded() throws Exception {
		// The second action's stateIn is the first one's stateOut, as bind threads them: the file
		// made by the first is there when the second looks.
		final Path p = tmp.getRoot().toPath().resolve("made");
		// Decorated only; nothing is demanded yet, so mkdir has not run.
		final DecoratedNode first = decorate(new Pmkdir(s(p)));
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Evaluated only when the second action needs its token, so the first action's
				// effect happens before the second looks.
				return first.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
			}
		};
		final DecoratedNode second = new PisDirectory(s(p)).decorate(TopNode.singleton, inhs);
		assertEquals(true, second.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
		// Still true when read afterwards: the mkdir ran once, since a second run would have found
		// the folder and given false.
		assertEquals(true, first.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
	}

	private static String messages(Throwable t) {
		final StringBuilder b = new StringBuilder();
		for (; t != null; t = t.getCause()) {
			// A null message is appended as "null".
			b.append(t.getMessage()).append('\n');
		}
		return b.toString();
	}
}

package silver.compiler.driver.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;

import silver.core.NIO;
import silver.core.Ppair;
import silver.core.Pright;

/**
 * writeFiles, writeBinaryFiles and writeInterface, run on a temporary folder the way the driver
 * runs an IO action.
 */
public class WriteFilesTest {
	private static final Object TOKEN = new Object();

	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static void run(final NIO io) {
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> TOKEN;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		assertEquals(TOKEN, d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private String folder() {
		return tmp.getRoot().getPath() + "/";
	}

	@Test
	public void writeFilesWritesEachPairUnderThePath() throws Exception {
		final ConsCell files = ConsCell.fromList(Arrays.asList(new Ppair(false, s("A.java"), s("class A {}")), new Ppair(false, s("B.txt"), s("two\nlines"))));
		run(PwriteFiles.invoke(new OriginContext(null, null), s(folder()), files));
		assertEquals("class A {}", new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("A.java")), StandardCharsets.UTF_8));
		assertEquals("two\nlines", new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("B.txt")), StandardCharsets.UTF_8));
	}

	@Test
	public void writeBinaryFilesWritesTheBytesOfEachPair() throws Exception {
		final byte[] first = {0, 1, 2, (byte) 255};
		final byte[] second = {42};
		final ConsCell files = ConsCell.fromList(Arrays.asList(new Ppair(false, s("one.bin"), first), new Ppair(false, s("two.bin"), second)));
		run(PwriteBinaryFiles.invoke(new OriginContext(null, null), s(folder()), files));
		assertArrayEquals(first, Files.readAllBytes(tmp.getRoot().toPath().resolve("one.bin")));
		assertArrayEquals(second, Files.readAllBytes(tmp.getRoot().toPath().resolve("two.bin")));
	}

	@Test
	public void writeInterfaceReplacesTheGrammarFolderWithItsInterface() throws Exception {
		final Path grammarFolder = tmp.getRoot().toPath().resolve("src/a/b");
		Files.createDirectories(grammarFolder);
		Files.write(grammarFolder.resolve("Old.java"), new byte[] {1});
		final DecoratedNode spec = new PinterfaceRootSpec(false, s("a:b"), s("/grammars/a/b/"), new ConsCell(s("c:d"), ConsCell.nil), ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
		run(PwriteInterface.invoke(new OriginContext(null, null), s(folder()), spec));
		// The folder holds only the interface, and the interface reads back as the same RootSpec.
		assertEquals(Arrays.asList(grammarFolder.resolve("Silver.svi")), Arrays.asList(Files.list(grammarFolder).toArray()));
		final byte[] bytes = Files.readAllBytes(grammarFolder.resolve("Silver.svi"));
		assertArrayEquals((byte[]) spec.synthesized(Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec), bytes);
		final Object back = Reflection.nativeDeserialize(new BaseTypeRep("silver:compiler:driver:util:RootSpec"), bytes);
		assertTrue(back instanceof Pright);
		final DecoratedNode read = ((PinterfaceRootSpec) ((Pright) back).getChild_value()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a:b", read.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("/grammars/a/b/", read.synthesized(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("c:d", ((ConsCell) read.synthesized(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)).head().toString());
	}
}

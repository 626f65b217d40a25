/*
 * Checks that the driver's file-writing IO actions leave the expected bytes on disk, each run
 * inside a JUnit temporary folder. Each action is run by decorating it with a state token and
 * demanding stateOut, which forces the writes. writeFiles and writeBinaryFiles get the folder
 * path, ending in a slash, plus a list of name/content pairs. writeInterface gets a decorated
 * RootSpec. It is checked for clearing the grammar's src folder and for writing bytes that
 * deserialize back into an interface spec with the same name, source and exports. One such spec is
 * built directly; the other comes from a one-file grammar.
 */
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
import common.Node;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PintType;
import silver.core.NIO;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.Pright;

/**
 * writeFiles, writeBinaryFiles and writeInterface, run on a temporary folder the way the driver
 * runs an IO action.
 */
public class WriteFilesTest {
	/**
	 * An opaque state token. The run helper expects the same object back from stateOut.
	 */
	private static final Object TOKEN = new Object();

	/**
	 * A fresh folder for every test, removed by JUnit afterwards, so files from one test never
	 * reach another.
	 */
	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Only stateOut is demanded, which is enough to run the IO and its writes; stateVal is never
	 * read. assertEquals on a plain Object compares by identity.
	 */
	private static void run(final NIO io) {
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> TOKEN;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		assertEquals(TOKEN, d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * A slash is appended because the actions receive this string as the folder prefix, while the
	 * assertions read each file at root/name. For example, root /tmp/junit1 gives /tmp/junit1/,
	 * and A.java is expected at /tmp/junit1/A.java.
	 */
	private String folder() {
		return tmp.getRoot().getPath() + "/";
	}

	@Test
	public void writeFilesWritesEachPairUnderThePath() throws Exception {
		// The second content holds a newline, so the test shows text is written exactly as given.
		// It is read back as UTF-8 for the comparison.
		final ConsCell files = ConsCell.fromList(Arrays.asList(new Ppair(false, s("A.java"), s("class A {}")), new Ppair(false, s("B.txt"), s("two\nlines"))));
		run(PwriteFiles.invoke(new OriginContext(null, null), s(folder()), files));
		assertEquals("class A {}", new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("A.java")), StandardCharsets.UTF_8));
		assertEquals("two\nlines", new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("B.txt")), StandardCharsets.UTF_8));
	}

	@Test
	public void writeBinaryFilesWritesTheBytesOfEachPair() throws Exception {
		// Includes 0 and 255 (stored as the signed byte -1), so bytes outside the printable range
		// and at the sign boundary must survive unchanged.
		final byte[] first = {0, 1, 2, (byte) 255};
		final byte[] second = {42};
		final ConsCell files = ConsCell.fromList(Arrays.asList(new Ppair(false, s("one.bin"), first), new Ppair(false, s("two.bin"), second)));
		run(PwriteBinaryFiles.invoke(new OriginContext(null, null), s(folder()), files));
		assertArrayEquals(first, Files.readAllBytes(tmp.getRoot().toPath().resolve("one.bin")));
		assertArrayEquals(second, Files.readAllBytes(tmp.getRoot().toPath().resolve("two.bin")));
	}

	@Test
	public void writeInterfaceReplacesTheGrammarFolderWithItsInterface() throws Exception {
		// Grammar a:b maps to src/a/b under the given root. A stale file is placed there first so
		// the test can see writeInterface clear it.
		final Path grammarFolder = tmp.getRoot().toPath().resolve("src/a/b");
		Files.createDirectories(grammarFolder);
		Files.write(grammarFolder.resolve("Old.java"), new byte[] {1});
		// An interface spec for a:b with source /grammars/a/b/, exporting c:d, with two empty
		// lists. It is decorated with no inherited attributes.
		final DecoratedNode spec = new PinterfaceRootSpec(false, s("a:b"), s("/grammars/a/b/"), new ConsCell(s("c:d"), ConsCell.nil), ConsCell.nil, ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
		run(PwriteInterface.invoke(new OriginContext(null, null), s(folder()), spec));
		// The folder holds only the interface, and the interface reads back as the same RootSpec.
		assertEquals(Arrays.asList(grammarFolder.resolve("Silver.svi")), Arrays.asList(Files.list(grammarFolder).toArray()));
		// The file must equal the spec's serInterface byte for byte, so writeInterface writes
		// nothing before or after it.
		final byte[] bytes = Files.readAllBytes(grammarFolder.resolve("Silver.svi"));
		assertArrayEquals((byte[]) spec.synthesized(Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec), bytes);
		// The test takes a Pright result as a successful read and treats its value as the
		// interface spec.
		final Object back = Reflection.nativeDeserialize(new BaseTypeRep("silver:compiler:driver:util:RootSpec"), bytes);
		assertTrue(back instanceof Pright);
		final DecoratedNode read = ((PinterfaceRootSpec) ((Pright) back).getChild_value()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a:b", read.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("/grammars/a/b/", read.synthesized(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString());
		// Only the head of the exports is compared, since the spec was built with the single
		// export c:d.
		assertEquals("c:d", ((ConsCell) read.synthesized(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)).head().toString());
	}

	@Test
	public void writeInterfaceWritesTheInterfaceOfAGrammarReadFromSource() throws Exception {
		// Grammar a:b is one file, X.sv, declaring a:b:x.
		final Ploc l = new Ploc(false, s("X.sv"), 1, 0, 1, 10, 0, 10);
		// Declares a:b:x as a global Integer value. It is wrapped as an env Def through
		// defaultEnvItem, keyed by ValueDclInfo's fullName, compareTo and isEqual indices.
		final Object x = new PvalueDef(false, PdefaultEnvItem.invoke(new OriginContext(null, null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(false, s("a:b:x"), ConsCell.nil, ConsCell.nil, new PintType(false), s("a:b"), l)));
		// A file with no grammar declaration, no modules and no imports. Its only declaration is a
		// defsAGDcl that injects the Def of x directly.
		final Object file = new Proot(false, new PnoGrammarDcl(false, l), new PnilModuleStmts(false, l), new PnilImportStmts(false, l), new PconsAGDcls(false, new PdefsAGDcl(false, new ConsCell(x, ConsCell.nil), l), new PnilAGDcls(false, l), l), l);
		// A grammar spec for a:b made of that single file. As in the other interface test, it is
		// decorated with no inherited attributes.
		final DecoratedNode spec = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("a:b"), s("/grammars/a/b/"), 0, s("/gen/")).decorate(TopNode.singleton, (Lazy[]) null);
		run(PwriteInterface.invoke(new OriginContext(null, null), s(folder()), spec));
		// The interface reads back as the grammar's name, folder, exports and definitions.
		final Object back = Reflection.nativeDeserialize(new BaseTypeRep("silver:compiler:driver:util:RootSpec"), Files.readAllBytes(tmp.getRoot().toPath().resolve("src/a/b/Silver.svi")));
		final DecoratedNode read = ((PinterfaceRootSpec) ((Pright) back).getChild_value()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a:b", read.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("/grammars/a/b/", read.synthesized(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString());
		// The grammar declared no exports, so the interface read back has an empty export list.
		assertTrue(((ConsCell) read.synthesized(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)).nil());
		// Looks up the short name x in a scope built only from the interface's defs. Exactly one
		// hit, with full name a:b:x, shows the written defs keep x resolvable by its short name.
		final ConsCell found = PgetValueDcl.invoke(new OriginContext(null, null), s("x"), new PnewScopeEnv(false, read.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), new PemptyEnv(false)));
		assertEquals(1, found.length());
		assertEquals("a:b:x", ((Node) found.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
	}
}

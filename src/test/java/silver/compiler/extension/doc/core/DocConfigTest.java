/*
 * Tests the functions that read documentation settings out of a Silver cons list of config values,
 * and the function that turns a Silver file name into a Markdown file name. Each test builds a
 * list with the list helper, calls the function's static invoke with the shared origin context,
 * and checks the Java value it returns. The grammars are initialized once, before any test calls
 * invoke.
 */
package silver.compiler.extension.doc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

/**
 * The documentation settings read from a list of config settings: each getter takes the first
 * setting of its kind and falls back when there is none.
 */
public class DocConfigTest {
	/**
	 * One origin context, with both arguments null, is shared by every invoke call in the tests.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Builds the cons list in argument order, so the first argument is the head; the first-match
	 * rule the tests check depends on this order.
	 */
	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/**
	 * Wraps a Java string as the StringCatter string value that the functions take and return.
	 */
	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	@Test
	public void fileTitleIsTheFirstTitleSettingOrTheFallback() {
		// Of the two title settings the earlier one, Intro, wins, and the weight setting ahead of
		// it is skipped.
		assertEquals("Intro", PgetFileTitle.invoke(ctx, list(new PweightConfig(false, 3), new PtitleConfig(false, s("Intro")), new PtitleConfig(false, s("Later"))), s("Doc")).toString());
		// A grammar title setting is not a file title, so the fallback Doc comes back.
		assertEquals("Doc", PgetFileTitle.invoke(ctx, list(new PweightConfig(false, 3), new PgrammarTitleConfig(false, s("Grammar"))), s("Doc")).toString());
		assertEquals("Doc", PgetFileTitle.invoke(ctx, ConsCell.nil, s("Doc")).toString());
	}

	@Test
	public void grammarTitleIsTheFirstGrammarTitleSettingOrTheFallback() {
		assertEquals("Grammar", PgetGrammarTitle.invoke(ctx, list(new PtitleConfig(false, s("File")), new PgrammarTitleConfig(false, s("Grammar"))), s("[a:b]")).toString());
		assertEquals("[a:b]", PgetGrammarTitle.invoke(ctx, list(new PtitleConfig(false, s("File"))), s("[a:b]")).toString());
	}

	@Test
	public void fileWeightIsTheFirstWeightSettingOrZero() {
		// Weight 7 comes before weight 9 and wins; the title setting ahead of both is skipped.
		assertEquals(7, PgetFileWeight.invoke(ctx, list(new PtitleConfig(false, s("T")), new PweightConfig(false, 7), new PweightConfig(false, 9))).intValue());
		// A grammar weight of 5 does not count as a file weight, so the result is 0.
		assertEquals(0, PgetFileWeight.invoke(ctx, list(new PgrammarWeightConfig(false, 5))).intValue());
	}

	@Test
	public void grammarWeightIsTheFirstGrammarWeightSettingOrZero() {
		assertEquals(2, PgetGrammarWeight.invoke(ctx, list(new PweightConfig(false, 7), new PgrammarWeightConfig(false, 2))).intValue());
		assertEquals(0, PgetGrammarWeight.invoke(ctx, list(new PweightConfig(false, 7))).intValue());
	}

	@Test
	public void splitIsDecidedByTheFirstSplitOrFileSplitSetting() {
		// A false split setting decides before a later file split setting.
		assertFalse(PgetSplit.invoke(ctx, list(new PsplitConfig(false, false), new PfileSplitConfig(false, true))));
		// A file split setting decides even when it is false.
		assertFalse(PgetSplit.invoke(ctx, list(new PfileSplitConfig(false, false), new PsplitConfig(false, true))));
		// The toc setting is skipped, and the split setting after it decides true.
		assertTrue(PgetSplit.invoke(ctx, list(new PtocConfig(false, true), new PsplitConfig(false, true))));
		// An empty list gives false.
		assertFalse(PgetSplit.invoke(ctx, ConsCell.nil));
	}

	@Test
	public void tocIsTheFirstTocSettingOrFalse() {
		assertTrue(PgetToc.invoke(ctx, list(new PtitleConfig(false, s("T")), new PtocConfig(false, true))));
		// The first toc setting decides false even though a later one is true.
		assertFalse(PgetToc.invoke(ctx, list(new PtocConfig(false, false), new PtocConfig(false, true))));
		assertFalse(PgetToc.invoke(ctx, list(new PsplitConfig(false, true))));
	}

	@Test
	public void silverFileNamesBecomeMarkdownFileNames() {
		assertEquals("Expr.md", PsilverToMdFilename.invoke(ctx, s("Expr.sv")).toString());
		// Notes.sv.md comes out as Notes.md, with the .sv part gone as well.
		assertEquals("Notes.md", PsilverToMdFilename.invoke(ctx, s("Notes.sv.md")).toString());
		// A name without a .sv suffix is returned unchanged.
		assertEquals("README.txt", PsilverToMdFilename.invoke(ctx, s("README.txt")).toString());
	}
}

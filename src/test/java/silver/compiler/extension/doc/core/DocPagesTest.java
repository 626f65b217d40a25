/*
 * Builds one documented function by hand and checks the markdown pages made from it. comment
 * assembles the comment's blocks, and decorated gives it the inherited attributes of a function
 * comment with parameters a and b. item then wraps the comment with the function's name,
 * signature, grammar and location. formatFile and toSplitFiles turn items into pages, each a pair
 * of file name and text that name and text read back.
 */
package silver.compiler.extension.doc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.extension.doc.core.doclang.NDclComment;
import silver.compiler.extension.doc.core.doclang.PconfigBlock;
import silver.compiler.extension.doc.core.doclang.PconsDclCommentBlocks;
import silver.compiler.extension.doc.core.doclang.PconsDclCommentParts;
import silver.compiler.extension.doc.core.doclang.PkwdValue;
import silver.compiler.extension.doc.core.doclang.PnilDclCommentBlocks;
import silver.compiler.extension.doc.core.doclang.PnilDclCommentParts;
import silver.compiler.extension.doc.core.doclang.PnormalBlock;
import silver.compiler.extension.doc.core.doclang.PnormalDclComment;
import silver.compiler.extension.doc.core.doclang.PparamBlock;
import silver.compiler.extension.doc.core.doclang.PtextCommentPart;
import silver.compiler.extension.doc.core.doclang.TBlockContent_t;
import silver.compiler.extension.doc.core.doclang.TConfigValueKeyword_t;
import silver.compiler.extension.doc.core.doclang.TConfig_t;
import silver.compiler.extension.doc.core.doclang.TFinalIgnore_t;
import silver.compiler.extension.doc.core.doclang.TId_t;
import silver.compiler.extension.doc.core.doclang.TInitialIgnore_t;
import silver.compiler.extension.doc.core.doclang.TParam_t;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Ploc;

/**
 * The pages written for a small documented file: formatFile for the page of one file, and
 * toSplitFiles for the index page of a grammar.
 */
public class DocPagesTest {
	/**
	 * Shared origin context for every invoke call.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static Object loc(final int line) {
		return new Ploc(false, s("Arith.sv"), line, 0, line, 40, 0, 40);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/** The text of a block: one run of text. */
	private static Object text(final String x) {
		// A single text part followed by an empty part list.
		return new PconsDclCommentParts(false, new PtextCommentPart(false, new TBlockContent_t(s(x), loc(1)), loc(1)), new PnilDclCommentParts(false, loc(1)), loc(1));
	}

	/** The comment @{- Adds two numbers. @param a the first @param b the second -}, and a setting when given. */
	private static NDclComment comment(final Object... extraBlocks) {
		Object blocks = new PnilDclCommentBlocks(false, loc(1));
		// Extra blocks are consed from the last one back, so they keep their given order and end
		// up after the two parameter blocks.
		for (int i = extraBlocks.length - 1; i >= 0; i--) {
			blocks = new PconsDclCommentBlocks(false, extraBlocks[i], blocks, loc(1));
		}
		// The fixed blocks are prepended in reverse, b before a before the text, so the finished
		// list reads text, a, b, then the extras.
		blocks = new PconsDclCommentBlocks(false, new PparamBlock(false, new TParam_t(s("@param"), loc(1)), new TId_t(s("b"), loc(1)), text(" the second "), loc(1)), blocks, loc(1));
		blocks = new PconsDclCommentBlocks(false, new PparamBlock(false, new TParam_t(s("@param"), loc(1)), new TId_t(s("a"), loc(1)), text(" the first "), loc(1)), blocks, loc(1));
		blocks = new PconsDclCommentBlocks(false, new PnormalBlock(false, text(" Adds two numbers. "), loc(1)), blocks, loc(1));
		return new PnormalDclComment(false, new TInitialIgnore_t(s("@{-"), loc(1)), blocks, new TFinalIgnore_t(s("-}"), loc(1)), loc(1));
	}

	/** The comment decorated as the comment of a function with parameters a and b; links are not used. */
	private static DecoratedNode decorated(final NDclComment c) {
		final Lazy[] inhs = new Lazy[NDclComment.num_inh_attrs];
		// The page orders the parameter blocks by this list, a then b, whatever order the comment
		// gives them in.
		inhs[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> new Pjust(false, list(s("a"), s("b")));
		inhs[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> s("function");
		// No inherited settings, so only the comment's own config blocks apply.
		inhs[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> ConsCell.nil;
		inhs[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> s("");
		inhs[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> loc(2);
		return c.decorate(TopNode.singleton, inhs);
	}

	private static NCommentItem item(final NDclComment c) {
		// The location's line, 3, is what the page's closing note reports.
		return new PdclCommentItem(false, s("add"), s("function add Integer ::= a::Integer b::Integer"), s("arith"), loc(3), decorated(c));
	}

	private static String name(final Object page) {
		// A page is a Pair whose first component is the file name.
		return ((NPair) page).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString();
	}

	private static String text(final Object page) {
		// The second component of the pair is the page text.
		return ((NPair) page).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString();
	}

	@Test
	public void formatFileWritesOnePageForADocumentedFile() {
		// Arguments in order: the page file name, the title, weight 4, skipIfEmpty true, the
		// header line, and the items to write.
		final ConsCell pages = PformatFile.invoke(ctx, s("Arith.md"), s("Arithmetic"), 4, true, s("In grammar `arith`:"), list(item(comment())));
		assertEquals(1, pages.length());
		assertEquals("Arith.md", name(pages.head()));
		final String page = text(pages.head());
		// Front matter carries the title and weight, then comes the header line, each followed by
		// a blank line.
		assertTrue(page, page.startsWith("---\ntitle: \"Arithmetic\"\nweight: 4\ngeekdocBreadcrumb: false\n---\n\nIn grammar `arith`:\n\n"));
		// The entry heading is the item's name, followed by its signature in a silver code block.
		assertTrue(page, page.contains("#### `add`\n\n```silver\nfunction add Integer ::= a::Integer b::Integer\n```\n\n"));
		// Parameter blocks come first, in the order of the parameters, then the plain text.
		assertTrue(page, page.contains("**`a`** the first\n\n**`b`** the second\n\nAdds two numbers."));
		assertTrue(page, page.contains("(Grammar `arith`, file `Arith.sv`, line 3.)"));
		// The page ends with three newlines after the last entry's note.
		assertTrue(page, page.endsWith("\n\n\n"));
	}

	@Test
	public void formatFileSkipsAFileWhoseOnlyCommentIsHidden() {
		// A @config hide on block, appended after the parameter blocks, hides the entry.
		final Object hide = new PconfigBlock(false, new TConfig_t(s("@config"), loc(1)), new TId_t(s("hide"), loc(1)), new PkwdValue(false, new TConfigValueKeyword_t(s("on"), loc(1)), loc(1)), loc(1));
		// With skipIfEmpty true and the only entry hidden, no page is produced at all.
		assertEquals(0, PformatFile.invoke(ctx, s("Arith.md"), s("Arithmetic"), 4, true, s(""), list(item(comment(hide)))).length());
		// Without skipIfEmpty the page is written, with an empty body.
		final ConsCell pages = PformatFile.invoke(ctx, s("Arith.md"), s("Arithmetic"), 4, false, s(""), list(item(comment(hide))));
		assertEquals(1, pages.length());
		// The hidden entry's name appears nowhere in the page.
		assertTrue(text(pages.head()), !text(pages.head()).contains("add"));
	}

	private static DecoratedNode grammar(final String name) {
		final Lazy[] inhs = new Lazy[NGrammar.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = context -> s(name);
		// An empty grammar that supplies only its name, which toSplitFiles uses for the index
		// title and the contents line.
		return new PnilGrammar(false).decorate(TopNode.singleton, inhs);
	}

	@Test
	public void toSplitFilesWritesTheIndexPageOfAGrammar() {
		// The grammar title and grammar weight settings set the index page's front matter.
		final ConsCell pages = PtoSplitFiles.invoke(ctx, grammar("arith"), list(new PgrammarTitleConfig(false, s("Arithmetic")), new PgrammarWeightConfig(false, 5)), list(item(comment())), ConsCell.nil);
		assertEquals(1, pages.length());
		// With no file split asked for, the entries go onto the grammar's index page, named
		// _index.md.
		assertEquals("_index.md", name(pages.head()));
		final String page = text(pages.head());
		assertTrue(page, page.startsWith("---\ntitle: \"Arithmetic\"\nweight: 5\n"));
		// The contents line names the grammar in brackets before the list of entries.
		assertTrue(page, page.contains("Contents of `[arith]`: {{< toc-tree >}} \n\nDefined in this grammar:"));
		assertTrue(page, page.contains("#### `add`"));
		// A grammar with nothing in it gets a skeleton index page, weighed after the others.
		final String skel = text(PtoSplitFiles.invoke(ctx, grammar("arith"), ConsCell.nil, ConsCell.nil, ConsCell.nil).head());
		// With no title setting, the title is the bracketed grammar name marked (skel), and the
		// weight is 10000.
		assertTrue(skel, skel.startsWith("---\ntitle: \"[arith] (skel)\"\nweight: 10000\n"));
	}
}

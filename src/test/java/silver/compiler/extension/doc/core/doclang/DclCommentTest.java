/*
 * Checks how doc comments are read and turned into documentation. PgetBlocksNamed picks block
 * texts by kind, and PprocessConfigOptions turns @config options into settings plus error
 * messages; PgetFileTitle, PgetFileWeight and PgetToc then read those settings. PparseDocComment
 * turns comment text into a tree whose blocks, once decorated, yield the normal, @param and
 * @config parts. The link test decorates a parsed comment with a doc env and an offset location,
 * then reads the rendered body and the warnings. Every call gets the one shared ctx, and grammar
 * initialisation must run before any node is built or decorated.
 */
package silver.compiler.extension.doc.core.doclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.extension.doc.core.PgetFileTitle;
import silver.compiler.extension.doc.core.PgetFileWeight;
import silver.compiler.extension.doc.core.PgetToc;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * What the blocks of a doc comment give: the texts of the blocks of one kind, and the settings of
 * its @config options; and the reader of doc comments that builds those blocks.
 */
public class DclCommentTest {
	/**
	 * One origin context, passed as the first argument to every invoke below.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	/**
	 * Runs once, before any test, so the generated grammars are initialised before the Init
	 * attribute indices are used.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Wraps a Java string as the StringCatter that the invoked functions take and return.
	 */
	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	/**
	 * The first argument becomes the head, so list order matches argument order.
	 */
	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/**
	 * Reads a list back as the toString of each element, in list order, so it can be compared with
	 * Arrays.asList.
	 */
	private static List<String> strings(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		for (final Object x : l.toList()) {
			out.add(x.toString());
		}
		return out;
	}

	private static Object loc() {
		return new Ploc(false, s("Arith.sv"), 1, 0, 1, 20, 0, 20);
	}

	@Test
	public void getBlocksNamedKeepsEveryBlockOfTheName() {
		// Each block is a pair of kind name and text: two "normal" blocks with one "return" block
		// between them.
		final ConsCell blocks = list(new Ppair(false, s("normal"), s("x")), new Ppair(false, s("return"), s("r")), new Ppair(false, s("normal"), s("y")));
		// Matching texts keep their order, x before y, and the "return" block between them is
		// skipped.
		assertEquals(Arrays.asList("x", "y"), strings(PgetBlocksNamed.invoke(ctx, blocks, s("normal"))));
		assertEquals(Arrays.asList("r"), strings(PgetBlocksNamed.invoke(ctx, blocks, s("return"))));
		// A kind with no block, or an empty block list, gives an empty list rather than a failure.
		assertEquals(Arrays.asList(), strings(PgetBlocksNamed.invoke(ctx, blocks, s("warning"))));
		assertEquals(Arrays.asList(), strings(PgetBlocksNamed.invoke(ctx, ConsCell.nil, s("normal"))));
	}

	/**
	 * An option is a pair of its key and the parsed value node.
	 */
	private static Object option(final String key, final NConfigValue value) {
		return new Ppair(false, s(key), value);
	}

	@Test
	public void processConfigOptionsBindsGoodOptionsAndReportsABadOne() {
		// The first argument is the list of errors so far, empty here; the options follow, and the
		// last argument is nil throughout.
		final NPair good = PprocessConfigOptions.invoke(ctx, ConsCell.nil, list(
				option("title", new PstringValue(false, new TConfigValueString_t(s("\"Arithmetic\""), loc()), loc())),
				option("weight", new PintValue(false, new TConfigValueInt_t(s("4"), loc()), loc())),
				option("toc", new PkwdValue(false, new TConfigValueKeyword_t(s("on"), loc()), loc())),
				option("hide", new PkwdValue(false, new TConfigValueKeyword_t(s("off"), loc()), loc()))), ConsCell.nil);
		// fst of the result is the error list, so an empty fst means all four options were
		// accepted.
		assertEquals(0, ((ConsCell) good.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).length());
		final ConsCell conf = (ConsCell) good.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
		// hide gives no setting; the three others come newest first.
		assertEquals(3, conf.length());
		// The string token's lexeme carries its quotes, and the title comes back without them.
		assertEquals("Arithmetic", PgetFileTitle.invoke(ctx, conf, s("Arith")).toString());
		// The integer token "4" becomes the weight 4.
		assertEquals(4, PgetFileWeight.invoke(ctx, conf).intValue());
		// toc set to the keyword on reads back as true.
		assertEquals(true, PgetToc.invoke(ctx, conf));

		// "earlier" stands for an error found before these options and must survive in the output.
		final NPair bad = PprocessConfigOptions.invoke(ctx, list(s("earlier")), list(
				option("titel", new PstringValue(false, new TConfigValueString_t(s("\"Arithmetic\""), loc()), loc())),
				option("weight", new PkwdValue(false, new TConfigValueKeyword_t(s("on"), loc()), loc())),
				option("toc", new PkwdValue(false, new TConfigValueKeyword_t(s("off"), loc()), loc()))), ConsCell.nil);
		// New messages go in front of the earlier ones, newest first: weight, the second option,
		// is reported before titel, the first, and "earlier" stays last.
		assertEquals(Arrays.asList("Config option 'weight' expects an integer", "Unknown config option 'titel'", "earlier"),
				strings((ConsCell) bad.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)));
		// Only toc off becomes a setting; the misspelled key and the keyword given for weight
		// produce errors and no setting.
		assertEquals(1, ((ConsCell) bad.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).length());
	}

	/**
	 * Prints a list of pairs as "[k=v, ...]" from fst and snd, which lets a whole block list be
	 * compared as one string.
	 */
	private static String pairs(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		for (final Object x : l.toList()) {
			final NPair p = (NPair) x;
			out.add(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair) + "=" + p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
		}
		return out.toString();
	}

	@Test
	public void parseDocCommentReadsTextParamAndConfigBlocksAndReportsASyntaxError() {
		// Three lines of text: a description, an @param block and an @config block.
		final NParseResult ok = PparseDocComment.invoke(ctx, s("@{- Adds two numbers.\n @param a the first\n @config weight 4\n-}"), s("Arith.sv"));
		assertEquals(true, ok.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final PnormalDclComment tree = (PnormalDclComment) ok.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		// The blocks child is decorated with no inherited values; the three attributes read below
		// come from it alone.
		final DecoratedNode blocks = tree.getChild_blocks().decorate(TopNode.singleton, (Lazy[]) null);
		// The description becomes one "normal" block, with its trailing newline and the comment's
		// closing removed.
		assertEquals("[normal=Adds two numbers.]", pairs((ConsCell) blocks.synthesized(Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)));
		// A param block is keyed by the parameter name, and its text starts with that name in bold
		// code.
		assertEquals("[a=**`a`** the first]", pairs((ConsCell) blocks.synthesized(Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)));
		// configArgs feed processConfigOptions just as the hand-built options did; snd holds the
		// settings.
		final ConsCell conf = (ConsCell) PprocessConfigOptions.invoke(ctx, ConsCell.nil, blocks.synthesized(Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), ConsCell.nil).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
		assertEquals(4, PgetFileWeight.invoke(ctx, conf).intValue());
		// The @param block starts on the second line of the comment, at column 1.
		final NLocation param = ((PconsDclCommentBlocks) ((PconsDclCommentBlocks) tree.getChild_blocks()).getChild_t()).getChild_h().getAnno_silver_core_location();
		assertEquals(2, param.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location));
		assertEquals(1, param.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location));

		// "heavy" is none of the three value token kinds, so the parse must fail.
		final NParseResult bad = PparseDocComment.invoke(ctx, s("@{- Adds two numbers.\n @config weight heavy -}"), s("Arith.sv"));
		assertFalse((Boolean) bad.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		assertEquals("Arith.sv:2:16: Syntax error: unexpected 'heavy', expected one of: ConfigValueKeyword_t, ConfigValueString_t, ConfigValueInt_t",
				bad.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString());
	}

	@Test
	public void aLinkResolvesInTheDocEnvAndABrokenOneIsReported() {
		// Two links: "sub", which is in the env, and "nope", written with spaces inside the
		// brackets, which is not.
		final NDclComment c = (NDclComment) PparseDocComment.invoke(ctx, s("@{- Like @link[sub], not @link [ nope ]. -}"), s("Arith.sv")).synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		// Holds what the link to sub renders: "arith" and the file and line of the location,
		// giving arith/Sub.sv#7.
		final Object sub = new silver.compiler.extension.doc.core.PdocDclInfo(false, s("arith"), new Ploc(false, s("Sub.sv"), 7, 0, 7, 20, 0, 20));
		// One slot for each inherited attribute of DclComment; only the four filled in below are
		// given.
		final Lazy[] inhs = new Lazy[NDclComment.num_inh_attrs];
		// The doc env maps the name "sub" to its info and knows no other name.
		inhs[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> silver.util.treemap.PfromList.invoke(ctx, new silver.core.Isilver_core_Ord_String(), list(new Ppair(false, s("sub"), sub)));
		inhs[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> new Ploc(false, s("Arith.sv"), 10, 4, 10, 50, 100, 146);
		inhs[Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> new silver.core.Pnothing(false);
		inhs[Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = context -> s("other");
		final DecoratedNode d = c.decorate(TopNode.singleton, inhs);
		// A resolved link renders as its name, then "at", then path#line. A broken one renders its
		// trimmed name and a BROKEN LINK mark.
		assertEquals("Like sub at arith/Sub.sv#7, not nope (**BROKEN LINK**).", d.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment).toString());
		// Only the broken link gives an error; the resolved one adds nothing.
		final ConsCell errs = (ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		assertEquals(1, errs.length());
		final silver.langutil.Pwrn wrn = (silver.langutil.Pwrn) errs.head();
		assertEquals("Broken doc link to `nope`", wrn.getChild_m().toString());
		// The warning is placed at the link, in the file: the comment starts at line 10, column 4.
		assertEquals(10, wrn.getChild_l().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location));
		// "@{- Like @link[sub], not " is 25 characters, so the warning column is 4 + 25 = 29; the
		// line stays 10 because the link is on the comment's first line.
		assertEquals(4 + "@{- Like @link[sub], not ".length(), wrn.getChild_l().synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location));
	}
}

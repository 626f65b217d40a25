/*
 * Parses one doc comment by hand, without generated tables: invoke demands the two arguments and
 * builds a parser object, whose constructor indexes line starts so that loc can turn any character
 * index into a Location. parse finds the opening marker and the last -}, which fix bodyStart and
 * bodyEnd, and every scan after that is bounded by bodyEnd. parseBlocks then moves the shared
 * cursor pos from tag to tag, while scanContent, scanLink, tagAt and match only look ahead from
 * indices they are given. parts reads each block's text a second time to build its runs and links.
 * A SyntaxError from any step ends the parse and is turned into a PparseFailed result.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;

/**
 * Parser parseDocComment :: DclComment, over the terminals and concrete productions of
 * silver:compiler:extension:doc:core:doclang, of type String -> String -> ParseResult<DclComment>:
 * the text of one doc comment and the name of its file in, the parsed comment or the syntax error
 * out. silver:compiler:extension:doc:core:parseComment calls it on the lexeme of each DocComment_t.
 * The scanner reads the comment in two modes: inside a block it takes text up to the next tag, and
 * after a tag it takes the tokens the tag asks for, with layout (spaces, tabs and newlines) between
 * them. The parser reads the blocks left to right and builds the concrete productions, each with
 * the location of the text it covers:
 *
 * <pre>
 *   DclComment       ::= InitialIgnore_t DclCommentBlocks FinalIgnore_t   (normalDclComment)
 *   DclCommentBlocks ::= DclCommentBlock DclCommentBlocks                 (consDclCommentBlocks)
 *                      |                                                  (nilDclCommentBlocks)
 *   DclCommentBlock  ::= DclCommentParts                                  (normalBlock)
 *                      | BlockTag_t DclCommentParts                       (taggedBlock)
 *                      | '@param' Id_t DclCommentParts                    (paramBlock)
 *                      | '@config' Id_t ConfigValue                       (configBlock)
 *   DclCommentParts  ::= DclCommentPart DclCommentParts                   (consDclCommentParts)
 *                      |                                                  (nilDclCommentParts)
 *   DclCommentPart   ::= BlockContent_t                                   (textCommentPart)
 *                      | '@link' '[' Id_t ']'                             (linkCommentPart)
 *   ConfigValue      ::= ConfigValueKeyword_t                             (kwdValue)
 *                      | ConfigValueString_t                              (stringValue)
 *                      | ConfigValueInt_t                                 (intValue)
 * </pre>
 *
 * The terminals:
 * <ul>
 * <li>InitialIgnore_t is @{- or @@{- at the start of the text; FinalIgnore_t is the last -} of the
 * text, which only layout may follow.</li>
 * <li>A tag is an @ that no letter, digit or underscore comes just before, then one of the words
 * param, config, return, forward, prodattr or warning, which no such character comes just after.
 * BlockTag_t is @return, @forward, @prodattr or @warning.</li>
 * <li>The text of a block is all the text, layout included, from the end of what comes before it
 * up to the next tag or the final -}. Only the text before the first tag is a normal block, and
 * only if it is more than layout; a tag's text may be empty. BlockContent_t is a run of that text
 * with no link in it; the runs and the links of a block make its DclCommentParts.</li>
 * <li>Id_t is a name, with colons between the parts of a qualified name.</li>
 * <li>ConfigValueString_t is text between double quotes, with no quote inside;
 * ConfigValueInt_t is an integer, with an optional minus sign; ConfigValueKeyword_t is on, off,
 * true or false. After a setting only layout may come before the next tag or the final -}.</li>
 * <li>A link, '@link' '[' Id_t ']', with layout allowed between its tokens, is a DclCommentPart of
 * the text of the block it is in; a @link that is not followed by a bracketed name is a syntax
 * error.</li>
 * </ul>
 *
 * Lines count from 1 and columns and indices from 0, from the start of the comment, the way
 * silver:core:childParserLoc expects of a location found by a second parser. Text that does not fit
 * gives a parse failure at the first place that cannot be read, naming the file, the line and
 * column there, what was found and what the grammar accepts there.
 */
public final class PparseDocComment {

	/**
	 * The words that follow the @ of a tag; the first two open a parameter and a setting, the
	 * others a BlockTag_t.
	 */
	static final String[] tagWords = {"param", "config", "return", "forward", "prodattr", "warning"};

	/**
	 * The terminals that can begin a block, and the end of the comment, named for the messages.
	 */
	static final String[] blockStarts = {"'@param'", "'@config'", "BlockTag_t", "'-}'"};

	/**
	 * Callers always pass an explicit limit to skipLayout, so layout is never skipped past the end
	 * of a block or past the body.
	 */
	static final Pattern layout = Pattern.compile("[ \\t\\r\\n]+");
	/**
	 * The colon group needs a name after each colon, so in "a:b:" the match is "a:b", and in
	 * "a::b" it is only "a".
	 */
	static final Pattern id = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(:[A-Za-z_][A-Za-z0-9_]*)*");
	static final Pattern configValueString = Pattern.compile("\"[^\"]*\"");
	/**
	 * The lookahead rejects a number glued to a word: for "12ab", "12" fails because 'a' follows,
	 * and backing off to "1" fails because '2' follows, so nothing matches. Regions are opaque by
	 * default, so at bodyEnd the lookahead sees the end of the region and succeeds.
	 */
	static final Pattern configValueInt = Pattern.compile("-?[0-9]+(?![A-Za-z0-9_])");
	/**
	 * "only" does not match, because after "on" the letter 'l' fails the lookahead; "off" matches
	 * through its own alternative.
	 */
	static final Pattern configValueKeyword = Pattern.compile("(on|off|true|false)(?![A-Za-z0-9_])");

	/**
	 * A syntax error: where the text stops fitting the grammar, and why.
	 */
	static final class SyntaxError extends SilverError {
		/**
		 * The message already holds the file, line, column and expectations built by unexpected,
		 * and invoke passes it on unchanged.
		 */
		SyntaxError(final String message) {
			super(message);
		}
	}

	// State of one parse
	private final String text;
	/**
	 * Kept as a StringCatter because the same value goes into every Location and, through string
	 * concatenation, into each error message.
	 */
	private final StringCatter fileName;
	/** The index at which each line starts. */
	private final int[] lineStarts;
	/** Just after the opening marker. */
	private int bodyStart;
	/** The index of the final -}, or -1 when the text has none after the opening marker. */
	private int finalStart;
	/** Where the blocks must stop: the final -}, or the end of the text. */
	private int bodyEnd;
	/**
	 * The cursor of the block loop: parse and parseBlocks move it, and every other helper takes
	 * its start index as an argument and leaves it alone.
	 */
	private int pos;

	/**
	 * Records index 0 and the index after every '\n'; for "a\nb" the starts are {0, 2}, and a
	 * trailing newline adds a start equal to text.length().
	 */
	private PparseDocComment(final String text, final String fileName) {
		this.text = text;
		this.fileName = new StringCatter(fileName);
		final List<Integer> starts = new ArrayList<>();
		starts.add(0);
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				starts.add(i + 1);
			}
		}
		this.lineStarts = new int[starts.size()];
		for (int i = 0; i < lineStarts.length; i++) {
			lineStarts[i] = starts.get(i);
		}
	}

	/**
	 * Only SyntaxError is turned into a failed result; any other exception from demanding the
	 * arguments or building nodes passes to the caller.
	 */
	public static NParseResult invoke(final OriginContext originCtx, final Object c_text, final Object c_fileName) {
		final String text = Util.demand(c_text).toString();
		final String fileName = Util.demand(c_fileName).toString();
		try {
			return new PparseSucceeded(false, new PparseDocComment(text, fileName).parse());
		} catch (final SyntaxError e) {
			return new PparseFailed(false, new StringCatter(e.getMessage()));
		}
	}

	/**
	 * Parses the whole text as one DclComment.
	 */
	private NDclComment parse() {
		// Leading layout is skipped first, so the marker may follow spaces or newlines, and the
		// comment's own location starts at the marker and not at index 0.
		pos = skipLayout(0, text.length());
		final int initialStart = pos;
		// The two markers differ in their second character, so at most one can match; the chosen
		// length sets both the marker token's span and bodyStart.
		final int markerLength = text.startsWith("@@{-", pos) ? 4 : text.startsWith("@{-", pos) ? 3 : 0;
		if (markerLength == 0) {
			throw unexpected(pos, "InitialIgnore_t");
		}
		final TInitialIgnore_t initial = new TInitialIgnore_t(new StringCatter(text.substring(pos, pos + markerLength)), loc(pos, pos + markerLength));
		pos += markerLength;
		bodyStart = pos;
		// Only a -} that starts at or after bodyStart counts. For "@{-}", lastIndexOf gives 2
		// while bodyStart is 3, so finalStart is -1, the body runs to the end of the text, and the
		// check after parseBlocks fails at end of input.
		final int lastClose = text.lastIndexOf("-}");
		finalStart = lastClose >= bodyStart ? lastClose : -1;
		bodyEnd = finalStart >= 0 ? finalStart : text.length();

		final NDclCommentBlocks blocks = parseBlocks();

		// parseBlocks stops only at bodyEnd, so this fails exactly when there is no final -},
		// since pos is then text.length() and never -1.
		if (pos != finalStart) {
			throw unexpected(pos, blockStarts);
		}
		final TFinalIgnore_t fin = new TFinalIgnore_t(new StringCatter("-}"), loc(finalStart, finalStart + 2));
		// finalStart is the last -}, so no second -} can follow, but any other character after it
		// is reported here.
		pos = skipLayout(finalStart + 2, text.length());
		if (pos < text.length()) {
			throw unexpected(pos, "end of input");
		}
		// The span ends at the final -} and leaves out any layout around the marker or after the
		// close.
		return new PnormalDclComment(false, initial, blocks, fin, loc(initialStart, finalStart + 2));
	}

	/**
	 * DclCommentBlocks, read as a loop: the blocks and their spans are collected, then the list is
	 * built from the last block back. The list covers its blocks; the empty tail sits just after
	 * the last block, or just after the opening marker.
	 */
	private NDclCommentBlocks parseBlocks() {
		final List<NDclCommentBlock> elems = new ArrayList<>();
		final List<Integer> starts = new ArrayList<>();
		final List<Integer> ends = new ArrayList<>();

		// The text before the first tag.
		final int normalEnd = scanContent(pos);
		// A prefix that is only layout makes no block, so its span belongs to no list node; with
		// no tags at all the result is a nil list at bodyStart.
		if (skipLayout(pos, normalEnd) < normalEnd) {
			elems.add(new PnormalBlock(false, parts(pos, normalEnd), loc(pos, normalEnd)));
			starts.add(pos);
			ends.add(normalEnd);
		}
		pos = normalEnd;

		// At the top of each pass pos sits on a tag, because every branch leaves it at the next
		// tag or at bodyEnd.
		while (pos < bodyEnd) {
			final int tagStart = pos;
			final String word = tagAt(pos);
			if (word == null) {
				throw unexpected(pos, blockStarts);
			}
			// The lexeme is '@' plus the word, so "@param" spans 6 characters starting at
			// tagStart.
			final int tagEnd = tagStart + 1 + word.length();
			final StringCatter tagLexeme = new StringCatter(text.substring(tagStart, tagEnd));
			final int blockEnd;
			if (word.equals("param")) {
				// Layout may separate the tag from the name; if only layout remains, idStart is
				// bodyEnd, match fails and the error reports the -} or end of input.
				final int idStart = skipLayout(tagEnd, bodyEnd);
				final int idEnd = match(id, idStart);
				if (idEnd < 0) {
					throw unexpected(idStart, "Id_t");
				}
				// The parameter's text starts right after the name, so the layout between them is
				// part of its first BlockContent_t.
				blockEnd = scanContent(idEnd);
				elems.add(new PparamBlock(false, new TParam_t(tagLexeme, loc(tagStart, tagEnd)), new TId_t(new StringCatter(text.substring(idStart, idEnd)), loc(idStart, idEnd)), parts(idEnd, blockEnd), loc(tagStart, blockEnd)));
				pos = blockEnd;
			} else if (word.equals("config")) {
				final int idStart = skipLayout(tagEnd, bodyEnd);
				final int idEnd = match(id, idStart);
				if (idEnd < 0) {
					throw unexpected(idStart, "Id_t");
				}
				final int valueStart = skipLayout(idEnd, bodyEnd);
				final NConfigValue value;
				int valueEnd;
				// The three value forms begin with a letter, a quote, and a digit or minus sign,
				// so trying them in this order never picks one over another.
				if ((valueEnd = match(configValueKeyword, valueStart)) >= 0) {
					value = new PkwdValue(false, new TConfigValueKeyword_t(new StringCatter(text.substring(valueStart, valueEnd)), loc(valueStart, valueEnd)), loc(valueStart, valueEnd));
				} else if ((valueEnd = match(configValueString, valueStart)) >= 0) {
					value = new PstringValue(false, new TConfigValueString_t(new StringCatter(text.substring(valueStart, valueEnd)), loc(valueStart, valueEnd)), loc(valueStart, valueEnd));
				} else if ((valueEnd = match(configValueInt, valueStart)) >= 0) {
					value = new PintValue(false, new TConfigValueInt_t(new StringCatter(text.substring(valueStart, valueEnd)), loc(valueStart, valueEnd)), loc(valueStart, valueEnd));
				} else {
					throw unexpected(valueStart, "ConfigValueKeyword_t", "ConfigValueString_t", "ConfigValueInt_t");
				}
				// The block ends at the value; any layout after it is skipped below but belongs to
				// no block.
				blockEnd = valueEnd;
				elems.add(new PconfigBlock(false, new TConfig_t(tagLexeme, loc(tagStart, tagEnd)), new TId_t(new StringCatter(text.substring(idStart, idEnd)), loc(idStart, idEnd)), value, loc(tagStart, blockEnd)));
				// A setting has no text: only layout before the next tag or the end.
				pos = skipLayout(blockEnd, bodyEnd);
				// A setting has no parts to absorb stray text, so "@config x on yes" fails here,
				// at "yes".
				if (pos < bodyEnd && tagAt(pos) == null) {
					throw unexpected(pos, blockStarts);
				}
			} else {
				blockEnd = scanContent(tagEnd);
				elems.add(new PtaggedBlock(false, new TBlockTag_t(tagLexeme, loc(tagStart, tagEnd)), parts(tagEnd, blockEnd), loc(tagStart, blockEnd)));
				pos = blockEnd;
			}
			// These spans give each cons node its start; the order matches elems.
			starts.add(tagStart);
			ends.add(blockEnd);
		}

		final int n = elems.size();
		// Every cons runs to the same end: blocks at [3,10) and [10,20) give cons [3,20), cons
		// [10,20) and nil [20,20).
		final int listEnd = n == 0 ? bodyStart : ends.get(n - 1);
		NDclCommentBlocks result = new PnilDclCommentBlocks(false, loc(listEnd, listEnd));
		for (int i = n - 1; i >= 0; i--) {
			result = new PconsDclCommentBlocks(false, elems.get(i), result, loc(starts.get(i), listEnd));
		}
		return result;
	}

	// Scanner

	/**
	 * The end of the BlockContent_t that starts at from: the next tag, or the end of the body.
	 * Links inside the text are checked and passed over.
	 */
	private int scanContent(final int from) {
		int i = from;
		while (i < bodyEnd) {
			// An '@' right after a letter, digit or underscore, as in "a@return", is ordinary
			// text.
			if (text.charAt(i) == '@' && !idCharAt(i - 1)) {
				if (tagAt(i) != null) {
					return i;
				}
				// A link is checked here so that a malformed one fails while blocks are found, and
				// so that parts can rely on scanLink not throwing later.
				if (wordAt(i + 1, "link")) {
					// Continues at the index just after ']', which the loop has not yet looked at.
					i = scanLink(i);
					continue;
				}
			}
			i++;
		}
		return bodyEnd;
	}

	/**
	 * The end of the link '@link' '[' Id_t ']' that starts at i.
	 */
	private int scanLink(final int i) {
		// i + 5 is just past "@link"; the checks against bodyEnd keep the bracket tests from
		// reading the final -}.
		int j = skipLayout(i + 5, bodyEnd);
		if (j >= bodyEnd || text.charAt(j) != '[') {
			throw unexpected(j, "'['");
		}
		j = skipLayout(j + 1, bodyEnd);
		final int idEnd = match(id, j);
		if (idEnd < 0) {
			throw unexpected(j, "Id_t");
		}
		j = skipLayout(idEnd, bodyEnd);
		if (j >= bodyEnd || text.charAt(j) != ']') {
			throw unexpected(j, "']'");
		}
		// One past ']', which becomes the end of the link part.
		return j + 1;
	}

	/**
	 * The word of the tag that starts at i, or null if no tag starts there.
	 */
	private String tagAt(final int i) {
		// Bounded by bodyEnd, so a tag word cut off by the final -} is not a tag.
		if (i >= bodyEnd || text.charAt(i) != '@' || idCharAt(i - 1)) {
			return null;
		}
		for (final String word : tagWords) {
			if (wordAt(i + 1, word)) {
				return word;
			}
		}
		return null;
	}

	/**
	 * Whether word stands at i, inside the body, with no letter, digit or underscore just after it.
	 */
	private boolean wordAt(final int i, final String word) {
		// "@returns" and "@param2" are not tags, because the next character is a letter or digit;
		// the text stays ordinary block text.
		return i + word.length() <= bodyEnd && text.startsWith(word, i) && !idCharAt(i + word.length());
	}

	/**
	 * Indices outside the text count as no character, so an '@' at index 0 may start a tag.
	 * Character.isLetterOrDigit also accepts non-ASCII letters, so the test is wider than the
	 * ASCII id pattern.
	 */
	private boolean idCharAt(final int i) {
		if (i < 0 || i >= text.length()) {
			return false;
		}
		final char c = text.charAt(i);
		return Character.isLetterOrDigit(c) || c == '_';
	}

	/**
	 * Returns from unchanged when no layout starts there.
	 */
	private int skipLayout(final int from, final int limit) {
		final Matcher m = layout.matcher(text).region(from, limit);
		return m.lookingAt() ? m.end() : from;
	}

	/**
	 * The end of the match of p at from, inside the body, or -1.
	 */
	private int match(final Pattern p, final int from) {
		// lookingAt anchors the match at from and does not search ahead.
		final Matcher m = p.matcher(text).region(from, bodyEnd);
		return m.lookingAt() ? m.end() : -1;
	}

	/**
	 * An index at text.length() gives "end of input"; its line and column are those of the last
	 * line start.
	 */
	private SyntaxError unexpected(final int at, final String... expected) {
		final String found;
		if (at >= text.length()) {
			found = "end of input";
		} else {
			int end = at;
			// Shows at most 20 characters, stopping early at the first space, tab or newline.
			while (end < text.length() && end < at + 20 && " \t\r\n".indexOf(text.charAt(end)) < 0) {
				end++;
			}
			found = "'" + text.substring(at, end) + "'";
		}
		final StringBuilder names = new StringBuilder();
		for (int i = 0; i < expected.length; i++) {
			names.append(i == 0 ? "" : ", ").append(expected[i]);
		}
		// For example "F:3:5: Syntax error: unexpected 'x', expected one of: '@param', '@config',
		// BlockTag_t, '-}'"; with a single expectation the "one of: " is left out.
		return new SyntaxError(fileName + ":" + line(at) + ":" + column(at) + ": Syntax error: unexpected " + found + ", expected " + (expected.length == 1 ? "" : "one of: ") + names);
	}

	// Terminal nodes and locations

	/**
	 * The DclCommentParts of the text of a block, from start to end: its runs of text and its links,
	 * in order. Runs with no text are left out; the list covers the whole text, and the empty tail
	 * sits at its end.
	 */
	private NDclCommentParts parts(final int start, final int end) {
		// The same link test as scanContent, so the runs and links found here match what the block
		// scan accepted.
		final List<NDclCommentPart> elems = new ArrayList<>();
		final List<Integer> starts = new ArrayList<>();
		int runStart = start;
		int i = start;
		while (i < end) {
			if (text.charAt(i) == '@' && !idCharAt(i - 1) && wordAt(i + 1, "link")) {
				if (runStart < i) {
					elems.add(new PtextCommentPart(false, new TBlockContent_t(new StringCatter(text.substring(runStart, i)), loc(runStart, i)), loc(runStart, i)));
					starts.add(runStart);
				}
				// The end comes from scanLink, and the bracket and name positions are found again
				// by the same skips, now limited by end; the link lies inside the block, so both
				// limits give the same indices.
				final int linkEnd = scanLink(i);
				final int openStart = skipLayout(i + 5, end);
				final int idStart = skipLayout(openStart + 1, end);
				final int idEnd = match(id, idStart);
				// The close bracket token spans from closeStart to linkEnd, which is one
				// character.
				final int closeStart = skipLayout(idEnd, end);
				elems.add(new PlinkCommentPart(false, new TLink_t(new StringCatter("@link"), loc(i, i + 5)), new TOpenBracket_t(new StringCatter("["), loc(openStart, openStart + 1)), new TId_t(new StringCatter(text.substring(idStart, idEnd)), loc(idStart, idEnd)), new TCloseBracket_t(new StringCatter("]"), loc(closeStart, linkEnd)), loc(i, linkEnd)));
				starts.add(i);
				i = linkEnd;
				runStart = linkEnd;
				continue;
			}
			i++;
		}
		// Text after the last link, or all of the text when there is no link; empty text leaves
		// only the nil part.
		if (runStart < end) {
			elems.add(new PtextCommentPart(false, new TBlockContent_t(new StringCatter(text.substring(runStart, end)), loc(runStart, end)), loc(runStart, end)));
			starts.add(runStart);
		}
		NDclCommentParts result = new PnilDclCommentParts(false, loc(end, end));
		for (int k = elems.size() - 1; k >= 0; k--) {
			// Runs and links cover every character from start to end, so the first cons spans the
			// whole block text.
			result = new PconsDclCommentParts(false, elems.get(k), result, loc(starts.get(k), end));
		}
		return result;
	}

	/**
	 * Both ends are converted separately, so a span can cross lines.
	 */
	private NLocation loc(final int start, final int end) {
		return new Ploc(false, fileName, line(start), column(start), line(end), column(end), start, end);
	}

	private int line(final int index) {
		int lo = 0;
		int hi = lineStarts.length - 1;
		while (lo < hi) {
			// Finds the last line start at or before index. The +1 rounds mid up so that lo always
			// moves and the loop ends when hi is lo + 1. With starts {0, 4, 9} and index 6: mid 1
			// (4 ≤ 6) sets lo to 1, mid 2 (9 > 6) sets hi to 1, and the line is 2.
			final int mid = (lo + hi + 1) / 2;
			if (lineStarts[mid] <= index) {
				lo = mid;
			} else {
				hi = mid - 1;
			}
		}
		return lo + 1;
	}

	private int column(final int index) {
		// A '\n' counts as the last column of the line it ends; index 6 above gives column 6 − 4 =
		// 2.
		return index - lineStarts[line(index) - 1];
	}

	/** The parser as a function value. */
	public static final NodeFactory<NParseResult> factory = new NodeFactory<NParseResult>() {
		// The text and file name are passed as they come, thunks included, and invoke demands
		// them; named arguments are ignored.
		@Override
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PparseDocComment.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// String -> String -> ParseResult<silver:compiler:extension:doc:core:doclang:DclComment>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")));
		}

		@Override
		public final String toString() {
			// The full grammar name of the parser, used as the function value's printed form.
			return "silver:compiler:extension:doc:core:doclang:parseDocComment";
		}
	};
}

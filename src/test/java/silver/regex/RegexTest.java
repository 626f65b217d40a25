/*
 * Checks how regexes print. The basePP Document of a regex is laid out with showDoc at width 80,
 * and the escape helpers' Documents are laid out the same way. The cases cover when alternatives
 * merge into a character class, which characters need escaping inside and outside a class, and how
 * negation prints for a class versus a sequence.
 */
package silver.regex;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.OriginContext;
import common.StringCatter;

import silver.langutil.pp.NDocument;
import silver.langutil.pp.PshowDoc;

public class RegexTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static String text(final NDocument d) {
		return PshowDoc.invoke(ctx, 80, d).toString();
	}

	/** The regex text the grammar prints: basePP of the regex. */
	private static String print(final NRegex r) {
		// basePP is a synthesized attribute, so the regex is decorated before the attribute is
		// read.
		return text((NDocument) r.decorate().synthesized(Init.silver_regex_basePP__ON__silver_regex_Regex));
	}

	private static NRegex c(final String s) {
		// A one-character regex; alternations made only of these are what merge into a class.
		return new Pchar(new StringCatter(s));
	}

	@Test
	public void regexText() {
		// Operands that are no character class give a parenthesized alternation; nested
		// alternations print as one.
		assertEquals("(ab|c)", print(new Palt(new Pseq(c("a"), c("b")), c("c"))));
		// Left-nested alternation: the inner alternation's parentheses disappear into the outer
		// group.
		assertEquals("(ab|cd|e)", print(new Palt(new Palt(new Pseq(c("a"), c("b")), new Pseq(c("c"), c("d"))), c("e"))));
		// Alternatives that are all characters merge into one class.
		assertEquals("[a\\-]", print(new Palt(c("a"), c("-"))));

		assertEquals("\\*", text(PescapeRegexChar.invoke(ctx, new StringCatter("*"))));
		assertEquals("\\(", text(PescapeRegexChar.invoke(ctx, new StringCatter("("))));
		assertEquals("a", text(PescapeRegexChar.invoke(ctx, new StringCatter("a"))));
		// Inside a class, ] and - are escaped, because unescaped they close the class or form a
		// range.
		assertEquals("\\]", text(PescapeRegexClassChar.invoke(ctx, new StringCatter("]"))));
		assertEquals("\\-", text(PescapeRegexClassChar.invoke(ctx, new StringCatter("-"))));
		// Inside a class, * needs no escape.
		assertEquals("*", text(PescapeRegexClassChar.invoke(ctx, new StringCatter("*"))));

		assertEquals("[^ab]", print(new PnegChars(new Palt(c("a"), c("b")))));
		assertEquals("[^\\]]", print(new PnegChars(c("]"))));
		// A sequence is no character set: it is negated as a group.
		assertEquals("(^ab)", print(new PnegChars(new Pseq(c("a"), c("b")))));
		// A negated class is no class itself: it does not merge into an enclosing one.
		assertEquals("([^a]|b)", print(new Palt(new PnegChars(c("a")), c("b"))));
	}
}

/*
 * Turns reflection text into a concrete-syntax tree with a hand-written scanner and
 * recursive-descent parser that keep their state in instance fields. parse resets that state and
 * asks for one AST_c. peek scans lazily, at most one token ahead, and next consumes the token and
 * records it in last. Every node gets a location built from the first and last tokens it covers.
 * Empty lists take a zero-width location just after last. Lists are gathered in loops and then
 * folded from the back, and each list reports which terminals could follow it, so the caller's
 * error message can list them all. Because the state lives in fields, one instance must not run
 * two parses at once.
 */
package silver.reflect;

import common.StringCatter;
import common.exceptions.SilverError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import silver.reflect.concretesyntax.NASTs_c;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.NNamedAST_c;
import silver.reflect.concretesyntax.NNamedASTs_c;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
import silver.reflect.concretesyntax.TBoolean_t;
import silver.reflect.concretesyntax.TComma_t;
import silver.reflect.concretesyntax.TEqual_t;
import silver.reflect.concretesyntax.TFloat_t;
import silver.reflect.concretesyntax.TInt_t;
import silver.reflect.concretesyntax.TLBracket_t;
import silver.reflect.concretesyntax.TLParen_t;
import silver.reflect.concretesyntax.TQName_t;
import silver.reflect.concretesyntax.TRBracket_t;
import silver.reflect.concretesyntax.TRParen_t;
import silver.reflect.concretesyntax.TSemi_t;
import silver.reflect.concretesyntax.TString_t;
import silver.reflect.concretesyntax.TTerminal_kwd;

/**
 * Parser parse :: AST_c, over the terminals and concrete productions of
 * silver:reflect:concretesyntax. The scanner takes the longest match of the terminals' regexes at
 * each position after layout (spaces, tabs and newlines); on a tie the keywords 'terminal' and
 * Boolean_t win over QName_t. The parser reads the tokens left to right with one token of
 * lookahead and builds the concrete productions, each with the location of the text it covers:
 *
 * <pre>
 *   AST_c       ::= QName_t '(' ASTs_c ')'                    (sv_35_0)
 *                 | QName_t '(' ASTs_c ';' NamedASTs_c ')'    (sv_45_0)
 *                 | 'terminal' '(' QName_t ',' String_t ',' AST_c ')'  (sv_55_0)
 *                 | '[' ASTs_c ']'                            (sv_70_0)
 *                 | String_t | Int_t | Float_t | Boolean_t    (sv_76_0 to sv_94_0)
 *   ASTs_c      ::= AST_c ',' ASTs_c | AST_c |                (sv_103_0, sv_109_0, sv_115_0)
 *   NamedASTs_c ::= NamedAST_c ',' NamedASTs_c | NamedAST_c   (sv_124_0, sv_130_0)
 *   NamedAST_c  ::= QName_t '=' AST_c                         (sv_139_0)
 * </pre>
 *
 * Text that does not fit raises a SyntaxError at the first token that cannot be read, naming what
 * was found and what the grammar accepts there.
 */
public class Parser_silver_reflect_parse {

	// Terminal numbers, in the order the scanner tries them.
	static final int T_TERMINAL_KWD = 0;
	/**
	 * Each number is also the index into terminalNames, terminalRegexes and dominatesQName. T_EOF
	 * (13) is one past the end of the regex arrays, so no regex produces it; scan creates it only
	 * at end of text.
	 */
	static final int T_BOOLEAN = 1;
	static final int T_FLOAT = 2;
	static final int T_INT = 3;
	static final int T_QNAME = 4;
	static final int T_STRING = 5;
	static final int T_LPAREN = 6;
	static final int T_RPAREN = 7;
	static final int T_LBRACKET = 8;
	static final int T_RBRACKET = 9;
	static final int T_COMMA = 10;
	static final int T_SEMI = 11;
	static final int T_EQUAL = 12;
	static final int T_EOF = 13;

	/**
	 * Fourteen names, one per terminal plus end of input. Literal terminals are quoted, and
	 * unexpected uses that quote to decide whether to add the lexeme.
	 */
	static final String[] terminalNames = {
		"'terminal'", "Boolean_t", "Float_t", "Int_t", "QName_t", "String_t", "'('", "')'", "'['", "']'", "','", "';'", "'='", "end of input"
	};

	/**
	 * Each regex is tried with lookingAt at pos, and the longest match wins. For "1.5", Int_t
	 * matches "1" (length 1) and Float_t matches "1.5" (length 3), so Float_t is chosen. For
	 * "terminals", the keyword matches 8 characters and QName_t matches 9, so the text becomes a
	 * QName_t. A String_t lexeme keeps its quotes and backslash escapes.
	 */
	static final Pattern[] terminalRegexes = {
		Pattern.compile("terminal"),
		Pattern.compile("true|false"),
		Pattern.compile("-?[0-9]+\\.[0-9]+([eE]-?[0-9]+)?"),
		Pattern.compile("-?[0-9]+"),
		Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(:[A-Za-z_][A-Za-z0-9_]*)*"),
		Pattern.compile("\"([^\"\\\\]|\\\\.)*\""),
		Pattern.compile("\\("),
		Pattern.compile("\\)"),
		Pattern.compile("\\["),
		Pattern.compile("\\]"),
		Pattern.compile(","),
		Pattern.compile(";"),
		Pattern.compile("=")
	};

	/**
	 * Layout between tokens.
	 */
	static final Pattern layout = Pattern.compile("[ \\t\\r\\n]+");

	/**
	 * Terminals that dominate QName_t when both match the same text.
	 */
	static final boolean[] dominatesQName = {true, true, false, false, false, false, false, false, false, false, false, false, false};

	/**
	 * The terminals that can begin an AST_c.
	 */
	static final int[] astStart = {T_QNAME, T_TERMINAL_KWD, T_LBRACKET, T_STRING, T_INT, T_FLOAT, T_BOOLEAN};

	/**
	 * A syntax error: where the text stops fitting the grammar, and why.
	 */
	public static final class SyntaxError extends SilverError {
		/**
		 * Line counts from 1, column and index from 0, the same as Token's start fields.
		 */
		public final String fileName;
		public final int line;
		public final int column;
		public final int index;

		public SyntaxError(final String message, final String fileName, final int line, final int column, final int index) {
			// The message reads, for example, "in.ast:1:4: Syntax error: unexpected ')', expected
			// ...".
			super(fileName + ":" + line + ":" + column + ": Syntax error: " + message);
			this.fileName = fileName;
			this.line = line;
			this.column = column;
			this.index = index;
		}
	}

	/**
	 * One scanned token: its terminal number, its lexeme and the span it covers. Lines count from
	 * 1, columns and indices from 0.
	 */
	static final class Token {
		final int kind;
		final String lexeme;
		final int line;
		final int column;
		final int index;
		/**
		 * The end fields hold the scanner position just after the lexeme, so they are exclusive.
		 * For "abc" at index 0, column 0, endIndex and endColumn are both 3.
		 */
		final int endLine;
		final int endColumn;
		final int endIndex;

		Token(final int kind, final String lexeme, final int line, final int column, final int index, final int endLine, final int endColumn, final int endIndex) {
			this.kind = kind;
			this.lexeme = lexeme;
			this.line = line;
			this.column = column;
			this.index = index;
			this.endLine = endLine;
			this.endColumn = endColumn;
			this.endIndex = endIndex;
		}
	}

	// State of one parse
	private String text;
	/**
	 * Used only for locations and error messages; it is never read as a file.
	 */
	private String fileName;
	/**
	 * Index of the next character not yet scanned. line and column are kept in step with it by
	 * advance.
	 */
	private int pos;
	private int line;
	private int column;
	/**
	 * A null lookahead means the next token has not been scanned yet.
	 */
	private Token lookahead;
	/** The end of the last token consumed, where an empty production's location is put. */
	private Token last;

	/**
	 * Parses the whole text as one AST_c.
	 */
	public NAST_c parse(final String text, final String fileName) {
		// Every field is reset here, so an instance can be reused for a later parse.
		this.text = text;
		this.fileName = fileName;
		this.pos = 0;
		this.line = 1;
		this.column = 0;
		this.lookahead = null;
		this.last = null;
		final NAST_c result = parseAST();
		// After one complete AST, only layout may remain. For "1 2", the 2 is reported as
		// unexpected, with end of input as the only thing expected.
		if (peek().kind != T_EOF) {
			throw unexpected(peek(), new int[] {T_EOF});
		}
		return result;
	}

	// Scanner

	private Token peek() {
		// Repeated peeks return the same token and do not scan again until next clears it.
		if (lookahead == null) {
			lookahead = scan();
		}
		return lookahead;
	}

	/**
	 * Recording last is what lets emptyLoc, and the list folds, find where the consumed text
	 * ended.
	 */
	private Token next() {
		final Token t = peek();
		lookahead = null;
		last = t;
		return t;
	}

	private void advance(final String matched) {
		for (int i = 0; i < matched.length(); i++) {
			if (matched.charAt(i) == '\n') {
				line++;
				column = 0;
			} else {
				column++;
			}
		}
		pos += matched.length();
	}

	private Token scan() {
		// Layout is skipped before every token, so no token includes leading whitespace.
		final Matcher lm = layout.matcher(text).region(pos, text.length());
		if (lm.lookingAt()) {
			advance(lm.group());
		}
		// The EOF token has zero width and is produced again on every scan once the text is used
		// up.
		if (pos >= text.length()) {
			return new Token(T_EOF, "", line, column, pos, line, column, pos);
		}
		int best = -1;
		int bestLength = 0;
		for (int k = 0; k < terminalRegexes.length; k++) {
			final Matcher m = terminalRegexes[k].matcher(text).region(pos, text.length());
			if (m.lookingAt()) {
				final int length = m.end() - pos;
				// The strict > keeps the earlier-numbered terminal on a tie. That is how "true"
				// becomes Boolean_t (index 1) rather than QName_t (index 4), and "terminal"
				// becomes the keyword.
				if (length > bestLength || (length == bestLength && best == T_QNAME && dominatesQName[k])) {
					best = k;
					bestLength = length;
				}
			}
		}
		// At most ten characters are quoted, so the message stays short near the end of long text.
		if (best < 0) {
			final int end = Math.min(text.length(), pos + 10);
			throw new SyntaxError("no terminal matches the text starting with '" + text.substring(pos, end) + "'", fileName, line, column, pos);
		}
		// The start position is saved before advance moves line, column and pos past the lexeme.
		final String lexeme = text.substring(pos, pos + bestLength);
		final int startLine = line;
		final int startColumn = column;
		final int startIndex = pos;
		advance(lexeme);
		return new Token(best, lexeme, startLine, startColumn, startIndex, line, column, pos);
	}

	/**
	 * Joins the expected names with commas and adds "one of: " when there is more than one. The
	 * error points at the found token's start. A regex terminal is shown with its lexeme, as in
	 * "unexpected QName_t 'foo'", and a literal terminal just as "unexpected ')'".
	 */
	private SyntaxError unexpected(final Token found, final int[] expected) {
		final StringBuilder names = new StringBuilder();
		for (int i = 0; i < expected.length; i++) {
			names.append(i == 0 ? "" : ", ").append(terminalNames[expected[i]]);
		}
		// A literal terminal is named by its text; a terminal with a regex by its name and lexeme.
		final String what = found.kind == T_EOF || terminalNames[found.kind].startsWith("'") ? terminalNames[found.kind] : terminalNames[found.kind] + " '" + found.lexeme + "'";
		return new SyntaxError("unexpected " + what + ", expected " + (expected.length == 1 ? "" : "one of: ") + names, fileName, found.line, found.column, found.index);
	}

	/**
	 * Concatenates a then b in that order, without removing duplicates.
	 */
	private static int[] union(final int[] a, final int... b) {
		final int[] r = new int[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static boolean in(final int kind, final int[] kinds) {
		for (final int k : kinds) {
			if (k == kind) {
				return true;
			}
		}
		return false;
	}

	private Token expect(final int kind) {
		return expectOneOf(kind, new int[] {kind});
	}

	/**
	 * Only kind is checked; accepted feeds just the message. This lets a caller report everything
	 * that could have come next, such as ',' after a list element.
	 */
	private Token expectOneOf(final int kind, final int[] accepted) {
		if (peek().kind != kind) {
			throw unexpected(peek(), accepted);
		}
		return next();
	}

	// Terminal nodes and locations

	private silver.core.NLocation loc(final Token first, final Token lastToken) {
		// Spans from first's start to lastToken's exclusive end, in line/column and in index.
		return new silver.core.Ploc(false, new StringCatter(fileName), first.line, first.column, lastToken.endLine, lastToken.endColumn, first.index, lastToken.endIndex);
	}

	/**
	 * The zero-width location just after the last token consumed, or at the start of the text.
	 */
	private silver.core.NLocation emptyLoc() {
		if (last == null) {
			return new silver.core.Ploc(false, new StringCatter(fileName), 1, 0, 1, 0, 0, 0);
		}
		return new silver.core.Ploc(false, new StringCatter(fileName), last.endLine, last.endColumn, last.endLine, last.endColumn, last.endIndex, last.endIndex);
	}

	private silver.core.NLocation loc(final Token t) {
		return loc(t, t);
	}

	/**
	 * The lexeme is copied unchanged, so a String_t keeps its quotes and escapes.
	 */
	private static StringCatter lexeme(final Token t) {
		return new StringCatter(t.lexeme);
	}

	// Parser

	/**
	 * AST_c, chosen by its first token.
	 */
	private NAST_c parseAST() {
		// The lookahead alone picks the alternative; nothing is consumed before the choice.
		final Token first = peek();
		switch (first.kind) {
		case T_QNAME: {
			final Token prodName = next();
			final Token lparen = expect(T_LPAREN);
			// Element 0 of the result is the list and element 1 the terminals accepted after it.
			// ';' is in the follow set because annotations may come next.
			final Object[] children = parseASTs(new int[] {T_SEMI, T_RPAREN});
			if (peek().kind == T_SEMI) {
				final Token semi = next();
				final NNamedASTs_c annotations = parseNamedASTs(new int[] {T_RPAREN});
				final Token rparen = expect(T_RPAREN);
				return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0(
					new TQName_t(lexeme(prodName), loc(prodName)), new TLParen_t(lexeme(lparen), loc(lparen)), children[0],
					new TSemi_t(lexeme(semi), loc(semi)), annotations, new TRParen_t(lexeme(rparen), loc(rparen)), loc(first, rparen));
			}
			// For "f(1 2)", the list holds one element with no trailing comma. Element 1 is then
			// ',', ';', ')', and the 2 is reported as an unexpected Int_t against those three.
			final Token rparen = expectOneOf(T_RPAREN, (int[]) children[1]);
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0(
				new TQName_t(lexeme(prodName), loc(prodName)), new TLParen_t(lexeme(lparen), loc(lparen)), children[0],
				new TRParen_t(lexeme(rparen), loc(rparen)), loc(first, rparen));
		}
		case T_TERMINAL_KWD: {
			final Token kwd = next();
			final Token lparen = expect(T_LPAREN);
			final Token terminalName = expect(T_QNAME);
			final Token comma1 = expect(T_COMMA);
			final Token lexeme = expect(T_STRING);
			final Token comma2 = expect(T_COMMA);
			// The last field is itself a full AST_c, parsed recursively before the closing ')'.
			final NAST_c location = parseAST();
			final Token rparen = expect(T_RPAREN);
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(
				new TTerminal_kwd(lexeme(kwd), loc(kwd)), new TLParen_t(lexeme(lparen), loc(lparen)), new TQName_t(lexeme(terminalName), loc(terminalName)),
				new TComma_t(lexeme(comma1), loc(comma1)), new TString_t(lexeme(lexeme), loc(lexeme)), new TComma_t(lexeme(comma2), loc(comma2)),
				location, new TRParen_t(lexeme(rparen), loc(rparen)), loc(first, rparen));
		}
		case T_LBRACKET: {
			final Token lbracket = next();
			final Object[] vals = parseASTs(new int[] {T_RBRACKET});
			// For "[1," followed by end of text, the trailing comma leaves every AST start
			// terminal plus ']' in the accepted list.
			final Token rbracket = expectOneOf(T_RBRACKET, (int[]) vals[1]);
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(
				new TLBracket_t(lexeme(lbracket), loc(lbracket)), vals[0], new TRBracket_t(lexeme(rbracket), loc(rbracket)), loc(first, rbracket));
		}
		case T_STRING: {
			final Token s = next();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(new TString_t(lexeme(s), loc(s)), loc(s));
		}
		case T_INT: {
			final Token i = next();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(new TInt_t(lexeme(i), loc(i)), loc(i));
		}
		case T_FLOAT: {
			final Token f = next();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(new TFloat_t(lexeme(f), loc(f)), loc(f));
		}
		case T_BOOLEAN: {
			final Token b = next();
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(new TBoolean_t(lexeme(b), loc(b)), loc(b));
		}
		default:
			// Any other token cannot begin an AST_c, so the error lists all seven start terminals.
			throw unexpected(first, astStart);
		}
	}

	/**
	 * ASTs_c, read as a loop so that long lists do not nest the Java stack: the elements and
	 * commas are collected, then the productions are built from the last element back. Gives the
	 * list and the terminals accepted after it, for the caller's error message.
	 */
	private Object[] parseASTs(final int[] follow) {
		// Nothing from follow is checked here; the caller checks the next token against the
		// accepted set this returns.
		final List<NAST_c> elems = new ArrayList<>();
		final List<Token> commas = new ArrayList<>();
		final List<Token> firsts = new ArrayList<>();
		boolean trailingComma = false;
		// The loop stops when the lookahead cannot begin an AST_c, or after an element that has no
		// comma after it.
		while (in(peek().kind, astStart)) {
			firsts.add(peek());
			elems.add(parseAST());
			trailingComma = false;
			if (peek().kind != T_COMMA) {
				break;
			}
			commas.add(next());
			trailingComma = true;
		}
		// An empty tail: after nothing, or after a trailing comma.
		NASTs_c result;
		int n = elems.size();
		final int[] acceptedAfter;
		// An empty tail gets a zero-width location just after the last consumed token, such as the
		// '(' in "f()" or a trailing ','. Because more elements could still have come there, the
		// start terminals are accepted as well as follow.
		if (n == 0 || trailingComma) {
			result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0(emptyLoc());
			acceptedAfter = union(astStart, follow);
		} else {
			result = null;
			acceptedAfter = union(new int[] {T_COMMA}, follow);
		}
		// Every cons cell spans from its own first element to this same end token.
		final Token end = last;
		// Folding "1, 2" from the back: i = 1 gives sv_109_0(2) spanning "2", and i = 0 gives
		// sv_103_0(1, ',', that) spanning "1, 2".
		for (int i = n - 1; i >= 0; i--) {
			final NAST_c h = elems.get(i);
			if (result == null) {
				result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0(h, loc(firsts.get(i), end));
			} else {
				// Comma i follows element i. With a trailing comma, there is one comma per
				// element, and the last comma joins the last element to the empty tail.
				final Token comma = commas.get(i);
				result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0(h, new TComma_t(lexeme(comma), loc(comma)), result, loc(firsts.get(i), end));
			}
		}
		// An untyped pair; callers cast element 1 to int[].
		return new Object[] {result, acceptedAfter};
	}

	/**
	 * NamedASTs_c, read as a loop in the same way; it holds at least one annotation.
	 */
	private NNamedASTs_c parseNamedASTs(final int[] follow) {
		// The loop body runs at least once and parseNamedAST requires a QName_t, so "f(1;)" fails
		// on ')' with QName_t expected.
		final List<NNamedAST_c> elems = new ArrayList<>();
		final List<Token> commas = new ArrayList<>();
		final List<Token> firsts = new ArrayList<>();
		while (true) {
			firsts.add(peek());
			elems.add(parseNamedAST());
			if (peek().kind != T_COMMA) {
				// Unlike parseASTs, this checks the follow set itself, reporting ',' plus follow
				// as accepted.
				if (!in(peek().kind, follow)) {
					throw unexpected(peek(), union(new int[] {T_COMMA}, follow));
				}
				break;
			}
			commas.add(next());
		}
		final Token end = last;
		NNamedASTs_c result = null;
		// Folded from the back, as in parseASTs: the last annotation becomes sv_130_0 and each
		// earlier one is joined on with its comma.
		for (int i = elems.size() - 1; i >= 0; i--) {
			if (result == null) {
				result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0(elems.get(i), loc(firsts.get(i), end));
			} else {
				final Token comma = commas.get(i);
				result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0(elems.get(i), new TComma_t(lexeme(comma), loc(comma)), result, loc(firsts.get(i), end));
			}
		}
		return result;
	}

	private NNamedAST_c parseNamedAST() {
		final Token name = expect(T_QNAME);
		final Token equal = expect(T_EQUAL);
		final NAST_c value = parseAST();
		// The span runs from the name to the last token of the value, which last holds once
		// parseAST returns.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0(new TQName_t(lexeme(name), loc(name)), new TEqual_t(lexeme(equal), loc(equal)), value, loc(name, last));
	}
}

/*
 * Builds ASTExpr trees from the RewriteTestSupport helpers and checks both their results and their
 * printed form. Leaves wrap plain Java values or nodes with any. The helpers read a tree's result
 * either as a primitive or as an AST that can be reified back into a value. assertFailsWith
 * expects evaluation to fail with the given message.
 */
package silver.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static silver.rewrite.RewriteTestSupport.any;
import static silver.rewrite.RewriteTestSupport.assertFailsWith;
import static silver.rewrite.RewriteTestSupport.child;
import static silver.rewrite.RewriteTestSupport.list;
import static silver.rewrite.RewriteTestSupport.pp;
import static silver.rewrite.RewriteTestSupport.prim;
import static silver.rewrite.RewriteTestSupport.reify;
import static silver.rewrite.RewriteTestSupport.str;
import static silver.rewrite.RewriteTestSupport.value;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Node;

import silver.core.NAST;

/**
 * Evaluating ASTExpr trees: each gives the value AST its production computes, and its pp text.
 */
public class ASTExprTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void arithmetic() {
		// The operand type decides the arithmetic: Integers give Integers, and Floats give Floats,
		// as the 2.5f * 2.0f case shows.
		assertEquals(5, prim(new PplusASTExpr(any(2), any(3))));
		assertEquals("(2 + 3)", pp(new PplusASTExpr(any(2), any(3))));
		assertEquals(5, prim(new PminusASTExpr(any(7), any(2))));
		assertEquals(5.0f, prim(new PmultiplyASTExpr(any(2.5f), any(2.0f))));
		// Integer division truncates, so 7 / 2 gives 3.
		assertEquals(3, prim(new PdivideASTExpr(any(7), any(2))));
		assertEquals(-4, prim(new PnegASTExpr(any(4))));
		// pp parenthesizes every binary operation, so the nesting shows even where precedence
		// would make it clear: ((7 - 2) * 3).
		assertEquals("((7 - 2) * 3)", pp(new PmultiplyASTExpr(new PminusASTExpr(any(7), any(2)), any(3))));
	}

	@Test
	public void comparisonsAndBooleans() {
		// Equality compares values, so two separately built strings "a" are equal.
		assertEquals(true, prim(new PeqeqASTExpr(any(str("a")), any(str("a")))));
		assertEquals(false, prim(new PeqeqASTExpr(any(1), any(2))));
		assertEquals(true, prim(new PltASTExpr(any(1), any(2))));
		assertEquals(true, prim(new PlteqASTExpr(any(2), any(2))));
		assertEquals(false, prim(new PgtASTExpr(any(1), any(2))));
		assertEquals(true, prim(new PgteqASTExpr(any(3.0f), any(2.0f))));
		assertEquals(false, prim(new PandASTExpr(any(true), any(false))));
		assertEquals(true, prim(new PorASTExpr(any(false), any(true))));
		assertEquals(false, prim(new PnotASTExpr(any(true))));
		assertEquals("(1 < 2)", pp(new PltASTExpr(any(1), any(2))));
	}

	@Test
	public void conditionalLetAndConversions() {
		assertEquals(1, prim(new PifThenElseASTExpr(any(true), any(1), any(2))));
		assertEquals(2, prim(new PifThenElseASTExpr(any(false), any(1), any(2))));
		// The let binds x to 5 through a list of named expressions, and the body reads it back
		// through a var.
		final NASTExpr let = new PletASTExpr(
			new PconsNamedASTExpr(new PnamedASTExpr(str("x"), any(5)), new PnilNamedASTExpr()),
			new PvarASTExpr(str("x")));
		assertEquals(5, prim(let));
		assertEquals("let x=5 in x end", pp(let));
		assertEquals(3, prim(new PlengthASTExpr(any(str("abc")))));
		// length works on strings, counting characters, and on lists, counting elements.
		assertEquals(2, prim(new PlengthASTExpr(any(list(1, 2)))));
		assertEquals(str("12"), prim(new PtoStringASTExpr(any(12))));
		assertEquals(42, prim(new PtoIntegerASTExpr(any(str("42")))));
		assertEquals(true, prim(new PtoBooleanASTExpr(any(str("true")))));
	}

	@Test
	public void listsApplicationAnyAndTerminals() {
		// Consing 1 onto the list [2, 3] gives an AST that reifies to a ConsCell holding 1, 2, 3.
		final ConsCell l = (ConsCell) reify(value(new PconsListASTExpr(any(1), any(list(2, 3)))));
		assertEquals(java.util.Arrays.asList(1, 2, 3), l.toList());
		assertEquals("(1 :: [2, 3])", pp(new PconsListASTExpr(any(1), any(list(2, 3)))));

		// Applying the pair factory to the positional arguments 1 and "b", with no named
		// arguments, builds a pair.
		final NASTExpr apply = new PapplyASTExpr(any(silver.core.Ppair.factory),
			new PconsASTExpr(any(1), new PconsASTExpr(any(str("b")), new PnilASTExpr())),
			new PnilNamedASTExpr());
		final Node pair = (Node) reify(value(apply));
		assertTrue(pair instanceof silver.core.Ppair);
		assertEquals(1, child(pair, 0));
		assertEquals(str("b"), child(pair, 1));

		// A node wrapped with any becomes a nonterminal AST whose child 0 is the production's full
		// name.
		final NAST just = value(any(new silver.core.Pjust(false, 7)));
		assertTrue(just instanceof silver.core.PnonterminalAST);
		assertEquals(str("silver:core:just"), child(just, 0));

		// A terminal takes a terminal name, a lexeme and a location; the resulting AST keeps the
		// name and the lexeme as children 0 and 1.
		final NAST term = value(new PterminalASTExpr(str("silver:rewrite:Foo_t"), any(str("foo")),
			any(new silver.core.Ploc(false, str("f.sv"), 1, 0, 1, 3, 0, 3))));
		assertTrue(term instanceof silver.core.PterminalAST);
		assertEquals(str("silver:rewrite:Foo_t"), child(term, 0));
		assertEquals(str("foo"), child(term, 1));
	}

	@Test
	public void mixedOperandsAreInvalid() {
		// Operands must share one type: Integer with Float, String with Integer and Integer with
		// Boolean all fail.
		assertFailsWith("Invalid values", () -> value(new PplusASTExpr(any(1), any(1.5f))));
		assertFailsWith("Invalid values", () -> value(new PplusASTExpr(any(str("a")), any(1))));
		assertFailsWith("Invalid values", () -> value(new PandASTExpr(any(1), any(true))));
	}

	@Test
	public void noteAttachment() {
		// Attaching a note leaves the value unchanged at 5.
		final NASTExpr note = new PnoteAttachmentASTExpr(any(new silver.core.PdbgNote(str("seen"))), new PplusASTExpr(any(2), any(3)));
		assertEquals(5, prim(note));
		assertEquals("attachNote silver:core:dbgNote(\"seen\") on {(2 + 3)} end", pp(note));
		// pp accepts a note that is not a note value and prints it; only evaluating that note
		// fails.
		final NASTExpr badNote = new PnoteAttachmentASTExpr(any(1), any(2));
		assertEquals("attachNote 1 on {2} end", pp(badNote));
		assertFailsWith("Invalid value for noteAttachmentASTExpr's note", () -> value(badNote));
	}
}

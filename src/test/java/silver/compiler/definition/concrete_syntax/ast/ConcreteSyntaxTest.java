/*
 * Tests concrete-syntax AST attributes by building small declaration lists and decorating a parser
 * root over them. Helpers build terminals, productions, modifier lists and name lists. root
 * decorates a PcstRoot at the top with no inherited attributes, and the tests then read
 * synthesized attributes of the root or walk down by child index to a single modifier. Results
 * come back as cons lists of decorated declarations or messages, which are turned into Java string
 * lists for comparison. One test uses the Copper MDA root, which keeps separate host and extension
 * syntax lists.
 */
package silver.compiler.definition.concrete_syntax.ast;

import static org.junit.Assert.assertEquals;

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

import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.modification.copper_mda.PcstCopperMdaRoot;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ploc;
import silver.regex.Pchar;

public class ConcreteSyntaxTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NSyntax syntax(final NSyntaxDcl... dcls) {
		NSyntax syntax = new PnilSyntax(false);
		// Conses from the last declaration backwards so the list keeps the argument order; with no
		// declarations the result is a bare PnilSyntax.
		for (int i = dcls.length - 1; i >= 0; i--) syntax = new PconsSyntax(false, dcls[i], syntax);
		return syntax;
	}

	private static Ploc loc() {
		return new Ploc(false, s("P.sv"), 1, 0, 1, 9, 0, 9);
	}

	private static DecoratedNode root(final NSyntaxDcl... dcls) {
		// The parser g:Parser starts at g:Expr in grammar g. The root is decorated with
		// TopNode.singleton as its parent and a null inherited array, so every result comes from
		// synthesized attributes.
		return new PcstRoot(false, s("g:Parser"), s("g:Expr"), syntax(dcls), new Pnothing(false), ConsCell.nil, ConsCell.nil, s("g"), loc())
			.decorate(TopNode.singleton, (Lazy[]) null);
	}

	/** The syntax production lhs:p ::= with the left-hand side nonterminal lhs. */
	private static NSyntaxDcl production(final String name, final String lhs) {
		// The signature has no context and no inputs, and its output element is top of nonterminal
		// type lhs with no type arguments. The production carries no modifiers.
		return new PsyntaxProduction(false,
			new PnamedSignature(false, s(name), new PnilContext(false), new PnilNamedSignatureElement(false),
				new PnamedSignatureElement(false, s("top"), new PnonterminalType(false, s(lhs), ConsCell.nil, false, false)),
				new PnilNamedSignatureElement(false)),
			new PnilProductionMod(false));
	}

	private static NSyntaxDcl terminal(final String name, final String c, final NSyntaxTerminalModifiers mods) {
		// The terminal's regex is the single character c.
		return new PsyntaxTerminal(false, s(name), new Pchar(false, s(c)), mods);
	}

	private static NSyntaxTerminalModifiers mods(final NSyntaxTerminalModifier m) {
		// Wraps one modifier as a one-element modifier list.
		return new PconsTerminalMod(false, m, new PnilTerminalMod(false));
	}

	private static ConsCell names(final String... ns) {
		final List<StringCatter> l = new ArrayList<>();
		for (final String n : ns) l.add(s(n));
		return ConsCell.fromList(l);
	}

	private static List<String> fullNames(final ConsCell dcls) {
		final List<String> names = new ArrayList<>();
		// Every head is a decorated declaration; its fullName is the qualified name the test
		// compares.
		for (ConsCell c = dcls; !c.nil(); c = c.tail()) names.add(((DecoratedNode) c.head()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl).toString());
		return names;
	}

	@Test
	public void cstRootListsItsTerminalsWhatDominatesThemAndTheSyntaxItsMarkingTokensAndBridges() {
		// g:If_t dominates g:Id_t; g:p ::= has the LHS g:Expr.
		final NSyntaxDcl prod = production("g:p", "g:Expr");
		final DecoratedNode root = root(terminal("g:Id_t", "a", new PnilTerminalMod(false)), terminal("g:If_t", "i", mods(new PtermDominates(false, names("g:Id_t")))), prod);
		// Only the two terminals are listed, in declaration order; the production is not a
		// terminal.
		assertEquals(Arrays.asList("g:Id_t", "g:If_t"), fullNames((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)));
		final Object dominating = root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		// The dominating tree is keyed by the dominated terminal, so a search for g:Id_t yields
		// g:If_t.
		assertEquals(Arrays.asList("g:If_t"), fullNames(silver.compiler.definition.env.PsearchEnvTree.invoke(ctx, s("g:Id_t"), dominating)));
		// Nothing dominates g:If_t, so its search is empty.
		assertEquals(0, silver.compiler.definition.env.PsearchEnvTree.invoke(ctx, s("g:If_t"), dominating).length());
		// No nonterminal is declared, and the production's LHS does not add one.
		assertEquals(0, ((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)).length());
		// The terminal has no marking modifier; the production's LHS g:Expr is declared nowhere, so it bridges nothing.
		final DecoratedNode syntax = root.childDecorated(PcstRoot.i_s);
		assertEquals(0, ((ConsCell) syntax.synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)).length());
		assertEquals(0, ((ConsCell) syntax.synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)).length());
	}

	@Test
	public void aPrefixForATerminalWithoutSeparatorIsAnError() {
		// The modifier sits on g:Pfx_t in the syntax, which hands it the declarations to look g:Id_t up in.
		final DecoratedNode root = root(terminal("g:Id_t", "a", new PnilTerminalMod(false)), terminal("g:Pfx_t", "p", mods(new PtermUsePrefixSeperatorFor(false, names("g:Id_t"), ConsCell.nil))));
		// Walks root, syntax list, its tail (i_s2), the head of that tail (i_s1, which is g:Pfx_t)
		// and its modifier list, to that list's first modifier.
		final DecoratedNode mod = root.childDecorated(PcstRoot.i_s).childDecorated(PconsSyntax.i_s2).childDecorated(PconsSyntax.i_s1)
			.childDecorated(PsyntaxTerminal.i_modifiers).childDecorated(PconsTerminalMod.i_h);
		final ConsCell errs = (ConsCell) mod.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		assertEquals(1, errs.length());
		// g:Id_t was built with no modifiers, so it has no prefix separator.
		assertEquals("Terminal g:Id_t does not define a prefix separator, and must use an explicit terminal to define a prefix.", errs.head().toString());
	}

	@Test
	public void cstRootReportsTheUnknownNamesOfItsModifiersInsteadOfThrowing() {
		// g:If_t dominates the undeclared g:Nope; the layout of nonterminal g:Expr names the undeclared g:WS.
		final DecoratedNode root = root(terminal("g:If_t", "i", mods(new PtermDominates(false, names("g:Nope")))),
			new PsyntaxNonterminal(false, s("g:Expr"), new PconsNonterminalMod(false, new PntLayout(false, names("g:WS")), new PnilNonterminalMod(false))));
		// Errors come in declaration order: the dominates clause of g:If_t first, then the layout
		// clause of g:Expr.
		assertEquals(Arrays.asList(
			"Terminal / Lexer Class g:Nope was referenced but this grammar was not included in this parser. (Referenced from dominates clause on terminal g:If_t)",
			"Terminal g:WS was referenced but this grammar was not included in this parser. (Referenced from layout clause on nonterminal g:Expr)"),
			strings((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)));
		// The nonterminal is still listed even though its layout clause names an unknown terminal.
		assertEquals(Arrays.asList("g:Expr"), fullNames((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)));
	}

	private static List<String> strings(final ConsCell l) {
		final List<String> out = new ArrayList<>();
		for (ConsCell c = l; !c.nil(); c = c.tail()) out.add(c.head().toString());
		return out;
	}

	@Test
	public void anExtensionsMarkingTerminalAndProductionOnAHostNonterminalAreItsMarkingTokensAndBridges() {
		final NSyntax host = syntax(new PsyntaxNonterminal(false, s("host:Expr"), new PnilNonterminalMod(false)), production("host:lit", "host:Expr"));
		// The extension declares a marking terminal and a production whose LHS is the host's
		// nonterminal host:Expr.
		final NSyntax ext = syntax(terminal("ext:Kwd_t", "k", mods(new PtermMarking(false))), production("ext:p", "host:Expr"));
		// The children are the name, the start nonterminal, the host syntax (index 2) and the
		// extension syntax (index 3), which is why the reads below go by those indices.
		final DecoratedNode root = new PcstCopperMdaRoot(false, s("ext:Parser"), s("host:Expr"), host, ext, new Pnothing(false), ConsCell.nil, ConsCell.nil, s("ext"), loc())
			.decorate(TopNode.singleton, (Lazy[]) null);
		final DecoratedNode extSyntax = root.childDecorated(3);
		assertEquals(Arrays.asList("ext:Kwd_t"), fullNames((ConsCell) extSyntax.synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)));
		assertEquals(Arrays.asList("ext:p"), fullNames((ConsCell) extSyntax.synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)));
		// The host's production is on its own nonterminal, so it bridges nothing.
		assertEquals(0, ((ConsCell) root.childDecorated(2).synthesized(silver.compiler.modification.copper_mda.Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)).length());
	}

	@Test
	public void aPrefixForTheMarkingTerminalsOfAGrammarTakesTheirSeparator() {
		// g:Pfx_t prefixes the marking terminals of grammar g; the one there, g:Kwd_t, has the separator ":".
		final NSyntaxTerminalModifiers kwdMods = new PconsTerminalMod(false, new PtermMarking(false), mods(new PtermPrefixSeperator(false, s(":"))));
		// The prefix modifier on g:Pfx_t names no terminals and only grammar g, so the separator
		// has to come from the marking terminals of g.
		final DecoratedNode root = root(terminal("g:Kwd_t", "k", kwdMods), terminal("g:Pfx_t", "p", mods(new PtermUsePrefixSeperatorFor(false, ConsCell.nil, names("g")))));
		final DecoratedNode mod = root.childDecorated(PcstRoot.i_s).childDecorated(PconsSyntax.i_s2).childDecorated(PconsSyntax.i_s1)
			.childDecorated(PsyntaxTerminal.i_modifiers).childDecorated(PconsTerminalMod.i_h);
		final Object sep = mod.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		// The result is a Pjust whose child 0 is the separator found on g:Kwd_t.
		assertEquals(":", ((Pjust) sep).getChild(0).toString());
		// A separator was found, so the root reports no errors.
		assertEquals(0, ((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot)).length());
	}

	@Test
	public void aLexerClassHandsItsNameToWhatItExtends() {
		// g:KEYWORD extends g:IDS, and both belong to grammar g.
		final NSyntaxDcl keyword = new PsyntaxLexerClass(false, s("g:KEYWORD"),
			new PconsLexerClassMod(false, new PlexerClassExtends(false, names("g:IDS"), s("g"), loc()), new PnilLexerClassMod(false)));
		final DecoratedNode root = root(keyword, new PsyntaxLexerClass(false, s("g:IDS"), new PnilLexerClassMod(false)));
		// Walks root, syntax list and its head (i_s1, which is g:KEYWORD) to the first modifier,
		// the extends clause.
		final DecoratedNode ext = root.childDecorated(PcstRoot.i_s).childDecorated(PconsSyntax.i_s1).childDecorated(PsyntaxLexerClass.i_modifiers).childDecorated(PconsLexerClassMod.i_h);
		// Each contribution is a pair; the first one pairs the extending class (child 0) with the
		// class it extends (child 1).
		final NPair contrib = (NPair) ((ConsCell) ext.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)).head();
		assertEquals("g:KEYWORD", contrib.getChild(0).toString());
		assertEquals("g:IDS", contrib.getChild(1).toString());
	}
}

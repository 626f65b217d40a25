/*
 * Checks the documentation produced from documented declarations inside a one-file grammar.
 * function and the class, data, nonterminal and strategy builders make declaration trees by hand,
 * and documented wraps one of them with a doc comment token. grammar puts the declarations in
 * order into a root and decorates it with a name and a small environment. Tests then read the docs
 * list from the root or from one declaration, render each entry with body, and check the docErrors
 * warnings, the ordinary errors, the merged settings, or the pages from toSplitFiles. The line of
 * a declaration's location is the line printed in its entry and used in links to it.
 */
package silver.compiler.extension.doc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.NInstanceBodyItem;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PinstanceBodyItem;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NPair;
import silver.core.Ploc;
import silver.langutil.Pwrn;

/**
 * Documented declarations of a file: the entries they give, with their parameters, results and
 * links, and the pages written for the grammar.
 */
public class DocumentedDclTest {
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
		// A location in Arith.sv at the given line; that line is what entries and links report.
		return new Ploc(false, s("Arith.sv"), line, 0, line, 40, 0, 40);
	}

	private static Object integer(final int line) {
		// The Integer type expression at the given line, used for both parameters and results.
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(line)), loc(line));
	}

	/** function NAME Integer ::= a::Integer b::Integer {}, at the line given. */
	private static NAGDcl function(final String name, final int line) {
		NProductionRHS rhs = new PproductionRHSNil(false, loc(line));
		// Parameters are consed in reverse, b then a, so the signature reads a then b.
		for (final String p : new String[] {"b", "a"}) {
			rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s(p), loc(line)), new TColonColon_t(s("::"), loc(line)), integer(line), loc(line)), rhs, loc(line));
		}
		final Object sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer(line), loc(line)), new TCCEQ_t(s("::="), loc(line)), rhs, loc(line));
		final Object body = new PproductionBody(false, new TLCurly_t(s("{"), loc(line)), new PproductionStmtsNil(false, loc(line)), new TRCurly_t(s("}"), loc(line)), loc(line));
		// Every token of the function sits on the same line, which is the line its entry reports.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(line)), Pname.invoke(ctx, s(name), loc(line)), sig, body, loc(line));
	}

	private static NAGDcl documented(final String comment, final NAGDcl dcl, final int line) {
		// The comment token carries its own line, separate from the declaration's; warning
		// positions inside the comment are counted from it.
		return new PdocumentedAGDcl(false, new TDocComment_t(s(comment), loc(line)), dcl, loc(line));
	}

	/** The grammar arith of one file, Arith.sv, holding the declarations given, where size and Expr are declared. */
	private static DecoratedNode grammar(final NAGDcl... dcls) {
		Object ags = new PnilAGDcls(false, loc(20));
		// Declarations are consed from the last one back, so the file keeps the given order.
		for (int i = dcls.length - 1; i >= 0; i--) {
			ags = new PconsAGDcls(false, dcls[i], ags, loc(20));
		}
		// There is no grammar declaration, module or import, so the file holds only the given
		// declarations.
		final Object root = new Proot(false, new PnoGrammarDcl(false, loc(1)), new PnilModuleStmts(false, loc(1)), new PnilImportStmts(false, loc(1)), ags, loc(1));
		final Lazy[] inhs = new Lazy[NGrammar.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = context -> s("arith");
		// Besides the name, only the environment is supplied: a single scope over an empty one.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = context -> new silver.compiler.definition.env.PnewScopeEnv(false, ConsCell.fromList(java.util.Arrays.asList(
			new silver.compiler.definition.env.PattrDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new silver.compiler.definition.env.PsynDcl(false, s("arith:size"), ConsCell.nil, new silver.compiler.definition.type.PintType(false), s("arith"), loc(8)))),
			new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new silver.compiler.definition.env.PntDcl(false, s("arith:Expr"), ConsCell.nil, false, false, false, s("arith"), loc(9)))))),
			new silver.compiler.definition.env.PemptyEnv(false));
		// A grammar of one root; the tests take childDecorated(0) to reach that root.
		return new PconsGrammar(false, root, new PnilGrammar(false)).decorate(TopNode.singleton, inhs);
	}

	private static String body(final Object item) {
		// Entries are decorated with no inherited attributes, so body can depend only on what the
		// entry itself holds.
		return ((NCommentItem) item).decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem).toString();
	}

	/**
	 * Parameters are written b before a; one link points at the declared function sub, and the
	 * other at nope, which names nothing.
	 */
	private static final String addComment = "@{- Adds two numbers, like @link[sub].\n @param b the second\n @param a the first\n @return the sum, unlike @link[nope] -}";

	@Test
	public void documentedFunctionGivesItsDocsAndItsLinks() {
		final DecoratedNode root = grammar(documented(addComment, function("add", 3), 2), documented("@{- Subtracts. -}", function("sub", 7), 6), function("mul", 9)).childDecorated(0);
		final ConsCell docs = root.synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// Every declaration gets an entry, whether it is documented or not.
		assertEquals(3, docs.length());
		// The parameters come in the order of the signature, then the result, then the text; the
		// link to sub leads to its entry, the one to nope is broken.
		assertEquals("#### `add`\n\n```silver\nfunction add Integer ::= a::Integer b::Integer \n```\n\n"
				+ "**`a`** the first\n\n**`b`** the second\n\n**Return:** the sum, unlike nope (**BROKEN LINK**)\n\nAdds two numbers, like sub at arith/Arith.sv#7.\n\n"
				+ "(Grammar `arith`, file `Arith.sv`, line 3.)", body(docs.head()));
		// mul has no doc comment: it is listed as undocumented.
		final NCommentItem mul = (NCommentItem) docs.tail().tail().head();
		// stub is true for mul's entry, read after decorating it with no inherited attributes.
		assertTrue(mul.decorate(TopNode.singleton, (Lazy[]) null).<Boolean>synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem));
		// The broken link is reported where it is written, in the comment on line 2.
		final ConsCell errs = root.childDecorated(Proot.i_ags).childDecorated(PconsAGDcls.i_h).synthesized(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errs.length());
		assertEquals("Broken doc link to `nope`", ((Pwrn) errs.head()).getChild_m().toString());
		assertEquals(5, ((Pwrn) errs.head()).getChild_l().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location));
	}

	private static String name(final Object page) {
		return ((NPair) page).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString();
	}

	private static String text(final Object page) {
		return ((NPair) page).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString();
	}

	@Test
	public void toSplitFilesGivesAFileItsOwnPageWhenItsCommentsSaySo() {
		// An @@ comment documents the file: it wraps the documented add and, with fileSplit on,
		// sends the file to its own page titled Arithmetic.
		final DecoratedNode g = grammar(documented("@@{- The arithmetic of integers.\n @config fileSplit on\n @config title \"Arithmetic\" -}", documented(addComment, function("add", 3), 2), 1), documented("@{- Subtracts. -}", function("sub", 7), 6));
		// No grammar settings are given, so the index title falls back to the bracketed grammar
		// name.
		final ConsCell pages = PtoSplitFiles.invoke(ctx, g, ConsCell.nil, ConsCell.nil, ConsCell.nil);
		// One index page plus one page for the split file.
		assertEquals(2, pages.length());
		// The grammar's index page comes first; it has no entries of its own.
		assertEquals("_index.md", name(pages.head()));
		assertTrue(text(pages.head()), text(pages.head()).startsWith("---\ntitle: \"[arith]\"\nweight: 0\n"));
		assertEquals("Arith.md", name(pages.tail().head()));
		final String page = text(pages.tail().head());
		assertTrue(page, page.startsWith("---\ntitle: \"Arithmetic\"\nweight: 0\n"));
		// The file page opens with the grammar and file, the file comment's text and a rule,
		// before the entries.
		assertTrue(page, page.contains("In grammar `arith` file `Arith.sv`: \n\nThe arithmetic of integers.\n\n<hr/>\n\n#### `add`"));
		// Links on the split page resolve the same way as on the index.
		assertTrue(page, page.contains("Adds two numbers, like sub at arith/Arith.sv#7."));
	}

	@Test
	public void documentedInstanceMemberIsListedUnderItsScope() {
		final Object member = new PinstanceBodyItem(false, PqName.invoke(ctx, loc(5), s("eq")), new TEqual_t(s("="), loc(5)), new PintConst(false, new TInt_t(s("1"), loc(5)), loc(5)), new TSemi_t(s(";"), loc(5)), loc(5));
		final NInstanceBodyItem item = new PdocumentedInstanceBodyItem(false, new TDocComment_t(s("@{- Always one. -}"), loc(4)), member, loc(4));
		// An instance member needs these four inherited attributes; the scope name is what
		// prefixes the entry's heading.
		final Lazy[] inhs = new Lazy[NInstanceBodyItem.num_inh_attrs];
		inhs[Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> s("Eq");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> s("arith");
		inhs[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> ConsCell.nil;
		// An empty documentation environment, a tree map ordered with the String Ord instance.
		inhs[Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> silver.util.treemap.PfromList.invoke(ctx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
		final ConsCell docs = item.decorate(TopNode.singleton, inhs).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
		assertEquals(1, docs.length());
		// The heading joins scope and member as Eq.eq, and the line reported is the member's 5,
		// not the comment's 4.
		assertEquals("#### `Eq.eq`\n\n```silver\neq = 1;\n```\n\nAlways one.\n\n(Grammar `arith`, file `Arith.sv`, line 5.)", body(docs.head()));
	}

	@Test
	public void documentedClassMemberIsListedWithinItsClass() {
		// class Eq a { @{- Compares two. -} eq :: a; ne :: a; }
		final Object member = new silver.compiler.definition.core.PconstraintClassBodyItem(false, Pname.invoke(ctx, s("eq"), loc(12)), new TColonColon_t(s("::"), loc(12)), new silver.compiler.definition.type.syntax.PnilConstraint(false, loc(12)), new silver.compiler.definition.core.TCtxArrow_t(s("=>"), loc(12)), integer(12), new TSemi_t(s(";"), loc(12)), loc(12));
		final Object other = new silver.compiler.definition.core.PconstraintClassBodyItem(false, Pname.invoke(ctx, s("ne"), loc(13)), new TColonColon_t(s("::"), loc(13)), new silver.compiler.definition.type.syntax.PnilConstraint(false, loc(13)), new silver.compiler.definition.core.TCtxArrow_t(s("=>"), loc(13)), integer(13), new TSemi_t(s(";"), loc(13)), loc(13));
		final Object body = new silver.compiler.definition.core.PconsClassBody(false, new PdocumentedClassBodyItem(false, new TDocComment_t(s("@{- Compares two. -}"), loc(11)), member, loc(11)), new silver.compiler.definition.core.PconsClassBody(false, other, new silver.compiler.definition.core.PnilClassBody(false, loc(14)), loc(13)), loc(11));
		final NAGDcl cls = new silver.compiler.definition.core.PtypeClassDcl(false, new silver.compiler.definition.core.TClass_kwd(s("class"), loc(10)), new silver.compiler.definition.type.syntax.PnilConstraint(false, loc(10)), new silver.compiler.definition.core.TCtxArrow_t(s("=>"), loc(10)),
				new silver.compiler.definition.core.PqNameTypeId(false, new silver.compiler.definition.core.TIdUpper_t(s("Eq"), loc(10)), loc(10)), new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(false, new silver.compiler.definition.core.TIdLower_t(s("a"), loc(10)), loc(10)),
				new TLCurly_t(s("{"), loc(10)), body, new TRCurly_t(s("}"), loc(14)), loc(10));
		// The class members are listed after the class itself, each as its own entry.
		final ConsCell docs = grammar(cls).childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// The class itself and ne are undocumented; eq is documented under the name of its class.
		assertEquals(3, docs.length());
		// The class's own entry has no doc text, so only its heading and code block are checked;
		// the empty constraint list unparses as nothing, leaving two spaces before =>.
		assertTrue(body(docs.head()), body(docs.head()).startsWith("#### `Eq`\n\n```silver\nclass  => Eq a\n```"));
		// The member's signature also unparses its empty constraint, leaving two spaces before =>,
		// and the line reported is the member's 12.
		assertEquals("#### `Eq.eq`\n\n```silver\neq ::  => Integer;\n```\n\nCompares two.\n\n(Grammar `arith`, file `Arith.sv`, line 12.)", body(docs.tail().head()));
		assertTrue(body(docs.tail().tail().head()), body(docs.tail().tail().head()).startsWith("#### `ne`"));
	}

	@Test
	public void documentedConstructorIsListedAfterItsDataType() {
		// data Tree = Leaf | @{- A node. -} Node n::Integer;
		final Object n = new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s("n"), loc(17)), new TColonColon_t(s("::"), loc(17)), integer(17), loc(17)), new PproductionRHSNil(false, loc(17)), loc(17));
		final Object leaf = new silver.compiler.extension.data.PdataConstructor(false, Pname.invoke(ctx, s("Leaf"), loc(16)), new PproductionRHSNil(false, loc(16)), loc(16));
		final Object node = new silver.compiler.extension.data.PdataConstructor(false, Pname.invoke(ctx, s("Node"), loc(17)), n, loc(17));
		// The doc comment sits between Leaf and the bar, and it applies to Node, the constructor
		// after the bar.
		final Object ctors = new PdocumentedConsDataConstructor(false, leaf, new TDocComment_t(s("@{- A node. -}"), loc(17)), new silver.compiler.extension.data.TDataConstructorOr_t(s("|"), loc(17)), new silver.compiler.extension.data.PoneDataConstructor(false, node, loc(17)), loc(16));
		// data Tree with no type parameters and the constructors above.
		final NAGDcl data = new silver.compiler.extension.data.PdataDcl(false, new silver.compiler.definition.core.TData_kwd(s("data"), loc(16)), Pname.invoke(ctx, s("Tree"), loc(16)), new silver.compiler.definition.type.syntax.PbotlNone(false, loc(16)), new TEqual_t(s("="), loc(16)), ctors, new TSemi_t(s(";"), loc(17)), loc(16));
		final ConsCell docs = grammar(data).childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// The data type's entry comes first, then one entry per constructor, in order.
		assertEquals(3, docs.length());
		assertTrue(body(docs.head()), body(docs.head()).startsWith("#### `Tree`\n\n```silver\ndata Tree\n```"));
		assertTrue(body(docs.tail().head()), body(docs.tail().head()).startsWith("#### `Leaf`"));
		assertEquals("#### `Node`\n\n```silver\nNode n::Integer \n```\n\nA node.\n\n(Grammar `arith`, file `Arith.sv`, line 17.)", body(docs.tail().tail().head()));
	}

	@Test
	public void aDocCommentThatDoesNotParseIsReportedAndShownAsWritten() {
		// heavy is not an allowed config value, so the comment fails to parse.
		final DecoratedNode root = grammar(documented("@{- Adds. @config weight heavy -}", function("add", 3), 2)).childDecorated(0);
		final ConsCell docs = root.synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// The unparsed comment is shown as written, in place of rendered text.
		assertTrue(body(docs.head()), body(docs.head()).contains("```\n\n@{- Adds. @config weight heavy -}\n\n(Grammar `arith`"));
		final ConsCell errs = root.childDecorated(Proot.i_ags).childDecorated(PconsAGDcls.i_h).synthesized(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errs.length());
		assertEquals("Arith.sv:1:25: Syntax error: unexpected 'heavy', expected one of: ConfigValueKeyword_t, ConfigValueString_t, ConfigValueInt_t", ((Pwrn) errs.head()).getChild_m().toString());
	}

	@Test
	public void documentedNonterminalTakesItsTypeParametersAsItsParameters() {
		// nonterminal Tree<a>;
		final Object tl = new silver.compiler.definition.type.syntax.PbotlSome(false, new silver.compiler.definition.type.syntax.PbTypeList(false, new silver.compiler.definition.core.TLT_t(s("<"), loc(22)), new silver.compiler.definition.type.syntax.PtypeListSingle(false, new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(false, new silver.compiler.definition.core.TIdLower_t(s("a"), loc(22)), loc(22)), loc(22)), new silver.compiler.definition.core.TGT_t(s(">"), loc(22)), loc(22)), loc(22));
		final NAGDcl nt = new silver.compiler.definition.core.PnonterminalDcl(false, new silver.compiler.definition.core.PnilNTQualifier(false, loc(22)), new silver.compiler.definition.core.TNonTerminal_kwd(s("nonterminal"), loc(22)), Pname.invoke(ctx, s("Tree"), loc(22)), tl, new silver.compiler.definition.core.PnonterminalModifiersNone(false, loc(22)), new TSemi_t(s(";"), loc(22)), loc(22));
		// The comment documents a, which is a type parameter of Tree, and b, which is not.
		final DecoratedNode root = grammar(documented("@{- Trees. @param a the elements @param b not one -}", nt, 21)).childDecorated(0);
		final ConsCell docs = root.synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// A nonterminal's type parameters take the place of a function's parameters; here b is
		// shown before a.
		assertEquals("#### `Tree`\n\n```silver\nnonterminal Tree<a>;\n```\n\n**`b`** not one\n\n**`a`** the elements\n\nTrees.\n\n(Grammar `arith`, file `Arith.sv`, line 22.)", body(docs.head()));
		// b is not a type parameter of Tree: it sorts before the parameters, and is reported.
		final ConsCell errs = root.childDecorated(Proot.i_ags).childDecorated(PconsAGDcls.i_h).synthesized(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errs.length());
		// Documenting two parameters where Tree has one raises this single warning.
		assertEquals("Arity doesn't match in doc-comment", ((Pwrn) errs.head()).getChild_m().toString());
	}

	@Test
	public void documentedStrategyAttributeIsShownAsDeclared() {
		// A strategy attribute whose body refers to simplify, which is not declared.
		final ConsCell docs = grammar(documented("@{- Tidies up. -}", tidy(), 2)).childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
		// The declaration is shown as written, with the partial reference unparsed as
		// tidy=simplify.
		assertEquals("#### `tidy`\n\n```silver\npartial strategy attribute tidy=simplify;\n```\n\nTidies up.\n\n(Grammar `arith`, file `Arith.sv`, line 3.)", body(docs.head()));
	}

	/** partial strategy attribute tidy = simplify; with simplify undeclared. */
	private static NAGDcl tidy() {
		// A partial reference to simplify, tagged with tidy's own name.
		return new silver.compiler.extension.strategyattr.PstrategyAttributeDcl(false, Pname.invoke(ctx, s("tidy"), loc(3)), ConsCell.nil, ConsCell.nil,
			new silver.compiler.extension.strategyattr.PpartialRef(new PqNameAttrOccur(false, PqName.invoke(ctx, loc(3), s("simplify")), loc(3)), s("tidy"), loc(3)), loc(3));
	}

	/** The one declaration of the grammar arith, decorated as its file's declaration. */
	private static DecoratedNode onlyDcl(final NAGDcl dcl) {
		// Goes from the grammar to its root, then to the declaration list, then to the head of
		// that list.
		return grammar(dcl).childDecorated(0).childDecorated(Proot.i_ags).childDecorated(PconsAGDcls.i_h);
	}

	@Test
	public void documentedDeclarationGivesTheDeclarationsErrors() {
		// The documented wrapper still reports the errors of the declaration it wraps.
		final ConsCell errs = onlyDcl(documented("@{- Tidies up. -}", tidy(), 2)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errs.length());
		// simplify is missing from the environment, which holds only size and Expr.
		assertEquals("Undeclared attribute 'simplify'.", ((silver.langutil.Perr) errs.head()).getChild_m().toString());
	}

	@Test
	public void aSecondDocCommentKeepsTheSettingsOfTheFirst() {
		// An outer comment with a weight wraps an inner one with a title; upDocConfig carries
		// their settings upward.
		final ConsCell config = onlyDcl(documented("@{- Outer. @config weight 3 -}", documented("@{- Inner. @config title \"Tidy\" -}", tidy(), 2), 1)).synthesized(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		// The outer comment's weight, 3, survives the nesting.
		assertEquals(3, PgetFileWeight.invoke(ctx, config).intValue());
		// The inner comment's title is kept as well, so settings of different kinds from both
		// comments are combined.
		assertEquals("Tidy", PgetFileTitle.invoke(ctx, config, s("none")).toString());
	}

	// Declarations that name nothing of their own: documented under no name, shown as written.

	@Test
	public void documentedOccurrenceAndEmptyDeclarationAreShownAsWritten() {
		// @{- How big. -} attribute size occurs on Expr;
		final NAGDcl occurs = new silver.compiler.definition.core.PattributionDcl(false, new silver.compiler.definition.core.TAttribute_kwd(s("attribute"), loc(3)), PqName.invoke(ctx, loc(3), s("size")), new silver.compiler.definition.type.syntax.PbotlNone(false, loc(3)), new silver.compiler.definition.core.TOccurs_kwd(s("occurs"), loc(3)), new silver.compiler.definition.core.TOn_kwd(s("on"), loc(3)), PqName.invoke(ctx, loc(3), s("Expr")), new silver.compiler.definition.type.syntax.PbotlNone(false, loc(3)), new TSemi_t(s(";"), loc(3)), loc(3));
		// docs is read from the declaration itself rather than from the root.
		final ConsCell docs = onlyDcl(documented("@{- How big. -}", occurs, 2)).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, docs.length());
		// The line reported is the occurrence's 3, not its comment's 2.
		assertEquals("#### ``\n\n```silver\nattribute size occurs on Expr;\n```\n\nHow big.\n\n(Grammar `arith`, file `Arith.sv`, line 3.)", body(docs.head()));
		// @{- Nothing here. -} followed by no declaration
		final ConsCell empty = onlyDcl(documented("@{- Nothing here. -}", new silver.compiler.definition.core.PemptyAGDcl(false, loc(6)), 5)).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		// An empty declaration still gets an entry from its comment.
		assertEquals(1, empty.length());
		// Its code block is empty, and the line reported is the empty declaration's 6.
		assertEquals("#### ``\n\n```silver\n\n```\n\nNothing here.\n\n(Grammar `arith`, file `Arith.sv`, line 6.)", body(empty.head()));
	}
}

/*
 * Checks what the environment lookups find in environments assembled from declaration infos, which
 * names types carry, how an import's filter, renames and prefix act on a lexer class def, and when
 * an instance declaration counts as a type error. sig and expr build a production or function
 * signature over g:Expr, item and value wrap infos as env items, and typeName decorates a type to
 * read its name. The main test layers an occurs environment over a scope of a nonterminal, a
 * production and a function, then probes it with both hits and misses.
 */
package silver.compiler.definition.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PtypeErrorContext;
import silver.compiler.modification.copper.PlxrClsDef;
import silver.core.Ploc;
import silver.core.Ppair;

public class EnvDeclarationsTest {
	/**
	 * An origin context with no origin, passed to every invoke and decorate call here.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// One location for every info, so nothing depends on position.
		return new Ploc(false, new StringCatter("Env.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static Object expr() {
		// The nonterminal type g:Expr with no type arguments; each call builds a new one.
		return new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false);
	}

	/** The signature fn :: (Expr ::= e::Expr). */
	private static NNamedSignature sig(final String fn) {
		// Takes the full name fn, an empty context, one input e::Expr, the output top::Expr and no
		// named parameters.
		return new PnamedSignature(false, new StringCatter(fn), new PnilContext(false),
			new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, new StringCatter("e"), expr()), new PnilNamedSignatureElement(false)),
			new PnamedSignatureElement(false, new StringCatter("top"), expr()),
			new PnilNamedSignatureElement(false));
	}

	private static NEnvItem item(final Node d, final int fullName, final int compareTo, final int isEqual) {
		// The three indices tell the env item how to read the info's full name and how to compare
		// and equate it.
		return PdefaultEnvItem.invoke(ctx, fullName, compareTo, isEqual, d);
	}

	private static NEnvItem value(final NValueDclInfo d) {
		return item(d, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
	}

	private static Object typeName(final Object ty) {
		// Decorates the type and returns its synthesized typeName as a string.
		return ((Node) ty).decorate(ctx).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
	}

	@Test
	public void envOfOccursProductionNonterminalAndFunctionDeclarations() {
		final NEnv scope = new PnewScopeEnv(false, list(
			new PtypeDef(false, item(new PntDcl(false, new StringCatter("g:Expr"), ConsCell.nil, false, false, false, new StringCatter("g"), loc()), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo)),
			new PprodDclDef(false, value(new PprodDcl(false, sig("g:neg"), true, new StringCatter("g"), loc()))),
			new PvalueDef(false, value(new PfunDcl(false, sig("g:simplify"), new StringCatter("g"), loc())))),
			new PemptyEnv(false));
		// The occurs layer declares attribute g:pp, at type String, on g:Expr, over the scope of
		// declarations.
		final NEnv env = new PoccursEnv(false, list(new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter("g:pp"), expr(), new PstringType(false), new StringCatter("g"), loc())), scope);

		// The occurrence is found on its nonterminal, with its attribute type.
		final ConsCell occs = PgetOccursDcl.invoke(ctx, new StringCatter("g:pp"), new StringCatter("g:Expr"), env);
		assertEquals(1, occs.length());
		final Node poly = (Node) ((Node) occs.head()).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
		// The occurrence's type scheme has String as its type.
		assertEquals("String", typeName(poly.decorate(ctx).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)));
		// The nonterminal is a type, and its type is named by it.
		final Node nt = (Node) PgetTypeDcl.invoke(ctx, new StringCatter("Expr"), env).head();
		assertTrue((Boolean) nt.synthesized(Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo));
		assertFalse((Boolean) nt.synthesized(Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo));
		assertFalse((Boolean) nt.synthesized(Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo));
		assertTrue(((ConsCell) nt.synthesized(Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo)).nil());
		assertTrue(nt.synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo) instanceof PstarKind);
		final Node ntScheme = (Node) nt.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		// The nonterminal's own type scheme is named by its full name.
		assertEquals("g:Expr", typeName(ntScheme.decorate(ctx).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)));
		// The production is a value that forwards and is known to build Expr; the function is found by name.
		final Node neg = (Node) PgetValueDcl.invoke(ctx, new StringCatter("neg"), env).head();
		assertTrue((Boolean) neg.synthesized(Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo));
		// Only the production neg counts as known for g:Expr; the function simplify, with the same
		// signature, is not counted.
		assertEquals(1, PgetKnownProds.invoke(ctx, new StringCatter("g:Expr"), env).length());
		final Node fun = (Node) PgetValueDcl.invoke(ctx, new StringCatter("simplify"), env).head();
		// Found by the short name simplify, the function keeps its full name.
		assertEquals("g:simplify", fun.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());

		// Undeclared: another attribute on Expr, pp on another type, an unknown value.
		assertTrue(PgetOccursDcl.invoke(ctx, new StringCatter("g:env"), new StringCatter("g:Expr"), env).nil());
		assertTrue(PgetOccursDcl.invoke(ctx, new StringCatter("g:pp"), new StringCatter("g:Stmt"), env).nil());
		assertTrue(PgetValueDcl.invoke(ctx, new StringCatter("g:neg2"), env).nil());
	}

	@Test
	public void typeNamesOfAppliedAndVariableTypes() {
		// An applied type is named by its constructor (a list by the list constructor, printed "[]");
		// a variable by its number, the same for its rigid and flexible forms.
		assertEquals("g:Expr", typeName(new PappType(false, expr(), new PintType(false))));
		assertEquals("[]", typeName(new silver.compiler.modification.list.PlistType(false, new PintType(false))));
		// A rigid and a flexible type built over the same fresh variable get the same name.
		final Object tv = PfreshTyVar.invoke(ctx, new PstarKind(false));
		final Object skolem = typeName(new PskolemType(false, tv));
		assertEquals(skolem, typeName(new silver.compiler.definition.type.PvarType(false, tv)));
		// A second fresh variable gives a different name, so names tell variables apart.
		assertFalse(skolem.equals(typeName(new PskolemType(false, PfreshTyVar.invoke(ctx, new PstarKind(false))))));
	}

	/** A lexer class g:fn as a Def, decorated for an import with the given items, renames and prefix. */
	private static DecoratedNode lexerClass(final String fn, final ConsCell items, final ConsCell renames, final String pfx, final DecoratedNode other) {
		// The lexer class wraps a global value of Integer type, declared under the full name fn.
		final NDef d = new PlxrClsDef(false, value(new PglobalValueDcl(new StringCatter(fn), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc())));
		// The indices and lazy values are paired by position; the compareTo inherited is the other
		// def, against which isEqual is judged, and it may be null where isEqual is never read.
		return d.decorate(common.TopNode.singleton, common.Util.populateInh(NDef.num_inh_attrs,
			new int[] {Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def, Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def},
			new Lazy[] {c -> items, c -> renames, c -> new StringCatter(pfx), c -> other}));
	}

	@Test
	public void importFiltersRenamesAndPrefixesALexerClass() {
		// Listing the short name Kw makes filterIncludeOnly true and filterIncludeHiding false.
		final DecoratedNode only = lexerClass("g:Kw", list(new StringCatter("Kw")), ConsCell.nil, "", null);
		assertTrue((Boolean) only.synthesized(Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def));
		assertFalse((Boolean) only.synthesized(Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def));
		// Listing only Id reverses both flags; this def also renames Kw to Keyword and takes the
		// prefix "p:".
		final DecoratedNode other = lexerClass("g:Kw", list(new StringCatter("Id")), list(new Ppair(false, new StringCatter("Kw"), new StringCatter("Keyword"))), "p:", only);
		assertFalse((Boolean) other.synthesized(Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def));
		assertTrue((Boolean) other.synthesized(Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def));
		// The same lexer class is equal to itself, not to another.
		assertTrue((Boolean) other.synthesized(Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def));
		// A def of g:Id is not equal to the g:Kw def it is compared with.
		assertFalse((Boolean) lexerClass("g:Id", ConsCell.nil, ConsCell.nil, "", only).synthesized(Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def));

		// Renamed, it is found under its new name only; prefixed, under the prefixed names.
		final NEnv renamed = new PnewScopeEnv(false, list((Object) other.synthesized(Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def)), new PemptyEnv(false));
		assertEquals(1, PgetValueDcl.invoke(ctx, new StringCatter("Keyword"), renamed).length());
		assertTrue(PgetValueDcl.invoke(ctx, new StringCatter("Kw"), renamed).nil());
		final NEnv prefixed = new PnewScopeEnv(false, list((Object) other.synthesized(Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def)), new PemptyEnv(false));
		// The prefix goes in front of the full name: g:Kw becomes p:g:Kw, and the unprefixed name
		// no longer finds it.
		assertEquals(1, PgetValueDcl.invoke(ctx, new StringCatter("p:g:Kw"), prefixed).length());
		assertTrue(PgetValueDcl.invoke(ctx, new StringCatter("g:Kw"), prefixed).nil());
	}

	@Test
	public void instanceWithATypeErrorConstraint() {
		// An instance whose only context is an ordinary class context is not a type error.
		final Node ok = new PinstDcl(false, new StringCatter("g:C"), ConsCell.nil, list(new PinstContext(false, new StringCatter("g:D"), new PintType(false))), new PintType(false), ConsCell.nil, new StringCatter("g"), loc());
		assertFalse((Boolean) ok.decorate(ctx).synthesized(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo));
		final Node bad = new PinstDcl(false, new StringCatter("g:C"), ConsCell.nil, list(new PinstContext(false, new StringCatter("g:D"), new PintType(false)), new PtypeErrorContext(false, new StringCatter("no"))), new PintType(false), ConsCell.nil, new StringCatter("g"), loc());
		// Adding one type-error context makes the whole instance a type error, even though its
		// other context is unchanged.
		assertTrue((Boolean) bad.decorate(ctx).synthesized(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo));
	}
}

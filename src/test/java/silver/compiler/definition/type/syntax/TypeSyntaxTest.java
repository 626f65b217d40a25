/*
 * Builds type expressions, signatures, constraints and kind signatures by hand and decorates them.
 * Each test then demands synthesized attributes and checks them: the type representation printed
 * through prettyType, the unparse text, errors, kind errors and the lexical type variables with
 * their kinds. The helpers put every token at one location and build a small environment holding
 * only g:Pair and the alias g:Swap. decorate supplies that environment and the grammar name "g" as
 * lazy inherited attributes, and the constraint and type-list tests fill the same slots on their
 * own arrays. Grammar initialisation runs once, before any tree is decorated.
 */
package silver.compiler.definition.type.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeAliasDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.core.Ploc;
import silver.langutil.Perr;

public class TypeSyntaxTest {
	/**
	 * One origin context with no origin or rule, shared by every invoke call in the tests and
	 * helpers.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs before the first test, so whatever Main.initGrammars sets up is ready before any
		// node is built or decorated.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every token and node gets this same span in T.sv, so no test can tell errors apart by
		// position; messages() compares text only.
		return new Ploc(false, new StringCatter("T.sv"), 1, 0, 1, 9, 0, 9);
	}

	private static PtypeDef type(final NTypeDclInfo d) {
		// Turns a type declaration into an environment def. defaultEnvItem takes the declaration
		// together with the fullName, compareTo and isEqual attribute slots of TypeDclInfo, and
		// typeDef wraps the item so it can go in a scope.
		return new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, d));
	}

	/** An environment with Pair, a nonterminal of two parameters, and the alias Swap<a b> = Either<b a>. */
	private static Object env() {
		// a and b are the alias's two star-kinded parameters; the same objects are used in the
		// parameter list and in the right-hand side, which ties them together.
		final Object a = new PtyVar(false, new PstarKind(false), 901);
		final Object b = new PtyVar(false, new PstarKind(false), 902);
		// The inner appType applies Either to b and the outer one applies that to a, giving
		// Either<b a>. Swap<Integer String> should therefore expand to Either<String Integer>, as
		// aliasApplicationSwapsItsArguments expects.
		final NType either = new PappType(false, new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Either"), ConsCell.fromList(Arrays.asList(new PstarKind(false), new PstarKind(false))), false, false), new PvarType(false, b)), new PvarType(false, a));
		// A new scope over the empty environment, built afresh on every demand. It holds no other
		// type, so names such as String or Nope are undeclared here. Pair lists two star kinds,
		// which is why a bare Pair has kind * -> * -> *.
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(
			type(new PntDcl(false, new StringCatter("g:Pair"), ConsCell.fromList(Arrays.asList(new PstarKind(false), new PstarKind(false))), false, false, false, new StringCatter("g"), loc())),
			type(new PtypeAliasDcl(false, new StringCatter("g:Swap"), ConsCell.nil, ConsCell.fromList(Arrays.asList(a, b)), either, new StringCatter("g"), loc())))), new PemptyEnv(false));
	}

	private static NTypeExpr nominal(final String n) {
		// A capitalised type name as written; it is looked up in the environment, and unknown
		// names give "Undeclared type".
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(new StringCatter(n), loc()), loc()), loc());
	}

	private static NTypeExpr integer() {
		// The Integer keyword; the tests use it as a type that needs no entry in env().
		return new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc());
	}

	private static NTypeExpr tyVar(final String n) {
		// A lowercase type variable. env() declares no lexical type variables, so on its own it is
		// reported as undeclared, as with 'zz' and 'b' below.
		return new PtypeVariableTypeExpr(false, new silver.compiler.definition.core.TIdLower_t(new StringCatter(n), loc()), loc());
	}

	private static silver.compiler.definition.core.TUnderScore_t underscore() {
		// The _ token that marks a missing type argument.
		return new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), loc());
	}

	/** n<first second>, the arguments given as a list. */
	private static NTypeExpr app(final String n, final NTypeExprs args) {
		// Wraps the list in < and > tokens and applies the nominal name to it, so an alias name
		// makes the node forward to an alias application.
		return new PappTypeExpr(false, nominal(n), new PbTypeList(false, new TLT_t(new StringCatter("<"), loc()), args, new TGT_t(new StringCatter(">"), loc()), loc()), loc());
	}

	private static NTypeExprs args(final NTypeExpr first, final NTypeExpr second) {
		// Exactly two arguments: a cons cell whose tail is a single-element list.
		return new PtypeListCons(false, first, new PtypeListSingle(false, second, loc()), loc());
	}

	private static DecoratedNode decorate(final NTypeExpr te) {
		// The array is sized to every inherited attribute of TypeExpr, but only env and
		// grammarName are filled; the rest stay null. Each lambda ignores its context argument.
		final Lazy[] inhs = new Lazy[NTypeExpr.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = c -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = c -> new StringCatter("g");
		// The node is decorated under TopNode.singleton as its parent, so it has no real enclosing
		// tree.
		return te.decorate(TopNode.singleton, inhs);
	}

	private static List<String> messages(final Object errs) {
		final List<String> out = new ArrayList<>();
		// Keeps the errors' order. Each element is taken to be a Node whose child 1 is its message
		// text; anything else would fail the cast.
		for (final Object e : ((ConsCell) errs).toList()) {
			out.add(((Node) e).getChild(1).toString());
		}
		return out;
	}

	@Test
	public void aliasApplicationSwapsItsArguments() {
		// Swap<Integer String>
		final NTypeExpr te = new PappTypeExpr(false, nominal("Swap"), new PbTypeList(false, new TLT_t(new StringCatter("<"), loc()),
			new PtypeListCons(false, integer(),
				new PtypeListSingle(false, new PtyperepTypeExpr(false, new PstringType(false), loc()), loc()), loc()),
			new TGT_t(new StringCatter(">"), loc()), loc()), loc());
		final DecoratedNode d = decorate(te);
		// The type representation holds the expanded alias, and the fully qualified Either name
		// shows through the printer.
		assertEquals("silver:core:Either<String Integer>", PprettyType.invoke(ctx, d.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString());
		// The unparse text keeps the alias as written, not its expansion.
		assertEquals("Swap<Integer String>", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).nil());
	}

	@Test
	public void undeclaredTypeNameIsReported() {
		final DecoratedNode d = decorate(nominal("Foo"));
		assertEquals(Arrays.asList("Undeclared type 'Foo'."), messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void constructorWithoutArgumentsHasTheWrongKind() {
		// A bare constructor gives no undeclared error; the kind mismatch shows up only in
		// errorsKindStar, checked below.
		final DecoratedNode d = decorate(nominal("Pair"));
		assertEquals(Arrays.asList("Pair has kind * -> * -> *, but kind * is expected here"), messages(d.synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void signatureWithAGivenResult() {
		// (Boolean ::= Integer;)
		final NSignature sig = new PsignatureNamed(false, new PpresentSignatureLhs(false, new PtyperepTypeExpr(false, new silver.compiler.definition.type.PboolType(false), loc()), loc()),
			new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), loc()),
			new PtypeListSingle(false, integer(), loc()),
			new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc()), new PnamedTypeListNone(false, loc()), loc());
		// Decorated with no inherited attributes at all. Its types are a typerep and the Integer
		// keyword, and the test expects a type and no errors this way.
		final DecoratedNode d = sig.decorate();
		// Function1 lists the argument type first and the result type last: Integer ::= gives
		// Function1<Integer Boolean>.
		assertEquals("Function1<Integer Boolean>", PprettyType.invoke(ctx, d.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature)).toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature)).nil());
	}

	@Test
	public void kindSignatureOfATypeVariable() {
		// (f :: * -> *)
		final NKindExpr k = new ParrowKindExpr(false, new PstarKindExpr(false, new silver.compiler.definition.core.TMultiply_t(new StringCatter("*"), loc()), loc()),
			new PstarKindExpr(false, new silver.compiler.definition.core.TMultiply_t(new StringCatter("*"), loc()), loc()), loc());
		final DecoratedNode d = decorate(new PkindSigTypeVariableTypeExpr(false, new silver.compiler.definition.core.TLParen_t(new StringCatter("("), loc()),
			new silver.compiler.definition.core.TIdLower_t(new StringCatter("f"), loc()), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc()), k,
			new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), loc()), loc()));
		assertEquals("(f :: * -> *)", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
		// The head of lexicalTyVarKinds is a node whose child 1 holds the declared kind of f; it
		// is printed with prettyKind.
		final Node kind = (Node) ((Node) ((ConsCell) d.synthesized(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr)).head()).getChild(1);
		assertEquals("* -> *", silver.compiler.definition.type.PprettyKind.invoke(ctx, kind).toString());
	}

	@Test
	public void constraintOnAnUndeclaredClassAndTypeVariable() {
		// Foo zz, as a superclass constraint of class g:C
		final NConstraint c = new PclassConstraint(false, new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Foo"), loc()), loc()), tyVar("zz"), loc());
		final Lazy[] inhs = new Lazy[NConstraint.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = x -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = x -> new StringCatter("g");
		// A constraint also needs constraintPos. Here it is a superclass constraint of g:C with an
		// empty list as its second argument.
		inhs[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = x -> new PclassPos(false, new StringCatter("g:C"), ConsCell.nil);
		final DecoratedNode d = c.decorate(TopNode.singleton, inhs);
		final List<String> errs = messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint));
		// contains is used rather than an exact list, so these checks do not depend on the order
		// of the two errors or on any other errors.
		assertTrue(errs.toString(), errs.contains("Undeclared type 'Foo'."));
		assertTrue(errs.toString(), errs.contains("Undeclared type 'zz'."));
		assertEquals("Foo zz", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint).toString());
	}

	@Test
	public void namedParametersPrintWithTheirNames() {
		// (Integer ::= ; y::Integer x::String)
		final NNamedTypeExprs named = new PnamedTypeListCons(false, silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter("y"), loc()), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc()),
			integer(),
			new PnamedTypeListSingle(false, silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter("x"), loc()), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc()), new PtyperepTypeExpr(false, new PstringType(false), loc()), loc()), loc());
		// signatureOnlyNamed has no positional arguments, so the unparse text has nothing between
		// ::= and the semicolon.
		final DecoratedNode d = new PsignatureOnlyNamed(false, new PpresentSignatureLhs(false, integer(), loc()),
			new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), loc()), new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc()), named, loc()).decorate();
		// Named parameters print as name::type in the order given, and the String typerep unparses
		// as String.
		assertEquals("Integer ::= ; y::Integer x::String", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature).toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature)).nil());
	}

	@Test
	public void missingArgumentBeforeAProvidedOneIsReported() {
		// _ Integer: typeListConsMissing gives its errors only as pieces.
		final NTypeExprs tl = new PtypeListConsMissing(false, new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), loc()),
			new PtypeListSingle(false, integer(), loc()), loc());
		// A type list has its own inherited-attribute slots, so it is decorated directly with a
		// TypeExprs-sized array.
		final Lazy[] inhs = new Lazy[NTypeExprs.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = c -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = c -> new StringCatter("g");
		assertEquals(Arrays.asList("Missing type argument cannot be followed by a provided argument"),
			messages(tl.decorate(TopNode.singleton, inhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs)));
	}

	@Test
	public void undeclaredTypeArgumentIsReported() {
		// Pair<Integer String>, String not declared
		final DecoratedNode d = decorate(app("Pair", args(integer(), nominal("String"))));
		// An error in an argument comes up through the application's errors; Pair itself resolves,
		// so this is the only message.
		assertEquals(Arrays.asList("Undeclared type 'String'."), messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void aliasApplicationGivesItsArgumentsVariablesKindsAndErrors() {
		// Swap<Nope b>, read on the aliasAppTypeExpr that appTypeExpr forwards to
		final DecoratedNode alias = decorate(app("Swap", args(nominal("Nope"), tyVar("b")))).forward();
		// Only b counts as a lexical type variable, because Nope is a nominal name.
		assertEquals(Arrays.asList("b"), ((ConsCell) alias.synthesized(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr)).toList().stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
		final Node kind = (Node) ((ConsCell) alias.synthesized(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr)).head();
		assertEquals("b *", kind.getChild(0) + " " + silver.compiler.definition.type.PprettyKind.invoke(ctx, kind.getChild(1)));
		// The argument errors come out in argument order, Nope first and then b.
		assertEquals(Arrays.asList("Undeclared type 'Nope'.", "Undeclared type 'b'."), messages(alias.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void trailingMissingArgumentsArePartialApplication() {
		// Pair<Integer _> has kind * -> *; Pair<_ _> has no errors
		final DecoratedNode d = decorate(app("Pair", new PtypeListCons(false, integer(), new PtypeListSingleMissing(false, underscore(), loc()), loc())));
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).nil());
		assertEquals(Arrays.asList("Pair<Integer _> has kind * -> *, but kind * is expected here"), messages(d.synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr)));
		// Both arguments missing: typeListConsMissing followed by a missing single gives no error,
		// unlike _ Integer in missingArgumentBeforeAProvidedOneIsReported.
		final DecoratedNode both = decorate(app("Pair", new PtypeListConsMissing(false, underscore(), new PtypeListSingleMissing(false, underscore(), loc()), loc())));
		assertEquals("Pair<_ _>", both.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
		assertTrue(((ConsCell) both.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).nil());
	}

	@Test
	public void signatureHandsItsEnvironmentToItsTypes() {
		// (Pair<Integer Integer> ::= Pair<Integer Integer>; x::Pair<Integer Integer>)
		final NSignature sig = new PsignatureNamed(false, new PpresentSignatureLhs(false, app("Pair", args(integer(), integer())), loc()),
			new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), loc()), new PtypeListSingle(false, app("Pair", args(integer(), integer())), loc()),
			new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc()),
			new PnamedTypeListSingle(false, silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter("x"), loc()), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc()), app("Pair", args(integer(), integer())), loc()), loc());
		final Lazy[] inhs = new Lazy[NSignature.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature] = c -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature] = c -> new StringCatter("g");
		// With env() given, each Pair<Integer Integer> resolves to g:Pair. The positional, named
		// and result types all appear in the Function1, and none gives an error.
		final DecoratedNode d = sig.decorate(TopNode.singleton, inhs);
		assertEquals("Function1<g:Pair<Integer Integer> g:Pair<Integer Integer> g:Pair<Integer Integer>>", PprettyType.invoke(ctx, d.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature)).toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature)).nil());
	}

	@Test
	public void uniqueReferenceToAnUndeclaredType() {
		// Decorated! Nope
		final DecoratedNode d = decorate(new PuniqueRefDefaultTypeExpr(false, new TUniqueDecorated_tkwd(new StringCatter("Decorated!"), loc()), nominal("Nope"), loc()));
		// Only the presence of the error is checked; the unique-reference form may report more.
		assertTrue(messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).contains("Undeclared type 'Nope'."));
	}

	/** (String ::= arg;), the function type of one argument with a String result. */
	private static NTypeExpr function(final NTypeExpr arg) {
		// The signature has no named parameters, so the function type has exactly one argument
		// type and a String result.
		return new PfunctionTypeExpr(false, new silver.compiler.definition.core.TLParen_t(new StringCatter("("), loc()),
			new PsignatureNamed(false, new PpresentSignatureLhs(false, new PtyperepTypeExpr(false, new PstringType(false), loc()), loc()),
				new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), loc()), new PtypeListSingle(false, arg, loc()),
				new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc()), new PnamedTypeListNone(false, loc()), loc()),
			new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), loc()), loc());
	}

	@Test
	public void functionTypeReportsAnUndeclaredArgumentType() {
		final DecoratedNode d = decorate(function(nominal("Nope")));
		assertEquals(Arrays.asList("Undeclared type 'Nope'."), messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void signatureReportsItsResultAndNamedTypes() {
		// (Nope ::= ; x::Gone)
		final DecoratedNode d = decorate(new PfunctionTypeExpr(false, new silver.compiler.definition.core.TLParen_t(new StringCatter("("), loc()),
			new PsignatureOnlyNamed(false, new PpresentSignatureLhs(false, nominal("Nope"), loc()), new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), loc()),
				new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc()),
				new PnamedTypeListSingle(false, silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter("x"), loc()), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc()), nominal("Gone"), loc()), loc()),
			new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), loc()), loc()));
		// The result's error comes before the named parameter's error.
		assertEquals(Arrays.asList("Undeclared type 'Nope'.", "Undeclared type 'Gone'."), messages(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)));
	}

	@Test
	public void functionTypeOfATypeVariable() {
		// (String ::= a), with a declared as a type variable of the grammar
		final Lazy[] inhs = new Lazy[NTypeExpr.num_inh_attrs];
		// Adds a as a lexical type variable of grammar g in a scope over env(), so tyVar("a")
		// resolves instead of being reported.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = c -> new PnewScopeEnv(false,
			PaddNewLexicalTyVars.invoke(ctx, new StringCatter("g"), loc(), ConsCell.nil, ConsCell.fromList(Arrays.asList(new StringCatter("a")))), env());
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = c -> new StringCatter("g");
		final DecoratedNode d = function(tyVar("a")).decorate(TopNode.singleton, inhs);
		// A declared type variable prints by its name in the function type, argument first and
		// result last.
		assertEquals("Function1<a String>", PprettyType.invoke(ctx, d.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString());
		assertEquals("[a]", ((ConsCell) d.synthesized(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr)).toList().toString());
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).nil());
	}

	@Test
	public void subsetConstraintReportsItsTypesErrors() {
		// Nope subset zz, as a superclass constraint of class g:C
		final NConstraint c = new PinhSubsetConstraint(false, nominal("Nope"), new TSubset_kwd(new StringCatter("subset"), loc()), tyVar("zz"), loc());
		final Lazy[] inhs = new Lazy[NConstraint.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = x -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = x -> new StringCatter("g");
		inhs[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = x -> new PclassPos(false, new StringCatter("g:C"), ConsCell.nil);
		// For a subset constraint the errors of both sides pass up; containsAll leaves their order
		// and any further errors unchecked.
		final List<String> errs = messages(c.decorate(TopNode.singleton, inhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint));
		assertTrue(errs.toString(), errs.containsAll(Arrays.asList("Undeclared type 'Nope'.", "Undeclared type 'zz'.")));
	}
}

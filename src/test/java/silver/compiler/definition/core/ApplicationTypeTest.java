/*
 * Type-checks hand-built function applications. Each expression is decorated with only three
 * inherited attributes: the environment and an empty substitution that serves as both downSubst
 * and finalSubst. The tests then read its typerep or its error messages. Environments are one new
 * scope of global value declarations over an empty environment. A function type is built by
 * applying the function type constructor to the positional inputs, then to the named parameters'
 * types in order, then to the result. The tests cover positional, named and mixed arguments, an
 * unknown function and a call through a polymorphic identity.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.core.Ploc;

public class ApplicationTypeTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("T.sv"), 2, 0, 2, 4, 10, 14);
	}

	private static NExpr call(final String f) {
		// With no argument given, the call passes the integer literal 1.
		return call(f, intConst());
	}

	private static NExpr call(final String f, final NExpr arg) {
		// The function name becomes a lower-case identifier token wrapped in a qualified name.
		final NQName q = new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(f), loc()), loc()), loc());
		// The call has exactly one positional argument between its parentheses.
		return new PapplicationExpr(false, new PbaseExpr(false, q, loc()), new TLParen_t(new StringCatter("("), loc()),
			new PoneAppExprs(false, new PpresentAppExpr(false, arg, loc()), loc()),
			new TRParen_t(new StringCatter(")"), loc()), loc());
	}

	private static Object typeIn(final Object env, final NExpr e) {
		return checkedIn(env, e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	/** g:f :: (String ::= Integer) */
	private static Object fEnv() {
		return envWith(fDef());
	}

	private static Object fDef() {
		// Arity 1 with no named parameters: Integer fills the one input and String is the result,
		// so f is String ::= Integer.
		return valueDef("g:f", ConsCell.nil, new PappType(false, new PappType(false, new PfunctionType(false, 1, ConsCell.nil), new PintType(false)), new PstringType(false)));
	}

	@Test
	public void applicationHasTheResultTypeOfItsFunction() {
		final Object env = fEnv();
		// f(1) takes f's result type, String.
		assertTrue(typeIn(env, call("f")) instanceof PstringType);
		// An unknown function: the application has the error type.
		assertTrue(typeIn(env, call("h")) instanceof PerrorType);
	}

	@Test
	public void applyingTheResultOfAPolymorphicCallHasTheResultTypeOfWhatItIsBoundTo() {
		// g:id :: (a ::= a) beside g:f :: (String ::= Integer); id(f)(1) is a String.
		final NTyVar a = new PtyVar(false, new PstarKind(false), 90);
		final Object aType = new PvarType(false, a);
		// id's type is a ::= a with a bound, and it sits beside f in the same scope.
		final Object env = envWith(valueDef("g:id", ConsCell.fromList(Arrays.asList(a)), new PappType(false, new PappType(false, new PfunctionType(false, 1, ConsCell.nil), aType), aType)), fDef());
		// id is given the bare reference f, so a is bound to f's type and id(f) has that function
		// type.
		final NExpr idOfF = call("id", fn("f"));
		// Applying id(f) to 1 yields String, the result type a was bound to.
		final NExpr applied = new PapplicationExpr(false, idOfF, new TLParen_t(new StringCatter("("), loc()), new PoneAppExprs(false, new PpresentAppExpr(false, intConst(), loc()), loc()), new TRParen_t(new StringCatter(")"), loc()), loc());
		assertTrue(typeIn(env, applied) instanceof PstringType);
	}

	@Test
	public void argumentOfTheWrongTypeIsReported() {
		final Object env = fEnv();
		// f("a"): the argument is a String where f takes an Integer.
		assertEquals(Arrays.asList("Argument 1 of function 'f' expected Integer but argument is of type String"), messages(checkedIn(env, call("f", stringConst()))));
		// f(1) type-checks.
		assertTrue(messages(checkedIn(env, call("f"))).isEmpty());
	}
	/** A value declaration g:f :: fType in an empty environment. */
	private static Object envOf(final String f, final Object fType) {
		// Declares one monomorphic value: no type variables are bound.
		return envWith(valueDef(f, ConsCell.nil, fType));
	}

	/** The given declarations in an empty environment. */
	private static Object envWith(final Object... defs) {
		// A single new scope of the given definitions over an empty environment.
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(defs)), new PemptyEnv(false));
	}

	/** The value declaration f :: fType, over the type variables bound. */
	private static Object valueDef(final String f, final ConsCell bound, final Object fType) {
		// The environment item gets the fullName, compareTo and isEqual attributes of
		// ValueDclInfo, wrapping a global value declaration in grammar g.
		return new PvalueDef(false, PdefaultEnvItem.invoke(new OriginContext(null, null),
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PglobalValueDcl(new StringCatter(f), bound, ConsCell.nil, fType, new StringCatter("g"), loc())));
	}

	private static NAnnoAppExprs named(final String n, final NExpr value) {
		// A single named argument, written as n = value.
		return new PoneAnnoAppExprs(false, new PannoExpr(false, PqName.invoke(new OriginContext(null, null), loc(), new StringCatter(n)), new TEqual_t(new StringCatter("="), loc()), new PpresentAppExpr(false, value, loc()), loc()), loc());
	}

	private static NExpr fn(final String f) {
		return new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(f), loc()), loc()), loc()), loc());
	}

	private static common.DecoratedNode checkedIn(final Object env, final NExpr e) {
		final Lazy[] inh = new Lazy[NExpr.num_inh_attrs];
		// Every lookup of env on the expression yields the given environment.
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> env;
		inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> silver.compiler.definition.type.PemptySubst.invoke(new OriginContext(null, null));
		// finalSubst reuses the same Lazy as downSubst, so both start from the empty substitution.
		inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = inh[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr];
		// The expression is decorated with a null parent and only these three entries of the
		// inherited array filled.
		return e.decorate(null, inh);
	}

	private static java.util.List<String> messages(final common.DecoratedNode e) {
		final java.util.List<String> ms = new java.util.ArrayList<String>();
		// Each error is cast to Perr, and only its message text is kept, in order.
		for (final Object m : ((ConsCell) e.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList()) {
			ms.add(((silver.langutil.Perr) m).getChild_m().toString());
		}
		return ms;
	}

	private static NExpr intConst() {
		return new PintConst(false, new TInt_t(new StringCatter("1"), loc()), loc());
	}

	private static NExpr stringConst() {
		// The token text includes the quotes, as a string literal in source would.
		return new PstringConst(false, new TString_t(new StringCatter("\"a\""), loc()), loc());
	}

	@Test
	public void namedArgumentIsCheckedAgainstTheNamedParameterOfItsName() {
		// g:m :: (String ::= ; n::Integer)
		final Object env = envOf("g:m", new PappType(false, new PappType(false, new PfunctionType(false, 0, ConsCell.fromList(Arrays.asList(new StringCatter("n")))), new PintType(false)), new PstringType(false)));
		// PapplicationAnno carries only named arguments, so m(n=1) has no positional part.
		final common.DecoratedNode good = checkedIn(env, new PapplicationAnno(false, fn("m"), new TLParen_t(new StringCatter("("), loc()), named("n", intConst()), new TRParen_t(new StringCatter(")"), loc()), loc()));
		assertTrue(messages(good).isEmpty());
		assertTrue(good.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) instanceof PstringType);
		assertEquals(Arrays.asList("Named argument 'n' of function 'm' expected Integer but argument is of type String"),
			messages(checkedIn(env, new PapplicationAnno(false, fn("m"), new TLParen_t(new StringCatter("("), loc()), named("n", stringConst()), new TRParen_t(new StringCatter(")"), loc()), loc()))));
		// m has no named parameter p, so that lookup is reported instead of a type mismatch.
		assertEquals(Arrays.asList("Function 'm' has no named parameter 'p'"),
			messages(checkedIn(env, new PapplicationAnno(false, fn("m"), new TLParen_t(new StringCatter("("), loc()), named("p", intConst()), new TRParen_t(new StringCatter(")"), loc()), loc()))));
	}

	@Test
	public void positionalArgumentsBeforeNamedOnesAreCheckedAgainstThePositionalInputs() {
		// g:k :: (String ::= Integer; n::String); k("a", n="a")
		final Object env = envOf("g:k", new PappType(false, new PappType(false, new PappType(false, new PfunctionType(false, 1, ConsCell.fromList(Arrays.asList(new StringCatter("n")))), new PintType(false)), new PstringType(false)), new PstringType(false)));
		// PapplicationFull holds the positional arguments, then a comma, then the named ones.
		final NExpr call = new PapplicationFull(false, fn("k"), new TLParen_t(new StringCatter("("), loc()), new PoneAppExprs(false, new PpresentAppExpr(false, stringConst(), loc()), loc()),
			new TComma_t(new StringCatter(","), loc()), named("n", stringConst()), new TRParen_t(new StringCatter(")"), loc()), loc());
		// Only the positional argument is wrong; n = "a" matches n's String type and adds no
		// message.
		assertEquals(Arrays.asList("Argument 1 of function 'k' expected Integer but argument is of type String"), messages(checkedIn(env, call)));
	}
}

/*
 * Tests the default-production aspect of the defaultattr extension. Its signature `top::Type ::=`
 * is decorated with grammar g, an environment that declares only the nonterminal g:Expr, and an
 * empty config. The tests check the signature's unparse, errors, named signature and the
 * definition it makes for top. They then wrap it in a full aspect declaration and check that an
 * undeclared type is reported there, that the aspect exports no definitions, and that its
 * statements see top but not unknown attributes.
 */
package silver.compiler.modification.defaultattr;

import static org.junit.Assert.assertEquals;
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
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.core.Ploc;
import silver.langutil.Perr;

public class DefaultAttrTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every node in these trees shares this one location.
		return new Ploc(false, new StringCatter("D.sv"), 1, 0, 1, 12, 0, 12);
	}

	private static StringCatter s(final String t) {
		return new StringCatter(t);
	}

	/** `top::type ::=` */
	private static PaspectDefaultProductionSignature sig(final String type) {
		// The children follow the text `top :: Type ::=`, and the type is a nominal type named by
		// the given upper-case identifier.
		return new PaspectDefaultProductionSignature(false,
			new PnameIdLower(false, new TIdLower_t(s("top"), loc()), loc()), new TColonColon_t(s("::"), loc()),
			new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(type), loc()), loc()), loc()),
			new TCCEQ_t(s("::="), loc()), loc());
	}

	/**
	 * Decorates a signature on its own. Only the grammar name, environment and config are
	 * supplied, and the other inherited slots stay null.
	 */
	private static DecoratedNode signature(final String type, final Object env) {
		final PaspectDefaultProductionSignature sig = sig(type);
		final Lazy[] inhs = new Lazy[NAspectDefaultProductionSignature.num_inh_attrs];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = c -> s("g");
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = c -> env;
		inhs[Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = c -> ConsCell.nil;
		return sig.decorate(TopNode.singleton, inhs);
	}

	private static Object env() {
		// A fresh scope over an empty environment with one type, the nonterminal g:Expr declared
		// in grammar g. Any other type name, such as Foo, does not resolve.
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PntDcl(false, s("g:Expr"), ConsCell.nil, false, false, false, s("g"), loc()))))), new PemptyEnv(false));
	}

	@Test
	public void theDefaultSignatureOfExprDefinesItsLeftHandSide() {
		final DecoratedNode d = signature("Expr", env());
		assertEquals("top::Expr ::=", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature).toString());
		// Expr resolves in env(), so the signature reports no errors.
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature)).nil());
		// The signature is named after the grammar and the type name of the left-hand side.
		final Node ns = (Node) d.synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		// The full name is the grammar name with "default" appended, then the left-hand type's
		// full name. With grammar g and type g:Expr that gives "g:default" followed by "g:Expr",
		// which is "g:defaultg:Expr".
		assertEquals("g:defaultg:Expr", ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString());
		// Its one definition enters top in the environment, with the type Expr.
		final ConsCell defs = (ConsCell) d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		// The signature's defs are put in a fresh scope over an empty environment, so any match
		// for "top" can only come from those defs.
		final ConsCell found = PgetValueDcl.invoke(ctx, s("top"), new PnewScopeEnv(false, defs, new PemptyEnv(false)));
		assertEquals(1, found.length());
		final Node lhs = (Node) found.head();
		assertEquals("top", lhs.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		// top gets a monomorphic type scheme, not a polymorphic one.
		assertTrue(lhs.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo) instanceof PmonoType);
	}

	@Test
	public void anUndeclaredLeftHandTypeIsReported() {
		// Foo is not in env(), so the lookup of the left-hand type fails, and this is the only
		// error.
		final ConsCell errors = (ConsCell) signature("Foo", env()).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		assertEquals(1, errors.length());
		assertEquals("Undeclared type 'Foo'.", ((Perr) errors.head()).getChild_m().toString());
	}

	@Test
	public void anAspectOfTheDefaultProductionChecksItsSignatureInItsEnvironment() {
		// The aspect keywords, then a signature over the undeclared Foo and a body with no
		// statements.
		final NAGDcl aspect = new PaspectDefaultProduction(false, new TAspect_kwd(s("aspect"), loc()), new TDefault_kwd(s("default"), loc()), new TProduction_kwd(s("production"), loc()), sig("Foo"),
			new PproductionBody(false, new TLCurly_t(s("{"), loc()), new PproductionStmtsNil(false, loc()), new TRCurly_t(s("}"), loc()), loc()), loc());
		final Object env = env();
		// The same three inherited attributes as the signature test, this time given through the
		// AGDcl slots.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = c -> ConsCell.nil;
		final DecoratedNode d = aspect.decorate(TopNode.singleton, inhs);
		final ConsCell errors = (ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errors.length());
		// The signature's error is reported once at the aspect level, not twice.
		assertEquals("Undeclared type 'Foo'.", ((Perr) errors.head()).getChild_m().toString());
		// It declares nothing outside itself.
		assertTrue(((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).nil());
	}

	@Test
	public void anAspectOfTheDefaultProductionChecksItsStatementsWithTopInScope() {
		// aspect default production top::Expr ::= { top.nope = 1; }
		final PproductionStmtsSnoc stmts = new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc()), new PattributeDef(false, new PconcreteDefLHS(false, PqName.invoke(ctx, loc(), s("top")), loc()), new TDot_t(s("."), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s("nope")), loc()), new TEqual_t(s("="), loc()), new PintConst(false, new TInt_t(s("1"), loc()), loc()), new TSemi_t(s(";"), loc()), loc()), loc());
		// Uses the declared type Expr, so the signature itself adds no errors.
		final NAGDcl aspect = new PaspectDefaultProduction(false, new TAspect_kwd(s("aspect"), loc()), new TDefault_kwd(s("default"), loc()), new TProduction_kwd(s("production"), loc()), sig("Expr"),
			new PproductionBody(false, new TLCurly_t(s("{"), loc()), stmts, new TRCurly_t(s("}"), loc()), loc()), loc());
		final Object env = env();
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = c -> ConsCell.nil;
		final ConsCell errors = (ConsCell) aspect.decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		// top is the signature's; only the attribute is not declared.
		assertEquals(1, errors.length());
		// top resolves through the signature's definition, so the only error comes from the
		// attribute nope, which nothing declares.
		assertEquals("Undeclared attribute 'nope'.", ((Perr) errors.head()).getChild_m().toString());
	}
}

package silver.compiler.definition.core;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;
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
		final NQName q = new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(f), loc()), loc()), loc());
		return new PapplicationExpr(false, new PbaseExpr(false, q, loc()), new TLParen_t(new StringCatter("("), loc()),
			new PoneAppExprs(false, new PpresentAppExpr(false, new PintConst(false, new TInt_t(new StringCatter("1"), loc()), loc()), loc()), loc()),
			new TRParen_t(new StringCatter(")"), loc()), loc());
	}

	private static Object typeIn(final Object env, final NExpr e) {
		final Lazy[] inh = new Lazy[NExpr.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return env;
			}
		};
		return e.decorate(null, inh).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	@Test
	public void applicationHasTheResultTypeOfItsFunction() {
		// g:f :: (String ::= Integer)
		final Object fType = new PappType(false, new PappType(false, new PfunctionType(false, 1, ConsCell.nil), new PintType(false)), new PstringType(false));
		final Object env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(new PvalueDef(false, PdefaultEnvItem.invoke(new OriginContext(null, null),
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PglobalValueDcl(new StringCatter("g:f"), ConsCell.nil, ConsCell.nil, fType, new StringCatter("g"), loc()))))), new PemptyEnv(false));
		assertTrue(typeIn(env, call("f")) instanceof PstringType);
		// An unknown function: the application has the error type.
		assertTrue(typeIn(env, call("h")) instanceof PerrorType);
	}
}

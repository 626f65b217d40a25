package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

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
import silver.compiler.definition.type.PintType;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

public class InstanceBodyTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("I.sv"), 3, 2, 3, 9, 30, 37);
	}

	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}

	@Test
	public void classNameReachesTheEndOfTheBody() {
		// instance g:Eq ... { eq = 1; } where the class expects eq and show.
		final OriginContext ctx = new OriginContext(null, null);
		final Object env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(new PvalueDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PglobalValueDcl(new StringCatter("g:eq"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc()))))), new PemptyEnv(false));
		final NInstanceBodyItem item = new PinstanceBodyItem(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("eq"), loc()), loc()), loc()),
			new TEqual_t(new StringCatter("="), loc()), new PintConst(false, new TInt_t(new StringCatter("1"), loc()), loc()), new TSemi_t(new StringCatter(";"), loc()), loc());
		final Lazy[] inh = new Lazy[NInstanceBody.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = constant(env);
		inh[Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = constant(new StringCatter("g:Eq"));
		inh[Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = constant(ConsCell.fromList(Arrays.asList(
			new Ppair(false, new StringCatter("g:eq"), false), new Ppair(false, new StringCatter("g:show"), false))));
		final DecoratedNode body = new PconsInstanceBody(false, item, new PnilInstanceBody(false, loc()), loc()).decorate(null, inh);

		// The item defines eq; the end of the body reports the missing show, naming the class.
		final ConsCell errors = (ConsCell) body.childDecorated(PconsInstanceBody.i_t).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
		assertEquals(1, errors.length());
		assertEquals("Missing instance member g:show for class g:Eq", ((Perr) errors.head()).getChild_m().toString());
	}
}

/*
 * Checks how an attribute occurrence written as a short name resolves against the type it is
 * accessed on. The environment declares g:pp and records that it occurs on g:Expr with type
 * String. occurrenceOn decorates the occurrence pp with that environment and an attrFor type, and
 * the tests read whether it was found, its type and its errors.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstringType;
import silver.compiler.extension.autoattr.PfunctorDcl;
import silver.core.Ploc;
import silver.langutil.Perr;

public class AttrOccurTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("O.sv"), 5, 4, 5, 6, 50, 52);
	}

	private static Object nt(final String n) {
		// A nonterminal type with no type arguments.
		return new PnonterminalType(false, new StringCatter(n), ConsCell.nil, false, false);
	}

	/** g:pp, declared, occurs on g:Expr with type String. */
	private static Object env() {
		final OriginContext ctx = new OriginContext(null, null);
		// The attribute's environment item gets the fullName, compareTo and isEqual attributes of
		// AttributeDclInfo, and the declaration is named g:pp in grammar g.
		final Object attr = new PattrDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
			new PfunctorDcl(false, new StringCatter("g:pp"), new StringCatter("g"), loc())));
		// The occurrence record ties g:pp to g:Expr, with nonterminal type g:Expr and attribute
		// type String.
		final Object occurs = new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter("g:pp"), nt("g:Expr"), new PstringType(false), new StringCatter("g"), loc());
		// The occurs environment sits over a scope holding the attribute, which sits over an empty
		// environment.
		return new PoccursEnv(false, ConsCell.fromList(Arrays.asList(occurs)), new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(attr)), new PemptyEnv(false)));
	}

	private static DecoratedNode occurrenceOn(final Object type) {
		final Object env = env();
		// Only env and attrFor are filled in; they are the only inherited attributes these tests
		// supply.
		final Lazy[] inh = new Lazy[NQNameAttrOccur.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> env;
		inh[Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> type;
		final NQName pp = new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("pp"), loc()), loc()), loc());
		// The occurrence uses the short name pp, which the environment has to resolve to g:pp.
		return new PqNameAttrOccur(false, pp, loc()).decorate(null, inh);
	}

	@Test
	public void attributeOccursOnOneNonterminalOnly() {
		final DecoratedNode onExpr = occurrenceOn(nt("g:Expr"));
		assertTrue((Boolean) onExpr.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur));
		// The type comes from the occurrence record for g:Expr, String.
		assertTrue(onExpr.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur) instanceof PstringType);
		assertTrue(((ConsCell) onExpr.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)).nil());

		// Declared, but not on g:Stmt: not found, and said so at the occurrence.
		final DecoratedNode onStmt = occurrenceOn(nt("g:Stmt"));
		// g:pp is declared, but it has no occurrence record for g:Stmt.
		assertFalse((Boolean) onStmt.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur));
		final ConsCell errors = (ConsCell) onStmt.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		assertEquals(1, errors.length());
		// The message uses the short attribute name and the full nonterminal name.
		assertEquals("Attribute 'pp' does not occur on 'g:Stmt'.", ((Perr) errors.head()).getChild_m().toString());
	}
}

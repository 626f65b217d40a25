/*
 * Builds qualified and plain names by hand and decorates each in an env holding only the type
 * alias g:T, then reads the look-up results. A qualified g:T found as a type must report its full
 * name, a mono type scheme and no errors. The plain T, looked up as an attribute, must fail with
 * one error placed at the name. The qualified name turned into a type name, given the same env,
 * must unparse as g:T and resolve to it.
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

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PtypeAliasDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Ploc;
import silver.langutil.Perr;

public class QNameLookupTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc(final int col) {
		return new Ploc(false, new StringCatter("A.sv"), 2, col, 2, col + 1, 10 + col, 11 + col);
	}

	private static NName name(final String n, final int col) {
		return new PnameIdLower(false, new TIdLower_t(new StringCatter(n), loc(col)), loc(col));
	}

	/** The name decorated in an env holding the type alias g:T. */
	private static DecoratedNode inEnv(final NQName q) {
		// The alias g:T has no type parameters, aliases Integer and belongs to grammar g.
		final Object alias = new PtypeAliasDcl(new StringCatter("g:T"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc(0));
		// The env is a new scope over an empty env holding one type def. That def uses
		// TypeDclInfo's fullName, compareTo and isEqual, so g:T is the only name it knows.
		final Object env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(new PtypeDef(false, PdefaultEnvItem.invoke(new OriginContext(null, null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, alias)))), new PemptyEnv(false));
		// The inherited array is sized for QName, and only its env slot is filled, with a Lazy
		// that returns the same env whatever the context.
		final Lazy[] inh = new Lazy[NQName.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return env;
			}
		};
		// Decorating with a null parent leaves the filled env slot as the only context the name's
		// equations can use.
		return q.decorate(null, inh);
	}

	@Test
	public void qualifiedTypeIsFoundAndUndeclaredAttributeReported() {
		// g:T names the alias: found, with its full name and its type scheme.
		final DecoratedNode type = (DecoratedNode) inEnv(new PqNameCons(false, name("g", 1), new TColon_t(new StringCatter(":"), loc(2)), new PqNameId(false, name("T", 3), loc(3)), loc(1)))
			.synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		assertTrue((Boolean) type.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup));
		assertEquals("g:T", type.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString());
		assertTrue(type.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup) instanceof PmonoType);
		assertTrue(((ConsCell) type.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)).nil());

		// T is a type, not an attribute: the attribute look-up reports it at the name.
		final DecoratedNode attr = (DecoratedNode) inEnv(new PqNameId(false, name("T", 5), loc(5)))
			.synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
		assertFalse((Boolean) attr.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup));
		final ConsCell errors = (ConsCell) attr.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		assertEquals(1, errors.length());
		assertEquals("Undeclared attribute 'T'.", ((Perr) errors.head()).getChild_m().toString());
		// The error's location column is 5, the column of the name that failed.
		assertEquals(5, ((Ploc) ((Perr) errors.head()).getChild_l()).getChild_column().intValue());
	}

	@Test
	public void qualifiedNameReadAsATypeName() {
		final DecoratedNode q = inEnv(new PqNameCons(false, name("g", 1), new TColon_t(new StringCatter(":"), loc(2)), new PqNameId(false, name("T", 3), loc(3)), loc(1)));
		// The qualified name's qNameType is an undecorated type name that needs its own env before
		// it can look anything up.
		final NQNameType t = (NQNameType) q.synthesized(Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
		final Lazy[] inh = new Lazy[NQNameType.num_inh_attrs];
		// The Lazy hands the type name the QName's own inherited env, so both look up in the one
		// env holding g:T.
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return q.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
			}
		};
		final DecoratedNode dt = t.decorate(null, inh);
		// Unparsing gives back the written g:T, and the type look-up resolves to the alias's full
		// name.
		assertEquals("g:T", dt.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType).toString());
		assertEquals("g:T", ((DecoratedNode) dt.synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))
			.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString());
	}
}

/*
 * Builds a two-scope environment of compiler declarations by hand and checks, with JUnit, how
 * value, type and instance look-ups resolve names through it. Helpers wrap each declaration info
 * as an environment item, keyed through its full-name, ordering and equality attributes. names()
 * turns the list a look-up returns back into full-name strings. Grammar initialisation runs once
 * before any node is built or any attribute is read. Each look-up takes a name and an environment
 * and returns a list, which is empty when nothing matches.
 */
package silver.compiler.definition.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.type.PfreshTyVar;
import silver.core.Ploc;

public class EnvLookupTest {
	/**
	 * One origin context with no origin information, shared by every invoke call in this class.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once for the class, before any test builds a node or reads an attribute by its Init
		// index.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// Every declaration gets the same fixed location in Env.sv; no assertion reads it, but the
		// declaration constructors require one.
		return new Ploc(false, new StringCatter("Env.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NDef value(final NValueDclInfo d) {
		// defaultEnvItem is given the attribute indices for the declaration's full name, ordering
		// and equality, so the environment can key and compare the item; the item is then tagged
		// as a value definition.
		return new PvalueDef(false, PdefaultEnvItem.invoke(ctx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, d));
	}

	private static NDef type(final NTypeDclInfo d) {
		// Same wrapping as value(), but with the TypeDclInfo indices, so the item is placed among
		// type definitions rather than values.
		return new PtypeDef(false, PdefaultEnvItem.invoke(ctx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, d));
	}

	private static NValueDclInfo global(final String fn, final Object ty) {
		// The grammar is the text before the first colon: "g:x" gives "g". fn must contain a
		// colon, or indexOf returns -1 and substring throws.
		return new PglobalValueDcl(new StringCatter(fn), ConsCell.nil, ConsCell.nil, ty, new StringCatter(fn.substring(0, fn.indexOf(':'))), loc());
	}

	/** The full names of the declarations a look-up gives, in order. */
	private static List<String> names(final ConsCell dcls, final int fullName) {
		final List<String> out = new ArrayList<>();
		for (final Object d : dcls.toList()) {
			// The index must match the declaration kind: the ValueDclInfo full-name index for
			// value look-ups and the TypeDclInfo one for type look-ups.
			out.add(((Node) d).synthesized(fullName).toString());
		}
		return out;
	}

	@Test
	public void lookUpInNestedScopes() {
		final int vName = Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo;
		final int tName = Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo;
		// One fresh star-kinded variable serves as the parameter of class h:C and as the type of
		// member h:m, so the member's context and its type refer to the same variable.
		final Object tv = PfreshTyVar.invoke(ctx, new PstarKind(false));

		// Outer scope: a global, a type alias and an instance of grammar g.
		final NEnv outer = new PnewScopeEnv(false, list(
			value(global("g:x", new PintType(false))),
			value(global("g:y", new PintType(false))),
			type(new PtypeAliasDcl(new StringCatter("g:T"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc())),
			new PtcInstDef(false, new PinstDcl(new StringCatter("g:C"), ConsCell.nil, ConsCell.nil, new PintType(false), ConsCell.nil, new StringCatter("g"), loc()))),
			new PemptyEnv(false));
		// Inner scope of grammar h: another x, a class and its member.
		final NEnv inner = new PnewScopeEnv(false, list(
			value(global("h:x", new PstringType(false))),
			PclassDef.invoke(ctx, new StringCatter("h"), loc(), new StringCatter("h:C"), ConsCell.nil, tv, new PstarKind(false), ConsCell.nil),
			PclassMemberDef.invoke(ctx, new StringCatter("h"), loc(), new StringCatter("h:m"), ConsCell.nil, new PinstContext(false, new StringCatter("h:C"), new PvarType(false, tv)), ConsCell.nil, new PvarType(false, tv))),
			outer);

		// Found in the inner scope, by short and by full name.
		assertEquals(Arrays.asList("h:m"), names(PgetValueDcl.invoke(ctx, new StringCatter("m"), inner), vName));
		// A full name such as h:x finds the declaration just as a short name does.
		assertEquals(Arrays.asList("h:x"), names(PgetValueDcl.invoke(ctx, new StringCatter("h:x"), inner), vName));
		// Classes are found among type declarations; the isClass attribute on the head is what
		// tells the class apart from a plain type.
		final ConsCell cls = PgetTypeDcl.invoke(ctx, new StringCatter("C"), inner);
		assertEquals(Arrays.asList("h:C"), names(cls, tName));
		assertTrue((Boolean) ((Node) cls.head()).synthesized(Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo));
		// The inner x shadows the outer one; every scope still holds its own.
		assertEquals(Arrays.asList("h:x"), names(PgetValueDcl.invoke(ctx, new StringCatter("x"), inner), vName));
		// getValueDclAll collects the matches of every scope, inner first, so it gives h:x then
		// g:x, while getValueDcl above stopped at the inner match.
		assertEquals(Arrays.asList("h:x", "g:x"), names(PgetValueDclAll.invoke(ctx, new StringCatter("x"), inner), vName));
		// Names bound only outside are found through the inner scope.
		assertEquals(Arrays.asList("g:y"), names(PgetValueDcl.invoke(ctx, new StringCatter("y"), inner), vName));
		assertEquals(Arrays.asList("g:T"), names(PgetTypeDcl.invoke(ctx, new StringCatter("T"), inner), tName));
		@SuppressWarnings("unchecked")
		final TreeMap<Object, ConsCell> insts = (TreeMap<Object, ConsCell>) inner.synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
		// searchEnvTree takes the class's full name, so g:C, declared only in the outer scope, is
		// still reached through the inner env's tree.
		assertEquals(Arrays.asList("g:C"), names(PsearchEnvTree.invoke(ctx, new StringCatter("g:C"), insts), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo));
		// Not found anywhere.
		assertTrue(PgetValueDcl.invoke(ctx, new StringCatter("z"), inner).nil());
		// x is bound only as a value, so a type look-up for it finds nothing: values and types are
		// looked up separately.
		assertTrue(PgetTypeDcl.invoke(ctx, new StringCatter("x"), inner).nil());
		// h:C is declared as a class, not an instance, so the instance tree has no entry for it.
		assertTrue(PsearchEnvTree.invoke(ctx, new StringCatter("h:C"), insts).nil());
	}

	@Test
	public void aLocalIsFoundByItsName() {
		// A production's local count beside the global g:x.
		final NEnv env = new PnewScopeEnv(false, list(value(new PlocalDcl(false, new StringCatter("count"), new PintType(false), false, new StringCatter("g"), loc())), value(global("g:x", new PintType(false)))), new PemptyEnv(false));
		// The local is found by its bare name, count, with no grammar prefix.
		final ConsCell found = PgetValueDcl.invoke(ctx, new StringCatter("count"), env);
		assertEquals(1, found.length());
		// The head of the result is the PlocalDcl itself, not a wrapper.
		assertTrue(found.head() instanceof PlocalDcl);
	}
}

/*
 * Checks that a data nonterminal declared with a "with" list declares the nonterminal itself, adds
 * one occurrence for each listed attribute, and reports names that do not resolve. Each test
 * builds the declaration tree by hand with PnonterminalWithDcl and supplies the four inherited
 * attributes it is given: environment, grammar name, config and flow environment. It then
 * decorates the tree as a root and reads its synthesized errors, defs and occursDefs. The
 * environment holds only g:isEqual and g:Tree, so any other attribute name in the list is
 * undeclared.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PdataNTQualifier;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TData_kwd;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

import static silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl;
import static silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl;
import static silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl;

public class NonterminalWithDclTest {
	/**
	 * Shared origin context, built with two null arguments and passed to every invoke call in the
	 * tests.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before any test, so the driver's grammar setup is done before any node is
		// built or decorated.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// Every node gets this same location; errors are compared by message text only, so the
		// location never affects an assertion.
		return new Ploc(false, new StringCatter("With.sv"), 1, 0, 1, 40, 0, 40);
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static Object tree() {
		// An empty tree map keyed by strings, ordered through the String Ord instance; a fresh one
		// fills each of the five flow environment slots.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	/** The environment of grammar g: the synthesized g:isEqual of type Boolean and the data nonterminal g:Tree. */
	private static NEnv env() {
		// A synthesized attribute with no type variables and type Boolean, declared in grammar g,
		// wrapped as an env item using its fullName, compareTo and isEqual.
		final NDef isEqual = new PattrDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
			new PsynDcl(false, s("g:isEqual"), ConsCell.nil, new PboolType(false), s("g"), loc())));
		final NDef tree = new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
			new PntDcl(false, s("g:Tree"), ConsCell.nil, true, false, false, s("g"), loc())));
		// A single scope over an empty env, so lookups can only resolve to these two definitions.
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(isEqual, tree)), new PemptyEnv(false));
	}

	/** data nonterminal Tree with attrs; decorated in grammar g. */
	private static DecoratedNode dataNonterminal(final NQNames attrs) {
		// The short name Tree is given with no type parameters (PbotlNone) and no modifiers; the
		// grammar name supplied below is "g".
		final NAGDcl dcl = new PnonterminalWithDcl(new PdataNTQualifier(new TData_kwd(s("data"), loc()), new PnilNTQualifier(loc()), loc()), new TNonTerminal_kwd(s("nonterminal"), loc()), Pname.invoke(ctx, s("Tree"), loc()), new PbotlNone(loc()), new PnonterminalModifiersNone(loc()), new TWith_kwd(s("with"), loc()), attrs, new TSemi_t(s(";"), loc()), loc());
		// Sized by the number of inherited attributes on AGDcl and indexed by the Init constants;
		// only the four slots set below are filled.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// Each slot is a Lazy, so env() is only evaluated when the attribute is demanded and
		// builds a fresh environment each time.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env();
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = context -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = context -> new PendCmdArgs(false, ConsCell.nil);
		inhs[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = context -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		// Decorated as a root, with TopNode.singleton as its parent.
		return dcl.decorate(TopNode.singleton, inhs);
	}

	private static List<String> errors(final DecoratedNode d) {
		final List<String> out = new ArrayList<>();
		// The errors attribute is a ConsCell of Perr values; only each message child is kept, so
		// an empty list yields an empty result.
		for (final Object m : ((ConsCell) d.synthesized(silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	@Test
	public void aDataNonterminalWithAnAttributeDeclaresItAndTheOccurrence() {
		// data nonterminal Tree with isEqual;
		final DecoratedNode d = dataNonterminal(new PqNamesOne(PqName.invoke(ctx, loc(), s("isEqual")), loc()));
		// isEqual resolves in the supplied environment, so no errors are expected.
		assertEquals(Arrays.asList(), errors(d));
		// It declares the data nonterminal g:Tree,
		final NEnv declared = new PnewScopeEnv(false, d.synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), new PemptyEnv(false));
		// Wraps the synthesized defs in a fresh scope so getTypeDcl can look up the full name
		// g:Tree; head() takes the first match.
		final Node scheme = (Node) ((Node) PgetTypeDcl.invoke(ctx, s("g:Tree"), declared).head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		// isData being true shows the declaration was treated as a data nonterminal rather than a
		// plain one.
		assertTrue((Boolean) scheme.decorate().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType));
		// and g:isEqual occurring on it.
		final ConsCell occurs = d.synthesized(silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
		// One attribute in the list gives exactly one occurrence declaration.
		assertEquals(1, occurs.length());
		assertEquals("g:isEqual", ((Node) occurs.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString());
		// On an occurrence, attrOccurring is the attribute's full name and fullName is the
		// nonterminal's, here g:Tree.
		assertEquals("g:Tree", ((Node) occurs.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo).toString());
	}

	@Test
	public void anUndeclaredAttributeInTheListIsReported() {
		// data nonterminal Tree with isEqual, nope;
		final DecoratedNode d = dataNonterminal(new PqNamesCons(PqName.invoke(ctx, loc(), s("isEqual")), new TComma_t(s(","), loc()), new PqNamesOne(PqName.invoke(ctx, loc(), s("nope")), loc()), loc()));
		// isEqual still resolves, so only nope is reported, with this exact message.
		assertEquals(Arrays.asList("Undeclared attribute 'nope'."), errors(d));
	}
}

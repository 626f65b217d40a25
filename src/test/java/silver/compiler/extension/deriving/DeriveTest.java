/*
 * Checks how `derive Eq` expands by decorating a PderiveDcl and walking the chain of declarations
 * it forwards to. The PderiveDcl is decorated either against a hand-built environment or inside a
 * whole grammar. deriveEq supplies the inherited attributes the declaration is given here, env
 * assembles the definitions it resolves against, and messages flattens the errors synthesized on
 * the result. The first forward must be a PderiveEqDcl, and its forward an append of occurs
 * declarations followed by one propagate declaration; the tests check each link of that chain in
 * order. Every helper shares the single origin context ctx, and the grammars must be initialised
 * before any node is built.
 */
package silver.compiler.extension.deriving;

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
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PclsDcl;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.extension.autoattr.PdestructDcl;
import silver.compiler.extension.autoattr.PequalityDcl;
import silver.compiler.extension.autoattr.PpropagateOnOneNTDcl;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.langutil.Pnested;
import silver.util.cmdargs.PendCmdArgs;

import static silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl;
import static silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl;
import static silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList;

public class DeriveTest {
	/**
	 * One origin context, built from two nulls, passed to every invoke call in this class.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before all tests; every helper below builds or decorates nodes, so none of
		// them may run before this.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// All nodes share this one location in Derive.sv; no test compares locations, so a single
		// value serves every node.
		return new Ploc(false, new StringCatter("Derive.sv"), 3, 0, 3, 9, 20, 29);
	}

	private static ConsCell list(final Object... xs) {
		// Turns the arguments into a Silver list in the same order, so list(x, y) has head x.
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NDef type(final Object dcl) {
		// Wraps a type declaration as an environment definition, giving the item the fullName,
		// compareTo and isEqual functions of TypeDclInfo to name and order it by.
		return new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, dcl));
	}

	private static NDef attribute(final Object dcl) {
		// Same as type, but for attribute declarations, using the AttributeDclInfo functions.
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl));
	}

	/** The production g:lit with no children, making a g:Expr. */
	private static NDef lit() {
		final PnamedSignature ns = new PnamedSignature(false, new StringCatter("g:lit"), new PnilContext(false), new PnilNamedSignatureElement(false), new PnamedSignatureElement(false, new StringCatter("top"), new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false)), new PnilNamedSignatureElement(false));
		// Registered as a production value so that propagation on g:Expr has a production to
		// define the attributes on; this is why the error in the third test names g:lit.
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PprodDcl(false, ns, false, new StringCatter("g"), loc())));
	}

	/**
	 * The class silver:core:Eq, the destruct attribute silver:core:compareTo, the nonterminals g:Expr
	 * (with g:lit) and g:Tree<a>, and, when withIsEqual, the equality attribute silver:core:isEqual.
	 */
	private static NEnv env(final boolean withIsEqual) {
		final List<Object> defs = new ArrayList<>();
		// The class Eq, with one type parameter of kind *; deriveEq refers to it only as Eq, and
		// the derived declarations are found through this definition.
		defs.add(type(new PclsDcl(false, new StringCatter("silver:core:Eq"), ConsCell.nil, new PtyVar(false, new PstarKind(false), 1), new PstarKind(false), ConsCell.nil, new StringCatter("silver:core"), loc())));
		// compareTo is declared whether or not isEqual is, so the third test fails only on
		// isEqual.
		defs.add(attribute(new PdestructDcl(new StringCatter("silver:core:compareTo"), new StringCatter("silver:core"), loc())));
		// Leaving isEqual out is what makes the third test report it as undeclared.
		if (withIsEqual) {
			defs.add(attribute(new PequalityDcl(false, new StringCatter("silver:core:compareTo"), new StringCatter("silver:core:isEqual"), new StringCatter("silver:core"), loc())));
		}
		defs.add(type(new PntDcl(false, new StringCatter("g:Expr"), ConsCell.nil, false, false, false, new StringCatter("g"), loc())));
		// g:Tree takes one argument of kind *, so deriving on it must introduce a type variable,
		// which the second test expects to be printed as a1.
		defs.add(type(new PntDcl(false, new StringCatter("g:Tree"), list(new PstarKind(false)), false, false, false, new StringCatter("g"), loc())));
		defs.add(lit());
		// All definitions go into a single scope over an empty environment, so names are looked up
		// among these alone.
		final NEnv scope = new PnewScopeEnv(false, ConsCell.fromList(defs), new PemptyEnv(false));
		// The occurrences the derived declarations add to the grammar's environment, which the
		// propagation of isEqual on g:lit defines and reads.
		final PnonterminalType expr = new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false);
		// Only g:Expr gets occurrences, with compareTo typed as a decorated g:Expr with an empty
		// inherited set; without isEqual no occurrences are added and the bare scope is returned.
		return withIsEqual ? new PoccursEnv(false, list(new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter("silver:core:isEqual"), expr, new PboolType(false), new StringCatter("g"), loc()), new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter("silver:core:compareTo"), expr, new PdecoratedType(false, expr, new PinhSetType(false, ConsCell.nil)), new StringCatter("g"), loc())), scope) : scope;
	}

	/** derive Eq on nt; decorated in env. */
	private static DecoratedNode deriveEq(final NEnv env, final String nt) {
		// Both names are unqualified, so the class and the nonterminal have to be resolved through
		// env.
		final NAGDcl dcl = new PderiveDcl(PqName.invoke(ctx, loc(), new StringCatter("Eq")), PqName.invoke(ctx, loc(), new StringCatter(nt)), loc());
		// The array has a slot for every inherited attribute of AGDcl, indexed by the Init
		// constants; only env, grammarName and config are filled, and the other slots stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("g");
		// config is an argument list with no arguments in it.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = context -> new PendCmdArgs(false, ConsCell.nil);
		// Decorated as a root under TopNode.singleton, so nothing above it supplies further
		// attributes.
		return dcl.decorate(TopNode.singleton, inhs);
	}

	private static List<String> messages(final DecoratedNode d) {
		final List<String> out = new ArrayList<>();
		// Reads the errors attribute of the top declaration, which in these tests also carries the
		// errors raised by the declarations it forwards to.
		for (final Object m : ((ConsCell) d.synthesized(silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			// A nested message contributes only its own heading, not the messages it wraps; any
			// message that is neither Pnested nor Perr, such as a warning, makes the cast throw.
			out.add(m instanceof Pnested ? ((Pnested) m).getChild_m().toString() : ((Perr) m).getChild_m().toString());
		}
		return out;
	}

	@Test
	public void deriveEqOnExprDeclaresAndPropagatesTheComparisonAttributes() {
		final DecoratedNode d = deriveEq(env(true), "Expr");
		// An empty list means the derive raised neither errors nor nested headings.
		assertEquals(Arrays.asList(), messages(d));
		// The derive declaration forwards to the Eq-specific declaration, and that one in turn
		// forwards to the declarations it generates.
		final DecoratedNode eq = d.forward();
		assertTrue(eq.getNode() instanceof PderiveEqDcl);
		// attribute compareTo occurs on Expr; attribute isEqual occurs on Expr; propagate compareTo, isEqual on Expr;
		final DecoratedNode dcls = eq.forward();
		assertTrue(dcls.getNode() instanceof PappendAGDcl);
		// The head of the first append holds the compareTo occurrence, unparsed with the
		// nonterminal's short name.
		assertEquals("attribute silver:core:compareTo occurs on Expr;", dcls.childDecorated(PappendAGDcl.i_h).synthesized(silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		final DecoratedNode rest = dcls.childDecorated(PappendAGDcl.i_t);
		assertEquals("attribute silver:core:isEqual occurs on Expr;", rest.childDecorated(PappendAGDcl.i_h).synthesized(silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// The tail of the second append is the last declaration, not a further append.
		final DecoratedNode propagate = rest.childDecorated(PappendAGDcl.i_t);
		assertTrue(propagate.getNode() instanceof PpropagateOnOneNTDcl);
		// The propagate names the attributes in the same order as the occurrences: compareTo, then
		// isEqual.
		assertEquals("silver:core:compareTo, silver:core:isEqual", propagate.childDecorated(PpropagateOnOneNTDcl.i_attrs).synthesized(silver_langutil_unparse__ON__silver_compiler_definition_core_NameList).toString());
	}

	@Test
	public void deriveEqOnAParameterizedNonterminalBindsItsTypeVariable() {
		final DecoratedNode d = deriveEq(env(true), "Tree");
		assertEquals(Arrays.asList(), messages(d));
		// Takes the undecorated child of the twice-forwarded append to check its production class,
		// while the unparse below needs the decorated child.
		final Node compareTo = (Node) d.forward().forward().getNode().getChild(PappendAGDcl.i_h);
		assertTrue(compareTo instanceof PattributionDcl);
		// Tree's parameter is filled with a fresh type variable named a1, so the occurrence is on
		// Tree<a1>.
		assertEquals("attribute silver:core:compareTo occurs on Tree<a1>;", d.forward().forward().childDecorated(PappendAGDcl.i_h).synthesized(silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	@Test
	public void anUndeclaredComparisonAttributeIsReportedThroughTheForward() {
		// Without silver:core:isEqual in the environment, its occurrence cannot be declared.
		final DecoratedNode d = deriveEq(env(false), "Expr");
		// The undeclared-attribute error comes first, then the heading of the nested group raised
		// while propagating on g:lit.
		assertEquals(Arrays.asList("Undeclared attribute 'silver:core:isEqual'.", "In propagate of silver:core:compareTo, silver:core:isEqual for production g:lit:"), messages(d));
	}

	@Test
	public void derivingEqAndOrdInAGrammarDeclaresTheComparisonAttributesOnTheNonterminal() {
		// derive Eq on Expr; derive Ord on Expr; in a grammar declaring Expr, its productions and silver:core's comparison attributes
		final DecoratedNode g = silver.compiler.extension.autoattr.AutoAttrTest.exprGrammar("silver:core",
			new PderiveDcl(PqName.invoke(ctx, loc(), new StringCatter("Eq")), PqName.invoke(ctx, loc(), new StringCatter("Expr")), loc()),
			new PderiveDcl(PqName.invoke(ctx, loc(), new StringCatter("Ord")), PqName.invoke(ctx, loc(), new StringCatter("Expr")), loc()));
		// The grammar must compile without errors before its occurrences are inspected.
		assertEquals(Arrays.asList(), silver.compiler.extension.autoattr.AutoAttrTest.grammarErrors(g));
		final List<String> occurs = new ArrayList<>();
		// Each occurs definition is decorated with no inherited attributes, and its attribute name
		// and pretty-printed type are joined as "name :: type".
		for (final Object o : ((ConsCell) g.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)).toList()) {
			final DecoratedNode d = ((Node) o).decorate();
			occurs.add(d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo) + " :: "
				+ PprettyType.invoke(ctx, ((Node) d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo)).decorate().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)));
		}
		// Eq's two occurrences come before Ord's two, in the order the derive declarations are
		// written, so compareKey and compare are the ones deriving Ord adds.
		assertEquals(Arrays.asList("silver:core:compareTo :: Decorated g:Expr with {}", "silver:core:isEqual :: Boolean", "silver:core:compareKey :: String", "silver:core:compare :: Integer"), occurs);
	}
}

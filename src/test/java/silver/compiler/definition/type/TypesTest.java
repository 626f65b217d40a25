/*
 * Checks core type-representation behaviour: kinds and free variables of type applications, fresh
 * type variables, names for bound variables, type equality, free variables of occurs contexts,
 * list printing, flags taken through applications and context substitution. The helpers build
 * star-kinded variables and nonterminal types. syn() decorates a node before reading a synthesized
 * attribute by its Init index. Type variables are told apart by the number read through
 * extractTyVarRep.
 */
package silver.compiler.definition.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.StringCatter;

public class TypesTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static NKind star() {
		return new PstarKind(false);
	}

	private static NTyVar tyVar(final int i) {
		return new PtyVar(false, star(), i);
	}

	private static NType var(final int i) {
		return new PvarType(false, tyVar(i));
	}

	private static NType nt(final String name, final NKind... params) {
		// Builds a nonterminal type from its name and the kinds of its parameters, with both
		// trailing flags false.
		return new PnonterminalType(false, new StringCatter(name), ConsCell.fromList(Arrays.asList(params)), false, false);
	}

	private static Object syn(final Node n, final int attr) {
		// decorate() runs on every call, so each attribute read works on a newly decorated node.
		return n.decorate().synthesized(attr);
	}

	/** The numbers of a list of type variables, in order. */
	private static List<Integer> ids(final ConsCell tvs) {
		final List<Integer> out = new ArrayList<>();
		for (final Object tv : tvs.toList()) {
			// extractTyVarRep gives the variable's number, the same one passed to tyVar.
			out.add((Integer) syn((Node) tv, Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar));
		}
		return out;
	}

	private static ConsCell freeVariables(final Node n, final int attr) {
		return (ConsCell) syn(n, attr);
	}

	@Test
	public void appTypeKindAndFreeVariables() {
		// Pair has kind * -> * -> *; applied to one argument it is * -> *, to two it is *.
		final NType pairOfInt = new PappType(false, nt("silver:core:Pair", star(), star()), new PintType(false));
		// Pair over two star parameters applied to Integer leaves one parameter, so its kind
		// prints as * -> *.
		assertEquals("* -> *", PprettyKind.invoke(ctx, syn(pairOfInt, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).toString());
		final NType full = new PappType(false, pairOfInt, var(3));
		assertEquals("*", PprettyKind.invoke(ctx, syn(full, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).toString());
		// The variables of both sides, each once, in the order they occur.
		final NType twice = new PappType(false, new PappType(false, nt("silver:core:Pair", star(), star()), var(7)), new PappType(false, var(5), var(7)));
		// V_7 occurs twice but is listed once, at its first place, ahead of V_5.
		assertEquals(Arrays.asList(7, 5), ids(freeVariables(twice, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)));
		// Pair applied to Integer holds no variables, so the list is empty.
		assertTrue(freeVariables(pairOfInt, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type).nil());
	}

	@Test
	public void freshTyVarsKeepKindsWithNewNumbers() {
		// Two fresh variables of different kinds, * and * -> *, to show the kinds survive.
		final ConsCell old = ConsCell.fromList(Arrays.asList(PfreshTyVar.invoke(ctx, star()), PfreshTyVar.invoke(ctx, new ParrowKind(false, star(), star()))));
		final ConsCell fresh = PfreshTyVars.invoke(ctx, old);
		final List<Integer> numbers = ids(fresh);
		assertEquals(2, numbers.size());
		// The new numbers differ from both old ones and from each other, while the kinds stay in
		// their original order.
		assertFalse(numbers.contains(ids(old).get(0)) || numbers.contains(ids(old).get(1)));
		assertNotEquals(numbers.get(0), numbers.get(1));
		final List<String> kinds = new ArrayList<>();
		for (final Object tv : fresh.toList()) {
			kinds.add(PprettyKind.invoke(ctx, syn((Node) tv, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar)).toString());
		}
		assertEquals(Arrays.asList("*", "* -> *"), kinds);
	}

	@Test
	public void findAbbrevForNamesBoundVariables() {
		// A named variable keeps its name; the others take a, b, ... skipping names already taken.
		final NTyVar named = new PtyVarNamed(false, star(), 10, new StringCatter("a"));
		final NTyVar first = tyVar(11);
		final NTyVar second = tyVar(12);
		final ConsCell bv = ConsCell.fromList(Arrays.asList(first, named, second));
		assertEquals("a", PfindAbbrevFor.invoke(ctx, named, bv).toString());
		assertEquals("b", PfindAbbrevFor.invoke(ctx, first, bv).toString());
		// Trace over bv: named keeps a; first, the next plain variable, gets b because a is taken;
		// second then gets c.
		assertEquals("c", PfindAbbrevFor.invoke(ctx, second, bv).toString());
		// A variable that is not bound is shown by its number.
		assertEquals("V_99", PfindAbbrevFor.invoke(ctx, tyVar(99), bv).toString());
	}

	private static boolean eq(final NType a, final NType b) {
		// Same calling pattern as the other Eq helpers: both operands in one array, null as the
		// third argument.
		return (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void eqOfType() {
		assertTrue(eq(new PintType(false), new PintType(false)));
		assertFalse(eq(new PintType(false), new PboolType(false)));
		assertTrue(eq(nt("silver:core:Maybe", star()), nt("silver:core:Maybe", star())));
		assertFalse(eq(nt("silver:core:Maybe", star()), nt("silver:core:List", star())));
		assertTrue(eq(new PappType(false, nt("silver:core:Maybe", star()), new PstringType(false)),
				new PappType(false, nt("silver:core:Maybe", star()), new PstringType(false))));
		assertFalse(eq(new PappType(false, nt("silver:core:Maybe", star()), new PstringType(false)),
				new PappType(false, nt("silver:core:Maybe", star()), new PintType(false))));
		// A decorated a:Expr with an empty inherited set is not equal to a:Expr itself.
		assertFalse(eq(new PdecoratedType(false, nt("a:Expr"), new PinhSetType(false, ConsCell.nil)), nt("a:Expr")));
	}

	@Test
	public void occursContextsFreeVariables() {
		final int fv = Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context;
		final ConsCell args = ConsCell.fromList(Arrays.asList(var(1), var(2)));
		final NType ntty = new PappType(false, nt("a:Tree", star()), var(3));
		// The argument types and the nonterminal type count; the attribute type does not.
		final NContext inh = new PinhOccursContext(false, new StringCatter("a:env"), args, var(9), ntty);
		// V_9, the attribute type, is absent; 1 and 2 come from the arguments and 3 from
		// a:Tree<V_3>.
		assertEquals(Arrays.asList(1, 2, 3), ids((ConsCell) syn(inh, fv)));
		// For a synthesized attribute the set of inherited attributes it depends on counts too.
		final NContext syn = new PsynOccursContext(false, new StringCatter("a:value"), ConsCell.fromList(Arrays.asList(var(3))), var(9), var(4), ntty);
		// V_3 appears in both the arguments and the nonterminal type but is listed once; V_4 is
		// the inherited-set variable.
		assertEquals(Arrays.asList(3, 4), ids((ConsCell) syn(syn, fv)));
		final NContext anno = new PannoOccursContext(false, new StringCatter("a:location"), ConsCell.nil, var(9), var(5));
		// V_9 is again left out; only V_5, the last child, is listed.
		assertEquals(Arrays.asList(5), ids((ConsCell) syn(anno, fv)));
	}

	@Test
	public void listTypePrintsAroundItsElement() {
		assertEquals("[Integer]", PprettyType.invoke(ctx, new silver.compiler.modification.list.PlistType(false, new PintType(false))).toString());
		// The list constructor applied to an element type through appType prints in the same
		// bracket form as a list type.
		assertEquals("[silver:core:Maybe<String>]", PprettyType.invoke(ctx, new PappType(false, new silver.compiler.modification.list.PlistCtrType(false),
				new PappType(false, nt("silver:core:Maybe", star()), new PstringType(false)))).toString());
	}

	@Test
	public void applicationsTakeFlagsFromTheirConstructor() {
		// A data nonterminal applied to an argument: a nonterminal, data, and not decorable.
		final NType dataApp = new PappType(false, new PnonterminalType(false, new StringCatter("a:D"), ConsCell.fromList(Arrays.asList(star())), true, false), new PintType(false));
		assertTrue((Boolean) syn(dataApp, Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type));
		assertTrue((Boolean) syn(new PmonoType(false, dataApp), Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType));
		// unifyInstanceDecorable gives a substitution whose failure flag is true, so the data
		// application is not decorable.
		assertTrue((Boolean) syn((Node) syn(dataApp, Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type), Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));
		// baseType drops the argument, leaving the constructor a:D.
		assertEquals("a:D", syn((Node) syn(dataApp, Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type), Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		// A function of two parameters: its inputs are the first two arguments, not the result.
		final NType fn = (NType) ((common.NodeFactory<?>) Init.global_appTypes.eval()).invoke(ctx, new Object[] {new PfunctionType(false, 2, ConsCell.nil),
				ConsCell.fromList(Arrays.asList(new PintType(false), new PstringType(false), new PboolType(false)))}, null);
		final List<String> inputs = new ArrayList<>();
		for (final Object t : ((ConsCell) syn(fn, Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)).toList()) {
			inputs.add(PprettyType.invoke(ctx, t).toString());
		}
		assertEquals(Arrays.asList("Integer", "String"), inputs);
	}

	@Test
	public void occursContextUnderSubstitution() {
		// a:value {} occurs on a:Tree<V_3>, with V_3 := Integer
		final NContext syn = new PsynOccursContext(false, new StringCatter("a:value"), ConsCell.nil, var(9), new PinhSetType(false, ConsCell.nil), new PappType(false, nt("a:Tree", star()), var(3)));
		// zipVarsAndTypesIntoSubstitution pairs tyVar(3) with Integer; it replaces V_3 inside
		// a:Tree<V_3> because the number and kind match.
		final NContext done = PperformContextSubstitution.invoke(ctx, syn, PzipVarsAndTypesIntoSubstitution.invoke(ctx, ConsCell.fromList(Arrays.asList(tyVar(3))), ConsCell.fromList(Arrays.asList(new PintType(false)))));
		// The printed form shows the empty inherited set and the substituted nonterminal, but not
		// the attribute type V_9.
		assertEquals("a:value {} occurs on a:Tree<Integer>", PprettyContext.invoke(ctx, done).toString());
	}
}

/*
 * Checks the data-declaration extension, which forwards a data declaration to a nonterminal
 * declaration appended to one abstract production per constructor. Each production's left-hand
 * side has the data type. The ctor and data helpers build constructors and a decorated declaration
 * with no type parameters, and lhsType digs the type name out of a production signature. Most
 * tests decorate without inherited attributes and only read forwards and unparses. The last one
 * decorates a whole one-declaration file whose environment is built lazily from that file's own
 * definitions. That lets it look up the declared type and constructors by their full names.
 */
package silver.compiler.extension.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Terminal;
import common.TopNode;

import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TData_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PnonterminalWithDcl;
import silver.compiler.extension.convenience.PqNamesCons;
import silver.compiler.extension.convenience.PqNamesOne;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.util.cmdargs.PendCmdArgs;

public class DataDclTest {
	/**
	 * Shared origin context passed to every invoke call.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before any test reads an attribute index from the Init classes.
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Gives every node a fresh location with identical fields; no assertion depends on them.
	 */
	private static Object loc() {
		return new Ploc(false, new StringCatter("Data.sv"), 1, 0, 1, 30, 0, 30);
	}

	/**
	 * A constructor is a name plus the production right-hand side it will receive.
	 */
	private static NDataConstructor ctor(final String name, final NProductionRHS rhs) {
		return new PdataConstructor(Pname.invoke(ctx, new StringCatter(name), loc()), rhs, loc());
	}

	/**
	 * PbotlNone means the type has no parameter list. The node is decorated with no inherited
	 * attributes, so callers may only demand its forward and unparse.
	 */
	private static DecoratedNode data(final String name, final NDataConstructors ctors) {
		return new PdataDcl(new TData_kwd(new StringCatter("data"), loc()), Pname.invoke(ctx, new StringCatter(name), loc()), new PbotlNone(loc()), new TEqual_t(new StringCatter("="), loc()), ctors, new TSemi_t(new StringCatter(";"), loc()), loc()).decorate();
	}

	/** The name of the nonterminal on the left-hand side of a constructor's production. */
	private static String lhsType(final Node prod) {
		// From the production's signature, child 0 is its left-hand side element.
		final Node lhs = (Node) ((Node) ((PproductionDcl) prod).getChild(PproductionDcl.i_ns)).getChild(0);
		// Child 2 of that element is its type expression.
		final Node nominal = (Node) lhs.getChild(2);
		// The type's first child holds the name whose first child is the identifier terminal.
		return ((Terminal) ((Node) nominal.getChild(0)).getChild(0)).lexeme.toString();
	}

	/**
	 * Checks that each generated production gets the data type as its left-hand side.
	 */
	@Test
	public void constructorsKnowTheirNonterminal() {
		// data Tree = Node n::Integer | Leaf;
		final NProductionRHS n = new PproductionRHSCons(new PproductionRHSElem(Pname.invoke(ctx, new StringCatter("n"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()), new PproductionRHSNil(loc()), loc());
		final NDataConstructors ctors = new PconsDataConstructor(ctor("Node", n), new TDataConstructorOr_t(new StringCatter("|"), loc()), new PoneDataConstructor(ctor("Leaf", new PproductionRHSNil(loc())), loc()), loc());
		final DecoratedNode tree = data("Tree", ctors);
		// The forward appends the nonterminal declaration to the constructors' productions.
		final Node fwd = tree.forward().getNode();
		assertTrue(fwd instanceof PappendAGDcl);
		// Two constructors give a second append node holding the two productions.
		final Node prods = (Node) fwd.getChild(1);
		assertTrue(prods instanceof PappendAGDcl);
		// The first production is Node, so the constructors keep their source order.
		assertEquals("Node", ((Node) ((Node) prods.getChild(0)).getChild(PproductionDcl.i_id)).decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString());
		// Both productions get the data type Tree as their left-hand side, whatever their
		// arguments.
		assertEquals("Tree", lhsType((Node) prods.getChild(0)));
		assertEquals("Tree", lhsType((Node) prods.getChild(1)));
	}

	@Test
	public void whatADataDeclarationDeclaresUnparses() {
		// data Tree = Node n::Integer | Leaf;
		final NProductionRHS n = new PproductionRHSCons(new PproductionRHSElem(Pname.invoke(ctx, new StringCatter("n"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()), new PproductionRHSNil(loc()), loc());
		final NDataConstructors ctors = new PconsDataConstructor(ctor("Node", n), new TDataConstructorOr_t(new StringCatter("|"), loc()), new PoneDataConstructor(ctor("Leaf", new PproductionRHSNil(loc())), loc()), loc());
		// Each production names its left-hand side top, copies the constructor's arguments
		// (n::Integer here) and has an empty body.
		assertEquals("data nonterminal Tree;\nabstract production Node\ntop::Tree ::= n::Integer \n{\n}\nabstract production Leaf\ntop::Tree ::= \n{\n}",
			data("Tree", ctors).forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	/**
	 * Checks a data type declared with no constructors.
	 */
	@Test
	public void noConstructorsDeclareNothing() {
		// data Box;
		final DecoratedNode box = data("Box", new PnilDataConstructor(loc()));
		// With no constructors, the forward's second half is an empty declaration.
		assertTrue(box.forward().getNode().getChild(1) instanceof PemptyAGDcl);
		// The declaration itself, not its forward, unparses with an empty constructor list after
		// "=".
		assertEquals("data Box = ;", box.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	/**
	 * Checks that attributes listed after "with" reach the forwarded nonterminal.
	 */
	@Test
	public void dataWithAttributesForwardsToANonterminalWithThem() {
		// data Box = Box with a, b;
		final NQNames attrs = new PqNamesCons(PqName.invoke(ctx, loc(), new StringCatter("a")), new TComma_t(new StringCatter(","), loc()), new PqNamesOne(PqName.invoke(ctx, loc(), new StringCatter("b")), loc()), loc());
		final NDataConstructors ctors = new PoneDataConstructor(ctor("Box", new PproductionRHSNil(loc())), loc());
		// dataDclWith takes the same parts as dataDcl plus "with" and a list of attribute names.
		final Node fwd = new PdataDclWith(new TData_kwd(new StringCatter("data"), loc()), Pname.invoke(ctx, new StringCatter("Box"), loc()), new PbotlNone(loc()), new TEqual_t(new StringCatter("="), loc()), ctors, new TWith_kwd(new StringCatter("with"), loc()), attrs, new TSemi_t(new StringCatter(";"), loc()), loc()).decorate().forward().getNode();
		// The forward's first child is a nonterminal-with declaration carrying the attribute list.
		final PnonterminalWithDcl nt = (PnonterminalWithDcl) fwd.getChild(0);
		final PqNamesCons names = (PqNamesCons) nt.getChild_attrs();
		// The attribute names keep their order: a first, then b through the list's tail.
		assertEquals("a", names.getChild_h().decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
		assertEquals("b", ((PqNamesOne) names.getChild_t()).getChild_h().decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
		// The second child is the single Box production, whose left-hand side is Box.
		assertEquals("Box", lhsType((Node) fwd.getChild(1)));
	}

	/**
	 * An empty string-keyed tree map; five of them make an empty flow environment.
	 */
	private static Object tree() {
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	/**
	 * Builds a fresh type-variable node on each call, so the type parameter list and the
	 * constructor argument each get their own node.
	 */
	private static NTypeExpr a() {
		return new PtypeVariableTypeExpr(new TIdLower_t(new StringCatter("a"), loc()), loc());
	}

	/**
	 * Decorates a one-declaration file and looks the data type and its constructors up in the
	 * resulting environment.
	 */
	@Test
	public void aDataDeclarationDeclaresItsNonterminalAndConstructors() {
		// data Tree<a> = Node n::a | Leaf; alone in a file of grammar g, whose environment holds what
		// the file declares; each constructor's signature declares a.
		final NProductionRHS n = new PproductionRHSCons(new PproductionRHSElem(Pname.invoke(ctx, new StringCatter("n"), loc()), new TColonColon_t(new StringCatter("::"), loc()), a(), loc()), new PproductionRHSNil(loc()), loc());
		final NDataConstructors ctors = new PconsDataConstructor(ctor("Node", n), new TDataConstructorOr_t(new StringCatter("|"), loc()), new PoneDataConstructor(ctor("Leaf", new PproductionRHSNil(loc())), loc()), loc());
		final NAGDcls file = new PconsAGDcls(new PdataDcl(new TData_kwd(new StringCatter("data"), loc()), Pname.invoke(ctx, new StringCatter("Tree"), loc()), new PbotlSome(new PbTypeList(new TLT_t(new StringCatter("<"), loc()), new PtypeListSingle(a(), loc()), new TGT_t(new StringCatter(">"), loc()), loc()), loc()), new TEqual_t(new StringCatter("="), loc()), ctors, new TSemi_t(new StringCatter(";"), loc()), loc()), new PnilAGDcls(loc()), loc());
		// A one-slot array lets the environment closure below refer to the decorated root before
		// the root exists.
		final DecoratedNode[] root = new DecoratedNode[1];
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// The environment is the file's own definitions layered over an empty one. It is evaluated
		// only when demanded, after root[0] is set.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = context -> new PnewScopeEnv(false, root[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls), new PemptyEnv(false));
		// Grammar g makes the full names g:Tree, g:Node and g:Leaf.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = context -> new StringCatter("g");
		// An empty command-line configuration, together with empty flow maps below, fills every
		// remaining inherited slot the declaration reads.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = context -> new PendCmdArgs(false, ConsCell.nil);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = context -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		// Must run before any attribute is demanded, or the environment closure would read a null
		// root.
		root[0] = file.decorate(TopNode.singleton, inhs);
		final DecoratedNode data = root[0].childDecorated(PconsAGDcls.i_h);
		// The declaration must raise no errors, which also shows the type variable a is in scope.
		assertEquals(0, ((ConsCell) data.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).length());
		// A second environment is built from only the data declaration's own definitions, for the
		// lookups below.
		final NEnv env = new PnewScopeEnv(false, data.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), new PemptyEnv(false));
		// The head of the forward's append is the declaration of the data nonterminal, keeping its
		// parameter list <a>.
		assertEquals("data nonterminal Tree<a>;", data.forward().childDecorated(PappendAGDcl.i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// A data nonterminal,
		final Node scheme = (Node) ((Node) PgetTypeDcl.invoke(ctx, new StringCatter("g:Tree"), env).head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		// The type scheme is marked as a data type.
		assertTrue((Boolean) scheme.decorate().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType));
		// and its constructors.
		assertEquals(1, PgetValueDcl.invoke(ctx, new StringCatter("g:Node"), env).length());
		assertEquals(1, PgetValueDcl.invoke(ctx, new StringCatter("g:Leaf"), env).length());
	}
}

/*
 * Decorates whole top-level declarations (an aspect, a production and a function), each as the
 * sole member of a one-file declaration list, then checks their errors and what they declare. A
 * shared environment holds production g:p on nonterminal g:E and attributes g:t (of type g:T), g:b
 * and g:a, with only g:t and g:b occurring on g:E. file supplies that environment together with
 * grammar name g, empty command-line arguments and an empty flow environment. errors returns the
 * message strings in order, declared looks a name up in the declaration's own defs, and names
 * renders a signature as its output and input names.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PinhDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.implicit_monads.PimplicitAttributeDef;
import silver.compiler.extension.implicit_monads.TImplicit_kwd;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

public class BodiesTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("B.sv"), 2, 0, 2, 9, 10, 19);
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static NType nt(final String n) {
		// A nonterminal type with no type arguments.
		return new PnonterminalType(false, s(n), ConsCell.nil, false, false);
	}

	private static Object item(final int fullName, final int compareTo, final int isEqual, final Object dcl) {
		// Wraps a declaration as a default environment item, using the given fullName, compareTo
		// and isEqual attribute indices.
		return PdefaultEnvItem.invoke(ctx, fullName, compareTo, isEqual, dcl);
	}

	private static Object attr(final Object dcl) {
		// Attribute declarations use the AttributeDclInfo attribute indices.
		return new PattrDef(false, item(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl));
	}

	/**
	 * The production g:p, top::g:E ::=; the translation attribute g:t of type g:T and the synthesized
	 * g:b occur on g:E; the inherited g:a occurs on nothing.
	 */
	private static NEnv env() {
		// Production g:p of grammar g has no context and no inputs, and its output is top :: g:E.
		final Object p = new PprodDclDef(false, item(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PprodDcl(false, new PnamedSignature(false, s("g:p"), new PnilContext(false), new PnilNamedSignatureElement(false), new PnamedSignatureElement(false, s("top"), nt("g:E")), new PnilNamedSignatureElement(false)), false, s("g"), loc())));
		// g:E is declared as a nonterminal with no type parameters; g:T gets no declaration at
		// all.
		final Object e = new PtypeDef(false, item(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
			new PntDcl(false, s("g:E"), ConsCell.nil, false, false, false, s("g"), loc())));
		final List<Object> defs = new ArrayList<>(Arrays.asList(p, e,
			attr(new PsynDcl(false, s("g:t"), ConsCell.nil, nt("g:T"), s("g"), loc())),
			attr(new PsynDcl(false, s("g:b"), ConsCell.nil, new PintType(false), s("g"), loc())),
			attr(new PinhDcl(false, s("g:a"), ConsCell.nil, new PintType(false), s("g"), loc()))));
		// Only g:t and g:b occur on g:E; g:a has no occurrence anywhere, and nothing occurs on
		// g:T.
		final List<Object> occurs = Arrays.asList(
			new PoccursDcl(false, s("g:E"), s("g:t"), nt("g:E"), nt("g:T"), s("g"), loc()),
			new PoccursDcl(false, s("g:E"), s("g:b"), nt("g:E"), new PintType(false), s("g"), loc()));
		return new PoccursEnv(false, ConsCell.fromList(occurs), new PnewScopeEnv(false, ConsCell.fromList(defs), new PemptyEnv(false)));
	}

	private static Object tree() {
		// An empty tree map ordered by the String Ord instance, used for every table of the flow
		// environment.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	/** The declarations of one file of grammar g, decorated as the root of the file. */
	private static DecoratedNode file(final NAGDcl dcl) {
		// A one-element list: the declaration consed onto an empty list.
		final NAGDcls dcls = new PconsAGDcls(false, dcl, new PnilAGDcls(false, loc()), loc());
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// The thunk builds a new environment each time it is forced.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = context -> env();
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = context -> s("g");
		inhs[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = context -> new PendCmdArgs(false, ConsCell.nil);
		inhs[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = context -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		// The list is decorated at the top, and its decorated head is returned, so errors and defs
		// are read from the single declaration.
		return dcls.decorate(TopNode.singleton, inhs).childDecorated(PconsAGDcls.i_h);
	}

	private static List<String> errors(final DecoratedNode d) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	private static NDefLHS top() {
		// The LHS reference top, used by every equation the tests build.
		return new PconcreteDefLHS(false, PqName.invoke(ctx, loc(), s("top")), loc());
	}

	private static NQNameAttrOccur occ(final String a) {
		// An attribute occurrence given by its short name.
		return new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s(a)), loc());
	}

	private static NExpr one() {
		return new PintConst(false, new TInt_t(s("1"), loc()), loc());
	}

	@Test
	public void anAspectHandsItsStatementsTheirContextAndReportsTheirErrors() {
		// aspect production g:p top::g:E ::= { top.t.a = 1; implicit top.b = 1; }
		final NProductionStmts stmts = new PproductionStmtsSnoc(false,
			new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc()),
				new PtransInhAttributeDef(false, top(), new TDot_t(s("."), loc()), occ("t"), new TDot_t(s("."), loc()), occ("a"), new TEqual_t(s("="), loc()), one(), new TSemi_t(s(";"), loc()), loc()), loc()),
			new PimplicitAttributeDef(null, false, new TImplicit_kwd(s("implicit"), loc()), top(), new TDot_t(s("."), loc()), occ("b"), new TEqual_t(s("="), loc()), one(), new TSemi_t(s(";"), loc()), loc()), loc());
		// The aspect names g:p, gives the full LHS top::g:E, and has no RHS elements.
		final NAGDcl aspect = new PaspectProductionDcl(false, new TAspect_kwd(s("aspect"), loc()), new TProduction_kwd(s("production"), loc()), PqName.invoke(ctx, loc(), s("g:p")),
			new PaspectProductionSignature(false, new PaspectProductionLHSFull(false, Pname.invoke(ctx, s("top"), loc()), nt("g:E"), loc()), new TCCEQ_t(s("::="), loc()), new PaspectRHSElemNil(false, loc()), loc()),
			new PproductionBody(false, new TLCurly_t(s("{"), loc()), stmts, new TRCurly_t(s("}"), loc()), loc()), loc());
		// top.t.a fails because a does not occur on g:T, the type of t. implicit top.b fails
		// because b is a plain synthesized attribute. The errors come in statement order.
		assertEquals(Arrays.asList("Attribute 'a' does not occur on 'g:T'.", "Implicit equations can only be used for attributes declared to be implicit; b is not implicit"), errors(file(aspect)));
	}

	private static NProductionBody body(final NProductionStmt stmt) {
		// A body holding one statement.
		return new PproductionBody(false, new TLCurly_t(s("{"), loc()), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc()), stmt, loc()), new TRCurly_t(s("}"), loc()), loc());
	}

	private static NProductionRHS child(final String n, final silver.compiler.definition.type.syntax.NTypeExpr t) {
		// A right-hand side with the single child n of type t.
		return new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s(n), loc()), new TColonColon_t(s("::"), loc()), t, loc()), new PproductionRHSNil(false, loc()), loc());
	}

	private static silver.compiler.definition.type.syntax.NTypeExpr named(final String n) {
		// A type written by its upper-case name, resolved through the environment.
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(n), loc()), loc()), loc());
	}

	/** The value the declaration declares under name. */
	private static common.Node declared(final DecoratedNode d, final String name) {
		// Puts the declaration's defs in a new scope over an empty environment, looks up the value
		// under name and takes the first match.
		return (common.Node) PgetValueDcl.invoke(ctx, s(name), new PnewScopeEnv(false, d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), new PemptyEnv(false))).head();
	}

	/** The names of a signature's output and inputs, as "top ::= n". */
	private static String names(final common.Node ns) {
		// The signature is decorated with no inherited attributes.
		final DecoratedNode sig = ns.decorate();
		// Starts with the output element's name followed by " ::="; a signature with no inputs
		// renders as "top ::=".
		final StringBuilder out = new StringBuilder(((common.Node) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString()).append(" ::=");
		// Each input name is appended after a single space, in order.
		for (final Object e : ((ConsCell) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
			out.append(" ").append(((common.Node) e).decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
		}
		return out.toString();
	}

	@Test
	public void aProductionDeclaresItselfAndReportsItsSignatureAndStatements() {
		// abstract production q top::E ::= n::Nope { implicit top.b = 1; }
		final NAGDcl q = new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc()), new TProduction_kwd(s("production"), loc()), Pname.invoke(ctx, s("q"), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc()), new TColonColon_t(s("::"), loc()), named("E"), loc()), new TCCEQ_t(s("::="), loc()), child("n", named("Nope")), loc()),
			body(new PimplicitAttributeDef(null, false, new TImplicit_kwd(s("implicit"), loc()), top(), new TDot_t(s("."), loc()), occ("b"), new TEqual_t(s("="), loc()), one(), new TSemi_t(s(";"), loc()), loc())), loc());
		final DecoratedNode d = file(q);
		// The undeclared type from the signature is reported before the error from the body.
		assertEquals(Arrays.asList("Undeclared type 'Nope'.", "Implicit equations can only be used for attributes declared to be implicit; b is not implicit"), errors(d));
		// The signature still records input n even though its type is unknown.
		assertEquals("top ::= n", names((common.Node) declared(d, "g:q").synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)));
	}

	@Test
	public void aFunctionDeclaresItselfAndReportsItsSignatureAndStatements() {
		// function f Nope ::= n::Integer { return m; }
		final NAGDcl f = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc()), Pname.invoke(ctx, s("f"), loc()),
			new PfunctionSignatureNoCL(false, new PfunctionLHS(false, named("Nope"), loc()), new TCCEQ_t(s("::="), loc()), child("n", new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc())), loc()),
			body(new PreturnDef(false, new TReturn_kwd(s("return"), loc()), new PbaseExpr(false, PqName.invoke(ctx, loc(), s("m")), loc()), new TSemi_t(s(";"), loc()), loc())), loc());
		final DecoratedNode d = file(f);
		// m is neither a parameter nor declared, so the return reports it as an undeclared value
		// after the signature error.
		assertEquals(Arrays.asList("Undeclared type 'Nope'.", "Undeclared value 'm'."), errors(d));
		// The function is declared under its full name in grammar g.
		assertEquals("g:f", declared(d, "g:f").synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
	}

	@Test
	public void aPlainEquationOfAnUndeclaredAttributeReportsOnlyTheLookUp() {
		// abstract production q top::E ::= { top.nope = "x"; }
		final NAGDcl q = new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc()), new TProduction_kwd(s("production"), loc()), Pname.invoke(ctx, s("q"), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc()), new TColonColon_t(s("::"), loc()), named("E"), loc()), new TCCEQ_t(s("::="), loc()), new PproductionRHSNil(false, loc()), loc()),
			body(new PattributeDef(false, top(), new TDot_t(s("."), loc()), occ("nope"), new TEqual_t(s("="), loc()), new PstringConst(false, new TString_t(s("\"x\""), loc()), loc()), new TSemi_t(s(";"), loc()), loc())), loc());
		// Only the failed lookup is reported; the string value adds no further error.
		assertEquals(Arrays.asList("Undeclared attribute 'nope'."), errors(file(q)));
	}
}

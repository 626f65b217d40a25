/*
 * Checks how the propagate extension handles each kind of automatic attribute. Each test builds
 * compiler trees by hand, decorates them and reads back errors, locals, forwarded trees and
 * unparsed text. Environments declaring g:Expr, its productions and attributes come from env() and
 * grammarEnv(). propagateOnExpr and exprGrammar decorate declarations as a file or a driver root
 * spec would, with inherited attributes given as lazy lambdas that may read the decorated node
 * itself once it is set. equations() then follows the forward of a propagate declaration to each
 * production's aspect and the equation its last statement finally gives.
 */
package silver.compiler.extension.autoattr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import static silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
import static silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionLHS;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionSignatureNoCL;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PglobalExprContext;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PclsDcl;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PinhDcl;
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
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.modification.collection.PaddOperation;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.PfunctionOperation;
import silver.compiler.modification.collection.PmulOperator;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;
import silver.langutil.Pnested;
import silver.util.cmdargs.PendCmdArgs;

public class AutoAttrTest {
	/**
	 * One origin context, built from two nulls, is shared by every invoke call in the helpers.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// The hand-built trees are decorated through generated classes whose occurs tables and
		// registrations this fills first.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// Every node shares this one location; the message texts and unparses compared below do
		// not include it.
		return new Ploc(false, new StringCatter("Propagate.sv"), 3, 0, 3, 9, 20, 29);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NNamedSignatureElement element(final String name, final String nt) {
		// The child's type is the nonterminal nt with no type arguments.
		return new PnamedSignatureElement(false, new StringCatter(name), new PnonterminalType(false, new StringCatter(nt), ConsCell.nil, false, false));
	}

	/** A production g:fn with no children, making a g:Expr. */
	private static NDef production(final String fn) {
		return production(fn, new PnilNamedSignatureElement(false));
	}

	private static NDef production(final String fn, final NNamedSignatureElements inputs) {
		// Each production's output is top::g:Expr with no annotations; inputs gives its children.
		final PnamedSignature ns = new PnamedSignature(false, new StringCatter(fn), new PnilContext(false), inputs, element("top", "g:Expr"), new PnilNamedSignatureElement(false));
		// The declaration is wrapped as an environment item keyed through ValueDclInfo's fullName,
		// compareTo and isEqual slots.
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PprodDcl(false, ns, false, new StringCatter("g"), loc())));
	}

	/** The nonterminal g:Expr, its productions g:plus, g:lit and g:neg, and the global g:x. */
	private static NEnv env() {
		// g:x is a global Integer, so it resolves as a value but not as a production.
		return new PnewScopeEnv(false, list(
			new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PntDcl(false, new StringCatter("g:Expr"), ConsCell.nil, false, false, false, new StringCatter("g"), loc()))),
			production("g:plus"),
			production("g:lit"),
			production("g:neg"),
			new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(new StringCatter("g:x"), ConsCell.nil, ConsCell.nil, new PintType(false), new StringCatter("g"), loc())))),
			new PemptyEnv(false));
	}

	/** The list of production names as written, decorated in env. */
	private static DecoratedNode prodNames(final NEnv env, final String... ns) {
		// The list is built from the last name backwards, so x, lit, y becomes cons(x, cons(lit,
		// one(y))) and keeps the written order.
		NProdNameList l = new PprodNameListOne(false, PqName.invoke(ctx, loc(), new StringCatter(ns[ns.length - 1])), loc());
		for (int i = ns.length - 2; i >= 0; i--) {
			l = new PprodNameListCons(false, PqName.invoke(ctx, loc(), new StringCatter(ns[i])), new TComma_t(new StringCatter(","), loc()), l, loc());
		}
		final Lazy[] inhs = new Lazy[NProdNameList.num_inh_attrs];
		// env is the only inherited attribute given; the other slots of the array stay null.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = context -> env;
		return l.decorate(TopNode.singleton, inhs);
	}

	private static List<String> messages(final ConsCell ms) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ms.toList()) {
			// Each message is cast to Perr and only its text child is kept, without its location.
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	@Test
	public void namesThatAreNotProductionsGiveTheirErrors() {
		// propagate ... excluding x, lit, y: x is a global, y is not declared.
		final DecoratedNode ps = prodNames(env(), "x", "lit", "y");
		// lit resolves to g:lit and gives no message; the two errors follow the order of the
		// names.
		assertEquals(Arrays.asList("x is not a production", "Undeclared value 'y'."), messages((ConsCell) ps.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList)));
	}

	@Test
	public void propagateExcludingNamedProductionsLeavesTheOthers() {
		// propagate a on Expr excluding plus, g:lit;
		final NEnv env = env();
		// A short name and a full name are both accepted: plus and g:lit exclude two of the three
		// productions, leaving g:neg.
		NProdNameList ps = new PprodNameListCons(false, PqName.invoke(ctx, loc(), new StringCatter("plus")), new TComma_t(new StringCatter(","), loc()), new PprodNameListOne(false, PqName.invoke(ctx, loc(), new StringCatter("g:lit")), loc()), loc());
		final NAGDcl dcl = new PpropagateOnOneNTDcl(new PnameListOne(PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), PqName.invoke(ctx, loc(), new StringCatter("Expr")), ps, loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env;
		final DecoratedNode d = dcl.decorate(TopNode.singleton, inhs);
		// localAsIs reads the local includedProds as stored: a list of ValueDclInfo nodes, one per
		// production still to be propagated.
		final ConsCell included = (ConsCell) d.localAsIs(Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl);
		assertEquals(1, included.length());
		assertEquals("g:neg", ((Node) included.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		assertTrue(((ConsCell) d.childDecorated(PpropagateOnOneNTDcl.i_ps).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList)).nil());
		assertEquals("propagate a on Expr excluding plus, g:lit;", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// It forwards to the aspect of that one production.
		final Node fwd = d.forward().getNode();
		// One included production gives one aspect, appended to an empty declaration.
		assertTrue(fwd instanceof PappendAGDcl);
		assertTrue(fwd.getChild(0) instanceof PpropagateAspectDcl);
		assertTrue(fwd.getChild(1) instanceof PemptyAGDcl);
	}

	/** The name a QName, or a name occurrence of an attribute, stands for. */
	private static String named(final Object q) {
		// For an attribute occurrence the QName is its at child; its name is read from a
		// decoration with no inherited attributes.
		final Node n = q instanceof PqNameAttrOccur ? (Node) ((Node) q).getChild(PqNameAttrOccur.i_at) : (Node) q;
		return n.decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
	}

	@Test
	public void threadSynDefinesTheLhsFromTheChildBeforeIt() {
		// thread inh, syn on a, top; in a block whose left-hand side is top
		final NProductionStmt thread = new PthreadSynDcl(false, new StringCatter("inh"), new StringCatter("syn"), list(Pname.invoke(ctx, new StringCatter("a"), loc()), Pname.invoke(ctx, new StringCatter("top"), loc())), loc());
		// The frame's left-hand side is top of type g:Expr, with an empty anonymous flow graph; it
		// is the only inherited attribute given.
		final Node frame = new PglobalExprContext(false, new StringCatter("top"), new PnilContext(false),
			new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false),
			PconstructAnonymousGraph.invoke(ctx, ConsCell.nil, new PemptyEnv(false), PdirectBuildTree.invoke(ctx, ConsCell.nil), PdirectBuildTree.invoke(ctx, ConsCell.nil)),
			new StringCatter("g"));
		final Lazy[] inhs = new Lazy[NProductionStmt.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = context -> frame;
		final DecoratedNode d = thread.decorate(TopNode.singleton, inhs);
		assertEquals("thread inh, syn on a, top;", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
		// top.syn = a.syn;
		final Node append = d.forward().getNode();
		// The forward is an append whose head is the equation; its tail is checked only for its
		// class.
		assertTrue(append instanceof PproductionStmtAppend);
		final Node def = (Node) append.getChild(PproductionStmtAppend.i_h);
		assertTrue(def instanceof PattributeDef);
		// named() resolves each QName, so the checks hold for a bare name and for an attribute
		// occurrence alike.
		assertEquals("top", named(((Node) def.getChild(PattributeDef.i_dl)).getChild(PconcreteDefLHS.i_q)));
		assertEquals("syn", named(def.getChild(PattributeDef.i_attr)));
		final Node access = (Node) def.getChild(PattributeDef.i_e);
		assertTrue(access instanceof Paccess);
		assertEquals("a", named(((Node) access.getChild(Paccess.i_e)).getChild(PbaseExpr.i_q)));
		assertEquals("syn", named(access.getChild(Paccess.i_q)));
		assertTrue(append.getChild(PproductionStmtAppend.i_t) instanceof PerrorProductionStmt);
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static NType nt(final String n) {
		return new PnonterminalType(false, s(n), ConsCell.nil, false, false);
	}

	private static NNamedSignatureElements inputs(final NNamedSignatureElement... es) {
		NNamedSignatureElements l = new PnilNamedSignatureElement(false);
		// Built from the end so the elements keep their given order.
		for (int i = es.length - 1; i >= 0; i--) {
			l = new PconsNamedSignatureElement(false, es[i], l);
		}
		return l;
	}

	private static Object attribute(final Object dcl) {
		// The same keyed wrapping as production(), through AttributeDclInfo's slots.
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl));
	}

	private static NAttributeDclInfo monoid(final Object operation) {
		// The monoid g:sum is an Integer with empty value 0; only the operation differs between
		// the monoids compared below.
		return new PmonoidDcl(false, s("g:sum"), ConsCell.nil, new PintType(false), new PintConst(false, new TInt_t(s("0"), loc()), loc()), operation, s("g"), loc());
	}

	/**
	 * One type variable of kind * with id 1 is shared by a() and every global, so their bound
	 * lists and types name the same variable.
	 */
	private static final PtyVar a = new PtyVar(false, new PstarKind(false), 1);

	private static NType a() {
		return new PvarType(false, a);
	}

	/** The function type res ::= ps. */
	private static NType fn(final NType res, final NType... ps) {
		// The arity is the count of parameters; each is applied in order and the result last, so
		// fn(Boolean, a, a) is ((Function(2) a) a) Boolean.
		NType t = new PfunctionType(false, ps.length, ConsCell.nil);
		for (final NType p : ps) {
			t = new PappType(false, t, p);
		}
		return new PappType(false, t, res);
	}

	/** The value n of type ty, for any a. */
	private static Object global(final String n, final NType ty) {
		// Each global binds a and is declared in grammar silver:core, the name the generated
		// equations call it by.
		return new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(s(n), list(a), ConsCell.nil, ty, s("silver:core"), loc())));
	}

	/**
	 * g:plus top::g:Expr ::= l::g:Expr r::g:Expr and g:lit top::g:Expr ::= i::Integer, with one
	 * attribute of each kind occurring on g:Expr: inherited env, destruct d, equality eq (compared
	 * through cmp), functor f, ordering key key, unification u (partial up), monoid sum (with 0, +)
	 * and the threaded pair ti, ts, whose definitions the grammar's own declaration gives; and the
	 * values of silver:core its equations call.
	 */
	private static NEnv grammarEnv(final Object declared) {
		// These definitions are fixed for every call; g:ti and g:ts are not declared among them
		// and come only from declared.
		final List<Object> defs = new ArrayList<>(Arrays.asList(
			new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PntDcl(false, s("g:Expr"), ConsCell.nil, false, false, false, s("g"), loc()))),
			production("g:plus", inputs(new PnamedSignatureElement(false, s("l"), nt("g:Expr")), new PnamedSignatureElement(false, s("r"), nt("g:Expr")))),
			production("g:lit", inputs(new PnamedSignatureElement(false, s("i"), new PintType(false)))),
			attribute(new PinhDcl(false, s("g:env"), ConsCell.nil, new PintType(false), s("g"), loc())),
			attribute(new PdestructDcl(false, s("g:d"), s("g"), loc())),
			attribute(new PinhDcl(false, s("g:cmp"), ConsCell.nil, nt("g:Expr"), s("g"), loc())),
			attribute(new PequalityDcl(false, s("g:cmp"), s("g:eq"), s("g"), loc())),
			attribute(new PfunctorDcl(false, s("g:f"), s("g"), loc())),
			attribute(new PorderingKeyDcl(false, s("g:key"), s("g"), loc())),
			attribute(new PunificationDcl(false, s("g:cmp"), s("g:up"), s("g:u"), s("g"), loc())),
			attribute(monoid(new PaddOperation(false))),
			attribute(new PsynDcl(false, s("g:up"), ConsCell.nil, new PboolType(false), s("g"), loc())),
			// silver:core:eq :: (Boolean ::= a a), silver:core:error :: (a ::= String), silver:core:hackUnparse :: (String ::= a)
			global("silver:core:eq", fn(new PboolType(false), a(), a())), global("silver:core:error", fn(a(), new PstringType(false))), global("silver:core:hackUnparse", fn(new PstringType(false), a()))));
		final List<Object> occurs = new ArrayList<>();
		// Each pair is an attribute and its type on g:Expr; g:d gives a decorated g:Expr with an
		// empty inherited set.
		final Object[][] types = {{"g:env", new PintType(false)}, {"g:d", new PdecoratedType(false, nt("g:Expr"), new PinhSetType(false, ConsCell.nil))}, {"g:cmp", nt("g:Expr")}, {"g:eq", new PboolType(false)}, {"g:f", nt("g:Expr")}, {"g:key", new PstringType(false)}, {"g:u", new PboolType(false)}, {"g:up", new PboolType(false)}, {"g:sum", new PintType(false)}, {"g:ti", new PintType(false)}, {"g:ts", new PintType(false)}};
		for (final Object[] t : types) {
			occurs.add(new PoccursDcl(false, s("g:Expr"), s((String) t[0]), nt("g:Expr"), t[1], s("g"), loc()));
		}
		// declared is the inner scope above the fixed definitions, and the occurs declarations,
		// g:ti and g:ts among them, wrap both.
		return new PoccursEnv(false, ConsCell.fromList(occurs), new PnewScopeEnv(false, declared, new PnewScopeEnv(false, ConsCell.fromList(defs), new PemptyEnv(false))));
	}

	/** propagate attrs on Expr; */
	private static NAGDcl propagate(final String... attrs) {
		// As in prodNames, the names are nested from the last backwards to keep their order.
		NNameList names = new PnameListOne(PqName.invoke(ctx, loc(), s(attrs[attrs.length - 1])), loc());
		for (int i = attrs.length - 2; i >= 0; i--) {
			names = new PnameListCons(false, PqName.invoke(ctx, loc(), s(attrs[i])), new TComma_t(s(","), loc()), names, loc());
		}
		// The excluding list is empty, so every production of Expr is propagated.
		return new PpropagateOnOneNTDcl(names, PqName.invoke(ctx, loc(), s("Expr")), new PprodNameListNil(false, loc()), loc());
	}

	/**
	 * threaded attribute ti, ts :: Integer; propagate attrs on Expr; as the declarations of a file
	 * of grammar g, decorated as its root is.
	 */
	private static DecoratedNode propagateOnExpr(final String... attrs) {
		// The threaded pair is Integer with no bound variables; as the first declaration, its defs
		// feed the environment of the whole file.
		final NAGDcl threaded = new PthreadedAttributeDcl(false, Pname.invoke(ctx, s("ti"), loc()), Pname.invoke(ctx, s("ts"), loc()), new PbotlNone(false, loc()), new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc()), loc());
		final NAGDcls dcls = new PconsAGDcls(false, threaded, new PconsAGDcls(false, propagate(attrs), new PnilAGDcls(false, loc()), loc()), loc());
		final DecoratedNode[] top = new DecoratedNode[1];
		// One empty string-keyed tree map fills all five parts of the flow environment.
		final Object tree = silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// env is built from the threaded declaration's defs, read through top[0]; the lambda runs
		// only when env is demanded, after top[0] is assigned below.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = context -> grammarEnv(top[0].childDecorated(PconsAGDcls.i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl));
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = context -> s("g");
		// The configuration is command arguments with no flags, made by endCmdArgs with an empty
		// remainder.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = context -> new PendCmdArgs(false, ConsCell.nil);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = context -> new PflowEnv(false, tree, tree, tree, tree, tree);
		top[0] = dcls.decorate(TopNode.singleton, inhs);
		// The propagate declaration is returned as decorated in place, so it can still reach its
		// parents.
		return top[0].childDecorated(PconsAGDcls.i_t).childDecorated(PconsAGDcls.i_h);
	}

	/** By production, what the propagate statement of its aspect finally forwards to, up to an attribute equation. */
	private static Map<String, DecoratedNode> equations(final DecoratedNode propagate) {
		// Any error fails here with its messages listed, before a missing map entry could hide it.
		assertEquals(Arrays.asList(), messages((ConsCell) propagate.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
		final Map<String, DecoratedNode> out = new TreeMap<>();
		// The forward is a chain of appends, one aspect per production; the loop stops at the
		// first node that is not an append.
		for (DecoratedNode l = propagate.forward(); l.getNode() instanceof PappendAGDcl; l = l.childDecorated(PappendAGDcl.i_t)) {
			final DecoratedNode aspect = l.childDecorated(PappendAGDcl.i_h).forward();
			// The key is the unparse of the aspect's production name; the value is the body's last
			// statement, followed to its equation.
			out.put(aspect.childDecorated(PaspectProductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString(), last(aspect.childDecorated(PaspectProductionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t)));
		}
		return out;
	}

	private static DecoratedNode last(DecoratedNode d) {
		// Forwards are followed until an attribute equation or a node with no forward is reached;
		// appends and contains-equations come back as found.
		while (d.getNode().hasForward() && !(d.getNode() instanceof PattributeDef)) {
			d = d.forward();
		}
		return d;
	}

	/** The unparse of what the first and the second of two propagated attributes finally give. */
	private static String both(final DecoratedNode append) {
		// Each half of the append is followed to its equation and unparsed, and the two are joined
		// with "|".
		return unparse(last(append.childDecorated(PproductionStmtAppend.i_h)), silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt) + "|" + unparse(last(append.childDecorated(PproductionStmtAppend.i_t)), silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt);
	}

	private static String unparse(final DecoratedNode d, final int attribute) {
		return d.synthesized(attribute).toString();
	}

	@Test
	public void propagatingAnUndeclaredAttributeReportsItForEachProduction() {
		final List<String> inner = new ArrayList<>();
		// Each production's messages arrive nested, one group for g:plus and one for g:lit, so the
		// undeclared name is reported twice.
		for (final Object m : ((ConsCell) propagateOnExpr("nope").synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			inner.addAll(messages(((Pnested) m).getChild_msgs()));
		}
		assertEquals(Arrays.asList("Undeclared attribute 'nope'.", "Undeclared attribute 'nope'."), inner);
	}

	@Test
	public void propagatingAnInheritedAttributeAndAKeyDefinesThemOnEachProduction() {
		// propagate env, key on Expr;
		final Map<String, DecoratedNode> eqs = equations(propagateOnExpr("env", "key"));
		// env is copied from top to each Expr child; g:lit has no Expr child, so its env part
		// holds no equation, and key is the production's full name.
		assertEquals("\tl.env = top.env;\n\tr.env = top.env;\n{- [] -}|\ttop.key = \"g:plus\";", both(eqs.get("g:plus")));
		assertEquals("{- [] -}|\ttop.key = \"g:lit\";", both(eqs.get("g:lit")));
	}

	@Test
	public void propagatingADestructAttributeDefinesItOnEachChildThatHasIt() {
		final DecoratedNode plus = equations(propagateOnExpr("d")).get("g:plus");
		// Only g:plus has Expr children; the head of its append defines d on l.
		final DecoratedNode l = plus.childDecorated(PproductionStmtAppend.i_h);
		assertEquals("l", named(l.childDecorated(PattributeDef.i_dl).getNode().getChild(PconcreteDefLHS.i_q)));
		assertTrue(l.childDecorated(PattributeDef.i_e).getNode() instanceof PcaseExpr_c);
		// The equation prints its case expression as written.
		assertTrue(unparse(l, silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).startsWith("\tl.d = case top.d of g:plus(a, _, ) -> a | a -> error(\"Destruct attribute \" ++ \"d\""));
	}

	@Test
	public void propagatingAnEqualityAttributeComparesTheChildrenOfTheSameProduction() {
		final Map<String, DecoratedNode> eqs = equations(propagateOnExpr("eq"));
		final DecoratedNode plus = eqs.get("g:plus").childDecorated(PattributeDef.i_e);
		// The case scrutinizes g:cmp, the inherited attribute the equality declaration names.
		assertEquals("top.g:cmp", unparse(plus.childDecorated(PcaseExpr_c.i_es), silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs));
		// | g:plus(l2, r2) -> l.g:eq && r.g:eq && true | _ -> false
		assertEquals("l.g:eq && r.g:eq && true", unparse(plus.childDecorated(PcaseExpr_c.i_ml).childDecorated(PmRuleList_cons.i_h).childDecorated(PmatchRule_c.i_e), silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		// A child the attribute does not occur on is compared with eq.
		assertEquals("silver:core:eq(i, i2) && true", unparse(eqs.get("g:lit").childDecorated(PattributeDef.i_e).childDecorated(PcaseExpr_c.i_ml).childDecorated(PmRuleList_cons.i_h).childDecorated(PmatchRule_c.i_e), silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}

	@Test
	public void propagatingAFunctorAttributeRebuildsEachProduction() {
		final Map<String, DecoratedNode> eqs = equations(propagateOnExpr("f"));
		// Each child that has f is replaced by its f; the Integer child i is copied as it is.
		assertEquals("\ttop.f = g:plus(l.f, r.f);", unparse(eqs.get("g:plus"), silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt));
		assertEquals("\ttop.f = g:lit(i);", unparse(eqs.get("g:lit"), silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt));
	}

	@Test
	public void propagatingAUnificationAttributeJoinsBothPartialUnifications() {
		// The equation ors up on this node with up on the tree g:cmp names.
		assertEquals("\ttop.u = top.g:up || top.g:cmp.g:up;", unparse(equations(propagateOnExpr("u")).get("g:plus"), silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt));
	}

	@Test
	public void propagatingAMonoidAttributeAddsTheChildrenOrGivesTheEmptyValue() {
		final Map<String, DecoratedNode> eqs = equations(propagateOnExpr("sum"));
		// The equation is a contains-equation: for g:plus it adds both children with
		// silver:core:add, and for g:lit it is the empty value 0 from monoid().
		assertTrue(eqs.get("g:plus").getNode() instanceof PattrContainsBase);
		assertEquals("silver:core:add(l.sum, r.sum)", unparse(eqs.get("g:plus").childDecorated(PattrContainsBase.i_e), silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		assertEquals("0", unparse(eqs.get("g:lit").childDecorated(PattrContainsBase.i_e), silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}

	@Test
	public void propagatingAThreadedPairThreadsItThroughTheChildren() {
		// propagate ti, ts on Expr; after the grammar's declaration of the pair
		final DecoratedNode propagate = propagateOnExpr("ti", "ts");
		// propagate is the head of the second cons; two parents up is the first cons, whose head
		// is the threaded declaration.
		final DecoratedNode threaded = propagate.getParent().getParent().childDecorated(PconsAGDcls.i_h);
		assertEquals("threaded attribute ti, ts :: Integer;", unparse(threaded, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl));
		assertTrue(((ConsCell) threaded.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).nil());
		final Map<String, DecoratedNode> eqs = equations(propagate);
		// In g:plus the value flows from top.ti into l, from l's ts into r, and from r's ts out to
		// top.ts; g:lit has no Expr child, so top.ts comes straight from top.ti.
		assertEquals("\tl.ti = top.ti;\n\tr.ti = l.g:ts;\n{- [] -}\n{- [] -}|{- [] -}\n{- [] -}\n\ttop.ts = r.ts;\n{- [] -}", both(eqs.get("g:plus")));
		assertEquals("{- [] -}\n{- [] -}|\ttop.ts = top.g:ti;\n{- [] -}", both(eqs.get("g:lit")));
	}

	@Test
	public void twoAddMonoidsAreEqualAndAFunctionMonoidIsNot() {
		// Two add monoids with the same name, type and 0 compare equal; a function operation over
		// g:max makes them differ.
		assertTrue(monoidsEqual(new PaddOperation(false)));
		assertTrue(!monoidsEqual(new PfunctionOperation(false, new PbaseExpr(false, PqName.invoke(ctx, loc(), s("g:max")), loc()), s("g:max"), false)));
	}

	@Test
	public void theMultiplyOperatorJoinsPiecesWithMul() {
		// The operator is decorated with no inherited attributes; its operation's appendProd is a
		// factory taking two expressions and a location.
		final Object operation = new PmulOperator(false, new silver.compiler.definition.core.TMultiply_t(s("*"), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
		final common.NodeFactory<?> append = (common.NodeFactory<?>) ((common.Node) operation).decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
		final Object joined = append.invoke(ctx, new Object[] {new PbaseExpr(false, PqName.invoke(ctx, loc(), s("l")), loc()), new PbaseExpr(false, PqName.invoke(ctx, loc(), s("r")), loc()), loc()}, null);
		assertEquals("silver:core:mul(l, r)", unparse(((common.Node) joined).decorate(TopNode.singleton, (Lazy[]) null), silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}

	private static boolean monoidsEqual(final Object otherOperation) {
		final DecoratedNode other = monoid(otherOperation).decorate(TopNode.singleton, (Lazy[]) null);
		final Lazy[] inhs = new Lazy[NAttributeDclInfo.num_inh_attrs];
		// The other monoid is given as compareTo, and isEqual is read from the add monoid.
		inhs[silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> other;
		return (Boolean) monoid(new PaddOperation(false)).decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	/** The grammar g of one file holding dcls, decorated as the driver's root spec of g. */
	private static DecoratedNode grammar(final NAGDcl... dcls) {
		NAGDcls all = new PnilAGDcls(false, loc());
		for (int i = dcls.length - 1; i >= 0; i--) {
			// Built from the end so the declarations keep their order.
			all = new PconsAGDcls(false, dcls[i], all, loc());
		}
		final NRoot file = new Proot(false, new PnoGrammarDcl(false, loc()), new PnilModuleStmts(false, loc()), new PnilImportStmts(false, loc()), all, loc());
		final Object tree = silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
		final DecoratedNode[] spec = new DecoratedNode[1];
		final Lazy[] inh = new Lazy[NRootSpec.num_inh_attrs];
		// The compiled grammars map g to this spec itself; spec[0] is read only on demand, after
		// the assignment below.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> PdirectBuildTree.invoke(ctx, list(new Ppair(false, s("g"), spec[0])));
		// Unlike propagateOnExpr, the root spec is given its configuration already decorated.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = context -> new PendCmdArgs(false, ConsCell.nil).decorate();
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = context -> new PflowEnv(false, tree, tree, tree, tree, tree);
		spec[0] = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("g"), s("/src/g/"), 0, s("/gen/")).decorate(TopNode.singleton, inh);
		return spec[0];
	}

	private static NTypeExpr exprType() {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Expr"), loc()), loc()), loc());
	}

	/** abstract production n top::Expr ::= rhs {} */
	private static NAGDcl production(final String n, final NProductionRHS rhs) {
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc()), new TProduction_kwd(s("production"), loc()), Pname.invoke(ctx, s(n), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc()), new TColonColon_t(s("::"), loc()), exprType(), loc()), new TCCEQ_t(s("::="), loc()), rhs, loc()),
			new PproductionBody(false, new TLCurly_t(s("{"), loc()), new PproductionStmtsNil(false, loc()), new TRCurly_t(s("}"), loc()), loc()), loc());
	}

	/** The child n::ty before rest. */
	private static NProductionRHS child(final String n, final NTypeExpr ty, final NProductionRHS rest) {
		return new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s(n), loc()), new TColonColon_t(s("::"), loc()), ty, loc()), rest, loc());
	}

	/**
	 * The grammar g of the declarations: nonterminal Expr; the destruct attribute ns:compareTo, the
	 * equality ns:isEqual and the ordering ns:compare by the key ns:compareKey, each through it, in a
	 * defsAGDcl of their definitions as their declarations give them; the classes silver:core:Eq and silver:core:Ord and
	 * the values of silver:core the equations call; abstract production plus top::Expr ::= l::Expr
	 * r::Expr {} and abstract production lit top::Expr ::= i::Integer {}; and then dcls.
	 */
	public static DecoratedNode exprGrammar(final String ns, final NAGDcl... dcls) {
		// The comparison attributes are declared in grammar ns; with ns g they match the file's
		// grammar, so equations name them g:compareTo and so on.
		final List<NAGDcl> all = new ArrayList<>(Arrays.asList(
			new PnonterminalDcl(false, new PnilNTQualifier(false, loc()), new TNonTerminal_kwd(s("nonterminal"), loc()), Pname.invoke(ctx, s("Expr"), loc()), new PbotlNone(false, loc()), new PnonterminalModifiersNone(false, loc()), new TSemi_t(s(";"), loc()), loc()),
			new PdefsAGDcl(false, list(attribute(new PdestructDcl(s(ns + ":compareTo"), s(ns), loc())), attribute(new PequalityDcl(s(ns + ":compareTo"), s(ns + ":isEqual"), s(ns), loc())),
				attribute(new PorderingKeyDcl(s(ns + ":compareKey"), s(ns), loc())), attribute(new PorderingDcl(s(ns + ":compareTo"), s(ns + ":compareKey"), s(ns + ":compare"), s(ns), loc())),
				new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PclsDcl(false, s("silver:core:Eq"), ConsCell.nil, a, new PstarKind(false), ConsCell.nil, s("silver:core"), loc()))),
				new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PclsDcl(false, s("silver:core:Ord"), ConsCell.nil, a, new PstarKind(false), ConsCell.nil, s("silver:core"), loc()))),
				// silver:core:eq :: (Boolean ::= a a), silver:core:compare :: (Integer ::= a a), silver:core:error :: (a ::= String), silver:core:hackUnparse :: (String ::= a)
				global("silver:core:eq", fn(new PboolType(false), a(), a())), global("silver:core:compare", fn(new PintType(false), a(), a())), global("silver:core:error", fn(a(), new PstringType(false))), global("silver:core:hackUnparse", fn(new PstringType(false), a()))), loc()),
			production("plus", child("l", exprType(), child("r", exprType(), new PproductionRHSNil(false, loc())))),
			production("lit", child("i", new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc()), new PproductionRHSNil(false, loc())))));
		// dcls come after the fixed declarations, which they may refer to.
		all.addAll(Arrays.asList(dcls));
		return grammar(all.toArray(new NAGDcl[0]));
	}

	/** The errors of the file of the grammar, each nested one followed by those it holds. */
	public static List<String> grammarErrors(final DecoratedNode spec) {
		// Errors are read from the declarations of the one file of the one grammar.
		return flatMessages((ConsCell) spec.childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_c1).childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls));
	}

	private static List<String> flatMessages(final ConsCell ms) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ms.toList()) {
			// A nested message gives its own text and then, depth first, those inside it: a nested
			// N holding E1 and E2 gives N, E1, E2.
			out.add(m instanceof Pnested ? ((Pnested) m).getChild_m().toString() : ((Perr) m).getChild_m().toString());
			if (m instanceof Pnested) {
				out.addAll(flatMessages(((Pnested) m).getChild_msgs()));
			}
		}
		return out;
	}

	/** The unparse of each attribute equation the decorated statement finally gives, in order. */
	private static List<String> finalEquations(final DecoratedNode stmt) {
		final List<String> out = new ArrayList<>();
		// Appends are split in order, equations are unparsed, and other statements are followed
		// through their forward; one with no forward adds nothing.
		if (stmt.getNode() instanceof PproductionStmtAppend) {
			out.addAll(finalEquations(stmt.childDecorated(PproductionStmtAppend.i_h)));
			out.addAll(finalEquations(stmt.childDecorated(PproductionStmtAppend.i_t)));
		} else if (stmt.getNode() instanceof PattributeDef) {
			out.add(unparse(stmt, silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt));
		} else if (stmt.getNode().hasForward()) {
			out.addAll(finalEquations(stmt.forward()));
		}
		return out;
	}

	@Test
	public void propagatingComparisonAttributesInAGrammarMatchesTheirDecoratedValue() {
		// attribute compareTo, isEqual, compareKey, compare occurs on Expr; propagate them on Expr;
		final DecoratedNode g = exprGrammar("g", occurs("compareTo"), occurs("isEqual"), occurs("compareKey"), occurs("compare"), propagate("compareTo", "isEqual", "compareKey", "compare"));
		assertEquals(Arrays.asList(), grammarErrors(g));
		// The propagate declaration is the last of the file.
		DecoratedNode dcls = g.childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_c1).childDecorated(Proot.i_ags);
		// Walks down while the tail is another cons, stopping at the cons that holds the last
		// declaration.
		while (dcls.childDecorated(PconsAGDcls.i_t).getNode() instanceof PconsAGDcls) {
			dcls = dcls.childDecorated(PconsAGDcls.i_t);
		}
		final Map<String, List<String>> eqs = new TreeMap<>();
		for (final Map.Entry<String, DecoratedNode> e : equations(dcls.childDecorated(PconsAGDcls.i_h)).entrySet()) {
			eqs.put(e.getKey(), finalEquations(e.getValue()));
		}
		// The children of the compared tree are matched decorated, as the destruct attribute gives them.
		final List<String> plus = eqs.get("g:plus");
		// g:plus gives five equations: compareTo on l and on r, then isEqual, compareKey and
		// compare; g:lit's only child is an Integer, so it gets three.
		assertEquals(5, plus.size());
		assertTrue(plus.get(0).startsWith("\tl.compareTo = case top.compareTo of g:plus(a, _, ) -> a | a -> error("));
		assertTrue(plus.get(1).startsWith("\tr.compareTo = case top.compareTo of g:plus(_, a, ) -> a | a -> error("));
		// compare uses r only when l gives 0: if l gives 0 and r gives -1 the result is -1; for a
		// different production the two keys are compared.
		assertEquals(Arrays.asList("\ttop.isEqual = case top.g:compareTo of g:plus(l2, r2, ) -> l.g:isEqual && r.g:isEqual && true | _ -> false end;",
			"\ttop.compareKey = \"g:plus\";", "\ttop.compare = case top.g:compareTo of g:plus(l2, r2, ) -> let res::Integer = l.compare in if res == 0 then r.compare else res end | _ -> silver:core:compare(top.g:compareKey, top.g:compareTo.g:compareKey) end;"),
			plus.subList(2, 5));
		assertEquals(Arrays.asList("\ttop.isEqual = case top.g:compareTo of g:lit(i2, ) -> silver:core:eq(i, i2) && true | _ -> false end;", "\ttop.compareKey = \"g:lit\";", "\ttop.compare = case top.g:compareTo of g:lit(i2, ) -> silver:core:compare(i, i2) | _ -> silver:core:compare(top.g:compareKey, top.g:compareTo.g:compareKey) end;"), eqs.get("g:lit"));
	}

	/** attribute attr occurs on Expr; */
	private static NAGDcl occurs(final String attr) {
		// The attribute occurs on Expr with no type arguments on either side.
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc()), PqName.invoke(ctx, loc(), s(attr)), new PbotlNone(false, loc()), new TOccurs_kwd(s("occurs"), loc()), new TOn_kwd(s("on"), loc()), PqName.invoke(ctx, loc(), s("Expr")), new PbotlNone(false, loc()), new TSemi_t(s(";"), loc()), loc());
	}
}

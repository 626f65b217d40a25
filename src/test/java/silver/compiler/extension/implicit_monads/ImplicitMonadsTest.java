/*
 * Checks the implicit-monads extension of the Silver compiler at three levels. First come its
 * helper functions: monad printing, error building, reversed argument lists, the check on
 * acceptable monad functions, and the lifting of monadic scrutinees. Next, case_any and case
 * expressions are decorated with an expected monad, and their rewritten silver:core:bind trees are
 * taken apart. Then implicit, empty, unrestricted and restricted equations are decorated inside a
 * one-production file through inProduction, and the chain of forwards each one takes is checked.
 * Last, grammar() builds a whole grammar as the driver would, so attributes are declared and read
 * through the env the grammar builds for itself. Types and envs are built by hand from nt, maybe,
 * fn and nested scope and occurs envs, and initGrammars must run first.
 */
package silver.compiler.extension.implicit_monads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDclSyn;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.NProductionSignature;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionLHS;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionSignatureNoCL;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.Isilver_core_Ord_String;
import silver.util.cmdargs.PendCmdArgs;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PfunctionReference;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PinstDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PtcInstDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.env.PclassMemberDcl;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.compiler.extension.autoattr.PfunctorDcl;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.rewriting.PhackExprType;
import silver.compiler.modification.defaultattr.PdefaultLhsDcl;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.NPair;
import silver.core.Pfst;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.langutil.Perr;

public class ImplicitMonadsTest {
	/**
	 * Shared by every invoke in the class.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	/**
	 * Runs once, before any node is built, so the generated grammars and their Init indices are
	 * set up.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc(final int line) {
		return new Ploc(false, new StringCatter("Test.sv"), line, 0, line, 5, 0, 5);
	}

	/**
	 * Builds a ConsCell whose head is the first argument.
	 */
	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/**
	 * A nonterminal type with one star kind per type argument, so nt("silver:core:Maybe", 1) takes
	 * one argument and nt("_", 0) takes none.
	 */
	private static NType nt(final String name, final int arity) {
		final List<Object> kinds = new ArrayList<>();
		for (int i = 0; i < arity; i++) {
			kinds.add(new PstarKind(false));
		}
		return new PnonterminalType(false, new StringCatter(name), ConsCell.fromList(kinds), Boolean.FALSE, Boolean.FALSE);
	}

	/**
	 * Maybe<t>, built by applying the one-argument Maybe constructor to t.
	 */
	private static NType maybe(final NType t) {
		return new PappType(false, nt("silver:core:Maybe", 1), t);
	}

	/** What monadToString should give for the constructor c: c applied to the placeholder "_". */
	private static String withPlaceholder(final NType c) {
		// The expected text comes from the pretty printer itself, so the assertions don't depend
		// on how it spells types.
		return PprettyType.invoke(ctx, new PappType(false, c, nt("_", 0))).toString();
	}

	@Test
	public void monadToStringPrintsTheMonadWithAPlaceholderArgument() {
		// Maybe<Integer> loses its Integer argument and keeps Maybe.
		final String m = PmonadToString.invoke(ctx, maybe(new PintType(false))).toString();
		assertEquals(withPlaceholder(nt("silver:core:Maybe", 1)), m);
		assertTrue(m.contains("Maybe") && m.contains("_") && !m.contains("Integer"));

		// The list constructor is treated the same way as a nonterminal.
		final String l = PmonadToString.invoke(ctx, new PappType(false, new PlistCtrType(false), new PintType(false))).toString();
		assertEquals(withPlaceholder(new PlistCtrType(false)), l);
		assertFalse(l.contains("Integer"));

		// Either String applied to Integer: only the last argument becomes the placeholder.
		final NType eitherString = new PappType(false, nt("silver:core:Either", 2), new PstringType(false));
		final String e = PmonadToString.invoke(ctx, new PappType(false, eitherString, new PintType(false))).toString();
		assertEquals(withPlaceholder(eitherString), e);
		assertTrue(e.contains("String") && !e.contains("Integer"));

		// Integer has no argument to drop, so monadToString must throw.
		try {
			PmonadToString.invoke(ctx, new PintType(false));
			fail("monadToString of Integer gave a result");
		} catch (final RuntimeException ex) {
			// The messages of every cause in the chain are joined, so the check passes wherever in
			// the chain the text "non-monadic type" is found.
			String all = "";
			for (Throwable t = ex; t != null; t = t.getCause()) {
				all += t.getMessage();
			}
			assertTrue(all, all.contains("non-monadic type"));
		}
	}

	@Test
	public void buildExplicitAttrErrorsGivesOneErrorPerAttribute() {
		// Input pairs are attribute name and location; the output has one Perr per pair, in input
		// order, each placed at its pair's location.
		final ConsCell errs = PbuildExplicitAttrErrors.invoke(ctx, list(new Ppair(false, new StringCatter("a"), loc(3)), new Ppair(false, new StringCatter("b"), loc(7))));
		final List<Object> es = errs.toList();
		assertEquals(2, es.size());
		assertEquals("Attributes accessed in restricted equations must be restricted; a is not", ((Perr) es.get(0)).getChild_m().toString());
		assertEquals("Attributes accessed in restricted equations must be restricted; b is not", ((Perr) es.get(1)).getChild_m().toString());
		assertEquals(3, ((Ploc) ((Perr) es.get(0)).getChild_l()).getChild_line().intValue());
		assertEquals(7, ((Ploc) ((Perr) es.get(1)).getChild_l()).getChild_line().intValue());
		// No attributes give no errors.
		assertTrue(PbuildExplicitAttrErrors.invoke(ctx, ConsCell.nil).nil());
	}

	@Test
	public void buildApplicationReverseArgsPutsTheLastExpressionFirst() {
		// Three Integer expressions that differ only in their line, so each argument can be
		// identified by identity.
		final NExpr a = new PhackExprType(false, new PintType(false), loc(1));
		final NExpr b = new PhackExprType(false, new PintType(false), loc(2));
		final NExpr c = new PhackExprType(false, new PintType(false), loc(3));
		// Given c, b, a the arguments read a, b, c: the head of the list is the last argument.
		final Node args = PbuildApplicationReverseArgs.invoke(ctx, list(c, b, a), loc(9));
		final List<Object> order = new ArrayList<>();
		Node cur = args;
		while (cur instanceof PsnocAppExprs) {
			order.add(0, ((PpresentAppExpr) ((PsnocAppExprs) cur).getChild_e()).getChild_e());
			cur = ((PsnocAppExprs) cur).getChild_es();
		}
		// The chain must end in the empty argument list, with nothing left after a.
		assertTrue(cur instanceof PemptyAppExprs);
		assertEquals(Arrays.asList(a, b, c), order);
	}

	private static DecoratedNode fnRef(final String name) {
		// A function reference holds its name already decorated.
		return new PfunctionReference(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(name), loc(1)), loc(1)), loc(1)).decorate(), loc(1)).decorate();
	}

	@Test
	public void acceptableMonadFunctionAcceptsOnlyAlt() {
		// Only a reference to alt is accepted; bind, and an expression that is no function
		// reference at all, are both rejected.
		assertTrue(PacceptableMonadFunction.invoke(ctx, fnRef("silver:core:alt")));
		assertFalse(PacceptableMonadFunction.invoke(ctx, fnRef("silver:core:bind")));
		assertFalse(PacceptableMonadFunction.invoke(ctx, new PhackExprType(false, new PintType(false), loc(1)).decorate()));
	}

	@Test
	public void monadicMatchTypesNamesLiftsMatchingMonadicExpressions() {
		// An environment where Maybe is a monad.
		final Object env = new PnewScopeEnv(false, list(new PtcInstDef(false, new PinstDcl(new StringCatter("silver:core:Monad"), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, new StringCatter("silver:core"), loc(1)))), new PemptyEnv(false));
		final DecoratedNode plain = new PhackExprType(false, new PintType(false), loc(1)).decorate();
		// Maybe<String>, while the expected monad below is Maybe<Integer>, so this expression must
		// be recognised as monadic by its Maybe constructor and not by its argument type.
		final DecoratedNode monadic = new PhackExprType(false, maybe(new PstringType(false)), loc(2)).decorate();
		// No type variables bound yet.
		final Object sub = PemptySubst.invoke(ctx);
		final NType em = maybe(new PintType(false));

		// Matching lists: the Maybe expression is bound to the given name and replaced by a
		// reference to it; the Integer expression stays as it is.
		final NPair r = PmonadicMatchTypesNames.invoke(ctx, list(plain, monadic), list(new PintType(false), maybe(new PstringType(false))), list(new StringCatter("x"), new StringCatter("y")), env, sub, em, loc(5), 0);
		// fst is the list of bindings made and snd is the list of rewritten expressions, one per
		// input expression.
		final List<Object> binds = ((ConsCell) Pfst.invoke(ctx, r)).toList();
		final List<Object> exprs = ((ConsCell) Psnd.invoke(ctx, r)).toList();
		assertEquals(1, binds.size());
		// The name of a binding is the snd of its snd; it is "y", the name in the same position as
		// the Maybe expression.
		assertEquals("y", Psnd.invoke(ctx, Psnd.invoke(ctx, binds.get(0))).toString());
		assertEquals(2, exprs.size());
		// The Integer expression is kept as the same node, while the Maybe expression becomes a
		// name reference that stands for its bound value.
		assertTrue(exprs.get(0) instanceof PhackExprType);
		assertTrue(exprs.get(1) instanceof silver.compiler.definition.core.PbaseExpr);

		// A shorter type list: the rest of the expressions are kept and nothing is bound.
		final NPair shortTypes = PmonadicMatchTypesNames.invoke(ctx, list(plain, monadic), ConsCell.nil, ConsCell.nil, env, sub, em, loc(5), 0);
		assertTrue(((ConsCell) Pfst.invoke(ctx, shortTypes)).nil());
		assertEquals(2, ((ConsCell) Psnd.invoke(ctx, shortTypes)).length());

		// No expressions: nothing at all, whatever the types.
		final NPair none = PmonadicMatchTypesNames.invoke(ctx, ConsCell.nil, list(new PintType(false)), ConsCell.nil, env, sub, em, loc(5), 0);
		assertTrue(((ConsCell) Pfst.invoke(ctx, none)).nil());
		assertTrue(((ConsCell) Psnd.invoke(ctx, none)).nil());
	}

	@Test
	public void monadicMatchTypesNamesNamesFromTheIndexWhenNoNamesAreGiven() {
		// case_any over a Maybe with an empty names list: the name is made from the index.
		final Object env = new PnewScopeEnv(false, list(new PtcInstDef(false, new PinstDcl(new StringCatter("silver:core:Monad"), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, new StringCatter("silver:core"), loc(1)))), new PemptyEnv(false));
		final DecoratedNode monadic = new PhackExprType(false, maybe(new PstringType(false)), loc(2)).decorate();
		// The index argument is 2 and the names list is empty.
		final NPair r = PmonadicMatchTypesNames.invoke(ctx, list(monadic), list(maybe(new PstringType(false))), ConsCell.nil, env, PemptySubst.invoke(ctx), maybe(new PintType(false)), loc(5), 2);
		final List<Object> binds = ((ConsCell) Pfst.invoke(ctx, r)).toList();
		assertEquals(1, binds.size());
		// The name is built from the index: 2 gives __sv_mcase_var_2.
		assertEquals("__sv_mcase_var_2", Psnd.invoke(ctx, Psnd.invoke(ctx, binds.get(0))).toString());
	}
	private static StringCatter s(final String t) {
		return new StringCatter(t);
	}

	/** An environment where Maybe is an instance of each of the given classes. */
	private static NEnv maybeIs(final String... classes) {
		// One instance declaration for each class name, all for Maybe and all in one new scope.
		final List<Object> ds = new ArrayList<>();
		for (final String c : classes) {
			ds.add(new PtcInstDef(false, new PinstDcl(s(c), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, s("silver:core"), loc(1))));
		}
		return new PnewScopeEnv(false, ConsCell.fromList(ds), new PemptyEnv(false));
	}

	/** e decorated as the expression of an implicit equation expecting a value of em. */
	private static DecoratedNode inMonad(final NExpr e, final NEnv env, final NType em) {
		// Only env, grammarName, mDownSubst and expectedMonad are filled in; every other inherited
		// slot stays null.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = c -> s("g");
		inhs[Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = c -> PemptySubst.invoke(ctx);
		inhs[Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = c -> em;
		return e.decorate(TopNode.singleton, inhs);
	}

	private static NExpr name(final String n) {
		// A plain name expression, built through PqName from the text n.
		return new PbaseExpr(false, PqName.invoke(ctx, loc(1), s(n)), loc(1));
	}

	/** The name a name expression refers to. */
	private static String named(final Object e) {
		// The qualified name is decorated by itself to read the name it carries.
		return ((Node) ((PbaseExpr) e).getChild_q()).decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
	}

	/** The arguments of an application, first to last. */
	private static List<Object> args(final PapplicationExpr app) {
		final List<Object> as = new ArrayList<>();
		// The same inward walk over the snoc chain as in the reversed-arguments test, inserting at
		// the front so the list reads first to last.
		for (Node cur = app.getChild_es(); cur instanceof PsnocAppExprs; cur = ((PsnocAppExprs) cur).getChild_es()) {
			as.add(0, ((PpresentAppExpr) ((PsnocAppExprs) cur).getChild_e()).getChild_e());
		}
		return as;
	}

	@Test
	public void caseAnyOverAMaybeBindsItAndMatchesEachRuleOnItsValue() {
		// case_any m of x -> x end, with m :: Maybe<Integer>, in an equation expecting a Maybe<Integer>
		final NExpr m = new PhackExprType(false, maybe(new PintType(false)), loc(1));
		// The single rule x -> x.
		final PmatchRule_c rule = new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, Pname.invoke(ctx, s("x"), loc(1)), loc(1)), loc(1)), new TArrow_kwd(s("->"), loc(1)), name("x"), loc(1));
		// The case_any expression with an empty vertical bar, in an env where Maybe is both Monad
		// and Plus, expecting Maybe<Integer>.
		final DecoratedNode d = inMonad(new PmcaseExpr_c(new TMCase_kwd(s("case_any"), loc(1)), new PexprsSingle(false, m, loc(1)), new TOf_kwd(s("of"), loc(1)), new TOpt_Vbar_t(s(""), loc(1)), new PmRuleList_one(false, rule, loc(1)), new TEnd_kwd(s("end"), loc(1)), loc(1)), maybeIs("silver:core:Monad", "silver:core:Plus"), maybe(new PintType(false)));
		// No monad errors for this expression.
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr)).nil());

		// silver:core:bind(m, \n::Integer -> (\n::a -> case n of x -> x end)(n))
		final PapplicationExpr bind = (PapplicationExpr) d.synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		assertEquals("silver:core:bind", named(bind.getChild_e()));
		final List<Object> bindArgs = args(bind);
		// The first argument of bind is m itself, the original node.
		assertTrue(bindArgs.get(0) instanceof PhackExprType);
		final Plambda_c body = (Plambda_c) bindArgs.get(1);
		final PproductionRHSElem param = (PproductionRHSElem) ((PproductionRHSCons) body.getChild_params()).getChild_h();
		// The lambda's single parameter has type Integer, which is Maybe<Integer>'s argument.
		assertTrue(((PtyperepTypeExpr) param.getChild_t()).getChild_t() instanceof PintType);
		final PapplicationExpr applied = (PapplicationExpr) body.getChild_e();
		assertTrue(((Plambda_c) applied.getChild_e()).getChild_e() instanceof PcaseExpr);
		// The inner lambda holds the ordinary case and is applied to the outer parameter, checked
		// here by name.
		assertEquals(named(args(applied).get(0)), param.getChild_id().decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString());

		// The rule's case already has the expected monad's type, so it is used as it is, not returned.
		final Object appliedCases = d.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_420_2_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c);
		final Object checkedCases = d.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c);
		assertSame(((ConsCell) appliedCases).head(), ((ConsCell) checkedCases).head());

		// Read as an ordinary expression, it says where it may be used.
		final List<Object> errs = ((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList();
		assertEquals(1, errs.size());
		assertEquals("Can only use case_any in implicit equations", ((Perr) errs.get(0)).getChild_m().toString());
	}

	@Test
	public void abstractCaseBindsOnlyTheScrutineesOfTheExpectedMonad() {
		// case m, i of x, y -> x end, with m :: Maybe<String> and i :: Integer, expecting a Maybe<Integer>
		final NExpr m = new PhackExprType(false, maybe(new PstringType(false)), loc(1));
		final NExpr i = new PhackExprType(false, new PintType(false), loc(2));
		// The patterns are decorated first because PmatchRule takes a list of decorated patterns.
		final Object x = new PvarPattern(false, Pname.invoke(ctx, s("x"), loc(1)), loc(1)).decorate();
		final Object y = new PvarPattern(false, Pname.invoke(ctx, s("y"), loc(1)), loc(1)).decorate();
		final PmatchRule rule = new PmatchRule(false, list(x, y), new Pnothing(false), name("x"), loc(1));
		// The arguments are the scrutinees m and i, the rule, false, a reference to
		// silver:core:empty, and the return type Maybe<String>.
		final DecoratedNode d = inMonad(new PcaseExpr(false, list(m, i), list(rule), false, name("silver:core:empty"), maybe(new PstringType(false)), loc(1)), maybeIs("silver:core:Monad"), maybe(new PintType(false)));

		// silver:core:bind(m, \__sv_mcase_var_0::String -> case __sv_mcase_var_0, i of x, y -> x end)
		final PapplicationExpr bind = (PapplicationExpr) d.synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		assertEquals("silver:core:bind", named(bind.getChild_e()));
		final Plambda_c lambda = (Plambda_c) args(bind).get(1);
		final PproductionRHSElem param = (PproductionRHSElem) ((PproductionRHSCons) lambda.getChild_params()).getChild_h();
		// The bound variable takes index 0 because m is the first scrutinee.
		assertEquals("__sv_mcase_var_0", param.getChild_id().decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString());
		// Its type is String, the argument of m's Maybe<String>.
		assertTrue(((PtyperepTypeExpr) param.getChild_t()).getChild_t() instanceof PstringType);
		final List<Object> scrutinees = ((ConsCell) ((PcaseExpr) lambda.getChild_e()).getChild_es()).toList();
		assertEquals("__sv_mcase_var_0", named(scrutinees.get(0)));
		// The first scrutinee becomes the bound name and the second stays the original i node.
		assertTrue(scrutinees.get(1) instanceof PhackExprType);
	}

	// Implicit equations: the equation the attribute's dispatcher builds takes the expression as
	// rewritten in the attribute's monad. The statement is the body of
	//   abstract production p top::E ::= m::Maybe<Integer> c::E { stmt }
	// in grammar g, decorated as a file's declaration, where the implicit synthesized g:value and
	// inherited g:given, both Maybe<Integer>, occur on g:E.

	private static Object value(final Object dcl) {
		// Wraps a value declaration as an env item keyed by its fullName, using its compareTo and
		// isEqual.
		return new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	private static Object attr(final Object dcl) {
		// The same wrapping for an attribute declaration.
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl));
	}

	/** The function type res ::= ps. */
	private static NType fn(final NType res, final NType... ps) {
		// The function constructor takes ps.length parameters, which are applied in order, and the
		// result type is applied last. For example, fn(ma, String) is
		// PappType(PappType(PfunctionType(1, nil), String), ma).
		NType t = new PfunctionType(false, ps.length, ConsCell.nil);
		for (final NType p : ps) {
			t = new PappType(false, t, p);
		}
		return new PappType(false, t, res);
	}

	/** The env of the grammar, where Maybe is an instance of the classes given. */
	private static NEnv implicitEnv(final String... classes) {
		// m has kind * -> * so it can be applied; a and b are star-kinded. The ids 101 to 103 keep
		// the three variables apart.
		final PtyVar m = new PtyVar(false, new ParrowKind(false, new PstarKind(false), new PstarKind(false)), 101), a = new PtyVar(false, new PstarKind(false), 102), b = new PtyVar(false, new PstarKind(false), 103);
		// m<a> and m<b>, the shapes used in the types of fail and bind.
		final NType ma = new PappType(false, new PvarType(false, m), new PvarType(false, a)), mb = new PappType(false, new PvarType(false, m), new PvarType(false, b));
		final List<Object> ds = new ArrayList<>();
		for (final String c : classes) {
			ds.add(new PtcInstDef(false, new PinstDcl(s(c), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, s("silver:core"), loc(1))));
		}
		// The implicit synthesized value and implicit inherited given are both Maybe<Integer>;
		// their occurrences on g:E are added in the occurs env below.
		ds.add(attr(new PimplicitSynDcl(false, s("g:value"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1))));
		ds.add(attr(new PimplicitInhDcl(false, s("g:given"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1))));
		// silver:core:fail :: (m<a> ::= String) and silver:core:bind :: (m<b> ::= m<a> (m<b> ::= a))
		ds.add(value(new PclassMemberDcl(false, s("silver:core:fail"), list(m, a), new PinstContext(false, s("silver:core:MonadFail"), new PvarType(false, m)), ConsCell.nil, fn(ma, new PstringType(false)), s("silver:core"), loc(1))));
		// bind takes m<a> and a function from a to m<b>, and gives m<b>, under a Monad context on
		// m.
		ds.add(value(new PclassMemberDcl(false, s("silver:core:bind"), list(m, a, b), new PinstContext(false, s("silver:core:Monad"), new PvarType(false, m)), ConsCell.nil, fn(mb, ma, fn(mb, new PvarType(false, a))), s("silver:core"), loc(1))));
		// The occurs env sits over the scope of declarations, so both attributes occur on g:E with
		// type Maybe<Integer>.
		return new PoccursEnv(false, list(new PoccursDcl(false, s("g:E"), s("g:value"), nt("g:E", 0), maybe(new PintType(false)), s("g"), loc(1)), new PoccursDcl(false, s("g:E"), s("g:given"), nt("g:E", 0), maybe(new PintType(false)), s("g"), loc(1))), new PnewScopeEnv(false, ConsCell.fromList(ds), new PemptyEnv(false)));
	}

	private static NProductionRHS child(final String n, final NType t, final NProductionRHS rest) {
		// Puts a child named n of type t in front of rest.
		return new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s(n), loc(1)), new TColonColon_t(s("::"), loc(1)), new PtyperepTypeExpr(false, t, loc(1)), loc(1)), rest, loc(1));
	}

	private static Object tree() {
		// An empty string-keyed tree map, used for all five parts of the flow env.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	/** The production p with the body { stmt }, decorated as the one declaration of a file of g. */
	private static DecoratedNode inProduction(final NProductionStmt stmt, final NEnv env) {
		// The signature is top::g:E ::= m::Maybe<Integer> c::g:E, so m and c can be named in
		// equations.
		final NProductionSignature sig = new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc(1)), new TColonColon_t(s("::"), loc(1)), new PtyperepTypeExpr(false, nt("g:E", 0), loc(1)), loc(1)), new TCCEQ_t(s("::="), loc(1)),
			child("m", maybe(new PintType(false)), child("c", nt("g:E", 0), new PproductionRHSNil(false, loc(1)))), loc(1));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(1)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(1)), stmt, loc(1)), new TRCurly_t(s("}"), loc(1)), loc(1));
		final NAGDcls dcls = new PconsAGDcls(false, new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(1)), new TProduction_kwd(s("production"), loc(1)), Pname.invoke(ctx, s("p"), loc(1)), sig, body, loc(1)), new PnilAGDcls(false, loc(1)), loc(1));
		// Only env, grammarName, an empty command line config and an empty flow env are given to
		// the declaration list.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = c -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = c -> new PendCmdArgs(false, ConsCell.nil);
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = c -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		// The list is decorated and its head, the decorated production, is returned; its errors
		// and body are read from it.
		return dcls.decorate(TopNode.singleton, inhs).childDecorated(PconsAGDcls.i_h);
	}

	/** The statement of the production's body. */
	private static DecoratedNode stmt(final DecoratedNode production) {
		// The body's statement list is a snoc onto nil, so its t child is the one statement.
		return production.childDecorated(PproductionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t);
	}

	private static List<String> messages(final DecoratedNode production) {
		final List<String> out = new ArrayList<>();
		// Each error is cast to Perr to read its message text.
		for (final Object m : ((ConsCell) production.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	/** implicit lhs.attr = case_any m of x -> x end; */
	private static DecoratedNode implicitCaseAny(final String lhs, final String attr, final NEnv env) {
		final PmatchRule_c rule = new PmatchRule_c(false, new PpatternList_one(false, new PvarPattern(false, Pname.invoke(ctx, s("x"), loc(1)), loc(1)), loc(1)), new TArrow_kwd(s("->"), loc(1)), name("x"), loc(1));
		// The scrutinee is the child m, referred to by name.
		final NExpr e = new PmcaseExpr_c(new TMCase_kwd(s("case_any"), loc(1)), new PexprsSingle(false, name("m"), loc(1)), new TOf_kwd(s("of"), loc(1)), new TOpt_Vbar_t(s(""), loc(1)), new PmRuleList_one(false, rule, loc(1)), new TEnd_kwd(s("end"), loc(1)), loc(1));
		// The implicit equation lhs.attr = case_any m of x -> x end.
		return inProduction(new PimplicitAttributeDef(new TImplicit_kwd(s("implicit"), loc(1)), new PconcreteDefLHS(false, PqName.invoke(ctx, loc(1), s(lhs)), loc(1)), new TDot_t(s("."), loc(1)), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(1), s(attr)), loc(1)), new TEqual_t(s("="), loc(1)), e, new TSemi_t(s(";"), loc(1)), loc(1)), env);
	}

	@Test
	public void implicitCaseAnyIsAnEquationOfItsRewrittenBind() {
		// Maybe is both Monad and Plus, so case_any is allowed here.
		final DecoratedNode p = implicitCaseAny("top", "value", implicitEnv("silver:core:Monad", "silver:core:Plus"));
		assertEquals(Arrays.asList(), messages(p));
		// The statement forwards to a monad-rewritten definition, which forwards in turn to the
		// ordinary synthesized equation.
		final DecoratedNode rewriting = stmt(p).forward();
		assertTrue(rewriting.getNode() instanceof PmonadRewrittenAttributeDef);
		final DecoratedNode eq = rewriting.forward();
		assertTrue(eq.getNode() instanceof PsynthesizedAttributeDef);
		// top.value = silver:core:bind(m, \n::Integer -> (\n::a -> case n of x -> x end)(n));
		final PapplicationExpr bind = (PapplicationExpr) eq.getNode().getChild(PsynthesizedAttributeDef.i_e);
		assertEquals("silver:core:bind", named(bind.getChild_e()));
		assertEquals("m", named(args(bind).get(0)));
		final String unparse = eq.childDecorated(PsynthesizedAttributeDef.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// The generated variable number isn't fixed, so it is matched with \d+.
		assertTrue(unparse, unparse.matches(".* -> case __sv_mcase_var_\\d+ of x -> x end.*"));
	}

	@Test
	public void implicitCaseAnyInAMonadWithoutPlusReportsIt() {
		// Without Plus, the statement must report the Maybe monad, printed with its placeholder
		// argument.
		final List<String> msgs = messages(implicitCaseAny("top", "value", implicitEnv("silver:core:Monad")));
		assertTrue(msgs.toString(), msgs.contains(withPlaceholder(nt("silver:core:Maybe", 1)) + " is not an instance of MonadPlus and cannot be used with case_any"));
	}

	@Test
	public void emptyImplicitEquationIsAnEquationOfFail() {
		// implicit top.value = ; at line 3
		final DecoratedNode p = inProduction(new PemptyAttributeDef(new TImplicit_kwd(s("implicit"), loc(3)), new PconcreteDefLHS(false, PqName.invoke(ctx, loc(3), s("top")), loc(3)), new TDot_t(s("."), loc(3)), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(3), s("value")), loc(3)), new TEqual_t(s("="), loc(3)), new TSemi_t(s(";"), loc(3)), loc(3)), implicitEnv("silver:core:Monad", "silver:core:MonadFail"));
		// Monad and MonadFail are present, so the empty equation reports nothing.
		assertEquals(Arrays.asList(), messages(p));
		// top.value = silver:core:fail("Failed at Test.sv:3:0");
		final PapplicationExpr fail = (PapplicationExpr) stmt(p).forward().forward().getNode().getChild(PsynthesizedAttributeDef.i_e);
		assertEquals("silver:core:fail", named(fail.getChild_e()));
		// The lexeme includes its quotes, and 3:0 comes from loc(3), which starts at column 0.
		assertEquals("\"Failed at Test.sv:3:0\"", ((PstringConst) args(fail).get(0)).getChild_s().lexeme.toString());
	}

	@Test
	public void implicitCaseAnyOnAChildIsAnInheritedEquation() {
		// c is a child and given is inherited, so the equation becomes an inherited one.
		final DecoratedNode p = implicitCaseAny("c", "given", implicitEnv("silver:core:Monad", "silver:core:Plus"));
		assertEquals(Arrays.asList(), messages(p));
		final DecoratedNode eq = stmt(p).forward().forward();
		assertTrue(eq.getNode() instanceof PinheritedAttributeDef);
		assertEquals("silver:core:bind", named(((PapplicationExpr) eq.getNode().getChild(PinheritedAttributeDef.i_e)).getChild_e()));
	}

	/** unrestricted top.a = e; with e an Integer, where a is declared by dcl and occurs on g:E. */
	private static DecoratedNode unrestricted(final NAttributeDclInfo dcl) {
		// The env holds dcl and makes g:a occur on g:E with type Integer, matching the Integer
		// expression assigned to it.
		final NEnv env = new PoccursEnv(false, list(new PoccursDcl(false, s("g:E"), s("g:a"), nt("g:E", 0), new PintType(false), s("g"), loc(1))), new PnewScopeEnv(false, list(attr(dcl)), new PemptyEnv(false)));
		// unrestricted top.a = e, where e is an Integer expression.
		return inProduction(new PunrestrictedAttributeDef(new TUnrestricted_kwd(s("unrestricted"), loc(1)), new PconcreteDefLHS(false, PqName.invoke(ctx, loc(1), s("top")), loc(1)), new TDot_t(s("."), loc(1)), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(1), s("a")), loc(1)), new TEqual_t(s("="), loc(1)), new PhackExprType(false, new PintType(false), loc(1)), new TSemi_t(s(";"), loc(1)), loc(1)), env);
	}

	@Test
	public void unrestrictedEquationDefinesAnOrdinaryAttributeButNotARestrictedOne() {
		// An ordinary attribute: the equation is that attribute's own definition.
		final DecoratedNode ordinary = unrestricted(new PfunctorDcl(false, s("g:a"), s("g"), loc(1)));
		assertEquals(Arrays.asList(), messages(ordinary));
		// A single forward leads straight to the synthesized equation, with no error.
		assertTrue(stmt(ordinary).forward().getNode() instanceof PsynthesizedAttributeDef);
		// A restricted attribute: an error definition, and the statement reports why.
		final DecoratedNode restricted = unrestricted(new PrestrictedSynDcl(false, s("g:a"), ConsCell.nil, new PintType(false), s("g"), loc(1)));
		// It forwards to an error definition instead of an equation.
		assertTrue(stmt(restricted).forward().getNode() instanceof PerrorAttributeDef);
		assertEquals(Arrays.asList("Unrestricted equations can only be used for attributes not declared to be restricted or implicit; a is restricted"), messages(restricted));
	}
	// Inside a grammar g, whose env is built from its own declarations as the driver builds it:
	//   nonterminal Expr; synthesized attribute size :: Integer; attribute size occurs on Expr;
	//   the attribute mv :: Maybe<Integer> as dcl declares it; attribute mv occurs on Expr;
	//   Maybe is a Monad;
	//   abstract production p top::Expr ::= r::Expr { stmt }
	//   abstract production q top::Expr ::= r::Expr { top.size = r.mv; }

	/** The declarations of the one file of grammar g, decorated as the driver's root spec of g. */
	private static DecoratedNode grammar(final NAGDcl... dcls) {
		NAGDcls all = new PnilAGDcls(false, loc(1));
		// The list is built from the back, so the declarations keep their argument order.
		for (int i = dcls.length - 1; i >= 0; i--) {
			all = new PconsAGDcls(false, dcls[i], all, loc(1));
		}
		// A file with no grammar statement, no module statements and no imports, holding only the
		// given declarations.
		final Object file = new Proot(false, new PnoGrammarDcl(false, loc(1)), new PnilModuleStmts(false, loc(1)), new PnilImportStmts(false, loc(1)), all, loc(1));
		// A one-element array lets the compiled-grammars lambda refer to the spec before it is
		// assigned, since the lambda reads spec[0] only when it is called.
		final DecoratedNode[] spec = new DecoratedNode[1];
		final Lazy[] inh = new Lazy[NRootSpec.num_inh_attrs];
		// The grammar's compiled-grammars map holds only "g", mapped to the spec being built.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = c -> PdirectBuildTree.invoke(ctx, list(new Ppair(false, s("g"), spec[0])));
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = c -> new PendCmdArgs(false, ConsCell.nil).decorate();
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = c -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		// The root spec of grammar "g", made of this one file and decorated at the top with the
		// three inherited values above.
		spec[0] = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("g"), s("/src/g/"), 0, s("/gen/")).decorate(TopNode.singleton, inh);
		// Goes from the spec to its file and returns the file's decorated declaration list.
		return spec[0].childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_c1).childDecorated(Proot.i_ags);
	}

	private static NTypeExpr exprType() {
		// Refers to Expr by its unqualified name, to be resolved in the grammar's own env.
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Expr"), loc(1)), loc(1)), loc(1));
	}

	/** attribute attr occurs on Expr; */
	private static NAGDcl occurs(final String attr) {
		// The occurs declaration, with no type arguments on either side.
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(1)), PqName.invoke(ctx, loc(1), s(attr)), new PbotlNone(false, loc(1)), new TOccurs_kwd(s("occurs"), loc(1)), new TOn_kwd(s("on"), loc(1)), PqName.invoke(ctx, loc(1), s("Expr")), new PbotlNone(false, loc(1)), new TSemi_t(s(";"), loc(1)), loc(1));
	}

	/** abstract production n top::Expr ::= r::Expr { stmt } */
	private static NAGDcl production(final String n, final NProductionStmt stmt) {
		// The single child r::Expr.
		final NProductionRHS r = new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s("r"), loc(1)), new TColonColon_t(s("::"), loc(1)), exprType(), loc(1)), new PproductionRHSNil(false, loc(1)), loc(1));
		final NProductionSignature sig = new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc(1)), new TColonColon_t(s("::"), loc(1)), exprType(), loc(1)), new TCCEQ_t(s("::="), loc(1)), r, loc(1));
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(1)), new TProduction_kwd(s("production"), loc(1)), Pname.invoke(ctx, s(n), loc(1)), sig,
			new PproductionBody(false, new TLCurly_t(s("{"), loc(1)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(1)), stmt, loc(1)), new TRCurly_t(s("}"), loc(1)), loc(1)), loc(1));
	}

	/** n.mv */
	private static NExpr mv(final String n) {
		// The access n.mv.
		return new Paccess(false, name(n), new TDot_t(s("."), loc(1)), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(1), s("mv")), loc(1)), loc(1));
	}

	/** The errors of p and q in grammar g, where mv is declared by dcl and p's statement is stmt. */
	private static List<String> mvErrors(final NAttributeDclInfo dcl, final NProductionStmt stmt) {
		// synthesized attribute size :: Integer.
		final NAGDcl size = new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(1)), new TAttribute_kwd(s("attribute"), loc(1)), Pname.invoke(ctx, s("size"), loc(1)), new PbotlNone(false, loc(1)), new TColonColon_t(s("::"), loc(1)), new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(1)), loc(1)), new TSemi_t(s(";"), loc(1)), loc(1));
		// Declares mv through dcl, and Maybe as a Monad, directly as env definitions.
		final NAGDcl mv = new PdefsAGDcl(false, list(attr(dcl), new PtcInstDef(false, new PinstDcl(s("silver:core:Monad"), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, s("silver:core"), loc(1)))), loc(1));
		// q's statement top.size = r.mv, which assigns a Maybe<Integer> to an Integer attribute.
		final NProductionStmt sizeEq = new PattributeDef(false, new PconcreteDefLHS(false, PqName.invoke(ctx, loc(1), s("top")), loc(1)), new TDot_t(s("."), loc(1)), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(1), s("size")), loc(1)), new TEqual_t(s("="), loc(1)), mv("r"), new TSemi_t(s(";"), loc(1)), loc(1));
		// The declarations are, by index: 0 nonterminal, 1 size, 2 occurs size, 3 mv, 4 occurs mv,
		// 5 p, 6 q.
		DecoratedNode ags = grammar(new PnonterminalDcl(false, new PnilNTQualifier(false, loc(1)), new TNonTerminal_kwd(s("nonterminal"), loc(1)), Pname.invoke(ctx, s("Expr"), loc(1)), new PbotlNone(false, loc(1)), new PnonterminalModifiersNone(false, loc(1)), new TSemi_t(s(";"), loc(1)), loc(1)),
			size, occurs("size"), mv, occurs("mv"), production("p", stmt), production("q", sizeEq));
		for (int i = 0; i < 5; i++) {
			// Five tail steps skip indices 0 to 4, so the head is p and the head of the tail is q.
			ags = ags.childDecorated(PconsAGDcls.i_t);
		}
		// p's errors, then q's.
		final List<String> out = messages(ags.childDecorated(PconsAGDcls.i_h));
		out.addAll(messages(ags.childDecorated(PconsAGDcls.i_t).childDecorated(PconsAGDcls.i_h)));
		return out;
	}

	/** What q reports: size is an Integer, r.mv a Maybe<Integer>. */
	private static String mismatch() {
		// The type text comes from the pretty printer, as in the other expected messages.
		return "Attribute 'g:size' has type Integer but the expression being assigned to it has type " + PprettyType.invoke(ctx, maybe(new PintType(false)));
	}

	private static PconcreteDefLHS lhs(final String n) {
		return new PconcreteDefLHS(false, PqName.invoke(ctx, loc(1), s(n)), loc(1));
	}

	private static PqNameAttrOccur mvOccur() {
		return new PqNameAttrOccur(false, PqName.invoke(ctx, loc(1), s("mv")), loc(1));
	}

	@Test
	public void anImplicitAttributeIsDefinedAndReadInsideAGrammar() {
		// implicit top.mv = r.mv;
		final NProductionStmt eq = new PimplicitAttributeDef(new TImplicit_kwd(s("implicit"), loc(1)), lhs("top"), new TDot_t(s("."), loc(1)), mvOccur(), new TEqual_t(s("="), loc(1)), mv("r"), new TSemi_t(s(";"), loc(1)), loc(1));
		// Only q's mismatch is reported, so p's equation has defined and read mv without error.
		assertEquals(Arrays.asList(mismatch()), mvErrors(new PimplicitSynDcl(false, s("g:mv"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1)), eq));
	}

	@Test
	public void aRestrictedAttributeIsDefinedAndReadInsideAGrammar() {
		// restricted top.mv = r.mv;
		final NProductionStmt eq = new PrestrictedAttributeDef(new TRestricted_kwd(s("restricted"), loc(1)), lhs("top"), new TDot_t(s("."), loc(1)), mvOccur(), new TEqual_t(s("="), loc(1)), mv("r"), new TSemi_t(s(";"), loc(1)), loc(1));
		// The same result with restricted in place of implicit.
		assertEquals(Arrays.asList(mismatch()), mvErrors(new PrestrictedSynDcl(false, s("g:mv"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1)), eq));
	}

	@Test
	public void inheritedImplicitAndRestrictedAttributesAreDefinedAndReadInsideAGrammar() {
		// implicit r.mv = top.mv; and restricted r.mv = top.mv; over inherited attributes
		final NProductionStmt implicitEq = new PimplicitAttributeDef(new TImplicit_kwd(s("implicit"), loc(1)), lhs("r"), new TDot_t(s("."), loc(1)), mvOccur(), new TEqual_t(s("="), loc(1)), mv("top"), new TSemi_t(s(";"), loc(1)), loc(1));
		// The inherited forms go from top to the child r and give the same single error, from q.
		assertEquals(Arrays.asList(mismatch()), mvErrors(new PimplicitInhDcl(false, s("g:mv"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1)), implicitEq));
		final NProductionStmt restrictedEq = new PrestrictedAttributeDef(new TRestricted_kwd(s("restricted"), loc(1)), lhs("r"), new TDot_t(s("."), loc(1)), mvOccur(), new TEqual_t(s("="), loc(1)), mv("top"), new TSemi_t(s(";"), loc(1)), loc(1));
		// The restricted inherited equation gives that same single error, from q.
		assertEquals(Arrays.asList(mismatch()), mvErrors(new PrestrictedInhDcl(false, s("g:mv"), ConsCell.nil, maybe(new PintType(false)), s("g"), loc(1)), restrictedEq));
	}
}

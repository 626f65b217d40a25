/*
 * Tests strategy attributes: the totality lookup, equality of strategy expressions, declaring a
 * strategy attribute, and how propagate optimizes and translates its strategy. Small helpers build
 * env entries and syntax nodes directly. Some tests decorate single nodes with hand-built
 * inherited arrays. The others decorate a whole one-file grammar g, built by simplifyGrammar as
 * the driver's root spec. In that grammar, the compiledGrammars value refers back to the spec
 * itself through a one-element array, so the grammar's env comes from its own declarations.
 * Declarations are then picked out by position with dcl.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnilImportStmts;
import silver.compiler.definition.core.PnilModuleStmts;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnoGrammarDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionLHS;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionSignatureNoCL;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.extension.autoattr.PpropagateAttrList;
import silver.compiler.extension.autoattr.TPropagate_kwd;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ppair;
import silver.util.cmdargs.PendCmdArgs;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PglobalExprContext;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.core.Ploc;
import silver.langutil.Perr;

public class StrategyAttrTest {
	/**
	 * One origin context, with both parts null, passed as the context argument to every invoke
	 * call.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before any test so the decorations below find the grammars initialized.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every node shares this fixed location; tests compare error message text only.
		return new Ploc(false, new StringCatter("Test.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		// Builds a cons list holding the arguments in the order given.
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/**
	 * A strategy attribute declaration with full name fn and the given totality flag; every
	 * declaration built here carries the strategy expression ref("g:id") and grammar g.
	 */
	private static NAttributeDclInfo strategy(final String fn, final boolean total) {
		return new PstrategyDcl(new StringCatter(fn), total, false, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, false, ref("g:id"), new StringCatter("g"), loc());
	}

	private static NDef attr(final NAttributeDclInfo d) {
		// Wraps an attribute declaration as an env entry using the fullName, compareTo and isEqual
		// members for AttributeDclInfo.
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, d));
	}

	private static NStrategyExpr ref(final String attr) {
		// A partial reference to the named attribute, always with the generated name g:s;
		// partialRef lets the caller choose that name instead.
		return new PpartialRef(new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter(attr)), loc()), new StringCatter("g:s"), loc());
	}

	private static boolean eq(final NStrategyExpr a, final NStrategyExpr b) {
		// Calls the eq member of the StrategyExpr Eq instance on a and b.
		return new Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr().getMember_eq().invoke(ctx, new Object[] {a, b}, null);
	}

	@Test
	public void attrIsTotalLooksAtTheDeclaredType() {
		// g:partial is declared partial, and g:total is declared total, in a scope over an empty
		// env.
		final NEnv env = new PnewScopeEnv(false, list(attr(strategy("g:partial", false)), attr(strategy("g:total", true))), new PemptyEnv(false));
		// No declaration at all.
		assertFalse(PattrIsTotal.invoke(ctx, env, new StringCatter("g:missing")));
		// A partial strategy attribute has a Maybe type.
		assertFalse(PattrIsTotal.invoke(ctx, env, new StringCatter("g:partial")));
		// A total one has the type of its term.
		assertTrue(PattrIsTotal.invoke(ctx, env, new StringCatter("g:total")));
	}

	@Test
	public void strategyExpressionsAreEqualWhenTheyUnparseAlike() {
		// seq and sameSeq differ only in the generated-name strings of their nodes, so those
		// strings must not affect equality.
		final NStrategyExpr seq = new Psequence(ref("g:a"), new PoneTraversal(ref("g:b"), new StringCatter("g:s1"), loc()), new StringCatter("g:s"), loc());
		final NStrategyExpr sameSeq = new Psequence(ref("g:a"), new PoneTraversal(ref("g:b"), new StringCatter("other"), loc()), new StringCatter("g:t"), loc());
		assertTrue(eq(seq, sameSeq));
		assertTrue(eq(ref("g:a"), ref("g:a")));
		assertTrue(eq(new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc()), new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc())));

		// These cases differ in the attribute referred to, the kind of traversal, or the order
		// inside the sequence, and each must compare unequal.
		assertFalse(eq(ref("g:a"), ref("g:b")));
		assertFalse(eq(new PoneTraversal(ref("g:a"), new StringCatter("g:s"), loc()), new PsomeTraversal(ref("g:a"), new StringCatter("g:s"), loc())));
		assertFalse(eq(seq, new Psequence(new PoneTraversal(ref("g:b"), new StringCatter("g:s1"), loc()), ref("g:a"), new StringCatter("g:s"), loc())));
	}

	private static NStrategyExpr partialRef(final String attr, final String genName) {
		// Like ref, but the caller picks the generated name given to the reference.
		return new PpartialRef(new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter(attr)), loc()), new StringCatter(genName), loc());
	}

	private static DecoratedNode strategyAttribute(final NEnv env, final NStrategyExpr e) {
		// Declares a strategy attribute named tidy with strategy e, then decorates it with grammar
		// name g and the given env; its full name becomes g:tidy.
		final NAGDcl dcl = new PstrategyAttributeDcl(false, Pname.invoke(ctx, new StringCatter("tidy"), loc()), ConsCell.nil, ConsCell.nil, e, loc());
		// Only the grammar name and the env slots are filled; the other inherited slots stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env;
		return dcl.decorate(TopNode.singleton, inhs);
	}

	private static ConsCell errors(final DecoratedNode dcl) {
		// Errors of the decorated declaration, as a cons list of Perr values.
		return (ConsCell) dcl.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	private static NEnv simplifyAndNormalize() {
		// Declares both simplify and normalize as partial strategies, with grammar g.
		return new PnewScopeEnv(false, list(attr(strategy("g:simplify", false)), attr(strategy("g:normalize", false))), new PemptyEnv(false));
	}

	@Test
	public void partialSequenceOfTwoStrategies() {
		// partial strategy attribute tidy = simplify <* normalize;
		final DecoratedNode tidy = strategyAttribute(simplifyAndNormalize(), new Psequence(partialRef("simplify", "tidy_fst"), partialRef("normalize", "tidy_snd"), new StringCatter("tidy"), loc()));
		assertTrue(errors(tidy).nil());
		// Both parts name attributes, so nothing is lifted: the forward declares tidy alone.
		final PdefsAGDcl fwd = (PdefsAGDcl) tidy.forward().getNode();
		final PstrategyDcl dcl = (PstrategyDcl) ((PattrDef) fwd.getChild_d().head()).getChild_item().decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		assertEquals("g:tidy", dcl.getChild_fn().toString());
		assertFalse(dcl.getChild_isTotal());
		assertFalse(dcl.getChild_containsErrors());
		// The partial references hold full names in the order written, compared through their
		// string forms.
		assertEquals(Arrays.asList(new StringCatter("g:simplify"), new StringCatter("g:normalize")).toString(), dcl.getChild_partialRefs().toList().toString());
		assertTrue(dcl.getChild_totalRefs().nil());
	}

	@Test
	public void sequenceReportsAnUndeclaredStrategy() {
		// missing is not declared in simplifyAndNormalize, so exactly one error is expected.
		final DecoratedNode tidy = strategyAttribute(simplifyAndNormalize(), new Psequence(partialRef("simplify", "tidy_fst"), partialRef("missing", "tidy_snd"), new StringCatter("tidy"), loc()));
		final List<Object> es = errors(tidy).toList();
		assertEquals(1, es.size());
		assertEquals("Undeclared attribute 'missing'.", ((Perr) es.get(0)).getChild_m().toString());
	}

	private static NType expr() {
		// The nonterminal type g:Expr with no type arguments.
		return new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false);
	}

	/** Strategy attribute g:at occurs on g:Expr, with type Maybe<Expr>. */
	private static Object occursOnExpr(final String at) {
		// An occurs entry for attribute at on g:Expr, whose type is Maybe applied to g:Expr.
		return new PoccursDcl(false, new StringCatter("g:Expr"), new StringCatter(at), expr(), new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), list(new PstarKind(false)), false, false), expr()), new StringCatter("g"), loc());
	}

	/**
	 * The optimized strategy (local e2) of "propagate tidy;" in an equation on g:Expr, where tidy is
	 * the partial strategy e, and tidy and normalize occur on g:Expr but simplify does not.
	 */
	private static String optimized(final NStrategyExpr e) {
		// Only tidy and normalize get occurs entries over the declarations, so simplify is
		// declared but not on g:Expr.
		final NEnv env = new PoccursEnv(false, list(occursOnExpr("g:tidy"), occursOnExpr("g:normalize")), new PnewScopeEnv(false, list(
			attr(new PstrategyDcl(new StringCatter("g:tidy"), false, false, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, false, e, new StringCatter("g"), loc())),
			attr(strategy("g:simplify", false)), attr(strategy("g:normalize", false))), new PemptyEnv(false)));
		// A global expression frame named top, with type g:Expr and grammar g, and an anonymous
		// flow graph built from empty lists.
		final Object frame = new PglobalExprContext(false, new StringCatter("top"), new PnilContext(false), expr(),
			PconstructAnonymousGraph.invoke(ctx, ConsCell.nil, new PemptyEnv(false), PdirectBuildTree.invoke(ctx, ConsCell.nil), PdirectBuildTree.invoke(ctx, ConsCell.nil)), new StringCatter("g"));
		// The QName is decorated on its own with just the env, since PpropagateStrategy takes an
		// already decorated QName.
		final Lazy[] qInhs = new Lazy[NQName.num_inh_attrs];
		qInhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> env;
		final Lazy[] inhs = new Lazy[NProductionStmt.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = context -> frame;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = context -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("g");
		// The propagate statement for tidy is decorated with the frame, env and grammar name g.
		final DecoratedNode prop = new PpropagateStrategy(PqName.invoke(ctx, loc(), new StringCatter("tidy")).decorate(TopNode.singleton, qInhs), loc()).decorate(TopNode.singleton, inhs);
		// Reads the local e2 of propagateStrategy and returns its unparse.
		return prop.localDecorated(Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString();
	}

	@Test
	public void aSequenceWithAPartThatCannotApplyIsOptimizedToThatPart() {
		// (normalize <* simplify) <* normalize: simplify does not occur on Expr, so it always fails,
		// in second place of the inner sequence and then in first place of the outer one.
		assertEquals("simplify", optimized(new Psequence(new Psequence(partialRef("normalize", "g:a"), partialRef("simplify", "g:b"), new StringCatter("g:tidy_fst"), loc()), partialRef("normalize", "g:tidy_snd"), new StringCatter("g:tidy"), loc())));
	}

	@Test
	public void theStepOfATraversalIsNotOptimizedInTheFrameOfItsParent() {
		// The step is reached through the lifted attribute g:tidy_one_arg on the children, where
		// simplify may occur.
		assertEquals("one((normalize <* simplify))", optimized(new PoneTraversal(new Psequence(partialRef("normalize", "g:a"), partialRef("simplify", "g:b"), new StringCatter("g:tidy_one"), loc()), new StringCatter("g:tidy"), loc())));
	}
	// Inside a grammar g, whose env is built from its own declarations as the driver builds it:
	//   nonterminal Expr;
	//   partial strategy attribute simplify = one(step);
	//   attribute simplify occurs on Expr;
	//   the production silver:core:just, declared as silver:core declares it;
	//   and the declaration last.
	// The declarations of its one file, decorated as the driver's root spec of g.
	private static DecoratedNode simplifyGrammar(final String step, final NAGDcl last) {
		// nonterminal Expr; in grammar g.
		final NAGDcl nt = new PnonterminalDcl(false, new PnilNTQualifier(false, loc()), new TNonTerminal_kwd(new StringCatter("nonterminal"), loc()), Pname.invoke(ctx, new StringCatter("Expr"), loc()), new PbotlNone(false, loc()), new PnonterminalModifiersNone(false, loc()), new TSemi_t(new StringCatter(";"), loc()), loc());
		// simplify = one(step); the reference to step gets the generated name g:simplify_one.
		final NAGDcl simplify = new PstrategyAttributeDcl(false, Pname.invoke(ctx, new StringCatter("simplify"), loc()), ConsCell.nil, ConsCell.nil, new PoneTraversal(partialRef(step, "g:simplify_one"), new StringCatter("g:simplify"), loc()), loc());
		final NAGDcl occurs = new PattributionDcl(false, new TAttribute_kwd(new StringCatter("attribute"), loc()), PqName.invoke(ctx, loc(), new StringCatter("simplify")), new PbotlNone(false, loc()), new TOccurs_kwd(new StringCatter("occurs"), loc()), new TOn_kwd(new StringCatter("on"), loc()), PqName.invoke(ctx, loc(), new StringCatter("Expr")), new PbotlNone(false, loc()), new TSemi_t(new StringCatter(";"), loc()), loc());
		NAGDcls all = new PnilAGDcls(false, loc());
		// Consing from the end of this array puts the file in the order nt, simplify, occurs,
		// just, last; so dcl(ags, 1) is simplify and dcl(ags, 4) is last.
		for (final NAGDcl d : new NAGDcl[] {last, just(), occurs, simplify, nt}) {
			all = new PconsAGDcls(false, d, all, loc());
		}
		final Object file = new Proot(false, new PnoGrammarDcl(false, loc()), new PnilModuleStmts(false, loc()), new PnilImportStmts(false, loc()), all, loc());
		// Holds the root spec so the compiledGrammars lambda can return it. The lambda reads
		// spec[0] only when evaluated, after the assignment on the decorate line below.
		final DecoratedNode[] spec = new DecoratedNode[1];
		final Lazy[] inh = new Lazy[NRootSpec.num_inh_attrs];
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> PdirectBuildTree.invoke(ctx, list(new Ppair(false, new StringCatter("g"), spec[0])));
		// The config is an empty command-line argument list.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = context -> new PendCmdArgs(false, ConsCell.nil).decorate();
		// The flow env is made of five empty tree maps.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = context -> new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
		spec[0] = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), new StringCatter("g"), new StringCatter("/src/g/"), 0, new StringCatter("/gen/")).decorate(TopNode.singleton, inh);
		// Descends from the root spec to its grammar, then to the first file of that grammar, then
		// to that file's declaration list.
		return spec[0].childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_c1).childDecorated(Proot.i_ags);
	}

	/** silver:core:just top::silver:core:Maybe<a> ::= v::a */
	private static NAGDcl just() {
		// The single type variable a, of kind star, shared by the input and the output.
		final NType a = new PvarType(false, new PtyVar(false, new PstarKind(false), 1));
		final NType maybeA = new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), list(new PstarKind(false)), false, false), a);
		final Object ns = new PnamedSignature(false, new StringCatter("silver:core:just"), new PnilContext(false), new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, new StringCatter("v"), a), new PnilNamedSignatureElement(false)),
			new PnamedSignatureElement(false, new StringCatter("top"), maybeA), new PnilNamedSignatureElement(false));
		// Wrapped as a definitions declaration so it can sit in the file like a source
		// declaration; it is declared in grammar silver:core.
		return new PdefsAGDcl(false, list(new PprodDclDef(false, PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PprodDcl(false, ns, false, new StringCatter("silver:core"), loc())))), loc());
	}

	private static Object tree() {
		// An empty tree map keyed by String ordering.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	private static NTypeExpr exprType() {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Expr"), loc()), loc()), loc());
	}

	/** n::Expr */
	private static NProductionRHS child(final String n) {
		// A production right-hand side with the one child n::Expr.
		return new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, new StringCatter(n), loc()), new TColonColon_t(new StringCatter("::"), loc()), exprType(), loc()), new PproductionRHSNil(false, loc()), loc());
	}

	private static NProductionBody body(final NProductionStmt stmt) {
		// A body holding exactly the one statement, appended to an empty statement list.
		return new PproductionBody(false, new TLCurly_t(new StringCatter("{"), loc()), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc()), stmt, loc()), new TRCurly_t(new StringCatter("}"), loc()), loc());
	}

	/** The i-th declaration of the file. */
	private static DecoratedNode dcl(DecoratedNode ags, final int i) {
		// Each step takes the tail of the cons list, so i tails then the head give the declaration
		// at position i; i must be less than the number of declarations, which is five here.
		for (int k = 0; k < i; k++) {
			ags = ags.childDecorated(PconsAGDcls.i_t);
		}
		return ags.childDecorated(PconsAGDcls.i_h);
	}

	private static List<String> messages(final DecoratedNode agDcl) {
		final List<String> out = new ArrayList<>();
		// Collects only the message texts of the declaration's errors, in order.
		for (final Object m : ((ConsCell) agDcl.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	/** The grammar whose last declaration is: abstract production wrap top::Expr ::= r::Expr { propagate simplify; } */
	private static DecoratedNode wrapGrammar(final String step) {
		// wrap builds an Expr from its one child r, and its body propagates simplify.
		return simplifyGrammar(step, new PproductionDcl(false, new TAbstract_kwd(new StringCatter("abstract"), loc()), new TProduction_kwd(new StringCatter("production"), loc()), Pname.invoke(ctx, new StringCatter("wrap"), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, new StringCatter("top"), loc()), new TColonColon_t(new StringCatter("::"), loc()), exprType(), loc()), new TCCEQ_t(new StringCatter("::="), loc()), child("r"), loc()),
			body(new PpropagateAttrList(false, new TPropagate_kwd(new StringCatter("propagate"), loc()), new PnameListOne(false, PqName.invoke(ctx, loc(), new StringCatter("simplify")), loc()), new TSemi_t(new StringCatter(";"), loc()), loc())), loc()));
	}

	/** What the production's propagate statement dispatches to. */
	private static DecoratedNode propagated(final DecoratedNode production) {
		// The statement list's last statement forwards twice: from propagate simplify; to the
		// propagate of the single attribute, then to the strategy statement.
		return production.childDecorated(PproductionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t).forward().forward();
	}

	@Test
	public void propagateOfAStrategyAttributeInsideAGrammarIsTheEquationOfItsStrategy() {
		// Position 4 is the production wrap.
		final DecoratedNode wrap = dcl(wrapGrammar("simplify"), 4);
		assertEquals(Arrays.asList(), messages(wrap));
		// propagate simplify; is propagateOneAttr of simplify, which the declaration dispatches to
		// propagateStrategy; that is top.simplify = <translation of one(simplify)>;, a synthesized
		// attribute equation.
		final DecoratedNode strategy = propagated(wrap);
		assertTrue(strategy.getNode() instanceof PpropagateStrategy);
		assertTrue(((ConsCell) strategy.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt)).nil());
		// The strategy statement forwards to an attribute equation, whose own forward is a
		// synthesized attribute definition.
		final DecoratedNode eq = strategy.forward();
		// The equation's left side unparses as top and its attribute as simplify, joined here with
		// a dot.
		assertEquals("top.simplify", eq.childDecorated(PattributeDef.i_dl).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS) + "." + eq.childDecorated(PattributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur));
		assertTrue(eq.forward().getNode() instanceof PsynthesizedAttributeDef);
		// The step names simplify as written, and the equation cases on the child's simplify.
		final String written = "top.simplify = case r.g:simplify of silver:core:just(r_simplify) -> silver:core:just(g:wrap(r_simplify)) end;";
		assertEquals(written, eq.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString().trim());
		// Writing the step as the full name g:simplify must give the same equation text as the
		// short name.
		final DecoratedNode qualified = dcl(wrapGrammar("g:simplify"), 4);
		assertEquals(Arrays.asList(), messages(qualified));
		assertEquals(written, propagated(qualified).forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString().trim());
		// An undeclared step is reported on the strategy's declaration.
		assertEquals(Arrays.asList("Undeclared attribute 'nope'."), messages(dcl(wrapGrammar("nope"), 1)));
	}

	@Test
	public void anAccessOfAStrategyAttributeInsideAGrammarHasItsOccurrencesType() {
		// function f Maybe<Expr> ::= e::Expr { return e.simplify; }
		final NType maybeExpr = new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), list(new PstarKind(false)), false, false), expr());
		// Position 4 is the function f, whose body returns e.simplify.
		final DecoratedNode f = dcl(simplifyGrammar("simplify", new PfunctionDcl(false, new TFunction_kwd(new StringCatter("function"), loc()), Pname.invoke(ctx, new StringCatter("f"), loc()), new PfunctionSignatureNoCL(false, new PfunctionLHS(false, new PtyperepTypeExpr(false, maybeExpr, loc()), loc()), new TCCEQ_t(new StringCatter("::="), loc()), child("e"), loc()),
			body(new PreturnDef(false, new TReturn_kwd(new StringCatter("return"), loc()), new Paccess(false, new PbaseExpr(false, PqName.invoke(ctx, loc(), new StringCatter("e")), loc()), new TDot_t(new StringCatter("."), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("simplify")), loc()), loc()), new TSemi_t(new StringCatter(";"), loc()), loc())), loc())), 4);
		assertEquals(Arrays.asList(), messages(f));
		// Reaches the return expression e.simplify inside the function body.
		final DecoratedNode access = f.childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
		// Both types are compared through their pretty-printed forms: the access must have
		// Maybe<Expr>, the type of the occurrence.
		assertEquals(PprettyType.invoke(ctx, maybeExpr).toString(), PprettyType.invoke(ctx, access.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).toString());
	}
}

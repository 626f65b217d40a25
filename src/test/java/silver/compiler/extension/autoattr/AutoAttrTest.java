package silver.compiler.extension.autoattr;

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
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PglobalExprContext;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Ploc;
import silver.langutil.Perr;

public class AutoAttrTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		return new Ploc(false, new StringCatter("Propagate.sv"), 3, 0, 3, 9, 20, 29);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NNamedSignatureElement element(final String name, final String nt) {
		return new PnamedSignatureElement(false, new StringCatter(name), new PnonterminalType(false, new StringCatter(nt), ConsCell.nil, false, false));
	}

	/** A production g:fn with no children, making a g:Expr. */
	private static NDef production(final String fn) {
		final PnamedSignature ns = new PnamedSignature(false, new StringCatter(fn), new PnilContext(false), new PnilNamedSignatureElement(false), element("top", "g:Expr"), new PnilNamedSignatureElement(false));
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PprodDcl(false, ns, false, new StringCatter("g"), loc())));
	}

	/** The nonterminal g:Expr, its productions g:plus, g:lit and g:neg, and the global g:x. */
	private static NEnv env() {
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
		NProdNameList l = new PprodNameListOne(false, PqName.invoke(ctx, loc(), new StringCatter(ns[ns.length - 1])), loc());
		for (int i = ns.length - 2; i >= 0; i--) {
			l = new PprodNameListCons(false, PqName.invoke(ctx, loc(), new StringCatter(ns[i])), new TComma_t(new StringCatter(","), loc()), l, loc());
		}
		final Lazy[] inhs = new Lazy[NProdNameList.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = context -> env;
		return l.decorate(TopNode.singleton, inhs);
	}

	private static List<String> messages(final ConsCell ms) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ms.toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	@Test
	public void namesThatAreNotProductionsGiveTheirErrors() {
		// propagate ... excluding x, lit, y: x is a global, y is not declared.
		final DecoratedNode ps = prodNames(env(), "x", "lit", "y");
		assertEquals(Arrays.asList("x is not a production", "Undeclared value 'y'."), messages((ConsCell) ps.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList)));
	}

	@Test
	public void propagateExcludingNamedProductionsLeavesTheOthers() {
		// propagate a on Expr excluding plus, g:lit;
		final NEnv env = env();
		NProdNameList ps = new PprodNameListCons(false, PqName.invoke(ctx, loc(), new StringCatter("plus")), new TComma_t(new StringCatter(","), loc()), new PprodNameListOne(false, PqName.invoke(ctx, loc(), new StringCatter("g:lit")), loc()), loc());
		final NAGDcl dcl = new PpropagateOnOneNTDcl(new PnameListOne(PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), PqName.invoke(ctx, loc(), new StringCatter("Expr")), ps, loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> env;
		final DecoratedNode d = dcl.decorate(TopNode.singleton, inhs);
		final ConsCell included = (ConsCell) d.localAsIs(Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl);
		assertEquals(1, included.length());
		assertEquals("g:neg", ((Node) included.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		assertTrue(((ConsCell) d.childDecorated(PpropagateOnOneNTDcl.i_ps).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList)).nil());
		assertEquals("propagate a on Expr excluding plus, g:lit;", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// It forwards to the aspect of that one production.
		final Node fwd = d.forward().getNode();
		assertTrue(fwd instanceof PappendAGDcl);
		assertTrue(fwd.getChild(0) instanceof PpropagateAspectDcl);
		assertTrue(fwd.getChild(1) instanceof PemptyAGDcl);
	}

	/** The name a QName, or a name occurrence of an attribute, stands for. */
	private static String named(final Object q) {
		final Node n = q instanceof PqNameAttrOccur ? (Node) ((Node) q).getChild(PqNameAttrOccur.i_at) : (Node) q;
		return n.decorate().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
	}

	@Test
	public void threadSynDefinesTheLhsFromTheChildBeforeIt() {
		// thread inh, syn on a, top; in a block whose left-hand side is top
		final NProductionStmt thread = new PthreadSynDcl(false, new StringCatter("inh"), new StringCatter("syn"), list(Pname.invoke(ctx, new StringCatter("a"), loc()), Pname.invoke(ctx, new StringCatter("top"), loc())), loc());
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
		assertTrue(append instanceof PproductionStmtAppend);
		final Node def = (Node) append.getChild(PproductionStmtAppend.i_h);
		assertTrue(def instanceof PattributeDef);
		assertEquals("top", named(((Node) def.getChild(PattributeDef.i_dl)).getChild(PconcreteDefLHS.i_q)));
		assertEquals("syn", named(def.getChild(PattributeDef.i_attr)));
		final Node access = (Node) def.getChild(PattributeDef.i_e);
		assertTrue(access instanceof Paccess);
		assertEquals("a", named(((Node) access.getChild(Paccess.i_e)).getChild(PbaseExpr.i_q)));
		assertEquals("syn", named(access.getChild(Paccess.i_q)));
		assertTrue(append.getChild(PproductionStmtAppend.i_t) instanceof PerrorProductionStmt);
	}
}

package silver.compiler.extension.implicit_monads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PfunctionReference;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PinstDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PtcInstDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.extension.rewriting.PhackExprType;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.NPair;
import silver.core.Pfst;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.langutil.Perr;

public class ImplicitMonadsTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc(final int line) {
		return new Ploc(false, new StringCatter("Test.sv"), line, 0, line, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NType nt(final String name, final int arity) {
		final List<Object> kinds = new ArrayList<>();
		for (int i = 0; i < arity; i++) {
			kinds.add(new PstarKind(false));
		}
		return new PnonterminalType(false, new StringCatter(name), ConsCell.fromList(kinds), Boolean.FALSE, Boolean.FALSE);
	}

	private static NType maybe(final NType t) {
		return new PappType(false, nt("silver:core:Maybe", 1), t);
	}

	/** What monadToString should give for the constructor c: c applied to the placeholder "_". */
	private static String withPlaceholder(final NType c) {
		return PprettyType.invoke(ctx, new PappType(false, c, nt("_", 0))).toString();
	}

	@Test
	public void monadToStringPrintsTheMonadWithAPlaceholderArgument() {
		final String m = PmonadToString.invoke(ctx, maybe(new PintType(false))).toString();
		assertEquals(withPlaceholder(nt("silver:core:Maybe", 1)), m);
		assertTrue(m.contains("Maybe") && m.contains("_") && !m.contains("Integer"));

		final String l = PmonadToString.invoke(ctx, new PappType(false, new PlistCtrType(false), new PintType(false))).toString();
		assertEquals(withPlaceholder(new PlistCtrType(false)), l);
		assertFalse(l.contains("Integer"));

		// Either String applied to Integer: only the last argument becomes the placeholder.
		final NType eitherString = new PappType(false, nt("silver:core:Either", 2), new PstringType(false));
		final String e = PmonadToString.invoke(ctx, new PappType(false, eitherString, new PintType(false))).toString();
		assertEquals(withPlaceholder(eitherString), e);
		assertTrue(e.contains("String") && !e.contains("Integer"));

		try {
			PmonadToString.invoke(ctx, new PintType(false));
			fail("monadToString of Integer gave a result");
		} catch (final RuntimeException ex) {
			String all = "";
			for (Throwable t = ex; t != null; t = t.getCause()) {
				all += t.getMessage();
			}
			assertTrue(all, all.contains("non-monadic type"));
		}
	}

	@Test
	public void buildExplicitAttrErrorsGivesOneErrorPerAttribute() {
		final ConsCell errs = PbuildExplicitAttrErrors.invoke(ctx, list(new Ppair(false, new StringCatter("a"), loc(3)), new Ppair(false, new StringCatter("b"), loc(7))));
		final List<Object> es = errs.toList();
		assertEquals(2, es.size());
		assertEquals("Attributes accessed in restricted equations must be restricted; a is not", ((Perr) es.get(0)).getChild_m().toString());
		assertEquals("Attributes accessed in restricted equations must be restricted; b is not", ((Perr) es.get(1)).getChild_m().toString());
		assertEquals(3, ((Ploc) ((Perr) es.get(0)).getChild_l()).getChild_line().intValue());
		assertEquals(7, ((Ploc) ((Perr) es.get(1)).getChild_l()).getChild_line().intValue());
		assertTrue(PbuildExplicitAttrErrors.invoke(ctx, ConsCell.nil).nil());
	}

	@Test
	public void buildApplicationReverseArgsPutsTheLastExpressionFirst() {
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
		assertTrue(cur instanceof PemptyAppExprs);
		assertEquals(Arrays.asList(a, b, c), order);
	}

	private static DecoratedNode fnRef(final String name) {
		// A function reference holds its name already decorated.
		return new PfunctionReference(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(name), loc(1)), loc(1)), loc(1)).decorate(), loc(1)).decorate();
	}

	@Test
	public void acceptableMonadFunctionAcceptsOnlyAlt() {
		assertTrue(PacceptableMonadFunction.invoke(ctx, fnRef("silver:core:alt")));
		assertFalse(PacceptableMonadFunction.invoke(ctx, fnRef("silver:core:bind")));
		assertFalse(PacceptableMonadFunction.invoke(ctx, new PhackExprType(false, new PintType(false), loc(1)).decorate()));
	}

	@Test
	public void monadicMatchTypesNamesLiftsMatchingMonadicExpressions() {
		// An environment where Maybe is a monad.
		final Object env = new PnewScopeEnv(false, list(new PtcInstDef(false, new PinstDcl(new StringCatter("silver:core:Monad"), ConsCell.nil, ConsCell.nil, nt("silver:core:Maybe", 1), ConsCell.nil, new StringCatter("silver:core"), loc(1)))), new PemptyEnv(false));
		final DecoratedNode plain = new PhackExprType(false, new PintType(false), loc(1)).decorate();
		final DecoratedNode monadic = new PhackExprType(false, maybe(new PstringType(false)), loc(2)).decorate();
		final Object sub = PemptySubst.invoke(ctx);
		final NType em = maybe(new PintType(false));

		// Matching lists: the Maybe expression is bound to the given name and replaced by a
		// reference to it; the Integer expression stays as it is.
		final NPair r = PmonadicMatchTypesNames.invoke(ctx, list(plain, monadic), list(new PintType(false), maybe(new PstringType(false))), list(new StringCatter("x"), new StringCatter("y")), env, sub, em, loc(5), 0);
		final List<Object> binds = ((ConsCell) Pfst.invoke(ctx, r)).toList();
		final List<Object> exprs = ((ConsCell) Psnd.invoke(ctx, r)).toList();
		assertEquals(1, binds.size());
		assertEquals("y", Psnd.invoke(ctx, Psnd.invoke(ctx, binds.get(0))).toString());
		assertEquals(2, exprs.size());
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
		final NPair r = PmonadicMatchTypesNames.invoke(ctx, list(monadic), list(maybe(new PstringType(false))), ConsCell.nil, env, PemptySubst.invoke(ctx), maybe(new PintType(false)), loc(5), 2);
		final List<Object> binds = ((ConsCell) Pfst.invoke(ctx, r)).toList();
		assertEquals(1, binds.size());
		assertEquals("__sv_mcase_var_2", Psnd.invoke(ctx, Psnd.invoke(ctx, binds.get(0))).toString());
	}
}

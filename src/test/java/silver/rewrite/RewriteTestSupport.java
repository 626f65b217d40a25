/*
 * Builds the decorated trees the rewrite tests need and reads their results back as plain values.
 * Each helper fills only the inherited attribute its node needs in a fresh array, decorates under
 * TopNode.singleton and reads one synthesized attribute. Maybe results from patterns and
 * strategies come back as the inner value, or as null when the result is not a just. Terms go in
 * through reflect and come out through reify, both using the shared ctx, so a test can compare
 * Java values directly.
 */
package silver.rewrite;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.Util;
import common.VarTypeRep;

import silver.core.NAST;

/**
 * Builders and readers shared by the silver:rewrite tests: decorating expressions, patterns and
 * strategies with their inherited attributes, and reading ASTs back as values.
 */
final class RewriteTestSupport {
	/**
	 * One origin context, with both parts null, passed to every function call the helpers make.
	 */
	static final OriginContext ctx = new OriginContext(null, null);

	private RewriteTestSupport() {}

	static NASTExpr any(final Object value) {
		return new PanyASTExpr(false, value);
	}

	static NAST reflect(final Object value) {
		return silver.reflect.util.Preflect.invoke(ctx, value);
	}

	/** The value reified at whatever type the AST has. */
	static Object reify(final Object ast) {
		// The AST is demanded first. The empty list and a fresh VarTypeRep impose no expected
		// type.
		return Reflection.reify(ConsCell.nil, new VarTypeRep(), (NAST) Util.demand(ast));
	}

	static ConsCell list(final Object... items) {
		return ConsCell.fromList(java.util.Arrays.asList(items));
	}

	static DecoratedNode decorateExpr(final NASTExpr e) {
		// Only substitutionEnv is filled, with the empty list. Every other slot stays null, so the
		// expression must not read any other inherited attribute.
		final Lazy[] inhs = new Lazy[NASTExpr.num_inh_attrs];
		inhs[Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = context -> ConsCell.nil;
		return e.decorate(TopNode.singleton, inhs);
	}

	static NAST value(final NASTExpr e) {
		return (NAST) decorateExpr(e).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
	}

	/** The value of e, which must be a primitive AST, as its Java value. */
	static Object prim(final NASTExpr e) {
		return reify(value(e));
	}

	static String show(final Object doc) {
		return Util.demand(silver.langutil.pp.PshowDoc.invoke(ctx, 80, doc)).toString();
	}

	static String pp(final NASTExpr e) {
		return show(decorateExpr(e).synthesized(Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr));
	}

	/** The substitution of pattern p matched against ast: the bindings, or null for nothing. */
	static ConsCell match(final NASTPattern p, final Object ast) {
		final Lazy[] inhs = new Lazy[NASTPattern.num_inh_attrs];
		inhs[Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = context -> ast;
		return bindings(p.decorate(TopNode.singleton, inhs).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern));
	}

	static ConsCell matchAll(final NASTPatterns ps, final Object asts) {
		final Lazy[] inhs = new Lazy[NASTPatterns.num_inh_attrs];
		inhs[Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = context -> asts;
		return bindings(ps.decorate(TopNode.singleton, inhs).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns));
	}

	/**
	 * A just becomes its list and anything else becomes null. This keeps a match with no bindings
	 * apart from no match: integer pattern 1 against 1 gives the empty list, and against 2 gives
	 * null.
	 */
	private static ConsCell bindings(final Object maybe) {
		final Node m = (Node) Util.demand(maybe);
		return m instanceof silver.core.Pjust ? (ConsCell) Util.demand(m.getChild(0)) : null;
	}

	/** The result of s applied to the AST of termValue: the rewritten AST, or null when s fails. */
	static NAST run(final NStrategy s, final Object termValue) {
		// The term is reflected once, before decoration, so the lazy inherited value hands back
		// the same AST each time it is read.
		final NAST term = reflect(termValue);
		final Lazy[] inhs = new Lazy[NStrategy.num_inh_attrs];
		inhs[Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = context -> term;
		final Node m = (Node) Util.demand(s.decorate(TopNode.singleton, inhs).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy));
		return m instanceof silver.core.Pjust ? (NAST) Util.demand(m.getChild(0)) : null;
	}

	static Object child(final Object node, final int i) {
		return Util.demand(((Node) Util.demand(node)).getChild(i));
	}

	static StringCatter str(final String s) {
		return new StringCatter(s);
	}

	/** Runs r and checks that it fails with a message (anywhere in the cause chain) containing text. */
	static void assertFailsWith(final String text, final Runnable r) {
		// Only RuntimeException is caught, so the AssertionError from assertTrue escapes the
		// catch. The return inside the catch keeps fail from running once the expected failure was
		// found.
		try {
			r.run();
		} catch (final RuntimeException e) {
			final String all = Reflection.messageOf(e);
			assertTrue(all, all.contains(text));
			return;
		}
		fail("expected a failure with \"" + text + "\"");
	}
}

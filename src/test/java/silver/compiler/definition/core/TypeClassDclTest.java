/*
 * Builds type class declarations as syntax trees, decorates them with inherited attributes
 * supplied by hand, and checks the unparse text, errors and definitions they synthesize. The
 * helpers build nodes bottom-up: loc and s supply a location and text for every token, and var,
 * constraint, member, body and cls build type variables, one-constraint lists, members, bodies and
 * whole classes. grammar chains declarations into one list whose environment is built from that
 * list's own defs. messages, declared and pretty then read errors, declarations and printed types
 * back out of the decorated root. The grammars are initialised once in initGrammars before any
 * test builds a node.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.PclassMemberDcl;
import silver.compiler.definition.env.PclsDcl;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassConstraint;
import silver.compiler.definition.type.syntax.PconsConstraint;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PfunctionTypeExpr;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnamedTypeListNone;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PpresentSignatureLhs;
import silver.compiler.definition.type.syntax.PsignatureNamed;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

public class TypeClassDclTest {
	@BeforeClass
	public static void initGrammars() {
		// Runs once, before the first test of the class, so the grammars are initialised before
		// any node is built or decorated.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		// Every node and token gets this same location, so the checks compare message and unparse
		// text only and never depend on where a node sits.
		return new Ploc(false, new StringCatter("C.sv"), 1, 0, 1, 30, 0, 30);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Wraps a fixed value as an inherited attribute; the decoration context passed to eval is
	 * ignored, so the same object is returned wherever and however often it is demanded.
	 */
	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}

	private static NTypeExpr var(final String name) {
		// Each call builds fresh token and node objects, so two calls with the same name share
		// only the name; the test of the class variable relies on the class header and its members
		// both writing a this way.
		return new PtypeVariableTypeExpr(false, new TIdLower_t(s(name), loc()), loc());
	}

	private static NConstraintList constraint(final String cls, final String name) {
		// Builds a list of exactly one constraint, cons onto nil: constraint("Eq", "a") is the
		// context of a class written Eq a => Show a.
		return new PconsConstraint(false, new PclassConstraint(false, new PqNameTypeId(false, new TIdUpper_t(s(cls), loc()), loc()), var(name), loc()), new PnilConstraint(false, loc()), loc());
	}

	/** class cl => name a { body } */
	static NAGDcl cls(final NConstraintList cl, final String name, final NClassBody body) {
		// The class variable is always a, so members that want to refer to it must name a; the
		// context arrow token is passed even when cl is empty.
		return new PtypeClassDcl(new TClass_kwd(s("class"), loc()), cl, new TCtxArrow_t(s("=>"), loc()), new PqNameTypeId(false, new TIdUpper_t(s(name), loc()), loc()), var("a"),
			new TLCurly_t(s("{"), loc()), body, new TRCurly_t(s("}"), loc()), loc());
	}

	/** name :: ty; */
	static NClassBodyItem member(final String name, final NTypeExpr ty) {
		// Members never have a context of their own: the constraint list is nil, but the arrow
		// token is still supplied, which is why an empty context unparses as "::  =>".
		return new PconstraintClassBodyItem(false, new PnameIdLower(false, new TIdLower_t(s(name), loc()), loc()), new TColonColon_t(s("::"), loc()), new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()), ty, new TSemi_t(s(";"), loc()), loc());
	}

	static NClassBody body(final NClassBodyItem... items) {
		// Cons from the last item back to the first keeps the given order: body(x, y) yields
		// cons(x, cons(y, nil)), and body() yields the empty body.
		NClassBody b = new PnilClassBody(false, loc());
		for (int i = items.length - 1; i >= 0; i--) {
			b = new PconsClassBody(false, items[i], b, loc());
		}
		return b;
	}

	/** The declarations of grammar g, decorated as a grammar's root decorates them: in the environment of their own definitions. */
	static DecoratedNode grammar(final NAGDcl... dcls) {
		// Same right-to-left folding as body, so dcls[0] stays the first declaration and its defs
		// come first.
		NAGDcls all = new PnilAGDcls(false, loc());
		for (int i = dcls.length - 1; i >= 0; i--) {
			all = new PconsAGDcls(false, dcls[i], all, loc());
		}
		// A one-element array lets the env lambda below refer to the decorated root before it
		// exists; it is filled at the decorate call and read only when env is first demanded.
		final DecoratedNode[] top = new DecoratedNode[1];
		final Lazy[] inh = new Lazy[NAGDcls.num_inh_attrs];
		// The environment is a new scope of the list's own defs over an empty env, so each class
		// sees every declaration in the list, including ones after it; demanding defs from the
		// same root inside the lazy env is what makes this self-reference work.
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = context -> new PnewScopeEnv(false, top[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls), new PemptyEnv(false));
		inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = constant(s("g"));
		// An empty command-line argument list serves as the configuration.
		inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = constant(new PendCmdArgs(false, ConsCell.nil));
		top[0] = all.decorate(TopNode.singleton, inh);
		return top[0];
	}

	static List<String> messages(final DecoratedNode top) {
		final List<String> out = new ArrayList<>();
		// Only the message child of each error is kept, so severity and location play no part in
		// the comparisons.
		for (final Object m : ((ConsCell) top.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	/** The declaration the n-th definition of the grammar makes. */
	private static Node declared(final DecoratedNode top, final int n) {
		// The n-th def in the order the declarations produce them: in
		// theClassTypeVariableIsDeclared, Eq's class is 0, Show's class is 1 and its member show
		// is 2.
		final Node def = (Node) ((ConsCell) top.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls)).toList().get(n);
		// Child 1 of the def's child 0 is the declaration info; for example, declared(g, 1) is a
		// PclsDcl for Show.
		return (Node) ((Node) def.getChild(0)).getChild(1);
	}

	private static String pretty(final Object type) {
		// Prints a type through PprettyType using an origin context that carries no origin.
		return PprettyType.invoke(new OriginContext(null, null), type).toString();
	}

	@Test
	public void classWithOneMember() {
		// class Show a { show :: a; }
		final NClassBodyItem show = new PconstraintClassBodyItem(false, new PnameIdLower(false, new TIdLower_t(s("show"), loc()), loc()), new TColonColon_t(s("::"), loc()),
			new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()), new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc()), new TSemi_t(s(";"), loc()), loc());
		final NAGDcl dcl = new PtypeClassDcl(new TClass_kwd(s("class"), loc()), new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()),
			new PqNameTypeId(false, new TIdUpper_t(s("Show"), loc()), loc()), new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc()),
			new TLCurly_t(s("{"), loc()), new PconsClassBody(false, show, new PnilClassBody(false, loc()), loc()), new TRCurly_t(s("}"), loc()), loc());
		// Decorated on its own rather than through grammar: only env, an empty environment, and
		// the grammar name are supplied, and the parent is null.
		final Lazy[] inh = new Lazy[NAGDcl.num_inh_attrs];
		inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = constant(new PemptyEnv(false));
		inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = constant(s("g"));
		final DecoratedNode d = dcl.decorate(null, inh);

		// The empty context prints as nothing between "class" and "=>", leaving two spaces, and
		// the body ends with a blank line before the closing brace.
		assertEquals("class  => Show a\n{\nshow ::  => a;\n\n}", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// No errors even in an empty environment: the class's only member mentions nothing but the
		// class variable a.
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)).nil());
		// The class and its member are declared.
		assertEquals(2, ((ConsCell) d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).length());
	}

	@Test
	public void theClassTypeVariableIsDeclared() {
		// class Eq a {}  class Eq a => Show a { show :: (Integer ::= a); }
		final NTypeExpr fn = new PfunctionTypeExpr(false, new TLParen_t(s("("), loc()), new PsignatureNamed(false, new PpresentSignatureLhs(false, new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc()), loc()),
			new TCCEQ_t(s("::="), loc()), new PtypeListSingle(false, var("a"), loc()), new TSemi_t(s(";"), loc()), new PnamedTypeListNone(false, loc()), loc()), new TRParen_t(s(")"), loc()), loc());
		// Eq is declared first with an empty body, and Show's context Eq a is resolved through the
		// grammar's shared environment.
		final DecoratedNode g = grammar(cls(new PnilConstraint(false, loc()), "Eq", body()), cls(constraint("Eq", "a"), "Show", body(member("show", fn))));
		assertEquals(Arrays.asList(), messages(g));
		// The superclass constraint and the member's type both mention the class's variable.
		final Node show = declared(g, 1);
		assertTrue(show instanceof PclsDcl);
		// The head of the supers list is the Eq a constraint; its child 1 is the constrained type,
		// which prints as the class variable a.
		assertEquals("a", pretty(((Node) ((ConsCell) show.getChild(PclsDcl.i_supers)).head()).getChild(1)));
		// The member's type (Integer ::= a) prints with the argument a before the result Integer.
		assertEquals("Function1<a Integer>", pretty(declared(g, 2).getChild(PclassMemberDcl.i_ty)));
	}

	@Test
	public void errorsOfTheConstraintsAndMembersReachTheTop() {
		// class Nope a => C a { odd :: Nope; d :: a = nope; }
		final NClassBodyItem d = new PdefaultConstraintClassBodyItem(false, new PnameIdLower(false, new TIdLower_t(s("d"), loc()), loc()), new TColonColon_t(s("::"), loc()), new PnilConstraint(false, loc()),
			new TCtxArrow_t(s("=>"), loc()), var("a"), new TEqual_t(s("="), loc()), new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(s("nope"), loc()), loc()), loc()), loc()), new TSemi_t(s(";"), loc()), loc());
		final NTypeExpr nope = new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Nope"), loc()), loc()), loc());
		final DecoratedNode g = grammar(cls(constraint("Nope", "a"), "C", body(member("odd", nope), d)));
		// Errors arrive in declaration order: the superclass constraint on Nope gives two (an
		// undeclared type, then not a class), then the member odd's type, then the default of d.
		assertEquals(Arrays.asList("Undeclared type 'Nope'.", "Nope is not a type class.", "Undeclared type 'Nope'.", "Undeclared value 'nope'."), messages(g));
	}
}

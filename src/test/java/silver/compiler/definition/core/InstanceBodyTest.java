/*
 * Builds, by hand, the syntax of a type class with two members and an Integer instance whose body
 * defines only one member, using a value that is never declared. It decorates both as one grammar
 * through the helpers shared with TypeClassDclTest. It then checks the messages that reach the top
 * and the instance declaration that lands in the grammar's defs.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static silver.compiler.definition.core.TypeClassDclTest.body;
import static silver.compiler.definition.core.TypeClassDclTest.cls;
import static silver.compiler.definition.core.TypeClassDclTest.grammar;
import static silver.compiler.definition.core.TypeClassDclTest.member;
import static silver.compiler.definition.core.TypeClassDclTest.messages;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.StringCatter;

import silver.compiler.definition.env.PinstDcl;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Ploc;

public class InstanceBodyTest {
	/**
	 * Runs once before the tests in this class, so the grammar setup is in place before any node
	 * is built or decorated.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static Ploc loc() {
		return new Ploc(false, new StringCatter("I.sv"), 3, 2, 3, 9, 30, 37);
	}

	/**
	 * Token and name constructors take StringCatter rather than String, so every literal goes
	 * through this.
	 */
	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	@Test
	public void aBadMemberAndAMissingMemberReachTheTop() {
		// class Eq a { eq :: a; show :: a; }  instance Eq Integer { eq = nope; }
		final NAGDcl eq = cls(new PnilConstraint(false, loc()), "Eq", body(member("eq", new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc())), member("show", new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc()), loc()))));
		// The single body item `eq = nope;` is the member name, the `=` token, a base expression
		// naming `nope`, and the `;` token.
		final NInstanceBodyItem item = new PinstanceBodyItem(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(s("eq"), loc()), loc()), loc()), new TEqual_t(s("="), loc()),
			new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(s("nope"), loc()), loc()), loc()), loc()), new TSemi_t(s(";"), loc()), loc());
		// The instance has an empty context (nil constraint), class name Eq and type Integer. Its
		// body is a one-item cons list ended by an empty body.
		final NAGDcl instance = new PinstanceDcl(new TInstance_kwd(s("instance"), loc()), new PnilConstraint(false, loc()), new TCtxArrow_t(s("=>"), loc()), new PqNameTypeId(false, new TIdUpper_t(s("Eq"), loc()), loc()),
			new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc()), new TLCurly_t(s("{"), loc()), new PconsInstanceBody(false, item, new PnilInstanceBody(false, loc()), loc()), new TRCurly_t(s("}"), loc()), loc());
		final DecoratedNode g = grammar(eq, instance);

		// The member's definition names no value; the body, which defines eq, lacks show.
		assertEquals(Arrays.asList("Undeclared value 'nope'.", "Missing instance member g:show for class g:Eq"), messages(g));
		// The instance of g:Eq for Integer is declared with the members its body defines.
		final Node dcl = (Node) ((Node) ((ConsCell) g.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls)).toList().get(3)).getChild(0);
		assertEquals("g:Eq", dcl.getChild(PinstDcl.i_fn).toString());
		// definedMembers holds only g:eq: show, absent from the body, is reported missing above
		// but not listed here.
		assertEquals(Arrays.asList("g:eq"), ((ConsCell) dcl.getChild(PinstDcl.i_definedMembers)).toList().stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
	}
}

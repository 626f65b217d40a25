/*
 * Decorates statements, declarations and constraints against environments assembled from hand-made
 * declaration infos, and checks the errors they report and what they look up. env puts defs in one
 * scope over an empty environment, and attribute and type wrap infos as attribute and type defs.
 * unrestricted embeds one unrestricted equation in a production and returns that statement
 * decorated through the production's body. withAnnotationLoc decorates a constraint as a
 * superclass constraint of g:C, with the annotation g:loc in scope. messages reduces error lists
 * to their text.
 */
package silver.compiler.definition.env;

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
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionLHS;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionSignatureNoCL;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.syntax.NConstraint;
import silver.compiler.definition.type.syntax.PannoOccursConstraint;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PclassPos;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.deriving.PderiveDcl;
import silver.compiler.extension.implicit_monads.PunrestrictedAttributeDef;
import silver.compiler.extension.implicit_monads.TUnrestricted_kwd;
import silver.compiler.extension.rewriting.PhackExprType;
import silver.core.Ploc;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

/**
 * What the declarations in the environment tell the statements, declarations and constraints that
 * look them up.
 */
public class DclInfoTest {
	/**
	 * An origin context with no origin, passed to every invoke in the class.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static Object loc() {
		// Every node gets this one location, so results never depend on position.
		return new Ploc(false, s("D.sv"), 1, 0, 1, 9, 0, 9);
	}

	private static NEnv env(final NDef... defs) {
		// The defs become the elements of one scope placed over an empty environment.
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList((Object[]) defs)), new PemptyEnv(false));
	}

	private static NDef attribute(final NAttributeDclInfo d) {
		// The three attribute indices give the env item the full name, comparison and equality of
		// an attribute info, so it can be found and ordered by name.
		return new PattrDef(false, PdefaultEnvItem.invoke(ctx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, d));
	}

	private static NDef type(final NTypeDclInfo d) {
		// Same as attribute, but reading those three from a type info.
		return new PtypeDef(false, PdefaultEnvItem.invoke(ctx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, d));
	}

	private static List<String> messages(final Object errs) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ((ConsCell) errs).toList()) {
			// Only the message text is kept, dropping location and severity.
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	/**
	 * abstract production p top::E ::= { unrestricted top.size = e; } with size declared by dcl,
	 * occurring on g:E as an Integer: the statement, decorated through the production's body.
	 */
	private static DecoratedNode unrestricted(final NAttributeDclInfo dcl) {
		// The occurrence of g:size on g:E, at type Integer, sits in an occurs layer over a scope
		// holding the attribute info under test and the nonterminal g:E.
		final NEnv env = new PoccursEnv(false, ConsCell.fromList(Arrays.asList(new PoccursDcl(false, s("g:E"), s("g:size"), new PnonterminalType(false, s("g:E"), ConsCell.nil, false, false), new PintType(false), s("g"), loc()))),
			env(attribute(dcl), type(new PntDcl(false, s("g:E"), ConsCell.nil, false, false, false, s("g"), loc()))));
		// The equation is unrestricted top.size = e, where e is an expression built directly from
		// the Integer type.
		final NProductionStmt stmt = new PunrestrictedAttributeDef(new TUnrestricted_kwd(s("unrestricted"), loc()), new PconcreteDefLHS(false, PqName.invoke(ctx, loc(), s("top")), loc()), new silver.compiler.definition.core.TDot_t(s("."), loc()),
			new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s("size")), loc()), new silver.compiler.definition.core.TEqual_t(s("="), loc()), new PhackExprType(false, new PintType(false), loc()), new silver.compiler.definition.core.TSemi_t(s(";"), loc()), loc());
		// Production p top::E ::= with no right-hand side, whose body holds only that statement.
		final NAGDcl p = new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc()), new TProduction_kwd(s("production"), loc()), Pname.invoke(ctx, s("p"), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc()), new TColonColon_t(s("::"), loc()), new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc()), loc()), loc()), loc()), new TCCEQ_t(s("::="), loc()), new PproductionRHSNil(false, loc()), loc()),
			new PproductionBody(false, new TLCurly_t(s("{"), loc()), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc()), stmt, loc()), new TRCurly_t(s("}"), loc()), loc()), loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// The production is decorated whole and then descended through body, statements and the
		// snoc's last statement, so the statement gets the environment and signature the
		// production gives it rather than the bare environment.
		return p.decorate(TopNode.singleton, inhs).childDecorated(PproductionDcl.i_body).childDecorated(PproductionBody.i_stmts).childDecorated(PproductionStmtsSnoc.i_t);
	}

	@Test
	public void unrestrictedEquationOfAPlainAttributeIsTheEquationOfItsKind() {
		// The same unrestricted equation forwards to a synthesized equation when size is declared
		// synthesized.
		assertTrue(unrestricted(new PsynDcl(false, s("g:size"), ConsCell.nil, new PintType(false), s("g"), loc())).forward().getNode() instanceof PsynthesizedAttributeDef);
		// With size declared inherited instead, it forwards to an inherited equation.
		assertTrue(unrestricted(new PinhDcl(false, s("g:size"), ConsCell.nil, new PintType(false), s("g"), loc())).forward().getNode() instanceof PinheritedAttributeDef);
	}

	@Test
	public void derivingOnAClassSaysOnlyThatItIsNotANonterminal() {
		// derive Eq on Ord, with Eq and Ord both classes.
		final NEnv env = env(type(new PclsDcl(false, s("silver:core:Eq"), ConsCell.nil, new PtyVar(false, new PstarKind(false), 1), new PstarKind(false), ConsCell.nil, s("silver:core"), loc())),
			type(new PclsDcl(false, s("silver:core:Ord"), ConsCell.nil, new PtyVar(false, new PstarKind(false), 2), new PstarKind(false), ConsCell.nil, s("silver:core"), loc())));
		final NAGDcl dcl = new PderiveDcl(PqName.invoke(ctx, loc(), s("Eq")), PqName.invoke(ctx, loc(), s("Ord")), loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// An empty command-line argument list serves as the configuration.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = c -> new PendCmdArgs(false, ConsCell.nil);
		// The only error concerns the target Ord; Eq being a class raises nothing.
		assertEquals(Arrays.asList("silver:core:Ord is not a nonterminal"), messages(dcl.decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
	}

	/** c decorated as a superclass constraint of class g:C, where loc is the annotation g:loc::Location. */
	private static DecoratedNode withAnnotationLoc(final NConstraint c) {
		// The annotation g:loc has type silver:core:Location; it is the only def in the
		// environment.
		final NEnv env = env(attribute(new PannoDcl(false, s("g:loc"), ConsCell.nil, new PnonterminalType(false, s("silver:core:Location"), ConsCell.nil, true, false), s("g"), loc())));
		final Lazy[] inhs = new Lazy[NConstraint.num_inh_attrs];
		inhs[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = x -> env;
		inhs[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = x -> s("g");
		// The constraint is placed in the context of class g:C, with an empty list as the second
		// part of the position.
		inhs[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = x -> new PclassPos(false, s("g:C"), ConsCell.nil);
		return c.decorate(TopNode.singleton, inhs);
	}

	private static List<String> constraintErrors(final DecoratedNode d) {
		return messages(d.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint));
	}

	@Test
	public void anAnnotationMayBeRequiredToOccur() {
		// annotation loc occurs on Integer
		final DecoratedNode d = withAnnotationLoc(new PannoOccursConstraint(new silver.compiler.definition.core.TAnnotation_kwd(s("annotation"), loc()), PqName.invoke(ctx, loc(), s("loc")), new PbotlNone(false, loc()),
			new silver.compiler.definition.core.TOccurs_kwd(s("occurs"), loc()), new silver.compiler.definition.core.TOn_kwd(s("on"), loc()), new PtyperepTypeExpr(false, new PintType(false), loc()), loc()));
		// An annotation occurrence constraint on Integer raises no error when loc names an
		// annotation.
		assertEquals(Arrays.asList(), constraintErrors(d));
		// It declares the annotation, at its own type, as occurring on Integer.
		final DecoratedNode occurs = ((NOccursDclInfo) ((ConsCell) d.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint)).head()).decorate();
		// The attribute is reported by its full name g:loc, though the constraint wrote loc.
		assertEquals("g:loc", occurs.synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString());
	}

	@Test
	public void anAnnotationIsNotASynthesizedAttribute() {
		// attribute loc {} occurs on Integer
		final DecoratedNode d = withAnnotationLoc(new silver.compiler.definition.type.syntax.PsynOccursConstraint(new silver.compiler.definition.core.TAttribute_kwd(s("attribute"), loc()), PqName.invoke(ctx, loc(), s("loc")), new PbotlNone(false, loc()),
			new PtyperepTypeExpr(false, new silver.compiler.definition.type.PinhSetType(false, ConsCell.nil), loc()), new silver.compiler.definition.core.TOccurs_kwd(s("occurs"), loc()), new silver.compiler.definition.core.TOn_kwd(s("on"), loc()), new PtyperepTypeExpr(false, new PintType(false), loc()), loc()));
		// Using the same annotation in a synthesized-attribute occurrence constraint gives exactly
		// this one error.
		assertEquals(Arrays.asList("g:loc is not a synthesized attribute"), constraintErrors(d));
	}

	@Test
	public void aFunctorAttributeMayOccurOnADataNonterminal() {
		// attribute f occurs on D; with D a data nonterminal
		final NAGDcl dcl = new silver.compiler.definition.core.PattributionDcl(false, new silver.compiler.definition.core.TAttribute_kwd(s("attribute"), loc()), PqName.invoke(ctx, loc(), s("f")), new PbotlNone(false, loc()),
			new silver.compiler.definition.core.TOccurs_kwd(s("occurs"), loc()), new silver.compiler.definition.core.TOn_kwd(s("on"), loc()), PqName.invoke(ctx, loc(), s("D")), new PbotlNone(false, loc()), new silver.compiler.definition.core.TSemi_t(s(";"), loc()), loc());
		// D is declared with the last of its three flags set, unlike g:E in unrestricted, and f is
		// a functor attribute info in the same scope.
		final NEnv env = env(type(new PntDcl(false, s("g:D"), ConsCell.nil, false, false, true, s("g"), loc())), attribute(new silver.compiler.extension.autoattr.PfunctorDcl(false, s("g:f"), s("g"), loc())));
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = c -> new PendCmdArgs(false, ConsCell.nil);
		// The occurs-on declaration raises no errors.
		assertEquals(Arrays.asList(), messages(dcl.decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
	}
}

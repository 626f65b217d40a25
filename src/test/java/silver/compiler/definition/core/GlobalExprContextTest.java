/*
 * Checks the block context a global expression is evaluated in. The context is built from the
 * global's name, an empty context, the expression's nonterminal type, an empty flow graph and a
 * grammar name. It must report the type's name as the left-hand side and give a signature named
 * after the global, with no inputs. The signature and its output element are nodes, so each is
 * decorated before its attributes are read.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.PnonterminalType;

public class GlobalExprContextTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void signatureAndLhsComeFromTheExpressionsType() {
		// One origin context, with no parent and no source, is shared by every invoke call below.
		final OriginContext ctx = new OriginContext(null, null);
		final DecoratedNode frame = new PglobalExprContext(false, new StringCatter("g:start"), new PnilContext(false),
			new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false),
			PconstructAnonymousGraph.invoke(ctx, ConsCell.nil, new PemptyEnv(false), PdirectBuildTree.invoke(ctx, ConsCell.nil), PdirectBuildTree.invoke(ctx, ConsCell.nil)),
			new StringCatter("g")).decorate();

		// A production statement in this frame sees g:Expr as its left-hand side.
		assertEquals("g:Expr", frame.synthesized(Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext).toString());
		final DecoratedNode sig = ((common.Node) frame.synthesized(Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate();
		assertEquals("g:start", sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString());
		final DecoratedNode out = ((common.Node) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate();
		assertEquals("g:start", out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
		// A zero input count shows that the signature holds only its output element.
		assertEquals(0, ((ConsCell) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).length());
	}
}

/*
 * Checks the Eq instance for named signatures by building small signatures and comparing them.
 * sig() fixes the input name a, the output name top, an empty context and no named inputs, so only
 * the full name and the input and output types vary between cases.
 */
package silver.compiler.definition.env;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;

public class NamedSignatureEqTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** The signature fn :: (out ::= a::in) with no constraints and no named inputs. */
	private static NNamedSignature sig(final String fn, final Object in, final Object out) {
		return new PnamedSignature(false, new StringCatter(fn), new PnilContext(false),
			new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, new StringCatter("a"), in), new PnilNamedSignatureElement(false)),
			new PnamedSignatureElement(false, new StringCatter("top"), out),
			new PnilNamedSignatureElement(false));
	}

	@Test
	public void equalityOfSignatures() {
		// getMember_eq gives a factory whose invoke takes both operands in one array; the third
		// argument is null.
		final NodeFactory<Boolean> eq = new Isilver_core_Eq_silver_compiler_definition_env_NamedSignature().getMember_eq();
		// Two separately built signatures with the same name and types are equal, so equality is
		// structural rather than by identity.
		assertTrue(eq.invoke(ctx, new Object[] {sig("g:f", new PintType(false), new PstringType(false)), sig("g:f", new PintType(false), new PstringType(false))}, null));
		// Another name, or the same name with other types, is not equal.
		assertFalse(eq.invoke(ctx, new Object[] {sig("g:f", new PintType(false), new PstringType(false)), sig("g:h", new PintType(false), new PstringType(false))}, null));
		// Only the input type differs here, so equality has to look past the full name into the
		// element types.
		assertFalse(eq.invoke(ctx, new Object[] {sig("g:f", new PintType(false), new PstringType(false)), sig("g:f", new PstringType(false), new PstringType(false))}, null));
	}
}

/*
 * Builds, on each call, an IO action that prints one line to standard error and then yields 1.
 */
package silver.compiler.modification.copper_mda;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.Peprintln;

/**
 * STAND-IN. This is not the modular determinism analysis of the parser generator. The real one
 * belongs to the parser generator, which this project does not hold. This class stands where
 * runMdaAction's run hands the host and extension grammars to that analysis (of type
 * Decorated Syntax -> Decorated Syntax -> String -> String -> IO<Integer>: the host grammar, the
 * extension grammar, the name of the parser and the file the analysis would write its report to):
 * it reads only the parser's name and answers with an action that reports it cannot run the
 * analysis and gives the status 1, so a build with a modular determinism analysis reports it and
 * stops.
 */
public final class MdaStandIn extends NodeFactory<NIO> {

	/** The one stand-in runMdaAction calls. */
	public static final MdaStandIn instance = new MdaStandIn();

	/** The name the report gives for the analysis. */
	public static final String NAME = "silver:compiler:modification:copper_mda:modular determinism analysis (stand-in)";

	private MdaStandIn() { }

	@Override
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the host grammar, children[1] the extension grammar, children[2] the
		// parser's name and children[3] the report file; only the name is read.
		final String parserName = Util.demand(children[2]).toString();
		// Unlike the real analysis, which checks the extension grammar against the host and writes
		// its report to the file in children[3], this never writes that file and never reads
		// either grammar.
		return (NIO) PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), Peprintln.invoke(originCtx, new StringCatter(NAME + " does not run the analysis: the parser generator is not in this project, so " + parserName + " is not analysed.")), new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {Integer.valueOf(1)}, null));
	}

	@Override
	public final TypeRep getType() {
		// Decorated Syntax -> Decorated Syntax -> String -> String -> IO<Integer>
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
	}

	@Override
	public final String toString() {
		return NAME;
	}
}

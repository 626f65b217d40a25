package silver.compiler.composed.Default;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NParseResult;
import silver.core.PparseFailed;

/**
 * STAND-IN. This is not the parser of Silver source. The real one is an LR parser generated from
 * the concrete syntax of the whole language, far larger than all of its callers, and this project
 * does not hold it. This class stands where the start hands that parser to the driver
 * (silver:compiler:driver:cmdLineRunInitial takes it as svParser, of type
 * String -> String -> ParseResult<Root>, the text of a file and its name): it reads nothing and
 * answers every file with a parse failure that names this stand-in and the file, so a build of any
 * grammar reports each of its source files as not parsed.
 */
public final class SvParserStandIn extends NodeFactory<NParseResult> {

	/** The one stand-in the start hands to the driver. */
	public static final SvParserStandIn instance = new SvParserStandIn();

	/** The name the failures give for the parser. */
	public static final String NAME = "silver:compiler:composed:Default:svParse (stand-in)";

	private SvParserStandIn() { }

	@Override
	public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the text of the file, children[1] its name; only the name is read.
		final String fileName = Util.demand(children[1]).toString();
		return new PparseFailed(false, new StringCatter(NAME + " does not parse Silver source: the parser of the language is not in this project, so " + fileName + " is not parsed."));
	}

	@Override
	public final TypeRep getType() {
		// String -> String -> ParseResult<silver:compiler:definition:core:Root>
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")));
	}

	@Override
	public final String toString() {
		return NAME;
	}
}

package silver.compiler.extension.doc.core.doclang;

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
 * STAND-IN. This is not the parser of doc comments. The real one is an LR parser generated from the
 * concrete syntax of the doc comment language (silver:compiler:extension:doc:core:doclang), like the
 * parser of Silver source, and this project does not hold it. This class stands where
 * silver:compiler:extension:doc:core:parseComment calls that parser (parseDocComment, of type
 * String -> String -> ParseResult<DclComment>, the text of a comment and the name of its file): it
 * reads nothing and answers every comment with a parse failure that names this stand-in and the
 * file, so parseComment turns each doc comment into an errorDclComment.
 */
public final class PparseDocComment {

	/** The name the failures give for the parser. */
	public static final String NAME = "silver:compiler:extension:doc:core:doclang:parseDocComment (stand-in)";

	private PparseDocComment() { }

	public static NParseResult invoke(final OriginContext originCtx, final Object c_text, final Object c_fileName) {
		// Only the file name is read.
		final String fileName = Util.demand(c_fileName).toString();
		return new PparseFailed(false, new StringCatter(NAME + " does not parse doc comments: the parser of the doc comment language is not in this project, so a comment in " + fileName + " was not read."));
	}

	/** The parser as a function value. */
	public static final NodeFactory<NParseResult> factory = new NodeFactory<NParseResult>() {
		@Override
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PparseDocComment.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// String -> String -> ParseResult<silver:compiler:extension:doc:core:doclang:DclComment>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")));
		}

		@Override
		public final String toString() {
			return NAME;
		}
	};
}

/*
 * Turns a string into a pretty-print text Document that escapes it for use in a regular
 * expression. invoke decorates a node holding the string and compares the whole string with eight
 * metacharacters. A match returns a text document with a backslash placed before that character,
 * and anything else takes the default path. The shared factory exposes the same call with the type
 * String to Document.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.langutil.pp.NDocument;

/**
 * Function silver:regex:escapeRegexChar
 */
public final class PescapeRegexChar extends FunctionNode {

	/**
	 * Index of the only child, the string to escape.
	 */
	public static final int i_char = 0;
	public static final int num_local_attrs = silver.regex.Init.count_local__ON__silver_regex_escapeRegexChar;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Stored as passed, possibly unforced, and getChild_char later caches the forced StringCatter
	 * here.
	 */
	private Object child_char;
	public PescapeRegexChar(final Object _char) {
		this.child_char = _char;
	}
	public final StringCatter getChild_char() {
		// Forces the child, and the write-back on the next line keeps later calls from evaluating
		// it again.
		StringCatter result = (StringCatter) Util.demand(child_char);
		child_char = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_char: return getChild_char();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_char: return child_char;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// The child has no declaration site, so null is returned for every index.
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:regex:escapeRegexChar";
	}
	

	public static NDocument invoke(final OriginContext originCtx, final Object a) {
		try {
			// Decorating gives the context through which the match below reads the string child.
			DecoratedNode context = new PescapeRegexChar(a).decorate(originCtx);
			return (NDocument) new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					final Thunk<StringCatter> matchExpr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
	// The child string, read from the context, is the value matched against the cases.
	return (StringCatter) context.childAsIs(i_char);
}});

					return (NDocument) new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// Characters without special meaning fall back to plain string escaping
							final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() { public final NDocument eval() {
	return (NDocument) new Thunk(new Thunk.Evaluable<NDocument>(){ public final NDocument eval() {
		final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() { public final NDocument eval() {
	return (NDocument) Util.<NDocument>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:139:4\n")));
}});
// Default result: PescapeString is applied lazily to the child inside a Ptext. It takes the same
// first argument as the explicit cases, so every path yields the same kind of document.
return new silver.langutil.pp.Ptext(false, (new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return silver.core.PescapeString.invoke(originCtx, context.childAsIsLazy(i_char));
	}})));
}}).eval();}});

							return new PatternLazy<StringCatter, NDocument>() {
								public final NDocument eval(final DecoratedNode context, final StringCatter scrutineeIter) {
									// Cases use whole-string equals and are tried in order. For
									// example, "+" yields text with a backslash before the plus,
									// while "+a" or "ab" matches no case and takes matchFail.
									StringCatter scrutinee = scrutineeIter;
									if (scrutinee.equals("(")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\("));
									}
									if (scrutinee.equals(")")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\)"));
									}
									if (scrutinee.equals("*")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\*"));
									}
									if (scrutinee.equals("+")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\+"));
									}
									if (scrutinee.equals(".")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\."));
									}
									if (scrutinee.equals("?")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\?"));
									}
									if (scrutinee.equals("[")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\["));
									}
									if (scrutinee.equals("|")) {
										// Only this last test has an else, so any string that
										// passes every case returns matchFail's result.
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\|"));
									}
									else
										return matchFail.eval();}
							}.eval(context, matchExpr.eval());
						}}).eval();
				}}).eval();
		} catch (Throwable t) {
			// Any failure is wrapped with this function's name so the trace shows where evaluation
			// failed.
			throw new TraceException("Error while evaluating function silver:regex:escapeRegexChar", t);
		}
	}
	/**
	 * One shared instance is enough because Factory holds no state.
	 */
	public static final NodeFactory<NDocument> factory = new Factory();
	public static final class Factory extends NodeFactory<NDocument> {
		public Factory() {}
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read, and named arguments are ignored.
			return PescapeRegexChar.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds a one-argument function type from String to silver:langutil:pp:Document, with
			// no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}
		@Override
		public final String toString() { return "silver:regex:escapeRegexChar"; }
		
	}}

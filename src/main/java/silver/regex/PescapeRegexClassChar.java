/*
 * Turns a string into a pretty-print text Document that escapes it for use inside a
 * regular-expression character class. invoke decorates a node holding the string and compares the
 * whole string with the two characters that have meaning inside a class, "-" and "]". Either one
 * returns text with a backslash in front, and any other string takes the default path. The shared
 * factory exposes the call with the type String to Document.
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
 * Function silver:regex:escapeRegexClassChar
 */
public final class PescapeRegexClassChar extends FunctionNode {

	/**
	 * Index of the only child, the string to escape.
	 */
	public static final int i_char = 0;
	public static final int num_local_attrs = silver.regex.Init.count_local__ON__silver_regex_escapeRegexClassChar;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as passed, which may be unforced, until getChild_char stores the forced
	 * StringCatter here.
	 */
	private Object child_char;
	public PescapeRegexClassChar(final Object _char) {
		this.child_char = _char;
	}
	public final StringCatter getChild_char() {
		// Forces the child once, and the write-back after it means later reads skip evaluation.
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
		return "silver:regex:escapeRegexClassChar";
	}
	

	public static NDocument invoke(final OriginContext originCtx, final Object a) {
		try {
			// Decorating is required first, because the match reads the string back through this
			// context.
			DecoratedNode context = new PescapeRegexClassChar(a).decorate(originCtx);
			return (NDocument) new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					final Thunk<StringCatter> matchExpr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
	// The child string read from the context is the scrutinee for the cases below.
	return (StringCatter) context.childAsIs(i_char);
}});

					return (NDocument) new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// Characters without special meaning fall back to plain string escaping
							final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() { public final NDocument eval() {
	return (NDocument) new Thunk(new Thunk.Evaluable<NDocument>(){ public final NDocument eval() {
		final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() { public final NDocument eval() {
	return (NDocument) Util.<NDocument>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:156:4\n")));
}});
// Default result: the child goes through PescapeString lazily inside a Ptext with the same first
// argument as the explicit cases.
return new silver.langutil.pp.Ptext(false, (new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return silver.core.PescapeString.invoke(originCtx, context.childAsIsLazy(i_char));
	}})));
}}).eval();}});

							return new PatternLazy<StringCatter, NDocument>() {
								public final NDocument eval(final DecoratedNode context, final StringCatter scrutineeIter) {
									// Matching is exact whole-string equality. For example, "-"
									// gives text with a backslash before the dash, while "a-z"
									// matches neither case and takes matchFail.
									StringCatter scrutinee = scrutineeIter;
									if (scrutinee.equals("-")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\-"));
									}
									// Only this second test has an else, so every other string
									// returns matchFail's document.
									if (scrutinee.equals("]")) {
										return new silver.langutil.pp.Ptext(false, new StringCatter("\\]"));
									}
									else
										return matchFail.eval();}
							}.eval(context, matchExpr.eval());
						}}).eval();
				}}).eval();
		} catch (Throwable t) {
			// Failures are wrapped with this function's name so the trace shows which function was
			// evaluating.
			throw new TraceException("Error while evaluating function silver:regex:escapeRegexClassChar", t);
		}
	}
	/**
	 * A single shared instance serves all callers, since Factory keeps no state.
	 */
	public static final NodeFactory<NDocument> factory = new Factory();
	public static final class Factory extends NodeFactory<NDocument> {
		public Factory() {}
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is passed on, and named arguments are ignored.
			return PescapeRegexClassChar.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds a one-argument function type from String to silver:langutil:pp:Document.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}
		@Override
		public final String toString() { return "silver:regex:escapeRegexClassChar"; }
		
	}}

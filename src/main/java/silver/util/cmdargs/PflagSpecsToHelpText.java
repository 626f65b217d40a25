/*
 * Joins the help lines of a list of flag specifications into one string, one line for each
 * specification, in list order. invoke wraps the list in a function node and decorates it. It then
 * walks the cons cells of the decorated child and reads each FlagSpec's flagHelpLine synthesized
 * attribute, so the text of every line is decided by the specifications themselves.
 */
package silver.util.cmdargs;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

// Signature: silver:util:cmdargs:flagSpecsToHelpText
// Types   : [silver:util:cmdargs:FlagSpec] -> String
/**
 * The usage text of a list of flags: the help line of each, in the order of the list, one a line.
 */
public final class PflagSpecsToHelpText extends FunctionNode {

	// index of the flags child
	public static final int i_flags = 0;

	/**
	 * These per-node tables are static and shared by every instance; their sizes come from Init,
	 * and they are indexed by local attribute key or by child index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_flagSpecsToHelpText;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_flags;

	/**
	 * The child is stored as given, possibly an unevaluated thunk, and is forced only when
	 * getChild_flags is first called.
	 */
	public PflagSpecsToHelpText(final Object c_flags) {
		super();
		this.child_flags = c_flags;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final ConsCell getChild_flags() {
		final ConsCell result = (ConsCell) Util.demand(this.child_flags);
		this.child_flags = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// getChild forces the child, while getChildLazy hands back whatever is stored, thunk or
		// value; any index other than 0 gives null in both.
		switch(index) {
			case 0 : return this.getChild_flags();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_flags;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		switch(index) {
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
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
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
		return "silver:util:cmdargs:flagSpecsToHelpText";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_flags) {
		try {
			final DecoratedNode context = new PflagSpecsToHelpText(c_flags).decorate(originCtx);
			// A newline is put in front of each help line once the text is non-empty, so the
			// result has no trailing newline and an empty list gives an empty string.
			final StringBuilder text = new StringBuilder();
			// childAsIs demands the list through the decorated node; each head is cast to
			// NFlagSpec, so an element of any other class fails with a ClassCastException that the
			// catch below wraps.
			for (ConsCell specs = (ConsCell) context.childAsIs(i_flags); !specs.nil(); specs = specs.tail()) {
				if (text.length() > 0) {
					text.append('\n');
				}
				text.append(((NFlagSpec) specs.head()).synthesized(Init.silver_util_cmdargs_flagHelpLine__ON__silver_util_cmdargs_FlagSpec).toString());
			}
			return new StringCatter(text.toString());
		} catch(final Throwable t) {
			// Any failure, including one raised while computing a help line, is rethrown as a
			// TraceException that names this function and keeps the cause.
			throw new TraceException("Error while evaluating function silver:util:cmdargs:flagSpecsToHelpText", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored.
			return PflagSpecsToHelpText.invoke(originCtx, children[0]);
		}

		/**
		 * The type is a one-argument FunctionTypeRep applied first to the list-of-FlagSpec type
		 * and then to the String result.
		 */
		@Override
		public final TypeRep getType() {
			// [silver:util:cmdargs:FlagSpec] -> String
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:util:cmdargs:FlagSpec"))), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:util:cmdargs:flagSpecsToHelpText";
		}
	}
}

/*
 * Renders any value as a readable string. invoke decorates a one-child node around x, then hands
 * the child as stored to unparse. unparse demands the value, picks a rendering by testing its
 * runtime class in a fixed order, and recurses into list elements, children, terminal lexemes and
 * annotations. All text goes into one shared StringBuilder. The finished text is wrapped as a
 * StringCatter, and any failure during the walk is reported once as a TraceException from invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:hackUnparse
// Types   : String ::= x::a
/**
 * A text showing any value, for error messages: a node as its production applied to its children
 * and annotations, a decorated node as the node it was made from, a terminal as its name and
 * lexeme, a list in brackets, a String quoted, and other values as Java prints them.
 */
public final class PhackUnparse extends FunctionNode {
	/**
	 * Position of the single child, used as the switch case label and by invoke.
	 */
	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_hackUnparse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Starts as the caller's argument and is overwritten with the demanded value by getChild_x.
	 */
	private Object child_x;

	public PhackUnparse(final Object c_x) {
		super();
		this.child_x = c_x;
	}

	public final Object getChild_x() {
		// The cast to Object never fails, so any value is accepted, matching the type variable in
		// the declared type.
		final Object result = (Object) Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_x: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_x: return child_x;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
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
		return "silver:core:hackUnparse";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_x) {
		try {
			// childAsIs passes the child without unparse needing it demanded first; unparse
			// demands it itself.
			final DecoratedNode context = new PhackUnparse(c_x).decorate(originCtx);
			final StringBuilder out = new StringBuilder();
			unparse(originCtx, context.childAsIs(i_x), out);
			return new StringCatter(out.toString());
		} catch(final Throwable t) {
			// Covers the whole recursive walk, so a failure while demanding a value deep inside x
			// is reported under this function's name.
			throw new TraceException("Error while evaluating function silver:core:hackUnparse", t);
		}
	}

	/**
	 * Appends the text of one value. Thunks inside the value are demanded as they are reached.
	 */
	private static void unparse(final OriginContext originCtx, final Object value, final StringBuilder out) {
		// Demanding first lets every instanceof test below see the value itself rather than a lazy
		// wrapper.
		final Object v = Util.demand(value);
		if (v instanceof DecoratedNode) {
			// A decorated node is shown as the node it wraps, so decorated and undecorated forms
			// print the same.
			unparse(originCtx, ((DecoratedNode) v).getNode(), out);
		} else if (v instanceof StringCatter) {
			// Only String values get quotes; their text goes through PescapeString first.
			out.append('"').append(PescapeString.invoke(originCtx, v)).append('"');
		} else if (v instanceof ConsCell) {
			out.append('[');
			boolean first = true;
			// Cells are walked until nil, with ", " between elements. For example, a list of 1 and
			// 2 gives "[1, 2]" and an empty list gives "[]".
			for (ConsCell c = (ConsCell) v; !c.nil(); c = c.tail()) {
				if (!first) {
					out.append(", ");
				}
				first = false;
				unparse(originCtx, c.headLazy(), out);
			}
			out.append(']');
		} else if (v instanceof Terminal) {
			// The terminal's name is followed by its lexeme in parentheses. The lexeme goes
			// through unparse, so it is rendered by the same rules.
			out.append(((Terminal) v).getName()).append("(");
			unparse(originCtx, ((Terminal) v).lexeme, out);
			out.append(")");
		} else if (v instanceof Node && !(v instanceof FunctionNode)) {
			final Node node = (Node) v;
			out.append(node.getName()).append('(');
			// Children are passed in lazy form and demanded only when the recursion reaches them,
			// in child order.
			for (int i = 0; i < node.getNumberOfChildren(); i++) {
				if (i > 0) {
					out.append(", ");
				}
				unparse(originCtx, node.getChildLazy(i), out);
			}
			final String[] annos = node.getAnnoNames();
			for (int i = 0; i < annos.length; i++) {
				// The separator is dropped only for the first annotation of a node with no
				// children. So a childless production p with annotation a gives "p(a=...)", while
				// one child c gives "p(c, a=...)".
				out.append(i == 0 && node.getNumberOfChildren() == 0 ? "" : ", ");
				out.append(annos[i]).append('=');
				unparse(originCtx, node.getAnno(annos[i]), out);
			}
			out.append(')');
		} else {
			// Any other value uses String.valueOf, so null prints as "null" and the Integer 3 as
			// "3".
			out.append(String.valueOf(v));
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PhackUnparse.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			// A fresh type variable on each call keeps every returned type independent: a to
			// String.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_a), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:hackUnparse";
		}
	}
}

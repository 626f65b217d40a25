/*
 * Maps a child location onto its parent's file. invoke builds and decorates a PchildParserLoc
 * node, which takes the two locations as decorated children and the four offsets as plain values.
 * It reads line, column and index attributes from both locations and assembles a new Ploc from
 * them. Factory passes its argument array through in signature order. Every failure is wrapped in
 * a TraceException that names the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

// Signature: silver:core:childParserLoc
// Types   : Location ::= parentLoc::Location childLoc::Location lineOffset::Integer firstColOffset::Integer colOffset::Integer indexOffset::Integer
/**
 * Places a location found by a second parser, run on a piece of text taken from inside parentLoc,
 * back into the file of parentLoc. childLoc counts from the start of the piece (line 1, column 0,
 * index 0).
 * <p>
 * The piece starts lineOffset lines below the first line of parentLoc, and indexOffset characters
 * after its index. On the first line of the piece, columns are shifted by parentLoc's column plus
 * firstColOffset; on later lines, where the piece may have lost a prefix of each line, by
 * colOffset. The filename is parentLoc's.
 */
public final class PchildParserLoc extends FunctionNode {
	/**
	 * These indices follow the parameter order of the signature; getChild, getChildLazy, the
	 * static block and invoke all rely on that order.
	 */
	public static final int i_parentLoc = 0;
	public static final int i_childLoc = 1;
	public static final int i_lineOffset = 2;
	public static final int i_firstColOffset = 3;
	public static final int i_colOffset = 4;
	public static final int i_indexOffset = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_childParserLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// A nonterminal argument is decorated with no inherited attributes, so each gets an empty table of
	// its nonterminal's size.
	static {
		// Only the two Location children get a table; the four Integer slots stay null because
		// integers are not decorated.
		childInheritedAttributes[i_parentLoc] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[i_childLoc] = new Lazy[NLocation.num_inh_attrs];
	}

	/**
	 * Each field holds a thunk or a value until its getter forces it.
	 */
	private Object child_parentLoc;
	private Object child_childLoc;
	private Object child_lineOffset;
	private Object child_firstColOffset;
	private Object child_colOffset;
	private Object child_indexOffset;

	public PchildParserLoc(final Object c_parentLoc, final Object c_childLoc, final Object c_lineOffset, final Object c_firstColOffset, final Object c_colOffset, final Object c_indexOffset) {
		super();
		this.child_parentLoc = c_parentLoc;
		this.child_childLoc = c_childLoc;
		this.child_lineOffset = c_lineOffset;
		this.child_firstColOffset = c_firstColOffset;
		this.child_colOffset = c_colOffset;
		this.child_indexOffset = c_indexOffset;
	}

	public final NLocation getChild_parentLoc() {
		// Forcing replaces the stored thunk with its result, so the child is evaluated at most
		// once through this getter.
		final NLocation result = (NLocation) Util.demand(this.child_parentLoc);
		this.child_parentLoc = result;
		return result;
	}
	public final NLocation getChild_childLoc() {
		final NLocation result = (NLocation) Util.demand(this.child_childLoc);
		this.child_childLoc = result;
		return result;
	}
	public final Integer getChild_lineOffset() {
		final Integer result = (Integer) Util.demand(this.child_lineOffset);
		this.child_lineOffset = result;
		return result;
	}
	public final Integer getChild_firstColOffset() {
		final Integer result = (Integer) Util.demand(this.child_firstColOffset);
		this.child_firstColOffset = result;
		return result;
	}
	public final Integer getChild_colOffset() {
		final Integer result = (Integer) Util.demand(this.child_colOffset);
		this.child_colOffset = result;
		return result;
	}
	public final Integer getChild_indexOffset() {
		final Integer result = (Integer) Util.demand(this.child_indexOffset);
		this.child_indexOffset = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_parentLoc: return getChild_parentLoc();
			case i_childLoc: return getChild_childLoc();
			case i_lineOffset: return getChild_lineOffset();
			case i_firstColOffset: return getChild_firstColOffset();
			case i_colOffset: return getChild_colOffset();
			case i_indexOffset: return getChild_indexOffset();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_parentLoc: return child_parentLoc;
			case i_childLoc: return child_childLoc;
			case i_lineOffset: return child_lineOffset;
			case i_firstColOffset: return child_firstColOffset;
			case i_colOffset: return child_colOffset;
			case i_indexOffset: return child_indexOffset;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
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
		return "silver:core:childParserLoc";
	}

	public static NLocation invoke(final OriginContext originCtx, final Object c_parentLoc, final Object c_childLoc, final Object c_lineOffset, final Object c_firstColOffset, final Object c_colOffset, final Object c_indexOffset) {
		try {
			final DecoratedNode context = new PchildParserLoc(c_parentLoc, c_childLoc, c_lineOffset, c_firstColOffset, c_colOffset, c_indexOffset).decorate(originCtx);
			// Both locations are decorated so their synthesized attributes can be read.
			final DecoratedNode parent = context.childDecorated(i_parentLoc);
			final DecoratedNode child = context.childDecorated(i_childLoc);
			// Integers are taken as they are, with no decoration.
			final int lineOffset = ((Integer) context.childAsIs(i_lineOffset)).intValue();
			final int firstColOffset = ((Integer) context.childAsIs(i_firstColOffset)).intValue();
			final int colOffset = ((Integer) context.childAsIs(i_colOffset)).intValue();
			final int indexOffset = ((Integer) context.childAsIs(i_indexOffset)).intValue();
			// Only the parent's start line, column and index are used; its end position plays no
			// part in the result.
			final int parentLine = ((Integer) parent.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int parentColumn = ((Integer) parent.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			final int parentIndex = ((Integer) parent.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue();
			// The child's start and end are read separately, because the start and the end each
			// choose their own column rule below.
			final int line = ((Integer) child.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int column = ((Integer) child.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			final int endLine = ((Integer) child.synthesized(Init.silver_core_endLine__ON__silver_core_Location)).intValue();
			final int endColumn = ((Integer) child.synthesized(Init.silver_core_endColumn__ON__silver_core_Location)).intValue();
			return new Ploc(false,
				parent.synthesized(Init.silver_core_filename__ON__silver_core_Location),
				parentLine + lineOffset + line - 1,
				line == 1 ? parentColumn + firstColOffset + column : colOffset + column,
				parentLine + lineOffset + endLine - 1,
				endLine == 1 ? parentColumn + firstColOffset + endColumn : colOffset + endColumn,
				parentIndex + indexOffset + ((Integer) child.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue(),
				parentIndex + indexOffset + ((Integer) child.synthesized(Init.silver_core_endIndex__ON__silver_core_Location)).intValue());
		} catch(final Throwable t) {
			// The cause is kept, so the trace shows both this function and the original error.
			throw new TraceException("Error while evaluating function silver:core:childParserLoc", t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The argument array must be in signature order, parentLoc first and indexOffset last.
			return PchildParserLoc.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}

		@Override
		public final TypeRep getType() {
			// Encodes (Location, Location, Integer, Integer, Integer, Integer) -> Location, with
			// six positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:childParserLoc";
		}
	}
}

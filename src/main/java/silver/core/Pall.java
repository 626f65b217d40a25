/*
 * Computes whether every Boolean in a list is true by folding the list with a conjunction lambda,
 * starting from true, so an empty list gives true. invoke decorates a new Pall node that holds the
 * list as its only child, passes that child lazily to Pfoldr, and wraps any failure in a
 * TraceException naming the function. Factory exposes the same function as a NodeFactory of type
 * [Boolean] -> Boolean. The static tables size the node's local-attribute storage from the count
 * in Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public  final class Pall extends FunctionNode {

	public static final int i_l = 0;

	// Occurs: Local Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_core_all;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One slot per child; the node has a single child, the list at index i_l.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Occurs: Context
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_l;

	public Pall(final Object c_l) {
		child_l = c_l;
	}
	/**
	 * Demands the lazy child and stores the resulting ConsCell back into child_l, so later calls
	 * and getChildLazy see the evaluated cell.
	 */
	public final ConsCell getChild_l() {
		ConsCell result = (ConsCell) Util.demand(child_l);
		child_l = result;
		return result;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild_l();
		default:
			// Indexes other than 0 have no child and give null.
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0:
			return child_l;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		// No child has a declaration site, so every index returns null.
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrTable) {
		return localInheritedAttributes[attrTable];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int attrTable) {
		return localAttributes[attrTable];
	}

	@Override
	public Lazy getLocalDecSite(final int attrTable) {
		return localDecSites[attrTable];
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
		return "silver:core:all";
	}

	public static Boolean invoke(final OriginContext originCtx, final Object c_l) {
		try {
			final DecoratedNode context = new Pall(c_l).decorate(originCtx);
			
 // true is the fold's starting value and the result for an empty list; the list is passed as the
 // decorated node's lazy child.
 return   (Boolean)(Object)(Pfoldr.invoke(originCtx, new NodeFactory<Boolean>() {
          @Override
          public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
            // Java's && skips the second operand when the first is false, so children[1] is not
            // demanded in that case, and the result is false whatever it holds.
            return (Boolean) Util.demandIndex(children, 0) && (Boolean) Util.demandIndex(children, 1);
          }
  
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
          }
  
          @Override
          public final String toString() {
            return "lambda at silver:core:List.sv:619:15";
          }
  
        }, true, (Object) context.childAsIsLazy(0)));
		} catch (Throwable t) {
			// Any Throwable, including one from the fold or its elements, is rethrown wrapped with
			// the function's name.
			throw new TraceException("Error while evaluating function silver:core:all", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final  Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is passed on as given, without being demanded here.
			return Pall.invoke(originCtx, children[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));
		}
	
		@Override
		public final String toString() {
			return "silver:core:all";
		}
	}
}

/*
 * Implements a function node that takes a functor dictionary and two lazily held children, x and
 * y, and returns the result of mapping a function that always yields x over y. The static invoke
 * builds a node from its arguments and decorates it with the origin context. It then calls the
 * dictionary's map member with a lambda factory that reads child 0 from that decorated context.
 * Factory captures the dictionary so the function can be applied through the generic NodeFactory
 * interface.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PvoidRight extends FunctionNode {

	public static final int i_x = 0;
	public static final int i_y = 1;
	/**
	 * Every per-local array below is sized by this count taken from Init, so any key passed to
	 * getLocal, getLocalDecSite or getLocalInheritedAttributes must lie below it.
	 */
	public static final int num_local_attrs =Init.count_local__ON__silver_core_voidRight;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by i_x and i_y; getChildInheritedAttributes hands these slots
	 * back directly.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object childX;
	private Object childY;
	public final CFunctor d_silver_core_Functor_a0;

	public PvoidRight(final CFunctor d_silver_core_Functor_a0, final Object a_childX, final Object a_childY) {
		super();
		this.childX = a_childX;
		this.childY = a_childY;
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}
	
	/**
	 * Forces the stored child with Util.demand and writes the result back, so the field holds the
	 * forced value from then on and getChildLazy returns that value instead of the original
	 * argument.
	 */
	public final Object getChild_x() {
		Object tmp = Util.demand(childX);
		childX = tmp;
		return tmp;
	}

	public final Object getChild_y() {
		Object tmp = Util.demand(childY);
		childY = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 and 1 yield null rather than throwing.
		switch(index) {
		case 0:
			return this.getChild_x();
		case 1:
			return this.getChild_y();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, which stays the unforced argument until getChild has been
		// called for that index.
		switch(index) {
		case 0:
			return this.childX;
		case 1:
			return this.childY;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch(index) {
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() {
		return "silver:core:voidRight";
	}

  public static Object invoke(final OriginContext originCtx, final CFunctor d_silver_core_Functor_a0, final Object a, final Object b) {
    try {
      
      // The node is decorated first so the lambda can read child 0 through context whenever map
      // calls it; map receives the lambda factory and child 1 from childAsIsLazy, so y is passed
      // on without being forced here, and the trailing null means no named arguments.
      final DecoratedNode context = new PvoidRight(d_silver_core_Functor_a0, a, b).decorate(originCtx);

      // map (\_ -> x) over y
      return ((NodeFactory)Util.uncheckedCast(((PvoidRight)context.getNode()).d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
        // Need a factory for lambda nodes:
        public final Object invoke(final OriginContext originCtx, final Object[] inherited, final Object[] ns) {
          // Ignores inherited and ns entirely; each call returns child x as is, so every mapped
          // position gets the same value.
          return context.childAsIs(0);
        }

        // Lambda nodes get their types wholesale.
        @Override
        public final TypeRep getType() {
          new VarTypeRep();
          new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b574")), new BaseTypeRep("b573"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:core:Functor.sv:31:13";
        }
        }, context.childAsIsLazy(1)}, null);
      
    }
    catch(final Throwable t) {
      // Any Throwable from decoration, map or the lambda is rethrown wrapped, naming this
      // function.
      throw new TraceException("Error while evaluating function silver:core:voidRight", t);
    }
  }

	/**
	 * Binds the dictionary into a factory so the function can be passed wherever only a
	 * NodeFactory is accepted.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CFunctor d_silver_core_Functor_a0) {
		return new Factory(d_silver_core_Functor_a0);
	}
	public static final class Factory extends NodeFactory<Object> {
		
  public final CFunctor d_silver_core_Functor_a0;

		public Factory(final CFunctor d_silver_core_Functor_a0) {
			super();
			this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least two entries; index 0 becomes x and index 1 becomes y, and
      // namedNotApplicable is ignored.
      return PvoidRight.invoke(originCtx, d_silver_core_Functor_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
      // (a, f b) -> f a
      VarTypeRep a = new VarTypeRep();
      // Fresh variables are made on each call; f appears in both the second argument and the
      // result, tying the input functor to the output one.
      VarTypeRep f = new VarTypeRep();
      VarTypeRep b = new VarTypeRep();
      return new AppTypeRep(
      		new AppTypeRep(
      			new AppTypeRep(new FunctionTypeRep(2, new String[]{}), a),
      			new AppTypeRep(f, b)),
      		new AppTypeRep(f, a));
		}

		@Override
		public final String toString() {
			return "silver:core:voidRight";
		}
	}
}

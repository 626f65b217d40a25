/*
 * Implements a function node that takes an applicative dictionary, a Boolean condition and a body.
 * When the condition is true, it returns the body; otherwise it applies the dictionary's pure
 * member to a lazily built Unit value. The static invoke decorates a new node, then reads both
 * children through that context, so only the branch chosen by the condition is used. Factory
 * captures the dictionary, delegates to invoke, and reports the type (Boolean, f Unit) -> f Unit.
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
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pwhen_ extends FunctionNode {

	public static final int i_cond = 0;
	public static final int i_body = 1;
	/**
	 * Every per-local array below is sized by this count from Init, bounding valid keys for the
	 * local lookups.
	 */
	public static final int num_local_attrs =Init.count_local__ON__silver_core_when_;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child, indexed by i_cond and i_body.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object childCond;
	private Object childBody;
	public final CApplicative d_silver_core_Applicative_a0;

	public Pwhen_(final CApplicative d_silver_core_Applicative_a0, final Object a_childCond, final Object a_childBody) {
		super();
		this.childCond = a_childCond;
		this.childBody = a_childBody;
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
	}
	
	/**
	 * The demanded value is cast to Boolean, so a condition yielding another type fails here with
	 * ClassCastException; the forced value then replaces the field.
	 */
	public final Boolean getChild_cond() {
		Boolean tmp = (Boolean)Util.demand(childCond);
		childCond = tmp;
		return tmp;
	}

	/**
	 * Same force-and-store pattern as the condition, without a cast, so the body may be any value.
	 */
	public final Object getChild_body() {
		Object tmp = Util.demand(childBody);
		childBody = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 and 1 yield null.
		switch(index) {
		case 0:
			return this.getChild_cond();
		case 1:
			return this.getChild_body();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns each field as stored, unforced until the matching getChild call has run.
		switch(index) {
		case 0:
			return this.childCond;
		case 1:
			return this.childBody;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a declaration site, so every index yields null.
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
		return "silver:core:when_";
	}

  public static Object invoke(final OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object a, final Object b) {
    try {
      
      // Child 0 must unbox to a Boolean; child 1 is read only when it is true, so a false
      // condition never touches the body and instead calls pure with one argument and no named
      // arguments.
      final DecoratedNode context = new Pwhen_(d_silver_core_Applicative_a0, a, b).decorate(originCtx);

      // cond ? body : pure(unit())
      return	(((Boolean)context.childAsIs(((int)0))).booleanValue() ? context.childAsIs(((int)1)) : ((NodeFactory)Util.uncheckedCast(((Pwhen_)context.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx, new Object[]{new Thunk<Punit>(new Thunk.Evaluable<Punit>() {
        // Built inside a Thunk, so the Unit node is created only when pure forces its argument.
        public final Punit eval() {
          return new Punit(false);
        }
        })}, null));
      
    }
    catch(final Throwable t) {
      // Any Throwable from decoration, the cast or pure is rethrown wrapped, naming this function.
      throw new TraceException("Error while evaluating function silver:core:when_", t);
    }
  }

	/**
	 * Captures the dictionary so callers can apply the function through the NodeFactory interface.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}
	public static final class Factory extends NodeFactory<Object> {
		
  public final CApplicative d_silver_core_Applicative_a0;

		public Factory(final CApplicative d_silver_core_Applicative_a0) {
			super();
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least two entries: index 0 is the condition and index 1 the body;
      // named arguments are ignored.
      return Pwhen_.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
      // (Boolean, f Unit) -> f Unit
      VarTypeRep f = new VarTypeRep();
      // The single variable f is used for both the body and the result, so the applicative of the
      // input matches that of the output.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(f, new BaseTypeRep("silver:core:Unit"))), new AppTypeRep(f, new BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:when_";
		}
	}
}

/*
 * Eq for a type whose equality is kept in attributes. eq decorates its first argument, giving it
 * the second as an inherited attribute, and returns the synthesized Boolean, so the type's own
 * equations decide the answer. Only eq is given here.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Eq defined through attribute indices rather than direct functions: eq decorates one value with
 * the other and reads back whether they are equal.
 */
public class Isilver_core_Eq_a0 implements silver.core.CEq  {
	/**
	 * The index of the inherited attribute that carries the value to compare against.
	 */
	public final int d_silver_core_compareTo_a0;
	/**
	 * The index of the synthesized attribute that is read back as the Boolean answer.
	 */
	public final int d_silver_core_isEqual_a0;
	public Isilver_core_Eq_a0(final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
		this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
		this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			// eq(a, b) decorates a with b as the inherited attribute at index
			// d_silver_core_compareTo_a0, then reads synthesized attribute d_silver_core_isEqual_a0.
			// neq is the default, the negation of this result.
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotations) {return ((Boolean)(((Decorable)(Util.demandIndex(args, 0))).decorate(Isilver_core_Eq_a0.context, Util.populateInh(d_silver_core_compareTo_a0+1, new int[] {d_silver_core_compareTo_a0}, new Lazy[] {new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// b is decorated in the context handed to this Lazy, with no inherited attributes of
			// its own.
			return ((Decorable)(Util.demandIndex(args, 1))).decorate(context, (Lazy[])null);
					
				}
			}}))).synthesized(d_silver_core_isEqual_a0));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep typeVar = new VarTypeRep();
				// The same type variable is used for both arguments, so eq compares two values of
				// one type and yields a Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), typeVar), typeVar), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:40:7";
			}
		};
	}
	/**
	 * The root context that the first argument is decorated under.
	 */
	static final DecoratedNode context = TopNode.singleton;
}

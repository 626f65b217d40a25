/*
 * Compares two unit values by production alone. getMember_eq and getMember_neq each return a
 * two-argument NodeFactory that matches args[0] and then args[1] against Punit, with no children
 * or annotations to compare.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Eq_silver_core_Unit implements CEq {
	/**
	 * Takes no dictionaries, since no component values are compared.
	 */
	public Isilver_core_Eq_silver_core_Unit() {
		super();
	}
	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
				return new PatternLazy<NUnit, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, final NUnit scrutineeIter) {
						final NUnit scrutineeNode = scrutineeIter;
						// The left operand must be a Punit; any other production falls through to
						// the Perror call.
						if (scrutineeNode instanceof Punit) {
							return ((Boolean)new PatternLazy<NUnit, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NUnit scrutineeIter) {
									final NUnit scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof Punit) {
										// Both operands are Punit, so eq is true.
										return Boolean.valueOf(true);
									}
									// A right operand under another production gives false, not an
									// error.
									return Boolean.valueOf(false);
								}
							}.eval(context, ((NUnit)Util.demandIndex(args, 1)))).booleanValue();
						}
						// Only a non-Punit left operand reaches this; the Perror result is cast to
						// Boolean.
						return ((Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")))).booleanValue();
					}
				}.eval(Isilver_core_Eq_silver_core_Unit.context, ((NUnit)Util.demandIndex(args, 0)));
			}
			@Override
			public final TypeRep getType() {
				// Two-argument function type from Unit and Unit to Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:103:13";
			}
		};
	}
	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
				return new PatternLazy<NUnit, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, final NUnit scrutineeIter) {
						final NUnit scrutineeNode = scrutineeIter;
						if (scrutineeNode instanceof Punit) {
							return ((Boolean)new PatternLazy<NUnit, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NUnit scrutineeIter) {
									final NUnit scrutineeNode = scrutineeIter;
									if (scrutineeNode instanceof Punit) {
										// neq reverses eq: two Punit values are not different.
										return Boolean.valueOf(false);
									}
									// A non-Punit right operand counts as different, so neq
									// returns true.
									return Boolean.valueOf(true);
								}
							}.eval(context, ((NUnit)Util.demandIndex(args, 1)))).booleanValue();
						}
						return ((Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")))).booleanValue();
					}
				}.eval(Isilver_core_Eq_silver_core_Unit.context, ((NUnit)Util.demandIndex(args, 0)));
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:150:14";
			}
		};
	}
	/**
	 * Shared top-level DecoratedNode passed as the context to both outer matches.
	 */
	static final DecoratedNode context = TopNode.singleton;
}

/*
 * Supplies default ordering operations for a type that already has an equality instance, all built
 * on a three-way compare. compare asks the Eq superclass whether the operands are equal and
 * otherwise consults lte. lt, lte, gt and gte each run compare and test its result against 0 using
 * the Integer ordering instance, and max and min pick one operand using lte or gte. Because
 * compare calls lte and the default lte calls compare, an implementer must override compare or
 * lte, or the two recurse until the stack overflows. Every operation forwards its operands as
 * thunks, so evaluation waits for whichever member finally inspects them.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface COrd {
	// currentInstance() is the dispatch point every default goes through, so overriding it, or any
	// member reached through it, changes what all the other defaults call.
	public default COrd currentInstance() { return this; }

	// Each implementer must supply its Eq instance; compare relies on its eq to detect the 0 case
	// before any ordering test is made.
	public abstract silver.core.CEq getSuper_silver_core_Eq();
	public default common.NodeFactory<java.lang.Integer> getMember_compare() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Integer>  () {
			public final java.lang.Integer invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// Equality is checked first, so lte is reached only for unequal operands. With an
				// integer-like instance, compare(5, 5) gives 0 from eq, compare(3, 5) gives -1
				// because lte(3, 5) holds, and compare(7, 5) gives 1 because it does not. This
				// default therefore yields only -1, 0 or 1.
				return ((java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(COrd.this.currentInstance().getSuper_silver_core_Eq().getMember_eq())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null)) ? 0 : (((java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(COrd.this.currentInstance().getMember_lte())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null)) ? -1 : 1);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    // The type a -> a -> Integer uses one type variable for both operands, so compare
			    // is defined only between values of the same type.
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:30:33"; }
		};
	}
	public default common.NodeFactory<java.lang.Boolean> getMember_lt() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// The compare result is wrapped in a thunk while the literal 0 is passed directly,
				// and a new Integer Ord instance is created on each call. lt is true for any
				// negative compare result: lt(3, 5) gives compare -1, and -1 < 0 is true.
				return (java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null); } }), 0 }, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:33:28"; }
		};
	}
	public default common.NodeFactory<java.lang.Boolean> getMember_lte() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// lte tests compare(x, y) <= 0, so it holds for both equal and smaller operands.
				// With the default compare, this is the call that compare makes back into lte for
				// unequal operands, which is why one of the two must be overridden.
				return (java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null); } }), 0 }, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:34:29"; }
		};
	}
	public default common.NodeFactory<java.lang.Boolean> getMember_gt() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// gt holds when compare(x, y) > 0; for example, gt(7, 5) gives compare 1, and 1 >
				// 0 is true.
				return (java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null); } }), 0 }, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:35:28"; }
		};
	}
	public default common.NodeFactory<java.lang.Boolean> getMember_gte() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// gte holds when compare(x, y) >= 0, so gte(5, 5) is true through the 0 case.
				return (java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null); } }), 0 }, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:36:29"; }
		};
	}
	public default common.NodeFactory<? extends java.lang.Object> getMember_max() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Object>  () {
			public final java.lang.Object invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// If lte(x, y) holds the second operand is returned, otherwise the first, so on a
				// tie max returns args[1]: max(5, 5) yields the second 5 and max(7, 5) yields 7.
				// Beyond whatever lte itself forces, only the selected operand is demanded from
				// args here.
				return ((java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(COrd.this.currentInstance().getMember_lte())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null)) ? common.Util.<java.lang.Object>demandIndex(args, 1) : common.Util.<java.lang.Object>demandIndex(args, 0);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    // The result shares the type variable a with both parameters, giving a -> a -> a.
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), a);
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:38:23"; }
		};
	}
	public default common.NodeFactory<? extends java.lang.Object> getMember_min() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Object>  () {
			public final java.lang.Object invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// If gte(x, y) holds the second operand is returned, otherwise the first. So
				// min(7, 5) yields 5, min(3, 5) yields 3, and a tie again returns args[1].
				return ((java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(COrd.this.currentInstance().getMember_gte())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null)) ? common.Util.<java.lang.Object>demandIndex(args, 1) : common.Util.<java.lang.Object>demandIndex(args, 0);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), a);
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ord.sv:39:23"; }
		};
	}

}

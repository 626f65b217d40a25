/*
 * Dictionary for Monoid: an instance gives mempty and a Semigroup superclass for append, and gets
 * concat as a default. The default concat calls back through currentInstance, so whatever mempty
 * and Semigroup the instance supplies drive the fold.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CMonoid {
	public default CMonoid currentInstance() { return this; }

	// concat combines with this superclass's append, so it must describe the same type as the
	// Monoid instance.
	public abstract silver.core.CSemigroup getSuper_silver_core_Semigroup();
	// mempty is a value rather than a function: the identity of append.
	public abstract java.lang.Object getMember_mempty();
	// concat folds the list from the right: concat([a, b, c]) is append(a, append(b, append(c,
	// mempty))), and concat([]) is mempty.
	public default common.NodeFactory<? extends java.lang.Object> getMember_concat() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Object>  () {
			public final java.lang.Object invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// Only the first cell is examined here. The rest of the fold is a thunk handed to
				// append as its second operand, so an append that does not demand it (such as a
				// list's) leaves the remaining list unread.
				final common.ConsCell list = (common.ConsCell)common.Util.demandIndex(args, 0);
				// An empty list, whether passed in directly or reached at the end of the fold,
				// yields the instance's mempty.
				if (list.nil()) {
					return CMonoid.this.currentInstance().getMember_mempty();
				}
				// The tail step calls getMember_concat through currentInstance, so an instance
				// that overrides concat has its own version fold the tail. For [x], this gives
				// append(x, thunk), and demanding that thunk reaches the nil case.
				return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory<java.lang.Object>>uncheckedCast(CMonoid.this.currentInstance().getSuper_silver_core_Semigroup().getMember_append())).invoke(originCtx, new Object[] { list.headLazy(), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory<java.lang.Object>>uncheckedCast(CMonoid.this.currentInstance().getMember_concat())).invoke(originCtx, new Object[] { list.tailLazy() }, null); } })}, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    // One type variable serves both the list elements and the result: [a] -> a.
			    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), a);
			}
			@Override
			public final String toString() { return "lambda at silver:core:Monoid.sv:13:30"; }
		};
	}

}

/*
 * Supplies a default negate for ring instances, defined as subtracting the operand from the
 * semiring's zero, while leaving sub to each implementer.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CRing {
	public default CRing currentInstance() { return this; }

	public abstract silver.core.CSemiring getSuper_silver_core_Semiring();
	// Declared abstract, so every implementer must provide subtraction; negate has no other way to
	// compute its result.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_sub();
	public default common.NodeFactory<? extends java.lang.Object> getMember_negate() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Object>  () {
			public final java.lang.Object invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// zero is read from the Semiring superclass inside a thunk, so it is fetched only
				// if sub forces it. For an instance with zero 0 and integer subtraction, negate(5)
				// evaluates sub(0, 5) = -5.
				return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory<java.lang.Object>>uncheckedCast(CRing.this.currentInstance().getMember_sub())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.<java.lang.Object>uncheckedCast(CRing.this.currentInstance().getSuper_silver_core_Semiring().getMember_zero()); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.<java.lang.Object>demandIndex(args, 0); } })}, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), a), a);
			}
			@Override
			public final String toString() { return "lambda at silver:core:Ring.sv:16:24"; }
		};
	}

}

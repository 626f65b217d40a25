/*
 * Supplies default equality and inequality as two-argument function objects, each defined as the
 * negation of the other. eq calls neq and negates its Boolean, and neq calls eq and negates it.
 * Both dispatch through currentInstance(), so an implementing class's override is the one reached.
 * An implementer must therefore override at least one of the two; if neither is overridden,
 * calling either bounces between them until the stack overflows.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CEq {
	public default CEq currentInstance() { return this; }
	public default common.NodeFactory<java.lang.Boolean> getMember_eq() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// Both arguments are passed on as fresh thunks that call demandIndex on args only
				// when forced, so neither operand is evaluated here. For example, eq(x, y) with
				// neq overridden returns true exactly when neq(x, y) returned false.
				return !(java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(currentInstance().getMember_neq())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    // One shared type variable a is used for both parameters, giving the type a -> a
			    // -> Boolean, so the two operands must have the same type.
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Eq.sv:22:28"; }
		};
	}
	public default common.NodeFactory<java.lang.Boolean> getMember_neq() {
		common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<java.lang.Boolean>  () {
			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				return !(java.lang.Boolean)((common.NodeFactory<java.lang.Boolean>)common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(currentInstance().getMember_eq())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 0); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(args, 1); } })}, null);
			}
			@Override
			public final common.TypeRep getType() {
			    common.TypeRep a = new common.VarTypeRep();
			    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), a), a), new common.BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() { return "lambda at silver:core:Eq.sv:23:29"; }
		};
	}
}

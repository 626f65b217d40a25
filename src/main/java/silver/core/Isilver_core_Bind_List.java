/*
 * Implements list bind by recursion over cons cells. An empty list ends the recursion with nil.
 * Otherwise the continuation's result for the head is joined with the bind of the tail through the
 * list Alt instance's alt member. Both operands reach alt as thunks, so neither the continuation
 * nor the recursive call runs until alt forces it. The Apply superclass comes from a new list
 * Apply instance on every request.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Bind for lists: the continuation runs on every element and the resulting lists are appended in
 * order. For example, bind([1, 2], \x -> [x, x]) is [1, 1, 2, 2].
 */
public class Isilver_core_Bind_List implements CBind {

	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Bind_List(  ) {
	}
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		return new Isilver_core_Apply_List( );
	}
	@Override
	public NodeFactory<ConsCell> getMember_bind( ) {
		return new NodeFactory<ConsCell>( ) {

			@Override
			public final ConsCell invoke( final OriginContext originCtx, final Object[] args, final Object[] namedArgs ) {
				// Only the list is demanded up front, because the nil test needs the outer cell.
				// The continuation in args[1] is demanded only inside the thunks below.
				final ConsCell xs = ( ConsCell ) Util.demandIndex( args, 0 );
				if ( xs.nil( ) ) {
					return ConsCell.nil;
				}
				// The continuation gets the head as stored, still lazy. Its result is appended to
				// the bind of the tail, which is a thunk until the reader gets there.
				return ( ConsCell ) new Isilver_core_Alt_List( ).getMember_alt( ).invoke( originCtx, new Object[] { new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
					@Override
					public final Object eval( ) {
						return ( ( NodeFactory ) Util.demandIndex( args, 1 ) ).invoke( originCtx, new Object[] { xs.headLazy( ) }, null );
					}
				} ), new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
					@Override
					public final Object eval( ) {
						// The recursive call goes through currentInstance() and not through this
						// factory, so it uses the bind member of whatever instance that returns.
						// args[1] is passed on as it is, without being demanded.
						return ( ( NodeFactory<ConsCell> ) Util.<NodeFactory<ConsCell>>uncheckedCast( Isilver_core_Bind_List.this.currentInstance( ).getMember_bind( ) ) ).invoke( originCtx, new Object[] { xs.tailLazy( ), args[1] }, null );
					}
				} ) }, null );
			}

			@Override
			public final TypeRep getType( ) {
				// Fresh variables are made on every call, so two getType results never share a
				// type variable.
				VarTypeRep freshTypeVar_72232 = new VarTypeRep( );
				VarTypeRep freshTypeVar_72233 = new VarTypeRep( );
				// [a] -> (a -> [b]) -> [b].
				return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[0] ),
					new AppTypeRep( new BaseTypeRep( "[]" ), freshTypeVar_72232 ) ),
					new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ), freshTypeVar_72232 ),
						new AppTypeRep( new BaseTypeRep( "[]" ), freshTypeVar_72233 ) ) ),
					new AppTypeRep( new BaseTypeRep( "[]" ), freshTypeVar_72233 ) );
			}

			@Override
			public final String toString( ) {
				return "lambda at silver:core:List.sv:43:9";
			}
		};
	}

}

/*
 * Implements monadic bind for Maybe, with no state. Invoking bind evaluates its thunk chain
 * immediately, so args[0] is read through Util.demandIndex during the call. A just passes its
 * contained value, as a lazy thunk, to the continuation in args[1]. A nothing produces a new
 * nothing, and any other node raises a pattern-match error. The superclass lookup returns the
 * matching Apply instance for Maybe.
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
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Bind_silver_core_Maybe implements CBind {

	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Bind_silver_core_Maybe(  ) {
	}
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		return new Isilver_core_Apply_silver_core_Maybe( );
	}
	@Override
	public NodeFactory<NMaybe> getMember_bind( ) {
		return new NodeFactory<NMaybe>( ) {

			@Override
			public final NMaybe invoke( final OriginContext originCtx, final Object[] args, final Object[] namedArgs ) {
				return new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
					@Override
					public final NMaybe eval( ) {
						//match expression
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
							@Override
							public final NMaybe eval( ) {
								return ( NMaybe ) Util.demandIndex( args, 0 );
							}
						} );
						//Match rules successes
						return new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
							@Override
							public final NMaybe eval( ) {
								//fail label
								final Thunk<NMaybe> matchFail = new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
									// Forced only when the scrutinee is neither just nor nothing,
									// and then raises an error through Perror.
									@Override
									public final NMaybe eval( ) {
										return ( NMaybe ) Util.uncheckedCast( Perror.invoke( originCtx,
											new StringCatter( "Error: pattern match failed at silver:core Maybe.sv:44:4\n" ) ) );
									}
								} );

								return new PatternLazy<NMaybe, NMaybe>( ) {
									@Override
									public final NMaybe eval( final DecoratedNode context, final NMaybe scrutinee_iter ) {
										final NMaybe scrutinee_node = scrutinee_iter;
										if ( scrutinee_node instanceof Pjust ) {
											final Thunk<Object> xPv = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
												@Override
												public final Object eval( ) {
													// Reads the single child of the just node lazily, so
													// the contained value is demanded only if the
													// continuation uses it.
													return ( ( Pjust ) scrutinee_node ).getChild__G_0( );
												}
											} );

											return new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
												@Override
												public final NMaybe eval( ) {
													//fallback to the fail label, never forced
													new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
														@Override
														public final NMaybe eval( ) {
															return matchFail.eval( );
														}
													} );

													return new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
														@Override
														public final NMaybe eval( ) {
															final Thunk<Object> x = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																@Override
																public final Object eval( ) {
																	return xPv.eval( );
																}
															} );

															// The continuation's Maybe is the whole result. For
															// example, bind(just(2), x -> just(x*2)) yields
															// just(4), and a continuation returning nothing
															// yields nothing.
															return ( NMaybe ) ( ( NodeFactory ) Util.demandIndex( args, 1 ) )
																.invoke( originCtx, new Object[] { x }, null );
														}
													} ).eval( );
												}
											} ).eval( );
										} else
										if ( scrutinee_node instanceof Pnothing ) {
											// Nothing short-circuits: a new nothing node is built
											// and args[1] is never invoked.
											return new Pnothing( false );
										} else
											return matchFail.eval( );
									}
								}.eval( Isilver_core_Bind_silver_core_Maybe.context, matchExpr.eval( ) );
							}
						} ).eval( );
					}
				} ).eval( );
			}

			@Override
			public final TypeRep getType( ) {
				VarTypeRep freshTypeVar_71819 = new VarTypeRep( );
				VarTypeRep freshTypeVar_71820 = new VarTypeRep( );
				// Gives the shape (Maybe a, a -> Maybe b) -> Maybe b, with fresh variables on
				// every call. freshTypeVar_71819 links the first argument's element type to the
				// continuation's parameter.
				return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[0] ),
					new AppTypeRep( new BaseTypeRep( "silver:core:Maybe" ), freshTypeVar_71819 ) ),
					new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ), freshTypeVar_71819 ),
						new AppTypeRep( new BaseTypeRep( "silver:core:Maybe" ), freshTypeVar_71820 ) ) ),
					new AppTypeRep( new BaseTypeRep( "silver:core:Maybe" ), freshTypeVar_71820 ) );
			}

			@Override
			public final String toString( ) {
				return "lambda at silver:core:Maybe.sv:43:9";
			}
		};
	}

}

/*
 * Implements monadic bind for Either, with no state beyond the class itself. Invoking bind
 * evaluates its thunk chain at once, so the first argument is read through Util.demandIndex during
 * the call. The match then returns a newly built left holding the same value, or the
 * continuation's result for a right. Any other node raises a pattern-match error. The superclass
 * lookup returns the matching Apply instance for Either.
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

public class Isilver_core_Bind_silver_core_Either_a0 implements CBind {

	/**
	 * Shared top-level decoration context passed to the pattern evaluator; the match body does not
	 * read its context parameter.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Bind_silver_core_Either_a0(  ) {
	}
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		// Returns a new Apply instance on each call; the instance takes no arguments, so all
		// returned copies behave alike.
		return new Isilver_core_Apply_silver_core_Either_a0( );
	}
	@Override
	public NodeFactory<NEither> getMember_bind( ) {
		return new NodeFactory<NEither>( ) {

			@Override
			public final NEither invoke( final OriginContext originCtx, final Object[] args, final Object[] namedArgs ) {
				return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
					@Override
					public final NEither eval( ) {
						//match expression
						final Thunk<NEither> matchExpr = new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
							@Override
							public final NEither eval( ) {
								return ( NEither ) Util.demandIndex( args, 0 );
							}
						} );
						//Match rules successes
						return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
							@Override
							public final NEither eval( ) {
								//fail label
								final Thunk<NEither> matchFail = new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
									@Override
									public final NEither eval( ) {
										return ( NEither ) Util.uncheckedCast( Perror.invoke( originCtx,
											new StringCatter( "Error: pattern match failed at silver:core Either.sv:68:4\n" ) ) );
									}
								} );

								return new PatternLazy<NEither, NEither>( ) {
									@Override
									public final NEither eval( final DecoratedNode context, final NEither scrutinee_iter ) {
										final NEither scrutinee_node = scrutinee_iter;
										// A left short-circuits: the continuation in args[1] is
										// never invoked.
										if ( scrutinee_node instanceof Pleft ) {
											final Thunk<Object> xPv = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
												@Override
												public final Object eval( ) {
													return ( ( Pleft ) scrutinee_node ).getChild_value( );
												}
											} );

											return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
												@Override
												public final NEither eval( ) {
													//fallback to the fail label, never forced
													new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
														@Override
														public final NEither eval( ) {
															return matchFail.eval( );
														}
													} );

													return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
														@Override
														public final NEither eval( ) {
															final Thunk<Object> x = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																@Override
																public final Object eval( ) {
																	return xPv.eval( );
																}
															} );

															// Rebuilds a left around the same lazily read value
															// rather than returning the scrutinee itself. For
															// example, bind(left("e"), f) yields a new left("e")
															// without calling f.
															return new Pleft( false, x );
														}
													} ).eval( );
												}
											} ).eval( );
										} else
										if ( scrutinee_node instanceof Pright ) {
											// A right passes its value to the continuation, which
											// decides the final Either.
											final Thunk<Object> xPv = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
												@Override
												public final Object eval( ) {
													return ( ( Pright ) scrutinee_node ).getChild_value( );
												}
											} );

											return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
												@Override
												public final NEither eval( ) {
													//fallback to the fail label, never forced
													new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
														@Override
														public final NEither eval( ) {
															return matchFail.eval( );
														}
													} );

													return new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
														@Override
														public final NEither eval( ) {
															final Thunk<Object> x = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																@Override
																public final Object eval( ) {
																	return xPv.eval( );
																}
															} );

															// The continuation's Either is returned as is. For
															// example, bind(right(2), x -> right(x+1)) yields
															// right(3), and a continuation returning left stops
															// the chain there.
															return ( NEither ) ( ( NodeFactory ) Util.demandIndex( args, 1 ) )
																.invoke( originCtx, new Object[] { x }, null );
														}
													} ).eval( );
												}
											} ).eval( );
										} else
											return matchFail.eval( );
									}
								}.eval( Isilver_core_Bind_silver_core_Either_a0.context, matchExpr.eval( ) );
							}
						} ).eval( );
					}
				} ).eval( );
			}

			@Override
			public final TypeRep getType( ) {
				VarTypeRep freshTypeVar_610 = new VarTypeRep( );
				VarTypeRep freshTypeVar_73009 = new VarTypeRep( );
				VarTypeRep freshTypeVar_73010 = new VarTypeRep( );
				return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[0] ),
					new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:Either" ), freshTypeVar_610 ),
						freshTypeVar_73009 ) ),
					new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ), freshTypeVar_73009 ),
						new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:Either" ), freshTypeVar_610 ),
							freshTypeVar_73010 ) ) ),
					new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:Either" ), freshTypeVar_610 ),
						freshTypeVar_73010 ) );
			}

			@Override
			public final String toString( ) {
				return "lambda at silver:core:Either.sv:67:9";
			}
		};
	}

}

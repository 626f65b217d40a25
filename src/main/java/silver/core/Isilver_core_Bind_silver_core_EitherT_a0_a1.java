/*
 * Implements monadic bind for an either-valued computation that runs inside another monad, whose
 * dictionary is supplied to the constructor. Invoking bind builds a new eitherT node whose child
 * is a thunk. When that thunk is evaluated, it calls the inner monad's bind on the first
 * argument's run attribute. It passes a lambda that inspects the resulting Either: left is wrapped
 * back with the inner monad's pure, and right feeds the value to the continuation and takes that
 * result's run. The inner dictionary is the only state, shared by the superclass lookup and both
 * inner calls.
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

public class Isilver_core_Bind_silver_core_EitherT_a0_a1 implements CBind {

	/**
	 * Fixed decoration context handed to the pattern evaluator; the pattern body below never reads
	 * its context parameter, so a single top node is enough for every call.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary of the inner monad: its Bind superclass sequences the wrapped computation and its
	 * Applicative superclass lifts a left back into the inner monad.
	 */
	public final CMonad	d_silver_core_Monad_a1;
	public Isilver_core_Bind_silver_core_EitherT_a0_a1( CMonad d_silver_core_Monad_a1 ) {
		this.d_silver_core_Monad_a1	=	d_silver_core_Monad_a1;
	}
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		return new Isilver_core_Apply_silver_core_EitherT_a0_a1( d_silver_core_Monad_a1 );
	}
	@Override
	public NodeFactory<NEitherT> getMember_bind( ) {
		return new NodeFactory<NEitherT>( ) {

			@Override
			public final NEitherT invoke( final OriginContext originCtx, final Object[] args, final Object[] namedArgs ) {
				// Wrapping the whole computation in the child thunk means the inner bind, and any
				// demand on args[0], happens only when the child is evaluated, not when bind is
				// invoked.
				return new PeitherT( false, new Thunk( new Thunk.Evaluable<Object>( ) {
					@Override
					public final Object eval( ) {
						// Calls the inner monad's bind with two positional arguments, a thunk for
						// the wrapped computation and the lambda that handles its Either result.
						return ( ( NodeFactory ) Util.uncheckedCast( d_silver_core_Monad_a1.getSuper_silver_core_Bind( ).getMember_bind( ) ) ).invoke( originCtx,
							new Object[] { new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
								@Override
								public final Object eval( ) {
									// Reads the run attribute of the first argument, which is the
									// inner-monad computation producing an Either, and copies it
									// through the origin context.
									return originCtx.attrAccessCopyPoly(
										( ( NEitherT ) Util.demandIndex( args, 0 ) ).synthesized( Init.silver_core_run__ON__silver_core_EitherT ) );
								}
							} ), new NodeFactory<Object>( ) {

								@Override
								public final Object invoke( final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs ) {
									return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
										@Override
										public final Object eval( ) {
											//match expression
											final Thunk<NEither> matchExpr = new Thunk<NEither>( new Thunk.Evaluable<NEither>( ) {
												@Override
												public final NEither eval( ) {
													return ( NEither ) Util.demandIndex( lambdaArgs, 0 );
												}
											} );
											//Match rules successes
											return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
												@Override
												public final Object eval( ) {
													//fail label
													final Thunk<Object> matchFail = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
														@Override
														public final Object eval( ) {
															// Reached only when the scrutinee is neither left
															// nor right, and then raises an error through Perror
															// with the given message.
															return Perror.invoke( originCtx,
																new StringCatter( "Error: pattern match failed at silver:core Either.sv:162:6\n" ) );
														}
													} );

													return new PatternLazy<NEither, Object>( ) {
														@Override
														public final Object eval( final DecoratedNode context, final NEither scrutinee_iter ) {
															final NEither scrutinee_node = scrutinee_iter;
															// A left short-circuits: args[1] is never invoked,
															// so the continuation is skipped and the error value
															// is carried through unchanged.
															if ( scrutinee_node instanceof Pleft ) {
																final Thunk<Object> yPv = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																	@Override
																	public final Object eval( ) {
																		return ( ( Pleft ) scrutinee_node ).getChild_value( );
																	}
																} );

																return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																	@Override
																	public final Object eval( ) {
																		//fallback to the fail label, never forced
																		new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																			@Override
																			public final Object eval( ) {
																				return matchFail.eval( );
																			}
																		} );

																		return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																			@Override
																			public final Object eval( ) {
																				final Thunk<Object> y = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																					@Override
																					public final Object eval( ) {
																						return yPv.eval( );
																					}
																				} );

																				// Lifts a freshly built left holding the same value
																				// thunk back into the inner monad; for example, if
																				// run yields left(e), the whole bind yields the
																				// inner pure of left(e).
																				return ( ( NodeFactory ) Util.uncheckedCast( d_silver_core_Monad_a1.getSuper_silver_core_Applicative( ).getMember_pure( ) ) ).invoke( originCtx,
																					new Object[] { new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																						@Override
																						public final Object eval( ) {
																							return new Pleft( false, y );
																						}
																					} ) }, null );
																			}
																		} ).eval( );
																	}
																} ).eval( );
															} else
															if ( scrutinee_node instanceof Pright ) {
																// A right carries a successful value, which is the
																// only case that reaches the continuation.
																final Thunk<Object> valPv = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																	@Override
																	public final Object eval( ) {
																		return ( ( Pright ) scrutinee_node ).getChild_value( );
																	}
																} );

																return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																	@Override
																	public final Object eval( ) {
																		//fallback to the fail label, never forced
																		new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																			@Override
																			public final Object eval( ) {
																				return matchFail.eval( );
																			}
																		} );

																		return new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																			@Override
																			public final Object eval( ) {
																				final Thunk<Object> val = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
																					@Override
																					public final Object eval( ) {
																						return valPv.eval( );
																					}
																				} );

																				// Calls the continuation with the value thunk and
																				// returns the run attribute of the eitherT it
																				// returns. The inner bind then chains that
																				// computation directly. For example, right(3) with a
																				// continuation producing eitherT(pure(right(4)))
																				// gives pure(right(4)).
																				return originCtx.attrAccessCopyPoly(
																					( ( NEitherT ) ( ( NodeFactory ) Util.demandIndex( args, 1 ) )
																						.invoke( originCtx, new Object[] { val }, null ) ).synthesized( Init.silver_core_run__ON__silver_core_EitherT ) );
																			}
																		} ).eval( );
																	}
																} ).eval( );
															} else
																return matchFail.eval( );
														}
													}.eval( Isilver_core_Bind_silver_core_EitherT_a0_a1.context, matchExpr.eval( ) );
												}
											} ).eval( );
										}
									} ).eval( );
								}

								@Override
								public final TypeRep getType( ) {
									new VarTypeRep( );
									new VarTypeRep( );
									new VarTypeRep( );
									new VarTypeRep( );
									// Describes the lambda as a one-argument function from an
									// Either to an applied type, built from named base types
									// rather than the fresh variables created just above.
									return new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ),
										new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:Either" ),
											new BaseTypeRep( "b660" ) ), new BaseTypeRep( "b73160" ) ) ),
										new AppTypeRep( new BaseTypeRep( "b658" ),
											new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:Either" ),
												new BaseTypeRep( "b660" ) ), new BaseTypeRep( "b73161" ) ) ) );
								}

								@Override
								public final String toString( ) {
									return "lambda at silver:core:Either.sv:161:6";
								}
							} }, null );
					}
				} ) );
			}

			@Override
			public final TypeRep getType( ) {
				// Fresh variables are created on every call, so each returned type is independent
				// of earlier ones.
				VarTypeRep freshTypeVar_660 = new VarTypeRep( );
				VarTypeRep freshTypeVar_658 = new VarTypeRep( );
				VarTypeRep freshTypeVar_73160 = new VarTypeRep( );
				VarTypeRep freshTypeVar_73161 = new VarTypeRep( );
				// Encodes a two-argument function from an EitherT over a value type and a
				// continuation from that value type to another EitherT, to that second EitherT.
				// Sharing freshTypeVar_73160 ties the first argument's value slot to the
				// continuation's parameter.
				return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[0] ),
					new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:EitherT" ),
						freshTypeVar_660 ), freshTypeVar_658 ), freshTypeVar_73160 ) ),
					new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ), freshTypeVar_73160 ),
						new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:EitherT" ),
							freshTypeVar_660 ), freshTypeVar_658 ), freshTypeVar_73161 ) ) ),
					new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:EitherT" ),
						freshTypeVar_660 ), freshTypeVar_658 ), freshTypeVar_73161 ) );
			}

			@Override
			public final String toString( ) {
				// Used as a readable label for this function value, for instance in messages.
				return "lambda at silver:core:Either.sv:159:9";
			}
		};
	}

}

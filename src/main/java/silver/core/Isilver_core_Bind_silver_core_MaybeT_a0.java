/*
 * Implements bind for MaybeT over an inner monad whose CMonad dictionary is given to the
 * constructor. The result wraps a thunk. When that thunk is forced, it calls the inner monad's
 * bind with the first argument's run computation and a continuation over the Maybe that run
 * yields. A just passes its payload to the user continuation args[1] and returns the run of the
 * MaybeT it gets back. A nothing returns the inner monad's pure of nothing. Any other scrutinee
 * reaches an error thunk. The inner monad's own values are never inspected here, only passed
 * through the dictionary's Bind and Applicative superclasses.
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

/**
 * Bind instance for MaybeT layered over another monad. All sequencing goes through the monad
 * dictionary given to the constructor.
 */
public class Isilver_core_Bind_silver_core_MaybeT_a0 implements CBind {

	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad dictionary. Its Bind and Applicative superclasses supply every bind and pure
	 * used here, and it is also handed to the Apply superclass.
	 */
	public final CMonad	d_silver_core_Monad_a0;
	public Isilver_core_Bind_silver_core_MaybeT_a0( final CMonad d_silver_core_Monad_a0 ) {
		this.d_silver_core_Monad_a0	=	d_silver_core_Monad_a0;
	}
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		// The Apply superclass is built over the same inner dictionary, so both instances work in
		// the same inner monad.
		return new Isilver_core_Apply_silver_core_MaybeT_a0( d_silver_core_Monad_a0 );
	}
	@Override
	public NodeFactory<NMaybeT> getMember_bind( ) {
		return new NodeFactory<NMaybeT>( ) {

			@Override
			public final NMaybeT invoke( final OriginContext originCtx, final Object[] args, final Object[] namedArgs ) {
				// The MaybeT node holds its computation in a Thunk. The inner bind does not run
				// until that Thunk is forced.
				return new PmaybeT( false, new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
					@Override
					public final Object eval( ) {
						return ( ( NodeFactory ) Util.uncheckedCast( d_silver_core_Monad_a0.getSuper_silver_core_Bind( ).getMember_bind( ) ) ).invoke( originCtx,
							new Object[] { new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
								@Override
								public final Object eval( ) {
									// The first argument's run attribute is read through
									// attrAccessCopyPoly, and only when the inner bind forces this
									// thunk.
									return originCtx.attrAccessCopyPoly(
										( ( NMaybeT ) Util.demandIndex( args, 0 ) ).synthesized( Init.silver_core_run__ON__silver_core_MaybeT ) );
								}
							} ), new NodeFactory<Object>( ) {

								// lambdaArgs[0] is the Maybe that the inner bind passes to this
								// continuation.
								@Override
								public final Object invoke( final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs ) {
									// lambdaArgs[0] is wrapped in a thunk but forced at once by
									// the eval call at the end, so the Maybe is demanded as soon
									// as this continuation runs.
									final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>( new Thunk.Evaluable<NMaybe>( ) {
										@Override
										public final NMaybe eval( ) {
											return ( NMaybe ) Util.demandIndex( lambdaArgs, 0 );
										}
									} );
									// The error call stays inside a thunk, so it runs only when
									// the scrutinee is neither Pjust nor Pnothing.
									final Thunk<Object> matchFail = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
										@Override
										public final Object eval( ) {
											return Perror.invoke( originCtx,
												new StringCatter( "Error: pattern match failed at silver:core Maybe.sv:131:6\n" ) );
										}
									} );
									return new PatternLazy<NMaybe, Object>( ) {
										@Override
										public final Object eval( final DecoratedNode context, final NMaybe scrutinee_iter ) {
											final NMaybe scrutinee_node = scrutinee_iter;
											// A just feeds its value to args[1], whose run is the
											// inner computation that continues the chain.
											if ( scrutinee_node instanceof Pjust ) {
												final Thunk<Object> x = new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
													@Override
													public final Object eval( ) {
														// The payload stays lazy, and getChild__G_0 is
														// called only if the user continuation demands x.
														return ( ( Pjust ) scrutinee_node ).getChild__G_0( );
													}
												} );
												// The continuation must produce a value of the inner
												// monad, so the user's MaybeT result is unwrapped to
												// its run here.
												return originCtx.attrAccessCopyPoly(
													( ( NMaybeT ) ( ( NodeFactory ) Util.demandIndex( args, 1 ) )
														.invoke( originCtx, new Object[] { x }, null ) ).synthesized( Init.silver_core_run__ON__silver_core_MaybeT ) );
											} else
											// A nothing short-circuits: the inner pure of a fresh
											// nothing, and args[1] is never called.
											if ( scrutinee_node instanceof Pnothing ) {
												// pure is looked up through
												// getSuper_silver_core_Applicative on each nothing.
												// A new Pnothing is made each time rather than
												// reusing the scrutinee.
												return ( ( NodeFactory ) Util.uncheckedCast( d_silver_core_Monad_a0.getSuper_silver_core_Applicative( ).getMember_pure( ) ) ).invoke( originCtx,
													new Object[] { new Thunk<Object>( new Thunk.Evaluable<Object>( ) {
														@Override
														public final Object eval( ) {
															return new Pnothing( false );
														}
													} ) }, null );
											} else
												return matchFail.eval( );
										}
									}.eval( Isilver_core_Bind_silver_core_MaybeT_a0.context, matchExpr.eval( ) );
								}

								@Override
								public final TypeRep getType( ) {
									// The first variable is the inner monad, the second the
									// payload of the Maybe taken in, and the third the payload of
									// the Maybe returned: Maybe a -> m (Maybe b).
									VarTypeRep freshTypeVar_307 = new VarTypeRep( );
									VarTypeRep freshTypeVar_71960 = new VarTypeRep( );
									VarTypeRep freshTypeVar_71961 = new VarTypeRep( );
									return new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ),
										new AppTypeRep( new BaseTypeRep( "silver:core:Maybe" ), freshTypeVar_71960 ) ),
										new AppTypeRep( freshTypeVar_307, new AppTypeRep( new BaseTypeRep( "silver:core:Maybe" ), freshTypeVar_71961 ) ) );
								}

								@Override
								public final String toString( ) {
									return "lambda at silver:core:Maybe.sv:130:6";
								}
							} }, null );
					}
				} ) );
			}

			@Override
			public final TypeRep getType( ) {
				// These are the same three roles as in the continuation's type, made fresh on each
				// call: the inner monad, the input payload and the output payload.
				VarTypeRep freshTypeVar_307 = new VarTypeRep( );
				VarTypeRep freshTypeVar_71960 = new VarTypeRep( );
				VarTypeRep freshTypeVar_71961 = new VarTypeRep( );
				// MaybeT m a -> (a -> MaybeT m b) -> MaybeT m b.
				return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[0] ),
					new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:MaybeT" ), freshTypeVar_307 ), freshTypeVar_71960 ) ),
					new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[0] ), freshTypeVar_71960 ),
						new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:MaybeT" ), freshTypeVar_307 ), freshTypeVar_71961 ) ) ),
					new AppTypeRep( new AppTypeRep( new BaseTypeRep( "silver:core:MaybeT" ), freshTypeVar_307 ), freshTypeVar_71961 ) );
			}

			@Override
			public final String toString( ) {
				return "lambda at silver:core:Maybe.sv:128:9";
			}
		};
	}

}

/*
 * Arbitrary instance for Either, built from one Arbitrary instance for the left type and one for
 * the right, both stored by the constructor. genArb draws a random Boolean and binds it to a
 * continuation. On true, the continuation maps Left over a generator from the first instance; on
 * false, it maps Right over a generator from the second. Both generators get the caller's size n.
 * Each side's generator sits in a thunk inside its own branch, so only the side that was chosen is
 * ever invoked.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.Isilver_core_Bind_silver_core_RandomGen;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.NRandomGen;
import silver.core.Pleft;
import silver.core.Pright;

public class Isilver_util_random_Arbitrary_silver_core_Either_a0_a1 implements CArbitrary  {

  final static DecoratedNode context = TopNode.singleton; 

/**
 * Produces Left values, used when the drawn Boolean is true.
 */
public final CArbitrary d_silver_util_random_Arbitrary_a0;
/**
 * Produces Right values, used when the drawn Boolean is false.
 */
public final CArbitrary d_silver_util_random_Arbitrary_a1;
public Isilver_util_random_Arbitrary_silver_core_Either_a0_a1  (CArbitrary __silver_util_random_Arbitrary_a0, CArbitrary __silver_util_random_Arbitrary_a1) {
  d_silver_util_random_Arbitrary_a0 = __silver_util_random_Arbitrary_a0;
  d_silver_util_random_Arbitrary_a1 = __silver_util_random_Arbitrary_a1;
  } 


 public NodeFactory<NRandomGen> getMember_genArb() {
  return new NodeFactory<NRandomGen>() {
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
     // bind runs the Boolean generator and passes its result to the continuation below. The outer
     // size args is captured by that continuation and is never given to the Boolean generator.
     return (NRandomGen)(new Isilver_core_Bind_silver_core_RandomGen()).getMember_bind().invoke(originCtx, new Object[] {new Thunk<NRandomGen>(new Evaluable<NRandomGen>(){public final NRandomGen eval() { return (NRandomGen)((new Isilver_util_random_Random_Boolean()).getMember_random()); }}), new NodeFactory<NRandomGen>() {
   // The drawn Boolean arrives as flipArgs[0], while args still refers to the outer call's size
   // argument.
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] flipArgs, final Object[] namedNotation) {  
     // Example: a draw of true with n=5 gives map(Left, a0.genArb(5)), and a draw of false gives
     // map(Right, a1.genArb(5)).
     return ((Boolean)(Util.demandIndex(flipArgs, 0))).booleanValue()?(NRandomGen)((new Isilver_core_Functor_silver_core_RandomGen()).getMember_map().invoke(originCtx, new Object[] {Pleft.factory, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }})}, null); }})}, null)):(NRandomGen)((new Isilver_core_Functor_silver_core_RandomGen()).getMember_map().invoke(originCtx, new Object[] {Pright.factory, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(d_silver_util_random_Arbitrary_a1.getMember_genArb()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }})}, null); }})}, null)); 
    } 
  
    public final TypeRep getType() { 
      VarTypeRep tv1 = new VarTypeRep(),  tv2 = new VarTypeRep(); 
      return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Boolean")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b70880")), new BaseTypeRep("b70881")))); 
    } 
  
    public final String toString() { 
      return "lambda at silver:util:random:Arbitrary.sv:45:17"; 
    } 

   }}, null);
    }

    public final TypeRep getType() { 
      VarTypeRep tv3 = new VarTypeRep(),  tv4 = new VarTypeRep(); 
      // The size is an Integer and the result is a RandomGen of Either, whose two parameters are
      // fresh type variables.
      return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:Either"), tv3), tv4))); 
    } 
  
    public final String toString() { 
      return "lambda at silver:util:random:Arbitrary.sv:44:11"; 
    } 

   };
 }

} // end of class

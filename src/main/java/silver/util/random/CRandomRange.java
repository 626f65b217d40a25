/*
 * Describes random generators whose values fall in a range: an implementer supplies a CRandom
 * super instance and a randomRange factory that returns an NRandomGen. randomRangeT is derived
 * from randomRange rather than supplied separately. It takes a low bound, a high bound and a
 * RandomToken, builds the range generator lazily from the two bounds, and runs it on the token
 * through PrunTokenRandomGen, yielding a Pair of the value and a RandomToken.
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

import silver.core.NPair;
import silver.core.NRandomGen;

public interface CRandomRange  {

 /**
  * Returns this so that default methods reach randomRange through the implementing instance's own
  * override.
  */
 default CRandomRange currentInstance()  { 
	 return this; 
 } 

public abstract CRandom getSuper_silver_util_random_Random();

public abstract NodeFactory<NRandomGen> getMember_randomRange();

 public default NodeFactory<NPair> getMember_randomRangeT() {
   final DecoratedNode context = TopNode.singleton; 
  return new NodeFactory<NPair>() {
    public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
      // Both arguments to PrunTokenRandomGen are thunks, so neither the token nor the range
      // generator is built until that call demands them. args[0] and args[1] are the bounds and
      // args[2] is the token.
      return PrunTokenRandomGen.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 2); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(currentInstance().getMember_randomRange()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 1); }})}, null); }})); 
    } 
  
  public final TypeRep getType() { 
    VarTypeRep tv1 = new VarTypeRep(); 
    // A three-argument function from a, a and RandomToken to Pair of a and RandomToken; one shared
    // tv1 ties both bounds to the paired result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), tv1), tv1), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv1), new BaseTypeRep("silver:core:RandomToken"))); 
  } 
  
  public final String toString() { 
    return "lambda at silver:util:random:Random.sv:44:4"; 
  } 

 };
 }
 
}

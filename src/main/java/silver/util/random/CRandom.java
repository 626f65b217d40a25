/*
 * Defines what a type needs so that its values can be drawn at random. An instance supplies
 * random, a generator. The default randomT wraps that generator as a one-argument function value.
 * It passes the token argument and the generator, both as thunks, to PrunTokenRandomGen.invoke and
 * returns the Pair that call produces.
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

/**
 * Type class for values drawable over their whole type. Implementers supply random; randomT is
 * derived from it.
 */
public interface CRandom  {

 default CRandom currentInstance()  { 
	 return this; 
 } 

public abstract NRandomGen getMember_random();

 /**
  * Token-threaded form of random: arg 0 is a RandomToken. It returns the drawn value paired with
  * the RandomToken to draw from next.
  */
 public default NodeFactory<NPair> getMember_randomT() {
   final DecoratedNode context = TopNode.singleton; 
  return new NodeFactory<NPair>() {
    // Neither thunk is evaluated here. The token is read from args index 0 only when it is forced,
    // and random is looked up on currentInstance() only when its thunk is forced.
    public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
      // Goes through currentInstance() so that an implementer's random is the generator run.
      return PrunTokenRandomGen.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return currentInstance().getMember_random(); }})); 
    } 
  
  public final TypeRep getType() { 
    // A fresh variable per call stands for the type of the drawn value.
    VarTypeRep tv1 = new VarTypeRep(); 
    // One argument (RandomToken) gives Pair of a and RandomToken.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv1), new BaseTypeRep("silver:core:RandomToken"))); 
  } 
  
  public final String toString() { 
    return "lambda at silver:util:random:Random.sv:21:4"; 
  } 

 };
 }
 
}

/*
 * Makes Boolean drawable at random. getMember_random wraps a one-argument step in a
 * PstateRandomGen. The step seeds a SplittableRandom from the incoming token, draws a Boolean and
 * then draws the next token from the same source.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.Ppair;
import silver.core.PstateRandomGen;

/**
 * Random instance for Boolean: true and false are drawn with equal chance.
 */
public class Isilver_util_random_Random_Boolean implements CRandom  {

  final static DecoratedNode context = TopNode.singleton; 


 public NRandomGen getMember_random() {
  // Each call builds a new generator; the step keeps no state between calls, as everything comes
  // from the token.
  return new PstateRandomGen(false, new NodeFactory<NPair>() {
   public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
     // A RandomToken is a Long seed. The value and the token after it both come from a
     // java.util.SplittableRandom seeded with it, so one token always gives the same draw.
     final java.util.SplittableRandom source = new java.util.SplittableRandom(((Long)Util.demandIndex(args, 0)).longValue());
     // The value is drawn before the next token, and that order fixes which long becomes the token
     // for a given seed.
     final Boolean value = Boolean.valueOf(source.nextBoolean());
     return new Ppair(false, value, Long.valueOf(source.nextLong())); 
    } 
  
   public final TypeRep getType() { 
     // Each step maps a RandomToken to a Pair of a Boolean and the next RandomToken.
     return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:RandomToken"))); 
   } 
  
   public final String toString() { 
     return "lambda at silver:util:random:Random.sv:27:28"; 
   } 

 });}

} // end of class

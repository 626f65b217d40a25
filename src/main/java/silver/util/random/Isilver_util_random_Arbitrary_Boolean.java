/*
 * Arbitrary instance for Boolean whose genArb ignores its Integer size argument and hands back the
 * Boolean random generator taken from Isilver_util_random_Random_Boolean.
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

import silver.core.NRandomGen;

public class Isilver_util_random_Arbitrary_Boolean implements CArbitrary  {

  final static DecoratedNode context = TopNode.singleton; 


 public NodeFactory<NRandomGen> getMember_genArb() {
  return new NodeFactory<NRandomGen>() {
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
     // args is not read here, so a size of 0 and a size of 50 give the same kind of generator;
     // each call creates a fresh Random_Boolean instance to obtain it.
     return (new Isilver_util_random_Random_Boolean()).getMember_random(); 
    } 
  
   public final TypeRep getType() { 
     return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean"))); 
   } 
  
   public final String toString() { 
     return "lambda at silver:util:random:Arbitrary.sv:22:11"; 
   } 

 };}

} // end of class

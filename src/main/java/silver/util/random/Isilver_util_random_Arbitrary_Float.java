/*
 * Arbitrary instance for Float: genArb disregards its Integer size and returns a generator over
 * the range -10.0 to 10.0, obtained from the Float RandomRange instance's randomRange factory.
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

public class Isilver_util_random_Arbitrary_Float implements CArbitrary  {

  final static DecoratedNode context = TopNode.singleton; 


 public NodeFactory<NRandomGen> getMember_genArb() {
  return new NodeFactory<NRandomGen>() {
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
     // The bounds are fixed constants, so a size of 0 and a size of 1000 both give generators over
     // the same -10.0 to 10.0 range. No named arguments are passed, hence the null.
     return (NRandomGen)(new Isilver_util_random_RandomRange_Float()).getMember_randomRange().invoke(originCtx, new Object[] {new Float(-10.0f), new Float(10.0f)}, null); 
    } 
  
   public final TypeRep getType() { 
     return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float"))); 
   } 
  
   public final String toString() { 
     return "lambda at silver:util:random:Arbitrary.sv:18:11"; 
   } 

 };}

} // end of class

/*
 * Arbitrary instance for lists, parameterised by the element type's Arbitrary instance given to
 * the constructor. For a size n greater than 0, genArb lifts cons over two generators: one for an
 * element from the element instance, and one for the tail from this same instance at n-1.
 * Otherwise it returns pure of the empty list. Each level adds exactly one element, so a positive
 * n gives a list of n elements, and zero or a negative n gives an empty list.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Isilver_core_Applicative_silver_core_RandomGen;
import silver.core.Isilver_core_Apply_silver_core_RandomGen;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.NRandomGen;
import silver.core.Pcons;
import silver.core.Plift2;

public class Isilver_util_random_Arbitrary_List_a0 implements CArbitrary  {

  final static DecoratedNode context = TopNode.singleton; 

/**
 * Supplies element generators; each element gets the size of the level that creates it, so a
 * length-3 list's head is generated at size 3, the next element at 2 and the last at 1.
 */
public final CArbitrary d_silver_util_random_Arbitrary_a0;
public Isilver_util_random_Arbitrary_List_a0  (CArbitrary __silver_util_random_Arbitrary_a0) {
  d_silver_util_random_Arbitrary_a0 = __silver_util_random_Arbitrary_a0;
  } 


 public NodeFactory<NRandomGen> getMember_genArb() {
  return new NodeFactory<NRandomGen>() {
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
     // Trace for n=2: since 2>0 the result is lift2(cons, elem(2), genArb(1)); 1>0 gives
     // lift2(cons, elem(1), genArb(0)); 0 is not >0, so pure(nil) ends the recursion with two
     // elements. The recursive call goes through currentInstance, so it reuses the same element
     // instance. Both sub-generators are thunks, so recursion happens only when lift2 demands
     // them.
     return ((Boolean)((new Isilver_core_Ord_Integer()).getMember_gt().invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }}), new Integer(0)}, null))).booleanValue()?(NRandomGen)Util.uncheckedCast(Plift2.invoke(originCtx, new Isilver_core_Apply_silver_core_RandomGen(), Pcons.factory, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }})}, null); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(currentInstance().getMember_genArb()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return new Integer(((Integer)(Util.demandIndex(args, 0))).intValue()-1); }})}, null); }}))):(NRandomGen)(new Isilver_core_Applicative_silver_core_RandomGen()).getMember_pure().invoke(originCtx, new Object[] {ConsCell.nil}, null); 
    } 
  
   public final TypeRep getType() { 
    VarTypeRep tv1 = new VarTypeRep(); 
     // The result type is a RandomGen of a list whose element type is a fresh type variable.
     return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep( new BaseTypeRep("[]"), tv1))); 
   } 
  
   public final String toString() { 
     return "lambda at silver:util:random:Arbitrary.sv:49:11"; 
   } 

 };}

} // end of class

/*
 * Arbitrary instance for String. For a size n, genArb repeats a fixed alphabet n/3 times,
 * concatenates the copies into a character pool and shuffles that pool randomly. It then draws a
 * count from 0 up to max(n,1)*5 and takes that many characters from the shuffled pool. map turns
 * the shuffled pool into a function from a count to a String, and ap applies that function to the
 * random count generator.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Apply_silver_core_RandomGen;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.NRandomGen;
import silver.core.PcharsToString;
import silver.core.Prepeat;
import silver.core.PstringToChars;
import silver.core.Ptake;

public class Isilver_util_random_Arbitrary_String implements CArbitrary  {

  final static DecoratedNode context = TopNode.singleton; 


 public NodeFactory<NRandomGen> getMember_genArb() {
  return new NodeFactory<NRandomGen>() {
   public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {  
      // The thunk is created and evaluated at once, giving a block in which chars is a local lazy
      // binding used when the pool is built.
      return (NRandomGen)new Thunk<NRandomGen>(new Evaluable<NRandomGen>() { 
public final NRandomGen eval() { 
// The alphabet holds letters, digits, punctuation and whitespace; spaces and newlines occur many
// times, so they make up a larger share of the pool and of the generated strings.
final Thunk<StringCatter> chars = new Thunk<StringCatter>(new Evaluable<StringCatter>() { public final StringCatter eval() {  
  return new StringCatter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789`~!@#$%^&*()_-+=\\|[]{}/?'\";:,.<>\n\n\n\t\r                                       "); 
  }}); 

                  // ap gets the mapped pool generator first and the count generator second, so the
                  // function produced by the pool is applied to the drawn count.
                  return (NRandomGen)(new Isilver_core_Apply_silver_core_RandomGen()).getMember_ap().invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return (new Isilver_core_Functor_silver_core_RandomGen()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NodeFactory<StringCatter>>() {
   // The outer function receives the shuffled character list and returns the inner one, which
   // receives the count. The two argument arrays are named apart, charsArgs and countArgs, because
   // the inner body reads both.
   public final NodeFactory<StringCatter> invoke(final OriginContext originCtx, final Object[] charsArgs, final Object[] namedNotation) {  
     return new NodeFactory<StringCatter>() {
   public final StringCatter invoke(final OriginContext originCtx, final Object[] countArgs, final Object[] namedNotation) {  
     // A string can never be longer than the pool. n/3 uses Java integer division, so for n=2 the
     // pool holds zero copies and the result is empty even though the count can reach 10. For n=3
     // the pool holds one copy while the count ranges up to 15.
     return PcharsToString.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Ptake.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(countArgs, 0); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(charsArgs, 0); }})); }})); 
    } 
  
  public final TypeRep getType() { 
    return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("String")); 
  } 
  
  public final String toString() { 
    return "lambda at silver:util:random:Arbitrary.sv:29:4"; 
  } 

   };}

    // The outer function takes a list of Integer character codes and returns a function from an
    // Integer count to a String.
    public final TypeRep getType() { 
      return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new AppTypeRep( new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("String"))); 
    } 
  
    public final String toString() { 
      return "lambda at silver:util:random:Arbitrary.sv:29:4"; 
    } 

   }, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return PrandomShuffle.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return ((NodeFactory)(Util.uncheckedCast((new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()))
                                .getMember_concat()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Prepeat.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return PstringToChars.invoke(originCtx, chars); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return new Integer(((Integer)(Util.demandIndex(args, 0))).intValue()/3); }})); }})}, null); }})); }})}, null); }}), new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return (new Isilver_util_random_RandomRange_Integer()).getMember_randomRange().invoke(originCtx, new Object[] {new Integer(0), new Thunk<Integer>(new Evaluable<Integer>(){public final Integer eval() { return new Integer(((Integer)(((NodeFactory<Integer>)(Util.uncheckedCast((new Isilver_core_Ord_Integer()).getMember_max())))
                           .invoke(originCtx, new Object[] {new Thunk<Object>(new Evaluable<Object>(){public final Object eval() { return Util.demandIndex(args, 0); }}), new Integer(1)}, null))).intValue()*5); }})}, null); }})}, null); }}).eval();
 
   } 
  
   // The size is an Integer and the result is a RandomGen of String.
   public final TypeRep getType() { 
     return new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep( new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("String"))); 
   } 
  
   public final String toString() { 
     return "lambda at silver:util:random:Arbitrary.sv:27:11"; 
   } 

 };}

} // end of class

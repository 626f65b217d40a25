/*
 * Represents one type applied to another as a tree node with two Type children. The children are
 * stored unforced and are evaluated on first access by their getters. Equation tables indexed by
 * attribute number are static and shared by every instance. initProductionAttributeDefinitions
 * fills the kindrep and freeVariables slots, which decorated nodes read through getSynthesized:
 * kindrep takes the result part of the first child's arrow kind, and freeVariables unions both
 * children's free variables. The nested Prodleton and Factory build instances from reflected ASTs
 * or from child arrays, and the node never forwards.
 */
package silver.compiler.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PappType extends NType {
  public static final int i_c = 0;
  public static final int i_a = 1;
  /**
   * One entry per child, in child index order, so i_c and i_a index this array as well.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_appType; 
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized attribute numbers in Init; because the array is static, an equation
   * stored here applies to every instance.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each sized to hold every inherited attribute of Type; rows are filled in
   * the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
            childInheritedAttributes[0] = new Lazy[num_inh_attrs];
                childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * All other constructors chain here, passing false for isUniqueInvocation when it is not given;
   * children may be values or thunks and are not evaluated here.
   */
  public PappType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_c, Object c_a) {
    super(isUniqueInvocation);
    child_c = c_c;
    child_a = c_a;
  }
  public PappType(final NOriginInfo origin, Object c_c, Object c_a) {
    this(origin, false, c_c, c_a);
  }
  public PappType(final boolean isUniqueInvocation, Object c_c, Object c_a) {
    this(null, isUniqueInvocation, c_c, c_a);
  }
  public PappType(Object c_c, Object c_a) {
    this(null, c_c, c_a);
  }

  private Object child_c;
  public final NType getChild_c() {
    // Util.demand forces a thunk; writing the result back means later calls skip evaluation and
    // getChildLazy then returns the forced node.
    NType result = (NType) Util.demand(child_c);
    child_c = result;
    return result;
  }
  private Object child_a;
  public final NType getChild_a() {
    NType result = (NType) Util.demand(child_a);
    child_a = result;
    return result;
  }

    /**
     * Forces the requested child; an index other than 0 or 1 yields null instead of throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_c();
        case 1: return this.getChild_a();
        default: return null;
        }
    }

    /**
     * Returns the stored object without forcing it, so it is still a thunk if the getter has not
     * been called.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_c;
        case 1: return child_a;
        default: return null;
        }
    }

    /**
     * No child has a declaration site, so every index returns null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The slot is null for any attribute with no equation stored by
   * initProductionAttributeDefinitions, since the array starts empty.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds a new node from the context's children, passed in their lazily undecorated form, so
   * neither child is evaluated here.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PappType(
            context.childUndecoratedLazy(0),
            context.childUndecoratedLazy(1));
  }

  /**
   * Since this returns false, evalForward below is not expected to run and throws
   * SilverInternalError if it does.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:appType erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }


  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:appType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Calling the getters forces both children; each must unify with Type, and any
    // SilverException, including the unification failure, is rewrapped in a TraceException naming
    // the child.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_c())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'c' of production 'silver:compiler:definition:type:appType'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_a())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:type:appType'", e);
    }
    // Once both checks pass, the result is the Type base type whatever the children hold.
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  /**
   * Stores equations into the shared table; until this runs, getSynthesized returns null for
   * kindrep and freeVariables.
   */
  static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;

      // If c has an arrow kind, the result is the arrow's result kind; otherwise it falls back to star.
      return
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){
// Reads kindrep from the decorated first child only when the match below needs it.
final Thunk<silver.compiler.definition.type.NKind> matchExpr =
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){return 
(silver.compiler.definition.type.NKind) context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)
;}});
return (silver.compiler.definition.type.NKind)
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){
// Used when no arrow kind is found; it yields a fresh PstarKind, so a first child of kind star
// gives this node kind star.
final Thunk<silver.compiler.definition.type.NKind> matchFail =
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){return (silver.compiler.definition.type.NKind)
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){return 
(silver.compiler.definition.type.NKind) common.Util.uncheckedCast(
Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type Type.sv:130:4\n"))
)
;}}); return 
 new PstarKind (false )
;}}).eval();}});
// Decorates the first child's kind with no inherited attributes and loops over it. An arrow kind
// returns at once; otherwise the loop moves to the forward and retries until none remains.
// Example: with kind arrowKind(star, arrowKind(star, star)) the result is arrowKind(star, star).
return new PatternLazy<DecoratedNode, silver.compiler.definition.type.NKind>() {
  public final
  silver.compiler.definition.type.NKind
  eval( DecoratedNode context, DecoratedNode scrutineeIter ) {while(true)
  {final DecoratedNode scrutinee = scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
    if (scrutineeNode instanceof
      silver.compiler.definition.type.ParrowKind)
      {
        new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval(){return scrutinee.childDecorated(0);}}) ;
        // The second child of the arrow kind, which is its result part, is what this node's
        // kindrep returns.
        final Thunk<DecoratedNode> pvK =
           new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval(){return scrutinee.childDecorated(1);}}) ;
        
        return (silver.compiler.definition.type.NKind)
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){
final Thunk<silver.compiler.definition.type.NKind> innerMatchFail =
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){return 
(silver.compiler.definition.type.NKind) matchFail.eval();}});
return (silver.compiler.definition.type.NKind)
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){return 
(silver.compiler.definition.type.NKind) innerMatchFail.eval();}}); return (silver.compiler.definition.type.NKind)
new Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>(){public final silver.compiler.definition.type.NKind eval(){
final Thunk<DecoratedNode> k =
new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval(){return 
(DecoratedNode) pvK.eval();}});
// Undecorates the matched kind so the attribute holds a plain NKind node, as its cast requires.
return (silver.compiler.definition.type.NKind) k.eval().undecorate()
;}}).eval();}}).eval();}}).eval()
      ;
      }
    // Ends the search through forwards: a node without a forward that is not an arrow sends the
    // match to matchFail.
    if (!scrutineeIter.getNode().hasForward())
        {
          return (silver.compiler.definition.type.NKind) matchFail.eval();
        }
    scrutineeIter = scrutineeIter.forward();
  }}}.eval( context, 
((silver.compiler.definition.type.NKind) matchExpr.eval())
.
decorate(
context, (Lazy[])null));}}).eval();}}).eval()
      
      ;}
        };

        // Passes both children's freeVariables lazily to PsetUnionTyVars, so neither list is
        // evaluated until the union needs it.
        synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;

      return
PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type),context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type))
;}
        };

    }

  /*
   * production silver:compiler:definition:type:appType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PappType> {
    /**
     * Checks the result type, then the child count, then the annotations, and only after that
     * reifies the children, so a mismatched AST fails with a SilverError before any child is
     * built.
     */
    public final silver.compiler.definition.type.PappType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // annoNames and annoASTs are parallel arrays, so their lengths must match.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:appType AST.");
      // The production takes exactly two children; any other count is rejected.
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:appType expected 2 child(ren), but got " + ast.length + ".");
      }
      // The production has no annotations, so any non-empty annoNames fails the comparison with
      // this empty array.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:appType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      // Each child is reified as a Type; a failure is rewrapped with the production name, the
      // child name, the child count of 2 and the child's index.
      Object c_c = null;
try{c_c=
    Reflection.<silver.compiler.definition.type.NType>reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:appType","c",2,0, e);}
      Object c_a = null;
try{c_a=
    Reflection.<silver.compiler.definition.type.NType>reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:appType","a",2,1, e);}

    return new silver.compiler.definition.type.PappType(c_c, c_a);
  }
  /**
   * Reads ch[0] then ch[1] and ignores an; ch must hold at least two entries.
   */
  public final silver.compiler.definition.type.PappType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_c = ch[cCnt]; cCnt++;
    final Object c_a = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PappType(c_c, c_a);
  }
    public final String getName() {
      return "silver:compiler:definition:type:appType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    /**
     * The production's signature as text: a Type built from two Type children.
     */
    public final String getTypeUnparse() {
      return "top::Type ::= c::Type a::Type ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PappType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PappType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PappType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PappType> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton, which getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PappType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    public final NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Uses children[0] and children[1] in order and ignores origin and annotations.
      return new silver.compiler.definition.type.PappType(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Nested applications of a two-argument function type to Type and Type, ending in the result
      // Type, which matches the signature Type ::= Type Type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:appType";
    }
  }

}

/*
 * Defines a rewrite-strategy node with one child strategy `s`. All of its meaning comes from
 * forwarding: `evalForward` builds a repeat over a recursive choice that first applies the
 * recursive strategy through `some`, and otherwise applies `s`. The child is stored as a value
 * that may not be evaluated yet. `getChild_s` forces it once and writes the forced node back into
 * the same field. Static tables sized from `NStrategy` and `Init` counts back every attribute
 * accessor, and all instances share them. `Factory` builds the node from a plain child array,
 * while `Prodleton` reifies it from an AST after checking the result type, child count and
 * annotations.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Preduce extends NStrategy
 {
  /**
   * Index 0 is the only child slot, used by `getChild`, `getChildLazy` and the child inherited
   * attribute table.
   */
  public static final int i_s = 0;
  
  /**
   * Holds one entry per child, naming the nonterminal the child at the same index must have;
   * `Prodleton.getChildTypes` returns it.
   */
  public static final String[] childTypes = {"silver:rewrite:Strategy"};
  
  /**
   * Index 0 goes through `getChild_s`, so calling this forces and caches `s`; any other index
   * yields null.
   */
  public Object getChild(final int index)
   {
    switch(index)
     {
      case 0: return getChild_s();
      default: return null;
     }
   }
  
  /**
   * Returns the field as it stands, so before the first `getChild_s` call this may still be an
   * unevaluated thunk rather than a node.
   */
  public Object getChildLazy(final int index)
   {
    switch(index)
     {
      case 0: return child_s;
      default: return null;
     }
   }
  
  /**
   * No child has a declaration site here, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index)
   {
    switch(index)
     {
      default: return null;
     }
   }
  
  public final int getNumberOfChildren()
   { return 1; }
  
  public common.Lazy getSynthesized(final int index)
   { return synthesizedAttributes[index]; }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key)
   { return localInheritedAttributes[key]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int key)
   { return childInheritedAttributes[key]; }
  
  /**
   * Builds a new node around the context's undecorated child 0, so decoration is dropped but the
   * same child is kept.
   */
  public common.Node evalUndecorate(common.DecoratedNode context)
   {
    return new Preduce(context.childUndecoratedLazy(0));
   }
  
  public boolean hasForward()
   { return true; }
  
  // Forwards to repeat(rec(\self -> choice(some(self), s))).
  public common.Node evalForward(common.DecoratedNode context)
   {
    // The thunk delays building the rec node until repeat demands it; each `false` argument is
    // passed as `isUniqueInvocation`.
    return new Prepeat
     (
       false
      ,
         new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()
         {
          public final Object eval()
           {
            return /**/new Prec
       (
         false
        ,
           new common.NodeFactory<silver.rewrite.NStrategy>()
           {
            // Slot 0 of the lambda arguments is the recursive strategy itself; it is demanded only
            // when the `some` node evaluates its thunk.
            public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] lambda_101071_args, final Object[] namedArgs)
             {
              // `choice` takes `some(self)` as its first alternative and the decorated child `s`,
              // turned back into an undecorated value by `transformUndecorate`, as the second.
              return /**/new Pchoice
         (
           false
          ,
             new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()
             {
              public final Object eval()
               {
                return /**/new Psome
           (
             false
            ,
               new common.Thunk<Object>(new common.Thunk.Evaluable<Object>()
               {
                public final Object eval()
                 {
                  return common.Util.demandIndex(lambda_101071_args,0);
                 }
               })
           );
                }
               })
          ,
             common.Thunk.transformUndecorate(context.childDecoratedLazy(0))
         );
             }
            public final common.TypeRep getType()
             {
              // Describes the lambda as a one-argument function from Strategy to Strategy, the
              // same type `Factory.getType` reports.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
             }
            public final String toString()
             {
              return "lambda at silver:rewrite:Strategy.sv:185:25";
             }
           }
       );
          }
         })
     );
   }
  
  public common.Lazy[] getForwardInheritedAttributes()
   { return forwardInheritedAttributes; }
  
  public boolean getLocalIsForward(final int key)
   { return localIsForward[key]; }
  
  public common.Lazy getLocal(final int key)
   { return localAttributes[key]; }
  
  public common.Lazy getLocalDecSite(final int key)
   { return localDecSites[key]; }
  
  public final int getNumberOfLocalAttrs()
   { return num_local_attrs; }
  
  public final String getNameOfLocalAttr(final int index)
   { return occurs_local[index]; }
  
  
  public String getName()
   { return "silver:rewrite:reduce"; }
  
  /**
   * Forces the child and checks it unifies with Strategy; a failed unification, or any
   * `SilverException` raised while checking, is rethrown as a `TraceException` naming child `s`.
   */
  public final common.TypeRep getType()
   {
    try
     {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s())))
       throw new common.exceptions.SilverInternalError("Unification failed.");
     }
    catch(final common.exceptions.SilverException se)
     {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:reduce'", se);
     }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
   }
  /**
   * Registers nothing, so the attribute tables below keep only what their initializers put in
   * them.
   */
  static void initProductionAttributeDefinitions()
   {
   }
  /**
   * Every array indexed by local attribute below is sized from this count, so those fields depend
   * on it being initialized first in textual order.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_reduce;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
  /**
   * Holds one row per child; the static block fills row 0 with an array sized to the Strategy
   * inherited attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static
   {
    childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
   }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a pending value or, after `getChild_s` has run, the forced `NStrategy` node.
   */
  private Object child_s;
  
  public Preduce(final NOriginInfo origin, final Object c_s)
   {
    this(origin, false, c_s);
   }
  /**
   * Passes a null origin and `false` for `isUniqueInvocation`.
   */
  public Preduce(final Object c_s)
   {
    this(null, c_s);
   }
  /**
   * The other constructors all end here; `isUniqueInvocation` goes to `NStrategy`, and only the
   * child is kept in this class.
   */
  public Preduce(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s)
   {
    super(isUniqueInvocation);
    this. child_s = c_s;
   }
  public Preduce(final boolean isUniqueInvocation, final Object c_s)
   {
    this(null, isUniqueInvocation, c_s);
   }
  public final silver.rewrite.NStrategy getChild_s()
   {
    // Forces the stored value; writing the result back means later calls skip evaluation. A value
    // that is not an `NStrategy` fails the cast with a `ClassCastException`.
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(this.child_s);
    this.child_s = result;
    return result;
   }
  
  public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy>
   {
    /**
     * Uses only `children[0]`; the origin context and annotations are ignored, and the child is
     * not type-checked.
     */
    public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations)
     { return new silver.rewrite.Preduce(children[0]); }
    public final common.AppTypeRep getType()
     { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")); }
    public final String toString()
     { return "silver:rewrite:reduce"; }
   }
  public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.Preduce>
   {
    
    
    
    /**
     * Checks run in a fixed order: result type, then child count, then annotation names, then the
     * child's own reification. For example, an AST with two children fails with "expected 1
     * child(ren), but got 2." before any child is reified.
     */
    public silver.rewrite.Preduce reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
     {
      assert annotationNames.length == annotationASTs.length;
      {
       final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
       if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +givenType.toString() + " production silver:rewrite:reduce AST.");
      }
      if(childASTs.length != 1)
       throw new common.exceptions.SilverError("Production silver:rewrite:reduce expected 1 child(ren), but got " + childASTs.length + ".");
      {
       final String[] expectedAnnotationNames = new String[] {};
       // The expected list is empty, so any annotation at all makes `Arrays.equals` false and the
       // call throws.
       if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:reduce expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      final Object c_s;
      // Reifies the child against Strategy; a failure is wrapped with the production name, child
      // name `s`, child count 1 and index 0.
      try { c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); }
      catch(final common.exceptions.SilverException se)
       { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:reduce", "s", 1, 0, se); }
      return new silver.rewrite.Preduce(c_s);
     }
    
    
    
    /**
     * Takes the first element as `s` without checks; `annos` is ignored.
     */
    public silver.rewrite.Preduce constructDirect(final Object[] children, final Object[] annos)
     {
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      return new silver.rewrite.Preduce(c_s);
     }
    
    public String getName()
     { return "silver:rewrite:reduce"; }
    
    public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton()
     { return silver.rewrite.NStrategy.nonterminalton; }
    
    /**
     * Gives the production signature as text for reflection: a Strategy built from one Strategy
     * child named `s`.
     */
    public String getTypeUnparse()
     { return "top::Strategy ::= s::Strategy "; }
    
    public int getChildCount()
     { return 1; }
    
    public int getAnnoCount()
     { return 0; }
    
    public String[] getOccursInh()
     { return silver.rewrite.Preduce.occurs_inh; }
    
    public String[] getChildTypes()
     { return silver.rewrite.Preduce.childTypes; }
    
    public common.Lazy[][] getChildInheritedAttributes()
     { return silver.rewrite.Preduce.childInheritedAttributes; }
   }
  /**
   * Holds the single shared instance that every node's `getProdleton` returns.
   */
  public static final common.RTTIManager.Prodleton<silver.rewrite.Preduce> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<silver.rewrite.Preduce> getProdleton()
   { return prodleton; }
 }

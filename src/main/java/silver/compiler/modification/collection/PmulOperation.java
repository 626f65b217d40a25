/*
 * Defines a childless Operation production whose per-production data lives in static tables that
 * every instance shares, so each getter is a direct array lookup. The only attribute equation,
 * isEqual, is installed by initProductionAttributeDefinitions. Until that runs, the isEqual slot
 * is null and getSynthesized returns null for it. Reflective building goes through
 * Prodleton.reify, which checks the requested type, child count and annotation names. Positional
 * building goes through Factory.invoke. Both return a new node with the uniqueness flag false.
 */
package silver.compiler.modification.collection;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:collection:mulOperation, top::Operation ::=: pieces
 * combined with *. It never forwards.
 */
public final class PmulOperation extends NOperation {
  public static final String[] childTypes = {};
  
  /**
   * The counter is read once, when this class loads. Every array sized by it below keeps that
   * length, even if the counter changes later.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_mulOperation;
  /**
   * getNameOfLocalAttr reads names from here by local slot index.
   */
  public static final String[] occurs_local = new String[PmulOperation.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NOperation.num_syn_attrs];
  /**
   * The array is empty because the production has no children. getChildInheritedAttributes
   * therefore throws ArrayIndexOutOfBoundsException for any key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PmulOperation.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmulOperation.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmulOperation.num_local_attrs][];
  /**
   * getForwardInheritedAttributes returns this array as a whole. It is sized by the nonterminal's
   * inherited-attribute count, not by any count of this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOperation.num_inh_attrs];
  /**
   * Java starts every element at false, and nothing in this class sets one.
   */
  public static final boolean[] localIsForward = new boolean [PmulOperation.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[PmulOperation.num_local_attrs];
  
  /**
   * Only the flag reaches the superclass constructor. The origin argument is dropped.
   */
  public PmulOperation(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PmulOperation(final NOriginInfo origin) {
    this(origin, false);
  }
  /**
   * Passes a null origin, which the main constructor ignores anyway.
   */
  public PmulOperation(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PmulOperation() {
    this((NOriginInfo)null);
  }
  @Override
  public Object getChild(final int index) {
    // With zero children there is no case to match, so every index gives null.
    switch(index) {
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index must be below NOperation.num_syn_attrs. Any slot that
    // initProductionAttributeDefinitions did not fill gives null.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The node carries no children or annotations, so undecorating only has to build a fresh node.
    return new PmulOperation(false);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:mulOperation erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:modification:collection:mulOperation";
  }
  public final common.TypeRep getType() {
    // A new type object is built on every call.
    return new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
  }
  static void initProductionAttributeDefinitions() {
    // isEqual: compareTo must be a mulOperation too, once its forwards are followed.
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new common.PatternLazy<common.DecoratedNode, Boolean>() {
          public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            // The loop walks the forward chain. For example, a node that forwards to a
            // mulOperation fails the first test, has a forward, and matches on the second pass,
            // giving true.
            while (true) {
              // PmulOperation is final, so this test matches this production alone.
              if (scrutineeIter.getNode() instanceof PmulOperation) {
                return true;
              }
              // Any other operation is unequal.
              if (!scrutineeIter.getNode().hasForward()) {
                return false;
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, (common.DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation));
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmulOperation> {
    public PmulOperation reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
        // This fails when the requested type cannot unify with Operation, such as a request for
        // another nonterminal's type.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:mulOperation AST.");
      }
      // Any child AST is rejected. A single child, for instance, gives the message "expected 0
      // child(ren), but got 1."
      if(childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperation expected 0 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {};
        // Only an empty names array equals the expected one. Any supplied annotation name fails,
        // and the message lists what was given.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PmulOperation(false);
    }
    /**
     * Both arrays are ignored because the production has no children or annotations.
     */
    public PmulOperation constructDirect(final Object[] children, final Object[] annotations) {
      return new PmulOperation(false);
    }
    public String getName() {
      return "silver:compiler:modification:collection:mulOperation";
    }
    public common.RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
      return NOperation.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Operation ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton is created when the class loads. getProdleton returns this same instance
   * for every node.
   */
  public static final common.RTTIManager.Prodleton<PmulOperation> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PmulOperation> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NOperation> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NOperation> {
    public final NOperation invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PmulOperation(false);
    }
    public final common.AppTypeRep getType() {
      // The type is a function of zero arguments that yields Operation, which matches the empty
      // childTypes.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:modification:collection:Operation"));
    }
    /**
     * This returns the production's full name, the same string as getName.
     */
    public final String toString() {
      return "silver:compiler:modification:collection:mulOperation";
    }
  }
}

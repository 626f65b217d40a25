/*
 * Describes a list-of-element type as a node whose only child is the element type. The node
 * defines no attributes of its own and always forwards to the list type constructor applied to
 * that child. Every instance reads the same static attribute tables, which are sized from the
 * counts of the nonterminal and of this production. Nodes come from the constructors, from the
 * Factory when called by position, and from the Prodleton when rebuilt from an AST or built
 * reflectively. The child is stored lazily and forced at most once.
 */
package silver.compiler.modification.list;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:list:listType, top::Type ::= el::Type: the type of lists
 * of el. It forwards to the application of the list type constructor to el.
 */
public final class PlistType extends silver.compiler.definition.type.NType {
  /**
   * Index of the single child; evalForward uses it, and it matches case 0 in getChild and
   * getChildLazy.
   */
  public static final int i_el = 0;
  /**
   * Declared type of each child by index, handed out by Prodleton.getChildTypes for reflective
   * construction.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
  
  /**
   * This count sizes every per-local table below, so they all share the same key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listType;
  public static final String[] occurs_local = new String[PlistType.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PlistType.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PlistType.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlistType.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PlistType.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PlistType.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  
  private Object child_el;
  
  /**
   * Takes the child as either a thunk or a value; nothing is forced when the node is built.
   */
  public PlistType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_el) {
    super(isUniqueInvocation);
    this.child_el = c_el;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PlistType(final NOriginInfo origin, final Object c_el) {
    this(origin, false, c_el);
  }
  /**
   * Passes a null origin and keeps the given uniqueness flag.
   */
  public PlistType(final boolean isUniqueInvocation, final Object c_el) {
    this(null, isUniqueInvocation, c_el);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PlistType(final Object c_el) {
    this((NOriginInfo)null, c_el);
  }
  public final silver.compiler.definition.type.NType getChild_el() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_el);
    child_el = result;
    return result;
  }
  /**
   * Index 0 forces the child through getChild_el. Any other index gives null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_el();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing, so callers can pass the child on lazily.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_el;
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
    return 1;
  }
  /**
   * Reads the shared table by the nonterminal's attribute index. An index past num_syn_attrs
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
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
    // The children are rebuilt from their undecorated views.
    return new PlistType(context.childUndecoratedLazy(0));
  }
  /**
   * Returns true unconditionally, so every decorated list type gets the forward built by
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // A list type is the list constructor applied to the element type, so every attribute it does
    // not define comes from that application.
    return new silver.compiler.definition.type.PappType(false, new PlistCtrType(false), context.childAsIsLazy(i_el));
  }
  /**
   * Returns the shared table itself, not a copy, so any entry another grammar installs is seen by
   * every instance.
   */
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
    return "silver:compiler:modification:list:listType";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // This call forces el if it is still a thunk.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_el())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'el\' of production \'silver:compiler:modification:list:listType\'", e);
    }
    // The result is always Type, whatever type el has, once the check passes.
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // No equation of this production is installed by this grammar yet; the tables above stay as
    // other grammars leave them.
  }
  
  /**
   * Rebuilds this production from a reflected AST, or builds it directly from an array of
   * children.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlistType> {
    /**
     * The checks run in order: result type, child count, annotation names, and only then
     * reification of the child. A failure stops before any node is made.
     */
    public PlistType reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listType AST.");
      }
      // For example, an AST with 2 children fails with "expected 1 child(ren), but got 2."
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listType expected 1 child(ren), but got " + childASTs.length + ".");
      {
        // This production takes no annotations, so only an empty annotationNames array passes
        // Arrays.equals.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_el = null;
      try { 
        c_el = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // A failure while reifying the child is wrapped with the production name and the child
        // name el, so the trace shows which child failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:listType", "el", 1, 0, e);
      }
      // Uses the single-argument constructor, so the origin is null and the node is not unique.
      return new PlistType(c_el);
    }
    /**
     * Children are read by position through counter. The annotations array is never read, since
     * the production has none.
     */
    public PlistType constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_el = children[counter]; counter++;
      return new PlistType(c_el);
    }
    public String getName() {
      return "silver:compiler:modification:list:listType";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= el::Type ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared Prodleton; getProdleton returns it for every instance.
   */
  public static final common.RTTIManager.Prodleton<PlistType> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PlistType> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
    public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PlistType(c[0]);
    }
    /**
     * The curried type Type -> Type: a one-parameter function type applied to the parameter type
     * and then to the result type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:modification:list:listType";
    }
  }
}

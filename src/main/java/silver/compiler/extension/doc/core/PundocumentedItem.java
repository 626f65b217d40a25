/*
 * Models an undocumented declaration as a CommentItem tree node with four children: three strings
 * and a Location. Each child is kept lazily and forced at most once by its getter, which writes
 * the value back into the field. Attribute tables are static and shared, sized from Init's local
 * count and the nonterminal's attribute counts, and only the Location child gets an
 * inherited-attribute row, allocated in the static block. Nodes come from the constructors,
 * Factory.invoke or Prodleton.reify, which checks result type, child count and annotations before
 * reifying the children in order. getType and reify both hold the children to String, String,
 * String, Location.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:undocumentedItem, top::CommentItem ::=
 * forName::String unparse::String grammarName::String loc::Location: a declaration that has no doc
 * comment: the name it is listed under, the declaration as written, its grammar and location. It
 * is a stub, listed among the undocumented items of its page. It never forwards.
 */
public final class PundocumentedItem extends NCommentItem {
  /**
   * These four indexes fix the child order used by getChild, getChildLazy, childTypes,
   * childInhContextTypeVars, reify's childASTs, constructDirect and Factory.invoke; reordering one
   * without the rest mismatches children.
   */
  public static final int i_forName = 0;
  public static final int i_unparse = 1;
  public static final int i_grammarName = 2;
  public static final int i_loc = 3;
  /**
   * Only index 3 names a type, since loc is the sole nonterminal child; the three String children
   * have null.
   */
  public static final String[] childTypes = {null,null,null,"silver:core:Location"};
  
  /**
   * Sizes occurs_local and every per-local table, so a local key must lie below it or the local
   * getters throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_undocumentedItem;
  public static final String[] occurs_local = new String[PundocumentedItem.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];
  /**
   * One row per child, four in all; only row 3 is allocated below, so getChildInheritedAttributes
   * for keys 0 to 2 returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PundocumentedItem.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PundocumentedItem.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PundocumentedItem.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCommentItem.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PundocumentedItem.num_local_attrs];
  
  /**
   * One entry per child; its length must remain 4, matching the child count.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PundocumentedItem.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[3] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  
  /**
   * Each child field holds a pending value until first demanded, then the forced result.
   */
  private Object child_forName;
  private Object child_unparse;
  private Object child_grammarName;
  private Object child_loc;
  
  /**
   * All other constructors end here; the four children are stored in order without being forced,
   * and only the flag reaches the superclass.
   */
  public PundocumentedItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_forName, final Object c_unparse, final Object c_grammarName, final Object c_loc) {
    super(isUniqueInvocation);
    this.child_forName = c_forName;
    this.child_unparse = c_unparse;
    this.child_grammarName = c_grammarName;
    this.child_loc = c_loc;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PundocumentedItem(final NOriginInfo origin, final Object c_forName, final Object c_unparse, final Object c_grammarName, final Object c_loc) {
    this(origin, false, c_forName, c_unparse, c_grammarName, c_loc);
  }
  /**
   * The origin defaults to null on this path.
   */
  public PundocumentedItem(final boolean isUniqueInvocation, final Object c_forName, final Object c_unparse, final Object c_grammarName, final Object c_loc) {
    this(null, isUniqueInvocation, c_forName, c_unparse, c_grammarName, c_loc);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PundocumentedItem(final Object c_forName, final Object c_unparse, final Object c_grammarName, final Object c_loc) {
    this((NOriginInfo)null, c_forName, c_unparse, c_grammarName, c_loc);
  }
  public final common.StringCatter getChild_forName() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_forName);
    child_forName = result;
    return result;
  }
  /**
   * Same force-and-store as getChild_forName; after the first call the field holds a StringCatter.
   */
  public final common.StringCatter getChild_unparse() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_unparse);
    child_unparse = result;
    return result;
  }
  /**
   * Once forced, grammarName is stored back, so later calls skip evaluation.
   */
  public final common.StringCatter getChild_grammarName() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_grammarName);
    child_grammarName = result;
    return result;
  }
  /**
   * The cast requires the forced value to be an NLocation; any other value throws
   * ClassCastException.
   */
  public final silver.core.NLocation getChild_loc() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_loc);
    child_loc = result;
    return result;
  }
  /**
   * Indexes 0 to 3 force the matching child; any other index yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_forName();
    case 1: return getChild_unparse();
    case 2: return getChild_grammarName();
    case 3: return getChild_loc();
    default: return null;
    }
  }
  /**
   * Returns stored fields without forcing, so a caller may get either a pending value or a forced
   * one.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_forName;
    case 1: return child_unparse;
    case 2: return child_grammarName;
    case 3: return child_loc;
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
    return 4;
  }
  /**
   * Reads the shared static table; every instance sees the same entry.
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
  /**
   * Index 3 passed to childUndecoratedLazy must equal i_loc.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children are reused as
    // they are.
    return new PundocumentedItem(child_forName, child_unparse, child_grammarName, context.childUndecoratedLazy(3));
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:undocumentedItem erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:undocumentedItem";
  }
  /**
   * Calls every child getter, so it forces all four children. Checks run in order and stop at the
   * first failure. Example: if unparse forced to a Boolean, forName passes, unparse fails, and the
   * trace names 'unparse'.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_forName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'forName\' of production \'silver:compiler:extension:doc:core:undocumentedItem\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_unparse())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'unparse\' of production \'silver:compiler:extension:doc:core:undocumentedItem\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_grammarName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'grammarName\' of production \'silver:compiler:extension:doc:core:undocumentedItem\'", e);
    }
    // loc is held to silver:core:Location, matching childTypes[3].
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_loc())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'loc\' of production \'silver:compiler:extension:doc:core:undocumentedItem\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
  }
  /**
   * Nothing here fills the tables; they are filled through Init.
   */
  static void initProductionAttributeDefinitions() {
    // The equations of this production are installed by the grammar's Init.
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PundocumentedItem> {
    /**
     * Result type, then child count, then annotations are checked before any child is reified;
     * children are then reified in order, so the first bad child stops the rest.
     */
    public PundocumentedItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:undocumentedItem AST.");
      }
      // Example: three child ASTs fail with "expected 4 child(ren), but got 3.".
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {};
        // With an empty expected list, any annotation name makes Arrays.equals false and throws.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_forName = null;
      try { 
        c_forName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "forName", 4, 0, e);
      }
      Object c_unparse = null;
      try { 
        c_unparse = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        // The last two arguments are the child count and this child's index, 4 and 1, so the trace
        // identifies unparse.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "unparse", 4, 1, e);
      }
      Object c_grammarName = null;
      try { 
        c_grammarName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "grammarName", 4, 2, e);
      }
      Object c_loc = null;
      try { 
        // Location is the only nonterminal type requested; the other three children are reified as
        // String.
        c_loc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "loc", 4, 3, e);
      }
      return new PundocumentedItem(c_forName, c_unparse, c_grammarName, c_loc);
    }
    /**
     * Takes children by position with no type check; annotations are ignored, and fewer than four
     * children throw ArrayIndexOutOfBoundsException.
     */
    public PundocumentedItem constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_forName = children[counter]; counter++;
      final Object c_unparse = children[counter]; counter++;
      final Object c_grammarName = children[counter]; counter++;
      final Object c_loc = children[counter]; counter++;
      return new PundocumentedItem(c_forName, c_unparse, c_grammarName, c_loc);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:undocumentedItem";
    }
    public common.RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
      return NCommentItem.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::CommentItem ::= forName::String unparse::String grammarName::String loc::Location";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton and a single Factory are shared by all instances.
   */
  public static final common.RTTIManager.Prodleton<PundocumentedItem> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PundocumentedItem> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NCommentItem> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NCommentItem> {
    /**
     * Only c[0] to c[3] are read, in the order forName, unparse, grammarName, loc; a is ignored.
     */
    public final NCommentItem invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PundocumentedItem(c[0], c[1], c[2], c[3]);
    }
    public final common.AppTypeRep getType() {
      // Built inside out: FunctionTypeRep(4) is applied to String, String, String and Location in
      // child order, and the outermost AppTypeRep adds CommentItem as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:undocumentedItem";
    }
  }
}

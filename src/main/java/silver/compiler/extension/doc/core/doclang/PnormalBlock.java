/*
 * Represents a comment block of untagged text: one DclCommentParts child plus the location
 * annotation held by the NDclCommentBlock superclass. The child is stored unevaluated and is
 * forced only when getChild_content, getChild or getType asks for it; the forced value then
 * replaces the stored one. Nodes come from the constructors, from Factory.invoke with a child
 * array and an annotation array, or from Prodleton.reify, which reifies the child before the
 * annotation. Attribute equations live in static tables shared by every instance, and the static
 * initializer creates the one childInheritedAttributes slot, for the content child.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:doclang:normalBlock, top::DclCommentBlock ::=
 * content::DclCommentParts: untagged text. It carries the location annotation. It never forwards.
 */
public final class PnormalBlock extends NDclCommentBlock {
  /**
   * Index of the content child, used by getChild, getChildLazy, evalUndecorate and the
   * childInheritedAttributes slot.
   */
  public static final int i_content = 0;
  /**
   * Holds one entry per child, here the nonterminal name of content.
   */
  public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentParts"};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_normalBlock;
  public static final String[] occurs_local = new String[PnormalBlock.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * The outer array has one slot per child; without the static block below, slot 0 would stay
   * null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PnormalBlock.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnormalBlock.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnormalBlock.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PnormalBlock.num_local_attrs];
  
  /**
   * One entry per child; the -1 is passed on unchanged to whatever reads these tables.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PnormalBlock.num_local_attrs];
  static {
    // Only the text of the block is decorated; the terminals take no inherited attributes.
    childInheritedAttributes[0] = new Lazy[NDclCommentParts.num_inh_attrs];
  }
  
  /**
   * Holds either the value given to the constructor, which may be an unevaluated thunk, or the
   * forced node once getChild_content has run.
   */
  private Object child_content;
  
  public PnormalBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_content, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    // Stored as given, without forcing, so building a node never evaluates its content.
    this.child_content = c_content;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PnormalBlock(final NOriginInfo origin, final Object c_content, final Object a_silver_core_location) {
    this(origin, false, c_content, a_silver_core_location);
  }
  public PnormalBlock(final boolean isUniqueInvocation, final Object c_content, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_content, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PnormalBlock(final Object c_content, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_content, a_silver_core_location);
  }
  public final NDclCommentParts getChild_content() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final NDclCommentParts result = (NDclCommentParts) common.Util.demand(child_content);
    // Writing the result back is what ensures the demand happens only once. The cast throws
    // ClassCastException if the value is not an NDclCommentParts.
    child_content = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // getChild forces the content, while getChildLazy at the same index returns the field
    // untouched.
    case 0: return getChild_content();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_content;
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
    // Must match the length of childTypes and Prodleton.getChildCount.
    return 1;
  }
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
    // Only key 0 is valid; any other key throws because the outer array has length 1.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The content is taken back lazily through the context rather than from the field, so the
    // rebuilt node holds the undecorated form of the child; the location is copied as it is.
    return new PnormalBlock(context.childUndecoratedLazy(i_content), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:normalBlock erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array, not a copy, so writes by a caller affect every instance.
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
    return "silver:compiler:extension:doc:core:doclang:normalBlock";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Calling getType forces the content child, whose runtime type must unify with
      // DclCommentParts. The SilverInternalError thrown here is caught just below and wrapped with
      // the child's name.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), common.Reflection.getType(getChild_content())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'content\' of production \'silver:compiler:extension:doc:core:doclang:normalBlock\'", e);
    }
    // Reached only when the child check has passed.
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  static void initProductionAttributeDefinitions() {
    // The equations of this production are installed by the grammar's Init.
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnormalBlock> {
    /**
     * The checks run in a fixed order: result type, child count, annotation names, then the child
     * is reified before the annotation. A bad child is therefore reported even when the annotation
     * would also fail.
     */
    public PnormalBlock reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
        // The expected type must unify with DclCommentBlock, the nonterminal on the left-hand
        // side, not with the child's type.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:normalBlock AST.");
      }
      // Exactly one child AST is required; zero or two both throw before anything is reified.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:normalBlock expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Only the single name silver:core:location in that position passes, which also ensures
        // that annotationASTs[0] exists below.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:normalBlock expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_content = null;
      try { 
        // The child AST is reified against DclCommentParts. A failure is rewrapped as a
        // ChildReifyTraceException that names the production and the content child.
        c_content = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalBlock", "content", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:normalBlock", "silver:core:location", e);
      }
      return new PnormalBlock(c_content, a_silver_core_location);
    }
    public PnormalBlock constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // The counter walks the children array, which here means index 0 only.
      final Object c_content = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      // Goes through the two-argument constructor, so the origin is null and the node is not
      // unique.
      return new PnormalBlock(c_content, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:normalBlock";
    }
    public common.RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    public String getTypeUnparse() {
      // Shows the one named child and its type.
      return "top::DclCommentBlock ::= content::DclCommentParts ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PnormalBlock> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PnormalBlock> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDclCommentBlock> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDclCommentBlock> {
    /**
     * c and a must each hold at least one entry; extra entries are ignored, and an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PnormalBlock(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Read from the inside out: a function of one positional argument and the named argument
      // location, applied to DclCommentParts and then to Location, producing DclCommentBlock.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:normalBlock";
    }
  }
}

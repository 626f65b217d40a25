/*
 * Represents a comment block that describes a parameter: a Param_t terminal, an Id_t terminal and
 * the DclCommentParts text, with the location annotation held by the NDclCommentBlock superclass.
 * All three children are stored unevaluated and forced one at a time by their getters, each of
 * which writes its forced value back into its field. Nodes come from the constructors, from
 * Factory.invoke, or from Prodleton.reify, which checks type, child count and annotation names and
 * then reifies the children in index order before the annotation. Only the content child gets a
 * table of inherited attributes; the two terminals get none, and all equations sit in static
 * tables shared by every instance.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:doclang:paramBlock, top::DclCommentBlock ::=
 * 'Param_t' id::'Id_t' content::DclCommentParts: the description of a parameter. It carries the
 * location annotation. It never forwards.
 */
public final class PparamBlock extends NDclCommentBlock {
  /**
   * Child indexes follow the order of the right-hand side: the Param_t terminal at 0, id at 1 and
   * the text at 2.
   */
  public static final int i__G_0 = 0;
  public static final int i_id = 1;
  public static final int i_content = 2;
  /**
   * The two terminal positions hold null; only the content child carries a nonterminal name.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:extension:doc:core:doclang:DclCommentParts"};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock;
  public static final String[] occurs_local = new String[PparamBlock.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * There are three outer slots, one per child, but the static block fills only slot 2.
   * getChildInheritedAttributes therefore returns null for keys 0 and 1 and throws for 3 or more.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PparamBlock.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PparamBlock.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PparamBlock.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PparamBlock.num_local_attrs];
  
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PparamBlock.num_local_attrs];
  static {
    // Only the text of the block is decorated; the terminals take no inherited attributes.
    childInheritedAttributes[2] = new Lazy[NDclCommentParts.num_inh_attrs];
  }
  
  /**
   * Each field holds its constructor argument, whether thunk or value, until the matching getter
   * forces it and stores the result.
   */
  private Object child__G_0;
  private Object child_id;
  private Object child_content;
  
  public PparamBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_content, final Object a_silver_core_location) {
    // The origin argument is dropped. Only the flag and the location go to the superclass, and the
    // children are kept unforced.
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_id = c_id;
    this.child_content = c_content;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PparamBlock(final NOriginInfo origin, final Object c__G_0, final Object c_id, final Object c_content, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_id, c_content, a_silver_core_location);
  }
  public PparamBlock(final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_content, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_id, c_content, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PparamBlock(final Object c__G_0, final Object c_id, final Object c_content, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_id, c_content, a_silver_core_location);
  }
  public final TParam_t getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final TParam_t result = (TParam_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final TId_t getChild_id() {
    // Follows the same demand-and-store pattern as the Param_t getter; the cast throws
    // ClassCastException if the forced value is not a TId_t.
    final TId_t result = (TId_t) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final NDclCommentParts getChild_content() {
    // The forced content replaces the stored thunk, so getChildLazy(2) afterwards returns the node
    // itself.
    final NDclCommentParts result = (NDclCommentParts) common.Util.demand(child_content);
    child_content = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Each case forces only its own child; asking for index 1 leaves the Param_t and content
    // fields unforced.
    case 0: return getChild__G_0();
    case 1: return getChild_id();
    case 2: return getChild_content();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Unlike getChild, these cases return the raw fields and never force anything.
    case 0: return child__G_0;
    case 1: return child_id;
    case 2: return child_content;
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
    // Matches the three entries of childTypes and Prodleton.getChildCount.
    return 3;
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
    // Keys 0 and 1 give null because the terminals were given no table.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The two terminals are passed on as stored, forced or not, while the content comes from the
    // context in undecorated form. For example, if the id of a node was already forced, the copy
    // receives that forced TId_t.
    return new PparamBlock(child__G_0, child_id, context.childUndecoratedLazy(i_content), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:paramBlock erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:paramBlock";
  }
  /**
   * getType forces all three children in index order. If the check on _G_0 fails, it throws before
   * id or content is forced or checked.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The runtime type of the first child must unify with Param_t. Both this SilverInternalError
      // and any SilverException raised by unify itself are caught below and rewrapped with the
      // child's name.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), common.Reflection.getType(getChild_content())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'content\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
    }
    // Reached only after all three checks have passed.
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  static void initProductionAttributeDefinitions() {
    // The equations of this production are installed by the grammar's Init.
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PparamBlock> {
    public PparamBlock reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
        // The expected type must unify with DclCommentBlock, the nonterminal on the left-hand
        // side.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:paramBlock AST.");
      }
      // Exactly three child ASTs are required. The check comes before any reification, so a wrong
      // count means nothing is reified.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Only the single name silver:core:location passes, which ensures that annotationASTs[0]
        // exists below.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // Each child is reified against its declared type in index order, and the first failure
        // stops the rest. The trace exception records the production and the child name, together
        // with 3 and that child's index.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_0", 3, 0, e);
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "id", 3, 1, e);
      }
      Object c_content = null;
      try { 
        c_content = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "content", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The annotation is reified last, so it is reached only when all three children succeeded.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so the origin is null and the node is not unique.
      return new PparamBlock(c__G_0, c_id, c_content, a_silver_core_location);
    }
    public PparamBlock constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // Children are read by position, so callers must order them Param_t, Id_t, then content; no
      // type is checked here.
      final Object c__G_0 = children[counter]; counter++;
      final Object c_id = children[counter]; counter++;
      final Object c_content = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PparamBlock(c__G_0, c_id, c_content, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:paramBlock";
    }
    public common.RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    public String getTypeUnparse() {
      // The Param_t terminal has no child name here, unlike id and content.
      return "top::DclCommentBlock ::= 'Param_t' id::'Id_t' content::DclCommentParts ";
    }
    public int getChildCount() {
      // Must match getNumberOfChildren and the length of childTypes.
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton instance is shared by all nodes, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PparamBlock> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PparamBlock> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDclCommentBlock> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDclCommentBlock> {
    /**
     * c must hold at least three children in right-hand-side order, and a must hold at least the
     * location; fewer entries throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
     */
    public final NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PparamBlock(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Read from the inside out: a function of three positional arguments and the named argument
      // location, applied in turn to Param_t, Id_t, DclCommentParts and Location, producing
      // DclCommentBlock.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:paramBlock";
    }
  }
}

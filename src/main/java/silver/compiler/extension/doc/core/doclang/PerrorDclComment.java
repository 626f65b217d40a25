/*
 * Builds and inspects one DclComment node with two String-typed children and one location
 * annotation. The children are stored possibly unevaluated and are forced to StringCatter values
 * on first access, with the forced value cached in the field. Attribute equations come from static
 * tables shared by all instances. The child-inherited rows stay null here, because no static block
 * allocates them. Instances are made by the constructors, by Factory.invoke, or by Prodleton.reify
 * and constructDirect, which all end in the three-argument constructor.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:doclang:errorDclComment, top::DclComment ::=
 * content::String err::String: a doc comment that could not be parsed: its text and the message of
 * the parser. It carries the location annotation. It never forwards.
 */
public final class PerrorDclComment extends NDclComment {
  /**
   * Child indices: content at 0 and err at 1. getChild, getChildLazy and reify all use this order.
   */
  public static final int i_content = 0;
  public static final int i_err = 1;
  /**
   * Both entries are null, yet getType and reify still check each child against String.
   */
  public static final String[] childTypes = {null,null};
  
  /**
   * The per-local tables below are sized by this count from the grammar's Init. A key for the
   * local getters must lie in 0 to num_local_attrs - 1, or an ArrayIndexOutOfBoundsException
   * follows.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment;
  public static final String[] occurs_local = new String[PerrorDclComment.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclComment.num_syn_attrs];
  /**
   * Both rows stay null because no static block fills them in. getChildInheritedAttributes
   * therefore returns null for key 0 or 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PerrorDclComment.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PerrorDclComment.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorDclComment.num_local_attrs][];
  /**
   * Sized by the inherited attributes of DclComment and handed out whole by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclComment.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PerrorDclComment.num_local_attrs];
  
  /**
   * One entry per child, in child index order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PerrorDclComment.num_local_attrs];
  
  /**
   * Each field holds a pending value, or the forced StringCatter once a getter has run.
   */
  private Object child_content;
  private Object child_err;
  
  /**
   * The location annotation and the uniqueness flag go to the superclass. The two string children
   * are stored without being forced.
   */
  public PerrorDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_content, final Object c_err, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_content = c_content;
    this.child_err = c_err;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PerrorDclComment(final NOriginInfo origin, final Object c_content, final Object c_err, final Object a_silver_core_location) {
    this(origin, false, c_content, c_err, a_silver_core_location);
  }
  /**
   * Without an origin argument, null is passed on as the origin.
   */
  public PerrorDclComment(final boolean isUniqueInvocation, final Object c_content, final Object c_err, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_content, c_err, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PerrorDclComment(final Object c_content, final Object c_err, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_content, c_err, a_silver_core_location);
  }
  public final common.StringCatter getChild_content() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_content);
    child_content = result;
    return result;
  }
  /**
   * Same force-and-cache step as getChild_content, applied to the second string child.
   */
  public final common.StringCatter getChild_err() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_err);
    child_err = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices 0 and 1 force and return a StringCatter. Any other index gives null.
    switch(index) {
    case 0: return getChild_content();
    case 1: return getChild_err();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object as it is, which is either a thunk or a value already forced.
    switch(index) {
    case 0: return child_content;
    case 1: return child_err;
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
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // A slot with no installed equation gives null, and an index out of range throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns null for keys 0 and 1, since those rows were never allocated. Key 2 or higher
    // throws.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Strings have nothing to undecorate. The stored child fields are reused as they are, forced
    // or not, together with the annotation, and the context is not consulted.
    return new PerrorDclComment(child_content, child_err, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Always false, so evalForward only throws.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:errorDclComment erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself, so a write through it affects every instance.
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
    // This is the same name that Prodleton.getName and Factory.toString return.
    return "silver:compiler:extension:doc:core:doclang:errorDclComment";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Both string children are forced here, so any pending thunks are evaluated. Each must unify
      // with String, and the content check runs before err is touched.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_content())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'content\' of production \'silver:compiler:extension:doc:core:doclang:errorDclComment\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_err())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'err\' of production \'silver:compiler:extension:doc:core:doclang:errorDclComment\'", e);
    }
    // The result type is fixed as DclComment, whatever the children hold.
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
  }
  static void initProductionAttributeDefinitions() {
    // The equations of this production are installed by the grammar's Init.
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorDclComment> {
    /**
     * Turns an AST back into a node. The checks run in order: result type, child count, annotation
     * names, then each child is reified as String and the annotation as Location. The first
     * failure throws before any node is built.
     */
    public PerrorDclComment reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
        // Example: a request for DclCommentParts does not unify with DclComment, and the message
        // names both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:errorDclComment AST.");
      }
      // Example: a single child AST gives "expected 2 child(ren), but got 1."
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // The comparison is exact and ordered. No annotations gives "but got none", and a second
        // annotation also fails.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_content = null;
      try { 
        // A child that is not a String fails here, and the trace names child content at index 0 of
        // 2.
        c_content = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "content", 2, 0, e);
      }
      Object c_err = null;
      try { 
        c_err = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "err", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Reading index 0 relies on the name check having found exactly one annotation name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "silver:core:location", e);
      }
      // The shortest constructor is used, so the origin is null and the invocation is not unique.
      return new PerrorDclComment(c_content, c_err, a_silver_core_location);
    }
    public PerrorDclComment constructDirect(final Object[] children, final Object[] annotations) {
      // There are no length checks. A short array throws ArrayIndexOutOfBoundsException, and extra
      // entries are ignored.
      int counter = 0;
      final Object c_content = children[counter]; counter++;
      final Object c_err = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PerrorDclComment(c_content, c_err, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:errorDclComment";
    }
    public common.RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
      return NDclComment.nonterminalton;
    }
    public String getTypeUnparse() {
      // Display form of the signature, ending in a trailing space.
      return "top::DclComment ::= content::String err::String ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared instance, which getProdleton returns for every node.
   */
  public static final common.RTTIManager.Prodleton<PerrorDclComment> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PerrorDclComment> getProdleton() { return prodleton; }
  /**
   * Shared factory that builds this production from arrays of children and annotations.
   */
  public static final common.NodeFactory<NDclComment> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDclComment> {
    public final NDclComment invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PerrorDclComment(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried constructor type. The function type is applied to String for content, String for
      // err, then Location for the annotation, and ends in DclComment.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:errorDclComment";
    }
  }
}

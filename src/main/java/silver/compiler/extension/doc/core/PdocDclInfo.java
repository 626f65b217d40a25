/*
 * Defines a childless tree node that carries only two annotations, a source grammar and a source
 * location, and plugs it into the runtime's attribute machinery. The tables of attribute thunks
 * are static arrays shared by all instances, and the instance accessors index into them by key. A
 * node is built in one of three ways: through the constructors, through the Factory used for
 * generic invocation, or through the Prodleton. The Prodleton rebuilds a node from a reflected AST
 * after checking the type, the child count and the annotation names. Both annotations go straight
 * to the superclass, and evalUndecorate copies them from there.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:docDclInfo, top::DocDclInfo ::=: a documented name
 * in the documentation environment, which a link to it finds. It carries the sourceGrammar and
 * sourceLocation annotations of the declaration. It never forwards.
 */
public final class PdocDclInfo extends NDocDclInfo {
  /**
   * This array is empty because the production has no children, and the Prodleton returns it as
   * the child type list.
   */
  public static final String[] childTypes = {};
  
  /**
   * The local count comes from the grammar's Init class and sizes every per-local table below;
   * when it is zero, those tables are all empty arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docDclInfo;
  public static final String[] occurs_local = new String[PdocDclInfo.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocDclInfo.num_syn_attrs];
  /**
   * There are zero rows because there are no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PdocDclInfo.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdocDclInfo.num_local_attrs];
  /**
   * There is one row per local, and each row starts null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdocDclInfo.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocDclInfo.num_inh_attrs];
  /**
   * Every entry starts false, so no local is treated as a forward unless it is set elsewhere.
   */
  public static final boolean[] localIsForward = new boolean [PdocDclInfo.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[PdocDclInfo.num_local_attrs];
  
  /**
   * The origin argument is not stored; only the flag and the two annotations reach the superclass.
   */
  public PdocDclInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PdocDclInfo(final NOriginInfo origin, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Delegates with a null origin.
   */
  public PdocDclInfo(final boolean isUniqueInvocation, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PdocDclInfo(final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo)null, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public Object getChild(final int index) {
    // With no children, every index, including 0, falls to the default case and yields null rather
    // than throwing.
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
    // Reads the shared table directly. An index outside NDocDclInfo.num_syn_attrs throws, and an
    // attribute with no equation here gives null.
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
    // Rebuilds an undecorated node from the two stored annotations. The copy gets no origin and
    // the flag false, whatever this node was built with.
    return new PdocDclInfo(anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:docDclInfo erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:docDclInfo";
  }
  public final common.TypeRep getType() {
    // Builds a fresh BaseTypeRep on each call; with no children there are no child types to unify.
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
  }
  static void initProductionAttributeDefinitions() {
    // This production has no equations: a link reads only its annotations.
  }
  
  /**
   * Runtime reflection hook that turns a generic AST back into this production or constructs one
   * directly from arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdocDclInfo> {
    public PdocDclInfo reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // A requested type that does not unify with DocDclInfo is rejected before any child or
        // annotation is read.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:docDclInfo AST.");
      }
      // Any child AST at all is an error, because the production takes none.
      if(childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docDclInfo expected 0 child(ren), but got " + childASTs.length + ".");
      {
        // The names must match exactly and in this order, so annotations given as location then
        // grammar are rejected. annotationASTs[0] and [1] are then read in this same order.
        final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docDclInfo expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try { 
        // A failure is rewrapped with the production and annotation names, so the trace shows
        // which annotation failed to reify.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try { 
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "silver:compiler:definition:env:sourceLocation", e);
      }
      // The new node is built with no origin and the flag false.
      return new PdocDclInfo(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public PdocDclInfo constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // Index 0 is read as the source grammar and index 1 as the source location. The children
      // array is never touched, and an annotations array with fewer than two entries throws
      // ArrayIndexOutOfBoundsException.
      final Object a_silver_compiler_definition_env_sourceGrammar = annotations[counter]; counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annotations[counter]; counter++;
      return new PdocDclInfo(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:docDclInfo";
    }
    public common.RTTIManager.Nonterminalton<NDocDclInfo> getNonterminalton() {
      return NDocDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::DocDclInfo ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      // This count matches the two names checked in reify.
      return 2;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * This single instance is what getProdleton returns for every node.
   */
  public static final common.RTTIManager.Prodleton<PdocDclInfo> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PdocDclInfo> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDocDclInfo> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocDclInfo> {
    public final NDocDclInfo invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PdocDclInfo(a[0], a[1]);
    }
    public final common.AppTypeRep getType() {
      // The type is a curried function with no positional arguments and the annotations
      // sourceGrammar then sourceLocation. It is applied to String and then Location and yields
      // DocDclInfo, the same order as a[0] and a[1] in invoke.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:docDclInfo";
    }
  }
}

/*
 * Models a documentation setting holding one Boolean, whether a table of contents is shown, as a
 * tree node whose only child is stored lazily and forced once by getChild_toc. All attribute
 * tables are static and shared across instances; each getter is a plain index into one of them.
 * Nodes are built by the constructors, by Factory.invoke from a positional array, or by
 * Prodleton.reify after it checks the AST's result type, child count and lack of annotations and
 * reifies the child as a Boolean. getType and reify both enforce the declared shape Boolean to
 * DocConfigSetting.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:doc:core:tocConfig, top::DocConfigSetting ::= toc::Boolean:
 * whether the page of a file shows a table of contents. It never forwards.
 */
public final class PtocConfig extends NDocConfigSetting {
  /**
   * Index 0 ties together getChild, getChildLazy, childASTs[0] in reify and c[0] in
   * Factory.invoke; they must move together.
   */
  public static final int i_toc = 0;
  /**
   * The Boolean child is primitive and so has a null entry rather than a nonterminal name.
   */
  public static final String[] childTypes = {null};
  
  /**
   * Sizes occurs_local and all per-local tables, giving them one shared key range; keys past it
   * make the local getters throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_tocConfig;
  public static final String[] occurs_local = new String[PtocConfig.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * A single row for the single child; it is not allocated here, so getChildInheritedAttributes(0)
   * gives null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PtocConfig.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PtocConfig.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtocConfig.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocConfigSetting.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PtocConfig.num_local_attrs];
  
  /**
   * Length must match the child count, one entry for toc.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PtocConfig.num_local_attrs];
  
  /**
   * Holds the pending child or, after the first demand, the forced Boolean.
   */
  private Object child_toc;
  
  /**
   * The target of every other constructor; it passes only the flag to the superclass and stores
   * the child without forcing it.
   */
  public PtocConfig(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_toc) {
    super(isUniqueInvocation);
    this.child_toc = c_toc;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PtocConfig(final NOriginInfo origin, final Object c_toc) {
    this(origin, false, c_toc);
  }
  /**
   * The origin is null on this path.
   */
  public PtocConfig(final boolean isUniqueInvocation, final Object c_toc) {
    this(null, isUniqueInvocation, c_toc);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PtocConfig(final Object c_toc) {
    this((NOriginInfo)null, c_toc);
  }
  public final Boolean getChild_toc() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final Boolean result = (Boolean) common.Util.demand(child_toc);
    child_toc = result;
    return result;
  }
  /**
   * Index 0 forces toc; out-of-range indexes give null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_toc();
    default: return null;
    }
  }
  /**
   * Returns the field as stored, without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_toc;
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
   * Indexes the static table shared by all instances; entries with no installed equation are null.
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
   * toc is primitive, so the copy shares the stored object unchanged and context is not consulted.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtocConfig(child_toc);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:tocConfig erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:tocConfig";
  }
  /**
   * This forces toc. Example: a child that evaluates to Boolean.TRUE has type Boolean, unifies,
   * and DocConfigSetting is returned.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_toc())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'toc\' of production \'silver:compiler:extension:doc:core:tocConfig\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  static void initProductionAttributeDefinitions() {
    // No equation of this production is installed by this grammar yet; the tables above stay as
    // other grammars leave them.
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtocConfig> {
    /**
     * The result type is checked first, then the child count, then annotations, and only then is
     * the child reified, so shape errors surface before child errors.
     */
    public PtocConfig reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:tocConfig AST.");
      }
      // Example: zero child ASTs give "expected 1 child(ren), but got 0.".
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:tocConfig expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {};
        // The expected names are an empty array, so any annotation causes a mismatch and an error.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:tocConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_toc = null;
      try { 
        c_toc = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Carries production, child name, child count 1 and index 0 so the trace names the failing
        // child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:tocConfig", "toc", 1, 0, e);
      }
      return new PtocConfig(c_toc);
    }
    /**
     * Positional and unchecked: annotations are ignored, the child's type is not verified, and an
     * empty children array throws ArrayIndexOutOfBoundsException.
     */
    public PtocConfig constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_toc = children[counter]; counter++;
      return new PtocConfig(c_toc);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:tocConfig";
    }
    public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::DocConfigSetting ::= toc::Boolean ";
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
   * One Prodleton and one Factory instance serve every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PtocConfig> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PtocConfig> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDocConfigSetting> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocConfigSetting> {
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PtocConfig(c[0]);
    }
    /**
     * Curried type: a one-argument function type applied to Boolean, then DocConfigSetting as the
     * result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:tocConfig";
    }
  }
}

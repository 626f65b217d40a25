/*
 * Builds the declaration record for the name that stands for the left-hand side of an aspect on
 * the default production, as a ValueDclInfo node with a String child fn and a Type child ty. The
 * children are stored unforced, and the typed getters force them and cache the results. All
 * instances share the static attribute tables, and initProductionAttributeDefinitions fills them:
 * fullName comes from fn and typeScheme wraps ty in a mono type. Prodleton rebuilds a node from an
 * AST after checking its result type, child count and annotation names, and Factory and
 * constructDirect build one from positional arrays.
 */
package silver.compiler.modification.defaultattr;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:defaultattr:defaultLhsDcl, top::ValueDclInfo ::=
 * fn::String ty::Type: the left-hand side of an aspect on the default production. It carries the
 * sourceGrammar and sourceLocation annotations. It never forwards.
 */
public final class PdefaultLhsDcl extends silver.compiler.definition.env.NValueDclInfo {
  /**
   * Positions of the children in getChild, getChildLazy and the context accessors used by the
   * equations; fn is 0 and ty is 1, matching the constructor argument order and the order of the
   * child ASTs in reify.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  /**
   * One entry per child index: null for fn, which is a String, and the Type nonterminal for ty.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:type:Type"};
  
  /**
   * Count of this production's local attributes; it sizes every per-local table below, so they all
   * share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl;
  /**
   * Names of the locals by index, read back by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PdefaultLhsDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
  /**
   * Two rows, one per child, indexed by i_fn and i_ty.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PdefaultLhsDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdefaultLhsDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdefaultLhsDcl.num_local_attrs][];
  /**
   * Sized for every inherited attribute of ValueDclInfo and returned by
   * getForwardInheritedAttributes, even though this production has no forward to pass them to.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
  /**
   * Per local index, the flag that getLocalIsForward returns.
   */
  public static final boolean[] localIsForward = new boolean [PdefaultLhsDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdefaultLhsDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  
  /**
   * Each field holds either the value passed in, possibly an unevaluated thunk, or the forced
   * value once a getter has stored it back.
   */
  private Object child_fn;
  private Object child_ty;
  
  /**
   * Children are kept exactly as passed, unforced. The uniqueness flag and both annotations go to
   * the superclass constructor.
   */
  public PdefaultLhsDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PdefaultLhsDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Variant without an origin; it passes null for it.
   */
  public PdefaultLhsDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PdefaultLhsDcl(final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo)null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public final common.StringCatter getChild_fn() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  /**
   * Same force-and-store pattern as getChild_fn. The cast throws ClassCastException if the forced
   * value is not an NType.
   */
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  /**
   * Forces the child at the given index. Any index other than 0 or 1 gives null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_fn();
    case 1: return getChild_ty();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this does not force anything, so a caller may get back a thunk that has not
   * run yet.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_fn;
    case 1: return child_ty;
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
  /**
   * Must agree with the two child indices and with Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Looks up the shared table by ValueDclInfo attribute index. An index at or past num_syn_attrs
   * throws ArrayIndexOutOfBoundsException, and an attribute with no equation gives null.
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and
    // annotations are reused as they are.
    return new PdefaultLhsDcl(child_fn, context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:defaultattr:defaultLhsDcl erroneously claimed to forward");
  }
  /**
   * Returns the shared array even though hasForward is false.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Local lookups all read static tables by local index, so every instance sees the same
   * equations.
   */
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
  /**
   * Fully qualified production name, the same text used in the error messages of this class.
   */
  public String getName() {
    return "silver:compiler:modification:defaultattr:defaultLhsDcl";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // getChild_fn forces the child, so asking for the type evaluates both children and can
      // surface their errors.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'fn\' of production \'silver:compiler:modification:defaultattr:defaultLhsDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ty\' of production \'silver:compiler:modification:defaultattr:defaultLhsDcl\'", e);
    }
    // Both checks passed, so the node's type is the plain nonterminal ValueDclInfo, with no type
    // arguments.
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  /**
   * Fills the shared synthesized table. Until it has run, getSynthesized returns null for fullName
   * and typeScheme as well.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child as given: the name written on the left of the signature.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_fn);
      }
    };
    // The left-hand side has the nonterminal type written in the signature, with no type variables
    // to generalise. ty is taken decorated and then undecorated, so the scheme holds a plain Type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
  }
  
  /**
   * Runtime type information for this production, used to rebuild a node from an AST and to build
   * one from raw arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdefaultLhsDcl> {
    public PdefaultLhsDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The caller's expected resultType must unify with ValueDclInfo; a request for an Expr,
        // for example, fails here before any child is read.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:defaultLhsDcl AST.");
      }
      // Exactly two child ASTs are required; with three, the message reads "expected 2 child(ren),
      // but got 3."
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected 2 child(ren), but got " + childASTs.length + ".");
      {
        // Arrays.equals compares element by element, so the annotations must come in exactly this
        // order. That is why annotationASTs[0] below can be read as the grammar and
        // annotationASTs[1] as the location.
        final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown naming the child,
      // the child count 2 and the child's index.
      Object c_fn = null;
      try { 
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "fn", 2, 0, e);
      }
      Object c_ty = null;
      try { 
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "ty", 2, 1, e);
      }
      // Annotations are reified the same way: sourceGrammar as a String and sourceLocation as a
      // Location.
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try { 
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try { 
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Built through the four-argument constructor, so origin is null and the invocation is not
      // marked unique.
      return new PdefaultLhsDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Nothing is checked here. The arrays must hold at least two children and two annotations, in
     * declaration order, or indexing throws.
     */
    public PdefaultLhsDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_fn = children[counter]; counter++;
      final Object c_ty = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annotations[counter]; counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annotations[counter]; counter++;
      return new PdefaultLhsDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:modification:defaultattr:defaultLhsDcl";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NValueDclInfo.nonterminalton;
    }
    /**
     * The production's signature as text, ending in a trailing space.
     */
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String ty::Type ";
    }
    /**
     * Both counts must match the array positions used by constructDirect and by Factory.
     */
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Single shared instance, returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PdefaultLhsDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PdefaultLhsDcl> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.compiler.definition.env.NValueDclInfo> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NValueDclInfo> {
    public final silver.compiler.definition.env.NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PdefaultLhsDcl(c[0], c[1], a[0], a[1]);
    }
    /**
     * Applies a function type of two positional parameters plus the named parameters sourceGrammar
     * and sourceLocation to String and Type for the children, then String and Location for the
     * annotations, then the result ValueDclInfo.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar","sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:modification:defaultattr:defaultLhsDcl";
    }
  }
}

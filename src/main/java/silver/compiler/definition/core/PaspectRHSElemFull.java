/*
 * Represents one aspect right-hand side element that names a child and gives its type, as a node
 * in a lazily evaluated attribute-grammar tree. Children are held as possibly unevaluated values,
 * and the typed getters force them. The runtime finds attribute equations through getSynthesized
 * and getChildInheritedAttributes, which read static tables filled by
 * initProductionAttributeDefinitions, so no equation is found before that method has run. The
 * equations give the element's unparse text, a one-entry signature list and one child declaration
 * for the environment. Prodleton rebuilds a node from an AST after checking its shape, while
 * Factory and constructDirect build one from plain arrays with no checks.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:aspectRHSElemFull, top::AspectRHSElem ::= id::Name
 * t::Type: an aspect right-hand side element whose type is already known. It carries the location
 * annotation. It never forwards.
 */
public final class PaspectRHSElemFull extends NAspectRHSElem {
  /**
   * Positions of the children in getChild, getChildLazy and the childInheritedAttributes rows. The
   * equations index by these constants, so reordering children means changing them together with
   * the constructor order and the reify and constructDirect code.
   */
  public static final int i_id = 0;
  public static final int i_t = 1;
  /**
   * Full nonterminal names of the children in index order, handed out by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name","silver:compiler:definition:type:Type"};
  
  /**
   * The count of locals comes from Init, and every per-local table below is sized by it, so a key
   * passed to getLocal or the other local lookups must stay below it or an
   * ArrayIndexOutOfBoundsException follows.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectRHSElemFull;
  public static final String[] occurs_local = new String[PaspectRHSElemFull.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAspectRHSElem.num_syn_attrs];
  /**
   * One row per child; the static block gives each row one slot per inherited attribute of that
   * child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PaspectRHSElemFull.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PaspectRHSElemFull.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PaspectRHSElemFull.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAspectRHSElem.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PaspectRHSElemFull.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PaspectRHSElemFull.num_local_attrs];
  
  static {
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  
  /**
   * Not final, because the getters replace a pending thunk here with its forced value.
   */
  private Object child_id;
  private Object child_t;
  
  /**
   * Main constructor that all the others delegate to. The uniqueness flag and the location go to
   * the NAspectRHSElem superclass, and the children are stored as given, unforced.
   */
  public PaspectRHSElemFull(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_id = c_id;
    this.child_t = c_t;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PaspectRHSElemFull(final NOriginInfo origin, final Object c_id, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_id, c_t, a_silver_core_location);
  }
  /**
   * Takes the flag but no origin, which becomes null.
   */
  public PaspectRHSElemFull(final boolean isUniqueInvocation, final Object c_id, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c_t, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PaspectRHSElemFull(final Object c_id, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_id, c_t, a_silver_core_location);
  }
  public final NName getChild_id() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_t() {
    // Same demand-and-cache step as getChild_id; a child that is not an NType fails here with a
    // ClassCastException.
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its typed getter; any index other than 0 or 1 gives null
    // rather than an exception.
    switch(index) {
    case 0: return getChild_id();
    case 1: return getChild_t();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, nothing is forced here; the index rule is the same, with null past 1.
    switch(index) {
    case 0: return child_id;
    case 1: return child_t;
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
    // The returned equation is null for any synthesized attribute that
    // initProductionAttributeDefinitions gave no entry.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index such as i_id; the returned row is shared by every instance and is
    // indexed by that child's inherited attributes.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PaspectRHSElemFull(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Callers can check this before calling evalForward, which always throws here.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:aspectRHSElemFull erroneously claimed to forward");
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
    return "silver:compiler:definition:core:aspectRHSElemFull";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:aspectRHSElemFull\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:aspectRHSElemFull\'", e);
    }
    // Reached only if both children unified; AspectRHSElem takes no type arguments, so the result
    // is a fixed base type.
    return new common.BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
  }
  /**
   * Installs this production's equations into the shared static tables. Each equation reads only
   * its DecoratedNode context, so one set of objects serves every instance.
   */
  static void initProductionAttributeDefinitions() {
    // The child name and its type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins the name's unparse, the text "::" and the pretty form of the type, with no spaces:
        // a name unparsing as x and a type printing as Integer give x::Integer. The type is passed
        // to prettyType as is, through childAsIsLazy, not decorated.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PaspectRHSElemFull.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PaspectRHSElemFull.i_t))));
      }
    };
    // One child, named id, of type t.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHSElem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A one-entry list whose element is a thunk, so the signature element holding the child's
        // name and type is built only when the head of the list is demanded.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(PaspectRHSElemFull.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childAsIsLazy(PaspectRHSElemFull.i_t)); }}), common.ConsCell.nil);
      }
    };
    // The body sees the child by its name.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem] == null) {
      // The collection object is created only if the slot is still empty, so one already placed
      // there is kept rather than replaced; setBase then gives it this production's base value.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds, on demand, one value definition that wraps a child declaration made from the
        // name, the type, the grammarName inherited by this node and a source location. The
        // location is that of the undecorated term this node decorates, cast to a
        // location-carrying node, and it is read only when the declaration needs it.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new silver.compiler.definition.env.PchildDcl(false, context.childDecoratedSynthesizedLazy(PaspectRHSElemFull.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childAsIsLazy(PaspectRHSElemFull.i_t), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), common.ConsCell.nil);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PaspectRHSElemFull> {
    /**
     * Checks run in a fixed order before any child is built: result type, child count, annotation
     * names, then each child and last the annotation, so an AST with the wrong shape fails before
     * anything is reified.
     */
    public PaspectRHSElemFull reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
        // Unification compares the requested type with AspectRHSElem; asking for any other
        // nonterminal type fails with a SilverError naming both.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectRHSElemFull AST.");
      }
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectRHSElemFull expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals accepts exactly one name, silver:core:location, so a missing or extra
        // annotation is rejected here. annotationASTs[0] below also relies on the two arrays
        // having the same length, which only the assertion checks.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectRHSElemFull expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      try { 
        // Each child is reified at its declared type; a failure is rewrapped with the production
        // name, child name, child count and index, here id at position 0 of 2.
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "id", 2, 0, e);
      }
      Object c_t = null;
      try { 
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "t", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:aspectRHSElemFull", "silver:core:location", e);
      }
      return new PaspectRHSElemFull(c_id, c_t, a_silver_core_location);
    }
    public PaspectRHSElemFull constructDirect(final Object[] children, final Object[] annotations) {
      // No length checks: the arrays must hold at least two children and one annotation, or an
      // ArrayIndexOutOfBoundsException is thrown. The values are passed on unforced.
      int counter = 0;
      final Object c_id = children[counter]; counter++;
      final Object c_t = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PaspectRHSElemFull(c_id, c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:aspectRHSElemFull";
    }
    public common.RTTIManager.Nonterminalton<NAspectRHSElem> getNonterminalton() {
      return NAspectRHSElem.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AspectRHSElem ::= id::Name t::Type ";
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
   * One Prodleton and one Factory are shared by the whole production; getProdleton returns the
   * same static object from every instance.
   */
  public static final common.RTTIManager.Prodleton<PaspectRHSElemFull> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PaspectRHSElemFull> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAspectRHSElem> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAspectRHSElem> {
    public final NAspectRHSElem invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PaspectRHSElemFull(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Type arguments are applied innermost first: the function type of two positional arguments
      // plus the named location, then Name, Type and Location, with AspectRHSElem applied last as
      // the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AspectRHSElem"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:aspectRHSElemFull";
    }
  }
}

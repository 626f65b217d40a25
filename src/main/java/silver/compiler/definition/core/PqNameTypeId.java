/*
 * Represents a type name with no qualifier, a single IdUpper_t terminal, as a tree node; it can
 * end the chain of qualified steps built by qNameTypeCons. The one child is a terminal, so nothing
 * is decorated beneath it: name and unparse are both the terminal's lexeme, and lookupType
 * searches the inherited environment for that lexeme. The equations live in static tables that are
 * shared by all instances and filled by initProductionAttributeDefinitions. Prodleton rebuilds a
 * node from an AST after checking its type, child count and annotation, and Factory builds one
 * from child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:qNameTypeId, top::QNameType ::= id::IdUpper_t: an
 * unqualified type name. It carries the location annotation. It never forwards.
 */
public final class PqNameTypeId extends NQNameType {
  /**
   * The only child position; getChild, childAsIs in the equations and the reify trace all use
   * index 0.
   */
  public static final int i_id = 0;
  /**
   * The single child is a terminal, so its declared type entry is null.
   */
  public static final String[] childTypes = {null};
  
  /**
   * The local attribute count from Init sizes every per-local table below; when it is zero those
   * tables are empty, and any key passed to the per-local getters is out of range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameTypeId;
  public static final String[] occurs_local = new String[PqNameTypeId.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NQNameType.num_syn_attrs];
  /**
   * One row for the one child. This class never allocates it, because a terminal takes no
   * inherited attributes, so getChildInheritedAttributes(0) gives null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PqNameTypeId.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PqNameTypeId.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PqNameTypeId.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NQNameType.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PqNameTypeId.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PqNameTypeId.num_local_attrs];
  
  /**
   * Holds either the value passed to the constructor, which may be a thunk, or the forced terminal
   * that getChild_id stored back, so it cannot be final.
   */
  private Object child_id;
  
  public PqNameTypeId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_id = c_id;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PqNameTypeId(final NOriginInfo origin, final Object c_id, final Object a_silver_core_location) {
    this(origin, false, c_id, a_silver_core_location);
  }
  public PqNameTypeId(final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PqNameTypeId(final Object c_id, final Object a_silver_core_location) {
    // Every shorter constructor funnels into the full one, so the child field and the superclass
    // arguments are set in one place.
    this((NOriginInfo)null, c_id, a_silver_core_location);
  }
  public final TIdUpper_t getChild_id() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TIdUpper_t result = (TIdUpper_t) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Index 0 forces the terminal; any other index gives null rather than throwing.
    case 0: return getChild_id();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_id;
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
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns the shared equation for the attribute index; an attribute with no equation in this
    // production gives null.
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
    // The child is a terminal, so it is passed on as stored, thunk or forced value, with no
    // context lookup, unlike the nonterminal children that qNameTypeCons rebuilds.
    return new PqNameTypeId(child_id, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:qNameTypeId erroneously claimed to forward");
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
    return "silver:compiler:definition:core:qNameTypeId";
  }
  /**
   * Calling this forces the child through getChild_id; when the check passes, the result is always
   * the QNameType base type.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:IdUpper_t"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:qNameTypeId\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QNameType");
  }
  /**
   * This must run before any instance is decorated: until it does, the name, unparse and
   * lookupType slots are null, and getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    // The name is the identifier's lexeme as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The terminal is read with childAsIs rather than decorated. For an identifier written
        // List the name is "List", which an enclosing qNameTypeCons step then joins, for example
        // into "g:List".
        return ((TIdUpper_t) context.childAsIs(PqNameTypeId.i_id)).lexeme;
      }
    };
    // It unparses to the same lexeme.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // This returns the same lexeme as name, so for an unqualified name the two attributes
        // always agree.
        return ((TIdUpper_t) context.childAsIs(PqNameTypeId.i_id)).lexeme;
      }
    };
    // The type declarations the name stands for in the environment, looked up by the name as
    // written; the lookup is decorated here, with no inherited attributes.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A new PcustomLookup node is built on each evaluation and decorated with this node's
        // context as its parent; the declaration list and the location are thunks, computed only
        // when the lookup demands them.
        return new PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new common.StringCatter("type"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The name and env are passed as lazies from this node's context, so getTypeDcl
            // searches the inherited env for this node's lexeme without evaluating either here.
            return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType));
          }}), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The location is read from the annotation on the undecorated term behind this
            // context, through the Alocation interface.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }})).decorate(context, (common.Lazy[]) null);
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PqNameTypeId> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then the child and
     * the annotation are reified against their declared types. The first failure throws.
     */
    public PqNameTypeId reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QNameType");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameTypeId AST.");
      }
      // Checking the count first keeps the read of childASTs[0] below in range.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameTypeId expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals demands the exact list, so a missing or extra annotation is rejected; with
        // names ["silver:core:location"] the location AST is annotationASTs[0].
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameTypeId expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:IdUpper_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The trace records the production, the child name, the child count 1 and index 0, so a
        // failure points back to this terminal.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameTypeId", "id", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:qNameTypeId", "silver:core:location", e);
      }
      // The two-argument constructor leaves origin null and the uniqueness flag false.
      return new PqNameTypeId(c_id, a_silver_core_location);
    }
    /**
     * No lengths are checked here. children and annotations must each hold at least one entry, or
     * an ArrayIndexOutOfBoundsException results; extra entries are ignored.
     */
    public PqNameTypeId constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_id = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PqNameTypeId(c_id, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:qNameTypeId";
    }
    public common.RTTIManager.Nonterminalton<NQNameType> getNonterminalton() {
      return NQNameType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::QNameType ::= id::IdUpper_t ";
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
  /**
   * A single Prodleton and a single Factory are shared by all instances; getProdleton returns the
   * same object for every node.
   */
  public static final common.RTTIManager.Prodleton<PqNameTypeId> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PqNameTypeId> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NQNameType> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NQNameType> {
    public final NQNameType invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PqNameTypeId(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The curried shape reads from the inside out: a one-child function with a location
      // annotation, applied to IdUpper_t, then to the Location annotation type, and finally to the
      // QNameType result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:IdUpper_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:qNameTypeId";
    }
  }
}

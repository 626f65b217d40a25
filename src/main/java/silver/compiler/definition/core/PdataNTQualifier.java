/*
 * Holds one node of a nonterminal's declaration qualifiers whose head is the data keyword, with
 * the keyword token, the remaining qualifiers and a location annotation. Children are kept as
 * thunks or values, and the typed getters force them on first access and cache the result. All
 * instances share static tables indexed by attribute slot. initProductionAttributeDefinitions must
 * have filled them before decoration asks for isData, isClosed, isTracked or unparse, since until
 * then those slots are null. The Prodleton rebuilds nodes from AST values, checking type, child
 * count and annotation names, while Factory and constructDirect build them from positional arrays
 * without checks.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:dataNTQualifier, top::NTDeclQualifiers ::= 'data'
 * rest::NTDeclQualifiers: the data qualifier followed by the other qualifiers. It carries the
 * location annotation. It never forwards.
 */
public final class PdataNTQualifier extends NNTDeclQualifiers {
  /**
   * Child positions, matching the constructor's argument order, the childTypes entries and the
   * cases in getChild and getChildLazy; i_rest is also the index the attribute equations decorate.
   */
  public static final int i__G_0 = 0;
  public static final int i_rest = 1;
  /**
   * Index 0 is null because the keyword child is a token, not a nonterminal; index 1 names the
   * rest child's nonterminal.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:NTDeclQualifiers"};
  
  /**
   * Sizes every per-local table below; occurs_local starts with null entries and is what
   * getNameOfLocalAttr reads by index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_dataNTQualifier;
  public static final String[] occurs_local = new String[PdataNTQualifier.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNTDeclQualifiers.num_syn_attrs];
  /**
   * One row per child, two in all, to agree with getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PdataNTQualifier.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdataNTQualifier.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdataNTQualifier.num_local_attrs][];
  /**
   * Sized for every inherited attribute of the nonterminal; getForwardInheritedAttributes returns
   * this shared array itself, not a copy.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNTDeclQualifiers.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PdataNTQualifier.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdataNTQualifier.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[NNTDeclQualifiers.num_inh_attrs];
  }
  
  /**
   * Each holds a thunk until its getter runs and the forced value after, which is why these are
   * not final.
   */
  private Object child__G_0;
  private Object child_rest;
  
  /**
   * The uniqueness flag and the location annotation go to the superclass, and evalUndecorate later
   * reads the annotation back as anno_silver_core_location.
   */
  public PdataNTQualifier(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_rest, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_rest = c_rest;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PdataNTQualifier(final NOriginInfo origin, final Object c__G_0, final Object c_rest, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_rest, a_silver_core_location);
  }
  /**
   * Origin becomes null here.
   */
  public PdataNTQualifier(final boolean isUniqueInvocation, final Object c__G_0, final Object c_rest, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_rest, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PdataNTQualifier(final Object c__G_0, final Object c_rest, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_rest, a_silver_core_location);
  }
  public final TData_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TData_kwd result = (TData_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * A forced value that is not an NNTDeclQualifiers fails with ClassCastException on the cast,
   * before the field is overwritten, so the stored thunk stays in place.
   */
  public final NNTDeclQualifiers getChild_rest() {
    final NNTDeclQualifiers result = (NNTDeclQualifiers) common.Util.demand(child_rest);
    child_rest = result;
    return result;
  }
  /**
   * Indexes 0 and 1 force and cache the child through its typed getter; any other index gives null
   * rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_rest();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_rest;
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
    // Must stay equal to childTypes.length, the rows of childInheritedAttributes and the count
    // that reify checks.
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index is an attribute slot from Init; slots this production does not define give null,
    // and an index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
   * Goes through the three-argument constructor, so the copy has a null origin and is not marked
   * unique.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PdataNTQualifier(child__G_0, context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:dataNTQualifier erroneously claimed to forward");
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
    return "silver:compiler:definition:core:dataNTQualifier";
  }
  /**
   * Calling this forces both children through their getters and caches them as a side effect. When
   * both checks pass, the result is always the NTDeclQualifiers base type.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Data_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:dataNTQualifier\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), common.Reflection.getType(getChild_rest())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'rest\' of production \'silver:compiler:definition:core:dataNTQualifier\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers");
  }
  /**
   * Writes this production's equations into the shared synthesizedAttributes table. Each statement
   * replaces its slot, so running it again puts in new objects that compute the same values.
   */
  static void initProductionAttributeDefinitions() {
    // The data qualifier makes the nonterminal data; the others are as the rest say.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return true;
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates the rest child and reads its isClosed, passing that value through unchanged,
        // so the data qualifier has no effect on it.
        return context.childDecorated(PdataNTQualifier.i_rest).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Same pass-through as isClosed, here for isTracked.
        return context.childDecorated(PdataNTQualifier.i_rest).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers);
      }
    };
    // "data", then the rest.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A space always follows data and nothing is added after the rest, so a rest that unparses
        // to R gives "data R"; the cast needs rest's unparse to be a StringCatter.
        return new common.StringCatter(new common.StringCatter("data "), (common.StringCatter) context.childDecorated(PdataNTQualifier.i_rest).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers));
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdataNTQualifier> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then each child and
     * the annotation by index. The first failure throws, so a later problem is not reported until
     * the earlier ones pass.
     */
    public PdataNTQualifier reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers");
        // Fails when the requested result type cannot unify with NTDeclQualifiers, for instance
        // when an Expr is being reified from this AST.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:dataNTQualifier AST.");
      }
      // Exactly two child ASTs; one or three throw here before any child is reified.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:dataNTQualifier expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals requires the same length and order, so a missing or extra annotation fails
        // here, and past this check annotationNames has exactly one entry.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:dataNTQualifier expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Data_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The wrapped error records the production, the child name, the child count 2 and the
        // failing index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:dataNTQualifier", "_G_0", 2, 0, e);
      }
      Object c_rest = null;
      try { 
        c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:dataNTQualifier", "rest", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:dataNTQualifier", "silver:core:location", e);
      }
      // Uses the three-argument constructor, so the rebuilt node has no origin and is not unique.
      return new PdataNTQualifier(c__G_0, c_rest, a_silver_core_location);
    }
    /**
     * Nothing is checked here. A children array shorter than two or an empty annotations array
     * throws ArrayIndexOutOfBoundsException, wrong child types surface only when a getter casts,
     * and entries past those read are ignored.
     */
    public PdataNTQualifier constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_rest = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PdataNTQualifier(c__G_0, c_rest, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:dataNTQualifier";
    }
    public common.RTTIManager.Nonterminalton<NNTDeclQualifiers> getNonterminalton() {
      return NNTDeclQualifiers.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::NTDeclQualifiers ::= 'data' rest::NTDeclQualifiers ";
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
   * One shared Prodleton for the production, returned by getProdleton from every instance.
   */
  public static final common.RTTIManager.Prodleton<PdataNTQualifier> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PdataNTQualifier> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NNTDeclQualifiers> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NNTDeclQualifiers> {
    public final NNTDeclQualifiers invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PdataNTQualifier(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type built from a function head with 2 positional parameters and the named
      // parameter location, applied in turn to Data_kwd, NTDeclQualifiers and Location, and last
      // to the result type NTDeclQualifiers.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Data_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:dataNTQualifier";
    }
  }
}

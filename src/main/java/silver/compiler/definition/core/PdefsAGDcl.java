/*
 * A node class for an AGDcl production whose single child is a list of Def values. It exposes that
 * child both unforced and forced through the accessors the runtime calls by index. Attribute
 * behaviour sits in static tables shared by all instances, which
 * initProductionAttributeDefinitions must fill before any instance's attributes are demanded;
 * getSynthesized and the other getters only index into those tables. The defs collection attribute
 * takes the child list as its base, while errors and occursDefs get empty-list bases. The nested
 * Prodleton rebuilds a node from AST values after checking type, child count and annotation names,
 * and Factory builds one from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:defsAGDcl, top::AGDcl ::= d::[Def]: a declaration
 * that contributes the given environment definitions and nothing else. It carries the location
 * annotation. It never forwards.
 */
public final class PdefsAGDcl extends NAGDcl {
  /**
   * Index of child d, used by getChild, getChildLazy and the defs base, which fetches the child
   * with context.childAsIs.
   */
  public static final int i_d = 0;
  /**
   * One entry per child, in child order; the entry for d is null.
   */
  public static final String[] childTypes = {null};
  
  /**
   * The local-attribute tables below are all sized by this count, so any key at or above it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defsAGDcl;
  /**
   * Created with every entry null; getNameOfLocalAttr reads it by index.
   */
  public static final String[] occurs_local = new String[PdefsAGDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child. Row 0 belongs to d and starts null, so getChildInheritedAttributes(0)
   * returns null until a row is stored there.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PdefsAGDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdefsAGDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdefsAGDcl.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * Java sets every entry to false at creation; nothing in this class changes them.
   */
  public static final boolean[] localIsForward = new boolean [PdefsAGDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PdefsAGDcl.num_local_attrs];
  
  /**
   * Holds either the value passed to the constructor or, once getChild_d has run, the forced
   * ConsCell.
   */
  private Object child_d;
  
  /**
   * origin is accepted but not stored; only the uniqueness flag and the location reach NAGDcl.
   */
  public PdefsAGDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_d = c_d;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PdefsAGDcl(final NOriginInfo origin, final Object c_d, final Object a_silver_core_location) {
    this(origin, false, c_d, a_silver_core_location);
  }
  /**
   * Origin defaults to null here.
   */
  public PdefsAGDcl(final boolean isUniqueInvocation, final Object c_d, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_d, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PdefsAGDcl(final Object c_d, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_d, a_silver_core_location);
  }
  public final common.ConsCell getChild_d() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_d);
    child_d = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Index 0 is d. Any other index returns null rather than throwing.
    case 0: return getChild_d();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the field as it stands, so after getChild_d this is already the forced list.
    case 0: return child_d;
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
    // Must agree with the length of childTypes, the row count of childInheritedAttributes and
    // Prodleton.getChildCount, all 1.
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Gives null for attributes this production does not define; an index outside
    // NAGDcl.num_syn_attrs throws.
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
    // Rebuilds the node from the current child field, forced or not, and the location. Origin and
    // the uniqueness flag are not carried over, so the copy gets null and false.
    return new PdefsAGDcl(child_d, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:defsAGDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Every slot stays null because this production has no forward.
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
    return "silver:compiler:definition:core:defsAGDcl";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The expected type is a list of Def. Calling getChild_d here also forces the child and
      // stores the result as a side effect.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), common.Reflection.getType(getChild_d())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'d\' of production \'silver:compiler:definition:core:defsAGDcl\'", e);
    }
    // The result is always plain AGDcl, whatever the child unified with.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  static void initProductionAttributeDefinitions() {
    // The definitions it was built with.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The collection object is created only while the slot is null. If one is already there it
      // is kept and only gets its base set below, so a second call of this method reuses the
      // object and calls setBase again.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base value is child d itself, as the decorated node holds it.
        return context.childAsIs(PdefsAGDcl.i_d);
      }
    });
    // It reports nothing: the definitions were checked where they were made.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // It holds definitions only, no occurrences.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdefsAGDcl> {
    /**
     * The checks run in a fixed order: result type, child count, annotation names, then
     * reification of the child and the annotation. The first failure throws, and the later steps
     * do not run.
     */
    public PdefsAGDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // Throws SilverError naming both types when the requested result type cannot unify with
        // AGDcl.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defsAGDcl AST.");
      }
      // Exactly one child AST is accepted. For example, 0 or 2 child ASTs throw.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:defsAGDcl expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and order, so a missing, extra or renamed annotation
        // fails here.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:defsAGDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_d = null;
      try { 
        // The child AST is reified against the list-of-Def type. A failure is rethrown naming the
        // production, the child d and its position.
        c_d = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defsAGDcl", "d", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        // After the name check, annotationNames has exactly one entry; annotationASTs is expected
        // to have the same length, so index 0 is read.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:defsAGDcl", "silver:core:location", e);
      }
      // Uses the two-argument constructor, so origin is null and the flag is false; origAST is not
      // read.
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    public PdefsAGDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // Reads children[0], so the array must hold at least one element.
      final Object c_d = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:defsAGDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= d::[Def] ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class; it comes from a supertype.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared instance serves every node, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PdefsAGDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PdefsAGDcl> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    /**
     * c[0] becomes child d. Extra entries in either array are ignored.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PdefsAGDcl(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Read inside out: a function with 1 positional parameter and the named parameter location,
      // applied to [Def], then to Location, giving AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:defsAGDcl";
    }
  }
}

/*
 * Represents an empty type class body with no children and a location annotation kept by
 * NClassBody. Every instance reads the same static Lazy tables. initProductionAttributeDefinitions
 * sets classMembers and errors to empty lists, gives defs a CAdefs collection object with an empty
 * base, and makes unparse a fresh StringCatter of empty text. Prodleton checks an AST for zero
 * children and exactly the location annotation before reifying the annotation and building the
 * node. Factory takes only a[0].
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:nilClassBody, top::ClassBody ::=: the end of a type
 * class's members. It carries the location annotation. It never forwards.
 */
public final class PnilClassBody extends NClassBody {
  /**
   * Has no entries because this production declares no children.
   */
  public static final String[] childTypes = {};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nilClassBody;
  public static final String[] occurs_local = new String[PnilClassBody.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBody.num_syn_attrs];
  /**
   * Has zero rows, so any key passed to getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PnilClassBody.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnilClassBody.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnilClassBody.num_local_attrs][];
  /**
   * Left unfilled, since hasForward is always false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBody.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PnilClassBody.num_local_attrs];
  
  /**
   * Empty, in step with the empty childTypes.
   */
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[PnilClassBody.num_local_attrs];
  
  /**
   * Only the flag and location reach NClassBody. The origin is accepted and then ignored.
   */
  public PnilClassBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PnilClassBody(final NOriginInfo origin, final Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }
  public PnilClassBody(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PnilClassBody(final Object a_silver_core_location) {
    this((NOriginInfo)null, a_silver_core_location);
  }
  /**
   * Always returns null, since there are no children.
   */
  @Override
  public Object getChild(final int index) {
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
    // A slot stays null unless initProductionAttributeDefinitions has set it. Here those slots are
    // classMembers, defs, errors and unparse.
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
    // Only the location is copied into the new node. The context is not consulted.
    return new PnilClassBody(anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilClassBody erroneously claimed to forward");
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
    return "silver:compiler:definition:core:nilClassBody";
  }
  public final common.TypeRep getType() {
    // The type is always the plain ClassBody base type, with no child types to unify.
    return new common.BaseTypeRep("silver:compiler:definition:core:ClassBody");
  }
  /**
   * Must run before any nilClassBody node has these attributes demanded. Otherwise getSynthesized
   * returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    // No members.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // No members, no definitions.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // No members, no errors.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // No members.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each evaluation builds a new StringCatter rather than sharing one instance.
        return new common.StringCatter("");
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilClassBody> {
    public PnilClassBody reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ClassBody");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilClassBody AST.");
      }
      // Rejects any AST with children. For example, two children give "expected 0 child(ren), but
      // got 2."
      if(childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilClassBody expected 0 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // The names array must be exactly the single location name in length and order. Otherwise
        // this throws before any reification.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilClassBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_silver_core_location = null;
      try { 
        // The annotation is reified against the Location base type. A failure is rethrown with the
        // production and annotation named.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nilClassBody", "silver:core:location", e);
      }
      return new PnilClassBody(a_silver_core_location);
    }
    public PnilClassBody constructDirect(final Object[] children, final Object[] annotations) {
      // The counter is never advanced for children, so the children array is not read at all.
      int counter = 0;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // The annotations array is not length-checked, so an empty one throws
      // ArrayIndexOutOfBoundsException.
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PnilClassBody(a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:nilClassBody";
    }
    public common.RTTIManager.Nonterminalton<NClassBody> getNonterminalton() {
      return NClassBody.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ClassBody ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single instance shared by all nodes through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PnilClassBody> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PnilClassBody> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NClassBody> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NClassBody> {
    public final NClassBody invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PnilClassBody(a[0]);
    }
    public final common.AppTypeRep getType() {
      // Has no positional parameters, only the named location. Applied to Location, it yields
      // ClassBody.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location"}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:nilClassBody";
    }
  }
}

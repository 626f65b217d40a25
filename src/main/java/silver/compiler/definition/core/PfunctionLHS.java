/*
 * Represents the result-type part of a function signature: one type-expression child plus a
 * location annotation. The child is stored as given and forced on first typed access. Static Lazy
 * tables, filled by initProductionAttributeDefinitions, pass the result type, errors and lexical
 * type variables up unchanged from the child. The same tables pass the env, grammarName and
 * flowEnv this node inherits straight down to the child. Prodleton rebuilds nodes from ASTs or
 * arrays, and Factory builds them from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:functionLHS, top::FunctionLHS ::= t::TypeExpr: the
 * result type of a function. It carries the location annotation. It never forwards.
 */
public final class PfunctionLHS extends NFunctionLHS {
  /**
   * The only child position. It indexes childInheritedAttributes and the getters, and is passed to
   * the context's child lookups in the equations below.
   */
  public static final int i_t = 0;
  /**
   * Declared type of the single child, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
  
  /**
   * The local attribute count comes from Init, and occurs_local holds one name per local key for
   * getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionLHS;
  public static final String[] occurs_local = new String[PfunctionLHS.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFunctionLHS.num_syn_attrs];
  /**
   * A single row for the type child; the static block allocates it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PfunctionLHS.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfunctionLHS.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfunctionLHS.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NFunctionLHS.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PfunctionLHS.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PfunctionLHS.num_local_attrs];
  
  static {
    // One slot per TypeExpr inherited attribute. initProductionAttributeDefinitions later sets the
    // env, grammarName and flowEnv slots.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }
  
  /**
   * Holds the child as passed in, possibly a thunk. getChild_t replaces it with the forced value.
   */
  private Object child_t;
  
  /**
   * Stores the child unforced and hands the uniqueness flag and location annotation to
   * NFunctionLHS.
   */
  public PfunctionLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_t = c_t;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PfunctionLHS(final NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_t, a_silver_core_location);
  }
  /**
   * Same as the full constructor with a null origin.
   */
  public PfunctionLHS(final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_t, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PfunctionLHS(final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_t, a_silver_core_location);
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Forces and caches the child for index 0. Any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_t();
    default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it. Any index other than 0 returns null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_t;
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
    // Must match i_t, the child-count check in reify and Prodleton.getChildCount.
    return 1;
  }
  /**
   * Null means no equation was set for that attribute. The index must be below
   * NFunctionLHS.num_syn_attrs or the array access throws.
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
   * The rebuilt node takes the undecorated view of child 0 and this node's annotation. Through the
   * two-argument constructor it gets a null origin and a false uniqueness flag.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PfunctionLHS(context.childUndecoratedLazy(0), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:functionLHS erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  /**
   * Local lookups index tables sized by num_local_attrs, so a key at or above that count throws
   * ArrayIndexOutOfBoundsException.
   */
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
    // Full production name. Prodleton.getName and Factory.toString return the same string, and the
    // error messages in this class embed it.
    return "silver:compiler:definition:core:functionLHS";
  }
  /**
   * Forces the type child through its getter before unifying, so a pending thunk is evaluated
   * here.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:functionLHS\'", e);
    }
    // Reached only after the child unifies. The result is the plain FunctionLHS base type.
    return new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS");
  }
  /**
   * Fills the shared static tables. typerep is a plain synthesized attribute, so its slot is
   * overwritten on every call. errors and lexicalTypeVariables are collections, so an existing
   * object is kept and only given a new base.
   */
  static void initProductionAttributeDefinitions() {
    // The result type is the type written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_FunctionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates the type child and reads its typerep when the equation runs, passing it up
        // unchanged.
        return context.childDecorated(PfunctionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // The errors of the type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The child's errors form the whole base, so a type with no errors gives an empty base.
        return context.childDecorated(PfunctionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // The type is read in the environment and grammar of the signature.
    childInheritedAttributes[PfunctionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each of the three child equations returns the matching attribute this node inherits,
        // unchanged: env here, then grammarName and flowEnv.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS);
      }
    };
    childInheritedAttributes[PfunctionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS);
      }
    };
    childInheritedAttributes[PfunctionLHS.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS);
      }
    };
    // The type variables of the type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The type child's lexicalTypeVariables become the base, read when the equation runs.
        return context.childDecorated(PfunctionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
  }
  
  /**
   * Runtime type information handle for this production, used to rebuild nodes from reflected ASTs
   * or from arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionLHS> {
    /**
     * Checks, in order, that the requested type unifies with FunctionLHS, that there is exactly
     * one child AST, and that the annotation names are exactly location. It then reifies the child
     * and then the annotation. For example, two child ASTs fail with the message "expected 1
     * child(ren), but got 2."
     */
    public PfunctionLHS reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionLHS AST.");
      }
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionLHS expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and the same names by position, so no annotations,
        // or any extra one, fails here.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionLHS expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_t = null;
      try { 
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The wrapper records the production name, the child name t, the child count 1 and the
        // index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionLHS", "t", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionLHS", "silver:core:location", e);
      }
      // The two-argument constructor leaves origin null and the node not unique.
      return new PfunctionLHS(c_t, a_silver_core_location);
    }
    /**
     * Does no checking. children[0] must be the type and annotations[0] the location. Empty arrays
     * throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public PfunctionLHS constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_t = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PfunctionLHS(c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:functionLHS";
    }
    public common.RTTIManager.Nonterminalton<NFunctionLHS> getNonterminalton() {
      return NFunctionLHS.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::FunctionLHS ::= t::TypeExpr ";
    }
    public int getChildCount() {
      // Must match getNumberOfChildren and the child-count check in reify.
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
   * Single shared instance returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PfunctionLHS> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PfunctionLHS> getProdleton() { return prodleton; }
  /**
   * Single shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final common.NodeFactory<NFunctionLHS> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NFunctionLHS> {
    public final NFunctionLHS invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PfunctionLHS(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a one-parameter function type naming location, applied to TypeExpr, then
      // Location, then FunctionLHS as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:FunctionLHS"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:functionLHS";
    }
  }
}

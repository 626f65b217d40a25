/*
 * Implements the runtime node for one source file: four nonterminal children (grammar declaration,
 * module statements, imports, declarations) held lazily, plus a location annotation passed to the
 * superclass. All attribute behaviour sits in static tables shared by every instance;
 * initProductionAttributeDefinitions fills them and the accessor overrides only index into them,
 * so before it runs those lookups return null. Decoration passes six of the root's inherited
 * attributes down to the declarations child and builds the root's defs, occursDefs and
 * exportedGrammars from the declarations and module statements. The nested Prodleton rebuilds
 * nodes from AST values with shape and type checks, and Factory builds them positionally from
 * arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:root, top::Root ::= gdcl::GrammarDcl ms::ModuleStmts
 * ims::ImportStmts ags::AGDcls: one file: its grammar declaration, module statements, imports and
 * declarations. It carries the location annotation. It never forwards.
 */
public final class Proot extends NRoot {
  /**
   * Child positions in declaration order; i_ags and i_ms are the ones attribute definitions use,
   * and all four index the child tables and getters.
   */
  public static final int i_gdcl = 0;
  public static final int i_ms = 1;
  public static final int i_ims = 2;
  public static final int i_ags = 3;
  /**
   * Every position names a type, matching the four rows the static block allocates.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:GrammarDcl","silver:compiler:definition:core:ModuleStmts","silver:compiler:definition:core:ImportStmts","silver:compiler:definition:core:AGDcls"};
  
  /**
   * Sizes the per-local tables below; occurs_local keeps one name per local slot for
   * getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_root;
  public static final String[] occurs_local = new String[Proot.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRoot.num_syn_attrs];
  /**
   * One row per child; each row is sized by that child's nonterminal inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[Proot.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Proot.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Proot.num_local_attrs][];
  /**
   * Sized for every inherited attribute of Root and handed out as-is by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRoot.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [Proot.num_local_attrs];
  
  /**
   * One entry per child in position order, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[Proot.num_local_attrs];
  
  static {
    // The ags row must exist before initProductionAttributeDefinitions stores into it, or that
    // store throws NullPointerException; the other three rows are allocated but receive no
    // definitions there.
    childInheritedAttributes[0] = new Lazy[NGrammarDcl.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NModuleStmts.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NImportStmts.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NAGDcls.num_inh_attrs];
  }
  
  /**
   * Typed Object so a field can hold an unevaluated thunk until a getter forces it.
   */
  private Object child_gdcl;
  private Object child_ms;
  private Object child_ims;
  private Object child_ags;
  
  /**
   * Children are stored as passed, without forcing; origin is not stored by this class, while the
   * flag and annotation go to the superclass.
   */
  public Proot(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_gdcl = c_gdcl;
    this.child_ms = c_ms;
    this.child_ims = c_ims;
    this.child_ags = c_ags;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public Proot(final NOriginInfo origin, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    this(origin, false, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }
  public Proot(final boolean isUniqueInvocation, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    // Origin defaults to null and the given flag passes through.
    this(null, isUniqueInvocation, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public Proot(final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_silver_core_location) {
    // The cast selects the origin-taking overload, which then supplies false and calls the full
    // constructor.
    this((NOriginInfo)null, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
  }
  public final NGrammarDcl getChild_gdcl() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NGrammarDcl result = (NGrammarDcl) common.Util.demand(child_gdcl);
    child_gdcl = result;
    return result;
  }
  public final NModuleStmts getChild_ms() {
    // Same force-and-cache step as getChild_gdcl; a thunk yielding a value that is not ModuleStmts
    // fails with ClassCastException.
    final NModuleStmts result = (NModuleStmts) common.Util.demand(child_ms);
    child_ms = result;
    return result;
  }
  public final NImportStmts getChild_ims() {
    final NImportStmts result = (NImportStmts) common.Util.demand(child_ims);
    child_ims = result;
    return result;
  }
  public final NAGDcls getChild_ags() {
    // Forced here or through childDecorated; most attribute definitions below read or feed this
    // child.
    final NAGDcls result = (NAGDcls) common.Util.demand(child_ags);
    child_ags = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indexes 0 through 3 force and cache the child; anything else yields null rather than an
    // exception.
    switch(index) {
    case 0: return getChild_gdcl();
    case 1: return getChild_ms();
    case 2: return getChild_ims();
    case 3: return getChild_ags();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // No forcing: a caller sees the thunk until some getter has replaced it.
    switch(index) {
    case 0: return child_gdcl;
    case 1: return child_ms;
    case 2: return child_ims;
    case 3: return child_ags;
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
    // Agrees with childTypes, the static block rows and the count reify checks.
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Null for attributes this production leaves undefined; the exportedGrammars slot holds a
    // plain Lazy, while defs and occursDefs hold collection objects.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key is a child position from 0 to 3; every row exists, but no definition in this class sets
    // a slot in the gdcl, ms or ims rows.
    return childInheritedAttributes[key];
  }
  /**
   * Goes through the plain constructor, so the copy has a null origin and a false uniqueness flag
   * whatever this node carried.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new Proot(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // evalForward below only throws, so callers must check this first.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:root erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared array itself, so writes through it affect every root node.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Key must be below num_local_attrs, or the array access throws.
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
    // Index must be below num_local_attrs; the name comes from occurs_local.
    return occurs_local[index];
  }
  public String getName() {
    // Same name string the Prodleton and Factory report.
    return "silver:compiler:definition:core:root";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Forces each child while checking, in order gdcl, ms, ims, ags; the first failure ends the
      // method.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), common.Reflection.getType(getChild_gdcl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'gdcl\' of production \'silver:compiler:definition:core:root\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), common.Reflection.getType(getChild_ms())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ms\' of production \'silver:compiler:definition:core:root\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), common.Reflection.getType(getChild_ims())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ims\' of production \'silver:compiler:definition:core:root\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), common.Reflection.getType(getChild_ags())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ags\' of production \'silver:compiler:definition:core:root\'", e);
    }
    // Only reached when all four children unify with their declared types.
    return new common.BaseTypeRep("silver:compiler:definition:core:Root");
  }
  /**
   * Fills the shared tables read by the accessors above. Each child definition is a thunk run
   * against the root's DecoratedNode when the declarations child demands that attribute, and it
   * reads the root's attribute of the same name.
   */
  static void initProductionAttributeDefinitions() {
    // The declarations are in the grammar of the file.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
      }
    };
    // The definitions of the file's declarations.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] == null) {
      // Created only when the slot is empty, so a collection object already there is kept and just
      // receives its base below.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is the declarations child's own defs, read from that child decorated with the
        // inherited definitions in this method.
        return context.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
      }
    });
    // The grammars the module statements export.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Assigned directly rather than as a collection, so any earlier object in this slot is
        // replaced; the value is exactly the ms child's exportedGrammars, independent of the
        // declarations.
        return context.childDecorated(Proot.i_ms).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts);
      }
    };
    // The occurrences the file's declarations declare.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] == null) {
      // Same create-if-empty guard as for defs.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Like defs, the base is the declarations child's own occursDefs.
        return context.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
      }
    });
    // The declarations see the file's environment.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root);
      }
    };
    // The declarations see the compiled grammars.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
      }
    };
    // The declarations see the grammars the grammar depends on.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root);
      }
    };
    // The declarations are checked under the settings and in the flow environment of the build.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root);
      }
    };
    // The flow environment passes through unchanged, like config above.
    childInheritedAttributes[Proot.i_ags][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root);
      }
    };
  }
  
  /**
   * Reflection entry for root: rebuilds a file node from AST values with checks, or constructs one
   * directly from arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Proot> {
    public Proot reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Root");
        // The requested type must unify with Root, or reify fails before any child is reified.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:root AST.");
      }
      // Exactly four child ASTs; three or five both fail here with the counts in the message.
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:root expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals demands the same length and order, so only the single location name
        // passes.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:root expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_gdcl = null;
      try { 
        // Children are reified in position order with their declared types; an error is rethrown
        // with the production, child name, count 4 and position.
        c_gdcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "gdcl", 4, 0, e);
      }
      Object c_ms = null;
      try { 
        c_ms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ms", 4, 1, e);
      }
      Object c_ims = null;
      try { 
        c_ims = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ims", 4, 2, e);
      }
      Object c_ags = null;
      try { 
        // The last child, position 3, is reified as AGDcls; an error here is reported as child ags
        // of 4.
        c_ags = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ags", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 is the only annotation the name check admits.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:root", "silver:core:location", e);
      }
      // The plain constructor gives the rebuilt node a null origin and a false uniqueness flag.
      return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
    }
    /**
     * No length checks: fewer than four children or no annotation makes the indexing throw
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public Proot constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_gdcl = children[counter]; counter++;
      final Object c_ms = children[counter]; counter++;
      final Object c_ims = children[counter]; counter++;
      final Object c_ags = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:root";
    }
    public common.RTTIManager.Nonterminalton<NRoot> getNonterminalton() {
      return NRoot.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Root ::= gdcl::GrammarDcl ms::ModuleStmts ims::ImportStmts ags::AGDcls ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Single shared instance, returned by getProdleton on every root node.
   */
  public static final common.RTTIManager.Prodleton<Proot> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<Proot> getProdleton() { return prodleton; }
  /**
   * Shared factory building root nodes from argument arrays.
   */
  public static final common.NodeFactory<NRoot> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NRoot> {
    public final NRoot invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new Proot(c[0], c[1], c[2], c[3], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Built inside out: a four-child function type with one annotation named location, applied
      // to GrammarDcl, ModuleStmts, ImportStmts, AGDcls and Location in turn, then to the result
      // type Root.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Root"));
    }
    /**
     * Matches getName, so a factory prints as the production it builds.
     */
    public final String toString() {
      return "silver:compiler:definition:core:root";
    }
  }
}

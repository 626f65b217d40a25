/*
 * Represents one cell of the AGDcls list, pairing a head AGDcl with a tail AGDcls and a location
 * annotation. Each instance holds only its two children and its annotation, while all equations
 * sit in static Lazy tables that initProductionAttributeDefinitions fills and that every instance
 * shares. Going down the list, each of grammarName, env, compiledGrammars, grammarDependencies,
 * config and flowEnv is copied unchanged to both children, so every declaration in a chain of
 * these cells sees the values given to the top. Going up, defs, occursDefs and errors are built by
 * appending the head's list to the tail's list. Prodleton and Factory rebuild a cell from ASTs or
 * arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:consAGDcls, top::AGDcls ::= h::AGDcl t::AGDcls: a
 * declaration followed by the rest of the file's declarations. It carries the location annotation.
 * It never forwards.
 */
public final class PconsAGDcls extends NAGDcls {
  /**
   * Index of the head child. It is both the row of childInheritedAttributes and case 0 of the
   * child getters.
   */
  public static final int i_h = 0;
  /**
   * Index of the tail child, which is itself an AGDcls. The equations recurse through it.
   */
  public static final int i_t = 1;
  /**
   * Declared types in child order: head first, then tail. reify checks against these same names.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:AGDcl","silver:compiler:definition:core:AGDcls"};
  
  /**
   * Sizes all the local tables below. Keys passed to the local getters must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consAGDcls;
  /**
   * Local names by index for getNameOfLocalAttr. Every entry is null when the array is created.
   */
  public static final String[] occurs_local = new String[PconsAGDcls.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcls.num_syn_attrs];
  /**
   * Two rows, one per child. Each row is allocated in the static block, sized by that child's own
   * nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PconsAGDcls.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PconsAGDcls.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PconsAGDcls.num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes. hasForward is always false for this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcls.num_inh_attrs];
  /**
   * Every entry keeps Java's default of false unless something assigns it.
   */
  public static final boolean[] localIsForward = new boolean [PconsAGDcls.num_local_attrs];
  
  /**
   * One entry per child, matching the two childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PconsAGDcls.num_local_attrs];
  
  static {
    // The head row is sized by AGDcl's inherited count, because that row is indexed by AGDcl
    // attribute indices.
    childInheritedAttributes[0] = new Lazy[NAGDcl.num_inh_attrs];
    // The tail row is sized by AGDcls's count, because the tail is the same nonterminal as the
    // parent.
    childInheritedAttributes[1] = new Lazy[NAGDcls.num_inh_attrs];
  }
  
  /**
   * Either the raw head argument or, once getChild_h has run, the forced AGDcl.
   */
  private Object child_h;
  /**
   * Either the raw tail argument or, once getChild_t has run, the forced AGDcls.
   */
  private Object child_t;
  
  /**
   * The origin is not stored or passed on. Only the flag and the location reach the superclass.
   */
  public PconsAGDcls(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PconsAGDcls(final NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }
  /**
   * Passes a null origin, which the main constructor ignores anyway.
   */
  public PconsAGDcls(final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PconsAGDcls(final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_h, c_t, a_silver_core_location);
  }
  public final NAGDcl getChild_h() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NAGDcl result = (NAGDcl) common.Util.demand(child_h);
    child_h = result;
    return result;
  }
  /**
   * Works the same way as getChild_h: it forces the tail once and caches the result, and the cast
   * fails if the value is not an AGDcls.
   */
  public final NAGDcls getChild_t() {
    final NAGDcls result = (NAGDcls) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Forces the chosen child. Indices other than 0 and 1 return null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_h();
    case 1: return getChild_t();
    default: return null;
    }
  }
  /**
   * Returns the stored fields as they are, so a caller may get thunks.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_h;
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
  /**
   * Reads the shared table. The result is null for attributes without an equation here.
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
   * Both children are nonterminals, so both are rebuilt from their undecorated views. This keeps
   * the list structure of the rebuilt node the same.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PconsAGDcls(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:consAGDcls erroneously claimed to forward");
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
    return "silver:compiler:definition:core:consAGDcls";
  }
  /**
   * Checks the head and then the tail, forcing each in turn. A head failure is reported before the
   * tail is looked at.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"), common.Reflection.getType(getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'h\' of production \'silver:compiler:definition:core:consAGDcls\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:consAGDcls\'", e);
    }
    // The result is the same nonterminal as the tail, since this production is a list cell.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcls");
  }
  /**
   * Must run before any cell of this production is decorated. The head slot of each inherited
   * attribute uses AGDcl indices and the tail slot uses AGDcls indices, because the two children
   * belong to different nonterminals.
   */
  static void initProductionAttributeDefinitions() {
    // Each declaration is in the grammar of the file.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Both children get the parent's grammarName, so a whole declaration list shares one
        // value.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // The definitions of the first declaration, then those of the rest.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] == null) {
      // The collection is created only if the slot is empty. If another definition already put one
      // there it is kept, and only its base is replaced below.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The children's defs are taken lazily and combined by the List append member. For
        // example, head defs [d1] and tail defs [d2, d3] give [d1, d2, d3]. The tail's own cell
        // does the same, so one list is built from the whole chain in declaration order.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsAGDcls.i_h, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(PconsAGDcls.i_t, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    });
    // The occurrences of the first declaration, then those of the rest.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] == null) {
      // As with defs, an existing collection in this slot is kept and only receives a new base.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Uses the same lazy append as defs. The head's occursDefs come first and the tail's
        // follow, so order matches the order of declarations.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsAGDcls.i_h, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(PconsAGDcls.i_t, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    });
    // Each declaration sees the environment of the file.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The head receives the parent's env unchanged. Declarations therefore do not see an env
        // extended by earlier siblings here.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The tail gets the same env, so every cell further down sees the top value.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // The errors of the first declaration, then those of the rest.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsAGDcls.i_h, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(PconsAGDcls.i_t, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    };
    // Each declaration sees the compiled grammars.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passed to the head unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passed to the tail unchanged, which carries it down the whole list.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // Each declaration sees the grammars the grammar depends on.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The head gets the parent's grammarDependencies unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The tail gets the same value, and so does every cell below it.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // Each declaration is checked with the settings and in the flow environment of the file.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The head is checked under the parent's config.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The tail gets the same config, and so does every cell below it.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // The head's slot index comes from the flow.env Init class, while the value read comes from
    // the core Init index for AGDcls.
    childInheritedAttributes[PconsAGDcls.i_h][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // Here both the slot index and the source index come from core.Init, because the tail is an
    // AGDcls.
    childInheritedAttributes[PconsAGDcls.i_t][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
      }
    };
  }
  
  /**
   * Runtime descriptor for this production: it reifies it from ASTs and reports its name, arity
   * and types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsAGDcls> {
    /**
     * Checks the result type, the child count of 2 and the exact annotation list, in that order,
     * before reifying the head, the tail and then the location. A failure at any step stops the
     * later steps.
     */
    public PconsAGDcls reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcls");
        // Unification may bind variables in resultType. A mismatch means the caller expected
        // something other than AGDcls.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consAGDcls AST.");
      }
      // For example, three child ASTs stop here with "expected 2 child(ren), but got 3."
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consAGDcls expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Requires exactly the one name silver:core:location, with nothing extra and nothing
        // missing.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consAGDcls expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try { 
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The arguments 2 and 0 give the child count and the index of the failing child, here the
        // head.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consAGDcls", "h", 2, 0, e);
      }
      Object c_t = null;
      try { 
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        // The same wrapping as for the head, with index 1 for the tail.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consAGDcls", "t", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:consAGDcls", "silver:core:location", e);
      }
      // Built with the short constructor, so the result has no origin and is not a unique
      // invocation.
      return new PconsAGDcls(c_h, c_t, a_silver_core_location);
    }
    /**
     * No length checks are done. Fewer than two children or no annotation throws
     * ArrayIndexOutOfBoundsException.
     */
    public PconsAGDcls constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_h = children[counter]; counter++;
      final Object c_t = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PconsAGDcls(c_h, c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:consAGDcls";
    }
    public common.RTTIManager.Nonterminalton<NAGDcls> getNonterminalton() {
      return NAGDcls.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text with h before t, the same order as childTypes and the constructor
      // arguments.
      return "top::AGDcls ::= h::AGDcl t::AGDcls ";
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
   * Single descriptor shared by all instances through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PconsAGDcls> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PconsAGDcls> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAGDcls> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcls> {
    /**
     * Needs c to have at least two entries and a at least one. Nothing is type-checked until a
     * child is demanded.
     */
    public final NAGDcls invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PconsAGDcls(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Built inside out: a two-argument function type with the annotation location, applied to
      // AGDcl, AGDcls and Location, with AGDcls as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:consAGDcls";
    }
  }
}

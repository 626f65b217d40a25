/*
 * Runtime node for the moduleExportedDefs production, whose five children are kept as thunks until
 * a getter forces and caches them. Its attribute tables are static, so all instances share the
 * definitions that initProductionAttributeDefinitions installs. There, the local rs walks the
 * needed grammars and their exports breadth-first. defs and occursDefs then concatenate, in rs
 * order, the matching attribute of each gathered RootSpec. The rest supports reflection: getType
 * checks every child against its declared type, Prodleton rebuilds a node from an AST or a plain
 * array, and Factory builds one from a child array.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:moduleExportedDefs, top::ModuleExportedDefs ::=
 * l::Location compiledGrammars::EnvTree<Decorated RootSpec> grammarDependencies::[String]
 * need::[String] seen::[String]: the definitions exported by the grammars in need and by the
 * grammars they export, looked up among the compiled grammars; the grammars in seen are left out.
 * It never forwards.
 */
public final class PmoduleExportedDefs extends NModuleExportedDefs {
  /**
   * Child indices, matching constructor order, the getChild switch and the childASTs positions
   * read by reify.
   */
  public static final int i_l = 0;
  public static final int i_compiledGrammars = 1;
  public static final int i_grammarDependencies = 2;
  public static final int i_need = 3;
  public static final int i_seen = 4;
  /**
   * Indexed like the i_ constants and handed out by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:core:Location",null,null,null,null};
  
  /**
   * Sizes occurs_local and every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleExportedDefs;
  public static final String[] occurs_local = new String[PmoduleExportedDefs.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NModuleExportedDefs.num_syn_attrs];
  /**
   * One row per child, five in all, indexed by the i_ constants.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[PmoduleExportedDefs.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmoduleExportedDefs.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmoduleExportedDefs.num_local_attrs][];
  /**
   * Handed out unchanged by getForwardInheritedAttributes even though this production does not
   * forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NModuleExportedDefs.num_inh_attrs];
  /**
   * Java starts every entry as false, and getLocalIsForward reads it by key.
   */
  public static final boolean[] localIsForward = new boolean [PmoduleExportedDefs.num_local_attrs];
  
  /**
   * One entry per child, in i_ order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmoduleExportedDefs.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  
  private Object child_l;
  private Object child_compiledGrammars;
  private Object child_grammarDependencies;
  private Object child_need;
  private Object child_seen;
  
  /**
   * isUniqueInvocation goes to the superclass, and the children are stored unforced.
   */
  public PmoduleExportedDefs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    super(isUniqueInvocation);
    this.child_l = c_l;
    this.child_compiledGrammars = c_compiledGrammars;
    this.child_grammarDependencies = c_grammarDependencies;
    this.child_need = c_need;
    this.child_seen = c_seen;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PmoduleExportedDefs(final NOriginInfo origin, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    this(origin, false, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }
  /**
   * Passes a null origin and keeps the given uniqueness flag.
   */
  public PmoduleExportedDefs(final boolean isUniqueInvocation, final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    this(null, isUniqueInvocation, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PmoduleExportedDefs(final Object c_l, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
    // The cast selects the overload whose first parameter is NOriginInfo.
    this((NOriginInfo)null, c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
  }
  public final silver.core.NLocation getChild_l() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
    child_l = result;
    return result;
  }
  /**
   * The forced value is cast unchecked to a TreeMap, so any other kind of value fails with
   * ClassCastException.
   */
  public final java.util.TreeMap<Object, common.ConsCell> getChild_compiledGrammars() {
    final java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>) common.Util.demand(child_compiledGrammars);
    child_compiledGrammars = result;
    return result;
  }
  public final common.ConsCell getChild_grammarDependencies() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_grammarDependencies);
    child_grammarDependencies = result;
    return result;
  }
  public final common.ConsCell getChild_need() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_need);
    child_need = result;
    return result;
  }
  public final common.ConsCell getChild_seen() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_seen);
    child_seen = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_l();
    case 1: return getChild_compiledGrammars();
    case 2: return getChild_grammarDependencies();
    case 3: return getChild_need();
    case 4: return getChild_seen();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_l;
    case 1: return child_compiledGrammars;
    case 2: return child_grammarDependencies;
    case 3: return child_need;
    case 4: return child_seen;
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
    return 5;
  }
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PmoduleExportedDefs(context.childUndecoratedLazy(0), child_compiledGrammars, child_grammarDependencies, child_need, child_seen);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:moduleExportedDefs erroneously claimed to forward");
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
    return "silver:compiler:definition:core:moduleExportedDefs";
  }
  /**
   * Every child is forced through its getter, in the order l, compiledGrammars,
   * grammarDependencies, need, seen, and the first mismatch ends the check.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_l())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'l\' of production \'silver:compiler:definition:core:moduleExportedDefs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvTree"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), common.Reflection.getType(getChild_compiledGrammars())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'compiledGrammars\' of production \'silver:compiler:definition:core:moduleExportedDefs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_grammarDependencies())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'grammarDependencies\' of production \'silver:compiler:definition:core:moduleExportedDefs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_need())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'m\' of production \'silver:compiler:definition:core:moduleExportedDefs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_seen())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'need\' of production \'silver:compiler:definition:core:moduleExportedDefs\'", e);
    }
    // When every child matches, the result is always this fixed base type.
    return new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs");
  }
  /**
   * Until this runs, the rs local slot and the defs and occursDefs synthesized slots stay null, so
   * attributes must not be demanded before it.
   */
  static void initProductionAttributeDefinitions() {
    // rs: the compiled grammars in need, and the grammars they export in turn, each once, in the
    // order they are reached. A grammar in seen, or one already reached, is not gathered again; a
    // name that is not a compiled grammar gives nothing.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // gathered keeps the order in which matches are found, and reached compares grammar names
        // by their toString.
        final java.util.ArrayList<Object> gathered = new java.util.ArrayList<Object>();
        final java.util.HashSet<String> reached = new java.util.HashSet<String>();
        // Names in seen are marked reached before the walk, so they are never searched and their
        // exports are never followed through them.
        for (final Object g : ((common.ConsCell) context.childAsIs(PmoduleExportedDefs.i_seen)).toList()) {
          reached.add(common.Util.demand(g).toString());
        }
        // work is used as a FIFO queue, so the walk is breadth-first. For example, with need =
        // [A], A exporting [B, C] and B exporting [A], the order is A, then B (queueing A again),
        // then C, and the second A is skipped, so rs holds the RootSpecs of A, B and C.
        final java.util.ArrayDeque<Object> work = new java.util.ArrayDeque<Object>(((common.ConsCell) context.childAsIs(PmoduleExportedDefs.i_need)).toList());
        while (!work.isEmpty()) {
          final Object g = common.Util.demand(work.removeFirst());
          // HashSet.add returns false for a name already present, which is how both duplicates and
          // names in seen are dropped.
          if (!reached.add(g.toString())) {
            continue;
          }
          // Every match searchEnvTree returns for g is gathered and its exports are queued. With
          // no match, g only ends up in reached. compiledGrammars is passed lazily.
          for (final Object r : silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), g, context.childAsIsLazy(PmoduleExportedDefs.i_compiledGrammars)).toList()) {
            gathered.add(r);
            work.addAll(((common.ConsCell) ((common.DecoratedNode) r).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec)).toList());
          }
        }
        // The Java list is turned back into a ConsCell in gathered order.
        return common.ConsCell.fromList(gathered);
      }
    };
    // The definitions of every grammar gathered in rs.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // flatMap with the list monoid concatenates the defs of each RootSpec in rs order, so rs =
        // [A, B] gives A.defs followed by B.defs. rs is passed lazily and is computed on first
        // demand.
        return silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
          public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Argument 0 is forced and must be a DecoratedNode whose defs attribute is a list.
            return (common.ConsCell) ((common.DecoratedNode) common.Util.demandIndex(args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
          }
          public final common.TypeRep getType() {
            // The lambda's type is Decorated RootSpec -> [Def].
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")));
          }
          public final String toString() {
            // This text is what the lambda shows through toString.
            return "lambda at silver:compiler:definition:core:moduleExportedDefs";
          }
        }, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs));
      }
    });
    // The occurrences of every grammar gathered in rs.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Works like the defs base but reads occursDefs from each RootSpec, concatenated in rs
        // order.
        return silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
          public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (common.ConsCell) ((common.DecoratedNode) common.Util.demandIndex(args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:core:moduleExportedDefs";
          }
        }, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs));
      }
    });
  }
  
  /**
   * Reflection entry for this production, shared through the static prodleton field.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmoduleExportedDefs> {
    /**
     * Checks come in a fixed order: result type, then child count, then annotation names, then
     * each child in i_ order. A failing child raises ChildReifyTraceException carrying the
     * production name, the child name, the count 5 and its index.
     */
    public PmoduleExportedDefs reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs");
        // A resultType that does not unify with ModuleExportedDefs fails before any child AST is
        // looked at.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleExportedDefs AST.");
      }
      if(childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected 5 child(ren), but got " + childASTs.length + ".");
      {
        // With no annotations expected, only an empty annotationNames array passes Arrays.equals.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try { 
        // Each child is reified against the same declared type that getType checks it against.
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "l", 5, 0, e);
      }
      Object c_compiledGrammars = null;
      try { 
        c_compiledGrammars = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvTree"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "compiledGrammars", 5, 1, e);
      }
      Object c_grammarDependencies = null;
      try { 
        c_grammarDependencies = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "grammarDependencies", 5, 2, e);
      }
      Object c_need = null;
      try { 
        c_need = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "need", 5, 3, e);
      }
      Object c_seen = null;
      try { 
        c_seen = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "seen", 5, 4, e);
      }
      // The five-argument constructor gives the node a null origin and leaves it not unique.
      return new PmoduleExportedDefs(c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
    }
    public PmoduleExportedDefs constructDirect(final Object[] children, final Object[] annotations) {
      // Children are taken by position with no type check, and the annotations array is ignored.
      // An array shorter than five throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_l = children[counter]; counter++;
      final Object c_compiledGrammars = children[counter]; counter++;
      final Object c_grammarDependencies = children[counter]; counter++;
      final Object c_need = children[counter]; counter++;
      final Object c_seen = children[counter]; counter++;
      return new PmoduleExportedDefs(c_l, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
    }
    public String getName() {
      return "silver:compiler:definition:core:moduleExportedDefs";
    }
    public common.RTTIManager.Nonterminalton<NModuleExportedDefs> getNonterminalton() {
      return NModuleExportedDefs.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ModuleExportedDefs ::= l::Location compiledGrammars::EnvTree<Decorated RootSpec> grammarDependencies::[String] need::[String] seen::[String] ";
    }
    public int getChildCount() {
      return 5;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton instance shared by every node, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PmoduleExportedDefs> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PmoduleExportedDefs> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NModuleExportedDefs> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NModuleExportedDefs> {
    /**
     * originCtx and the annotation array are ignored, and the children are passed on unforced.
     */
    public final NModuleExportedDefs invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PmoduleExportedDefs(c[0], c[1], c[2], c[3], c[4]);
    }
    public final common.AppTypeRep getType() {
      // The curried type is Location -> EnvTree<Decorated RootSpec> -> [String] -> [String] ->
      // [String] -> ModuleExportedDefs, built from a five-argument function type applied one
      // argument at a time.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvTree"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:moduleExportedDefs";
    }
  }
}

/*
 * Represents one node of the globalExprContext production. It holds five children, each of which
 * may still be an unevaluated thunk, and answers the attribute-evaluation runtime's queries
 * through static tables shared by all instances. The getChild_ accessors force children on demand
 * and cache the forced values. getSynthesized only indexes the equation tables, so
 * initProductionAttributeDefinitions must have filled them before any node is decorated. The
 * nested Prodleton rebuilds nodes from reflective ASTs after checking type, arity and annotations,
 * and Factory builds them from a positional argument array.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:globalExprContext, top::BlockContext ::=
 * fName::String ctxs::Contexts ty::Type thisFlowGraph::ProductionGraph sourceGrammar::String: the
 * context of an expression outside any production, such as a global or a class member default. It
 * never forwards.
 */
public final class PglobalExprContext extends NBlockContext {
  /**
   * Child indices. They match the constructor argument order, the cases of getChild and
   * getChildLazy, and the childASTs positions read in reify.
   */
  public static final int i_fName = 0;
  public static final int i_ctxs = 1;
  public static final int i_ty = 2;
  public static final int i_thisFlowGraph = 3;
  public static final int i_sourceGrammar = 4;
  /**
   * Declared nonterminal type of each child, by index. Entries are null for the two String
   * children, fName and sourceGrammar.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:env:Contexts","silver:compiler:definition:type:Type","silver:compiler:definition:flow:driver:ProductionGraph",null};
  
  /**
   * The local-attribute count comes from Init, and every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalExprContext;
  /**
   * Names of local attributes by index, as returned by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PglobalExprContext.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
  /**
   * One row per child, indexed by the i_ constants. Only the row for ty is allocated, in the
   * static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[PglobalExprContext.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PglobalExprContext.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PglobalExprContext.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
  /**
   * Read by getLocalIsForward. Entries default to false.
   */
  public static final boolean[] localIsForward = new boolean [PglobalExprContext.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PglobalExprContext.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  
  /**
   * Each field first holds whatever the constructor received, a value or a thunk. Its getter
   * overwrites it with the forced value the first time it runs.
   */
  private Object child_fName;
  private Object child_ctxs;
  private Object child_ty;
  private Object child_thisFlowGraph;
  private Object child_sourceGrammar;
  
  /**
   * Stores the children without evaluating them, so a thunk passed here runs only when a getter or
   * a consumer demands it.
   */
  public PglobalExprContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_thisFlowGraph, final Object c_sourceGrammar) {
    super(isUniqueInvocation);
    this.child_fName = c_fName;
    this.child_ctxs = c_ctxs;
    this.child_ty = c_ty;
    this.child_thisFlowGraph = c_thisFlowGraph;
    this.child_sourceGrammar = c_sourceGrammar;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PglobalExprContext(final NOriginInfo origin, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_thisFlowGraph, final Object c_sourceGrammar) {
    this(origin, false, c_fName, c_ctxs, c_ty, c_thisFlowGraph, c_sourceGrammar);
  }
  /**
   * Without an origin argument, the origin is passed on as null.
   */
  public PglobalExprContext(final boolean isUniqueInvocation, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_thisFlowGraph, final Object c_sourceGrammar) {
    this(null, isUniqueInvocation, c_fName, c_ctxs, c_ty, c_thisFlowGraph, c_sourceGrammar);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PglobalExprContext(final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_thisFlowGraph, final Object c_sourceGrammar) {
    // The cast makes this call resolve to the constructor that takes an origin first.
    this((NOriginInfo)null, c_fName, c_ctxs, c_ty, c_thisFlowGraph, c_sourceGrammar);
  }
  public final common.StringCatter getChild_fName() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fName);
    child_fName = result;
    return result;
  }
  /**
   * Same demand-and-cache pattern as getChild_fName. The result is typed as Node rather than as a
   * specific nonterminal class.
   */
  public final common.Node getChild_ctxs() {
    final common.Node result = (common.Node) common.Util.demand(child_ctxs);
    child_ctxs = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  public final common.Node getChild_thisFlowGraph() {
    final common.Node result = (common.Node) common.Util.demand(child_thisFlowGraph);
    child_thisFlowGraph = result;
    return result;
  }
  public final common.StringCatter getChild_sourceGrammar() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sourceGrammar);
    child_sourceGrammar = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter. An index outside 0 to 4 yields null instead of
    // throwing.
    switch(index) {
    case 0: return getChild_fName();
    case 1: return getChild_ctxs();
    case 2: return getChild_ty();
    case 3: return getChild_thisFlowGraph();
    case 4: return getChild_sourceGrammar();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored field without forcing it, so a caller may receive a
    // thunk.
    switch(index) {
    case 0: return child_fName;
    case 1: return child_ctxs;
    case 2: return child_ty;
    case 3: return child_thisFlowGraph;
    case 4: return child_sourceGrammar;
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
    // Must agree with the five i_ constants, the length check in reify and getChildCount.
    return 5;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // An index with no equation yields null. An index at or beyond num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For key 2 this returns the row allocated in the static block. Keys 0, 1, 3 and 4 give null.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PglobalExprContext(child_fName, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), child_sourceGrammar);
  }
  @Override
  public boolean hasForward() {
    // Callers must check this before calling evalForward, which always throws for this production.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:globalExprContext erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Sized to NBlockContext's inherited attributes. No code here assigns its slots.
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
    return "silver:compiler:definition:core:globalExprContext";
  }
  /**
   * Children are checked in order fName, ctxs, ty, thisFlowGraph, sourceGrammar, each forced
   * through its getter. The first failure aborts, so when several children mismatch only the
   * earliest is reported.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'fName\' of production \'silver:compiler:definition:core:globalExprContext\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), common.Reflection.getType(getChild_ctxs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ctxs\' of production \'silver:compiler:definition:core:globalExprContext\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ty\' of production \'silver:compiler:definition:core:globalExprContext\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(getChild_thisFlowGraph())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'thisFlowGraph\' of production \'silver:compiler:definition:core:globalExprContext\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sourceGrammar())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'sourceGrammar\' of production \'silver:compiler:definition:core:globalExprContext\'", e);
    }
    // Reached only when all five checks pass. The result has no type variables, since the
    // production's own type has none.
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  /**
   * Populates the shared synthesized table for two attributes. Until this runs, getSynthesized
   * returns null for signature and lhsNtName.
   */
  static void initProductionAttributeDefinitions() {
    // The signature is named fName, with the contexts ctxs, no inputs and no named inputs; its
    // output element, also named fName, has the expression's type ty.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Children are passed as as-is lazies and the three element lists as thunks. So fName,
        // ctxs and ty are read only when the matching part of the signature is demanded. Creating
        // the signature itself evaluates none of them.
        return new silver.compiler.definition.env.PnamedSignature(false, context.childAsIsLazy(PglobalExprContext.i_fName), context.childAsIsLazy(PglobalExprContext.i_ctxs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.compiler.definition.env.PnilNamedSignatureElement(false);
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.compiler.definition.env.PnamedSignatureElement(false, context.childAsIsLazy(PglobalExprContext.i_fName), context.childAsIsLazy(PglobalExprContext.i_ty));
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.compiler.definition.env.PnilNamedSignatureElement(false);
          }}));
      }
    };
    // The nonterminal name is that of the signature's output type ty, the type the expression
    // stands for.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Unlike the signature equation, this decorates ty, whose inherited attributes come from
        // childInheritedAttributes row 2. typeName is then read from that decorated type.
        return context.childDecorated(PglobalExprContext.i_ty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalExprContext> {
    /**
     * Rebuilds a node from AST form. It checks the requested result type, then the child count,
     * then that no annotations are given, and only then reifies each child against its declared
     * type. For example, an AST with 4 children fails the length check before any child is
     * reified.
     */
    public PglobalExprContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalExprContext AST.");
      }
      if(childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalExprContext expected 5 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {};
        // expectedAnnotationNames is empty, so any annotation name at all makes the arrays differ.
        // Arrays.equals also reports a null array as unequal to the empty one.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalExprContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fName = null;
      try { 
        c_fName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The trace records the production, the child's name, the total child count of 5 and this
        // child's index 0. Later children use indices 1 to 4 the same way.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "fName", 5, 0, e);
      }
      Object c_ctxs = null;
      try { 
        c_ctxs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ctxs", 5, 1, e);
      }
      Object c_ty = null;
      try { 
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ty", 5, 2, e);
      }
      Object c_thisFlowGraph = null;
      try { 
        c_thisFlowGraph = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "thisFlowGraph", 5, 3, e);
      }
      Object c_sourceGrammar = null;
      try { 
        c_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "sourceGrammar", 5, 4, e);
      }
      // Uses the constructor without origin or flag, so the rebuilt node has a null origin and is
      // not marked as a unique invocation.
      return new PglobalExprContext(c_fName, c_ctxs, c_ty, c_thisFlowGraph, c_sourceGrammar);
    }
    /**
     * Reads the five children by position, in i_ order. The array must have at least five entries
     * or an ArrayIndexOutOfBoundsException follows. The production declares no annotations, and
     * annotations is not read.
     */
    public PglobalExprContext constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_fName = children[counter]; counter++;
      final Object c_ctxs = children[counter]; counter++;
      final Object c_ty = children[counter]; counter++;
      final Object c_thisFlowGraph = children[counter]; counter++;
      final Object c_sourceGrammar = children[counter]; counter++;
      return new PglobalExprContext(c_fName, c_ctxs, c_ty, c_thisFlowGraph, c_sourceGrammar);
    }
    public String getName() {
      return "silver:compiler:definition:core:globalExprContext";
    }
    public common.RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return NBlockContext.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text, with children in the same order as childTypes and the i_ constants.
      return "top::BlockContext ::= fName::String ctxs::Contexts ty::Type thisFlowGraph::ProductionGraph sourceGrammar::String ";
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
   * One shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PglobalExprContext> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PglobalExprContext> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NBlockContext> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NBlockContext> {
    public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Builds a node from c[0] to c[4] by position, using the constructor without origin.
      return new PglobalExprContext(c[0], c[1], c[2], c[3], c[4]);
    }
    public final common.AppTypeRep getType() {
      // Nested applications build the curried function type. A five-argument function type is
      // applied to each child type in order, fName first, and finally to the BlockContext result.
      // The names array lists no names.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:Contexts")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:globalExprContext";
    }
  }
}

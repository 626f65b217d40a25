/*
 * Holds one flow definition whose six children (a production name, a signature name, a translation
 * attribute name, an always-decorated flag, a decoration-site vertex and a list of attribute
 * names) are stored unevaluated and forced on first access. initProductionAttributeDefinitions
 * fills a static attribute table shared by every instance with four equations: a prod-graph
 * contribution, the flow edges for each listed attribute, and two reference decoration-site
 * contribution lists, the second of which reuses the first. getSynthesized reads that table, so
 * its slots are null until initProductionAttributeDefinitions has run. The Prodleton rebuilds
 * nodes from an AST after checking type, arity and annotations. The Factory builds nodes directly
 * from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * A FlowDef production with six children and no annotations; all attribute equations live in
 * static tables, so every instance shares the same behaviour.
 */
public final class PchildTransRefDecSiteEq extends NFlowDef {
  /**
   * Child positions used by getChild, getChildLazy, childAsIs and the Factory; they must stay in
   * the same order as the constructor parameters.
   */
  public static final int i_prod = 0;
  public static final int i_sigName = 1;
  public static final int i_transAttr = 2;
  public static final int i_alwaysDec = 3;
  public static final int i_decSite = 4;
  public static final int i_attrs = 5;
  /**
   * Only position 4, the decSite child, carries a type name here; every other slot is null.
   */
  public static final String[] childTypes = {null, null, null, null, "silver:compiler:definition:flow:ast:VertexType", null};
  /**
   * The local-attribute count comes from Init, and the local arrays below are all sized to match
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_childTransRefDecSiteEq;
  public static final String[] occurs_local = new String[PchildTransRefDecSiteEq.num_local_attrs];
  /**
   * One slot per FlowDef synthesized attribute, shared by all instances and filled by
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * Six rows, one per child, indexed by child position; a key above 5 throws
   * ArrayIndexOutOfBoundsException in getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PchildTransRefDecSiteEq.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PchildTransRefDecSiteEq.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PchildTransRefDecSiteEq.num_local_attrs][];
  /**
   * Each of the six children gets -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PchildTransRefDecSiteEq.num_local_attrs];
  
  /**
   * Each child field starts as whatever the caller passed, either a thunk or a value, and its
   * getter replaces it with the forced value.
   */
  private Object child_prod;
  private Object child_sigName;
  private Object child_transAttr;
  private Object child_alwaysDec;
  private Object child_decSite;
  private Object child_attrs;
  
  /**
   * Stores the six children exactly as given, so no child is evaluated until a getter or childAsIs
   * asks for it.
   */
  public PchildTransRefDecSiteEq(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_prod, Object c_sigName, Object c_transAttr, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
    super();
    this.child_prod = c_prod;
    this.child_sigName = c_sigName;
    this.child_transAttr = c_transAttr;
    this.child_alwaysDec = c_alwaysDec;
    this.child_decSite = c_decSite;
    this.child_attrs = c_attrs;
  }
  
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PchildTransRefDecSiteEq(final NOriginInfo origin, Object c_prod, Object c_sigName, Object c_transAttr, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
    this(origin, false, c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * Delegates with a null origin.
   */
  public PchildTransRefDecSiteEq(final boolean isUniqueInvocation, Object c_prod, Object c_sigName, Object c_transAttr, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
    this(null , isUniqueInvocation, c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * Delegates with a null origin and, through the next constructor, isUniqueInvocation false;
   * reify and both factories use this form.
   */
  public PchildTransRefDecSiteEq(Object c_prod, Object c_sigName, Object c_transAttr, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
    this(null , c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * Forces the child with Util.demand and writes the result back, so later calls return the cached
   * value without evaluating it again. If the child evaluates to something other than a
   * StringCatter, the cast throws ClassCastException. The other five getters work the same way.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter) Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  
  public final StringCatter getChild_sigName() {
    final StringCatter result = (StringCatter) Util.demand(child_sigName);
    child_sigName = result;
    return result;
  }
  
  public final StringCatter getChild_transAttr() {
    final StringCatter result = (StringCatter) Util.demand(child_transAttr);
    child_transAttr = result;
    return result;
  }
  
  public final Boolean getChild_alwaysDec() {
    final Boolean result = (Boolean) Util.demand(child_alwaysDec);
    child_alwaysDec = result;
    return result;
  }
  
  public final NVertexType getChild_decSite() {
    final NVertexType result = (NVertexType) Util.demand(child_decSite);
    child_decSite = result;
    return result;
  }
  
  public final ConsCell getChild_attrs() {
    final ConsCell result = (ConsCell) Util.demand(child_attrs);
    child_attrs = result;
    return result;
  }
  
  /**
   * Returns the forced child, so it has the same caching side effect as the typed getters; any
   * index outside 0 to 5 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_prod();
      case 1: return this.getChild_sigName();
      case 2: return this.getChild_transAttr();
      case 3: return this.getChild_alwaysDec();
      case 4: return this.getChild_decSite();
      case 5: return this.getChild_attrs();
      default: return null;
    }
  }
  
  /**
   * Returns the raw field without forcing it. The result is a thunk or a value depending on
   * whether a getter has already run for that child.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_prod;
      case 1: return this.child_sigName;
      case 2: return this.child_transAttr;
      case 3: return this.child_alwaysDec;
      case 4: return this.child_decSite;
      case 5: return this.child_attrs;
      default: return null;
    }
  }
  
  /**
   * No child has its own decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 6;
  }
  
  /**
   * Reads the shared static table; the slot is null if initProductionAttributeDefinitions has not
   * filled it, and an index at or above NFlowDef.num_syn_attrs throws.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:flow:ast:childTransRefDecSiteEq";
  }
  
  /**
   * Forces all six children in order and unifies each with its declared type. Any SilverException
   * is rewrapped in a TraceException that names the failing child. Because the checks run in
   * order, a failure on prod stops the later children from being forced. On success it returns
   * FlowDef.
   */
  public final TypeRep getType() {
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(this.getChild_prod()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(this.getChild_sigName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(this.getChild_transAttr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean") , Reflection.getType(this.getChild_alwaysDec()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType") , Reflection.getType(this.getChild_decSite()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    try {
      // The attrs child must unify with the list type, which is written as [] applied to String.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")) , Reflection.getType(this.getChild_attrs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:childTransRefDecSiteEq'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  
  /**
   * Installs this production's equations in synthesizedAttributes. The three collection-attribute
   * slots are created only when empty, so a slot that already holds a collection attribute keeps
   * that object and only gets a new base through setBase. flowEdges is assigned outright and so is
   * overwritten on every call. refDecSiteContribs depends on the refPossibleDecSiteContribs
   * equation that is set up before it.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
    	// Pair this flow def with its production name, for insertion into the prod graph
      new Lazy() { public final Object eval(final DecoratedNode context) {
      	final common.OriginContext originCtx = context.originCtx;
        // Builds a one-element list holding a pair of the prod child and this node undecorated;
        // for prod "P" the result is [("P", thisFlowDef)].
        return Pcons.invoke(
          	new common.OriginContext(context.getNode(), null)
          , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // childAsIsLazy(0) passes prod on unevaluated, so building the pair does not force
              // the production name.
              return new Ppair(
                  false
                , context.childAsIsLazy(0)
                , (NFlowDef) context.undecorate()
                );
            }})
          , ConsCell.nil
          );
      }});
    
    // Maps a lambda over the attrs child, giving one edge pair per attribute name in list order;
    // an empty attrs list gives an empty list of edges. For sigName "c", transAttr "t" and attrs
    // ["env"], the result is [(rhsInhVertex("c", "t.env"), decSite.inhVertex("env"))].
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
    	final common.OriginContext originCtx = context.originCtx;
      return new Isilver_core_Functor_List().getMember_map().invoke(
          	new common.OriginContext(context.getNode(), null)
        , new Object[] {
          
          // For each attribute, an edge from the child's translation attribute vertex to the decoration site's vertex
          new NodeFactory<NPair>() {
          	// lambda_100138_args[0] is the attribute name currently being mapped. Both halves of
          	// the pair are thunks, so neither vertex is built until the pair is inspected.
          	public final NPair invoke(final common.OriginContext originCtx, final Object[] lambda_100138_args, final Object[] namedArgs) {
            return new Ppair(
              	false
              , new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              		// The source vertex is an inherited vertex on the sigName child, and child 1
              		// is passed on lazily.
              		return new PrhsInhVertex(
              			  false
              			, context.childAsIsLazy(1)
              			, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              					// Joins transAttr, a dot and the attribute name, so "t" and "env"
              					// become "t.env".
              					return new StringCatter(
              						  (StringCatter) context.childAsIs(2)
              						, new StringCatter(new StringCatter("."), (StringCatter) Util.demandIndex(lambda_100138_args, 0))
              						);
              			}})
              			);
              }})
              , new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The target vertex comes from the decSite child's inhVertex synthesized
                  // attribute, which is a NodeFactory. It is invoked with the attribute name
                  // wrapped in a thunk, and uses the originCtx taken from the context when
                  // flowEdges was evaluated.
                  return ((NodeFactory) ((NVertexType) context.childAsIs(4)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return Util.demandIndex(lambda_100138_args, 0);
                    }})}, null);
              }})
              );
          }
          // The lambda's type: a one-argument function from String to a Pair of two FlowVertex
          // values.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]) , new BaseTypeRep("String")) , new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair") , new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")) , new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
          }
          public final String toString() { return "lambda at silver:compiler:definition:flow:ast:Flow.sv:465:22"; }
        }
        , context.childAsIsLazy(5)
        }, null);
    }};
    // The base is a one-element list pairing the key prod:sigName.transAttr with the unevaluated
    // decSite child; for prod "P", sigName "c" and transAttr "t", the key is "P:c.t".
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
    	// Key prod:sigName.transAttr, value the decoration site
      new Lazy() { public final Object eval(final DecoratedNode context) {
      	final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(
          	new common.OriginContext(context.getNode(), null)
          , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ppair(
                  false
                , new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    // The nested StringCatter calls add the pieces from right to left, but the
                    // final text still reads prod, colon, sigName, dot, transAttr.
                    return new StringCatter((StringCatter) context.childAsIs(0) , new StringCatter(new StringCatter(":") , new StringCatter((StringCatter) context.childAsIs(1) , new StringCatter(new StringCatter(".") , (StringCatter) context.childAsIs(2)))));
                  }})
                , context.childAsIsLazy(4)
                );
            }})
          , ConsCell.nil
          );
      }});
    // Sets up refDecSiteContribs only when its slot is empty, as with the other collection
    // attributes, and then sets its base.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
      new Lazy() { public final Object eval(final DecoratedNode context) {
      	final common.OriginContext originCtx = context.originCtx;
        // When alwaysDec is true, the base is the same node's refPossibleDecSiteContribs value, so
        // the two lists agree. When it is false, the base is empty. This forces alwaysDec but
        // forces decSite only if that list is consumed.
        return (Boolean) context.childAsIs(3)
            ? context.synthesized(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef)
            : ConsCell.nil;
      }});
  }
  
  /**
   * Single shared instance through which runtime type information reaches this production.
   */
  public static final RTTIManager.Prodleton<PchildTransRefDecSiteEq> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PchildTransRefDecSiteEq> {
    /**
     * Rebuilds a node from an AST. It checks in order that the result type unifies with FlowDef,
     * that there are exactly 6 child ASTs and that there are no annotation names. It then reifies
     * each child against its declared type, stopping at the first failure. A child failure is
     * wrapped in ChildReifyTraceException with the child name, the count 6 and the child position.
     */
    public PchildTransRefDecSiteEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Ensure the annotation values and names are parallel.
      assert annotationNames.length == annotationASTs.length;
      
      // The annotation-length assert above is checked only when the JVM runs with assertions
      // enabled.
      final Object c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if (!TypeRep.unify(resultType , givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:childTransRefDecSiteEq AST.");
      }
      if(childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:childTransRefDecSiteEq expected 6 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation name makes the Arrays.equals check fail and
      // throws SilverError.
      final String[] expectedAnnotationNames = new String[]{/*Empty.*/};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:childTransRefDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "prod", 6, 0, e);
      }
      try {
        c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "sigName", 6, 1, e);
      }
      try {
        c_transAttr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "transAttr", 6, 2, e);
      }
      try {
        c_alwaysDec = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "alwaysDec", 6, 3, e);
      }
      try {
        c_decSite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "decSite", 6, 4, e);
      }
      try {
        c_attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:childTransRefDecSiteEq", "attrs", 6, 5, e);
      }
      // Builds with the six-argument constructor, so the reified node has a null origin and
      // isUniqueInvocation false.
      return new PchildTransRefDecSiteEq(c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
    }
    
    /**
     * Takes children 0 to 5 by position, ignores annos and any extra elements, and throws
     * ArrayIndexOutOfBoundsException if fewer than six children are supplied. The children are
     * stored without being forced.
     */
    public PchildTransRefDecSiteEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_sigName = children[counter];
      counter++;
      final Object c_transAttr = children[counter];
      counter++;
      final Object c_alwaysDec = children[counter];
      counter++;
      final Object c_decSite = children[counter];
      counter++;
      final Object c_attrs = children[counter];
      counter++;
      
      counter = 0;
      return new PchildTransRefDecSiteEq(c_prod, c_sigName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
    }
    
    public String getName() {
      return "silver:compiler:definition:flow:ast:childTransRefDecSiteEq";
    }
    
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    
    /**
     * The human-readable signature: six named children whose order matches the child position
     * constants.
     */
    public String getTypeUnparse() {
      return "top::FlowDef ::= prod::String sigName::String transAttr::String alwaysDec::Boolean decSite::VertexType attrs::[String] ";
    }
    
    public int getChildCount() {
      // Must agree with getNumberOfChildren and with the arity check in reify.
      return 6;
    }
    
    /**
     * Matches the empty annotation list that reify requires.
     */
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PchildTransRefDecSiteEq.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PchildTransRefDecSiteEq.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PchildTransRefDecSiteEq.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PchildTransRefDecSiteEq> getProdleton() {
    return prodleton;
  }
  
  /**
   * A shared factory that builds FlowDef nodes from a child array.
   */
  public static final NodeFactory<NFlowDef> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NFlowDef> {
    /**
     * Uses the six-argument constructor, so the node gets a null origin and isUniqueInvocation
     * false whatever originCtx and annotations are passed; at least six children are required.
     */
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PchildTransRefDecSiteEq(children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final AppTypeRep getType() {
      // Curried function type of the production: String, String, String, Boolean, VertexType and a
      // String list, applied in order, yield FlowDef.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]) , new BaseTypeRep("String")) , new BaseTypeRep("String")) , new BaseTypeRep("String")) , new BaseTypeRep("Boolean")) , new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")) , new AppTypeRep(new BaseTypeRep("[]") , new BaseTypeRep("String"))) , new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    /**
     * Prints the production's full name, the same text that getName returns.
     */
    public final String toString() { return "silver:compiler:definition:flow:ast:childTransRefDecSiteEq"; }
  }
  
}

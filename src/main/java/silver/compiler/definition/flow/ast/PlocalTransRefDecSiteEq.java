/*
 * Represents one FlowDef node built from six children: a production name, a name `fName`, an
 * attribute name `transAttr`, a Boolean `alwaysDec`, a VertexType `decSite` and a list of
 * attribute names. Children may arrive as thunks. Each typed getter forces its child once and
 * stores the result back in the field. `initProductionAttributeDefinitions` fills the shared
 * static `synthesizedAttributes` table with the base contributions for `prodGraphContribs`,
 * `refPossibleDecSiteContribs` and `refDecSiteContribs`, and with the `flowEdges` equation, which
 * pairs vertices for each listed attribute. The `Prodleton` (reifying from an AST) and the
 * `Factory` (positional construction) both end in the six-argument constructor.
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
 * Each instance holds only its six child slots, while all attribute equations live in static
 * arrays shared by every instance of this production.
 */
public final class PlocalTransRefDecSiteEq extends NFlowDef {
  /**
   * Child indices 0 to 5 are shared by `getChild`, `getChildLazy`, the reify error traces and the
   * attribute equations, which read children through `context.childAsIs` with these constants.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_transAttr = 2;
  public static final int i_alwaysDec = 3;
  public static final int i_decSite = 4;
  public static final int i_attrs = 5;
  /**
   * Only `decSite`, at index 4, carries a nonterminal type name; the String, Boolean and list
   * children are listed as null.
   */
  public static final String[] childTypes = {null, null, null, null, "silver:compiler:definition:flow:ast:VertexType", null};
  /**
   * The local-attribute count comes from `Init`, and the four local arrays below are sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localTransRefDecSiteEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * Has one row per child; the rows are not filled in this class, so `getChildInheritedAttributes`
   * returns null for any child unless other code sets a row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Uses -1 for all six children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  private Object child_prod;
  private Object child_fName;
  private Object child_transAttr;
  private Object child_alwaysDec;
  private Object child_decSite;
  private Object child_attrs;
  
  /**
   * The `origin` and `isUniqueInvocation` arguments are accepted but not stored, and each child is
   * kept exactly as given, whether a forced value or a thunk.
   */
  public PlocalTransRefDecSiteEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    super();
  
    this.child_prod = c_prod;
    this.child_fName = c_fName;
    this.child_transAttr = c_transAttr;
    this.child_alwaysDec = c_alwaysDec;
    this.child_decSite = c_decSite;
    this.child_attrs = c_attrs;
  }
  
  /**
   * Delegates with `isUniqueInvocation` set to false.
   */
  public PlocalTransRefDecSiteEq(final NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(origin, false, c_prod, c_fName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * Delegates with a null origin.
   */
  public PlocalTransRefDecSiteEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, isUniqueInvocation, c_prod, c_fName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * Delegates through the origin overload, so both flags end up null origin and false.
   */
  public PlocalTransRefDecSiteEq(final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, c_prod, c_fName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
  }
  
  /**
   * `Util.demand` forces a possibly lazy child. Writing the result back replaces the thunk, so
   * later calls and `getChildLazy` see the forced value without evaluating again. A child of
   * another runtime type fails here with a `ClassCastException`.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter)Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }
  
  public final StringCatter getChild_fName() {
    final StringCatter result = (StringCatter)Util.demand(this.child_fName);
    this.child_fName = result;
    return result;
  }
  
  public final StringCatter getChild_transAttr() {
    final StringCatter result = (StringCatter)Util.demand(this.child_transAttr);
    this.child_transAttr = result;
    return result;
  }
  
  /**
   * The same force-and-cache step, expecting a `Boolean`.
   */
  public final Boolean getChild_alwaysDec() {
    final Boolean result = (Boolean)Util.demand(this.child_alwaysDec);
    this.child_alwaysDec = result;
    return result;
  }
  
  /**
   * The same force-and-cache step, expecting the VertexType node used by `flowEdges` and the
   * decoration-site contributions.
   */
  public final NVertexType getChild_decSite() {
    final NVertexType result = (NVertexType)Util.demand(this.child_decSite);
    this.child_decSite = result;
    return result;
  }
  
  /**
   * The same force-and-cache step, expecting the cons list of attribute-name strings that
   * `flowEdges` maps over.
   */
  public final ConsCell getChild_attrs() {
    final ConsCell result = (ConsCell)Util.demand(this.child_attrs);
    this.child_attrs = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_prod:
      return this.getChild_prod();
    case i_fName:
      return this.getChild_fName();
    case i_transAttr:
      return this.getChild_transAttr();
    case i_alwaysDec:
      return this.getChild_alwaysDec();
    case i_decSite:
      return this.getChild_decSite();
    case i_attrs:
      return this.getChild_attrs();
    default:
      return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_prod:
      return this.child_prod;
    case i_fName:
      return this.child_fName;
    case i_transAttr:
      return this.child_transAttr;
    case i_alwaysDec:
      return this.child_alwaysDec;
    case i_decSite:
      return this.child_decSite;
    case i_attrs:
      return this.child_attrs;
    default:
      return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }

  public Lazy getSynthesized(final int index) {
    // Reads the shared static table directly. An entry stays null until
    // `initProductionAttributeDefinitions` sets it, and an index past `NFlowDef.num_syn_attrs`
    // throws.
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

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:localTransRefDecSiteEq";
  }

  /**
   * Forces every child and checks that its runtime type unifies with the declared child type. A
   * mismatch raises `SilverInternalError`, which is wrapped in a `TraceException` naming the
   * child. When all checks pass, the result is always the plain FlowDef type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String", new String[]{}), Reflection.getType(this.getChild_prod()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("String", new String[]{}), Reflection.getType(this.getChild_fName()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("String", new String[]{}), Reflection.getType(this.getChild_transAttr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("Boolean", new String[]{}), Reflection.getType(this.getChild_alwaysDec()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType", new String[]{}), Reflection.getType(this.getChild_decSite()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    try {
      // The declared type of `attrs` is the list constructor `[]` applied to String.
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]", new String[]{}), new BaseTypeRep("String", new String[]{})), Reflection.getType(this.getChild_attrs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:localTransRefDecSiteEq'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef", new String[]{});
  }

  /**
   * Installs the production's equations in the static tables. Before it runs, `getSynthesized`
   * yields null for these slots. The collection slots are created only when empty, so a slot made
   * earlier is kept and only its base is replaced.
   */
  static void initProductionAttributeDefinitions() {
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Base contribution of `prodGraphContribs`: a one-element list holding a pair of the
          // lazy `prod` child and this node undecorated. For example, with `prod` = "p" it yields
          // [("p", node)].
          return Pcons.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return 
              new Ppair(
                false,
                context.childAsIsLazy(i_prod), (NFlowDef) context.undecorate()
              ); }}), ConsCell.nil
            );
        }
      });
    // `flowEdges` is a plain equation assigned unconditionally, unlike the collection slots, so
    // each run overwrites it.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Maps over `attrs`, turning each name `a` into a pair. The first element is a
          // `localInhVertex` on `fName` with the name `transAttr` + "." + `a`. The second element
          // comes from applying the `inhVertex` function of `decSite` to `a`. For example, `fName`
          // "x", `transAttr` "t" and `attrs` ["env"] give one pair (`localInhVertex`("x",
          // "t.env"), `decSite.inhVertex`("env")). An empty `attrs` gives an empty list.
          return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
              new NodeFactory<NPair>() {
                public final NPair invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return 
                    new Ppair(
                      false,
                      new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return 
                          new PlocalInhVertex(
                            false,
                            context.childAsIsLazy(i_fName),
                            new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return 
                                new StringCatter(
                                  (StringCatter) context.childAsIs(i_transAttr), new StringCatter(new StringCatter("."), (StringCatter) Util.demandIndex(args, 0))
                                ); }})
                          ); }}),
                      new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return 
                          ((NodeFactory) ((NVertexType) context.childAsIs(i_decSite)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return 
                                Util.demandIndex(args, 0); }})
                          }, null); }})
                    );
                  
                }
                // Describes the lambda's type as a one-argument function from String to a Pair of
                // two FlowVertex values, matching what `invoke` builds.
                public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
                    
                  }), new BaseTypeRep("String", new String[] {
                    
                  })), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair", new String[] {
                    
                  }), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex", new String[] {
                    
                  })), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex", new String[] {
                    
                  }))); }
                // Used only as the printed label of the lambda.
                public final String toString() { return "lambda at silver:compiler:definition:flow:ast:Flow.sv:484:22"; }
              }, context.childAsIsLazy(i_attrs)
            }, null);
        }
      };
    // The same create-if-absent step for the `refPossibleDecSiteContribs` collection.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Base contribution: a single pair of the key `fName` + "." + `transAttr` and the lazy
          // `decSite` child. For example, "x" and "t" give [("x.t", decSite)]. The key is built
          // inside a thunk, so the two strings are forced only when the key is demanded.
          return Pcons.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return 
              new Ppair(
                false,
                new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() { return 
                    new StringCatter(
                      (StringCatter) context.childAsIs(i_fName), new StringCatter(new StringCatter("."), (StringCatter) context.childAsIs(i_transAttr))
                    ); }}), context.childAsIsLazy(i_decSite)
              ); }}), ConsCell.nil
            );
        }
      });
    // The same create-if-absent step for the `refDecSiteContribs` collection.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        // This reads the full `refPossibleDecSiteContribs` value on the same decorated node, which
        // includes any other contributions to that collection, not only the base set above.
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The possible decoration sites only count as definite ones when alwaysDec holds.
          return ((Boolean)context.childAsIs(i_alwaysDec)).booleanValue() ? context.synthesized(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef) : ConsCell.nil;
        }
      });
  }
  
  /**
   * The single shared `Prodleton` instance, which is returned by `getProdleton` for every node of
   * this production.
   */
  public static final RTTIManager.Prodleton<PlocalTransRefDecSiteEq> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PlocalTransRefDecSiteEq> {
    /**
     * Rebuilds a node from an AST in three checks: the requested result type must unify with
     * FlowDef, there must be exactly six children, and there must be no annotations. Each child is
     * then reified against its declared type in index order, and the first failure is wrapped with
     * the child's name, the total of 6 and its index.
     */
    public PlocalTransRefDecSiteEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when JVM assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef", new String[] {
        
      });
      // Unification may bind type variables in `resultType`, so a caller asking for a variable
      // type gets it fixed to FlowDef.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localTransRefDecSiteEq AST.");
      }
      if(childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localTransRefDecSiteEq expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so any annotation at all is rejected, and the message reports
      // the names that were found.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localTransRefDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_prod = null;
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("String", new String[]{}), childASTs[i_prod]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "prod", 6, 0, e);
      }
      Object c_fName = null;
      try {
        c_fName = Reflection.reify(rules, new BaseTypeRep("String", new String[]{}), childASTs[i_fName]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "fName", 6, 1, e);
      }
      Object c_transAttr = null;
      try {
        c_transAttr = Reflection.reify(rules, new BaseTypeRep("String", new String[]{}), childASTs[i_transAttr]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "transAttr", 6, 2, e);
      }
      Object c_alwaysDec = null;
      try {
        c_alwaysDec = Reflection.reify(rules, new BaseTypeRep("Boolean", new String[]{}), childASTs[i_alwaysDec]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "alwaysDec", 6, 3, e);
      }
      Object c_decSite = null;
      try {
        c_decSite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType", new String[]{}), childASTs[i_decSite]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "decSite", 6, 4, e);
      }
      Object c_attrs = null;
      try {
        c_attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]", new String[]{}), new BaseTypeRep("String", new String[]{})), childASTs[i_attrs]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransRefDecSiteEq", "attrs", 6, 5, e);
      }
      // Children reified here are passed as already-built values, and the node gets no origin.
      return new PlocalTransRefDecSiteEq(c_prod, c_fName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
    }
    
    /**
     * Takes children positionally from slots 0 to 5 in declaration order. The array needs at least
     * six entries, anything beyond is ignored, and `annos` is not read.
     */
    public PlocalTransRefDecSiteEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      ++counter;
      final Object c_fName = children[counter];
      ++counter;
      final Object c_transAttr = children[counter];
      ++counter;
      final Object c_alwaysDec = children[counter];
      ++counter;
      final Object c_decSite = children[counter];
      ++counter;
      final Object c_attrs = children[counter];
      ++counter;
      counter = 0;
      return new PlocalTransRefDecSiteEq(c_prod, c_fName, c_transAttr, c_alwaysDec, c_decSite, c_attrs);
    }
    
    public String getName() {
      return "silver:compiler:definition:flow:ast:localTransRefDecSiteEq";
    }
    
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }
    
    public String getTypeUnparse() {
      // Human-readable signature that lists the child names and types in the same order as the
      // index constants.
      return "top::FlowDef ::= prod::String fName::String transAttr::String alwaysDec::Boolean decSite::VertexType attrs::[String] ";
    }
    
    /**
     * These counts match the six children and the empty annotation list checked in `reify`.
     */
    public int getChildCount() { return 6; }
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() { return occurs_inh; }
    
    public String[] getChildTypes() { return childTypes; }
    
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PlocalTransRefDecSiteEq> getProdleton() { return prodleton; }
  
  /**
   * Shared factory used where the production is called as a function value.
   */
  public static final NodeFactory<NFlowDef> factory = new Factory();
  public static final class Factory extends NodeFactory<NFlowDef> {
    /**
     * Builds the node from `children[0..5]` positionally. `originCtx` and `annotations` are not
     * used, and children stay unforced.
     */
    public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return 
        new PlocalTransRefDecSiteEq(
          children[0],
          children[1],
          children[2],
          children[3],
          children[4],
          children[5]
        );
      
    }
    /**
     * Curried function type of six arguments: String, String, String, Boolean, VertexType and a
     * list of String, returning FlowDef.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {
          
        }), new BaseTypeRep("String", new String[] {
          
        })), new BaseTypeRep("String", new String[] {
          
        })), new BaseTypeRep("String", new String[] {
          
        })), new BaseTypeRep("Boolean", new String[] {
          
        })), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType", new String[] {
          
        })), new AppTypeRep(new BaseTypeRep("[]", new String[] {
          
        }), new BaseTypeRep("String", new String[] {
          
        }))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef", new String[] {
          
        })); }
    /**
     * Prints as the production's full name.
     */
    public final String toString() { return "silver:compiler:definition:flow:ast:localTransRefDecSiteEq"; }
  }
}

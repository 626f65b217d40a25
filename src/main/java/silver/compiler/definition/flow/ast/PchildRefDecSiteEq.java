/*
 * Builds one flow-graph definition that ties a child named in a production signature to a
 * decoration-site vertex type for a list of attribute names. The five children are kept possibly
 * unevaluated and are forced and cached by the getters. initProductionAttributeDefinitions fills
 * the static synthesizedAttributes table shared by every instance. Those equations contribute a
 * (prod, node) pair to prodGraphContribs and one vertex pair per attribute to flowEdges. They also
 * contribute a "prod:sigName" key with decSite to refPossibleDecSiteContribs, which
 * refDecSiteContribs reuses only when alwaysDec holds. Prodleton and Factory build instances from
 * reflected ASTs or positional child arrays, and getType re-checks each child's type by
 * unification.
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
 * Production of FlowDef with five children; every static array here is shared across all
 * instances, and the attribute slots stay null until initProductionAttributeDefinitions fills
 * them.
 */
public final class PchildRefDecSiteEq extends NFlowDef {

  /**
   * Child positions, used by getChild, getChildLazy, reify's ordering and the equations'
   * context.childAsIs calls; they must agree with the constructor's argument order.
   */
  public static final int i_prod = 0;
  public static final int i_sigName = 1;
  public static final int i_alwaysDec = 2;
  public static final int i_decSite = 3;
  public static final int i_attrs = 4;
  /**
   * Only decSite, at index 3, has a nonterminal type listed here; the String, Boolean and list
   * children carry null.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:flow:ast:VertexType", null};

  /**
   * Taken from Init, it sizes occurs_local, localAttributes, localDecSites,
   * localInheritedAttributes and localInhContextTypeVars alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_childRefDecSiteEq;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * One slot per child, five in total; each inner array is left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a forced value or a pending one; the matching getter overwrites
   * it with the forced value.
   */
  private Object child_prod;
  private Object child_sigName;
  private Object child_alwaysDec;
  private Object child_decSite;
  private Object child_attrs;

  /**
   * Stores the children exactly as passed, so nothing is evaluated at construction time.
   */
  public PchildRefDecSiteEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    super();

    this.child_prod = c_prod;
    this.child_sigName = c_sigName;
    this.child_alwaysDec = c_alwaysDec;
    this.child_decSite = c_decSite;
    this.child_attrs = c_attrs;
  }

  /**
   * Delegates with isUniqueInvocation false.
   */
  public PchildRefDecSiteEq(final NOriginInfo origin, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(origin, false, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
  }

  /**
   * Delegates with a null origin.
   */
  public PchildRefDecSiteEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, isUniqueInvocation, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
  }

  /**
   * Chains through the origin overload and then the main constructor, ending with origin null and
   * isUniqueInvocation false.
   */
  public PchildRefDecSiteEq(final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
  }

  /**
   * Demands the stored child, casts it to StringCatter and writes the result back, so a pending
   * value is evaluated once and later calls return the cached one; a value of another type makes
   * the cast throw ClassCastException.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result;
    result = (StringCatter) Util.demand(this.child_prod);

    this.child_prod = result;

    return result;
  }

  /**
   * Same demand-cast-cache pattern as getChild_prod, for the signature name.
   */
  public final StringCatter getChild_sigName() {
    final StringCatter result;
    result = (StringCatter) Util.demand(this.child_sigName);

    this.child_sigName = result;

    return result;
  }

  /**
   * Caches the forced flag that the refDecSiteContribs equation reads.
   */
  public final Boolean getChild_alwaysDec() {
    final Boolean result;
    result = (Boolean) Util.demand(this.child_alwaysDec);

    this.child_alwaysDec = result;

    return result;
  }

  /**
   * Caches the forced VertexType whose inhVertex attribute the flowEdges equation invokes.
   */
  public final NVertexType getChild_decSite() {
    final NVertexType result;
    result = (NVertexType) Util.demand(this.child_decSite);

    this.child_decSite = result;

    return result;
  }

  /**
   * Caches the forced list of attribute names that flowEdges maps over.
   */
  public final ConsCell getChild_attrs() {
    final ConsCell result;
    result = (ConsCell) Util.demand(this.child_attrs);

    this.child_attrs = result;

    return result;
  }

  /**
   * Forces the selected child through its getter; any index outside 0..4 yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_prod: return this.getChild_prod();
    case i_sigName: return this.getChild_sigName();
    case i_alwaysDec: return this.getChild_alwaysDec();
    case i_decSite: return this.getChild_decSite();
    case i_attrs: return this.getChild_attrs();
    default: return null;
    }
  }

  /**
   * Returns the raw field without forcing or caching, so the caller may receive an unevaluated
   * value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_prod: return this.child_prod;
    case i_sigName: return this.child_sigName;
    case i_alwaysDec: return this.child_alwaysDec;
    case i_decSite: return this.child_decSite;
    case i_attrs: return this.child_attrs;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads the shared table directly; a slot stays null until initProductionAttributeDefinitions
   * assigns it, and an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
  }

  /**
   * Forces the children in order prod, sigName, alwaysDec, decSite, attrs and unifies each runtime
   * type with its declared type; the first failed unification throws SilverInternalError, and a
   * SilverException raised during a check is rethrown as TraceException naming that child.
   */
  @Override
  public final TypeRep getType() {
    // Construct the production type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sigName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_alwaysDec())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_decSite())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", __s);
    }
    try {
      // The attrs child must unify with the list constructor [] applied to String.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_attrs())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", __s);
    }
    // The result type is always FlowDef, whatever the children are.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }


  /**
   * Installs this production's equations into the shared table and must run before any of these
   * attributes is demanded; collection slots are created only when empty and then given a base,
   * while flowEdges is assigned outright.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Base for prodGraphContribs: a one-element list holding a pair of the lazy prod child
          // and this node undecorated.
          return Pcons.invoke(new OriginContext(context.getNode(),null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
                return new Ppair(false,context.childAsIsLazy(i_prod),(NFlowDef) context.undecorate());
          }
        }), ConsCell.nil);
          
        }
      });
    // flowEdges maps a lambda over the attrs child, giving one pair per attribute name in list
    // order; for sigName "e" and attrs ["env", "up"] it yields two pairs, one per name.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(),null), new Object[] {new NodeFactory<NPair>() {
            public final NPair invoke(final OriginContext originCtx, final Object[] lambda_100136_args, final Object[] lambda_100136_namedargs) {
              
                return new Ppair(false,new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // First component: a PrhsInhVertex built from the sigName child and the current
                  // attribute name.
                  return new PrhsInhVertex(false, context.childAsIsLazy(i_sigName), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return Util.demandIndex(lambda_100136_args, 0);
                }
              }));
                }
              }),new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Second component: the decSite child's inhVertex synthesized value is a
                  // NodeFactory, called with the same attribute name; decSite is forced only when
                  // this thunk is demanded.
                  return ((NodeFactory<NFlowVertex>) ((NVertexType) context.childAsIs(i_decSite)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return Util.demandIndex(lambda_100136_args, 0);
                }
              })}, null);
                }
              }));
                
            }
            // Type of the lambda: a one-argument function from String to a pair of two FlowVertex
            // values.
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
            }

            // Names the lambda by its source location for diagnostics.
            public final String toString() {
              return "lambda at silver:compiler:definition:flow:ast:Flow.sv:428:22";
            }
          }, context.childAsIsLazy(i_attrs)}, null);
          
        }
      };
    // Base for refPossibleDecSiteContribs: a single pair whose key joins prod and sigName with a
    // colon and whose value is the lazy decSite child, so prod "p" and sigName "c" give key "p:c".
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return Pcons.invoke(new OriginContext(context.getNode(),null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
                return new Ppair(false,new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The key is built as nested StringCatter values inside a thunk, so neither
                  // child is forced until the key itself is demanded.
                  return new StringCatter((StringCatter) context.childAsIs(i_prod),
                                new StringCatter(new StringCatter(":"), (StringCatter) context.childAsIs(i_sigName)));
                }
              }),context.childAsIsLazy(i_decSite));
          }
        }), ConsCell.nil);
          
        }
      });
    // This equation reads refPossibleDecSiteContribs on the same decorated node, so that
    // attribute's base above must also be present for a true alwaysDec.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) { synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // When alwaysDec is true, this returns the refPossibleDecSiteContribs of this decorated
          // node. Otherwise it returns the empty list, so references are only recorded as
          // decorated when the flag holds.
          return (((Boolean) context.childAsIs(i_alwaysDec))?context.synthesized(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef):(ConsCell.nil));
          
        }
      });
  }

  /**
   * Single shared Prodleton returned by getProdleton for runtime reflection on this production.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PchildRefDecSiteEq> prodleton = (new Prodleton());

  /**
   * Reflection hooks that rebuild this production from an AST or an argument array and report its
   * arity and types.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PchildRefDecSiteEq> {

    /**
     * Checks the result type, then requires exactly five children and no annotations, then reifies
     * each child against its declared type in signature order, turning a failure into
     * ChildReifyTraceException carrying the child name, the arity 5 and its index.
     */
    @Override
    public PchildRefDecSiteEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion runs only when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // A result type that does not unify with FlowDef is rejected with a SilverError before any
      // child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:childRefDecSiteEq AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:childRefDecSiteEq expected 5 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so any supplied annotation name fails this comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:childRefDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_prod = null;
      Object c_sigName = null;
      Object c_alwaysDec = null;
      Object c_decSite = null;
      Object c_attrs = null;

      // Children are reified in index order, so the first failing child stops the rest from being
      // reified.
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq", "prod", 5, 0, __s);
      }
      try {
        c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq", "sigName", 5, 1, __s);
      }
      try {
        c_alwaysDec = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq", "alwaysDec", 5, 2, __s);
      }
      try {
        c_decSite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq", "decSite", 5, 3, __s);
      }
      try {
        c_attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq", "attrs", 5, 4, __s);
      }

      // Uses the five-argument constructor, so the rebuilt node has a null origin.
      return new PchildRefDecSiteEq(c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
    }

    /**
     * Reads children positionally from indices 0 to 4 without forcing them; annos is not
     * consulted, and an array shorter than five throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PchildRefDecSiteEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_sigName = children[counter];
      counter++;
      final Object c_alwaysDec = children[counter];
      counter++;
      final Object c_decSite = children[counter];
      counter++;
      final Object c_attrs = children[counter];
      counter++;
      counter = 0;

      return new PchildRefDecSiteEq(c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
    }

    public String getName() {
      return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
    }

    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    /**
     * Human-readable signature giving each child's name and declared type in child order.
     */
    public String getTypeUnparse() {
      return "top::FlowDef ::= prod::String sigName::String alwaysDec::Boolean decSite::VertexType attrs::[String] "  ;
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PchildRefDecSiteEq.occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PchildRefDecSiteEq> getProdleton() {
    return prodleton;
  }

  /**
   * Shared NodeFactory that builds this production from a positional argument array.
   */
  public static final NodeFactory<NFlowDef> factory =
      new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {

    /**
     * Takes the first five entries of children as prod, sigName, alwaysDec, decSite and attrs,
     * leaving them unforced.
     */
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      return new PchildRefDecSiteEq(children[0], children[1], children[2], children[3], children[4]);
    }

    public final AppTypeRep getType() {
      // Curried function type of arity five: String, String, Boolean, VertexType and list of
      // String, returning FlowDef.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
    }
  }
}

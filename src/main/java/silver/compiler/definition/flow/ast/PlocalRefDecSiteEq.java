/*
 * Represents one flow-definition node that records a local reference's decoration site, holding
 * five children: a production name, a local name, an always-decorated flag, a VertexType
 * decoration site and a list of attribute names. Children are stored unevaluated and forced on
 * first access by the getters, which write the forced value back into the field. The equations for
 * the attributes this node supplies live in static tables shared by every instance, so
 * initProductionAttributeDefinitions must have run before any instance is decorated. Prodleton
 * rebuilds nodes from reflected ASTs, and Factory builds them from an argument array.
 */
package silver.compiler.definition.flow.ast;

public final class PlocalRefDecSiteEq extends NFlowDef {

  /**
   * Positions of each child in the children array; Factory.invoke reads its arguments by these
   * indices, and they match the case numbers in getChild and getChildLazy.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_alwaysDec = 2;
  public static final int i_decSite = 3;
  public static final int i_attrs = 4;
  /**
   * Only index 3, the decSite child whose type is a nonterminal, carries a type name; the String,
   * Boolean and list children have null entries.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:flow:ast:VertexType", null };
  /**
   * The local-attribute count comes from Init, and occurs_local and every per-local table below
   * are sized from it, so the count must be set before this class is initialised.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localRefDecSiteEq;
  public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables belong to the production, not to an instance, and are indexed by attribute numbers
 * from Init; a slot stays null until initProductionAttributeDefinitions fills it.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowDef.num_syn_attrs];
/**
 * One row per child, five in all, matching getNumberOfChildren.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * The value is -1 for all five children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars   = new int[num_local_attrs];
  /**
   * Each child field holds either a value still to be forced or the value itself, once a getter
   * has run.
   */
  private Object child_prod;

  private Object child_fName;

  private Object child_alwaysDec;

  private Object child_decSite;

  private Object child_attrs;

  /**
   * The origin and isUniqueInvocation arguments are not kept; only the five children are stored,
   * and none of them is evaluated here.
   */
  public PlocalRefDecSiteEq(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    super();

this.child_prod = c_prod;

this.child_fName = c_fName;

this.child_alwaysDec = c_alwaysDec;

this.child_decSite = c_decSite;

this.child_attrs = c_attrs;
  }
  /**
   * The shorter constructors pass false for isUniqueInvocation and null for origin where these are
   * left out, and all of them end in the full constructor.
   */
  public PlocalRefDecSiteEq(final silver.core.NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(origin, false, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
  }
  public PlocalRefDecSiteEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, isUniqueInvocation, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
  }
  public PlocalRefDecSiteEq(final Object c_prod, final Object c_fName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
    this(null, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
  }

  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_prod() {
    final common.StringCatter result = (common.StringCatter) (common.Util.<common.StringCatter>demand(child_prod));
    child_prod = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_fName() {
    final common.StringCatter result = (common.StringCatter) (common.Util.<common.StringCatter>demand(child_fName));
    child_fName = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final java.lang.Boolean getChild_alwaysDec() {
    final java.lang.Boolean result = (java.lang.Boolean) (common.Util.<java.lang.Boolean>demand(child_alwaysDec));
    child_alwaysDec = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final NVertexType getChild_decSite() {
    final NVertexType result = (NVertexType) (common.Util.<NVertexType>demand(child_decSite));
    child_decSite = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final common.ConsCell getChild_attrs() {
    final common.ConsCell result = (common.ConsCell) (common.Util.<common.ConsCell>demand(child_attrs));
    child_attrs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_fName();
    case 2: return this.getChild_alwaysDec();
    case 3: return this.getChild_decSite();
    case 4: return this.getChild_attrs();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_prod;
    case 1: return child_fName;
    case 2: return child_alwaysDec;
    case 3: return child_decSite;
    case 4: return child_attrs;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * These lookups read the shared static tables, so they return null for any attribute that no
   * equation has been installed for.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:localRefDecSiteEq";
  }

  /**
   * Checks each child against its declared type by unification, which forces all five children in
   * order; the first failure is wrapped in a TraceException that names the offending child, and on
   * success the production's result type FlowDef is returned.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_prod()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_alwaysDec()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), common.Reflection.getType(this.getChild_decSite()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
    }
    try {
      // The list type [String] is built as the list constructor applied to String.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_attrs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  /**
   * Collection attributes are created only when their slot is still null, so the collection object
   * other productions may share is kept and this production only sets its base contribution; the
   * flowEdges slot, by contrast, is overwritten on every call.
   */
  static void initProductionAttributeDefinitions() {
if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
  synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    
  common.OriginContext originCtx = context.originCtx;
  // Base contribution to prodGraphContribs: a one-element list pairing the prod child with this
  // node in undecorated form, so a prod of "p" contributes [("p", this node)].
  return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
    public final Object eval() {
      return new silver.core.Ppair(false, context.childAsIsLazy(0), (NFlowDef) context.undecorate());
    }
  }), common.ConsCell.nil);

}
});
synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    
  common.OriginContext originCtx = context.originCtx;
  // Maps over the attrs list, turning each attribute name into one edge from the local's inherited
  // vertex to the decoration site's inherited vertex; attrs ["a","b"] give two edges with fName as
  // the local in each, and an empty list gives no edges.
  return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.core.NPair>(){
    public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] lambda_100137_args, final Object[] namedNotations) {
      return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
        public final Object eval() {
          // The edge source is a local inherited vertex for the local named by fName and the
          // current attribute name, which the lambda reads lazily as its first argument.
          return new PlocalInhVertex(false, context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            public final Object eval() {
              return (java.lang.Object) common.Util.demandIndex(lambda_100137_args, 0);
            }
          }));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
        public final Object eval() {
          // inhVertex is a synthesized function on the decSite child; applying it to the same
          // attribute name gives the edge target, so each source and target share one attribute.
          return (java.lang.Object) ((common.NodeFactory) ((NVertexType) context.childAsIs(3)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
            public final Object eval() {
              return (java.lang.Object) common.Util.demandIndex(lambda_100137_args, 0);
            }
          })}, null);
        }
      }));
    }
    public final common.TypeRep getType() {
      // The lambda's type is a one-argument function from String to a Pair of two FlowVertex
      // values.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
    }
    // The string names the source location of the lambda, for use in debugging output.
    public final String toString() { return "lambda at silver:compiler:definition:flow:ast:Flow.sv:446:22"; }
  }, context.childAsIsLazy(4)}, null);

}
};
if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
  synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    
  common.OriginContext originCtx = context.originCtx;
  // Base contribution to refPossibleDecSiteContribs: a one-element list holding the pair (fName,
  // decSite), built from the unevaluated children.
  return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
    public final Object eval() {
      return new silver.core.Ppair(false, context.childAsIsLazy(1), context.childAsIsLazy(3));
    }
  }), common.ConsCell.nil);

}
});
if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
  synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    
  common.OriginContext originCtx = context.originCtx;
  // Only when alwaysDec is true does this node report its own refPossibleDecSiteContribs as
  // definite decoration sites; otherwise it contributes the empty list. The value is read from
  // this node, so both attributes always agree on the (fName, decSite) pair.
  return((java.lang.Boolean) context.childAsIs(2)) ? context.synthesized(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef): common.ConsCell.nil;

}
});
  }
/**
 * Single shared instance through which the runtime reflection machinery reaches this production.
 */
public static final common.RTTIManager.Prodleton<PlocalRefDecSiteEq> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PlocalRefDecSiteEq> {
  public PlocalRefDecSiteEq reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
    // This check only runs when Java assertions are enabled; the checks below run every time.
    assert(annotationNames.length == annotationASTs.length);
    common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");;
    // The requested result type must unify with FlowDef, or reification stops with an error naming
    // both types.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:flow:ast:localRefDecSiteEq" + " AST.");
    }
    // Exactly five child ASTs are required and no annotations are accepted, since the expected
    // annotation list is empty.
    if (childASTs.length != 5) {
      throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:flow:ast:localRefDecSiteEq" + " expected " + 5 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {  };
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:flow:ast:localRefDecSiteEq" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_prod = null;
    Object c_fName = null;
    Object c_alwaysDec = null;
    Object c_decSite = null;
    Object c_attrs = null;

    // reify child prod;
    try {
      c_prod = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "prod", 5, 0, e);
    }

    // reify child fName;
    try {
      c_fName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "fName", 5, 1, e);
    }

    // reify child alwaysDec;
    try {
      c_alwaysDec = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "alwaysDec", 5, 2, e);
    }

    // reify child decSite;
    try {
      c_decSite = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[3]);
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "decSite", 5, 3, e);
    }

    // reify child attrs;
    try {
      c_attrs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "attrs", 5, 4, e);
    }
    // The node is built through the constructor without an origin, so reified nodes carry no
    // origin information.
    return new PlocalRefDecSiteEq(c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
  }
  public PlocalRefDecSiteEq constructDirect(final Object[] children, final Object[] annos) {
    // Takes the first five entries of children in declaration order; any extra entries and the
    // whole annos array are not read.
    int counter = 0;
    final Object c_prod = children[counter];
    counter++;
    final Object c_fName = children[counter];
    counter++;
    final Object c_alwaysDec = children[counter];
    counter++;
    final Object c_decSite = children[counter];
    counter++;
    final Object c_attrs = children[counter];
    counter++;
    counter = 0;
    return new PlocalRefDecSiteEq(c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
  }

  public String getName() {
    return "silver:compiler:definition:flow:ast:localRefDecSiteEq";
  }
  public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
    return NFlowDef.nonterminalton;
  }
  public String getTypeUnparse() {
    // Text form of the production's signature, giving each child's name and type in the same order
    // as the child indices.
    return "top::FlowDef ::= prod::String fName::String alwaysDec::Boolean decSite::VertexType attrs::[String] ";
  }
  public int getChildCount() {
    return 5;
  }
  public int getAnnoCount() {
    return 0;
  }
  public String[] getOccursInh() {
    return PlocalRefDecSiteEq.occurs_inh;
  }
  public String[] getChildTypes() {
    return childTypes;
  }
  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
/**
 * Every instance returns the same static Prodleton.
 */
public common.RTTIManager.Prodleton<PlocalRefDecSiteEq> getProdleton() {
  return prodleton;
}
        /**
         * Shared factory that builds nodes from an argument array; the origin context and
         * annotations it receives are not used.
         */
        public static final common.NodeFactory<NFlowDef> factory = new Factory();
        public static final class Factory extends common.NodeFactory<NFlowDef> {
          public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children are picked by the i_ index constants, so the array must be laid out in that
            // order.
            return new PlocalRefDecSiteEq(children[i_prod], children[i_fName], children[i_alwaysDec], children[i_decSite], children[i_attrs]);
          }
          public final common.AppTypeRep getType() {
            // The curried type takes the five child types in order, String, String, Boolean,
            // VertexType and [String], and yields FlowDef; the 5 passed to FunctionTypeRep is that
            // argument count.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
          }
          public final String toString() { return "silver:compiler:definition:flow:ast:localRefDecSiteEq"; }
        }
}

/*
 * Represents an environment that adds one new scope of definitions, ds, in front of an existing
 * environment e. The list ds is folded into a Defs node held as local d. Each per-namespace tree
 * attribute then builds one tree from d's matching list and places it ahead of e's trees, except
 * occursTree, which is taken from e unchanged. Children are stored lazily and forced on first
 * strict access. initProductionAttributeDefinitions fills the shared static tables that
 * getSynthesized and getLocal read, and until it runs those tables hold null.
 */
package silver.compiler.definition.env;

import common.Decorable;
import common.DecoratedNode;
import common.OriginContext;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.Ppair;

public final class PnewScopeEnv extends NEnv {
  /**
   * Positional index of the ds child, used by getChild, getChildLazy and the childAsIs lookups in
   * the equations; it must match the constructor argument order and the childASTs order in reify.
   */
  public static final int i_ds = 0;
  /**
   * Index of the enclosing environment child e.
   */
  public static final int i_e = 1;
  
  /**
   * Declared type per child, indexed by i_ds and i_e; the ds slot holds null while the e slot
   * names the Env nonterminal.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:env:Env"
  };
  
  /**
   * Number of local attributes on this production, taken from Init; it sizes every per-local array
   * below, each indexed by keys such as the one for local d.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_newScopeEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for the synthesized attributes of Env, shared by every instance and indexed by
   * Init's attribute keys; entries stay null until initProductionAttributeDefinitions sets them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NEnv.num_syn_attrs];
  /**
   * One row per child for inherited-attribute equations supplied to children; no row is filled in
   * this class.
   */
  @SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  @SuppressWarnings("unchecked") public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated thunk or, once getChild_ds has run, the forced list itself.
   */
  private Object child_ds;
  private Object child_e;
  /**
   * Stores only the two children; origin and isUniqueInvocation are not kept by this constructor.
   */
  public PnewScopeEnv(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_ds, Object c_e) {
    this.child_ds = c_ds;
    this.child_e = c_e;
  }
  /**
   * Defaults isUniqueInvocation to false; the two-argument form below reaches this with a null
   * origin.
   */
  public PnewScopeEnv(final NOriginInfo origin, Object c_ds, Object c_e) {
    this(origin, false, c_ds, c_e);
  }
  public PnewScopeEnv(final boolean isUniqueInvocation, Object c_ds, Object c_e) {
    this(null, isUniqueInvocation, c_ds, c_e);
  }
  public PnewScopeEnv(Object c_ds, Object c_e) {
    this(null, c_ds, c_e);
  }
  /**
   * Forces the ds child and writes the result back over the field, so later calls and getChildLazy
   * see the evaluated list instead of re-running the thunk.
   */
  public final common.ConsCell getChild_ds() {
    common.ConsCell result = (common.ConsCell)common.Util.demand(child_ds);
    child_ds = result;
    return result;
  }
  /**
   * Same force-and-cache step for the enclosing environment; the cast fails if the demanded value
   * is not an NEnv.
   */
  public final NEnv getChild_e() {
    NEnv result = (NEnv)common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Strict child access by index; any index other than 0 or 1 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_ds : return this.getChild_ds();
    case i_e : return this.getChild_e();
    default: return null;
    }
  }
  /**
   * Returns the stored field as is, which may still be an unevaluated thunk if the matching getter
   * has not been called yet.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_ds : return this.child_ds;
    case i_e : return this.child_e;
    default: return null;
    }
  }
  /**
   * No child carries a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Looks up the shared equation for a synthesized attribute key, giving null for any key that
   * initProductionAttributeDefinitions did not set.
   */
  public common.Lazy getSynthesized(final int index)
  {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key)
  {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key)
  {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key)
  {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs()
  {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index)
  {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:newScopeEnv";
  }
  /**
   * Checks each forced child against its declared type, ds against a list of Def and e against
   * Env, and wraps any failure with the name of the offending child; on success the node's type is
   * plain Env.
   */
  public final common.TypeRep getType() {
  try {
  // Calling getChild_ds here forces and caches the child as a side effect.
  if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), common.Reflection.getType(getChild_ds()))) {
  throw new common.exceptions.SilverInternalError("Unification failed.");
  }
  } catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'ds' of production 'silver:compiler:definition:env:newScopeEnv'", e);
  }
  try {
  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Env"), common.Reflection.getType(getChild_e()))) {
  throw new common.exceptions.SilverInternalError("Unification failed.");
  }
  } catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:env:newScopeEnv'", e);
  }
  return new common.BaseTypeRep("silver:compiler:definition:env:Env");
  }
  /**
   * Each equation is a Lazy evaluated against the DecoratedNode of a particular instance, so one
   * definition serves every node of this production.
   */
  static void initProductionAttributeDefinitions() {
// Local d turns the raw list ds into a Defs node by a right fold: for ds = [a, b] it yields
// consDefs(a, consDefs(b, nilDefs)), which keeps the list order. ds is passed lazily, so the list
// is not forced until the fold needs it.
localAttributes[Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    // folds the list of defs into a Defs node
    return common.Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PconsDefs.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The fold starts from a fresh empty Defs node, so an empty ds makes d just nilDefs.
        return new PnilDefs(false);
}
}), context.childAsIsLazy(i_ds)));
} }
}
};
// typeTree is a list of trees. Its head is built from d's typeList, and its tail is e's own
// typeTree, so this scope's tree sits in front of every tree from enclosing scopes. For example,
// if e's typeTree is [t1], the result is [tree of d.typeList, t1].
synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return PbuildTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // localDecorated supplies d as a decorated Defs, so its synthesized typeList can be
            // read.
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
// Same shape as typeTree, using d's valueList and e's valueTree.
synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return PbuildTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
// Same shape again for attributes, built from d's attrList and e's attrTree.
synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return PbuildTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
// Instances use consEnvTree rather than list cons. The new part is built by the factory returned
// from mapFullnameDcls, configured with the fullName, compareTo and isEqual attributes of
// InstDclInfo and applied to d's instList.
synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return PconsEnvTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The global is evaluated to obtain a NodeFactory, which is invoked with one positional
        // argument, the thunk for instList, and no named arguments.
        return ((common.NodeFactory)common.Util.<Object>uncheckedCast(Init.global_mapFullnameDcls(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo).eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs);
}
})}, null);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
// Production-attribute declarations follow the instTree pattern, keyed through the
// ProductionAttrDclInfo attributes and fed from d's prodOccursList.
synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return PconsEnvTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((common.NodeFactory)common.Util.<Object>uncheckedCast(Init.global_mapFullnameDcls(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo).eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs);
}
})}, null);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
// occursTree adds nothing from ds; it is forwarded unchanged from the enclosing environment e.
synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
  return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
 }
}
};
// prodsForNtTree maps each production declaration in d's prodDclList to a pair of its output
// type's name and the declaration itself. The pairs go to directBuildTree, and the resulting tree
// is put ahead of e's prodsForNtTree.
synthesizedAttributes[Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = new common.Lazy() {
public final Object eval(final DecoratedNode context) {
 {
  OriginContext originCtx = context.originCtx;
{
    return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // map comes from the List Functor instance and is given the lambda below plus the lazy
            // prodDclList.
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NPair>() {
              // The lambda receives the ValueDclInfo as the first entry of lambda_99751_args;
              // named arguments are ignored.
              public final NPair invoke(final OriginContext originCtx, final Object[] lambda_99751_args, final Object[] namedArgs) {
                return new Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Walks from the declaration to a name, decorating each intermediate value with this
        // node's context and no inherited attributes. It takes namedSignature, then its
        // outputElement, then that element's typerep, then the typeName of that type.
        return ((Decorable)((Decorable)((Decorable)((Decorable)common.Util.demandIndex(lambda_99751_args, 0)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The second component is the declaration itself, so each pair ties a type name to a
        // production whose output has that type.
        return common.Util.demandIndex(lambda_99751_args, 0);
}
}));
}
// Reports the lambda's function type, from ValueDclInfo to a Pair of String and ValueDclInfo.
public final common.TypeRep getType() {
  return (new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))));
}
public final String toString() {
  return "lambda at silver:compiler:definition:env:Env.sv:93:24";
}
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv).synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs);
}
})}, null);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NEnv)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
}
}));
} }
}
};
  }
  /**
   * Single shared reflection descriptor for this production.
   */
  public static final common.RTTIManager.Prodleton<PnewScopeEnv> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnewScopeEnv> {
  /**
   * Rebuilds a node from an AST. The result type must unify with Env, there must be exactly two
   * child ASTs and no annotations, and each child is reified at its declared type: ds as a list of
   * Def and e as Env.
   */
  public PnewScopeEnv reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Env");
    // A mismatch reports both the requested type and Env in the error message.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:newScopeEnv AST.");
    }
    if (childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:newScopeEnv expected " + 2 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {};
    // Because expectedAnnotationNames is empty, supplying any annotation at all makes this check
    // fail.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:newScopeEnv expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    final Object c_ds;
    try {
      c_ds = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // A failure while reifying a child is wrapped with the production name, the child name, the
      // child count and the child position, here 0 for ds.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:newScopeEnv", "ds", 2, 0, e);
    }
    final Object c_e;
    try {
      c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      // Same wrapping for the second child, e, at position 1.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:newScopeEnv", "e", 2, 1, e);
    }
    // The origin is not passed, so the node is built through the constructor that leaves it null.
    return new PnewScopeEnv(c_ds, c_e);
  }

  /**
   * Takes children positionally, ds first and then e; annos is not read because the production has
   * no annotations.
   */
  public PnewScopeEnv constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_ds = children[counter];
    counter++;
    final Object c_e = children[counter];
    counter++;
    counter = 0;
    return new PnewScopeEnv(c_ds, c_e);
  }
    public String getName() {
      return "silver:compiler:definition:env:newScopeEnv";
    }
    public common.RTTIManager.Nonterminalton<NEnv> getNonterminalton() {
      return NEnv.nonterminalton;
    }
    public String getTypeUnparse() { return "top::Env ::= ds::[Def] e::Env "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    /**
     * Exposes the occurs_inh table as inherited by PnewScopeEnv, since this class declares none of
     * its own.
     */
    public String[] getOccursInh() { return PnewScopeEnv.occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PnewScopeEnv> getProdleton() { return PnewScopeEnv.prodleton; }

  /**
   * Factory used when the production is called as a function value; like constructDirect, it reads
   * children[0] as ds and children[1] as e, and it ignores originCtx and the annotations.
   */
  public static final common.NodeFactory<NEnv> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NEnv> {
    public final NEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnewScopeEnv(children[0], children[1]);
    }
    /**
     * Its type is a two-argument function from a list of Def and an Env to an Env.
     */
    public final common.AppTypeRep getType() {
      return (new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:env:Env")));
    }
    public final String toString() {
      return "silver:compiler:definition:env:newScopeEnv";
    }
  }
}

/*
 * Produces the environment Def for the left-hand side of an aspect on the default production.
 * invoke decorates a function node over its four arguments and returns a PvalueDef that wraps a
 * default environment item. That item is built lazily from a PdefaultLhsDcl, which takes the same
 * arguments in a different order. No argument is forced by invoke itself; each is evaluated only
 * when the declaration or its attributes are demanded. Factory exposes the same call through
 * positional arrays.
 */
package silver.compiler.modification.defaultattr;

/**
 * Function silver:compiler:modification:defaultattr:defaultLhsDef, Def ::= sg::String sl::Location
 * fn::String ty::Type: the environment entry of the left-hand side fn, of type ty, of an aspect on
 * the default production, declared in grammar sg at sl.
 */
public final class PdefaultLhsDef extends common.FunctionNode {
  /**
   * Argument positions as invoke receives them: sg 0, sl 1, fn 2, ty 3. The declaration built in
   * invoke reads the arguments back through these indices.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  /**
   * Sizes the per-local tables below, which share one local index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per argument. Only rows 1 and 3, for the Location and the Type, get arrays in the
   * static block; the others stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PdefaultLhsDef.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PdefaultLhsDef.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PdefaultLhsDef.num_local_attrs][];
  static {
    // Only the nonterminal parameters get a row of inherited attributes; none is given here, so a
    // parameter decorated by the body gets none.
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PdefaultLhsDef.num_local_attrs];

  /**
   * Each holds its argument as passed until a getter forces it.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_ty;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PdefaultLhsDef(final Object a_sg, final Object a_sl, final Object a_fn, final Object a_ty) {
    super();
    this.child_sg = a_sg;
    this.child_sl = a_sl;
    this.child_fn = a_fn;
    this.child_ty = a_ty;
  }

  /**
   * Forces and caches sg. The cast throws if the forced value is not a StringCatter.
   */
  public final common.StringCatter getChild_sg() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sg);
    child_sg = result; // for GC, and to ensure the right type
    return result;
  }

  public final silver.core.NLocation getChild_sl() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_sl);
    child_sl = result; // for GC, and to ensure the right type
    return result;
  }

  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
    child_fn = result; // for GC, and to ensure the right type
    return result;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = result; // for GC, and to ensure the right type
    return result;
  }

  /**
   * Forcing access by argument index; indices outside 0 to 3 give null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_sg();
    case 1:  return this.getChild_sl();
    case 2:  return this.getChild_fn();
    case 3:  return this.getChild_ty();
    default:  return null;
    }
  }

  /**
   * Returns what is stored, which may still be a thunk that has not run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_sg;
    case 1:  return child_sl;
    case 2:  return child_fn;
    case 3:  return child_ty;
    default:  return null;
    }
  }

  /**
   * No argument has a declaration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:  return null;
    }
  }

  /**
   * Four arguments, matching the indices above.
   */
  public final int getNumberOfChildren()       { return 4; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PdefaultLhsDef.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PdefaultLhsDef.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[ key ];
  }

  public final int getNumberOfLocalAttrs()     { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:defaultattr:defaultLhsDef";
  }

  /**
   * Errors raised while constructing or decorating the node are wrapped in a TraceException that
   * names this function. The thunks in the result run only when demanded, after invoke returns, so
   * their errors are not wrapped by this handler.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object a_sg, final Object a_sl, final Object a_fn, final Object a_ty) {
    try {
      // Decorating gives a context whose childAsIsLazy reads the arguments without forcing them.
      final common.DecoratedNode context = new PdefaultLhsDef(a_sg, a_sl, a_fn, a_ty).decorate(originCtx);
      // The name is the left-hand side of the aspect, entered in the environment so that
      // equations on it go to the default equations of the nonterminal.
      return new silver.compiler.definition.env.PvalueDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The item is built from the attribute indices of fullName, compareTo and isEqual on
          // ValueDclInfo, together with the declaration thunk below.
          return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The declaration takes fn and ty as its children and sg and sl as its sourceGrammar
              // and sourceLocation annotations. So argument 2 becomes its child 0, argument 3 its
              // child 1, argument 0 its grammar and argument 1 its location.
              return new PdefaultLhsDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ty), context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl));
            }
          }));
        }
      }));
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:defaultattr:defaultLhsDef", t);
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    /**
     * Children are taken in argument order sg, sl, fn, ty. The annotations array is not read,
     * since the function has no named parameters.
     */
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PdefaultLhsDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    public final common.TypeRep getType() {
      // A function of four positional parameters and no named ones, taking String, Location,
      // String and Type and returning Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() {
      return "silver:compiler:modification:defaultattr:defaultLhsDef";
    }
  }
}

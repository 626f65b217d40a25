/*
 * Implements silver:core:unless for an Applicative given as a dictionary: when cond is true it
 * returns pure applied to unit, otherwise it returns body as is. invoke decorates a fresh node and
 * reads the children through the DecoratedNode. Factory binds one dictionary so the function can
 * be called later from a children array ordered cond then body.
 */
package silver.core;

public final class Punless extends common.FunctionNode {
  /**
   * Supplied at construction rather than as a child, so the child count of 2 excludes it.
   */
  public final silver.core.CApplicative d_silver_core_Applicative_a0;
  public static final int i_cond = 0;
  public static final int i_body = 1;

  public static final int num_local_attrs =
      silver.core.Init.count_local__ON__silver_core_unless;
  public static final String [] occurs_local =
      new String[Punless.num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[2][];
  public static final common.Lazy[] localAttributes =
      new common.Lazy[Punless.num_local_attrs];
  public static final common.Lazy[] localDecSites =
      new common.Lazy[Punless.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[Punless.num_local_attrs][];

  public static final int[] childInhContextTypeVars =
				    new int[] {-1,-1};
public static final int[] localInhContextTypeVars =
				    new int[Punless.num_local_attrs];;

  /**
   * Each child field holds the value passed in until its getter demands it and stores the result
   * back.
   */
  private Object child_cond;
  private Object child_body;

  public Punless(final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_cond, final Object c_body) {
    
    this.child_cond = c_cond;
    this.child_body = c_body;
    this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
  }
  /**
   * cond must demand to a Boolean or the cast fails.
   */
  public final Boolean getChild_cond() {
    final Boolean result = (Boolean) common.Util.demand(child_cond);
    child_cond = result;
    return result;
  }
  /**
   * The body's demanded value is returned without any type check.
   */
  public final Object getChild_body() {
    final Object result = (Object) common.Util.demand(child_body);
    child_body = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_cond();
      case 1:
        return this.getChild_body();
    }
    return null;
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_cond;
      case 1:
        return this.child_body;
    }
    return null;
  }
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
        return null;
        
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return Punless.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return Punless.childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return Punless.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return Punless.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Punless.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return Punless.occurs_local[index];
  }
  public String getName() {
    return "silver:core:unless";
  }
  public static Object invoke(final common.OriginContext originCtx, final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_cond, final Object c_body) {
    try {
      final common.DecoratedNode context = (new Punless(d_silver_core_Applicative_a0, c_cond, c_body)).decorate(originCtx);
      
          // Only the branch chosen by cond is evaluated: with cond true the body child is never
          // read and pure gets a thunk producing unit, while with cond false body is returned as
          // is and pure is not called.
          return (context.<Boolean>childAsIs(i_cond)).booleanValue() ? ((common.NodeFactory<Object>) common.Util.uncheckedCast(((Punless)context.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx,new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                     @Override
                    public final Object eval() {
          return (new Punit(false));}})}, null) : context.childAsIs(i_body);
          
    } catch (Throwable t) {
      // Any failure, including a cond that is not a Boolean, is rethrown as a TraceException
      // naming unless.
      throw new common.exceptions.TraceException(
        "Error while evaluating function " + "silver:core:unless", t);
    }
  }
  public static final common.NodeFactory<?extends Object> getFactory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
    return new Factory(d_silver_core_Applicative_a0);
  }
  
  /**
   * Binds one dictionary so the function can be applied later from a children array ordered cond
   * then body; named arguments are not read.
   */
  public static final class Factory extends common.NodeFactory<Object> {
    public final silver.core.CApplicative d_silver_core_Applicative_a0;
    public Factory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
      this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
    }
    
    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Punless.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // One fresh variable for the applicative constructor, shared by body and result, giving
      // Boolean -> t Unit -> t Unit.
      final common.VarTypeRep freshTypeVar_698 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2,new String[] {}), new common.BaseTypeRep( (new common.StringCatter("Boolean")).toString())), new common.AppTypeRep(freshTypeVar_698, new common.BaseTypeRep( (new common.StringCatter("silver:core:Unit")).toString()))), new common.AppTypeRep(freshTypeVar_698, new common.BaseTypeRep( (new common.StringCatter("silver:core:Unit")).toString())));
    }
    
    @Override
    public final String toString() { return "silver:core:unless"; }
  }
}

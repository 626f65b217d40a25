/*
 * Implements the function silver:core:traverse_, which maps f over lst and combines the results
 * with the Applicative passed in as a dictionary, giving an applicative Unit. invoke decorates a
 * fresh node that holds the dictionary and both children. It then passes Pfoldr three things:
 * applySecond taken from the dictionary's Apply superclass, a deferred pure(unit) as the starting
 * value, and a deferred List map of f over lst. Factory captures one dictionary so the function
 * can be passed as a value and called later with a children array.
 */
package silver.core;

public final class Ptraverse_ extends common.FunctionNode {
  /**
   * Supplied at construction rather than as a child, so getChild and getNumberOfChildren do not
   * count it.
   */
  public final silver.core.CApplicative d_silver_core_Applicative_a0;
  public static final int i_f = 0;
  public static final int i_lst = 1;

  public static final int num_local_attrs =
      silver.core.Init.count_local__ON__silver_core_traverse_;
  public static final String [] occurs_local =
      new String[Ptraverse_.num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[2][];
  public static final common.Lazy[] localAttributes =
      new common.Lazy[Ptraverse_.num_local_attrs];
  public static final common.Lazy[] localDecSites =
      new common.Lazy[Ptraverse_.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[Ptraverse_.num_local_attrs][];

  public static final int[] childInhContextTypeVars =
				    new int[] {-1,-1};
public static final int[] localInhContextTypeVars =
				    new int[Ptraverse_.num_local_attrs];;

  /**
   * Each child field holds the value passed in until its getter demands it and stores the result
   * back.
   */
  private Object child_f;
  private Object child_lst;

  public Ptraverse_(final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_lst) {
    
    this.child_f = c_f;
    this.child_lst = c_lst;
    this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
  }
  /**
   * f must demand to a NodeFactory or the cast fails.
   */
  public final common.NodeFactory<? extends Object> getChild_f() {
    final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(child_f);
    child_f = result;
    return result;
  }
  /**
   * lst must demand to a ConsCell or the cast fails.
   */
  public final common.ConsCell getChild_lst() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_lst);
    child_lst = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_f();
      case 1:
        return this.getChild_lst();
    }
    return null;
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_f;
      case 1:
        return this.child_lst;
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
    return Ptraverse_.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return Ptraverse_.childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return Ptraverse_.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return Ptraverse_.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Ptraverse_.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return Ptraverse_.occurs_local[index];
  }
  public String getName() {
    return "silver:core:traverse_";
  }
  public static Object invoke(final common.OriginContext originCtx, final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_lst) {
    try {
      // Decorating first gives the thunks below a DecoratedNode from which they read the children
      // lazily and recover the dictionary.
      final common.DecoratedNode context = (new Ptraverse_(d_silver_core_Applicative_a0, c_f, c_lst)).decorate(originCtx);
      
          // Both later fold inputs are thunks, so pure(unit) and the mapped list are built only
          // when Pfoldr demands them; pure itself receives unit through a further thunk.
          return Pfoldr.invoke(originCtx, PapplySecond.getFactory(((Ptraverse_)context.getNode()).d_silver_core_Applicative_a0.getSuper_silver_core_Apply()), 
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                    public final Object eval() {
          return ((common.NodeFactory<Object>) common.Util.uncheckedCast(((Ptraverse_)context.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx,new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                     @Override
                    public final Object eval() {
          return (new Punit(false));}})}, null);}}), 
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                    public final Object eval() {
          // map receives both children unforced, so neither f nor lst is demanded by this method.
          return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx,new Object[] {context.childAsIsLazy(i_f), context.childAsIsLazy(i_lst)}, null);}})
          );
          
    } catch (Throwable t) {
      // Any Throwable from decoration, the fold or the thunks it forces is rethrown as a
      // TraceException naming traverse_.
      throw new common.exceptions.TraceException(
        "Error while evaluating function " + "silver:core:traverse_", t);
    }
  }
  public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
    return new Factory(d_silver_core_Applicative_a0);
  }
  
  /**
   * Binds one dictionary so the function can be applied later from a children array ordered f then
   * lst; named arguments are not read.
   */
  public static final class Factory extends common.NodeFactory<Object> {
    public final silver.core.CApplicative d_silver_core_Applicative_a0;
    public Factory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
      this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
    }
    
    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Ptraverse_.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Each call makes fresh variables for the element type and the applicative constructor,
      // giving (a -> t Unit) -> [a] -> t Unit.
      final common.VarTypeRep freshTypeVar_707 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_706 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2,new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[] {}), freshTypeVar_707), new common.AppTypeRep(freshTypeVar_706, new common.BaseTypeRep( (new common.StringCatter("silver:core:Unit")).toString())))), new common.AppTypeRep(new common.BaseTypeRep( (new common.StringCatter("[]")).toString()), freshTypeVar_707)), new common.AppTypeRep(freshTypeVar_706, new common.BaseTypeRep( (new common.StringCatter("silver:core:Unit")).toString())));
    }
    
    @Override
    public final String toString() { return "silver:core:traverse_"; }
  }
}

/*
 * Selects the values from a list of (Location, value) pairs whose Location contains a given line
 * and column. Pfilter applies a predicate that bounds the line by the Location's line and endLine,
 * and the column by its column and endColumn. The map with Psnd then drops the Location from each
 * pair that remains. Children are kept unevaluated and read through childAsIsLazy, so the list and
 * the position are forced only as the result is consumed.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pfilter;
import silver.core.Psnd;

@SuppressWarnings({ "unused", "null" })
public final class PlookupPos extends FunctionNode {


  // Evaluates the function: keeps the items whose location spans the given line and column

  public static ConsCell invoke(common.OriginContext originCtx, final Object c_line, final Object c_col, final Object c_items) {
    try {
      // Decorating gives the thunks below access to the children, which stay unforced.
      final DecoratedNode context = new PlookupPos(c_line, c_col, c_items).decorate(originCtx);
      // Psnd turns each (Location, value) pair that passes the filter into its value, so the
      // result type is [b].
      return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Psnd.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
        public final Boolean invoke(common.OriginContext originCtx, Object[] lambda_99079_args, Object[] namedargs) {
          return (Boolean)new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      return ((NLocation)((NPair)(common.Util.demandIndex(lambda_99079_args, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
}}), context.childAsIsLazy(i_line)}, null) && (Boolean)new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      return ((NLocation)((NPair)(common.Util.demandIndex(lambda_99079_args, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location);
}}), context.childAsIsLazy(i_line)}, null) && (Boolean)new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      return ((NLocation)((NPair)(common.Util.demandIndex(lambda_99079_args, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
}}), context.childAsIsLazy(i_col)}, null) && (Boolean)new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      return ((NLocation)((NPair)(common.Util.demandIndex(lambda_99079_args, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location);
}}), context.childAsIsLazy(i_col)}, null);
}
   public final TypeRep getType() {
     VarTypeRep freshTypeVar_63817 = new VarTypeRep();
     // Runtime type of the predicate: a function of one Pair (Location, b) that returns Boolean.
     return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b63817"))), new BaseTypeRep("Boolean"));
   }
   public final String toString() { return "lambda at silver:compiler:langserver:ReferenceLocations.sv:334:4"; }
}, context.childAsIsLazy(i_items));
}})}, null);
    } catch (Throwable t) {
      // Errors raised while building the result are rethrown with this function's name attached
      // for tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupPos", t);
    }

  }

  // A single shared factory; the function takes no extra bound values.
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {
      super();
    }
    public final ConsCell invoke(common.OriginContext originCtx, final Object[] children, final Object[] namedargs) {
      // children must be line, column and item list, in that order, matching i_line, i_col and
      // i_items.
      return PlookupPos.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_63817 = new VarTypeRep();
      // Type: (Integer, Integer, [Pair Location b]) -> [b].
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3,new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), freshTypeVar_63817))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_63817));
    }
    public final String toString() {
      return "silver:compiler:langserver:lookupPos";
    }
  }

  // Child and synthesized accessors

  public static final int i_line = 0;
  public static final int i_col = 1;
  public static final int i_items = 2;
  private Object child_line;
  public final Integer getChild_line() {
    // Forces the child once and caches the value in its field, so repeated reads do not run the
    // thunk again.
    Integer x = (Integer)common.Util.demand(child_line);
    child_line = x;
    return x;
  }
   private Object child_col;
  public final Integer getChild_col() {
    Integer x = (Integer)common.Util.demand(child_col);
    child_col = x;
    return x;
  }
   private Object child_items;
  public final ConsCell getChild_items() {
    ConsCell x = (ConsCell)common.Util.demand(child_items);
    child_items = x;
    return x;
  }
  // Returns forced child values. Any index other than 0–2 gives null.
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_line();
      case 1: return getChild_col();
      case 2: return getChild_items();
      default: return null;
    }
  }
  // Returns children exactly as stored, which may be unevaluated thunks.
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_line;
      case 1: return child_col;
      case 2: return child_items;
      default: return null;
    }
  }
  // None of the three children has a decoration site.
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 3;
  }



  // Occurs metadata for locals, initting/fetching them.

  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_lookupPos;
  public final static String[] occurs_local = new String[Init.count_local__ON__silver_compiler_langserver_lookupPos];
  // These static tables are shared by every instance. The child table has one slot per child.
  public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
  public final static Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupPos];
  public final static Lazy[] localDecSites = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupPos];
  public final static Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupPos][];
  // -1 for each of the three children means no inherited-context type variable.
  public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public final static int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_langserver_lookupPos];

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_compiler_langserver_lookupPos;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:langserver:lookupPos";
  }






  // Stores each argument unforced. Nothing is evaluated until invoke's result is walked.
  public PlookupPos(final Object c_line, final Object c_col, final Object c_items) {




    super();



    this.child_line = c_line;
    this.child_col = c_col;
    this.child_items = c_items;


  }

  }

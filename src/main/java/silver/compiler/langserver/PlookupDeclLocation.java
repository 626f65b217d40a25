/*
 * Finds the locations of the declarations recorded at one source position, given a file name, a
 * line, a column and a map of declarations. Plookup pulls the entries for the file name out of the
 * decls map. PlookupPos keeps the entries whose Location spans the line and column and returns
 * their second components. The lambda then turns each remaining (decorated RootSpec, value) pair
 * into a Location through PupdateLocPath. Every step is wrapped in a Thunk, so nothing runs until
 * the returned list is demanded. The node keeps the four arguments as children and also stores two
 * extra values passed through the Factory.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceLocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.NPair;
import silver.util.treemap.Plookup;

@SuppressWarnings({ "unused", "null" })
public final class PlookupDeclLocation extends FunctionNode {


  // Evaluates the function: looks up the declarations at the given position and maps them to their locations

  public static ConsCell invoke(common.OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object c_fileName, final Object c_line, final Object c_col, final Object c_decls) {
    try {
      // Decorating the new node is what lets the thunks below read the children through
      // childAsIsLazy without forcing them early.
      final DecoratedNode context = new PlookupDeclLocation(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, c_fileName, c_line, c_col, c_decls).decorate(originCtx);
      // Maps the lambda over the list that lookupPos returns, giving one Location per matching
      // pair.
      return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NLocation>() {
        public final NLocation invoke(common.OriginContext originCtx, Object[] lambda_99080_args, Object[] namedargs) {
          // The first argument is the path and the second is the base location; both are lazy, so
          // PupdateLocPath forces only what it uses.
          return PupdateLocPath.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // Builds the path by String-semigroup append, which adds no separator: a grammarSource of
      // "/g/" and a filename of "A.sv" give "/g/A.sv".
      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // The first component of the pair is a decorated RootSpec, and its grammarSource is the
      // prefix of the path.
      return ((DecoratedNode)((NPair)(common.Util.demandIndex(lambda_99080_args, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // The second component is cast to AsourceLocation, so the value type carried by the map must
      // bear the sourceLocation annotation, or this cast fails when the thunk is forced.
      return ((AsourceLocation)originCtx.attrAccessCopyPoly(((NPair)(common.Util.demandIndex(lambda_99080_args, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
}})}, null);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // The same annotated Location is passed whole, so the result keeps its line and column range
      // and only the path is replaced.
      return ((AsourceLocation)originCtx.attrAccessCopyPoly(((NPair)(common.Util.demandIndex(lambda_99080_args, 0))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation();
}}));
}
   public final TypeRep getType() {
     VarTypeRep freshTypeVar_63819 = new VarTypeRep();
     // Runtime type of the lambda: a function of one Pair (decorated RootSpec, b) that returns a
     // Location.
     return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b63819"))), new BaseTypeRep("silver:core:Location"));
   }
   // This text is what shows up when the lambda is printed in error traces.
   public final String toString() { return "lambda at silver:compiler:langserver:ReferenceLocations.sv:350:13"; }
}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // Keeps only the entries whose Location contains (line, col) and drops those Locations, so
      // the list it returns holds the (RootSpec, value) pairs.
      return PlookupPos.invoke(originCtx, context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    	public final Object eval() {
      // Looks up the file name in decls; the result is the list of (Location, pair) entries that
      // lookupPos filters.
      return Plookup.invoke(originCtx, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_decls));
}}));
}})}, null);
    } catch (Throwable t) {
      // Any failure while building or starting the evaluation is rethrown with this function's
      // name so the trace shows where it happened. Failures inside thunks that are forced later
      // are not caught here.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupDeclLocation", t);
    }

  }

  // Returns a factory that binds the two extra values now and takes the four regular arguments
  // later through invoke.
  public static final NodeFactory<ConsCell> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0) { return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0); }
  public static final class Factory extends NodeFactory<ConsCell> {
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0) {
      super();
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
    }
    public final ConsCell invoke(common.OriginContext originCtx, final Object[] children, final Object[] namedargs) {
      // The children array must hold, in this order, the file name, the line, the column and the
      // decls map. Each element is passed unforced.
      return PlookupDeclLocation.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, children[0], children[1], children[2], children[3]);
    }
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_63819 = new VarTypeRep();
      // Type: (String, Integer, Integer, Map String (Pair Location (Pair (Decorated RootSpec) b)))
      // -> [Location], with b a fresh type variable for each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4,new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), freshTypeVar_63819)))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
    }
    public final String toString() {
      return "silver:compiler:langserver:lookupDeclLocation";
    }
  }

  // Child and synthesized accessors

  public static final int i_fileName = 0;
  // These indices match the positions in the constructor, in getChild and in the Factory's
  // children array.
  public static final int i_line = 1;
  public static final int i_col = 2;
  public static final int i_decls = 3;
  private Object child_fileName;
  public final StringCatter getChild_fileName() {
    // demand forces a possibly lazy child, and storing the result back means later calls skip the
    // evaluation. The same pattern is used for each child getter.
    StringCatter x = (StringCatter)common.Util.demand(child_fileName);
    child_fileName = x;
    return x;
  }
   private Object child_line;
  public final Integer getChild_line() {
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
   private Object child_decls;
  public final TreeMap<Object, ConsCell> getChild_decls() {
    TreeMap<Object, ConsCell> x = (TreeMap<Object, ConsCell>)common.Util.demand(child_decls);
    child_decls = x;
    return x;
  }
  // Returns forced child values. An index outside 0–3 gives null rather than an exception.
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fileName();
      case 1: return getChild_line();
      case 2: return getChild_col();
      case 3: return getChild_decls();
      default: return null;
    }
  }
  // Returns children as stored, which may still be unevaluated thunks. childAsIsLazy relies on
  // this form.
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fileName;
      case 1: return child_line;
      case 2: return child_col;
      case 3: return child_decls;
      default: return null;
    }
  }
  // No child has a decoration site, so every index gives null.
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 4;
  }



  // Set once in the constructor and not read by invoke.
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;

  // Occurs metadata for locals, initting/fetching them.

  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation;
  // These tables are static, so all instances of this function share them. They are sized by the
  // local-attribute count held in Init.
  public final static String[] occurs_local = new String[Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation];
  public final static Lazy[][] childInheritedAttributes = new Lazy[4][];
  public final static Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation];
  public final static Lazy[] localDecSites = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation];
  public final static Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation][];
  // One entry per child. -1 marks that no child has an inherited-context type variable.
  public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public final static int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation];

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
    return Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:langserver:lookupDeclLocation";
  }






  // Arguments are stored as given, without being forced, which keeps the evaluation lazy until a
  // getter or thunk demands them.
  public PlookupDeclLocation(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object c_fileName, final Object c_line, final Object c_col, final Object c_decls) {




    super();



    this.child_fileName = c_fileName;
    this.child_line = c_line;
    this.child_col = c_col;
    this.child_decls = c_decls;
	this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
	this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;

  }

  }

/*
 * Builds one environment definition per type variable name, so that names introduced lexically
 * resolve to fresh rigid type variables. invoke wraps the four arguments in a function node and
 * decorates it, which lets the children be read lazily through the resulting context. It then maps
 * a lambda over the name list l. For each name, the lambda finds its kind in lk by string
 * equality, or uses star if the name is absent. It then declares the name as a parameterless type
 * alias for a skolem of a freshly numbered named variable, carrying gn and sl as its grammar and
 * location.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import common.Node;

/**
 * Function addNewLexicalTyVars: a definition for each type variable name in l, declared in the
 * grammar gn at sl. Each stands for a new rigid variable, of the kind lk gives the name or else of
 * kind *.
 */
public final class PaddNewLexicalTyVars extends common.FunctionNode {
  /**
   * Child positions, in constructor order; invoke reads the children back through
   * context.childAsIsLazy with these same indices, so the order gn, sl, lk, l must not change.
   */
  public static final int i_gn = 0;
  public static final int i_sl = 1;
  public static final int i_lk = 2;
  public static final int i_l = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No child is decorated with inherited attributes by this function, so the four inner entries
   * are never allocated and stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PaddNewLexicalTyVars(Object c_gn, Object c_sl, Object c_lk, Object c_l) {
    super();
    child_gn = c_gn;
    child_sl = c_sl;
    child_lk = c_lk;
    child_l = c_l;
  }

  private Object child_gn;
  /**
   * Each child getter forces its stored value once and caches it in the field, so repeated reads
   * do not re-run the thunk.
   */
  public final StringCatter getChild_gn() {
    StringCatter result = (StringCatter) Util.demand(child_gn);
    child_gn = result;
    return result;
  }
  private Object child_sl;
  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_sl);
    child_sl = result;
    return result;
  }
  private Object child_lk;
  public final ConsCell getChild_lk() {
    ConsCell result = (ConsCell) Util.demand(child_lk);
    child_lk = result;
    return result;
  }
  private Object child_l;
  public final ConsCell getChild_l() {
    ConsCell result = (ConsCell) Util.demand(child_l);
    child_l = result;
    return result;
  }

    /**
     * Indices 0 to 3 force and return a child; any other index yields null rather than throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_gn();
        case 1: return this.getChild_sl();
        case 2: return this.getChild_lk();
        case 3: return this.getChild_l();
        default: return null;
        }
    }

    /**
     * Returns the child exactly as stored, possibly an unforced thunk, so callers can pass it on
     * without evaluating it.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_gn;
        case 1: return child_sl;
        case 2: return child_lk;
        case 3: return child_l;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 4;
  }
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
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:syntax:addNewLexicalTyVars";
  }

  public static final ConsCell invoke(final common.OriginContext originCtx, Object c_gn, Object c_sl, Object c_lk, Object c_l) {
    try {
      // The lambda closes over this decorated context and reads lk, gn and sl from it only when a
      // per-name thunk asks for them. An empty l yields an empty list and never touches the other
      // children.
      final DecoratedNode context = new PaddNewLexicalTyVars(c_gn, c_sl, c_lk, c_l).decorate(originCtx);

      return (ConsCell)new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Object>() {
        public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // n is the current name; it serves as the environment item's name, the alias name and
          // the variable's name alike.
          final Object n = Util.demandIndex(args, 0);
          // Kind for this name: with lk = [("a", k)] and l = ["a", "b"], "a" gets kind k and "b"
          // falls back to star; the lookup runs only when the variable's kind is read.
          final Thunk<Object> k = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PfromMaybe.invoke(originCtx, new silver.compiler.definition.type.PstarKind(false), silver.core.Plookup.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), n, context.childAsIsLazy(2))); } });
          // The name is declared as a type that stands for the new variable, with no parameters.
          return new silver.compiler.definition.env.PtypeDef(false, new silver.compiler.definition.env.PnamedEnvItem(false, silver.core.Pcons.invoke(originCtx, n, ConsCell.nil), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PtypeAliasDcl(false, n, ConsCell.nil, ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PskolemType(false, new silver.compiler.definition.type.PtyVarNamed(false, k, silver.core.PgenInt.invoke(originCtx), n)); } }), context.childAsIsLazy(0), context.childAsIsLazy(1)); } })));
        }
        // Runtime type String -> Def, describing the one-argument lambda that is mapped over l.
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Def"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:130:10";
        }
      }, context.childAsIsLazy(3)}, null);
    } catch(Throwable t) {
      // Any failure raised while building the list is wrapped with the function's name. Thunks in
      // the result that are forced after invoke returns run outside this try, so their failures
      // are not wrapped here.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:addNewLexicalTyVars", t);
    }
  }

    public static final class Factory extends common.NodeFactory<ConsCell> {
      public final ConsCell invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Children are taken by position as gn, sl, lk, l; the annotations array is not read.
        return PaddNewLexicalTyVars.invoke(origin, children[0], children[1], children[2], children[3]);
      }

      public final common.AppTypeRep getType() {
        // The function's type, String -> Location -> [Pair<String, Kind>] -> [String] -> [Def],
        // with arguments listed in child order.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Kind")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
      }

      public final String toString() { return "silver:compiler:definition:type:syntax:addNewLexicalTyVars"; }
    }

  public static final NodeFactory<ConsCell> factory = new Factory();

}

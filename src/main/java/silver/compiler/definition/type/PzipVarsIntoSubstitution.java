/*
 * Builds a substitution that maps each type variable in one list to a type variable taken from a
 * second list. The function node holds the two list arguments and exposes them to the runtime by
 * child index. invoke decorates a fresh node around the arguments, then returns a PgoodSubst whose
 * list is a deferred zipWith over the two children. Each zipped element becomes a pair of the
 * original variable and a varType wrapping the partner variable. Factory lets the same function be
 * called as a first-class value, and the static tables are sized by Init counts and shared by
 * every instance.
 */
package silver.compiler.definition.type;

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

/**
 * Function zipVarsIntoSubstitution: renames each variable of original to the flexible variable at
 * the same position in sub.
 */
public final class PzipVarsIntoSubstitution extends common.FunctionNode {
  /**
   * Child slots: these match cases 0 and 1 of getChild, getChildLazy and Factory's children array.
   */
  public static final int i_original = 0;
  public static final int i_sub = 1;
  /**
   * The local-attribute tables below are static, so every call of this function shares them; each
   * is sized by this Init count and indexed by local slot.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_zipVarsIntoSubstitution;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child (two children); the rows start null and are not filled in this class.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in child order; both are -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PzipVarsIntoSubstitution(Object c_original, Object c_sub) {
    super();
    child_original = c_original;
    child_sub = c_sub;
  }

  private Object child_original;
  /**
   * Forces the stored argument through Util.demand and writes the forced list back, so later calls
   * and getChildLazy see the ConsCell instead of re-demanding.
   */
  public final ConsCell getChild_original() {
    ConsCell result = (ConsCell) Util.demand(child_original);
    child_original = result;
    return result;
  }
  private Object child_sub;
  public final ConsCell getChild_sub() {
    ConsCell result = (ConsCell) Util.demand(child_sub);
    child_sub = result;
    return result;
  }

    /**
     * Forces the child as its getter does; any index other than 0 or 1 yields null rather than an
     * exception.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_original();
        case 1: return this.getChild_sub();
        default: return null;
        }
    }

    /**
     * Returns the field as currently stored: a thunk if no getter has run yet, or the forced
     * ConsCell afterwards.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_original;
        case 1: return child_sub;
        default: return null;
        }
    }

    /**
     * No child has a declaration site here, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:definition:type:zipVarsIntoSubstitution";
  }

  /**
   * The node is decorated first so the children can be read back from the decorated context. The
   * returned substitution is built at once, but its contents are computed only when demanded.
   */
  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_original, Object c_sub) {
    try {
      final DecoratedNode context = new PzipVarsIntoSubstitution(c_original, c_sub).decorate(originCtx);

      // Wrapping zipWith in a Thunk delays both the zipping and the forcing of the two argument
      // lists until the substitution's contents are read.
      return new PgoodSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PzipWith.invoke(originCtx, new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args[0] is the element from original and args[1] the element from sub; the pair's
            // second half is itself a thunk, so the varType node is built only when that half is
            // read.
            return new silver.core.Ppair(false, args[0], new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarType(false, args[1]); } }));
          }
          // The lambda's runtime type: TyVar -> TyVar -> Pair<TyVar, Type>.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:Substitutions.sv:109:20";
          }
        }, context.childAsIsLazy(0), context.childAsIsLazy(1)); } }));
    } catch(Throwable t) {
      // Only failures during decoration and construction are wrapped here; a failure inside the
      // deferred zipWith happens when the thunk is forced, after invoke has returned, and is not
      // wrapped by this handler.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsIntoSubstitution", t);
    }
  }

    /**
     * Adapts the function to the generic NodeFactory calling form; children[0] and children[1] go
     * to invoke as original and sub, and annotations are ignored.
     */
    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        return PzipVarsIntoSubstitution.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // The runtime type of the function: [TyVar] -> [TyVar] -> Substitution.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:zipVarsIntoSubstitution"; }
    }

  /**
   * One shared factory instance, for passing this function as a value.
   */
  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}

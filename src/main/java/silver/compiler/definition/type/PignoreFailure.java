/*
 * Builds a goodSubst that carries the substList of any input substitution, so the result drops
 * whatever failure flag and errors the input had. invoke decorates a PignoreFailure node around
 * the argument with the caller's origin context. It then wraps the child's substList, taken
 * lazily, in a new PgoodSubst, so the call itself does not evaluate the argument.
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
 * Function ignoreFailure: the mappings of s as a substitution that has not failed.
 */
public final class PignoreFailure extends common.FunctionNode {
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_ignoreFailure;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // The child gets one slot per inherited attribute of Substitution, and none of them is set
    // here, so child 0 is decorated with no inherited values supplied.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PignoreFailure(Object c_s) {
    super();
    child_s = c_s;
  }

  private Object child_s;
  public final silver.compiler.definition.type.NSubstitution getChild_s() {
    // Forces the argument once and caches it; a value that is not an NSubstitution fails the cast.
    silver.compiler.definition.type.NSubstitution result = (silver.compiler.definition.type.NSubstitution) Util.demand(child_s);
    child_s = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_s();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_s;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:compiler:definition:type:ignoreFailure";
  }

  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_s) {
    try {
      // Decorating the function node gives the context through which the argument is decorated as
      // child 0 and asked for its attributes.
      final DecoratedNode context = new PignoreFailure(c_s).decorate(originCtx);

      // childDecoratedSynthesizedLazy defers the substList lookup, and PgoodSubst stores it
      // unforced. A failure inside s therefore surfaces only when the list is read, which may be
      // after invoke has returned and outside this try.
      return new PgoodSubst(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution));
    } catch(Throwable t) {
      // Anything thrown while building the node, errors included, is wrapped in a TraceException
      // that names the function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:ignoreFailure", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Annotations are ignored, and children[0] becomes s.
        return PignoreFailure.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // A one-argument function type from Substitution to Substitution.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:ignoreFailure"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}

/*
 * Builds a failed substitution that carries one message. The static invoke wraps the message
 * argument in a PerrorSubst node and decorates it under the caller's origin context. It then
 * returns a PbadSubst with an empty binding list, whose message list holds exactly that argument,
 * still unevaluated. Factory routes NodeFactory calls to invoke, and the static tables tell the
 * runtime there is one child and how many locals Init counts.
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
 * Function errorSubst: a failed substitution that maps no variable and gives the reason e.
 */
public final class PerrorSubst extends common.FunctionNode {
  /**
   * Index of the message child, as used by getChild, getChildLazy and childAsIsLazy.
   */
  public static final int i_e = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_errorSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PerrorSubst(Object c_e) {
    super();
    child_e = c_e;
  }

  /**
   * Holds the raw argument, which may be a thunk, until getChild_e has run; after that it holds
   * the forced StringCatter.
   */
  private Object child_e;
  public final StringCatter getChild_e() {
    // Forcing happens at most once: the result overwrites the field, so later calls and
    // getChildLazy see the forced value. An argument that is not a StringCatter fails here with
    // ClassCastException.
    StringCatter result = (StringCatter) Util.demand(child_e);
    child_e = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_e();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        // Returns the field as stored, forced or not, without forcing it.
        case 0: return child_e;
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
    return "silver:compiler:definition:type:errorSubst";
  }

  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_e) {
    try {
      final DecoratedNode context = new PerrorSubst(c_e).decorate(originCtx);

      // The message goes in through childAsIsLazy(0), so building the error does not evaluate it;
      // it is forced only when a reader walks the message list. The list is a single cons onto
      // nil, so it always has exactly one element.
      return new PbadSubst(false, ConsCell.nil, silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(0), ConsCell.nil));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:errorSubst", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Reads children[0] with no length check: an empty array throws
        // ArrayIndexOutOfBoundsException, and extra elements and annotations are ignored.
        return PerrorSubst.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // Describes a one-argument function from String to Substitution.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:errorSubst"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}

/*
 * Pretty-prints a Type as a String by wrapping it in a one-child function node, decorating that
 * node, and reading the child's typepp attribute. The node decorates only one child, so the only
 * state it shares is that child's inherited-attribute array, which
 * initProductionAttributeDefinitions fills once. That array gives the child the variable list that
 * typepp uses to name type variables. Factory exposes the same call to code that passes arguments
 * as an Object array.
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
 * Function prettyType: te as it is written in the source language. Its type variables are named a,
 * b, c and on, in the order they occur.
 */
public final class PprettyType extends common.FunctionNode {
  /**
   * Child index used by getChild, getChildLazy and childDecorated(0) below.
   */
  public static final int i_te = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; row 0 holds the inherited-attribute equations that the te child receives
   * when it is decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sized by the Type nonterminal's inherited-attribute count, so any Type attribute index from
    // Init is a valid slot; slots left unset stay null.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PprettyType(Object c_te) {
    super();
    child_te = c_te;
  }

  private Object child_te;
  /**
   * Forces the possibly lazy argument and stores the forced value back, so later calls and
   * getChildLazy see the evaluated Type and evaluation happens at most once.
   */
  public final silver.compiler.definition.type.NType getChild_te() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_te);
    child_te = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_te();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_te;
        default: return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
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
    return "silver:compiler:definition:type:prettyType";
  }

  /**
   * Gives the child its own freeVariables as boundVariables, so every variable in te counts as
   * bound; typepp on a variable (as skolemType's equation shows) then looks the variable up in
   * this list, which is what yields the a, b, c naming.
   */
  static void initProductionAttributeDefinitions() {
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };
  }

  /**
   * Builds and decorates a fresh node on every call, so nothing is cached between calls; the
   * result is whatever typepp the decorated child synthesizes.
   */
  public static final StringCatter invoke(final common.OriginContext originCtx, Object c_te) {
    try {
      final DecoratedNode context = new PprettyType(c_te).decorate(originCtx);

      return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyType", t);
    }
  }

    public static final class Factory extends common.NodeFactory<StringCatter> {
      public final StringCatter invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] is te; annotations are not read because the function takes none.
        return PprettyType.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // Describes the function type Type -> String: a one-argument function type applied to the
        // argument type and then to the result type.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
      }

      public final String toString() { return "silver:compiler:definition:type:prettyType"; }
    }

  public static final NodeFactory<StringCatter> factory = new Factory();

}

/*
 * Produces a flexible type variable of kind * wrapped as a Type. invoke decorates a function node
 * that has no arguments. It then returns a PvarType whose variable is a thunk calling
 * PfreshTyVar.invoke with a PstarKind. Because of that thunk, the new variable and its number are
 * created only when the PvarType's child is first demanded. Factory exposes the same call through
 * NodeFactory as a function of zero arguments returning Type.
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
 * Function freshType: a type that is a fresh flexible variable of kind *.
 */
public final class PfreshType extends common.FunctionNode {
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The function has no children, so this table has zero rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PfreshType() {
    super();
  }


    /**
     * With no children every index falls to the default case, so both this and getChildLazy always
     * return null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  /**
   * Zero children here is consistent with the empty childInhContextTypeVars and the zero-row
   * childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 0;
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
    return "silver:compiler:definition:type:freshType";
  }

  public static final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx) {
    try {
      final DecoratedNode context = new PfreshType().decorate(originCtx);

      // PfreshTyVar runs inside the thunk, so calling freshType by itself never reaches
      // PfreshTyVar or its PgenInt call; that happens only when the variable is forced.
      return new PvarType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PfreshTyVar.invoke(originCtx, new PstarKind(false)); } }));
    } catch(Throwable t) {
      // Failures are rethrown with this function's name and the original cause attached.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshType", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
      public final silver.compiler.definition.type.NType invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Both the children and annotations arrays are ignored because the function takes no
        // arguments.
        return PfreshType.invoke(origin);
      }

      public final common.AppTypeRep getType() {
        // Arity 0 with result Type, so the reflected type is just () -> Type.
        return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type"));
      }

      public final String toString() { return "silver:compiler:definition:type:freshType"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

}

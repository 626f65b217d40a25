/*
 * Renders a kind as text by decorating it and reading its typepp attribute. invoke wraps the
 * argument in a fresh node, decorates it with the caller's origin context, and reads typepp from
 * the decorated child. No inherited-attribute rules are installed for the child, so its slot array
 * stays all null. The child is kept unforced until it is decorated or read through the getter.
 * Factory lets callers reach the same path with positional arguments.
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
 * Function prettyKind: k as it is written in the source language, for example * -> *.
 */
public final class PprettyKind extends common.FunctionNode {
  public static final int i_k = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sized to NKind's inherited attributes, but no entry is ever assigned, so every slot remains
    // null.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PprettyKind(Object c_k) {
    super();
    child_k = c_k;
  }

  private Object child_k;
  /**
   * Caches the forced kind back into the field, so it is demanded at most once through this
   * getter.
   */
  public final silver.compiler.definition.type.NKind getChild_k() {
    silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind) Util.demand(child_k);
    child_k = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_k();
        default: return null;
        }
    }

    /**
     * Returns the stored object without forcing it, which is a thunk unless getChild_k already
     * ran.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_k;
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
    return "silver:compiler:definition:type:prettyKind";
  }

  /**
   * Each call decorates a new node, and nothing is kept between calls.
   */
  public static final StringCatter invoke(final common.OriginContext originCtx, Object c_k) {
    try {
      final DecoratedNode context = new PprettyKind(c_k).decorate(originCtx);

      return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
    } catch(Throwable t) {
      // Any Throwable, Errors included, is wrapped so the trace names this function, with the
      // original cause kept.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyKind", t);
    }
  }

    public static final class Factory extends common.NodeFactory<StringCatter> {
      public final StringCatter invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Reads only children[0], and origin and annotations are passed on or ignored as invoke
        // allows.
        return PprettyKind.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // A one-argument function from Kind to String.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("String"));
      }

      public final String toString() { return "silver:compiler:definition:type:prettyKind"; }
    }

  public static final NodeFactory<StringCatter> factory = new Factory();

}

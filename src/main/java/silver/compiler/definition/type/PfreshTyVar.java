/*
 * Builds a type variable of a given kind. invoke wraps the kind argument in a function node and
 * decorates it so the argument is reachable as child 0. It then passes that child, still unforced,
 * to PtyVar together with a number from silver.core.PgenInt. Factory offers the same call through
 * the generic NodeFactory interface, and the static tables give the decorator slot arrays sized
 * from the Init counts.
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
 * Function freshTyVar: a type variable of kind k, with a number no other variable has.
 */
public final class PfreshTyVar extends common.FunctionNode {
  /**
   * Position of the kind argument among the children, matching case 0 in getChild and
   * childAsIsLazy(0) in invoke.
   */
  public static final int i_k = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVar;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; row 0 is sized to hold every inherited attribute of NKind.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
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
  public PfreshTyVar(Object c_k) {
    super();
    child_k = c_k;
  }

  private Object child_k;
  /**
   * Forces the stored argument on the first call and writes the forced NKind back into child_k, so
   * later calls skip the thunk; a non-NKind value fails the cast here.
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

    public final Object getChildLazy(final int index) {
        switch(index) {
        // Returns the child as stored, which may still be an unevaluated thunk, unlike getChild
        // which forces it.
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
    return "silver:compiler:definition:type:freshTyVar";
  }

  public static final silver.compiler.definition.type.NTyVar invoke(final common.OriginContext originCtx, Object c_k) {
    try {
      // Decorating makes the argument reachable through context; childAsIsLazy(0) hands it to
      // PtyVar without forcing, so the kind is evaluated only if someone reads it.
      final DecoratedNode context = new PfreshTyVar(c_k).decorate(originCtx);

      // PgenInt is called directly, not inside a thunk, so every invoke asks it for a number right
      // away, even when the kind is never forced.
      return new PtyVar(false, context.childAsIsLazy(0), silver.core.PgenInt.invoke(originCtx));
    } catch(Throwable t) {
      // Any failure during decoration or construction is rethrown with this function's name,
      // keeping the original cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVar", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NTyVar> {
      public final silver.compiler.definition.type.NTyVar invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // children[0] is the kind, passed through unforced; annotations are ignored.
        return PfreshTyVar.invoke(origin, children[0]);
      }

      public final common.AppTypeRep getType() {
        // A one-argument function type applied to Kind and then TyVar, that is Kind -> TyVar.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:TyVar"));
      }

      public final String toString() { return "silver:compiler:definition:type:freshTyVar"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NTyVar> factory = new Factory();

}

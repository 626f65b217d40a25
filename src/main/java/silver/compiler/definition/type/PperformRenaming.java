/*
 * Renames the type variables of a Type: te is decorated with s as its substitution inherited
 * attribute, and its flatRenamed synthesized attribute is the result. invoke creates a function
 * node from the two arguments, decorates it with the caller's origin context, then decorates child
 * 0 and reads the attribute. The one equation in initProductionAttributeDefinitions is what passes
 * s to te. For a nonterminal type, flatRenamed rebuilds the same node, so renaming leaves such a
 * type unchanged.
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
 * Function performRenaming: te with the variables that s maps replaced by their types, each
 * replaced once, as when bound variables are renamed.
 */
public final class PperformRenaming extends common.FunctionNode {
  /**
   * Positions of the type and the substitution among the children.
   */
  public static final int i_te = 0;
  public static final int i_s = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performRenaming;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Child 0 gets a slot for every inherited attribute of Type and child 1 one for every inherited
   * attribute of Substitution; in this class only the substitution slot of child 0 is filled.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PperformRenaming(Object c_te, Object c_s) {
    super();
    child_te = c_te;
    child_s = c_s;
  }

  private Object child_te;
  /**
   * Forces the stored argument if needed and caches it, so later reads do not evaluate it again.
   */
  public final silver.compiler.definition.type.NType getChild_te() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_te);
    child_te = result;
    return result;
  }
  private Object child_s;
  public final silver.compiler.definition.type.NSubstitution getChild_s() {
    silver.compiler.definition.type.NSubstitution result = (silver.compiler.definition.type.NSubstitution) Util.demand(child_s);
    child_s = result;
    return result;
  }

    /**
     * Forcing access by position; indices other than 0 and 1 yield null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_te();
        case 1: return this.getChild_s();
        default: return null;
        }
    }

    /**
     * Returns the arguments as stored, without forcing them.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_te;
        case 1: return child_s;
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
    return "silver:compiler:definition:type:performRenaming";
  }

  /**
   * Supplies child 1, as is, as the substitution the decorated type uses for flatRenamed.
   */
  static void initProductionAttributeDefinitions() {
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
  }

  /**
   * te is decorated only when childDecorated(0) is called, after the function node itself; any
   * Throwable is wrapped in a TraceException naming the function.
   */
  public static final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, Object c_te, Object c_s) {
    try {
      final DecoratedNode context = new PperformRenaming(c_te, c_s).decorate(originCtx);

      return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:performRenaming", t);
    }
  }

    /**
     * Lets the function be passed as a value; annotations are ignored, and children must hold at
     * least two entries.
     */
    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
      public final silver.compiler.definition.type.NType invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        return PperformRenaming.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // Function type Type -> Substitution -> Type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type"));
      }

      public final String toString() { return "silver:compiler:definition:type:performRenaming"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

}

/*
 * Composes two substitutions into one, so that applying the result means applying s1 and then s2.
 * The static invoke decorates a PcomposeSubst node over the two arguments; this node is never
 * returned and only lets the body read their substList, failure and substErrors attributes. The
 * mappings are a lazy list that appends s2's list after s1's list, with s2 applied to each type in
 * s1. The result is a badSubst when either input failed and a goodSubst otherwise, and errors
 * raised while building it are wrapped in a TraceException that names this function.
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
 * Function composeSubst: the substitution that applies s1 and then s2.
 */
public final class PcomposeSubst extends common.FunctionNode {
  /**
   * Child indices used by getChild and by the context.childDecorated calls in invoke.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_composeSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Both children are Substitution nonterminals, so each row is sized to that nonterminal's
   * inherited-attribute count; nothing in this file fills the rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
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
  public PcomposeSubst(Object c_s1, Object c_s2) {
    super();
    child_s1 = c_s1;
    child_s2 = c_s2;
  }

  private Object child_s1;
  /**
   * Forces the stored value on the first call and caches the result in the field, so getChildLazy
   * afterwards returns the evaluated substitution.
   */
  public final silver.compiler.definition.type.NSubstitution getChild_s1() {
    silver.compiler.definition.type.NSubstitution result = (silver.compiler.definition.type.NSubstitution) Util.demand(child_s1);
    child_s1 = result;
    return result;
  }
  private Object child_s2;
  public final silver.compiler.definition.type.NSubstitution getChild_s2() {
    silver.compiler.definition.type.NSubstitution result = (silver.compiler.definition.type.NSubstitution) Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_s1();
        case 1: return this.getChild_s2();
        default: return null;
        }
    }

    /**
     * Returns the stored object without forcing it. This is a thunk or, after a getter call, the
     * value itself.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_s1;
        case 1: return child_s2;
        default: return null;
        }
    }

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
    return "silver:compiler:definition:type:composeSubst";
  }

  /**
   * Decorating wraps the two arguments as they are, and an argument is forced only when one of its
   * attributes is read.
   */
  public static final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, Object c_s1, Object c_s2) {
    try {
      final DecoratedNode context = new PcomposeSubst(c_s1, c_s2).decorate(originCtx);

      // The mappings of s1, each with s2 applied to its type, followed by the mappings of s2.
      final Thunk<Object> mappings = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each pair from s1 keeps its variable (fst), and its type (snd) is rewritten by s2.
            // Example: if s1 maps a to List b and s2 maps b to Boolean, the result maps a to List
            // Boolean and then b to Boolean.
            return new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pfst.invoke(originCtx, Util.demandIndex(args, 0)); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformSubstitution.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Psnd.invoke(originCtx, Util.demandIndex(args, 0)); } }), context.childAsIsLazy(1)); } }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:Substitutions.sv:60:38";
          }
        }, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution)}, null); } }), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution)}, null); } });
      // The composition has failed when either part has; the reasons of both are kept, s1 first.
      return (((Boolean)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue() || ((Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue())
          ? new PbadSubst(false, mappings, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution)}, null); } }))
          : new PgoodSubst(false, mappings);
    } catch(Throwable t) {
      // Every Throwable is rethrown wrapped. mappings and the error list are thunks, though, so
      // failures raised while forcing them later escape this wrapper.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:composeSubst", t);
    }
  }

    public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
      /**
       * children must have at least two entries; annotations are ignored.
       */
      public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        return PcomposeSubst.invoke(origin, children[0], children[1]);
      }

      public final common.AppTypeRep getType() {
        // A curried two-argument shape: Substitution to Substitution to Substitution.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
      }

      public final String toString() { return "silver:compiler:definition:type:composeSubst"; }
    }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

}

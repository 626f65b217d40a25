/*
 * Decides whether an attribute, given by name, has any occurrence declaration in an environment
 * for the nonterminal named by a type. invoke decorates a PattrMatchesFrame node to hold its three
 * children and reads typeName from ty. It then asks getOccursDcl for matching declarations and
 * reduces the list to a Boolean by testing it for emptiness. Factory exposes the function to the
 * runtime.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NType;

/**
 * Function silver:compiler:extension:strategyattr:attrMatchesFrame, Boolean ::= env::Env
 * attrName::String ty::Type: whether the attribute attrName occurs on the nonterminal of the type
 * ty.
 */
public final class PattrMatchesFrame extends FunctionNode {
  /**
   * Child slots in the order env, attrName, ty; Factory reads its argument array in this same
   * order.
   */
  public static final int i_env = 0;
  public static final int i_attrName = 1;
  public static final int i_ty = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Three rows, one per child, indexed by the i_ constants.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_env;
  private Object child_attrName;
  private Object child_ty;

  public PattrMatchesFrame(final Object c_env, final Object c_attrName, final Object c_ty) {
    super();
    this.child_env = c_env;
    this.child_attrName = c_attrName;
    this.child_ty = c_ty;
  }

  /**
   * Each getter forces its child once and caches the result in the field; a value of the wrong
   * class fails the cast on first demand.
   */
  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }

  public final StringCatter getChild_attrName() {
    final StringCatter result = (StringCatter) Util.demand(child_attrName);
    child_attrName = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_env();
      case 1: return getChild_attrName();
      case 2: return getChild_ty();
      // Indexes past 2 give null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object as is, without forcing it.
    switch (index) {
      case 0: return child_env;
      case 1: return child_attrName;
      case 2: return child_ty;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:attrMatchesFrame";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_env, final Object c_attrName, final Object c_ty) {
    try {
      // ty is decorated with a null inherited-attribute array, so reading typeName works only if
      // its equation on Type needs no inherited attribute. attrName and env are later passed on as
      // their stored thunks.
      final DecoratedNode context = new PattrMatchesFrame(c_env, c_attrName, c_ty).decorate(originCtx);
      // The attribute named attrName can be used in a frame of type ty when it occurs on the type's
      // nonterminal.
      final Object typeName = ((NType) context.childAsIs(i_ty)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      // Only emptiness is tested. No occurrence gives false, while one occurrence or several,
      // duplicates included, give true. The result is boxed to Boolean by autoboxing.
      return !PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(i_attrName), typeName, context.childAsIsLazy(i_env)).nil();
    } catch (final Throwable t) {
      // Any failure, whether in decoration, in the typeName equation or in the environment lookup,
      // is rethrown with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesFrame", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is env, children[1] is attrName and children[2] is ty; named arguments are
      // ignored.
      return PattrMatchesFrame.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: Env, String and Type, giving Boolean, with no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:attrMatchesFrame";
    }
  }
}

/*
 * Tests whether two types are applications of the same type constructor under a given
 * substitution, and returns a pair of the result and the substitution. `invoke` applies the
 * substitution to each type and passes the result through `PdropDecorated`. It splits each type
 * with `PisMonad.appParts` and unifies only the two heads. When a type does not split or the heads
 * do not unify, the input substitution comes back unchanged with false. When they unify, the pair
 * holds true and the input substitution composed with the unifier.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.Punify;
import silver.core.NPair;
import silver.core.Ppair;

/**
 * Function silver:compiler:extension:implicit_monads:monadsMatch, Pair<Boolean Substitution> ::=
 * ty1::Type ty2::Type sub::Substitution: whether ty1 and ty2 are applications of the same monad
 * under sub, with the substitution extended by their unification.
 */
public final class PmonadsMatch extends FunctionNode {
  /**
   * The child order is `ty1`, `ty2`, `sub`. `invoke` and `Factory` both pass arguments in this
   * order.
   */
  public static final int i_ty1 = 0;
  public static final int i_ty2 = 1;
  public static final int i_sub = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Three inner slots, one per child, and none is filled here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_ty1;
  private Object child_ty2;
  private Object child_sub;

  public PmonadsMatch(final Object c_ty1, final Object c_ty2, final Object c_sub) {
    super();
    this.child_ty1 = c_ty1;
    this.child_ty2 = c_ty2;
    this.child_sub = c_sub;
  }

  public final NType getChild_ty1() {
    final NType result = (NType) Util.demand(child_ty1);
    child_ty1 = result;
    return result;
  }

  public final NType getChild_ty2() {
    final NType result = (NType) Util.demand(child_ty2);
    child_ty2 = result;
    return result;
  }

  public final NSubstitution getChild_sub() {
    final NSubstitution result = (NSubstitution) Util.demand(child_sub);
    child_sub = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_ty1();
      case 1: return getChild_ty2();
      case 2: return getChild_sub();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_ty1;
      case 1: return child_ty2;
      case 2: return child_sub;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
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
    return "silver:compiler:extension:implicit_monads:monadsMatch";
  }

  public static NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_sub) {
    try {
      final DecoratedNode context = new PmonadsMatch(c_ty1, c_ty2, c_sub).decorate(originCtx);
      // Both types are first brought up to date with sub. They match when both are applications whose
      // constructors unify; the substitution returned then also holds that unification.
      final NType t1 = PdropDecorated.invoke(originCtx, PperformSubstitution.invoke(originCtx, context.childAsIsLazy(i_ty1), context.childAsIsLazy(i_sub)));
      final NType t2 = PdropDecorated.invoke(originCtx, PperformSubstitution.invoke(originCtx, context.childAsIsLazy(i_ty2), context.childAsIsLazy(i_sub)));
      // `appParts` returns null when a type cannot be split. Otherwise element 0 is the part that
      // is unified below.
      final NType[] p1 = PisMonad.appParts(context, t1);
      final NType[] p2 = PisMonad.appParts(context, t2);
      if (p1 == null || p2 == null) {
        // A type that cannot be split gives false. Both branches that give false return the
        // caller's `sub` untouched, so a failed test leaves nothing bound.
        return new Ppair(false, Boolean.FALSE, context.childAsIsLazy(i_sub));
      }
      // Only the heads are unified and the other parts are never compared. For example, if `M
      // Integer` and `M String` split with `M` at index 0, they match.
      final NSubstitution s = Punify.invoke(originCtx, p1[0], p2[0]);
      // To read the `failure` attribute, the unifier is decorated under this node with no
      // inherited attributes.
      if (((Boolean) s.decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
        return new Ppair(false, Boolean.FALSE, context.childAsIsLazy(i_sub));
      }
      // `sub` is passed to `PcomposeSubst` first and the new unifier second, giving the combined
      // substitution returned to the caller.
      return new Ppair(false, Boolean.TRUE, PcomposeSubst.invoke(originCtx, context.childAsIsLazy(i_sub), s));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadsMatch", t);
    }
  }

  public static final NodeFactory<NPair> factory = new Factory();

  public static final class Factory extends NodeFactory<NPair> {
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // `children` must hold `ty1`, `ty2` and `sub` at indices 0 to 2.
      return PmonadsMatch.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried as `Type -> Type -> Substitution -> Pair<Boolean Substitution>`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Substitution")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadsMatch";
    }
  }
}

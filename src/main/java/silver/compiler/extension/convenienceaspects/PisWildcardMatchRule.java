/*
 * Tells whether a match rule's head pattern is a wildcard or a variable, either directly or
 * through forwarding. invoke gets the head pattern from PextractHeadPatternFromMatchRule and
 * decorates it under this function's context. It then follows the pattern's forwards until it
 * finds one of those two forms or runs out of forwards. The answer is a boxed Boolean, returned
 * through invoke or through Factory.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;

/**
 * Function silver:compiler:extension:convenienceaspects:isWildcardMatchRule: whether a rule starts
 * with a variable or a wildcard, so that it stands for every production not named before it.
 */
public final class PisWildcardMatchRule extends FunctionNode {

  public PisWildcardMatchRule(final Object c_m) {
    super();
    this.child_m = c_m;
  }

  private Object child_m;
  public static final int i_m = 0;
  /**
   * Forces the argument on first use and caches the evaluated rule in child_m.
   */
  public final NMatchRule getChild_m() { return (NMatchRule) (child_m = Util.demand(child_m)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_m: return getChild_m();
    default: return null;
    }
  }

  /**
   * Gives the stored child without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_m: return child_m;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so null is returned for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Local-attribute count from Init; all the local tables below share this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_isWildcardMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // One table, sized to MatchRule's inherited attributes, for the single rule child.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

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
    return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_m) {
    try {
      // The rule child is passed on lazily through this context, so it is evaluated only when the
      // head pattern is extracted.
      final DecoratedNode context = new PisWildcardMatchRule(c_m).decorate(originCtx);
      // A variable and a wildcard both match any production. A head pattern that forwards is followed
      // to its forward.
      DecoratedNode scrutinee = PextractHeadPatternFromMatchRule.invoke(originCtx, context.childAsIsLazy(i_m)).decorate(context, (Lazy[]) null);
      // The head pattern above is decorated with this function's node as parent and with no
      // inherited attributes supplied, which gives the loop a decorated tree it can test and
      // forward.
      while (true) {
        final Node scrutineeNode = scrutinee.getNode();
        // Tested before forwarding, so a head written as _ or as a variable gives TRUE at once.
        if (scrutineeNode instanceof PwildcPattern || scrutineeNode instanceof PvarPattern) {
          return Boolean.TRUE;
        }
        // A head pattern that is neither form and has no forward gives FALSE. Unlike the
        // head-pattern extraction, reaching the end of the chain is never an error here.
        if (!scrutineeNode.hasForward()) {
          return Boolean.FALSE;
        }
        scrutinee = scrutinee.forward();
      }
    } catch (final Throwable t) {
      // Failures are wrapped in a TraceException carrying this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:isWildcardMatchRule", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PisWildcardMatchRule.invoke(originCtx, children[0]);
    }

    @Override
    public final TypeRep getType() {
      // Type MatchRule -> Boolean, built as a one-argument function type applied to the parameter
      // type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
    }
  }
}

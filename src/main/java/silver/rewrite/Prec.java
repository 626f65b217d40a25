/*
 * Builds a strategy node whose single child is a function from Strategy to Strategy. Attributes it
 * does not define itself come from forwarding to that function applied to a new rec over the same
 * function. The child sits in child_f as either a thunk or a value; getChild_f forces it and
 * caches the result, and getType also forces it to check its type. Each forward builds its
 * argument lazily, so the recursion unfolds one level each time the function's result demands its
 * argument, and not at all if it never does. Construction goes through the constructors,
 * Factory.invoke, or the Prodleton, whose reify checks arity, annotations and the child's type.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Recursive strategy rec(f): it behaves as f applied to rec(f) itself, so f's argument stands for
 * the whole strategy. reduce builds its traversal this way.
 */
public final class Prec extends NStrategy {
  /**
   * Position of child f in the child getters, and the only index that returns anything.
   */
  public static final int i_f = 0;
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rec;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * A single row, for child f.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a thunk or the forced NodeFactory; getChild_f replaces a thunk with its value on
   * first use.
   */
  private Object child_f;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public Prec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
    super(isUniqueInvocation);
    this.child_f = c_f;
  }
  public Prec(final NOriginInfo origin, final Object c_f) {
    this(origin, false, c_f);
  }
  public Prec(final boolean isUniqueInvocation, final Object c_f) {
    this(null, isUniqueInvocation, c_f);
  }
  public Prec(final Object c_f) {
    this((NOriginInfo) null, c_f);
  }

  public final common.NodeFactory<silver.rewrite.NStrategy> getChild_f() {
    // demand forces a thunk to its value; the cast is unchecked, so a child of the wrong kind
    // shows up only where it is used, or in getType.
    final common.NodeFactory<silver.rewrite.NStrategy> result = common.Util.<common.NodeFactory<silver.rewrite.NStrategy>>uncheckedCast(common.Util.demand(child_f));
    // Later calls then find the value and do no further forcing.
    this.child_f = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        // Forces the child, whereas getChildLazy returns child_f as stored, which is still a thunk
        // if it has not yet been forced.
        return this.getChild_f();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_f;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No declaration site is kept for f, so index 0 also yields null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Wraps the context's lazily undecorated child in a new rec, so f is not forced here.
    return new Prec(context.childUndecoratedLazy(0));
  }

  @Override
  public boolean hasForward() {
    // Returning true makes evalForward's result the source of every attribute rec does not define,
    // pp being the one it does.
    return true;
  }

  // Forwards to f(rec(f)). The argument is a fresh rec node, unfolded again only when f's result
  // reaches it.
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Child 0 is taken as is and applied as a factory to one argument with no annotations; the
    // origin context records the current node.
    return ((common.NodeFactory<silver.rewrite.NStrategy>) common.Util.<common.NodeFactory<silver.rewrite.NStrategy>>uncheckedCast(context.childAsIs(0))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Uses childAsIsLazy(0), so the new rec shares f without forcing it; for example, if f
          // returns a strategy that never uses its argument, this thunk is never evaluated and no
          // second rec node exists.
          return new Prec(false, context.childAsIsLazy(0));
        }
      })
    }, null);
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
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
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:rec";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child f
    try {
      // Checks that the forced f unifies with a one-argument function from Strategy to Strategy;
      // reading it through getChild_f also caches the forced value.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), common.Reflection.getType(getChild_f()))) {
        // Both this failure and any SilverException from forcing the child are caught just below.
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Rethrows with the child name and production attached, keeping the cause.
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:rec'", e);
    }
    // The node's own type is plain Strategy whatever f turned out to be.
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() {
    // The body is a function and cannot be printed. pp is defined here so that printing does not
    // unfold the recursion through the forward.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The text is the same for every f, and f is never demanded to produce it.
        return new silver.langutil.pp.Ptext(false, new common.StringCatter("rec(...)"));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Prec> {
    @Override
    public Prec reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs must pair up; the check runs only with assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // The requested type must unify with Strategy; if it does not, the message names both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rec AST.");
      }
      // Exactly one child is required; an AST with none gives "expected 1 child(ren), but got 0."
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rec expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_f;
      try {
        // f is reified from its AST at the function type Strategy ::= Strategy, using the same
        // rules.
        c_f = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // Any reify failure is rethrown with the production and child name attached.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rec", "f", 1, 0, e);
      }
      return new Prec(c_f);
    }

    @Override
    public Prec constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // children[0] is stored as given and may still be a thunk; annos are not read.
      final java.lang.Object c_f = children[counter];
      counter++;
      counter = 0;
      return new Prec(c_f);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:rec";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // One child f whose type is a function from Strategy to Strategy.
      return "top::Strategy ::= f::(Strategy ::= Strategy) ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.Prec.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.Prec.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.Prec.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<Prec> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton for the production, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<Prec> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; the origin context and annotations are ignored.
      return new silver.rewrite.Prec(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A one-argument function that takes (Strategy ::= Strategy) and returns Strategy.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"))), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:rec";
    }
  }

  /**
   * Shared factory, so rec can be passed around and applied like any function.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();
}

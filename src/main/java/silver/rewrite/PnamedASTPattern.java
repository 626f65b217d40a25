/*
 * Defines the named-annotation pattern node with a String child n and an ASTPattern child p. Its
 * equations connect the two children through the inherited matchWith: the node looks n up in its
 * own matchWith, hands the found value to p as p's matchWith, and makes its substitution either
 * p's substitution or nothing, depending on whether the lookup succeeded. Children are stored as
 * thunks or values and are forced on first use through the getters, which then cache the forced
 * value. pp renders as n, "=" and p's pp. The Prodleton reifies both children from ASTs at their
 * declared types, while the Factory and constructDirect take them positionally in the order n, p.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for a pattern n=p on the annotation n of a production-call pattern. matchWith holds
 * the annotation bindings of the matched AST; the pattern matches when n is bound there and p
 * matches its value.
 */
public final class PnamedASTPattern extends NNamedASTPattern {
  /**
   * Child indexes, used by the switches and the positional arrays: n is 0, p is 1.
   */
  public static final int i_n = 0;
  public static final int i_p = 1;
  /**
   * n's entry is null because String is not a nonterminal; p's entry names its nonterminal.
   */
  public static final String[] childTypes = {null, "silver:rewrite:ASTPattern"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTPattern.num_syn_attrs];
  /**
   * One row per child. Row 0 stays null because a String child takes no inherited attributes, and
   * row 1 is allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTPattern.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets a slot array sized for the inherited attributes of its own
    // nonterminal.
    childInheritedAttributes[1] = new common.Lazy[NASTPattern.num_inh_attrs];
  }

  /**
   * Holds either an unforced thunk or the value; getChild_n replaces a thunk with its value after
   * the first demand.
   */
  private Object child_n;
  private Object child_p;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PnamedASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_p) {
    super(isUniqueInvocation);
    this.child_n = c_n;
    this.child_p = c_p;
  }
  public PnamedASTPattern(final NOriginInfo origin, final Object c_n, final Object c_p) {
    this(origin, false, c_n, c_p);
  }
  public PnamedASTPattern(final boolean isUniqueInvocation, final Object c_n, final Object c_p) {
    this(null, isUniqueInvocation, c_n, c_p);
  }
  public PnamedASTPattern(final Object c_n, final Object c_p) {
    this((NOriginInfo) null, c_n, c_p);
  }

  public final common.StringCatter getChild_n() {
    // Forces the stored object if it is a thunk and casts the result to StringCatter.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
    this.child_n = result; // collapse the thunk
    return result;
  }

  public final silver.rewrite.NASTPattern getChild_p() {
    // Same force-and-cache as getChild_n, cast to NASTPattern.
    final silver.rewrite.NASTPattern result = (silver.rewrite.NASTPattern) common.Util.demand(child_p);
    this.child_p = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child; index 0 gives n, index 1 gives p, and any other index gives
    // null.
    switch (index) {
      case 0:
        return this.getChild_n();
      case 1:
        return this.getChild_p();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object without forcing it, so the caller may receive a thunk.
    switch (index) {
      case 0:
        return child_n;
      case 1:
        return child_p;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index returns null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    // Builds a new node from lazily undecorated children, so neither child is forced here.
    return new PnamedASTPattern(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:namedASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:namedASTPattern";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child n
    try {
      // Forces n and checks that its runtime type unifies with String; on failure the error is
      // wrapped so the trace names child n.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTPattern'", e);
    }
    // Construct type of child p
    try {
      // Forces p and checks it against ASTPattern in the same way.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPattern"), common.Reflection.getType(getChild_p()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:rewrite:namedASTPattern'", e);
    }
    // Returned only after both children have passed their checks.
    return new common.BaseTypeRep("silver:rewrite:NamedASTPattern");
  }

  static void initProductionAttributeDefinitions() {
    // Prints n, "=" and p's pp with no spaces, e.g. "location=l".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Nested Pcat thunks build cat(pp(text(n)), cat(text("="), pp of p)), so no part is
        // rendered until the document is forced; p's pp comes from the decorated child.
        return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(0));
              }
            })}, null);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("="));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
              }
            }));
          }
        }));
      }
    };
    // p is matched against the value bound to n. It is read only when the lookup succeeded.
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Uses Eq String to look n up in this node's matchWith and takes fromJust of the result.
        // For example, if matchWith binds "location" to a, p receives a as its matchWith.
        return ((silver.core.NMaybe) silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern))).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
      }
    };
    // An annotation that the AST does not carry makes the pattern fail.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Repeats the lookup from p's matchWith equation and branches on isJust. If n is absent,
        // the result is nothing and p is never decorated; if n is present, p's own substitution
        // becomes this node's substitution.
        return ((java.lang.Boolean) ((silver.core.NMaybe) silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? context.childDecorated(1).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern) : new silver.core.Pnothing(false);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedASTPattern> {
    @Override
    public PnamedASTPattern reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays; checked only with assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPattern");
      // Rejects reification when the requested type cannot unify with NamedASTPattern.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTPattern AST.");
      }
      // Exactly two child ASTs are required, in the order n, p.
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:namedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // This production takes no annotations, so any annotation name fails the check.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:namedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_n;
      try {
        // Reifies n at type String. On failure the exception is wrapped with the production name,
        // child name, child count and child index 0.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTPattern", "n", 2, 0, e);
      }
      java.lang.Object c_p;
      try {
        // Reifies p at ASTPattern and reports child index 1 on failure.
        c_p = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTPattern", "p", 2, 1, e);
      }
      // Both children are already reified values, so the getters find nothing to force.
      return new PnamedASTPattern(c_n, c_p);
    }

    @Override
    public PnamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads the children positionally in the order n, p; the values are passed on without being
      // forced.
      final java.lang.Object c_n = children[counter];
      counter++;
      final java.lang.Object c_p = children[counter];
      counter++;
      counter = 0;
      return new PnamedASTPattern(c_n, c_p);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:namedASTPattern";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTPattern> getNonterminalton() {
      return silver.rewrite.NNamedASTPattern.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // Signature text listing both children with their types, in index order.
      return "top::NamedASTPattern ::= n::String p::ASTPattern ";
    }

    @Override
    public int getChildCount() {
      // Must match getNumberOfChildren and the length of childTypes.
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.PnamedASTPattern.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PnamedASTPattern.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PnamedASTPattern.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PnamedASTPattern> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PnamedASTPattern> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NNamedASTPattern> {
    @Override
    public final NNamedASTPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes n and children[1] becomes p, both as given and unforced; originCtx and
      // annotations are ignored.
      return new silver.rewrite.PnamedASTPattern(children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried form: a two-argument function type applied first to String, then to ASTPattern,
      // with result NamedASTPattern.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:rewrite:ASTPattern")), new common.BaseTypeRep("silver:rewrite:NamedASTPattern"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:namedASTPattern";
    }
  }

  /**
   * Shared factory for using the production as a function value.
   */
  public static final NodeFactory<NNamedASTPattern> factory = new Factory();
}

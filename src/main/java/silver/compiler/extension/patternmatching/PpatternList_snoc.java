/*
 * Builds a pattern list by adding one Pattern after an existing PatternList, with a comma token
 * between them. Each child is stored lazily, forced once by its getter and then cached. During
 * decoration the list's env flows unchanged to both the sublist and the last pattern. Each
 * synthesized attribute combines the sublist's value with the pattern's: patternList, patternVars
 * and errors by list append, and unparse by joining with a comma and a space. A longer list is
 * therefore a chain of these nodes leaning left, and values accumulate from left to right.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * Production silver:compiler:extension:patternmatching:patternList_snoc
 * top::PatternList ::= ps::PatternList c::Comma_t p::Pattern
 *
 * Patterns followed by ',' and one last pattern.
 */
public final class PpatternList_snoc extends NPatternList {
  /**
   * The child order ps, c, p fixes these indices. The childASTs, children and childTypes arrays,
   * and the constructor arguments, must all use the same order.
   */
  public static final int i_ps = 0;
  public static final int i_c = 1;
  public static final int i_p = 2;
  /**
   * childTypes[1] is null for the comma token, which takes no inherited attributes; the other two
   * entries name nonterminal types.
   */
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:extension:patternmatching:Pattern"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_snoc;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Three rows, one per child. Rows 0 and 2 are allocated below, and row 1 stays null because the
   * comma gets no inherited rules.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by the inherited-attribute count of that child's own nonterminal, so the
    // sublist and the pattern index their rules by different numberings.
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NPattern.num_inh_attrs];
  }

  private Object child_ps;
  /**
   * The comma token; unlike the other two children, evalUndecorate reuses it as stored.
   */
  private Object child_c;
  private Object child_p;

  public PpatternList_snoc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ps, final Object c_c, final Object c_p, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ps = c_ps;
    this.child_c = c_c;
    this.child_p = c_p;
  }
  public PpatternList_snoc(final NOriginInfo origin, final Object c_ps, final Object c_c, final Object c_p, final Object a_silver_core_location) {
    this(origin, false, c_ps, c_c, c_p, a_silver_core_location);
  }
  public PpatternList_snoc(final boolean isUniqueInvocation, final Object c_ps, final Object c_c, final Object c_p, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_ps, c_c, c_p, a_silver_core_location);
  }
  public PpatternList_snoc(final Object c_ps, final Object c_c, final Object c_p, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_ps, c_c, c_p, a_silver_core_location);
  }

  /**
   * Demands child_ps and caches the result in the field. The cast throws if the value is not an
   * NPatternList.
   */
  public final NPatternList getChild_ps() {
    final NPatternList result = (NPatternList) Util.demand(this.child_ps);
    this.child_ps = result;
    return result;
  }

  /**
   * Demands the comma token and caches it in the same way as the other getters.
   */
  public final TComma_t getChild_c() {
    final TComma_t result = (TComma_t) Util.demand(this.child_c);
    this.child_c = result;
    return result;
  }

  public final NPattern getChild_p() {
    final NPattern result = (NPattern) Util.demand(this.child_p);
    this.child_p = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_ps: return getChild_ps();
      case i_c: return getChild_c();
      case i_p: return getChild_p();
      default: return null;
    }
  }

  /**
   * Returns the stored values without demanding them, so passing children on does not force their
   * evaluation.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_ps: return child_ps;
      case i_c: return child_c;
      case i_p: return child_p;
      default: return null;
    }
  }

  /**
   * None of the three children has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PpatternList_snoc(context.childUndecoratedLazy(0), child_c, context.childUndecoratedLazy(2), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_snoc erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:patternList_snoc";
  }

  /**
   * Forces all three children and checks each against its expected type, in the order ps, c, p. A
   * SilverException raised while checking one child is rethrown as a TraceException naming that
   * child, and the later children are then not checked.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:patternList_snoc'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild_c()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'c' of production 'silver:compiler:extension:patternmatching:patternList_snoc'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:patternList_snoc'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
  }

  /**
   * Fills the shared slots. The two env rules below must cover both nonterminal children, because
   * ps and p each decorate with their own copy of the parent's env.
   */
  static void initProductionAttributeDefinitions() {
    // The last pattern goes after those of the list before it.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds the append function from the Semigroup instance for lists and applies it to the
        // sublist's patternList and a one-element list holding the decorated p. The second
        // argument is a Thunk, so that cons cell is built only when append demands it. Example: if
        // ps yields [a, b] and p is c, the result is [a, b, c].
        return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(originCtx, context.childDecoratedLazy(i_p), ConsCell.nil);
          }
        })}, null);
      }
    };
    // The sublist receives the same env as this list, so every pattern in the chain ends up with
    // the outermost list's env.
    childInheritedAttributes[i_ps][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // The last pattern reads the list's env under the PatternList attribute number and supplies it
    // under the Pattern attribute number.
    childInheritedAttributes[i_p][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // The patterns separated by commas: "x, _".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Example: if ps unparses to "x, y" and p to "_", the result is "x, y, _". Both casts
        // require the children's unparse values to be StringCatter.
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_ps).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.StringCatter(new common.StringCatter(", "), (common.StringCatter) context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)));
      }
    };
    // The variables of all the patterns, in written order.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Appends the sublist's patternVars before the pattern's; both are passed lazily. Unlike
        // the patternList rule, this one builds a fresh OriginContext from the current node
        // instead of using originCtx. Example: if ps binds [x] and p binds [y], the result is [x,
        // y].
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ps, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childDecoratedSynthesizedLazy(i_p, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
      }
    };
    // The errors slot is created only if it is still empty, so an existing collection object keeps
    // its contributions and only its base is set below.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base errors are the sublist's errors followed by the pattern's errors, joined by the
        // same list append used above, with both arguments taken lazily.
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ps, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList), context.childDecoratedSynthesizedLazy(i_p, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
      }
    });
  }

  public static final RTTIManager.Prodleton<PpatternList_snoc> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_snoc> {
    @Override
    public PpatternList_snoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_snoc AST.");
      }
      // Exactly three child ASTs are required. With two, for instance, the message reads "expected
      // 3 child(ren), but got 2."
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_snoc expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_snoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ps = null;
      try {
        // Children are reified in the order ps, c, p, each against its declared type. The first
        // failure is rethrown with the child's name, the count 3 and its index, and the later
        // children are not attempted.
        c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "ps", 3, 0, e);
      }
      Object c_c = null;
      try {
        c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "c", 3, 1, e);
      }
      Object c_p = null;
      try {
        c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "p", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "silver:core:location", e);
      }
      return new PpatternList_snoc(c_ps, c_c, c_p, a_silver_core_location);
    }

    @Override
    public PpatternList_snoc constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ps = children[counter];
      counter++;
      final Object c_c = children[counter];
      counter++;
      final Object c_p = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PpatternList_snoc(c_ps, c_c, c_p, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:patternList_snoc";
    }

    @Override
    public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() {
      return NPatternList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::PatternList ::= ps::PatternList c::Comma_t p::Pattern ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PpatternList_snoc> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is ignored, and the three children and the location are passed through without
      // being demanded.
      return new PpatternList_snoc(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Function type with positional arguments PatternList, Comma_t and Pattern, in that order,
      // plus the named argument location of type Location, returning PatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:patternList_snoc";
    }
  }
}

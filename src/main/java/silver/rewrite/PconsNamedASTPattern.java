/*
 * Builds and evaluates one cons cell of a list of named AST patterns, with a head pattern h and a
 * tail list t. Both children are stored as objects that may be unevaluated and are forced the
 * first time a getter asks for them. The Prodleton rebuilds nodes from reflected ASTs or plain
 * arrays, and the Factory builds them from a children array. Attribute equations live in static
 * tables indexed by attribute keys, and initProductionAttributeDefinitions fills them. Until it
 * runs, getSynthesized and getChildInheritedAttributes return null entries for pps, substitution
 * and matchWith.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

// production consNamedASTPattern
public final  class PconsNamedASTPattern extends NNamedASTPatterns  {
  /**
   * The origin argument is not stored here; only isUniqueInvocation is passed to the superclass,
   * and the two children are kept exactly as given, possibly unevaluated.
   */
  public PconsNamedASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ch_h, final Object ch_t) {
    super(isUniqueInvocation);
    this.child_h = ch_h;
    this.child_t = ch_t;
  }
  public PconsNamedASTPattern(final NOriginInfo origin, final Object ch_h, final Object ch_t) {
    this(origin, false, ch_h, ch_t);
  }
  public PconsNamedASTPattern(final boolean isUniqueInvocation, final Object ch_h, final Object ch_t) {
    this(null, isUniqueInvocation, ch_h, ch_t);
  }
  /**
   * The shorter constructors all chain down to the four-argument one, defaulting origin to null
   * and isUniqueInvocation to false.
   */
  public PconsNamedASTPattern(final Object ch_h, final Object ch_t) {
    this(null, ch_h, ch_t);
  }
  private Object child_h;
  public static final int i_h = 0;
  public final NNamedASTPattern getChild_h() {
    // demand turns the stored child into a node, and the result is written back over the field so
    // later calls reuse it instead of demanding again.
    NNamedASTPattern undec_h = (common.Util.<NNamedASTPattern>demand(child_h));
    child_h = undec_h;
    return undec_h;
  }
  private Object child_t;
  public static final int i_t = 1;
  public final NNamedASTPatterns getChild_t() {
    // The tail is handled the same way as the head: it is demanded once and then cached in
    // child_t.
    NNamedASTPatterns undec_t = (common.Util.<NNamedASTPatterns>demand(child_t));
    child_t = undec_t;
    return undec_t;
  }
  @Override
  public Object getChild(final int index) {
    // Returns forced children; any index other than i_h (0) or i_t (1) yields null rather than
    // throwing.
    switch(index) {
    case i_h: return this.getChild_h();
    case i_t: return this.getChild_t();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this hands back whatever is stored, which is unevaluated until a getter has
    // forced it.
    switch(index) {
    case i_h: return child_h;
    case i_t: return child_t;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // The switch has no cases, so every index returns null; neither child has a decoration site.
    switch(index) {
    }
    return null;
  }
  @Override
  public final int getNumberOfChildren() { return 2; }
  public final static RTTIManager.Prodleton<PconsNamedASTPattern> prodleton = new PconsNamedASTPattern.Prodleton();
  public final static class Prodleton extends common.RTTIManager.Prodleton<PconsNamedASTPattern> {
    public Prodleton() { }
    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() { return NNamedASTPatterns.nonterminalton; }
    @Override
    public PconsNamedASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; otherwise mismatched arrays reach the name
      // comparison below unchecked.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPatterns");
      // unify may bind type variables in resultType. A resultType of NamedASTPatterns passes,
      // while NamedASTPattern throws with both types in the message.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
          "reify is constructing " + resultType.toString() + ", but found " +
          givenType.toString() +
          " production silver:rewrite:consNamedASTPattern AST.");
      }
      // Exactly two child ASTs are accepted; for example, three children give "expected 2
      // child(ren), but got 3.".
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError(
          "Production silver:rewrite:consNamedASTPattern expected 2 child(ren), but got " +
          childASTs.length + "."
        );
      }
      // The production takes no annotations, so any non-empty annotationNames fails Arrays.equals
      // and throws.
      final String[] expectedAnnotationNames = new String[] { };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
          "Production silver:rewrite:consNamedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          common.Util.namesToString(annotationNames, "none") + "."
        );
      }
    
      Object ch_h = null;
      Object ch_t = null;
      // Each child is reified against its own declared type, head then tail. A failure is wrapped
      // with the child's name, the child count 2 and its index, so the trace shows which child
      // broke.
      try {
        ch_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPattern"), childASTs[0]);
      } catch (SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "h", 2, 0, se);
      }
      try {
        ch_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[1]);
      } catch (SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "t", 2, 1, se);
      }
    
      // The rebuilt node takes the short constructor, so it has no origin and isUniqueInvocation
      // is false.
      return new PconsNamedASTPattern(ch_h, ch_t);
    }
    @Override
    public PconsNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position, h from slot 0 and t from slot 1; annos is never read
      // because the production has no annotations.
      int counter = 0;
      Object ch_h = children[counter];
      counter++;
      Object ch_t = children[counter];
      counter++;
    
      counter = 0;
    
      return new PconsNamedASTPattern(ch_h, ch_t);
    }
    @Override
    public String getName() { return "silver:rewrite:consNamedASTPattern"; }
    @Override
    public String getTypeUnparse() { return "top::NamedASTPatterns ::= h::NamedASTPattern t::NamedASTPatterns "; }
    @Override
    public int getChildCount() { return 2; }
    @Override
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public final RTTIManager.Prodleton<PconsNamedASTPattern> getProdleton() { return prodleton; }
  public final static NodeFactory<NNamedASTPatterns> factory = new PconsNamedASTPattern.Factory();
  public final static class Factory extends NodeFactory<NNamedASTPatterns> {
    public Factory() { }
    @Override
public final NNamedASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; only children[0] and children[1] are used, in
      // head-then-tail order.
      return new PconsNamedASTPattern(children[0], children[1]);
}
    @Override
    public final AppTypeRep getType() {
      // This is the curried function type NamedASTPattern -> NamedASTPatterns -> NamedASTPatterns,
      // built as two arguments applied to a two-argument function constructor, then the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:NamedASTPattern")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:consNamedASTPattern";
    }
  }
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh undecorated copy from the decorated context's children, passing their
    // undecorated forms lazily so nothing is forced here.
    return new PconsNamedASTPattern(context.childUndecoratedLazy(PconsNamedASTPattern.i_h),context.childUndecoratedLazy(PconsNamedASTPattern.i_t));
  }
  /**
   * Every local-attribute table below is sized from this count, so each key handed to getLocal and
   * related methods must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTPattern;
  public static final boolean[] localIsForward = new boolean[PconsNamedASTPattern.num_local_attrs];
  /**
   * The production never forwards, so evalForward only throws and the forward tables are never
   * consulted for it.
   */
  @Override
  public final boolean hasForward() { return false; }
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + "silver:rewrite:consNamedASTPattern" + " erroneously claimed to forward");
  }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTPatterns.num_inh_attrs];
  @Override
  public final Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  @Override
  public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  
  public static final String[] occurs_local = new String[PconsNamedASTPattern.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PconsNamedASTPattern.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PconsNamedASTPattern.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PconsNamedASTPattern.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PconsNamedASTPattern.num_local_attrs];
  @Override
  public final int getNumberOfLocalAttrs() { return PconsNamedASTPattern.num_local_attrs; }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public final String getNameOfLocalAttr(final int key) { return occurs_local[key]; }
  /**
   * The order matches i_h and i_t, and getChildTypes in the Prodleton returns this same array.
   */
  public static final String[] childTypes = new String[] {
    "silver:rewrite:NamedASTPattern",
    "silver:rewrite:NamedASTPatterns",
  };
  @Override
  public String getName() { return "silver:rewrite:consNamedASTPattern"; }
  @Override
  public final TypeRep getType() {
    try {
      // Forces both children and checks each against its declared type. A failed unification
      // becomes a SilverInternalError, and it, or any SilverException from Reflection.getType, is
      // wrapped in a TraceException naming the child.
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPattern"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTPattern'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTPattern'", ex);
    }
    // The result type is fixed and is returned only after both children have checked.
    return new BaseTypeRep("silver:rewrite:NamedASTPatterns");}
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTPatterns.num_syn_attrs];
  @Override
  public final Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
  /**
   * There is one row per child, each sized to that child's own nonterminal's inherited-attribute
   * count, so keys from the two nonterminals are never mixed in a row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[PconsNamedASTPattern.i_h] = new Lazy[NNamedASTPattern.num_inh_attrs];
    childInheritedAttributes[PconsNamedASTPattern.i_t] = new Lazy[NNamedASTPatterns.num_inh_attrs];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  static void initProductionAttributeDefinitions() {
    // pps conses the head's pp onto the tail's pps, with both taken lazily. For example, if h.pp
    // is X and t.pps is [Y, Z], the result is [X, Y, Z].
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), context.<ConsCell>childDecoratedSynthesizedLazy(PconsNamedASTPattern.i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern), context.<ConsCell>childDecoratedSynthesizedLazy(PconsNamedASTPattern.i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns));
  
      }
    };
    // substitution is ap(map(l1 -> l2 -> l1 ++ l2, h.substitution), t.substitution) over Maybe.
    // For example, Just([a]) and Just([b, c]) give Just([a, b, c]), and if either side is Nothing
    // the result is Nothing.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The mapped head value is wrapped in a Thunk, so the head's substitution is only demanded
        // when ap needs it.
        return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The outer lambda takes the head's list and returns a second lambda waiting for the
            // tail's list; map applies it inside the head's Maybe.
            return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NodeFactory<ConsCell>>() {
              @Override
              public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambda_101081_args, final Object[] lambda_101081_namedNotations) {
                return new NodeFactory<ConsCell>() {
                  @Override
                  public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_101082_args, final Object[] lambda_101082_namedNotations) {
                    // Appends the outer lambda's argument, the head's list, before the inner one,
                    // the tail's list, so the head's pairs come first. Both are wrapped in thunks
                    // and demanded only by append.
                    return ((NodeFactory<ConsCell>)(NodeFactory)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return Util.demandIndex(lambda_101081_args, 0);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return Util.demandIndex(lambda_101082_args, 0);
                      }
                    }) }, null);
                  }
                  @Override
                  public final TypeRep getType() {
                    // This function type is from a list of String/AST pairs to another such list,
                    // the shape of the partly applied lambda.
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
                  
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:rewrite:ASTPattern.sv:179:6";
                  }
                };
              }
              @Override
              public final TypeRep getType() {
                // This function type takes one pair list and returns a function from pair list to
                // pair list, matching the curried outer lambda.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
              
              }
              @Override
              public final String toString() {
                return "lambda at silver:rewrite:ASTPattern.sv:179:6";
              }
            }, context.childDecoratedSynthesizedLazy(PconsNamedASTPattern.i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern) }, null);
          }
        }), context.childDecoratedSynthesizedLazy(PconsNamedASTPattern.i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns) }, null);
  
      }
    };
    // The head receives the parent's matchWith value unchanged.
    childInheritedAttributes[PconsNamedASTPattern.i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
      }
    };
    // The tail gets the same parent value as the head, so every element of the list is matched
    // against one shared matchWith.
    childInheritedAttributes[PconsNamedASTPattern.i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
      }
    };
  }
}

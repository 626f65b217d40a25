/*
 * Defines the runtime node for a strategy built from two child strategies, along with the lazily
 * evaluated attribute equations that give it meaning. A node keeps its children as thunks or
 * values until a getter forces them. Decoration looks up equations in static tables shared by the
 * whole production, and initProductionAttributeDefinitions must fill those tables before any node
 * is decorated. The term inherited by the node flows to s1, s1's result becomes s2's term, and the
 * result equation joins the two. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * child arrays, and Factory builds them as a first-class function value.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Sequential composition s1 <* s2: s2 is applied to the result of s1. It fails when either
 * fails.
 */
public final class Psequence extends NStrategy {
  /**
   * Child indices used by getChild, getChildLazy and the childDecorated calls in the equations: s1
   * is 0 and s2 is 1.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Type names of the children, in index order. Prodleton.getChildTypes hands this array out for
   * reflection.
   */
  public static final String[] childTypes = {"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
  /**
   * Sizes every local table below. The count comes from Init, so these arrays stay in step with
   * the attribute indices used there.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_sequence;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation tables shared by every Psequence node and indexed by the attribute numbers in Init.
   * Slots that initProductionAttributeDefinitions does not fill stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * The outer index is the child index. Each inner array holds the equations for the inherited
   * attributes this production supplies to that child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets a slot array sized for the inherited attributes of its own
    // nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NStrategy.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NStrategy.num_inh_attrs];
  }

  /**
   * Holds either a thunk or an already forced NStrategy. getChild_s1 replaces a thunk with its
   * value.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public Psequence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    // Only isUniqueInvocation reaches the NStrategy constructor. The children are kept in this
    // class's own fields.
    super(isUniqueInvocation);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }
  public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    this(origin, false, c_s1, c_s2);
  }
  public Psequence(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    // Passes a null origin. Because the main constructor ignores the origin, this behaves the same
    // as passing a real one.
    this(null, isUniqueInvocation, c_s1, c_s2);
  }
  public Psequence(final Object c_s1, final Object c_s2) {
    this((NOriginInfo) null, c_s1, c_s2);
  }

  public final silver.rewrite.NStrategy getChild_s1() {
    // Forces s1 through common.Util.demand, then writes the forced value back into the field.
    // Later calls and getChildLazy therefore see the value and not the thunk. The cast throws
    // ClassCastException if the child is not an NStrategy.
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s1);
    this.child_s1 = result; // collapse the thunk
    return result;
  }

  public final silver.rewrite.NStrategy getChild_s2() {
    // Works the same way as getChild_s1, but for index 1.
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s2);
    this.child_s2 = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child. Any index other than 0 or 1 returns null and does not throw.
    switch (index) {
      case 0:
        return this.getChild_s1();
      case 1:
        return this.getChild_s2();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object without forcing it. The result may still be a thunk unless a
    // getter has already run.
    switch (index) {
      case 0:
        return child_s1;
      case 1:
        return child_s2;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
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
    // Returns the shared equation for the attribute. The index must be below
    // NStrategy.num_syn_attrs, or the array access throws.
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
    // Builds a fresh undecorated copy and keeps the children lazy. The one-origin constructor used
    // here passes a null origin and a false unique flag, so neither is carried over from the
    // original node.
    return new Psequence(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is never meant to run. That method throws if it is
    // called anyway.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:sequence erroneously claimed to forward");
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
    return "silver:rewrite:sequence";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child s1
    try {
      // Forces s1 and unifies its runtime type with Strategy. A failed unification raises
      // SilverInternalError. That error, and any other SilverException from the check, is wrapped
      // in a TraceException that names the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:sequence'", e);
    }
    // Construct type of child s2
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:sequence'", e);
    }
    // The result type is always Strategy. The child checks above can only throw; they never change
    // the result.
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Fills the static equation tables. Every table starts out all null, so this must run before any
   * Psequence node is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // Prints "(s1 <* s2)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Builds the document as cat("(", cat(pp s1, cat(" <* ", cat(pp s2, ")")))). Every piece
        // is a thunk, so the document is built only as far as it is consumed.
        return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Reads child 0's pp lazily through childDecoratedSynthesizedLazy and passes it to
                // the pp member of the Show instance for Document.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" <* "));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
                      }
                    }));
                  }
                }));
              }
            }));
          }
        }));
      }
    };
    childInheritedAttributes[0][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // s1 gets a copy of the term inherited by the sequence node. The copy is made by
        // attrAccessCopy on a new origin context for this node.
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
      }
    };
    // s2 gets the term that s1 produced. It is demanded only after s1 succeeded.
    childInheritedAttributes[1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Unwraps s1's result with fromJust, so this equation depends on the result equation below
        // checking isJust before it decorates s2.
        return ((silver.core.NMaybe) context.childDecorated(0).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
      }
    };
    // A failing s1 fails the sequence without running s2.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Example: if s1 gives just(t), isJust is true and the value is s2's result computed with
        // t as its term; if s2 then gives nothing, the sequence gives nothing. If s1 gives
        // nothing, a fresh Pnothing is returned and child 1 is never decorated.
        return ((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(0).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? context.childDecorated(1).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy) : new silver.core.Pnothing(false);
      }
    };
  }

  /**
   * Reflection support for this production. It rebuilds nodes from serialized ASTs and reports the
   * production's name, type and child layout.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Psequence> {
    @Override
    public Psequence reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled. Otherwise, mismatched annotation
      // arrays get past this line.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // Rejects a requested type that does not unify with Strategy before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:sequence AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // The production takes no annotations, so any non-empty name array is rejected. The error
      // message lists the names that were actually found.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_s1;
      try {
        // Each child is reified as a Strategy using the same rules. A failure is rethrown as a
        // ChildReifyTraceException that names the production and the child.
        c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s1", 2, 0, e);
      }
      java.lang.Object c_s2;
      try {
        c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s2", 2, 1, e);
      }
      // origAST is not passed on, so the rebuilt node has no origin.
      return new Psequence(c_s1, c_s2);
    }

    @Override
    public Psequence constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes children[0] and children[1] in that order, so the array must hold at least two
      // entries. annos is not read.
      final java.lang.Object c_s1 = children[counter];
      counter++;
      final java.lang.Object c_s2 = children[counter];
      counter++;
      counter = 0;
      return new Psequence(c_s1, c_s2);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:sequence";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // Human-readable signature of the production, used for display only.
      return "top::Strategy ::= s1::Strategy s2::Strategy ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.Psequence.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.Psequence.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.Psequence.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<Psequence> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton instance is shared by all nodes; getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes the first two entries through unchanged, whether lazy or forced. The origin context
      // and annotations are ignored.
      return new silver.rewrite.Psequence(children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried function type: a two-argument FunctionTypeRep with no named parameters, applied
      // in turn to Strategy for s1, Strategy for s2, and the Strategy result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:sequence";
    }
  }

  public static final NodeFactory<NStrategy> factory = new Factory();
}

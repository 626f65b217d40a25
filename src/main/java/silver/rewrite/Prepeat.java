/*
 * Represents the repeat strategy as a tree node whose single child s is another strategy. Its
 * behaviour comes entirely from forwarding: evalForward builds a choice whose first branch runs s
 * and then a fresh repeat of the same s, and whose second branch is the identity strategy. Each
 * step therefore either applies s and recurses, or stops. Only the pretty-print attribute is
 * defined directly, and initProductionAttributeDefinitions installs it once into the static
 * synthesizedAttributes table. The nested Prodleton and Factory build instances from a reflected
 * AST or from a child array, and both pass along only the child.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * repeat(s) applies s as long as it succeeds and returns the last term reached. It never fails:
 * when s fails at once the term is returned unchanged.
 */
public final class Prepeat extends NStrategy {
  /**
   * Index of child s in getChild, getChildLazy and the per-child tables; it is the only valid
   * child index.
   */
  public static final int i_s = 0;
  /**
   * Child type names by index, returned by Prodleton.getChildTypes; position 0 matches i_s.
   */
  public static final String[] childTypes = {"silver:rewrite:Strategy"};
  /**
   * Taken from Init and used to size every local-attribute table below, so they all agree in
   * length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_repeat;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by every instance and indexed by Init attribute numbers on Strategy; this file fills
   * only the pp slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * One row per child, so a single row here; the static block fills it.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets a slot array sized for the inherited attributes of its own
    // nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NStrategy.num_inh_attrs];
  }

  /**
   * Holds either a thunk or a forced Strategy. getChild_s replaces a thunk with its value on first
   * demand, while getChildLazy returns whatever is held at that moment.
   */
  private Object child_s;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public Prepeat(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    // Only the uniqueness flag reaches the superclass.
    super(isUniqueInvocation);
    this.child_s = c_s;
  }
  public Prepeat(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  public Prepeat(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }
  public Prepeat(final Object c_s) {
    this((NOriginInfo) null, c_s);
  }

  public final silver.rewrite.NStrategy getChild_s() {
    // Util.demand forces a thunk. Writing the result back means later calls skip evaluation, and
    // the cast throws ClassCastException if the child is not a Strategy.
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s);
    this.child_s = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 yields null instead of throwing.
    switch (index) {
      case 0:
        return this.getChild_s();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        // Returns the stored object without forcing it, so a thunk stays unevaluated.
        return child_s;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No index has a declaration site, so this always returns null.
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
    // Rebuilds repeat from child 0's undecorated form, taken lazily so the child is not forced;
    // the one-argument constructor resets uniqueness to false.
    return new Prepeat(context.childUndecoratedLazy(0));
  }

  @Override
  public boolean hasForward() {
    // Returning true makes evalForward the source of every behaviour not defined in the tables
    // here.
    return true;
  }

  // Forwards to (s <* repeat(s)) <+ id.
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The first choice branch is s followed by a new repeat(s), and Pid is the fallback. Example:
    // if s rewrites 2 to 1, rewrites 1 to 0 and fails on 0, then starting at 2 the first branch
    // succeeds twice, the third nested repeat falls back to id, and the result is 0.
    return new Pchoice(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The nested repeat sits inside a thunk, so it is built only when the sequence demands its
        // second part. Without that, building the forward would construct repeats without end.
        return new Psequence(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Prepeat(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)));
          }
        }));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Pid(false);
      }
    }));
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
    // The same name string is returned by Prodleton.getName and Factory.toString.
    return "silver:rewrite:repeat";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child s
    try {
      // Forces child s and checks that its runtime type unifies with Strategy. A mismatch raises
      // SilverInternalError, which the catch wraps with the child name. The returned type is
      // Strategy whatever s is.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:repeat'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Must run before any repeat node's pp is demanded, because getSynthesized reads the static
   * table this method fills and returns null for an empty slot.
   */
  static void initProductionAttributeDefinitions() {
    // Prints "repeat(s)"; defined here so that printing does not unfold the forward.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter("repeat("));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Shows child s through the Show instance for Document, passing its pp lazily so
                // it is computed only when this thunk is evaluated.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
  }

  /**
   * Reflection entry point: reify rebuilds a repeat from an AST, and constructDirect rebuilds one
   * from raw children.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Prepeat> {
    /**
     * Checks run in a fixed order: result type, child count, annotations, then reification of the
     * child.
     */
    @Override
    public Prepeat reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // Rejects any requested type that does not unify with Strategy, before any child is
      // examined.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:repeat AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:repeat expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // The expected list is empty, so any annotation at all is an error; the message prints "no"
      // and "none" for empty lists.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:repeat expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_s;
      try {
        // Reifies the child as a Strategy under the same rules; a failure is wrapped with the
        // production name, child name s, child count 1 and index 0.
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:repeat", "s", 1, 0, e);
      }
      return new Prepeat(c_s);
    }

    @Override
    public Prepeat constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Only children[0] is read; annos and any extra elements are ignored.
      final java.lang.Object c_s = children[counter];
      counter++;
      counter = 0;
      return new Prepeat(c_s);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:repeat";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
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
      return silver.rewrite.Prepeat.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.Prepeat.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.Prepeat.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<Prepeat> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<Prepeat> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and uses children[0] as s.
      return new silver.rewrite.Prepeat(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Function type Strategy -> Strategy: a one-parameter function constructor applied first to
      // the parameter type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:repeat";
    }
  }

  /**
   * Single shared factory for building repeat nodes as a function value.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();
}

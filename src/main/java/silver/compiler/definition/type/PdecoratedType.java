/*
 * Represents the type of a decorated tree, pairing an undecorated type `te` with a type `i` that
 * gives its set of inherited attributes. Constructors store both children lazily, and the getters
 * force and cache them. Static tables of `Lazy` attribute equations are shared by every instance
 * and are filled by `initProductionAttributeDefinitions`; the runtime reads them by index when a
 * node is decorated. The inherited `boundVariables` and `substitution` are passed down to both
 * children. The `unify` equation matches the inherited `unifyWith` type, following forwards until
 * it reaches a production it handles. `Prodleton` and `Factory` build instances from reflected
 * ASTs or plain child arrays.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production decoratedType: the type of a decorated te, given the inherited attributes in the set
 * i.
 */
public final class PdecoratedType extends NType {
  /**
   * Child indices, matching the cases in `getChild`, `getChildLazy` and the `childDecorated` calls
   * in the equations below.
   */
  public static final int i_te = 0;
  public static final int i_i = 1;
  /**
   * Nonterminal names of the children, in index order; `Prodleton.getChildTypes` returns this
   * array.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
  /**
   * Count of production locals taken from `Init`; every local table below is sized by it, so a
   * local key must lie in `[0, num_local_attrs)`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_decoratedType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one equation per synthesized attribute serves every node of this production;
   * indexed by the `Init` attribute indices, with null where no equation is set.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Sized by `NType`'s inherited-attribute count so that the `Init` inherited indices used in
    // `initProductionAttributeDefinitions` can index it directly.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Local equations, decoration sites and local inherited tables, all indexed by local key and
   * read through `getLocal`, `getLocalDecSite` and `getLocalInheritedAttributes`.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Returned by `getForwardInheritedAttributes` even though `hasForward` reports false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PdecoratedType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_te, Object c_i) {
    super(isUniqueInvocation);
    child_te = c_te;
    child_i = c_i;
  }
  /**
   * The shorter constructors all fall through to the four-argument one, defaulting `origin` to
   * null and `isUniqueInvocation` to false.
   */
  public PdecoratedType(final NOriginInfo origin, Object c_te, Object c_i) {
    this(origin, false, c_te, c_i);
  }
  public PdecoratedType(final boolean isUniqueInvocation, Object c_te, Object c_i) {
    this(null, isUniqueInvocation, c_te, c_i);
  }
  public PdecoratedType(Object c_te, Object c_i) {
    this(null, c_te, c_i);
  }

  private Object child_te;
  public final silver.compiler.definition.type.NType getChild_te() {
    // The demanded value replaces the stored object, so later calls skip the demand and
    // `getChildLazy` then returns the already-forced child.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_te);
    child_te = result;
    return result;
  }
  private Object child_i;
  public final silver.compiler.definition.type.NType getChild_i() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_i);
    child_i = result;
    return result;
  }

    /**
     * Forces the child through its getter; an index other than 0 or 1 gives null rather than an
     * exception.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_te();
        case 1: return this.getChild_i();
        default: return null;
        }
    }

    /**
     * Returns the stored object without forcing it, which is a thunk or a value depending on
     * whether the getter has already run.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_te;
        case 1: return child_i;
        default: return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared table, so an attribute with no equation here yields null.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds a fresh node whose children are the context's undecorated children, still lazy, with
   * `isUniqueInvocation` false and no origin.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PdecoratedType(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  /**
   * This production never forwards, so the runtime must not call `evalForward`; doing so raises an
   * internal error.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:decoratedType erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:compiler:definition:type:decoratedType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Forces each child and checks that its runtime type unifies with `Type`; a failure is wrapped
    // in a `TraceException` that names the child. Since both children are fixed to `Type`, a
    // successful call always returns `Type`.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_te())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:decoratedType'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_i())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:decoratedType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  /**
   * Fills the shared equation tables; until this runs, the entries read by `getSynthesized` and
   * `getChildInheritedAttributes` are null.
   */
  static void initProductionAttributeDefinitions() {
    // Copy-down: both children receive the parent's own `boundVariables` and `substitution`, read
    // from the context at evaluation time.
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
      }
    };
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
      }
    };
    // Concatenates the children's pretty prints; for example, if `te` prints "Foo" and `i` prints
    // "Env", the result is "Decorated Foo with Env".
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("Decorated "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type), new StringCatter(new StringCatter(" with "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type))));
      }
    };
    // A decorated tree is a value, of kind *.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PstarKind(false);
      }
    };
    // The variables of the undecorated type followed by those of the inherited set.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The children's attributes are passed as lazy values, so neither child's `freeVariables`
        // is computed until `setUnionTyVars` demands it.
        return silver.compiler.definition.type.PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
      }
    };
    // Rebuilds the same production from each child's `substituted` result, so the substitution
    // reaches both `te` and `i` while the structure stays intact.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PdecoratedType(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // Renaming rebuilds the type the same way, with the renamed children.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PdecoratedType(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // Both parts unify in turn: the substitution from the first is applied to the second pair
    // before it is unified.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates the inherited `unifyWith` type with this context and no inherited attributes,
        // then matches on its production.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Each pass tests the scrutinee's production; if none matches and it forwards, the
            // loop retries on the forward, so a forwarding type unifies as the type it forwards
            // to.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PdecoratedType) {
                // The outer thunk is evaluated at once. `s1` is one shared thunk, so unifying the
                // two `te` children happens at most once, although `s1` is used three times. For
                // example, `decoratedType(a, I1)` against `decoratedType(Foo, I2)` gives `s1 = {a
                // ↦ Foo}`; then `I1` and `I2`, each rewritten by `s1`, are unified, and that
                // result is composed with `s1`.
                return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
                  final Thunk<Object> s1 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Punify.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), scrutinee.childAsIsLazy(0)); } });
                  return PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s1, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Punify.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1), s1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(1), s1); } })); } }));
                } }).eval();
              }
              // A type variable on the other side is bound to this whole undecorated type, so
              // unifying with variable `t` yields `t ↦` this decorated type.
              if (scrutineeNode instanceof PvarType) {
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              // An error type unifies with anything, giving the empty substitution and binding
              // nothing.
              if (scrutineeNode instanceof PerrorType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // No match and no forward left: the result is an error substitution. Its "Tried to
              // unify X with Y" message sits in a thunk, so both types are pretty-printed only if
              // the message is read.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
    // Every node of this production reports itself as decorated.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }

  /*
   * production silver:compiler:definition:type:decoratedType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PdecoratedType> {
    /**
     * Rebuilds a node from a reflected AST. It checks that the requested type unifies with `Type`,
     * that there are exactly two children and that there are no annotations, then reifies each
     * child as `Type`. A child failure is wrapped with that child's name and index.
     */
    public final silver.compiler.definition.type.PdecoratedType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when Java assertions are enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:decoratedType AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:decoratedType expected 2 child(ren), but got " + ast.length + ".");
      }
      // The production has no annotations, so any non-empty `annoNames` fails this comparison.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:decoratedType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_te = null;
try{c_te=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:decoratedType","te",2,0, e);}
      Object c_i = null;
try{c_i=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:decoratedType","i",2,1, e);}

    return new silver.compiler.definition.type.PdecoratedType(c_te, c_i);
  }
  /**
   * Takes the first two entries of `ch` as `te` and `i`, in that order; `an` is not read, and `ch`
   * needs at least two entries.
   */
  public final silver.compiler.definition.type.PdecoratedType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_te = ch[cCnt]; cCnt++;
    final Object c_i = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PdecoratedType(c_te, c_i);
  }
    public final String getName() {
      return "silver:compiler:definition:type:decoratedType";
    }
    /**
     * Links the production to the shared `NType` nonterminal descriptor.
     */
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Type ::= te::Type i::Type ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * `occurs_inh` is not declared in this class; it resolves to the array inherited from `NType`.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PdecoratedType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PdecoratedType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PdecoratedType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PdecoratedType> getProdleton() {
    return prodleton;
  }
  /**
   * A single static instance, returned by every node's `getProdleton`.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PdecoratedType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    /**
     * Ignores the origin and the annotations and uses the first two children in order, so
     * `children` needs at least two entries.
     */
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PdecoratedType(children[0], children[1]);
    }
    public final TypeRep getType() {
      // Curried function type `(Type, Type) -> Type`: the two-argument function constructor, with
      // no named parameters, is applied to `te`'s type, then `i`'s, then the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:decoratedType";
    }
  }

}

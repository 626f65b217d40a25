/*
 * Represents one node of the Type tree: a nonterminal type constructor with four children that are
 * stored unforced. Nodes are built by the constructors, by factory, by constructDirect, or by
 * Prodleton.reify, which checks the AST before building. A decorated node answers typepp, kindrep,
 * unify and its other synthesized attributes by evaluating entries of the static
 * synthesizedAttributes table against its DecoratedNode context. Every instance shares that table,
 * and its entries stay null until initProductionAttributeDefinitions has run.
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
 * Production nonterminalType: the type constructor of a nonterminal, named by its full name fn,
 * with the kinds ks of its type parameters. data marks a data nonterminal and tracked one whose
 * values carry origins.
 */
public final class PnonterminalType extends NType {
  /**
   * Child positions used by getChild, getChildLazy and the childAsIs calls in the attribute
   * equations: fn is 0, ks 1, data 2, tracked 3.
   */
  public static final int i_fn = 0;
  public static final int i_ks = 1;
  public static final int i_data = 2;
  public static final int i_tracked = 3;
  /**
   * One null entry for each of the four children, matching getNumberOfChildren and getChildCount.
   */
  public static final String[] childTypes = {null, null, null, null};
  /**
   * Sizes occurs_local, localAttributes, localDecSites, localInheritedAttributes, localIsForward
   * and localInhContextTypeVars, so all local tables share one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_nonterminalType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized attribute numbers in Init and shared by all instances; the slots
   * used here are filled by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child; this class never allocates the inner arrays, unlike the function classes
   * below, which allocate them in a static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Nothing in this class fills this table, which matches hasForward returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PnonterminalType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_fn, Object c_ks, Object c_data, Object c_tracked) {
    // The origin argument is not stored; only isUniqueInvocation reaches the superclass.
    super(isUniqueInvocation);
    child_fn = c_fn;
    child_ks = c_ks;
    child_data = c_data;
    child_tracked = c_tracked;
  }
  public PnonterminalType(final NOriginInfo origin, Object c_fn, Object c_ks, Object c_data, Object c_tracked) {
    this(origin, false, c_fn, c_ks, c_data, c_tracked);
  }
  public PnonterminalType(final boolean isUniqueInvocation, Object c_fn, Object c_ks, Object c_data, Object c_tracked) {
    this(null, isUniqueInvocation, c_fn, c_ks, c_data, c_tracked);
  }
  /**
   * Shortest form, with no origin and isUniqueInvocation false; reify, constructDirect, factory
   * and evalUndecorate all build nodes through it.
   */
  public PnonterminalType(Object c_fn, Object c_ks, Object c_data, Object c_tracked) {
    this(null, c_fn, c_ks, c_data, c_tracked);
  }

  private Object child_fn;
  public final StringCatter getChild_fn() {
    // Util.demand forces the stored value if it is a thunk, and writing the result back means
    // later reads skip the evaluation; a value of another type fails the cast with
    // ClassCastException.
    StringCatter result = (StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  private Object child_ks;
  public final ConsCell getChild_ks() {
    // Same force-and-cache step as getChild_fn, for the list of parameter kinds.
    ConsCell result = (ConsCell) Util.demand(child_ks);
    child_ks = result;
    return result;
  }
  private Object child_data;
  public final Boolean getChild_data() {
    // Same force-and-cache step, for the data flag.
    Boolean result = (Boolean) Util.demand(child_data);
    child_data = result;
    return result;
  }
  private Object child_tracked;
  public final Boolean getChild_tracked() {
    // Same force-and-cache step, for the tracked flag.
    Boolean result = (Boolean) Util.demand(child_tracked);
    child_tracked = result;
    return result;
  }

    /**
     * Forcing access by position 0 to 3, as in the i_ constants; any other index yields null
     * rather than throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_fn();
        case 1: return this.getChild_ks();
        case 2: return this.getChild_data();
        case 3: return this.getChild_tracked();
        default: return null;
        }
    }

    /**
     * Returns the stored value without forcing it, so a thunk stays a thunk unless a typed getter
     * has already replaced it.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_fn;
        case 1: return child_ks;
        case 2: return child_data;
        case 3: return child_tracked;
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
    return 4;
  }

  /**
   * Direct lookup in the shared table; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Lookup by child position in the shared per-child table.
   */
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds a fresh node from the stored, possibly still lazy, children; the context argument is
   * not consulted.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PnonterminalType(this.child_fn, this.child_ks, this.child_data, this.child_tracked);
  }

  /**
   * Because this is false, callers must not ask for a forward or for forward-inherited attributes.
   */
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward, so it is reported as an internal error rather
   * than a user error.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:nonterminalType erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Per-local lookups by key; each key is an index below num_local_attrs.
   */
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

  /**
   * Maps a local index to its name through occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:nonterminalType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Each child is forced and unified with its declared type, in order fn, ks, data, tracked; a
    // failed unification becomes a SilverInternalError wrapped in a TraceException that names the
    // child, and checking stops at the first failure.
    try {
        if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    try {
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), Reflection.getType(this.getChild_ks())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ks' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_data())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'data' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_tracked())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'tracked' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    // Returned only when all four checks pass; the result is Type whatever the children hold.
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  /**
   * Fills the shared synthesizedAttributes table; each Lazy reads children through
   * context.childAsIs using the i_ positions.
   */
  static void initProductionAttributeDefinitions() {
    // Printed by its full name.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The full name comes back unchanged, with no shortening and no type arguments.
        return (StringCatter)context.childAsIs(0);
      }
    };
    // One arrow for every parameter kind, ending in *. For ks = [*, *] this is * -> * -> *.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // foldr combines from the right, so ks = [k1, k2] gives arrowKind(k1, arrowKind(k2,
        // star)), and an empty ks gives star alone; the list is passed lazily, so it is forced
        // only by the fold.
        return silver.core.Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new PstarKind(false), context.childAsIsLazy(1));
      }
    };
    // The parameters are applied by appType, so the constructor has no type variables.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // freeVariables is empty, so substitution rebuilds an equal node from the same lazy children
    // without applying the substitution to them.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PnonterminalType(false, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3));
      }
    };
    // Flat renaming likewise rebuilds the node with its children unchanged.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PnonterminalType(false, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3));
      }
    };
    // Two nonterminal types unify when they name the same nonterminal.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unifyWith inherited attribute is decorated with no inherited attributes and matched
        // case by case; when no case fits and the scrutinee forwards, the loop retries on its
        // forward, so forwarding type productions are seen through.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PnonterminalType) {
                // Names are compared as Java strings; equal names give the empty substitution
                // without comparing ks, data or tracked, and the error message thunk runs only if
                // its text is read.
                return ((StringCatter)context.childAsIs(0)).toString().equals(((StringCatter)scrutinee.childAsIs(0)).toString()) ? PemptySubst.invoke(new OriginContext(context.getNode(), null)) : PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // A type variable on the other side is bound to this whole nonterminal type.
              if (scrutineeNode instanceof PvarType) {
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              // An error type unifies with anything and yields no substitution, so the same fault
              // is not reported twice.
              if (scrutineeNode instanceof PerrorType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // Any other production that does not forward fails with the same lazily built
              // message.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // Moves to the forward and repeats the case tests on it.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
    // Always true for this production.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // Whether the nonterminal was declared as data.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(2);
      }
    };
    // A nonterminal is decorable unless it is data.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A data nonterminal yields an error substitution whose message is built only when read;
        // any other nonterminal yields the empty substitution, meaning success.
        return ((Boolean)context.childAsIs(2)).booleanValue() ? PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate())), new StringCatter(" is a data nonterminal and is not decorable")); } })) : PemptySubst.invoke(new OriginContext(context.getNode(), null));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:nonterminalType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PnonterminalType> {
    /**
     * Builds a node from a reflected AST: it checks that the requested type unifies with Type,
     * that there are exactly four children and that there are no annotations, then reifies each
     * child against its declared type in order.
     */
    public final silver.compiler.definition.type.PnonterminalType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when Java assertions are enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // Fails when the caller asked for a type that cannot unify with Type.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:nonterminalType AST.");
      if(ast.length != 4) {
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected 4 child(ren), but got " + ast.length + ".");
      }
      // No annotations are expected, so any non-empty annoNames fails.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      // A failure while reifying a child is rewrapped with the production name, the child name,
      // the child count 4 and that child's index.
      Object c_fn = null;
try{c_fn=
    Reflection.reify(rules,new BaseTypeRep("String"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType","fn",4,0, e);}
      Object c_ks = null;
try{c_ks=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType","ks",4,1, e);}
      Object c_data = null;
try{c_data=
    Reflection.reify(rules,new BaseTypeRep("Boolean"),ast[2]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType","data",4,2, e);}
      Object c_tracked = null;
try{c_tracked=
    Reflection.reify(rules,new BaseTypeRep("Boolean"),ast[3]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType","tracked",4,3, e);}

    // Built through the shortest constructor, so the node has no origin.
    return new silver.compiler.definition.type.PnonterminalType(c_fn, c_ks, c_data, c_tracked);
  }
  /**
   * Reads children by position in the order fn, ks, data, tracked; an is ignored because the
   * production has no annotations, and ch must hold at least four entries.
   */
  public final silver.compiler.definition.type.PnonterminalType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_fn = ch[cCnt]; cCnt++;
    final Object c_ks = ch[cCnt]; cCnt++;
    final Object c_data = ch[cCnt]; cCnt++;
    final Object c_tracked = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PnonterminalType(c_fn, c_ks, c_data, c_tracked);
  }
    public final String getName() {
      return "silver:compiler:definition:type:nonterminalType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    /**
     * Signature text in Silver form, listing the four children and their types.
     */
    public final String getTypeUnparse() {
      return "top::Type ::= fn::String ks::[Kind] data::Boolean tracked::Boolean ";
    }
    public final int getChildCount() {
      return 4;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PnonterminalType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PnonterminalType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PnonterminalType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PnonterminalType> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared Prodleton returned by every instance's getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PnonterminalType> prodleton = new Prodleton();

  /**
   * Lets the production be called as a function value.
   */
  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    /**
     * origin and annotations are ignored; children[0] to children[3] are passed in order and may
     * be thunks.
     */
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PnonterminalType(children[0], children[1], children[2], children[3]);
    }
    public final TypeRep getType() {
      // The curried type String -> [Kind] -> Boolean -> Boolean -> Type, built by applying a
      // four-argument FunctionTypeRep to each argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind"))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:nonterminalType";
    }
  }

}

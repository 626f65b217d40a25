/*
 * Models one type variable as a tree node with two children: a kind and an integer number. Either
 * child may arrive unforced and is forced on first read. All nodes share one static table of
 * attribute equations. initProductionAttributeDefinitions fills that table once, and
 * getSynthesized looks entries up by Init index, so the table must be filled before any node is
 * asked for an attribute. The Prodleton rebuilds a node from an AST after checking its type, child
 * count and annotations. Factory and constructDirect build one straight from an array of children.
 * The node never forwards.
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
 * Production tyVar: a type variable of kind k, told apart from every other by the number i.
 */
public final class PtyVar extends NTyVar {
  /**
   * Positions of the children k and i. They match the order used by getChild, getChildLazy, reify
   * and constructDirect.
   */
  public static final int i_k = 0;
  public static final int i_i = 1;
  /**
   * Indexed by child position. Only the kind child names a nonterminal type; the Integer child
   * gets null because it is a plain value.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Kind", null};
  /**
   * The local-attribute count comes from Init and sizes every per-local array below, so all of
   * them share the same indices.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_tyVar;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every tyVar node. Entries stay null until initProductionAttributeDefinitions stores
   * the equations at their Init indices.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Sized to Kind's inherited-attribute count, so any inherited index valid on Kind is valid for
    // child k.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * Has one entry per child, so its length must track getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PtyVar(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_k, Object c_i) {
    super(isUniqueInvocation);
    child_k = c_k;
    child_i = c_i;
  }
  /**
   * Chains to the full constructor with isUniqueInvocation false. The two-argument form also
   * passes a null origin, and reify, constructDirect, Factory and evalUndecorate all build nodes
   * that way.
   */
  public PtyVar(final NOriginInfo origin, Object c_k, Object c_i) {
    this(origin, false, c_k, c_i);
  }
  public PtyVar(final boolean isUniqueInvocation, Object c_k, Object c_i) {
    this(null, isUniqueInvocation, c_k, c_i);
  }
  public PtyVar(Object c_k, Object c_i) {
    this(null, c_k, c_i);
  }

  private Object child_k;
  public final silver.compiler.definition.type.NKind getChild_k() {
    // Util.demand forces a thunk, and the result replaces the stored child, so later reads skip
    // the work. A value of the wrong type fails at the cast with ClassCastException.
    silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind) Util.demand(child_k);
    child_k = result;
    return result;
  }
  private Object child_i;
  public final Integer getChild_i() {
    Integer result = (Integer) Util.demand(child_i);
    child_i = result;
    return result;
  }

    /**
     * Forces the child through its getter. Any index other than 0 or 1 yields null instead of
     * throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_k();
        case 1: return this.getChild_i();
        default: return null;
        }
    }

    /**
     * Returns the child exactly as stored: the thunk before the first getter call, the forced
     * value afterwards.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_k;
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

  /**
   * Must agree with getChildCount in the Prodleton, the switch cases above and the length of
   * childTypes.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The index is an Init attribute constant. An out-of-range index throws
   * ArrayIndexOutOfBoundsException, and an entry never set returns null.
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
   * Rebuilds the node without decoration. Child k is the only decorated child, so it is taken back
   * undecorated from the context. Child i is copied as stored.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PtyVar(context.childUndecoratedLazy(0), this.child_i);
  }

  public final boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means a caller ignored hasForward, which for this production is always false.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:tyVar erroneously claimed to forward");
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
    return "silver:compiler:definition:type:tyVar";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Both children are forced here, so a failing thunk throws from getType. If k's runtime type
    // does not unify with Kind, the internal error is wrapped in a TraceException naming child k,
    // and child i is then never checked.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Kind"), Reflection.getType(this.getChild_k())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:tyVar'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_i())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:tyVar'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:TyVar");
  }

  /**
   * Runs once for all tyVar nodes and must run before any node is asked for these attributes, or
   * getSynthesized returns null. Each equation reads children through the decorated context.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // kindrep hands back child k as-is and unforced, so the kind is computed only when a
        // consumer demands it.
        return context.childAsIsLazy(0);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // extractTyVarRep is the integer i itself, also returned without forcing it.
        return context.childAsIsLazy(1);
      }
    };
    // A variable made by the compiler has no name of its own.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:tyVar
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PtyVar> {
    /**
     * Checks run in a fixed order: result type, child count, annotations, then each child in turn.
     * The first failure throws, and later steps never run.
     */
    public final silver.compiler.definition.type.PtyVar reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:TyVar");
      // resultType may hold type variables that unify binds to TyVar. A mismatch, such as a
      // request for a Kind, raises a SilverError naming both types.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:tyVar AST.");
      // Example: an AST with 3 children gives the message "expected 2 child(ren), but got 3."
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:tyVar expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // Any annotation name fails, because the expected list is empty. The assert above runs only
      // when assertions are enabled.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:tyVar expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_k = null;
try{c_k=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Kind"),ast[0]);

}catch(SilverException e){
  // The exception records the production, the child name k, the child total 2 and the failing
  // index 0, and wraps the original error.
  throw new ChildReifyTraceException("silver:compiler:definition:type:tyVar","k",2,0, e);}
      Object c_i = null;
try{c_i=
    Reflection.reify(rules,new BaseTypeRep("Integer"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:tyVar","i",2,1, e);}

    return new silver.compiler.definition.type.PtyVar(c_k, c_i);
  }
  /**
   * Takes children positionally, k then i, and ignores the annotation array. A ch shorter than 2
   * throws ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.PtyVar constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_k = ch[cCnt]; cCnt++;
    final Object c_i = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PtyVar(c_k, c_i);
  }
    public final String getName() {
      return "silver:compiler:definition:type:tyVar";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NTyVar> getNonterminalton() {
      return silver.compiler.definition.type.NTyVar.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::TyVar ::= k::Kind i::Integer ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * occurs_inh is not declared in this class, so the reference resolves to the field inherited
     * from a supertype.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PtyVar.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PtyVar.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PtyVar.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PtyVar> getProdleton() {
    return prodleton;
  }
  /**
   * One Prodleton per production, shared by all nodes through getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PtyVar> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NTyVar> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NTyVar> {
    /**
     * Ignores origin and annotations. children[0] and children[1] become k and i, possibly still
     * unforced.
     */
    public final silver.compiler.definition.type.NTyVar invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PtyVar(children[0], children[1]);
    }
    public final TypeRep getType() {
      // Curried constructor type: a two-argument function with an empty name list, applied to
      // Kind, then Integer, then the result TyVar.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:TyVar"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:tyVar";
    }
  }

}

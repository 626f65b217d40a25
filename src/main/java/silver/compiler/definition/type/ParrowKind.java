/*
 * Represents an arrow kind node with two Kind children, k1 and k2, held lazily and forced on first
 * read through their getters. Static tables shared by every arrowKind node hold the equations for
 * typepp and argKinds; initProductionAttributeDefinitions fills them and the getters look them up
 * by index. The production never forwards and declares no annotations. The Prodleton rebuilds a
 * node from an AST for reflection after checking result type, child count and annotation names,
 * while Factory builds one from a child array.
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
 * Production arrowKind: the kind k1 -> k2 of a type constructor that takes an argument of kind k1.
 */
public final class ParrowKind extends NKind {
  /**
   * Child positions, matching the order of the constructor arguments, getChild and the childTypes
   * entries.
   */
  public static final int i_k1 = 0;
  public static final int i_k2 = 1;
  public static final String[] childTypes = {"silver:compiler:definition:type:Kind", "silver:compiler:definition:type:Kind"};
  /**
   * The count comes from Init; every local-attribute table below has exactly this many entries.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_arrowKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by Init's synthesized-attribute numbers for Kind; initProductionAttributeDefinitions
   * sets the typepp and argKinds slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Both children are Kinds, so each gets an array sized to Kind's inherited-attribute count.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
  }

  /**
   * Local tables are indexed by local-attribute number and read by getLocal, getLocalDecSite and
   * getLocalInheritedAttributes.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public ParrowKind(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_k1, Object c_k2) {
    super(isUniqueInvocation);
    child_k1 = c_k1;
    child_k2 = c_k2;
  }
  /**
   * The shorter constructors fill isUniqueInvocation with false and origin with null.
   */
  public ParrowKind(final NOriginInfo origin, Object c_k1, Object c_k2) {
    this(origin, false, c_k1, c_k2);
  }
  public ParrowKind(final boolean isUniqueInvocation, Object c_k1, Object c_k2) {
    this(null, isUniqueInvocation, c_k1, c_k2);
  }
  public ParrowKind(Object c_k1, Object c_k2) {
    this(null, c_k1, c_k2);
  }

  private Object child_k1;
  public final silver.compiler.definition.type.NKind getChild_k1() {
    // The result of Util.demand replaces the stored child, so later reads hand back the
    // already-demanded value; a value that is not a Kind fails the cast.
    silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind) Util.demand(child_k1);
    child_k1 = result;
    return result;
  }
  private Object child_k2;
  public final silver.compiler.definition.type.NKind getChild_k2() {
    silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind) Util.demand(child_k2);
    child_k2 = result;
    return result;
  }

    /**
     * Index 0 is k1 and 1 is k2, both forced through their getters; any other index gives null
     * rather than throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_k1();
        case 1: return this.getChild_k2();
        default: return null;
        }
    }

    /**
     * Unlike getChild, this returns the stored child as it is, which may still be an unforced
     * thunk.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_k1;
        case 1: return child_k2;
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
   * Looks up this production's equation by attribute index; an index at or past num_syn_attrs
   * throws.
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
   * Builds a fresh arrowKind from context.childUndecoratedLazy at positions 0 and 1, with
   * isUniqueInvocation left false.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.ParrowKind(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  /**
   * Answers false, and evalForward throws a SilverInternalError if it is called anyway.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:arrowKind erroneously claimed to forward");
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
    return "silver:compiler:definition:type:arrowKind";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Each child is forced and its runtime type unified with Kind, k1 before k2; a false result
    // throws, and a SilverException raised here is rewrapped in a TraceException naming the child.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Kind"), Reflection.getType(this.getChild_k1())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'k1' of production 'silver:compiler:definition:type:arrowKind'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Kind"), Reflection.getType(this.getChild_k2())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'k2' of production 'silver:compiler:definition:type:arrowKind'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Kind");
  }

  /**
   * Fills this production's slots in the shared synthesizedAttributes table; until it runs,
   * getSynthesized returns null for typepp and argKinds.
   */
  static void initProductionAttributeDefinitions() {
    // The arrow associates to the right, so only an arrow on the left needs parentheses.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // If k1 prints as A -> B and k2 as C, k1 is itself an arrowKind and the result is (A -> B)
        // -> C; if k1 prints as A the result is A -> C. Only k1's production is tested, never
        // k2's.
        return (context.childAsIs(0) instanceof ParrowKind) ? new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind), new StringCatter(new StringCatter(") -> "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind)))) : new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind), new StringCatter(new StringCatter(" -> "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind)));
      }
    };
    // The kinds of the arguments, in the order they are applied.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Conses k1, taken as is, onto k2's own argKinds, so k1 -> (k2a -> k2b) yields k1 and k2a
        // followed by the argKinds of k2b.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:arrowKind
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.ParrowKind> {
    public final silver.compiler.definition.type.ParrowKind reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert(annoNames.length == annoASTs.length);
      // Rejects, in this order, a result type that does not unify with Kind, a child count other
      // than two, and any annotation name, since none are expected.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Kind");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:arrowKind AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:arrowKind expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:arrowKind expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      // Each child is reified as a Kind from its AST; a failure is rewrapped with the production
      // name, child name, child count and position.
      Object c_k1 = null;
try{c_k1=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Kind"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:arrowKind","k1",2,0, e);}
      Object c_k2 = null;
try{c_k2=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Kind"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:arrowKind","k2",2,1, e);}

    return new silver.compiler.definition.type.ParrowKind(c_k1, c_k2);
  }
  /**
   * Reads the children in declaration order, k1 at 0 and k2 at 1; the annotation array is not
   * read.
   */
  public final silver.compiler.definition.type.ParrowKind constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_k1 = ch[cCnt]; cCnt++;
    final Object c_k2 = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.ParrowKind(c_k1, c_k2);
  }
    public final String getName() {
      return "silver:compiler:definition:type:arrowKind";
    }
    /**
     * Links the production to the Kind nonterminal's shared descriptor.
     */
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NKind> getNonterminalton() {
      return silver.compiler.definition.type.NKind.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Kind ::= k1::Kind k2::Kind ";
    }
    /**
     * Must agree with the constructor's two children and with the ast.length check in reify.
     */
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * Returns the inherited-attribute names of Kind, which this class inherits as the static
     * occurs_inh.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.ParrowKind.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.ParrowKind.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.ParrowKind.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.ParrowKind> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.ParrowKind> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NKind> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NKind> {
    /**
     * Children 0 and 1 become k1 and k2; origin and annotations are ignored.
     */
    public final silver.compiler.definition.type.NKind invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.ParrowKind(children[0], children[1]);
    }
    public final TypeRep getType() {
      // The factory's type is a two-parameter function taking Kind and Kind and returning Kind,
      // built by applying the function type constructor to each in turn.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:arrowKind";
    }
  }

}

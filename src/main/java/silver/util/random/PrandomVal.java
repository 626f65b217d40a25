/*
 * Defines the childless randomVal production of RandomVal<a>, which draws one random value of type
 * a using a Random a instance held as a field. Its local result calls the instance's randomT on
 * the inherited randomIn generator and yields a pair. The synthesized randomValue reads the pair's
 * first component and randomOut reads its second, so the value and the generator to continue with
 * come from the same pair. Nodes are built through the constructors or Factory, which supply the
 * instance, while construction through Prodleton always fails because the instance cannot be found
 * at runtime.
 */
package silver.util.random;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;

/**
 * Holds no attribute logic of its own; behaviour lives in the static Lazy tables that
 * initProductionAttributeDefinitions fills.
 */
public final class PrandomVal extends NRandomVal {

public static final String[] childTypes = new String[0];
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomVal;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final int[] childInhContextTypeVars = new int[] {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * The Random a instance whose randomT the result local calls.
 */
public final CRandom d_silver_util_random_Random_a0;

/**
 * The other constructors all chain down to this one, which passes isUniqueInvocation to the
 * superclass.
 */
public PrandomVal(final NOriginInfo origin, final boolean isUniqueInvocation, final CRandom random) {
  super(isUniqueInvocation);
  this.d_silver_util_random_Random_a0 = random;
}

/**
 * Defaults isUniqueInvocation to false.
 */
public PrandomVal(final NOriginInfo origin, final CRandom random) {
  this(origin, false, random);
}

public PrandomVal(final boolean isUniqueInvocation, final CRandom random) {
  this(null, isUniqueInvocation, random);
}

public PrandomVal(final CRandom random) {
  this(null, random);
}
  @Override
  public final Object getChild(final int i) {
    switch(i) {
      // The production has no children, so every index yields null.
      default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public final Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int prodInt) { return localInheritedAttributes[prodInt]; }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int childInt) { return childInheritedAttributes[childInt]; }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // With no children there is nothing to undecorate, so the node itself is returned.
    return this;
  }

  @Override
  public final boolean hasForward() { return false; }

  @Override
  public final Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so callers that check it do not reach this.
    throw new SilverInternalError("Production silver:util:random:randomVal erroneously claimed to forward");
  }
  @Override
  public final Lazy[] getForwardInheritedAttributes() {return forwardInheritedAttributes;}
  @Override
  public final boolean getLocalIsForward(final int localInt) {return localIsForward[localInt];}
  @Override
  public final Lazy getLocal(final int localInt) {return localAttributes[localInt];}
  @Override
  public final Lazy getLocalDecSite(final int localInt) {return localDecSites[localInt];}
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public final String getName() {
    return "silver:util:random:randomVal";
  }

  @Override
  public final TypeRep getType() {
    VarTypeRep freshTypeVar_70856 = new VarTypeRep();
    return new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"),freshTypeVar_70856);
  }

/**
 * Fills the static Lazy tables by Init index. Those entries are null until this runs, so it must
 * run before any randomVal node's attributes are read.
 */
static void initProductionAttributeDefinitions() {
  localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Passes randomIn lazily to the instance's randomT with an origin context built from this
      // node; the cast is unchecked, and readers treat the result as an NPair.
      return ((NodeFactory) Util.uncheckedCast(
        ((PrandomVal)context.getNode()).d_silver_util_random_Random_a0.getMember_randomT())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
    }
  };
  synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Reads fst of the result pair, copied through attrAccessCopyPoly with this node's origin
      // context.
      return new OriginContext(context.getNode(), null).attrAccessCopyPoly(((NPair)context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomVal)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
    }
  };
  synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Reads snd of the same pair, so the outgoing generator belongs to the same draw as
      // randomValue.
      return ((NPair)context.localAsIs(Init.silver_util_random_result__ON__silver_util_random_randomVal)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
    }
  };
}

public static final RTTIManager.Prodleton<PrandomVal> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PrandomVal> {
  public Prodleton() {
    super();
  }
  @Override
  public final PrandomVal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    VarTypeRep freshTypeVar_70856 = new VarTypeRep();
    TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"),freshTypeVar_70856);
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomVal AST.");
    }
    if(childASTs.length != 0) {
      throw new SilverError("Production silver:util:random:randomVal expected 0 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[0];
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:util:random:randomVal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Even a valid AST ends here, because no Random a instance can be supplied from an AST.
    throw new SilverError("Can't construct production " + getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
  }
  @Override
  public final PrandomVal constructDirect(final Object[] children, final Object[] annotations) {
    int counter = 0;
    counter = 0;
    throw new SilverError("Can't construct production " + getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
  }
  @Override
  public final String getName() {
    return "silver:util:random:randomVal";
  }
  @Override
  public final RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
    return NRandomVal.nonterminalton;
  }
  @Override
  public final String getTypeUnparse() {
    return "Random a => top::RandomVal<a> ::= ";
  }
  @Override
  public final int getChildCount() {
    return 0;
  }
  @Override
  public final int getAnnoCount() {
    return 0;
  }

  public final String[] getOccursInh() {
    return PrandomVal.occurs_inh;
  }

  @Override
  public final String[] getChildTypes() {
    return PrandomVal.childTypes;
  }

  @Override
  public final Lazy[][] getChildInheritedAttributes() {
    return PrandomVal.childInheritedAttributes;
  }
}

  @Override
  public final RTTIManager.Prodleton<PrandomVal> getProdleton() {
    return prodleton;
  }

/**
 * Carries the Random a instance so that generic callers can build nodes without supplying it.
 */
public static final class Factory extends NodeFactory<NRandomVal> {
  public final CRandom d_silver_util_random_Random_a0;
  public Factory(final CRandom random) {
    super();
    this.d_silver_util_random_Random_a0 = random;
  }

  @Override
  public final  NRandomVal  invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Ignores children and annotations, which this production never has.
    return new PrandomVal(d_silver_util_random_Random_a0);
  }
  @Override
  public final AppTypeRep getType() {
    VarTypeRep freshTypeVar_70856 = new VarTypeRep();
    // A zero-argument function type returning RandomVal of a fresh variable.
    return new AppTypeRep(new FunctionTypeRep(0, new String[0]),new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"),freshTypeVar_70856));
  }

  @Override
  public final String toString() {
    return "silver:util:random:randomVal";
  }
}

}

/*
 * Wraps a single Type as a PolyType that binds no type variables and carries no contexts, so most
 * of its attributes either return the wrapped type or empty lists. The child is stored as given,
 * possibly as an unevaluated value, and getChild_ty forces it once and caches the result in the
 * same field. The isNonterminal and isData equations decorate the child and pass on its own
 * answers. Prodleton reifies the one child AST against Type before building the node, and Factory
 * and constructDirect take the child from position 0 of their arrays.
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
 * Production monoType: a type scheme that binds no type variables.
 */
public final class PmonoType extends NPolyType {
  /**
   * Index of the ty child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_ty = 0;
  /**
   * One type name per child, in child order.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_monoType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and filled by initProductionAttributeDefinitions; unassigned slots
   * stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sized with NType's inherited-attribute count because the child is a Type and is decorated as
    // one.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds one entry per child, so its length matches childTypes.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PmonoType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_ty) {
    super(isUniqueInvocation);
    // Stored unforced; nothing evaluates the child until a getter asks for it.
    child_ty = c_ty;
  }
  public PmonoType(final NOriginInfo origin, Object c_ty) {
    this(origin, false, c_ty);
  }
  public PmonoType(final boolean isUniqueInvocation, Object c_ty) {
    this(null, isUniqueInvocation, c_ty);
  }
  public PmonoType(Object c_ty) {
    this(null, c_ty);
  }

  private Object child_ty;
  public final silver.compiler.definition.type.NType getChild_ty() {
    // Util.demand forces the stored value. Writing the result back means later calls skip forcing,
    // and getChildLazy sees the forced node from then on instead of the original thunk.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        // Goes through getChild_ty, so reading the child this way also forces and caches it.
        case 0: return this.getChild_ty();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        // Returns the field as it currently stands, a thunk before the first forced read and a
        // node after.
        case 0: return child_ty;
        default: return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        // No child has a decoration site, so this switch has only a default case.
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node around the child's undecorated lazy value, so undecorating does not force
    // the child.
    return new silver.compiler.definition.type.PmonoType(context.childUndecoratedLazy(0));
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:monoType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:monoType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces the child and checks that its runtime type unifies with Type. A failure, or any
        // SilverException raised while forcing, is rethrown as a TraceException that names child
        // ty.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:monoType'", e);
    }
    // Once the child checks out, the production's own type is always PolyType.
    return new BaseTypeRep("silver:compiler:definition:type:PolyType");
  }

  static void initProductionAttributeDefinitions() {
    // There is nothing to instantiate, so every use sees the type itself.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns the child as-is and undecorated; monoType below uses the same equation.
        return context.childAsIsLazy(0);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIsLazy(0);
      }
    };
    // No type variables are bound, so the list is empty; contexts below is empty for the same
    // reason.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates child 0 and reads its isNonterminal, so the answer comes entirely from the
        // wrapped Type's own production.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Like isNonterminal above, this defers to the decorated child's isData.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:monoType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PmonoType> {
    public final silver.compiler.definition.type.PmonoType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Annotation names and ASTs are parallel arrays of equal length.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:PolyType");
      // Fails when the caller expects a type other than PolyType for this AST.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:monoType AST.");
      // Exactly one child AST is required, the one for ty.
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:monoType expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // Any annotation name makes the comparison with the empty array fail.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:monoType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_ty = null;
// Reifies the single child AST against Type using the same rules, so a child of the wrong kind
// fails here rather than later.
try{c_ty=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[0]);

}catch(SilverException e){
  // Wraps the failure with the production name, child name ty, child count 1 and index 0 so that
  // the error points at this child.
  throw new ChildReifyTraceException("silver:compiler:definition:type:monoType","ty",1,0, e);}

    return new silver.compiler.definition.type.PmonoType(c_ty);
  }
  public final silver.compiler.definition.type.PmonoType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    // Takes the child from ch[0]; the an array is ignored, and an empty ch throws
    // ArrayIndexOutOfBoundsException.
    final Object c_ty = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PmonoType(c_ty);
  }
    public final String getName() {
      return "silver:compiler:definition:type:monoType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NPolyType> getNonterminalton() {
      return silver.compiler.definition.type.NPolyType.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Rendered signature: one child named ty of type Type, yielding a PolyType.
      return "top::PolyType ::= ty::Type ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      // occurs_inh is inherited from NPolyType rather than declared here.
      return silver.compiler.definition.type.PmonoType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PmonoType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PmonoType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PmonoType> getProdleton() {
    return prodleton;
  }
  /**
   * A single Prodleton instance is shared by all nodes and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PmonoType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NPolyType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NPolyType> {
    public final silver.compiler.definition.type.NPolyType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Uses only children[0]; origin and annotations are ignored, and an empty children array
      // throws.
      return new silver.compiler.definition.type.PmonoType(children[0]);
    }
    public final TypeRep getType() {
      // Describes a function of one Type argument, with no annotations, whose result is PolyType.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:monoType";
    }
  }

}

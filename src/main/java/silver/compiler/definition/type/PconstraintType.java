/*
 * Represents a type scheme as a PolyType node with three children: the bound type variables, their
 * constraint contexts and the body type. Instantiation works through attributes. boundVars makes
 * fresh variables, the local freshSubst relates bound to them, and typerep and contexts both apply
 * that one renaming, while monoType returns the body unrenamed. isNonterminal and isData are read
 * from the decorated body. Children are stored unforced and cached when a getter forces them, and
 * getType forces all three to check them against [TyVar], [Context] and Type.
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
 * Production constraintType: a type scheme that binds the variables bound in ty, under the
 * constraints contexts on them.
 */
public final class PconstraintType extends NPolyType {
  /**
   * Child indices, in the same order as getChild, the AST array in reify and the constructor
   * arguments.
   */
  public static final int i_bound = 0;
  public static final int i_contexts = 1;
  public static final int i_ty = 2;
  /**
   * Only ty names a nonterminal; null marks the two list children.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_constraintType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every instance; a slot without an equation below stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Never used to forward, since hasForward is false, but getForwardInheritedAttributes still
   * returns it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PconstraintType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_bound, Object c_contexts, Object c_ty) {
    // Only the flag reaches NPolyType. The children are not type-checked here; that happens in
    // getType.
    super(isUniqueInvocation);
    child_bound = c_bound;
    child_contexts = c_contexts;
    child_ty = c_ty;
  }
  /**
   * The shorter overloads default isUniqueInvocation to false and origin to null, and all of them
   * end in the first constructor.
   */
  public PconstraintType(final NOriginInfo origin, Object c_bound, Object c_contexts, Object c_ty) {
    this(origin, false, c_bound, c_contexts, c_ty);
  }
  public PconstraintType(final boolean isUniqueInvocation, Object c_bound, Object c_contexts, Object c_ty) {
    this(null, isUniqueInvocation, c_bound, c_contexts, c_ty);
  }
  public PconstraintType(Object c_bound, Object c_contexts, Object c_ty) {
    this(null, c_bound, c_contexts, c_ty);
  }

  private Object child_bound;
  public final ConsCell getChild_bound() {
    // Replaces the stored thunk with its value, so getChildLazy afterwards returns the forced
    // list.
    ConsCell result = (ConsCell) Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  private Object child_contexts;
  public final ConsCell getChild_contexts() {
    ConsCell result = (ConsCell) Util.demand(child_contexts);
    child_contexts = result;
    return result;
  }
  private Object child_ty;
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_bound();
        case 1: return this.getChild_contexts();
        case 2: return this.getChild_ty();
        default: return null;
        }
    }

    /**
     * Returns each child as stored, without forcing it.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_bound;
        case 1: return child_contexts;
        case 2: return child_ty;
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
    return 3;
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

  /**
   * bound and contexts are plain lists and are copied as stored, while ty is the only nonterminal
   * child and is undecorated through the context.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PconstraintType(this.child_bound, this.child_contexts, context.childUndecoratedLazy(2));
  }

  /**
   * With no forward, every attribute must come from synthesizedAttributes or from a child.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:constraintType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:constraintType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Forces each child in turn and unifies it with its expected type. A failed unify throws
    // SilverInternalError, and a SilverException raised inside a block is wrapped in a
    // TraceException that names that child, so the first bad child stops the check.
    try {
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    try {
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(this.getChild_contexts())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:PolyType");
  }

  /**
   * Fills the shared tables once. The local freshSubst is installed alongside typerep and
   * contexts, so it is present whenever they are demanded.
   */
  static void initProductionAttributeDefinitions() {
    // One renaming to the fresh variables of boundVars, shared by the instantiated type and its
    // constraints.
    localAttributes[Init.silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both lists are passed unforced. typerep and contexts read this local through
        // localAsIsLazy, so they use the same renaming; for bound [a] and boundVars [a1], both see
        // a renamed to a1.
        return PzipVarsIntoSubstitution.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextSynthesizedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The undecorated body is renamed through freshSubst. Example: with bound [a] and fresh
        // a1, a body written a -> a becomes a1 -> a1.
        return PperformRenaming.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2), context.localAsIsLazy(Init.silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType));
      }
    };
    // The constraints under the same renaming as typerep.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // invokePartial fixes argument 1 of performContextRenaming to freshSubst, leaving argument
        // 0 to be filled with each context as map walks the contexts child.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformContextRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType)}), context.childAsIsLazy(1)}, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns the body as stored, keeping the original bound variables, unlike typerep.
        return context.childAsIsLazy(2);
      }
    };
    // Fresh variables of the same kinds as bound, the ones typerep is stated in.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PfreshTyVars.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Read from the decorated body rather than from typerep, so answering it makes no fresh
        // variables.
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Also read from the unrenamed body, for the same reason.
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:constraintType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PconstraintType> {
    /**
     * Checks that the requested result type unifies with PolyType, that there are three child ASTs
     * and that no annotation is given, then reifies each child against its expected type.
     */
    public final silver.compiler.definition.type.PconstraintType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:PolyType");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:constraintType AST.");
      if(ast.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:constraintType expected 3 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:constraintType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      // A failure in any child is rethrown as ChildReifyTraceException with the child's name, the
      // count 3 and its index, so the message points at the bad sub-AST.
      Object c_bound = null;
try{c_bound=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType","bound",3,0, e);}
      Object c_contexts = null;
try{c_contexts=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType","contexts",3,1, e);}
      Object c_ty = null;
try{c_ty=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[2]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType","ty",3,2, e);}

    return new silver.compiler.definition.type.PconstraintType(c_bound, c_contexts, c_ty);
  }
  /**
   * Takes the first three entries of ch in the order bound, contexts, ty; a shorter array throws
   * ArrayIndexOutOfBoundsException, and the annotation array is ignored.
   */
  public final silver.compiler.definition.type.PconstraintType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_bound = ch[cCnt]; cCnt++;
    final Object c_contexts = ch[cCnt]; cCnt++;
    final Object c_ty = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PconstraintType(c_bound, c_contexts, c_ty);
  }
    public final String getName() {
      return "silver:compiler:definition:type:constraintType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NPolyType> getNonterminalton() {
      return silver.compiler.definition.type.NPolyType.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature text reflection shows: a PolyType built from bound, contexts and ty.
      return "top::PolyType ::= bound::[TyVar] contexts::[Context] ty::Type ";
    }
    public final int getChildCount() {
      return 3;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PconstraintType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PconstraintType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PconstraintType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PconstraintType> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PconstraintType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NPolyType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NPolyType> {
    public final silver.compiler.definition.type.NPolyType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // The children are passed through unforced, in the order bound, contexts, ty; annotations
      // are ignored.
      return new silver.compiler.definition.type.PconstraintType(children[0], children[1], children[2]);
    }
    public final TypeRep getType() {
      // A three-argument function type from [TyVar], [Context] and Type to PolyType.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:constraintType";
    }
  }

}

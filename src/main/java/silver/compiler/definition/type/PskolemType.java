/*
 * Implements the Type production that wraps a single TyVar child and gives it rigid behaviour.
 * initProductionAttributeDefinitions stores one equation per synthesized attribute in the static
 * synthesizedAttributes array, and decorated nodes read them through getSynthesized. Those
 * equations read the child, the inherited boundVariables, substitution and unifyWith, and calls to
 * prettyType, lookup and the Subst productions. The production never forwards, so the unify match
 * must handle every case itself or report an error. Prodleton rebuilds the production from an AST
 * or a child array for reflection, and Factory builds it from an Object array.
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
 * Production skolemType: a rigid type variable, which unification never binds. It stands for a
 * type that is fixed but unknown, such as the type parameter of a declaration being checked.
 */
public final class PskolemType extends NType {
  /**
   * Child index of tv, matching getChild and childAsIsLazy(0) in the equations.
   */
  public static final int i_tv = 0;
  /**
   * Type names of the children in order, returned by Prodleton.getChildTypes for reflective
   * construction.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:TyVar"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_skolemType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by Init's Type attribute constants; an entry stays null until
   * initProductionAttributeDefinitions assigns it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sized by TyVar's inherited-attribute count; no equations are stored here, so the decorated
    // tv child receives none from this production.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Returned by getForwardInheritedAttributes; no entries are filled in this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PskolemType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_tv) {
    // Only isUniqueInvocation is passed on to NType; the child is kept as given, possibly an
    // unevaluated thunk.
    super(isUniqueInvocation);
    child_tv = c_tv;
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PskolemType(final NOriginInfo origin, Object c_tv) {
    this(origin, false, c_tv);
  }
  public PskolemType(final boolean isUniqueInvocation, Object c_tv) {
    this(null, isUniqueInvocation, c_tv);
  }
  public PskolemType(Object c_tv) {
    this(null, c_tv);
  }

  private Object child_tv;
  /**
   * Forces the TyVar child and caches it in the field, so it is evaluated at most once per node.
   */
  public final silver.compiler.definition.type.NTyVar getChild_tv() {
    silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar) Util.demand(child_tv);
    child_tv = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tv;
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

  /**
   * Rebuilds an undecorated copy around the child's undecorated form, passed lazily so the child
   * is not forced here.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PskolemType(context.childUndecoratedLazy(0));
  }

  /**
   * The unify match below relies on this false result to stop looping and report an error instead
   * of following a forward.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, so it signals an internal inconsistency rather
    // than a user error.
    throw new SilverInternalError("Production silver:compiler:definition:type:skolemType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:skolemType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces tv and checks by unification that it has type TyVar; a mismatch raises
        // SilverInternalError, which the catch wraps with the child's name.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:TyVar"), Reflection.getType(this.getChild_tv())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:skolemType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  /**
   * Registers every synthesized equation for this production; until it runs, getSynthesized
   * returns null for each attribute.
   */
  static void initProductionAttributeDefinitions() {
    // Printed like a flexible variable, by its place among the bound variables.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Looks tv up in the inherited boundVariables list. Through prettyType that list is the
        // type's freeVariables, which here is [tv], so prettyType on a lone skolem gives the first
        // name in its sequence, a.
        return PfindAbbrevFor.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type));
      }
    };
    // The kind is the one the variable was created with.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The child is decorated with no inherited equations from this production, and its kindrep
        // is returned unchanged.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
      }
    };
    // The variable itself is its only free variable.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A one-element list [tv]; the child is passed as-is, so building the list does not force
        // it.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), ConsCell.nil);
      }
    };
    // A renaming or substitution may still name the rigid variable, as when a declaration is
    // instantiated.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Looks tv up in the substitution's substList using TyVar equality. If an entry is found
        // its Type is the result; otherwise fromMaybe returns this node undecorated, leaving the
        // variable as it is. The substitution is decorated with no inherited attributes, and only
        // inside the Thunk, so that happens only if lookup reads the list.
        return silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), context.undecorate(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Plookup.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NSubstitution)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution); } })); } }));
      }
    };
    // Computed by the same lookup as substituted: the mapped Type if tv appears in substList,
    // otherwise this node unchanged.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), context.undecorate(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Plookup.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NSubstitution)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution); } })); } }));
      }
    };
    // Only the same rigid variable, a flexible variable or an error type unify with it.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates the unifyWith type and matches on it, trying the direct productions first and
        // following its forward only when none match. For example, unifying skolem a with varType
        // b gives subst(b, skolem a), which binds the flexible variable to this rigid one.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PskolemType) {
                // Two skolems unify only if their TyVars are equal, giving an empty substitution;
                // otherwise errorSubst carries a message built from both pretty-printed types,
                // inside a Thunk so the text is built only if it is read.
                return ((Boolean)new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), scrutinee.childAsIsLazy(0)}, null)).booleanValue() ? PemptySubst.invoke(new OriginContext(context.getNode(), null)) : PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              if (scrutineeNode instanceof PvarType) {
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              // An error type unifies with anything and adds no bindings.
              if (scrutineeNode instanceof PerrorType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // A non-forwarding production that matched none of the cases above cannot unify with
              // a rigid variable, so an error substitution is returned with the same message as
              // for differing skolems.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // Retries the match on what the scrutinee forwards to, so a production that forwards
              // to a variable or skolem is treated like that variable or skolem.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
    // A rigid variable is decorable when it has Decorable occurrences; that is checked against the
    // environment by the caller, so nothing is solved here.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Always the empty substitution: no bindings are produced for this attribute.
        return PemptySubst.invoke(new OriginContext(context.getNode(), null));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:skolemType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PskolemType> {
    /**
     * Checks, in order, that the requested type unifies with Type, that the AST has exactly one
     * child, and that it has no annotations, and only then reifies the child as a TyVar; any
     * failed check throws SilverError.
     */
    public final silver.compiler.definition.type.PskolemType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Names and ASTs are parallel arrays, so their lengths must agree.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:skolemType AST.");
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:skolemType expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // Compared against an empty array, so any annotation at all is rejected.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:skolemType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_tv = null;
try{c_tv=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:TyVar"),ast[0]);

}catch(SilverException e){
  // A failure while reifying the child is rethrown with the production and child name, so the
  // trace points to tv.
  throw new ChildReifyTraceException("silver:compiler:definition:type:skolemType","tv",1,0, e);}

    return new silver.compiler.definition.type.PskolemType(c_tv);
  }
  /**
   * Takes the only child from ch; an is not read because the production has no annotations.
   */
  public final silver.compiler.definition.type.PskolemType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_tv = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PskolemType(c_tv);
  }
    public final String getName() {
      return "silver:compiler:definition:type:skolemType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Signature text reported to reflection: a Type built from a TyVar child.
      return "top::Type ::= tv::TyVar ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PskolemType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PskolemType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PskolemType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PskolemType> getProdleton() {
    return prodleton;
  }
  /**
   * Shared descriptor, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PskolemType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Builds through the one-argument constructor, so the node has a null origin and
      // isUniqueInvocation false, whatever origin is passed in.
      return new silver.compiler.definition.type.PskolemType(children[0]);
    }
    public final TypeRep getType() {
      // Describes the constructor type TyVar -> Type as a one-argument function type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:skolemType";
    }
  }

}

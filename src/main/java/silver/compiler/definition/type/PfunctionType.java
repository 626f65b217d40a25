/*
 * A type-language node for the function constructor that holds only a positional parameter count
 * and a list of named parameter names. Children are stored lazily and forced only through their
 * getters. initProductionAttributeDefinitions fills the shared static synthesizedAttributes table,
 * so it must run before any decorated node of this production reads those attributes. From there a
 * decorated node gets its printed name, kind, free variables, substituted and renamed copies, and
 * unification result. The production never forwards. Prodleton rebuilds a node from an AST for
 * reflection, checking the child count, the annotations and the child types; Factory builds one
 * directly from a child array without checks.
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
 * Production functionType: the constructor of function types with params positional parameters and
 * the named parameters namedParams. The parameter and result types are applied to it with appType,
 * first the parameters and last the result.
 */
public final class PfunctionType extends NType {
  /**
   * Child positions: params at 0 and namedParams at 1; the attribute code reads them as
   * childAsIs(0) and childAsIs(1).
   */
  public static final int i_params = 0;
  public static final int i_namedParams = 1;
  public static final String[] childTypes = {null, null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_functionType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the NType synthesized-attribute numbers from Init; every slot is null until
   * initProductionAttributeDefinitions fills it, and getSynthesized returns the raw slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Two rows, both left null; neither the Integer child nor the [String] child receives inherited
   * attributes here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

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
  public PfunctionType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_params, Object c_namedParams) {
    // Only isUniqueInvocation reaches the superclass; the two children are stored exactly as
    // given, thunks included.
    super(isUniqueInvocation);
    child_params = c_params;
    child_namedParams = c_namedParams;
  }
  /**
   * The shorter constructors default origin to null and isUniqueInvocation to false.
   */
  public PfunctionType(final NOriginInfo origin, Object c_params, Object c_namedParams) {
    this(origin, false, c_params, c_namedParams);
  }
  public PfunctionType(final boolean isUniqueInvocation, Object c_params, Object c_namedParams) {
    this(null, isUniqueInvocation, c_params, c_namedParams);
  }
  public PfunctionType(Object c_params, Object c_namedParams) {
    this(null, c_params, c_namedParams);
  }

  private Object child_params;
  public final Integer getChild_params() {
    // Forces params on the first call and stores the resulting Integer back into the field, so
    // later calls skip the thunk.
    Integer result = (Integer) Util.demand(child_params);
    child_params = result;
    return result;
  }
  private Object child_namedParams;
  public final ConsCell getChild_namedParams() {
    // Same caching for namedParams, which must force to a ConsCell of names.
    ConsCell result = (ConsCell) Util.demand(child_namedParams);
    child_namedParams = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_params();
        case 1: return this.getChild_namedParams();
        default: return null;
        }
    }

    /**
     * Raw access used by the attribute code through childAsIsLazy, so copies can share unforced
     * children.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_params;
        case 1: return child_namedParams;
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
    // Builds a plain copy from the raw fields, so unforced children stay unforced. The copy goes
    // through the two-argument constructor, so its isUniqueInvocation is false.
    return new silver.compiler.definition.type.PfunctionType(this.child_params, this.child_namedParams);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // hasForward is always false, so callers that check it never get here; reaching it anyway
    // throws.
    throw new SilverInternalError("Production silver:compiler:definition:type:functionType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:functionType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces params and checks that its runtime type unifies with Integer. A SilverException
        // raised here is wrapped with the child's name.
        if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_params())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:definition:type:functionType'", e);
    }
    try {
        // Forces namedParams and checks it against [String] in the same way.
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_namedParams())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'namedParams' of production 'silver:compiler:definition:type:functionType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  static void initProductionAttributeDefinitions() {
    // Printed with the number of its parameters, for example Function2.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Only params appears in the output, so functionType(2, ["x"]) and functionType(2, [])
        // both print the same.
        return new StringCatter(new StringCatter("Function"), new StringCatter(String.valueOf((Object)context.childAsIs(0))));
      }
    };
    // One argument for every parameter and one for the result, so a function of two parameters has
    // kind * -> * -> * -> *.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The constructorKind global is fetched and invoked through the untyped NodeFactory
        // interface, with a new OriginContext pointing at this node; params 2 gives the argument
        // 3.
        return ((NodeFactory)Util.uncheckedCast(Init.global_constructorKind.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {Integer.valueOf(((Integer)context.childAsIs(0)).intValue() + 1)}, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The constructor holds no types, only a count and names, so it has no free variables.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Substitution cannot change this node, so a fresh functionType sharing the raw children
        // is returned without forcing either of them.
        return new PfunctionType(false, context.childAsIsLazy(0), context.childAsIsLazy(1));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Renaming likewise leaves the node unchanged, and the copy is built the same way as for
        // substituted.
        return new PfunctionType(false, context.childAsIsLazy(0), context.childAsIsLazy(1));
      }
    };
    // Two function constructors unify when they take the same parameters.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unifyWith partner is decorated with this node as parent and then matched. When no
        // case applies, the loop follows the partner's forward chain and tries again.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PfunctionType) {
                // The counts are compared first, and && skips the list comparison when they
                // differ. For example, functionType(2, ["a"]) against itself gives the empty
                // substitution, while functionType(1, []) against functionType(2, []) gives an
                // error substitution. Its message is built lazily in a thunk from the
                // pretty-printed forms of both types.
                return (((Integer)context.childAsIs(0)).intValue() == ((Integer)scrutinee.childAsIs(0)).intValue() && ((Boolean)new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), scrutinee.childAsIsLazy(1)}, null)).booleanValue()) ? PemptySubst.invoke(new OriginContext(context.getNode(), null)) : PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              if (scrutineeNode instanceof PvarType) {
                // The partner is a type variable: the result binds that variable, its child 0, to
                // this undecorated function type.
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              if (scrutineeNode instanceof PerrorType) {
                // An error type unifies with anything, giving no bindings and no new message.
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // A partner of any other shape that does not forward cannot match, so the result is
              // the same error message.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // A forwarding partner is replaced by its forward, and the matching starts again.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
    // A function type can be applied; its input types are the arguments it is applied to.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }

  /*
   * production silver:compiler:definition:type:functionType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PfunctionType> {
    /**
     * Reflection entry point: it checks the expected result type, the child count and the
     * annotations, then reifies each child with its declared type before constructing the node.
     */
    public final silver.compiler.definition.type.PfunctionType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // The annotation arrays must pair up one to one; this is checked only when assertions are
      // enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // resultType is what the caller asked for; if it does not unify with Type, the AST is
      // rejected.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:functionType AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:functionType expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // The expected annotation list is empty, so any annotation name makes the comparison fail.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:functionType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_params = null;
try{c_params=
    Reflection.reify(rules,new BaseTypeRep("Integer"),ast[0]);

}catch(SilverException e){
  // A child failure is reported with the production name, the child name, the child count 2 and
  // the child index 0.
  throw new ChildReifyTraceException("silver:compiler:definition:type:functionType","params",2,0, e);}
      Object c_namedParams = null;
try{c_namedParams=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),ast[1]);

}catch(SilverException e){
  // Same report for namedParams, at index 1.
  throw new ChildReifyTraceException("silver:compiler:definition:type:functionType","namedParams",2,1, e);}

    return new silver.compiler.definition.type.PfunctionType(c_params, c_namedParams);
  }
  /**
   * Takes the children from ch in order and ignores an, with no type or count checks, unlike
   * reify.
   */
  public final silver.compiler.definition.type.PfunctionType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_params = ch[cCnt]; cCnt++;
    final Object c_namedParams = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PfunctionType(c_params, c_namedParams);
  }
    public final String getName() {
      return "silver:compiler:definition:type:functionType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Type ::= params::Integer namedParams::[String] ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PfunctionType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PfunctionType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PfunctionType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PfunctionType> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PfunctionType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Builds a node straight from children[0] and children[1], unforced and unchecked;
      // annotations are ignored.
      return new silver.compiler.definition.type.PfunctionType(children[0], children[1]);
    }
    public final TypeRep getType() {
      // Arity 2, applied to Integer, then to [String], then to the result Type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:functionType";
    }
  }

}

/*
 * Represents the variant of an optional bracketed type-argument list in which arguments are
 * present: one BracketedTypeExprs child plus a location annotation. A node stores its child lazily
 * and looks up every attribute behaviour in static tables that all instances share.
 * initProductionAttributeDefinitions fills those tables once: it passes grammarName, env and
 * flowEnv down to the child unchanged, gives it an empty appArgKinds, and relays most of the
 * child's synthesized results upward. It computes envBindingTyVars and freeVariables itself from
 * the child's results. Prodleton rebuilds a node from an AST value after checking its type, child
 * count and annotation names, and Factory builds one directly from positional arrays.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.AnnotationReifyTraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production botlSome: the type arguments btl.
 */
public final class PbotlSome extends NBracketedOptTypeExprs {
  /**
   * Position of btl in getChild, getChildLazy and the row of childInheritedAttributes; every
   * index-0 access in this class refers to this child.
   */
  public static final int i_btl = 0;
  /**
   * One entry per child, giving the nonterminal name of btl; a non-null entry marks a child that
   * is decorated.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:BracketedTypeExprs"};
  /**
   * Count of local attributes for this production, taken from Init; it sizes every per-local array
   * below, which are all empty when the count is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_botlSome;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of BracketedOptTypeExprs and sized by
   * num_syn_attrs, which the superclass declares. Slots that initProductionAttributeDefinitions
   * does not set stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sized by the inherited-attribute count of BracketedTypeExprs, so that the Init indices
    // ending in ON BracketedTypeExprs used in initProductionAttributeDefinitions are valid
    // positions in this row.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NBracketedTypeExprs.num_inh_attrs];
  }

  /**
   * These three local tables stay at their default contents here because no local attribute is
   * defined in this class.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Never filled here: hasForward returns false, so no forward node exists to receive these
   * attributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, holding -1 for btl.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PbotlSome(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_btl, Object a_silver_core_location) {
    // Only the uniqueness flag and the location annotation go to the superclass; origin is not
    // passed on, and the child is kept exactly as given, possibly still a thunk.
    super(isUniqueInvocation, a_silver_core_location);
    child_btl = c_btl;
  }
  /**
   * The shorter constructors chain into the full one, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PbotlSome(final NOriginInfo origin, Object c_btl, Object a_silver_core_location) {
    this(origin, false, c_btl, a_silver_core_location);
  }
  public PbotlSome(final boolean isUniqueInvocation, Object c_btl, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_btl, a_silver_core_location);
  }
  public PbotlSome(Object c_btl, Object a_silver_core_location) {
    this(null, c_btl, a_silver_core_location);
  }

  private Object child_btl;
  /**
   * Util.demand forces a thunk, and the result is written back into child_btl so later reads skip
   * evaluation. A value of the wrong type fails at the cast with a ClassCastException.
   */
  public final silver.compiler.definition.type.syntax.NBracketedTypeExprs getChild_btl() {
    silver.compiler.definition.type.syntax.NBracketedTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedTypeExprs) Util.demand(child_btl);
    child_btl = result;
    return result;
  }

    /**
     * Index 0 returns the forced child; any other index returns null instead of throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_btl();
        default: return null;
        }
    }

    /**
     * Returns the stored value as it is, without forcing it, so a caller can pass it on lazily.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_btl;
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

  /**
   * Reads the shared static table, so the result is null for any attribute this production does
   * not define, and also for every attribute before initProductionAttributeDefinitions has run.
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

  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from the undecorated form of child 0 taken from the decorated context,
    // keeping this node's location. The two-argument constructor gives a null origin and a false
    // uniqueness flag.
    return new silver.compiler.definition.type.syntax.PbotlSome(context.childUndecoratedLazy(0), this.anno_silver_core_location);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Always throws, because hasForward returns false; a caller must check hasForward before
    // asking for the forward.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:botlSome erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:botlSome";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces btl, then unifies its runtime type with BracketedTypeExprs. A mismatch raises
        // SilverInternalError, which the catch wraps together with the child's name.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(this.getChild_btl())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'btl' of production 'silver:compiler:definition:type:syntax:botlSome'", e);
    }
    // Reached only when the child's type checks, and always reports BracketedOptTypeExprs.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
  }

  /**
   * Fills the static tables shared by every PbotlSome. Each Lazy runs only when its attribute is
   * demanded on a decorated node and reads through that node's context, so the definitions carry
   * no per-instance state.
   */
  static void initProductionAttributeDefinitions() {
    // The bracketed types are read in the same grammar and environments.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads the parent's grammarName through its index on BracketedOptTypeExprs and is stored
        // at the child's index on BracketedTypeExprs, because each nonterminal numbers its
        // attributes separately.
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // These types are not the arguments of a constructor, so no position has a kind to give.
    childInheritedAttributes[0][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // ConsCell.nil is the empty list, so the child sees no kinds at any position.
        return ConsCell.nil;
      }
    };
    // Each type variable written here is declared, in a new scope over the initial environment. This
    // reads no env, as env may be this very environment.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a PnewScopeEnv whose definitions come from PaddNewLexicalTyVars, applied to this
        // node's grammarName, the location of the undecorated term found by
        // PgetTermThatWasDecorated, an empty list, and the child's lexicalTypeVariables. That
        // scope is laid over initialEnv. Both nested thunks defer that work until the scope's
        // contents are first read.
        return new silver.compiler.definition.env.PnewScopeEnv(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), ConsCell.nil, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)); } }), context.contextInheritedLazy(Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    // The variables of the types, each once, in the order they are written.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Maps the lambda below over the child's types list, which gives one list of variables per
        // type, and passes that list of lists to PsetUnionTyVarsAll. For types [a, b -> a] the map
        // yields [[a], [b, a]] before the union.
        return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each Type is decorated against this node's context with a null inherited-attribute
            // array, so no inherited attribute is supplied, and its own freeVariables is read.
            return (ConsCell)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
          }
          public final TypeRep getType() {
            // Reports the lambda's type as Type -> [TyVar], one positional parameter and no named
            // ones, for runtime type checks.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:syntax:botlSome";
          }
        }, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null); } }));
      }
    };
    // This and the following three definitions relay the child's synthesized attribute of the same
    // name unchanged: errorsTyVars, missingCount, types and unparse.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    };
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:botlSome
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PbotlSome> {
    /**
     * Rebuilds a node from AST values. It checks in turn the requested result type, the child
     * count and the annotation names, and only then reifies the child and the location. Each
     * failure raises a SilverError or a trace exception that names this production.
     */
    public final silver.compiler.definition.type.syntax.PbotlSome reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when assertions are enabled; annoASTs[0] below relies on the two arrays
      // lining up.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
      // Unification may bind type variables in resultType, so a request for a polymorphic result
      // is accepted as BracketedOptTypeExprs.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:botlSome AST.");
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:botlSome expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Arrays.equals compares length and order, so exactly one annotation, named
      // silver:core:location, is accepted; extra, missing or misnamed annotations fail here.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:botlSome expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_btl = null;
try{c_btl=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"),ast[0]);

}catch(SilverException e){
  // Wraps the failure with the production name, the child name btl, the child count 1 and the
  // index 0.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:botlSome","btl",1,0, e);}
      Object a_silver_core_location = null;
      try {
        // Safe to index 0 here because the name check above has already required exactly one
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:botlSome", "silver:core:location", e);
      }

    // Built with a null origin and a false uniqueness flag by the two-argument constructor.
    return new silver.compiler.definition.type.syntax.PbotlSome(c_btl, a_silver_core_location);
  }
  /**
   * Takes children and annotations as positional arrays with no length check; a short array throws
   * ArrayIndexOutOfBoundsException. cCnt restarts at 0 because the annotation array is indexed
   * separately.
   */
  public final silver.compiler.definition.type.syntax.PbotlSome constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_btl = ch[cCnt]; cCnt++;
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PbotlSome(c_btl, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:botlSome";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature of this production: one child btl, result BracketedOptTypeExprs.
      return "top::BracketedOptTypeExprs ::= btl::BracketedTypeExprs ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      // occurs_inh is not declared here, so this is the array this class inherits from its
      // superclass.
      return silver.compiler.definition.type.syntax.PbotlSome.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PbotlSome.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PbotlSome.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PbotlSome> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton per production, returned by getProdleton from every instance.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PbotlSome> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> {
    /**
     * Ignores origin and takes btl from children[0] and the location from annotations[0], so both
     * arrays must have at least one element.
     */
    public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.syntax.PbotlSome(children[0], annotations[0]);
    }
    public final TypeRep getType() {
      // Describes a function with one positional parameter of type BracketedTypeExprs and one
      // named parameter, location, of type Location, returning BracketedOptTypeExprs; each
      // AppTypeRep applies one more of these types in that order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:botlSome";
    }
  }

}

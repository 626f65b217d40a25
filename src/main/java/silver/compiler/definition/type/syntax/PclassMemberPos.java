/*
 * Describes the constraint position of a class member, holding a class name string and a list of
 * type variables, with no annotations. Neither child is a nonterminal, so nothing below this node
 * is decorated and the rows of its child-inherited table are never allocated. All behaviour lives
 * in the static synthesized table that initProductionAttributeDefinitions fills once for every
 * instance. Those definitions give nothing for classDefName and instanceHead and supply three
 * functions that turn their arguments into InstDclInfo or OccursDclInfo values. Prodleton reifies
 * a node from an AST after checking the type, two children and no annotations, and Factory builds
 * one from positional arrays.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production classMemberPos: the constraints of a member of the class className, whose head binds
 * tvs.
 */
public final class PclassMemberPos extends NConstraintPosition {
  /**
   * Positions of the two children, shared by getChild, getChildLazy and the reify and
   * constructDirect argument order.
   */
  public static final int i_className = 0;
  public static final int i_tvs = 1;
  /**
   * Both entries are null because String and [TyVar] are not nonterminals, and neither child is
   * decorated.
   */
  public static final String[] childTypes = {null, null};
  /**
   * Count of local attributes from Init; it sizes the per-local arrays, which are empty when the
   * count is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classMemberPos;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of ConstraintPosition; slots left unset by
   * initProductionAttributeDefinitions read as null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Both rows stay null because nothing here assigns them; no child is decorated, so no row is
   * needed.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  /**
   * These local tables stay at their default contents because no local attribute is defined in
   * this class.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Never filled because this production does not forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * One -1 entry per child, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PclassMemberPos(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_className, Object c_tvs) {
    // The superclass receives only the uniqueness flag, since this production has no annotation;
    // origin is not passed on, and both children are stored as given, possibly unforced.
    super(isUniqueInvocation);
    child_className = c_className;
    child_tvs = c_tvs;
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PclassMemberPos(final NOriginInfo origin, Object c_className, Object c_tvs) {
    this(origin, false, c_className, c_tvs);
  }
  public PclassMemberPos(final boolean isUniqueInvocation, Object c_className, Object c_tvs) {
    this(null, isUniqueInvocation, c_className, c_tvs);
  }
  public PclassMemberPos(Object c_className, Object c_tvs) {
    this(null, c_className, c_tvs);
  }

  private Object child_className;
  /**
   * Forces the stored value, casts it to StringCatter and caches it, so the thunk runs at most
   * once through this getter.
   */
  public final StringCatter getChild_className() {
    StringCatter result = (StringCatter) Util.demand(child_className);
    child_className = result;
    return result;
  }
  private Object child_tvs;
  /**
   * Same force-and-cache step for the list of type variables; a non-list value fails at the cast.
   */
  public final ConsCell getChild_tvs() {
    ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

    /**
     * Returns forced children for indices 0 and 1 and null for any other index.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_className();
        case 1: return this.getChild_tvs();
        default: return null;
        }
    }

    /**
     * Returns the stored values without forcing them.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_className;
        case 1: return child_tvs;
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
   * Reads the shared static table; the result is null for attributes this production does not
   * define and for all of them before initProductionAttributeDefinitions has run.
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
    // Reuses the stored child values directly rather than reading them from the context, because
    // plain values have no undecorated form of their own; the uniqueness flag resets to false.
    return new silver.compiler.definition.type.syntax.PclassMemberPos(this.child_className, this.child_tvs);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Always throws because hasForward returns false; callers must check hasForward first.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:classMemberPos erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:classMemberPos";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces className and requires its runtime type to unify with String; a failure is
        // wrapped with the child's name.
        if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_className())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classMemberPos'", e);
    }
    try {
        // Forces tvs and requires a list of TyVar; the order of checks means a bad className is
        // reported before tvs is ever examined.
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classMemberPos'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }

  /**
   * Populates the shared synthesized table; each Lazy is evaluated only when its attribute is
   * demanded on a decorated node, and reads the node only through its context.
   */
  static void initProductionAttributeDefinitions() {
    // A constraint here is not the superclass of a class being declared.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pnothing is the empty Maybe value; the false argument is the uniqueness flag.
        return new silver.core.Pnothing(false);
      }
    };
    // A class member's constraint is not in the context of an instance.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    // The constraint is given where it is written: an instance of the class for exactly its type.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns a function value rather than a record: the caller supplies four arguments
        // (String, Type, String, Location, as getType below states) and gets back a
        // PcurrentInstDcl built from them in the same order.
        return new NodeFactory<silver.compiler.definition.env.NInstDclInfo>() {
          public final silver.compiler.definition.env.NInstDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // Each argument is wrapped in its own thunk, so an argument is demanded only when
            // PcurrentInstDcl reads it; namedArgs is not used.
            return new silver.compiler.definition.env.PcurrentInstDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 0); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 2); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 3); } }));
          }
          public final TypeRep getType() {
            // Four positional parameters and no named ones, applied in the order String, Type,
            // String, Location, with result InstDclInfo.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
          }
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:classMemberPos classInstDcl"; }
        };
      }
    };
    // The attribute (arguments: attribute, type it occurs on, attribute type) is given as occurring on the
    // type, under the name of that type.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns a five-argument function whose types are String, Type, Type, String and
        // Location, as getType below states.
        return new NodeFactory<silver.compiler.definition.env.NOccursDclInfo>() {
          public final silver.compiler.definition.env.NOccursDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // The first field is the typeName of argument 1, found by decorating that Type against
            // this node's context with no inherited attributes; the five arguments then follow in
            // order. For arguments (a, T, U, g, loc) this builds PoccursDcl(typeName of T, a, T,
            // U, g, loc).
            return new silver.compiler.definition.env.PoccursDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)Util.demandIndex(lambdaArgs, 1)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 0); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 2); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 3); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 4); } }));
          }
          public final TypeRep getType() {
            // Five positional parameters and no named ones, with result OccursDclInfo.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
          }
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:classMemberPos occursInstDcl"; }
        };
      }
    };
    // The first set of inherited attributes is given as a subset of the second.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns a four-argument function over Type, Type, String and Location that builds a
        // PinhSubsetDcl from its arguments in the same order, each deferred behind its own thunk.
        return new NodeFactory<silver.compiler.definition.env.NInstDclInfo>() {
          public final silver.compiler.definition.env.NInstDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return new silver.compiler.definition.env.PinhSubsetDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 0); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 2); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambdaArgs, 3); } }));
          }
          public final TypeRep getType() {
            // Four positional parameters and no named ones, with result InstDclInfo.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
          }
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:classMemberPos inhSubsetInstDcl"; }
        };
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:classMemberPos
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> {
    /**
     * Rebuilds a node from AST values after checking, in order, the result type, the child count
     * of two and an empty annotation list. It then reifies className as a String and tvs as a list
     * of TyVar.
     */
    public final silver.compiler.definition.type.syntax.PclassMemberPos reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when assertions are enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:classMemberPos AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected 2 child(ren), but got " + ast.length + ".");
      }
      // An empty expected array means any annotation at all makes Arrays.equals fail.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_className = null;
try{c_className=
    Reflection.reify(rules,new BaseTypeRep("String"),ast[0]);

}catch(SilverException e){
  // Wraps the failure with the production name, the child name, the child count 2 and the index 0.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos","className",2,0, e);}
      Object c_tvs = null;
try{c_tvs=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")),ast[1]);

}catch(SilverException e){
  // Same wrapping for tvs, at index 1.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos","tvs",2,1, e);}

    // Built with a null origin and a false uniqueness flag.
    return new silver.compiler.definition.type.syntax.PclassMemberPos(c_className, c_tvs);
  }
  /**
   * Reads the two children positionally and ignores the annotation array, which may be empty; a
   * children array shorter than two throws ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.syntax.PclassMemberPos constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_className = ch[cCnt]; cCnt++;
    final Object c_tvs = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.syntax.PclassMemberPos(c_className, c_tvs);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:classMemberPos";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraintPosition> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NConstraintPosition.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Readable signature of this production: a String and a list of TyVar, producing a
      // ConstraintPosition.
      return "top::ConstraintPosition ::= className::String tvs::[TyVar] ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      // occurs_inh is inherited from the superclass, since this class does not declare it.
      return silver.compiler.definition.type.syntax.PclassMemberPos.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PclassMemberPos.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PclassMemberPos.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton, returned by getProdleton from every instance.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraintPosition> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NConstraintPosition> {
    public final silver.compiler.definition.type.syntax.NConstraintPosition invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Ignores origin and annotations and takes the children positionally.
      return new silver.compiler.definition.type.syntax.PclassMemberPos(children[0], children[1]);
    }
    public final TypeRep getType() {
      // Two positional parameters, String and [TyVar], and no named ones, returning
      // ConstraintPosition; each AppTypeRep applies one more type in that order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:classMemberPos";
    }
  }

}

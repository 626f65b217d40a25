/*
 * Defines the tree node for a type expression that is a single lower-case identifier naming a type
 * variable, and the attribute equations every such node shares. initProductionAttributeDefinitions
 * fills static per-production tables once. A node then reads its equations from them by index, so
 * instances hold only the child token and the location annotation. The typerep and errors
 * equations both go through the local lookup node, which resolves the identifier's lexeme against
 * the inherited environment. Prodleton and Factory rebuild nodes from reflected ASTs or from
 * positional argument arrays.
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
 * Production typeVariableTypeExpr: the type variable tv.
 */
public final class PtypeVariableTypeExpr extends NTypeExpr {
  public static final int i_tv = 0;
  public static final String[] childTypes = {null};
  /**
   * Sized from the shared count of locals declared for this production; every per-local table
   * below uses the same size, so a local index is valid in all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The one child is a terminal, which receives no inherited attributes, so the inner array is
   * never allocated and index 0 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PtypeVariableTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_tv, Object a_silver_core_location) {
    // The location annotation goes to the superclass. The child is kept as given, possibly an
    // unforced thunk.
    super(isUniqueInvocation, a_silver_core_location);
    child_tv = c_tv;
  }
  /**
   * Chained constructors fill defaults: origin null and isUniqueInvocation false.
   */
  public PtypeVariableTypeExpr(final NOriginInfo origin, Object c_tv, Object a_silver_core_location) {
    this(origin, false, c_tv, a_silver_core_location);
  }
  public PtypeVariableTypeExpr(final boolean isUniqueInvocation, Object c_tv, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_tv, a_silver_core_location);
  }
  public PtypeVariableTypeExpr(Object c_tv, Object a_silver_core_location) {
    this(null, c_tv, a_silver_core_location);
  }

  private Object child_tv;
  public final silver.compiler.definition.core.TIdLower_t getChild_tv() {
    // Util.demand yields the token whether the field holds a thunk or an already forced value.
    silver.compiler.definition.core.TIdLower_t result = (silver.compiler.definition.core.TIdLower_t) Util.demand(child_tv);
    // Storing the forced token back means later reads skip the demand step, and getChildLazy then
    // returns the token rather than the thunk.
    child_tv = result;
    return result;
  }

    /**
     * Index 0 is the only child. Any other index yields null instead of throwing, so callers must
     * check.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv();
        default: return null;
        }
    }

    /**
     * Returns the stored field without forcing it, so it can be an unevaluated thunk before the
     * first getChild_tv call.
     */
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

  /**
   * Equations live in a static array shared by all nodes of this production. A null entry means
   * this production defines nothing for that attribute.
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
   * The node is rebuilt from the stored child field and the same location. The terminal child is
   * reused as stored, and the copy gets null origin and isUniqueInvocation false.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(this.child_tv, this.anno_silver_core_location);
  }

  /**
   * This production never forwards, so evalForward is reached only if a caller ignores this flag,
   * and then it throws.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:typeVariableTypeExpr";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Forces the child, then checks that its runtime type unifies with IdLower_t. A
    // SilverException from this check is rethrown wrapped in a trace that names child 'tv'.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), Reflection.getType(this.getChild_tv())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:syntax:typeVariableTypeExpr'", e);
    }
    // The production's own type is fixed. Only the child check above can fail.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse is the token's lexeme unchanged. A type variable written as a in the source unparses
    // to the string a.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((silver.compiler.definition.core.TIdLower_t)context.childAsIs(0)).lexeme);
      }
    };
    // The type variable is looked up as a type declaration: the signature it is written in declares it.
    localAttributes[Init.silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Arguments to the lookup: the env attribute indices for a TypeDclInfo's fullName and
        // typeScheme, the kind word "type", the lexeme, and two thunks. The first thunk runs
        // getTypeDcl on the lexeme with the inherited env. The second reads the location
        // annotation of the term that was decorated. Because both are thunks, neither env nor
        // location is demanded until the lookup reads them.
        return new silver.compiler.definition.core.PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new StringCatter("type"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(0)).lexeme, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(0)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads typeScheme from the decorated local lookup, decorates it with this node as parent
        // and no inherited attributes, and returns its monoType. For a lexeme a that has a
        // declaration in env, typerep is the monotype of that declaration's scheme.
        return ((common.Decorable)context.localDecorated(Init.silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // The errors collection object is shared by all TypeExpr productions. The null check makes
    // sure only the first production to initialise creates it, and the others add to it. Replacing
    // it unconditionally would drop pieces added earlier.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // A type variable is what may be written where only type variables are.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // Same create-once rule as errors: the shared collection object is built only if no other
    // production has created it yet.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Contributes a one-element list holding the lexeme. A type variable a yields the list
        // ["a"].
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(0)).lexeme, ConsCell.nil);
      }
    });
  }

  /*
   * production silver:compiler:definition:type:syntax:typeVariableTypeExpr
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeVariableTypeExpr> {
    /**
     * Rebuilds a node from a reflected AST. It checks that the requested result type unifies with
     * TypeExpr, that there is exactly one child AST, and that the annotation names match. It then
     * reifies the child as IdLower_t and the annotation as Location, and wraps any failure in a
     * trace that names the production and the child or annotation.
     */
    public final silver.compiler.definition.type.syntax.PtypeVariableTypeExpr reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Java assert, checked only when assertions are enabled. The reifications below index
      // annoASTs by position.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:typeVariableTypeExpr AST.");
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Arrays.equals needs exactly one name, silver:core:location. A missing or extra annotation
      // name fails here before any reification.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_tv = null;
try{c_tv=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:IdLower_t"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeVariableTypeExpr","tv",1,0, e);}
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeVariableTypeExpr", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(c_tv, a_silver_core_location);
  }
  /**
   * Children and annotations are read by position from separate arrays, and the counter restarts
   * at 0 for annotations. Array lengths are not checked, so an empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.syntax.PtypeVariableTypeExpr constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_tv = ch[cCnt]; cCnt++;
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(c_tv, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:typeVariableTypeExpr";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature: one terminal child tv of type IdLower_t, producing TypeExpr.
      return "top::TypeExpr ::= tv::IdLower_t ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PtypeVariableTypeExpr.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PtypeVariableTypeExpr.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PtypeVariableTypeExpr.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeVariableTypeExpr> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeVariableTypeExpr> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> factory = new Factory();

  /**
   * Builds nodes from positional arrays: children[0] is tv and annotations[0] is location. The
   * origin argument is not passed on.
   */
  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> {
    public final silver.compiler.definition.type.syntax.NTypeExpr invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(children[0], annotations[0]);
    }
    public final TypeRep getType() {
      // Function type of one positional child plus the named location annotation: it takes
      // IdLower_t and Location and returns TypeExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:IdLower_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:typeVariableTypeExpr";
    }
  }

}

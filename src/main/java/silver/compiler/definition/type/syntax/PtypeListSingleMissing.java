/*
 * Represents a type-expression list whose single element is an underscore rather than a written
 * type, as a node of a lazily evaluated attribute grammar. Its one child is an UnderScore_t
 * terminal, so no inherited attributes flow down. Every synthesized attribute is a constant: the
 * unparse is "_", missingCount is 1, and types, errors, variables and kinds are all empty. The
 * static tables are shared by all instances and filled by initProductionAttributeDefinitions.
 * Prodleton rebuilds a node from an AST after checking its type, arity and annotations, and
 * Factory builds one from argument arrays.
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
 * Production typeListSingleMissing: a list whose one and last argument is left out with an
 * underscore, as in Either<Integer _>.
 */
public final class PtypeListSingleMissing extends NTypeExprs {
  /**
   * Slot 0 holds the underscore terminal, the only child.
   */
  public static final int i__G_0 = 0;
  /**
   * The entry is null because the child is a terminal with no nonterminal type name; getChildTypes
   * returns this array.
   */
  public static final String[] childTypes = {null};
  /**
   * The count comes from Init, so occurs_local and the local tables get one slot per local
   * attribute.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListSingleMissing;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The array is indexed by the Init constants for TypeExprs attributes. It is filled only by
   * initProductionAttributeDefinitions, so reads made before that return null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The one child is a terminal, which is never decorated, so its entry stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  /**
   * These local tables stay as allocated, with no entry written, so the local getters return null
   * for any valid key.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * No equation is written here, in line with hasForward returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PtypeListSingleMissing(final NOriginInfo origin, final boolean isUniqueInvocation, Object c__G_0, Object a_silver_core_location) {
    // The location annotation is handed to the NTypeExprs constructor, and evalUndecorate reads it
    // back as anno_silver_core_location.
    super(isUniqueInvocation, a_silver_core_location);
    // The terminal may be stored as a thunk; getChild__G_0 forces it on first use.
    child__G_0 = c__G_0;
  }
  public PtypeListSingleMissing(final NOriginInfo origin, Object c__G_0, Object a_silver_core_location) {
    this(origin, false, c__G_0, a_silver_core_location);
  }
  public PtypeListSingleMissing(final boolean isUniqueInvocation, Object c__G_0, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
  }
  public PtypeListSingleMissing(Object c__G_0, Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  private Object child__G_0;
  public final silver.compiler.definition.core.TUnderScore_t getChild__G_0() {
    // The cast throws ClassCastException if the forced value is not an UnderScore_t.
    silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t) Util.demand(child__G_0);
    // Storing the forced terminal back means later calls skip the demand and return the same
    // object.
    child__G_0 = result;
    return result;
  }

    /**
     * This forces the terminal. Any index other than 0 returns null rather than throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild__G_0();
        default: return null;
        }
    }

    /**
     * This returns the child as stored, possibly still unforced.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child__G_0;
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
   * The value must match getChildCount in Prodleton and the one-slot childTypes and
   * childInheritedAttributes arrays.
   */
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
    // The stored child is reused as it is, forced or not, since a terminal has no decorated form
    // to undo. The location annotation is carried over, and no origin is set.
    return new silver.compiler.definition.type.syntax.PtypeListSingleMissing(this.child__G_0, this.anno_silver_core_location);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // The error carries this production's name for any caller that asks for a forward even though
    // hasForward returns false.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeListSingleMissing erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:typeListSingleMissing";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // The forced terminal's runtime type is unified with UnderScore_t, and any SilverException
        // is wrapped with child _G_0 and the production named. On success the result is always
        // TypeExprs.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(this.getChild__G_0())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:typeListSingleMissing'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
  }

  /**
   * This must run before any instance's attributes are demanded. It writes only synthesized
   * equations, because the terminal child takes no inherited attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A new StringCatter is made on each evaluation, holding the underscore exactly as
        // written.
        return new StringCatter("_");
      }
    };
    // The '_' supplies no type, but counts as one argument left out.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Together with the empty types list, this marks one argument position as left open.
        // Example: for Either<Integer _>, this node alone reports zero types and one missing.
        return 1;
      }
    };
    // Nothing is written, so there are no variables, errors or kinds.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The result is nil whatever the inherited appArgKinds holds, since this production never
        // reads it, so no kind is assigned at this position.
        return ConsCell.nil;
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:typeListSingleMissing
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeListSingleMissing> {
    /**
     * The checks match the written-type production: the type must unify with TypeExprs, there must
     * be exactly one child AST, and the only annotation must be silver:core:location, each checked
     * before anything is reified.
     */
    public final silver.compiler.definition.type.syntax.PtypeListSingleMissing reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // The assert is checked only when the JVM runs with assertions enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:typeListSingleMissing AST.");
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingleMissing expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Arrays.equals compares length and order, so any other annotation list fails here, with
      // both lists in the message.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingleMissing expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c__G_0 = null;
// ast[0] is reified as an UnderScore_t terminal, and any failure is rethrown naming this
// production and child _G_0.
try{c__G_0=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListSingleMissing","_G_0",1,0, e);}
      Object a_silver_core_location = null;
      try {
        // annoASTs[0] pairs with the single expected annotation name checked above.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListSingleMissing", "silver:core:location", e);
      }

    // The constructor without an origin is used, so the rebuilt node carries no origin
    // information.
    return new silver.compiler.definition.type.syntax.PtypeListSingleMissing(c__G_0, a_silver_core_location);
  }
  /**
   * Children and annotations are read by position, with no length check, so an empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.syntax.PtypeListSingleMissing constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c__G_0 = ch[cCnt]; cCnt++;
    // The counter restarts because annotations are numbered from 0 in their own array.
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PtypeListSingleMissing(c__G_0, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:typeListSingleMissing";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExprs> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NTypeExprs.nonterminalton;
    }
    public final String getTypeUnparse() {
      // This is the printable signature: the one child is the literal underscore token.
      return "top::TypeExprs ::= '_' ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class; it comes from a supertype.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PtypeListSingleMissing.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PtypeListSingleMissing.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PtypeListSingleMissing.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeListSingleMissing> getProdleton() {
    return prodleton;
  }
  /**
   * A single Prodleton instance is shared by all nodes of this production and returned by
   * getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PtypeListSingleMissing> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExprs> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NTypeExprs> {
    public final silver.compiler.definition.type.syntax.NTypeExprs invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // children[0] and annotations[0] go straight to the constructor, so both arrays need at
      // least one element.
      return new silver.compiler.definition.type.syntax.PtypeListSingleMissing(children[0], annotations[0]);
    }
    public final TypeRep getType() {
      // The type is built as nested AppTypeRep applications to UnderScore_t, Location and the
      // result TypeExprs, matching the constructor's arguments in order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:typeListSingleMissing";
    }
  }

}

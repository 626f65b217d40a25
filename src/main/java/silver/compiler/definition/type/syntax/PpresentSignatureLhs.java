/*
 * Represents the left-hand side of a signature when a result type is written, holding that type
 * expression t as its only child plus a location annotation. On decoration it hands the
 * signature's grammarName, env and flowEnv down to t unchanged. It derives its own maybeType and
 * unparse from t's typerep and unparse. The equations sit in static arrays filled by
 * initProductionAttributeDefinitions, which must run before any node is decorated. Nodes are made
 * through the constructors, through Factory, or through Prodleton from an AST once the type, child
 * count and annotation names check out.
 */
package silver.compiler.definition.type.syntax;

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
 * Production presentSignatureLhs: the left-hand side of a signature that gives the result type t.
 */
public final class PpresentSignatureLhs extends NSignatureLHS {
  /**
   * Index of t, used as the 0 in the childDecorated and childDecoratedSynthesizedLazy calls below.
   */
  public static final int i_t = 0;
  /**
   * Declared type of t, in the position given by i_t.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only maybeType and unparse are defined by this production; the other slots stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // t's slot is sized to the inherited-attribute count of TypeExpr; grammarName, env and flowEnv
    // are the entries filled in.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }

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
  public PpresentSignatureLhs(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_t, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_t = c_t;
  }
  /**
   * The shorter overloads all lead to the first constructor, with isUniqueInvocation false and
   * origin null when they are not given.
   */
  public PpresentSignatureLhs(final NOriginInfo origin, Object c_t, Object a_silver_core_location) {
    this(origin, false, c_t, a_silver_core_location);
  }
  public PpresentSignatureLhs(final boolean isUniqueInvocation, Object c_t, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_t, a_silver_core_location);
  }
  public PpresentSignatureLhs(Object c_t, Object a_silver_core_location) {
    this(null, c_t, a_silver_core_location);
  }

  /**
   * Holds the value as passed until getChild_t first forces it, and the forced TypeExpr after
   * that.
   */
  private Object child_t;
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    // Util.demand forces the stored value, and the write-back replaces the thunk with the forced
    // node.
    silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        // Forces t, whereas getChildLazy returns the stored value without forcing it.
        case 0: return this.getChild_t();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_t;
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
    // One child, matching childTypes and the count that reify checks.
    return 1;
  }

  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    // Key 0 gives t's inherited equations; any other key is out of range for the one-entry array
    // and throws.
    return childInheritedAttributes[key];
  }

  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node with t in undecorated form, taken lazily from the decorated context, and
    // with the same location.
    return new silver.compiler.definition.type.syntax.PpresentSignatureLhs(context.childUndecoratedLazy(0), this.anno_silver_core_location);
  }

  public final boolean hasForward() {
    // Returns false, so evalForward is not used for this production.
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Always throws; it is reached only if hasForward was ignored.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:presentSignatureLhs erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:presentSignatureLhs";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces t and requires its runtime type to unify with TypeExpr; a failure is reported as
        // a TraceException naming t.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:presentSignatureLhs'", e);
    }
    // Reached only after the child check passes.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
  }

  /**
   * Fills the static slots that getSynthesized and getChildInheritedAttributes read; call it
   * before decorating any node of this production.
   */
  static void initProductionAttributeDefinitions() {
    // The result type is looked up in the same grammar and environments as the signature.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    // The result type is the one written.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Wraps t's typerep in just, so a present left-hand side always yields a value here. The
        // typerep is passed through childDecoratedSynthesizedLazy rather than read with
        // synthesized, as the unparse equation below does.
        return new silver.core.Pjust(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    };
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // unparse is t's unparse unchanged, with nothing added around it.
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:presentSignatureLhs
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PpresentSignatureLhs> {
    /**
     * Checks run in order: result type, child count, annotation names, then child and annotation
     * reification. Any failure throws before a node exists.
     */
    public final silver.compiler.definition.type.syntax.PpresentSignatureLhs reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
      // A resultType that does not unify with SignatureLHS is rejected with a SilverError naming
      // both types.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:presentSignatureLhs AST.");
      // Exactly one child AST is required, and it becomes t.
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // The names must match the single-element array exactly, so annoASTs[0] is the location.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_t = null;
// t is reified as a TypeExpr, and a failure is wrapped so the trace names this production and the
// child t.
try{c_t=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs","t",1,0, e);}
      Object a_silver_core_location = null;
      try {
        // The location is reified from annoASTs[0], and a failure is wrapped naming the location
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.PpresentSignatureLhs(c_t, a_silver_core_location);
  }
  /**
   * ch[0] is t and an[0] is the location, each read by position.
   */
  public final silver.compiler.definition.type.syntax.PpresentSignatureLhs constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_t = ch[cCnt]; cCnt++;
    // Restarts the counter because annotations are indexed in their own array.
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PpresentSignatureLhs(c_t, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:presentSignatureLhs";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NSignatureLHS> getNonterminalton() {
      // Returns the shared descriptor of SignatureLHS.
      return silver.compiler.definition.type.syntax.NSignatureLHS.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature text names the single child t of type TypeExpr.
      return "top::SignatureLHS ::= t::TypeExpr ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PpresentSignatureLhs.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PpresentSignatureLhs.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PpresentSignatureLhs.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PpresentSignatureLhs> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PpresentSignatureLhs> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NSignatureLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NSignatureLHS> {
    public final silver.compiler.definition.type.syntax.NSignatureLHS invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // children[0] becomes t and annotations[0] becomes the location.
      return new silver.compiler.definition.type.syntax.PpresentSignatureLhs(children[0], annotations[0]);
    }
    public final TypeRep getType() {
      // A function type taking a TypeExpr child and the location annotation of type Location,
      // producing SignatureLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:presentSignatureLhs";
    }
  }

}

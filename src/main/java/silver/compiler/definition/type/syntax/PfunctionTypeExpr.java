/*
 * Represents a function type written as a signature in parentheses: two parenthesis terminals
 * around a Signature child, and only the signature is decorated. Static tables filled by
 * initProductionAttributeDefinitions pass the type expression's grammar name, environment and flow
 * environment down to the signature. The same tables take the type, errors, lexical type
 * variables, their kinds and the mentioned aliases straight from the signature, and unparse wraps
 * its text in parentheses. The four collection attributes are added to as pieces rather than
 * assigned, so other pieces in the same slots are kept. A Prodleton rebuilds nodes from reflected
 * ASTs with checks, and a Factory builds them from arrays.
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
 * Production functionTypeExpr: a function type written as its signature in parentheses, as in
 * (String ::= a).
 */
public final class PfunctionTypeExpr extends NTypeExpr {
  /**
   * _G_2 is the left parenthesis at 0, sig is at 1 and _G_0 is the right parenthesis at 2, in
   * source order.
   */
  public static final int i__G_2 = 0;
  public static final int i_sig = 1;
  public static final int i__G_0 = 2;
  /**
   * Null entries mark the two terminal children, which have no nonterminal type; only index 1
   * names a nonterminal.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:Signature", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_functionTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are TypeExpr synthesized-attribute numbers from Init. Plain attributes hold a Lazy,
   * while the four collection slots hold collection objects that gather pieces.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the signature is decorated; the two parentheses are terminals and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Indices 0 and 2 stay null, so a request for a parenthesis child's inherited attributes
    // returns null rather than an empty array.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NSignature.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Nothing here writes this array; hasForward is false, so no forward is ever decorated.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PfunctionTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c__G_2, Object c_sig, Object c__G_0, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_2 = c__G_2;
    child_sig = c_sig;
    child__G_0 = c__G_0;
  }
  /**
   * Each shorter constructor fills an omitted origin with null and an omitted isUniqueInvocation
   * with false before reaching the full constructor.
   */
  public PfunctionTypeExpr(final NOriginInfo origin, Object c__G_2, Object c_sig, Object c__G_0, Object a_silver_core_location) {
    this(origin, false, c__G_2, c_sig, c__G_0, a_silver_core_location);
  }
  public PfunctionTypeExpr(final boolean isUniqueInvocation, Object c__G_2, Object c_sig, Object c__G_0, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_2, c_sig, c__G_0, a_silver_core_location);
  }
  public PfunctionTypeExpr(Object c__G_2, Object c_sig, Object c__G_0, Object a_silver_core_location) {
    this(null, c__G_2, c_sig, c__G_0, a_silver_core_location);
  }

  private Object child__G_2;
  public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
    // Forcing writes the terminal back into the field so later reads skip Util.demand; the other
    // two getters cache in the same way.
    silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  private Object child_sig;
  public final silver.compiler.definition.type.syntax.NSignature getChild_sig() {
    silver.compiler.definition.type.syntax.NSignature result = (silver.compiler.definition.type.syntax.NSignature) Util.demand(child_sig);
    child_sig = result;
    return result;
  }

  private Object child__G_0;
  public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
    silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        // Forces the child; any index outside 0 to 2 yields null.
        case 0: return this.getChild__G_2();
        case 1: return this.getChild_sig();
        case 2: return this.getChild__G_0();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        // Returns the stored values without forcing them, so each may still be a thunk.
        case 0: return child__G_2;
        case 1: return child_sig;
        case 2: return child__G_0;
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

  /**
   * Returns null for any slot that initProductionAttributeDefinitions never fills.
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
    // Only the signature is undecorated through the context. The parentheses are reused straight
    // from this node's fields, possibly still unforced, together with its location.
    return new silver.compiler.definition.type.syntax.PfunctionTypeExpr(this.child__G_2, context.childUndecoratedLazy(1), this.child__G_0, this.anno_silver_core_location);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Always throws, because hasForward returns false and this production defines no forward.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:functionTypeExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:functionTypeExpr";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Each child is forced and its runtime type unified with the expected one, in the order
        // left parenthesis, signature, right parenthesis. The first failure stops the check and is
        // wrapped in a TraceException that names that child.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:functionTypeExpr'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), Reflection.getType(this.getChild_sig())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:type:syntax:functionTypeExpr'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:functionTypeExpr'", e);
    }
    // The checks only constrain the children; the result type is always TypeExpr.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Plain slots are assigned, but collection slots are created when absent and then extended, so
   * each extra run of this method would call addPiece again on the same collection objects.
   */
  static void initProductionAttributeDefinitions() {
    // The signature's types are looked up in the same grammar and environments as the function type.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The key is the Signature attribute number, and the value is read from the TypeExpr
        // attribute of the same name on this node.
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    childInheritedAttributes[1][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The parentheses come from literal strings, not from the terminal children, so their
        // source text plays no part. A signature unparsing to "Integer ::= Integer" gives
        // "(Integer ::= Integer)".
        return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature), new StringCatter(")")));
      }
    };
    // The type is the function type the signature stands for.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The signature's typerep is returned with no wrapping, so the parentheses add nothing to
        // the type.
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // The errors, type variables, their kinds and the aliases written in the signature are those of
    // the function type.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This production's piece is the signature's errors; the collection combines it with any
        // other pieces.
        return context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
      }
    });
    // Same create-if-absent then addPiece pattern as for errors, using the CAlexicalTypeVariables
    // collection.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature);
      }
    });
    // Same pattern for lexicalTyVarKinds, using CAlexicalTyVarKinds.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature);
      }
    });
    // Same pattern for mentionedAliases, using CAmentionedAliases.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature);
      }
    });
  }

  /*
   * production silver:compiler:definition:type:syntax:functionTypeExpr
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PfunctionTypeExpr> {
    /**
     * Checks that the requested type unifies with TypeExpr, that there are exactly 3 children and
     * that the only annotation is silver:core:location. The two parentheses are then reified
     * against the terminal types LParen_t and RParen_t.
     */
    public final silver.compiler.definition.type.syntax.PfunctionTypeExpr reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:functionTypeExpr AST.");
      if(ast.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:functionTypeExpr expected 3 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:functionTypeExpr expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c__G_2 = null;
try{c__G_2=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:LParen_t"),ast[0]);

}catch(SilverException e){
  // The trace names the child _G_2, the left parenthesis, at index 0 of 3.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:functionTypeExpr","_G_2",3,0, e);}
      Object c_sig = null;
try{c_sig=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:functionTypeExpr","sig",3,1, e);}
      Object c__G_0 = null;
try{c__G_0=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:RParen_t"),ast[2]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:functionTypeExpr","_G_0",3,2, e);}
      Object a_silver_core_location = null;
      try {
        // annoNames has exactly one entry at this point; annoASTs is assumed to match it, as the
        // assert above states.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:functionTypeExpr", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.PfunctionTypeExpr(c__G_2, c_sig, c__G_0, a_silver_core_location);
  }
  /**
   * No checks are made: ch must hold the left parenthesis, the signature and the right parenthesis
   * in that order, and an holds the location at index 0 once cCnt is reset.
   */
  public final silver.compiler.definition.type.syntax.PfunctionTypeExpr constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c__G_2 = ch[cCnt]; cCnt++;
    final Object c_sig = ch[cCnt]; cCnt++;
    final Object c__G_0 = ch[cCnt]; cCnt++;
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PfunctionTypeExpr(c__G_2, c_sig, c__G_0, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:functionTypeExpr";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::TypeExpr ::= '(' sig::Signature ')' ";
    }
    public final int getChildCount() {
      return 3;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PfunctionTypeExpr.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PfunctionTypeExpr.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PfunctionTypeExpr.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PfunctionTypeExpr> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton for the production, which getProdleton returns from every node.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PfunctionTypeExpr> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> {
    public final silver.compiler.definition.type.syntax.NTypeExpr invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Children are taken by position, so callers must pass both parentheses as well as the
      // signature.
      return new silver.compiler.definition.type.syntax.PfunctionTypeExpr(children[0], children[1], children[2], annotations[0]);
    }
    public final TypeRep getType() {
      // A three-child function type with the named annotation location, applied to LParen_t,
      // Signature, RParen_t and Location, and then to the result type TypeExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:functionTypeExpr";
    }
  }

}

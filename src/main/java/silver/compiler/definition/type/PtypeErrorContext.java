/*
 * Models a constraint node that carries only a message string and holds no type. All nodes share a
 * static table of equations, which initProductionAttributeDefinitions fills once. The equations
 * report no free variables and print the message quoted after typeError. When asked to substitute
 * or rename, they rebuild an equal node, since nothing inside can change. The Prodleton rebuilds a
 * node from an AST after checking the result type, the single child and the absence of
 * annotations. Factory and constructDirect build one from a children array. The message child may
 * arrive as a thunk and is forced on first read.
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
 * Production typeErrorContext: a constraint that is never satisfied; requiring it reports the
 * message msg.
 */
public final class PtypeErrorContext extends NContext {
  /**
   * Position of the only child, msg. It matches getChild, getChildLazy, reify and constructDirect.
   */
  public static final int i_msg = 0;
  /**
   * The message is a String, not a nonterminal, so its single entry is null.
   */
  public static final String[] childTypes = {null};
  /**
   * Local count from Init. It sizes every per-local array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_typeErrorContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every typeErrorContext node. Entries are null until
   * initProductionAttributeDefinitions stores the equations at their Init indices.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * No static block fills the one slot, so it stays null: the message child is never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, matching the single message child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PtypeErrorContext(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_msg) {
    super(isUniqueInvocation);
    child_msg = c_msg;
  }
  /**
   * Uses isUniqueInvocation false. The one-argument form also passes a null origin, which is how
   * reify, constructDirect, Factory and evalUndecorate create nodes.
   */
  public PtypeErrorContext(final NOriginInfo origin, Object c_msg) {
    this(origin, false, c_msg);
  }
  public PtypeErrorContext(final boolean isUniqueInvocation, Object c_msg) {
    this(null, isUniqueInvocation, c_msg);
  }
  public PtypeErrorContext(Object c_msg) {
    this(null, c_msg);
  }

  private Object child_msg;
  public final StringCatter getChild_msg() {
    // Forces a pending thunk once and keeps the result. A value that is not a StringCatter throws
    // ClassCastException at the cast.
    StringCatter result = (StringCatter) Util.demand(child_msg);
    child_msg = result;
    return result;
  }

    /**
     * Index 0 forces the message. Every other index yields null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_msg();
        default: return null;
        }
    }

    /**
     * Returns the message as stored, which is unforced until a getter has run.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_msg;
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
   * Must equal getChildCount in the Prodleton and the length of childTypes.
   */
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * An index from Init whose equation was never stored gives null. An index past the table's end
   * throws.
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
   * No child is decorated, so the message is copied as stored. The copy has a null origin and
   * isUniqueInvocation false.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PtypeErrorContext(this.child_msg);
  }

  public final boolean hasForward() {
    return false;
  }

  /**
   * Never valid to call, since hasForward always returns false here.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:typeErrorContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:typeErrorContext";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Forces msg. A value whose runtime type does not unify with String throws a TraceException
    // naming child msg.
    try {
        if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_msg())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:type:typeErrorContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }

  /**
   * Must run before any node is asked for freeVariables, typepp, substituted or flatRenamed, or
   * getSynthesized returns null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The node holds no type, so its free-variable list is always the empty list.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Forces the message with childAsIs and wraps it in quotes after the word typeError. For
        // msg abc the result reads typeError "abc".
        return new StringCatter(new StringCatter("typeError \""), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter("\"")));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Substitution has nothing to replace, so it yields a fresh node holding the same, still
        // unforced message.
        return new PtypeErrorContext(false, context.childAsIsLazy(0));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Renaming likewise leaves the message untouched and returns an equal fresh node.
        return new PtypeErrorContext(false, context.childAsIsLazy(0));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:typeErrorContext
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PtypeErrorContext> {
    /**
     * Checks run in order: result type, child count, annotation names, then the message child. The
     * first failure throws.
     */
    public final silver.compiler.definition.type.PtypeErrorContext reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      // resultType may contain variables that unify binds to Context. A request for any other type
      // raises a SilverError naming both.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:typeErrorContext AST.");
      // Example: an AST with 2 children fails with "expected 1 child(ren), but got 2."
      if(ast.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // The expected annotation list is empty, so any annotation name is rejected. The assert
      // above runs only with assertions enabled.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_msg = null;
try{c_msg=
    Reflection.reify(rules,new BaseTypeRep("String"),ast[0]);

}catch(SilverException e){
  // Records the production, child name msg, child total 1 and index 0 around the original error.
  throw new ChildReifyTraceException("silver:compiler:definition:type:typeErrorContext","msg",1,0, e);}

    return new silver.compiler.definition.type.PtypeErrorContext(c_msg);
  }
  /**
   * Takes ch[0] as the message and ignores the annotation array. An empty ch throws
   * ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.PtypeErrorContext constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_msg = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PtypeErrorContext(c_msg);
  }
    public final String getName() {
      return "silver:compiler:definition:type:typeErrorContext";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NContext> getNonterminalton() {
      return silver.compiler.definition.type.NContext.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Context ::= msg::String ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * occurs_inh is not declared in this class, so this reference resolves to the field inherited
     * from a supertype.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PtypeErrorContext.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PtypeErrorContext.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PtypeErrorContext.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PtypeErrorContext> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton per production, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PtypeErrorContext> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NContext> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NContext> {
    /**
     * Ignores origin and annotations. children[0] becomes the message, possibly still unforced.
     */
    public final silver.compiler.definition.type.NContext invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PtypeErrorContext(children[0]);
    }
    public final TypeRep getType() {
      // Curried constructor type: a one-argument function with an empty name list, applied to
      // String, giving Context.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:typeErrorContext";
    }
  }

}

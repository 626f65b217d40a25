/*
 * Defines the Context node that pairs a class name string with one Type child and prints them as
 * the name, a space, then the type. Only the Type child is decorated: it receives the Context's
 * boundVariables and substitution. The string is carried through unchanged. The node's free type
 * variables are the Type child's alone, and its substituted and flatRenamed copies reuse the
 * original string alongside the transformed Type. Equation tables are static and shared, and they
 * stay empty until initProductionAttributeDefinitions runs. The nested Prodleton and Factory build
 * nodes from an AST or from child arrays.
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
 * Production instContext: the constraint that the type t has an instance of the type class cls.
 */
public final class PinstContext extends NContext {
  /**
   * Child positions, used consistently by getChild, getChildLazy and the childAsIs and
   * childDecorated calls.
   */
  public static final int i_cls = 0;
  public static final int i_t = 1;
  /**
   * The null entry marks cls as a String rather than a nonterminal. Only t has a Silver
   * nonterminal type.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_instContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The equation table is indexed by Context synthesized attribute id and shared by every
   * instance. An entry stays null until initProductionAttributeDefinitions fills it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Index 0, the cls string, is left without an array, so getChildInheritedAttributes(0) returns
    // null.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * The local attribute tables are indexed by local key and reached through getLocal,
   * getLocalDecSite and getLocalInheritedAttributes.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * This is returned by getForwardInheritedAttributes. Because hasForward is false, no forward
   * ever reads it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PinstContext(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_cls, Object c_t) {
    // Both children are stored as given, so either may remain an unforced thunk until its getter
    // runs.
    super(isUniqueInvocation);
    child_cls = c_cls;
    child_t = c_t;
  }
  /**
   * The shorter constructors delegate to the full one, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PinstContext(final NOriginInfo origin, Object c_cls, Object c_t) {
    this(origin, false, c_cls, c_t);
  }
  public PinstContext(final boolean isUniqueInvocation, Object c_cls, Object c_t) {
    this(null, isUniqueInvocation, c_cls, c_t);
  }
  public PinstContext(Object c_cls, Object c_t) {
    this(null, c_cls, c_t);
  }

  private Object child_cls;
  public final StringCatter getChild_cls() {
    // Util.demand forces the stored value, and the cast requires a StringCatter. Storing the
    // result back means later reads skip the forcing.
    StringCatter result = (StringCatter) Util.demand(child_cls);
    child_cls = result;
    return result;
  }
  private Object child_t;
  public final silver.compiler.definition.type.NType getChild_t() {
    // The Type child is forced the same way and cached in place of its thunk.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_t);
    child_t = result;
    return result;
  }

    /**
     * This forces the requested child. Indexes other than 0 and 1 give null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_cls();
        case 1: return this.getChild_t();
        default: return null;
        }
    }

    /**
     * This returns the stored value without forcing it, so the result may still be a thunk.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_cls;
        case 1: return child_t;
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
   * This reads the shared table. An index with no equation gives null, and an out-of-range index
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
   * cls is never decorated, so the stored value is reused as it is. Only the Type child is
   * rebuilt, lazily, from its undecorated form.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PinstContext(this.child_cls, context.childUndecoratedLazy(1));
  }

  public final boolean hasForward() {
    return false;
  }

  /**
   * Because hasForward reports false, reaching this means a caller ignored that answer, so it
   * fails with an internal error.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:instContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:instContext";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // The check forces cls and requires its runtime type to unify with String. A failure becomes
    // SilverInternalError and is then wrapped in a TraceException naming cls. The check on t runs
    // only if this one passes.
    try {
        if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_cls())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'cls' of production 'silver:compiler:definition:type:instContext'", e);
    }
    try {
        // t must unify with Type. It is checked second, so its error appears only when cls is
        // valid.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_t())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:instContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }

  static void initProductionAttributeDefinitions() {
    // This is a copy equation. The Type child's boundVariables is the Context node's own
    // boundVariables.
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // The Type child sees the same substitution as the Context node.
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    // The free variables come from t alone, returned as a lazy value. The class name contributes
    // none.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    // The class name followed by the type, as in silver:core:Eq a.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // cls is read as it is, with no decoration, and then a single space and t's typepp are
        // joined after it.
        return new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(" "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)));
      }
    };
    // substituted keeps cls as it is and replaces t with t's substituted Type. Both are passed
    // lazily to a new node of this production.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PinstContext(false, context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // flatRenamed likewise keeps cls and takes t's flatRenamed Type.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PinstContext(false, context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:instContext
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PinstContext> {
    /**
     * reify checks things in order: the requested type must unify with Context, there must be
     * exactly 2 children, and there must be no annotations. Then cls is reified as a String and t
     * as a Type. The first failure throws.
     */
    public final silver.compiler.definition.type.PinstContext reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // This check only runs when the JVM has assertions enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:instContext AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:instContext expected 2 child(ren), but got " + ast.length + ".");
      }
      // The array is empty, so supplying any annotation makes the comparison fail.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:instContext expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_cls = null;
try{c_cls=
    Reflection.reify(rules,new BaseTypeRep("String"),ast[0]);

}catch(SilverException e){
  // The error records the child name, child count 2 and index 0, so a failure inside cls is traced
  // to its position.
  throw new ChildReifyTraceException("silver:compiler:definition:type:instContext","cls",2,0, e);}
      Object c_t = null;
try{c_t=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[1]);

}catch(SilverException e){
  // The same kind of error is raised for t, with index 1.
  throw new ChildReifyTraceException("silver:compiler:definition:type:instContext","t",2,1, e);}

    return new silver.compiler.definition.type.PinstContext(c_cls, c_t);
  }
  /**
   * The children are read from ch by position, with cls first and then t. Unlike reify, there is
   * no type or count check.
   */
  public final silver.compiler.definition.type.PinstContext constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_cls = ch[cCnt]; cCnt++;
    final Object c_t = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PinstContext(c_cls, c_t);
  }
    public final String getName() {
      return "silver:compiler:definition:type:instContext";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NContext> getNonterminalton() {
      return silver.compiler.definition.type.NContext.nonterminalton;
    }
    public final String getTypeUnparse() {
      // This is the production's signature as text: the result, then cls as a String and t as a
      // Type.
      return "top::Context ::= cls::String t::Type ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PinstContext.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PinstContext.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PinstContext.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PinstContext> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton instance serves this production, and getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PinstContext> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NContext> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NContext> {
    public final silver.compiler.definition.type.NContext invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // The node is built directly from children[0] and children[1], without forcing or checking
      // them.
      return new silver.compiler.definition.type.PinstContext(children[0], children[1]);
    }
    public final TypeRep getType() {
      // The function type takes a String, then a Type, and yields a Context. It is expressed as
      // AppTypeRep applications over a 2-argument FunctionTypeRep with no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:instContext";
    }
  }

}

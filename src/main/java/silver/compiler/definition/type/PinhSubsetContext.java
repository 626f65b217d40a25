/*
 * Defines the Context node whose two Type children are joined by the word subset, and the rules
 * that compute its attributes. Both children are decorated with the Context's own boundVariables
 * and substitution. From their results the node synthesizes its free type variables, its printed
 * text, and the substituted and flatRenamed copies of itself. All equations live in static tables
 * shared by every instance, and those tables are empty until initProductionAttributeDefinitions
 * has run. The nested Prodleton builds nodes from an AST or an array, and the nested Factory
 * builds them from a child array.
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
 * Production inhSubsetContext: the constraint that the set of inherited attributes i1 is contained
 * in i2.
 */
public final class PinhSubsetContext extends NContext {
  /**
   * Child positions. They match the order that getChild, getChildLazy and the
   * context.childDecorated calls in the equations rely on.
   */
  public static final int i_i1 = 0;
  public static final int i_i2 = 1;
  /**
   * The Silver type name of each child, returned by the Prodleton's getChildTypes. Both children
   * are Types.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
  /**
   * The number of local attribute slots, taken from Init. Every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSubsetContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The equation table indexed by the synthesized attribute ids of Context. Every instance shares
   * it, and each entry stays null until initProductionAttributeDefinitions stores a Lazy there.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Each child is a Type, so its slot array is sized by the inherited attribute count of NType,
    // not of Context.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * The local attribute tables are indexed by local key and read through getLocal, getLocalDecSite
   * and getLocalInheritedAttributes.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * This is returned by getForwardInheritedAttributes. Because hasForward is false, no forward is
   * ever built that would read it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  /**
   * There is one entry per child, in child index order, and both are -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PinhSubsetContext(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_i1, Object c_i2) {
    // The children are stored as given, so a thunk is kept unevaluated until a getter forces it.
    super(isUniqueInvocation);
    child_i1 = c_i1;
    child_i2 = c_i2;
  }
  /**
   * Each shorter constructor fills in defaults and delegates to the full one: isUniqueInvocation
   * becomes false and origin becomes null.
   */
  public PinhSubsetContext(final NOriginInfo origin, Object c_i1, Object c_i2) {
    this(origin, false, c_i1, c_i2);
  }
  public PinhSubsetContext(final boolean isUniqueInvocation, Object c_i1, Object c_i2) {
    this(null, isUniqueInvocation, c_i1, c_i2);
  }
  public PinhSubsetContext(Object c_i1, Object c_i2) {
    this(null, c_i1, c_i2);
  }

  private Object child_i1;
  public final silver.compiler.definition.type.NType getChild_i1() {
    // Util.demand forces the stored value if it is a thunk. Writing the result back means later
    // calls skip the forcing and this node no longer refers to the thunk.
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_i1);
    child_i1 = result;
    return result;
  }
  private Object child_i2;
  public final silver.compiler.definition.type.NType getChild_i2() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_i2);
    child_i2 = result;
    return result;
  }

    /**
     * This forces the child through its getter. An index other than 0 or 1 returns null instead of
     * throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_i1();
        case 1: return this.getChild_i2();
        default: return null;
        }
    }

    /**
     * Unlike getChild, this returns the stored value as it is, which may still be an unforced
     * thunk. Callers that must not trigger evaluation use it.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_i1;
        case 1: return child_i2;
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
   * This reads the shared static table, so an index past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an index with no equation yet gives null.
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
   * This rebuilds a plain node from the decorated one. Each child is passed as a lazy undecorated
   * value, so neither child is evaluated here.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PinhSubsetContext(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  public final boolean hasForward() {
    return false;
  }

  /**
   * Because hasForward returns false, this is reached only if a caller ignores that answer, so it
   * fails with an internal error.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:inhSubsetContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:inhSubsetContext";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // The check forces child i1 and unifies its runtime type with Type. A mismatch becomes
    // SilverInternalError and is then wrapped in a TraceException that names the child. i1 is
    // checked before i2, so when both are wrong only the i1 error is reported.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_i1())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:type:inhSubsetContext'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_i2())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:type:inhSubsetContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }

  static void initProductionAttributeDefinitions() {
    // This is a copy equation. Child 0's boundVariables is the Context node's own boundVariables,
    // and child 1 below gets the same copy.
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // The substitution is passed down unchanged to both children, so both are interpreted under
    // the same substitution.
    childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    // freeVariables is the union, through setUnionTyVars, of the two children's freeVariables.
    // Both are passed as lazy values rather than computed here.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
      }
    };
    // typepp gives the left child's text, then " subset ", then the right child's text. For
    // example, children that print as a and b give "a subset b". The nested StringCatters hold the
    // pieces without joining them yet.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type), new StringCatter(new StringCatter(" subset "), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)));
      }
    };
    // substituted builds a new node of this production from each child's substituted Type. The
    // children are passed lazily, so nothing is forced until the new node reads them.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PinhSubsetContext(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // flatRenamed follows the same pattern as substituted, rebuilding this production from each
    // child's flatRenamed Type.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PinhSubsetContext(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:inhSubsetContext
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PinhSubsetContext> {
    /**
     * reify checks things in a fixed order: the requested type must unify with Context, there must
     * be exactly 2 children, and there must be no annotations. Only after that is each child
     * reified as a Type. The first failure throws, so later children are not examined.
     */
    public final silver.compiler.definition.type.PinhSubsetContext reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // This check only runs when the JVM has assertions enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:inhSubsetContext AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected 2 child(ren), but got " + ast.length + ".");
      }
      // The production takes no annotations, so this array is empty and any annotation name at all
      // makes Arrays.equals fail.
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_i1 = null;
// The child is reified against the fixed type Type, using the same rules list that was passed to
// this call.
try{c_i1=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[0]);

}catch(SilverException e){
  // The error records the child's name, the total child count 2 and the child's index 0, so a
  // nested failure can be traced to its position.
  throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext","i1",2,0, e);}
      Object c_i2 = null;
try{c_i2=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:Type"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext","i2",2,1, e);}

    return new silver.compiler.definition.type.PinhSubsetContext(c_i1, c_i2);
  }
  /**
   * The children are taken from ch by position, in the same order as the constructor. Unlike
   * reify, this performs no type or count checks.
   */
  public final silver.compiler.definition.type.PinhSubsetContext constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_i1 = ch[cCnt]; cCnt++;
    final Object c_i2 = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PinhSubsetContext(c_i1, c_i2);
  }
    public final String getName() {
      return "silver:compiler:definition:type:inhSubsetContext";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NContext> getNonterminalton() {
      return silver.compiler.definition.type.NContext.nonterminalton;
    }
    public final String getTypeUnparse() {
      // This is the production's signature as text, with the result first and then the two named
      // children.
      return "top::Context ::= i1::Type i2::Type ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PinhSubsetContext.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PinhSubsetContext.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PinhSubsetContext.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PinhSubsetContext> getProdleton() {
    return prodleton;
  }
  /**
   * A single Prodleton instance serves this production, and getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PinhSubsetContext> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NContext> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NContext> {
    /**
     * The node is built from children[0] and children[1] as given, with no forcing and no checks.
     */
    public final silver.compiler.definition.type.NContext invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PinhSubsetContext(children[0], children[1]);
    }
    public final TypeRep getType() {
      // The function type takes a Type, then another Type, and yields a Context. It is written as
      // AppTypeRep applications over a 2-argument FunctionTypeRep that has no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhSubsetContext";
    }
  }

}

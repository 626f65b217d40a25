/*
 * Represents the arrow kind in kind-expression syntax trees: a node with two KindExpr children and
 * a location annotation. Children are stored lazily and forced by their getters. The static tables
 * sized from Init hold this production's attribute equations. initProductionAttributeDefinitions
 * fills in kindrep, which builds an arrow kind from the children's kindreps, and unparse, which
 * prints the kind back as text. The production never forwards. Prodleton rebuilds a node from an
 * AST after checking the type, child count and annotations, while Factory and constructDirect
 * build one from positional arrays without checks.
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
 * Production arrowKindExpr: the kind k1 -> k2 of the type constructors that take a type of kind k1
 * and give one of kind k2.
 */
public final class ParrowKindExpr extends NKindExpr {
  /**
   * Child positions: childAsIs, childDecorated, reify and constructDirect all rely on k1 at 0 and
   * k2 at 1.
   */
  public static final int i_k1 = 0;
  public static final int i_k2 = 1;
  /**
   * Nonterminal names of the children in child order, reported through Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:type:syntax:KindExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of KindExpr; only kindrep and unparse are set by
   * initProductionAttributeDefinitions, and every other slot stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NKindExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NKindExpr.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Left empty, since hasForward is false and no forward is ever built.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public ParrowKindExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_k1, Object c_k2, Object a_silver_core_location) {
    // Children and location are kept as passed, possibly as thunks; nothing is evaluated at
    // construction.
    super(isUniqueInvocation, a_silver_core_location);
    child_k1 = c_k1;
    child_k2 = c_k2;
  }
  /**
   * The shorter overloads all funnel into the first constructor, with isUniqueInvocation
   * defaulting to false.
   */
  public ParrowKindExpr(final NOriginInfo origin, Object c_k1, Object c_k2, Object a_silver_core_location) {
    this(origin, false, c_k1, c_k2, a_silver_core_location);
  }
  public ParrowKindExpr(final boolean isUniqueInvocation, Object c_k1, Object c_k2, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_k1, c_k2, a_silver_core_location);
  }
  public ParrowKindExpr(Object c_k1, Object c_k2, Object a_silver_core_location) {
    this(null, c_k1, c_k2, a_silver_core_location);
  }

  private Object child_k1;
  public final silver.compiler.definition.type.syntax.NKindExpr getChild_k1() {
    // Forces k1 once and caches it in the field; a child that is not a KindExpr fails the cast
    // here.
    silver.compiler.definition.type.syntax.NKindExpr result = (silver.compiler.definition.type.syntax.NKindExpr) Util.demand(child_k1);
    child_k1 = result;
    return result;
  }

  private Object child_k2;
  public final silver.compiler.definition.type.syntax.NKindExpr getChild_k2() {
    // Same caching as getChild_k1, applied to the right-hand kind.
    silver.compiler.definition.type.syntax.NKindExpr result = (silver.compiler.definition.type.syntax.NKindExpr) Util.demand(child_k2);
    child_k2 = result;
    return result;
  }

    /**
     * Index 0 is k1 and 1 is k2, both forced; any other index gives null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_k1();
        case 1: return this.getChild_k2();
        default: return null;
        }
    }

    /**
     * Returns the stored child without forcing it, so a caller can pass it on still unevaluated.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_k1;
        case 1: return child_k2;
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
    // Rebuilds the node from the undecorated forms of both children and reuses the location
    // exactly as stored, without forcing it.
    return new silver.compiler.definition.type.syntax.ParrowKindExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), this.anno_silver_core_location);
  }

  /**
   * Because this returns false, the runtime should never call evalForward, which throws if it is
   * reached.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:arrowKindExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:arrowKindExpr";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Checks each child's runtime type against KindExpr in turn, which forces both children; the
    // first mismatch throws, wrapped with the name of the failing child.
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(this.getChild_k1())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'k1' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), Reflection.getType(this.getChild_k2())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'k2' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }

  static void initProductionAttributeDefinitions() {
    // The arrow kind takes both children's kindrep lazily, so neither child's kindrep is computed
    // until that part of the arrow kind is read.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.ParrowKind(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr));
      }
    };
    // The arrow groups to the right, so an arrow on its left is written in parentheses.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Only the left child is checked: if k1 unparses as a -> b and k2 as c, the text is "(a ->
        // b) -> c", while a right-hand arrow is printed bare, as in "c -> a -> b".
        return new StringCatter(context.childAsIs(0) instanceof ParrowKindExpr ? new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new StringCatter(")"))) : (StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new StringCatter(new StringCatter(" -> "), (StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr)));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:arrowKindExpr
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.ParrowKindExpr> {
    public final silver.compiler.definition.type.syntax.ParrowKindExpr reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checks run in a fixed order: expected type, child count, annotation names, then each child
      // and the annotation are reified; the first failure throws.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      // Unification lets a caller that expects a type variable or KindExpr accept this node; any
      // other expected type is rejected with both types named in the message.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:arrowKindExpr AST.");
      // Exactly two child ASTs are accepted; any other count is an error.
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Names must match exactly and in order, so a missing or extra annotation is rejected before
      // any child is reified.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_k1 = null;
try{c_k1=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"),ast[0]);

}catch(SilverException e){
  // The failure is wrapped with the production name, the child name, the child count and the
  // child's index, so the trace points at the child that failed.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr","k1",2,0, e);}
      Object c_k2 = null;
try{c_k2=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"),ast[1]);

}catch(SilverException e){
  // Same wrapping as for k1, here with index 1.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr","k2",2,1, e);}
      Object a_silver_core_location = null;
      try {
        // The single location AST is reified as a Location value and passed to the constructor as
        // is.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.ParrowKindExpr(c_k1, c_k2, a_silver_core_location);
  }
  /**
   * Unlike reify, this does no checks: ch must hold at least two entries, in the order k1, k2, and
   * an must hold at least one.
   */
  public final silver.compiler.definition.type.syntax.ParrowKindExpr constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_k1 = ch[cCnt]; cCnt++;
    final Object c_k2 = ch[cCnt]; cCnt++;
    // The counter restarts at zero because annotations are indexed separately from children.
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.ParrowKindExpr(c_k1, c_k2, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }
    /**
     * Reports KindExpr's descriptor, so reflection finds the nonterminal's shared attribute tables
     * through this production.
     */
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NKindExpr> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NKindExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::KindExpr ::= k1::KindExpr k2::KindExpr ";
    }
    public final int getChildCount() {
      return 2;
    }
    /**
     * One annotation, the location, matching the single entry reify expects.
     */
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.ParrowKindExpr.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.ParrowKindExpr.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.ParrowKindExpr.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.ParrowKindExpr> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.ParrowKindExpr> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NKindExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NKindExpr> {
    /**
     * Builds the node without type checks; children[0] is k1, children[1] is k2 and annotations[0]
     * is the location.
     */
    public final silver.compiler.definition.type.syntax.NKindExpr invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.syntax.ParrowKindExpr(children[0], children[1], annotations[0]);
    }
    public final TypeRep getType() {
      // Type KindExpr -> KindExpr -> Location -> KindExpr, with location listed as the one named
      // argument.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }
  }

}

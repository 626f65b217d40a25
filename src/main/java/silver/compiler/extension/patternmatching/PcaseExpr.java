package silver.compiler.extension.patternmatching;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:caseExpr
 * top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type
 *
 * The abstract case expression: the scrutinees, the rules still to match against them, whether the
 * rules are known to be complete, the expression used when no rule matches, and the type of the
 * result.
 */
public final class PcaseExpr extends NExpr {
  public static final int i_es = 0;
  public static final int i_ml = 1;
  public static final int i_complete = 2;
  public static final int i_failExpr = 3;
  public static final int i_retType = 4;
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Expr", "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }

  private Object child_es;
  private Object child_ml;
  private Object child_complete;
  private Object child_failExpr;
  private Object child_retType;

  public PcaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_es = c_es;
    this.child_ml = c_ml;
    this.child_complete = c_complete;
    this.child_failExpr = c_failExpr;
    this.child_retType = c_retType;
  }
  public PcaseExpr(final NOriginInfo origin, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this(origin, false, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }
  public PcaseExpr(final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }
  public PcaseExpr(final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }

  public final ConsCell getChild_es() {
    final ConsCell result = (ConsCell) Util.demand(this.child_es);
    this.child_es = result;
    return result;
  }

  public final ConsCell getChild_ml() {
    final ConsCell result = (ConsCell) Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }

  public final Boolean getChild_complete() {
    final Boolean result = (Boolean) Util.demand(this.child_complete);
    this.child_complete = result;
    return result;
  }

  public final NExpr getChild_failExpr() {
    final NExpr result = (NExpr) Util.demand(this.child_failExpr);
    this.child_failExpr = result;
    return result;
  }

  public final NType getChild_retType() {
    final NType result = (NType) Util.demand(this.child_retType);
    this.child_retType = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_es: return getChild_es();
      case i_ml: return getChild_ml();
      case i_complete: return getChild_complete();
      case i_failExpr: return getChild_failExpr();
      case i_retType: return getChild_retType();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_es: return child_es;
      case i_ml: return child_ml;
      case i_complete: return child_complete;
      case i_failExpr: return child_failExpr;
      case i_retType: return child_retType;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PcaseExpr(child_es, child_ml, child_complete, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:caseExpr erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:caseExpr";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_es()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), Reflection.getType(getChild_ml()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_complete()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'complete' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_failExpr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'failExpr' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_retType()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'retType' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // The case has the result type it was built with, whichever rule gives its value.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_retType);
      }
    };
  }

  public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {
    @Override
    public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_es = null;
      try {
        c_es = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
      }
      Object c_ml = null;
      try {
        c_ml = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
      }
      Object c_complete = null;
      try {
        c_complete = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "complete", 5, 2, e);
      }
      Object c_failExpr = null;
      try {
        c_failExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
      }
      Object c_retType = null;
      try {
        c_retType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "silver:core:location", e);
      }
      return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
    }

    @Override
    public PcaseExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_es = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_complete = children[counter];
      counter++;
      final Object c_failExpr = children[counter];
      counter++;
      final Object c_retType = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PcaseExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }
  }
}

/*
 * Implements the ProductionRHS node for the form '$ProductionRHS' '{' e::Expr '}'. It stores four
 * children lazily and forces and caches each one when it is first read. It defines an unparse
 * attribute that wraps the expression child's unparse in "$ProductionRHS{" and "}". For everything
 * else it forwards to an empty productionRHSNil that carries the decorated term's location. Static
 * arrays indexed by attribute number hold definitions shared by every instance, and
 * initProductionAttributeDefinitions fills the unparse slot. Prodleton rebuilds the node from an
 * AST by checking its shape and reifying each child, while Factory builds it directly from
 * argument arrays.
 */
package silver.compiler.extension.silverconstruction;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PantiquoteProductionRHS extends NProductionRHS {
  /**
   * These child indices follow getChild order: keyword 0, left brace 1, expression 2, right brace
   * 3. The unparse definition reads the expression through i_e.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;

  /**
   * Only index 2, the expression, names a nonterminal type; the three terminal children have null
   * entries.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null };
  /**
   * This count sizes every local-attribute table below, so all of them share one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionRHS;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionRHS.num_syn_attrs];
  /**
   * There is one row per child, and only row 2 is allocated, by the static block. Rows 0, 1 and 3
   * stay null, so getChildInheritedAttributes returns null for the terminal children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionRHS.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Each of the four children is marked -1 here.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  
  static{childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];}

  /**
   * Children are held as Object because they may still be unevaluated; each typed getter
   * overwrites its field with the forced value.
   */
  private Object child_keyword;
  private Object child_lbrace;
  private Object child_e;
  private Object child_rbrace;
  /**
   * The uniqueness flag and location annotation go to the superclass; the four children are stored
   * exactly as given.
   */
  public PantiquoteProductionRHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_lbrace, final Object c_e, final Object c_rbrace, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_keyword = c_keyword;
    this.child_lbrace = c_lbrace;
    this.child_e = c_e;
    this.child_rbrace = c_rbrace;
  }
  /**
   * This constructor passes isUniqueInvocation as false.
   */
  public PantiquoteProductionRHS(final NOriginInfo origin, final Object c_keyword, final Object c_lbrace, final Object c_e, final Object c_rbrace, final Object a_silver_core_location) {
    this(origin, false, c_keyword, c_lbrace, c_e, c_rbrace, a_silver_core_location);
  }
  /**
   * This constructor passes a null origin.
   */
  public PantiquoteProductionRHS(final boolean isUniqueInvocation, final Object c_keyword, final Object c_lbrace, final Object c_e, final Object c_rbrace, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_keyword, c_lbrace, c_e, c_rbrace, a_silver_core_location);
  }
  /**
   * This constructor passes both a null origin and false for uniqueness.
   */
  public PantiquoteProductionRHS(final Object c_keyword, final Object c_lbrace, final Object c_e, final Object c_rbrace, final Object a_silver_core_location) {
    this(null, c_keyword, c_lbrace, c_e, c_rbrace, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value, and writing it back means later reads, including
   * getChildLazy, see the forced value instead of evaluating again. A value of another type fails
   * at the cast.
   */
  public final TAntiquoteProductionRHS_t getChild__G_3() {
    final TAntiquoteProductionRHS_t result = (TAntiquoteProductionRHS_t) Util.demand(this.child_keyword);
    this.child_keyword = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(this.child_lbrace);
    this.child_lbrace = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.child_rbrace);
    this.child_rbrace = result;
    return result;
  }

  /**
   * An index outside 0 to 3 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild__G_3();
      case 1:
        return this.getChild__G_2();
      case 2:
        return this.getChild_e();
      case 3:
        return this.getChild__G_0();
    }
    return null;
  }

  /**
   * Returns the field without forcing it: before the typed getter runs this may be unevaluated,
   * and afterwards it is the cached result.
   */
  public Object getChildLazy(final int index) {
      switch(index) {
          case 0:
              return this.child_keyword;
          case 1:
              return this.child_lbrace;
          case 2:
              return this.child_e;
          case 3:
              return this.child_rbrace;
      }
      return null;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
      switch(index) {
      }
      return null;
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The index is an NProductionRHS synthesized-attribute number; slots not filled by
   * initProductionAttributeDefinitions hold null.
   */
  public Lazy getSynthesized(final int index) {
    return PantiquoteProductionRHS.synthesizedAttributes[index];
  }


  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PantiquoteProductionRHS.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PantiquoteProductionRHS.childInheritedAttributes[key];
  }
  /**
   * Builds a new node that keeps the three terminal children and the location as stored, but takes
   * the expression from context.childUndecoratedLazy(2).
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PantiquoteProductionRHS(this.child_keyword, this.child_lbrace, context.childUndecoratedLazy(2), this.child_rbrace, this.anno_silver_core_location);
  }
  /**
   * This returns true for every instance, so attributes this production does not define are looked
   * up on the node built by evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward is a childless productionRHSNil whose location is computed lazily in a Thunk. The
   * Thunk calls getTermThatWasDecorated with an OriginContext built from this context's node and
   * reads that term's location annotation.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PproductionRHSNil(false, new Thunk(
          new Thunk.Evaluable(){public final Object eval() {return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}
    ));

  }
  /**
   * This class sets no entry of this array.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return PantiquoteProductionRHS.forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return PantiquoteProductionRHS.localIsForward[key];
  }
  public Lazy getLocal(final int key) {
    return PantiquoteProductionRHS.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return PantiquoteProductionRHS.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PantiquoteProductionRHS.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PantiquoteProductionRHS.occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquoteProductionRHS";
  }
  /**
   * Forces all four children in order and unifies each runtime type with the expected base type. A
   * false result throws SilverInternalError, and any SilverException from a check is rethrown as a
   * TraceException naming the child. The result is the fixed ProductionRHS type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionRHS'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionRHS'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionRHS'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionRHS'", e);
    }
    
    return new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
  }
  
  /**
   * Fills the unparse slot of the synthesized table. This must run before a decorated node asks
   * for unparse, or the lookup finds null.
   */
  static void initProductionAttributeDefinitions() {
    PantiquoteProductionRHS.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] =     new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // Decorates child e, reads its unparse and concatenates it: if e unparses to "x", the
        // result is "$ProductionRHS{x}".
        return new StringCatter(new StringCatter("$ProductionRHS{"), new StringCatter((StringCatter)context.<StringCatter>childDecorated(PantiquoteProductionRHS.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));
      }
    };
  }

  /**
   * A single shared Prodleton is used for reflection on this production.
   */
  public static final RTTIManager.Prodleton<PantiquoteProductionRHS> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteProductionRHS> {
    
    /**
     * Checks the request in this order: the result type, exactly four children, and then exactly
     * the one location annotation. After that it reifies each child against its expected type and
     * the location against Location. A child failure is wrapped with the production name, the
     * child name, the count 4 and the child's index.
     */
    public PantiquoteProductionRHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      Object c_keyword = null;
      Object c_lbrace = null;
      Object c_e = null;
      Object c_rbrace = null;
      Object a_silver_core_location = null;

      final TypeRep givenType =  new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
      // The unification succeeds when resultType is ProductionRHS or a type that unifies with it;
      // anything else raises a SilverError naming both types.
      if (!(TypeRep.unify(resultType, givenType))) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteProductionRHS AST.");
      }

      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionRHS expected 4 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals needs the same length and order, so an AST with no annotations, or with
      // extra ones, is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionRHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      try {
        c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionRHS", "_G_3", 4, 0, e);
      }
      try {
        c_lbrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionRHS", "_G_2", 4, 1, e);
      }
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionRHS", "e", 4, 2, e);
      }
      try {
        c_rbrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionRHS", "_G_0", 4, 3, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionRHS", "silver:core:location", e);
      }

      return new PantiquoteProductionRHS(c_keyword, c_lbrace, c_e, c_rbrace, a_silver_core_location);
    }

    /**
     * Reads children 0 to 3 and annos[0] by position without any length or type checks; shorter
     * arrays throw ArrayIndexOutOfBoundsException. The counter is reset to 0 before the
     * annotations are read.
     */
    public PantiquoteProductionRHS constructDirect(final Object[] children, final Object annos[]) {
      int counter = 0;
      final Object c_keyword = children[counter];
       counter++;
      final Object c_lbrace = children[counter];
       counter++;
      final Object c_e = children[counter];
       counter++;
      final Object c_rbrace = children[counter];
      
       counter++;

      // The annotation index starts again at zero because annotations come from a separate array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PantiquoteProductionRHS(c_keyword, c_lbrace, c_e, c_rbrace, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquoteProductionRHS";
    }
    public RTTIManager.Nonterminalton<NProductionRHS> getNonterminalton() {
      return NProductionRHS.nonterminalton;
    }
    public String getTypeUnparse() {
      // This is the human-readable signature of the production, with its three terminals and the
      // expression child e.
      return "top::ProductionRHS ::= '$ProductionRHS' '{' e::Expr '}' ";
    }
    /**
     * These counts agree with the four children and the single location annotation that reify
     * checks.
     */
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PantiquoteProductionRHS> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NProductionRHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionRHS> {
    /**
     * Maps children[0] to [3] and annotations[0] onto the keyword, left brace, expression, right
     * brace and location, in that order.
     */
    public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteProductionRHS(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Builds the curried type by applying a four-argument function type with a location
      // annotation to the four child types, then Location, then the result type ProductionRHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
    }
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquoteProductionRHS";
    }
  }
}

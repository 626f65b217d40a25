/*
 * Defines a compiler expression node that holds nothing but a type, so typing rules can run
 * against a known type without a real expression. Each instance stores its one child lazily and
 * forces it on first demand, while the attribute equations sit in static tables shared by every
 * instance. initProductionAttributeDefinitions fills those tables: typerep gives back the child,
 * unparse prints it, errors is empty, and upSubst passes downSubst through. Prodleton rebuilds a
 * node from an AST after checking its type, its child count and its annotation names, and Factory
 * builds one from positional arrays.
 */
package silver.compiler.extension.rewriting;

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
import common.StringCatter;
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
 * Production silver:compiler:extension:rewriting:hackExprType, top::Expr ::= t::Type: an
 * expression that only carries the type t, used to type-check rules against it. It never forwards.
 */
public final class PhackExprType extends NExpr {
  /**
   * Position of t in getChild, getChildLazy and childTypes; the equations read the child through
   * this index.
   */
  public static final int i_t = 0;
  /**
   * Declared type of each child, by child index; getType unifies the forced child with the same
   * name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_hackExprType;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, indexed by i_t; getChildInheritedAttributes hands back the row as stored,
   * so it may be null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, so its length matches childTypes and getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, after getChild_t has run once, the demanded NType.
   */
  private Object child_t;

  /**
   * The child is stored without being evaluated, and the location annotation goes to the
   * superclass along with the uniqueness flag.
   */
  public PhackExprType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_t = c_t;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PhackExprType(final NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_t, a_silver_core_location);
  }

  public PhackExprType(final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    // With no origin given, it defaults to null.
    this(null, isUniqueInvocation, c_t, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PhackExprType(final Object c_t, final Object a_silver_core_location) {
    // The cast picks the constructor that takes an origin rather than the one that takes a boolean
    // flag.
    this((NOriginInfo) null, c_t, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final NType getChild_t() {
    // The cast fails with a ClassCastException if the demanded value is not an NType.
    final NType result = (NType) Util.demand(child_t);
    child_t = result;
    return result;
  }

  /**
   * Index 0 forces the child and any other index gives null, so callers must keep within
   * getNumberOfChildren.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_t();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this does not force anything, so it may return a thunk or a value that was
   * already demanded.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_t;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // A single child, matching i_t and the one entry in childTypes.
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared table, so the entry is null for any attribute that has no equation on this
    // production.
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
    // Rebuilds a fresh node from the stored child, thunk or value, and the location, through the
    // two-argument constructor, so the copy has a null origin and is not unique.
    return new PhackExprType(child_t, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:rewriting:hackExprType erroneously claimed to forward");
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
    // The same name that Prodleton.getName and Factory.toString return.
    return "silver:compiler:extension:rewriting:hackExprType";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Calling getChild_t here forces the child, so a child that fails to evaluate also surfaces
      // inside the trace wrapper below.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:hackExprType'", e);
    }
    // The node is always an Expr, whatever type it carries.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Runs once per class, not per node: every equation goes into the shared tables at the slot that
   * the core grammar's Init assigns to that attribute on Expr.
   */
  static void initProductionAttributeDefinitions() {
    // The expression has exactly the type it carries.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The child is returned undecorated, so typerep is the carried Type node itself.
        return context.childAsIs(i_t);
      }
    };
    // It prints as what it is, naming the type it carries: "hackExprType(Integer)".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The type's pretty-printed text is placed between the literal "hackExprType(" and ")",
        // and the child is passed lazily to prettyType.
        return new StringCatter(new StringCatter("hackExprType("), new StringCatter(silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_t)), new StringCatter(")")));
      }
    };
    // It stands for a value of its type and checks nothing, so it has no errors and leaves the
    // substitution as it found it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // The null check keeps a collection object that is already installed, so contributions added
      // to it earlier are not replaced; whichever runs first creates it.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The base is the empty list, so any errors on this node come only from pieces contributed
        // elsewhere.
        return ConsCell.nil;
      }
    });
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passing the inherited downSubst straight up means this node adds no type constraints.
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
  }

  /**
   * One shared instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<PhackExprType> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PhackExprType> getProdleton() {
    return prodleton;
  }

  /**
   * Reflection metadata for the production: it rebuilds nodes from ASTs and describes their
   * children and annotations.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PhackExprType> {
    @Override
    public PhackExprType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // If the requested result type cannot unify with Expr, the AST describes the wrong kind of
      // node.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:hackExprType AST.");
      }
      // Exactly one child AST is required, matching the single child t.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:rewriting:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same names in the same order, so the only list accepted is
      // exactly silver:core:location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:hackExprType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_t = null;
      try {
        // The child is reified at type Type, and a failure is wrapped so the trace names this
        // production and the child t.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:hackExprType", "t", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 is safe because the name check above has already ensured there is exactly one
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:hackExprType", "silver:core:location", e);
      }
      // A reified node gets the defaults of a null origin and a non-unique invocation.
      return new PhackExprType(c_t, a_silver_core_location);
    }

    @Override
    public PhackExprType constructDirect(final Object[] children, final Object[] annos) {
      // Nothing is checked here: children[0] must be t and annos[0] the location, and arrays that
      // are too short throw an ArrayIndexOutOfBoundsException.
      final Object c_t = children[0];
      final Object a_silver_core_location = annos[0];
      return new PhackExprType(c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:hackExprType";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= t::Type ";
    }

    @Override
    public int getChildCount() {
      return 1;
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

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PhackExprType(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Read from the inside out: a function taking a Type, then the location annotation of type
      // Location, and returning an Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:hackExprType";
    }
  }
}

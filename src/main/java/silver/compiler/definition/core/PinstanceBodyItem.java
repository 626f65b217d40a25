/*
 * Defines the tree node for one member definition inside an instance declaration, shaped `id = e
 * ;`, with a QName, an '=' token, an expression, a ';' token and a location annotation. Nodes are
 * built directly, through the Factory function value, or through the Prodleton, which rebuilds
 * them from AST values or plain arrays. Attribute equations are kept in static tables shared by
 * every node, and initProductionAttributeDefinitions must fill them before any node is decorated.
 * On decoration, the member name is looked up, and the type scheme it resolves to is specialised
 * to the instance through fresh skolem variables and a substitution. The remaining contexts of
 * that scheme become extra definitions in e's environment, and e is checked inside a
 * global-expression frame that carries the member's type and a flow graph.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfreshTyVars;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.compiler.definition.type.Punify;
import silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution;
import silver.compiler.definition.type.syntax.PtransitiveSuperDefs;
import silver.compiler.definition.type.syntax.PtransitiveSuperOccursDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Plookup;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Holds the four children as plain objects that may still be unevaluated thunks; each typed getter
 * forces its child once and then keeps the forced value in place of the thunk.
 */
public final class PinstanceBodyItem extends NInstanceBodyItem {
  /**
   * Child slot numbers in declaration order: the member name, the '=' token, the defining
   * expression, then the ';' token. getChild, getChildLazy, reify and the factories all use this
   * same order.
   */
  public static final int i_id = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Only the two nonterminal slots name a type; the token slots at positions 1 and 3 are null.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null };
  /**
   * Number of local attributes on this production, taken from the grammar-wide Init counters; it
   * sizes every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_instanceBodyItem;
  /**
   * Local attribute names indexed by local key; getNameOfLocalAttr reads from this array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for the synthesized attributes of InstanceBodyItem, indexed by the Init
   * synthesized-attribute numbers. The array is static, so every node of this production shares
   * one set, and a slot with no equation stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBodyItem.num_syn_attrs];
  /**
   * One row per child slot, holding the inherited-attribute equations that this production
   * supplies to that child. Only the rows for slots 0 and 2 are allocated, in the static block
   * below, so rows 1 and 3 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  /**
   * Equations for the local attributes, indexed by local key; initProductionAttributeDefinitions
   * fills them.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized to the nonterminal's inherited attributes but never given entries here, because
   * hasForward reports no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBodyItem.num_inh_attrs];
  /**
   * Every entry keeps Java's default of false, so no local is marked as a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, all -1, for the four children in slot order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The rows are sized by each child nonterminal's own inherited-attribute count. They must
    // exist before initProductionAttributeDefinitions stores the env, originRules, isRoot and
    // frame equations into them, or those stores would fail on a null row.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field holds either the original argument, possibly a thunk, or the forced value once its
   * getter has run.
   */
  private Object child_id;
  private Object child__G_2;
  private Object child_e;
  private Object child__G_0;
  /**
   * Single shared runtime-type-information object for this production; getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PinstanceBodyItem> prodleton = new Prodleton();

  /**
   * Runtime type information for this production. It lets reflection rebuild a node from an AST or
   * from raw arrays, and reports the production's name, arity and child types.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinstanceBodyItem> {
    /**
     * Checks, in order, that the requested result type unifies with InstanceBodyItem, that there
     * are exactly four child ASTs, and that the annotation names are exactly the location
     * annotation. It then reifies each child and the annotation against its expected type. Any
     * SilverException raised while reifying one part is rewrapped with the production name, the
     * part's name and, for children, the child count and index, so the failing part can be
     * located.
     */
    public PinstanceBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled; the annotation-name check below still guards
      // the annotation count either way.
      assert(annotationNames.length == annotationASTs.length)
      ;
      
      int ia_silver_core_location = 0;
      
      // Unification can bind type variables inside resultType. Reifying at a still-unknown type
      // therefore settles it to InstanceBodyItem, while reifying at any other concrete nonterminal
      // fails here.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
      if (!TypeRep.unify(resultType,givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceBodyItem AST.");
      }
      // A shape mismatch is reported before any child is touched; three children, for example,
      // produce "expected 4 child(ren), but got 3.".
      if( ( childASTs.length != 4 ) ){
        throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected 4 child(ren), but got " + childASTs.length + ".");
      }
      {
        // The comparison is exact in length and order. An empty array, a different name, or an
        // extra annotation all fall into the error branch.
        final String[] expectedAnnotationNames = new String[] {
          "silver:core:location"
        };
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      // Initialised so that each value is definitely assigned on the path past its try block.
      Object c_id = null;
      Object c__G_2 = null;
      Object c_e = null;
      Object c__G_0 = null;
      Object a_silver_core_location = null;
      try {
        // Reified against QName; a failure is rewrapped as coming from child "id" at index 0 of 4.
        c_id = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "id", 4, 0, e);
      }
      try {
        // The token children are reified against their terminal types Equal_t and Semi_t just like
        // the nonterminal ones.
        c__G_2 = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_2", 4, 1, e);
      }
      try {
        c_e = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "e", 4, 2, e);
      }
      try {
        c__G_0 = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_0", 4, 3, e);
      }
      try {
        // Index 0 exists because the name check above required exactly one annotation name and the
        // two arrays have equal lengths.
        a_silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "silver:core:location", e);
      }
      // Built with no origin and with isUniqueInvocation false, through the shortest constructor.
      return new PinstanceBodyItem(c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    /**
     * Reads children 0 to 3 and then annotation 0 without checking lengths. Arrays shorter than
     * four children or one annotation end in an ArrayIndexOutOfBoundsException, and extra trailing
     * entries are ignored.
     */
    public PinstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter];
      counter += 1;
      final Object c__G_2 = children[counter];
      counter += 1;
      final Object c_e = children[counter];
      counter += 1;
      final Object c__G_0 = children[counter];
      counter += 1;
      // Reset so that the annotation array is read from its own index 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;
      return new PinstanceBodyItem(c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:core:instanceBodyItem"; }
    public RTTIManager.Nonterminalton<NInstanceBodyItem> getNonterminalton() { return NInstanceBodyItem.nonterminalton; }
    /**
     * Human-readable signature of the production as written in the grammar, including the two
     * token children.
     */
    public String getTypeUnparse() { return "top::InstanceBodyItem ::= id::QName '=' e::Expr ';' "; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 1; }
    /**
     * occurs_inh is not declared in this class, so this resolves to a static field of the
     * nonterminal superclass.
     */
    public String[] getOccursInh() { return PinstanceBodyItem.occurs_inh; }
    public String[] getChildTypes() { return PinstanceBodyItem.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PinstanceBodyItem.childInheritedAttributes; }
    }

  /**
   * Returns the shared Prodleton; every node of this production answers with the same instance.
   */
  public RTTIManager.Prodleton<PinstanceBodyItem> getProdleton() {
    return prodleton;
  }

  /**
   * Hands the uniqueness flag and the location annotation to the superclass and stores the four
   * children as given, without forcing any of them.
   */
  public PinstanceBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_id = c_id;
    child__G_2 = c__G_2;
    child_e = c_e;
    child__G_0 = c__G_0;
  }

  /**
   * Delegates with isUniqueInvocation false.
   */
  public PinstanceBodyItem(final NOriginInfo origin, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  /**
   * Delegates with a null origin.
   */
  public PinstanceBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  /**
   * Shortest form, used by reify, constructDirect and Factory.invoke: null origin and not unique.
   */
  public PinstanceBodyItem(final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored object if it is a thunk, and writing the result back means later
   * calls skip that step. A child that is not a QName fails here with a ClassCastException.
   */
  public final NQName getChild_id() {
    NQName result = (NQName)Util.demand(child_id);
    child_id = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the '=' token child.
   */
  public final TEqual_t getChild__G_2() {
    TEqual_t result = (TEqual_t)Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the expression child, which the attribute equations decorate
   * as child 2.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr)Util.demand(child_e);
    child_e = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the ';' token child.
   */
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * Forcing accessor by slot number. Any index outside 0 to 3, such as 4 or -1, returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_id();
    case 1: return getChild__G_2();
    case 2: return getChild_e();
    case 3: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns whatever is stored without forcing it, so the result is a thunk or a value depending
   * on whether the matching getter has already run; out-of-range indices give null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_id;
    case 1: return child__G_2;
    case 2: return child_e;
    case 3: return child__G_0;
    default: return null;
    }
  }

  /**
   * No child has a decoration site in this production, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Looks up the shared equation table; a synthesized attribute with no equation on this
   * production comes back as null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Row of inherited equations for a local; the row is null for any local that was given none.
   */
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Row of inherited equations for a child slot. Slots 1 and 3 return null because only rows 0 and
   * 2 were allocated.
   */
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds an undecorated copy of this node. The two nonterminal children are taken undecorated
   * from the decorated context, while the token children and the location annotation are reused
   * exactly as stored.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinstanceBodyItem(context.childUndecoratedLazy(0), child__G_2, context.childUndecoratedLazy(2), child__G_0, anno_silver_core_location);
  }

  /**
   * No forward, so all attributes must come from this production's own equations.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignored hasForward returning false; it always throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:instanceBodyItem erroneously claimed to forward");
  }

  /**
   * Returns the shared table, which this production never fills.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Always false here, since no entry of localIsForward is ever set.
   */
  public boolean getLocalIsForward(int key) { return localIsForward[key]; }

  /**
   * Equation for a local attribute by key, from the shared table filled at initialisation.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Decoration site for a local by key; this production stores none, so entries stay null.
   */
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Matches the sizes of all per-local tables above.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Name of a local attribute by index, read from occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name, matching the Prodleton's and the Factory's names.
   */
  public String getName() {
    return "silver:compiler:definition:core:instanceBodyItem";
  }

  /**
   * Forces all four children and checks that each one's runtime type unifies with its declared
   * type, in slot order. A SilverException raised while checking a child is wrapped in a
   * TraceException naming that child. When every check passes, the result is the fixed type
   * InstanceBodyItem, since the production has no type parameters.
   */
  public final TypeRep getType() {
    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_id())) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }

    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2())) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }

    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e())) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }

    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
  }

  /**
   * Function value for this production. It builds nodes from positional child arrays and from one
   * annotation array, and it reports the production's curried function type.
   */
  public static final class Factory extends NodeFactory<NInstanceBodyItem> {
    /**
     * originCtx is not passed on; the node is built through the shortest constructor with a null
     * origin. The arrays must hold at least four children and one annotation.
     */
    public final NInstanceBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinstanceBodyItem(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * Curried type of a function with four positional parameters and one named parameter
     * "location". It is applied in turn to QName, Equal_t, Expr, Semi_t and Location, and yields
     * InstanceBodyItem.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
    }
    /**
     * Prints as the production's full name.
     */
    public final String toString() {
      return "silver:compiler:definition:core:instanceBodyItem";
    }
  }

  /**
   * Shared Factory instance for this production.
   */
  public static final NodeFactory<NInstanceBodyItem> factory = new Factory();

  /**
   * Stores every attribute equation of this production into the static tables; it must run before
   * any node is decorated, or lookups find null slots. The errors collection is created only when
   * its slot is still null and is then extended with addPiece. An existing collection is therefore
   * kept, and each piece added here joins whatever it already holds.
   */
  static void initProductionAttributeDefinitions() {
    // Rebuilds the source text from the QName's name, " = ", the expression's unparse and ";". A
    // member named eq whose expression unparses as f gives "eq = f;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(
        ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)),
        new StringCatter(
        new StringCatter(" = "),
        new StringCatter(
        ((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)),
        new StringCatter(";"))));
      }
    };
    // Type scheme of whatever the member name resolves to, read from the QName's lookup result.
    // The locals below specialise this scheme to the instance.
    localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
             .synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // Fresh type variables for the bound variables of the member's type scheme. The substitution
    // below maps those variables to these, and boundVars adds them to the instance's free
    // variables.
    localAttributes[Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PfreshTyVars.invoke(new OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }
        }));
      }
    };
    // Built from the first context of the member's type scheme when it is a context of this instance's class.
    localAttributes[Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      // Evaluated lazily through a chain of thunks. It takes the scheme's context list, and if
      // that list is non-empty it decorates the head context and follows its forwards until it
      // reaches an instContext node whose class name equals the inherited className. In that case
      // the result composes the unification of that context's type with the instance type and the
      // bound-variable-to-skolem substitution. An empty list, a head that never reaches
      // instContext, or a different class name all end in matchFail and yield the empty
      // substitution.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
          public final NSubstitution eval() {
            // The scrutinee: the contexts list of the member's type scheme.
            final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
              }
            });
            return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
              public final NSubstitution eval() {
                // Fallback for every failed case, reached through the matchFail2 to matchFail5
                // chain. It evaluates to the empty substitution instead of aborting.
                final Thunk<NSubstitution> matchFail  = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                  public final NSubstitution eval() {
                    return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                      public final NSubstitution eval() {
                        new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                          public final NSubstitution eval() {
                            return (NSubstitution)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:132:4\n")));
                          }
                        });
                        // A member whose type scheme has no contexts, for example, ends up here
                        // and gets the empty substitution.
                        return PemptySubst.invoke(new OriginContext(context.getNode(), null));
                      }
                    }).eval();
                  }
                });
                // Only the non-empty list case is matched; an empty list skips straight to
                // matchFail below.
                return new PatternLazy<ConsCell, NSubstitution>() {
                  public final NSubstitution eval(final DecoratedNode context, ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!scrutineeIter.nil()) {
                      // Head of the list, which is the only context this match inspects.
                      final Thunk<NContext> tmpPv = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
                        public final NContext eval() {
                          return (NContext)scrutinee.head();
                        }
                      });
                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return scrutinee.tail();
                        }
                      });
                      return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                        public final NSubstitution eval() {
                          // Each nested failure thunk delegates outward, so every failed check
                          // ends at the same empty-substitution fallback.
                          final Thunk<NSubstitution> matchFail2  = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                            public final NSubstitution eval() {
                              return (NSubstitution)matchFail.eval();
                            }
                          });
                          return new PatternLazy<DecoratedNode, NSubstitution>() {
                            public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Tries the decorated head as it is. When it is not an instContext
                              // and it has a forward, the loop retries on the forward, and it
                              // stops once a node without a forward is reached.
                              do {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.getNode();
                                
                                  // instContext case: child 0 is the class name as a string, and
                                  // child 1 is the constrained type, decorated.
                                  if (scrutineeNode instanceof PinstContext) {
                                    final Thunk<StringCatter> cls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      public final StringCatter eval() {
                                        return (StringCatter)scrutinee.childAsIs(0);
                                      }
                                    });
                                    
                                    final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                      }
                                    });
                                    
                                    return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                      public final NSubstitution eval() {
                                        final Thunk<NSubstitution> matchFail3  = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                          public final NSubstitution eval() {
                                            return (NSubstitution)matchFail2.eval();
                                          }
                                        });
                                        return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                          public final NSubstitution eval() {
                                            final Thunk<NSubstitution> matchFail4  = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                              public final NSubstitution eval() {
                                                return (NSubstitution)matchFail3.eval();
                                              }
                                            });
                                            return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                              public final NSubstitution eval() {
                                                // Innermost fallback of the chain; when the guard
                                                // below is false, control returns through matchFail4
                                                // and matchFail3 to matchFail2.
                                                final Thunk<NSubstitution> matchFail5  = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                  public final NSubstitution eval() {
                                                    return (NSubstitution)matchFail4.eval();
                                                  }
                                                });
                                                // Guard: the context's class name must equal the
                                                // inherited className of the enclosing instance,
                                                // compared with the String equality instance.
                                                return (boolean)((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                      public final DecoratedNode eval() {
                                                        return (DecoratedNode)ty.eval();
                                                      }
                                                    });
                                                    return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        final Thunk<StringCatter> clsValue = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                          public final StringCatter eval() {
                                                            return (StringCatter)cls.eval();
                                                          }
                                                        });
                                                        return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{clsValue, context.contextInheritedLazy(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
                                                      }
                                                    })).eval();
                                                  }
                                                })).eval()) ?
                                                  (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                    public final NSubstitution eval() {
                                                      final Thunk<DecoratedNode> tyValue = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                        public final DecoratedNode eval() {
                                                          return (DecoratedNode)ty.eval();
                                                        }
                                                      });
                                                      return (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                        public final NSubstitution eval() {
                                                          new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                            public final StringCatter eval() {
                                                              return (StringCatter)cls.eval();
                                                            }
                                                          });
                                                          // For a context such as `C a` on a class named C, ty
                                                          // is `a`, so the first substitution is the
                                                          // unification of `a` with the instance type.
                                                          // composeSubst joins it with the mapping of the
                                                          // scheme's bound variables onto the
                                                          // memberSkolemVars.
                                                          return PcomposeSubst.invoke(new OriginContext(context.getNode(), null),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              // ty is passed undecorated because unify works on
                                                              // plain Type terms; instanceType comes from the
                                                              // enclosing instance as an inherited attribute.
                                                              return Punify.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(tyValue), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem));
                                                            }
                                                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              // Pairs each bound variable of the type scheme with
                                                              // the matching fresh variable from memberSkolemVars.
                                                              return PzipVarsIntoSkolemizedSubstitution.invoke(new OriginContext(context.getNode(), null),
                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                public final Object eval() {
                                                                  return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                                }
                                                              }), context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem));
                                                            }
                                                          }));
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval()
                                                 : matchFail5.eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                
                                // Stops after the first node without a forward; otherwise the next
                                // pass of the loop matches on the forwarded node.
                                if (!scrutineeIter.getNode().hasForward()) break;
                                scrutineeIter = scrutineeIter.forward();
                              } while (true);
                              // No node in the forwarding chain was an instContext, so the
                              // empty-substitution fallback is used.
                              return (NSubstitution)matchFail2.eval();
                            }
                          }.eval(context, ((NContext)tmpPv.eval()).decorate(context, (Lazy[]) null));
                        }
                      }).eval();
                    }
                    // Empty context list: the empty substitution.
                    return (NSubstitution)matchFail.eval();
                  }
                }.eval(context, (ConsCell)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Drops the first context of the type scheme without inspecting it, and applies instSubst to
    // each remaining context in order. With contexts [c1, c2, c3] the result is [c2 with instSubst
    // applied, c3 with instSubst applied]. An empty list goes to matchFail and yields nil.
    localAttributes[Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // The scrutinee: the same contexts list that instSubst matches on.
            final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
              }
            });
            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // Fallback for the empty list; it evaluates to the empty list.
                final Thunk<ConsCell> matchFail  = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:142:4\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<ConsCell, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!scrutineeIter.nil()) {
                      new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
                        public final NContext eval() {
                          return (NContext)scrutinee.head();
                        }
                      });
                      // The contexts after the head; these are the only ones kept.
                      final Thunk<ConsCell> cs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return scrutinee.tail();
                        }
                      });
                      return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          final Thunk<ConsCell> matchFail2  = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)matchFail.eval();
                            }
                          });
                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)matchFail2.eval();
                                }
                              });
                              return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  final Thunk<ConsCell> csValue = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return (ConsCell)cs.eval();
                                    }
                                  });
                                  // Maps with performContextSubstitution partially applied, with
                                  // its argument 1 fixed to the undecorated instSubst. Each
                                  // element of the tail fills the remaining argument.
                                  return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return PperformContextSubstitution.factory.invokePartial(new int[]{1}, new Object[]{Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem))});
                                    }
                                  }), csValue}, null);
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    return (ConsCell)matchFail.eval();
                  }
                }.eval(context, (ConsCell)matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Free variables of the inherited instance type, followed by the memberSkolemVars. An instance
    // type with free variable a and two skolems s1 and s2, for example, gives [a, s1, s2].
    localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // instanceType is decorated with no inherited attributes just to read its free
            // variables.
            return ((Decorable)context.inherited(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
          }
        }), context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem)}, null);
      }
    };
    // The errors collection is created on first use; the same guard appears before each group of
    // pieces so whichever runs first creates it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // First piece: whatever errors the name lookup itself reports for the QName.
        return ((DecoratedNode)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // Repeats the creation guard; the slot is already filled at this point, so the existing
    // collection is kept.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    // A member that was found but is not one the class expects is reported as unexpected.
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Fires only when the lookup found the name and its fullName is absent from the inherited
        // expectedClassMembers. An unresolved name therefore produces only the lookup error above.
        // A member foo in class Eq that is found but not expected gives the single error
        // "Unexpected instance member foo for class Eq".
        return ((Boolean)((DecoratedNode)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() &&
                !((Boolean)Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
               Pcons.invoke(new OriginContext(context.getNode(), null),
               new Thunk<Object>(new Thunk.Evaluable<Object>() {
                 public final Object eval() {
                   return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                       // The error points at the location annotation of the undecorated QName
                       // term, not at the whole item.
                       return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
                     }
                   }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                       return new StringCatter(
                        new StringCatter("Unexpected instance member "),
                        new StringCatter(
                        ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)),
                        new StringCatter(
                        new StringCatter(" for class "),
                        ((StringCatter)context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)))));
                     }
                   }));
                 }
               }),
               ConsCell.nil) :
               ConsCell.nil;
      }
    });
    // The errors of the member's definition e.
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Passes on every error reported by the defining expression.
        return context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    // Resolved full name of the member taken from the QName lookup; it feeds the unexpected-member
    // check and the expression's frame.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
             .synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // The name is looked up in the enclosing environment unchanged.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
    };
    // Definitions contributed by the remaining member contexts. Each context in memberContexts is
    // decorated and its contextMemberDefs function is applied to boundVars, the grammar name and
    // this item's location, and the resulting lists are concatenated in order.
    localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
        new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The location passed on is that of this whole item, not of the QName.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
              }
            })}, null);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:core:InstanceDcl.sv:159:6";
          }
        }, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
      }
    };
    // Occurs-declarations contributed by the remaining member contexts, built the same way as
    // cmDefs but from contextMemberOccursDefs.
    localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
        new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
              }
            })}, null);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:core:InstanceDcl.sv:163:6";
          }
        }, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
      }
    };
    // The expression is checked in a new scope over the enclosing env. The scope's definitions are
    // cmDefs followed by the transitive superclass definitions of every instance listed in those
    // defs. Its occurs environment is cmOccursDefs followed by the matching transitive superclass
    // occurs-definitions, laid over the enclosing env, so e sees what the member's contexts
    // provide.
    childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PnewScopeEnv(false,
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // invokePartial fixes arguments 0, 1 and 2 to the env, the instance type and
                    // an empty list. flatMap supplies each InstDclInfo from the inner list as the
                    // remaining argument.
                    return PtransitiveSuperDefs.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), ConsCell.nil});
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                    new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        // The instance declarations carried by each definition in cmDefs.
                        return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
                      }
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
                      }
                      public final String toString() {
                        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:167:87";
                      }
                    }, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));
                  }
                })));
              }
            })}, null);
          }
        }),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Occurs environment layered over the enclosing env, with the member contexts' own
            // occurs-definitions placed first.
            return new PoccursEnv(false,
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                    new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Same partial application as for the superclass definitions, but
                        // producing occurs-definitions.
                        return PtransitiveSuperOccursDefs.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), ConsCell.nil});
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                        new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                            return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
                          }
                          public final TypeRep getType() {
                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
                          }
                          public final String toString() {
                            return "lambda at silver:compiler:definition:core:InstanceDcl.sv:169:101";
                          }
                        }, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));
                      }
                    })));
                  }
                })}, null);
              }
            }),
            context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem));
          }
        }));
      }
    };
    // The expression starts with no origin rules.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // The defining expression is marked as a root expression.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // Takes the first root spec that the environment search finds for this grammar among the
    // compiled grammars, and reads its grammar-wide flow types.
    localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
          }
        })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // Same first root spec as myFlow, but reads its production flow graphs.
    localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
          }
        })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // Flow graph for the member's expression alone, built from the expression's flow definitions,
    // the enclosing env, and the two per-grammar tables above.
    localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null),
        context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem));
      }
    };
    // The expression's frame is a global-expression context. It carries the member's full name,
    // the folded frame contexts from the enclosing instance, the type of the member's type scheme,
    // the undecorated flow graph and the grammar name.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PglobalExprContext(false,
        context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The global foldContexts function is forced and applied to the inherited
            // frameContexts list.
            return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
          }
        }),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Uses the type scheme's type representation as it was looked up.
            return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          }
        }),
        Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem)),
        context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    };
  }
}

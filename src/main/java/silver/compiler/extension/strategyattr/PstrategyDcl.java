/*
 * Represents one strategy attribute declaration in the compiler's environment. The node carries
 * the attribute's name, its strategy expression and facts computed about that expression, and
 * answers environment queries with them. Its synthesized equations live in a static table that
 * initProductionAttributeDefinitions fills. Most of them return a child as stored, typeScheme
 * builds a fresh polymorphic type, and the dispatcher slots return partial applications of
 * handlers from other grammars. getType checks each child's runtime type in turn. The Prodleton
 * rebuilds a node from an AST after checking the expected type, the child count and the annotation
 * names.
 */
package silver.compiler.extension.strategyattr;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import java.util.Arrays;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;

/**
 * Production silver:compiler:extension:strategyattr:strategyDcl, top::AttributeDclInfo ::=
 * fn::String isTotal::Boolean containsErrors::Boolean liftedStrategyNames::[String]
 * givenRecVarNameEnv::[Pair<String String>] givenRecVarTotalEnv::[Pair<String Boolean>]
 * partialRefs::[String] totalRefs::[String] containsTraversal::Boolean e::StrategyExpr: the
 * declaration of a strategy attribute fn, with what its strategy expression e lifts and refers to.
 * It never forwards.
 */
public final class PstrategyDcl extends NAttributeDclInfo {
  /**
   * Child positions. The constructor parameters, getChild, getChildLazy, childTypes, reify's
   * childASTs and both factories all follow this order, so adding or moving a child means changing
   * every one of them together.
   */
  public static final int i_fn = 0;
  public static final int i_isTotal = 1;
  public static final int i_containsErrors = 2;
  public static final int i_liftedStrategyNames = 3;
  public static final int i_givenRecVarNameEnv = 4;
  public static final int i_givenRecVarTotalEnv = 5;
  public static final int i_partialRefs = 6;
  public static final int i_totalRefs = 7;
  public static final int i_containsTraversal = 8;
  public static final int i_e = 9;
  /**
   * Only e, at index 9, names a nonterminal. The other nine slots are null, since getType shows
   * those children to be strings, booleans and lists.
   */
  public static final String[] childTypes = {null, null, null, null, null, null, null, null, null, "silver:compiler:extension:strategyattr:StrategyExpr"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Ten rows, one per child, indexed by the i_ constants. getChildInheritedAttributes returns a
   * single row, and the Prodleton returns the whole table.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by num_inh_attrs; getForwardInheritedAttributes returns this same array to every
   * instance.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * One flag per local, read through getLocalIsForward by key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a thunk or its value. The getters replace a thunk with its value
   * on first demand, while getChildLazy and evalUndecorate read the field as it stands.
   */
  private Object child_fn;
  private Object child_isTotal;
  private Object child_containsErrors;
  private Object child_liftedStrategyNames;
  private Object child_givenRecVarNameEnv;
  private Object child_givenRecVarTotalEnv;
  private Object child_partialRefs;
  private Object child_totalRefs;
  private Object child_containsTraversal;
  private Object child_e;

  /**
   * The two trailing annotations go to the superclass constructor together with the uniqueness
   * flag. The ten children are stored without being forced.
   */
  public PstrategyDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_givenRecVarNameEnv, final Object c_givenRecVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_e, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_isTotal = c_isTotal;
    this.child_containsErrors = c_containsErrors;
    this.child_liftedStrategyNames = c_liftedStrategyNames;
    this.child_givenRecVarNameEnv = c_givenRecVarNameEnv;
    this.child_givenRecVarTotalEnv = c_givenRecVarTotalEnv;
    this.child_partialRefs = c_partialRefs;
    this.child_totalRefs = c_totalRefs;
    this.child_containsTraversal = c_containsTraversal;
    this.child_e = c_e;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PstrategyDcl(final NOriginInfo origin, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_givenRecVarNameEnv, final Object c_givenRecVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_e, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_e, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Delegates with a null origin and keeps the given uniqueness flag.
   */
  public PstrategyDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_givenRecVarNameEnv, final Object c_givenRecVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_e, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_e, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PstrategyDcl(final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_givenRecVarNameEnv, final Object c_givenRecVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_e, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo) null, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_e, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  /**
   * The cast runs after forcing, so a child of another class fails here with ClassCastException at
   * its first demand rather than at construction.
   */
  public final Boolean getChild_isTotal() {
    final Boolean result = (Boolean) Util.demand(child_isTotal);
    child_isTotal = result;
    return result;
  }

  public final Boolean getChild_containsErrors() {
    final Boolean result = (Boolean) Util.demand(child_containsErrors);
    child_containsErrors = result;
    return result;
  }

  public final ConsCell getChild_liftedStrategyNames() {
    final ConsCell result = (ConsCell) Util.demand(child_liftedStrategyNames);
    child_liftedStrategyNames = result;
    return result;
  }

  public final ConsCell getChild_givenRecVarNameEnv() {
    final ConsCell result = (ConsCell) Util.demand(child_givenRecVarNameEnv);
    child_givenRecVarNameEnv = result;
    return result;
  }

  public final ConsCell getChild_givenRecVarTotalEnv() {
    final ConsCell result = (ConsCell) Util.demand(child_givenRecVarTotalEnv);
    child_givenRecVarTotalEnv = result;
    return result;
  }

  public final ConsCell getChild_partialRefs() {
    final ConsCell result = (ConsCell) Util.demand(child_partialRefs);
    child_partialRefs = result;
    return result;
  }

  public final ConsCell getChild_totalRefs() {
    final ConsCell result = (ConsCell) Util.demand(child_totalRefs);
    child_totalRefs = result;
    return result;
  }

  public final Boolean getChild_containsTraversal() {
    final Boolean result = (Boolean) Util.demand(child_containsTraversal);
    child_containsTraversal = result;
    return result;
  }

  public final NStrategyExpr getChild_e() {
    // e must force to an NStrategyExpr, the one nonterminal child listed in childTypes.
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter; indexes outside 0 to 9 give null rather than throwing.
    switch (index) {
      case 0: return getChild_fn();
      case 1: return getChild_isTotal();
      case 2: return getChild_containsErrors();
      case 3: return getChild_liftedStrategyNames();
      case 4: return getChild_givenRecVarNameEnv();
      case 5: return getChild_givenRecVarTotalEnv();
      case 6: return getChild_partialRefs();
      case 7: return getChild_totalRefs();
      case 8: return getChild_containsTraversal();
      case 9: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored thunk or value without forcing it.
    switch (index) {
      case 0: return child_fn;
      case 1: return child_isTotal;
      case 2: return child_containsErrors;
      case 3: return child_liftedStrategyNames;
      case 4: return child_givenRecVarNameEnv;
      case 5: return child_givenRecVarTotalEnv;
      case 6: return child_partialRefs;
      case 7: return child_totalRefs;
      case 8: return child_containsTraversal;
      case 9: return child_e;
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
    return 10;
  }

  /**
   * Looks the equation up by attribute index in the shared table that
   * initProductionAttributeDefinitions fills.
   */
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

  /**
   * Builds a fresh node from the child and annotation fields as they stand, forced or not, through
   * the constructor that defaults the origin to null and uniqueness to false. The context is not
   * read.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PstrategyDcl(child_fn, child_isTotal, child_containsErrors, child_liftedStrategyNames, child_givenRecVarNameEnv, child_givenRecVarTotalEnv, child_partialRefs, child_totalRefs, child_containsTraversal, child_e, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // False for every instance, so decoration must not ask this node for a forward.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:strategyDcl erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // The same shared array for every instance.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Indexed by local key; a key at or past num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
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
    return "silver:compiler:extension:strategyattr:strategyDcl";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The checks run in child order, and each one forces its child, so a failing child stops the
      // checks after it. Example: if fn held a Boolean, unifying String with Boolean returns false
      // and this branch throws. The later children are then never forced by getType.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isTotal()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'isTotal' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_containsErrors()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'containsErrors' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // A list type is the [] constructor applied to its element type, here [String].
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_liftedStrategyNames()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'liftedStrategyNames' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // Pair<String String> is Pair applied first to String and then to String again, all inside a
      // list.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(getChild_givenRecVarNameEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'givenRecVarNameEnv' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // The same shape, with Boolean as the second component of each pair.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), Reflection.getType(getChild_givenRecVarTotalEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'givenRecVarTotalEnv' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_partialRefs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'partialRefs' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_totalRefs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'totalRefs' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_containsTraversal()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'containsTraversal' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // e must have the StrategyExpr type, matching childTypes[9].
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:strategyDcl'", e);
    }
    // Reached only when all ten checks pass.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Writes one Lazy per attribute into the shared synthesizedAttributes table, keyed by attribute
   * indices taken from the Init classes of several grammars. getSynthesized reads these slots, so
   * this must run before any instance is asked for one of these attributes. Running it again only
   * replaces the entries. Each equation reads its child through context.childAsIs, which gives the
   * child as stored, without decorating it.
   */
  static void initProductionAttributeDefinitions() {
    // The declaration is found under its full name fn.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_fn);
      }
    };
    // A strategy attribute is on terms of any type a: a total one has the type a of the term it is
    // on; a partial one wraps it in Maybe, having no value where the strategy fails.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A new type variable of kind star is made every time this equation runs, and the
        // polymorphic type lists exactly that one variable. The type variable and the variable
        // type built from it must be the same object, or the quantifier would not bind the term's
        // type.
        final Object tyVar = PfreshTyVar.invoke(new OriginContext(context.getNode(), null), new PstarKind(false));
        final Object term = new PvarType(false, tyVar);
        // isTotal is forced and unboxed here, so the scheme cannot be built until that child is
        // known. Example: true gives a scheme over a whose type is a; false gives Maybe, built as
        // a nonterminal type taking one star-kinded parameter, applied to a.
        return new PpolyType(false, new ConsCell(tyVar, ConsCell.nil), ((Boolean) context.childAsIs(i_isTotal)).booleanValue() ? term
          : new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(false), ConsCell.nil), Boolean.FALSE, Boolean.FALSE), term));
      }
    };
    // A strategy attribute is a synthesized attribute.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // TRUE regardless of the children.
        return Boolean.TRUE;
      }
    };
    // What the declaration recorded of its strategy, read back by the propagate statements that use it.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_isTotal);
      }
    };
    // Like isTotal, each of these equations returns its child exactly as stored, with no
    // decoration and no copy.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_containsErrors);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_liftedStrategyNames);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_givenRecVarNameEnv);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_givenRecVarTotalEnv);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_partialRefs);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_totalRefs);
      }
    };
    // Returns the StrategyExpr child itself, undecorated.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_e);
      }
    };
    // Its occurrence on a nonterminal gives its type variable the nonterminal's type, as a functor
    // attribute's does; an equation for it is an ordinary synthesized attribute equation, and
    // "propagate" of it is the equation of its strategy. It is accessed as a plain synthesized
    // attribute is. Their locations are left open.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Each dispatcher equation builds a new partial application each time it is evaluated,
        // from the named function's factory.
        return silver.compiler.extension.autoattr.PfunctorAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return PpropagateStrategy.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The decorated-access handler is itself built as a partial application and supplied as
        // accessBounceDecorate's one given argument, so undecorated access goes through the same
        // handler as decorated access.
        return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null)});
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Data access uses the synthesized data-access handler, built the same way as the others.
        return silver.compiler.definition.core.PsynDataAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }

  /**
   * One shared Prodleton for the production, returned by getProdleton for reflection and
   * reification.
   */
  public static final RTTIManager.Prodleton<PstrategyDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PstrategyDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PstrategyDcl> {
    @Override
    public PstrategyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // resultType is the type the caller expects. It must unify with AttributeDclInfo, or reify
      // throws before reading any child.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyDcl AST.");
      }
      // Example: an AST with 9 children fails here with "expected 10 child(ren), but got 9."
      if (childASTs.length != 10) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected 10 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals needs the same names in the same order, so a list with sourceLocation before
      // sourceGrammar is rejected. That fixed order is what lets annotationASTs[0] be read below
      // as sourceGrammar and annotationASTs[1] as sourceLocation.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      // Each child is reified in order against the same type that getType checks. The first
      // failure stops reification and is rethrown with the production name, the child's name, the
      // child count 10 and the child's index.
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "fn", 10, 0, e);
      }
      Object c_isTotal = null;
      try {
        c_isTotal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "isTotal", 10, 1, e);
      }
      Object c_containsErrors = null;
      try {
        c_containsErrors = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsErrors", 10, 2, e);
      }
      Object c_liftedStrategyNames = null;
      try {
        c_liftedStrategyNames = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "liftedStrategyNames", 10, 3, e);
      }
      Object c_givenRecVarNameEnv = null;
      try {
        c_givenRecVarNameEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarNameEnv", 10, 4, e);
      }
      Object c_givenRecVarTotalEnv = null;
      try {
        c_givenRecVarTotalEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarTotalEnv", 10, 5, e);
      }
      Object c_partialRefs = null;
      try {
        c_partialRefs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "partialRefs", 10, 6, e);
      }
      Object c_totalRefs = null;
      try {
        c_totalRefs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[7]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "totalRefs", 10, 7, e);
      }
      Object c_containsTraversal = null;
      try {
        c_containsTraversal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[8]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsTraversal", 10, 8, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[9]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "e", 10, 9, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotation failures are reported by annotation name instead of by index.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // sourceLocation is reified as a silver:core:Location.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // The reified values go to the defaulting constructor, so the new node has a null origin and
      // is not a unique invocation.
      return new PstrategyDcl(c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_e, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PstrategyDcl constructDirect(final Object[] children, final Object[] annos) {
      // Unlike reify, this does no type, count or name checks. The arrays must hold at least 10
      // children and 2 annotations in the order of the i_ constants, or indexing throws.
      final Object c_fn = children[0];
      final Object c_isTotal = children[1];
      final Object c_containsErrors = children[2];
      final Object c_liftedStrategyNames = children[3];
      final Object c_givenRecVarNameEnv = children[4];
      final Object c_givenRecVarTotalEnv = children[5];
      final Object c_partialRefs = children[6];
      final Object c_totalRefs = children[7];
      final Object c_containsTraversal = children[8];
      final Object c_e = children[9];
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[0];
      final Object a_silver_compiler_definition_env_sourceLocation = annos[1];
      return new PstrategyDcl(c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_e, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      // The production belongs to AttributeDclInfo, so reflection reports that nonterminal as its
      // type.
      return NAttributeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's signature as text; its child names and order match i_fn through i_e.
      return "top::AttributeDclInfo ::= fn::String isTotal::Boolean containsErrors::Boolean liftedStrategyNames::[String] givenRecVarNameEnv::[Pair<String String>] givenRecVarTotalEnv::[Pair<String Boolean>] partialRefs::[String] totalRefs::[String] containsTraversal::Boolean e::StrategyExpr ";
    }

    @Override
    public int getChildCount() {
      // Must stay equal to getNumberOfChildren and to the count that reify checks.
      return 10;
    }

    @Override
    public int getAnnoCount() {
      // The two annotations, sourceGrammar and sourceLocation.
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      // The shared childTypes array itself, not a copy.
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * originCtx is not read; the node is built with a null origin and as a non-unique invocation.
     */
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PstrategyDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried: a ten-position function type with two named parameters, applied to the ten child
      // types in order, then to the sourceGrammar and sourceLocation types, and finally to the
      // result type AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyDcl";
    }
  }
}

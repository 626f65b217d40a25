/*
 * Models a pattern in which a production name is applied to a parenthesised list of sub-patterns,
 * and gives its attribute equations. Each node holds its four children as plain objects that may
 * still be unevaluated; the getters force a child on first use and keep the result. The equations
 * sit in static tables shared by every instance, indexed by attribute numbers from Init. The
 * tables hold only nulls until initProductionAttributeDefinitions fills them, so it must run
 * before any node is decorated. Nodes are built through the constructors, the Factory from
 * positional arrays, or the Prodleton from a reflected AST or from child and annotation arrays.
 */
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:prodAppPattern
 * top::Pattern ::= prod::QName lp::LParen_t ps::PatternList rp::RParen_t
 *
 * A production applied to sub-patterns: prod '(' patterns ')'. Its sort key is the full name of the
 * production the name refers to, and its sub-patterns are those of the list.
 */
public final class PprodAppPattern extends NPattern {
  /**
   * Child positions used by getChild, getChildLazy and the equations below; constructor arguments,
   * reify's childASTs and constructDirect's children array all follow this same order.
   */
  public static final int i_prod = 0;
  public static final int i_lp = 1;
  public static final int i_ps = 2;
  public static final int i_rp = 3;
  /**
   * The terminal children lp and rp have a null entry here, and the static block gives them no
   * inherited-attribute row.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:patternmatching:PatternList", null};
  /**
   * One slot per local attribute; getNameOfLocalAttr reads occurs_local, and nothing in this class
   * writes to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every node of this production shares one set of equations; a null
   * entry means no equation is defined here.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only rows i_prod and i_ps are allocated in the static block, so getChildInheritedAttributes
   * returns null for the terminal children at indices 1 and 3.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by the child nonterminal's inherited-attribute count; it must exist before
    // initProductionAttributeDefinitions stores the env equations into rows i_prod and i_ps, or
    // those stores would hit a null row.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs];
  }

  /**
   * Typed Object so each field can hold either an unevaluated value or the forced child; the
   * getters swap in the forced value.
   */
  private Object child_prod;
  private Object child_lp;
  private Object child_ps;
  private Object child_rp;

  /**
   * The origin argument is not stored or passed on by this body; only isUniqueInvocation and the
   * location go to the superclass.
   */
  public PprodAppPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_lp, final Object c_ps, final Object c_rp, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_prod = c_prod;
    this.child_lp = c_lp;
    this.child_ps = c_ps;
    this.child_rp = c_rp;
  }
  /**
   * The remaining constructors fill in defaults: isUniqueInvocation is false and origin is null
   * when not given.
   */
  public PprodAppPattern(final NOriginInfo origin, final Object c_prod, final Object c_lp, final Object c_ps, final Object c_rp, final Object a_silver_core_location) {
    this(origin, false, c_prod, c_lp, c_ps, c_rp, a_silver_core_location);
  }
  public PprodAppPattern(final boolean isUniqueInvocation, final Object c_prod, final Object c_lp, final Object c_ps, final Object c_rp, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_prod, c_lp, c_ps, c_rp, a_silver_core_location);
  }
  public PprodAppPattern(final Object c_prod, final Object c_lp, final Object c_ps, final Object c_rp, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_prod, c_lp, c_ps, c_rp, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and the result is written back so later calls skip the
   * forcing; a value of another type fails the cast here. The other three getters work the same
   * way.
   */
  public final NQName getChild_prod() {
    final NQName result = (NQName) Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final TLParen_t getChild_lp() {
    final TLParen_t result = (TLParen_t) Util.demand(this.child_lp);
    this.child_lp = result;
    return result;
  }

  public final NPatternList getChild_ps() {
    final NPatternList result = (NPatternList) Util.demand(this.child_ps);
    this.child_ps = result;
    return result;
  }

  public final TRParen_t getChild_rp() {
    final TRParen_t result = (TRParen_t) Util.demand(this.child_rp);
    this.child_rp = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0 to 3 yields null, not an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_prod: return getChild_prod();
      case i_lp: return getChild_lp();
      case i_ps: return getChild_ps();
      case i_rp: return getChild_rp();
      default: return null;
    }
  }

  /**
   * Unlike getChild, nothing is forced, so the result is a forced child only if its getter has
   * already run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_prod: return child_prod;
      case i_lp: return child_lp;
      case i_ps: return child_ps;
      case i_rp: return child_rp;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Returns null for an attribute with no equation in this production; an index outside the table
   * throws ArrayIndexOutOfBoundsException.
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
   * The rebuilt node goes through the five-argument constructor, so it has no origin and
   * isUniqueInvocation is false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PprodAppPattern(context.childUndecoratedLazy(0), child_lp, context.childUndecoratedLazy(2), child_rp, anno_silver_core_location);
  }

  /**
   * Never forwards: evalForward only throws, and forwardInheritedAttributes is never filled in
   * this class.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:prodAppPattern erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * The local-attribute accessors all index the shared tables by the Init key for the local.
   */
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
    return "silver:compiler:extension:patternmatching:prodAppPattern";
  }

  /**
   * Forces all four children and unifies each one's runtime type with the declared type; a failed
   * unification or other SilverException is wrapped in a TraceException that names the child. If
   * all pass, the result is always the Pattern type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_prod()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild_lp()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'lp' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild_rp()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'rp' of production 'silver:compiler:extension:patternmatching:prodAppPattern'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }

  /**
   * Stores every equation into the static tables and so affects all instances. Calling it again
   * replaces the lazy entries, but the errors slot is built only when empty, so an object already
   * there is reused and only its base is reset.
   */
  static void initProductionAttributeDefinitions() {
    // The type variables of the production's signature renamed to fresh ones, once for this
    // pattern: the type it matches and the types of its sub-patterns' values share them, and no
    // other use of the production does. A name that is not found has nothing to rename.
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_1012_2_freshSubst__ON__silver_compiler_extension_patternmatching_prodAppPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorating the prod child in this node's context yields the lookup, whose found flag
        // picks the branch below.
        final DecoratedNode lookup = (DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
        if (!((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
          // With no declaration there are no type variables to rename, so the empty substitution
          // is returned.
          return silver.compiler.definition.type.PemptySubst.invoke(originCtx);
        }
        // The declaration and then its named signature are each decorated in this context before
        // their attributes can be read.
        final DecoratedNode signature = ((Node) ((Node) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
        final java.util.List<Object> varLists = new java.util.ArrayList<Object>();
        // The output element's free type variables go in first, followed by one list per input
        // element, giving a list of variable lists.
        varLists.add(((Node) ((Node) signature.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        for (final Object element : ((ConsCell) signature.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          varLists.add(((Node) ((Node) element).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        }
        // The lists are merged into one set so a variable shared by several elements is renamed
        // once. For example, a signature with output Pair<a b> and inputs a and b gives lists [a
        // b], [a], [b]; the union is [a b], which is zipped with two fresh variables.
        final ConsCell vars = silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(originCtx, ConsCell.fromList(varLists));
        return silver.compiler.definition.type.PzipVarsIntoSubstitution.invoke(originCtx, vars, silver.compiler.definition.type.PfreshTyVars.invoke(originCtx, vars));
      }
    };
    // The sort key is the full name of the production the name refers to, so two spellings of one
    // production sort, group and compare together.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The full name is read from the lookup even when the name is not found; errors for that
        // case come from the errors equation.
        return ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // A production application is never a variable pattern, so this is the constant false.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    // The sub-patterns are those of the list, decorated in this pattern's environment.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ps).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // The name is looked up, and the sub-patterns decorated, in the environment of the pattern.
    childInheritedAttributes[i_prod][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
    childInheritedAttributes[i_ps][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
    // The production applied to its sub-patterns: "pair(x, _)".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Right-nested concatenation: the name's unparse text, then "(" joined to the list's
        // unparse text and ")"; any separators come from the list's own text.
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter) context.childDecorated(i_ps).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.StringCatter(")"))));
      }
    };
    // The variables its sub-patterns bind.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ps).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // The production's name must be declared; then the sub-patterns are checked.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Appends the name lookup's errors before the sub-pattern list's errors, so an undeclared
        // name is reported ahead of problems inside the parentheses. The lookup's errors are read
        // at once; the list's errors are passed as a lazy value.
        return ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), context.childDecoratedSynthesizedLazy(i_ps, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
      }
    });
  }

  /**
   * One shared instance serves all runtime reflection for this production; getProdleton returns
   * it.
   */
  public static final RTTIManager.Prodleton<PprodAppPattern> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern> {
    @Override
    public PprodAppPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified in index order against their declared types, then the location; the
      // first failure stops the build and is wrapped with the child name, the child count 4 and
      // its position.
      Object c_prod = null;
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "prod", 4, 0, e);
      }
      Object c_lp = null;
      try {
        c_lp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "lp", 4, 1, e);
      }
      Object c_ps = null;
      try {
        c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "ps", 4, 2, e);
      }
      Object c_rp = null;
      try {
        c_rp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "rp", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "silver:core:location", e);
      }
      // Built without an origin and with isUniqueInvocation false.
      return new PprodAppPattern(c_prod, c_lp, c_ps, c_rp, a_silver_core_location);
    }

    @Override
    public PprodAppPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_lp = children[counter];
      counter++;
      final Object c_ps = children[counter];
      counter++;
      final Object c_rp = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PprodAppPattern(c_prod, c_lp, c_ps, c_rp, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:prodAppPattern";
    }

    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Pattern ::= prod::QName lp::LParen_t ps::PatternList rp::RParen_t ";
    }

    @Override
    public int getChildCount() {
      return 4;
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
  public RTTIManager.Prodleton<PprodAppPattern> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes from positional arrays.
   */
  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    @Override
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodAppPattern(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:prodAppPattern";
    }
  }
}

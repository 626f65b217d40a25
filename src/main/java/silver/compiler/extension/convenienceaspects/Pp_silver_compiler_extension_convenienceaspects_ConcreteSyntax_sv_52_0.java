/*
 * Builds the left-hand side of a convenience aspect written as a name, a double-colon token and a
 * type expression, as a ConvAspectLHS node with a location annotation. Only the Name and TypeExpr
 * children are nonterminals, so only they get inherited-attribute rows and are rebuilt when the
 * node is undecorated; the terminal is reused as it is. Children are stored possibly unevaluated,
 * and the typed getters force and cache them. The equations in the shared static tables give the
 * source text and hand the name and type children on to other code. Prodleton and Factory rebuild
 * nodes from ASTs and from arrays.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceas
 * pects_ConcreteSyntax_sv_52_0
 * top::ConvAspectLHS ::= n::Name cc::ColonColon_t t::TypeExpr
 *
 * A named left-hand side n::t. aspectName is n and aspectType is t.
 */
public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 extends NConvAspectLHS {
  /**
   * Child positions, matching the constructor's parameter order; the equations below and
   * evalUndecorate rely on 0 being the name and 2 the type.
   */
  public static final int i_n = 0;
  public static final int i_cc = 1;
  public static final int i_t = 2;
  /**
   * Names the nonterminal type of each nonterminal child; the null at index 1 marks the
   * ColonColon_t terminal.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all nodes of this production and indexed by attribute numbers from Init; an equation
   * stays null unless initProductionAttributeDefinitions sets it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by the inherited-attribute count of that child's own nonterminal, so any
    // inherited equation for n or t has a slot; row 1 stays null for the terminal.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each field holds the value as passed, perhaps a thunk, until its getter stores the forced
   * result.
   */
  private Object child_n;
  private Object child_cc;
  private Object child_t;

  /**
   * The location and the unique-invocation flag go to the superclass; the children are stored
   * without being forced or checked.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_cc, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_n = c_n;
    this.child_cc = c_cc;
    this.child_t = c_t;
  }
  /**
   * The shorter overloads default isUniqueInvocation to false and origin to null.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final NOriginInfo origin, final Object c_n, final Object c_cc, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_n, c_cc, c_t, a_silver_core_location);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final boolean isUniqueInvocation, final Object c_n, final Object c_cc, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c_cc, c_t, a_silver_core_location);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final Object c_n, final Object c_cc, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_n, c_cc, c_t, a_silver_core_location);
  }

  /**
   * Forces the stored value with Util.demand and caches it so later calls reuse it; a value of
   * another type fails here with a ClassCastException.
   */
  public final NName getChild_n() {
    final NName result = (NName) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final TColonColon_t getChild_cc() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.child_cc);
    this.child_cc = result;
    return result;
  }

  /**
   * Same force-and-cache pattern; this is the child that aspectType hands on.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces through the getters; an index outside 0 to 2 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_n: return getChild_n();
      case i_cc: return getChild_cc();
      case i_t: return getChild_t();
      default: return null;
    }
  }

  /**
   * No forcing: before the getter has run, the caller may get a thunk, and afterwards the forced
   * child.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_n: return child_n;
      case i_cc: return child_cc;
      case i_t: return child_t;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The index comes from Init; an index of num_syn_attrs or more throws, and an attribute without
   * an equation here gives null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Key 1 returns null, because only the rows of the two nonterminal children are allocated.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(context.childUndecoratedLazy(0), child_cc, context.childUndecoratedLazy(2), anno_silver_core_location);
  }

  /**
   * The node does not forward; callers that check hasForward will not reach evalForward, which
   * throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 erroneously claimed to forward");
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
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
  }

  /**
   * Forces all three children and unifies each runtime type with its declared type, wrapping any
   * failure with the child's name; the result is always ConvAspectLHS.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild_cc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'cc' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
  }

  /**
   * Must run before any node is evaluated, because the equations are read straight from
   * synthesizedAttributes.
   */
  static void initProductionAttributeDefinitions() {
    // The name and the type as written, n::t.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates the name and type children to read their own unparse attributes, and joins
        // them with a double colon and no spaces; for a name x and a type Expr the result is
        // x::Expr. The separator is fixed here and not taken from the cc terminal's lexeme.
        return new StringCatter((StringCatter) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter("::"), (StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    };
    // The aspects are declared on the name and the type written here.
    synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Hands on the Name child through childAsIs, whereas unparse reads it through
        // childDecorated.
        return context.childAsIs(i_n);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Likewise hands on the TypeExpr child through childAsIs.
        return context.childAsIs(i_t);
      }
    };
  }

  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> {
    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only with Java assertions on; the annotation-name comparison below always runs.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so exactly one annotation, the location, is
      // accepted.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_n = null;
      try {
        // Each child is reified against its declared type; on failure the child name, the count 3
        // and its position are wrapped in a ChildReifyTraceException.
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "n", 3, 0, e);
      }
      Object c_cc = null;
      try {
        c_cc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "cc", 3, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "t", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified as a Location value, and a failure is reported against the
        // annotation name rather than a child.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "silver:core:location", e);
      }
      // Built with the short constructor, so there is no origin and the node is not a unique
      // invocation.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_n, c_cc, c_t, a_silver_core_location);
    }

    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in declaration order, then the counter restarts for the annotations;
      // array lengths are not checked, so a short array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_n = children[counter];
      counter++;
      final Object c_cc = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_n, c_cc, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NConvAspectLHS> getNonterminalton() {
      return NConvAspectLHS.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ConvAspectLHS ::= n::Name cc::ColonColon_t t::TypeExpr ";
    }

    @Override
    public int getChildCount() {
      return 3;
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
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NConvAspectLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NConvAspectLHS> {
    @Override
    public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the children and the location positionally with no checks, unlike reify.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // A function of three positional children plus the named location, applied in turn to Name,
      // ColonColon_t, TypeExpr, Location and finally the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
    }
  }
}

/*
 * Builds the equation kind written as a default keyword followed by the base-contains operator, as
 * a ConvenienceAspectEquationKind node with two terminal children and a location annotation.
 * Children are stored as given, possibly still unevaluated, and the typed getters force them on
 * first access and cache the forced value back into the field. Attribute equations live in static
 * arrays shared by every instance. initProductionAttributeDefinitions fills them, and
 * getSynthesized and the other accessors read them by index. Prodleton rebuilds a node from an AST
 * during reflection and checks its shape first, while Factory builds one from positional arrays.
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
import common.Terminal;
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

import silver.compiler.modification.collection.TBaseContains_t;
import silver.compiler.modification.defaultattr.TDefault_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceas
 * pects_ConcreteSyntax_sv_34_0
 * top::ConvenienceAspectEquationKind ::= d::Default_kwd bcon::BaseContains_t
 *
 * The equation kind 'default' ':=': the base value of the collection attribute is also given in the
 * default production, for the productions not named.
 */
public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 extends NConvenienceAspectEquationKind {
  /**
   * Child positions, used by getChild and getChildLazy and by the equations below through
   * context.childAsIs; they must match the order of the constructor's child parameters.
   */
  public static final int i_d = 0;
  public static final int i_bcon = 1;
  /**
   * One entry per child; both are null because both children are terminals, which matches the
   * unallocated rows in childInheritedAttributes.
   */
  public static final String[] childTypes = {null, null};
  /**
   * Count of production-local attributes, taken from Init; every local table below is sized by it,
   * so a key passed to getLocal and the like must lie below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static tables are shared by every node of this production, so an equation is stored once and
   * evaluated per node against the DecoratedNode passed to it; entries not set in
   * initProductionAttributeDefinitions stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; no row is allocated here, so both stay null since neither terminal child is
   * given inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the value passed in, which may be an unforced thunk, until getChild_d replaces it with
   * the forced terminal.
   */
  private Object child_d;
  private Object child_bcon;

  /**
   * The location and the unique-invocation flag go to the superclass; the children are kept
   * exactly as passed, with no forcing or checking.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object c_bcon, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_d = c_d;
    this.child_bcon = c_bcon;
  }
  /**
   * The shorter constructors fill in defaults: isUniqueInvocation false and origin null.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final Object c_d, final Object c_bcon, final Object a_silver_core_location) {
    this(origin, false, c_d, c_bcon, a_silver_core_location);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final boolean isUniqueInvocation, final Object c_d, final Object c_bcon, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_d, c_bcon, a_silver_core_location);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final Object c_d, final Object c_bcon, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_d, c_bcon, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value if it is still a thunk, and writing the result back means
   * later calls skip forcing. A child of the wrong type fails here with a ClassCastException, not
   * when the node is constructed.
   */
  public final TDefault_kwd getChild_d() {
    final TDefault_kwd result = (TDefault_kwd) Util.demand(this.child_d);
    this.child_d = result;
    return result;
  }

  public final TBaseContains_t getChild_bcon() {
    final TBaseContains_t result = (TBaseContains_t) Util.demand(this.child_bcon);
    this.child_bcon = result;
    return result;
  }

  /**
   * Forces the child through its getter; an index other than i_d or i_bcon yields null rather than
   * an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_d: return getChild_d();
      case i_bcon: return getChild_bcon();
      default: return null;
    }
  }

  /**
   * Returns the field without forcing, so the result is a thunk before the first getter call and
   * the terminal afterwards.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_d: return child_d;
      case i_bcon: return child_bcon;
      default: return null;
    }
  }

  /**
   * No child has a declaration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The index is an attribute index from Init; an index of num_syn_attrs or more throws
   * ArrayIndexOutOfBoundsException, and an attribute with no equation here gives null.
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // No child is a nonterminal, so the node itself is its undecorated form.
    return this;
  }

  /**
   * The node defines its attributes directly; callers that check hasForward will not reach
   * evalForward, which throws if called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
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
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
  }

  /**
   * Forces both children and unifies each runtime type with its declared type, so a wrong child is
   * reported in a TraceException that names it; the result type needs no unification because every
   * type involved is a base type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), Reflection.getType(getChild_d()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), Reflection.getType(getChild_bcon()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'bcon' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  }

  /**
   * Must run before any node of this production is evaluated, since the equations are read
   * straight out of synthesizedAttributes.
   */
  static void initProductionAttributeDefinitions() {
    // The keyword and the operator as written, "default :=".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads the lexemes of the two terminals themselves, not of decorated children, and joins
        // them with one space, keyword first because that is the child order.
        return new StringCatter(((Terminal) context.childAsIs(i_d)).lexeme, new StringCatter(new StringCatter(" "), ((Terminal) context.childAsIs(i_bcon)).lexeme));
      }
    };
    // Each rule's equation is the base value of a collection attribute, lhs.attr := e;
    // The default keyword does not change the equation itself: it is built as for ':=' alone.
    // The function takes the left-hand side, the attribute, the expression and the location, in
    // that order: the '.' and ';' tokens are fixed here, the operator is the one written, and the
    // location annotation becomes the last positional parameter.
    synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Positions 1, 3 and 5 receive the dot, this node's own operator terminal and the
        // semicolon; positions 0, 2 and 4 between them are the ones left open for the caller, in
        // the order the comment above gives.
        return silver.compiler.modification.collection.PattrContainsBase.factory.invokePartial(new int[]{1, 3, 5}, new Object[]{
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Each fixed token is built inside a thunk, so it is created only if the equation's
              // result uses it; PbogusLoc supplies its location because no such token is written
              // in this syntax.
              return new silver.compiler.definition.core.TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          context.childAsIsLazy(i_bcon),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          })
        }).invokeNamedPartial(new int[]{0}, null, null);
      }
    };
  }

  /**
   * Single shared instance through which reflection finds this production and rebuilds its nodes
   * from ASTs.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> {
    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when Java assertions are enabled; the annotation-name comparison below is
      // the check that always runs.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so exactly the one location annotation is
      // accepted; none, or an extra one, fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_d = null;
      try {
        // Each child is reified against its declared type; a failure is rewrapped with the child
        // name, the child count and its position, here 2 and 0.
        c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0", "d", 2, 0, e);
      }
      Object c_bcon = null;
      try {
        c_bcon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0", "bcon", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0", "silver:core:location", e);
      }
      // Built with the short constructor, so the node has no origin and is not a unique
      // invocation.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(c_d, c_bcon, a_silver_core_location);
    }

    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 constructDirect(final Object[] children, final Object[] annos) {
      // Reads the children in declaration order, then restarts the counter for the annotation
      // array; lengths are not checked, so a short array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_d = children[counter];
      counter++;
      final Object c_bcon = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(c_d, c_bcon, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
      return NConvenienceAspectEquationKind.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ConvenienceAspectEquationKind ::= d::Default_kwd bcon::BaseContains_t ";
    }

    @Override
    public int getChildCount() {
      return 2;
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
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

  public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
    @Override
    public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike reify, takes the children and the location positionally with no type or count
      // checks.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(children[0], children[1], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // A function of two positional children plus the named location annotation, applied in turn
      // to the two child types, the location type and finally the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd")), new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
    }
  }
}

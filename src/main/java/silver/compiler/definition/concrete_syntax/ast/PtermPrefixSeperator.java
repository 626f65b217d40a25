/*
 * Represents one use of the termPrefixSeperator production as a tree node with a single child,
 * sep, held either as a thunk or as its forced StringCatter. Everything except that child lives in
 * static tables that every instance shares. The tables are sized from Init counts and filled by
 * initProductionAttributeDefinitions; until it runs, getSynthesized returns null for every index.
 * Nodes are built by the constructors, evalUndecorate, the Prodleton's reify from an AST, and the
 * Factory from an argument array, and none of these keeps an origin. The one equation here,
 * prefixSeperator, wraps sep in just without forcing it.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
 * Production termPrefixSeperator of nonterminal SyntaxTerminalModifier, top::SyntaxTerminalModifier
 * ::= sep::String. The terminal's prefix separator is sep.
 */
public final class PtermPrefixSeperator extends NSyntaxTerminalModifier {

  /**
   * Slot of the only child, sep, which is 0. getChild, getChildLazy and reify's childASTs[0] all
   * rely on this value.
   */
  public static final int i_sep = 0;
  /**
   * Holds one entry per child, so its length must stay equal to getNumberOfChildren, which is 1.
   */
  public static final String[] childTypes = {null};

  /**
   * Sets the length of every local table below, so occurs_local, localAttributes, localDecSites,
   * localInheritedAttributes and localInhContextTypeVars always have the same size.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the attribute numbers in Init and shared by all instances, so an equation stored
   * here holds for every termPrefixSeperator node; slots with no equation stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
  /**
   * Has one row per child (here only sep). The rows start as null and are not filled in this
   * class.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds one entry per child; -1 is the value given to sep.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Starts as whatever the caller passed, often a thunk, and is overwritten with the forced
   * StringCatter on the first getChild_sep, so later reads skip evaluation.
   */
  private Object child_sep;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PtermPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sep) {
    // The origin argument is dropped here, so every constructor overload ends up with the same
    // node whatever origin it was given.
    super(isUniqueInvocation);
    this.child_sep = c_sep;
  }

  public PtermPrefixSeperator(final NOriginInfo origin, final Object c_sep) {
    this(origin, false, c_sep);
  }

  public PtermPrefixSeperator(final boolean isUniqueInvocation, final Object c_sep) {
    this(null, isUniqueInvocation, c_sep);
  }

  public PtermPrefixSeperator(final Object c_sep) {
    this((NOriginInfo) null, c_sep);
  }

  public final StringCatter getChild_sep() {
    // Util.demand forces a thunk, or returns the value if it was already forced. A value that is
    // not a StringCatter fails this cast with a ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_sep);
    // Caches the forced value so the thunk is evaluated at most once per node.
    this.child_sep = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Forces sep. Any index other than 0 yields null rather than an exception.
    case i_sep: return this.getChild_sep();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns sep as stored, possibly still unevaluated, so a caller can pass it on without
    // forcing it.
    case i_sep: return this.child_sep;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is an Init attribute number; a null result means this production gives no equation
    // for that attribute.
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds a plain node from a decorated one by taking child 0 from the context without
    // forcing it. The uniqueness flag is kept and the origin is dropped.
    return new PtermPrefixSeperator((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces sep and checks that its runtime type unifies with String. A mismatch becomes a
      // SilverInternalError, which the catch wraps in a TraceException naming the child.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sep())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'sep' of production 'silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The prefix separator is sep.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Passes the child lazily into just, so reading prefixSeperator does not evaluate sep
        // until the just's content is used.
        return new silver.core.Pjust(false, context.childAsIsLazy(i_sep));
      }
    };
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PtermPrefixSeperator> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrefixSeperator> {

    @Override
    public PtermPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is only checked when assertions are enabled; otherwise mismatched arrays go through.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator AST.");
      }
      // The production takes exactly one child, so any other count is rejected before childASTs[0]
      // is read.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // An empty array means no annotation is allowed: Arrays.equals succeeds only when
      // annotationNames is empty too.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_sep = null;

      try {
        // Converts the child AST into a String value using rules. A failure is wrapped with the
        // production name, the child name, the child count 1 and the index 0.
        c_sep = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator", "sep", 1, 0, __s);
      }

      // A reified node is never unique and has no origin.
      return new PtermPrefixSeperator((NOriginInfo) null, false, c_sep);
    }

    @Override
    public PtermPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as given, forced or not; annos is ignored because the production has
      // none.
      return new PtermPrefixSeperator((NOriginInfo) null, false, children[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() {
      return NSyntaxTerminalModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxTerminalModifier ::= sep::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // This class declares no occurs_inh, so the name resolves to the field inherited from
      // NSyntaxTerminalModifier.
      return PtermPrefixSeperator.occurs_inh;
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
  public RTTIManager.Prodleton<PtermPrefixSeperator> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {

    @Override
    public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Like constructDirect, this ignores originCtx and anns and builds a non-unique node from
      // children[0].
      return new PtermPrefixSeperator((NOriginInfo) null, false, children[0]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the curried type String -> SyntaxTerminalModifier: a one-parameter function type
      // with no named parameters, applied to String and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
    }
  }
}

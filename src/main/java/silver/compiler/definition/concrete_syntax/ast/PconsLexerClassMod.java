/*
 * Builds one cons cell of a lexer-class modifier list: a head modifier h and a tail list t, both
 * held as given and forced on first access. The static tables are shared by every instance and
 * sized at class initialization. initProductionAttributeDefinitions fills them, and here it only
 * passes the list's cstEnv and className down to both children. The getters expose the tables to
 * the runtime by index. getType, evalUndecorate, the Prodleton and the Factory check or rebuild
 * nodes of this shape, and each of them builds nodes with no origin.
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
 * Production consLexerClassMod of nonterminal SyntaxLexerClassModifiers,
 * top::SyntaxLexerClassModifiers ::= h::SyntaxLexerClassModifier t::SyntaxLexerClassModifiers. The
 * modifier h before the modifiers t.
 */
public final class PconsLexerClassMod extends NSyntaxLexerClassModifiers {

  /**
   * These are the child positions: h is 0 and t is 1. The same order is used by childTypes, the
   * constructor arguments, the rows of childInheritedAttributes, and the indices in reify and
   * evalUndecorate.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"};

  /**
   * Init fixes this count when the class initializes, and it sizes occurs_local and the three
   * local tables, none of which initProductionAttributeDefinitions fills.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consLexerClassMod;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds one equation slot per synthesized attribute of SyntaxLexerClassModifiers, indexed by
   * Init's attribute indices. A slot that has had no equation stored in it stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifiers.num_syn_attrs];
  /**
   * Has one row per child, and the static block sizes each row by that child's own
   * inherited-attribute count, so rows i_h and i_t are indexed in different index spaces.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[i_h] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers.num_inh_attrs];
  }

  /**
   * Each field holds the value given to the constructor, possibly an unevaluated thunk, until the
   * matching getter replaces it with the forced node.
   */
  private Object child_h;
  private Object child_t;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PconsLexerClassMod(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(isUniqueInvocation);
    this.child_h = c_h;
    this.child_t = c_t;
  }

  public PconsLexerClassMod(final NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }

  public PconsLexerClassMod(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }

  public PconsLexerClassMod(final Object c_h, final Object c_t) {
    this((NOriginInfo) null, c_h, c_t);
  }

  /**
   * Forces the stored child and writes the result back, so later calls and getChildLazy see the
   * forced node instead of the thunk. A value of another type fails the cast with a
   * ClassCastException.
   */
  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier getChild_h() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers getChild_t() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child at the position given, and any index other than 0 or 1 yields null rather
    // than an exception.
    switch(index) {
    case i_h: return this.getChild_h();
    case i_t: return this.getChild_t();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, which stays a thunk until the matching
    // getChild_ method has run.
    switch(index) {
    case i_h: return this.child_h;
    case i_t: return this.child_t;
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
    // Fixed at 2, in step with childTypes and with the Prodleton's getChildCount.
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns null for any attribute that has no equation stored in synthesizedAttributes.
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
    // Rebuilds the term from the undecorated children at positions 0 and 1 of the decorated
    // context, keeping this node's uniqueness flag but no origin.
    return new PconsLexerClassMod((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod";
  }

  /**
   * Forces both children and unifies each with its declared nonterminal. A SilverException raised
   * while doing this, including one from forcing a child, is rethrown as a TraceException that
   * names the child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"), Reflection.getType(this.getChild_h())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:ast:consLexerClassMod'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), Reflection.getType(this.getChild_t())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:ast:consLexerClassMod'", __s);
    }
    // The result type does not depend on the children, and it is returned only after both checks
    // have passed.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The inherited attributes of the modifiers are handed on unchanged to h and t.
    childInheritedAttributes[i_h][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // h receives the list's cstEnv unchanged, evaluated only when h asks for it. The slot
        // written uses cstEnv's index on SyntaxLexerClassModifier, while the read uses its index
        // on SyntaxLexerClassModifiers.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
      }
    };
    childInheritedAttributes[i_h][Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The same pass-through applies to className, so the head sees the class name given to the
        // whole list.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
      }
    };
    childInheritedAttributes[i_t][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The tail receives the same environment, and because each nested cell of this production
        // repeats this step, cstEnv reaches every head unchanged.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
      }
    };
    childInheritedAttributes[i_t][Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // In a chain of three cells of this production, all three heads read the className
        // supplied to the outermost cell.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
      }
    };
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PconsLexerClassMod> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PconsLexerClassMod> {

    @Override
    public PconsLexerClassMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert runs only when Java assertions are enabled, while the annotation-name check
      // below applies either way.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
      // Fails before any child is reified when the requested type cannot unify with
      // SyntaxLexerClassModifiers.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod AST.");
      }
      // The AST must carry exactly two children, h first and then t.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // Because the expected list is empty, any annotation name at all makes the arrays differ and
      // raises a SilverError.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_h = null;
      Object c_t = null;

      try {
        // Reifies child 0 as a single modifier, and wraps any failure with the child's name, the
        // child count 2 and its position 0.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consLexerClassMod", "h", 2, 0, __s);
      }
      try {
        // Reifies child 1 as a modifier list, and reports position 1 in any wrapped error.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consLexerClassMod", "t", 2, 1, __s);
      }

      // The reified children are stored directly, with no origin, and the node is not unique.
      return new PconsLexerClassMod((NOriginInfo) null, false, c_h, c_t);
    }

    @Override
    public PconsLexerClassMod constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as h and children[1] as t and ignores annos. An array shorter than two
      // throws an ArrayIndexOutOfBoundsException, and a wrong type surfaces only when getChild_h
      // or getChild_t casts it.
      return new PconsLexerClassMod((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> getNonterminalton() {
      return NSyntaxLexerClassModifiers.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxLexerClassModifiers ::= h::SyntaxLexerClassModifier t::SyntaxLexerClassModifiers ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this name resolves to the static field
      // inherited from NSyntaxLexerClassModifiers.
      return PconsLexerClassMod.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table itself, so the entries filled by
      // initProductionAttributeDefinitions are visible through it.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PconsLexerClassMod> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxLexerClassModifiers> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxLexerClassModifiers> {

    @Override
    public final NSyntaxLexerClassModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Ignores originCtx and anns, so nodes built through the factory never record an origin, and
      // children[0] and children[1] become h and t.
      return new PconsLexerClassMod((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Read from the innermost AppTypeRep outward, this is a two-argument function type applied
      // to SyntaxLexerClassModifier, then to SyntaxLexerClassModifiers, and finally to the result
      // SyntaxLexerClassModifiers.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod";
    }
  }
}

/*
 * Represents one lexer class declaration in the concrete syntax tree as a node with a String name
 * and a modifiers node. Every instance shares the static attribute tables, which the decoration
 * machinery reads through getSynthesized and getChildInheritedAttributes.
 * initProductionAttributeDefinitions must fill those tables before any instance is decorated.
 * Children are stored possibly unevaluated: the getters force them and cache the result, while
 * getChildLazy hands back whatever is stored. The nested Prodleton rebuilds a node from an AST
 * with type, arity and annotation checks, and Factory builds one from a plain argument array.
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
 * Production syntaxLexerClass of nonterminal SyntaxDcl, top::SyntaxDcl ::= n::String
 * modifiers::SyntaxLexerClassModifiers. The lexer class n.
 */
public final class PsyntaxLexerClass extends NSyntaxDcl {

  /**
   * Child positions used by getChild, getChildLazy, the inherited table and the reify error
   * traces, so n must stay 0 and modifiers 1.
   */
  public static final int i_n = 0;
  public static final int i_modifiers = 1;
  /**
   * Declared type name for each child, returned by getChildTypes; the String child n has a null
   * entry and only modifiers names a nonterminal.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"};

  /**
   * The local attribute count comes from Init and sizes every local table below, so those tables
   * always have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxLexerClass;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of SyntaxDcl, shared by every instance; slots this
   * production never fills stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxDcl.num_syn_attrs];
  /**
   * Indexed first by child position; only the modifiers row is allocated in the static block, so
   * the row for n stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The row is sized by the inherited attribute count of SyntaxLexerClassModifiers so that Init
    // indices for that nonterminal fit, and the writes in initProductionAttributeDefinitions
    // depend on this row existing.
    childInheritedAttributes[i_modifiers] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated child or its value; the matching getter overwrites it with the
   * value once forced.
   */
  private Object child_n;
  private Object child_modifiers;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PsyntaxLexerClass(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_modifiers) {
    super(isUniqueInvocation);
    this.child_n = c_n;
    this.child_modifiers = c_modifiers;
  }

  public PsyntaxLexerClass(final NOriginInfo origin, final Object c_n, final Object c_modifiers) {
    this(origin, false, c_n, c_modifiers);
  }

  public PsyntaxLexerClass(final boolean isUniqueInvocation, final Object c_n, final Object c_modifiers) {
    this(null, isUniqueInvocation, c_n, c_modifiers);
  }

  public PsyntaxLexerClass(final Object c_n, final Object c_modifiers) {
    this((NOriginInfo) null, c_n, c_modifiers);
  }

  public final StringCatter getChild_n() {
    // Storing the forced value back lets later calls reuse it instead of forcing again, and lets
    // getChildLazy return the value; a value that is not a StringCatter fails the cast here.
    final StringCatter result = (StringCatter) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers getChild_modifiers() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers) Util.demand(this.child_modifiers);
    this.child_modifiers = result;
    return result;
  }

  /**
   * Forces the requested child; an index other than 0 or 1 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_n: return this.getChild_n();
    case i_modifiers: return this.getChild_modifiers();
    default: return null;
    }
  }

  /**
   * Returns the stored child unforced, so a caller may get a thunk unless a getter has already
   * run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_n: return this.child_n;
    case i_modifiers: return this.child_modifiers;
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
    return 2;
  }

  /**
   * Reads the shared static table by attribute index, so every instance gives the same definition,
   * and an index never filled returns null.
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

  /**
   * Builds an undecorated copy of a decorated node: n is taken as is because a String carries no
   * decoration, while modifiers is undecorated; both stay lazy, the unique flag is kept and the
   * origin is dropped.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PsyntaxLexerClass((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass";
  }

  /**
   * Forces both children and unifies each with its declared type, so a wrongly typed child raises
   * a TraceException naming that child instead of returning SyntaxDcl.
   */
  @Override
  public final TypeRep getType() {
    try {
      // A failed unification becomes an internal error so that the catch below can wrap it with
      // the child's name.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), Reflection.getType(this.getChild_modifiers())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The full name of the lexer class is its name n.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_n);
      }
    };
    // The lexer class declares n, standing for this decorated declaration.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns a one-element list holding the pair (n, this decorated node); n goes in its lazy
        // form, so building the pair does not force the name.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new silver.core.Ppair(false, context.childAsIsLazy(i_n), context), ConsCell.nil);
      }
    };
    // The modifiers look names up in the same declarations as the lexer class and name the class
    // they modify.
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads the cstEnv inherited on this SyntaxDcl node and forwards it with no change.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      }
    };
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The same undecorated name that fullName returns.
        return context.childAsIs(i_n);
      }
    };
  }

  /**
   * Single shared runtime descriptor, returned by getProdleton for every instance.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PsyntaxLexerClass> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxLexerClass> {

    @Override
    public PsyntaxLexerClass reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass AST.");
      }
      // Exactly two child ASTs are required; with three, the message reads "expected 2 child(ren),
      // but got 3."
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all fails and only an empty array
      // passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_n = null;
      Object c_modifiers = null;

      // A failing child is reported with the production name, child name n, child total 2 and
      // position 0, so the trace points at the right child; modifiers is reified only after n
      // succeeds.
      try {
        c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "n", 2, 0, __s);
      }
      try {
        c_modifiers = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "modifiers", 2, 1, __s);
      }

      return new PsyntaxLexerClass((NOriginInfo) null, false, c_n, c_modifiers);
    }

    @Override
    public PsyntaxLexerClass constructDirect(final Object[] children, final Object[] annos) {
      // Takes the first two array entries by position with no type or count checks and ignores
      // annos.
      return new PsyntaxLexerClass((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
      return NSyntaxDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxDcl ::= n::String modifiers::SyntaxLexerClassModifiers ";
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
      return PsyntaxLexerClass.occurs_inh;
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
  public RTTIManager.Prodleton<PsyntaxLexerClass> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxDcl> {

    @Override
    public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // originCtx and anns are ignored; only children[0] and children[1] are used.
      return new PsyntaxLexerClass((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the type String -> SyntaxLexerClassModifiers -> SyntaxDcl by applying a
      // two-parameter function constructor with no named parameters to both child types and then
      // to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass";
    }
  }
}

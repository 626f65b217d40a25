/*
 * Models the syntaxTerminal production of SyntaxDcl as a node that holds a terminal name, a Regex
 * and a SyntaxTerminalModifiers child. Each child may arrive unevaluated; its getter forces it
 * once and caches the result. All attribute behaviour lives in static tables shared by every
 * instance, which initProductionAttributeDefinitions fills and the accessor overrides index into,
 * so that method must run before any node is decorated. The Prodleton rebuilds a node from an AST
 * after checking its shape, and the Factory builds one from an argument array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
 * Production syntaxTerminal of nonterminal SyntaxDcl, top::SyntaxDcl ::= n::String regex::Regex
 * modifiers::SyntaxTerminalModifiers. The terminal n, matched by regex.
 */
public final class PsyntaxTerminal extends NSyntaxDcl {

  /**
   * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows;
   * childTypes follows the same order, with a null entry for the String child n.
   */
  public static final int i_n = 0;
  public static final int i_regex = 1;
  public static final int i_modifiers = 2;
  public static final String[] childTypes = {null, "silver:regex:Regex", "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers"};

  /**
   * The count of locals comes from Init, and it sizes every per-local table below; all of these
   * tables are static, so one copy serves every node of this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxTerminal;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by SyntaxDcl's synthesized-attribute indices from Init; slots this production never
   * assigns stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxDcl.num_syn_attrs];
  /**
   * One row per child; only the regex and modifiers rows are allocated in the static block, so the
   * row for n stays null and getChildInheritedAttributes(i_n) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by that child's inherited-attribute count, so the row can be indexed
    // directly by Init's inherited-attribute indices.
    childInheritedAttributes[i_regex] = new Lazy[silver.regex.NRegex.num_inh_attrs];
    childInheritedAttributes[i_modifiers] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers.num_inh_attrs];
  }

  /**
   * Each field holds either the value passed to the constructor, possibly a thunk, or the forced
   * value once its getter has run.
   */
  private Object child_n;
  private Object child_regex;
  private Object child_modifiers;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PsyntaxTerminal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_regex, final Object c_modifiers) {
    super(isUniqueInvocation);
    this.child_n = c_n;
    this.child_regex = c_regex;
    this.child_modifiers = c_modifiers;
  }

  /**
   * The shorter overloads default isUniqueInvocation to false and origin to null, and all of them
   * reach the full constructor.
   */
  public PsyntaxTerminal(final NOriginInfo origin, final Object c_n, final Object c_regex, final Object c_modifiers) {
    this(origin, false, c_n, c_regex, c_modifiers);
  }

  public PsyntaxTerminal(final boolean isUniqueInvocation, final Object c_n, final Object c_regex, final Object c_modifiers) {
    this(null, isUniqueInvocation, c_n, c_regex, c_modifiers);
  }

  public PsyntaxTerminal(final Object c_n, final Object c_regex, final Object c_modifiers) {
    this((NOriginInfo) null, c_n, c_regex, c_modifiers);
  }

  public final StringCatter getChild_n() {
    // Util.demand forces a thunk; writing the result back means later calls and getChildLazy see
    // the evaluated value without evaluating it again, and a child of the wrong runtime type fails
    // here with a ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final silver.regex.NRegex getChild_regex() {
    final silver.regex.NRegex result = (silver.regex.NRegex) Util.demand(this.child_regex);
    this.child_regex = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers getChild_modifiers() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers) Util.demand(this.child_modifiers);
    this.child_modifiers = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its typed getter; an unknown index yields null rather than an
    // exception.
    switch(index) {
    case i_n: return this.getChild_n();
    case i_regex: return this.getChild_regex();
    case i_modifiers: return this.getChild_modifiers();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever is stored right now, which is a thunk before the matching getter first runs
    // and the cached value afterwards.
    switch(index) {
    case i_n: return this.child_n;
    case i_regex: return this.child_regex;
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
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // These lookups do no bounds checks: an index outside a table throws
    // ArrayIndexOutOfBoundsException, and a null result means this production defines nothing at
    // that slot.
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
    // Builds a fresh node from the decorated context: n is passed through as-is, regex and
    // modifiers are passed as undecorated children, all lazily, and the uniqueness flag is kept
    // while the origin is dropped.
    return new PsyntaxTerminal((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:syntaxTerminal";
  }

  @Override
  public final TypeRep getType() {
    // Forces every child and unifies its runtime type with the declared one in the order n, regex,
    // modifiers, so the first mismatch is the one reported, wrapped in a TraceException that names
    // the child. If all three unify, the result is always SyntaxDcl.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxTerminal'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_regex())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'regex' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxTerminal'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers"), Reflection.getType(this.getChild_modifiers())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxTerminal'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The full name of the terminal is its name n.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_n);
      }
    };
    // The terminal declares n, standing for this decorated declaration.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a one-element list holding a pair of the name and the decorated node itself; the
        // name is passed lazily, so it is forced only when the pair's first element is read.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new silver.core.Ppair(false, context.childAsIsLazy(i_n), context), ConsCell.nil);
      }
    };
    // allTerminals is this declaration alone.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The list holds the decorated node context, not an undecorated copy, so consumers can
        // read its attributes directly.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context, ConsCell.nil);
      }
    };
    // The prefix separator of the terminal is the one its modifiers give, if any.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorating the modifiers child here relies on the inherited attributes defined for it
        // just below.
        return context.childDecorated(i_modifiers).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
      }
    };
    // The modifiers look names up in the same declarations as the terminal, name the terminal they
    // modify, and see the lexer classes and marking terminals of the whole syntax.
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      }
    };
    // The modifiers receive the same name n that fullName returns, so both always agree.
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_n);
      }
    };
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      }
    };
    childInheritedAttributes[i_modifiers][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      }
    };
    // The errors are those of its modifiers.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_modifiers).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
      }
    });
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PsyntaxTerminal> prodleton = (new Prodleton());

  /**
   * Reconstructs a node from an AST: reify checks the result type, a child count of exactly three
   * and an empty annotation list before reifying each child against its declared type.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxTerminal> {

    @Override
    public PsyntaxTerminal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxTerminal AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxTerminal expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // Compared against an empty array, so any annotation at all makes the check fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxTerminal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_n = null;
      Object c_regex = null;
      Object c_modifiers = null;

      try {
        c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        // The wrapper records the production, the child name, the child count and the failing
        // index, so a nested failure names the exact position, for example index 2 for modifiers.
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxTerminal", "n", 3, 0, __s);
      }
      try {
        c_regex = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxTerminal", "regex", 3, 1, __s);
      }
      try {
        c_modifiers = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxTerminal", "modifiers", 3, 2, __s);
      }

      // Like the other construction paths, it produces a non-unique node without an origin.
      return new PsyntaxTerminal((NOriginInfo) null, false, c_n, c_regex, c_modifiers);
    }

    @Override
    public PsyntaxTerminal constructDirect(final Object[] children, final Object[] annos) {
      // No checks happen here: fewer than three elements throws ArrayIndexOutOfBoundsException,
      // and the elements are stored as given, thunks included, and annos is ignored.
      return new PsyntaxTerminal((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxTerminal";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
      return NSyntaxDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxDcl ::= n::String regex::Regex modifiers::SyntaxTerminalModifiers ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class; the name resolves to a static field inherited
      // from a supertype.
      return PsyntaxTerminal.occurs_inh;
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
  public RTTIManager.Prodleton<PsyntaxTerminal> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxDcl> {

    @Override
    public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Both originCtx and anns are ignored, and the children are stored unforced.
      return new PsyntaxTerminal((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // A curried form: a three-parameter function type with no named parameters is applied to
      // String, Regex and SyntaxTerminalModifiers in child order, then to the result type
      // SyntaxDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxTerminal";
    }
  }
}

/*
 * Holds one node of the cstRoot production of SyntaxRoot. It stores eight children that may arrive
 * unevaluated, forces and caches each one on first access, and exposes them by index to the
 * runtime through getChild and getChildLazy. The attribute behaviour lives in static Lazy tables
 * shared by every instance. initProductionAttributeDefinitions fills these tables once: it passes
 * the environment, grammar name, lexer classes and marking terminals down into child s, and lifts
 * terminals, nonterminals, dominance and errors back up. Prodleton rebuilds a node from an AST
 * after checking its type, child count and annotations, while Factory builds one from a plain
 * array of children.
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
 * Production cstRoot of nonterminal SyntaxRoot, top::SyntaxRoot ::= parsername::String
 * startnt::String s::Syntax customStartLayout::Maybe<[String]> terminalPrefixes::[Pair<String
 * String>] grammarTerminalPrefixes::[Pair<String String>] componentGrammarName::String
 * location::silver:core:Location. The parser parsername starting at startnt, with the declarations
 * s, the layout of its start nonterminal if given, the prefixes of terminals and of grammars, and
 * the grammar and location that declare it.
 */
public final class PcstRoot extends NSyntaxRoot {

  /**
   * Child positions. getChild, getChildLazy, childTypes, evalUndecorate, reify, constructDirect
   * and Factory all use these same indices 0 to 7, so reordering one child means reordering every
   * one of them together.
   */
  public static final int i_parsername = 0;
  public static final int i_startnt = 1;
  public static final int i_s = 2;
  public static final int i_customStartLayout = 3;
  public static final int i_terminalPrefixes = 4;
  public static final int i_grammarTerminalPrefixes = 5;
  public static final int i_componentGrammarName = 6;
  public static final int i_location = 7;
  /**
   * Indexed by child position. Only s (index 2) and location (index 7) carry a nonterminal name;
   * every other entry is null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:concrete_syntax:ast:Syntax", null, null, null, null, "silver:core:Location"};

  /**
   * Count of local attributes, taken from the grammar's Init. Every local table below is sized by
   * it, so with a count of zero those tables are empty and any key passed to getLocal,
   * getLocalDecSite or getNameOfLocalAttr throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot;

  /**
   * Names of local attributes by key, returned by getNameOfLocalAttr. No code in this class fills
   * it, so every entry stays null unless it is set from outside.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of SyntaxRoot, indexed by the Init attribute index. Slots
   * that initProductionAttributeDefinitions never assigns stay null, and getSynthesized hands back
   * that null as it is.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxRoot.num_syn_attrs];
  /**
   * The outer index is the child position, eight in all. Only the row for s is allocated, in the
   * static block, so rows for the String, list, Maybe and Location children stay null and
   * getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  /**
   * These three local tables share the key space of occurs_local and are only read here, through
   * getLocal, getLocalDecSite and getLocalInheritedAttributes.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child position, eight values, all -1. localInhContextTypeVars below starts with
   * every entry at zero, as Java array creation gives.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The row for s must exist before initProductionAttributeDefinitions stores equations into it.
    // A static initializer runs when the class is initialized, before any static method of the
    // class can run. The row's length is the inherited-attribute count of Syntax.
    childInheritedAttributes[i_s] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly a thunk. Its getter overwrites
   * it with the demanded value, so at any moment the field may hold either form.
   */
  private Object child_parsername;
  private Object child_startnt;
  private Object child_s;
  private Object child_customStartLayout;
  private Object child_terminalPrefixes;
  private Object child_grammarTerminalPrefixes;
  private Object child_componentGrammarName;
  private Object child_location;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PcstRoot(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    // Only the uniqueness flag is handed to the superclass; each child is stored without being
    // evaluated.
    super(isUniqueInvocation);
    this.child_parsername = c_parsername;
    this.child_startnt = c_startnt;
    this.child_s = c_s;
    this.child_customStartLayout = c_customStartLayout;
    this.child_terminalPrefixes = c_terminalPrefixes;
    this.child_grammarTerminalPrefixes = c_grammarTerminalPrefixes;
    this.child_componentGrammarName = c_componentGrammarName;
    this.child_location = c_location;
  }

  /**
   * Defaults isUniqueInvocation to false and keeps the given origin argument.
   */
  public PcstRoot(final NOriginInfo origin, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    this(origin, false, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }

  /**
   * Passes a null origin and keeps the caller's uniqueness flag.
   */
  public PcstRoot(final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    this(null, isUniqueInvocation, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }

  /**
   * The cast selects the NOriginInfo overload, so the node ends up with a null origin and
   * isUniqueInvocation false.
   */
  public PcstRoot(final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    this((NOriginInfo) null, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }

  public final StringCatter getChild_parsername() {
    // The demanded value replaces the stored one, so later calls reuse it instead of demanding it
    // again. The cast throws ClassCastException if the child is not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(this.child_parsername);
    this.child_parsername = result;
    return result;
  }

  public final StringCatter getChild_startnt() {
    // Same pattern as getChild_parsername: demand, cast to StringCatter, store back, return.
    final StringCatter result = (StringCatter) Util.demand(this.child_startnt);
    this.child_startnt = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_s() {
    // s is the only child cast to the Syntax nonterminal type. The attribute equations below do
    // not call this getter; they reach s through the DecoratedNode context.
    final silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax) Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }

  public final silver.core.NMaybe getChild_customStartLayout() {
    // getType checks that this child is a Maybe of a list of strings. This getter casts only to
    // NMaybe and does not look inside.
    final silver.core.NMaybe result = (silver.core.NMaybe) Util.demand(this.child_customStartLayout);
    this.child_customStartLayout = result;
    return result;
  }

  public final ConsCell getChild_terminalPrefixes() {
    // Both prefix children are lists of String pairs held in ConsCell. The cast checks only the
    // outer list cell, not the pairs inside it.
    final ConsCell result = (ConsCell) Util.demand(this.child_terminalPrefixes);
    this.child_terminalPrefixes = result;
    return result;
  }

  public final ConsCell getChild_grammarTerminalPrefixes() {
    final ConsCell result = (ConsCell) Util.demand(this.child_grammarTerminalPrefixes);
    this.child_grammarTerminalPrefixes = result;
    return result;
  }

  public final StringCatter getChild_componentGrammarName() {
    // The value cached here is the one the containingGrammar equation passes down to s.
    final StringCatter result = (StringCatter) Util.demand(this.child_componentGrammarName);
    this.child_componentGrammarName = result;
    return result;
  }

  public final silver.core.NLocation getChild_location() {
    // The location is cast to NLocation. No equation in this class reads it.
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(this.child_location);
    this.child_location = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Each case forces the child at that index through its getter, so repeated calls return the
    // cached value. Any index outside 0 to 7 yields null rather than throwing.
    switch(index) {
    case i_parsername: return this.getChild_parsername();
    case i_startnt: return this.getChild_startnt();
    case i_s: return this.getChild_s();
    case i_customStartLayout: return this.getChild_customStartLayout();
    case i_terminalPrefixes: return this.getChild_terminalPrefixes();
    case i_grammarTerminalPrefixes: return this.getChild_grammarTerminalPrefixes();
    case i_componentGrammarName: return this.getChild_componentGrammarName();
    case i_location: return this.getChild_location();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field untouched. Before the matching getter has run this may still be the
    // unevaluated thunk; after it has run it is the forced value.
    switch(index) {
    case i_parsername: return this.child_parsername;
    case i_startnt: return this.child_startnt;
    case i_s: return this.child_s;
    case i_customStartLayout: return this.child_customStartLayout;
    case i_terminalPrefixes: return this.child_terminalPrefixes;
    case i_grammarTerminalPrefixes: return this.child_grammarTerminalPrefixes;
    case i_componentGrammarName: return this.child_componentGrammarName;
    case i_location: return this.child_location;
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
    // Fixed at eight, matching the child indices, the length of childTypes and the count that
    // reify checks.
    return 8;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // There is no bounds or null check. An index past the table throws, and an attribute with no
    // equation from this production returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Looked up by local key. Every row of this table stays null, because no code here assigns
    // one.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Only key i_s returns a non-null row. Any other child position gives null, and a key of eight
    // or more throws.
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Direct table read. Its size comes from num_local_attrs, so the key must be below that count.
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Same count that sizes occurs_local and the other local tables.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Builds a fresh undecorated copy from the decorated context, with a null origin and the
    // current uniqueness flag. Only s, at index 2, is taken through childUndecoratedLazy. The
    // other seven children, including location, are taken through childAsIsLazy.
    return new PcstRoot((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childUndecoratedLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5), context.childAsIsLazy(6), context.childAsIsLazy(7));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
  }

  @Override
  public final TypeRep getType() {
    // Checks every child in order against its declared type by unification, forcing each one
    // through its getter. A SilverException raised while checking a child is rethrown as a
    // TraceException that names that child. The check stops at the first child that fails, and
    // later children are not examined.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_parsername())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'parsername' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_startnt())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'startnt' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      // Maybe<[String]> is written as Maybe applied to the list constructor applied to String.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), Reflection.getType(this.getChild_customStartLayout())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'customStartLayout' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      // [Pair<String String>] is the list constructor applied to Pair, which is itself applied to
      // String and then to String again.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(this.getChild_terminalPrefixes())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'terminalPrefixes' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      // The same shape as terminalPrefixes, since both prefix children share one type.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(this.getChild_grammarTerminalPrefixes())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'grammarTerminalPrefixes' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_componentGrammarName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'componentGrammarName' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_location())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'location' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", __s);
    }
    // The result type is a fixed base type. No type variable from the children flows into it.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The declarations of s are looked up by name in the tree built from what s declares.
    childInheritedAttributes[i_s][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The environment given to s is built from the cstDcls that s itself synthesizes, so s
        // both supplies the declarations and receives their lookup tree. cstDcls is passed in lazy
        // form, not as an already computed value.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
      }
    };
    // Every declaration of s belongs to the grammar that declares the parser.
    childInheritedAttributes[i_s][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Hands child 6 straight to s; no lookup is made.
        return context.childAsIs(i_componentGrammarName);
      }
    };
    // allTerminals and allNonterminals are those declared in s.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates s and returns its allTerminals unchanged. allNonterminals below does the same
        // for nonterminals.
        return context.childDecorated(i_s).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_s).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    // The terminals of each lexer class, as the declarations of s put them in classes.
    childInheritedAttributes[i_s][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same pattern as cstEnv: the classTerminalContribs that s synthesizes are built into a
        // tree, and s receives that tree back as subClasses.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
      }
    };
    // The marking terminals of s, under the grammar of each.
    childInheritedAttributes[i_s][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The list fed to PdirectBuildTree is wrapped in a Thunk, so the flatMap over all
        // terminals runs only when that list is demanded.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // flatMap uses the list Monoid, so each marking terminal's one-element list is
            // concatenated and other declarations add nothing. For example, terminal A, marking
            // and in grammar g, and terminal B, not marking, give [(g, [A])].
            return silver.core.PflatMap.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          @Override
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each element of allTerminals arrives as a decorated SyntaxDcl, as the getType of
            // this lambda declares.
            final DecoratedNode t = (DecoratedNode) Util.demandIndex(args, 0);
            // Only a terminal declaration has modifiers to read; a declaration that forwards is
            // retried through its forward, and any other gives nothing.
            DecoratedNode scrutineeIter = t;
            // The loop ends either at a PsyntaxTerminal or at a node with no forward. A chain of
            // several forwards is followed one step at a time.
            while (true) {
              if (scrutineeIter.getNode() instanceof PsyntaxTerminal) {
                // The modifiers are read from the node reached after forwarding, while the grammar
                // in the pair comes from t, the original element.
                final DecoratedNode mods = scrutineeIter.childDecorated(PsyntaxTerminal.i_modifiers);
                // A marking terminal is listed, as a list of its one name, under the grammar that
                // contains it.
                return (Boolean) mods.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers) ? silver.core.Pcons.invoke(originCtx, new silver.core.Ppair(false, t.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new ConsCell(scrutineeIter.childAsIsLazy(PsyntaxTerminal.i_n), ConsCell.nil)), ConsCell.nil) : ConsCell.nil;
              }
              // Returning nil here means a declaration that is neither a terminal nor forwards to
              // one adds nothing to the flatMap result.
              if (!scrutineeIter.getNode().hasForward()) return ConsCell.nil;
              scrutineeIter = scrutineeIter.forward();
            }
          }

          @Override
          public final TypeRep getType() {
            // A function of one decorated SyntaxDcl to a list of pairs of String and list of
            // String, matching the entries built above.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:definition:concrete_syntax:ast:cstRoot:componentGrammarMarkingTerminals";
          }
        }, context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
          }
        }));
      }
    };
    // dominatingTerminals: under the name of each terminal, the terminals of s that dominate it.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // As with the marking terminals, the pair list is built inside a Thunk and is only
        // computed when PdirectBuildTree demands it.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.core.PflatMap.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          @Override
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            final DecoratedNode t = (DecoratedNode) Util.demandIndex(args, 0);
            // Only a terminal declaration has modifiers to read; a declaration that forwards is
            // retried through its forward, and any other gives nothing.
            DecoratedNode scrutineeIter = t;
            while (true) {
              if (scrutineeIter.getNode() instanceof PsyntaxTerminal) {
                // dominates_ is read from the modifiers of the terminal reached through
                // forwarding, but each pair's second element is t, the element of allTerminals
                // itself.
                final DecoratedNode mods = scrutineeIter.childDecorated(PsyntaxTerminal.i_modifiers);
                // The terminal is listed under each terminal it dominates.
                return (ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<silver.core.NPair>() {
                  @Override
                  public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] dArgs, final Object[] dNamedArgs) {
                    // The first element of the pair is a Thunk, so fullName of a dominated
                    // declaration is only computed when that element is demanded.
                    return new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((DecoratedNode) Util.demandIndex(dArgs, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
                      }
                    }), t);
                  }

                  @Override
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:compiler:definition:concrete_syntax:ast:cstRoot:dominatingTerminals:dominated";
                  }
                }, mods.contextSynthesizedLazy(Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers)}, null);
              }
              // A declaration with no terminal anywhere along its forward chain adds no pairs.
              if (!scrutineeIter.getNode().hasForward()) return ConsCell.nil;
              scrutineeIter = scrutineeIter.forward();
            }
          }

          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")))));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:definition:concrete_syntax:ast:cstRoot:dominatingTerminals";
          }
        }, context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
          }
        }));
      }
    };
    // The errors found in the declarations of s.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base value is exactly the cstErrors of s. None of the other seven children adds
        // anything to it here.
        return context.childDecorated(i_s).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    });
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PcstRoot> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PcstRoot> {

    @Override
    public PcstRoot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
      // A resultType that cannot unify with SyntaxRoot is rejected before any child AST is read.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:cstRoot AST.");
      }
      // This is checked before childASTs is indexed, so a short array raises a SilverError instead
      // of ArrayIndexOutOfBoundsException.
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected 8 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // cstRoot takes no annotations, so an empty name array passes and any non-empty one fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_parsername = null;
      Object c_startnt = null;
      Object c_s = null;
      Object c_customStartLayout = null;
      Object c_terminalPrefixes = null;
      Object c_grammarTerminalPrefixes = null;
      Object c_componentGrammarName = null;
      Object c_location = null;

      try {
        // Each child is reified against its declared type, in child order. A failure is wrapped
        // with the production name, the child name, the total of 8 and that child's position, and
        // reification stops at the first child that fails.
        c_parsername = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "parsername", 8, 0, __s);
      }
      try {
        c_startnt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "startnt", 8, 1, __s);
      }
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "s", 8, 2, __s);
      }
      try {
        c_customStartLayout = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "customStartLayout", 8, 3, __s);
      }
      try {
        c_terminalPrefixes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[4]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "terminalPrefixes", 8, 4, __s);
      }
      try {
        c_grammarTerminalPrefixes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[5]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "grammarTerminalPrefixes", 8, 5, __s);
      }
      try {
        c_componentGrammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[6]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "componentGrammarName", 8, 6, __s);
      }
      try {
        c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[7]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "location", 8, 7, __s);
      }

      // Built with a null origin and isUniqueInvocation false from the reified values.
      return new PcstRoot((NOriginInfo) null, false, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
    }

    @Override
    public PcstRoot constructDirect(final Object[] children, final Object[] annos) {
      // Takes children by position 0 to 7 and ignores annos. An array shorter than eight throws
      // ArrayIndexOutOfBoundsException.
      return new PcstRoot((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxRoot> getNonterminalton() {
      return NSyntaxRoot.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxRoot ::= parsername::String startnt::String s::Syntax customStartLayout::Maybe<[String]> terminalPrefixes::[Pair<String String>] grammarTerminalPrefixes::[Pair<String String>] componentGrammarName::String location::silver:core:Location ";
    }

    @Override
    public int getChildCount() {
      return 8;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this reads the static field it inherits from
      // a supertype.
      return PcstRoot.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the same shared table that initProductionAttributeDefinitions fills, so a caller
      // that writes into it changes the equations for every node.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PcstRoot> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxRoot> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxRoot> {

    @Override
    public final NSyntaxRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Same construction as constructDirect: originCtx and anns are ignored, the origin is null
      // and isUniqueInvocation is false.
      return new PcstRoot((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }

    @Override
    public final TypeRep getType() {
      // A curried type: FunctionTypeRep of arity eight applied to the eight child types in child
      // order, then to SyntaxRoot as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
    }
  }
}

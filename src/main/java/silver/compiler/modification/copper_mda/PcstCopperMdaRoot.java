/*
 * Builds one node of the concrete-syntax tree that puts a host Syntax and an extension Syntax side
 * by side under a single root. The node holds its nine children lazily and forces each one on
 * first demand. The attribute equations live in static tables shared by all instances, and
 * initProductionAttributeDefinitions fills them; until it runs, every lookup through
 * getSynthesized, getLocal or getChildInheritedAttributes yields null. Going down, host and
 * extension receive one environment and one set of lexer classes built from both. Going up, host
 * results are appended before extension results. Prodleton and Factory are the reflective and
 * positional ways to build the node.
 */
package silver.compiler.modification.copper_mda;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:copper_mda:cstCopperMdaRoot, top::SyntaxRoot ::=
 * parsername::String startnt::String host::Syntax ext::Syntax customStartLayout::Maybe<[String]>
 * terminalPrefixes::[Pair<String String>] grammarTerminalPrefixes::[Pair<String String>]
 * componentGrammarName::String location::Location: the concrete syntax handed to the analysis: the
 * host syntax and the extension syntax kept apart. It never forwards.
 */
public final class PcstCopperMdaRoot extends silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot {
  /**
   * Positions of the children. getChild, getChildLazy, the rows of childInheritedAttributes and
   * the childASTs order in reify all use this same numbering, so inserting a child means shifting
   * every index from 0 to 8 together.
   */
  public static final int i_parsername = 0;
  public static final int i_startnt = 1;
  public static final int i_host = 2;
  public static final int i_ext = 3;
  public static final int i_customStartLayout = 4;
  public static final int i_terminalPrefixes = 5;
  public static final int i_grammarTerminalPrefixes = 6;
  public static final int i_componentGrammarName = 7;
  public static final int i_location = 8;
  /**
   * One entry per child in index order. Only host, ext and location carry a type name here; the
   * rest are null. Prodleton.getChildTypes hands this array out as it is.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:concrete_syntax:ast:Syntax","silver:compiler:definition:concrete_syntax:ast:Syntax",null,null,null,null,"silver:core:Location"};
  
  /**
   * Sizes occurs_local and every per-local table below, so a local key from Init must be below
   * this count or those arrays throw on access.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot;
  /**
   * Starts as nulls of that length; getNameOfLocalAttr reads it by local key.
   */
  public static final String[] occurs_local = new String[PcstCopperMdaRoot.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_syn_attrs];
  /**
   * One row per child, nine in all, matching getNumberOfChildren; each row is itself indexed by
   * the child's inherited-attribute numbers.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[PcstCopperMdaRoot.num_local_attrs];
  /**
   * Read by getLocalDecSite; initProductionAttributeDefinitions writes none of its slots.
   */
  public static final Lazy[] localDecSites = new Lazy[PcstCopperMdaRoot.num_local_attrs];
  /**
   * One row per local, for inherited attributes supplied to locals;
   * initProductionAttributeDefinitions writes none of its rows.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcstCopperMdaRoot.num_local_attrs][];
  /**
   * Sized for SyntaxRoot's inherited attributes. Since hasForward is false,
   * getForwardInheritedAttributes returns it with no equation filled in here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
  /**
   * Java initialises every slot to false, and initProductionAttributeDefinitions sets none of
   * them.
   */
  public static final boolean[] localIsForward = new boolean [PcstCopperMdaRoot.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1};
  /**
   * Zero-filled by Java, one entry per local.
   */
  public static final int[] localInhContextTypeVars = new int[PcstCopperMdaRoot.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
    // customStartLayout gets a row sized for Maybe even though initProductionAttributeDefinitions
    // puts no equation in it; evalUndecorate also rebuilds index 4 from its undecorated view.
    childInheritedAttributes[4] = new Lazy[silver.core.NMaybe.num_inh_attrs];
    childInheritedAttributes[8] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  
  /**
   * Each child field holds either a pending thunk or the value it produced. The fields are not
   * final so the getters can swap the thunk for its result.
   */
  private Object child_parsername;
  private Object child_startnt;
  private Object child_host;
  private Object child_ext;
  private Object child_customStartLayout;
  private Object child_terminalPrefixes;
  private Object child_grammarTerminalPrefixes;
  private Object child_componentGrammarName;
  private Object child_location;
  
  /**
   * Main constructor: stores every child as given, unforced, so a thunk passed here is not
   * evaluated until a getter or the runtime demands it.
   */
  public PcstCopperMdaRoot(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_host, final Object c_ext, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    // The uniqueness flag is the only argument passed on to the NSyntaxRoot constructor.
    super(isUniqueInvocation);
    this.child_parsername = c_parsername;
    this.child_startnt = c_startnt;
    this.child_host = c_host;
    this.child_ext = c_ext;
    this.child_customStartLayout = c_customStartLayout;
    this.child_terminalPrefixes = c_terminalPrefixes;
    this.child_grammarTerminalPrefixes = c_grammarTerminalPrefixes;
    this.child_componentGrammarName = c_componentGrammarName;
    this.child_location = c_location;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PcstCopperMdaRoot(final NOriginInfo origin, final Object c_parsername, final Object c_startnt, final Object c_host, final Object c_ext, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    this(origin, false, c_parsername, c_startnt, c_host, c_ext, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }
  /**
   * Delegates with a null origin, keeping the caller's uniqueness flag.
   */
  public PcstCopperMdaRoot(final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_host, final Object c_ext, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    this(null, isUniqueInvocation, c_parsername, c_startnt, c_host, c_ext, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PcstCopperMdaRoot(final Object c_parsername, final Object c_startnt, final Object c_host, final Object c_ext, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_grammarTerminalPrefixes, final Object c_componentGrammarName, final Object c_location) {
    // The cast selects the overload taking NOriginInfo first, which then supplies false for the
    // flag. So this constructor, used by evalUndecorate, reify, constructDirect and Factory,
    // always yields a node with a null origin and a false uniqueness flag.
    this((NOriginInfo)null, c_parsername, c_startnt, c_host, c_ext, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
  }
  public final common.StringCatter getChild_parsername() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_parsername);
    child_parsername = result;
    return result;
  }
  public final common.StringCatter getChild_startnt() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_startnt);
    child_startnt = result;
    return result;
  }
  /**
   * Same force-and-store pattern as getChild_parsername; the cast throws ClassCastException if the
   * demanded value is not an NSyntax.
   */
  public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_host() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax) common.Util.demand(child_host);
    child_host = result;
    return result;
  }
  public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_ext() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax) common.Util.demand(child_ext);
    child_ext = result;
    return result;
  }
  public final silver.core.NMaybe getChild_customStartLayout() {
    final silver.core.NMaybe result = (silver.core.NMaybe) common.Util.demand(child_customStartLayout);
    child_customStartLayout = result;
    return result;
  }
  public final common.ConsCell getChild_terminalPrefixes() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_terminalPrefixes);
    child_terminalPrefixes = result;
    return result;
  }
  public final common.ConsCell getChild_grammarTerminalPrefixes() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_grammarTerminalPrefixes);
    child_grammarTerminalPrefixes = result;
    return result;
  }
  public final common.StringCatter getChild_componentGrammarName() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_componentGrammarName);
    child_componentGrammarName = result;
    return result;
  }
  public final silver.core.NLocation getChild_location() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_location);
    child_location = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_parsername();
    case 1: return getChild_startnt();
    case 2: return getChild_host();
    case 3: return getChild_ext();
    case 4: return getChild_customStartLayout();
    case 5: return getChild_terminalPrefixes();
    case 6: return getChild_grammarTerminalPrefixes();
    case 7: return getChild_componentGrammarName();
    case 8: return getChild_location();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_parsername;
    case 1: return child_startnt;
    case 2: return child_host;
    case 3: return child_ext;
    case 4: return child_customStartLayout;
    case 5: return child_terminalPrefixes;
    case 6: return child_grammarTerminalPrefixes;
    case 7: return child_componentGrammarName;
    case 8: return child_location;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must equal the row count of childInheritedAttributes and the child count Prodleton reports.
    return 9;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index is a SyntaxRoot synthesized-attribute number. initProductionAttributeDefinitions
    // sets allTerminals, allNonterminals and cstErrors; a slot nobody set gives null, and an index
    // at or beyond num_syn_attrs throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns the shared row for the local key, not a copy.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the shared row for the child key. Rows 0, 1, 5, 6 and 7 are null, so callers must
    // not index into them.
    return childInheritedAttributes[key];
  }
  /**
   * Indices 2, 3, 4 and 8 are exactly the children with a non-null row in
   * childInheritedAttributes. The nine-argument constructor gives the rebuilt node a null origin
   * and a false uniqueness flag.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children are reused as
    // they are.
    return new PcstCopperMdaRoot(child_parsername, child_startnt, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), child_terminalPrefixes, child_grammarTerminalPrefixes, child_componentGrammarName, context.childUndecoratedLazy(8));
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper_mda:cstCopperMdaRoot erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Every slot keeps Java's default of false; a key outside the local count throws
    // ArrayIndexOutOfBoundsException.
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    // Keys are the local numbers from Init; initProductionAttributeDefinitions installs
    // startFound, hostGrammar and extGrammarElements.
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    // The same count that sized occurs_local and the per-local tables.
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    // The full grammar-qualified name, the same string that Prodleton.getName and Factory.toString
    // return.
    return "silver:compiler:modification:copper_mda:cstCopperMdaRoot";
  }
  /**
   * Forces all nine children through their getters in index order and stops at the first mismatch,
   * so a bad startnt is reported before host is ever forced.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // parsername must be a String. If its runtime value had some other type, unify returns
      // false, and the SilverInternalError thrown here is caught just below and rethrown as a
      // TraceException naming 'parsername'.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_parsername())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'parsername\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_startnt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'startnt\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), common.Reflection.getType(getChild_host())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'host\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), common.Reflection.getType(getChild_ext())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ext\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      // Maybe<[String]> is encoded by applying Maybe to the list type, which is [] applied to
      // String.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_customStartLayout())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'customStartLayout\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      // [Pair<String String>] is built by applying Pair to String twice, one argument at a time,
      // and then wrapping the result in [].
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_terminalPrefixes())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'terminalPrefixes\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_grammarTerminalPrefixes())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'grammarTerminalPrefixes\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_componentGrammarName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'componentGrammarName\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_location())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'location\' of production \'silver:compiler:modification:copper_mda:cstCopperMdaRoot\'", e);
    }
    // Once every child has unified, the node is typed as the nonterminal it builds.
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
  }
  /**
   * Each equation is a Lazy whose eval receives the decorated node as its context and pulls
   * children or locals from it. Calling this again replaces the Lazy objects in the shared tables,
   * except that the cstErrors slot keeps an existing collection object.
   */
  static void initProductionAttributeDefinitions() {
    // Host and extension look their declarations up in one tree, built from what both declare, so
    // an extension production finds a left-hand side the host declares.
    childInheritedAttributes[i_host][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // directBuildTree receives the concatenated declaration list as a thunk, so the append
        // runs only when the tree builder demands it.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // append comes from the list Semigroup instance. Host declarations are the first
          // argument, so they come first in the combined list; both arguments are lazy synthesized
          // values of the decorated children.
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
        } }));
      }
    };
    // The same equation as for host, built separately. The two children get equal trees; editing
    // one equation without the other would let host and ext disagree on which declarations exist.
    childInheritedAttributes[i_ext][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
        } }));
      }
    };
    // The host declarations belong to the host grammar and the extension declarations to the
    // component grammar, so an extension production on a host nonterminal is a bridge.
    childInheritedAttributes[i_host][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Reads the hostGrammar local as it is, so host's containing grammar is derived from
        // startnt rather than taken from any child.
        return context.localAsIs(Init.silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_80_2_hostGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot);
      }
    };
    childInheritedAttributes[i_ext][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Passes componentGrammarName through unchanged as ext's containing grammar.
        return context.childAsIs(i_componentGrammarName);
      }
    };
    // The lexer classes of host and extension hold the terminals both put in them.
    childInheritedAttributes[i_host][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The same directBuildTree-over-append shape as cstEnv, but over classTerminalContribs,
        // with host contributions first.
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
        } }));
      }
    };
    // Identical to host's subClasses equation, so both children see the same class membership.
    childInheritedAttributes[i_ext][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
        } }));
      }
    };
    // The marking terminals of host and extension, each as a list of its one name under the grammar
    // that contains it.
    childInheritedAttributes[i_host][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // The combined marking-token declarations are mapped to pairs before the tree is built:
          // the lambda turns each decorated SyntaxDcl t into (containingGrammar of t, [fullName of
          // t]). For example, a token with fullName "ext:M" contained in grammar "ext" becomes
          // ("ext", ["ext:M"]).
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NPair>() {
            public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] lambda_args, final Object[] namedArgs) {
              final common.DecoratedNode t = (common.DecoratedNode) common.Util.demandIndex(lambda_args, 0);
              // false marks the pair as a non-unique invocation. Both components stay lazy: the
              // grammar is read as t's inherited attribute, and the name is wrapped in a
              // one-element list ending in nil.
              return new silver.core.Ppair(false, t.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new common.ConsCell(t.contextSynthesizedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), common.ConsCell.nil));
            }
            public final common.TypeRep getType() {
              // Reports the lambda's type as a one-argument function from Decorated SyntaxDcl to
              // Pair<String [String]>; this must agree with what invoke returns.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
            }
            public final String toString() {
              // Label shown when the lambda is printed, such as in traces.
              return "lambda at silver:compiler:modification:copper_mda:SyntaxMdaRoot.sv:componentGrammarMarkingTerminals";
            }
          }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The mapped list is host markingTokens followed by ext markingTokens, passed as a
            // thunk so that map forces it only on demand.
            return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
          } })}, null);
        } }));
      }
    };
    // The same equation as for host, so both children receive equal marking-terminal trees.
    childInheritedAttributes[i_ext][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NPair>() {
            public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] lambda_args, final Object[] namedArgs) {
              final common.DecoratedNode t = (common.DecoratedNode) common.Util.demandIndex(lambda_args, 0);
              return new silver.core.Ppair(false, t.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new common.ConsCell(t.contextSynthesizedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), common.ConsCell.nil));
            }
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
            }
            public final String toString() {
              return "lambda at silver:compiler:modification:copper_mda:SyntaxMdaRoot.sv:componentGrammarMarkingTerminals";
            }
          }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
          } })}, null);
        } }));
      }
    };
    // startFound is the declarations of the start nonterminal, empty when neither syntax declares
    // it.
    localAttributes[Init.silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_63_2_startFound__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // searchEnvTree looks startnt up in the tree that host inherits. Because that tree
        // combines host and ext declarations, a start nonterminal declared by either one is found.
        return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_startnt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Reads host's inherited cstEnv from the decorated child, which evaluates the i_host
          // cstEnv equation set above rather than building another tree here.
          return context.childDecorated(i_host).inherited(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
        } }));
      }
    };
    // hostGrammar is the grammar that declares the start nonterminal: "host:Root" gives "host".
    localAttributes[Init.silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_80_2_hostGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Traced for "a:b:Nt": explode on ":" gives ["a","b","Nt"], init drops the last element to
        // leave ["a","b"], and implode rejoins them with ":" into "a:b". Only the text of startnt
        // is used, not startFound, so the value is produced even when the start nonterminal is
        // undeclared.
        return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.Pinit.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childAsIsLazy(i_startnt));
          } }));
        } }));
      }
    };
    // What the extension adds to the host: its marking terminals, then its bridge productions.
    localAttributes[Init.silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_86_2_extGrammarElements__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Only ext contributes here. Both lists come from ext's synthesized attributes and are
        // joined by the list append, marking tokens first and then bridge productions.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ext, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    // The terminals and nonterminals of the analysis are those of the host, then those of the
    // extension.
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Host allTerminals come first, so a terminal declared by host sits before any from ext in
        // the combined list.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The same host-then-ext order applies to nonterminals.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    // The errors found in the host declarations, then those found in the extension declarations.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_host, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax), context.childDecoratedSynthesizedLazy(i_ext, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    });
  }
  
  /**
   * Reflection hooks for this production: rebuilding a node from an AST, building it from an
   * array, and describing its shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PcstCopperMdaRoot> {
    /**
     * Checks run in a fixed order, and the first failure ends reify: first the result type, then
     * the child count, then the annotation names, then each child from 0 to 8 against its declared
     * type.
     */
    public PcstCopperMdaRoot reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
        // resultType is what the caller wants built, and it must unify with SyntaxRoot. A request
        // for some other nonterminal therefore fails here, before any child is read.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper_mda:cstCopperMdaRoot AST.");
      }
      // For example, an AST with 8 children fails with "expected 9 child(ren), but got 8."
      if(childASTs.length != 9)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:cstCopperMdaRoot expected 9 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {};
        // The expected list is empty, so any annotation name at all makes Arrays.equals false and
        // reify fail.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:cstCopperMdaRoot expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_parsername = null;
      try { 
        // Each child is reified against its declared type. A SilverException is rethrown as a
        // ChildReifyTraceException carrying the production name, the child name, the child count 9
        // and the failing index.
        c_parsername = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "parsername", 9, 0, e);
      }
      Object c_startnt = null;
      try { 
        c_startnt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "startnt", 9, 1, e);
      }
      Object c_host = null;
      try { 
        c_host = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "host", 9, 2, e);
      }
      Object c_ext = null;
      try { 
        c_ext = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "ext", 9, 3, e);
      }
      Object c_customStartLayout = null;
      try { 
        // customStartLayout is reified as Maybe<[String]>, the same type that getType checks.
        c_customStartLayout = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "customStartLayout", 9, 4, e);
      }
      Object c_terminalPrefixes = null;
      try { 
        c_terminalPrefixes = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "terminalPrefixes", 9, 5, e);
      }
      Object c_grammarTerminalPrefixes = null;
      try { 
        c_grammarTerminalPrefixes = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), childASTs[6]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "grammarTerminalPrefixes", 9, 6, e);
      }
      Object c_componentGrammarName = null;
      try { 
        c_componentGrammarName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[7]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "componentGrammarName", 9, 7, e);
      }
      Object c_location = null;
      try { 
        c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[8]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:cstCopperMdaRoot", "location", 9, 8, e);
      }
      // Built with the nine-argument constructor, so the reified node has a null origin and a
      // false uniqueness flag.
      return new PcstCopperMdaRoot(c_parsername, c_startnt, c_host, c_ext, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
    }
    /**
     * Takes children positionally and ignores annotations. There is no length check, so an array
     * with fewer than nine entries throws ArrayIndexOutOfBoundsException, and any entries past the
     * ninth are ignored.
     */
    public PcstCopperMdaRoot constructDirect(final Object[] children, final Object[] annotations) {
      // counter walks the array in child order and ends at 9.
      int counter = 0;
      final Object c_parsername = children[counter]; counter++;
      final Object c_startnt = children[counter]; counter++;
      final Object c_host = children[counter]; counter++;
      final Object c_ext = children[counter]; counter++;
      final Object c_customStartLayout = children[counter]; counter++;
      final Object c_terminalPrefixes = children[counter]; counter++;
      final Object c_grammarTerminalPrefixes = children[counter]; counter++;
      final Object c_componentGrammarName = children[counter]; counter++;
      final Object c_location = children[counter]; counter++;
      return new PcstCopperMdaRoot(c_parsername, c_startnt, c_host, c_ext, c_customStartLayout, c_terminalPrefixes, c_grammarTerminalPrefixes, c_componentGrammarName, c_location);
    }
    public String getName() {
      return "silver:compiler:modification:copper_mda:cstCopperMdaRoot";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot> getNonterminalton() {
      // The shared SyntaxRoot nonterminal descriptor that this production belongs to.
      return silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.nonterminalton;
    }
    public String getTypeUnparse() {
      // A readable signature listing the child names and types in index order.
      return "top::SyntaxRoot ::= parsername::String startnt::String host::Syntax ext::Syntax customStartLayout::Maybe<[String]> terminalPrefixes::[Pair<String String>] grammarTerminalPrefixes::[Pair<String String>] componentGrammarName::String location::Location ";
    }
    public int getChildCount() {
      // Matches getNumberOfChildren and the length check in reify.
      return 9;
    }
    public int getAnnoCount() {
      // Zero, matching the empty expected annotation list in reify.
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Returns the static table itself, so writes through it change the equations for every node of
     * this production.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton; getProdleton returns it from every instance.
   */
  public static final common.RTTIManager.Prodleton<PcstCopperMdaRoot> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PcstCopperMdaRoot> getProdleton() { return prodleton; }
  /**
   * A shared Factory typed as a builder of SyntaxRoot, so callers need not know this production's
   * class.
   */
  public static final common.NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot> {
    /**
     * The annotation array a is ignored, and c must hold at least nine entries, read from c[0] to
     * c[8].
     */
    public final silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PcstCopperMdaRoot(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8]);
    }
    public final common.AppTypeRep getType() {
      // A curried function type: a nine-argument function type applied to each child type in index
      // order, from String for parsername through Location, and finally to the result SyntaxRoot.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"));
    }
    public final String toString() {
      // The same name that getName returns.
      return "silver:compiler:modification:copper_mda:cstCopperMdaRoot";
    }
  }
}

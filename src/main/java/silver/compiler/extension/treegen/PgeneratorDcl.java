/*
 * Defines the treegen `generator n :: t { grammars }` declaration as an AGDcl production that
 * keeps its seven children lazily and forwards to an ordinary function declaration. evalForward
 * builds that function with type `silver:core:RandomGen<t> ::= minDepth::Integer
 * maxDepth::Integer`; its body declares a local for each nonterminal and terminal of a
 * concrete-syntax root built from the listed grammars, then returns the genForType result for t.
 * initProductionAttributeDefinitions fills static equation tables shared by every instance,
 * including the med, extraMED, specEnv and syntax locals and the env handed to the forward tree.
 * Prodleton and Factory rebuild instances from ASTs or argument arrays.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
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

import silver.compiler.definition.concrete_syntax.ast.PconsSyntax;
import silver.compiler.definition.concrete_syntax.ast.PcstRoot;
import silver.compiler.definition.concrete_syntax.ast.PnilSyntax;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmoduleExportedDefs;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PfunDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnothing;

/**
 * One instance per parsed generator declaration; all attribute equations live in the static tables
 * below, so instances differ only in their seven children and their location annotation.
 */
public final class PgeneratorDcl extends NAGDcl {
  /**
   * Child positions used by getChild, getChildLazy, childTypes, the inherited-attribute rows and
   * the Prodleton, which must all agree. Even positions 0, 2, 4 and 6 hold the keyword and
   * punctuation terminals, and odd positions 1, 3 and 5 hold the decorable Name, TypeExpr and
   * GeneratorComponents children.
   */
  public static final int i__G_6 = 0;
  public static final int i_n = 1;
  public static final int i__G_4 = 2;
  public static final int i_t = 3;
  public static final int i__G_2 = 4;
  public static final int i_grammars = 5;
  public static final int i__G_0 = 6;
  /**
   * Declared nonterminal type of each child by position. Terminal slots are null because terminals
   * are not decorated and take no inherited attributes; only positions 1, 3 and 5 name a
   * nonterminal.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:Name",
    null,
    "silver:compiler:definition:type:syntax:TypeExpr",
    null,
    "silver:compiler:extension:treegen:GeneratorComponents",
    null
  };
  /**
   * Number of locals this production declares; it sizes every per-local table below, so a key
   * taken from Init must stay below this count or the array lookups throw.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_generatorDcl;
  /**
   * Display name of each local, indexed by local key and returned by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings({"unchecked"})
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Seven rows, one per child. Only rows 1, 3 and 5 receive arrays in the static block; the
   * terminal rows stay null, so storing an equation for a terminal child would throw a
   * NullPointerException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  @SuppressWarnings({"unchecked"})
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration site per local, read by getLocalDecSite; nothing in this class stores into it.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  @SuppressWarnings({"unchecked"})
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  @SuppressWarnings({"unchecked"})
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Marks locals that are forward-production attributes; all entries keep Java's default of false
   * here.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, and -1 in every slot, which is the same value for all seven children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the demanded value the first time its accessor runs.
   */
  private Object child_generator;
  private Object child_n;
  private Object child_colonColon;
  private Object child_t;
  private Object child_lCurly;
  private Object child_grammars;
  private Object child_rCurly;
  static {
    // Sized from each child nonterminal's inherited-attribute count so that the equations stored
    // under the Init indices for Name, TypeExpr and GeneratorComponents fit. This runs during
    // class initialisation, so the rows exist before initProductionAttributeDefinitions, a static
    // method of this class, can write into them.
    childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[NGeneratorComponents.num_inh_attrs];
  }

  /**
   * Children are stored without being forced, so building the node evaluates none of them; the
   * location annotation is handed to NAGDcl. The origin parameter is accepted for call
   * compatibility with the other overloads.
   */
  public PgeneratorDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_generator, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_generator = c_generator;
    this.child_n = c_n;
    this.child_colonColon = c_colonColon;
    this.child_t = c_t;
    this.child_lCurly = c_lCurly;
    this.child_grammars = c_grammars;
    this.child_rCurly = c_rCurly;
  }

  /**
   * Shorthand with isUniqueInvocation false.
   */
  public PgeneratorDcl(final NOriginInfo origin, final Object c_generator, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly, final Object a_silver_core_location) { this(origin, false, c_generator, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly, a_silver_core_location); }

  /**
   * Shorthand with no origin information.
   */
  public PgeneratorDcl(final boolean isUniqueInvocation, final Object c_generator, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_generator, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly, a_silver_core_location); }

  /**
   * Shorthand with no origin and isUniqueInvocation false; this is the form used by reify,
   * constructDirect, Factory and evalUndecorate.
   */
  public PgeneratorDcl(final Object c_generator, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly, final Object a_silver_core_location) { this(null, c_generator, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly, a_silver_core_location); }

  /**
   * Util.demand forces a thunk, or returns a value that was already forced, and the result is
   * written back so later calls skip the evaluation. The cast throws ClassCastException if the
   * child is not a TGenerator_t.
   */
  public final TGenerator_t getChild__G_6() {
    final TGenerator_t result = (TGenerator_t)Util.demand(child_generator);
    this.child_generator = result;
    return result;
  }

  /**
   * The declared name, child 1; evalForward reuses its undecorated form as the name of the
   * generated function, and the defs equation takes its location.
   */
  public final NName getChild_n() {
    final NName result = (NName)Util.demand(child_n);
    this.child_n = result;
    return result;
  }

  public final TColonColon_t getChild__G_4() {
    final TColonColon_t result = (TColonColon_t)Util.demand(child_colonColon);
    this.child_colonColon = result;
    return result;
  }

  /**
   * The element type t, child 3; its typerep becomes the argument of RandomGen in the forward, the
   * start type of the syntax local, and the last argument of genForType.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr)Util.demand(child_t);
    this.child_t = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t)Util.demand(child_lCurly);
    this.child_lCurly = result;
    return result;
  }

  /**
   * The grammars list, child 5; its moduleNames feed med and the base of this node's moduleNames,
   * and it receives config, grammarName, compiledGrammars and grammarDependencies from the parent.
   */
  public final NGeneratorComponents getChild_grammars() {
    final NGeneratorComponents result = (NGeneratorComponents)Util.demand(child_grammars);
    this.child_grammars = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t)Util.demand(child_rCurly);
    this.child_rCurly = result;
    return result;
  }

  /**
   * Forcing access by position; indices outside 0 to 6 return null instead of throwing, so a
   * caller cannot tell a bad index from a child that evaluated to null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild_n();
      case 2: return this.getChild__G_4();
      case 3: return this.getChild_t();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_grammars();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Non-forcing access: returns the field as it stands, which is a thunk before the matching
   * getChild call and the forced value after it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_generator;
      case 1: return this.child_n;
      case 2: return this.child_colonColon;
      case 3: return this.child_t;
      case 4: return this.child_lCurly;
      case 5: return this.child_grammars;
      case 6: return this.child_rCurly;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @SuppressWarnings({"unchecked"})
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Must match the seven child fields, the seven-row childInheritedAttributes and the Prodleton's
   * getChildCount.
   */
  public final int getNumberOfChildren() { return 7; }

  /**
   * Returns the shared equation for the index, or null when this production defines none.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Returns the shared row for the local key; the row may be null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns null for the terminal positions 0, 2, 4 and 6, whose rows are never allocated.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds an undecorated copy: the terminal children and the location are reused as stored,
   * while children 1, 3 and 5 come from the decorated context's undecorated lazies, so their
   * undecorated forms replace whatever the fields hold.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PgeneratorDcl(
        child_generator,
        context.childUndecoratedLazy(1),
        child_colonColon,
        context.childUndecoratedLazy(3),
        child_lCurly,
        context.childUndecoratedLazy(5),
        child_rCurly,
        anno_silver_core_location);
  }

  /**
   * Always true, so attributes with no equation in these tables are obtained from the tree that
   * evalForward builds.
   */
  public boolean hasForward() { return true; }

  /**
   * Builds the forward as a PfunctionDcl: the name is child n undecorated, the signature is
   * `silver:core:RandomGen<t> ::= minDepth::Integer maxDepth::Integer` with t undecorated, and
   * every synthesized token carries a fixed Ploc in Arbitrary.sv. The body starts from an empty
   * statement list, appends one statement made by folding PproductionStmtAppend (partially applied
   * with this node's location) over the nonterminal local declarations followed by the terminal
   * ones, ending in an empty errorProductionStmt, and then appends `return genForType(location,
   * env, specEnv, 0, t.typerep);`. The env inside is read from the forward tree itself, so it is
   * the value set in forwardInheritedAttributes.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PfunctionDcl(
        false,
        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TFunction_kwd(new common.StringCatter("function"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(70), Integer.valueOf(4), Integer.valueOf(70), Integer.valueOf(12), Integer.valueOf(2921), Integer.valueOf(2929))); } }),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(1)),
        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PfunctionSignatureNoCL(
            false,
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PfunctionLHS(
                false,
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PappTypeExpr(
                    false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnominalTypeExpr(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameTypeCons(
                            false,
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnameIdLower(
                                false,
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new common.StringCatter("silver"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(10), Integer.valueOf(2943), Integer.valueOf(2949))); } }),
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(10), Integer.valueOf(2943), Integer.valueOf(2949)); } })); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(10), Integer.valueOf(71), Integer.valueOf(11), Integer.valueOf(2949), Integer.valueOf(2950))); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameTypeCons(
                                false,
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnameIdLower(
                                    false,
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new common.StringCatter("core"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(11), Integer.valueOf(71), Integer.valueOf(15), Integer.valueOf(2950), Integer.valueOf(2954))); } }),
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(11), Integer.valueOf(71), Integer.valueOf(15), Integer.valueOf(2950), Integer.valueOf(2954)); } })); } }),
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(15), Integer.valueOf(71), Integer.valueOf(16), Integer.valueOf(2954), Integer.valueOf(2955))); } }),
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameTypeId(
                                    false,
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdUpper_t(new common.StringCatter("RandomGen"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(2955), Integer.valueOf(2964))); } }),
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(16), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(2955), Integer.valueOf(2964)); } })); } }),
                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(11), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(2950), Integer.valueOf(2964)); } })); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(2943), Integer.valueOf(2964)); } })); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(2943), Integer.valueOf(2964)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PbTypeList(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TLT_t(new common.StringCatter("<"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(71), Integer.valueOf(26), Integer.valueOf(2964), Integer.valueOf(2965))); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PtypeListSingle(
                            false,
                            common.Thunk.transformUndecorate(context.childDecoratedLazy(3)),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(26), Integer.valueOf(71), Integer.valueOf(38), Integer.valueOf(2965), Integer.valueOf(2977)); } })); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TGT_t(new common.StringCatter(">"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(38), Integer.valueOf(71), Integer.valueOf(39), Integer.valueOf(2977), Integer.valueOf(2978))); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(25), Integer.valueOf(71), Integer.valueOf(39), Integer.valueOf(2964), Integer.valueOf(2978)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(39), Integer.valueOf(2943), Integer.valueOf(2978)); } })); } }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(39), Integer.valueOf(2943), Integer.valueOf(2978)); } })); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TCCEQ_t(new common.StringCatter("::="), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(40), Integer.valueOf(71), Integer.valueOf(43), Integer.valueOf(2979), Integer.valueOf(2982))); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionRHSCons(
                false,
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionRHSElem(
                    false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnameIdLower(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new common.StringCatter("minDepth"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(44), Integer.valueOf(71), Integer.valueOf(52), Integer.valueOf(2983), Integer.valueOf(2991))); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(44), Integer.valueOf(71), Integer.valueOf(52), Integer.valueOf(2983), Integer.valueOf(2991)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TColonColon_t(new common.StringCatter("::"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(52), Integer.valueOf(71), Integer.valueOf(54), Integer.valueOf(2991), Integer.valueOf(2993))); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PintegerTypeExpr(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TInteger_tkwd(new common.StringCatter("Integer"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(54), Integer.valueOf(71), Integer.valueOf(61), Integer.valueOf(2993), Integer.valueOf(3000))); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(54), Integer.valueOf(71), Integer.valueOf(61), Integer.valueOf(2993), Integer.valueOf(3000)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(44), Integer.valueOf(71), Integer.valueOf(61), Integer.valueOf(2983), Integer.valueOf(3000)); } })); } }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionRHSCons(
                    false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionRHSElem(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnameIdLower(
                            false,
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new common.StringCatter("maxDepth"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(62), Integer.valueOf(71), Integer.valueOf(70), Integer.valueOf(3001), Integer.valueOf(3009))); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(62), Integer.valueOf(71), Integer.valueOf(70), Integer.valueOf(3001), Integer.valueOf(3009)); } })); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TColonColon_t(new common.StringCatter("::"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(70), Integer.valueOf(71), Integer.valueOf(72), Integer.valueOf(3009), Integer.valueOf(3011))); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PintegerTypeExpr(
                            false,
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TInteger_tkwd(new common.StringCatter("Integer"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(72), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(3011), Integer.valueOf(3018))); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(72), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(3011), Integer.valueOf(3018)); } })); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(62), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(3001), Integer.valueOf(3018)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionRHSNil(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(3018), Integer.valueOf(3018)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(62), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(3001), Integer.valueOf(3018)); } })); } }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(44), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(2983), Integer.valueOf(3018)); } })); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(71), Integer.valueOf(4), Integer.valueOf(71), Integer.valueOf(79), Integer.valueOf(2943), Integer.valueOf(3018)); } })); } }),
        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionBody(
            false,
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TLCurly_t(new common.StringCatter("{"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(72), Integer.valueOf(4), Integer.valueOf(72), Integer.valueOf(5), Integer.valueOf(3023), Integer.valueOf(3024))); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionStmtsSnoc(
                false,
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionStmtsSnoc(
                    false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PproductionStmtsNil(
                        false,
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(72), Integer.valueOf(5), Integer.valueOf(72), Integer.valueOf(5), Integer.valueOf(3024), Integer.valueOf(3024)); } })); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast(Pfoldr.invoke(
                        new common.OriginContext(context.getNode(), null),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PproductionStmtAppend.factory.invokeNamedPartial(
                            null,
                            new int[] { 0 },
                            new Object[] { new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } }) }); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PerrorProductionStmt(
                            false,
                            ConsCell.nil,
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } })); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(
                            new common.OriginContext(context.getNode(), null),
                            new Object[] {
                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[] {
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgenNtLocalDecl.factory.invokePartial(
                                        new int[] { 0, 1, 2 },
                                        new Object[] {
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } }),
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl); } }),
                                          context.localAsIsLazy(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl) }); } }),
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(
                                        new common.OriginContext(context.getNode(), null),
                                        new Object[] {
                                          new NodeFactory<common.StringCatter>() {
                                            // Maps each decorated SyntaxDcl to its fullName.
                                            // Applied to the syntax local's allNonterminals, it
                                            // yields the names over which the genNtLocalDecl
                                            // partial application, already given location, forward
                                            // env and specEnv, is mapped to produce one local
                                            // declaration per nonterminal.
                                            public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                                              return (common.StringCatter)((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
                                            }

                                            // Type of the lambda: a one-argument function from
                                            // Decorated SyntaxDcl to String, matching the element
                                            // type of allNonterminals and the input of the outer
                                            // map.
                                            public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String")); }

                                            // Printed form of the lambda, naming its source
                                            // position; it carries no behaviour.
                                            public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:77:73"; }
                                          },
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot); } }) },
                                        null); } }) },
                                  null); } }),
                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[] {
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgenTermLocalDecl.factory.invokePartial(
                                        new int[] { 0, 1, 2, 3 },
                                        new Object[] {
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } }),
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl); } }),
                                          context.localAsIsLazy(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl),
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot); } }) }); } }),
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(
                                        new common.OriginContext(context.getNode(), null),
                                        new Object[] {
                                          new NodeFactory<common.StringCatter>() {
                                            // Same fullName extraction, applied here to
                                            // allTerminals. Each name completes a genTermLocalDecl
                                            // partial application that already holds location,
                                            // forward env, specEnv and the syntax local's
                                            // dominatingTerminals, giving one declaration per
                                            // terminal; these follow the nonterminal declarations
                                            // in the appended list.
                                            public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                                              return (common.StringCatter)((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
                                            }

                                            // One-argument function from Decorated SyntaxDcl to
                                            // String, as for the nonterminal lambda.
                                            public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String")); }

                                            // Printed form of the terminal lambda, naming its own
                                            // source position.
                                            public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:78:103"; }
                                          },
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot); } }) },
                                        null); } }) },
                                  null); } }) },
                            null); } }))); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(72), Integer.valueOf(5), Integer.valueOf(78), Integer.valueOf(139), Integer.valueOf(3024), Integer.valueOf(3467)); } })); } }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PreturnDef(
                    false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TReturn_kwd(new common.StringCatter("return"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(79), Integer.valueOf(6), Integer.valueOf(79), Integer.valueOf(12), Integer.valueOf(3474), Integer.valueOf(3480))); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgenForType.invoke(
                        new common.OriginContext(context.getNode(), null),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl); } }),
                        context.localAsIsLazy(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PintConst(
                            false,
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TInt_t(new common.StringCatter("0"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(79), Integer.valueOf(80), Integer.valueOf(79), Integer.valueOf(81), Integer.valueOf(3548), Integer.valueOf(3549))); } }),
                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(79), Integer.valueOf(80), Integer.valueOf(79), Integer.valueOf(81), Integer.valueOf(3548), Integer.valueOf(3549)); } })); } }),
                        context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new common.StringCatter(";"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(79), Integer.valueOf(96), Integer.valueOf(79), Integer.valueOf(97), Integer.valueOf(3564), Integer.valueOf(3565))); } }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(79), Integer.valueOf(6), Integer.valueOf(79), Integer.valueOf(97), Integer.valueOf(3474), Integer.valueOf(3565)); } })); } }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(72), Integer.valueOf(5), Integer.valueOf(79), Integer.valueOf(97), Integer.valueOf(3024), Integer.valueOf(3565)); } })); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TRCurly_t(new common.StringCatter("}"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(80), Integer.valueOf(4), Integer.valueOf(80), Integer.valueOf(5), Integer.valueOf(3570), Integer.valueOf(3571))); } }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(72), Integer.valueOf(4), Integer.valueOf(80), Integer.valueOf(5), Integer.valueOf(3023), Integer.valueOf(3571)); } })); } }),
        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(false, new common.StringCatter("Arbitrary.sv"), Integer.valueOf(70), Integer.valueOf(4), Integer.valueOf(80), Integer.valueOf(5), Integer.valueOf(2921), Integer.valueOf(3571)); } }));
  }

  /**
   * Shared table of forward overrides; only its env slot is filled by this production.
   */
  @SuppressWarnings({"unchecked"})
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Reads the shared flag table; every entry is false here.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Returns the shared equation for the local key; keys at or beyond num_local_attrs throw
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Returns the shared decoration-site entry for the key.
   */
  @SuppressWarnings({"unchecked"})
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Same count that sizes every local table.
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  /**
   * Local display name by index, from occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Full grammar-qualified name, identical to the Prodleton's and Factory's names.
   */
  public String getName() { return "silver:compiler:extension:treegen:generatorDcl"; }

  /**
   * Forces each child in order 0 to 6 and unifies its runtime type with the declared one. A failed
   * unification raises SilverInternalError, which is caught with any other SilverException from
   * forcing or reflecting and rethrown as a TraceException naming the child, so the first bad
   * child stops the check. Calling this therefore evaluates every child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:Generator_t"), Reflection.getType(getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      // Child 2 must be the `::` terminal type from the core grammar.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      // Child 5 is the GeneratorComponents list; a mismatch here names 'grammars' in the trace.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), Reflection.getType(getChild_grammars()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'grammars' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:treegen:generatorDcl'", e);
    }
    // The production has no type parameters, so the result is always plain AGDcl once all seven
    // checks pass.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Runtime description of this production used to rebuild it from an AST and to report its child
   * and annotation shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgeneratorDcl> {
    /**
     * Validates in order: result type, child count, annotation names, then reifies each child and
     * the location. Each failure raises a SilverError or a trace exception carrying the production
     * name, the child name and its position out of 7, so an error points at the exact part that
     * did not fit.
     */
    public final PgeneratorDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the index into annotationASTs below relies on
      // the two arrays having equal length.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unifying the requested type with AGDcl lets a caller ask for a type variable or AGDcl
      // itself; asking for, say, an Expr fails with a message naming both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError(("reify is constructing " + resultType.toString()) + (", but found " + givenType.toString()) + (" production " + "silver:compiler:extension:treegen:generatorDcl") + (" AST."));
      }

      // For example, a six-child AST fails with "Production
      // silver:compiler:extension:treegen:generatorDcl expected 7 child(ren), but got 6." before
      // any child is reified.
      if (childASTs.length != 7) {
        throw new SilverError((("Production " + "silver:compiler:extension:treegen:generatorDcl") + (" expected " + "7")) + (" child(ren), but got ") + (childASTs.length) + ("."));
      }

      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands the exact sequence, so a missing location, an extra annotation or a
      // differently named one is rejected; after this check index 0 of annotationASTs holds the
      // location.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError((("Production " + "silver:compiler:extension:treegen:generatorDcl") + (" expected " + Util.namesToString(expectedAnnotationNames, "no"))) + (" annotation(s), but got ") + (Util.namesToString(annotationNames, "none")) + ("."));
      }

      Object c_generator = null;
      try {
        // Each child is reified against its declared type; the ChildReifyTraceException records
        // the child name, the total of 7 and the position, here 0.
        c_generator = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:Generator_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_6", 7, 0, e);
      }
      Object c_n = null;
      try {
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "n", 7, 1, e);
      }
      Object c_colonColon = null;
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_4", 7, 2, e);
      }
      Object c_t = null;
      try {
        // The TypeExpr child at position 3 is reified against the TypeExpr nonterminal type, like
        // the other decorable children.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "t", 7, 3, e);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_2", 7, 4, e);
      }
      Object c_grammars = null;
      try {
        c_grammars = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "grammars", 7, 5, e);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_0", 7, 6, e);
      }

      Object a_silver_core_location = null;
      try {
        // Reifies the single annotation as a silver:core:Location; any failure is reported against
        // the annotation name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "silver:core:location", e);
      }

      // Uses the overload without origin and with isUniqueInvocation false.
      return new PgeneratorDcl(c_generator, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly, a_silver_core_location);
    }

    /**
     * Reads children strictly by position and the single annotation from a separate array, which
     * is why the counter restarts at 0. No lengths are checked: shorter arrays throw
     * ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public final PgeneratorDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      Object c_generator = children[counter];
      counter++;
      Object c_n = children[counter];
      counter++;
      Object c_colonColon = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      Object c_lCurly = children[counter];
      counter++;
      Object c_grammars = children[counter];
      counter++;
      Object c_rCurly = children[counter];
      counter++;

      counter = 0;

      Object a_silver_core_location = annos[counter];
      counter++;

      return new PgeneratorDcl(c_generator, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly, a_silver_core_location);
    }

    /**
     * Must equal getName on instances.
     */
    public final String getName() { return "silver:compiler:extension:treegen:generatorDcl"; }

    /**
     * Links the production to the AGDcl nonterminal's shared runtime description.
     */
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

    /**
     * Human-readable signature listing the seven children in the same order as the child indices.
     */
    public final String getTypeUnparse() { return "top::AGDcl ::= 'generator' n::Name '::' t::TypeExpr '{' grammars::GeneratorComponents '}' "; }

    public final int getChildCount() {
      return 7;
    }

    /**
     * Only the location annotation.
     */
    public final int getAnnoCount() {
      return 1;
    }

    /**
     * Inherited-attribute names reached through this class's static scope; no table of that name
     * is declared here.
     */
    public final String[] getOccursInh() {
      return PgeneratorDcl.occurs_inh;
    }

    /**
     * Same array as the static field, so callers see the null entries for terminal children.
     */
    public final String[] getChildTypes() {
      return PgeneratorDcl.childTypes;
    }

    /**
     * Returns the shared array itself, including the null terminal rows.
     */
    public final Lazy[][] getChildInheritedAttributes() {
      return PgeneratorDcl.childInheritedAttributes;
    }

  }

  /**
   * Every instance shares the single Prodleton below.
   */
  public RTTIManager.Prodleton<PgeneratorDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Stateless, so one shared instance serves all reflection calls.
   */
  public static final RTTIManager.Prodleton<PgeneratorDcl> prodleton = new Prodleton();

  /**
   * Factory used where this production is invoked as a function value.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Positional mapping: children 0 to 6 go to the constructor in order and annotations[0] is the
     * location; the origin context is not passed on.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgeneratorDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type: a function taking seven children and the named location annotation, applied
      // in turn to the seven child types and Location, giving AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:treegen:Generator_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    /**
     * Printed form of the factory, the production's full name.
     */
    public final String toString() { return "silver:compiler:extension:treegen:generatorDcl"; }

  }

  /**
   * Installs all equations into the static tables. Collection attributes such as defs and
   * moduleNames may already have been created by other productions, so each is created only when
   * its slot is null and then receives a base or a piece. Running this more than once would
   * replace plain equations and add the collection pieces again.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates the children's unparses with fixed separators; for a name foo, type
    // Expr and components unparsing to g, the result is "generator foo :: Expr { g }".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("generator "),
          new StringCatter((StringCatter)context.childDecorated(1)
          .synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
          new StringCatter(new StringCatter(" :: "),
          new StringCatter((StringCatter)context.childDecorated(3)
          .synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
          new StringCatter(new StringCatter(" { "),
          new StringCatter((StringCatter)context.childDecorated(5)
          .synthesized(silver.compiler.extension.treegen.Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents),
          new StringCatter(" }")))))));
    }
};childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Each child equation in this run copies the same-named attribute from the AGDcl parent;
      // here child n's config is this node's config.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The TypeExpr child receives this node's config.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[5][silver.compiler.extension.treegen.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The grammars list receives this node's config.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Child n receives the enclosing grammarName.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The TypeExpr child receives the enclosing grammarName.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[5][silver.compiler.extension.treegen.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The grammars list receives the enclosing grammarName.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[5][silver.compiler.extension.treegen.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The grammars list needs compiledGrammars, the same value that med and extraMED use, so the
      // components can look up the grammars they name.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[5][silver.compiler.extension.treegen.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The grammars list receives the parent's grammarDependencies, which med and extraMED also
      // read.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The TypeExpr child is checked in the parent's env, not in specEnv, so t is resolved
      // against the names visible at the declaration.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)); 
    }
};childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // flowEnv for the TypeExpr child comes from the flow environment on AGDcl.
      final OriginContext originCtx = context.originCtx;
      return (context
        .inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl)); 
    }
};localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // med gathers the exported definitions of the modules named by the grammars child, using the
      // parent's compiledGrammars and grammarDependencies; its defs build specEnv and its
      // syntaxAst builds the syntax local.
      final OriginContext originCtx = context.originCtx;
      return new PmoduleExportedDefs(
    false,
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // The location of the original term, so definitions made through med report the
      // declaration's position.
      public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated
        .invoke(new common.OriginContext(context.getNode(), null), context))
        .getAnno_silver_core_location(); }
    }),
    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl),
    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl),
    context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.treegen.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents),
    ConsCell.nil); 
    }
};localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // specEnv opens a new scope of med's defs over an empty env, so it contains only the listed
      // grammars' definitions; genNtLocalDecl, genTermLocalDecl and genForType receive it, and the
      // forward env layers extraMED on top of it.
      final OriginContext originCtx = context.originCtx;
      return new PnewScopeEnv(
    false,
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return (context
        .localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl)
        .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs)); 
    }
}),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // Empty outer scope: nothing outside the listed grammars is reachable through specEnv.
      public final Object eval() { return new PemptyEnv(false); }
    })); 
    }
};if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Creates the defs collection only when no other production has already done so, so the
      // CAdefs object is shared and not replaced.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The base of defs follows the forward chain to the function declaration and returns a
      // one-element list holding a funDef under the enclosing grammarName. Its location is child
      // n's and its signature is the function signature's namedSignature, so other code sees this
      // declaration as a function named n.
      final OriginContext originCtx = context.originCtx;
      // The match starts at the forward tree rather than at this node.
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        public final DecoratedNode eval() { return context.forward(); }
      });
      // Reached only when the chain ends without a function declaration; evaluating it raises the
      // error "forward should be a function".
      final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() { return (ConsCell)Util.uncheckedCast(Perror
              .invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Arbitrary.sv:39:4\n"))); }
          });
          return (ConsCell)Util.uncheckedCast(Perror
            .invoke(new OriginContext(context.getNode(), null), new StringCatter("forward should be a function")));
        }
      });
      // Follow the forward chain until it reaches the function declaration it builds
      return new PatternLazy<DecoratedNode, ConsCell>() {
        // Checks the current node and, if it is not a function declaration, steps to its forward;
        // because evalForward returns a PfunctionDcl directly, the first node normally matches.
        public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          while(true) {
            final DecoratedNode scrutinee = scrutineeIter;
            if(scrutinee.getNode() instanceof PfunctionDcl) {
              new Thunk<TFunction_kwd>(new Thunk.Evaluable<TFunction_kwd>() {
                public final TFunction_kwd eval() { return (TFunction_kwd)scrutinee.childAsIs(0); }
              });
              new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() { return scrutinee.childDecorated(1); }
              });
              // Child 2 of the function declaration is its signature, the only child whose value
              // the result uses.
              final Thunk<DecoratedNode> ns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() { return scrutinee.childDecorated(2); }
              });
              new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() { return scrutinee.childDecorated(3); }
              });
              // Exactly one definition is produced, consed onto nil.
              return Pcons
                .invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() { return PfunDef
                    .invoke(new OriginContext(context.getNode(), null),
                        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          // The location of the name child's original term, so the definition
                          // points at the user's name rather than at the fixed locations used in
                          // the forward.
                          public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated
                            .invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))
                            .getAnno_silver_core_location(); }
                        }),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() { return ((DecoratedNode)ns.eval())
                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature); }
                        })); }
                }), ConsCell.nil);
            }
            // A node without a forward ends the search with the failure error instead of looping
            // forever.
            if(!scrutineeIter.getNode().hasForward()) {
              return (ConsCell)matchFail.eval();
            }
            scrutineeIter = scrutineeIter.forward();
          }
        }
      }.eval(context, (DecoratedNode)matchExpr.eval());
    }
});localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Builds a concrete-syntax root named after n, starting from the type name of t's typerep,
      // whose syntax comes from med's syntaxAst; it supplies allNonterminals, allTerminals and
      // dominatingTerminals to the forward's local declarations, and carries the grammarName and
      // this node's location.
      final OriginContext originCtx = context.originCtx;
      return new PcstRoot(
    false,
    context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // The typerep is decorated with this node as parent and no inherited attributes, then its
      // typeName is read; the value depends only on t's typerep.
      public final Object eval() { return ((Decorable)(context
        .childDecorated(3)
        .synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)))
        .decorate(context, (common.Lazy[])null)
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); 
    }
}),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // Folds the list of syntax items from med into a consSyntax chain ending in nilSyntax; an
      // empty list gives nilSyntax alone.
      public final Object eval() { return Util.uncheckedCast(Pfoldr
        .invoke(new common.OriginContext(context.getNode(), null), PconsSyntax
        .factory, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return new PnilSyntax(false); }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return (context
        .localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl)
        .synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs)); 
    }
}))); 
    }
}),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return new Pnothing(false); }
    }),
    ConsCell.nil,
    ConsCell.nil,
    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated
        .invoke(new common.OriginContext(context.getNode(), null), context))
        .getAnno_silver_core_location(); }
    })); 
    }
};((CollectionAttribute)localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The base of implicitImports is empty, so its value comes from the two pieces added at the
      // end: silver:util:random and silver:regex.
      final OriginContext originCtx = context.originCtx;
      return ConsCell.nil; 
    }
});if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The moduleNames collection is shared across productions; it is created here only if no
      // other production created it first.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Adds this node's implicitImports to moduleNames, so the grammars it imports are reported
      // as used modules alongside the base from the grammars child.
      return context.localAsIs(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl); 
    }
});localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // extraMED is built like med but over silver:core plus implicitImports instead of the listed
      // grammars; its occurs definitions and definitions form the outer layers of the forward env.
      final OriginContext originCtx = context.originCtx;
      return new PmoduleExportedDefs(
    false,
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated
        .invoke(new common.OriginContext(context.getNode(), null), context))
        .getAnno_silver_core_location(); }
    }),
    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl),
    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // Prepends silver:core to the implicit imports, giving silver:core followed by
      // silver:util:random and silver:regex in whatever order the collection combines them.
      public final Object eval() { return Pcons
        .invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:core"), context.localAsIsLazy(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl)); 
    }
}),
    ConsCell.nil); 
    }
};if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The base of moduleNames is the list of module names from the grammars child.
      final OriginContext originCtx = context.originCtx;
      return (context
        .childDecorated(5)
        .synthesized(silver.compiler.extension.treegen.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents)); 
    }
});forwardInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The forward tree's env is an occursEnv of extraMED's occurs definitions over a new scope
      // of extraMED's definitions, which in turn sits over specEnv. The parent env does not appear
      // in this expression, so the function body resolves names through silver:core, the implicit
      // imports and the listed grammars.
      final OriginContext originCtx = context.originCtx;
      return new PoccursEnv(
    false,
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return (context
        .localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl)
        .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs)); 
    }
}),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return new PnewScopeEnv(
    false,
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() { return (context
        .localDecorated(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl)
        .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs)); 
    }
}),
    context.localAsIsLazy(silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl)); 
    }
})); 
    }
};((CollectionAttribute)localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Adds silver:util:random to implicitImports, and with it to extraMED's modules and to
      // moduleNames.
      final OriginContext originCtx = context.originCtx;
      return Pcons
        .invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:util:random"), ConsCell.nil); 
    }
});((CollectionAttribute)localAttributes[silver.compiler.extension.treegen.Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Adds silver:regex to implicitImports in the same way.
      final OriginContext originCtx = context.originCtx;
      return Pcons
        .invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:regex"), ConsCell.nil); 
    }
});
  }
}

/*
 * Defines, on silver:core's AST types, a translation: the Silver expression syntax that rebuilds
 * the value an AST reflects. An inherited givenLocation is taken from translate's loc argument and
 * copied from parent to child by the equations below. Each translation reads it, so the tokens and
 * nodes built here carry that location. Lists of ASTs translate to cons lists of expressions and
 * named ASTs to name/expression pairs. A nonterminal node first checks the antiquoteTranslation
 * collection, which starts as nothing, and otherwise becomes a call of its production. Slot
 * indices are taken from silver.core's counters at class load. Names are written into
 * silver.core's tables before the dependencies' init, equations after it, and the occurrences are
 * registered in postInit.
 */
package silver.compiler.metatranslation;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.core.NQNameType;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PfloatConst;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PterminalConstructor;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTerminal_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.modification.list.PemptyList;
import silver.compiler.modification.list.PfullList;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PanyAST;
import silver.core.PbooleanAST;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.PescapeString;
import silver.core.PfloatAST;
import silver.core.PfromMaybe;
import silver.core.PintegerAST;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PstringAST;
import silver.core.PterminalAST;
import silver.langutil.Perr;

/**
 * Static setup of the grammar silver:compiler:metatranslation: the counters of its functions, and
 * the attributes it puts on the AST type of silver:core, which turn an AST into the expression
 * that builds it.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // setupInheritedAttributes writes into silver.core's nonterminal and production tables, and it
    // runs before silver.core.Init.init is called from here.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.list.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.list.Init.postInit();

    // Registered only after all four dependencies' postInit. Each of the four nonterminals gets
    // translation and givenLocation under its own slots.
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", silver_compiler_metatranslation_translation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:translation", silver_compiler_metatranslation_translation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:givenLocation", silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:translation", silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:givenLocation", silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:translation", silver_compiler_metatranslation_translation__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:givenLocation", silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST);
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
  /**
   * Only silver.core's counters are advanced in this class; these three local counters stay at 0
   * here.
   */
  public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
  public static int count_local__ON__silver_compiler_metatranslation_translate = 0;

  // Attribute indices
  // The slots on AST come from the counters of silver:core; this grammar adds the translation it
  // gives and the location it is given.
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
  // On the lists of ASTs the translation is the list of the elements' expressions; on a named AST it
  // is the pair of the annotation's name and the expression of its value.
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
  // The production attribute that other grammars contribute to with the expression an antiquote
  // node splices in place of itself.
  public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_inh and occurs_syn for silver:core:AST
    silver.core.NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
    silver.core.NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";

    // Initializing occurs_inh and occurs_syn for silver:core:ASTs
    NASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:translation";
    NASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:givenLocation";

    // Initializing occurs_inh and occurs_syn for silver:core:NamedASTs
    NNamedASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:translation";
    NNamedASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:givenLocation";

    // Initializing occurs_inh and occurs_syn for silver:core:NamedAST
    NNamedAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:translation";
    NNamedAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:givenLocation";

    // Initializing occurs_local for silver:core:nonterminalAST
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:antiquoteTranslation";
  }

  private static void initProductionAttributeDefinitions() {

    // Initializing the inherited attributes translate gives its AST: the location every piece of
    // the translation is put at.
    Ptranslate.childInheritedAttributes[Ptranslate.i_ast][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(Ptranslate.i_loc);
      }
    };

    // Initializing production attribute definitions for prod silver:core:nonterminalAST
    // production attribute antiquoteTranslation :: Maybe<Expr> with orElse;
    // antiquoteTranslation := nothing();
    // A grammar whose antiquote production wraps an expression adds a piece giving just that
    // expression when prodName is its production.
    if (PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] == null) PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new CAantiquoteTranslation(silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST);
    ((common.CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pnothing(false);
      }
    });
    // An antiquote node gives the expression it splices in; any other node becomes the
    // application of its production's full name to the expressions of its children and then of
    // its annotations, as in silver:core:pair(1, 2).
    PnonterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fromMaybe takes the fallback thunk first and the Maybe second: just(e) yields e, and
        // nothing yields the built call. Because the fallback is a thunk, it is never built for an
        // antiquote node.
        return PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // mkFullFunctionInvocation gets the location, the function expression, the children's
          // list of expressions and the annotations' list of name/expression pairs.
          return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The function is a baseExpr around the qualified name that makeQName builds from
              // the prodName child at the given location.
              return PmakeQName.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PnonterminalAST.i_prodName), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
            } }), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
          } }), context.childDecoratedSynthesizedLazy(PnonterminalAST.i_children, silver_compiler_metatranslation_translation__ON__silver_core_ASTs), context.childDecoratedSynthesizedLazy(PnonterminalAST.i_annotations, silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs));
        } }), context.localAsIsLazy(silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST));
      }
    };
    // Children and annotations are both given this node's own givenLocation.
    PnonterminalAST.childInheritedAttributes[PnonterminalAST.i_children][silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
      }
    };
    PnonterminalAST.childInheritedAttributes[PnonterminalAST.i_annotations][silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
      }
    };

    // Initializing production attribute definitions for prod silver:core:terminalAST
    // A terminal becomes terminal(T, "lexeme", loc(...)): its type named by its full name, its
    // lexeme as a string constant, and its location translated as the AST it reflects to.
    PterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // l is a lazy reference to this node's givenLocation, shared by every token and node built
        // here.
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // The tokens get their fixed lexemes directly, while the type, lexeme and location
        // arguments are thunks evaluated on demand.
        return new PterminalConstructor(false, new TTerminal_kwd(new StringCatter("terminal"), l), new TLParen_t(new StringCatter("("), l), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // terminalName is turned into a plain string and split on its colons by makeQNameType.
          return new PnominalTypeExpr(false, makeQNameType(new OriginContext(context.getNode(), null), context.childAsIs(PterminalAST.i_terminalName).toString(), l), l);
        } }), new TComma_t(new StringCatter(","), l), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return stringConstant(new OriginContext(context.getNode(), null), context.childAsIsLazy(PterminalAST.i_lexeme), l);
        } }), new TComma_t(new StringCatter(","), l), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // decorate reflect(location) with { givenLocation = top.givenLocation; }
          final Lazy[] inhs = new Lazy[NAST.num_inh_attrs];
          inhs[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new Lazy() {
            public final Object eval(final DecoratedNode context) {
              return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
            }
          };
          // The location child is reflected into a new AST and decorated here with this node as
          // parent. Only the givenLocation slot of inhs is filled, and that tree's translation
          // becomes the constructor's third argument.
          return Reflection.reflect(new OriginContext(context.getNode(), null).rulesAsSilverList(), context.childAsIsLazy(PterminalAST.i_location)).decorate(context, inhs).synthesized(silver_compiler_metatranslation_translation__ON__silver_core_AST);
        } }), new TRParen_t(new StringCatter(")"), l), l);
      }
    };

    // Initializing production attribute definitions for prod silver:core:listAST
    // A list becomes the list expression of its elements' expressions: [] or [e1, e2, ...].
    PlistAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // Forcing this list walks the whole spine now, though each element's expression stays lazy
        // through headLazy.
        final ConsCell es = (ConsCell) context.childDecorated(PlistAST.i_vals).synthesized(silver_compiler_metatranslation_translation__ON__silver_core_ASTs);
        // This branch is required because for an empty list the loop below would leave args null.
        if (es.nil()) {
          return new PemptyList(false, new TLSqr_t(new StringCatter("["), l), new TRSqr_t(new StringCatter("]"), l), l);
        }
        // The elements in order, the first in a oneAppExprs and each next one added by snocAppExprs.
        Object args = null;
        for (ConsCell c = es; !c.nil(); c = c.tail()) {
          // Each element becomes a present argument wrapping its lazy expression.
          final Object arg = new PpresentAppExpr(false, c.headLazy(), l);
          // The chain nests to the left: for e1, e2, e3 it becomes snoc(snoc(one(e1), e2), e3), so
          // the first element stays innermost and the source order is kept.
          args = args == null ? new PoneAppExprs(false, arg, l) : new PsnocAppExprs(false, args, new TComma_t(new StringCatter(","), l), arg, l);
        }
        return new PfullList(false, new TLSqr_t(new StringCatter("["), l), args, new TRSqr_t(new StringCatter("]"), l), l);
      }
    };
    // The element list is given the list node's own location.
    PlistAST.childInheritedAttributes[PlistAST.i_vals][silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
      }
    };

    // Initializing production attribute definitions for prod silver:core:stringAST
    // A string becomes its constant, escaped and in double quotes.
    PstringAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The string child and the location are both passed lazily to stringConstant, which
        // escapes and quotes the text.
        return stringConstant(new OriginContext(context.getNode(), null), context.childAsIsLazy(PstringAST.i_s), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
      }
    };

    // Initializing production attribute definitions for prod silver:core:integerAST
    PintegerAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // The Int_t lexeme is the integer's text from ConvertiblePrim Integer's toString, so 42
        // gives the lexeme 42; it is computed only when the lexeme is read.
        return new PintConst(false, new TInt_t(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PintegerAST.i_i)}, null);
        } }), l), l);
      }
    };

    // Initializing production attribute definitions for prod silver:core:floatAST
    PfloatAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // Works the same way for floats, with the text taken from ConvertiblePrim Float's
        // toString.
        return new PfloatConst(false, new TFloat_t(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PfloatAST.i_f)}, null);
        } }), l), l);
      }
    };

    // Initializing production attribute definitions for prod silver:core:booleanAST
    PbooleanAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // The Boolean child is unboxed to choose between the true and false constants, each with
        // its keyword token at l.
        return ((Boolean) context.childAsIs(PbooleanAST.i_b)).booleanValue() ? new PtrueConst(false, new TTrue_kwd(new StringCatter("true"), l), l) : new PfalseConst(false, new TFalse_kwd(new StringCatter("false"), l), l);
      }
    };

    // Initializing production attribute definitions for prod silver:core:anyAST
    // A value with no AST of its own, such as a function, cannot be written back as syntax: the
    // translation is an error expression saying so.
    PanyAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object l = context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
        // The error expression holds a one-message list: a single err at l whose text is built
        // only when read, naming the runtime type of the x child as given by Reflection.getType.
        return new PerrorExpr(false, new ConsCell(new Perr(false, l, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new StringCatter("Cannot translate a value of type " + Reflection.getType(context.childAsIs(PanyAST.i_x)).toString() + " back into an expression: it has no AST of its own");
        } })), ConsCell.nil), l);
      }
    };

    // Initializing production attribute definitions for prod silver:core:consAST
    PconsAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Head and tail translations are taken lazily, so the expression list is built cell by
        // cell as it is read.
        return new ConsCell(context.childDecoratedSynthesizedLazy(PconsAST.i_h, silver_compiler_metatranslation_translation__ON__silver_core_AST), context.childDecoratedSynthesizedLazy(PconsAST.i_t, silver_compiler_metatranslation_translation__ON__silver_core_ASTs));
      }
    };
    // Head and tail both receive the list's location, so it reaches each element in turn.
    PconsAST.childInheritedAttributes[PconsAST.i_h][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs);
      }
    };
    PconsAST.childInheritedAttributes[PconsAST.i_t][silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs);
      }
    };
    // Initializing production attribute definitions for prod silver:core:nilAST
    PnilAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // An empty AST list yields the empty list, which listAST then turns into [].
        return ConsCell.nil;
      }
    };

    // Initializing production attribute definitions for prod silver:core:consNamedAST
    PconsNamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Annotations use the same cons shape; each head is a name/expression pair.
        return new ConsCell(context.childDecoratedSynthesizedLazy(PconsNamedAST.i_h, silver_compiler_metatranslation_translation__ON__silver_core_NamedAST), context.childDecoratedSynthesizedLazy(PconsNamedAST.i_t, silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs));
      }
    };
    PconsNamedAST.childInheritedAttributes[PconsNamedAST.i_h][silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs);
      }
    };
    PconsNamedAST.childInheritedAttributes[PconsNamedAST.i_t][silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs);
      }
    };
    // Initializing production attribute definitions for prod silver:core:nilNamedAST
    PnilNamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // When there are no annotations, the result is an empty list of pairs.
        return ConsCell.nil;
      }
    };

    // Initializing production attribute definitions for prod silver:core:namedAST
    // An annotation gives its full name and its value's expression, the named argument n = e.
    PnamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The name child is passed through as it is, not translated; only the value becomes an
        // expression.
        return new Ppair(false, context.childAsIsLazy(PnamedAST.i_n), context.childDecoratedSynthesizedLazy(PnamedAST.i_v, silver_compiler_metatranslation_translation__ON__silver_core_AST));
      }
    };
    // The value receives the location given to the named AST.
    PnamedAST.childInheritedAttributes[PnamedAST.i_v][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST);
      }
    };
  }

  /**
   * The string constant written for s at l: s escaped and put in double quotes, as a String_t
   * lexeme is written.
   */
  private static Object stringConstant(final OriginContext originCtx, final Object s, final Object l) {
    // The lexeme is a thunk, so escapeString runs only when it is read; the result is the escaped
    // text with one double quote on each side, so hi gives the lexeme "hi" with the quotes
    // included.
    return new PstringConst(false, new TString_t(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return new StringCatter(new StringCatter(new StringCatter("\""), PescapeString.invoke(originCtx, s)), new StringCatter("\""));
    } }), l), l);
  }

  /**
   * The type name n at l, qualified by the grammar parts before its colons, as a type is written.
   */
  private static NQNameType makeQNameType(final OriginContext originCtx, final String n, final Object l) {
    // Splits the name at the first colon and recurses on the rest: a:b:T gives qNameTypeCons(a,
    // qNameTypeCons(b, qNameTypeId(T))), with each colon becoming a Colon_t token.
    final int colon = n.indexOf(':');
    if (colon < 0) {
      // With no colon left, the name is the last part and becomes an IdUpper_t token.
      return new PqNameTypeId(false, new TIdUpper_t(new StringCatter(n), l), l);
    }
    // The part before the colon goes through makeName, and substring(colon + 1) leaves the colon
    // itself out of the rest.
    return new PqNameTypeCons(false, PmakeName.invoke(originCtx, new StringCatter(n.substring(0, colon)), l), new TColon_t(new StringCatter(":"), l), makeQNameType(originCtx, n.substring(colon + 1), l), l);
  }
}

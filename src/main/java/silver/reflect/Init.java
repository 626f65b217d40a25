package silver.reflect;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NEither;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PanyAST;
import silver.core.PbooleanAST;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.PescapeString;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.Pleft;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pright;
import silver.core.PstringAST;
import silver.core.PterminalAST;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // Dependencies are initialized first and in this fixed order, so the AST nonterminals of
    // silver:core have their counters before serialize and astsLength take slots on them. The same
    // order is repeated in init and postInit.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.reflect.concretesyntax.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.reflect.util.Init.init();
    silver.reflect.concretesyntax.Init.init();
    // The serialize and astsLength equations are installed after every dependency's init, into the
    // tables of silver:core's AST productions.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.reflect.concretesyntax.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:core:AST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:astsLength", silver_reflect_astsLength__ON__silver_core_ASTs);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_reflect_serialize = 0;
  public static int count_local__ON__silver_reflect_deserialize = 0;
  public static int count_local__ON__silver_reflect_deserializeAST = 0;
  public static int count_local__ON__silver_reflect_appendASTs = 0;

  // Attribute indices
  /**
   * These slots come from counters owned by silver:core's Init. Their values depend on how many
   * attributes were numbered on each AST nonterminal before this class loaded.
   */
  public static final int silver_reflect_serialize__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  public static final int silver_reflect_serialize__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  public static final int silver_reflect_serialize__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  public static final int silver_reflect_serialize__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  public static final int silver_reflect_astsLength__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  /**
   * deserializeAST keeps the parse of its text in local 0.
   */
  public static final int silver_reflect_AST_sv_163_2_result__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:reflect:deserializeAST
    PdeserializeAST.occurs_local[silver_reflect_AST_sv_163_2_result__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:silver:reflect:AST_sv:163:2:result";

    // Initializing occurs_syn for silver:core:AST, ASTs, NamedASTs and NamedAST
    NAST.occurs_syn[silver_reflect_serialize__ON__silver_core_AST] = "silver:reflect:serialize";
    NASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_ASTs] = "silver:reflect:serialize";
    NNamedASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedASTs] = "silver:reflect:serialize";
    NNamedAST.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedAST] = "silver:reflect:serialize";
    NASTs.occurs_syn[silver_reflect_astsLength__ON__silver_core_ASTs] = "silver:reflect:astsLength";
  }
  private static void initProductionAttributeDefinitions() {
    // Initializing production attribute definitions for prod silver:core:nonterminalAST
    // The text is prodName(children) or, with annotations, prodName(children; annotations). The
    // first Left among children and annotations is the result.
    PnonterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither children = (NEither) context.childDecorated(1).synthesized(Init.silver_reflect_serialize__ON__silver_core_ASTs);
        if (children instanceof Pleft) {
          return children;
        }
        final NEither annotations = (NEither) context.childDecorated(2).synthesized(Init.silver_reflect_serialize__ON__silver_core_NamedASTs);
        if (annotations instanceof Pleft) {
          return annotations;
        }
        final StringCatter childText = (StringCatter) Util.demand(((Pright) children).getChild_value());
        final StringCatter annoText = (StringCatter) Util.demand(((Pright) annotations).getChild_value());
        return new Pright(false, new StringCatter(
          new StringCatter((StringCatter) Util.demand(context.childAsIs(0)), new StringCatter("(")),
          new StringCatter(childText,
            annoText.length() == 0 ? new StringCatter(")") : new StringCatter(new StringCatter("; "), new StringCatter(annoText, new StringCatter(")"))))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:terminalAST
    // terminal(name, "lexeme", location): the lexeme is quoted with its escapes, and the location is
    // serialized as the AST of the Location value.
    PterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither location = (NEither) silver.reflect.util.Preflect.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2)).decorate(context, (Lazy[]) null).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST);
        if (location instanceof Pleft) {
          return location;
        }
        return new Pright(false, new StringCatter(
          new StringCatter(new StringCatter("terminal("), new StringCatter((StringCatter) Util.demand(context.childAsIs(0)), new StringCatter(", \""))),
          new StringCatter(
            new StringCatter(PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1)), new StringCatter("\", ")),
            new StringCatter((StringCatter) Util.demand(((Pright) location).getChild_value()), new StringCatter(")")))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:listAST
    PlistAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither vals = (NEither) context.childDecorated(0).synthesized(Init.silver_reflect_serialize__ON__silver_core_ASTs);
        if (vals instanceof Pleft) {
          return vals;
        }
        return new Pright(false, new StringCatter(new StringCatter("["), new StringCatter((StringCatter) Util.demand(((Pright) vals).getChild_value()), new StringCatter("]"))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:stringAST
    // The string is written between double quotes with escapeString's escapes.
    PstringAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(new StringCatter("\""), new StringCatter(PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0)), new StringCatter("\""))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:integerAST
    PintegerAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(String.valueOf(Util.<Object>demand(context.childAsIs(0)))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:floatAST
    PfloatAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(String.valueOf(Util.<Object>demand(context.childAsIs(0)))));
      }
    };
    // Initializing production attribute definitions for prod silver:core:booleanAST
    PbooleanAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(((Boolean) Util.demand(context.childAsIs(0))).booleanValue() ? "true" : "false"));
      }
    };
    // Initializing production attribute definitions for prod silver:core:anyAST
    // A foreign value or a function has no text form.
    PanyAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pleft(false, new StringCatter("Can't serialize anyAST"));
      }
    };

    // Initializing production attribute definitions for prod silver:core:consAST
    // Elements are joined by ", "; the tail's text is empty only when the tail is nil.
    PconsAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither h = (NEither) context.childDecorated(0).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST);
        if (h instanceof Pleft) {
          return h;
        }
        final NEither t = (NEither) context.childDecorated(1).synthesized(Init.silver_reflect_serialize__ON__silver_core_ASTs);
        if (t instanceof Pleft) {
          return t;
        }
        final StringCatter tailText = (StringCatter) Util.demand(((Pright) t).getChild_value());
        final StringCatter headText = (StringCatter) Util.demand(((Pright) h).getChild_value());
        return new Pright(false, tailText.length() == 0 ? headText : new StringCatter(headText, new StringCatter(new StringCatter(", "), tailText)));
      }
    };
    PconsAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Integer.valueOf(1 + ((Integer) context.childDecorated(1).synthesized(Init.silver_reflect_astsLength__ON__silver_core_ASTs)).intValue());
      }
    };
    // Initializing production attribute definitions for prod silver:core:nilAST
    PnilAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(""));
      }
    };
    PnilAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Integer.valueOf(0);
      }
    };

    // Initializing production attribute definitions for prod silver:core:consNamedAST
    PconsNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither h = (NEither) context.childDecorated(0).synthesized(Init.silver_reflect_serialize__ON__silver_core_NamedAST);
        if (h instanceof Pleft) {
          return h;
        }
        final NEither t = (NEither) context.childDecorated(1).synthesized(Init.silver_reflect_serialize__ON__silver_core_NamedASTs);
        if (t instanceof Pleft) {
          return t;
        }
        final StringCatter tailText = (StringCatter) Util.demand(((Pright) t).getChild_value());
        final StringCatter headText = (StringCatter) Util.demand(((Pright) h).getChild_value());
        return new Pright(false, tailText.length() == 0 ? headText : new StringCatter(headText, new StringCatter(new StringCatter(", "), tailText)));
      }
    };
    // Initializing production attribute definitions for prod silver:core:nilNamedAST
    PnilNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pright(false, new StringCatter(""));
      }
    };
    // Initializing production attribute definitions for prod silver:core:namedAST
    // name=value, with the full annotation name.
    PnamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedAST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        final NEither value = (NEither) context.childDecorated(1).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST);
        if (value instanceof Pleft) {
          return value;
        }
        return new Pright(false, new StringCatter(new StringCatter((StringCatter) Util.demand(context.childAsIs(0)), new StringCatter("=")), (StringCatter) Util.demand(((Pright) value).getChild_value())));
      }
    };

    // Initializing function silver:reflect:deserializeAST
    PdeserializeAST.initProductionAttributeDefinitions();
  }
}

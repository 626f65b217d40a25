/*
 * Adds pretty-printing to silver:core's reflected trees. A pp attribute gives one Document for
 * each AST or NamedAST, and a pps attribute gives a list of Documents for each ASTs or NamedASTs
 * list. Equations for both are installed on silver:core's productions. Setup runs in three guarded
 * phases (initAllStatics, init, postInit), and each phase forwards to the same phase of
 * silver.core, silver.langutil and silver.langutil.pp. Slot indices are claimed from silver.core's
 * counters when the class loads; init writes names and equations into silver.core's arrays at
 * those slots, and postInit registers the names with RTTIManager. Each equation assembles Ptext
 * and Pcat nodes from the pp or pps of its children, wrapping sub-documents in thunks so they are
 * built only when demanded.
 */
package silver.langutil.reflect;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Isilver_core_Semigroup_String;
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
import silver.core.PintegerAST;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;
import silver.core.PterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

/**
 * Holds only statics. Callers are expected to run initAllStatics, then init, then postInit, and
 * each of the three is a no-op after its first call.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    // The three dependency grammars are visited in a fixed order: core, then langutil, then pp.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
  }
  /**
   * Guards init separately from preInit, so the statics phase does not mark the definitions phase
   * as done.
   */
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Runs before the dependencies' init. It only needs the slot indices, and those were fixed
    // when this class loaded, before any method could run.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.langutil.pp.Init.init();
    // Equations are installed after all three dependency grammars have finished their own init,
    // and only once because of the flag set above.
    initProductionAttributeDefinitions();
  }

  /**
   * Guards postInit on its own, so a grammar reached again through a dependency does not register
   * its occurrences twice.
   */
  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    // Dependencies register their own occurrences before this grammar registers the four below.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.langutil.pp.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_AST);
    // pps is registered under the same name on both ASTs and NamedASTs, with a separate slot index
    // for each nonterminal.
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_NamedASTs);
  }

  // Attribute counters per nonterminal and production
  // The grammar declares no nonterminal or production of its own.

  // Attribute indices
  /**
   * pp and pps occur on the AST nonterminals of silver:core, so their slots are taken from that
   * grammar's counters.
   */
  public static final int silver_langutil_pp__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  /**
   * Each post-increment reserves the next free synthesized slot of silver.core's counter, so
   * grammars adding attributes to the same nonterminal get distinct indices. For example, if
   * count_syn__ON__ASTs is 2 when this class loads, pps gets slot 2 and the counter becomes 3.
   */
  public static final int silver_langutil_pps__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  /**
   * pp on NamedAST and pp on AST use different counters, so the two indices are independent even
   * though the attribute name is shared.
   */
  public static final int silver_langutil_pp__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  public static final int silver_langutil_pps__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;

  static final DecoratedNode context = TopNode.singleton;

  /**
   * Each write stores the attribute's full name at its reserved index in the owning nonterminal's
   * occurs_syn array, one entry per attribute and nonterminal pair.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:core:AST
    NAST.occurs_syn[silver_langutil_pp__ON__silver_core_AST] = "silver:langutil:pp";

    // Initializing occurs_syn for silver:core:ASTs
    NASTs.occurs_syn[silver_langutil_pps__ON__silver_core_ASTs] = "silver:langutil:pps";

    // Initializing occurs_syn for silver:core:NamedAST
    NNamedAST.occurs_syn[silver_langutil_pp__ON__silver_core_NamedAST] = "silver:langutil:pp";

    // Initializing occurs_syn for silver:core:NamedASTs
    NNamedASTs.occurs_syn[silver_langutil_pps__ON__silver_core_NamedASTs] = "silver:langutil:pps";
  }

  /**
   * Each equation is an anonymous Lazy stored in a silver:core production's synthesizedAttributes
   * array at the attribute's slot. Its eval receives the decorated node of that production and
   * reads the children by position. pp equations read their children's pp or pps through
   * childDecoratedSynthesizedLazy, which ties the whole tree's output together bottom-up.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing production attribute definitions for prod silver:core:nonterminalAST
    // A production prints as its full name applied to its children and then its annotations, as
    // in silver:core:pair(1, 2).
    PnonterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Child 0 is the production's name, used as-is as text. It is followed by a parenthesized
        // group whose contents come from children 1 and 2.
        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Ptext(false, context.childAsIsLazy(0));
        } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ptext(false, new StringCatter("("));
            } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The imploded argument list goes through the pp member of the Show instance for
              // Document before being placed between the parentheses.
              return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // ppImplode puts ", " between consecutive documents of the combined list, so a
                // list of docs [a, b] becomes a, b.
                return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Ptext(false, new StringCatter(", "));
                } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The list Semigroup appends the children's pps (child 1) before the
                  // annotations' pps (child 2), so positional arguments always print ahead of
                  // annotations.
                  return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_core_ASTs), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_core_NamedASTs)}, null);
                } }));
              } })}, null);
            } }));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, new StringCatter(")"));
          } }));
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:terminalAST
    // A terminal prints as terminal(name, "lexeme", location), the location printed as the AST it
    // reflects to.
    PterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Child 0 (the terminal's name), child 1 (its lexeme) and child 2 (its location) are laid
        // out in that order, separated by fixed punctuation pieces.
        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, new StringCatter("terminal("));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, context.childAsIsLazy(0));
          } }));
        } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ptext(false, new StringCatter(", \""));
            } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The lexeme is passed through escapeString before being placed between the quotes
                // opened and closed by the neighbouring text pieces.
                return PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1));
              } }));
            } }));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ptext(false, new StringCatter("\", "));
              } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The location value (child 2) is reflected into an AST using the origin context's
                // rules list. That AST is decorated with this node as parent and no inherited
                // attributes, and its pp is read, so the location prints by whichever pp equation
                // matches its reflected production.
                return Reflection.reflect(new OriginContext(context.getNode(), null).rulesAsSilverList(), context.childAsIs(2)).decorate(context, (Lazy[])null).synthesized(Init.silver_langutil_pp__ON__silver_core_AST);
              } }));
            } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ptext(false, new StringCatter(")"));
            } }));
          } }));
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:listAST
    // A list prints its elements in brackets, as in [1, 2, 3].
    PlistAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The nesting is cat(cat("[", imploded elements), "]"), so the closing bracket follows the
        // last element directly.
        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, new StringCatter("["));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Child 0 is the ASTs list, and its pps already holds one document per element in
            // order. For example, elements 1, 2 and 3 give docs 1, 2 and 3, which implode to 1, 2,
            // 3.
            return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ptext(false, new StringCatter(", "));
            } }), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pps__ON__silver_core_ASTs));
          } }));
        } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Ptext(false, new StringCatter("]"));
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:stringAST
    // A string prints escaped and in double quotes.
    PstringAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds the text as a quote appended to (escaped contents appended to a quote), so the
        // quotes surround exactly the output of escapeString on child 0.
        return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\""), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0));
            } }), new StringCatter("\"")}, null);
          } })}, null);
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:integerAST
    PintegerAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The integer child is converted with the Integer instance's toString. For example, 42
          // becomes the text 42 with no quotes or suffix.
          return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0)}, null);
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:floatAST
    PfloatAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The float child is converted with the Float instance's toString, then wrapped as text.
          return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0)}, null);
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:booleanAST
    PbooleanAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The boolean child is converted with the Boolean instance's toString, then wrapped as
          // text.
          return new Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0)}, null);
        } }));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:anyAST
    // A value with no AST of its own, such as a function, prints as a placeholder.
    PanyAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Never reads the child, so every anyAST prints the same fixed text whatever value it
        // wraps.
        return new Ptext(false, new StringCatter("<OBJ>"));
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:core:consAST
    PconsAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds the head's pp and the tail's pps into a cons cell lazily, so the list keeps
        // element order. For example, cons(a, cons(b, nil)) yields [a.pp, b.pp].
        return new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_core_AST), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_core_ASTs));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:nilAST
    PnilAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty AST list yields an empty document list, which is the base case the cons
        // equation above recurses down to.
        return ConsCell.nil;
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:core:consNamedAST
    PconsNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Works the same way as consAST, but over annotations: the head's pp comes from the
        // NamedAST slot and the tail's pps from the NamedASTs slot.
        return new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_core_NamedAST), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_core_NamedASTs));
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:core:nilNamedAST
    PnilNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // No annotations give an empty list, so nonterminalAST's append then contributes nothing
        // after the positional arguments.
        return ConsCell.nil;
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:core:namedAST
    // An annotation prints as its full name, "=" and its value, as in silver:core:location=....
    PnamedAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_NamedAST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The nesting is cat(cat(name, "="), value). No spaces are inserted around "=", and the
        // value's document comes from child 1's pp on the AST slot.
        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, context.childAsIsLazy(0));
          } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, new StringCatter("="));
          } }));
        } }), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_core_AST));
      }
    }
    ;
  }
}

/*
 * Builds and evaluates the runtime node for the append expression e1 ++ e2. The node has three
 * children: two Expr operands with the '++' terminal between them. It also has one location
 * annotation. Its attribute equations sit in static tables shared by every instance, and until
 * initProductionAttributeDefinitions fills them, getSynthesized and the operand rows return null.
 * Children are held as possibly unevaluated values and forced on first access. The DecoratedNode
 * passed to each equation supplies decorated children and this node's inherited values. Prodleton
 * rebuilds a node from an AST after checking type, arity and annotations, and Factory builds one
 * from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:plusPlus, top::Expr ::= e1::Expr '++' e2::Expr:
 * appending. It carries the location annotation. It never forwards.
 */
public final class PplusPlus extends NExpr {
  /**
   * These indices fix each child's position. getChild, getChildLazy, the childInheritedAttributes
   * rows and childASTs in reify all use the same numbering, so reordering one means reordering all
   * of them.
   */
  public static final int i_e1 = 0;
  public static final int i__G_0 = 1;
  public static final int i_e2 = 2;
  /**
   * One entry per child, by index. The null at position 1 is the '++' terminal, the only child
   * that is not an Expr.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
  
  /**
   * Every per-local array below takes exactly this length, so local keys run from 0 to
   * num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plusPlus;
  /**
   * Indexed by local key and read by getNameOfLocalAttr. Nothing in this class writes its entries.
   */
  public static final String[] occurs_local = new String[PplusPlus.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child, indexed by i_e1, i__G_0 and i_e2. Only rows 0 and 2 get arrays, in the
   * static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PplusPlus.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PplusPlus.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PplusPlus.num_local_attrs][];
  /**
   * No equation in this class writes this array. getForwardInheritedAttributes hands it out as it
   * stands.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * Java fills this with false and no code here sets an entry, so getLocalIsForward answers false
   * for every key.
   */
  public static final boolean[] localIsForward = new boolean [PplusPlus.num_local_attrs];
  
  /**
   * One value per child, in child order. All three children share the same value.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  /**
   * Java initialises every entry to 0, and this class sets none of them.
   */
  public static final int[] localInhContextTypeVars = new int[PplusPlus.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    // These rows must exist before initProductionAttributeDefinitions writes into them. Without
    // them those writes would throw NullPointerException, and getChildInheritedAttributes(1) still
    // returns null.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * Each field first holds whatever the caller passed, often an unevaluated thunk. Its getChild
   * accessor then overwrites it with the forced value.
   */
  private Object child_e1;
  private Object child__G_0;
  private Object child_e2;
  
  /**
   * This is the primary constructor. The origin is accepted but neither stored nor passed on; only
   * the flag and the location annotation reach NExpr.
   */
  public PplusPlus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_0, final Object c_e2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e1 = c_e1;
    this.child__G_0 = c__G_0;
    this.child_e2 = c_e2;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PplusPlus(final NOriginInfo origin, final Object c_e1, final Object c__G_0, final Object c_e2, final Object a_silver_core_location) {
    this(origin, false, c_e1, c__G_0, c_e2, a_silver_core_location);
  }
  /**
   * The origin defaults to null here.
   */
  public PplusPlus(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_0, final Object c_e2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e1, c__G_0, c_e2, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PplusPlus(final Object c_e1, final Object c__G_0, final Object c_e2, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_e1, c__G_0, c_e2, a_silver_core_location);
  }
  public final NExpr getChild_e1() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NExpr result = (NExpr) common.Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  /**
   * This uses the same force-and-cache pattern as getChild_e1. The cast throws ClassCastException
   * if the forced value is not a TPlusPlus_t.
   */
  public final TPlusPlus_t getChild__G_0() {
    final TPlusPlus_t result = (TPlusPlus_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) common.Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // An out-of-range index, negative ones included, returns null rather than throwing.
    switch(index) {
    case 0: return getChild_e1();
    case 1: return getChild__G_0();
    case 2: return getChild_e2();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this never forces. Index 0 may give a thunk before getChild_e1 has run, and
    // the Expr afterwards.
    switch(index) {
    case 0: return child_e1;
    case 1: return child__G_0;
    case 2: return child_e2;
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
    // The terminal is counted, so a loop over indices 0 to 2 meets every child.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any attribute this production has no equation for. An index past the table
    // throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Keys 0 and 2 give the operand rows, and key 1 gives null.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PplusPlus(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:plusPlus erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself, not a copy, so writes through it reach every
    // instance.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:core:plusPlus";
  }
  /**
   * Forcing each child here also caches it in its field, so afterwards getChildLazy returns forced
   * values. The checks run in the order e1, terminal, e2, and the first failure stops the rest.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e1\' of production \'silver:compiler:definition:core:plusPlus\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:plusPlus\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e2\' of production \'silver:compiler:definition:core:plusPlus\'", e);
    }
    // The node's own type is always plain Expr. The children's types matter here only for the
    // checks above.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared tables with this production's equations. Each Lazy receives the DecoratedNode
   * under evaluation, which gives access to its decorated children and its own inherited
   * attributes. A second call replaces the plain equations and calls setBase again on whichever
   * collection attribute objects are in the slots.
   */
  static void initProductionAttributeDefinitions() {
    // The operands joined by the operator as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Example: if e1 unparses as "xs" and e2 as "[1]", the result is "xs ++ [1]". The spaces
        // around the operator come from the literal.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PplusPlus.i_e1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" ++ "), (common.StringCatter) context.childDecorated(PplusPlus.i_e2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
      }
    };
    // The names both operands use.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      // The slot is filled only when it is empty. An attribute object already placed there is
      // kept, and setBase below acts on that object.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Gets the append member from the Semigroup instance built over the Alt_List instance and
        // invokes it with e1's freeVars first, then e2's. Both are passed lazily, and the origin
        // context is this node with null. Example: e1 giving [x] and e2 giving [y, x] yields [x,
        // y, x]; duplicates are kept.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PplusPlus.i_e1, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PplusPlus.i_e2, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
    // The operands are checked in the context of the expression; none is the root of an expression.
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passes the parent's own value down unchanged. Every operand equation except isRoot
        // follows this copy pattern.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each operand is told it is not the root, whatever this node itself was told.
        return false;
      }
    };
    // e2 gets the same eight equations as e1, in the same order, so both operands see an identical
    // context.
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PplusPlus.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return false;
      }
    };
    // Appending gives a value of the type of the operands.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only e1's typerep is read; this equation does not consult e2's typerep. If e1 has some
        // list type, the whole expression reports that same type.
        return context.childDecorated(PplusPlus.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The errors of the operands, in order.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // As with freeVars, the collection attribute is created only when the slot is empty.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // e1's errors come before e2's because of the argument order. If both lists are empty, the
        // result is empty.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PplusPlus.i_e1, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PplusPlus.i_e2, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
      }
    });
  }
  
  /**
   * Per-production runtime descriptor. It rebuilds nodes from ASTs and answers questions about
   * arity, names, types and inherited equations.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PplusPlus> {
    public PplusPlus reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The requested result type must unify with Expr. Example: Expr passes, while a String
        // type fails before any child or annotation is examined.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plusPlus AST.");
      }
      // Arity is checked before any child is reified, so a wrong count never starts work on a
      // child.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plusPlus expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares length and order. The annotation list must therefore be exactly
        // the single name silver:core:location; an empty, reordered or extended list is rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plusPlus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1 = null;
      try { 
        // Each child is reified against its declared type. A failure is rethrown naming the child
        // and its position among three, and later children are not attempted.
        c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e1", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "_G_0", 3, 1, e);
      }
      Object c_e2 = null;
      try { 
        c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e2", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Only annotationASTs[0] is read. The exact name check above has already established that
        // position 0 is the location annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:plusPlus", "silver:core:location", e);
      }
      // The four-argument constructor is used, so the origin is null and the invocation counts as
      // not unique.
      return new PplusPlus(c_e1, c__G_0, c_e2, a_silver_core_location);
    }
    public PplusPlus constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // Example: children {a, b, c} with annotations {loc} give PplusPlus(a, b, c, loc). Extra
      // entries are ignored, and arrays that are too short throw ArrayIndexOutOfBoundsException.
      final Object c_e1 = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e2 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PplusPlus(c_e1, c__G_0, c_e2, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:plusPlus";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= e1::Expr '++' e2::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      // Agrees with the single annotation name that reify requires.
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Hands out the same shared table the equations were written into, so readers see this
     * production's inherited equations for e1 and e2.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One descriptor is shared by all instances. getProdleton returns it instead of creating a new
   * one.
   */
  public static final common.RTTIManager.Prodleton<PplusPlus> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PplusPlus> getProdleton() { return prodleton; }
  /**
   * Single shared factory. Because it is stored as a NodeFactory of NExpr, callers see only the
   * Expr result type.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PplusPlus(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The nesting applies a function type of three positional parameters plus the named
      // location. It is applied in turn to e1's Expr, the PlusPlus_t terminal, e2's Expr, the
      // Location annotation type, and finally the Expr result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:PlusPlus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:plusPlus";
    }
  }
}

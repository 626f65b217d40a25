/*
 * Implements the grammar production for a production-body statement of the form implicit dl.attr =
 * e;, as a node with seven children and a location annotation. The node does its work by
 * forwarding. evalForward picks a node factory from the local error list and the attribute's
 * declaration, then calls it with the decorated DefLHS, the decorated attribute reference, the
 * undecorated expression and this node's location. Every attribute equation lives in static tables
 * shared by all instances, and those tables hold null until initProductionAttributeDefinitions
 * fills them. The nested Prodleton and Factory rebuild instances from reified ASTs, from
 * positional arrays, or from a function-style call.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.Perr;

/**
 * Node for one implicit attribute equation. Children are stored as values or thunks and forced on
 * first access. All attribute equations are found by index in the static tables below rather than
 * in instance fields.
 */
@SuppressWarnings("unused")
public final class PimplicitAttributeDef extends NProductionStmt {
  /**
   * Child positions in source order: 0 is the keyword token, 1 the DefLHS, 2 the dot, 3 the
   * attribute reference, 4 the equals sign, 5 the expression and 6 the semicolon. The same indices
   * select the getters in getChild and the rows of childInheritedAttributes.
   */
  public static final int i__G_6 = 0;
  public static final int i_dl = 1;
  public static final int i__G_4 = 2;
  public static final int i_attr = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;
  /**
   * Nonterminal type name for each child position, in the same order as the index constants. The
   * terminal positions 0, 2, 4 and 6 hold null.
   */
  public static final String[] childTypes = {null,
"silver:compiler:definition:core:DefLHS",
null,
"silver:compiler:definition:core:QNameAttrOccur",
null,
"silver:compiler:definition:core:Expr",
null};
  /**
   * The local-attribute count comes from the grammar's Init class. The local tables below are
   * sized by it and indexed by the same Init constants, such as the merrors local that evalForward
   * and the error equation share.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * Static, so every instance of this production reads the same equations. A slot that
   * initProductionAttributeDefinitions does not set stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child position. Only rows 1, 3 and 5, the nonterminal children, get arrays in the
   * static block, so the rows for terminal children stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration sites for locals, indexed like localAttributes and returned by getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Inherited equations for each local, looked up by local index through
   * getLocalInheritedAttributes.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized by the ProductionStmt inherited-attribute count and handed out whole by
   * getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal. The
    // constants used in initProductionAttributeDefinitions must therefore be valid indices for the
    // matching nonterminal, or the assignment throws.
    childInheritedAttributes[i_dl] = new common.Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[i_attr] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
  }
  /**
   * Each field starts with whatever the caller passed, a value or a thunk. The first time its
   * getter runs, the field is overwritten with the forced value.
   */
  private Object child_kwd;
  private Object child_dl;
  private Object child_dot;
  private Object child_attr;
  private Object child_eq;
  private Object child_e;
  private Object child_semi;
  /**
   * Children are stored without being forced, so building a node never evaluates its subtrees. The
   * uniqueness flag and the location annotation go to the superclass.
   */
  public PimplicitAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_kwd, final Object child_dl, final Object child_dot, final Object child_attr, final Object child_eq, final Object child_e, final Object child_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_kwd = child_kwd;
    this.child_dl = child_dl;
    this.child_dot = child_dot;
    this.child_attr = child_attr;
    this.child_eq = child_eq;
    this.child_e = child_e;
    this.child_semi = child_semi;
  }
  /**
   * Convenience overloads chain down to the full constructor. When omitted, the uniqueness flag
   * becomes false and the origin becomes null.
   */
  public PimplicitAttributeDef(final NOriginInfo origin, final Object child_kwd, final Object child_dl, final Object child_dot, final Object child_attr, final Object child_eq, final Object child_e, final Object child_semi, final Object a_silver_core_location) {
    this(origin, false, child_kwd, child_dl, child_dot, child_attr, child_eq, child_e, child_semi, a_silver_core_location);
  }
  public PimplicitAttributeDef(final boolean isUniqueInvocation, final Object child_kwd, final Object child_dl, final Object child_dot, final Object child_attr, final Object child_eq, final Object child_e, final Object child_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, child_kwd, child_dl, child_dot, child_attr, child_eq, child_e, child_semi, a_silver_core_location);
  }
  /**
   * Shortest form, used by evalUndecorate, the Prodleton and the Factory. It chains through the
   * overload above with a null origin.
   */
  public PimplicitAttributeDef(final Object child_kwd, final Object child_dl, final Object child_dot, final Object child_attr, final Object child_eq, final Object child_e, final Object child_semi, final Object a_silver_core_location) {
    this(null, child_kwd, child_dl, child_dot, child_attr, child_eq, child_e, child_semi, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value if it is still lazy. Writing the result back lets later
   * calls skip the forcing. The cast throws ClassCastException if the forced value is not the
   * expected token type.
   */
  public final TImplicit_kwd getChild__G_6() {
    TImplicit_kwd result = (TImplicit_kwd) Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }
  /**
   * Same force-and-cache step, cast to the DefLHS node type that child 1 must hold.
   */
  public final NDefLHS getChild_dl() {
    NDefLHS result = (NDefLHS) Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  public final TDot_t getChild__G_4() {
    TDot_t result = (TDot_t) Util.demand(child_dot);
    child_dot = result;
    return result;
  }
  public final NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final TEqual_t getChild__G_2() {
    TEqual_t result = (TEqual_t) Util.demand(child_eq);
    child_eq = result;
    return result;
  }
  /**
   * Force-and-cache for child 5. getType and getChild are the readers of this getter here.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  /**
   * Forces and returns the child at the given position through its typed getter. Any index outside
   * 0 to 6 gives null instead of an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_6();
      case 1: return getChild_dl();
      case 2: return getChild__G_4();
      case 3: return getChild_attr();
      case 4: return getChild__G_2();
      case 5: return getChild_e();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_kwd;
      case 1: return child_dl;
      case 2: return child_dot;
      case 3: return child_attr;
      case 4: return child_eq;
      case 5: return child_e;
      case 6: return child_semi;
      default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Reads the shared static table directly. An index at or beyond NProductionStmt.num_syn_attrs
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  /**
   * Builds an undecorated copy of this node. The nonterminal children (1, 3, 5) come from the
   * context's undecorated lazies. The token children and the location annotation are reused from
   * this node unchanged.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context){
    NProductionStmt ex__result = new PimplicitAttributeDef(child_kwd, context.childUndecoratedLazy(1), child_dot, context.childUndecoratedLazy(3), child_eq, context.childUndecoratedLazy(5), child_semi, anno_silver_core_location);
    return ex__result;
  }
  /**
   * Always true, so decoration of this statement goes through the tree returned by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Pnull on the merrors local tests whether that list is empty. In the error branch,
   * PerrorAttributeDef's factory is partially applied with the error list in argument slot 0. All
   * three choices are then invoked with the same four positional arguments: decorated dl,
   * decorated attr, e turned back into an undecorated tree, and a location thunk. The attribute's
   * own dispatcher is read by decorating its declaration with no inherited attributes.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Without errors, dispatch to the attribute's own definition production (or the default one); otherwise forward to an error definition.
    return (Node) (Pnull.invoke(new OriginContext(context.getNode(), null),
        context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)).booleanValue()
        ? ((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()
          ? (NodeFactory) ((Decorable) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)
          : (NodeFactory) Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval())
        : PerrorAttributeDef.factory.invokePartial(new int[] {0}, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)}).invokeNamedPartial(new int[] {0}, null, null))
        .invoke(new OriginContext(context.getNode(), null),
            new Object[] {context.childDecoratedLazy(i_dl),
                context.childDecoratedLazy(i_attr),
                Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
                new Thunk<>(new Thunk.Evaluable<Object>() {
                  // The location is read lazily from the undecorated term behind this context. It
                  // is computed only if the chosen definition demands its fourth argument.
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })}, null);
  }
  /**
   * Returns the shared static array itself, so every instance reports the same forward equations.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes(){
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  /**
   * Looks up a local's equation by index. For the merrors local this is the lazy set in
   * initProductionAttributeDefinitions.
   */
  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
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
  public String getName() {
    return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
  }
  /**
   * Checks each child's runtime type against the type declared for its position, in order from 0
   * to 6, forcing every child on the way. A failed unification raises SilverInternalError, and any
   * Silver exception is wrapped in a TraceException that names the child. The first bad child
   * therefore stops the check. On success the result is the ProductionStmt base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_6\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), common.Reflection.getType(getChild_dl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'dl\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attr\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:implicit_monads:implicitAttributeDef\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Fills the shared static tables. It covers unparse, copies of inherited context into the
   * nonterminal children, empty bases for collection attributes, containsPluck, the merrors local,
   * and the two equations that link dl and attr to each other.
   */
  static void initProductionAttributeDefinitions() {
    
    // Unparse is built by nested appends: a tab and the keyword, then dl's unparse, a dot, attr's
    // unparse, and finally the fixed text " = ;". Each tail is handed to the outer append as a
    // Thunk, so inner appends are built only when the outer one forces them.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),
null),
new Object [] {new common.StringCatter("\timplicit"),
new Thunk(new Thunk.Evaluable() {

      // Middle append: dl's unparse, read lazily from child 1, joined to the rest of the text.
      @Override
      public Object eval() {
        Object lhs;
lhs = new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),
null),
new Object [] {context.childDecoratedSynthesizedLazy(1,
silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
new Thunk(new Thunk.Evaluable() {

      @Override
      public Object eval() {
        Object lhs;
lhs = new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),
null),
new Object [] {new common.StringCatter("."),
new Thunk(new Thunk.Evaluable() {

      // Innermost append: attr's unparse, read lazily from child 3, followed by the closing text.
      @Override
      public Object eval() {
        Object lhs;
lhs = new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),
null),
new Object [] {context.childDecoratedSynthesizedLazy(3,
silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
new common.StringCatter(" = ;")}, null);


        return lhs;
      }
    })
}, null);


        return lhs;
      }
    })
}, null);


        return lhs;
      }
    })
}, null);

      }
    };

    
    // The blocks from here down to originRules are copy equations. Each reads an attribute from
    // this statement's own inherited set and passes it unchanged to one child. grammarName goes to
    // all three nonterminal children.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // compiledGrammars is copied to dl and e only. This production sets no compiledGrammars
    // equation for attr.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // config is copied to all three nonterminal children.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // frame is copied to dl and e only.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // env is copied to all three nonterminal children, so each one resolves names in the
    // statement's own environment.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // flowEnv, from the flow environment grammar, is copied to dl and e.
    childInheritedAttributes[i_dl][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // finalSubst, from the type-checking grammar, is copied only to the expression child.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // originRules is copied to dl and e.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt)
      
;
      }
    };

    
    // Each collection attribute slot is created only if it is still null, and then its base is set
    // to the empty list. The same two steps repeat for defs, forwardExpr, returnExpr and
    // undecorateExpr, so all five start from nil for this statement.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
  @Override
  public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }
});
    // defs starts as the empty list for this statement.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
  @Override
  public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }
});
    // forwardExpr starts as the empty list.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
  @Override
  public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }
});
    // returnExpr starts as the empty list.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
  @Override
  public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }
});
    // undecorateExpr starts as the empty list.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
  @Override
  public Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }
});
    
    // containsPluck is the constant false for this statement.
    synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false ;
      }
    };

    // Errors when the attribute being defined is not an implicit one.
    localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = new common.Lazy() {
      // Gives the empty list unless both the attribute reference and the DefLHS were found. The
      // attribute's declaration is inspected only when both lookups succeeded, so a failed lookup
      // never reaches the attrDcl read below.
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() ? new Thunk<>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            // Declaration of the referenced attribute, read lazily. It is decorated with this
            // context and no inherited attributes just before the match starts.
            final Thunk<NAttributeDclInfo> matchExpr = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
              @Override
              public final NAttributeDclInfo eval() {
                return (NAttributeDclInfo) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
              }
            });
            return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // matchFail is the result for every failing path in the match below. It evaluates
                // to a one-element list, built with Pcons onto nil, that holds a single error for
                // this node.
                final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
                                new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:72:12\n")));
                          }
                        });
                        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Perr gets a construction origin made from this node's context. Its
                            // location comes from the undecorated term behind the context, the
                            // same source as the forward's location argument.
                            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The message is three appends. For an attribute that unparses
                                    // as val, it reads: Implicit equations can only be used for
                                    // attributes declared to be implicit; val is not implicit.
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                                        new Object[] {new StringCatter("Implicit equations can only be used for "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                                                new Object[] {new StringCatter("attributes declared to be implicit; "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                                                        new Object[] {context.childDecoratedSynthesizedLazy(3,
                                                            silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
                                                            new StringCatter(" is not implicit")}, null);
                                                  }
                                                })}, null);
                                          }
                                        })}, null);
                                  }
                                }));
                          }
                        }), ConsCell.nil);
                      }
                    }).eval();
                  }
                });
                // Returns nil when the declaration, or any tree reached by following its forwards,
                // is an implicit inherited or implicit synthesized declaration. Returns the
                // matchFail list when the chain ends at a node with no forward. Termination
                // depends on the forward chain being finite.
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override
                  public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow forwards until the declaration is one of the implicit attribute declarations.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      // Implicit inherited declaration matched. The nested thunks end in
                      // ConsCell.nil, so this case yields no errors.
                      if (scrutineeNode instanceof PimplicitInhDcl) {
                        new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // The inner thunks are evaluated on the spot, and the innermost one
                        // returns nil as the result of the whole match.
                        return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            final Thunk<ConsCell> inhFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> inhFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return inhFail1.eval();
                                  }
                                });
                                return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return inhFail2.eval();
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Implicit synthesized declaration matched. It gives the empty error list in
                      // the same way as the inherited case.
                      if (scrutineeNode instanceof PimplicitSynDcl) {
                        new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            final Thunk<ConsCell> synFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return matchFail.eval();
                              }
                            });
                            return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> synFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return synFail1.eval();
                                  }
                                });
                                return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return synFail2.eval();
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // The chain has ended without a match, so the attribute is not implicit and
                      // the error list from matchFail is returned.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail.eval();
                      }
                      // Reassigning scrutineeIter makes the next pass test the forwarded tree.
                      // scrutinee is re-declared final on each pass so the inner thunks can
                      // capture it.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval() : ConsCell.nil;
      }
    };

    
    // Tells dl which attribute it defines: its defLHSattr is the decorated attribute reference
    // itself.
    childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.childDecorated(i_attr)
      
;
      }
    };

    // Tells attr the type it is looked up on: its attrFor is the typerep synthesized by dl.
    // Together with the equation above, this links the two children in both directions, since dl
    // reads attr and attr reads dl's typerep.
    childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return
        
      
        context.childDecorated(i_dl).synthesized(
          silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS
        )
      
;
      }
    };

    
  }
  /**
   * Runtime type information for this production. It rebuilds instances from reified ASTs or from
   * plain arrays, and it reports the production's name, arity and child types.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PimplicitAttributeDef> {
    /**
     * Rebuilds a node from an AST. It checks the result type, the child count and the exact
     * annotation list before reifying any child.
     */
    @Override
    public PimplicitAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and annotation ASTs are parallel arrays and must have equal length.
      assert(annotationNames.length == annotationASTs.length);
      // location is the only annotation, so its AST sits at index 0.
      int ia_location = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // resultType must unify with ProductionStmt. Otherwise a SilverError naming both types is
      // thrown.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitAttributeDef AST.");
      }
      // Exactly seven child ASTs are required, one per child position. For example, 6 or 8 raises
      // a SilverError that reports the count received.
      if (childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      // Arrays.equals requires the same names in the same order. The only accepted list is the
      // single name silver:core:location, so an empty list or any extra name is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_kwd;
      try {
        // Each child is reified against the type declared for its position. A failure is rethrown
        // with the production name, the child's name, the child count 7 and its index, so the
        // first failing child stops the rebuild.
        c_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_6", 7, 0, e);
      }
      Object c_dl;
      try {
        c_dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "dl", 7, 1, e);
      }
      Object c_dot;
      try {
        c_dot = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_4", 7, 2, e);
      }
      Object c_attr;
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "attr", 7, 3, e);
      }
      Object c_eq;
      try {
        c_eq = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_2", 7, 4, e);
      }
      Object c_e;
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "e", 7, 5, e);
      }
      Object c_semi;
      try {
        c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_0", 7, 6, e);
      }
      
      Object c_location;
      try {
        // The location annotation is reified last, after all seven children have succeeded.
        c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "silver:core:location", e);
      }
      
      // The reified values go to the constructor, which stores them as they are.
      return new PimplicitAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_eq, c_e, c_semi, c_location);
    }
    /**
     * Takes children and annotations in positional order with no type or count checks. Arrays
     * shorter than seven children or one annotation raise ArrayIndexOutOfBoundsException.
     */
    @Override
    public PimplicitAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_kwd = children[counter++];
      final Object c_dl = children[counter++];
      final Object c_dot = children[counter++];
      final Object c_attr = children[counter++];
      final Object c_eq = children[counter++];
      final Object c_e = children[counter++];
      final Object c_semi = children[counter++];

      // The counter is reset because annotations are read from their own array, starting at index
      // 0.
      counter = 0;
      final Object c_location = annos[counter++];
      return new PimplicitAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_eq, c_e, c_semi, c_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    /**
     * Readable signature of the production, with the token children written as their literal text.
     */
    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= \'implicit\' dl::DefLHS \'.\' attr::QNameAttrOccur \'=\' e::Expr \';\' ";
    }
    @Override
    public int getChildCount() {
      return 7;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public common.Lazy [][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the single static prodleton declared below.
   */
  @Override
  public common.RTTIManager.Prodleton<PimplicitAttributeDef> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PimplicitAttributeDef> prodleton = new Prodleton();
  /**
   * Lets this production be called like a function, taking seven children and then one annotation
   * in positional order.
   */
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Builds through the eight-argument constructor, which supplies a null origin and a false
      // uniqueness flag.
      return new PimplicitAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * The curried type is built from the inside out. A seven-argument function type with one named
     * annotation, location, is applied in turn to the seven child types and then to Location, with
     * ProductionStmt as the final result type.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
    }
  }
  /**
   * Single shared factory instance for function-style construction of this production.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
}

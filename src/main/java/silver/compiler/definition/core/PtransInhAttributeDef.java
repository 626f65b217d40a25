/*
 * Models one production statement of the form `dl.transAttr.attr = e;` as a tree node with eight
 * children: four syntax subtrees at even indices, four tokens at odd indices, plus a location
 * annotation. Children are stored as possibly unevaluated values and forced on first access, and
 * the forced result is cached. Most behaviour comes through forwarding: evalForward builds an
 * attributeDef node whose left side is a transAttrDefLHS made from the name inside a concrete
 * DefLHS. Static tables shared by every instance hold the attribute equations that
 * initProductionAttributeDefinitions installs. The nested Prodleton and Factory rebuild instances
 * from reflected ASTs or from argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * top::ProductionStmt ::= dl::DefLHS '.' transAttr::QNameAttrOccur '.' attr::QNameAttrOccur '=' e::Expr ';' 
 */
public final class PtransInhAttributeDef extends NProductionStmt {

  /**
   * Child positions, in the same order as the constructor arguments, getChild, getChildLazy and
   * childTypes; odd positions are the two dots, the equals sign and the semicolon tokens.
   */
  public static final int i_dl = 0;
  public static final int i__G_6 = 1;
  public static final int i_transAttr = 2;
  public static final int i__G_4 = 3;
  public static final int i_attr = 4;
  public static final int i__G_2 = 5;
  public static final int i_e = 6;
  public static final int i__G_0 = 7;
  
  /**
   * Indexed by the constants above; token positions hold null, so only the four nonterminal
   * children carry a type name here.
   */
  public static final String[] childTypes = {
    "silver:compiler:definition:core:DefLHS", // dl
    null, // ignored child
    "silver:compiler:definition:core:QNameAttrOccur", // transAttr
    null, // ignored child
    "silver:compiler:definition:core:QNameAttrOccur", // attr
    null, // ignored child
    "silver:compiler:definition:core:Expr", // e
    null // ignored child
  };
  /**
   * Sizes every per-local table below, so those tables and occurs_local must stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_transInhAttributeDef;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static and shared by all instances, filled once by initProductionAttributeDefinitions;
   * getSynthesized reads straight from this array by attribute index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child, but the static block fills only slots 0, 2, 4 and 6, so
   * getChildInheritedAttributes returns null for a token position such as 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  static {
    // child inh
    childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
    // Each array is sized by that child's own inherited-attribute count; these must exist before
    // initProductionAttributeDefinitions writes equations into slot 0.
    childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * Each field holds either a deferred value or the forced child; the typed getters replace a
   * deferred value with its result.
   */
  private Object child_dl;
  private Object child_dot1;
  private Object child_transAttr;
  private Object child_dot2;
  private Object child_attr;
  private Object child_eq;
  private Object child_e;
  private Object child_semi;
  /**
   * Main constructor that the other three delegate to; it stores the children as given, without
   * forcing or type-checking them.
   */
  public PtransInhAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_dot1, final Object c_transAttr, final Object c_dot2, final Object c_attr, final Object c_eq, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_dl = c_dl;
    this.child_dot1 = c_dot1;
    this.child_transAttr = c_transAttr;
    this.child_dot2 = c_dot2;
    this.child_attr = c_attr;
    this.child_eq = c_eq;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PtransInhAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_dot1, final Object c_transAttr, final Object c_dot2, final Object c_attr, final Object c_eq, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_dl, c_dot1, c_transAttr, c_dot2, c_attr, c_eq, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Delegates with a null origin.
   */
  public PtransInhAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_dot1, final Object c_transAttr, final Object c_dot2, final Object c_attr, final Object c_eq, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_dl, c_dot1, c_transAttr, c_dot2, c_attr, c_eq, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Delegates with a null origin and, through the constructor it calls, isUniqueInvocation set to
   * false.
   */
  public PtransInhAttributeDef(final Object c_dl, final Object c_dot1, final Object c_transAttr, final Object c_dot2, final Object c_attr, final Object c_eq, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_dl, c_dot1, c_transAttr, c_dot2, c_attr, c_eq, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value, and writing the result back means a second call returns
   * the cached node without evaluating again; the same pattern is used by each getter below.
   */
  public final NDefLHS getChild_dl() {
    final NDefLHS result = (NDefLHS) Util.demand(this.child_dl);
    this.child_dl = result;
    return result;
  }

  public final TDot_t getChild__G_6() {
    final TDot_t result = (TDot_t) Util.demand(this.child_dot1);
    this.child_dot1 = result;
    return result;
  }

  public final NQNameAttrOccur getChild_transAttr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_transAttr);
    this.child_transAttr = result;
    return result;
  }

  public final TDot_t getChild__G_4() {
    final TDot_t result = (TDot_t) Util.demand(this.child_dot2);
    this.child_dot2 = result;
    return result;
  }

  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t) Util.demand(this.child_eq);
    this.child_eq = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }

  /**
   * Forces the child at the index through its typed getter; any index outside 0 to 7 gives null
   * rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_dl();
    case 1: return this.getChild__G_6();
    case 2: return this.getChild_transAttr();
    case 3: return this.getChild__G_4();
    case 4: return this.getChild_attr();
    case 5: return this.getChild__G_2();
    case 6: return this.getChild_e();
    case 7: return this.getChild__G_0();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so before a getter has run this may still be the
   * deferred value and afterwards it is the cached child.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_dl;
    case 1: return this.child_dot1;
    case 2: return this.child_transAttr;
    case 3: return this.child_dot2;
    case 4: return this.child_attr;
    case 5: return this.child_eq;
    case 6: return this.child_e;
    case 7: return this.child_semi;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Counts the tokens as well as the four syntax children.
   */
  public final int getNumberOfChildren() {
    return 8;
  }

  @Override
  public Lazy getSynthesized(final int attrIndex) {
    return synthesizedAttributes[attrIndex];
  }
  public Lazy[] getLocalInheritedAttributes(final int prodIndex) {
    return localInheritedAttributes[prodIndex];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  
  // Undecorated representation
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
      // Rebuilds the node with undecorated forms of the four nonterminal children taken from the
      // context, reuses the stored tokens as they are, and keeps the same location; the
      // constructor used sets origin to null and isUniqueInvocation to false.
      return new PtransInhAttributeDef(context.childUndecoratedLazy(0), this.child_dot1, context.childUndecoratedLazy(2), this.child_dot2, context.childUndecoratedLazy(4), this.child_eq, context.childUndecoratedLazy(6), this.child_semi, anno_silver_core_location);
  }
  // Forwarding
  
  @Override
  public boolean hasForward() {
    // Any attribute that has no equation here is answered by the tree that evalForward builds.
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds attributeDef(transAttrDefLHS(name, transAttr, loc), dot, attr, equals, e, semicolon,
    // loc). The first dot token (child 1) does not appear in the result; the second dot (child 3)
    // does. Tokens go in as stored, and nonterminal children go in undecorated, each deferred
    // until needed.
    return new PattributeDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new PtransAttrDefLHS(false, new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    // The scrutinee is the decorated dl child, and it is obtained only when the match below first
    // runs.
    final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
    return (DecoratedNode) context.childDecorated(0);
  }});
    return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    // Failure result for the match: evaluating it raises an error with the message "Unexpected
    // concrete DefLHS" instead of returning a name.
    final Thunk<NQName> matchFail = new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    return (NQName)new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    return (NQName) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ProductionBody.sv:373:8\n") ));
  }}) ;
    return (NQName) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Unexpected concrete DefLHS") ));
  }}) .eval();
  }});
    // Walks dl and its forward chain until it reaches a PconcreteDefLHS node. For example, when dl
    // forwards to a concrete DefLHS, the first pass fails the instanceof test, hasForward is true,
    // the loop moves to the forward, and the second pass matches and returns its child 0.
    return new PatternLazy<DecoratedNode, NQName>() {
      public final NQName eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        while(true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
          // Only a concrete DefLHS supplies a name; any other node is either followed through its
          // forward or rejected.
          if (scrutineeNode instanceof PconcreteDefLHS) {
            final Thunk<DecoratedNode> scrutineeChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
    return (DecoratedNode) scrutinee.childDecorated(0);
  }});
            return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    return (NQName) matchFail.eval();
  }}) ;
    return (NQName) new Thunk<NQName>(new Thunk.Evaluable<NQName>() { public final NQName eval() {
    final Thunk<DecoratedNode> q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
    return (DecoratedNode) scrutineeChild.eval();
  }});
    // The name is child 0 of the concrete DefLHS, undecorated so it can become a fresh child of
    // the new transAttrDefLHS.
    return (NQName) q.eval().undecorate();
  }}) .eval();
  }}) .eval();
          }
          // Once there is no forward left to try, the match fails and the error above is raised.
          if (!scrutineeIter.getNode().hasForward()) {
            return (NQName) matchFail.eval();
          }
          // Reassigning the loop variable and continuing means each step either returns or moves
          // one node further down the forward chain.
          scrutineeIter = scrutineeIter.forward();
          continue;
        }
      }
    } .eval(context, (DecoratedNode)matchExpr.eval());
  }}) .eval();
  }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    // Location for the new left side, read from the location annotation of whatever
    // PgetTermThatWasDecorated returns for this context; the outer attributeDef below reads its
    // location the same way.
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }}));
  }}), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(5), Thunk.transformUndecorate(context.childDecoratedLazy(6)), context.childAsIsLazy(7), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }}));
  }

  /**
   * Static table of inherited-attribute equations supplied to the forward tree, shared by all
   * instances.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  // Local attributes
  public boolean getLocalIsForward(final int index) {
    // These four accessors index the static local tables directly, so the index must be below
    // num_local_attrs.
    return localIsForward[index];
  }
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int lcl) {
    return occurs_local[lcl];
  }
  
  
  /**
   * Same production name that Prodleton.getName and Factory.toString return, and the same one used
   * in the error messages in getType and reify.
   */
  public final String getName() {
    return "silver:compiler:definition:core:transInhAttributeDef";
  }
  
  /**
   * Checks the children in index order, unifying each expected base type with the child's runtime
   * type. This forces every child through its getter, and a failure is rethrown with the child's
   * name, so a bad child 3 reports '_G_4'. When all eight checks pass, the result is always
   * ProductionStmt.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(this.getChild_dl()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_transAttr()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed."); 
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:transInhAttributeDef'", e);
    }

    
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs this production's equations in the static tables. It must run after the static block,
   * because the child 0 array it writes into is allocated there.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the unparse string as tab, dl, ".", transAttr, ".", attr, " = ", e, ";", using nested
    // right-associated appends with each tail deferred. For example, children that unparse to top,
    // t, a and x give "\ttop.t.a = x;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("\t"),new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(6, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";") }, null);
  }}) }, null);
  }}) }, null);
  }}) }, null);
  }}) }, null);
  }}) }, null);
  }}) }, null);
  }}) }, null);
  }
    };

    // dl gets the statement's own env unchanged; grammarName and config below are passed down the
    // same way.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    // It declares nothing in the grammar. Not taken from the forward: the grammar's
    // environment, which the forward's equations look names up in, is built from these.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // Created only when the slot is empty, so an instance already there is kept, and the cast
      // below needs whatever sits in the slot to be a CollectionAttribute.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      // The base value is the empty list, so this production adds no definitions of its own.
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }
  
  /**
   * Reflection support: it builds this production from an AST or from plain arrays, and it reports
   * the production's name, arity and child tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtransInhAttributeDef> {
    public final PtransInhAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      
      // Checked only when Java assertions are enabled; the checks that follow throw regardless.
      assert annotationNames.length == annotationASTs.length;
      
      
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The requested result type must unify with ProductionStmt, or the reify fails before any
      // child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:transInhAttributeDef AST.");
      }
      // Expects all eight children, tokens included, so an AST with only the four syntax children
      // is rejected.
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:definition:core:transInhAttributeDef expected 8 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Annotation names must match exactly and in order, so no names or any extra name both fail
      // with a message listing what was found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:transInhAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_dl;
      Object c_dot1;
      Object c_transAttr;
      Object c_dot2;
      Object c_attr;
      Object c_eq;
      Object c_e;
      Object c_semi;
      
      Object a_silver_core_location;
      
      // Each child is reified against its expected type in index order. A failure is wrapped with
      // the production name, the child's name, the child count 8 and its index; for example, a bad
      // child 4 reports "attr" at index 4.
      c_dl = null;
      try {
        c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "dl", 8, 0, e);
      }
      
      c_dot1 = null;
      try {
        c_dot1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_6", 8, 1, e);
      }
      
      c_transAttr = null;
      try {
        c_transAttr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "transAttr", 8, 2, e);
      }
      
      c_dot2 = null;
      try {
        c_dot2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_4", 8, 3, e);
      }
      
      c_attr = null;
      try {
        c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "attr", 8, 4, e);
      }
      
      c_eq = null;
      try {
        c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_2", 8, 5, e);
      }
      
      c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "e", 8, 6, e);
      }
      
      c_semi = null;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "_G_0", 8, 7, e);
      }
      
      
      a_silver_core_location = null;
      try {
        // Index 0 comes from ia_silver_core_location, the only expected annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:transInhAttributeDef", "silver:core:location", e);
      }
      
      
      // Built through the constructor that takes no origin.
      return new PtransInhAttributeDef(c_dl, c_dot1, c_transAttr, c_dot2, c_attr, c_eq, c_e, c_semi, a_silver_core_location);
    }
  
    /**
     * Takes children and the one annotation by position, with no count or type checks; the counter
     * is reset to 0 so that the annotation is read from the start of its own array.
     */
    public final PtransInhAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object c_dl;
      Object c_dot1;
      Object c_transAttr;
      Object c_dot2;
      Object c_attr;
      Object c_eq;
      Object c_e;
      Object c_semi;
      
      Object a_silver_core_location;
      
      c_dl = children[counter];
      counter++;
      c_dot1 = children[counter];
      counter++;
      c_transAttr = children[counter];
      counter++;
      c_dot2 = children[counter];
      counter++;
      c_attr = children[counter];
      counter++;
      c_eq = children[counter];
      counter++;
      c_e = children[counter];
      counter++;
      c_semi = children[counter];
      counter++;
      
      counter = 0;
      
      a_silver_core_location = annotations[counter];
      counter++;
      
      
      return new PtransInhAttributeDef(c_dl, c_dot1, c_transAttr, c_dot2, c_attr, c_eq, c_e, c_semi, a_silver_core_location);
    }
  
    public final String getName() {
      return "silver:compiler:definition:core:transInhAttributeDef";
    }
    
    /**
     * Links the production to its ProductionStmt nonterminal descriptor.
     */
    public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
  
    /**
     * Spelled the same as the signature in the class comment.
     */
    public final String getTypeUnparse() {
      return "top::ProductionStmt ::= dl::DefLHS '.' transAttr::QNameAttrOccur '.' attr::QNameAttrOccur '=' e::Expr ';' ";
    }
  
    /**
     * These two counts must agree with the checks in reify: eight children and the single location
     * annotation.
     */
    public final int getChildCount() {
      return 8;
    }
    public final int getAnnoCount() {
      return 1;
    }
  
    /**
     * Returns the occurs_inh table, the same for every instance.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  };
  
  /**
   * A single shared descriptor, also returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PtransInhAttributeDef> prodleton = new Prodleton();
  
  public final RTTIManager.Prodleton<PtransInhAttributeDef> getProdleton() {
    return prodleton;
  }
  /**
   * Builds the node positionally from the argument arrays, the same way constructDirect does, with
   * no checks.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtransInhAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    /**
     * A curried function type: a FunctionTypeRep with eight positional parameters and one named
     * "location", applied in turn to the eight child types, then to Location, then to the result
     * ProductionStmt, which makes ten applications in all.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}
      ),new BaseTypeRep("silver:compiler:definition:core:DefLHS"))
    ,new BaseTypeRep("silver:compiler:definition:core:Dot_t"))
  ,new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))
,new BaseTypeRep("silver:compiler:definition:core:Dot_t"))
,new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))
,new BaseTypeRep("silver:compiler:definition:core:Equal_t"))
,new BaseTypeRep("silver:compiler:definition:core:Expr"))
,new BaseTypeRep("silver:compiler:definition:core:Semi_t"))
,new BaseTypeRep("silver:core:Location"))
,new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:core:transInhAttributeDef";
    }
  }
  
  /**
   * One shared factory instance; its toString gives the production name.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
}

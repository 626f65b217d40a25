/*
 * Represents a class body item of the form `id :: cl => ty = e ;`, a class member that has its own
 * constraints and a default value, as a ClassBodyItem node that never forwards. Its eight
 * children, four nonterminals at even indices and four tokens at odd ones, are held lazily and
 * forced and cached on first access. The nested Prodleton and Factory rebuild nodes reflectively
 * or directly, and both go through the same constructor chain. initProductionAttributeDefinitions
 * fills the static equation tables. It defines the unparse, classMembers, defs and errors
 * attributes, the locals fName and boundVars plus three flow-graph locals, and the inherited
 * attributes passed down to cl, ty and e. The tables are sized by the static initialisers, so they
 * must exist before that method runs, and each equation runs lazily against the DecoratedNode that
 * is passed in.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Extends NClassBodyItem, and the constructor hands the location annotation to it. Every equation
 * for this node is read from the static tables below, so all instances share the same equations.
 */
public final class PdefaultConstraintClassBodyItem extends NClassBodyItem {

  /**
   * Child indices used by getChild, getChildLazy, childDecorated and the childInheritedAttributes
   * rows. Even indices (id, cl, ty, e) are nonterminal children. Odd indices (_G_6, _G_4, _G_2,
   * _G_0) hold the '::', '=>', '=' and ';' tokens.
   */
  public static final int i_id = 0;
  /**
   * Index 1 holds the '::' token. reify reports it under the name _G_6.
   */
  public static final int i__G_6 = 1;
  public static final int i_cl = 2;
  /**
   * Index 3 holds the '=>' token. reify reports it under the name _G_4.
   */
  public static final int i__G_4 = 3;
  public static final int i_ty = 4;
  /**
   * Index 5 holds the '=' token. reify reports it under the name _G_2.
   */
  public static final int i__G_2 = 5;
  public static final int i_e = 6;
  /**
   * Index 7 holds the ';' token. reify reports it under the name _G_0.
   */
  public static final int i__G_0 = 7;

  // Access information
  public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
  /**
   * This count of local attributes sizes every per-local table below. Each local is addressed by
   * its own index constant from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem;
  /**
   * Local attribute names indexed by local index, which getNameOfLocalAttr returns. Nothing in
   * this class fills the array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of the nonterminal. Slots that
   * initProductionAttributeDefinitions does not fill stay null, and getSynthesized then returns
   * null for them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];
  /**
   * One row per child, eight in all. Only the nonterminal rows get arrays in the static block, so
   * the token rows 1, 3, 5 and 7 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  /**
   * Equations for the local attributes, filled for fName, boundVars and the three flow-graph
   * locals.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * One slot per local attribute, returned by getLocalDecSite. No entry is filled in this class.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Rows of inherited equations per local attribute. No row is filled here, so
   * getLocalInheritedAttributes returns null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for the nonterminal's inherited attributes and returned by
   * getForwardInheritedAttributes. The node never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];
  /**
   * Defaults to all false, and getLocalIsForward reads from it.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, eight in all, and each entry is -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
  /**
   * One entry per local attribute, each left at the Java default of zero.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Init child inherited attribute tables for the nonterminal children
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    // Row i_cl receives the constraintPos and env equations later.
    childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
    // Row i_ty receives only the env equation.
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
    // Row i_e receives the isRoot, originRules, frame and env equations.
    childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Reflective handle for this production. It rebuilds nodes from ASTs with reify or from plain
   * arrays with constructDirect, and it reports the production's name, signature and child layout.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> {
      @Override
      public PdefaultConstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
          // This assertion runs only when assertions are enabled. The rest of the method assumes
          // the two arrays are parallel.
          assert annotationNames.length == annotationASTs.length;

          int ia_silver_core_location = 0;

          // Sanity check
          {
              // The requested result type must unify with ClassBodyItem. Asking this production
              // for an Expr, for example, fails here with a SilverError before any child is
              // touched.
              final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
              if (!TypeRep.unify(resultType, givenType))
                  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultConstraintClassBodyItem AST.");
          }

          // How many children do we expect?
          if (childASTs.length != 8)
              throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + 8 + " child(ren), but got " + childASTs.length + ".");

          // Check for expected annotations
          final String[] expectedAnnotationNames = { "silver:core:location" };
          // Arrays.equals compares both length and order. Exactly the one name
          // "silver:core:location" is accepted, so an AST with no annotation or an extra one is
          // rejected.
          if (!Arrays.equals(annotationNames, expectedAnnotationNames))
              throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

          // Reify children
          Object c_id = null;
          // Children are reified in declaration order. A failure is wrapped with the production
          // name, the child name, the child count 8 and the child index, so the trace shows which
          // child broke.
          try {
              // Child 0 must reify as a Name.
              c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "id", 8, 0, e);
          }
          Object c_colonColon = null;
          // The tokens are reified against their terminal types just like the nonterminals.
          try {
              c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_6", 8, 1, e);
          }
          Object c_cl = null;
          try {
              // Child 2 must reify as a ConstraintList.
              c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "cl", 8, 2, e);
          }
          Object c_ctxArrow = null;
          try {
              c_ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_4", 8, 3, e);
          }
          Object c_ty = null;
          try {
              // Child 4 must reify as a TypeExpr.
              c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "ty", 8, 4, e);
          }
          Object c_equal = null;
          try {
              c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_2", 8, 5, e);
          }
          Object c_e = null;
          try {
              // Child 6 must reify as an Expr.
              c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "e", 8, 6, e);
          }
          Object c_semi = null;
          try {
              c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
          } catch (SilverException e) {
              throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_0", 8, 7, e);
          }

          // Reify annotations
          Object a_silver_core_location = null;
          // The single annotation AST sits at index 0, matching the one expected name checked
          // above.
          try {
              a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
          } catch (SilverException e) {
              throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "silver:core:location", e);
          }

          // Arguments follow the constructor's child order. This nine-argument constructor leaves
          // isUniqueInvocation false and origin null.
          return new PdefaultConstraintClassBodyItem(c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_equal, c_e, c_semi, a_silver_core_location);
      }

      @Override
      public PdefaultConstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
          // Reads children positionally with no length check. Callers must pass at least 8
          // children and 1 annotation, or the array access throws ArrayIndexOutOfBoundsException.
          int counter = 0;
          Object c_id = children[counter];
          counter++;
          Object c_colonColon = children[counter];
          counter++;
          Object c_cl = children[counter];
          counter++;
          Object c_ctxArrow = children[counter];
          counter++;
          Object c_ty = children[counter];
          counter++;
          Object c_equal = children[counter];
          counter++;
          Object c_e = children[counter];
          counter++;
          Object c_semi = children[counter];
          counter++;
          // The counter restarts at zero because annotations come from a separate array.
          counter = 0;
          Object a_silver_core_location = annos[counter];
          counter++;
          return new PdefaultConstraintClassBodyItem(c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_equal, c_e, c_semi, a_silver_core_location);
      }

      @Override
      public String getName() {
          // Matches the name returned by the node's own getName and by Factory.toString.
          return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
      }

      @Override
      public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
          // All productions of ClassBodyItem share the nonterminal's singleton.
          return NClassBodyItem.nonterminalton;
      }

      @Override
      public String getTypeUnparse() {
          // Signature text showing the children's names, types and literal tokens in order.
          return "top::ClassBodyItem ::= id::Name \'::\' cl::ConstraintList \'=>\' ty::TypeExpr \'=\' e::Expr \';\' ";
      }

      @Override
      public int getChildCount() {
          // Must agree with the eight-child check in reify and with getNumberOfChildren.
          return 8;
      }

      @Override
      public int getAnnoCount() {
          // Only the location annotation is counted.
          return 1;
      }

      public String[] getOccursInh() {
          return occurs_inh;
      }

      @Override
      public String[] getChildTypes() {
          // Null entries in childTypes mark the token positions.
          return childTypes;
      }

      @Override
      public Lazy[][] getChildInheritedAttributes() {
          // Returns the shared static table, including its null token rows.
          return childInheritedAttributes;
      }
  }

  /**
   * Every instance returns the same static prodleton.
   */
  @Override
  public RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> getProdleton() { return prodleton; }

  /**
   * Each child field holds either an unevaluated thunk or an already forced value. The getters
   * overwrite the field with the forced result.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_cl;
  private Object child_ctxArrow;
  private Object child_ty;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;
  /**
   * Convenience constructor that leaves isUniqueInvocation false and origin null.
   */
  public PdefaultConstraintClassBodyItem(final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(false, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Passes a null origin down the chain.
   */
  public PdefaultConstraintClassBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Keeps the caller's origin and leaves isUniqueInvocation false.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * The full constructor that the other three reach. It stores each child as given without forcing
   * it and passes the location annotation to the superclass.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_id = c_id;
    this.child_colonColon = c_colonColon;
    this.child_cl = c_cl;
    this.child_ctxArrow = c_ctxArrow;
    this.child_ty = c_ty;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }

  /**
   * Util.demand forces the lazy child. Writing the result back to the field caches it, so later
   * calls skip evaluation and getChildLazy then returns the forced value. A child of the wrong
   * type fails at the cast with ClassCastException.
   */
  public final NName getChild_id() {
    NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }


  /**
   * Same force-and-cache pattern for the '::' token at index 1.
   */
  public final TColonColon_t getChild__G_6() {
    TColonColon_t result = (TColonColon_t) Util.demand(this.child_colonColon);
    this.child_colonColon = result;
    return result;
  }


  /**
   * Forces and caches the constraint list. The errors, env, frame, defs and boundVars equations
   * all read through this child.
   */
  public final NConstraintList getChild_cl() {
    NConstraintList result = (NConstraintList) Util.demand(this.child_cl);
    this.child_cl = result;
    return result;
  }


  /**
   * Same force-and-cache pattern for the '=>' token at index 3.
   */
  public final TCtxArrow_t getChild__G_4() {
    TCtxArrow_t result = (TCtxArrow_t) Util.demand(this.child_ctxArrow);
    this.child_ctxArrow = result;
    return result;
  }


  /**
   * Forces and caches the member's type expression.
   */
  public final NTypeExpr getChild_ty() {
    NTypeExpr result = (NTypeExpr) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }


  /**
   * Same force-and-cache pattern for the '=' token at index 5.
   */
  public final TEqual_t getChild__G_2() {
    TEqual_t result = (TEqual_t) Util.demand(this.child_equal);
    this.child_equal = result;
    return result;
  }


  /**
   * Forces and caches the default-value expression.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }


  /**
   * Same force-and-cache pattern for the ';' token at index 7.
   */
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }


  /**
   * Indices 0 to 7 force the matching child through its getter, and any other index yields null
   * rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_id();
    case 1:
      return getChild__G_6();
    case 2:
      return getChild_cl();
    case 3:
      return getChild__G_4();
    case 4:
      return getChild_ty();
    case 5:
      return getChild__G_2();
    case 6:
      return getChild_e();
    case 7:
      return getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field without forcing it. Whether that is a thunk or a value depends on
   * whether the matching getter has already run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_id;
    case 1:
      return this.child_colonColon;
    case 2:
      return this.child_cl;
    case 3:
      return this.child_ctxArrow;
    case 4:
      return this.child_ty;
    case 5:
      return this.child_equal;
    case 6:
      return this.child_e;
    case 7:
      return this.child_semi;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * Returns null when this production has no equation for the attribute.
   */
  @Override
  public Lazy getSynthesized(final int attrIndex) {
    return synthesizedAttributes[attrIndex];
  }

  /**
   * With no rows filled, every valid index yields null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    return localInheritedAttributes[attrIndex];
  }

  /**
   * Returns null for the token indices 1, 3, 5 and 7.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  /**
   * Builds a fresh node. The nonterminal children come from the decorated context's undecorated
   * lazies, while the token fields and the location annotation are reused from this node as
   * stored.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PdefaultConstraintClassBodyItem(context.childUndecoratedLazy(0), this.child_colonColon, context.childUndecoratedLazy(2), this.child_ctxArrow,
           context.childUndecoratedLazy(4), this.child_equal, context.childUndecoratedLazy(6), this.child_semi, this.anno_silver_core_location);
  }

  /**
   * Returns false, so the runtime never calls evalForward for this production.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this method would mean hasForward was ignored, so it reports an internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    // Returns false for each local, because localIsForward keeps its defaults.
    return localIsForward[index];
  }

  @Override
  public Lazy getLocal(final int attrIndex) {
    // Returns null for locals that have no equation here.
    return localAttributes[attrIndex];
  }

  @Override
  public Lazy getLocalDecSite(final int attrIndex) {
    return localDecSites[attrIndex];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
  }

  /**
   * Forces every child, including the tokens, and unifies each one with its declared type. A
   * mismatch becomes a TraceException naming the child. The result is the fixed ClassBodyItem
   * type, because the production has no type variables.
   */
  @Override
  public final TypeRep getType() {
    try {
      // Reflection.getType forces the cached child first, so calling getType evaluates any child
      // that is still lazy.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_6())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_6\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(getChild_cl())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'cl\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'ty\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:defaultConstraintClassBodyItem\'", e);
    }
    // Reached only when all eight unifications succeed.
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }

  // Prodleton and factory used by the RTTI/reflection facilities.
  public static final RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> prodleton = new Prodleton();
  /**
   * Direct-call entry point that builds the node from positional arrays.
   */
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NClassBodyItem> {
      @Override
      public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
          // originCtx is not used. Children are taken by position, children[0] to children[7],
          // with annotations[0] as the location.
          return new PdefaultConstraintClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
      }
      @Override
      public final AppTypeRep getType() {
          // A curried type. FunctionTypeRep(8, {"location"}) is applied to the eight child types
          // in order, then to Location for the named location argument, and finally to the
          // ClassBodyItem result.
          return
               new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
      }
      @Override
      public final String toString() {
          // Same name string as getName, so the factory prints like the production.
          return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
      }
  }


  // Initialize the values of our attributes
  static void initProductionAttributeDefinitions() {

    // Initialize synthesized attribute unparse
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Joins the id's name attribute, not its unparse, with the unparse of cl, ty and e. For
        // example, name foo, constraints "Eq a", type "a -> Bool" and expression "x" give "foo ::
        // Eq a => a -> Bool = x;".
        return new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))))));
      }
    };

    // Initialize local attribute fName
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // fName is grammarName ++ (":" ++ id.name). For example, grammar "a:b" and name "foo" give
        // "a:b:foo". The inner append sits in a Thunk, so id's name is demanded only when the
        // outer append needs it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }
          })}, null);
      }
    };

    // Initialize local attribute boundVars
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // boundVars passes a list of type-variable lists to setUnionTyVarsAll. The list holds the
        // class head's free variables, then one list for each context in cl, then the free
        // variables of ty's type.
        return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The Alt_List append joins the head-plus-constraints list with the one-element type
              // list, so the order is head, constraints, type.
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // classHead is decorated with this node as parent and no inherited
                          // attributes, just to read its freeVariables.
                          return ((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                        }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The map turns each Context in cl's contexts into its own freeVariables
                          // list, one list per constraint.
                          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() {
                            @Override
                            public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                              // Each mapped Context is decorated with this node as parent and no
                              // inherited attributes before freeVariables is read.
                              return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                            }
                            @Override
                            public final TypeRep getType() {
                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                            }
                            @Override
                            public final String toString() {return "lambda at silver:compiler:definition:core:ClassDcl.sv:155:57";}
                          }, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
                        }
                        }));
                  }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // ty's typerep is a Type, so it is decorated before its freeVariables is
                          // read. It forms the last list in the union.
                          return ((Decorable)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                        }
                        }), ConsCell.nil);
                  }
                  })}, null);
            }
            }));
      }
    };

    // Initialize synthesized attribute classMembers
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Contributes a one-element list pairing fName with true.
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // fName is passed as a lazy local, so it is evaluated only if the pair's first element
            // is read.
            return new Ppair(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), Boolean.valueOf(true));
          }
          }), ConsCell.nil);
      }
    };

    // Initialize child inherited attributes
    // Inherited attribute constraintPos on cl::ConstraintList
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      // constraintPos for cl comes from matching the class head. An instContext head yields a
      // classMemberPos built from the head's class name and boundVars. Any other head ends in the
      // error "Class head is not an instContext".
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
          @Override
          public final NConstraintPosition eval() {
            // The class head being matched on
            Thunk<NContext> matchExpr = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
              @Override
              public final NContext eval() {
                // The head is read from the classHead inherited attribute and is decorated with no
                // inherited attributes just before the match.
                return (NContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
              }
              });
            return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
              @Override
              public final NConstraintPosition eval() {
                // Raised when the class head is not an instContext
                Thunk<NConstraintPosition> matchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                  @Override
                  public final NConstraintPosition eval() {
                    return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                      @Override
                      public final NConstraintPosition eval() {
                        new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                          @Override
                          public final NConstraintPosition eval() {
                            return (NConstraintPosition)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:159:4\n")));
                          }
                          });
                        // Raised only when the loop below finds no instContext along the head's
                        // forwarding chain.
                        return (NConstraintPosition)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Class head is not an instContext")));
                      }
                      }).eval();
                  }
                  });
                // The loop tests the current node. If it is not an instContext but forwards, the
                // match moves to the forward and tries again. For example, a head that forwards
                // once to an instContext matches on the second pass, and a non-forwarding mismatch
                // fails at once.
                return new PatternLazy<DecoratedNode, NConstraintPosition>() {
                  @Override
                  public final NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PinstContext) {
                        // Bind children to variables
                        Thunk<StringCatter> clsPv = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            // Child 0 of the instContext is read as-is as a string and becomes the
                            // class name in the position.
                            return (StringCatter)scrutinee.childAsIs(0);
                          }
                          });
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(1);
                          }
                          });
                        Thunk<NConstraintPosition> bodyLazy = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                          @Override
                          public final NConstraintPosition eval() {
                            Thunk<StringCatter> cls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              @Override
                              public final StringCatter eval() {
                                return (StringCatter)clsPv.eval();
                              }
                              });
                            // The class name is wrapped in a further Thunk, so the head's child is
                            // read only when the position's name is demanded.
                            return new PclassMemberPos(false, cls, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem));
                          }
                          });
                        return bodyLazy.eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NConstraintPosition)matchFail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((NContext)matchExpr.eval()).decorate(context, (Lazy[])null));
              }
              }).eval();
          }
          }).eval();
      }
    };

    // Inherited attribute env on cl::ConstraintList
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // cl is checked in constraintEnv, not in the ordinary env that ty and e receive.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };

    // Inherited attribute env on ty::TypeExpr
    childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // ty sees the ClassBodyItem's env unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };

    // Inherited attribute isRoot on e::Expr
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Marks the default expression as a root expression.
        return true;
      }
    };

    // Inherited attribute originRules on e::Expr
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The default expression gets an empty originRules list.
        return ConsCell.nil;
      }
    };

    // Initialize local attribute ClassDcl_sv_171_2_myFlow
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Looks up the current grammar among compiledGrammars, takes the head of the matches and
        // reads its grammarFlowTypes. Together with ClassDcl_sv_172_2_myProds, this feeds the flow
        // graph below.
        return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
          }
          })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
      }
    };

    // Initialize local attribute ClassDcl_sv_172_2_myProds
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Performs the same grammar lookup as ClassDcl_sv_171_2_myFlow but reads
        // productionFlowGraphs instead.
        return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
          }
          })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
      }
    };

    // Initialize local attribute ClassDcl_sv_174_2_myFlowGraph
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds the expression's flow graph from e's flowDefs, the env, and the two locals above,
        // all passed lazily.
        return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem));
      }
    };

    // Inherited attribute frame on e::Expr
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The frame for e is a globalExprContext. It carries fName, the folded contexts, ty's
        // typerep, the undecorated flow graph and grammarName.
        return new PglobalExprContext(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new Thunk((new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The inherited frameContexts come first, followed by cl's own contexts. The
                // combined list is folded by foldContexts.
                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
              }
              }))}, null);
          }
          })), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem));
      }
    };

    // Inherited attribute env on e::Expr
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The env for e is a new scope holding cl's defs over the ClassBodyItem env, wrapped by
        // occursEnv with cl's occursDefs. This lets e see what the constraints declare.
        return new PoccursEnv(false, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new Thunk((new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PnewScopeEnv(false, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
          }
          })));
      }
    };
    // The defs collection is created only if the slot is still empty, so pieces that were already
    // added to an existing collection are kept.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PclassMemberDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // getTermThatWasDecorated recovers this node from the decorated context, so the
                // location used is the whole item's location annotation.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
              }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
          }), ConsCell.nil);
      }
    });
    // The errors collection uses the same create-once guard as defs. The pieces added below are
    // combined within that collection.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    // Report an error when the member name is bound more than once
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // getValueDclAll looks up fName in env. The piece reports an error only when that count is
        // greater than 1. For example, two declarations found gives 2 > 1 and produces one error,
        // while one or zero produces the empty list.
        return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return PgetValueDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
              }
              })}, null);
          }
          }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The error is placed at the id child's location, not the whole item's, so it
                  // points at the member's name.
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                }
                })), new Thunk((new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Produces "Value 'NAME' is already bound." with NAME replaced by fName. For
                  // example, "a:b:foo" gives "Value 'a:b:foo' is already bound.".
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Value \'"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new StringCatter("\' is already bound.")}, null);
                    }
                    })}, null);
                }
                })));
            }
            }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // The errors of the constraints, the member's type and the default expression, in that order.
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The appends nest to the right as cl.errors ++ (ty.errors ++ e.errors). ty's and e's
        // errors are demanded only when the outer append reaches them.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
          }
          })}, null);
      }
    });

  }


}

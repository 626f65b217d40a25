/*
 * Represents one attribute declaration whose six children are held as given, possibly as unforced
 * thunks, and are forced and cached the first time a typed getter reads them. The only equation of
 * its own is the propagate dispatcher, which initProductionAttributeDefinitions puts into the
 * static synthesizedAttributes table. Every other attribute comes from the forward that
 * evalForward builds from syn, bound and ty. All tables are static and shared by every instance,
 * so getSynthesized returns null for the dispatcher slot until the initializer has run. The
 * Prodleton rebuilds a node from a reflected AST after checking its shape, and the Factory builds
 * one from positional arrays.
 */
package silver.compiler.extension.autoattr;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:autoattr:threadedSynDcl, top::AttributeDclInfo ::=
 * inh::String syn::String bound::[TyVar] ty::Type isCol::Boolean rev::Boolean: the declaration of
 * the synthesized attribute syn of a threaded pair inh, syn of type ty, quantified over bound.
 * isCol says whether the pair is threaded with collection contributions, rev whether the children
 * are threaded right to left. It forwards to the plain synthesized declaration of syn and only adds
 * how syn is propagated.
 */
public final class PthreadedSynDcl extends NAttributeDclInfo {
  /**
   * Child positions in constructor order. They index the child tables, serve as the keys passed to
   * the context's child accessors, and match the order of childASTs in reify.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_bound = 2;
  public static final int i_ty = 3;
  public static final int i_isCol = 4;
  public static final int i_rev = 5;
  /**
   * Only ty is a nonterminal. The other children are strings, a list and booleans, so their
   * entries stay null.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type", null, null};
  /**
   * Number of local attributes on this production. occurs_local and every local table below are
   * sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations this production defines itself, indexed by synthesized-attribute slot. Only the
   * propagate dispatcher slot is set, and only once initProductionAttributeDefinitions has run.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but a row is allocated only for a child that can receive inherited
   * attributes, so every row other than i_ty stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];

  static {
    // ty is the one nonterminal child, so its row gets one slot for each inherited attribute of
    // Type.
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations given to the forward tree, indexed by inherited slot. Nothing in this file
   * sets any of them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds what the constructor received. Its getter then overwrites it with
   * the forced value, so the thunk is evaluated at most once through the getter.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_bound;
  private Object child_ty;
  private Object child_isCol;
  private Object child_rev;

  /**
   * Stores the children without forcing them. The grammar and location annotations are handed to
   * the superclass.
   */
  public PthreadedSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_isCol, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
    this.child_isCol = c_isCol;
    this.child_rev = c_rev;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PthreadedSynDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_isCol, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_inh, c_syn, c_bound, c_ty, c_isCol, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * With no origin given, null is passed on as the origin.
   */
  public PthreadedSynDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_isCol, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_inh, c_syn, c_bound, c_ty, c_isCol, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PthreadedSynDcl(final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_isCol, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo) null, c_inh, c_syn, c_bound, c_ty, c_isCol, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field.
   */
  public final StringCatter getChild_inh() {
    // A child of the wrong runtime type fails here with a ClassCastException, at first read rather
    // than at construction.
    final StringCatter result = (StringCatter) Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  public final StringCatter getChild_syn() {
    final StringCatter result = (StringCatter) Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  /**
   * bound is the Silver list [TyVar], held as a ConsCell.
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(child_bound);
    child_bound = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final Boolean getChild_isCol() {
    final Boolean result = (Boolean) Util.demand(child_isCol);
    child_isCol = result;
    return result;
  }

  public final Boolean getChild_rev() {
    final Boolean result = (Boolean) Util.demand(child_rev);
    child_rev = result;
    return result;
  }

  /**
   * Forces a child by position. An index outside 0..5 gives null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_inh();
      case 1: return getChild_syn();
      case 2: return getChild_bound();
      case 3: return getChild_ty();
      case 4: return getChild_isCol();
      case 5: return getChild_rev();
      default: return null;
    }
  }

  /**
   * Returns the field as stored without forcing it: a thunk if the child was never read, otherwise
   * the cached value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_inh;
      case 1: return child_syn;
      case 2: return child_bound;
      case 3: return child_ty;
      case 4: return child_isCol;
      case 5: return child_rev;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Looks up this production's own equation for a synthesized slot. null means it has none, and an
   * index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * For any key but i_ty this returns null, since only that row is allocated.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Only ty is replaced, by the undecorated form held in the context. The other children are plain
   * values and are reused as stored, and both annotations carry over.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PthreadedSynDcl(child_inh, child_syn, child_bound, context.childUndecoratedLazy(i_ty), child_isCol, child_rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // Every node of this production forwards, so evalForward is always used for attributes with no
    // equation here.
    return true;
  }

  /**
   * Forwards to the plain synthesized declaration of syn, with the same type, bound and
   * annotations.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // isCol, rev and inh are dropped, so the forward knows only syn, bound and ty. syn and bound
    // pass as-is and ty undecorated. The leading false marks the new node as not a unique
    // invocation.
    return new PsynDcl(false, context.childAsIsLazy(i_syn), context.childAsIsLazy(i_bound), context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:threadedSynDcl";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    try {
      // bound must unify with the list type, [] applied to TyVar.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isCol()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_rev()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'rev' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", e);
    }
    // The result does not depend on the children. The checks above only force each one and verify
    // its type, in child order.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  static void initProductionAttributeDefinitions() {
    // Propagating syn threads it through the children: isCol, rev and inh are fixed here, the
    // attribute and the location are left open for the propagate statement.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The three children are passed as lazy values, not forced ones, and fill positions 0, 1
        // and 2 of propagateThreadedSyn as isCol, rev and inh in that order.
        return PpropagateThreadedSyn.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(i_isCol), context.childAsIsLazy(i_rev), context.childAsIsLazy(i_inh)}).invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }

  /**
   * One shared reflection descriptor for this production, returned by getProdleton on every
   * instance.
   */
  public static final RTTIManager.Prodleton<PthreadedSynDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PthreadedSynDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PthreadedSynDcl> {
    /**
     * Checks the requested result type, then the child count, then the exact annotation list. It
     * then reifies each child and each annotation against its declared type. The first failure
     * ends reify with an exception naming the production and the failing part.
     */
    @Override
    public PthreadedSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Unification lets a requested type that still holds type variables match AttributeDclInfo.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedSynDcl AST.");
      }
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares in order, so the annotations must arrive as grammar then location.
      // The reads of annotationASTs[0] and [1] below depend on this.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_inh = null;
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        // The wrapper records the child name, the child count 6 and the position 0, so the error
        // points at the exact child.
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "inh", 6, 0, e);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "syn", 6, 1, e);
      }
      Object c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "bound", 6, 2, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "ty", 6, 3, e);
      }
      Object c_isCol = null;
      try {
        c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "isCol", 6, 4, e);
      }
      Object c_rev = null;
      try {
        c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "rev", 6, 5, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // Unlike sourceGrammar, which is a String, the location annotation is reified as
        // silver:core:Location.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PthreadedSynDcl(c_inh, c_syn, c_bound, c_ty, c_isCol, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PthreadedSynDcl constructDirect(final Object[] children, final Object[] annos) {
      // children needs at least six entries and annos two, both in declaration order. Any extra
      // entries are ignored, and fewer throw ArrayIndexOutOfBoundsException.
      return new PthreadedSynDcl(children[0], children[1], children[2], children[3], children[4], children[5], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:threadedSynDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The trailing space is part of the returned string.
      return "top::AttributeDclInfo ::= inh::String syn::String bound::[TyVar] ty::Type isCol::Boolean rev::Boolean ";
    }

    @Override
    public int getChildCount() {
      return 6;
    }

    @Override
    public int getAnnoCount() {
      // The two annotations are sourceGrammar and sourceLocation.
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PthreadedSynDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried: a six-child function with the named annotations sourceGrammar and
      // sourceLocation is applied in turn to String, String, [TyVar], Type, Boolean, Boolean, then
      // String and Location for the annotations, and ends in AttributeDclInfo. That gives nine
      // AppTypeRep layers.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(6, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:threadedSynDcl";
    }
  }
}

/*
 * Represents one step of a comma-separated list of qualified names as a tree node with three
 * children: a name, a comma terminal and the rest of the list. Children are stored as possibly
 * unevaluated values, and the typed getters force each one once and keep the result. Attribute
 * equations live in static tables that every instance shares; their entries stay null until
 * initProductionAttributeDefinitions fills them. The single synthesized equation turns the head
 * name into an attribute occurrence declaration and appends the tail's own declarations, so a list
 * of n names yields n declarations chained by PappendAGDcl. Prodleton rebuilds a node from an AST
 * after checking its type, child count and annotation names, while Factory builds one directly
 * from positional arrays.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:convenience:qNamesCons, top::QNames ::= h::QName ','
 * t::QNames: a name followed by the rest of the list. It never forwards.
 */
public final class PqNamesCons extends NQNames {
  /**
   * Child positions, shared by the constructor argument order, childTypes,
   * childInheritedAttributes rows and the switches in getChild and getChildLazy.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * The entry at index 1 is null because that child is the comma terminal rather than a
   * nonterminal.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:convenience:QNames"};

  /**
   * The local count comes from Init, and occurs_local holds one name per local, indexed by the
   * same key that getLocal and getNameOfLocalAttr use.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNamesCons;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the static block below sets each nonterminal child's row length to that
   * child type's inherited attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * These local tables all have num_local_attrs entries and share the key used by getLocal,
   * getLocalDecSite, getLocalInheritedAttributes and getLocalIsForward.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Entries keep Java's default of false unless something sets them.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child position, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Row 1, the comma terminal, stays null: a terminal takes no inherited attributes.
    childInheritedAttributes[i_h] = new Lazy[NQName.num_inh_attrs];
    // The tail row is sized for QNames inherited attributes, which include the ntName and
    // ntTypeArgs values that the occursDcls equation reads from this node's context.
    childInheritedAttributes[i_t] = new Lazy[NQNames.num_inh_attrs];
  }

  /**
   * Typed as Object so that each field can hold either a pending value or the node itself; the
   * getters swap in the node once it has been forced.
   */
  private Object child_h;
  private Object child__G_1;
  private Object child_t;

  public PqNamesCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    // Only the uniqueness flag and the location annotation go to the superclass; the children stay
    // in this class's fields.
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PqNamesCons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
  }

  public PqNamesCons(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    // Passes a null origin.
    this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PqNamesCons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_h, c__G_1, c_t, a_silver_core_location);
  }

  public final NQName getChild_h() {
    final NQName result = (NQName) Util.demand(this.child_h);
    // The forced value is written back, so later calls and getChildLazy return the node without
    // forcing it again.
    this.child_h = result;
    return result;
  }

  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final NQNames getChild_t() {
    final NQNames result = (NQNames) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An index outside 0 to 2 yields null instead of throwing.
    switch (index) {
      case i_h: return getChild_h();
      case i__G_1: return getChild__G_1();
      case i_t: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Nothing is forced here, so the result is a pending value or a node depending on whether the
    // typed getter has already run.
    switch (index) {
      case i_h: return this.child_h;
      case i__G_1: return this.child__G_1;
      case i_t: return this.child_t;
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
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is a synthesized attribute number from Init; any slot without an equation on this
    // production holds null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The name and the rest are rebuilt from their undecorated views; the comma is reused as it is.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The four-argument constructor is used, so the rebuilt node has a null origin and is not
    // marked unique.
    return new PqNamesCons(context.childUndecoratedLazy(i_h), this.child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:convenience:qNamesCons erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Still exposes the shared table even though this production never forwards.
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
    // Must stay identical to the strings in Prodleton.getName and Factory.toString, since all
    // three name the same production.
    return "silver:compiler:extension:convenience:qNamesCons";
  }

  /**
   * Each child is forced and checked against its declared type, in order; a failure names the
   * child.
   */
  @Override
  public final TypeRep getType() {
    try {
      // getChild_h forces the child, so asking for the type evaluates all three children in order
      // h, comma, t.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
    }
    // Once all three children unify, the node's type is always the plain QNames base type.
    return new BaseTypeRep("silver:compiler:extension:convenience:QNames");
  }

  static void initProductionAttributeDefinitions() {
    // The head name occurs on the nonterminal as in qNamesOne, followed by the occurrences of the
    // rest; both halves are thunks, so neither is built until demanded.
    synthesizedAttributes[Init.silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Thunk<Object> __SV_LOCAL_loc = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The location of the term that was decorated, wrapped in one thunk and shared, so it is
          // computed at most once no matter how many pieces of the declaration use it.
          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }});
        // For names a, b followed by the tail's declarations D, the result is append(attribute a
        // occurs on N; , D), and D itself is built the same way one level down.
        return new PappendAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PattributionDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Keyword and punctuation terminals get a bogus location, while the name, the type
            // list and the declaration itself carry the decorated term's location.
            return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }}), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // The PbotlNone child is built with the same shared location.
            return new PbotlNone(false, __SV_LOCAL_loc);
          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new TOccurs_kwd(new StringCatter("occurs"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new TOn_kwd(new StringCatter("on"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // The nonterminal name comes from the inherited ntName, so the parent must supply it;
            // ntTypeArgs is passed on as a lazy value without being forced here.
            return PqName.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_loc, context.contextInheritedLazy(Init.silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames));
          }}), context.contextInheritedLazy(Init.silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // The closing semicolon terminal completes the declaration; the shared location
            // follows it as the last argument.
            return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }}), __SV_LOCAL_loc);
        }}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames), __SV_LOCAL_loc);
      }
    };
  }

  /**
   * One shared prodleton per production, returned by getProdleton on every instance.
   */
  public static final RTTIManager.Prodleton<PqNamesCons> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PqNamesCons> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PqNamesCons> {
    @Override
    public PqNamesCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames");
      // The requested result type must unify with QNames; if it does not, reifying stops before
      // any child is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNamesCons AST.");
      }
      // Exactly three child ASTs are required: the name, the comma and the tail.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:convenience:qNamesCons expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so only a single annotation named
      // silver:core:location passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenience:qNamesCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // The child values start as null and are each assigned inside their own try block, so a
      // failure can report which child it was.
      Object c_h = null;
      Object c__G_1 = null;
      Object c_t = null;
      try {
        // Each child is reified at its declared type; a failure is wrapped with the child's name,
        // the child count of 3 and its index.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "h", 3, 0, e);
      }
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "_G_1", 3, 1, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "t", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists because the earlier names check required exactly one annotation name, and
        // the ASTs pair up with the names by index.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "silver:core:location", e);
      }
      // The reified node gets a null origin and is not marked unique.
      return new PqNamesCons(c_h, c__G_1, c_t, a_silver_core_location);
    }

    @Override
    public PqNamesCons constructDirect(final Object[] children, final Object[] annos) {
      // Unlike reify, this performs no type, count or name checks; the arrays must already be in
      // child order and annotation order.
      return new PqNamesCons(children[0], children[1], children[2], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenience:qNamesCons";
    }

    @Override
    public RTTIManager.Nonterminalton<NQNames> getNonterminalton() {
      return NQNames.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The unparsed signature ends with a trailing space, so anything that compares it has to
      // allow for that.
      return "top::QNames ::= h::QName ',' t::QNames ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      // Returns the occurs_inh table that this class inherits rather than one of its own.
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Hands out the same shared table that instances return, so changing it affects every node
      // of this production.
      return childInheritedAttributes;
    }
  }

  public static final NodeFactory<NQNames> factory = new Factory();

  public static final class Factory extends NodeFactory<NQNames> {
    @Override
    public final NQNames invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PqNamesCons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function taking three positional children plus the named annotation
      // location is applied in turn to QName, Comma_t, QNames and Location, and the final
      // application gives the result type QNames.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenience:QNames"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenience:qNamesCons";
    }
  }
}

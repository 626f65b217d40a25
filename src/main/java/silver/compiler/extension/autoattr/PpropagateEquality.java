/*
 * Represents a propagate statement for an equality attribute inside a production body. It holds a
 * String child inh and a decorated QName child attr, unparses as "propagate <attr>;", and gets its
 * meaning only by forwarding. On decoration, evalForward builds a PpropagateUnificationSynPartial
 * from four pieces: inh as it stands, attr as a lazy decorated child, the attribute's full name
 * looked up through attr, and the location of the term that was decorated. Children are stored
 * lazily and forced on first demand. The attribute tables are static and shared by all instances.
 * Prodleton and Factory are the two reflective ways to build a node, and both end at the
 * three-argument constructor.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:autoattr:propagateEquality, top::ProductionStmt ::=
 * inh::String attr::Decorated! QName: propagates an equality attribute attr, comparing against the
 * value given by the inherited attribute inh. It forwards to that equation.
 */
public final class PpropagateEquality extends NProductionStmt {
  /**
   * Child indexes used by getChild, getChildLazy and the context.child* calls in evalForward; they
   * must match the order of c_inh and c_attr in the constructor and of childASTs in reify.
   */
  public static final int i_inh = 0;
  public static final int i_attr = 1;
  /**
   * One entry per child, both left null; Prodleton.getChildTypes hands out this very array.
   */
  public static final String[] childTypes = {null, null};

  /**
   * Count of locals on this production, taken from Init; occurs_local, localAttributes,
   * localDecSites, localInheritedAttributes, localIsForward and localInhContextTypeVars are all
   * sized by it and share the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateEquality;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length is the child count, 2; each inner array stays null until some grammar
   * supplies inherited equations for that child, and getChildInheritedAttributes returns it as it
   * is.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by num_inh_attrs from the supertype, so it is indexed by inherited attribute number;
   * getForwardInheritedAttributes returns the whole array.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One slot per child, each -1, matching childTypes in length.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either an unevaluated thunk or, once its getter has run, the value itself;
   * getChildLazy returns whichever is there at the time.
   */
  private Object child_inh;
  private Object child_attr;

  /**
   * Main constructor, which every other constructor reaches; the uniqueness flag and the location
   * annotation go to the supertype.
   */
  public PpropagateEquality(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_attr, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_inh = c_inh;
    this.child_attr = c_attr;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PpropagateEquality(final NOriginInfo origin, final Object c_inh, final Object c_attr, final Object a_silver_core_location) {
    this(origin, false, c_inh, c_attr, a_silver_core_location);
  }

  /**
   * Passes null for the origin and keeps the caller's flag.
   */
  public PpropagateEquality(final boolean isUniqueInvocation, final Object c_inh, final Object c_attr, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_inh, c_attr, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PpropagateEquality(final Object c_inh, final Object c_attr, final Object a_silver_core_location) {
    // The cast selects the NOriginInfo overload, which then supplies false for the flag.
    this((NOriginInfo) null, c_inh, c_attr, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final StringCatter getChild_inh() {
    final StringCatter result = (StringCatter) Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  /**
   * The forced value must be a DecoratedNode, or the cast throws ClassCastException.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  /**
   * Unlike getChildLazy, this forces the child; any index other than 0 or 1 gives null rather than
   * an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_inh();
      case 1: return getChild_attr();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_inh;
      case 1: return child_attr;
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
    return 2;
  }

  /**
   * Gives null for any synthesized attribute without an equation; of these slots, this class
   * itself fills only unparse. An index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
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
   * Builds a fresh node from the raw child fields, so an unforced thunk is shared rather than
   * evaluated; the flag and origin fall back to false and null, and context is never read.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpropagateEquality(child_inh, child_attr, anno_silver_core_location);
  }

  /**
   * Always true, so decoration of this node relies on evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to the equation that compares the term given by inh with this production's term: the
   * same production, each child equal. That is the equation propagateUnificationSynPartial writes,
   * with the attribute both the one defined and the one read on the children.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Arguments in order: false for the first flag, inh unforced, attr as a lazy decorated child,
    // then two thunks that are evaluated only if the forward demands them.
    return new PpropagateUnificationSynPartial(false, context.childAsIsLazy(i_inh), context.childDecoratedLazy(i_attr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Reads attr's lookupAttribute, takes its dcl, decorates that with no inherited attributes
        // and reads fullName, so the forward receives the declaration's full name rather than the
        // text as written.
        return ((Decorable) ((DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The location comes from the undecorated term behind context, cast to Alocation, so the
        // forward carries this statement's own location.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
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
    return "silver:compiler:extension:autoattr:propagateEquality";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Calling getChild_inh and getChild_attr here forces and caches the children, so getType can
      // evaluate thunks that nothing else has demanded yet.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
    }
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
    }
    // Reached only when both unifications succeed; the production type has no parameters, so the
    // result is fixed.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Must run before any node is decorated, because getSynthesized reads the static table written
   * here; only the unparse slot is set.
   */
  static void initProductionAttributeDefinitions() {
    // For an attribute written as foo, unparse gives "propagate foo;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
  }

  /**
   * The single shared reflective descriptor, also returned by getProdleton on every instance.
   */
  public static final RTTIManager.Prodleton<PpropagateEquality> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PpropagateEquality> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from reflective data: reify checks the shape of an AST before reifying each part,
   * while constructDirect does no checking.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateEquality> {
    @Override
    public PpropagateEquality reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Checked first, so a result-type mismatch is reported before the child count or the
      // annotations are examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateEquality AST.");
      }
      // For example, three child ASTs give "expected 2 child(ren), but got 3."
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs exactly these names in exactly this order, so a missing location
      // annotation fails here, and so does any extra annotation.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_inh = null;
      try {
        // Each child is reified against its declared type; on failure the exception is rethrown
        // with the child's name, the child count 2 and its index, so the trace points at that
        // child.
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "inh", 2, 0, e);
      }
      Object c_attr = null;
      try {
        c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "attr", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "silver:core:location", e);
      }
      // Uses the defaulting constructor, so reified nodes carry no origin and are not unique.
      return new PpropagateEquality(c_inh, c_attr, a_silver_core_location);
    }

    @Override
    public PpropagateEquality constructDirect(final Object[] children, final Object[] annos) {
      // The arrays must hold at least 2 children and 1 annotation; extra entries are ignored, and
      // no types are checked here.
      final Object c_inh = children[0];
      final Object c_attr = children[1];
      final Object a_silver_core_location = annos[0];
      return new PpropagateEquality(c_inh, c_attr, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateEquality";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= inh::String attr::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 1;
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

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PpropagateEquality(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of two positional parameters plus the named location, applied in
      // turn to String, Decorated QName, Location and finally the result ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateEquality";
    }
  }
}

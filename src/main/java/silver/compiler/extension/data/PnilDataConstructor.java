/*
 * Builds the empty DataConstructors node, which has no children and only a location. Its two
 * equations unparse to an empty string and declare an empty AG declaration placed at the decorated
 * term's location. As with other productions, equations live in static tables that
 * initProductionAttributeDefinitions fills before decoration reads them. The Prodleton checks and
 * rebuilds such a node from an AST, and the Factory builds one from argument arrays.
 */
package silver.compiler.extension.data;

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

import silver.compiler.definition.core.PemptyAGDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:data:nilDataConstructor, top::DataConstructors ::=: no
 * constructors. It never forwards.
 */
public final class PnilDataConstructor extends NDataConstructors {
  /**
   * Empty because the production has no children.
   */
  public static final String[] childTypes = {};

  /**
   * The count of locals comes from Init and sizes the local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_nilDataConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Zero rows, so getChildInheritedAttributes with any key throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute, though hasForward always returns false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * Empty, matching the zero children.
   */
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Only the uniqueness flag and the location are passed up; the location stays unforced.
   */
  public PnilDataConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PnilDataConstructor(final NOriginInfo origin, final Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }

  /**
   * The origin defaults to null.
   */
  public PnilDataConstructor(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PnilDataConstructor(final Object a_silver_core_location) {
    this((NOriginInfo) null, a_silver_core_location);
  }

  /**
   * No children exist, so every index returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * As with getChild, every index returns null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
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
    return 0;
  }

  /**
   * Returns the shared slot for this index, which is null if no grammar installed an equation
   * there.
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
   * There are no children to undecorate, so the new node only reuses the same location object,
   * still unforced if it was never read.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnilDataConstructor(anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:data:nilDataConstructor erroneously claimed to forward");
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
    return "silver:compiler:extension:data:nilDataConstructor";
  }

  /**
   * With no children and no type variables, the type is a constant and needs no unification.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
  }

  /**
   * Installs both equations by their Init slots; until it runs, those slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // No constructors unparse as nothing.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }
    };
    // No constructors declare no productions: the empty declaration, at this list's location.
    synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The location is read lazily. PgetTermThatWasDecorated is applied to this context, and
        // its result is cast to Alocation before the annotation is taken.
        return new PemptyAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
      }
    };
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PnilDataConstructor> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PnilDataConstructor> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnilDataConstructor> {
    /**
     * Rejects bad input before reifying anything. The result type must unify with
     * DataConstructors, there must be no child ASTs, and the annotation names must be exactly
     * ["silver:core:location"]. For example, an AST with one child fails with "expected 0
     * child(ren), but got 1."
     */
    @Override
    public PnilDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:nilDataConstructor AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:extension:data:nilDataConstructor expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:data:nilDataConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_silver_core_location = null;
      try {
        // The single annotation is reified at type Location, and any failure is rethrown naming
        // it.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:data:nilDataConstructor", "silver:core:location", e);
      }
      return new PnilDataConstructor(a_silver_core_location);
    }

    /**
     * The children array is never read; only annos[0], the location, is used.
     */
    @Override
    public PnilDataConstructor constructDirect(final Object[] children, final Object[] annos) {
      final Object a_silver_core_location = annos[0];
      return new PnilDataConstructor(a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:data:nilDataConstructor";
    }

    @Override
    public RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() {
      return NDataConstructors.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::DataConstructors ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    /**
     * This matches the one expected annotation name in reify.
     */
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

  public static final NodeFactory<NDataConstructors> factory = new Factory();

  public static final class Factory extends NodeFactory<NDataConstructors> {
    /**
     * The origin context and the children array are not read.
     */
    @Override
    public final NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PnilDataConstructor(annotations[0]);
    }

    /**
     * Zero positional parameters and the named annotation "location". Applied to Location, it
     * yields DataConstructors.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:data:nilDataConstructor";
    }
  }
}

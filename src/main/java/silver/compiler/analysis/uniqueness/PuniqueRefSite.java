/*
 * Represents one uniqueRefSite node: a source grammar name (String) and a source location
 * (Location) as children, plus the refSet annotation kept by the base class. Children are held
 * lazily and forced once by their getters, like the annotation. This production adds no attribute
 * equations of its own, so its static tables are only sized, not filled. The Prodleton rebuilds a
 * node from an AST, checking the result type, the child count and the single refSet annotation
 * before reifying each part. The Factory and constructDirect build a node straight from arrays of
 * children and annotations.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production uniqueRefSite of nonterminal UniqueRefSite, top::UniqueRefSite ::=
 * sourceGrammar::String sourceLocation::silver:core:Location. A unique reference taken in
 * sourceGrammar at sourceLocation.
 */
public final class PuniqueRefSite extends NUniqueRefSite {

  /**
   * Child positions; the constructors, getChild, reify and the Factory all take sourceGrammar
   * first and sourceLocation second.
   */
  public static final int i_sourceGrammar = 0;
  public static final int i_sourceLocation = 1;
  /**
   * sourceGrammar is a String and has no nonterminal type name, so its entry is null.
   */
  public static final String[] childTypes = {null, "silver:core:Location"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefSite;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NUniqueRefSite.num_syn_attrs];
  /**
   * One row per child; nothing here allocates or fills the rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the value or a thunk until its getter forces it and stores the value back.
   */
  private Object child_sourceGrammar;
  private Object child_sourceLocation;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PuniqueRefSite(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sourceGrammar, final Object c_sourceLocation, final Object a_silver_compiler_analysis_uniqueness_refSet) {
    super(isUniqueInvocation, a_silver_compiler_analysis_uniqueness_refSet);
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_sourceLocation = c_sourceLocation;
  }

  public PuniqueRefSite(final NOriginInfo origin, final Object c_sourceGrammar, final Object c_sourceLocation, final Object a_silver_compiler_analysis_uniqueness_refSet) {
    this(origin, false, c_sourceGrammar, c_sourceLocation, a_silver_compiler_analysis_uniqueness_refSet);
  }

  public PuniqueRefSite(final boolean isUniqueInvocation, final Object c_sourceGrammar, final Object c_sourceLocation, final Object a_silver_compiler_analysis_uniqueness_refSet) {
    this(null, isUniqueInvocation, c_sourceGrammar, c_sourceLocation, a_silver_compiler_analysis_uniqueness_refSet);
  }

  public PuniqueRefSite(final Object c_sourceGrammar, final Object c_sourceLocation, final Object a_silver_compiler_analysis_uniqueness_refSet) {
    this((NOriginInfo) null, c_sourceGrammar, c_sourceLocation, a_silver_compiler_analysis_uniqueness_refSet);
  }

  public final StringCatter getChild_sourceGrammar() {
    // Strings are carried as StringCatter; a child of another type fails this cast with a
    // ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = result;
    return result;
  }

  public final silver.core.NLocation getChild_sourceLocation() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(this.child_sourceLocation);
    this.child_sourceLocation = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_sourceGrammar: return this.getChild_sourceGrammar();
    case i_sourceLocation: return this.getChild_sourceLocation();
    // Indices other than 0 and 1 give null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the stored object unforced, so a caller can pass a thunk on without evaluating it.
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_sourceLocation: return this.child_sourceLocation;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Java arrays start out filled with null, and initProductionAttributeDefinitions adds nothing
    // to this one.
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Both children are passed on lazily as they are, and the annotation field is copied unforced,
    // so a refSet that has not been read stays a thunk in the new node; the unique flag is kept
    // and the origin is dropped.
    return new PuniqueRefSite((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), this.anno_silver_compiler_analysis_uniqueness_refSet);
  }

  @Override
  public String getName() {
    return "silver:compiler:analysis:uniqueness:uniqueRefSite";
  }

  @Override
  public final TypeRep getType() {
    // Forces both children and unifies their runtime types with String and Location; a failure is
    // wrapped in a TraceException naming the child. The refSet annotation is neither forced nor
    // checked.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sourceGrammar())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'sourceGrammar' of production 'silver:compiler:analysis:uniqueness:uniqueRefSite'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_sourceLocation())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'sourceLocation' of production 'silver:compiler:analysis:uniqueness:uniqueRefSite'", __s);
    }
    return new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Shared instance through which reflection finds this production by name and rebuilds it from an
   * AST.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PuniqueRefSite> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PuniqueRefSite> {

    @Override
    public PuniqueRefSite reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are paired by index; this is checked only when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite");
      // Unifying may bind type variables in resultType; a mismatch stops the rebuild before any
      // child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:uniqueness:uniqueRefSite AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefSite expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // Exactly one annotation, refSet, is accepted; none, an extra one or a different name makes
      // the arrays differ and raises an error.
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:analysis:uniqueness:refSet"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefSite expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_sourceGrammar = null;
      Object c_sourceLocation = null;
      Object a_silver_compiler_analysis_uniqueness_refSet = null;

      // The children are reified first, in order, then the annotation; the first failure stops the
      // rest and is wrapped with the child's name, the child count and its index.
      try {
        c_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "sourceGrammar", 2, 0, __s);
      }
      try {
        c_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "sourceLocation", 2, 1, __s);
      }
      try {
        // refSet is reified as a list of strings, the application of [] to String, from the only
        // annotation AST.
        a_silver_compiler_analysis_uniqueness_refSet = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), annotationASTs[0]);
      } catch (final SilverException __s) {
        throw new AnnotationReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "silver:compiler:analysis:uniqueness:refSet", __s);
      }

      // A rebuilt node has no origin and is never a unique invocation.
      return new PuniqueRefSite((NOriginInfo) null, false, c_sourceGrammar, c_sourceLocation, a_silver_compiler_analysis_uniqueness_refSet);
    }

    @Override
    public PuniqueRefSite constructDirect(final Object[] children, final Object[] annos) {
      // annos[0] is taken as refSet without checking; arrays shorter than expected throw
      // ArrayIndexOutOfBoundsException.
      return new PuniqueRefSite((NOriginInfo) null, false, children[0], children[1], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:analysis:uniqueness:uniqueRefSite";
    }

    @Override
    public RTTIManager.Nonterminalton<NUniqueRefSite> getNonterminalton() {
      return NUniqueRefSite.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::UniqueRefSite ::= sourceGrammar::String sourceLocation::silver:core:Location ";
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
      return PuniqueRefSite.occurs_inh;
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

  @Override
  public RTTIManager.Prodleton<PuniqueRefSite> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NUniqueRefSite> factory = new Factory();

  public static final class Factory extends NodeFactory<NUniqueRefSite> {

    @Override
    public final NUniqueRefSite invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // originCtx is ignored; anns[0] becomes the refSet annotation, as in constructDirect.
      return new PuniqueRefSite((NOriginInfo) null, false, children[0], children[1], anns[0]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type: a two-argument function whose one annotation is refSet, applied to String,
      // Location and then the annotation's list type, giving UniqueRefSite.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:compiler:analysis:uniqueness:refSet"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:uniqueness:uniqueRefSite";
    }
  }
}

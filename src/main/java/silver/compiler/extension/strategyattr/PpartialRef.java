/*
 * Implements partialRef, the StrategyExpr production that uses a named attribute as a partial
 * strategy. Nodes come from the Prodleton's reify, which rebuilds one from an AST, or from the
 * Factory, which builds one from child and annotation arrays. Both end in the same constructor,
 * which keeps the single QNameAttrOccur child lazy until getChild_attr first demands it. Every
 * attribute equation lives in static tables shared by all instances and filled by
 * initProductionAttributeDefinitions, so that method has to run before any node is decorated. The
 * equations resolve the attribute's declaration through the child, type-check it into errors or a
 * warning, publish its full name in partialRefs and build partialTranslation.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * A production node with one child and no forward. The instance stores only the attr child itself;
 * the genName and location annotations and the unique-invocation flag are handed to the
 * NStrategyExpr superclass constructor. Every equation receives the DecoratedNode it runs on and
 * reaches the child, the locals and the inherited attributes through that context, so the static
 * tables below can be shared by all nodes of this production.
 */
public final class PpartialRef extends NStrategyExpr {
  /**
   * Index of the only child, attr. It is the switch key in getChild and getChildLazy, the outer
   * slot in childInheritedAttributes, and the position read as children[0] and childASTs[0] by the
   * factories. Because of this it has to stay 0 so that all of these agree with childTypes.
   */
  public static final int i_attr = 0;
  /**
   * Type names of the children in index order. There is one entry, matching i_attr; reify and
   * getType check the child against this same QNameAttrOccur type.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur"};

  /**
   * Number of local attributes on this production, taken from the package's Init counts. It sizes
   * every per-local table below, so each local key that initProductionAttributeDefinitions uses
   * (attrDclFound, attrDcl and attrTypeScheme) has to fall below it, or the store throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_partialRef;
  /**
   * Local attribute names by index, read by getNameOfLocalAttr. The array is allocated at full
   * size, and nothing in this class writes its entries.
   */
  public static final String[] occurs_local =
      new String[num_local_attrs];
  /**
   * Synthesized equations indexed by each attribute's Init number for StrategyExpr. The table is
   * shared by all partialRef nodes and filled by initProductionAttributeDefinitions. A slot that
   * stays null has no equation from this class, and getSynthesized then returns null for that
   * index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Inherited equations this production supplies to its children. The outer index is the child
   * index, which here is only i_attr. The inner index is an inherited attribute number of
   * QNameAttrOccur, such as attrFor.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // The inner array is allocated here, at the child nonterminal's inherited-attribute count,
    // before initProductionAttributeDefinitions stores the attrFor equation into it. Without this
    // allocation that store would hit a null array.
    childInheritedAttributes[i_attr] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
  }
  /**
   * Equations for the local attributes, keyed by local index. The three locals defined in
   * initProductionAttributeDefinitions read one another through context.localAsIs and
   * context.localDecorated: attrTypeScheme depends on attrDcl, and errors reads attrDclFound
   * before attrDcl.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Decoration sites for locals, allocated at full size. This class sets none of its entries, so
   * getLocalDecSite returns whatever the table holds, which is null here.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Inherited equations given to each local, one inner array per local. This class fills none of
   * the outer entries, so getLocalInheritedAttributes yields null for every key as far as this
   * class is concerned.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Table returned by getForwardInheritedAttributes. This production does not forward (hasForward
   * is false), and this class sets none of the entries.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Flags marking locals that act as forwards. The entries start false by Java array default and
   * are not changed in this class, so getLocalIsForward answers false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, in the same index order as childTypes. The single entry, for attr, is -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  /**
   * Per-local counterpart of childInhContextTypeVars. It is zero-filled by Java default and not
   * written in this class.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the attr child in one of two states: as passed to the constructor, which may still be
   * unevaluated, or, after the first getChild_attr call, the demanded NQNameAttrOccur that
   * overwrites it. getChildLazy returns whichever state the field is in at that moment.
   */
  private Object child_attr;
  /**
   * Single Prodleton instance through which the runtime reflection layer reifies, constructs and
   * describes this production; getProdleton hands out this same object.
   */
  public static final RTTIManager.Prodleton<PpartialRef> prodleton = new Prodleton();

  /**
   * Runtime type information for partialRef. It checks and rebuilds nodes from ASTs, builds them
   * from raw arrays, and reports the signature text, the child and annotation counts and the
   * shared inherited-attribute tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpartialRef> {
    /**
     * Rebuilds a node from AST pieces after three guards run in order. First, the requested result
     * type must unify with StrategyExpr. Second, there must be exactly one child AST. Third, the
     * annotation names must be exactly genName then location. Only after all three pass are the
     * child and the two annotations reified, and each failure is wrapped in a trace exception that
     * names the part that failed. For example, two child ASTs stop the call at the count check
     * before anything is reified.
     */
    public PpartialRef reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Annotation names and values are paired by position, so the two arrays have to be the same
      // length. This is checked only when Java assertions are enabled; otherwise a mismatch shows
      // up later as a failed name comparison or a bad index.
      assert (annotationNames.length == annotationASTs.length);
      // Positions of the two annotations in annotationASTs. They follow the order in
      // expectedAnnotationNames below: genName at 0 and location at 1.
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;
      // The type this production yields. It is compared by TypeRep.unify with the requested
      // resultType, and if the two don't unify, reify stops with a SilverError naming both types.
      // For example, a request to build some other nonterminal from a partialRef AST fails here.
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:partialRef AST.");
      }
      // Exactly one child, attr. Any other count, such as zero or two, is rejected before
      // childASTs[0] is read, so the index used below cannot go out of range.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected 1 child(ren), but got " + childASTs.length + ".");
      }
      {
        // Order and length both matter, because Arrays.equals compares element by element. For
        // example, [location, genName] fails, and so does [genName] alone. The error message sets
        // the expected names against the received ones, using "no" and "none" as the text for
        // empty lists.
        final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        
      }
      // Starts null. It is then either assigned the reified child, or the method leaves through
      // the exception thrown in the catch.
      Object c_attr = null;
      Object a_silver_compiler_extension_strategyattr_genName;
      try {
        // Reifies childASTs[0] as a QNameAttrOccur, using the same rules passed into this call, so
        // type variables bound while reifying the child are resolved consistently with the whole
        // term.
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch(common.exceptions.SilverException e) {
        // Wraps a child failure with the production name and the child name attr, so the error
        // trace shows where in the tree reification broke.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "attr", 1, 0, e);
      }
      Object a_silver_core_location;
      try {
        // annotationASTs[0] holds genName, reified as a String. Its position was fixed by the name
        // check above.
        a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
        a_silver_core_location = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // annotationASTs[1] holds the location, reified as silver:core:Location. A failure is
        // wrapped with that annotation's full name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:core:location", e);
      }
      // All three reified values go to the three-argument constructor. That constructor passes a
      // null origin and false for isUniqueInvocation down the constructor chain.
      return new PpartialRef(c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  
    }
  
    /**
     * Builds a node from raw arrays with no type or count checks. children[0] is attr, annos[0] is
     * genName and annos[1] is location. Shorter arrays throw ArrayIndexOutOfBoundsException, and
     * values of the wrong type only fail later, when they are demanded and cast.
     */
    public PpartialRef constructDirect(Object[] children, Object[] annos) {
      int counter;
      counter = 0;      Object c_attr = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed within their own array, not
      // after the children.
      counter = 0;      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;
    return new PpartialRef(c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
  
    /**
     * Fully qualified production name. It is the same string returned by the node's getName and by
     * the Factory's toString.
     */
    public String getName() {
      return "silver:compiler:extension:strategyattr:partialRef";
    }
    
    /**
     * Links the production to the StrategyExpr nonterminal's description.
     */
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    
    /**
     * Signature text: the result is named top with type StrategyExpr, and the one child is attr
     * with type QNameAttrOccur. Annotations do not appear in it.
     */
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= attr::QNameAttrOccur ";
    }
    /**
     * Agrees with childTypes, the childASTs check in reify and getNumberOfChildren: one child.
     */
    public int getChildCount() {
      return 1;
    }
  
    /**
     * Two annotations, genName and location, as required by reify and read by constructDirect.
     */
    public int getAnnoCount() {
      return 2;
    }
  
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Returns the shared static table itself, so a caller that writes into it changes the
     * equations for every partialRef node.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  /**
   * Instance-level access to the same static Prodleton.
   */
  @Override
  public RTTIManager.Prodleton<PpartialRef> getProdleton() {
    return prodleton;
  }
  
  /**
   * Primary constructor that the other three chain down to. The unique-invocation flag and both
   * annotations go to the NStrategyExpr superclass. Only the child is kept in this class, and it
   * is stored without being evaluated.
   */
  public PpartialRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_attr = c_attr;
  }
  /**
   * Fills in false for isUniqueInvocation.
   */
  public PpartialRef(final NOriginInfo origin, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Fills in a null origin.
   */
  public PpartialRef(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Used by reify, constructDirect, the Factory and evalUndecorate: null origin and
   * isUniqueInvocation false.
   */
  public PpartialRef(final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_attr, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  
  /**
   * Resolves the child through Util.demand and writes the result back into child_attr, so later
   * calls receive the already-resolved node. If the resolved child is not an NQNameAttrOccur, the
   * cast throws ClassCastException. getType calls this too, so asking for the type also resolves
   * the child.
   */
  public final NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  
  /**
   * Index 0 (i_attr) returns the resolved child. Every other index falls through to null instead
   * of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_attr: return getChild_attr();
    }
    return null;
  }
  
  /**
   * Like getChild, but returns child_attr as stored: still unevaluated, or already the resolved
   * node if getChild_attr has run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_attr: return child_attr;
    }
    return null;
  }
  
  /**
   * The switch has no cases, so every index, i_attr included, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    }
    return null;
  }

  /**
   * Fixed at one, matching getChildCount and childTypes.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * Looks up the shared equation for a synthesized attribute index. A null result means this
   * production defines none for that index.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  /**
   * Returns the inherited table for a local. This class fills none of these entries.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns the inherited table for a child. For key i_attr it holds the attrFor equation set in
   * initProductionAttributeDefinitions.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds an undecorated node from a decorated one. The child comes from
   * context.childUndecoratedLazy, so it stays unevaluated, and both annotation values are carried
   * over unchanged through the three-argument constructor.
   */
  public common.Node evalUndecorate(common.DecoratedNode context) {
  return new PpartialRef(context.childUndecoratedLazy(i_attr /* attr */), anno_silver_compiler_extension_strategyattr_genName /* silver:compiler:extension:strategyattr:genName */, anno_silver_core_location /* silver:core:location */);
  }
  
  /**
   * This production supplies its own equations and does not forward. Pattern loops elsewhere in
   * the file stop at a node whose hasForward is false.
   */
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward. It raises SilverInternalError instead of
   * returning a node.
   */
  public common.Node evalForward(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:partialRef erroneously claimed to forward");
  }
  
  /**
   * Returns the shared forward table, whose entries this class leaves unset.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  /**
   * Answers from localIsForward, which this class never sets to true.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  /**
   * Returns the local equation for a key. For attrDclFound, attrDcl and attrTypeScheme it returns
   * the Lazy objects built in initProductionAttributeDefinitions.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Returns a decoration site from localDecSites, which this class leaves unset.
   */
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  /**
   * Index into occurs_local; this class writes none of its names.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:strategyattr:partialRef";
  }
  
  /**
   * Shared NodeFactory that builds partialRef nodes from argument arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    
    public Factory() {}
  
    /**
     * Uses the same ordering as constructDirect: children[0] is attr, annotations[0] is genName
     * and annotations[1] is location. No type or count checks are made.
     */
    public final PpartialRef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpartialRef(children[0], annotations[0], annotations[1]);
    }
    
    /**
     * Describes the constructor as a function type. A FunctionTypeRep with one positional
     * parameter and the named parameters genName and location is applied in turn to the child type
     * QNameAttrOccur, the annotation types String and Location, and finally the result type
     * StrategyExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName","location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:strategyattr:partialRef";
    }
    
  }
  
  /**
   * Checks at run time that the resolved child unifies with QNameAttrOccur, then returns the fixed
   * StrategyExpr type. Resolving the child here goes through getChild_attr, which stores the
   * result in child_attr.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // Any SilverException raised while resolving the child, reading its type or unifying is
      // rethrown inside a TraceException that names the child attr and this production.
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:partialRef'", e);
    }
  
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  
  /**
   * Fills the static equation tables for this production. Plain attributes are assigned directly.
   * The collection attributes errors, liftedStrategies, matchesFrame and partialRefs are created
   * only if their slot is empty, and then receive a base value or an added piece. Every equation
   * is a Lazy evaluated later against a DecoratedNode, so this method itself computes nothing
   * about any tree.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is passed straight through from the attr child, so a partial reference prints
    // exactly as its qualified attribute name does.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // attrDclFound: whether the attribute named by the child resolved in the environment. It finds
    // the qNameAttrOccur node under the child, following forwards if needed, and reads found from
    // the lookupAttribute result of that node's inner QName. The errors equation reads this first
    // and yields nothing when it is false.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The case expression is wrapped in a thunk and evaluated at once, so the Boolean is
        // produced when the local is demanded and not when this Lazy is built.
        return new common.Thunk<Boolean>(
          new common.Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // The scrutinee: the decorated attr child. It is fetched only when the match starts.
              final common.Thunk<DecoratedNode> matchExpr1 = new common.Thunk<DecoratedNode>(
                new common.Thunk.Evaluable<DecoratedNode>() {
                  public final DecoratedNode eval() {
                    return context.childDecorated(i_attr /* attr */);
                  }
                }
              );
              // Used when no alternative matches, which happens when neither the child nor
              // anything it forwards to is qNameAttrOccur. It calls Perror with a pattern-match
              // failure message instead of returning a value.
              final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(
                new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean) common.Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:947:37\n")));
                  }
                }
              );
              // A one-alternative match. It tests the node's production; if that is not
              // qNameAttrOccur, it steps to the node's forward and tests again. The loop ends
              // either in the match or, once a node has no forward, in matchFail1.
              return (Boolean) new common.PatternLazy<DecoratedNode, Boolean>() {
                public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    // Match first on node type
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // The child 0 of qNameAttrOccur is the QName that names the attribute. It is
                    // bound lazily as pvA1 and then used under the name a.
                    if (scrutineeNode instanceof PqNameAttrOccur) {
                      final common.Thunk<DecoratedNode> pvA1 = new common.Thunk<DecoratedNode>(
                        new common.Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        }
                      );
                      return (Boolean) new common.Thunk<Boolean>(
                        new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            new common.Thunk<Boolean>(
                              new common.Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  return (Boolean) matchFail1.eval();
                                }
                              }
                            );
                            return (Boolean) new common.Thunk<Boolean>(
                              new common.Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  final common.Thunk<DecoratedNode> a = new common.Thunk<DecoratedNode>(
                                    new common.Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) pvA1.eval();
                                      }
                                    }
                                  );
                                  // Looks the QName up as an attribute through lookupAttribute,
                                  // then reads found on the resulting QNameLookup, giving a
                                  // Boolean.
                                  return (Boolean) ((DecoratedNode) a.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                                }
                              }
                            ).eval();
                          }
                        }
                      ).eval();
                    }
                    // No forward is left to try, so the match has failed.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (Boolean) matchFail1.eval();
                    }
                    // Replaces the scrutinee with its forward tree and loops, so a forwarding
                    // production whose forward is a qNameAttrOccur also matches.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, matchExpr1.eval());
            }
          }
        ).eval();
      }
    };
    // attrDcl: the declaration info of the named attribute. It is found the same way as
    // attrDclFound, but reads dcl from the lookup instead of found. Other equations read its
    // isSynthesized, typeScheme and fullName; within errors it is read only after attrDclFound is
    // true.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new common.Thunk<NAttributeDclInfo>(
          new common.Thunk.Evaluable<NAttributeDclInfo>() {
            public final NAttributeDclInfo eval() {
              // Scrutinee for this match: the decorated attr child, fetched on demand.
              final common.Thunk<DecoratedNode> matchExpr2 = new common.Thunk<DecoratedNode>(
                new common.Thunk.Evaluable<DecoratedNode>() {
                  public final DecoratedNode eval() {
                    return context.childDecorated(i_attr /* attr */);
                  }
                }
              );
              // Fallback when neither the child nor any of its forwards is qNameAttrOccur. It
              // calls Perror with a failure message, cast to the expected declaration type.
              final common.Thunk<NAttributeDclInfo> matchFail2 = new common.Thunk<NAttributeDclInfo>(
                new common.Thunk.Evaluable<NAttributeDclInfo>() {
                  public final NAttributeDclInfo eval() {
                    return (NAttributeDclInfo) common.Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:948:41\n")));
                  }
                }
              );
              return (NAttributeDclInfo) new common.PatternLazy<DecoratedNode, NAttributeDclInfo>() {
                public NAttributeDclInfo eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    // Match first on node type
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // Binds the inner QName as pvA2 without evaluating it; it is evaluated only
                    // when dcl is requested.
                    if (scrutineeNode instanceof PqNameAttrOccur) {
                      final common.Thunk<DecoratedNode> pvA2 = new common.Thunk<DecoratedNode>(
                        new common.Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        }
                      );
                      return (NAttributeDclInfo) new common.Thunk<NAttributeDclInfo>(
                        new common.Thunk.Evaluable<NAttributeDclInfo>() {
                          public final NAttributeDclInfo eval() {
                            new common.Thunk<NAttributeDclInfo>(
                              new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                public final NAttributeDclInfo eval() {
                                  return (NAttributeDclInfo) matchFail2.eval();
                                }
                              }
                            );
                            return (NAttributeDclInfo) new common.Thunk<NAttributeDclInfo>(
                              new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                public final NAttributeDclInfo eval() {
                                  final common.Thunk<DecoratedNode> a = new common.Thunk<DecoratedNode>(
                                    new common.Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) pvA2.eval();
                                      }
                                    }
                                  );
                                  // Reads dcl from the QNameLookup that lookupAttribute yields for
                                  // the QName, cast to NAttributeDclInfo.
                                  return (NAttributeDclInfo) ((DecoratedNode) a.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                                }
                              }
                            ).eval();
                          }
                        }
                      ).eval();
                    }
                    // Every node along the forward chain has been tried without a match.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (NAttributeDclInfo) matchFail2.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, matchExpr2.eval());
            }
          }
        ).eval();
      }
    };
    // attrTypeScheme: the attribute's polymorphic type, read as typeScheme from the decorated
    // attrDcl. The errors equation reads its typerep and its boundVars separately and matches on
    // both.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_949_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // The errors collection is created only when the slot is still empty, so a collection already
    // in place is kept and this production's base is set on it.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      // Base value of errors for this production. attrDclFound is read as-is because it is a plain
      // Boolean, while attrDcl is decorated so that isSynthesized can be read from it. For
      // example, for an inherited attribute env the result is the single message "Attribute env
      // cannot be used as a partial strategy, because it is not a synthesized attribute", located
      // at the reference.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An undeclared attribute is reported by its lookup, so nothing is checked here.
        // An inherited (non-synthesized) attribute is rejected at once with a single error, and
        // its type is never examined. Synthesized attributes go on to the type checks in the else
        // branch.
        return !((Boolean) context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef)).booleanValue() ? common.ConsCell.nil :
          !((Boolean) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), 
          // Head of list 
          new common.Thunk<Object>(
            new common.Thunk.Evaluable<Object>() {
              // The message is built lazily inside a thunk, so the list cell exists before its
              // Perr is constructed.
              public final Object eval() {
                // An error message (Perr) placed at the attr reference itself. Its location comes
                // from the location annotation of the term that was decorated as the child, not
                // from this node's own location.
                return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                      new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // getTermThatWasDecorated recovers the undecorated attr term so that
                            // its location annotation can be read. The cast to Alocation requires
                            // that term to carry silver:core:location.
                            return ((Alocation) common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr /* attr */)))).getAnno_silver_core_location();
                          }
                        }
                      ), 
                      new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Message text: "Attribute ", then the name synthesized by the child,
                            // then the reason, joined with StringCatter.
                            return new StringCatter(
                                        // String concatenation 
                                        new StringCatter(new StringCatter("Attribute "), new StringCatter(
                                                                                           // Access child 
                                                                                           (StringCatter) context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), 
                                                                                           // String concatenation 
                                                                                           new StringCatter(" cannot be used as a partial strategy, because it is not a synthesized attribute")
                                                                                         ))
                                      );
                          }
                        }
                      )
                  );
              }
            }
          ), 
          // Tail of list 
          common.ConsCell.nil
        ) : (common.ConsCell) new common.Thunk<common.ConsCell>(
          new common.Thunk.Evaluable<common.ConsCell>() {
            // Reached only for an attribute that was found and is synthesized. It matches the
            // attribute's type in order: a type application first, then errorType, and anything
            // else gives the generic error through matchFail3. The numbered matchFail thunks form
            // a chain in which each calls the handler of its enclosing alternative, so a miss deep
            // inside the Maybe branch falls back out to matchFail3.
            public final common.ConsCell eval() {
              // The type to match: the typerep of attrTypeScheme. It is decorated below with no
              // inherited attributes so that its production, children and forwards can be
              // inspected.
              final common.Thunk<NType> matchExpr3 = new common.Thunk<NType>(
                new common.Thunk.Evaluable<NType>() {
                  public final NType eval() {
                    return (NType) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_949_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
                  }
                }
              );
              // The boundVars of the same type scheme, meaning the type variables it quantifies
              // over. Only the type-variable alternative reads this list, and it requires exactly
              // one entry.
              final common.Thunk<common.ConsCell> matchExpr4 = new common.Thunk<common.ConsCell>(
                new common.Thunk.Evaluable<common.ConsCell>() {
                  public final common.ConsCell eval() {
                    return (common.ConsCell) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_949_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                  }
                }
              );
              // Any attribute type other than the accepted shapes is reported as an error
              final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(
                new common.Thunk.Evaluable<common.ConsCell>() {
                  // Builds the generic error "Attribute X cannot be used as a partial strategy" at
                  // the attr reference's location. For example, an attribute whose type is neither
                  // a type application nor errorType, and does not forward to either, ends here.
                  public final common.ConsCell eval() {
                    return (common.ConsCell) new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                return (common.ConsCell) common.Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:953:9\n")));
                              }
                            }
                          );
                          return (common.ConsCell) new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                new common.Thunk<common.ConsCell>(
                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() {
                                      return (common.ConsCell) matchFail4.eval();
                                    }
                                  }
                                );
                                // A one-element list holding the generic error; nil ends the list.
                                return Pcons.invoke(new OriginContext(context.getNode(), null), 
                                      // Head of list 
                                      new common.Thunk<Object>(
                                        new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // Built the same way as the not-synthesized error: a
                                            // Perr at the location of the attr child's own term.
                                            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                                                  new common.Thunk<Object>(
                                                    new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Alocation) common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr /* attr */)))).getAnno_silver_core_location();
                                                      }
                                                    }
                                                  ), 
                                                  new common.Thunk<Object>(
                                                    new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        // Shorter message than the not-synthesized one, with
                                                        // no reason clause.
                                                        return new StringCatter(
                                                                    // String concatenation 
                                                                    new StringCatter(new StringCatter("Attribute "), new StringCatter(
                                                                                                                       // Access child 
                                                                                                                       (StringCatter) context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), 
                                                                                                                       // String id 
                                                                                                                       new StringCatter(" cannot be used as a partial strategy")
                                                                                                                     ))
                                                                  );
                                                      }
                                                    }
                                                  )
                                              );
                                          }
                                        }
                                      ), 
                                      // Tail of list 
                                      common.ConsCell.nil
                                    );
                              }
                            }
                          ).eval();
                        }
                      }
                    ).eval();
                  }
                }
              );
              // Outer match on the decorated attribute type. Each loop pass tests appType, then
              // errorType, and moves to the forward only when both miss.
              return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
                public common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    // Match first on node type
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // appType(c, t): tmp3 is the applied constructor c (child 0) and tmp4 is the
                    // argument t (child 1). Both are bound lazily as decorated children.
                    if (scrutineeNode instanceof PappType) {
                      final common.Thunk<DecoratedNode> tmp3 = new common.Thunk<DecoratedNode>(
                        new common.Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        }
                      );
                      // The argument t of the application. The type-variable check and the
                      // nonterminal check both start from it, and its baseType feeds the pair
                      // built later.
                      final common.Thunk<DecoratedNode> tmp4 = new common.Thunk<DecoratedNode>(
                        new common.Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(1);
                          }
                        }
                      );
                      return (common.ConsCell) new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            // Any miss inside the appType alternative, such as c not being the
                            // Maybe nonterminal, goes to matchFail3 and gives the generic error.
                            final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(
                              new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell) matchFail3.eval();
                                }
                              }
                            );
                            // Matches c, following its forwards, against nonterminalType.
                            return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
                              public common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  // Match first on node type
                                  final common.Node scrutineeNode = scrutinee.getNode();
                                  // For nonterminalType, only child 0, its name (tmp5), takes part
                                  // in this match.
                                  if (scrutineeNode instanceof PnonterminalType) {
                                    final common.Thunk<StringCatter> tmp5 = new common.Thunk<StringCatter>(
                                      new common.Thunk.Evaluable<StringCatter>() {
                                        public final StringCatter eval() {
                                          return (StringCatter) scrutinee.childAsIs(0);
                                        }
                                      }
                                    );
                                    new common.Thunk<common.ConsCell>(
                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                        public final common.ConsCell eval() {
                                          return (common.ConsCell) scrutinee.childAsIs(1);
                                        }
                                      }
                                    );
                                    new common.Thunk<Boolean>(
                                      new common.Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          return (Boolean) scrutinee.childAsIs(2);
                                        }
                                      }
                                    );
                                    new common.Thunk<Boolean>(
                                      new common.Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          return (Boolean) scrutinee.childAsIs(3);
                                        }
                                      }
                                    );
                                    return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                        public final common.ConsCell eval() {
                                          // A constructor name other than silver:core:Maybe goes
                                          // through matchFail5 to the generic error.
                                          final common.Thunk<common.ConsCell> matchFail6 = new common.Thunk<common.ConsCell>(
                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                              public final common.ConsCell eval() {
                                                return (common.ConsCell) matchFail5.eval();
                                              }
                                            }
                                          );
                                          // Compares the nonterminal name with a literal. A string
                                          // has no forwards, so one test decides the outcome.
                                          return new common.PatternLazy<StringCatter, common.ConsCell>() {
                                            public common.ConsCell eval(final DecoratedNode context, StringCatter scrutineeIter) {
                                              final StringCatter scrutinee = scrutineeIter;
                                              // Match for concrete value match
                                              if (scrutineeIter.equals("silver:core:Maybe")) {
                                                return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                    public final common.ConsCell eval() {
                                                      // matchFail7, matchFail8 and matchFail9 only pass a
                                                      // failure outward, each calling the previous one,
                                                      // ending at matchFail6 and therefore at the generic
                                                      // error.
                                                      final common.Thunk<common.ConsCell> matchFail7 = new common.Thunk<common.ConsCell>(
                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                          public final common.ConsCell eval() {
                                                            return (common.ConsCell) matchFail6.eval();
                                                          }
                                                        }
                                                      );
                                                      return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                          public final common.ConsCell eval() {
                                                            final common.Thunk<common.ConsCell> matchFail8 = new common.Thunk<common.ConsCell>(
                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                public final common.ConsCell eval() {
                                                                  return (common.ConsCell) matchFail7.eval();
                                                                }
                                                              }
                                                            );
                                                            return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                public final common.ConsCell eval() {
                                                                  final common.Thunk<common.ConsCell> matchFail9 = new common.Thunk<common.ConsCell>(
                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                      public final common.ConsCell eval() {
                                                                        return (common.ConsCell) matchFail8.eval();
                                                                      }
                                                                    }
                                                                  );
                                                                  return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                      public final common.ConsCell eval() {
                                                                        // Maybe of a nonterminal: warn if the attribute doesn't occur on that nonterminal
                                                                        final common.Thunk<common.ConsCell> matchFail10 = new common.Thunk<common.ConsCell>(
                                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                                            public final common.ConsCell eval() {
                                                                              // Runs the nonterminal check, which is used when t
                                                                              // is not exactly the attribute's single bound type
                                                                              // variable.
                                                                              return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                  public final common.ConsCell eval() {
                                                                                    // matchFail11 and matchFail12 pass a failed
                                                                                    // nonterminal check on to matchFail9, which leads
                                                                                    // out of the Maybe branch to the generic error.
                                                                                    final common.Thunk<common.ConsCell> matchFail11 = new common.Thunk<common.ConsCell>(
                                                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                        public final common.ConsCell eval() {
                                                                                          return (common.ConsCell) matchFail9.eval();
                                                                                        }
                                                                                      }
                                                                                    );
                                                                                    return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                        public final common.ConsCell eval() {
                                                                                          final common.Thunk<common.ConsCell> matchFail12 = new common.Thunk<common.ConsCell>(
                                                                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                              public final common.ConsCell eval() {
                                                                                                return (common.ConsCell) matchFail11.eval();
                                                                                              }
                                                                                            }
                                                                                          );
                                                                                          return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                              public final common.ConsCell eval() {
                                                                                                // Pairs t's baseType with the attribute's
                                                                                                // isSynthesized flag, so that both conditions can be
                                                                                                // matched by a single pair pattern.
                                                                                                final common.Thunk<NPair> matchExpr5 = new common.Thunk<NPair>(
                                                                                                  new common.Thunk.Evaluable<NPair>() {
                                                                                                    public final NPair eval() {
                                                                                                      return (NPair) new common.Thunk<NPair>(
                                                                                                        new common.Thunk.Evaluable<NPair>() {
                                                                                                          public final NPair eval() {
                                                                                                            final common.Thunk<DecoratedNode> a = new common.Thunk<DecoratedNode>(
                                                                                                              new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                                                public final DecoratedNode eval() {
                                                                                                                  return (DecoratedNode) tmp4.eval();
                                                                                                                }
                                                                                                              }
                                                                                                            );
                                                                                                            return new Ppair(false, new common.Thunk<Object>(
                                                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                                                public final Object eval() {
                                                                                                                                  // baseType of t, read from the decorated argument
                                                                                                                                  // type tmp4.
                                                                                                                                  return a.eval().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
                                                                                                                                }
                                                                                                                              }
                                                                                                                            ), new common.Thunk<Object>(
                                                                                                                                 new common.Thunk.Evaluable<Object>() {
                                                                                                                                   public final Object eval() {
                                                                                                                                     // isSynthesized of the declaration. The outer check
                                                                                                                                     // has already made this true before this branch is
                                                                                                                                     // entered.
                                                                                                                                     return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                                                   }
                                                                                                                                 }
                                                                                                                               ));
                                                                                                          }
                                                                                                        }
                                                                                                      ).eval();
                                                                                                    }
                                                                                                  }
                                                                                                );
                                                                                                return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                    public final common.ConsCell eval() {
                                                                                                      // Used if the pair does not match. It continues to
                                                                                                      // matchFail12 and from there toward the generic
                                                                                                      // error.
                                                                                                      final common.Thunk<common.ConsCell> matchFail13 = new common.Thunk<common.ConsCell>(
                                                                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                          public final common.ConsCell eval() {
                                                                                                            return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                public final common.ConsCell eval() {
                                                                                                                  new common.Thunk<common.ConsCell>(
                                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                      public final common.ConsCell eval() {
                                                                                                                        return (common.ConsCell) common.Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr Case.sv:314:21\n")));
                                                                                                                      }
                                                                                                                    }
                                                                                                                  );
                                                                                                                  return (common.ConsCell) matchFail12.eval();
                                                                                                                }
                                                                                                              }
                                                                                                            ).eval();
                                                                                                          }
                                                                                                        }
                                                                                                      );
                                                                                                      // Matches the pair: its first component must be a
                                                                                                      // nonterminalType, and its second must be true.
                                                                                                      return new common.PatternLazy<NPair, common.ConsCell>() {
                                                                                                        public common.ConsCell eval(final DecoratedNode context, NPair scrutineeIter) {
                                                                                                          // Match first on node type
                                                                                                          final NPair scrutineeNode = scrutineeIter;
                                                                                                          if (scrutineeNode instanceof Ppair) {
                                                                                                            // The pair's first component, the base type, as an
                                                                                                            // undecorated NType. It is decorated with no
                                                                                                            // inherited attributes before the nonterminal match
                                                                                                            // below.
                                                                                                            final common.Thunk<NType> tmp6 = new common.Thunk<NType>(
                                                                                                              new common.Thunk.Evaluable<NType>() {
                                                                                                                public final NType eval() {
                                                                                                                  return (NType) common.Util.<Object>uncheckedCast(((Ppair) scrutineeNode).getChild_f());
                                                                                                                }
                                                                                                              }
                                                                                                            );
                                                                                                            // The pair's second component, the isSynthesized
                                                                                                            // flag, which is matched as a Boolean further down.
                                                                                                            final common.Thunk<Boolean> tmp7 = new common.Thunk<Boolean>(
                                                                                                              new common.Thunk.Evaluable<Boolean>() {
                                                                                                                public final Boolean eval() {
                                                                                                                  return (Boolean) common.Util.<Object>uncheckedCast(((Ppair) scrutineeNode).getChild_s());
                                                                                                                }
                                                                                                              }
                                                                                                            );
                                                                                                            return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                public final common.ConsCell eval() {
                                                                                                                  final common.Thunk<common.ConsCell> matchFail15 = new common.Thunk<common.ConsCell>(
                                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                      public final common.ConsCell eval() {
                                                                                                                        return (common.ConsCell) matchFail13.eval();
                                                                                                                      }
                                                                                                                    }
                                                                                                                  );
                                                                                                                  // Matches the base type, following its forwards,
                                                                                                                  // against nonterminalType. A miss goes to
                                                                                                                  // matchFail15.
                                                                                                                  return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
                                                                                                                    public common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                                                                      while (true) {
                                                                                                                        final DecoratedNode scrutinee = scrutineeIter;
                                                                                                                        // Match first on node type
                                                                                                                        final common.Node scrutineeNode = scrutinee.getNode();
                                                                                                                        if (scrutineeNode instanceof PnonterminalType) {
                                                                                                                          // The name of the base nonterminal, held as nt1 for
                                                                                                                          // both the occurs check and the warning text.
                                                                                                                          final common.Thunk<StringCatter> nt1 = new common.Thunk<StringCatter>(
                                                                                                                            new common.Thunk.Evaluable<StringCatter>() {
                                                                                                                              public final StringCatter eval() {
                                                                                                                                return (StringCatter) scrutinee.childAsIs(0);
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          new common.Thunk<common.ConsCell>(
                                                                                                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                              public final common.ConsCell eval() {
                                                                                                                                return (common.ConsCell) scrutinee.childAsIs(1);
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          new common.Thunk<Boolean>(
                                                                                                                            new common.Thunk.Evaluable<Boolean>() {
                                                                                                                              public final Boolean eval() {
                                                                                                                                return (Boolean) scrutinee.childAsIs(2);
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          new common.Thunk<Boolean>(
                                                                                                                            new common.Thunk.Evaluable<Boolean>() {
                                                                                                                              public final Boolean eval() {
                                                                                                                                return (Boolean) scrutinee.childAsIs(3);
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                              public final common.ConsCell eval() {
                                                                                                                                // matchFail16 through matchFail20 pass a failure to
                                                                                                                                // matchFail15, the miss handler for this nonterminal
                                                                                                                                // match.
                                                                                                                                final common.Thunk<common.ConsCell> matchFail16 = new common.Thunk<common.ConsCell>(
                                                                                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                    public final common.ConsCell eval() {
                                                                                                                                      return (common.ConsCell) matchFail15.eval();
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                );
                                                                                                                                return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                    public final common.ConsCell eval() {
                                                                                                                                      final common.Thunk<common.ConsCell> matchFail17 = new common.Thunk<common.ConsCell>(
                                                                                                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                          public final common.ConsCell eval() {
                                                                                                                                            return (common.ConsCell) matchFail16.eval();
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      );
                                                                                                                                      return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                          public final common.ConsCell eval() {
                                                                                                                                            final common.Thunk<common.ConsCell> matchFail18 = new common.Thunk<common.ConsCell>(
                                                                                                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                public final common.ConsCell eval() {
                                                                                                                                                  return (common.ConsCell) matchFail17.eval();
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            );
                                                                                                                                            return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                public final common.ConsCell eval() {
                                                                                                                                                  final common.Thunk<common.ConsCell> matchFail19 = new common.Thunk<common.ConsCell>(
                                                                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                      public final common.ConsCell eval() {
                                                                                                                                                        return (common.ConsCell) matchFail18.eval();
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  );
                                                                                                                                                  return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                      public final common.ConsCell eval() {
                                                                                                                                                        final common.Thunk<common.ConsCell> matchFail20 = new common.Thunk<common.ConsCell>(
                                                                                                                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                            public final common.ConsCell eval() {
                                                                                                                                                              return (common.ConsCell) matchFail19.eval();
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        );
                                                                                                                                                        // Boolean match on isSynthesized: true continues to
                                                                                                                                                        // the occurs check, and false goes to matchFail20.
                                                                                                                                                        return new common.PatternLazy<Boolean, common.ConsCell>() {
                                                                                                                                                          public common.ConsCell eval(final DecoratedNode context, Boolean scrutineeIter) {
                                                                                                                                                            final Boolean scrutinee = scrutineeIter;
                                                                                                                                                            if (scrutinee) {
                                                                                                                                                              return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                                                new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                                  public final common.ConsCell eval() {
                                                                                                                                                                    // nt is the base nonterminal's name; for example, it
                                                                                                                                                                    // is Expr when the attribute's type is Maybe<Expr>.
                                                                                                                                                                    final common.Thunk<StringCatter> nt = new common.Thunk<StringCatter>(
                                                                                                                                                                      new common.Thunk.Evaluable<StringCatter>() {
                                                                                                                                                                        public final StringCatter eval() {
                                                                                                                                                                          return (StringCatter) nt1.eval();
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    );
                                                                                                                                                                    return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                                                                        public final common.ConsCell eval() {
                                                                                                                                                                          new common.Thunk<DecoratedNode>(
                                                                                                                                                                            new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                                                              public final DecoratedNode eval() {
                                                                                                                                                                                return (DecoratedNode) tmp4.eval();
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                          );
                                                                                                                                                                          // Warns only when the list of occurs declarations is
                                                                                                                                                                          // empty. For example, for attribute foo of type
                                                                                                                                                                          // Maybe<Expr>, if env has no declaration that foo
                                                                                                                                                                          // occurs on Expr, null is true and one warning
                                                                                                                                                                          // results; if foo does occur on Expr, the result is
                                                                                                                                                                          // nil.
                                                                                                                                                                          return Pnull.invoke(new OriginContext(context.getNode(), null), 
                                                                                                                                                                                new common.Thunk<Object>(
                                                                                                                                                                                  new common.Thunk.Evaluable<Object>() {
                                                                                                                                                                                    public final Object eval() {
                                                                                                                                                                                      // Looks up the occurs declarations of the
                                                                                                                                                                                      // attribute's full name on nonterminal nt, in the
                                                                                                                                                                                      // env inherited by this StrategyExpr.
                                                                                                                                                                                      return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), 
                                                                                                                                                                                            new common.Thunk<Object>(
                                                                                                                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                                                                                                                public final Object eval() {
                                                                                                                                                                                                  // Uses the full name from attrDcl, not the name as
                                                                                                                                                                                                  // written in the reference, so a short or qualified
                                                                                                                                                                                                  // spelling both resolve to the same lookup key.
                                                                                                                                                                                                  return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            ), 
                                                                                                                                                                                            nt, 
                                                                                                                                                                                            context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)
                                                                                                                                                                                          );
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                )
                                                                                                                                                                              ).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), 
                                                                                                                                                                                // Head of list 
                                                                                                                                                                                new common.Thunk<Object>(
                                                                                                                                                                                  new common.Thunk.Evaluable<Object>() {
                                                                                                                                                                                    public final Object eval() {
                                                                                                                                                                                      // A warning (Pwrn), not an error, placed at the
                                                                                                                                                                                      // location of the attr reference.
                                                                                                                                                                                      return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                                                                                                                                                                                            new common.Thunk<Object>(
                                                                                                                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                                                                                                                public final Object eval() {
                                                                                                                                                                                                  return ((Alocation) common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr /* attr */)))).getAnno_silver_core_location();
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            ), 
                                                                                                                                                                                            new common.Thunk<Object>(
                                                                                                                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                                                                                                                public final Object eval() {
                                                                                                                                                                                                  // Message: "Attribute ", the name, the reason, and
                                                                                                                                                                                                  // then the name of the nonterminal nt.
                                                                                                                                                                                                  return new StringCatter(new StringCatter("Attribute "), new StringCatter(
                                                                                                                                                                                                               // Access child 
                                                                                                                                                                                                               (StringCatter) context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), 
                                                                                                                                                                                                               // String concatenation 
                                                                                                                                                                                                               new StringCatter(new StringCatter(" cannot be used as a partial strategy, because it doesn't occur on its own nonterminal type "), (StringCatter) nt.eval())
                                                                                                                                                                                                             ));
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            )
                                                                                                                                                                                        );
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                ), 
                                                                                                                                                                                // Tail of list 
                                                                                                                                                                                common.ConsCell.nil
                                                                                                                                                                              ) : common.ConsCell.nil;
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    ).eval();
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              ).eval();
                                                                                                                                                            }
                                                                                                                                                            // The flag was false, so the failure passes through
                                                                                                                                                            // matchFail20 toward the generic error.
                                                                                                                                                            return (common.ConsCell) matchFail20.eval();
                                                                                                                                                          }
                                                                                                                                                        }.eval(context, tmp7.eval());
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  ).eval();
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            ).eval();
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      ).eval();
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                ).eval();
                                                                                                                              }
                                                                                                                            }
                                                                                                                          ).eval();
                                                                                                                        }
                                                                                                                        // The base type is not a nonterminal type and has no
                                                                                                                        // forward, so matchFail15 takes over.
                                                                                                                        if (!scrutineeIter.getNode().hasForward()) {
                                                                                                                          return (common.ConsCell) matchFail15.eval();
                                                                                                                        }
                                                                                                                        scrutineeIter = scrutineeIter.forward();
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }.eval(context, tmp6.eval().decorate(context, (Lazy[]) null));
                                                                                                                }
                                                                                                              }
                                                                                                            ).eval();
                                                                                                          }
                                                                                                          // The pair value is not a Ppair, so the failure
                                                                                                          // passes through matchFail13.
                                                                                                          return (common.ConsCell) matchFail13.eval();
                                                                                                        }
                                                                                                      }.eval(context, matchExpr5.eval());
                                                                                                    }
                                                                                                  }
                                                                                                ).eval();
                                                                                              }
                                                                                            }
                                                                                          ).eval();
                                                                                        }
                                                                                      }
                                                                                    ).eval();
                                                                                  }
                                                                                }
                                                                              ).eval();
                                                                            }
                                                                          }
                                                                        );
                                                                        // Maybe of the attribute's only bound type variable: accepted for synthesized attributes
                                                                        return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
                                                                          // Matches the argument type t, following its
                                                                          // forwards, against varType. Any other shape goes to
                                                                          // matchFail10, the nonterminal check.
                                                                          public common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                            while (true) {
                                                                              final DecoratedNode scrutinee = scrutineeIter;
                                                                              // Match first on node type
                                                                              final common.Node scrutineeNode = scrutinee.getNode();
                                                                              if (scrutineeNode instanceof PvarType) {
                                                                                // The child 0 of varType, the type variable inside
                                                                                // t, bound lazily as pvA1.
                                                                                final common.Thunk<DecoratedNode> pvA1 = new common.Thunk<DecoratedNode>(
                                                                                  new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                    public final DecoratedNode eval() {
                                                                                      return scrutinee.childDecorated(0);
                                                                                    }
                                                                                  }
                                                                                );
                                                                                return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                    public final common.ConsCell eval() {
                                                                                      // matchFail21 and matchFail22 send any failure of
                                                                                      // the type-variable checks to matchFail10.
                                                                                      final common.Thunk<common.ConsCell> matchFail21 = new common.Thunk<common.ConsCell>(
                                                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                          public final common.ConsCell eval() {
                                                                                            return (common.ConsCell) matchFail10.eval();
                                                                                          }
                                                                                        }
                                                                                      );
                                                                                      return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                          public final common.ConsCell eval() {
                                                                                            final common.Thunk<common.ConsCell> matchFail22 = new common.Thunk<common.ConsCell>(
                                                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                public final common.ConsCell eval() {
                                                                                                  return (common.ConsCell) matchFail21.eval();
                                                                                                }
                                                                                              }
                                                                                            );
                                                                                            // Matches boundVars, which must be non-empty with an
                                                                                            // empty tail, so exactly one bound variable. For
                                                                                            // example, [a] together with t = varType(a) is
                                                                                            // accepted; [a, b] fails at the tail check; [] fails
                                                                                            // at once.
                                                                                            return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
                                                                                              public common.ConsCell eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
                                                                                                final common.ConsCell scrutinee = scrutineeIter;
                                                                                                if (!scrutineeIter.nil()) {
                                                                                                  final common.Thunk<NTyVar> pvA2 = new common.Thunk<NTyVar>(
                                                                                                    new common.Thunk.Evaluable<NTyVar>() {
                                                                                                      public final NTyVar eval() {
                                                                                                        // The head of boundVars, bound as pvA2, cast to
                                                                                                        // NTyVar.
                                                                                                        return (NTyVar) scrutinee.head();
                                                                                                      }
                                                                                                    }
                                                                                                  );
                                                                                                  final common.Thunk<common.ConsCell> tmp8 = new common.Thunk<common.ConsCell>(
                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                      public final common.ConsCell eval() {
                                                                                                        // The rest of boundVars, matched below against nil.
                                                                                                        return scrutinee.tail();
                                                                                                      }
                                                                                                    }
                                                                                                  );
                                                                                                  return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                      public final common.ConsCell eval() {
                                                                                                        final common.Thunk<common.ConsCell> matchFail23 = new common.Thunk<common.ConsCell>(
                                                                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                            public final common.ConsCell eval() {
                                                                                                              return (common.ConsCell) matchFail22.eval();
                                                                                                            }
                                                                                                          }
                                                                                                        );
                                                                                                        return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                            public final common.ConsCell eval() {
                                                                                                              final common.Thunk<common.ConsCell> matchFail24 = new common.Thunk<common.ConsCell>(
                                                                                                                new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                  public final common.ConsCell eval() {
                                                                                                                    return (common.ConsCell) matchFail23.eval();
                                                                                                                  }
                                                                                                                }
                                                                                                              );
                                                                                                              return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
                                                                                                                public common.ConsCell eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
                                                                                                                  final common.ConsCell scrutinee = scrutineeIter;
                                                                                                                  // Only a one-element list reaches the equality
                                                                                                                  // check; a longer list goes to matchFail24.
                                                                                                                  if (scrutinee.nil()) {
                                                                                                                    return ((Boolean) new common.Thunk<Boolean>(
                                                                                                                      new common.Thunk.Evaluable<Boolean>() {
                                                                                                                        public final Boolean eval() {
                                                                                                                          final common.Thunk<NTyVar> a2 = new common.Thunk<NTyVar>(
                                                                                                                            new common.Thunk.Evaluable<NTyVar>() {
                                                                                                                              public final NTyVar eval() {
                                                                                                                                return (NTyVar) pvA2.eval();
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          return (Boolean) new common.Thunk<Boolean>(
                                                                                                                            new common.Thunk.Evaluable<Boolean>() {
                                                                                                                              public final Boolean eval() {
                                                                                                                                final common.Thunk<DecoratedNode> a1 = new common.Thunk<DecoratedNode>(
                                                                                                                                  new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                    public final DecoratedNode eval() {
                                                                                                                                      return (DecoratedNode) pvA1.eval();
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                );
                                                                                                                                // Compares t's variable with the bound variable
                                                                                                                                // through the Eq instance for TyVar. a1 is a
                                                                                                                                // decorated child, so Thunk.transformUndecorate
                                                                                                                                // strips the decoration before comparing; a2 comes
                                                                                                                                // undecorated from the list. The && means
                                                                                                                                // isSynthesized is read only when the variables are
                                                                                                                                // equal.
                                                                                                                                return (Boolean) ((NodeFactory) common.Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(a1), a2}, null)
                                                                                                                                    && (Boolean) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                                              }
                                                                                                                            }
                                                                                                                          ).eval();
                                                                                                                        }
                                                                                                                      }
                                                                                                                    ).eval()).booleanValue() ? (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                        public final common.ConsCell eval() {
                                                                                                                          new common.Thunk<NTyVar>(
                                                                                                                            new common.Thunk.Evaluable<NTyVar>() {
                                                                                                                              public final NTyVar eval() {
                                                                                                                                return (NTyVar) pvA2.eval();
                                                                                                                              }
                                                                                                                            }
                                                                                                                          );
                                                                                                                          return (common.ConsCell) new common.Thunk<common.ConsCell>(
                                                                                                                            new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                                                              public final common.ConsCell eval() {
                                                                                                                                new common.Thunk<DecoratedNode>(
                                                                                                                                  new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                    public final DecoratedNode eval() {
                                                                                                                                      return (DecoratedNode) pvA1.eval();
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                );
                                                                                                                                // Accepted case: an attribute of type Maybe of its
                                                                                                                                // own single bound type variable produces no
                                                                                                                                // messages.
                                                                                                                                return common.ConsCell.nil;
                                                                                                                              }
                                                                                                                            }
                                                                                                                          ).eval();
                                                                                                                        }
                                                                                                                      }
                                                                                                                    ).eval() : (common.ConsCell) matchFail24.eval();
                                                                                                                  }
                                                                                                                  // boundVars has more than one entry.
                                                                                                                  return (common.ConsCell) matchFail24.eval();
                                                                                                                }
                                                                                                              }.eval(context, tmp8.eval());
                                                                                                            }
                                                                                                          }
                                                                                                        ).eval();
                                                                                                      }
                                                                                                    }
                                                                                                  ).eval();
                                                                                                }
                                                                                                // boundVars is empty.
                                                                                                return (common.ConsCell) matchFail22.eval();
                                                                                              }
                                                                                            }.eval(context, matchExpr4.eval());
                                                                                          }
                                                                                        }
                                                                                      ).eval();
                                                                                    }
                                                                                  }
                                                                                ).eval();
                                                                              }
                                                                              // t is not a type variable and has no forward left,
                                                                              // so the nonterminal check runs instead.
                                                                              if (!scrutineeIter.getNode().hasForward()) {
                                                                                return (common.ConsCell) matchFail10.eval();
                                                                              }
                                                                              scrutineeIter = scrutineeIter.forward();
                                                                            }
                                                                          }
                                                                        }.eval(context, tmp4.eval());
                                                                      }
                                                                    }
                                                                  ).eval();
                                                                }
                                                              }
                                                            ).eval();
                                                          }
                                                        }
                                                      ).eval();
                                                    }
                                                  }
                                                ).eval();
                                              }
                                              // The constructor's name was not silver:core:Maybe.
                                              return (common.ConsCell) matchFail6.eval();
                                            }
                                          }.eval(context, tmp5.eval());
                                        }
                                      }
                                    ).eval();
                                  }
                                  // c is not a nonterminal type and has no forward.
                                  if (!scrutineeIter.getNode().hasForward()) {
                                    return (common.ConsCell) matchFail5.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, tmp3.eval());
                          }
                        }
                      ).eval();
                    }
                    // Error types produce no further errors
                    if (scrutineeNode instanceof PerrorType) {
                      return (common.ConsCell) new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            new common.Thunk<common.ConsCell>(
                              new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell) matchFail3.eval();
                                }
                              }
                            );
                            return common.ConsCell.nil;
                          }
                        }
                      ).eval();
                    }
                    // The type is neither appType nor errorType and has no forward, so the generic
                    // error applies.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (common.ConsCell) matchFail3.eval();
                    }
                    // Tries again on the forward tree, so a type production that forwards to an
                    // application or to errorType still matches.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, matchExpr3.eval().decorate(context, (Lazy[]) null));
            }
          }
        ).eval();
      }
    });
    // liftedStrategies collection, created only if the slot is empty. This production contributes
    // just the empty base.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // mempty of the Monoid built from the list Plus instance, which is an empty list, so
        // partialRef itself lifts no strategies.
        return common.Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }
    });
    // attrRefName is just the child's name. The name is wrapped lazily through
    // childDecoratedSynthesizedLazy, so building the just does not force the attribute lookup.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pjust(false, context.childDecoratedSynthesizedLazy(i_attr /* attr */, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
      }
    };
    // matchesFrame collection, created only if the slot is empty; its base here comes from the
    // child.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAmatchesFrame(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Reads matchesFrame synthesized on the QNameAttrOccur child. That child receives attrFor
        // from the equation further down, which ties the answer to the frame's output type.
        return context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    });
    // isTotal is fixed at false for every partialRef node.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Constant false, independent of the attribute's type or of whether it was found.
        return false;
      }
    };
    // partialRefs collection, created only if the slot is empty. Unlike the other collections
    // here, this production adds a piece instead of setting a base.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CApartialRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return Pcons.invoke(new OriginContext(context.getNode(), null), 
            // Head of list 
            new common.Thunk<Object>(
              new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // fullName read from the decorated attrDcl; this read does not consult
                  // attrDclFound.
                  return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                }
              }
            ), 
            // Tail of list 
            common.ConsCell.nil
          );
    } });
    // Supplies attrFor to the attr child: the type of the output element of the frame's signature.
    // The frame, the signature and the output element are each decorated with no inherited
    // attributes only in order to read the next synthesized attribute along the chain.
    childInheritedAttributes[i_attr /* attr */][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };
    // partialTranslation: when the child's matchesFrame is true, an access of the attribute on the
    // frame's output element name; otherwise the expression silver:core:nothing(). For example,
    // with an output element named top, the reference foo translates to top.foo.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Tests the same matchesFrame that feeds this production's matchesFrame collection base,
        // so the translation chosen agrees with it.
        return ((Boolean) context.childDecorated(i_attr /* attr */).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? new Paccess(false, 
                 // Qualified name 
                 new common.Thunk<Object>(
                   new common.Thunk.Evaluable<Object>() {
                     public final Object eval() {
                       // A base expression over a single-part name made from the output element's
                       // name.
                       return new PbaseExpr(false, 
                                  new common.Thunk<Object>(
                                    new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new PqNameId(false, 
                                                   new common.Thunk<Object>(
                                                     new common.Thunk.Evaluable<Object>() {
                                                       public final Object eval() {
                                                         // makeName turns the elementName string into a name,
                                                         // using the location given as its second argument.
                                                         return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                                   // Decorated access 
                                                                   new common.Thunk<Object>(
                                                                     new common.Thunk.Evaluable<Object>() {
                                                                       public final Object eval() {
                                                                         // elementName of the output element of the frame
                                                                         // signature, reached through the same decorate chain
                                                                         // as the attrFor equation.
                                                                         return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                       }
                                                                     }
                                                                   ), 
                                                                   // Parsing location 
                                                                   new common.Thunk<Object>(
                                                                     new common.Thunk.Evaluable<Object>() {
                                                                       public final Object eval() {
                                                                         // A constant location. Every node built here gets
                                                                         // the same values, whatever the position of the
                                                                         // user's reference.
                                                                         return new Ploc(false, new StringCatter("StrategyExpr.sv"), 974, 23, 974, 75, 40179, 40231);
                                                                       }
                                                                     }
                                                                   )
                                                                 );
                                                       }
                                                     }
                                                   ), 
                                                   // Parsing location 
                                                   new common.Thunk<Object>(
                                                     new common.Thunk.Evaluable<Object>() {
                                                       public final Object eval() {
                                                         return new Ploc(false, new StringCatter("StrategyExpr.sv"), 974, 23, 974, 75, 40179, 40231);
                                                       }
                                                     }
                                                   )
                                                 );
                                      }
                                    }
                                  ), 
                                  // Parsing location 
                                  new common.Thunk<Object>(
                                    new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 974, 23, 974, 75, 40179, 40231);
                                      }
                                    }
                                  )
                                );
                     }
                   }
                 ), 
                 // Dot terminal 
                 new common.Thunk<Object>(
                   new common.Thunk.Evaluable<Object>() {
                     public final Object eval() {
                       // The dot token between the base expression and the attribute, again with a
                       // constant location.
                       return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 974, 75, 974, 76, 40231, 40232));
                     }
                   }
                 ), 
                 Thunk.transformUndecorate(
                   // Access child 
                   context.childDecoratedLazy(i_attr /* attr */)
                 ), 
                 // Parsing location 
                 new common.Thunk<Object>(
                   new common.Thunk.Evaluable<Object>() {
                     public final Object eval() {
                       // Location of the whole access expression, also constant.
                       return new Ploc(false, new StringCatter("StrategyExpr.sv"), 974, 23, 974, 97, 40179, 40253);
                     }
                   }
                 )
               ) : new PapplicationEmpty(false, 
                     // Qualified name 
                     new common.Thunk<Object>(
                       new common.Thunk.Evaluable<Object>() {
                         // Else branch: applies the qualified name silver:core:nothing to an empty
                         // argument list.
                         public final Object eval() {
                           return new PbaseExpr(false, 
                                      new common.Thunk<Object>(
                                        new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // Builds silver:core:nothing as nested qNameCons
                                            // parts: the silver segment, a colon, then core :
                                            // nothing.
                                            return new PqNameCons(false, 
                                                       new common.Thunk<Object>(
                                                         new common.Thunk.Evaluable<Object>() {
                                                           public final Object eval() {
                                                             return new PnameIdLower(false, 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              // First segment token, silver.
                                                                              return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 23, 975, 29, 40279, 40285));
                                                                            }
                                                                          }
                                                                        ), 
                                                                        // Parsing location 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 23, 975, 29, 40279, 40285);
                                                                            }
                                                                          }
                                                                        )
                                                                      );
                                                           }
                                                         }
                                                       ), 
                                                       // Colon terminal 
                                                       new common.Thunk<Object>(
                                                         new common.Thunk.Evaluable<Object>() {
                                                           public final Object eval() {
                                                             // Colon token separating silver from the rest of the
                                                             // name.
                                                             return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 29, 975, 30, 40285, 40286));
                                                           }
                                                         }
                                                       ), 
                                                       new common.Thunk<Object>(
                                                         new common.Thunk.Evaluable<Object>() {
                                                           public final Object eval() {
                                                             return new PqNameCons(false, 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              return new PnameIdLower(false, 
                                                                                         new common.Thunk<Object>(
                                                                                           new common.Thunk.Evaluable<Object>() {
                                                                                             public final Object eval() {
                                                                                               // Second segment token, core.
                                                                                               return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 30, 975, 34, 40286, 40290));
                                                                                             }
                                                                                           }
                                                                                         ), 
                                                                                         // Parsing location 
                                                                                         new common.Thunk<Object>(
                                                                                           new common.Thunk.Evaluable<Object>() {
                                                                                             public final Object eval() {
                                                                                               return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 30, 975, 34, 40286, 40290);
                                                                                             }
                                                                                           }
                                                                                         )
                                                                                       );
                                                                            }
                                                                          }
                                                                        ), 
                                                                        // Colon terminal 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 34, 975, 35, 40290, 40291));
                                                                            }
                                                                          }
                                                                        ), 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              // The final part is a plain qNameId, which ends the
                                                                              // chain.
                                                                              return new PqNameId(false, 
                                                                                         new common.Thunk<Object>(
                                                                                           new common.Thunk.Evaluable<Object>() {
                                                                                             public final Object eval() {
                                                                                               return new PnameIdLower(false, 
                                                                                                          new common.Thunk<Object>(
                                                                                                            new common.Thunk.Evaluable<Object>() {
                                                                                                              public final Object eval() {
                                                                                                                // Last segment token, nothing.
                                                                                                                return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 35, 975, 42, 40291, 40298));
                                                                                                              }
                                                                                                            }
                                                                                                          ), 
                                                                                                          // Parsing location 
                                                                                                          new common.Thunk<Object>(
                                                                                                            new common.Thunk.Evaluable<Object>() {
                                                                                                              public final Object eval() {
                                                                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 35, 975, 42, 40291, 40298);
                                                                                                              }
                                                                                                            }
                                                                                                          )
                                                                                                        );
                                                                                             }
                                                                                           }
                                                                                         ), 
                                                                                         // Parsing location 
                                                                                         new common.Thunk<Object>(
                                                                                           new common.Thunk.Evaluable<Object>() {
                                                                                             public final Object eval() {
                                                                                               return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 35, 975, 42, 40291, 40298);
                                                                                             }
                                                                                           }
                                                                                         )
                                                                                       );
                                                                            }
                                                                          }
                                                                        ), 
                                                                        // Parsing location 
                                                                        new common.Thunk<Object>(
                                                                          new common.Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 30, 975, 42, 40286, 40298);
                                                                            }
                                                                          }
                                                                        )
                                                                      );
                                                           }
                                                         }
                                                       ), 
                                                       // Parsing location 
                                                       new common.Thunk<Object>(
                                                         new common.Thunk.Evaluable<Object>() {
                                                           public final Object eval() {
                                                             return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 23, 975, 42, 40279, 40298);
                                                           }
                                                         }
                                                       )
                                                     );
                                          }
                                        }
                                      ), 
                                      // Parsing location 
                                      new common.Thunk<Object>(
                                        new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 23, 975, 42, 40279, 40298);
                                          }
                                        }
                                      )
                                    );
                         }
                       }
                     ), 
                     // Open parenthesis 
                     new common.Thunk<Object>(
                       new common.Thunk.Evaluable<Object>() {
                         public final Object eval() {
                           // Opening parenthesis of the empty argument list.
                           return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 42, 975, 43, 40298, 40299));
                         }
                       }
                     ), 
                     // Closing parenthesis 
                     new common.Thunk<Object>(
                       new common.Thunk.Evaluable<Object>() {
                         public final Object eval() {
                           // Closing parenthesis of the empty argument list.
                           return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 43, 975, 44, 40299, 40300));
                         }
                       }
                     ), 
                     // Parsing location 
                     new common.Thunk<Object>(
                       new common.Thunk.Evaluable<Object>() {
                         public final Object eval() {
                           // Location of the whole application, constant like the others.
                           return new Ploc(false, new StringCatter("StrategyExpr.sv"), 975, 23, 975, 44, 40279, 40300);
                         }
                       }
                     )
                   );
      }
    };
  }
  
}

/*
 * Models the type constraint written `attribute at<attl> occurs on t` as a node with six children:
 * three keyword tokens, the attribute's qualified name, its bracketed type arguments and the
 * target type expression. Children are stored unevaluated and forced on first access. Behaviour
 * comes from static tables of attribute equations that every instance shares, filled once by
 * initProductionAttributeDefinitions. Those equations look the attribute up through the name
 * child, apply the supplied type arguments to its type scheme, and yield an unparsed string, a
 * single inherited-occurs context, error checks and one occurs definition. The nested Prodleton
 * rebuilds instances from an AST with shape checks, and Factory builds them from plain positional
 * arrays.
 */
package silver.compiler.definition.type.syntax;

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
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Has no instance state of its own beyond the six child slots; location and uniqueness live in the
 * NConstraint base, and every attribute equation is looked up in the static tables below by index.
 */
public final class PinhOccursConstraint extends NConstraint  {

  /**
   * Full constructor: hands the uniqueness flag and location annotation to the base and stores
   * each child exactly as given, so a child may still be an unevaluated thunk until its getter
   * demands it.
   */
  public PinhOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attributeKw, final Object c_at, final Object c_attl, final Object c_occursKw, final Object c_onKw, final Object c_t, final Object silver_core_location) {
    super(isUniqueInvocation, silver_core_location);
    this.childAttributeKw = c_attributeKw;
    this.child_at = c_at;
    this.child_attl = c_attl;
    this.childOccursKw = c_occursKw;
    this.childOnKw = c_onKw;
    this.child_t = c_t;
  }

  /**
   * Convenience overload that marks the node as not a unique invocation.
   */
  public PinhOccursConstraint(final NOriginInfo origin, final Object c_attributeKw, final Object c_at, final Object c_attl, final Object c_occursKw, final Object c_onKw, final Object c_t, final Object silver_core_location) {
    this(origin, false, c_attributeKw, c_at, c_attl, c_occursKw, c_onKw, c_t, silver_core_location);
  }

  /**
   * Convenience overload that supplies a null origin.
   */
  public PinhOccursConstraint(final boolean isUniqueInvocation, final Object c_attributeKw, final Object c_at, final Object c_attl, final Object c_occursKw, final Object c_onKw, final Object c_t, final Object silver_core_location) {
    this(null, isUniqueInvocation, c_attributeKw, c_at, c_attl, c_occursKw, c_onKw, c_t, silver_core_location);
  }

  /**
   * Shortest overload, giving null origin and a false uniqueness flag; reify, constructDirect, the
   * factory and evalUndecorate all build through it.
   */
  public PinhOccursConstraint(final Object c_attributeKw, final Object c_at, final Object c_attl, final Object c_occursKw, final Object c_onKw, final Object c_t, final Object silver_core_location) {
    this(null, c_attributeKw, c_at, c_attl, c_occursKw, c_onKw, c_t, silver_core_location);
  }

  /**
   * Child '_G_5' access
   */
  private Object childAttributeKw;
  /**
   * Position of the leading keyword child; it matches case 0 in getChild and getChildLazy and the
   * first slot of reify's child checks.
   */
  public static final int i__G_5 = 0;

  public final TAttribute_kwd getChild__G_5() {
    // Util.demand forces the stored value if it is a thunk; the cast then fails at run time if a
    // child of the wrong type was passed to the constructor.
    TAttribute_kwd undecChildAttributeKw = (TAttribute_kwd)Util.demand(childAttributeKw);
    // Writes the forced value back, so each later call returns the same object without evaluating
    // the thunk again.
    childAttributeKw = undecChildAttributeKw;
    return undecChildAttributeKw;
  }

  /**
   * Child 'at' access
   */
  private Object child_at;
  /**
   * Position of the attribute-name child, the one all name lookups and most error locations use.
   */
  public static final int i_at = 1;

  public final NQName getChild_at() {
    NQName undecChild_at = (NQName)Util.demand(child_at);
    child_at = undecChild_at;
    return undecChild_at;
  }

  /**
   * Child 'attl' access
   */
  private Object child_attl;
  /**
   * Position of the bracketed type-argument child whose types feed the arity and kind checks and
   * the substitution.
   */
  public static final int i_attl = 2;

  public final NBracketedOptTypeExprs getChild_attl() {
    NBracketedOptTypeExprs undecChild_attl = (NBracketedOptTypeExprs)Util.demand(child_attl);
    child_attl = undecChild_attl;
    return undecChild_attl;
  }

  /**
   * Child '_G_2' access
   */
  private Object childOccursKw;
  /**
   * Position of the first keyword token after the type arguments; like the other tokens it gets no
   * inherited-attribute table.
   */
  public static final int i__G_2 = 3;

  public final TOccurs_kwd getChild__G_2() {
    TOccurs_kwd undecChildOccursKw = (TOccurs_kwd)Util.demand(childOccursKw);
    childOccursKw = undecChildOccursKw;
    return undecChildOccursKw;
  }

  /**
   * Child '_G_1' access
   */
  private Object childOnKw;
  /**
   * Position of the second keyword token before the target type.
   */
  public static final int i__G_1 = 4;

  public final TOn_kwd getChild__G_1() {
    TOn_kwd undecChildOnKw = (TOn_kwd)Util.demand(childOnKw);
    childOnKw = undecChildOnKw;
    return undecChildOnKw;
  }

  /**
   * Child 't' access
   */
  private Object child_t;
  /**
   * Position of the target type expression whose typerep becomes the constrained type.
   */
  public static final int i_t = 5;

  public final NTypeExpr getChild_t() {
    NTypeExpr undecChild_t = (NTypeExpr)Util.demand(child_t);
    child_t = undecChild_t;
    return undecChild_t;
  }

  @Override
  public Object getChild(final int i) {
    // Returns the forced child for positions 0 to 5, so calling it evaluates and caches that
    // child; any other index yields null rather than an exception.
    switch (i) {
      case 0: return getChild__G_5();
      case 1: return getChild_at();
      case 2: return getChild_attl();
      case 3: return getChild__G_2();
      case 4: return getChild__G_1();
      case 5: return getChild_t();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored slot without forcing it, so a child that has never been read comes back
    // as the thunk passed to the constructor.
    switch (i) {
    case 0: return this.childAttributeKw;
    case 1: return this.child_at;
    case 2: return this.child_attl;
    case 3: return this.childOccursKw;
    case 4: return this.childOnKw;
    case 5: return this.child_t;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child of this production has a decoration site, so every index, valid or not, yields
    // null.
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at six; it has to agree with the index constants, the getChild switch, childTypes and
    // the six rows of childInheritedAttributes.
    return 6;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    // The index is a synthesized-attribute number of the Constraint nonterminal; the slot is null
    // where this production defines no equation for it.
    return PinhOccursConstraint.synthesizedAttributes[i];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
  	// Keyed by local attribute number; rows stay null because no local gets inherited equations in
  	// the shown initializer.
  	return PinhOccursConstraint.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    // Only rows 1, 2 and 5 hold arrays; the token rows 0, 3 and 4 are null.
    return PinhOccursConstraint.childInheritedAttributes[i];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The three tokens and the location annotation are reused as stored, while the name,
    // type-argument and type-expression children are replaced by the context's undecorated lazies,
    // so the copy carries undecorated forms of its nonterminal children and is not marked unique.
    return new PinhOccursConstraint(childAttributeKw, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), childOccursKw, childOnKw, context.childUndecoratedLazy(5), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Returning false tells the runtime never to ask for a forward, which keeps evalForward below
    // unreachable in normal use.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Guard only: reaching it means a caller ignored hasForward, so it raises an internal error
    // naming the production.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:inhOccursConstraint erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Shared by all instances; sized from NConstraint's inherited-attribute count.
    return PinhOccursConstraint.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    // Entries default to false because Java zero-fills boolean arrays and the shown initializer
    // never sets them.
    return PinhOccursConstraint.localIsForward[index];
  }

  @Override 
  public Lazy getLocal(final int i) {
    // Local attribute equations live in one static array, indexed by the local numbers declared in
    // Init, such as dcl, fName and attrTy.
    return PinhOccursConstraint.localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    // Decoration sites for locals; none is assigned in the shown initializer, so lookups yield
    // null.
    return PinhOccursConstraint.localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Count comes from Init and fixes the length of every local table below.
    return PinhOccursConstraint.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    // Names for locals are read from occurs_local, which is allocated below but not filled in this
    // class.
    return PinhOccursConstraint.occurs_local[i];
  }

  

  @Override
public String getName() { return "silver:compiler:definition:type:syntax:inhOccursConstraint"; }
  
  /**
   * Checks each child in order by unifying its runtime type with the declared type of that child,
   * so calling this forces all six children; the first mismatch or exception is rethrown as a
   * TraceException naming the child, and only after all six pass does it return the Constraint
   * type.
   */
  @Override
public final TypeRep getType() {
try {

  // Uses the getter, not the raw field, so a lazy child is evaluated here before its type can be
  // read.
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 // The message carries the child name so a failure deep inside unification can be traced back to
 // this production and slot.
 throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

try {

  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_at())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

try {

  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

try {

  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_2())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

try {

  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_1())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

try {

  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t())))
{ throw new SilverInternalError("Unification failed."); }
} catch (SilverException e) {
 throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e); }

	// The result type is fixed: this production always builds a Constraint, whatever its children
	// are.
	return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	
}

  @Override
  public RTTIManager.Prodleton<PinhOccursConstraint> getProdleton() { return prodleton; }
  /**
   * One prodleton per production, returned by getProdleton for every instance and used by the
   * runtime for reflection and reification.
   */
  public static final RTTIManager.Prodleton<PinhOccursConstraint> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PinhOccursConstraint> {
    @Override
    public PinhOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST childASTs[], final String[] annotationNames, final NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled; with them off, mismatched arrays are
      // caught later only if the annotation-name check or indexing fails.
      assert(annotationNames.length == annotationASTs.length);

      // Zero is right because the check below admits exactly one annotation, location, in the
      // first slot.
      int silver_core_locationIndex = 0;
      
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
        // If the caller expected some other nonterminal, unification fails and the error shows
        // both the expected and the found type.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhOccursConstraint AST.");
        }
      }

      // Rejects any AST whose child count differs from six, for example five children gives the
      // message "expected 6 child(ren), but got 5."
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected 6 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals needs the same length and order, so an empty list, a missing location or any
      // extra annotation all fail; the message prints the expected names or "no", and the given
      // names or "none".
      if (!Arrays.equals(annotationNames, new String[] { "silver:core:location" })) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected " + Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_attributeKw = null;
      try {
        // Each child is reified against the type that getType also checks, so a reified node
        // always passes that unification for this child.
        c_attributeKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch (SilverException e) {
        // The arguments are the production, the child name, the total of six children and this
        // child's position, which the trace exception uses to point at the failing subtree.
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_5", 6, 0, e);
      }

      Object c_at = null;
      try {
        // The name child is reified as a QName, the same type getChild_at casts to.
        c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "at", 6, 1, e);
      }

      Object c_attl = null;
      try {
        // Reified as BracketedOptTypeExprs, matching the getter's cast and the childTypes entry.
        c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "attl", 6, 2, e);
      }

      Object c_occursKw = null;
      try {
        // Token children are reified by their terminal type just like nonterminal children.
        c_occursKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_2", 6, 3, e);
      }

      Object c_onKw = null;
      try {
        c_onKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_1", 6, 4, e);
      }

      Object c_t = null;
      try {
        // The last child must reify as a TypeExpr; its failure reports position 5.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "t", 6, 5, e);
      }

      Object silver_core_location = null;
      try {
        // Reads the annotation slot fixed earlier; the name check above guarantees this slot
        // exists.
        silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[silver_core_locationIndex]);
      } catch (SilverException e) {
        // Annotation failures are wrapped separately from child failures and name the annotation
        // instead of a child position.
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "silver:core:location", e);
      }

      // Builds through the shortest constructor, so the result has no origin and is not a unique
      // invocation.
      return new PinhOccursConstraint(c_attributeKw, c_at, c_attl, c_occursKw, c_onKw, c_t, silver_core_location);
    }

    @Override
    public PinhOccursConstraint constructDirect(Object[] components, Object[] annotations) {
      int rhsIndex = 0;
      Object c_attributeKw = components[rhsIndex];
      rhsIndex++;
      Object c_at = components[rhsIndex];
      rhsIndex++;
      Object c_attl = components[rhsIndex];
      rhsIndex++;
      Object c_occursKw = components[rhsIndex];
      rhsIndex++;
      Object c_onKw = components[rhsIndex];
      rhsIndex++;
      Object c_t = components[rhsIndex];
      rhsIndex++;
      // The same counter is reset to walk the annotations array from its start.
      rhsIndex = 0;
      Object silver_core_location = annotations[rhsIndex];
      rhsIndex++;
      return new PinhOccursConstraint(c_attributeKw, c_at, c_attl, c_occursKw, c_onKw, c_t, silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:inhOccursConstraint"; }
    @Override
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }
    @Override
    public String getTypeUnparse() { return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' t::TypeExpr "; }
    @Override
    public int getChildCount() { return 6; }
    @Override
    public int getAnnoCount() { return 1; }
    
    public String[] getOccursInh() { return PinhOccursConstraint.occurs_inh; }
    @Override
    public String[] getChildTypes() { return PinhOccursConstraint.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PinhOccursConstraint.childInheritedAttributes; }
  }

  /**
   * Shared factory used to invoke this production as a function value.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();
  public static final class Factory extends NodeFactory<NConstraint> {
    @Override
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children map by position exactly as in constructDirect, and annotations[0] becomes the
      // location; the origin context argument is not passed on.
      return new PinhOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:inhOccursConstraint"; }
    @Override
    public final AppTypeRep getType() {
       // Curried function type: a six-argument function type with one named parameter, applied in
       // turn to the six child types, then the Location annotation type, then the Constraint
       // result.
       return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
  }
  /**
   * Null marks the three token positions; the others name the nonterminal of that child, in the
   * same order as the index constants.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:type:syntax:TypeExpr" };
  /**
   * Every local-attribute table below is sized by this count, so the local numbers from Init must
   * all be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint;
  public static final String[] occurs_local = new String[PinhOccursConstraint.num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
  /**
   * Six rows, one per child; only nonterminal children get inner arrays in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PinhOccursConstraint.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PinhOccursConstraint.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PinhOccursConstraint.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PinhOccursConstraint.num_local_attrs];
  /**
   * Every child is marked -1, the same value for all six positions.
   */
  public static final int childInhContextTypeVars[] = { -1, -1, -1, -1, -1, -1}; 
  public static final int localInhContextTypeVars[] = new int[PinhOccursConstraint.num_local_attrs]; 

  static {
    // Each row is sized by that child nonterminal's own inherited-attribute count; entries stay
    // null until an equation is stored.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
    
  }
  
  /**
   * Installs every attribute equation for this production into the shared static tables. Plain
   * equations overwrite their slot, while errors and occursDefs are collection attributes whose
   * holder is created on first use and then appended to. A second call would append each
   * collection piece again and duplicate its errors and definitions, so it should run once, before
   * any node of this production is decorated.
   */
  static final void initProductionAttributeDefinitions() {

  // Unparse builds "attribute " + name + type arguments + " occurs on " + type. Each append's
  // right operand is a thunk, so a tail is only built when demanded; for a name unparsing to "a",
  // arguments to "<T>" and a type to "x" the result is "attribute a<T> occurs on x", with no space
  // added between name and arguments.
  PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(5, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
}
})}, null);
}
})}, null);
}
})}, null);
  }
  };
    
  // Contexts is always a one-element list holding an inhOccursContext built from the attribute's
  // full name, the supplied argument types, the undecorated attrTy local and the typerep of the
  // target type.
  PinhOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The false argument is the uniqueness flag; attrTy is passed undecorated because the context
// stores the plain type, not a decorated tree.
return new PinhOccursContext(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
}
}), ConsCell.nil);
}
  };
    
  // dcl is the declaration found by looking the name child up as an attribute; the
  // inherited-attribute error reads it.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
  }
  };
    
  // fName is the fully qualified attribute name from the same lookup; it is used in the context,
  // an error message and the occurs definition.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
  }
  };
    
  // The null check creates the errors collection holder only for the first piece; every later
  // block reuses the same holder, so all pieces combine into one errors value.
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// First piece passes on any errors the attribute-name lookup itself reports, such as an undefined
// name.
return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
  }
  });
    
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// Reports an error only when the lookup found a declaration and that declaration is not inherited;
// the found test comes first so dcl is never consulted after a failed lookup, which yields an
// empty list instead. For full name g:a the message is "g:a is not an inherited attribute".
return ((Boolean)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The error is placed at the name child's location, read from the undecorated term behind that
// child.
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), new StringCatter(" is not an inherited attribute")}, null);
}
}));
}
}), ConsCell.nil) : ConsCell.nil;
}
  });
    
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// Any missing-count above zero, for example one placeholder in the argument list, adds a single
// error located at the type-argument child; a count of zero adds nothing.
return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
}
}), new StringCatter("Attribute type arguments cannot contain _"));
}
}), ConsCell.nil) : ConsCell.nil;
}
  });
    
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// Compares the number of bound variables in the attribute's type scheme with the number of
// supplied types. If they differ, the message reads name + " expects N type variables, but M were
// provided."; for a scheme with 2 variables and 1 argument it says "expects 2 type variables, but
// 1 were provided." Only when the counts match does the kind check after the colon run, so both
// mapped lists have equal length there.
return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}
})}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" expects "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The expected count is recomputed inside the message thunk rather than shared, so it is only
// evaluated when the error text is actually demanded.
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
})}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" type variables, but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}
})}, null);
}
}), new StringCatter(" were provided.")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}));
}
}), ConsCell.nil) : ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
// Kinds of the scheme's bound type variables, in order; the result is compared element by element
// with the kinds of the supplied types using Kind's equality.
public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
// Each variable is decorated with this node as parent and no inherited attributes, just enough to
// read its kind representation.
return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
}
// Label used when the lambda is printed or traced.
@Override
public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:16"; }
}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Kinds of the types actually supplied in the brackets, taken the same way from each Type.
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
}
@Override
public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:59"; }
}, context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}
})}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Raised when the kind lists differ and placed at the name child. The expected kind is rebuilt by
// folding arrowKind from the right onto starKind, so variables of kinds k1 and k2 give
// arrowKind(k1, arrowKind(k2, starKind)), pretty-printed; the supplied kinds follow,
// pretty-printed, joined by ", " and ended with ".".
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" has kind "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// foldr with arrowKind and a starKind seed turns the list of variable kinds into a single arrow
// kind; an empty list yields starKind alone.
return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PstarKind(false);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
}
@Override
public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:120:77"; }
}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
})}, null);
}
})));
}
}));
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("but type variable(s) have kind(s) "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Joins the pretty-printed kinds of the supplied types with ", "; a single type gives just its
// kind without a separator.
return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// compose applies kindrep first and prettyKind second, so each supplied type maps straight to its
// kind's text.
return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
}
@Override
public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:121:86"; }
}));
}
}), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}
}));
}
}), new StringCatter(".")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}));
}
}), ConsCell.nil) : ConsCell.nil;
}
  });
    
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// Passes on the target type's errorsKindStar errors unchanged as one more piece of the errors
// collection.
return context.childDecorated(5).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
  }
  });
    
  // The attribute's type scheme from the name lookup; its boundVars drive the arity and kind
  // checks and its typerep feeds attrTy.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
    }
  };
    
  // Builds a substitution from the scheme's bound variables and the supplied argument types with
  // zipVarsAndTypesIntoSubstitution; the arity check above reports when these two lists differ in
  // length.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
}
}), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
    }
  };
    
  // attrTy is the scheme's type with the rewrite substitution applied through performRenaming, so
  // it is the attribute type after the supplied arguments replace the scheme's variables.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)));
    }
  };
    
  // Decorates the inherited constraintPos and invokes its occursInstDcl function with the full
  // name, the target typerep, the undecorated attrTy, the inherited grammar name and this node's
  // location, in that order; the resulting declaration depends on where the constraint appears.
  PinhOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
return ((NodeFactory)((Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Uses the location of the whole constraint node, not of a child, so the definition points at the
// full constraint text.
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
})}, null);
    }
  };
    
  // occursDefs is a collection like errors; the holder is created on first use, then this
  // production appends its piece.
  if (PinhOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) { PinhOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint); }
  ((CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
// Contributes exactly one occurs definition: the undecorated instDcl local wrapped in a
// one-element list.
return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)), ConsCell.nil);
  }
  });
    
  }

}

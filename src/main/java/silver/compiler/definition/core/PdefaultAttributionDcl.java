/*
 * Builds and evaluates the syntax-tree node for a declaration that an attribute occurs on a
 * nonterminal. The node has four children (a decorated QName at, type arguments attl, a QName nt
 * and type arguments nttl) and a location annotation. Nodes come from the nested Prodleton (from
 * an AST or from flat arrays), from the nested Factory (from invocation arguments) or from the
 * constructors, which store children without evaluating them. initProductionAttributeDefinitions
 * fills the shared static equation tables, and every node reads them through the getters. Those
 * equations produce an unparse string, an empty defs base, one occursDefs entry, and error
 * messages checked against looked-up declarations, type schemes and kinds.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PannoInstanceDcl;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PfreshTyVars;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.compiler.definition.type.PzipVarsIntoSubstitution;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.driver.util.PisExportedBy;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Each instance adds only the four child slots to what NAGDcl holds. Every equation, local and
 * inherited-attribute table is static and shared by all nodes of this production, indexed by the
 * slot numbers held in Init and by the child constants below.
 */
public final class PdefaultAttributionDcl extends NAGDcl {
  /**
   * Child positions. They match the order of childTypes, the constructor arguments, reify's
   * childASTs and constructDirect's children array, and they are the indexes passed to
   * context.childDecorated and its relatives in the equations. Renumbering one without the others
   * would read the wrong child.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Type names per child position. Slot 0 is null because at is taken as a Decorated! QName, as
   * reify and getTypeUnparse show, while the other three are plain nonterminals.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  /**
   * Count of locals on this production, taken from Init so every local table below has one slot
   * per local key; keys such as those for ntParamKinds or tyVars index into these arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultAttributionDcl;
  /**
   * Local names by key, read by getNameOfLocalAttr; this class only allocates the array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Synthesized equations indexed by NAGDcl's attribute numbers. Slots with no equation stay null,
   * and the defs, occursDefs and errors slots hold collection objects that gather a base value or
   * several pieces.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One inner array per child, each sized in the static block by that child's nonterminal; an
   * entry holds the equation that supplies one inherited attribute to that child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  /**
   * Local equations keyed by local number; initProductionAttributeDefinitions fills ntTypeScheme,
   * atTypeScheme, ntParamKinds, tyVars, protontty, rewrite_from, rewrite_to, protoatty and
   * occursCheck.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Decoration-site equations for locals, read by getLocalDecSite; nothing in this class sets an
   * entry, so each read here returns null.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Inherited equations for decorated locals, read by getLocalInheritedAttributes; the outer array
   * has a slot per local, and this class allocates no inner arrays.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations for a forward; this production reports no forward, so the table is only
   * handed back by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * Per-local flag read by getLocalIsForward; every entry keeps Java's default of false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  /**
   * Per child, a context type-variable index; all four slots hold -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  /**
   * Same per-local table, left at Java's default of 0 for every local.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Child slot that holds either the value given to the constructor (possibly a thunk) or, after
   * getChild_at has run, the demanded DecoratedNode; attl, nt and nttl follow the same pattern.
   */
  private Object at;
  private Object attl;
  private Object nt;
  private Object nttl;

  /**
   * Shared reflection helper for this production, built once in the static block after the
   * inherited tables are sized.
   */
  public static final RTTIManager.Prodleton<PdefaultAttributionDcl> prodleton;
  public static final NodeFactory<NAGDcl> factory;
  
  static {
	// Sizes each child's inherited table by the attribute count of its nonterminal: QName for
	// children 0 and 2, BracketedOptTypeExprs for 1 and 3. initProductionAttributeDefinitions
	// writes into the arrays for children 1, 2 and 3, so these allocations must exist before it
	// runs.
	childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
	childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	// prodleton and factory are final statics, so they are assigned exactly once, when the class
	// is initialised.
	prodleton = new Prodleton();
	factory = new Factory();
  }
 /**
  * Reflection entry points: rebuilds a node from an AST or from flat arrays, and reports the name,
  * arity and types that runtime type checks need.
  */
 public static final class Prodleton extends RTTIManager.Prodleton<PdefaultAttributionDcl> {
  /**
   * Rebuilds a node from an AST. It checks, in order, that the requested type unifies with AGDcl,
   * that exactly four child ASTs came in and that the annotation names are exactly the single
   * location name. Then it reifies each child against its expected type, and then the location.
   * Any SilverException from a child is rewrapped with the child's name, the arity 4 and its
   * index, so a failure deep in a nested AST says which child it came from.
   */
  @Override
  public PdefaultAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The names and ASTs arrays are parallel; annotationNamesIndex stays 0 because the name check
    // below admits exactly one annotation.
    assert annotationNames.length == annotationASTs.length;
    int annotationNamesIndex = 0;

    // AGDcl has no type parameters, so a BaseTypeRep is its full type; a resultType for a
    // different nonterminal fails to unify and raises the error below.
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultAttributionDcl AST.");
    }
    // Checked before any child is touched, so childASTs[0] to childASTs[3] below cannot go out of
    // bounds.
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
    }
    // Arrays.equals compares element by element and requires the same order, so extra, missing or
    // renamed annotations all fail; once the check passes, annotationASTs[0] is the location.
    final String[] myAnnNames = {"silver:core:location"};
    if(!Arrays.equals(annotationNames, myAnnNames)) {
      throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected " + Util.namesToString(myAnnNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object at = null;
    Object attl = null;
    Object nt = null;
    Object nttl = null;
    Object location = null;
    
    // at is reified as a decorated QName, matching the null slot in childTypes and the Decorated!
    // in the type unparse.
    try {
    at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
    }catch (SilverException e) {
     throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "at", 4, 0, e);
    }
    
    // attl, like nt and nttl after it, is reified as a plain, undecorated nonterminal.
    try {
    attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
    }catch (SilverException e) {
     throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "attl", 4, 1, e);
    }
    
    try {
    nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
    }catch (SilverException e) {
     throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nt", 4, 2, e);
    }
    
    try {
    nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
    }catch (SilverException e) {
     throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nttl", 4, 3, e);
    }
    
    // The location is reified last, so a bad child is reported before a bad annotation.
    try {
    location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[annotationNamesIndex]);
    } catch(SilverException e) {
     throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "silver:core:location", e);
    }
    
    // The five-argument constructor gives a node with a false uniqueness flag and a null origin.
    return new PdefaultAttributionDcl(at, attl, nt, nttl, location);
  }
  
  /**
   * Builds a node from values that are already built. children must hold at, attl, nt and nttl in
   * that order, and annos must hold the location first. No length or type checks are made here: a
   * short array throws ArrayIndexOutOfBoundsException, and a wrongly typed child only fails when
   * it is later demanded and cast.
   */
  @Override
  public PdefaultAttributionDcl constructDirect(Object[] children, Object[] annos) {
	  int counter = 0;
	  Object at = children[counter];counter++;
	  Object attl = children[counter];counter++;
	  Object nt = children[counter];counter++;
	  Object nttl = children[counter];counter++;
	  // counter is reset because annotations are indexed separately from children.
	  counter = 0;
	  Object location = annos[counter];counter++;
	  return new PdefaultAttributionDcl(at, attl, nt, nttl, location);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:defaultAttributionDcl";
  }
  
  /**
   * Arity reported to reflection; it must agree with the four child positions and with
   * getNumberOfChildren.
   */
  @Override
  public int getChildCount() {
    return 4;
  }
  
  @Override
  public int getAnnoCount() {
    return 1;
  }
  
  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
  
  @Override
  public String[] getChildTypes() {
	return childTypes;
  }
  
  /**
   * Readable signature; the Decorated! on at marks the one child that is stored already decorated.
   */
  @Override
  public String getTypeUnparse() {
	return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
  }
  
  @Override
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }
  
  /**
   * Returns the occurs_inh table reachable from the enclosing class hierarchy; it is not declared
   * in this class.
   */
  public String[] getOccursInh() {
	return occurs_inh;
  }
 }
 
 /**
  * Lets generic reflection code reach the shared Prodleton from any node.
  */
 @Override
 public RTTIManager.Prodleton<PdefaultAttributionDcl> getProdleton() {
  return prodleton;
 }
 
 /**
  * Every other constructor delegates here. The first argument to super is the uniqueness flag, and
  * the location is passed on to NAGDcl.
  */
 public PdefaultAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object at, Object attl, Object nt, Object nttl, Object location) {
  // Children are stored as given, possibly as thunks, and nothing is evaluated here, so
  // constructing a node never forces a child.
  super(isUniqueInvocation, location);

  this.at = at;
  this.attl = attl;
  this.nt = nt;
  this.nttl = nttl;
 }
 
 /**
  * Passes the origin on and marks the invocation as not unique.
  */
 public PdefaultAttributionDcl(final NOriginInfo origin, Object at, Object attl, Object nt, Object nttl, Object location) {
	  this(origin, false, at, attl, nt, nttl, location);
 }
 
 /**
  * Passes a null origin and keeps the caller's uniqueness flag.
  */
 public PdefaultAttributionDcl(final boolean isUniqueInvocation, Object at, Object attl, Object nt, Object nttl, Object location) {
	  this(null, isUniqueInvocation, at, attl, nt, nttl, location);
 }
 
 /**
  * Plainest form, used by reify, constructDirect and Factory: null origin, not unique.
  */
 public PdefaultAttributionDcl(Object at, Object attl, Object nt, Object nttl, Object location) {
	  this(null, at, attl, nt, nttl, location);
 }
 /**
  * Demands the at slot and writes the result back, so the first call forces any thunk and later
  * calls return the stored value. The cast assumes the slot holds, or evaluates to, a
  * DecoratedNode; anything else throws ClassCastException.
  */
 public final DecoratedNode getChild_at() {
   DecoratedNode result = (DecoratedNode) Util.demand(at);
   at = result;
   return result;
 }
 
 /**
  * Same demand-and-store pattern, with the value cast to the undecorated nonterminal type;
  * getChild_nt and getChild_nttl work the same way.
  */
 public final NBracketedOptTypeExprs getChild_attl() {
   NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(attl);
   attl = result;
   return result;
 }
 
 public final NQName getChild_nt() {
   NQName result = (NQName) Util.demand(nt);
   nt = result;
   return result;
 }
 
 public final NBracketedOptTypeExprs getChild_nttl() {
   NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(nttl);
   nttl = result;
   return result;
 }
 
 /**
  * Forced access by position through the matching getter; any index outside 0 to 3 returns null
  * rather than throwing.
  */
 @Override
 public Object getChild(final int index) {
   switch (index){
     case i_at: return getChild_at();
     case i_attl: return getChild_attl();
     case i_nt: return getChild_nt();
     case i_nttl: return getChild_nttl();
     default: return null;
   }
 }
 
 /**
  * Unforced access: returns the slot as stored, which is the constructor's value until the
  * matching getChild_ call has run and the demanded value afterwards.
  */
 @Override
 public Object getChildLazy(final int index) {
   switch (index){
     case i_at: return at;
     case i_attl: return attl;
     case i_nt: return nt;
     case i_nttl: return nttl;
     default: return null;
   }
 }
 /**
  * No child has a decoration-site equation, so every index returns null.
  */
 @Override
 public Lazy getChildDecSite(final int index) {
   switch (index){
     default: return null;
   }
 }
 /**
  * Fixed at four, matching i_at through i_nttl; getChild and getChildLazy give a non-null answer
  * only for these positions.
  */
 @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * index is an NAGDcl synthesized attribute number. Null comes back for attributes without an
   * equation here, and an index past the table's end throws.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Returns the inner table for a local; it is null for every key because this class never
   * allocates the inner arrays.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Returns the inherited table for one child by position; a position past 3 throws.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds the concrete attributionDcl form from this node. The keyword terminals are remade
   * with fixed text and a PbogusLoc location, the four children are undecorated lazily through
   * Thunk.transformUndecorate, and the location annotation is taken from the term that was
   * decorated. Nothing is evaluated until the new node demands a child.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PattributionDcl(
			  		          false,
			  		  		  new Thunk(new Thunk.Evaluable<Object>() {
							    @Override
								public final Object eval() {
								  // Each keyword terminal is made inside its own thunk, so its
								  // origin context is built only when that child is read.
								  return  new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							    }
							  }),
			  		          Thunk.transformUndecorate(context.childDecoratedLazy(i_at)), 
			  		          Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)), 
			  		  		  new Thunk(new Thunk.Evaluable<Object>() {
							    @Override
								public final Object eval() {
								  return  new TOccurs_kwd(new StringCatter("occurs"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							    }
							  }), 
			  		  		  new Thunk(new Thunk.Evaluable<Object>() {
							    @Override
								public final Object eval() {
								  return  new TOn_kwd(new StringCatter("on"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							    }
							  }), 
			  		          Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), 
			  		          Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), 
			  		  		  new Thunk(new Thunk.Evaluable<Object>() {
							    @Override
								public final Object eval() {
								  return  new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							    }
							  }), 
			  		  		  new Thunk(new Thunk.Evaluable<Object>() {
							    @Override
								public final Object eval() {
								  // The location comes from the undecorated term behind context,
								  // which must carry a location annotation; the cast to Alocation
								  // fails otherwise.
								  return  ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							    }
							  })
			  		       );
  }
  /**
   * No forward: every attribute must come from this production's own equations.
   */
  @Override
  public boolean hasForward() {
	return false;
  }
  /**
   * Reached only if a caller ignores hasForward; it throws instead of returning a node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:defaultAttributionDcl erroneously claimed to forward");
  }
  /**
   * No entry of this table is set in this class, and hasForward is false.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  /**
   * Every local reports false, since localIsForward is never set.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  /**
   * Local equation by key; null for any key without an equation from
   * initProductionAttributeDefinitions.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  /**
   * Sizes the local tables; every local key lies below this count.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Name of a local by index from occurs_local; the index must be below num_local_attrs.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Same name as the Prodleton and Factory report; the three must stay identical.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:core:defaultAttributionDcl";
  }
  /**
   * Checks each child's runtime type against its expected type, in child order, and returns AGDcl.
   * Every child is forced through its getter along the way, so calling this evaluates all four
   * children. A failed unification throws SilverInternalError, which is then rewrapped in a
   * TraceException that names the child.
   */
  @Override
  public final TypeRep getType() {
	  try {
	    // at must have a decorated QName type; a plain QName here would fail to unify.
	    if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_at()))) {
	      throw new SilverInternalError("Unification failed.");
	    }
	  } catch(SilverException e) {
	    throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
	  }
    
	  try {
	    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
	      throw new SilverInternalError("Unification failed.");
	    }
	  } catch(SilverException e) {
	    throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
	  }
    
	  try {
	    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_nt()))) {
	      throw new SilverInternalError("Unification failed.");
	    }
	  } catch(SilverException e) {
	    throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
	  }
    
	  try {
	    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_nttl()))) {
	      throw new SilverInternalError("Unification failed.");
	    }
	  } catch(SilverException e) {
	    throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
	  }
    
	  // The result is fixed, since AGDcl takes no type arguments.
	  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Registers every equation of this production into the static tables. It must run before any
   * node of this production is decorated, or the getters return null entries. For each collection
   * slot it creates the collection object only if the slot is still null and then adds to it, so
   * every call adds its errors pieces again.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins seven parts through nested String appends, each right-hand side in a thunk:
    // 'attribute ', at, attl, ' occurs on ', nt, nttl and ';'. No space is inserted between at and
    // attl or before the semicolon. For example, if at unparses to pp, nt to Expr and both type
    // lists to empty strings, the result is 'attribute pp occurs on Expr;'.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("attribute "), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_at, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" occurs on "), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The innermost append joins nttl's unparse with the closing
                            // semicolon.
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")}, null);
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // An occurrence declares nothing in the grammar; what it declares is in occursDefs.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The first registration for a collection slot creates the collection object; later pieces
      // and bases reuse it. setBase then gives this production the empty list as its defs
      // contribution.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // occursDefs gets one base value: a single-element list holding a declaration built from the
    // names and types that the locals below compute.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Pcons with a nil tail makes the list exactly one entry long, whatever the lookups
        // return.
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The kind of entry is chosen from at's declaration: if isAnnotation is false the
            // occursDcl factory is used, otherwise the annoInstanceDcl factory. Both get the same
            // positional arguments (nt's full name, at's full name, protontty undecorated and the
            // attribute type) plus grammarName and at's location as named arguments.
            return (!((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? PoccursDcl.factory : PannoInstanceDcl.factory).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Full name of the nonterminal as resolved by nt's type lookup, not the name as
                // written.
                return ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
              }
            }), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Full name of the attribute as resolved by at's attribute lookup.
                return ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
              }
            }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_protontty__ON__silver_compiler_definition_core_defaultAttributionDcl)), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The attribute type is protoatty only when two kind checks both pass:
                // ntParamKinds equals the kinds of nttl's types, and the kinds of at's bound
                // variables equal the kinds of attl's types. If either differs, the entry carries
                // a new error type, and the matching message comes from the errors pieces further
                // down. && short-circuits, so the attribute's kinds are compared only after the
                // nonterminal's kinds match.
                return ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
                      @Override
                      public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        // Each type from nttl is decorated with this node as parent so its kindrep
                        // can be read; every kind list in this method uses the same
                        // decorate-then-read step.
                        return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                      }

                      @Override
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:definition:core:OccursDcl.sv:18:29";
                      }
                    }, context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                  }
                })}, null)).booleanValue() && ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
                      @Override
                      public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        // For bound variables kindrep is read from the TyVar attribute and for
                        // types from the Type attribute. Both yield Kind values, so the two lists
                        // can be compared with the list Eq built from Kind's compareTo and
                        // isEqual.
                        return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                      }

                      @Override
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:definition:core:OccursDcl.sv:18:60";
                      }
                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // at's bound variables come from the decorated atTypeScheme local, which
                        // rewrite_from and the arity errors also read.
                        return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                      }
                    })}, null);
                  }
                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
                      @Override
                      public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                      }

                      @Override
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:definition:core:OccursDcl.sv:18:103";
                      }
                    }, context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                  }
                })}, null)).booleanValue()
                    ? (NType) context.localDecorated(Init.silver_compiler_definition_core_protoatty__ON__silver_compiler_definition_core_defaultAttributionDcl).undecorate() : new PerrorType(false);
              }
            })}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The location named argument points at the at child, not at the whole
                // declaration.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            })});
          }
        }), ConsCell.nil);
      }
    });
    // errors piece: the errors of nt's type lookup followed by nttl's errorsTyVars.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The two lists are joined with the Semigroup append built over the list Alt instance.
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
      }
    });
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Reports one error at attl's location when attl's missingCount is above 0, the case the
        // message describes as a _ among the type arguments; a count of 0 adds nothing.
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl)))).getAnno_silver_core_location();
              }
            }), new StringCatter("Attribute type arguments cannot contain _"));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // nttl's initialEnv is the declaration's env, passed on unchanged.
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // attl is checked in the env that nttl builds from its own type variables, so type variable
    // names bound in nttl can be used in attl.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // nt is resolved in the declaration's env.
    childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // nttl's own env is its envBindingTyVars output. This requires envBindingTyVars not to depend
    // on nttl's env, or evaluation would cycle.
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // Type scheme of the nonterminal found by nt's type lookup; read by protontty and by the
    // nonterminal and data checks.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // Type scheme of the attribute found by at's lookup; its bound variables drive the arity and
    // kind checks for attl and the rewrite_from substitution.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // Kinds of the nonterminal's type parameters, taken from the first declaration found for it.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            // matchExpr is a thunk, so nt's lookup runs only when the match below demands it.
            Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return (ConsCell) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
              }
            });
            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                Thunk<ConsCell> noMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core OccursDcl.sv:43:4\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                  }
                });
                // First match level: a non-empty list binds its head, which is the only element
                // used; an empty list goes straight to noMatch.
                return new PatternLazy<ConsCell, ConsCell>() {
                  @Override
                  public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                    final ConsCell scrutinee = scrutineeIter;
                    if (!scrutineeIter.nil()) {
                      // The head is taken as an NTypeDclInfo; another element type would throw
                      // ClassCastException when the match decorates it.
                      Thunk<NTypeDclInfo> declInfo = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                        @Override
                        public final NTypeDclInfo eval() {
                          return (NTypeDclInfo) scrutinee.head();
                        }
                      });
                      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          return scrutinee.tail();
                        }
                      });
                      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          Thunk<ConsCell> dclNoMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              return (ConsCell) noMatch.eval();
                            }
                          });
                          // Second match level on the decorated head: it checks the node's
                          // production and, if that is not ntDcl, steps to the node's forward and
                          // tries again.
                          return new PatternLazy<DecoratedNode, ConsCell>() {
                            @Override
                            public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // The loop ends either with an ntDcl match or at a node without a
                              // forward.
                              while (true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                Node scrutineeNode = scrutinee.getNode();
                                // Only the ntDcl production matches; its child 1 is the kinds list
                                // that the match returns.
                                if (scrutineeNode instanceof PntDcl) {
                                  new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                  });
                                  // patternKs wraps child 1 lazily, so the kinds list is read only
                                  // when ks is finally evaluated.
                                  Thunk<ConsCell> patternKs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                      return (ConsCell) scrutinee.childAsIs(1);
                                    }
                                  });
                                  new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      return (Boolean) scrutinee.childAsIs(2);
                                    }
                                  });
                                  new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      return (Boolean) scrutinee.childAsIs(3);
                                    }
                                  });
                                  new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      return (Boolean) scrutinee.childAsIs(4);
                                    }
                                  });
                                  // Each nested layer binds a fallback that leads back to
                                  // dclNoMatch, but the innermost body returns ks directly, so any
                                  // ntDcl yields its child 1 without further tests.
                                  return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                      Thunk<ConsCell> noMatch1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                        @Override
                                        public final ConsCell eval() {
                                          return (ConsCell) dclNoMatch.eval();
                                        }
                                      });
                                      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                        @Override
                                        public final ConsCell eval() {
                                          Thunk<ConsCell> noMatch2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                            @Override
                                            public final ConsCell eval() {
                                              return (ConsCell) noMatch1.eval();
                                            }
                                          });
                                          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                            @Override
                                            public final ConsCell eval() {
                                              Thunk<ConsCell> noMatch3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {
                                                  return (ConsCell) noMatch2.eval();
                                                }
                                              });
                                              return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                @Override
                                                public final ConsCell eval() {
                                                  Thunk<ConsCell> noMatch4 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                    @Override
                                                    public final ConsCell eval() {
                                                      return (ConsCell) noMatch3.eval();
                                                    }
                                                  });
                                                  return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                    @Override
                                                    public final ConsCell eval() {
                                                      Thunk<ConsCell> noMatch5 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                        @Override
                                                        public final ConsCell eval() {
                                                          return (ConsCell) noMatch4.eval();
                                                        }
                                                      });
                                                      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                        @Override
                                                        public final ConsCell eval() {
                                                          new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              return (ConsCell) noMatch5.eval();
                                                            }
                                                          });
                                                          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              Thunk<ConsCell> ks = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                @Override
                                                                public final ConsCell eval() {
                                                                  return (ConsCell) patternKs.eval();
                                                                }
                                                              });
                                                              // ks simply re-reads patternKs, so the result is
                                                              // exactly the declaration's child 1 list.
                                                              return ks.eval();
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                                // Not ntDcl and no forward: the match falls through to dclNoMatch,
                                // which leads to noMatch and the empty list.
                                if (!scrutineeIter.getNode().hasForward()) {
                                  return (ConsCell) dclNoMatch.eval();
                                }
                                // With a forward, the loop retries on the forwarded node, so a
                                // declaration that forwards to an ntDcl still supplies its kinds.
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          }.eval(context, ((NTypeDclInfo) declInfo.eval()).decorate(context, (Lazy[]) null));
                        }
                      }).eval();
                    }
                    // An empty dcls list goes to noMatch, which yields the empty list rather than
                    // an error.
                    return (ConsCell) noMatch.eval();
                  }
                }.eval(context, (ConsCell) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // errors piece for nt's arity and kinds. If nt's lookup found no declarations nothing is added
    // here, and the lookup errors in the first piece cover that case. Otherwise a count mismatch
    // between ntParamKinds and nttl's types is reported first, and the kinds are compared element
    // by element only when the counts agree.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Pnull tests the dcls list itself, so an unresolved nt never reaches the comparisons
        // below.
        return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
          }
        })).booleanValue() ? ConsCell.nil
            : ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          // Left side of the count test: the length of ntParamKinds; the right side is the length
          // of nttl's types.
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl)}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Error placed at nt's location, with a lazily built message.
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Message example: with nt written as Pair, two parameter kinds and an nttl giving
                // one type, this reads 'Pair expects 2 type variables, but 1 were provided.'
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" expects "), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl)}, null);
                              }
                            })}, null);
                          }
                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" type variables, but "), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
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
        }), ConsCell.nil)
            : ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
              @Override
              public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:definition:core:OccursDcl.sv:54:32";
              }
            }, context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" had kind "), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The nonterminal's kind is rebuilt by folding arrowKind over
                            // ntParamKinds onto starKind and then printed through typepp. For
                            // ntParamKinds [k1, k2] the fold gives arrowKind(k1, arrowKind(k2,
                            // starKind)).
                            return ((Decorable) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PstarKind(false);
                              }
                            }), context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl)))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
                          }
                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" but type variable(s) have kind(s) "), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Each of nttl's types becomes a printed kind by
                                            // composing prettyKind with the kindrep lambda, and
                                            // implode joins the results with ', '.
                                            return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
                                              @Override
                                              public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                              }

                                              @Override
                                              public final TypeRep getType() {
                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                              }

                                              @Override
                                              public final String toString() {
                                                return "lambda at silver:compiler:definition:core:OccursDcl.sv:58:87";
                                              }
                                            }));
                                          }
                                        }), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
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
    // errors piece for at's arity and kinds: first the number of at's bound variables must equal
    // the number of attl's types, then their kinds must match pairwise. Unlike the nt check, this
    // one runs whether or not at's lookup found anything.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Example: an attribute scheme with one bound variable and an attl giving no types
        // compares 1 with 0 and reports '<name> expects 1 type variables, but 0 were provided.'
        return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Count of the bound variables in at's decorated type scheme.
                return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            })}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The message starts with at's name as written, followed by the two counts
                // converted with the Integer toString member.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_at, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" expects "), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                  }
                                })}, null);
                              }
                            })}, null);
                          }
                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" type variables, but "), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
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
        }), ConsCell.nil)
            : ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Left list of the kind comparison: the kindrep of each bound variable of at's type
            // scheme, in order; the right list holds the kindreps of attl's types.
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
              @Override
              public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:definition:core:OccursDcl.sv:67:16";
              }
            }, new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            })}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
              @Override
              public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:definition:core:OccursDcl.sv:67:59";
              }
            }, context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_at, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" has kind "), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The attribute's kind is printed by folding arrowKind over its bound
                            // variables' kinds onto starKind. prettyKind is applied directly here,
                            // while the nt message reads typepp from the decorated kind.
                            return PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PstarKind(false);
                                  }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NKind>() {
                                      @Override
                                      public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                        return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                                      }

                                      @Override
                                      public final TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                      }

                                      @Override
                                      public final String toString() {
                                        return "lambda at silver:compiler:definition:core:OccursDcl.sv:69:77";
                                      }
                                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                      }
                                    })}, null);
                                  }
                                })));
                              }
                            }));
                          }
                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" but type variable(s) have kind(s) "), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
                                              @Override
                                              public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                return (NKind) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                              }

                                              @Override
                                              public final TypeRep getType() {
                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                              }

                                              @Override
                                              public final String toString() {
                                                return "lambda at silver:compiler:definition:core:OccursDcl.sv:70:87";
                                              }
                                            }));
                                          }
                                        }), context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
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
    // Fresh type variables made by freshTyVars from nttl's freeVariables; protontty and rewrite_to
    // both use this same list.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_94_2_tyVars__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PfreshTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    // The nonterminal type for the occurs entry: appTypes applies the type from nt's scheme to the
    // tyVars, each wrapped by varType. If tyVars holds one variable t, the result is nt's type
    // applied to varType(t).
    localAttributes[Init.silver_compiler_definition_core_protontty__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Each fresh variable is wrapped by the varType factory before being applied.
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{PvarType.factory, context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_94_2_tyVars__ON__silver_compiler_definition_core_defaultAttributionDcl)}, null);
          }
        })}, null);
      }
    };
    // Substitution that pairs at's bound variables with attl's types in order. The arity error
    // above covers the case where the two lists differ in length.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_102_2_rewrite_from__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }
        }), context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    // Substitution that pairs nttl's free variables with tyVars in order; tyVars is made from that
    // same freeVariables list.
    localAttributes[Init.silver_compiler_definition_core_OccursDcl_sv_105_2_rewrite_to__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PzipVarsIntoSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.localAsIsLazy(Init.silver_compiler_definition_core_OccursDcl_sv_94_2_tyVars__ON__silver_compiler_definition_core_defaultAttributionDcl));
      }
    };
    // The attribute type for the occurs entry: at's scheme type is renamed by rewrite_from first,
    // and the result by rewrite_to. The order matters, because attl's types are first put in for
    // at's bound variables, and only then are nttl's variables inside them mapped onto the tyVars
    // that protontty also uses. Both types therefore end up in terms of the same variables.
    localAttributes[Init.silver_compiler_definition_core_protoatty__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The inner call applies rewrite_from and the outer call applies rewrite_to; both
        // substitutions are undecorated before use.
        return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
              }
            }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_OccursDcl_sv_102_2_rewrite_from__ON__silver_compiler_definition_core_defaultAttributionDcl)));
          }
        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_OccursDcl_sv_105_2_rewrite_to__ON__silver_compiler_definition_core_defaultAttributionDcl)));
      }
    };
    // Occurs declarations that env holds for at's full name on nt's full name, found by
    // getOccursDcl.
    localAttributes[Init.silver_compiler_definition_core_occursCheck__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // errors piece for duplicates: more than one entry from occursCheck reports that the attribute
    // already occurs on the nonterminal, while a single entry adds nothing.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Example: an occursCheck of length 2 gives 2 > 1 and one error at at's location; a length
        // of 1 or 0 gives none.
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_occursCheck__ON__silver_compiler_definition_core_defaultAttributionDcl)}, null);
          }
        }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Attribute '"), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_at, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("' already occurs on '"), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("'.")}, null);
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
    // errors piece: when nt's lookup found a declaration that either is not a type or whose type
    // scheme is not a nonterminal type, report it at nt's location. An unresolved nt is skipped
    // here, because the first piece already carries the lookup's errors.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // found is tested first and && short-circuits, so dcl and the type scheme are read only
        // for names that resolved.
        return ((Boolean) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            && (!((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()
            || !((Boolean) ((Decorable) context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue())
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" is not a nonterminal. Attributes can only occur on nonterminals.")}, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // errors piece for annotations: when both names resolve and at is an annotation, isExportedBy
    // is asked whether grammarName is exported by nt's declaring grammar, given compiledGrammars.
    // If it is not, one error is reported at the location of the whole declaration.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // found is checked for both names before at's dcl is read, and && stops at the first
        // false.
        return ((Boolean) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            && ((Boolean) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            && ((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
            && !PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The list holds one element: the sourceGrammar annotation of nt's declaration, read
            // through a cast to AsourceGrammar.
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((AsourceGrammar) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).getAnno_silver_compiler_definition_env_sourceGrammar();
              }
            }), ConsCell.nil);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Unlike most pieces, this error's location is the whole declaration, taken from
                // the decorated term itself.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new StringCatter("Annotations for a nonterminal must be in a module exported by the nonterminal's declaring grammar."));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // errors piece for data nonterminals: when nt resolves, its scheme isData and at resolves, an
    // inherited attribute gives one error and, failing that, a translation attribute gives
    // another. Any other case adds nothing. The inherited test comes first, so an attribute that
    // is both reports only the inherited message.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // All three conditions must hold, otherwise the outer ternary yields nil, so an unresolved
        // name never reaches the isInherited or isTranslation reads.
        return ((Boolean) ((DecoratedNode) context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            && ((Boolean) context.localDecorated(Init.silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType)).booleanValue()
            && ((Boolean) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            ? ((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Both data-nonterminal messages are placed at the location of the whole
                // declaration.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new StringCatter("Inherited attributes may not occur on data nonterminals."));
          }
        }), ConsCell.nil)
            : ((Boolean) ((Decorable) ((DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new StringCatter("Translation attributes may not occur on data nonterminals."));
          }
        }), ConsCell.nil) : ConsCell.nil : ConsCell.nil;
      }
    });
  }
  /**
   * Builds nodes from positional arguments for callers that invoke the production as a function.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {

    /**
     * children must hold at, attl, nt and nttl in that order, and annotations[0] the location; no
     * checks are made.
     */
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdefaultAttributionDcl(children[0],children[1],children[2],children[3],annotations[0]);
    }
    
    /**
     * Function type with four positional parameters plus one named location parameter, applied in
     * order to a decorated QName, BracketedOptTypeExprs, QName, BracketedOptTypeExprs and
     * Location, and returning AGDcl.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    
    /**
     * Production name, identical to the one the Prodleton's getName reports.
     */
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:defaultAttributionDcl";
    }
    
  }
}

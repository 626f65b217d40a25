/*
 * Defines the tree node for the '*' choice of NameOrBOperator: it has one child holding a
 * Multiply_t token and a location annotation, and it never forwards.
 * initProductionAttributeDefinitions fills static tables that every instance shares. In those
 * tables, unparse yields "*", operation yields a new PmulOperation, and errors gets a base value.
 * That base value decorates the inherited operatorForType and follows forwards until it finds a
 * PintType, which gives an empty list, or a node that does not forward, which gives one error.
 * Prodleton rebuilds a node from an AST after checking its type, child count and annotation names,
 * and Factory builds one from plain arrays.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.TMultiply_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PintType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PmulOperator extends NNameOrBOperator {
/**
 * Position of the single child, used to index childASTs in reify and to pick the child in
 * getChild.
 */
public static final int i__G_0 = 0;
public static final String[] childTypes = { 
null};
/**
 * The count comes from Init and sets the size of occurs_local and of every per-local table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_mulOperator;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Static and shared by all instances, indexed by Init attribute numbers; slots that
 * initProductionAttributeDefinitions does not set stay null, so getSynthesized returns null for
 * them.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child; the inner arrays are not allocated here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
// Each element in these corresponds an element of childTypes and occurs_local
public static final int[] childInhContextTypeVars = { 
-1};public static final int[] localInhContextTypeVars = new int[PmulOperator.num_local_attrs];
/**
 * Holds the child as given, possibly unevaluated, until getChild__G_0 forces it and stores the
 * TMultiply_t in its place.
 */
private Object child;

/**
 * The origin argument is neither stored nor passed on; the shorter constructors all reach this
 * one, defaulting origin to null and isUniqueInvocation to false.
 */
public PmulOperator(final NOriginInfo origin,final boolean isUniqueInvocation, Object child, Object location) {
	super(isUniqueInvocation, location);
	this.child = child;}

public PmulOperator(final NOriginInfo origin, Object child, Object location) {
	this(origin, false, child, location);}

public PmulOperator(final boolean isUniqueInvocation, Object child, Object location) {
	this(null, isUniqueInvocation, child, location);}

public PmulOperator(Object child, Object location) {
	this(null, child, location);}

public final TMultiply_t getChild__G_0() {
	// Writing the forced value back means a later call skips evaluation, and getChildLazy then
	// returns the token itself.
	TMultiply_t result = (TMultiply_t) Util.demand(child);
	child = result;
	return result;
}

@Override
public Object getChild(int index) {
	// Only index 0 exists; any other index gives null instead of throwing.
	switch(index) {
	case 0: return getChild__G_0();
	default: return null;
}}

@Override
public Object getChildLazy(int index) {
	switch(index) {
	case 0: return child;
	default: return null;
}}

@Override
public Lazy getChildDecSite(int index) {
	// No child has a decoration site, so every index gives null.
	switch(index) {
	default: return null;
}}

@Override
public final int getNumberOfChildren() {
	return 1;
}

public Lazy getSynthesized(int index) {
	return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
	return this;
}

@Override
public boolean hasForward() {return false;}

@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:modification:collection:mulOperator erroneously claimed to forward");
}

public Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}

public boolean getLocalIsForward(int key) {
	return localIsForward[key];
}

public Lazy getLocal(int key) {
	return localAttributes[key];
}

public Lazy getLocalDecSite(int key) {
	return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}

@Override
public String getName() { return "silver:compiler:modification:collection:mulOperator"; }

@Override
public final TypeRep getType() {
	try {
		// Checks that the forced child really has type Multiply_t; a failed unify becomes a
		// SilverInternalError, which is wrapped in a TraceException naming child '_G_0'.
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:mulOperator'", e);
	}
	return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
}
/**
 * Sets the attribute definitions shared by all instances of this production.
 */
static void initProductionAttributeDefinitions() {
	// The unparse and operation entries ignore context; each evaluation builds a new StringCatter
	// or PmulOperation.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new StringCatter("*");}};
	synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new PmulOperation(false);}};
	// The errors slot may already hold a CAerrors, so one is created only when the slot is null;
	// setBase then installs this production's contribution on whichever object is there.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The nested thunks are evaluated at once. Their net effect is to demand the
				// inherited operatorForType lazily through matchExpr and match it against
				// PintType.
				return new Thunk<ConsCell>(
					new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							Thunk<NType> matchExpr = new Thunk<NType>(
								new Thunk.Evaluable<NType>() {
									@Override
									public final NType eval() {
										return (NType)context.inherited(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
									}
								}
							);
							return (ConsCell)new Thunk<ConsCell>(
								new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										// matchFail is forced only when the match fails. It yields
										// a one-element list holding an Perr, whose location is
										// taken lazily from the decorated term, with the
										// integer-only message.
										Thunk<ConsCell> matchFail = new Thunk<ConsCell>(
											new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													return (ConsCell)new Thunk<ConsCell>(
														new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																// This thunk is built but never evaluated; only the
																// Pcons list below is returned.
																new Thunk<ConsCell>(
																	new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Collection.sv:114:16\n")));}});
																return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(
																	new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(
																				new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}), new StringCatter("* operator will only work for collections of type Integer")); }}), ConsCell.nil);}}).eval();}
										});
										return new PatternLazy<DecoratedNode, ConsCell>() {
											@Override
											public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Each pass tests the current node and then moves to
												// its forward if it has one. Example: if the type
												// forwards once to a PintType, the first pass
												// forwards and the second returns nil. A non-int
												// type that does not forward returns the error list.
												while (true) {
													DecoratedNode scrutinee = scrutineeIter;
													Node scrutineeNode = scrutinee.getNode();
													if (scrutineeNode instanceof PintType) {
														return ConsCell.nil;
													} else if (scrutineeIter.getNode().hasForward()) {
														scrutineeIter = scrutineeIter.forward();
													} else {
														return (ConsCell)matchFail.eval();
													}
												}
											}
										}.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[])null));
									}
								}
							).eval();
						}
					}
				).eval();
			}
		}
	);
}
/**
 * A single shared instance that the runtime type machinery uses for this production.
 */
public static final RTTIManager.Prodleton<PmulOperator> prodleton = new PmulOperator.Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PmulOperator> {

	@Override
	public PmulOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is checked only when assertions are enabled; otherwise a length mismatch is not
		// caught here.
		assert annotationNames.length == annotationASTs.length;
		int iaLocation = 0;
		TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
		// The requested result type must unify with NameOrBOperator; if it does not, the AST is
		// rejected before any child is reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:mulOperator AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:modification:collection:mulOperator expected 1 child(ren), but got " + childASTs.length + ".");
		}
		// The names must equal this array exactly and in order, so a missing or extra annotation
		// is rejected.
		String[] expectedAnnotationNames = { "silver:core:location",  };
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:modification:collection:mulOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object child = null, location;
		try {
			// The child is reified as Multiply_t. A failure is rethrown with the production name,
			// child name, child count and index, so the trace shows which child failed.
			child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), childASTs[i__G_0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:collection:mulOperator", "_G_0", 1, i__G_0, e);
		}
		try {
			// The location annotation is reified as Location, and any failure is wrapped with the
			// annotation name.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[iaLocation]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:modification:collection:mulOperator", "silver:core:location", e);
		}
		return new PmulOperator(child, location);
	}

	@Override
	public PmulOperator constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object child = children[counter];
		counter++;
		// The counter is reset because annotations are indexed apart from children; children[0] is
		// the token and annos[0] is the location.
		counter = 0;
		Object location = annos[counter];
		counter++;
		return new PmulOperator(child, location);
	}

	@Override
	public String getName() { return "silver:compiler:modification:collection:mulOperator"; }

	@Override
	public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() { return NNameOrBOperator.nonterminalton; }

	@Override
	public String getTypeUnparse() { return "top::NameOrBOperator ::= '*' "; }

	@Override
	public int getChildCount() { return 1; }

	@Override
	public int getAnnoCount() { return 1; }

	public String[] getOccursInh() { return occurs_inh; }

	@Override
	public String[] getChildTypes() { return childTypes; }

	@Override
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

@Override
public RTTIManager.Prodleton<PmulOperator> getProdleton() { return prodleton; }
public static final NodeFactory<NNameOrBOperator> factory = new Factory();

public static final class Factory extends NodeFactory<NNameOrBOperator> {
	@Override
	public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used; the node is built from children[0] and annotations[0] alone.
		return new PmulOperator(children[0], annotations[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Describes the constructor as a function with one positional Multiply_t argument and a
		// named location annotation of type Location, returning NameOrBOperator.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location",  }), new BaseTypeRep("silver:compiler:definition:core:Multiply_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
	}

	@Override
	public final String toString() { return "silver:compiler:modification:collection:mulOperator"; }
}
}

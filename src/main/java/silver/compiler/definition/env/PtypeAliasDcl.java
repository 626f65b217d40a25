/*
 * Represents one type-alias declaration in the TypeDclInfo environment. It has four children: a
 * full name string, a list of mentioned alias names, a list of bound type variables and the
 * aliased Type, plus sourceGrammar and sourceLocation annotations. Each child is held as either an
 * unforced value or a forced one; the getChild_ accessors force it on first use and cache the
 * result. Attribute behaviour lives in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills the synthesized entries. Prodleton rebuilds a node from
 * ASTs or arrays for runtime reflection, and Factory builds one from positional arguments.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.Lazy;
import common.Node;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.CAmentionedAliases;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Every per-production table below is static, so all alias declarations share one set of attribute
 * definitions and differ only in their four child fields and two annotations.
 */
public final class PtypeAliasDcl extends NTypeDclInfo {
/**
 * Child positions used by getChild, getChildLazy, the attribute tables and the pattern match in
 * isEqual; index 3 is the only decorable child.
 */
public static final int i_fn = 0;
public static final int i_mentionedAliases = 1;
public static final int i_bound = 2;
public static final int i_ty = 3;
/**
 * Index 3 is the only entry that names a nonterminal; the three other children have null here, and
 * only the ty slot gets inherited-attribute storage below.
 */
public static final String[] childTypes = {
	null,
	null,
	null,
	"silver:compiler:definition:type:Type"};
/**
 * The local-attribute count comes from Init, so each local array below is sized to it and indexed
 * by the same keys.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeAliasDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
/**
 * Only the ty slot is allocated, sized by NType's inherited count; the fn, mentionedAliases and
 * bound slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
static {childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Never consulted for forwarding here, because hasForward returns false; it is still returned by
 * getForwardInheritedAttributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeDclInfo.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, each set to -1.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each of these four fields starts as whatever was passed to the constructor, possibly an unforced
 * thunk, and is overwritten with the forced value by its getChild_ accessor.
 */
private Object fn;
private Object mentionedAliases;
private Object bound;
private Object ty;

/**
 * Main constructor; the others delegate here. The two annotation values go to the superclass, and
 * the children are stored without being forced.
 */
public PtypeAliasDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		this.fn = c_fn;
		this.mentionedAliases = c_mentionedAliases;
		this.bound = c_bound;
		this.ty = c_ty;
}
/**
 * Defaults isUniqueInvocation to false.
 */
public PtypeAliasDcl(final NOriginInfo origin, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * Passes a null origin.
 */
public PtypeAliasDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * Passes a null origin and false for isUniqueInvocation; Factory, Prodleton and evalUndecorate all
 * build nodes through this one.
 */
public PtypeAliasDcl(final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
	this(null, c_fn, c_mentionedAliases, c_bound, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * Forces the child with Util.demand and writes the result back, so later calls and getChildLazy
 * see the forced value and no longer need evaluation. A value that is not a StringCatter fails at
 * the cast.
 */
public final common.StringCatter getChild_fn() {
	common.StringCatter result = (common.StringCatter)Util.demand(fn);
	fn = result;
	return result;
}
/**
 * Same force-and-cache pattern as getChild_fn; the result is a cons-list of alias names.
 */
public final common.ConsCell getChild_mentionedAliases() {
	common.ConsCell result = (common.ConsCell)Util.demand(mentionedAliases);
	mentionedAliases = result;
	return result;
}
/**
 * Same force-and-cache pattern; the result is the cons-list of bound type variables.
 */
public final common.ConsCell getChild_bound() {
	common.ConsCell result = (common.ConsCell)Util.demand(bound);
	bound = result;
	return result;
}
/**
 * Same force-and-cache pattern, cast to NType.
 */
public final silver.compiler.definition.type.NType getChild_ty() {
	silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(ty);
	ty = result;
	return result;
}

/**
 * Forces the chosen child; any index outside 0 to 3 yields null rather than an exception.
 */
public Object getChild(final int i) {
	switch (i) {
		case 0: return getChild_fn();
		case 1: return getChild_mentionedAliases();
		case 2: return getChild_bound();
		case 3: return getChild_ty();
		default: return null;
	}
}
/**
 * Returns the stored field as it is, forced or not, without evaluating it.
 */
public Object getChildLazy(final int i) {
	switch (i) {
		case 0: return fn;
		case 1: return mentionedAliases;
		case 2: return bound;
		case 3: return ty;
		default: return null;
	}
}
/**
 * No child has a declaration site, so every index gives null.
 */
public Lazy getChildDecSite(final int i) {
	switch (i) {
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 4;
}
/**
 * Plain table lookup; an index at or beyond NTypeDclInfo.num_syn_attrs throws
 * ArrayIndexOutOfBoundsException, and a slot never filled by initProductionAttributeDefinitions
 * gives null.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * Builds a fresh node that reuses the first three child fields and both annotations as they are.
 * Only ty is replaced, by the undecorated form of child 3 taken from the decorated context. The
 * new node gets a null origin and isUniqueInvocation false.
 */
public Node evalUndecorate(final common.DecoratedNode context) {
	return new silver.compiler.definition.env.PtypeAliasDcl(fn, mentionedAliases, bound, context.childUndecoratedLazy(3), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * Because this is false, evalForward below is never expected to run, and the isEqual loop stops at
 * a node like this one.
 */
public boolean hasForward() {return false;}
/**
 * Reaching this method means a caller ignored hasForward, so it fails at once.
 */
public Node evalForward(final common.DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:env:typeAliasDcl erroneously claimed to forward");
}
public Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:compiler:definition:env:typeAliasDcl";
}
/**
 * Forces all four children and unifies each one's runtime type with its declared type: String,
 * list of String, list of TyVar, then Type. Any failure, whether from a false unify or from a
 * thrown SilverException, is wrapped in a TraceException naming the child. Only if all four pass
 * does it report TypeDclInfo.
 */
public final common.TypeRep getType() {
	try {
		// A false result from unify is turned into an exception here so that it goes through the
		// same catch and gets the child name attached.
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) throw new SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_mentionedAliases()))) throw new SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'mentionedAliases' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound()))) throw new SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) throw new SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:typeAliasDcl'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
}
public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeAliasDcl> {
	/**
	 * Checks run in a fixed order before any child is reified: result type, child count, then
	 * annotation names. For example, three child ASTs produce "expected 4 child(ren), but got 3."
	 * and nothing is reified.
	 */
	public PtypeAliasDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// These indices are only valid because the Arrays.equals check below requires the
		// annotations in exactly this order.
		final int silver_compiler_definition_env_sourceGrammar = 0;
		final int silver_compiler_definition_env_sourceLocation = 1;
		common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
		// unify may bind type variables inside resultType, so the caller's type is refined to
		// TypeDclInfo as a side effect.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
				", but found " + givenType.toString() + " production silver:compiler:definition:env:typeAliasDcl AST.");
		}
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError(
				"Production silver:compiler:definition:env:typeAliasDcl expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{
			"silver:compiler:definition:env:sourceGrammar",
			"silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals is order-sensitive, so the same two annotation names given in the other
		// order are rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError(
				"Production silver:compiler:definition:env:typeAliasDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") +
				" annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");	}
		Object c_fn = null;
		Object c_mentionedAliases = null;
		Object c_bound = null;
		Object c_ty = null;
		Object a_sourceGrammar = null;
		Object a_sourceLocation = null;
		// Each child is reified against its declared type. A SilverException is rewrapped with the
		// production name, child name, child count 4 and the child's position, so errors point at
		// the right child.
		try {
			c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "fn", 4, 0, e);
		}
		try {
			c_mentionedAliases = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "mentionedAliases", 4, 1, e);
		}
		try {
			c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "bound", 4, 2, e);
		}
		try {
			c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeAliasDcl", "ty", 4, 3, e);
		}
		// Annotations are reified against String and silver:core:Location, the same types
		// Factory.getType lists after the four children.
		try {
			a_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[silver_compiler_definition_env_sourceGrammar]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl",
				"silver:compiler:definition:env:sourceGrammar", e);
		}
		try {
			a_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[silver_compiler_definition_env_sourceLocation]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeAliasDcl",
				"silver:compiler:definition:env:sourceLocation", e);
		}
		// Goes through the six-argument constructor, so the node has no origin and
		// isUniqueInvocation is false.
		return new PtypeAliasDcl(c_fn, c_mentionedAliases, c_bound, c_ty, a_sourceGrammar, a_sourceLocation);
 	}
	/**
	 * Reads children 0 to 3 and annotations 0 to 1 by position, with no length or type checks;
	 * shorter arrays throw ArrayIndexOutOfBoundsException. The counter i is reset to 0 between the
	 * two arrays.
	 */
	public PtypeAliasDcl constructDirect(final Object[] children, final Object[] annos) {
		int i = 0;
		final Object c_fn = children[i];
		i++;
		final Object c_mentionedAliases = children[i];
		i++;
		final Object c_bound = children[i];
		i++;
		final Object c_ty = children[i];
		i++;
		i = 0;
		final Object a_sourceGrammar = annos[i];
		i++;
		final Object a_sourceLocation = annos[i];
		i++;
		return new PtypeAliasDcl(c_fn, c_mentionedAliases, c_bound, c_ty, a_sourceGrammar, a_sourceLocation);
	}
	public String getName() {
		return "silver:compiler:definition:env:typeAliasDcl";
	}
	public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
		return NTypeDclInfo.nonterminalton;
	}
	public String getTypeUnparse() {
		// Signature text matching the child order and types checked in reify and getType.
		return "top::TypeDclInfo ::= fn::String mentionedAliases::[String] bound::[TyVar] ty::Type ";
	}
	public int getChildCount() {
		return 4;
	}
	public int getAnnoCount() {
		return 2;
	}
	public String[] getOccursInh() {
		return PtypeAliasDcl.occurs_inh;
	}
	public String[] getChildTypes() {
		return childTypes;
	}
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
/**
 * Every instance returns the same shared Prodleton.
 */
public common.RTTIManager.Prodleton<PtypeAliasDcl> getProdleton() { return prodleton; } 
public static final common.RTTIManager.Prodleton<PtypeAliasDcl> prodleton = new Prodleton();
public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();

public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
	/**
	 * Maps the positional arguments straight to the constructor; originCtx is not used.
	 */
	public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PtypeAliasDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
	}
	/**
	 * Curried function type. A FunctionTypeRep of arity 4 with named parameters sourceGrammar and
	 * sourceLocation is applied in turn to String, [String], [TyVar] and Type for the four
	 * children, then String and Location for the two annotations, and finally TypeDclInfo as the
	 * result.
	 */
	public final common.AppTypeRep getType() {
				return new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.AppTypeRep(
											new common.FunctionTypeRep(4,new String[]{"sourceGrammar","sourceLocation"}),
											new common.BaseTypeRep("String")
										),
										new common.AppTypeRep(
											new common.BaseTypeRep("[]"),
											new common.BaseTypeRep("String")
										)
									),
									new common.AppTypeRep(
										new common.BaseTypeRep("[]"),
										new common.BaseTypeRep("silver:compiler:definition:type:TyVar")
									)
								),
								new common.BaseTypeRep("silver:compiler:definition:type:Type")
							),
							new common.BaseTypeRep("String")
						),
						new common.BaseTypeRep("silver:core:Location")
					),
					new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")
				);
	}
	public final String toString() {
		return "silver:compiler:definition:env:typeAliasDcl";
	}
}
/**
 * Installs this production's entries in the shared synthesized table. Until it runs,
 * getSynthesized returns null for those indices.
 */
static void initProductionAttributeDefinitions() {
	// fullName is the fn child exactly as stored, with no decoration or copying.
	synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return context.childAsIs(i_fn); }
		}
	};
	// isEqual takes the compareTo inherited node and checks whether it is also a type-alias
	// declaration with the same name, the same mentioned aliases and an equal typeScheme. The
	// bound and ty children are compared only through typeScheme. If no alias declaration is
	// found, the result is false.
	synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	// The node to compare against comes from the compareTo inherited attribute, so isEqual can
	// only be asked on a decoration that supplies it.
	final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {
		return (common.DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
	}});
	return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	// Fallback when the scrutinee is not an alias declaration. It yields false, and the error
	// thunk built inside is never evaluated.
	final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
			new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
				return (Boolean)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:205:4\n"))); }});
			return false; }}).eval());
	}});
	return (Boolean)new common.PatternLazy<common.DecoratedNode, Boolean>() {public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
	// Walks the compareTo node and then each node it forwards to, until one is a PtypeAliasDcl or
	// a node with no forward is reached.
	for (; true; scrutineeIter = (common.DecoratedNode)scrutineeIter.forward()) {
		final common.DecoratedNode scrutinee = scrutineeIter;
		final common.Node scrutineeNode = scrutinee.getNode();
		if (scrutineeNode instanceof silver.compiler.definition.env.PtypeAliasDcl) {
			// Pattern variables are lazy thunks over the scrutinee's children; only pvFn and
			// pvMentionedAliases are used below, so bound and ty of the other node are never
			// forced here.
			final common.Thunk<common.StringCatter> pvFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
				return (common.StringCatter)scrutinee.childAsIs(0);
			}});
			final common.Thunk<common.ConsCell> pvMentionedAliases = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
				return (common.ConsCell)scrutinee.childAsIs(1);
			}});
			final common.Thunk<common.ConsCell> pvBound = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
				return (common.ConsCell)scrutinee.childAsIs(2);
			}});
			final common.Thunk<common.DecoratedNode> pvTy = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {
				return (common.DecoratedNode)scrutinee.childDecorated(3);
			}});
			return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	// Each matchFail thunk delegates to the one before it, so every failure path ends at
	// matchFail1 and yields false.
	final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		return (Boolean)matchFail1.eval();
	}});
	return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		return (Boolean)matchFail2.eval();
	}});
	return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		return (Boolean)matchFail3.eval();
	}});
	return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		return (Boolean)matchFail4.eval();
	}});
	return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
		final common.Thunk<common.ConsCell> mentionedAliases = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
			return (common.ConsCell)pvMentionedAliases.eval();
		}});
		return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
	final common.Thunk<common.StringCatter> fn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
		return (common.StringCatter)pvFn.eval();
	}});
	// The three tests are joined with &&, so a name mismatch skips the list and scheme
	// comparisons. Names are compared with String equality, mentioned aliases element by element
	// as Strings, and typeSchemes with PolyType equality. For example, two declarations named
	// "a:T" with mentioned list ["b:U"] are equal only if their schemes also compare equal.
	return ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), fn},null) && (Boolean)(common.Util.<common.NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1), mentionedAliases},null) && (boolean)(common.Util.<common.NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType,silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
		return ((common.DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
	}})},null));
	}}).eval());
	}}).eval());
	}}).eval());
	}}).eval());
	}}).eval());
	}}).eval());
		}
		// Only reached when the current node is not an alias declaration. Without a forward there
		// is nowhere left to look, so the fallback decides.
		if (!scrutineeIter.getNode().hasForward()) return (Boolean)matchFail1.eval();
	}
	}}.eval(context, (common.DecoratedNode)matchExpr.eval());
	}}).eval());
	}}).eval());
		}
	};
	// isType holds exactly when the bound list is empty, the same test that makes typeScheme
	// choose a monoType.
	synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_bound));
		}}
	};
	// Every alias declaration reports isTypeAlias as true, whatever its children.
	synthesizedAttributes[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return true;
		}}
	};
	// The collection attribute object is shared across productions, so it is only created if no
	// earlier initializer has installed it; replacing an existing one would drop contributions
	// already registered on it.
	if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo]).setBase(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return context.childAsIs(i_mentionedAliases);
		}}
	});

	// With an empty bound list the scheme is monoType of ty. Otherwise it is polyType over the
	// bound variables and ty. For example, a bound list of two variables gives a polyType
	// quantifying those two. In both cases ty is passed in undecorated form.
	synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_bound)).booleanValue()
					? new silver.compiler.definition.type.PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)))
					: new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
		}}
	};
	// kindrep folds arrowKind from the right over the kinds of the bound variables, starting from
	// ty's kind. For example, bound [a, b] with kinds ka and kb and ty of kind k gives
	// arrowKind(ka, arrowKind(kb, k)); an empty bound gives ty's kind alone.
	synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			{ return common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.ParrowKind.factory, context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
		// Maps each bound TyVar to its kind. Each variable is decorated with this node's context
		// as parent and no inherited attributes, and its kindrep is read.
		return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
			return (silver.compiler.definition.type.NKind)((common.Decorable)common.Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
		}
		// Runtime type of the mapping lambda: a one-argument function from TyVar to Kind with no
		// named parameters.
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
		}
		// Label for the lambda when it is printed.
		public final String toString() {
			return "lambda at silver:compiler:definition:env:DclInfo.sv:215:49";
		}}, context.childAsIsLazy(i_bound)},null);
	}})));}}
	};
	}
}

/*
 * Represents a class declaration in the type-declaration environment as a TypeDclInfo node with
 * five children: fn (String), supers (list of Context), tv (TyVar), k (Kind) and members (list of
 * Pair<String Boolean>), plus the sourceGrammar and sourceLocation annotations. Children are held
 * as either lazy thunks or values, and each typed getter forces its child once and caches the
 * result. Attribute equations live in shared static arrays that initProductionAttributeDefinitions
 * fills, and the runtime reaches them by index through getSynthesized, getLocal and related
 * lookups. Factory, Prodleton.constructDirect and Prodleton.reify build instances from child
 * arrays or reified ASTs.
 */
package silver.compiler.definition.env;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NTyVar;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PclsDcl extends NTypeDclInfo {
	
	/**
	 * Child positions used by the attribute equations (childAsIs, childDecorated) and by reify;
	 * they must match the constructor parameter order and the getChild and getChildLazy switches.
	 */
	public static final int i_fn = 0;
	public static final int i_supers = 1;
	public static final int i_tv = 2;
	public static final int i_k = 3;
	public static final int i_members = 4;
	/**
	 * Only tv (2) and k (3) carry a nonterminal type name, because only those children are
	 * decorated; String and list children get null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:Kind", null };
	/**
	 * Sizes every local-attribute array below, so any local added to this production must also be
	 * counted in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_clsDcl;
	public static final String[] occurs_local = new String[PclsDcl.num_local_attrs];
	/**
	 * Indexed by the Init attribute constants of TypeDclInfo and shared by all PclsDcl instances;
	 * a slot stays null when this production defines no equation for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	/**
	 * One slot per child; only the decorable children 2 and 3 receive arrays in the static block,
	 * and the other slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[PclsDcl.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PclsDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PclsDcl.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PclsDcl.num_local_attrs];
	/**
	 * -1 for each of the five children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[PclsDcl.num_local_attrs];
	
	/**
	 * Each child field starts as whatever the caller passed, often a thunk, and a getter
	 * overwrites it with the forced value.
	 */
	private Object child_fn;
	private Object child_supers;
	private Object child_tv;
	private Object child_k;
	private Object child_members;
	static {
		// Inherited-attribute tables for tv and k are sized by their own nonterminals'
		// inherited-attribute counts, so the indexes used for those children line up with NTyVar
		// and NKind.
		PclsDcl.childInheritedAttributes[2] = new Lazy[NTyVar.num_inh_attrs];
		PclsDcl.childInheritedAttributes[3] = new Lazy[NKind.num_inh_attrs];
	}
	/**
	 * Primary constructor that the other three delegate to; the annotation values are passed up to
	 * NTypeDclInfo, and the children are stored unforced.
	 */
	public PclsDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_supers = c_supers;
		this.child_tv = c_tv;
		this.child_k = c_k;
		this.child_members = c_members;
	}
	/**
	 * Convenience overload with isUniqueInvocation fixed to false.
	 */
	public PclsDcl(final NOriginInfo origin, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Convenience overload that passes a null origin.
	 */
	public PclsDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Shortest overload, used by the Factory, reify and constructDirect: null origin and
     * isUniqueInvocation false.
     */
    public PclsDcl(final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    	this(null, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
	/**
	 * Util.demand evaluates a thunk or returns the value, and the write-back makes later calls
	 * skip evaluation; the cast throws ClassCastException if the child is not a StringCatter.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as getChild_fn, here for the list of super contexts.
	 */
	public final ConsCell getChild_supers() {
		final ConsCell result = (ConsCell) Util.demand(child_supers);
		child_supers = result;
		return result;
	}
	/**
	 * Forces tv and caches it; this is the undecorated TyVar, not the decorated view used by the
	 * attribute equations.
	 */
	public final NTyVar getChild_tv() {
		final NTyVar result = (NTyVar) Util.demand(child_tv);
		child_tv = result;
		return result;
	}
	public final NKind getChild_k() {
		final NKind result = (NKind) Util.demand(child_k);
		child_k = result;
		return result;
	}
	/**
	 * Forces the members list and caches it, in the same way as the other getters.
	 */
	public final ConsCell getChild_members() {
		final ConsCell result = (ConsCell) Util.demand(child_members);
		child_members = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; any index outside 0 to 4 yields null instead
	 * of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return getChild_fn();
			case 1 : return getChild_supers();
			case 2 : return getChild_tv();
			case 3 : return getChild_k();
			case 4 : return getChild_members();
			default : return null;
		}	
	}
	/**
	 * Returns the stored child without forcing it, so a thunk comes back as a thunk unless a
	 * getter has already cached the value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return child_fn;
			case 1 : return child_supers;
			case 2 : return child_tv;
			case 3 : return child_k;
			case 4 : return child_members;
			default : return null;
		}	
	}
	/**
	 * No child of this production has a declaration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default : return null;
		}	
	}	
	/**
	 * Must stay equal to childTypes.length, childInhContextTypeVars.length and
	 * Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Looks up the shared equation table; a null result means this production has no equation for
	 * that attribute, and an index past num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return PclsDcl.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PclsDcl.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PclsDcl.childInheritedAttributes[key];
	}
	/**
	 * Rebuilds a plain node: fn, supers and members are reused as stored, but tv and k come from
	 * the context's undecorated children because those two are decorated when the node is
	 * decorated. The rebuilt node has a null origin.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PclsDcl(this.child_fn, this.child_supers, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), this.child_members, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Every attribute is defined directly, so decoration never follows a forward for this
	 * production.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward, which returns false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:clsDcl erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return PclsDcl.forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return PclsDcl.localIsForward[key];
	}
	public Lazy getLocal(final int key) {
		return PclsDcl.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return PclsDcl.localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PclsDcl.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PclsDcl.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:env:clsDcl";
	}
	/**
	 * Checks each child's runtime type against its declared type in the order fn, supers, tv, k,
	 * members, forcing every child on the way. A failed unification is wrapped in a TraceException
	 * naming the child. When all five pass, the result is the fixed TypeDclInfo type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:clsDcl'", e);
		}
		try {
			// supers must be a list of Context; an empty list still unifies, since the element
			// type comes from the declared type.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_supers()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'supers' of production 'silver:compiler:definition:env:clsDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:TyVar"), Reflection.getType(getChild_tv()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:env:clsDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Kind"), Reflection.getType(getChild_k()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:env:clsDcl'", e);
		}
		try {
			// members must be a list of Pair<String Boolean>.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), Reflection.getType(getChild_members()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'members' of production 'silver:compiler:definition:env:clsDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}
	/**
	 * Fills the shared equation tables; it must run before any PclsDcl is decorated, otherwise
	 * getSynthesized and getLocal return null slots.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child returned as-is, without decoration.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(PclsDcl.i_fn);
			}
		};
		// isEqual compares this node with the node supplied by the inherited compareTo attribute.
		// It is true only when compareTo resolves, directly or through forwards, to another clsDcl
		// whose name, kind, super contexts and members all match.
		PclsDcl.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				// compareTo is read lazily, so the inherited attribute is only demanded when
				// isEqual itself is demanded.
				final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
				return (DecoratedNode)(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo));
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				// Result used whenever compareTo is not a clsDcl; it evaluates to false.
				final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:222:4\n"))));
				 }});
				return Boolean.valueOf(false);
				 }}).eval());
				 }});
				// Pattern loop: if the scrutinee's node is a PclsDcl its children are bound;
				// otherwise, if the node forwards, the loop retries on the forward, and if it does
				// not, the fallback false is returned.
				return new common.PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
				while (true) { final DecoratedNode scrutinee = scrutineeIter;
				final Node scrutineeNode = scrutinee.getNode();
				if(scrutineeNode instanceof PclsDcl) {
				// Pattern variables for the other node: fn, supers and members are taken as-is,
				// and tv and k are taken decorated to match how this node's own tv and k are read.
				final common.Thunk<common.StringCatter> pvFn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
				return (common.StringCatter)scrutinee.childAsIs(PclsDcl.i_fn);
				 }});
				final common.Thunk<ConsCell> pvS2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
				return (ConsCell)scrutinee.childAsIs(PclsDcl.i_supers);
				 }});
				final common.Thunk<DecoratedNode> pvTv2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
				return scrutinee.childDecorated(PclsDcl.i_tv);
				 }});
				final common.Thunk<DecoratedNode> pvK2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
				return scrutinee.childDecorated(PclsDcl.i_k);
				 }});
				final common.Thunk<ConsCell> pvM2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
				return (ConsCell)scrutinee.childAsIs(PclsDcl.i_members);
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				// Each nested fallback delegates to the previous one, so every failure path in the
				// match ends at matchFail1.
				final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)matchFail1.eval());
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)matchFail2.eval());
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)matchFail3.eval());
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)matchFail4.eval());
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				return ((Boolean)matchFail5.eval());
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				// m2, k2, tv2, s2 and fn2 rebind the pattern variables under the names used in the
				// comparison below, still unevaluated.
				final common.Thunk<ConsCell> m2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
				return (ConsCell)pvM2.eval();
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<DecoratedNode> k2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
				return (DecoratedNode)pvK2.eval();
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<DecoratedNode> tv2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
				return (DecoratedNode)pvTv2.eval();
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<ConsCell> s2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
				return (ConsCell)pvS2.eval();
				 }});
				return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
				final common.Thunk<common.StringCatter> fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
				return (common.StringCatter)pvFn2.eval();
				 }});
				// The four checks are joined by short-circuit &&, in the order name, kind, supers,
				// members. For example, if this fn is "Eq" and the other is "Ord", the first check
				// returns false and the kinds, contexts and members are never compared or forced.
				return (Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
								context.childAsIsLazy(PclsDcl.i_fn), // field access
								fn2 // pattern variable
								}, null) && // silver:core:= on ApplicationExpr
							(Boolean)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Eq_a0(
										silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind,
										silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind
										).getMember_eq())).invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
								Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k)), // field access
								Thunk.transformUndecorate(k2) // pattern variable
								}, null) && // silver:core:= on ApplicationExpr
							(Boolean)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(
										new silver.core.Isilver_core_Eq_a0(
											silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context,
											silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context)
										).getMember_eq())).invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
								context.childAsIsLazy(PclsDcl.i_supers), // field access
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								// Before the supers comparison, every context in the other node's
								// supers is passed through performContextRenaming with a
								// substitution built from the other's tv and a skolemType of this
								// node's tv. This way the two lists are compared relative to this
								// node's type variable rather than each node's own.
								return new silver.core.Isilver_core_Functor_List().getMember_map()
											.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
												// invokePartial fixes argument 1 to the
												// substitution, and map supplies each context of s2
												// as the remaining argument.
												return silver.compiler.definition.type.PperformContextRenaming.factory.invokePartial(new int[] { 1 }, new Object[] {
														new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
														return silver.compiler.definition.type.Psubst.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/),
															// undecorate because it's used as an attribute value
															Thunk.transformUndecorate(tv2), // pattern variable
															new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
															return new silver.compiler.definition.type.PskolemType(false,
										// undecorate because it's used as an attribute value
										Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_tv)) // field access
											// end attribute value without forward
										);
									 }}));
														// end attribute value without forward
													 }})});
												 }}),
												s2 // pattern variable
												}, null); // silver:core:map on ApplicationExpr
								 }}) // silver:core:map on ApplicationExpr
								}, null) && // silver:core:= on ApplicationExpr
							(Boolean)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(
										new silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1(
											new silver.core.Isilver_core_Eq_String(),
											new silver.core.Isilver_core_Eq_Boolean())
										).getMember_eq())).invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
								context.childAsIsLazy(PclsDcl.i_members), // field access
								m2 // pattern variable
								}, null);
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				 }}).eval());
				}
				// No clsDcl was found and there is nothing left to forward to, so matching ends
				// with the fallback.
				if(!scrutineeIter.getNode().hasForward()) {
				return ((Boolean)matchFail1.eval());
				}
				// Follows the forward and goes round the loop again, so a production that forwards
				// to a clsDcl still compares by its children.
				scrutineeIter = scrutineeIter.forward();
				 }}}.eval(context, (DecoratedNode)matchExpr.eval());
				 }}).eval());
				 }}).eval();
			}
		};
		// The class's type scheme is a monoType of a varType built by freshTyVar from the
		// undecorated kind k, so only the kind child affects it.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Object)new silver.compiler.definition.type.PmonoType(false,
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
										return ((Object)new silver.compiler.definition.type.PvarType(false,
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
										return silver.compiler.definition.type.PfreshTyVar.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/),
											// undecorate because it's used as an attribute value
											Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k)) // field access
											// end attribute value without forward
										);
									 }})
										// end attribute value without forward
									));
								 }})
										// end attribute value without forward
									));
			}
		};
		// Constant true for this production.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(true);
			}
		};
		// Local tvSubst is built by subst from the undecorated tv and the inherited
		// givenInstanceType. It is read lazily, so givenInstanceType only has to be supplied when
		// tvSubst is demanded, for example through superContexts.
		PclsDcl.localAttributes[Init.silver_compiler_definition_env_DclInfo_sv_233_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.Psubst.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/),
							// undecorate because it's used as an attribute value
							Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_tv)), // field access
							context.contextInheritedLazy(Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo) // inherited attribute
							// end attribute value without forward
						);
			}
		};
		// superContexts applies performContextRenaming with tvSubst to each context in supers
		// through map. The list keeps its length and order, and an empty supers gives an empty
		// result.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Functor_List().getMember_map()
							.invoke(new OriginContext(context.getNode(), null/*TODO proper name*/), new Object[] {
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								// tvSubst is fixed as argument 1, and map supplies each context
								// from supers as the remaining argument.
								return silver.compiler.definition.type.PperformContextRenaming.factory.invokePartial(new int[] { 1 }, new Object[] {
									Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_env_DclInfo_sv_233_2_tvSubst__ON__silver_compiler_definition_env_clsDcl)) // local attribute
									});
								 }}),
								context.childAsIsLazy(PclsDcl.i_supers) // field access
								}, null); // silver:core:map on ApplicationExpr
			}
		};
		// classMembers is the members child as-is, each pair keeping its string and boolean
		// unchanged.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(PclsDcl.i_members);
			}
		};
	}
	/**
	 * Builds from positional arrays: children 0 to 4 in constructor order and annotations 0
	 * sourceGrammar and 1 sourceLocation; the origin context is not passed on, so the node has a
	 * null origin.
	 */
	public static final class Factory extends NodeFactory<NTypeDclInfo> {
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PclsDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried type: a five-argument function type with the two named annotations, applied
			// in turn to the five child types and the String and Location annotation types,
			// yielding TypeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:clsDcl";
		}
	}
	/**
	 * Every instance shares the single prodleton below.
	 */
	public RTTIManager.Prodleton<PclsDcl> getProdleton() {
		return PclsDcl.prodleton;
	}
	public static final RTTIManager.Prodleton<PclsDcl> prodleton = new Prodleton();
	public static final NodeFactory<NTypeDclInfo> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<PclsDcl> {
		/**
		 * occurs_inh is the inherited-attribute name table of NTypeDclInfo, which PclsDcl
		 * inherits.
		 */
		public final String[] getOccursInh() {
			return PclsDcl.occurs_inh;
		}
		public final Lazy[][] getChildInheritedAttributes() {
			return PclsDcl.childInheritedAttributes;
		}
		public final String[] getChildTypes() {
			return PclsDcl.childTypes;
		}
		public final int getChildCount() {
			return 5;
		}
		public final int getAnnoCount() {
			// Two annotations: sourceGrammar and sourceLocation.
			return 2;
		}
		public final String getName() {
			return "silver:compiler:definition:env:clsDcl";
		}
		public final String getTypeUnparse() {
			return "top::TypeDclInfo ::= fn::String supers::[Context] tv::TyVar k::Kind members::[Pair<String Boolean>] ";
		}
		public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
			return NTypeDclInfo.nonterminalton;
		}
		/**
		 * Rebuilds a PclsDcl from ASTs. It checks that resultType unifies with TypeDclInfo, that
		 * there are exactly five children and that the annotation names match, then reifies each
		 * child and annotation against its declared type. Any failure is wrapped with the child or
		 * annotation name.
		 */
		public final PclsDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by index, so the two arrays must have the same length.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:clsDcl AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:env:clsDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar" , "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals is order-sensitive, so annotations given as sourceLocation then
			// sourceGrammar are rejected even though both are present.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:clsDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn = null;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapped exception records the production name, the child name, the child
				// count 5 and the failing position 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "fn", 5, 0, e);
			}
			Object c_supers = null;
			try {
				c_supers = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "supers", 5, 1, e);
			}
			Object c_tv = null;
			try {
				c_tv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[2]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "tv", 5, 2, e);
			}
			Object c_k = null;
			try {
				c_k = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[3]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "k", 5, 3, e);
			}
			Object c_members = null;
			try {
				c_members = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[4]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "members", 5, 4, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The index constants rely on the name check above having fixed the annotation
				// order.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PclsDcl(c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Reads children and annotations by position with no type or length checks; arrays shorter
		 * than five children or two annotations throw ArrayIndexOutOfBoundsException.
		 */
		public final PclsDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter];
			counter++;
			final Object c_supers = children[counter];
			counter++;
			final Object c_tv = children[counter];
			counter++;
			final Object c_k = children[counter];
			counter++;
			final Object c_members = children[counter];
			counter++;
			// The counter is reset because annotations are indexed from 0 in their own array.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PclsDcl(c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
	}
}

/*
 * Holds one AGDcl node made of a message list plus the parts of an occurs-style declaration: a
 * decorated attribute name with its type list, and a nonterminal name with its type list. Children
 * are stored as possibly-lazy objects and forced and cached the first time they are read.
 * initProductionAttributeDefinitions fills static attribute tables that every instance shares.
 * Those equations print the declaration back as text and give empty defs and occursDefs. They also
 * build errors from the stored messages, the nonterminal lookup, and a check of the supplied type
 * list against the kinds recorded for the nonterminal found. Factory and Prodleton build instances
 * from positional values or from ASTs, and evalUndecorate rebuilds the node as a PerrorAGDcl that
 * keeps only the messages.
 */
package silver.compiler.definition.core;

import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;

// silver:compiler:definition:core:AGDcl ::= msg::[Message] at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs
public final class PerrorAttributionDcl extends NAGDcl {
	/**
	 * Child slot indexes. getChild, getChildLazy, the childInheritedAttributes table and the
	 * Factory argument order all rely on these positions, so they must stay in step with the
	 * constructor parameters and childTypes.
	 */
	public static final int i_msg = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i_nt = 3;
	public static final int i_nttl = 4;

	/**
	 * Declared nonterminal name for each child slot. msg, a message list, and at, which arrives
	 * already decorated, get null because neither is an undecorated nonterminal. The other three
	 * name the nonterminal each child is decorated as.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		"silver:compiler:definition:core:QName",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs"
	};

	/**
	 * Length shared by every local-attribute table below. It comes from a counter in Init, so
	 * occurs_local, localAttributes, localDecSites, localInheritedAttributes, localIsForward and
	 * localInhContextTypeVars all have this many entries.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One lazy equation per synthesized attribute index of the nonterminal. Each entry stays null
	 * until initProductionAttributeDefinitions stores a plain equation or a collection attribute
	 * in it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * For each of the five children, the equations for the inherited attributes supplied to that
	 * child, indexed by the child's own inherited attribute numbers.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	static {
		// Slot i_msg stays null because a message list takes no inherited attributes. The at slot
		// is sized for QName, but initProductionAttributeDefinitions stores nothing into it.
		childInheritedAttributes[i_at] = new common.Lazy[NQName.num_inh_attrs];
		// The attl and nttl arrays are indexed by BracketedOptTypeExprs inherited attribute
		// numbers. Below, nttl receives initialEnv and env, and attl receives env.
		childInheritedAttributes[i_attl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		// nt is given env from the enclosing AGDcl in initProductionAttributeDefinitions.
		childInheritedAttributes[i_nt] = new common.Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_nttl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * Local attribute tables, all num_local_attrs long. getLocal, getLocalDecSite and
	 * getLocalInheritedAttributes index them directly by key, so a key outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Returned by getForwardInheritedAttributes. Because hasForward is false, no forward is built
	 * for this node to receive these equations.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk. Its getter overwrites it with the forced value.
	 */
	private Object child_msg;
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	/**
	 * Main constructor. The other three overloads fill in defaults and all end here. The location
	 * annotation and the unique flag go to the superclass, and the five children are stored
	 * unforced.
	 */
	public PerrorAttributionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_msg = c_msg;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}

	/**
	 * Overload without the unique flag, which passes false.
	 */
	public PerrorAttributionDcl(final silver.core.NOriginInfo origin, final Object c_msg, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		this(origin, false, c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	/**
	 * Overload without an origin, which passes null.
	 */
	public PerrorAttributionDcl(final boolean isUniqueInvocation, final Object c_msg, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	/**
	 * Shortest form, used by Factory, reify and constructDirect. It ends up with a null origin and
	 * a false unique flag.
	 */
	public PerrorAttributionDcl(final Object c_msg, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		this(null, c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	/**
	 * Forces msg through Util.demand and stores the result back in the field, so a thunk is
	 * evaluated only on the first call. A forced value that is not a ConsCell fails here with a
	 * ClassCastException.
	 */
	public final common.ConsCell getChild_msg() {
		common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_msg);
		this.child_msg = result;
		return result;
	}

	/**
	 * Same force-and-cache steps. at is expected to be decorated already, so the result is a
	 * DecoratedNode rather than a nonterminal waiting to be decorated.
	 */
	public final common.DecoratedNode getChild_at() {
		common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_at);
		this.child_at = result;
		return result;
	}

	/**
	 * Forces and caches the attribute's type list.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(this.child_attl);
		this.child_attl = result;
		return result;
	}

	/**
	 * Forces and caches the nonterminal name.
	 */
	public final silver.compiler.definition.core.NQName getChild_nt() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}

	/**
	 * Forces and caches the nonterminal's type list.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(this.child_nttl);
		this.child_nttl = result;
		return result;
	}

	/**
	 * Forcing access by slot. Each case goes through the caching getter, so reading a child here
	 * also evaluates it and updates the field.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_msg: return this.getChild_msg();
		case i_at: return this.getChild_at();
		case i_attl: return this.getChild_attl();
		case i_nt: return this.getChild_nt();
		case i_nttl: return this.getChild_nttl();
		// Any index outside 0 to 4 yields null rather than throwing.
		default: return null;
		}
	}

	/**
	 * Non-forcing access. It returns the raw field, which is either the original thunk or the
	 * value cached by an earlier getter call.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_msg: return this.child_msg;
		case i_at: return this.child_at;
		case i_attl: return this.child_attl;
		case i_nt: return this.child_nt;
		case i_nttl: return this.child_nttl;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with childInheritedAttributes' outer length and with Prodleton.getChildCount.
		return 5;
	}

	/**
	 * Reads the static table, so every instance returns the same Lazy for a given index. The node
	 * being decorated is passed as context only when that Lazy is evaluated.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}

	/**
	 * Direct lookup with no bounds check. A key past num_local_attrs throws, and a slot never
	 * filled returns null.
	 */
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	/**
	 * Keys are child indexes 0 to 4. Key i_msg returns null, since that slot is never allocated.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	/**
	 * Builds the undecorated form as a PerrorAGDcl that keeps only child 0, the message list,
	 * taken as-is without forcing it. The attribute and nonterminal children are not carried over.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.compiler.definition.core.PerrorAGDcl(
			false,
			context.childAsIsLazy(0),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Runs only when the location is needed: it fetches the term that context
					// decorated and reads that term's location annotation.
					return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			})
		);
	}


	/**
	 * No forward, so every attribute of this production must come from the tables set up here.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reaching this means a caller went on after hasForward returned false, so it is reported
		// as an internal error and not as a user-facing one.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorAttributionDcl erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * Reads the static flags by local key, with no bounds check.
	 */
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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

	/**
	 * Same name string as Factory.toString and Prodleton.getName; all three must stay equal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:errorAttributionDcl";
	}

	/**
	 * Checks each child's runtime type against its declared type in slot order, then returns
	 * AGDcl. Each check goes through a caching getter, so calling getType forces all five
	 * children. A failed unification or any SilverException raised while checking is rethrown as a
	 * TraceException naming the child.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			// msg must unify with a list of Message.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(getChild_msg())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// The original exception is passed along with the child name, so a failure deep inside
			// a child still reports which slot of this production caused it.
			throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
		}

		try {
			// at must unify with a decorated QName, which matches the DecoratedNode its getter
			// returns.
			if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_at())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
		}

		try {
			// attl and nttl share the same declared type, BracketedOptTypeExprs.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_nttl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
		}
		
		// The result type does not depend on any child, so once all five checks pass the answer is
		// always plain AGDcl.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills the static tables shared by every instance: unparse, empty bases for defs and
	 * occursDefs, the environments for nt, attl and nttl, and three pieces of the errors
	 * collection. The errors pieces are added in this order: the stored messages, then the lookup
	 * and type-variable errors, then the arity and kind check. Each collection is created only if
	 * its slot is still null, so all three pieces end up in one collection.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the unparse text through right-nested appends, each waiting in a thunk, so a
		// child's unparse is demanded only when that part of the string is forced. If the children
		// unparse to a, A, n and N, the result is "attribute aA occurs on nN;", with no space
		// before either type list.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Child 1 is already decorated, so its unparse is read from it directly
						// without supplying any inherited attributes here.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" occurs on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Innermost step: nttl's unparse followed by the
														// closing semicolon.
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(";")}, null);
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
		}};

		// It declares nothing in the grammar.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
			// defs is a collection attribute. It is created here only if the slot is empty, then
			// given its base value below.
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				// The base is the empty list, so defs for this node starts out empty.
				return common.ConsCell.nil;
		}});

		// occursDefs gets the same treatment: it is created if absent, then given an empty base.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
		}});

		// First errors piece. This guard creates the collection only if no collection is in the
		// slot yet.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				// Child 0 is returned as-is, so the messages passed in at construction become part
				// of errors unchanged.
				return context.childAsIs(0);
		}});
		// nttl's initialEnv comes straight from the enclosing AGDcl's env, the same env that nt
		// sees.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		}};

		// attl is resolved in the env that nttl synthesizes as envBindingTyVars. Type variables
		// bound by the nonterminal's type list are therefore in scope in the attribute's type
		// list, and decorating attl demands work on nttl.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		}};
		// nt is looked up in the enclosing env unchanged.
		childInheritedAttributes[i_nt][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		}};

		// nttl's own env is fed back from its envBindingTyVars result, the same value handed to
		// attl above.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		}};
		// Same guard before the second piece. By this point the slot is filled, so the existing
		// collection is reused.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				// Second piece: the errors from looking nt up as a type, followed by nttl's
				// errorsTyVars, joined by the list Semigroup's append. Both operands stay lazy
				// until the list is walked.
				return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// lookupType yields a decorated lookup node, and the errors are read from
						// that node rather than from nt itself.
						return ((common.DecoratedNode)(context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
					}
				}), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
		}});

		// Same guard before the third piece.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
				// Third piece: a match on the declarations found for nt. If the first one is a
				// nonterminal declaration, its recorded kinds ks are compared with the kinds of
				// nttl's types. A count mismatch gives one error, otherwise a kind mismatch gives
				// one error, and any other outcome gives the empty list.
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// Scrutinee: the dcls list from nt's type lookup. Only its head is
								// examined.
								return (common.ConsCell)(((common.DecoratedNode)(context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup));
							}
						});
						return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// Last fallback of the match. Evaluating it returns the empty
								// list, so an unresolved name or a non-nonterminal declaration
								// adds nothing to this piece; lookup errors come from the second
								// piece instead.
								common.Thunk<common.ConsCell> matchFail1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
									public final common.ConsCell eval() {
										return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core OccursDcl.sv:161:4\n")));
													}
												});
												return common.ConsCell.nil;
											}
										}).eval();
									}
								});
								// Matches the cons case of the dcls list. An empty list skips the
								// inner match and goes straight to matchFail1.
								return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
									public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
										common.ConsCell scrutinee = scrutineeIter;
										if(!scrutineeIter.nil()) {
											// Head of the list, the first declaration found. It is
											// decorated with no inherited attributes before the
											// inner match inspects its production.
											final common.Thunk<silver.compiler.definition.env.NTypeDclInfo> scrutineeDecl = new common.Thunk<silver.compiler.definition.env.NTypeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NTypeDclInfo>() {
												public final silver.compiler.definition.env.NTypeDclInfo eval() {
													return common.Util.<silver.compiler.definition.env.NTypeDclInfo>uncheckedCast(scrutinee.head());
												}
											});
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													// Each matchFailN only delegates to the one before
													// it, so every failed inner case ends at matchFail1.
													common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return matchFail1.eval();
														}
													});
													// Inner match on the decorated head. It tests
													// whether the node is a PntDcl, and if not, retries
													// on the node's forward.
													return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
														public final common.ConsCell eval(final common.DecoratedNode context, final common.DecoratedNode scrutineeIter) {
															common.DecoratedNode scrutinee = scrutineeIter;
															common.Node scrutineeNode = scrutinee.getNode();
															// Only a PntDcl supplies the kinds list used by both
															// checks below.
															if(scrutineeNode instanceof silver.compiler.definition.env.PntDcl) {
																new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	public final common.StringCatter eval() {
																		return common.Util.<common.StringCatter>uncheckedCast(scrutinee.childAsIs(0));
																	}
																});
																// ks is child 1 of the PntDcl, used as the
																// nonterminal's kinds, one per type parameter. Later
																// thunks re-read it as ks1 to ks4.
																final common.Thunk<common.ConsCell> ks = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return common.Util.<common.ConsCell>uncheckedCast(scrutinee.childAsIs(1));
																	}
																});
																new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
																	public final java.lang.Boolean eval() {
																		return common.Util.<java.lang.Boolean>uncheckedCast(scrutinee.childAsIs(2));
																	}
																});
																new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
																	public final java.lang.Boolean eval() {
																		return common.Util.<java.lang.Boolean>uncheckedCast(scrutinee.childAsIs(3));
																	}
																});
																new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
																	public final java.lang.Boolean eval() {
																		return common.Util.<java.lang.Boolean>uncheckedCast(scrutinee.childAsIs(4));
																	}
																});
																return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		// matchFail3 through matchFail8 continue the same
																		// delegation chain. When neither check below fires,
																		// matchFail8 is evaluated and the result falls back
																		// through matchFail2 to matchFail1.
																		common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				return matchFail2.eval();
																			}
																		});
																		return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						return matchFail3.eval();
																					}
																				});
																				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								return matchFail4.eval();
																							}
																						});
																						return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								common.Thunk<common.ConsCell> matchFail6 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																									public final common.ConsCell eval() {
																										return matchFail5.eval();
																									}
																								});
																								return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																									public final common.ConsCell eval() {
																										common.Thunk<common.ConsCell> matchFail7 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																											public final common.ConsCell eval() {
																												return matchFail6.eval();
																											}
																										});
																										return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																											public final common.ConsCell eval() {
																												common.Thunk<common.ConsCell> matchFail8 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																													public final common.ConsCell eval() {
																														return matchFail7.eval();
																													}
																												});
																												// Wrong number of type variables for the nonterminal
																												if(new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
																													// Count check: the length of ks is compared with the
																													// length of nttl's types using Integer inequality.
																													public final java.lang.Boolean eval() {
																														final common.Thunk<common.ConsCell> ks1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																															public final common.ConsCell eval() {
																																return ks.eval();
																															}
																														});
																														return (java.lang.Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																															public final Object eval() {
																																// Number of kinds recorded for the nonterminal.
																																return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {ks1}, null);
																															}
																														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																															public final Object eval() {
																																// Number of types supplied in nttl. For example, two
																																// recorded kinds against one supplied type gives 2
																																// != 1 and takes this branch.
																																return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																															}
																														})}, null);
																													}
																												}).eval().booleanValue()) {
																													// Result is a one-element list with a single err;
																													// the kind check is not reached in this case.
																													return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																														public final common.ConsCell eval() {
																															final common.Thunk<common.ConsCell> ks2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																public final common.ConsCell eval() {
																																	return ks.eval();
																																}
																															});
																															return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																public final Object eval() {
																																	// The err gets a new construction origin, and its
																																	// location is read lazily from the nt term that was
																																	// decorated, so the message points at the
																																	// nonterminal name.
																																	return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
																																		}
																																	}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			// Message built from nt's name and both lengths.
																																			// With a name Foo, two recorded kinds and one
																																			// supplied type it reads "Foo expects 2 type
																																			// variables, but 1 were provided."
																																			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																				public final Object eval() {
																																					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" expects "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																						public final Object eval() {
																																							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																								public final Object eval() {
																																									return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																										public final Object eval() {
																																											return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {ks2}, null);
																																										}
																																									})}, null);
																																								}
																																							}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																								public final Object eval() {
																																									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" type variables, but "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																										public final Object eval() {
																																											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																												public final Object eval() {
																																													return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																														public final Object eval() {
																																															return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																																														}
																																													})}, null);
																																												}
																																											}), new common.StringCatter(" were provided.")}, null);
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
																															}), common.ConsCell.nil);
																														}
																													}).eval();
																												} else if(new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
																													// Kinds of the type variables differ from the nonterminal's kinds
																													public final java.lang.Boolean eval() {
																														// Reached only when the counts agree, so the list
																														// comparison below pairs the kinds position by
																														// position.
																														final common.Thunk<common.ConsCell> ks3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																															public final common.ConsCell eval() {
																																return ks.eval();
																															}
																														});
																														// List inequality over Kind, built from Kind's
																														// compareTo and isEqual. Any differing position
																														// makes it true.
																														return (java.lang.Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {ks3, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																															public final Object eval() {
																																// Maps each supplied type to its kindrep after
																																// decorating it with no inherited attributes, giving
																																// the kinds of the types in nttl.
																																return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.type.NKind>() {
																																	public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] args, final java.lang.Object[] namedNotAnnos) {
																																		return (silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
																																	}
																																	public final common.TypeRep getType() {
																																		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
																																	}
																																	public final String toString() {
																																		return "lambda at silver:compiler:definition:core:OccursDcl.sv:166:48";
																																	}
																																}, context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																															}
																														})}, null);
																													}
																												}).eval().booleanValue()) {
																													// One-element error list, placed at nt's location
																													// like the count error.
																													return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																														public final common.ConsCell eval() {
																															final common.Thunk<common.ConsCell> ks4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																public final common.ConsCell eval() {
																																	return ks.eval();
																																}
																															});
																															return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																public final Object eval() {
																																	return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
																																		}
																																	}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																				public final Object eval() {
																																					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" had kind "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																						public final Object eval() {
																																							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																								public final Object eval() {
																																									// Folds ks from the right with arrowKind, starting
																																									// from starKind. ks of [a, b] becomes arrowKind(a,
																																									// arrowKind(b, starKind)), which is decorated and
																																									// printed with typepp as the nonterminal's full
																																									// kind.
																																									return ((common.Decorable)common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.ParrowKind.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																										public final Object eval() {
																																											return new silver.compiler.definition.type.PstarKind(false);
																																										}
																																									}), ks4))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
																																								}
																																							}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																								public final Object eval() {
																																									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" but type variable(s) have kind(s) "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																										public final Object eval() {
																																											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																												public final Object eval() {
																																													// The supplied kinds: each type is mapped to its
																																													// kindrep, pretty-printed with prettyKind, and the
																																													// results are joined with ", " before the closing
																																													// period.
																																													return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																														public final Object eval() {
																																															return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																																public final Object eval() {
																																																	return common.Util.uncheckedCast(silver.core.Pcompose.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PprettyKind.factory, new common.NodeFactory<silver.compiler.definition.type.NKind>() {
																																																		public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] args, final java.lang.Object[] namedNotAnnos) {
																																																			return (silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
																																																		}
																																																		public final common.TypeRep getType() {
																																																			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
																																																		}
																																																		public final String toString() {
																																																			return "lambda at silver:compiler:definition:core:OccursDcl.sv:169:87";
																																																		}
																																																	}));
																																																}
																																															}), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
																																														}
																																													}));
																																												}
																																											}), new common.StringCatter(".")}, null);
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
																															}), common.ConsCell.nil);
																														}
																													}).eval();
																												}
																												// Neither mismatch: the match falls through the
																												// delegation chain to matchFail1, which yields the
																												// empty list.
																												return matchFail8.eval();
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
															// Not a PntDcl. If the head forwards, the same match
															// runs again on its forward, so a declaration that
															// forwards to a nonterminal declaration is still
															// checked.
															if(scrutineeIter.getNode().hasForward()) {
																return this.eval(context, (common.DecoratedNode)scrutineeIter.forward());
															} else {
																// No PntDcl and no forward: the chain yields the
																// empty list.
																return matchFail2.eval();
															}
														}
													}.eval(context, scrutineeDecl.eval().decorate(context, (common.Lazy[])null));
												}
											}).eval();
										}
										// Empty dcls list: there is no declaration to check.
										return matchFail1.eval();
									}
								}.eval(context, matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
		}});
	}

	/**
	 * Positional builder: five children followed by one annotation, in the order of the i_
	 * constants.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least five entries and annotations at least one, or an
			// ArrayIndexOutOfBoundsException is thrown. annotations[0] is taken as the location.
			return new PerrorAttributionDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Function type of five children plus the named location annotation, returning AGDcl.
			// Each nested AppTypeRep applies one argument type, in child order and then location.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
					new common.FunctionTypeRep(5, new String[] {"location"}),
					// msg
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))),
					// at
					new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))),
					// attl
					new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
					// nt
					new common.BaseTypeRep("silver:compiler:definition:core:QName")),
					// nttl
					new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
					// location
					new common.BaseTypeRep("silver:core:Location")),
				// ::=
				new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:errorAttributionDcl";
		}
	}
	/**
	 * Shared instance. Factory has no fields, so one object serves every caller.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Runtime type information for reflective construction: reify builds an instance from ASTs,
	 * and constructDirect builds one from values that are already built.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorAttributionDcl> {
		public Prodleton() {}

		@Override
		public PerrorAttributionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Names and ASTs of the annotations are parallel arrays. This assertion is checked
			// only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl before any child is touched.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorAttributionDcl AST.");
			}

			// Check number of children
			if(childASTs.length != 5) {
				// Wrong child count is rejected before any child is reified.
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributionDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}

			// Check annotations
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must equal the one-element array exactly. Arrays.equals also
			// rejects extra names, missing names or a different order.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify children
			Object c_msg  = null;
			try {
				// Each child is reified against its declared type, in slot order. The first
				// failure stops the process and is wrapped with the production name, the child
				// name, the child count and the index.
				c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "msg", 5, 0, e);
			}

			Object c_at  = null;
			try {
				// at is reified as a decorated QName, matching its declared child type.
				c_at = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "at", 5, 1, e);
			}

			Object c_attl  = null;
			try {
				c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "attl", 5, 2, e);
			}

			Object c_nt  = null;
			try {
				c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "nt", 5, 3, e);
			}

			Object c_nttl  = null;
			try {
				c_nttl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "nttl", 5, 4, e);
			}

			Object a_silver_core_location  = null;
			try {
				// Location is reified last, from annotationASTs[0], which the name check above has
				// already tied to silver:core:location.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "silver:core:location", e);
			}

			// Uses the shortest constructor, so origin is null and the unique flag is false.
			return new PerrorAttributionDcl(c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}

		@Override
		public PerrorAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children in slot order with a running counter, then resets the counter to
			// read the annotations. There are no length checks, so arrays shorter than five
			// children or one annotation throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_msg = children[counter];
			counter++;
			Object c_at = children[counter];
			counter++;
			Object c_attl = children[counter];
			counter++;
			Object c_nt = children[counter];
			counter++;
			Object c_nttl = children[counter];
			counter++;

			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;

			return new PerrorAttributionDcl(c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:errorAttributionDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for display; as written it ends with a trailing space.
			return "top::AGDcl ::= msg::[Message] at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
		}


		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and with the count check in reify.
			return 5;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location.
			return 1;
		}

		public String[] getOccursInh() {
			return PerrorAttributionDcl.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PerrorAttributionDcl.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// Returns the static array itself rather than a copy, so writes through it change the
			// equations seen by every instance.
			return PerrorAttributionDcl.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PerrorAttributionDcl> getProdleton() {
		// Returns the single static Prodleton shared by every instance.
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PerrorAttributionDcl> prodleton = new Prodleton();

}

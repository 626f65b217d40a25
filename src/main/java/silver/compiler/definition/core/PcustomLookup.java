/*
 * Wraps the list of declarations found for a name and answers questions about it: whether the name
 * was found, its first declaration, that declaration's full name and type scheme, and errors for
 * undeclared or ambiguous names. The constraint dictionaries are kept on each instance as slot
 * indices into the declaration type. The attribute definitions, installed once in static tables,
 * read those slots back through context.getNode() when they decorate the head declaration.
 * Children may start as unevaluated values and are forced and cached on first typed access. The
 * reflection entry points find the slots by resolving the declaration type at run time, while the
 * factory gets them from its caller.
 */
package silver.compiler.definition.core;

import common.Reflection;

/**
 * Production silver:compiler:definition:core:customLookup, the lookup of a name among the
 * declarations found for it. It takes the dictionaries of its constraints on the declaration type
 * a (attribute fullName occurs on a, attribute typeScheme occurs on a, annotation sourceLocation
 * occurs on a) before its children: what kind of name is looked up (for messages, such as "type"),
 * the declarations found, the name as written and the location it was written at.
 */
public final class PcustomLookup extends NQNameLookup {

	/**
	 * These child indices are used by getChild, getChildLazy and the attribute definitions through
	 * context.childAsIs. They must match the order of the constructor's child parameters.
	 */
	public static final int i_kindOfLookup = 0;
	public static final int i_dcls = 1;
	public static final int i_name = 2;
	public static final int i_l = 3;
	/**
	 * Only index 3 names a nonterminal type, so the two strings and the polymorphic list have null
	 * entries.
	 */
	public static final String[] childTypes = {null, null, null, "silver:core:Location"};
	/**
	 * Every table below is static and shared by all instances, so nothing in them can depend on
	 * one node's dictionaries.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_customLookup;
	public static final String[] occurs_local =  new String[num_local_attrs];
	/**
	 * Filled by initProductionAttributeDefinitions. getSynthesized indexes it directly, so any
	 * slot never set there is null for every instance.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Has one row per child, and only row 3 is allocated, in the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the location child is a nonterminal; the other rows stay null.
		childInheritedAttributes[3] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
	}

	/**
	 * The slot of fullName on the declaration type a.
	 */
	public final int d_silver_compiler_definition_env_fullName_a0;
	/**
	 * The slot of typeScheme on the declaration type a.
	 */
	public final int d_silver_compiler_definition_env_typeScheme_a0;
	/**
	 * The dictionary of the sourceLocation annotation on a. Annotations are read through their
	 * accessor interface, so callers may pass null.
	 */
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;

	/**
	 * The three dictionaries precede the children, in the same order as the constraints in
	 * getTypeUnparse. Children are stored as given and may be unevaluated; isUniqueInvocation goes
	 * to the superclass, and the origin argument is not stored.
	 */
	public PcustomLookup(final silver.core.NOriginInfo origin, boolean isUniqueInvocation, final int fullName, final int typeScheme, final Object sourceLocation, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
		super(isUniqueInvocation);
		this.d_silver_compiler_definition_env_fullName_a0 = fullName;
		this.d_silver_compiler_definition_env_typeScheme_a0 = typeScheme;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
		child_kindOfLookup = c_kindOfLookup;
		child_dcls = c_dcls;
		child_name = c_name;
		child_l = c_l;
	}
	
	/**
	 * The overloads default isUniqueInvocation to false and origin to null.
	 */
	public PcustomLookup(final silver.core.NOriginInfo origin, final int fullName, final int typeScheme, final Object sourceLocation, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
		this(origin, false, fullName, typeScheme, sourceLocation, c_kindOfLookup, c_dcls, c_name, c_l);
	}
	
	public PcustomLookup(boolean isUniqueInvocation, final int fullName, final int typeScheme, final Object sourceLocation, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
		this(null, isUniqueInvocation, fullName, typeScheme, sourceLocation, c_kindOfLookup, c_dcls, c_name, c_l);
	}
	
	public PcustomLookup(final int fullName, final int typeScheme, final Object sourceLocation, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
		this((silver.core.NOriginInfo)null, fullName, typeScheme, sourceLocation, c_kindOfLookup, c_dcls, c_name, c_l);
	}

	/**
	 * Each field holds either the value passed in or, after its accessor has run, the demanded
	 * result. Later accessor calls therefore demand the cached value instead of the original.
	 */
	private Object child_kindOfLookup;
	private Object child_dcls;
	private Object child_name;
	private Object child_l;

	public final common.StringCatter getChild_kindOfLookup() {
		// The cast throws if the demanded child is not a StringCatter, so callers must pass a
		// string child here.
		common.StringCatter result = (common.StringCatter) common.Util.demand(child_kindOfLookup);
		child_kindOfLookup = result;
		return result;
	}
	public final common.ConsCell getChild_dcls() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(child_dcls);
		child_dcls = result;
		return result;
	}
	public final common.StringCatter getChild_name() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(child_name);
		child_name = result;
		return result;
	}
	public final silver.core.NLocation getChild_l() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Forces the chosen child through its accessor. An index outside 0 to 3 yields null
		// instead of throwing.
		switch(index) {
			case 0: return this.getChild_kindOfLookup();
			case 1: return this.getChild_dcls();
			case 2: return this.getChild_name();
			case 3: return this.getChild_l();
		}
		return null;
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the fields as stored without forcing them, so the result may be unevaluated
			// or already demanded, depending on whether the typed accessor has run.
			case 0: return this.child_kindOfLookup;
			case 1: return this.child_dcls;
			case 2: return this.child_name;
			case 3: return this.child_l;
		}
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this always returns null.
		switch(index) {
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table. An index past the number of synthesized attributes
		// throws, and an undefined one gives null.
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Undecorating rebuilds the lookup with the same dictionaries; the location is taken from its
	 * undecorated view.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Kind, declarations and name are passed through as stored, forced or not. Only the
		// location child is replaced by the context's undecorated lazy view, and the new node is
		// not unique and has no origin.
		return new PcustomLookup(d_silver_compiler_definition_env_fullName_a0, d_silver_compiler_definition_env_typeScheme_a0, d_silver_compiler_definition_env_sourceLocation_a0, child_kindOfLookup, child_dcls, child_name, context.childUndecoratedLazy(3));
	}
	
	@Override
	public boolean hasForward() {
		// The production never forwards, and evalForward throws if it is called anyway.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:customLookup erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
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
	public String getName() {
		return "silver:compiler:definition:core:customLookup";
	}
	
	/**
	 * The type parameter of the result is the element type of the declarations found, so both are
	 * built from one fresh variable.
	 */
	@Override
	public final common.TypeRep getType() {
		// The dcls check and the result share this variable, so unifying the list's element type
		// also binds the result's parameter. For example, if dcls holds elements of nonterminal
		// type T, the result is QNameLookup<T>.
		common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		try {
			// Each check forces its child through the accessor. A failed unification, or any
			// Silver error while forcing, is rethrown as a TraceException naming that child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_kindOfLookup()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException proj_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'kindOfLookup' of production 'silver:compiler:definition:core:customLookup'", proj_e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar), Reflection.getType(getChild_dcls()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException proj_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dcls' of production 'silver:compiler:definition:core:customLookup'", proj_e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_name()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException proj_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:core:customLookup'", proj_e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_l()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException proj_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:customLookup'", proj_e);
		}
		// Built only after all four checks pass, so freshTypeVar is bound by then whenever dcls is
		// non-empty and typed.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), freshTypeVar);
	}
	
	/**
	 * Runs once to fill the static tables shared by every instance. Each definition recovers this
	 * node's dictionaries through context.getNode(), because a static table cannot hold
	 * per-instance data.
	 */
	static void initProductionAttributeDefinitions() {
		// The full name of the first declaration found, read through the fullName slot of the
		// declaration type. A name found nowhere gets a full name under "undeclared:", with the
		// kind of lookup, so that it matches no declared name.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// childAsIs hands back the child undecorated, so dcls is read as a plain list.
				final common.ConsCell dcls = (common.ConsCell) context.childAsIs(i_dcls);
				if (dcls.nil()) {
					// For example, kind "type" and name "Foo" give "undeclared:type:Foo".
					return new common.StringCatter(new common.StringCatter("undeclared:"), new common.StringCatter((common.StringCatter) context.childAsIs(i_kindOfLookup), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childAsIs(i_name))));
				}
				// The head is decorated with no inherited attributes, and the attribute at the
				// stored fullName slot is read from it. With several declarations only the first
				// counts; the ambiguity is reported through errors instead.
				return ((common.Decorable) dcls.head()).decorate(context, (common.Lazy[]) null).synthesized(((PcustomLookup) context.getNode()).d_silver_compiler_definition_env_fullName_a0);
			}
		};
		// The declarations are the ones found, as given.
		synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_dcls);
			}
		};
		// The name is found when at least one declaration is.
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// An empty list gives false, and a list of one or more declarations gives true.
				return !((common.ConsCell) context.childAsIs(i_dcls)).nil();
			}
		};
		// The declaration is the first one found, undecorated. Demanding it for a name found nowhere
		// is an error: readers test found first.
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.ConsCell dcls = (common.ConsCell) context.childAsIs(i_dcls);
				if (dcls.nil()) {
					// Raises a runtime error whose message reads, for kind "type" and name "Foo",
					// "dcl demanded from the lookup of undeclared type Foo".
					return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(new common.StringCatter("dcl demanded from the lookup of undeclared "), new common.StringCatter((common.StringCatter) context.childAsIs(i_kindOfLookup), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter) context.childAsIs(i_name)))));
				}
				return dcls.head();
			}
		};
		// The type scheme of the first declaration found, read through the typeScheme slot of the
		// declaration type; a name found nowhere has the error type, so checking can go on.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.ConsCell dcls = (common.ConsCell) context.childAsIs(i_dcls);
				if (dcls.nil()) {
					// Wraps the error type as a monomorphic scheme, and the inner thunk builds the
					// error type only when it is demanded.
					return new silver.compiler.definition.type.PmonoType(false, new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() { return new silver.compiler.definition.type.PerrorType(false); }
					}));
				}
				// Uses the same decoration of the head as fullName, but reads the typeScheme slot.
				return ((common.Decorable) dcls.head()).decorate(context, (common.Lazy[]) null).synthesized(((PcustomLookup) context.getNode()).d_silver_compiler_definition_env_typeScheme_a0);
			}
		};
		// A name found nowhere is undeclared; a name found more than once is ambiguous, and the
		// message lists the possibilities. Either error is placed at the location the name was
		// written at.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		}
		((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// There are three cases: no declarations gives one error, exactly one gives none,
				// and two or more give one ambiguity error.
				final common.ConsCell dcls = (common.ConsCell) context.childAsIs(i_dcls);
				final common.StringCatter kind = (common.StringCatter) context.childAsIs(i_kindOfLookup);
				final common.StringCatter name = (common.StringCatter) context.childAsIs(i_name);
				if (dcls.nil()) {
					// Kind "type" and name "Foo" yield the one-element list holding "Undeclared
					// type 'Foo'.", placed at the location child, which is passed lazily.
					return new common.ConsCell(new silver.langutil.Perr(context.childAsIsLazy(i_l), new common.StringCatter(new common.StringCatter("Undeclared "), new common.StringCatter(kind, new common.StringCatter(new common.StringCatter(" '"), new common.StringCatter(name, new common.StringCatter("'.")))))), common.ConsCell.nil);
				}
				if (dcls.tail().nil()) {
					return common.ConsCell.nil;
				}
				// Captured so that the message thunk can read the dictionaries later, outside this
				// eval.
				final PcustomLookup top = (PcustomLookup) context.getNode();
				// The message is built in a thunk, so PprintPossibilities runs only if the message
				// text is demanded. It is passed the fullName slot, the sourceLocation dictionary
				// and the whole declaration list.
				return new common.ConsCell(new silver.langutil.Perr(context.childAsIsLazy(i_l), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.StringCatter(new common.StringCatter("Ambiguous reference to "), new common.StringCatter(kind, new common.StringCatter(new common.StringCatter(" '"), new common.StringCatter(name, new common.StringCatter(new common.StringCatter("'. Possibilities are:\n"), PprintPossibilities.invoke(new common.OriginContext(context.getNode(), null), top.d_silver_compiler_definition_env_fullName_a0, top.d_silver_compiler_definition_env_sourceLocation_a0, dcls))))));
					}
				})), common.ConsCell.nil);
			}
		});
	}
	
	/**
	 * A singleton used by runtime reflection to rebuild or inspect this production.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.PcustomLookup> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.PcustomLookup> {

		/**
		 * The dictionaries are not in the AST: they are the slots of fullName and typeScheme on the
		 * declaration type, which reifying the declarations binds, and are looked up by name.
		 */
		@Override
		public silver.compiler.definition.core.PcustomLookup reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// a stands for the declaration type. Unifying with the expected result type may bind
			// it before any child is reified.
			final common.VarTypeRep a = new common.VarTypeRep();
			{
				common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), a);
				// Fails when the caller expects something other than a QNameLookup, naming both
				// types in the message.
				if(!common.TypeRep.unify(resultType, givenType))
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:customLookup AST.");
			}
			if(childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup expected 4 child(ren), but got " + childASTs.length + ".");
			if(annotationNames.length != 0)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup expected no annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// The list child is reified against [a], so reifying it can bind a, which construct
			// then resolves to find the slots.
			final common.TypeRep[] types = {new common.BaseTypeRep("String"), new common.AppTypeRep(new common.BaseTypeRep("[]"), a), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:core:Location")};
			final String[] names = {"kindOfLookup", "dcls", "name", "l"};
			final Object[] children = new Object[4];
			for(int i = 0; i < 4; i++) {
				try {
					// A failure is wrapped with the production name, the child's name and its
					// position among the four.
					children[i] = common.Reflection.reify(rules, types[i], childASTs[i]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", names[i], 4, i, e);
				}
			}
			return construct(a, children);
		}
		
		/**
		 * The declaration type is read off the list of declarations.
		 */
		@Override
		public silver.compiler.definition.core.PcustomLookup constructDirect(final Object[] children, final Object[] annos) {
			// The fresh variable is bound by unifying [a] with the runtime type of the demanded
			// list, so this forces children[1]. The unification result is not checked here.
			final common.VarTypeRep a = new common.VarTypeRep();
			common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), a), common.Reflection.getType(common.Util.demand(children[1])));
			return construct(a, children);
		}
		
		/**
		 * Builds the lookup with the slots of fullName and typeScheme on the declaration type a. An
		 * empty list leaves a unknown; then no declaration is ever decorated and the slots are unused.
		 */
		private static silver.compiler.definition.core.PcustomLookup construct(final common.TypeRep a, final Object[] children) {
			// Follows any bindings made by the unification, giving a base type, a still-unbound
			// variable or some other type.
			final common.TypeRep t = a.resolve();
			// -1 marks a slot as absent. Both stay -1 when a is still a variable, for example for
			// an empty list.
			int fullName = -1, typeScheme = -1;
			if(t instanceof common.BaseTypeRep) {
				final String nt = ((common.BaseTypeRep) t).name;
				// Slots are looked up by the attributes' full names on the resolved nonterminal
				// name.
				fullName = common.RTTIManager.getOccursIndex(nt, "silver:compiler:definition:env:fullName");
				typeScheme = common.RTTIManager.getOccursIndex(nt, "silver:compiler:definition:env:typeScheme");
				// A negative index means the attribute does not occur on that type, so
				// construction is refused.
				if(fullName < 0 || typeScheme < 0)
					throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup needs fullName and typeScheme to occur on " + nt + ".");
			} else if(!(t instanceof common.VarTypeRep)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup needs declarations of a nonterminal type, but got " + t.toString() + ".");
			}
			// Built without an origin, not unique, and with a null sourceLocation dictionary.
			return new silver.compiler.definition.core.PcustomLookup(fullName, typeScheme, null, children[0], children[1], children[2], children[3]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:customLookup";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() {
			return NQNameLookup.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Its constraint order (fullName, typeScheme, sourceLocation) matches the order of the
			// dictionary parameters everywhere else in this class.
			return "attribute fullName {} occurs on a, attribute typeScheme {} occurs on a, annotation sourceLocation occurs on a => top::QNameLookup<a> ::= kindOfLookup::String dcls::[a] name::String l::Location ";
		}
		
		@Override
		public int getChildCount() {
			return 4;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so the name resolves to an inherited
			// static field.
			return PcustomLookup.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<silver.compiler.definition.core.PcustomLookup> getProdleton() {
		return prodleton;
	}
	
	/**
	 * The factory of the production once its dictionaries are known.
	 */
	public static final common.NodeFactory<NQNameLookup> getFactory(final int fullName, final int typeScheme, final Object sourceLocation) {
		// Captures the dictionaries once, so every node the factory builds shares them.
		return new Factory(fullName, typeScheme, sourceLocation);
	}
	
	public static final class Factory extends common.NodeFactory<NQNameLookup> {
		private final int fullName;
		private final int typeScheme;
		private final Object sourceLocation;

		public Factory(final int fullName, final int typeScheme, final Object sourceLocation) {
			this.fullName = fullName;
			this.typeScheme = typeScheme;
			this.sourceLocation = sourceLocation;
		}
		
		public final NQNameLookup invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored. children must hold at least four
			// entries in constructor order.
			return new silver.compiler.definition.core.PcustomLookup(fullName, typeScheme, sourceLocation, children[0], children[1], children[2], children[3]);
		}
		
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar = new common.VarTypeRep();
			// A curried function type of arity 4 with no named annotations, applied in turn to the
			// four child types and then to the result. freshTypeVar ties [a] to QNameLookup<a>, as
			// in getType.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
				new common.FunctionTypeRep(4, new String[]{  }),
				new common.BaseTypeRep("String")),
				new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar)),
				new common.BaseTypeRep("String")),
				new common.BaseTypeRep("silver:core:Location")),
				new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), freshTypeVar));
		}
		public final String toString() {
			return "silver:compiler:definition:core:customLookup";
		}
	}
}

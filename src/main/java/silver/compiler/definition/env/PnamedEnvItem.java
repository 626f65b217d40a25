/*
 * Models an environment entry: a list of names and one declaration of any type, where the
 * declaration's type is the type variable a of EnvItem<a>. Children are stored lazily and forced
 * and cached by their getters. initProductionAttributeDefinitions fills the shared static table
 * with the held declaration, the name/declaration pairs it contributes, the two import-filter
 * tests, renamed and prefixed copies, and equality. The filters, renaming and prefixing read
 * inherited attributes (filterItems, withRenames, pfx) from the decorated context rather than from
 * the node. Prodleton and Factory rebuild nodes from reflected ASTs or from argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production namedEnvItem (top::EnvItem<a> ::= names::[String] di::a): a declaration entered in an
 * environment under each of the given names.
 */
public final class PnamedEnvItem extends NEnvItem {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_names = 0;
	public static final int i_di = 1;

	/**
	 * Both entries are null: names is a list and di has the type variable a, so neither is a
	 * declared nonterminal child. For the same reason, childInheritedAttributes holds no table for
	 * either.
	 */
	public static final String[] childTypes = {null, null};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedEnvItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NEnvItem.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NEnvItem.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds a value or a thunk until its getter caches the forced value in it.
	 */
	private Object child_names;
	private Object child_di;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PnamedEnvItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_names, final Object c_di) {
		super(isUniqueInvocation);
		this.child_names = c_names;
		this.child_di = c_di;
	}
	public PnamedEnvItem(final NOriginInfo origin, final Object c_names, final Object c_di) {
		this(origin, false, c_names, c_di);
	}
	/**
	 * The shorter constructors pass a null origin, false for isUniqueInvocation, or both.
	 */
	public PnamedEnvItem(final boolean isUniqueInvocation, final Object c_names, final Object c_di) {
		this(null, isUniqueInvocation, c_names, c_di);
	}
	public PnamedEnvItem(final Object c_names, final Object c_di) {
		this((NOriginInfo) null, c_names, c_di);
	}

	/**
	 * Forces names and caches it; the value is a ConsCell list, which may be empty. getChild_di
	 * casts only to Object because its type depends on a.
	 */
	public final ConsCell getChild_names() {
		final ConsCell result = (ConsCell) Util.demand(child_names);
		child_names = result;
		return result;
	}

	public final Object getChild_di() {
		final Object result = (Object) Util.demand(child_di);
		child_di = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Unknown indices yield null.
		switch (index) {
		case 0: return getChild_names();
		case 1: return getChild_di();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_names;
		case 1: return child_di;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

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
	 * No child is ever decorated here, so both are reused as stored, forced or not, in a new
	 * instance created with isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnamedEnvItem(child_names, child_di);
	}

	/**
	 * An EnvItem built here has no forward: hasForward is always false, and evalForward only
	 * throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedEnvItem erroneously claimed to forward");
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
		return "silver:compiler:definition:env:namedEnvItem";
	}

	/**
	 * Each call makes a fresh type variable for a. Unifying it with di's runtime type binds it, so
	 * the result is EnvItem of di's type. names must unify with a list of String and is checked
	 * first. Any failure becomes a TraceException naming the child.
	 */
	@Override
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		// Forces every child and checks its runtime type against the declared one.
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_names()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'names' of production 'silver:compiler:definition:env:namedEnvItem'", e);
		}
		try {
			if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_di()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'di' of production 'silver:compiler:definition:env:namedEnvItem'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// The declaration the item holds.
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns di as stored, without decorating it, because its type is not known here.
				return context.childAsIs(i_di);
			}
		};
		// One pair of a name and the declaration for every name, in the order of names.
		synthesizedAttributes[Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Calls map from the List Functor instance with the lambda and the names list.
				// Each pair takes its name lazily from the lambda argument and shares the same
				// lazy di. For example, names ["x","g:x"] give [pair("x", di), pair("g:x", di)],
				// while no names give an empty list, so the declaration contributes nothing.
				return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NPair>() {
					public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.demandIndex(args, 0); } }), context.childAsIsLazy(i_di));
					}
					public final TypeRep getType() {
						// Reports the lambda as String -> Pair<String, b>, with a fresh variable
						// standing for the declaration's type.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new VarTypeRep()));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:env:EnvItem.sv";
					}
				}, context.childAsIsLazy(i_names)}, null);
			}
		};
		// An import that names only some items keeps this one when it names any of its names.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = new CAfilterIncludeOnly(Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Applies any to the mapped list, giving true when some name appears in the
				// inherited filterItems list. For example, names ["x","y"] with filterItems ["y"]
				// map to [false, true], so the item is kept. With no names the list is empty and
				// any gives false.
				return silver.core.Pany.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<Boolean>() {
						public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), common.Util.demandIndex(args, 0), context.contextInheritedLazy(Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem));
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvItem.sv";
						}
					}, context.childAsIsLazy(i_names)}, null);
				} }));
			}
		});
		// An import that hides some items keeps this one when it hides none of its names.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] == null) {
			// Created only when the slot is empty, exactly as for filterIncludeOnly.
			synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = new CAfilterIncludeHiding(Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Negates the same any-over-names test. Names ["x","y"] with filterItems ["y"]
				// give false, so the item is dropped. An item with no names always passes, because
				// any of an empty list is false.
				return !silver.core.Pany.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<Boolean>() {
						public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), common.Util.demandIndex(args, 0), context.contextInheritedLazy(Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem));
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvItem.sv";
						}
					}, context.childAsIsLazy(i_names)}, null);
				} }));
			}
		});
		// Each name that withRenames renames is replaced by its new name; the declaration stays.
		synthesizedAttributes[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a new namedEnvItem whose names list is a thunk, computed only when
				// forced, and whose di is the same lazy child. Each name n becomes fromMaybe(n,
				// lookup(n, withRenames)), so a name with no rename is kept. For example,
				// withRenames [("x","z")] and names ["x","y"] give ["z","y"].
				return new PnamedEnvItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<Object>() {
						public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return silver.core.PfromMaybe.invoke(originCtx, common.Util.demandIndex(args, 0), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Plookup.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), common.Util.demandIndex(args, 0), context.contextInheritedLazy(Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem)); } }));
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvItem.sv";
						}
					}, context.childAsIsLazy(i_names)}, null);
				} }), context.childAsIsLazy(i_di));
			}
		};
		// Every name is given the prefix pfx; the declaration stays.
		synthesizedAttributes[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each name becomes pfx followed by the name, as a StringCatter, while di is
				// passed through lazily. For example, pfx "g:" and names ["x","y"] give
				// ["g:x","g:y"]. pfx is forced through inherited when a name is mapped, not when
				// the item is built.
				return new PnamedEnvItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<Object>() {
						public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return new common.StringCatter((common.StringCatter)context.inherited(Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem), (common.StringCatter)common.Util.demandIndex(args, 0));
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvItem.sv";
						}
					}, context.childAsIsLazy(i_names)}, null);
				} }), context.childAsIsLazy(i_di));
			}
		};
		// Two items are equal when they are entered under the same names. The declaration is of any
		// type and has no equality of its own here; in one environment the names, which hold its full
		// name, already tell declarations apart.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The compareTo node is matched against namedEnvItem, through its forwards.
				DecoratedNode scrutineeIter = (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem);
				// Each pass tests one node. The loop ends at the first namedEnvItem or at the
				// first node without a forward.
				while (true) {
					final DecoratedNode scrutinee = scrutineeIter;
					if (scrutinee.getNode() instanceof PnamedEnvItem) {
						// List equality with String element equality requires the same length and
						// the same names in the same order. So ["x","y"] and ["y","x"] are
						// unequal, and two items with empty names lists are equal.
						return (Boolean)new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_names), scrutinee.childAsIsLazy(i_names)}, null);
					}
					// A node that is not a namedEnvItem and has no forward cannot match, so the
					// answer is false.
					if (!scrutinee.getNode().hasForward()) {
						return false;
					}
					// Steps one forward and tests the forwarded node on the next pass.
					scrutineeIter = scrutinee.forward();
				}
			}
		};
	}

	/**
	 * A fresh a links resultType to the di child. Unifying resultType with EnvItem<a> binds a, and
	 * di is then reified at that bound type. For example, when asked for EnvItem<ValueDclInfo>, di
	 * must reify as a ValueDclInfo.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedEnvItem> {
		@Override
		public PnamedEnvItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedEnvItem AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:namedEnvItem expected 2 child(ren), but got " + childASTs.length + ".");
			// namedEnvItem takes no annotations, so any annotation name in the AST makes the check
			// below fail.
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:namedEnvItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_names;
			Object c_di;
			try {
				c_names = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (final SilverException e) {
				// The 2 and 0 are the child count and the failing child's index, used to locate
				// the error in the trace.
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedEnvItem", "names", 2, 0, e);
			}
			try {
				c_di = Reflection.reify(rules, freshTypeVar_a, childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedEnvItem", "di", 2, 1, e);
			}
			return new PnamedEnvItem(c_names, c_di);
		}

		@Override
		public PnamedEnvItem constructDirect(final Object[] children, final Object[] annos) {
			// Children are taken by position, names then di. annos is not read because the
			// production has no annotations.
			return new PnamedEnvItem(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:namedEnvItem";
		}

		@Override
		public RTTIManager.Nonterminalton<NEnvItem> getNonterminalton() {
			return NEnvItem.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::EnvItem<a> ::= names::[String] di::a ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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

	@Override
	public RTTIManager.Prodleton<PnamedEnvItem> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PnamedEnvItem> prodleton = new Prodleton();

	public static final common.NodeFactory<NEnvItem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NEnvItem> {
		@Override
		public final NEnvItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional order as constructDirect: children[0] is names and children[1] is
			// di.
			return new PnamedEnvItem(children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// One fresh variable is used for both the di argument and the result, so the reported
			// type is [String] -> a -> EnvItem<a>, a 2-ary function with no named arguments.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:namedEnvItem";
		}
	}
}

/*
 * Models the environment definition of one production as a Def node with a single
 * EnvItem<ValueDclInfo> child and no annotations. Both synthesized lists it defines are built
 * lazily from that child: valueList from the undecorated item, and prodDclList from the dcl
 * attribute of the decorated item. The child slot starts as a value or a thunk and is replaced by
 * the forced NEnvItem on first access, while all attribute tables are static and shared.
 * initProductionAttributeDefinitions must fill the synthesized table before a decorated node reads
 * either list; nodes come from the constructors, Factory.invoke or Prodleton.reify.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production prodDclDef (top::Def ::= item::EnvItem<ValueDclInfo>): the definition of a production.
 * Its item is the one entry of valueList, so the production is found by name like any value, and
 * its declaration is the one entry of prodDclList, so the production is also known to the
 * nonterminal it builds. Every other list of the definition is empty.
 */
public final class PprodDclDef extends NDef {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_item = 0;

	/**
	 * The only child is an EnvItem, recorded by its bare nonterminal name without the ValueDclInfo
	 * argument that getType and reify check.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:EnvItem"};

	/**
	 * Sizes every per-local table below; one local key indexes all of them alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_prodDclDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Def's synthesized-attribute index. Only valueList and prodDclList are filled, so
	 * getSynthesized returns null for every other Def attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDef.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_item] = new Lazy[NEnvItem.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Never filled in the code shown, which fits hasForward() returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDef.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the object passed in, a value or a thunk, until getChild_item replaces it with the
	 * forced NEnvItem.
	 */
	private Object child_item;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PprodDclDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_item) {
		// Def carries no annotations, so only isUniqueInvocation reaches the superclass.
		super(isUniqueInvocation);
		this.child_item = c_item;
	}
	/**
	 * The shorter constructors default origin to null and isUniqueInvocation to false; the
	 * one-argument form gets both defaults.
	 */
	public PprodDclDef(final NOriginInfo origin, final Object c_item) {
		this(origin, false, c_item);
	}
	public PprodDclDef(final boolean isUniqueInvocation, final Object c_item) {
		this(null, isUniqueInvocation, c_item);
	}
	public PprodDclDef(final Object c_item) {
		this((NOriginInfo) null, c_item);
	}

	public final NEnvItem getChild_item() {
		// The cast comes after forcing, so a thunk yielding anything but an NEnvItem fails here
		// with ClassCastException.
		final NEnvItem result = (NEnvItem) Util.demand(child_item);
		// Writing the forced value back lets later calls and getChildLazy skip the thunk.
		child_item = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index gives null.
		switch (index) {
		case 0: return getChild_item();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_item;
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
		return 1;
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PprodDclDef(context.childUndecoratedLazy(0));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:prodDclDef erroneously claimed to forward");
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
		return "silver:compiler:definition:env:prodDclDef";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// EnvItem<ValueDclInfo> is built as EnvItem applied to ValueDclInfo, so an item whose
			// runtime type carries a different argument fails to unify. The resulting error, like
			// any SilverException here, is reported through a TraceException naming the child
			// item.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), Reflection.getType(getChild_item()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'item' of production 'silver:compiler:definition:env:prodDclDef'", e);
		}
		// Always the plain Def base type.
		return new BaseTypeRep("silver:compiler:definition:env:Def");
	}

	/**
	 * Must run before nodes of this production are decorated, because getSynthesized reads the two
	 * slots it fills.
	 */
	static void initProductionAttributeDefinitions() {
		// The item is taken undecorated, as the trees built from the list decorate it again.
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// transformUndecorate wraps the decorated-child thunk, so the item is undecorated
				// only when the list head is demanded. ConsCell.nil ends the list after that one
				// element, and the OriginContext for the cons cell is built from this node.
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_item)), ConsCell.nil);
			}
		};
		// The declaration the item holds, for the tree of productions by the nonterminal they build.
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childDecoratedSynthesizedLazy defers both decorating item and reading its dcl,
				// so building the list forces neither.
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_item, Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem), ConsCell.nil);
			}
		};
	}

	/**
	 * Runtime type information for prodDclDef; reify checks an AST against the signature that
	 * getTypeUnparse prints before building a node.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodDclDef> {
		@Override
		public PprodDclDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
			// Fails only when the requested type cannot be Def.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:prodDclDef AST.");
			// Requires exactly one child AST; for example, an AST with two children fails here
			// with 2 in the message.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:env:prodDclDef expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// expectedAnnotationNames is empty, so any annotation on the AST is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:prodDclDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_item;
			try {
				// The child is reified against the full EnvItem<ValueDclInfo> type, so an EnvItem
				// AST with another argument fails here. The failure is reported as child item,
				// index 0 of 1.
				c_item = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:prodDclDef", "item", 1, 0, e);
			}
			return new PprodDclDef(c_item);
		}

		@Override
		public PprodDclDef constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is read, and annos goes unused, in line with the zero annotations
			// that reify requires.
			return new PprodDclDef(children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:prodDclDef";
		}

		@Override
		public RTTIManager.Nonterminalton<NDef> getNonterminalton() {
			return NDef.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Def ::= item::EnvItem<ValueDclInfo> ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
	public RTTIManager.Prodleton<PprodDclDef> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared instance serves every node through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PprodDclDef> prodleton = new Prodleton();

	public static final common.NodeFactory<NDef> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDef> {
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children[0] as the item, matching constructDirect.
			return new PprodDclDef(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// FunctionTypeRep(1, no annotation names) is applied to EnvItem<ValueDclInfo> and then
			// to the Def result, which reads as EnvItem<ValueDclInfo> -> Def.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:prodDclDef";
		}
	}
}

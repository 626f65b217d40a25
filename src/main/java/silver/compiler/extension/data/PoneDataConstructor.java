/*
 * Represents a grammar node whose single child is a DataConstructor and whose own type is
 * DataConstructors. It carries a required location annotation. Its two synthesized attributes,
 * unparse and ctorDcls, each pass through the matching attribute of child 0 unchanged. The static
 * tables are shared by every instance: the node reads its synthesized and local attribute
 * definitions from them, and initProductionAttributeDefinitions must have filled the synthesized
 * table before any attribute is demanded. Prodleton builds instances from an AST (reify) or from
 * plain arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.extension.data;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:data:oneDataConstructor
 * 
 */
public final class PoneDataConstructor extends silver.compiler.extension.data.NDataConstructors {

	// Child indices
	public static final int i_h = 0;

	// Child types
	public static final String[] childTypes = new String[] { "silver:compiler:extension:data:DataConstructor" };

	// Attribute tables
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_oneDataConstructor;
	/**
	 * Every per-local table is sized by num_local_attrs, so a local key is valid in all of them at
	 * once.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized-attribute numbers of DataConstructors;
	 * initProductionAttributeDefinitions fills the two slots this production defines.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.data.NDataConstructors.num_syn_attrs];
	/**
	 * One row per child: row 0 holds the inherited-attribute definitions supplied to child h.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's inherited-attribute count even though hasForward returns false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.data.NDataConstructors.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	// Inherited context attributes
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	/**
	 * Child h has a -1 entry in childInhContextTypeVars, while these local entries are left at
	 * their default of 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child 0 is a DataConstructor, so its row is sized by that nonterminal's
		// inherited-attribute count rather than by DataConstructors' count.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.extension.data.NDataConstructor.num_inh_attrs];
	}

	/**
	 * A single shared Prodleton and Factory serve all instances; getProdleton returns this one.
	 */
	public static final common.RTTIManager.Prodleton<PoneDataConstructor> prodleton = new Prodleton();
	public static final common.NodeFactory<silver.compiler.extension.data.NDataConstructors> factory = new Factory();

	/**
	 * Holds either a pending lazy value or, once getChild_h has run, the demanded DataConstructor
	 * itself.
	 */
	private Object child_h;

	/**
	 * isUniqueInvocation and location go to the superclass, and only h is stored here.
	 */
	public PoneDataConstructor(final NOriginInfo o, final boolean isUniqueInvocation, Object h, Object location) {
		super(isUniqueInvocation, location);
		child_h = h;

	}

	/**
	 * The shorter constructors fill in false for isUniqueInvocation and/or null for the origin
	 * info.
	 */
	public PoneDataConstructor(final NOriginInfo o, Object h, Object location) {
		this(o, false, h, location);

	}

	public PoneDataConstructor(final boolean isUniqueInvocation, Object h, Object location) {
		this(null, isUniqueInvocation, h, location);

	}

	public PoneDataConstructor(Object h, Object location) {
		this(null, h, location);

	}

	public final silver.compiler.extension.data.NDataConstructor getChild_h() {
		// The first call demands the child and overwrites child_h with the result, so later calls
		// return the same object without demanding it again.
		silver.compiler.extension.data.NDataConstructor result = (silver.compiler.extension.data.NDataConstructor)common.Util.demand(child_h);
		child_h = result;
		return result;
	}

	/**
	 * Any index other than 0 yields null, because the node has exactly one child.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: { return getChild_h(); }
		default: return null;
		}
	}

	/**
	 * Returns the stored value without demanding it, so this may be a pending lazy value or an
	 * already evaluated node.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: { return child_h; }
		default: return null;
		}
	}

	/**
	 * No child has a declaration-site definition, so every index gives null.
	 */
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the context's undecorated child 0 and reuses this node's location
		// annotation, with no origin info.
		return new PoneDataConstructor(context.childUndecoratedLazy(0), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:data:oneDataConstructor erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:data:oneDataConstructor";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Demands child h and checks that its runtime type unifies with DataConstructor; a
			// mismatch is reported as an internal error.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// Both the unification failure and any error raised while demanding the child are
			// wrapped with the child and production names.
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:data:oneDataConstructor'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
	}

	/**
	 * Must run before any instance's unparse or ctorDcls is demanded, because getSynthesized
	 * returns whatever sits in these slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Pass-through: unparse of this node equals unparse of its single child, decorated
				// as child 0.
				return context.childDecorated(0).synthesized(silver.compiler.extension.data.Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.extension.data.Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PoneDataConstructor> {

		@Override
		public PoneDataConstructor reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are parallel, pairing each name with its AST.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
			// Fails before any child work is done when the requested result type cannot be
			// DataConstructors.
			if (!TypeRep.unify(resultType,givenType)) {
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:data:oneDataConstructor AST.");
			}

			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:data:oneDataConstructor expected 1 child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals requires exactly one name, silver:core:location; a missing, extra or
			// differently named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:data:oneDataConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object h2 = null, location2 = null; // Dummy inits to appease javac
			try {
				// The child is reified against DataConstructor, and a failure is reported as child
				// 0 of 1, named h.
				h2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), childASTs[0]);
				location2 = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:data:oneDataConstructor", "h", 1, 0, e);
			}
			try {
				// The location comes from annotationASTs[0], the only entry the name check above
				// allows.
				location2 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:data:oneDataConstructor", "silver:core:location", e);
			}
			return new PoneDataConstructor(h2, location2);
		}

		@Override
		public PoneDataConstructor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Reads children[0]; the counter shows where a further child would be read.
			Object h = children[counter];
			counter++;

			// Annotations use their own array, so indexing starts again at 0 and location comes
			// from annos[0].
			counter = 0; // Reset for annotations
			Object location = annos[counter];
			counter++;

			return new PoneDataConstructor(h, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:data:oneDataConstructor";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() {
			return NDataConstructors.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DataConstructors ::= h::DataConstructor ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PoneDataConstructor.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PoneDataConstructor.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PoneDataConstructor.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PoneDataConstructor> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.extension.data.NDataConstructors> {

		@Override
		public final silver.compiler.extension.data.NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional child 0 becomes h and annotation 0 becomes location; the origin context
			// is not passed on.
			return new PoneDataConstructor(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function taking one positional DataConstructor argument plus a named
			// location annotation of type Location, and returning DataConstructors.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:data:oneDataConstructor";
		}

	}

}

/*
 * Defines the IO node for the production silver:core:readFile, holding one String child s and
 * typed IO<String>. Instances share static equation arrays that initProductionAttributeDefinitions
 * populates; before that call, getSynthesized and getLocal return null. On evaluation the local
 * res passes the lazy child and the inherited stateIn to PreadFileT.invoke, and the synthesized
 * stateOut and stateVal are each taken from one attribute of the NIOVal it returns. Prodleton
 * reconstructs nodes from reflected ASTs, and Factory constructs them from a plain child array.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PreadFile extends NIO {
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] { null };
	/**
	 * Every per-local array is sized by this Init count; a local key not below it makes the array
	 * reads throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one entry for the single child, whose inner array is never assigned here and so stays
	 * null unless set elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the child as given, possibly still unevaluated, until getChild_s replaces it with the
	 * demanded StringCatter.
	 */
	private Object child_s;
	
	/**
	 * The other three constructors delegate here, supplying false for isUniqueInvocation and null
	 * for origin when omitted.
	 */
	public PreadFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		child_s = c_s;
	}
	public PreadFile(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PreadFile(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PreadFile(final Object c_s) {
		this(null, c_s);
	}
	/**
	 * Forces child_s, casts it to StringCatter and caches it back into child_s so later reads see
	 * the evaluated value; a non-StringCatter child throws ClassCastException at the cast.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter)Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Only index 0 (i_s) names a child; other indexes return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_s : return getChild_s();
		default: return null;
		}
	}
	/**
	 * Returns child_s as stored, without forcing it, so callers may receive either the pending
	 * value or the cached StringCatter.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_s : return child_s;
		default: return null;
		}
	}
	/**
	 * No decoration site exists for any child, so this returns null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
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
	 * Returns this node itself as the undecorated form.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Unreachable through correct use, since hasForward reports false; any call throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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
		return "silver:core:readFile";
	}
	/**
	 * Demands the child and checks that its runtime type unifies with String before returning the
	 * constant type IO<String>; a SilverException raised during that check is wrapped in a
	 * TraceException naming child s.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:readFile'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
	}
	
	/**
	 * Fills the shared equation slots and has to run before any node is evaluated; stateOut and
	 * stateVal both go through the local res, so each needs res evaluated first.
	 */
	static void initProductionAttributeDefinitions() {
		// res receives child 0 and stateIn as lazy values rather than forced ones, plus a fresh
		// OriginContext made from the current node with a null second argument.
		localAttributes[Init.silver_core_IO_sv_236_2_res__ON__silver_core_readFile] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PreadFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		// stateOut is the io attribute of the NIOVal in res; a value of another type in res throws
		// ClassCastException at the cast.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_236_2_res__ON__silver_core_readFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// stateVal takes iovalue from the same res local that stateOut reads.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_236_2_res__ON__silver_core_readFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	/**
	 * The one RTTI handle for this production, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PreadFile> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PreadFile> {
		public Prodleton() { }
		/**
		 * Reconstructs a node from reflected ASTs, first requiring resultType to unify with
		 * IO<String>, then exactly one child AST, then no annotations, each violation throwing
		 * SilverError; for example zero child ASTs give "expected 1 child(ren), but got 0.".
		 */
		@Override
		public PreadFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readFile AST.");
			if(childASTs.length != 1) throw new SilverError("Production " + "silver:core:readFile" + " expected " + "1" + " child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[0];
			// Comparing with an empty array means the check passes only for an empty
			// annotationNames, so a single stray annotation fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:core:readFile" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_s = null;
			try {
				// Reifies the only child AST as a String under rules; a SilverException is
				// rethrown as ChildReifyTraceException carrying the production name and child s.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:readFile", "s", 1, 0, e);
			}
			return new PreadFile(c_s);
		}
		/**
		 * Reads the child from children[0] without forcing it; annos goes unread, consistent with
		 * getAnnoCount returning 0.
		 */
		public PreadFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PreadFile(c_s);
		}
		public String getName() {
			return "silver:core:readFile";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::IO<String> ::= s::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PreadFile.occurs_inh;
		}
		public String[] getChildTypes() {
			return PreadFile.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PreadFile.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PreadFile> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { }
		/**
		 * Builds the node from children[0] left unevaluated, as constructDirect does.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PreadFile(children[0]);
		}
		/**
		 * Describes a function type applied to a String argument with result IO<String>, mirroring
		 * the getTypeUnparse signature.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")));
		}
		public final String toString() {
			return "silver:core:readFile";
		}
	}
}

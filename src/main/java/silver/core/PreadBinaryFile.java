/*
 * Defines the IO node for the production silver:core:readBinaryFile, which holds one String child
 * s and is typed IO<ByteArray>. The static arrays hold attribute equations shared by every
 * instance, and initProductionAttributeDefinitions fills them; until it runs, getSynthesized and
 * getLocal return null. When a decorated instance is evaluated, the local res passes the child,
 * still lazy, and the inherited stateIn to PreadBinaryFileT.invoke. The synthesized stateOut and
 * stateVal each read one attribute of that NIOVal result. Prodleton rebuilds instances from
 * reflected ASTs and Factory builds them from a child array.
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

public final class PreadBinaryFile extends NIO {
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] { null };
	/**
	 * Sizes every per-local array below, so each local attribute key taken from Init must be
	 * smaller than this count or the array lookups throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner array for child 0 is never assigned in this class, so
	 * getChildInheritedAttributes(0) yields whatever that slot holds, null by default.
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
	 * Starts as whatever value the creator passed, possibly an unevaluated computation, and is
	 * overwritten with the demanded StringCatter the first time getChild_s runs.
	 */
	private Object child_s;
	
	/**
	 * Every other constructor funnels here, defaulting isUniqueInvocation to false and origin to
	 * null.
	 */
	public PreadBinaryFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		child_s = c_s;
	}
	public PreadBinaryFile(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PreadBinaryFile(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PreadBinaryFile(final Object c_s) {
		this(null, c_s);
	}
	/**
	 * Demands child_s, casts it to StringCatter and stores the result back in child_s, so later
	 * reads, including getChildLazy, see the evaluated string; a child of another type makes the
	 * cast throw ClassCastException.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter)Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Index 0 (i_s) is the only child; any other index yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_s : return getChild_s();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, returns child_s without demanding it, so the result may be a pending
	 * computation or, once getChild_s has run, the cached StringCatter.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_s : return child_s;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index, including 0, returns null.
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
	 * Undecorating returns this same node object, not a copy.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so this is reached only when a caller ignores that answer, and it
	 * always throws.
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
		return "silver:core:readBinaryFile";
	}
	/**
	 * Forces the child, checks that its runtime type unifies with String, then returns the fixed
	 * type IO<ByteArray>; a SilverException from demanding or typing the child is rethrown as a
	 * TraceException that names child s.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:readBinaryFile'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
	}
	
	/**
	 * Installs the three equations into the shared static arrays and must run before any instance
	 * is evaluated; both synthesized equations read the local res, so neither can produce a value
	 * without res being evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// res hands child 0 and stateIn over as lazy values, so neither is forced here, together
		// with a new OriginContext built from the current node and a null second argument.
		localAttributes[Init.silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PreadBinaryFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		// stateOut is the io attribute of the NIOVal held in res; if res holds anything else the
		// cast throws ClassCastException.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// stateVal reads iovalue from the same res local that stateOut reads io from.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	/**
	 * Single runtime type-information handle; getProdleton returns this same instance for every
	 * node.
	 */
	public static final RTTIManager.Prodleton<PreadBinaryFile> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryFile> {
		public Prodleton() { }
		/**
		 * Rebuilds a node from reflected ASTs after checking, in order, that resultType unifies
		 * with IO<ByteArray>, that exactly one child AST was given and that no annotations were
		 * given, each failure throwing SilverError; two child ASTs, for example, fail with
		 * "expected 1 child(ren), but got 2.".
		 */
		@Override
		public PreadBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryFile AST.");
			if(childASTs.length != 1) throw new SilverError("Production " + "silver:core:readBinaryFile" + " expected " + "1" + " child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[0];
			// Arrays.equals against an empty array succeeds only when annotationNames is empty
			// too, so any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:core:readBinaryFile" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_s = null;
			try {
				// The child AST is reified against the String type using rules; any
				// SilverException becomes a ChildReifyTraceException naming the production and
				// child s.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:readBinaryFile", "s", 1, 0, e);
			}
			return new PreadBinaryFile(c_s);
		}
		/**
		 * Takes the child from children[0] without demanding it; annos is not read, matching
		 * getAnnoCount returning 0.
		 */
		public PreadBinaryFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PreadBinaryFile(c_s);
		}
		public String getName() {
			return "silver:core:readBinaryFile";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::IO<ByteArray> ::= s::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PreadBinaryFile.occurs_inh;
		}
		public String[] getChildTypes() {
			return PreadBinaryFile.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PreadBinaryFile.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PreadBinaryFile> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { }
		/**
		 * Wraps children[0] unevaluated in a new node, the same way constructDirect does.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PreadBinaryFile(children[0]);
		}
		/**
		 * Builds a function type applied to the String argument whose result is IO<ByteArray>, the
		 * same shape as the getTypeUnparse text.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray")));
		}
		public final String toString() {
			return "silver:core:readBinaryFile";
		}
	}
}

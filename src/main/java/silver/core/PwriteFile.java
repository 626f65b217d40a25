/*
 * Defines the IO production writeFile, with two String children: a file name and the text to write
 * into it. It does no writing itself. initProductionAttributeDefinitions installs a local that
 * calls PwriteFileT.invoke with the lazy children and the inherited stateIn. stateOut and stateVal
 * then read the io and iovalue of that one IOVal. Until that method runs, the shared attribute
 * tables hold nulls. Nodes are built three ways: through the constructors, through Factory when
 * the production is called as a function, and through Prodleton.reify, which checks an AST's
 * result type, child count and annotations before it reifies each child as a String.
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

/**
 * Production writeFile of IO, with String children file and contents and result type IO<Unit>. It
 * never forwards. stateOut and stateVal are both taken from one local that runs PwriteFileT against
 * the inherited stateIn.
 */
public final class PwriteFile extends NIO {
	/**
	 * These are the case labels that getChild and getChildLazy switch on.
	 */
	public static final int i_file = 0;
	public static final int i_contents = 1;
	/**
	 * One entry per child. It must match getNumberOfChildren, as childInhContextTypeVars does.
	 */
	public static final String[] childTypes = new String[] { null, null };
	/**
	 * Every per-local array below takes its length from this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_syn_attrs and num_inh_attrs are inherited from NIO, so these tables are sized for every
	 * attribute on the IO nonterminal.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * hasForward is false, so nothing evaluates a forward with these entries.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Java sets every entry to false unless it is assigned elsewhere.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each starts as whatever the caller passed, possibly a thunk, and is replaced by the forced
	 * StringCatter on its first getter call.
	 */
	private Object child_file;
	private Object child_contents;
	
	public PwriteFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
		// The origin argument is not stored; only isUniqueInvocation reaches NIO.
		super(isUniqueInvocation);
		child_file = c_file;
		child_contents = c_contents;
	}
	/**
	 * Convenience constructors chain to the four-argument one; isUniqueInvocation defaults to
	 * false.
	 */
	public PwriteFile(final NOriginInfo origin, final Object c_file, final Object c_contents) {
		this(origin, false, c_file, c_contents);
	}
	public PwriteFile(final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
		this(null, isUniqueInvocation, c_file, c_contents);
	}
	/**
	 * Gives a null origin and isUniqueInvocation false.
	 */
	public PwriteFile(final Object c_file, final Object c_contents) {
		this(null, c_file, c_contents);
	}
	public final StringCatter getChild_file() {
		final StringCatter result = (StringCatter)Util.demand(child_file);
		child_file = result;
		return result;
	}
	public final StringCatter getChild_contents() {
		// contents is a StringCatter here, and PwriteFileT converts it to a String before it
		// writes.
		final StringCatter result = (StringCatter)Util.demand(child_contents);
		child_contents = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case i_file : return getChild_file();
		case i_contents : return getChild_contents();
		default: return null;
		}
	}
	/**
	 * Gives the stored object without forcing it, so a child not yet evaluated stays lazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_file : return child_file;
		case i_contents : return child_contents;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site; null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * Gives back this same node.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward, which is always false here.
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
		return "silver:core:writeFile";
	}
	/**
	 * Forces both children to check they unify with String. The returned IO<Unit> is the same for
	 * every instance.
	 */
	public final TypeRep getType() {
		try {
			// The child is forced to get its runtime type. A mismatch with String is reported with
			// the child's name through the TraceException.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_file()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'file' of production 'silver:core:writeFile'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_contents()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'contents' of production 'silver:core:writeFile'", e);
		}
		// This does not depend on the children's types, because writeFile is not polymorphic.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}
	
	static void initProductionAttributeDefinitions() {
		// Children and stateIn go in lazily; PwriteFileT demands stateIn before it writes.
		localAttributes[Init.silver_core_IO_sv_191_2_res__ON__silver_core_writeFile] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The node gets its own OriginContext built from the decorated node. The children
				// go in through childAsIsLazy, so neither is forced here.
				return PwriteFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both synthesized attributes read this same local, so the file is written once.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_191_2_res__ON__silver_core_writeFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// iovalue of the IOVal is the Unit from PwriteFileT, and reading it still forces the
		// shared local, so the write happens.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_191_2_res__ON__silver_core_writeFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	public static final RTTIManager.Prodleton<PwriteFile> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PwriteFile> {
		public Prodleton() { }
		@Override
		public PwriteFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run as result type, then child count, then annotations. The first failure
			// raised is the one the caller sees.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			// Unification can bind type variables in resultType, so a caller asking for IO<a> gets
			// a bound to Unit.
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeFile AST.");
			// The count is checked before any child is reified, so a wrong arity fails without
			// touching the child ASTs.
			if(childASTs.length != 2) throw new SilverError("Production " + "silver:core:writeFile" + " expected " + "2" + " child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation at all makes reify fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:core:writeFile" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_file = null;
			try {
				// The rules list goes to every child. A failure here is raised with the
				// production, child name, child count and index 0.
				c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:writeFile", "file", 2, 0, e);
			}
			Object c_contents = null;
			try {
				c_contents = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:writeFile", "contents", 2, 1, e);
			}
			// A reified node gets a null origin and isUniqueInvocation false.
			return new PwriteFile(c_file, c_contents);
		}
		/**
		 * Reads children[0] and children[1]; annos are not used since the production has none.
		 */
		public PwriteFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// children[0] is file and children[1] is contents; extra entries are ignored.
			Object c_file = children[counter];
			counter++;
			Object c_contents = children[counter];
			counter++;
			counter = 0;
			return new PwriteFile(c_file, c_contents);
		}
		public String getName() {
			return "silver:core:writeFile";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::IO<Unit> ::= file::String contents::String ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// occurs_inh is the NIO table, shared by every IO production.
			return PwriteFile.occurs_inh;
		}
		public String[] getChildTypes() {
			return PwriteFile.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PwriteFile.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PwriteFile> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { }
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and the node is built with a null origin.
			return new PwriteFile(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Arity-2 function with no named parameters, String -> String -> IO<Unit>, the same
			// shape as getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		public final String toString() {
			return "silver:core:writeFile";
		}
	}
}

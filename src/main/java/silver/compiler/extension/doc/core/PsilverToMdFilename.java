/*
 * Turns a file name into a Markdown file name by folding over the driver's list of allowed Silver
 * file extensions and swapping a matching extension for ".md". The node holds one lazily evaluated
 * child, the file name. The static invoke decorates a node around it and feeds that child into the
 * fold as the starting value. Factory routes generic NodeFactory calls to invoke.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
* <pre>
****************************
**** The silver:compiler:extension:doc:core:silverToMdFilename function
****************************
</pre>

*/
public final class PsilverToMdFilename extends FunctionNode {

	// Child indices
	public static final int i_fileName = 0;

	// Local attributes count and names
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename;

	public static final String[] occurs_local = new String[num_local_attrs];
	

	/**
	 * One inner array slot per child; there is only the file name child, so its index is
	 * i_fileName.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Inherited context type variables of children and locals
	public static final int[] childInhContextTypeVars = new int[] {-1};
	
	/**
	 * Sized by the local count from Init; Java fills every entry with 0 since none is assigned
	 * here.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated thunk or, after getChild_fileName runs, the forced StringCatter.
	 */
	private Object child_fileName;
  
	// Constructor
	public PsilverToMdFilename(final Object fileName) {
		super();
		this.child_fileName = fileName;
	}

	// Child access
	public final StringCatter getChild_fileName() {
		// Forcing the child and storing the result back means later calls skip re-evaluation, and
		// getChildLazy then returns the forced string.
		final StringCatter result = (StringCatter) Util.demand(this.child_fileName);
		this.child_fileName = result;
		return result;
	}
	
	/**
	 * Any index other than i_fileName yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_fileName: return this.getChild_fileName();
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		case i_fileName: return this.child_fileName;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	// Number of children and attributes
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int attr) {
		return occurs_local[attr];
	}
	
	public String getName() {
		return "silver:compiler:extension:doc:core:silverToMdFilename";
	}

	/**
	 * Each call builds a fresh node, so no evaluated state is shared between calls.
	 */
	public static StringCatter invoke(final common.OriginContext originCtx, final Object fileName) {
		try {
			// The decorated context supplies the file name child unforced through childAsIsLazy,
			// so it is only evaluated when the fold first needs it.
			final DecoratedNode context = new PsilverToMdFilename(fileName).decorate(originCtx);
			// Replaces the first allowed Silver extension the file name ends with by ".md"
return (StringCatter) (silver.core.Pfoldr.invoke(originCtx,
  (new NodeFactory<StringCatter>() { public final StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
    // In this fold lambda args[0] is the current extension from the list and args[1] is the string
    // accumulated so far, which starts as the file name.
    return 
((silver.core.PendsWith.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
    return Util.<Object>demandIndex(args, 0);
  } }), new Thunk(new Thunk.Evaluable() { public final Object eval() {
    return Util.<Object>demandIndex(args, 1);
  } })).booleanValue())
     ?  (silver.core.Psubstitute.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return Util.<Object>demandIndex(args, 0);
    } }), new StringCatter(".md"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return Util.<Object>demandIndex(args, 1);
    } })) )
     :  (StringCatter)Util.<Object>demandIndex(args, 1)
 ); }
   // Describes the lambda as a two-argument function from two Strings to a String.
   public final TypeRep getType() { return (new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(2, new String[] { })), (new BaseTypeRep("String")))), (new BaseTypeRep("String")))), (new BaseTypeRep("String")))); }
    public final String toString() { return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:36:4"; }
 }), context.childAsIsLazy(PsilverToMdFilename.i_fileName), silver.compiler.driver.util.Init.global_allowedSilverFileExtensions));
		} catch (Throwable t) {
			// Any failure, including a child that is not a StringCatter, is wrapped with the
			// function's name for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:silverToMdFilename", t);
		}
	}
	
	public static final NodeFactory<StringCatter> factory = new Factory();
	
	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		/**
		 * children[0] is the file name; annotations are ignored because the function declares
		 * none.
		 */
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PsilverToMdFilename.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Reports the outer function's type: one String argument returning a String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:silverToMdFilename";
		}
	}
	
}

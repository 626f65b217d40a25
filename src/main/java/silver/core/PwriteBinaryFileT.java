/*
 * Holds the binary file-write IO action, which writes a byte array to a path and threads an IO
 * token. The static invoke does the work: it forces the token, then the path, then the bytes,
 * writes them, and returns an IOVal that pairs the same token with Unit. Factory routes a call
 * made through a function value to invoke. A node instance only stores its three children, forcing
 * and caching each on first read. The static tables are shared by every instance and sized by
 * counts from Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Signature: silver:core:writeBinaryFileT
// Types   : String -> ByteArray -> IOToken -> IOVal<Unit>
/**
 * Writes the bytes of contents to file, replacing what was there. The folder must exist; a
 * write that fails is an error that names the file.
 */
public final class PwriteBinaryFileT extends FunctionNode {

	// index of the file child
	public static final int i_file = 0;
	// index of the contents child
	public static final int i_contents = 1;
	// index of the i child
	public static final int i_i = 2;

	/**
	 * Every per-local array below takes its length from this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child: file, contents and token.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each holds the thunk passed to the constructor until its getter stores the forced value
	 * here.
	 */
	private Object child_file;
	private Object child_contents;
	private Object child_i;

	public PwriteBinaryFileT(final Object c_file, final Object c_contents, final Object c_i) {
		super();
		this.child_file = c_file;
		this.child_contents = c_contents;
		this.child_i = c_i;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final StringCatter getChild_file() {
		final StringCatter result = (StringCatter) Util.demand(this.child_file);
		this.child_file = result;
		return result;
	}
	public final byte[] getChild_contents() {
		// The cast fails with ClassCastException if the child does not evaluate to a byte array.
		final byte[] result = (byte[]) Util.demand(this.child_contents);
		this.child_contents = result;
		return result;
	}
	public final Object getChild_i() {
		final Object result = (Object) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// These cases force the child; getChildLazy returns the stored object without forcing
			// it.
			case 0 : return this.getChild_file();
			case 1 : return this.getChild_contents();
			case 2 : return this.getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_file;
			case 1 : return this.child_contents;
			case 2 : return this.child_i;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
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
		return "silver:core:writeBinaryFileT";
	}

	public static NIOVal invoke(final OriginContext originCtx, final Object c_file, final Object c_contents, final Object c_i) {
		try {
			// The token is demanded before anything else, so every action threaded ahead of this one
			// has already run.
			final Object token = Util.demand(c_i);
			// A malformed path makes Paths.get throw an unchecked exception, not IOException. It
			// skips the inner catch and reaches the caller only through the outer TraceException.
			final Path file = Paths.get(((StringCatter) Util.demand(c_file)).toString());
			// The bytes are forced after the path, so a bad path fails before contents is
			// evaluated.
			final byte[] contents = (byte[]) Util.demand(c_contents);
			try {
				// With no open options Files.write creates the file or truncates an existing one,
				// so an empty array leaves an empty file.
				Files.write(file, contents);
			} catch(IOException e) {
				// This SilverError is caught again by the outer catch and wrapped in a
				// TraceException.
				throw new SilverError("writeBinaryFile: unable to write " + file, e);
			}
			// The result carries the same token that was demanded, so whatever reads this IOVal
			// comes after the write.
			return new Pioval(token, new Punit(false));
		} catch(Throwable t) {
			// Every throwable, including the SilverError above and any failed cast, ends up
			// wrapped with the function's name.
			throw new TraceException("Error while evaluating function silver:core:writeBinaryFileT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positions 0, 1 and 2 are file, contents and token. Named arguments are ignored.
			return PwriteBinaryFileT.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// String -> ByteArray -> IOToken -> IOVal<Unit>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:writeBinaryFileT";
		}
	}
}

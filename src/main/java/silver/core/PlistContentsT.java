/*
 * Implements the listContentsT action: given a path string and an IO token, it reads the folder's
 * entry names and pairs them with the token in an IOVal. The node only stores its two children
 * lazily for the reflective getters. The work happens in the static invoke, which Factory calls
 * with the positional children. A failure while listing is absorbed into an empty list, while any
 * other error is wrapped in a TraceException naming the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Signature: silver:core:listContentsT
// Types   : String -> IOToken -> IOVal<[String]>
/**
 * The names of the entries of folder s, files and folders alike, without the folder prefix,
 * sorted by name. A path that is not a readable folder gives the empty list.
 */
public final class PlistContentsT extends FunctionNode {

	// index of the s child
	public static final int i_s = 0;
	// index of the i child
	public static final int i_i = 1;

	/**
	 * Local attribute tables sized by the count in Init; the shared arrays start empty and are
	 * indexed by local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listContentsT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds a thunk until its getter demands it, then the value.
	 */
	private Object child_s;
	private Object child_i;

	public PlistContentsT(final Object c_s, final Object c_i) {
		super();
		this.child_s = c_s;
		this.child_i = c_i;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	/**
	 * The token is kept as a plain Object; nothing in this class inspects it.
	 */
	public final Object getChild_i() {
		final Object result = (Object) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_s();
			case 1 : return this.getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_s;
			case 1 : return this.child_i;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:core:listContentsT";
	}

	/**
	 * Works on the raw child thunks rather than on a node instance, demanding the token and then
	 * the path, and builds the result without decorating anything. Example: a folder data holding
	 * y.txt gives the list ["y.txt"], not "data/y.txt", with the token passed through.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// The token is demanded before anything else, so every action threaded ahead of this one
			// has already run.
			final Object token = Util.demand(c_i);
			final Path dir = Paths.get(((StringCatter) Util.demand(c_s)).toString());
			final List<StringCatter> names = new ArrayList<StringCatter>();
			// A missing path or a plain file skips the listing, so the list stays empty instead of
			// raising an error.
			if(Files.isDirectory(dir)) {
				try(DirectoryStream<Path> entries = Files.newDirectoryStream(dir)) {
					for(Path entry : entries) {
						// getFileName keeps only the last path element, which is how the folder
						// prefix is dropped.
						names.add(new StringCatter(entry.getFileName().toString()));
					}
				} catch(IOException e) {
					// An I/O failure partway through drops the names already read, so the caller
					// gets either all entries or none.
					names.clear();
				}
			}
			// Sorted so the list does not depend on the order the file system hands entries out.
			Collections.sort(names);
			return new Pioval(token, ConsCell.fromList(names));
		} catch(Throwable t) {
			// Wraps every Throwable, including a failed cast of s to StringCatter, with the
			// function's name for the trace.
			throw new TraceException("Error while evaluating function silver:core:listContentsT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the path and children[1] the token, both passed unforced.
			return PlistContentsT.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// String -> IOToken -> IOVal<[String]>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
		}

		@Override
		public final String toString() {
			return "silver:core:listContentsT";
		}
	}
}

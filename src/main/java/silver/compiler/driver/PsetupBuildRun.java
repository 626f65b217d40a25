/*
 * Turns a parser function, decorated command-line arguments and a build environment into one
 * deferred IO action that yields either a RunError or a decorated Compilation. invoke decorates a
 * PsetupBuildRun node around the three children and closes a lambda over it, so nothing touches
 * the file system until that lambda runs with an IO token. Inside, every file-system call takes
 * the current token and returns the next one, and the code always carries the newest token
 * forward. That chaining fixes the order of the effects: search, print, then read and time-stamp
 * each file. The per-grammar results become RootSpecs, and these go into a Compilation that is
 * decorated under the same node.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.driver.util.NBuildEnv;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PconsGrammars;
import silver.compiler.driver.util.PerrorRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PnilGrammars;
import silver.core.NEitherT;
import silver.core.NIOVal;
import silver.core.NParseResult;
import silver.core.PeitherT;
import silver.core.PeprintT;
import silver.core.PfileTimeT;
import silver.core.Pioval;
import silver.core.PisDirectoryT;
import silver.core.PlistContentsT;
import silver.core.Ppair;
import silver.core.PreadFileT;
import silver.core.Pright;
import silver.core.Pleft;
import silver.core.PstateIO;
import silver.core.Psubstitute;

// Signature: silver:compiler:driver:setupBuildRun
// Types   : (String -> String -> silver:core:ParseResult<silver:compiler:definition:core:Root>) -> Decorated silver:util:cmdargs:CmdArgs -> silver:compiler:driver:util:BuildEnv -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO Decorated silver:compiler:driver:util:Compilation>
/**
 * Builds the grammars named on the command line. Each is looked for on the grammar path; its
 * Silver source files are read in name order and handed to svParser with their names. A grammar
 * whose files all parse becomes a grammarRootSpec of the trees, one with a file that does not an
 * errorRootSpec of the messages; the RootSpecs make the Compilation whose postOps the driver then
 * runs. A grammar found nowhere stops the run with status 2.
 */
public final class PsetupBuildRun extends FunctionNode {

	// index of the svParser child
	public static final int i_svParser = 0;
	// index of the a child
	public static final int i_a = 1;
	// index of the benv child
	public static final int i_benv = 2;

	/**
	 * Comes from the grammar's Init and sizes the per-local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_setupBuildRun;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds a thunk until its getter stores the demanded value in its place.
	 */
	private Object child_svParser;
	private Object child_a;
	private Object child_benv;

	/**
	 * The children are stored undemanded; the lambda built by invoke is what first reads them.
	 */
	public PsetupBuildRun(final Object c_svParser, final Object c_a, final Object c_benv) {
		super();
		this.child_svParser = c_svParser;
		this.child_a = c_a;
		this.child_benv = c_benv;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final NodeFactory getChild_svParser() {
		final NodeFactory result = (NodeFactory) Util.demand(this.child_svParser);
		this.child_svParser = result;
		return result;
	}
	public final DecoratedNode getChild_a() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}
	public final NBuildEnv getChild_benv() {
		final NBuildEnv result = (NBuildEnv) Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Positions 0 to 2 match i_svParser, i_a and i_benv; any other index gives null.
		switch(index) {
			case 0 : return this.getChild_svParser();
			case 1 : return this.getChild_a();
			case 2 : return this.getChild_benv();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_svParser;
			case 1 : return this.child_a;
			case 2 : return this.child_benv;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch(index) {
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
		return "silver:compiler:driver:setupBuildRun";
	}

	/**
	 * The try wraps only failures while the node and action are being built. The lambda's body
	 * runs later, outside this try, so failures there are not wrapped by it.
	 */
	public static NEitherT invoke(final OriginContext originCtx, final Object c_svParser, final Object c_a, final Object c_benv) {
		try {
			final DecoratedNode context = new PsetupBuildRun(c_svParser, c_a, c_benv).decorate(originCtx);
			// One IO action: the token goes through every look at the file system, in order.
			return new PeitherT(false, new PstateIO(false, new NodeFactory<NIOVal>() {
				@Override
				public final NIOVal invoke(final OriginContext originCtx, final Object[] ioArgs, final Object[] namedArgs) {
					Object token = Util.demandIndex(ioArgs, 0);
					// a arrives already decorated, so it is read as it stands, while benv is
					// decorated by this node before its attributes are read.
					final DecoratedNode a = (DecoratedNode) context.childAsIs(i_a);
					final DecoratedNode benv = context.childDecorated(i_benv);
					final ConsCell grammarPath = (ConsCell) benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv);
					// cmdRemaining gives the grammar names in command-line order, and that order
					// fixes both the printed lines and the order of the specs.
					final ConsCell buildGrammars = (ConsCell) a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
					final ConsCell extensions = (ConsCell) Util.demand(silver.compiler.driver.util.Init.global_allowedSilverFileExtensions);
					final List<Object> specs = new ArrayList<Object>();
					for (final Object n : buildGrammars.toList()) {
						final String name = Util.demand(n).toString();
						// The grammar a:b is the folder a/b/ of the first entry of the grammar path that
						// holds it with at least one Silver source file.
						final String grammarDir = Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("/"), new StringCatter(name)).toString() + "/";
						String source = null;
						List<String> files = null;
						for (final Object p : grammarPath.toList()) {
							final StringCatter dir = new StringCatter(Util.demand(p).toString() + grammarDir);
							final NIOVal isDir = PisDirectoryT.invoke(originCtx, dir, token);
							token = isDir.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
							// A path entry whose folder is not a directory is skipped without
							// being listed.
							if (!((Boolean) isDir.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).booleanValue()) {
								continue;
							}
							final NIOVal contents = PlistContentsT.invoke(originCtx, dir, token);
							token = contents.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
							final List<String> found = new ArrayList<String>();
							for (final Object f : ((ConsCell) contents.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).toList()) {
								final String file = Util.demand(f).toString();
								for (final Object e : extensions.toList()) {
									// A file is kept when its name ends with any allowed
									// extension; the break stops a name that matches two
									// extensions from being added twice.
									if (file.endsWith(Util.demand(e).toString())) {
										found.add(file);
										break;
									}
								}
							}
							// A directory that exists but holds no matching file does not end the
							// search; the next path entry is tried.
							if (!found.isEmpty()) {
								// Sorting gives name order, so the parse order and the order of
								// trees do not depend on the order the file system lists them in.
								Collections.sort(found);
								source = dir.toString();
								files = found;
								break;
							}
						}
						// When no entry holds the grammar, the action returns at once with a Left.
						// Later grammars are not searched, the specs already gathered are dropped,
						// and the message lists each path entry on its own indented line.
						if (source == null) {
							final StringBuilder searched = new StringBuilder();
							for (final Object p : grammarPath.toList()) {
								searched.append("\n  ").append(Util.demand(p).toString());
							}
							return new Pioval(false, token, new Pleft(false, new PrunError(false, Integer.valueOf(2), new StringCatter("Unable to find grammar " + name + ": no folder " + grammarDir + " holding Silver source files is on the grammar path:" + searched))));
						}
						// Printed before any of the grammar's files are read, with the token
						// threaded through like the other calls.
						token = PeprintT.invoke(originCtx, new StringCatter("Compiling grammar " + name + " from " + source + "\n"), token).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
						// Each file is read and handed to the parser with its name; the files that do not
						// parse are kept with the parser's message.
						final List<Object> roots = new ArrayList<Object>();
						final List<Object> errors = new ArrayList<Object>();
						// Starts at 0 and becomes the largest modification time among the
						// grammar's files; for example, times 5, 9 and 7 give 9. The file list is
						// never empty here, so at least one time is always taken.
						int time = 0;
						for (final String file : files) {
							// Reading uses the full path of source plus file, but the parser gets
							// only the bare file name.
							final NIOVal text = PreadFileT.invoke(originCtx, new StringCatter(source + file), token);
							token = text.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
							final NIOVal modified = PfileTimeT.invoke(originCtx, new StringCatter(source + file), token);
							token = modified.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
							time = Math.max(time, ((Integer) modified.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
							// svParser is called with the text first and the file name second, as
							// its type String -> String -> ParseResult requires.
							final NParseResult result = (NParseResult) ((NodeFactory<?>) context.childAsIs(i_svParser)).invoke(originCtx, new Object[] {text.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal), new StringCatter(file)}, null);
							if (((Boolean) result.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue()) {
								roots.add(result.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult));
							} else {
								// A failing file yields a pair of its bare name and the parser's
								// message; PprintAllParsingErrors later puts the grammar source in
								// front of that name.
								errors.add(new Ppair(false, new StringCatter(file), result.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult)));
							}
						}
						// One failing file makes the whole grammar an errorRootSpec, and the trees
						// of its files that did parse are not kept.
						if (!errors.isEmpty()) {
							specs.add(new PerrorRootSpec(false, ConsCell.fromList(errors), new StringCatter(name), new StringCatter(source)));
						} else {
							Object g = new PnilGrammar(false);
							// Built from the back so the list keeps file order: roots [r1, r2]
							// give consGrammar(r1, consGrammar(r2, nilGrammar)).
							for (int i = roots.size() - 1; i >= 0; i--) {
								g = new PconsGrammar(false, roots.get(i), g);
							}
							// The newest modification time and benv's silverGen go into the spec
							// along with the trees, name and source.
							specs.add(new PgrammarRootSpec(false, g, new StringCatter(name), new StringCatter(source), Integer.valueOf(time), benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv)));
						}
					}
					Object grammars = new PnilGrammars(false);
					// The same back-to-front build keeps the specs in command-line order.
					for (int i = specs.size() - 1; i >= 0; i--) {
						grammars = new PconsGrammars(false, specs.get(i), grammars);
					}
					// Gets the specs, an empty second grammar list, the requested names, and benv
					// as the undecorated child rather than the decorated node read above.
					final Pcompilation compilation = new Pcompilation(false, grammars, new PnilGrammars(false), buildGrammars, context.childAsIs(i_benv));
					// The build is checked under the settings given on the command line.
					return new Pioval(false, token, new Pright(false, compilation.decorate(context, Util.populateInh(silver.compiler.driver.util.NCompilation.num_inh_attrs, new int[] {silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) { return a; } }}))));
				}

				@Override
				public final TypeRep getType() {
					// IOToken -> IOVal<Either<RunError, Decorated Compilation>>, which matches the
					// Pioval values the lambda returns on both paths.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("silver:compiler:driver:RunError")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation")))));
				}

				@Override
				public final String toString() {
					return "lambda at silver:compiler:driver:BuildProcess.sv:54:2";
				}
			}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:setupBuildRun", t);
		}
	}

	public static final NodeFactory<NEitherT> factory = new Factory();

	public static final class Factory extends NodeFactory<NEitherT> {
		@Override
		public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the children by position; named arguments are not used.
			return PsetupBuildRun.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// (String -> String -> silver:core:ParseResult<silver:compiler:definition:core:Root>) -> Decorated silver:util:cmdargs:CmdArgs -> silver:compiler:driver:util:BuildEnv -> silver:core:EitherT<silver:compiler:driver:RunError silver:core:IO Decorated silver:compiler:driver:util:Compilation>
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:setupBuildRun";
		}
	}
}

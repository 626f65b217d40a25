/*
 * Reads a list of command-line words against a list of flag specifications and returns a CmdArgs.
 * invoke decorates a node that holds both lists and settles three cases itself: no words, a first
 * word without '-', and a word that names no specification. Otherwise it takes the matching
 * specification's Flag through the local p and gives it the words after the flag as flagInput. As
 * flagOriginal it gives a recursive call on whatever words the flag reports as flagOutput, and the
 * flag's flagModified is the result. Both locals are demanded only after the checks in invoke, so
 * their equations can assume a non-empty input and a found specification.
 */
package silver.util.cmdargs;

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

// Signature: silver:util:cmdargs:interpretCmdArgs
// Types   : [silver:util:cmdargs:FlagSpec] -> [String] -> silver:util:cmdargs:CmdArgs
/**
 * Reads a command line against a list of flag specifications. Words are read from the front: a
 * word naming a flag is read by that flag's Flag, which takes its parameters and wraps the reading
 * of the words after them; the first word that does not start with '-' ends the flags. A word that
 * starts with '-' and names no flag, or a flag without its parameter, gives an errorCmdArgs.
 */
public final class PinterpretCmdArgs extends FunctionNode {

	// index of the flags child
	public static final int i_flags = 0;
	// index of the input child
	public static final int i_input = 1;

	/**
	 * Static tables shared by all instances and sized from Init;
	 * initProductionAttributeDefinitions fills in the entries for the spec and p locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_interpretCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_flags;
	private Object child_input;

	/**
	 * Both children are stored as given, thunk or value, and each is forced on its first read
	 * through its getter.
	 */
	public PinterpretCmdArgs(final Object c_flags, final Object c_input) {
		super();
		this.child_flags = c_flags;
		this.child_input = c_input;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final ConsCell getChild_flags() {
		final ConsCell result = (ConsCell) Util.demand(this.child_flags);
		this.child_flags = result;
		return result;
	}
	public final ConsCell getChild_input() {
		final ConsCell result = (ConsCell) Util.demand(this.child_input);
		this.child_input = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_flags();
			case 1 : return this.getChild_input();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_flags;
			case 1 : return this.child_input;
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
		return "silver:util:cmdargs:interpretCmdArgs";
	}

	/**
	 * Installs the equations of the locals: spec, the specification whose name is the first word, and
	 * p, its Flag, given the words after the name and the reading of the words it leaves.
	 */
	static void initProductionAttributeDefinitions() {
		// A linear search over the specifications: the first one whose flagName equals the first
		// word wins, so with duplicate names the earlier one shadows the later, and no match gives
		// nothing. Calling head here is sound only because invoke demands spec after it has seen a
		// non-empty input.
		localAttributes[Init.silver_util_cmdargs_CmdArgs_sv_62_2_spec__ON__silver_util_cmdargs_interpretCmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final String word = ((ConsCell) context.childAsIs(i_input)).head().toString();
				for (ConsCell specs = (ConsCell) context.childAsIs(i_flags); !specs.nil(); specs = specs.tail()) {
					final NFlagSpec spec = (NFlagSpec) specs.head();
					if (word.equals(spec.synthesized(Init.silver_util_cmdargs_flagName__ON__silver_util_cmdargs_FlagSpec).toString())) {
						return new silver.core.Pjust(false, spec);
					}
				}
				return new silver.core.Pnothing(false);
			}
		};
		// fromJust is applied without a check, so this equation relies on invoke reading p only
		// after spec has been found to be just.
		localAttributes[Init.silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NFlagSpec) ((silver.core.NMaybe) context.localAsIs(Init.silver_util_cmdargs_CmdArgs_sv_62_2_spec__ON__silver_util_cmdargs_interpretCmdArgs)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).synthesized(Init.silver_util_cmdargs_flagParser__ON__silver_util_cmdargs_FlagSpec);
			}
		};
		// The flag sees every word after its own name, not only its parameters; how many of them
		// it uses is decided by its flagOutput.
		localInheritedAttributes[Init.silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs][Init.silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((ConsCell) context.childAsIs(i_input)).tail();
			}
		};
		// The words the flag leaves are read with the same specifications; the flag wraps that reading.
		localInheritedAttributes[Init.silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs][Init.silver_util_cmdargs_flagOriginal__ON__silver_util_cmdargs_Flag] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Both the flag list and flagOutput are passed lazily, so the rest of the line is
				// read only if the flag's flagModified demands flagOriginal. Each call handles one
				// flag and recurses, so a line with n flags nests n calls.
				return PinterpretCmdArgs.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_flags), context.localDecorated(Init.silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs).contextSynthesizedLazy(Init.silver_util_cmdargs_flagOutput__ON__silver_util_cmdargs_Flag));
			}
		};
	}

	public static NCmdArgs invoke(final OriginContext originCtx, final Object c_flags, final Object c_input) {
		try {
			final DecoratedNode context = new PinterpretCmdArgs(c_flags, c_input).decorate(originCtx);
			// Example with a specification named -o whose parser is option: input [-o, out, main]
			// finds that spec, and p gets flagInput [out, main]. The arity check passes since 1 <=
			// 2, and flagOriginal reads [main], which ends as endCmdArgs([main]).
			final ConsCell input = (ConsCell) context.childAsIs(i_input);
			// No word left: the end, with nothing remaining.
			if (input.nil()) {
				return new PendCmdArgs(false, ConsCell.nil);
			}
			final String word = input.head().toString();
			// The first word that is not a flag ends the flags; it and the words after it remain.
			if (!word.startsWith("-")) {
				return new PendCmdArgs(false, input);
			}
			// A word starting with '-' that matches no flagName, a lone '-' included, is reported
			// here with its full text in the message.
			if (!((Boolean) ((silver.core.NMaybe) context.localAsIs(Init.silver_util_cmdargs_CmdArgs_sv_62_2_spec__ON__silver_util_cmdargs_interpretCmdArgs)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
				return new PerrorCmdArgs(false, new StringCatter("Unrecognized option: " + word));
			}
			final DecoratedNode p = context.localDecorated(Init.silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs);
			// A flag that wants more words than remain gets a complaint, not a short read.
			if (((Integer) p.synthesized(Init.silver_util_cmdargs_flagArity__ON__silver_util_cmdargs_Flag)).intValue() > input.tail().length()) {
				return new PerrorCmdArgs(false, new StringCatter("Option " + word + " needs a parameter"));
			}
			// The result is whatever the flag builds; the words it leaves have been read by the
			// recursive call behind flagOriginal.
			return (NCmdArgs) p.synthesized(Init.silver_util_cmdargs_flagModified__ON__silver_util_cmdargs_Flag);
		} catch(final Throwable t) {
			// Failures raised while this call runs are rethrown wrapped in a TraceException that
			// carries this function's name.
			throw new TraceException("Error while evaluating function silver:util:cmdargs:interpretCmdArgs", t);
		}
	}

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first two children are used, in the order flags then input; the
			// named-argument array is ignored.
			return PinterpretCmdArgs.invoke(originCtx, children[0], children[1]);
		}

		/**
		 * A two-argument FunctionTypeRep applied to the two list types in turn, and then to the
		 * CmdArgs result.
		 */
		@Override
		public final TypeRep getType() {
			// [silver:util:cmdargs:FlagSpec] -> [String] -> silver:util:cmdargs:CmdArgs
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:util:cmdargs:FlagSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:util:cmdargs:interpretCmdArgs";
		}
	}
}

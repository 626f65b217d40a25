/*
 * Runs the first step of a command-line build. It decorates a node that holds the argument list
 * and the parser. It then binds the IO-based EitherT result of computeEnv on the arguments to a
 * function that passes the parser and both halves of the resulting pair to setupBuildRun. The node
 * only stores its two children, lazily. invoke is the entry point, and the nested Factory lets
 * callers reach it through the generic NodeFactory interface with a children array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.NEitherT;
import silver.core.NPair;

public final	class	PcmdLineRunInitial extends common.FunctionNode {

/**
 * Child positions used by getChild, getChildLazy and the childAsIsLazy calls in invoke.
 */
public static final int i_args = 0;
public static final int i_svParser = 1;
/**
 * The local-attribute arrays below are all sized by this count and indexed by local attribute
 * number.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_cmdLineRunInitial;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, indexed by i_args and i_svParser.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private	Object child_args;
private	Object child_svParser;

public	PcmdLineRunInitial(final Object c_args, final Object c_svParser) {
	super();
	this.child_args = c_args;
	this.child_svParser = c_svParser;
}

/**
 * Util.demand forces the stored value and writes it back into the field, so later calls skip
 * re-evaluation; the cast expects a ConsCell.
 */
public final ConsCell  getChild_args() {
	ConsCell  result = (ConsCell ) Util.demand(this.child_args);
	this.child_args = result;
	return result;
}

/**
 * Forces the parser child the same way as getChild_args and caches it back into the field.
 */
public final common.NodeFactory<silver.core.NParseResult>  getChild_svParser() {
	common.NodeFactory<silver.core.NParseResult>  result = (common.NodeFactory<silver.core.NParseResult> ) Util.demand(this.child_svParser);
	this.child_svParser = result;
	return result;
}

@Override
public Object getChild(final int i) {
	switch(i) {
		// getChild forces the child, while getChildLazy returns whatever the field holds, which is
		// already the forced value once a getter has run.
		case 0	: return this.getChild_args();
		case 1	: return this.getChild_svParser();
		// An index other than 0 or 1 yields null instead of throwing.
		default	: return null;
	}
}

@Override
public Object getChildLazy(final int i) {
	switch(i) {
		case 0	: return this.child_args;
		case 1	: return this.child_svParser;
		default	: return null;
	}
}

@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
		// Neither child has a decoration site, so every index yields null.
		default	: return null;
	}
}
public final int getNumberOfChildren() {
	return 2; 
}

@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	// There is no bounds check; an index outside the array throws ArrayIndexOutOfBoundsException.
	return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:compiler:driver:cmdLineRunInitial";
}

public static NEitherT invoke(final common.OriginContext originCtx, final Object c_args, final Object c_svParser) {
	try {
		// The node is decorated so that both lambdas below can fetch the children through context.
		final DecoratedNode context = new PcmdLineRunInitial(c_args, c_svParser).decorate(originCtx);
		// computeEnv(args) >>= (\envPair -> setupBuildRun(svParser, envPair.fst, envPair.snd))
		return (NEitherT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// computeEnv runs only when bind demands this thunk, and it receives the args
				// child without forcing it.
				return PcomputeEnv.invoke(originCtx, context.childAsIsLazy(i_args));
			}
		}), new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// bind calls this with args[0] holding the pair from computeEnv; fst and snd sit
				// in separate thunks, so the pair is demanded only when setupBuildRun reads one of
				// them.
				return PsetupBuildRun.invoke(originCtx, context.childAsIsLazy(i_svParser), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NPair) Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
					}
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NPair) Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
					}
				}));
			}

			@Override
			public final TypeRep getType() {
				// Reports this lambda as a function from a Pair of decorated CmdArgs and BuildEnv
				// to EitherT RunError IO of a decorated Compilation.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation"))));
			}

			@Override
			public final String toString() {
				return "lambda at silver:compiler:driver:BuildProcess.sv:29:4";
			}
		}}, null);
	} catch (final Throwable t) {
		// Only errors raised while invoke itself runs are wrapped; thunk bodies that are forced
		// after invoke returns fall outside this try.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:cmdLineRunInitial", t);
	}
}

/**
 * A single shared factory; it keeps no state of its own.
 */
public static final common.NodeFactory<silver.core.NEitherT> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NEitherT> {

		public Factory() {}

		public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both children are passed unevaluated, annotations are ignored, and the array must
			// hold at least two elements.
			return (silver.core.NEitherT)PcmdLineRunInitial.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// A two-argument function taking a String list and a
			// String-to-String-to-ParseResult-of-Root function, returning EitherT RunError IO of a
			// decorated Compilation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:RunError")), new BaseTypeRep("silver:core:IO")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation"))));
		}

		public final String toString() {
			return "silver:compiler:driver:cmdLineRunInitial";
		}

}

}

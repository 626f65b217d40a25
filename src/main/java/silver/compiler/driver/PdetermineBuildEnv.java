/*
 * Builds, from a decorated command-line argument tree, an EitherT-over-IO action that produces a
 * BuildEnv from environment variables and argument attributes, then checks it. The static invoke
 * decorates a PdetermineBuildEnv holding the single child and chains two binds. The first bind
 * lifts an IO that reads SILVER_HOME, GRAMMAR_PATH, SILVER_HOST_GEN and SILVER_GEN and hands them
 * to PfromArgsAndEnv. The second runs PcheckEnvironment on that BuildEnv and throws a RunError if
 * it returns any messages; otherwise it yields the same BuildEnv. The returned value only
 * describes the action, and the nested Factory exposes invoke through the generic NodeFactory
 * interface.
 */
package silver.compiler.driver;

import common.OriginContext;

import silver.compiler.driver.util.NBuildEnv;
import silver.compiler.driver.util.PfromArgsAndEnv;
import silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.NEitherT;
import silver.core.NIO;

/**
 * Function node with exactly one child; the tables below are static, so every instance shares them
 * and they hold per-function data rather than per-call data.
 */
public final class PdetermineBuildEnv extends common.FunctionNode {
/**
 * Index of the sole child; getChild and getChildLazy switch on it and return null for any other
 * index.
 */
public static final int i_a = 0;
/**
 * The count comes from Init, and every local table below is sized by it, so a key outside 0 to
 * num_local_attrs-1 makes the local getters throw ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_determineBuildEnv;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot to match the single child; getChildInheritedAttributes indexes it by child key.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * One entry per child, so the single child gets the single value -1.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
/**
 * child_a first holds whatever the constructor received, possibly an unforced thunk, and
 * getChild_a replaces it with the forced DecoratedNode.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];private Object child_a;
public PdetermineBuildEnv(final Object c_a) {
super();
this.child_a = c_a;}
public final common.DecoratedNode getChild_a() {
    // demand forces the stored value, and the cast requires that forcing it yields a
    // DecoratedNode.
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_a);
    // Storing the forced node back means later calls skip re-evaluation, and getChildLazy then
    // returns this node instead of the original thunk.
    child_a = result; // writeback
    return result;
  }
/**
 * Goes through getChild_a, so asking for child 0 forces it.
 */
@Override public Object getChild(final int index) { switch(index) { case i_a: return this.getChild_a();default: return null;} }
/**
 * Returns the stored value unforced, which is the thunk before the first getChild_a call and the
 * decorated node after it.
 */
@Override public Object getChildLazy(final int index) { switch(index) { case i_a: return this.child_a;default: return null;} }
/**
 * No child has a declaration site here, so every index yields null.
 */
@Override
public common.Lazy getChildDecSite(final int index) { switch(index) {
default: return null;} } 
/**
 * Reports one child, in line with i_a and the one-slot childInheritedAttributes.
 */
@Override
public final int getNumberOfChildren() { return 1; }
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
@Override
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) {return occurs_local[index]; }
@Override
public String getName() { return "silver:compiler:driver:determineBuildEnv"; }
/**
 * Any Throwable raised while the action is being built, such as during decoration, is wrapped in a
 * TraceException that names this function; thunks forced after invoke returns are outside this
 * try.
 */
public static NEitherT invoke(final OriginContext originCtx, final Object c_a) {
// Decoration happens when invoke is called, before the action runs; the resulting context is what
// the innermost lambda reads three synthesized attributes from, through child 0.
try { final common.DecoratedNode context = new PdetermineBuildEnv(c_a).decorate(originCtx);
// Outer EitherT bind: its first argument lifts a plain IO into EitherT, so that stage cannot
// produce a RunError, and its second is the envArgs continuation below. The IO begins by binding
// SILVER_HOME and passing its value to the homeArgs lambda.
return ((NEitherT)((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return ((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new silver.core.PenvVar(false, new common.StringCatter("SILVER_HOME"));} }), new common.NodeFactory<NIO>() {
// homeArgs[0] holds the SILVER_HOME value that was read.
public final NIO invoke(final OriginContext originCtx, final Object[] homeArgs, final Object[] namedArgs) {
// map applies the four-argument curried lambda to GRAMMAR_PATH, then the nested ap calls supply
// SILVER_HOST_GEN, SILVER_GEN and finally the home directory, in that order. That last argument
// comes from homeArgs: if it equals the empty string, stateIO runs PdetermineDefaultSilverHome to
// get one; otherwise pure passes the value through unchanged.
return ((NIO)new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Functor_silver_core_IO().getMember_map()
.invoke(originCtx,
new Object[] {new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<NBuildEnv>>>>() {
// firstArgs receives the GRAMMAR_PATH value.
public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<NBuildEnv>>> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedArgs) {
return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<NBuildEnv>>>() {
// secondArgs receives the SILVER_HOST_GEN value.
public final common.NodeFactory<? extends common.NodeFactory<NBuildEnv>> invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedArgs) {
return new common.NodeFactory<common.NodeFactory<NBuildEnv>>() {
// thirdArgs receives the SILVER_GEN value.
public final common.NodeFactory<NBuildEnv> invoke(final OriginContext originCtx, final Object[] thirdArgs, final Object[] namedArgs) {
return new common.NodeFactory<NBuildEnv>() {
// fourthArgs receives the home directory after the default has been applied.
public final NBuildEnv invoke(final OriginContext originCtx, final Object[] fourthArgs, final Object[] namedArgs) {
// Argument order for PfromArgsAndEnv: home, SILVER_GEN, then GRAMMAR_PATH and SILVER_HOST_GEN each
// split on ':' by explode, then silverHomeOption, genLocation and searchPath synthesized on the
// CmdArgs child. For example, a GRAMMAR_PATH of "a:b" becomes the list ["a", "b"]. Every argument
// is a thunk, so each value is computed only when PfromArgsAndEnv demands it.
return PfromArgsAndEnv.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(fourthArgs, 0);} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(thirdArgs, 0);} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(firstArgs, 0);} }));} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(secondArgs, 0);} }));} }), context.childAsIsSynthesizedLazy(0, Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs), context.childAsIsSynthesizedLazy(0, Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs), context.childAsIsSynthesizedLazy(0, Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs));
}
// Innermost lambda type, String to BuildEnv; each enclosing lambda's type adds one more leading
// String.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:201:6";
}
};
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:201:6";
}
};
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:201:6";
}
};
}
// Full curried type of four Strings to BuildEnv, matching the four values fed in by map and the ap
// chain.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")))));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:201:6";
}
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new silver.core.PenvVar(false, new common.StringCatter("GRAMMAR_PATH"));} }) }, null);} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new silver.core.PenvVar(false, new common.StringCatter("SILVER_HOST_GEN"));} }) }, null);} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new silver.core.PenvVar(false, new common.StringCatter("SILVER_GEN"));} }) }, null);} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return ((Boolean)new Isilver_core_Eq_String().getMember_eq()
.invoke(originCtx,
new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(homeArgs, 0);} }), new common.StringCatter("")}, null)).booleanValue() ? new silver.core.PstateIO(false, PdetermineDefaultSilverHome.factory) : (NIO)new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(homeArgs, 0);} })}, null);} }) }, null));
}
// The SILVER_HOME continuation maps a String to an IO that produces the BuildEnv.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:200:6";
}
}}, null);} })}, null);} }), new common.NodeFactory<NEitherT>() {
// Second continuation: envArgs[0] is the BuildEnv built by the first stage.
public final NEitherT invoke(final OriginContext originCtx, final Object[] envArgs, final Object[] namedArgs) {
// Lifts PcheckEnvironment applied to that BuildEnv; its IO result, a list of Strings according to
// the type below, is bound to errorArgs.
return ((NEitherT)((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return ((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return PcheckEnvironment.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(envArgs, 0);} }));} })}, null);} }), new common.NodeFactory<NEitherT>() {
// errorArgs[0] is the list of messages returned by PcheckEnvironment.
public final NEitherT invoke(final OriginContext originCtx, final Object[] errorArgs, final Object[] namedArgs) {
// When null reports the list empty, unless yields a Unit action that does nothing; otherwise it
// runs throwRunError with 1 and the messages joined by newlines, so ["x", "y"] becomes "x\ny". map
// then swaps the Unit for the BuildEnv, so a successful run returns the same environment that was
// checked.
return ((NEitherT)((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Functor_silver_core_EitherT_a0_a1(new Isilver_core_Functor_silver_core_IO()).getMember_map())).invoke(originCtx, new Object[] {new common.NodeFactory<NBuildEnv>() {
public final NBuildEnv invoke(final OriginContext originCtx, final Object[] envWrapArgs, final Object[] namedArgs) {
// Ignores envWrapArgs, the Unit from unless, and returns the BuildEnv captured from the enclosing
// continuation.
return (NBuildEnv)common.Util.demandIndex(envArgs, 0);
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:220:4";
}
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.uncheckedCast(silver.core.Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(errorArgs, 0);} }));} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return PthrowRunError.invoke(originCtx, 1, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return common.Util.demandIndex(errorArgs, 0);} }));} }));} })));} }) }, null));
}
// List of Strings to EitherT RunError IO BuildEnv.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:219:4";
}
}}, null));
}
// BuildEnv to EitherT RunError IO BuildEnv, the continuation passed to the outer bind.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
}
public final String toString() {
return "lambda at silver:compiler:driver:Command.sv:198:4";
}
}}, null));} catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:determineBuildEnv", t); }}
/**
 * One shared Factory instance for applying this function generically.
 */
public static final common.NodeFactory<NEitherT> factory = new Factory();
public static final class Factory extends common.NodeFactory<NEitherT> {
@Override
public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Passes children[0] through unforced and ignores named arguments; the array must hold at least
// one element.
return PdetermineBuildEnv.invoke(originCtx, children[0]);
}
@Override
public final common.AppTypeRep getType() {
// Decorated CmdArgs to EitherT RunError IO BuildEnv, the same shape as the value invoke returns.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")));
}
@Override
public final String toString() {
return "silver:compiler:driver:determineBuildEnv";
}
}
}

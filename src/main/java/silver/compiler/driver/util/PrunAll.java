/*
 * Runs a list of driver actions as one IO that yields an Integer. The actions are first sorted by
 * their `order` attribute, smallest first, using `lte`. A left fold starting from `pure(0)` then
 * chains them with IO `bind`. Each step runs the next action's `run` attribute only if every
 * earlier step produced 0. Otherwise it passes the first nonzero value through unchanged. The node
 * built in `invoke` serves as the decoration parent for every action and lends the sort its lazy
 * list child.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NIO;

public final class PrunAll extends FunctionNode {
/**
 * Index of the single child, the action list, as used by `getChild`, `getChildLazy` and
 * `childAsIsLazy(0)`.
 */
public static final int i_l = 0;
/**
 * Length of the per-function local attribute tables below, taken from the shared `Init` counts.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_runAll;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds either an unevaluated thunk or, after the first `getChild_l` call, the forced list.
 */
private Object child_l;
/**
 * Forces the child and writes the result back into `child_l`, so later calls skip the demand.
 * `getChildLazy` then also returns the forced list.
 */
public final ConsCell getChild_l() {
  ConsCell undecorating_l = (ConsCell) Util.demand(child_l);
  child_l = undecorating_l;
  return undecorating_l;
}
/**
 * Only index 0 is a child; any other index yields null rather than an exception.
 */
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return getChild_l();
  default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    return child_l;
  default: return null;
  }
}
/**
 * No child has a decoration site here, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 1;
}
public PrunAll(final Object l) {
  super();
  this.child_l = l;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return PrunAll.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return PrunAll.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
  return PrunAll.localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return PrunAll.localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:driver:util:runAll";
}
/**
 * -1 for the one child: its inherited attributes are not tied to a context type variable.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Builds the IO chain without running it, because `foldl` only composes binds. The actions run
 * when the returned NIO is executed.
 */
public static NIO invoke(final common.OriginContext originCtx, final Object l) {
  try {
  // The decorated node is captured by the lambdas below and becomes the parent each action is
  // decorated under.
  final DecoratedNode context = new PrunAll(l).decorate(originCtx);
 // Folds the sorted list from the left with accumulator `pure(0)`. For actions with orders 2, 1, 3
 // the chain becomes ((pure 0 >>= a1) >>= a2) >>= a3 in order 1, 2, 3.
 final NIO upped = (NIO) Util.<NIO>uncheckedCast(silver.core.Pfoldl.invoke(originCtx, new NodeFactory<NIO>() {
        @Override
        public final NIO invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // Binds the accumulated IO (args[0]) to a continuation that sees its Integer result;
          // args[1] is the current action.
          return (NIO)  Util.<NIO>uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_IO().<NIO,Integer>getMember_bind().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return Util.demandIndex(args, 0);
            }
          }
          ), new NodeFactory<NIO>() {
                @Override
                public final NIO invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                  // Short-circuit: a nonzero result is re-wrapped with `pure` and the action is
                  // never decorated or run. With results 0, 5, the third action is skipped and the
                  // whole chain yields 5. Only on 0 is the action decorated with no inherited
                  // attributes and its `run` attribute used.
                  return (NIO)  Util.<NIO>uncheckedCast(((Boolean) (new silver.core.Isilver_core_Eq_Integer()).getMember_neq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

                    @Override
                    public final Object eval() {
                      return Util.demandIndex(innerArgs, 0);
                    }
                  }), 0}, null)).booleanValue() ? new silver.core.Isilver_core_Applicative_silver_core_IO().<Integer>getMember_pure().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

                    @Override
                    public final Object eval() {
                      return Util.demandIndex(innerArgs, 0);
                    }
                  }
                  )}, null) : ((Decorable) Util.<Decorable>uncheckedCast(Util.demandIndex(args, 1))).decorate(context, (Lazy[]) null).<NIO>synthesized(Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction));
                }

      // Runtime type of the inner lambda, Integer to IO Integer.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));

                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:driver:util:DriverAction.sv:15:17";
                }
              }
        }, null));
        }

      // Runtime type of the fold step, (IO Integer, DriverAction) to IO Integer.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"))), new BaseTypeRep("silver:compiler:driver:util:DriverAction")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));

                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:driver:util:DriverAction.sv:14:4";
                }
              }
      , new Thunk<Object>(new Thunk.Evaluable<Object>() {

        @Override
        public final Object eval() {
          // Seed of the fold; an empty action list makes the whole result `pure(0)`.
          return (new silver.core.Isilver_core_Applicative_silver_core_IO()).getMember_pure().invoke(originCtx, new Object[] {0}, null);
        }
      }
      ), new Thunk<Object>(new Thunk.Evaluable<Object>() {

        @Override
        public final Object eval() {
          // Sorts the list lazily, so sorting happens only when the fold demands it.
          return silver.core.PsortBy.invoke(originCtx, new NodeFactory<Boolean>() {
        @Override
        public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // Comparator is `lte` on the two actions' `order` values. Equal orders compare as true.
          return (Boolean) (new silver.core.Isilver_core_Ord_Integer()).getMember_lte().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // Each comparison decorates the action afresh under `context` to read `order`.
              return ((Decorable) Util.<Decorable>uncheckedCast(Util.demandIndex(args, 0))).decorate(context, (Lazy[]) null).<Integer>synthesized(Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
            }
          }
          ), new Thunk<Object>(new Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              return ((Decorable) Util.<Decorable>uncheckedCast(Util.demandIndex(args, 1))).decorate(context, (Lazy[]) null).<Integer>synthesized(Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
            }
          })}, null);
                }

      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:driver:util:DriverAction")), new BaseTypeRep("silver:compiler:driver:util:DriverAction")), new BaseTypeRep("Boolean"));

                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:driver:util:DriverAction.sv:17:11";
                }
              }
      , context.childAsIsLazy(0));
        }
      }
      
      )));
  // Returned value is the composed IO, still unexecuted.
  return upped;
  } catch (Throwable t) {
    // Only failures raised while building the chain inside this call get wrapped with the function
    // name.
    throw new TraceException("Error while evaluating function silver:compiler:driver:util:runAll", t);
  }}

public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends NodeFactory<NIO> {
  public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Positional children only; named arguments are ignored.
    return PrunAll.invoke(originCtx, children[0]);
  }
public final AppTypeRep getType() {
  // Type [DriverAction] to IO Integer.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:DriverAction"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
  }
public final String toString() {
  return "silver:compiler:driver:util:runAll";
}
  }
}

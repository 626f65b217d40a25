/*
 * Implements a runtime curry of five arguments. Given a function f that takes five arguments at
 * once, it yields a chain of five one-argument function values that call f once all five have been
 * applied. The static invoke decorates a Pcurry5 node holding f, then builds nested anonymous
 * NodeFactory objects. Each layer captures its own argument array in a closure, and the innermost
 * layer passes all five to f through the shared decorated node. Factory exposes the same entry
 * point as a first-class function value with a polymorphic type. Arguments stay unevaluated until
 * f demands them.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node whose single child is the five-argument function being curried. It carries no
 * synthesized attributes, only the child and local-attribute tables that the runtime reads through
 * the overridden accessors.
 */
public final class Pcurry5 extends FunctionNode  {
/**
 * Index of child f. getChild and getChildLazy map index 0 to it and return null for any other
 * index.
 */
public static final int i_f = 0;
/**
 * Every local-attribute table is sized by the count from Init and starts out holding null entries.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
    {-1};

public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];


/**
 * Stores f as passed, which may still be an unevaluated thunk; nothing is forced here.
 */
public Pcurry5(final Object c_f) {
  super();
  this.child_f = c_f;
}

private Object child_f;
/**
 * Forces the stored child with Util.demand and writes the result back into child_f, so later calls
 * and getChildLazy see the evaluated factory instead of the thunk. The cast fails with
 * ClassCastException if f does not evaluate to a NodeFactory.
 */
public final NodeFactory<? extends Object> getChild_f() {
  final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(child_f);
  child_f = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_f();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_f;
    default: return null;
  }
}

/**
 * No child has a declaration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch (index) {
    default: return null;
  }
}

/**
 * Must agree with the switch in getChild and getChildLazy, where only index 0 is valid.
 */
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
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
  return "silver:core:curry5";
}

/**
 * Returns the first layer of the curried chain. For example, with f = (a,b,c,d,e) -> a+b+c+d+e,
 * invoking the result five times with [1], [2], [3], [4] and [5] reaches the innermost layer,
 * which calls f with thunks for 1 to 5 and returns 15. Partial applications can be reused: the
 * layer returned after [1] can be invoked with different second arguments, because each layer only
 * captures the arrays of the layers that enclose it.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object c_f) {
  try {
    // The node is decorated once per invoke call, and every layer reaches f through this same
    // context.
    final DecoratedNode context = (new Pcurry5(c_f)).decorate(originCtx);
    // Each nested invoke ignores namedArgs and reads only element 0 of its positional array; any
    // further elements are never looked at.
    final NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> result = new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>() {
      @Override
      public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] args1, final Object[] namedArgs) {
        return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
          @Override
          public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
            return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
              @Override
              public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
                return new NodeFactory<NodeFactory<? extends Object>>() {
                  @Override
                  public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args4, final Object[] namedArgs) {
                    return new NodeFactory<Object>() {
                      @Override
                      public final Object invoke(final OriginContext originCtx, final Object[] args5, final Object[] namedArgs) {
                        // Only here, after the fifth application, is f actually called. Each
                        // argument is wrapped in a Thunk that reads element 0 of its array, so an
                        // argument is evaluated only if f demands it. f receives null for its
                        // named arguments.
                        return ((NodeFactory<Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Util.demandIndex(args1, 0);
                          }
                          }),
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.demandIndex(args2, 0);
                            }
                          }),
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.demandIndex(args3, 0);
                            }
                          }),
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.demandIndex(args4, 0);
                            }
                          }),
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.demandIndex(args5, 0);
                            }
                          })}, null);
                      }

                      // Each layer's getType describes the chain still to come: this innermost one
                      // maps one argument to a result, and each enclosing layer wraps one more
                      // function arrow around the type of the layer it returns.
                      @Override
                      public final TypeRep getType() {
                        new VarTypeRep();
                        new VarTypeRep();
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b168")), new BaseTypeRep("b169"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:core:Function.sv:27:45";
                      }
                      }; /*end new*/
                    }

                  @Override
                  public final TypeRep getType() {
                    new VarTypeRep();
                    new VarTypeRep();
                    new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b167")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b168")), new BaseTypeRep("b169")));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:core:Function.sv:27:36";
                  }
                  }; /*end new*/
                }

            @Override
            public final TypeRep getType() {
              new VarTypeRep();
              new VarTypeRep();
              new VarTypeRep();
              new VarTypeRep();
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b166")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b167")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b168")), new BaseTypeRep("b169"))));
            }

            @Override
            public final String toString() {
              return "lambda at silver:core:Function.sv:27:27";
            }
            }; /*end new*/
          }

            @Override
          public final TypeRep getType() {
            new VarTypeRep();
            new VarTypeRep();
            new VarTypeRep();
            new VarTypeRep();
            new VarTypeRep();
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b165")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b166")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b167")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b168")), new BaseTypeRep("b169")))));
          }

          @Override
          public final String toString() {
            return "lambda at silver:core:Function.sv:27:18";
          }
        }; /*end new*/
      }

      @Override
      public final TypeRep getType() {
        new VarTypeRep();
        new VarTypeRep();
        new VarTypeRep();
        new VarTypeRep();
        new VarTypeRep();
        new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b164")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b165")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b166")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b167")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b168")), new BaseTypeRep("b169"))))));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Function.sv:27:9";
      }
    };
    // The try covers only decorating the node and building the outer layer. Exceptions thrown
    // later, when the returned layers are invoked or f runs, reach the caller without this
    // TraceException wrapper.
    return result;
  } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:curry5", t);
  }
}

/**
 * Shared function value for curry5 itself, usable wherever a NodeFactory is expected.
 */
public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();

public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
@Override
public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
  // Uses children[0] as f and ignores any further children and the named arguments.
  return Pcurry5.invoke(originCtx, children[0]);
}
@Override
public final AppTypeRep getType() {
  // Six fresh type variables: typeVar1 to typeVar5 stand for f's parameters and typeVar6 for its
  // result. The same objects appear in both the parameter half and the result half of the type,
  // which ties the two together when it is unified.
  final VarTypeRep typeVar1 = new VarTypeRep();
  final VarTypeRep typeVar2 = new VarTypeRep();
  final VarTypeRep typeVar3 = new VarTypeRep();
  final VarTypeRep typeVar4 = new VarTypeRep();
  final VarTypeRep typeVar5 = new VarTypeRep();
  final VarTypeRep typeVar6 = new VarTypeRep();
  // The type is a one-argument function from the five-argument type (typeVar1..typeVar5 to
  // typeVar6) to the curried chain typeVar1 -> typeVar2 -> typeVar3 -> typeVar4 -> typeVar5 ->
  // typeVar6. Each arrow is built as FunctionTypeRep(1) applied first to its parameter, then to
  // its result.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), typeVar1), typeVar2), typeVar3), typeVar4), typeVar5), typeVar6)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar2), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar3), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar4), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVar5), typeVar6))))));
}
@Override
public final String toString() { return "silver:core:curry5"; }
}
}

/*
 * Builds a random permutation of a list as a RandomGen computation. invoke decorates a fresh node
 * around the list and returns pure(nil) when the list is empty. Otherwise it binds a random index
 * over the list's positions to a continuation that splits the list at that index with take and
 * drop. The continuation shuffles the list with the chosen element removed, then maps a cons of
 * that element over the result, so each level adds one element to the front. The list child stays
 * lazy until something demands it, and Factory exposes the same function to generic callers.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Applicative_silver_core_RandomGen;
import silver.core.Isilver_core_Bind_silver_core_RandomGen;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NRandomGen;
import silver.core.Pcons;
import silver.core.Pdrop;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;
import silver.core.Ptake;

public final class PrandomShuffle extends FunctionNode {


/**
 * Index of the list child, matching the case used in getChild and getChildLazy.
 */
public static final int i_elems = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomShuffle;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the unevaluated list or, after getChild_elems has run, the forced ConsCell.
	 */
	private Object child_elems;
  public PrandomShuffle(final Object c_elems) {
    super();
    this.child_elems = c_elems;
  }

  @SuppressWarnings("unchecked")
  public final  ConsCell  getChild_elems() {
    // Forces the child and stores the result back, so later calls and getChildLazy see the
    // evaluated list without demanding it again.
    final ConsCell result = (ConsCell) common.Util.demand(child_elems);
    child_elems = result;
    return result;
  }
  @Override
  public final Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_elems();
      // Index 0 is the only child; any other index yields null rather than an error.
      default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_elems;
      default: return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int i) {
    switch(i) {
      // The child has no decoration site, so every index yields null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }


  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int prodInt) { return localInheritedAttributes[prodInt]; }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int childInt) { return childInheritedAttributes[childInt]; }
  @Override
  public final common.Lazy getLocal(final int localInt) {return localAttributes[localInt];}
  @Override
  public final common.Lazy getLocalDecSite(final int localInt) {return localDecSites[localInt];}
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public final String getName() {
    return "silver:util:random:randomShuffle";
  }
/**
 * One shuffle step, traced: for elems = [a, b, c, d] and a drawn index 2, take gives hd = [a, b]
 * and drop gives tl = [c, d], so the result is c consed onto the shuffle of [a, b, d].
 */
public static  NRandomGen  invoke(final OriginContext originCtx, final Object c_elems) {
  try {
    // The steps below read the list through childAsIsLazy on this decorated node. The empty test
    // comes first because with no elements the upper bound would be -1 and head of tl would have
    // nothing to read.
    final DecoratedNode context = new PrandomShuffle(c_elems).decorate(originCtx);
    // Picks a random index, moves the element found there to the front and shuffles the remaining elements.
    return Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue()
      ? (NRandomGen) new Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[] {ConsCell.nil}, null)
      : (NRandomGen) new Isilver_core_Bind_silver_core_RandomGen().getMember_bind().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Draws the index with lower bound 0; the upper bound is built lazily from the list
        // length.
        return new Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[] {0, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Length minus one is the last valid position, so a four-element list gives a bound of
            // 3.
            return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.childAsIsLazy(0)}, null)).intValue() - 1;
          }
        })}, null);
      }
    }), new NodeFactory<NRandomGen>() {
      // Continuation of bind: args[0] is the drawn index, and both take and drop use it, so hd and
      // tl split the list at the same place.
      @Override
      public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (NRandomGen) new Thunk<NRandomGen>(new Thunk.Evaluable<NRandomGen>() {
          @Override
          public final NRandomGen eval() {
            // hd holds the elements before the chosen index and is evaluated only when the
            // recursive call's append needs it.
            final Thunk<ConsCell> hd = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return Ptake.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return Util.demandIndex(args, 0);
                  }
                }), context.childAsIsLazy(0));
              }
            });
            return (NRandomGen) new Thunk<NRandomGen>(new Thunk.Evaluable<NRandomGen>() {
              @Override
              public final NRandomGen eval() {
                // tl starts at the chosen element, and both the cons head and the recursive call
                // read this one thunk.
                final Thunk<ConsCell> tl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return Pdrop.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return Util.demandIndex(args, 0);
                      }
                    }), context.childAsIsLazy(0));
                  }
                });
                // Maps over the recursive shuffle instead of running it first, so the chosen
                // element is prepended to whatever permutation the remaining elements get.
                return (NRandomGen) new Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
                  @Override
                  public final ConsCell invoke(final OriginContext originCtx, final Object[] mapArgs, final Object[] namedArgs) {
                    // mapArgs[0] is the already shuffled remainder, and head of tl is the element
                    // picked at this step.
                    return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return Phead.invoke(originCtx, tl);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return Util.demandIndex(mapArgs, 0);
                      }
                    }));
                  }

                  @Override
                  public final TypeRep getType() {
                    new VarTypeRep();
                    // Type of the inner lambda: a list of the element type to a list of that same
                    // element type.
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b70850"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b70850")));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:util:random:Util.sv:18:6";
                  }
                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Recurses on hd appended to tail(tl), which is one element shorter, so the
                    // recursion reaches the empty-list case.
                    return PrandomShuffle.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {hd, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Ptail.invoke(originCtx, tl);
                          }
                        })}, null);
                      }
                    }));
                  }
                })}, null);
              }
            }).eval();
          }
        }).eval();
      }

      @Override
      public final TypeRep getType() {
        new VarTypeRep();
        // Type of the continuation: Integer to a RandomGen of a list.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b70850"))));
      }

      @Override
      public final String toString() {
        return "lambda at silver:util:random:Util.sv:15:6";
      }
    }}, null);
  } catch (final Throwable t) {
    // Any Throwable raised while building the result is rethrown wrapped, naming this function for
    // the trace.
    throw new TraceException("Error while evaluating function silver:util:random:randomShuffle", t);
  }
  
}
/**
 * Shared factory instance for callers that invoke the function generically.
 */
public static final NodeFactory<NRandomGen> factory = new Factory();

public static final class Factory extends NodeFactory<NRandomGen> {
  public Factory() {
    super();
  }

  @Override
  public final  NRandomGen  invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Passes children[0] through unforced, so the list is demanded only when the shuffle needs it.
    return PrandomShuffle.invoke(originCtx, children[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // One fresh type variable is reused for argument and result, so unification ties the input
    // element type to the output element type.
    VarTypeRep freshTypeVar_70850 = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"),freshTypeVar_70850)),new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"),new AppTypeRep(new BaseTypeRep("[]"),freshTypeVar_70850)));
  }

  @Override
  public final String toString() {
    return "silver:util:random:randomShuffle";
  }
}
}

/*
 * Filters a list with a predicate whose Boolean answer comes wrapped in an applicative, and yields
 * the kept elements wrapped the same way. invoke decorates a node that holds both children and the
 * CApplicative dictionary, then pattern-matches the list. An empty list goes to the dictionary's
 * pure with nil. A cons cell has its head's predicate result mapped, via the Functor map, to a
 * function that either prepends the head or passes the rest through. That function is then applied
 * with ap to the recursively filtered tail. Factory and getFactory capture the dictionary, so the
 * function can be passed around as a value.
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
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PfilterM extends FunctionNode {
public static final int i_f = 0;
public static final int i_lst = 1;
  /**
   * Sized from Init's local-attribute count for this function; the four local arrays below all
   * share this length, so any key passed to the local getters must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_filterM;
  public static final String[] occurs_local = new String[PfilterM.num_local_attrs];
  /**
   * One slot per child, indexed by i_f and i_lst, read back through getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PfilterM.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfilterM.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfilterM.num_local_attrs][];
  /**
   * Holds one entry per child, in the same order as i_f and i_lst.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PfilterM.num_local_attrs];
  /**
   * Each child field may hold either an unforced lazy value or its forced result; the getters
   * overwrite it with the forced value so later reads do not demand it again.
   */
  private Object child_f;
  private Object child_lst;
  /**
   * The applicative dictionary, read back from the decorated node during pattern matching to reach
   * pure, ap and map.
   */
  public final CApplicative d_silver_core_Applicative_a0;
/**
 * The children are stored exactly as passed, with no forcing, so an argument that is never needed
 * is never evaluated.
 */
public PfilterM(final CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_lst) {
    super();
    this.child_f = c_f;
    this.child_lst = c_lst;
    this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
  }
  /**
   * Forces the predicate child through Util.demand and caches the result in child_f, so repeated
   * calls return the same forced object.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.<NodeFactory<? extends Object>>demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.<ConsCell>demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  /**
   * Index 0 is the predicate and 1 is the list, both forced; any other index yields null.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  /**
   * Unlike getChild, returns the stored object as is, which may still be unevaluated.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_lst;
      default: return null;
    }
  }
  /**
   * Has no case for either child, so it yields null for every index.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PfilterM.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PfilterM.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PfilterM.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PfilterM.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PfilterM.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfilterM.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:filterM";
  }
  /**
   * Wraps any Throwable raised while building or evaluating the result in a TraceException naming
   * this function, so failures deep in the recursion carry a trace of each filterM frame.
   */
  @SuppressWarnings("unchecked")
  public static final Object invoke(final OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object c_f, final Object c_lst) {
    try {
      // Decoration gives the DecoratedNode through which the children and the dictionary are
      // fetched inside the nested thunks below.
      final DecoratedNode context = (new PfilterM(d_silver_core_Applicative_a0, c_f, c_lst)).decorate(originCtx);
      return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

        @SuppressWarnings("unchecked")
        @Override
        public final Object eval() {
          // Fetches the list child through the decorated context; it is only demanded when the
          // pattern match evaluates matchExpr.
          final Thunk<ConsCell> matchExpr = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

            @Override
            public final ConsCell eval() {
              return (ConsCell)context.childAsIs(1);
            }
          }));
          return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

            @Override
            public final Object eval() {
              // Shared failure thunk that calls Perror with a match-failure message; it is only
              // evaluated if neither the cons nor the nil case applies.
              final Thunk<Object> matchFail = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

              public final Object eval() {
                return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core List.sv:212:4\n"));
              }}));
              return (new PatternLazy<ConsCell, Object>() {

                @Override
                public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                  final ConsCell scrutinee = scrutineeIter;
                  // A non-empty cell is split into head and tail thunks, so neither the element
                  // nor the rest of the list is forced just by matching.
                  if (!scrutineeIter.nil()) {
                    final Thunk<Object> scrutineeHead = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                      return scrutinee.head();
                    }}));
                    final Thunk<ConsCell> scrutineeTail = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                    public final ConsCell eval() {
                      return scrutinee.tail();
                    }}));
                    return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        final Thunk<Object> matchFailInner = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                        @Override
                        public final Object eval() {
                          return matchFail.eval();
                        }}));
                        return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                          @Override
                          public final Object eval() {
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {

                            public final Object eval() {
                              return matchFailInner.eval();
                            }});
                            return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                              @SuppressWarnings("unchecked")
                              @Override
                              public final Object eval() {
                                // The tail is bound as t and later handed lazily to the recursive
                                // call, so the rest of the list is only walked when ap demands it.
                                final Thunk<ConsCell> t = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                @Override
                                public final ConsCell eval() {
                                  return (ConsCell)scrutineeTail.eval();
                                }}));
                                return (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                @Override
                                public final Object eval() {
                                  // The head is bound as h and shared by the predicate call and
                                  // the Pcons below, so it is evaluated at most once through
                                  // scrutineeHead.
                                  final Thunk<Object> h = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                  public final Object eval() {
                                    return scrutineeHead.eval();
                                  }}));
                                  // Computes ap(map(choose, f(h)), filterM(f, t)): the first
                                  // argument lifts the keep-or-drop choice into the applicative
                                  // and the second supplies the filtered tail.
                                  return ((NodeFactory)Util.<NodeFactory<Object>>uncheckedCast(((PfilterM)context.getNode()).d_silver_core_Applicative_a0.getSuper_silver_core_Apply().getMember_ap())).invoke(originCtx, new Object[] { (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                  public final Object eval() {
                                    // The map step turns the wrapped Boolean from f(h) into a
                                    // wrapped function from the filtered tail to the new list.
                                    return ((NodeFactory)Util.<NodeFactory<Object>>uncheckedCast(((PfilterM)context.getNode()).d_silver_core_Applicative_a0.getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] { (new NodeFactory<NodeFactory<ConsCell>>() {

                                    @Override
                                    public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambda_97154_args, final Object[] namedArgs) {
                                      return (new NodeFactory<ConsCell>() {

                                        @Override
                                        public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_97155_args, final Object[] namedArgs) {
                                          // Curried choice: the outer factory receives the Boolean
                                          // and the inner one the filtered rest. With f(x) = x > 1
                                          // over [1, 2], 1 gives false and returns rest unchanged,
                                          // while 2 gives true and prepends 2 to [], so the result
                                          // is [2].
                                          return ((((Boolean)Util.<Object>demandIndex(lambda_97154_args, 0))).booleanValue()?(Pcons.invoke(originCtx, (Object)h, (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                          public final Object eval() {
                                            return (Object)Util.<Object>demandIndex(lambda_97155_args, 0);
                                          }})))):((ConsCell)Util.<ConsCell>demandIndex(lambda_97155_args, 0)));
                                        }

                                        // Type of the inner lambda: a one-argument function from a
                                        // list to a list of the same element type.
                                        public final TypeRep getType() {
                                          new VarTypeRep();
                                          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b399"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b399")));
                                        }

                                        public final String toString() {
                                          return "lambda at silver:core:List.sv:215:8";
                                        }
                                      });
                                    }

                                    // Type of the outer lambda: Boolean to the list-to-list
                                    // function described by the inner getType.
                                    public final TypeRep getType() {
                                      new VarTypeRep();
                                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b399"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b399"))));
                                    }

                                    public final String toString() {
                                      return "lambda at silver:core:List.sv:215:8";
                                    }
                                  }), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                    public final Object eval() {
                                      // Applies the predicate child to the head thunk h; this is
                                      // deferred inside a thunk until map demands it.
                                      return ((NodeFactory)context.childAsIs(0)).invoke(originCtx, new Object[] { h }, null);
                                    }})) }, null);
                                  }})), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                  public final Object eval() {
                                    // The recursive call reuses this node's dictionary and the
                                    // predicate passed lazily via childAsIsLazy, and takes the
                                    // tail thunk t as the new list.
                                    return PfilterM.invoke(originCtx, ((PfilterM)context.getNode()).d_silver_core_Applicative_a0, (Object)context.childAsIsLazy(0), (Object)t);
                                  }})) }, null);
                                }})).eval();
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                    })).eval();
                  } else if (scrutinee.nil()) {
                    // Base case: an empty list yields pure applied to nil, which is the wrapped
                    // empty list that the enclosing ap calls build on.
                    return ((NodeFactory)Util.<NodeFactory<Object>>uncheckedCast(((PfilterM)context.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx, new Object[] { ConsCell.nil }, null);
                  } else {
                    return matchFail.eval();
                  }
                }
              }).eval(context, (ConsCell)matchExpr.eval());
            }
          })).eval();
        }
      })).eval();
      } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:filterM", t); }
    }
  /**
   * Builds a new Factory on each call that is bound to the given dictionary, since the dictionary
   * cannot be supplied through the factory's child array.
   */
  public static final NodeFactory<? extends Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
    return (new Factory(d_silver_core_Applicative_a0));
  }
  /**
   * Function-value form of filterM whose dictionary is fixed at construction.
   */
  public static final class Factory extends NodeFactory<Object> {
    public final CApplicative d_silver_core_Applicative_a0;
  public Factory(final CApplicative d_silver_core_Applicative_a0){
      super();
      this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
    }
    /**
     * Expects children[0] to be the predicate and children[1] the list; named arguments are
     * ignored.
     */
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PfilterM.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
    }
    /**
     * Creates fresh type variables on each call, so each use of the type is independent: a
     * two-argument function from (a to m Boolean) and [a] to m [a].
     */
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_399 = new VarTypeRep();
      final VarTypeRep freshTypeVar_398 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_399), new AppTypeRep(freshTypeVar_398, new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_399)), new AppTypeRep(freshTypeVar_398, new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_399)));
    }
    
    /**
     * Returns the same qualified name that getName reports for the node.
     */
    public final String toString() {
      return "silver:core:filterM";
    }
  }
}

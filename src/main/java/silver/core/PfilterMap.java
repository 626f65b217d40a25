/*
 * Maps a Maybe-returning function over a list and keeps only the Pjust results. invoke decorates a
 * node holding the function and the list, then calls PflatMap with a Monoid instance built over
 * Isilver_core_Plus_List and a per-element lambda. The lambda applies the function to the element
 * and pattern-matches the Maybe. A Pjust becomes a one-element list of its value and a Pnothing
 * becomes the empty list, and PflatMap combines these lists using that instance. Factory exposes
 * the same operation as a function value through the static factory field.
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

public final class PfilterMap extends FunctionNode {
public static final int i_f = 0;
public static final int i_lst = 1;
  /**
   * Sized from Init's local-attribute count for this function; the local arrays below share this
   * length, and any key passed to the local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_filterMap;
  public static final String[] occurs_local = new String[PfilterMap.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PfilterMap.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfilterMap.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfilterMap.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PfilterMap.num_local_attrs];
  /**
   * Each child holds either an unforced value or, once a getter has run, its forced result cached
   * in place.
   */
  private Object child_f;
  private Object child_lst;
/**
 * Stores the arguments without forcing them, so an unused list or function is never evaluated.
 */
public PfilterMap(final Object c_f, final Object c_lst) {
    super();
    this.child_f = c_f;
    this.child_lst = c_lst;
  }
  /**
   * Forces the function child through Util.demand and writes the forced value back, so later calls
   * skip the demand.
   */
  public final NodeFactory<NMaybe> getChild_f() {
    final NodeFactory<NMaybe> result = (NodeFactory<NMaybe>)Util.<NodeFactory<NMaybe>>demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.<ConsCell>demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_lst;
      default: return null;
    }
  }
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
    return PfilterMap.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PfilterMap.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PfilterMap.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PfilterMap.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PfilterMap.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfilterMap.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:filterMap";
  }
  /**
   * Any Throwable from decoration, PflatMap or the lambda is rethrown as a TraceException naming
   * filterMap.
   */
  @SuppressWarnings("unchecked")
  public static final ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_lst) {
    try {
      // The decorated node is how the lambda reaches the function child via childAsIs(0), and how
      // the list child is passed on lazily.
      final DecoratedNode context = (new PfilterMap(c_f, c_lst)).decorate(originCtx);
      // The result of PflatMap is cast to ConsCell without a runtime check; the list goes in
      // through childAsIsLazy(1), so it is not forced here.
      return ((ConsCell)Util.<ConsCell>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), (new NodeFactory<ConsCell>() {

        @Override
        public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_97153_args, final Object[] namedArgs) {
          return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

            @Override
            public final ConsCell eval() {
              // Calls the function child on a thunk of the lambda's first argument; the element
              // itself is only demanded if the function needs it.
              final Thunk<NMaybe> matchExpr = (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {

                @Override
                public final NMaybe eval() {
                  return (NMaybe)((NodeFactory)context.childAsIs(0)).invoke(originCtx, new Object[] { (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  public final Object eval() {
                    return (Object)Util.<Object>demandIndex(lambda_97153_args, 0);
                  }})) }, null);
                }
              }));
              return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                @Override
                public final ConsCell eval() {
                  // Calls Perror with a match-failure message; it is reached only when the
                  // scrutinee is neither Pjust nor Pnothing.
                  final Thunk<ConsCell> matchFail = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                  public final ConsCell eval() {
                    return (ConsCell)Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core List.sv:102:13\n")));
                  }}));
                  return (new PatternLazy<NMaybe, ConsCell>() {

                    @Override
                    public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                      final NMaybe scrutineeNode = scrutineeIter;
                      // Dispatch is by runtime class: Pjust keeps its payload, and Pnothing drops
                      // the element.
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<Object> justValue = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          return ((Pjust)scrutineeNode).getChild__G_0();
                        }}));
                        return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                          @Override
                          public final ConsCell eval() {
                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval() {
                              return (ConsCell)matchFail.eval();
                            }});
                            return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                              @Override
                              public final ConsCell eval() {
                                final Thunk<Object> y = (new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                public final Object eval() {
                                  return justValue.eval();
                                }}));
                                return Pcons.invoke(originCtx, (Object)y, (Object)ConsCell.nil);
                              }
                            })).eval());
                          }
                        })).eval());
                      } else if (scrutineeNode instanceof Pnothing) {
                        // Returning nil rather than failing is what removes elements whose
                        // function result is Pnothing.
                        return ConsCell.nil;
                      } else {
                        return (ConsCell)matchFail.eval();
                      }
                    }
                  }).eval(context, (NMaybe)matchExpr.eval());
                }
              })).eval());
            }
          })).eval());
        }

        // Type of the per-element lambda: one argument, returning a list.
        public final TypeRep getType() {
          new VarTypeRep();
          new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("b376")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b377")));
        }

        public final String toString() {
          return "lambda at silver:core:List.sv:102:4";
        }
      }), context.childAsIsLazy(1))));
    } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:filterMap", t); }
  }
  /**
   * A single shared instance is enough because filterMap needs no dictionary, unlike the
   * per-dictionary factories built by getFactory in filterM.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
      
    }
    /**
     * Treats children[0] as the function and children[1] as the list; named arguments are not
     * used.
     */
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PfilterMap.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Fresh type variables are made on each call: a two-argument function from (a to Maybe b) and
     * [a] to [b].
     */
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_376 = new VarTypeRep();
      final VarTypeRep freshTypeVar_377 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_376), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_377))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_376)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_377));
    }
    
    public final String toString() {
      return "silver:core:filterMap";
    }
  }
}

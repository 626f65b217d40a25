/*
 * Computes mpower(x, n) for a Monoid dictionary by calling Ppower with a Group instance built from
 * that dictionary, passing x wrapped in a PmPowerHelper node. invoke first decorates a Pmpower
 * node so that x and n can be handed on lazily. It then calls Ppower and decorates the
 * NMPowerHelper it returns. Finally it pattern-matches the result: a PmPowerHelper yields its
 * first child, other nodes are followed through their forwards, and a node with no forward calls
 * error with the match location. Factory fixes the dictionary so callers supply only the two
 * children.
 */
package silver.core;

public final class Pmpower extends common.FunctionNode {
  /**
   * Child indices used by getChild, getChildLazy and childAsIsLazy.
   */
  public static final int i_x = 0;
  public static final int i_n = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_mpower;
  public static final String[] occurs_local = new String[Pmpower.num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Pmpower.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[Pmpower.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pmpower.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1,-1 };
  public static final int[] localInhContextTypeVars = new int[Pmpower.num_local_attrs];
  private Object x;
  private Object n;
  /**
   * The Monoid dictionary; invoke reads it back from the decorated node rather than from its own
   * parameter.
   */
  public final silver.core.CMonoid d_silver_core_Monoid_a0;
  public Pmpower(final silver.core.CMonoid d_silver_core_Monoid_a0, final Object x, final Object n) {
    super();
    this.x = x;
    this.n = n;
    this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
  }
  /**
   * Forces x and caches the result in the field; no cast is applied because x has a polymorphic
   * type.
   */
  public final Object getChild_x() {
    final Object result = common.Util.demand(x);
    x = result;
    return result;
  }
  /**
   * Forces n, caches it and casts it to Integer.
   */
  public final Integer getChild_n() {
    final Integer result = (Integer) common.Util.demand(n);
    n = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_x();
      case 1:
        return getChild_n();
      default:
        return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return x;
      case 1:
        return n;
      default:
        return null;
    }
  }
  /**
   * Neither child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:mpower";
  }
  /**
   * Every thunk below is built and evaluated at once, so invoke returns the computed value rather
   * than a deferred one. Any Throwable inside is rethrown as a TraceException naming the function.
   */
  public static Object invoke(final common.OriginContext originCtx, final silver.core.CMonoid d_silver_core_Monoid_a0, final Object x, final Object n) {
    try {
      // Decorating gives a context whose childAsIsLazy supplies x and n without forcing them.
      final common.DecoratedNode context = new Pmpower(d_silver_core_Monoid_a0, x, n).decorate(originCtx);
      return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

        public final Object eval() {
          common.Thunk<silver.core.NMPowerHelper> matchExpr = new common.Thunk<silver.core.NMPowerHelper>(new common.Thunk.Evaluable<silver.core.NMPowerHelper>() {

            public final silver.core.NMPowerHelper eval() {
              // Adapts the Monoid dictionary into a Group instance over MPowerHelper and passes n
              // through unforced; the result is cast to NMPowerHelper for matching.
              return (silver.core.NMPowerHelper) common.Util.uncheckedCast(silver.core.Ppower.invoke(originCtx, new silver.core.Isilver_core_Group_silver_core_MPowerHelper_a0(((Pmpower) context.getNode()).d_silver_core_Monoid_a0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                public final Object eval() {
                  // Wraps the still-unforced x in a helper node.
                  return new silver.core.PmPowerHelper(false, context.childAsIsLazy(0));
                }

              }), context.childAsIsLazy(1)));
            }

          });
          return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {
              // Built lazily, so error is called only if no node in the forward chain matches.
              common.Thunk<Object> matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                public final Object eval() {
                  return silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Monoid.sv:61:9\n"));
                }

              });
              // This matcher is applied right away to the decorated result of matchExpr, with no
              // inherited attributes supplied.
              return new common.PatternLazy<common.DecoratedNode, Object>() {

                public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  // Follow the forwarding chain until a PmPowerHelper node is reached
                  while(true) {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    common.Node scrutineeNode = scrutinee.getNode();
                    // On a match, the result is the helper's first child, bound as y and returned.
                    // For example, a result of PmPowerHelper(v) makes mpower return v.
                    if(scrutineeNode instanceof silver.core.PmPowerHelper) {
                      final common.Thunk<Object> pvY = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          // Read from the matched scrutinee rather than the original decoration,
                          // so a match reached through forwarding uses the forwarded node's child.
                          return scrutinee.childAsIs(0);
                        }

                      });
                      return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                            public final Object eval() {
                              return matchFail.eval();
                            }

                          });
                          return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                            public final Object eval() {
                              common.Thunk<Object> y = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                public final Object eval() {
                                  return pvY.eval();
                                }

                              });
                              return y.eval();
                            }

                          }).eval();
                        }

                      }).eval();
                    }

                    // With no forward left to try, the match fails and error is raised with the
                    // source location.
                    if(!scrutineeIter.getNode().hasForward()) {
                      return matchFail.eval();
                    }

                    // Moves to the forwarded node and retries the PmPowerHelper test.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }

              }.eval(context, ((silver.core.NMPowerHelper) matchExpr.eval()).decorate(context, (common.Lazy[]) null));
            }

          }).eval();
        }

      }).eval();
    } catch(Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:mpower", t);
    }
  }
  /**
   * Each call builds a new Factory bound to the given dictionary.
   */
  public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CMonoid d_silver_core_Monoid_a0) {
    return new Factory(d_silver_core_Monoid_a0);
  }
  public static final class Factory extends common.NodeFactory<Object> {
    public final silver.core.CMonoid d_silver_core_Monoid_a0;
    public Factory(final silver.core.CMonoid d_silver_core_Monoid_a0) {
      super();
      this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
    }
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes children[0] as x and children[1] as n; originCtx is forwarded to invoke.
      return Pmpower.invoke(originCtx, d_silver_core_Monoid_a0, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // The same fresh variable is used for x and the result, so the type reads (a, Integer) -> a.
      // A new variable is made on each call, so separate results do not share it.
      final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar), new common.BaseTypeRep("Integer")), freshTypeVar);
    }
    public final String toString() {
      return "silver:core:mpower";
    }
  };
}

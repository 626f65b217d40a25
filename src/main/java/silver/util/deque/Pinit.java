/*
 * Implements the deque init function as a node. invoke decorates a Pinit over its single deque
 * argument, then pattern matches the decorated child, following forwards until it reaches a Pdeque
 * production. Pdeque's four children are a left count, a left list, a right count and a right
 * list. A non-empty left list with an empty right list gives Pempty.invoke. Otherwise a non-empty
 * right list gives Pcheck with the right list's tail and its count reduced by one, and anything
 * else falls through the matchFail chain to an error built by Perror. Each step is wrapped in a
 * Thunk, so a child is read only when a case needs it, and the static tables and nested Factory
 * let the runtime query and build the node generically.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Function node with a single child, the deque argument, held in child_q as either the caller's
 * possibly lazy value or the already demanded NDeque. The static tables below are shared by every
 * instance and are reached only through the getter overrides, so instances carry no per-node
 * attribute state of their own.
 */
public final class Pinit extends FunctionNode
{
  
  
  /**
   * Index of the sole child. getChild and getChildLazy answer only for this index and return null
   * for any other.
   */
  public static final int i_q = 0; 
  
  /**
   * The local attribute count comes from the Init registry, and every per-local table below is
   * sized from it. A change in that count resizes them all together, and any key passed to
   * getLocal or the related getters must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_init;
  /**
   * Names of the locals, indexed like localAttributes. getNameOfLocalAttr reads straight from this
   * array, so a slot that was never assigned yields null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child. The only row is allocated in the static block, with one slot per inherited
   * attribute of NDeque.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Equations for the local attributes, looked up by getLocal with the same key as occurs_local.
   * Slots that were never assigned are null.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Declaration-site lazies for the locals, returned by getLocalDecSite and parallel to
   * localAttributes.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Per-local rows of inherited attribute equations. Each row starts null and stays null unless
   * something assigns it, so getLocalInheritedAttributes can return null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for the only child. Having a single element keeps it aligned with
   * childInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  /**
   * Java zero-fills this array on creation, giving one int per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes child 0's row by NDeque's inherited-attribute count, so every inherited attribute
    // index of NDeque has a slot.
    childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
  }
  /**
   * Shared factory through which the runtime can call init generically, passing the arguments in
   * an array rather than as separate parameters.
   */
  public static final NodeFactory<NDeque> factory = new Factory();
  
  /**
   * Stores the argument unevaluated. Nothing is demanded until getChild_q or the pattern match
   * asks for it.
   */
  public Pinit(final Object c_q) {
    this.child_q = c_q;
  }
  
  /**
   * Starts as whatever the caller passed. It is overwritten with the demanded NDeque on first
   * access through getChild_q, so later reads skip the demand.
   */
  private Object child_q;
  public final NDeque getChild_q() {
    // The cast fails with ClassCastException if the demanded value is not an NDeque, and in that
    // case child_q keeps its old value.
    final NDeque result = (NDeque)Util.demand(child_q);
    // Caching the forced value lets repeated calls reuse it instead of forcing the argument again.
    child_q = result;
    return result; 
  }
  
  /**
   * Forces child 0 through getChild_q, which also caches it. Other indices yield null because the
   * node has exactly one child.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0 : return getChild_q();
    default: return null;
    }
  }
  
  /**
   * Returns the raw stored value. This is still the caller's lazy value before getChild_q has run
   * and the cached NDeque after it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0 : return child_q;
    default: return null;
    }
  }
  
  /**
   * The switch has only a default branch, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  
  /**
   * Must agree with the child tables above, which each have exactly one entry.
   */
  public final int getNumberOfChildren() { return 1; }
  
  /**
   * These lookups index static tables directly, so a key outside their bounds throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  /**
   * Reports the Init-derived count that sized every local table.
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  /**
   * Qualified function name. The same string appears in the Factory's toString and in the
   * TraceException message.
   */
  public String getName() { return "silver:util:deque:init"; }
  
  
  /**
   * Entry point for init. It takes the deque argument as a possibly lazy value and returns the
   * chosen result. The same originCtx is passed on unchanged to Pcheck, Pempty and Perror,
   * whichever case is reached.
   */
  public static NDeque invoke(final OriginContext originCtx, final Object c_q) {
    // Any Throwable raised while decorating or matching, including from the nested thunks forced
    // below, is caught at the end and rethrown wrapped with the function name.
    try {
        
      // Decorating the new node produces the context whose child 0 becomes the match scrutinee.
      final DecoratedNode context = new Pinit(c_q).decorate(originCtx);
      
      return (NDeque)
        new Thunk<NDeque>(
          new Thunk.Evaluable<NDeque>() {
            // This outermost thunk is forced immediately by the trailing eval, like every layer
            // below it, so the whole match runs inside the try block.
            public final NDeque eval() {
              
              // Get decorated node for expression
              // to match on
              final Thunk<DecoratedNode> matchExpr = 
                new Thunk<DecoratedNode>(
                  new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      // Decorates the argument through the context only when matchExpr is forced,
                      // which happens once, where the Pdeque pattern is applied to it.
                      return context.childDecorated(0);
                    }
                  }
                );
              
              return (NDeque)
                new Thunk<NDeque>(
                  new Thunk.Evaluable<NDeque>() {
                    // matchFail1 is built first so that every later failure continuation in the
                    // Pdeque branch can chain back to it.
                    public final NDeque eval() {
                      
                      // Reached when no case applies: the deque is empty
                      final Thunk<NDeque> matchFail1 =
                        new Thunk<NDeque>(
                          new Thunk.Evaluable<NDeque>() {
                            // Forced only when no case applies. That happens either because the
                            // scrutinee never reaches a Pdeque or because both lists of a Pdeque
                            // are empty.
                            public final NDeque eval() {
                              
                              return (NDeque)
                                new Thunk<NDeque>(
                                  new Thunk.Evaluable<NDeque>() {
                                    public final NDeque eval() {
                                      
                                      new Thunk<NDeque>(
                                        new Thunk.Evaluable<NDeque>() {
                                          public final NDeque eval() {
                                            return (NDeque)
                                              Util.uncheckedCast(
                                                Perror.invoke(originCtx,
                                                              new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:59:9\n")
                                                             )
                                              );
                                          }
                                        }
                                      );
                                      
                                      // This Perror result is what matchFail1 yields.
                                      // Util.uncheckedCast lets it pass as the NDeque the
                                      // continuation is typed to return.
                                      return (NDeque)
                                        Util.uncheckedCast(
                                          Perror.invoke(originCtx,
                                                        new StringCatter("Requested init of empty deque")
                                                       )
                                        );
                                    }
                                  }
                                ).eval();
                            }
                          }
                        );
                      
                      // Matches the decorated argument against Pdeque. The context and the current
                      // scrutinee are passed in explicitly, so the loop below can move the
                      // scrutinee along forwards.
                      return new PatternLazy<DecoratedNode, NDeque>() {
                        public final NDeque eval(
                                                 DecoratedNode context,
                                                 DecoratedNode scrutineeIter
                                                )
                        {
                          // Each pass tests one node. The loop ends by returning from the Pdeque
                          // branch or from matchFail1; otherwise it moves to the forwarded tree
                          // and tests again.
                          while(true) {
                            // Assign scrutinee and get node
                            final DecoratedNode scrutinee = scrutineeIter;
                            // The production test uses the undecorated node, while the children
                            // are read from the decorated scrutinee.
                            final Node scrutineeNode = scrutinee.getNode();
                            
                            // Only a Pdeque node supplies the four children read below. Anything
                            // else goes to the forward check after this block.
                            if(scrutineeNode instanceof Pdeque) {
                              // Get pattern variables
                              
      final Thunk<Integer> tmpChild0 = new Thunk<Integer>(
        new Thunk.Evaluable<Integer>() {
          public final Integer eval() {
            // Child 0 is the left count, read as-is without decoration. Like the three reads below
            // it is wrapped in a thunk, so a child the chosen case does not need is never touched.
            return (Integer)scrutinee.childAsIs(0);
          }
        }
      );
      
      final Thunk<ConsCell> tmpChild1 = new Thunk<ConsCell>(
        new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // Child 1 is the left list and is forced first of all, because it is the scrutinee of
            // the first nested pattern.
            return (ConsCell)scrutinee.childAsIs(1);
          }
        }
      );
      
      final Thunk<Integer> tmpChild2 = new Thunk<Integer>(
        new Thunk.Evaluable<Integer>() {
          public final Integer eval() {
            // Child 2 is the right count, which is read only on the path that calls Pcheck.
            return (Integer)scrutinee.childAsIs(2);
          }
        }
      );
      
      final Thunk<ConsCell> tmpChild3 = new Thunk<ConsCell>(
        new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // Child 3 is the right list, the scrutinee of both nested patterns: the inner test in
            // the left-list case and the right-list case reached through matchFail3.
            return (ConsCell)scrutinee.childAsIs(3);
          }
        }
      );
      
                              return (NDeque)
                                new Thunk<NDeque>(
                                  new Thunk.Evaluable<NDeque>() {
                                    public final NDeque eval() {
                                      
                                      // Each numbered matchFail simply evaluates an earlier one. A
                                      // failure inside the Pdeque branch therefore ends at
                                      // matchFail1 unless the chain passes through matchFail3
                                      // first.
                                      final Thunk<NDeque> matchFail2 =
                                        new Thunk<NDeque>(
                                          new Thunk.Evaluable<NDeque>() {
                                            public final NDeque eval() {
                                              return (NDeque) matchFail1.eval();
                                            }
                                          }
                                        );
                                      
                                      return (NDeque)
                                        new Thunk<NDeque>(
                                          new Thunk.Evaluable<NDeque>() {
                                            // Cases are tried in a fixed order: first the
                                            // left-list test further below, then, through
                                            // matchFail3, the right-list test defined here.
                                            public final NDeque eval() {
                                              
                                              // Case where the right list is non-empty:
                                              // drop its head and rebalance
                                              final Thunk<NDeque> matchFail3 =
                                                new Thunk<NDeque>(
                                                  new Thunk.Evaluable<NDeque>() {
                                                    // Forced when the left list is empty, or when the
                                                    // left list is non-empty but the right list is
                                                    // non-empty too.
                                                    public final NDeque eval() {
                                                      
                                                      return (NDeque)
                                                        new Thunk<NDeque>(
                                                          new Thunk.Evaluable<NDeque>() {
                                                            public final NDeque eval() {
                                                              
                                                              final Thunk<NDeque> matchFail4 =
                                                                new Thunk<NDeque>(
                                                                  new Thunk.Evaluable<NDeque>() {
                                                                    public final NDeque eval() {
                                                                      // matchFail4 through matchFail7 each chain back to
                                                                      // matchFail2 and so to the error. They are used when
                                                                      // the right list turns out to be empty as well.
                                                                      return (NDeque) matchFail2.eval();
                                                                    }
                                                                  }
                                                                );
                                                              
                                                              return (NDeque)
                                                                new Thunk<NDeque>(
                                                                  new Thunk.Evaluable<NDeque>() {
                                                                    public final NDeque eval() {
                                                                      
                                                                      final Thunk<NDeque> matchFail5 =
                                                                        new Thunk<NDeque>(
                                                                          new Thunk.Evaluable<NDeque>() {
                                                                            public final NDeque eval() {
                                                                              return (NDeque) matchFail4.eval();
                                                                            }
                                                                          }
                                                                        );
                                                                      
                                                                      return (NDeque)
                                                                        new Thunk<NDeque>(
                                                                          new Thunk.Evaluable<NDeque>() {
                                                                            public final NDeque eval() {
                                                                              
                                                                              final Thunk<NDeque> matchFail6 =
                                                                                new Thunk<NDeque>(
                                                                                  new Thunk.Evaluable<NDeque>() {
                                                                                    public final NDeque eval() {
                                                                                      return (NDeque) matchFail5.eval();
                                                                                    }
                                                                                  }
                                                                                );
                                                                              
                                                                              // Applied to the right list. A cons cell selects the
                                                                              // Pcheck case.
                                                                              return new PatternLazy<ConsCell, NDeque>() {
                                                                                public final NDeque eval(
                                                                                                         DecoratedNode context,
                                                                                                         ConsCell scrutineeIter
                                                                                                        )
                                                                                {
                                                                                  // Assign scrutinee
                                                                                  final ConsCell scrutinee = scrutineeIter;
                                                                                  
                                                                                  // An empty right list falls through to matchFail6
                                                                                  // and on to the error. Because the left list was
                                                                                  // already found empty or skipped, this is the case
                                                                                  // where both lists are empty.
                                                                                  if(!scrutineeIter.nil()) {
                                                                                    // Get pattern variables
                                                                                    
        final Thunk<Object> consHead =
          new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return scrutinee.head();
              }
            }
          );
        
        final Thunk<ConsCell> consTail =
          new Thunk<ConsCell>(
            new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // The tail becomes the new right list passed to Pcheck.
                return scrutinee.tail();
              }
            }
          );
        
                                                                                    return (NDeque)
                                                                                      new Thunk<NDeque>(
                                                                                        new Thunk.Evaluable<NDeque>() {
                                                                                          public final NDeque eval() {
                                                                                            
                                                                                            final Thunk<NDeque> matchFail7 =
                                                                                              new Thunk<NDeque>(
                                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                                  public final NDeque eval() {
                                                                                                    return (NDeque) matchFail6.eval();
                                                                                                  }
                                                                                                }
                                                                                              );
                                                                                            
                                                                                            return (NDeque)
                                                                                              new Thunk<NDeque>(
                                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                                  public final NDeque eval() {
                                                                                                    
                                                                                                    new Thunk<NDeque>(
                                                                                                      new Thunk.Evaluable<NDeque>() {
                                                                                                        public final NDeque eval() {
                                                                                                          return (NDeque)matchFail7.eval();
                                                                                                        }
                                                                                                      }
                                                                                                    );
                                                                                                    
                                                                                                    return (NDeque)
                                                                                                      new Thunk<NDeque>(
                                                                                                        new Thunk.Evaluable<NDeque>() {
                                                                                                          public final NDeque eval() {
                                                                                                            
        // Rebinds the tail under the name the result expression uses.
        final Thunk<ConsCell> right =
          new Thunk<ConsCell>(
            new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)consTail.eval();
              }
            }
          );
        
                                                                                                            return (NDeque)
                                                                                                              new Thunk<NDeque>(
                                                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                                                  public final NDeque eval() {
                                                                                                                    
                                                                                                                    new Thunk<Object>(
                                                                                                                      new Thunk.Evaluable<Object>() {
                                                                                                                        public final Object eval() {
                                                                                                                          return consHead.eval();
                                                                                                                        }
                                                                                                                      }
                                                                                                                    );
                                                                                                                    
                                                                                                                    return (NDeque)
                                                                                                                      new Thunk<NDeque>(
                                                                                                                        new Thunk.Evaluable<NDeque>() {
                                                                                                                          public final NDeque eval() {
                                                                                                                            
        // The original right count from child 2. It is reduced by one inside the thunk passed to
        // Pcheck.
        final Thunk<Integer> rightCount =
          new Thunk<Integer>(
            new Thunk.Evaluable<Integer>() {
              public final Integer eval() {
                return (Integer)tmpChild2.eval();
              }
            }
          );
        
                                                                                                                            return (NDeque)
                                                                                                                              new Thunk<NDeque>(
                                                                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                                                                  public final NDeque eval() {
                                                                                                                                    
        // The left list is passed through unchanged.
        final Thunk<ConsCell> left =
          new Thunk<ConsCell>(
            new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)tmpChild1.eval();
              }
            }
          );
        
                                                                                                                                    return (NDeque)
                                                                                                                                      new Thunk<NDeque>(
                                                                                                                                        new Thunk.Evaluable<NDeque>() {
                                                                                                                                          public final NDeque eval() {
                                                                                                                                            
        // The left count is passed through unchanged as well.
        final Thunk<Integer> leftCount =
          new Thunk<Integer>(
            new Thunk.Evaluable<Integer>() {
              public final Integer eval() {
                return (Integer)tmpChild0.eval();
              }
            }
          );
        
                                                                                                                                            // Example: Pdeque(2, [a,b], 3, [x,y,z]) fails the
                                                                                                                                            // left-list case because its right list is
                                                                                                                                            // non-empty, comes here, and calls Pcheck with 2,
                                                                                                                                            // [a,b], 2 and [y,z]. Counts and lists are handed
                                                                                                                                            // over as thunks, so Pcheck decides which of them to
                                                                                                                                            // force.
                                                                                                                                            return Pcheck.invoke (originCtx, leftCount, left, new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Unboxing and subtraction happen only when Pcheck
												// demands this argument. For a right count of 3 it
												// yields 2.
												return ((Integer) rightCount.eval()).intValue() - 1;
											}
										}
									), right);
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      ).eval();
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              ).eval();
                                                                                                                          }
                                                                                                                        }
                                                                                                                      ).eval();
                                                                                                                  }
                                                                                                                }
                                                                                                              ).eval();
                                                                                                          }
                                                                                                        }
                                                                                                      ).eval();
                                                                                                  }
                                                                                                }
                                                                                              ).eval();
                                                                                          }
                                                                                        }
                                                                                      ).eval();
                                                                                  }
                                                                                  
                                                                                  // A right list that is not a cons cell continues
                                                                                  // down the chain to the error.
                                                                                  return (NDeque) matchFail6.eval();
                                                                                }
                                                                              }.eval(context, (ConsCell) tmpChild3.eval());
                                                                            }
                                                                          }
                                                                        ).eval();
                                                                    }
                                                                  }
                                                                ).eval();
                                                            }
                                                          }
                                                        ).eval();
                                                    }
                                                  }
                                                );
                                              
                                              // Case where the left list is non-empty and the right one is empty:
                                              // the only element is removed
                                              return new PatternLazy<ConsCell, NDeque>() {
                                                // Applied to the left list. An empty left list goes
                                                // straight to matchFail3.
                                                public final NDeque eval(
                                                                         DecoratedNode context,
                                                                         ConsCell scrutineeIter
                                                                        )
                                                {
                                                  // Assign scrutinee
                                                  final ConsCell scrutinee = scrutineeIter;
                                                  
                                                  // The left list is non-empty, but the right list
                                                  // still has to be checked before a result is chosen.
                                                  if(!scrutineeIter.nil()) {
                                                    new Thunk<Object>(
                                                      new Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return scrutinee.head();
                                                        }
                                                      }
                                                    );
                                                    
                                                    new Thunk<ConsCell>(
                                                      new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return scrutinee.tail();
                                                        }
                                                      }
                                                    );
                                                    
                                                    return (NDeque)
                                                      new Thunk<NDeque>(
                                                        new Thunk.Evaluable<NDeque>() {
                                                          public final NDeque eval() {
                                                            
                                                            // matchFail8 through matchFail11 chain back to
                                                            // matchFail3, so a non-empty right list found below
                                                            // moves on to the right-list case.
                                                            final Thunk<NDeque> matchFail8 =
                                                              new Thunk<NDeque>(
                                                                new Thunk.Evaluable<NDeque>() {
                                                                  public final NDeque eval() {
                                                                    return (NDeque) matchFail3.eval();
                                                                  }
                                                                }
                                                              );
                                                            
                                                            return (NDeque)
                                                              new Thunk<NDeque>(
                                                                new Thunk.Evaluable<NDeque>() {
                                                                  public final NDeque eval() {
                                                                    
                                                                    final Thunk<NDeque> matchFail9 =
                                                                      new Thunk<NDeque>(
                                                                        new Thunk.Evaluable<NDeque>() {
                                                                          public final NDeque eval() {
                                                                            return (NDeque) matchFail8.eval();
                                                                          }
                                                                        }
                                                                      );
                                                                    
                                                                    return (NDeque)
                                                                      new Thunk<NDeque>(
                                                                        new Thunk.Evaluable<NDeque>() {
                                                                          public final NDeque eval() {
                                                                            
                                                                            final Thunk<NDeque> matchFail10 =
                                                                              new Thunk<NDeque>(
                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                  public final NDeque eval() {
                                                                                    return (NDeque) matchFail9.eval();
                                                                                  }
                                                                                }
                                                                              );
                                                                            
                                                                            return (NDeque)
                                                                              new Thunk<NDeque>(
                                                                                new Thunk.Evaluable<NDeque>() {
                                                                                  public final NDeque eval() {
                                                                                    
                                                                                    final Thunk<NDeque> matchFail11 =
                                                                                      new Thunk<NDeque>(
                                                                                        new Thunk.Evaluable<NDeque>() {
                                                                                          public final NDeque eval() {
                                                                                            return (NDeque) matchFail10.eval();
                                                                                          }
                                                                                        }
                                                                                      );
                                                                                    
                                                                                    // Inner pattern on the right list, reached only with
                                                                                    // a non-empty left list.
                                                                                    return new PatternLazy<ConsCell, NDeque>() {
                                                                                      public final NDeque eval(
                                                                                                               DecoratedNode context,
                                                                                                               ConsCell scrutineeIter
                                                                                                              )
                                                                                      {
                                                                                        final ConsCell scrutinee = scrutineeIter;
                                                                                        
                                                                                        // Example: Pdeque(1, [a], 0, []) ends here. Only the
                                                                                        // emptiness of the right list is tested, so any
                                                                                        // non-empty left list leads to this same call.
                                                                                        if(scrutinee.nil()) {
                                                                                          return Pempty.invoke(originCtx);
                                                                                        }
                                                                                        
                                                                                        // A non-empty right list is handled by the
                                                                                        // right-list case, reached through the chain.
                                                                                        return (NDeque) matchFail11.eval();
                                                                                      }
                                                                                    }.eval(context, (ConsCell) tmpChild3.eval());
                                                                                  }
                                                                                }
                                                                              ).eval();
                                                                          }
                                                                        }
                                                                      ).eval();
                                                                  }
                                                                }
                                                              ).eval();
                                                          }
                                                        }
                                                      ).eval();
                                                  }
                                                  
                                                  // An empty left list skips to the right-list case.
                                                  return (NDeque) matchFail3.eval();
                                                }
                                              }.eval(context, (ConsCell) tmpChild1.eval());
                                            }
                                          }
                                        ).eval();
                                    }
                                  }
                                ).eval();
                            }
                            
                            // A node with no forward cannot be matched further, so matchFail1
                            // produces the error. Otherwise its forward is tried on the next pass,
                            // so a production that forwards to a Pdeque matches as well.
                            if(!scrutineeIter.getNode().hasForward())
                              // Fail the match if trying to match a general NDeque
                              return (NDeque)
                                matchFail1.eval();
                              
                              // Forward the tree if necessary
                              else scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }.eval(context, (DecoratedNode) matchExpr.eval());
                    }
                  }
                ).eval();
            }
          }
        ).eval();
    } catch(final Throwable t) {
        // The wrapper keeps the caught Throwable as its cause and adds the function name for
        // tracing.
        throw new TraceException("Error while evaluating function silver:util:deque:init", t);
    }
  }
  
  
  // Factory to create instances of this node.
  public static final class Factory extends NodeFactory<NDeque>
  {
    /**
     * Generic entry used through the factory. It takes child 0 from the array and ignores
     * namedNotApplicable, and an empty children array throws ArrayIndexOutOfBoundsException.
     */
    public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pinit.invoke(originCtx,children[0]);
    }
    
    public final AppTypeRep getType() {
      // A fresh variable is made on each call, so separate type queries do not share one.
      VarTypeRep freshTypeVar_14199 = new VarTypeRep();
      // Builds the type of a one-argument function from Deque of the fresh variable to Deque of
      // that same variable. Reusing one VarTypeRep ties the argument's element type to the
      // result's.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"),freshTypeVar_14199)),new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"),freshTypeVar_14199));
    }
    
    /**
     * Same qualified name as getName.
     */
    public final String toString() { return "silver:util:deque:init"; }
    
  }  

}

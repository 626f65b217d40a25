/*
 * Turns a list of expressions into an application argument list in the reverse of the list's
 * order, and every node it builds carries the given location. invoke decorates a two-child node
 * that holds the list and the location, then matches the list. A non-empty list becomes a snoc
 * node whose front part is the result for the tail and whose last element is the head, and an
 * empty list becomes an empty argument list. Because each head is appended after its tail's
 * result, the first list element ends up last. The nested Factory offers the same call through the
 * generic children-array interface.
 */
package silver.compiler.extension.implicit_monads;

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
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Perror;

public final class PbuildApplicationReverseArgs extends FunctionNode {

  /**
   * Child indices: args at 0 and loc at 1; the body reads the location lazily through index 1.
   */
  public static final int i_args = 0;
  public static final int i_loc = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildApplicationReverseArgs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; the array is static, so every instance shares it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PbuildApplicationReverseArgs.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PbuildApplicationReverseArgs.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PbuildApplicationReverseArgs.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PbuildApplicationReverseArgs.num_local_attrs];
  /**
   * Each child field holds the unevaluated argument until its getter demands it and stores the
   * result back.
   */
  private Object child_args;
  private Object child_loc;

  public PbuildApplicationReverseArgs(final Object c_args, final Object c_loc) {
    this.child_args = c_args;
    this.child_loc = c_loc;
  }

  /**
   * Forces the list argument once and caches it; the cast throws if the argument is not a
   * ConsCell.
   */
  public final ConsCell getChild_args() {
    final ConsCell undecorated = (ConsCell)Util.demand(this.child_args);
    this.child_args = undecorated;
    return undecorated;
  }

  /**
   * The same demand-and-cache step, applied to the location argument.
   */
  public final NLocation getChild_loc() {
    final NLocation undecorated = (NLocation)Util.demand(this.child_loc);
    this.child_loc = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_args();
    case 1: return this.getChild_loc();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values without forcing them; indices other than 0 and 1 give null.
    switch (index) {
    case 0: return this.child_args;
    case 1: return this.child_loc;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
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
    return "silver:compiler:extension:implicit_monads:buildApplicationReverseArgs";
  }

  
/**
 * Worked example: for args [x, y] the non-empty branch gives snoc(invoke([y]), comma, present(x)),
 * and invoke([y]) gives snoc(empty, comma, present(y)), so the final sequence reads y then x. Each
 * level gives its own node the same loc child, and any Throwable is rethrown as a TraceException
 * that names this function.
 */
public static NAppExprs invoke(final OriginContext originCtx, final Object c_args, final Object c_loc) {
try {
  final DecoratedNode context = (new PbuildApplicationReverseArgs(c_args, c_loc)).decorate(originCtx);
  @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  NAppExprs jmatch0 =   new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
    
    public final NAppExprs eval() {
      final Thunk<ConsCell> match_expr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        
        public final ConsCell eval() {
          // The list is read as stored, without decoration, since it is a plain cons list.
          return (ConsCell)context.childAsIs(0);
        }
      });
      @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  NAppExprs jmatch1 =   new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
        
        public final NAppExprs eval() {
          final Thunk<NAppExprs> match_fail3 = new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
            
            public final NAppExprs eval() {
              // Failure continuation that raises a pattern-match error through Perror; it is
              // evaluated only if neither the non-empty case nor the empty case applies.
              return (NAppExprs)Util.uncheckedCast(Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:210:9\n")));
            }
          });
          return   new PatternLazy<ConsCell, NAppExprs>() {
            
            public final NAppExprs eval(final DecoratedNode context, final ConsCell scrutinee_) {
              
                final ConsCell scrutinee = scrutinee_;
                // Non-empty case: head and tail are bound as thunks, so neither is read until the
                // new node needs it.
                if(!scrutinee_.nil()) {
                  final Thunk<NExpr> pv_hd = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                    
                    public final NExpr eval() {
                      return (NExpr)scrutinee.head();
                    }
                  });
                  final Thunk<ConsCell> pv_tl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    
                    public final ConsCell eval() {
                      return scrutinee.tail();
                    }
                  });
                  @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  NAppExprs jmatch0 =   new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                    
                    public final NAppExprs eval() {
                      final Thunk<NAppExprs> match_fail4 = new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                        
                        public final NAppExprs eval() {
                          return (NAppExprs)match_fail3.eval();
                        }
                      });
                      @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  NAppExprs jmatch0 =   new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                        
                        public final NAppExprs eval() {
                          new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                            
                            public final NAppExprs eval() {
                              return (NAppExprs)match_fail4.eval();
                            }
                          });
                          @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  NAppExprs jmatch0 =   new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                            
                            public final NAppExprs eval() {
                              final Thunk<ConsCell> tl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                
                                public final ConsCell eval() {
                                  // The tail thunk is wrapped again so it can go unevaluated into
                                  // the recursive call.
                                  return (ConsCell)(pv_tl.eval());
                                }
                              });
                              return (NAppExprs)new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
                                
                                public final NAppExprs eval() {
                                  final Thunk<NExpr> hd = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                    
                                    public final NExpr eval() {
                                      return (NExpr)(pv_hd.eval());
                                    }
                                  });
                                  // Builds the node from the result for the tail, a comma token
                                  // and the head as a present argument, with loc as its location.
                                  // The recursive call sits inside a thunk given as the first
                                  // child, so it runs only when that child is forced, not while
                                  // this node is built.
                                  return (NAppExprs)new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    
                                    public final Object eval() {
                                      return (Object)PbuildApplicationReverseArgs.invoke(originCtx,tl,context.childAsIsLazy(1));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    
                                    public final Object eval() {
                                      // The comma token takes its location from PbogusLoc rather
                                      // than from loc; every other node built here uses loc.
                                      return (Object)new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    
                                    public final Object eval() {
                                      return (Object)new PpresentAppExpr(false, hd, context.childAsIsLazy(1));
                                    }
                                  }), context.childAsIsLazy(1));
                                }
                              }).eval();
                            }
                          }).eval();
                          return jmatch0;
                        }
                      }).eval();
                      return jmatch0;
                    }
                  }).eval();
                  return jmatch0;
                }
                // The empty case ends the recursion with an empty argument list at loc; an empty
                // input gives just this node, and a list of n elements gives n nested snoc nodes
                // over it.
                if(scrutinee_.nil()) {
                  return new PemptyAppExprs(false, context.childAsIsLazy(1));
                }
                return (NAppExprs)match_fail3.eval();
            }
          }.eval(context, (ConsCell)(match_expr.eval()));
        }
      }).eval();
      return jmatch1;
    }
  }).eval();
  return jmatch0;
} catch (Throwable t) {
  throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildApplicationReverseArgs", t);
}
}

public static final NodeFactory<NAppExprs> factory = new Factory();

public static final class Factory extends NodeFactory<NAppExprs> {
  @Override
  public final NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PbuildApplicationReverseArgs.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final AppTypeRep getType() {
    // Describes a two-argument function from a list of Expr and a Location to AppExprs.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AppExprs"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:implicit_monads:buildApplicationReverseArgs";
  }
}
}

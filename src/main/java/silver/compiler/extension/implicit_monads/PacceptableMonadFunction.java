/*
 * Decides whether a decorated expression is a reference to the function named silver:core:alt, and
 * answers true only in that case. The static invoke wraps the argument in a one-child node,
 * decorates it and runs a two-level pattern match. The outer level looks for a function reference,
 * and the inner level looks for a qualified-name id as that reference's name; each level follows
 * forwards until it matches or runs out. A miss at either level falls through to a thunk that
 * yields false, so a non-matching expression gives false and raises no pattern-match error. The
 * nested Factory offers the same call through the generic children-array interface.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.TraceException;

import silver.compiler.definition.core.PfunctionReference;
import silver.compiler.definition.core.PqNameId;
import silver.core.Isilver_core_Eq_String;
import silver.core.Perror;

public final class PacceptableMonadFunction extends FunctionNode {

  /**
   * Index of the single child f, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_f = 0;
  /**
   * Sized from a count kept in Init; every per-local array below has this length, so a local key
   * must lie between 0 and num_local_attrs minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_acceptableMonadFunction;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; the array is static, so every instance of this node shares it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PacceptableMonadFunction.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PacceptableMonadFunction.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PacceptableMonadFunction.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[PacceptableMonadFunction.num_local_attrs];
  /**
   * Holds either the unevaluated argument or, once getChild_f has run, the DecoratedNode it
   * produced.
   */
  private Object child_f;

  public PacceptableMonadFunction(final Object c_f) {
    this.child_f = c_f;
  }

  /**
   * Forces the stored child with Util.demand and writes the result back, so later calls reuse it
   * instead of demanding again; the cast throws ClassCastException if the argument is not a
   * DecoratedNode.
   */
  public final DecoratedNode getChild_f() {
    final DecoratedNode undecorated = (DecoratedNode)Util.demand(this.child_f);
    this.child_f = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_f();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_f;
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
    return "silver:compiler:extension:implicit_monads:acceptableMonadFunction";
  }

  
/**
 * Entry point: decorates a fresh node that holds c_f under originCtx, then evaluates the match.
 * Example: a reference whose Name has the name attribute silver:core:alt gives true. A reference
 * to any other name gives false, and so does an expression that is still not a reference after all
 * its forwards are followed. Any Throwable raised along the way is rethrown as a TraceException
 * that names this function.
 */
public static Boolean invoke(final OriginContext originCtx, final Object c_f) {
try {
  final DecoratedNode context = (new PacceptableMonadFunction(c_f)).decorate(originCtx);
  @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch0 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
    
    public final Boolean eval() {
      final Thunk<DecoratedNode> match_expr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        
        public final DecoratedNode eval() {
          // The argument already has a decorated type, so it is read as stored rather than
          // decorated again here.
          return (DecoratedNode)context.childAsIs(0);
        }
      });
      @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch1 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        
        public final Boolean eval() {
          // Outer failure continuation: reached when f is not a function reference even after
          // following all forwards, or through match_fail3 when the reference's name is not a
          // qualified-name id; it evaluates to false.
          final Thunk<Boolean> match_fail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
            
            public final Boolean eval() {
              @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch0 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                
                public final Boolean eval() {
                  // The error thunk is never demanded; an unmatched expression yields false.
                  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                    public final Boolean eval() {
                      return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:96:9\n")));
                    }
                  });
                  return false;
                }
              }).eval();
              return jmatch0;
            }
          });
          return   new PatternLazy<DecoratedNode, Boolean>() {
            
            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutinee_) {
              // Tries the current node; if it is not a function reference but it forwards, the
              // loop moves to the forward and tries again, ending either in a match or at a node
              // with no forward, which goes to match_fail2.
              while(true) {
                final DecoratedNode f_ = scrutinee_;
                final Node scrutinee = f_.getNode();
                if(scrutinee instanceof PfunctionReference) {
                  final Thunk<DecoratedNode> pv_fName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    
                    public final DecoratedNode eval() {
                      // Child 0 of the function reference is taken in decorated form, ready for
                      // the inner match on its name.
                      return f_.childDecorated(0);
                    }
                  });
                  @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch0 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    
                    public final Boolean eval() {
                      // Inner failure continuation: it only delegates to the outer one, so both
                      // levels give the same false result.
                      final Thunk<Boolean> match_fail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        
                        public final Boolean eval() {
                          return (Boolean)match_fail2.eval();
                        }
                      });
                      return   new PatternLazy<DecoratedNode, Boolean>() {
                        
                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutinee_) {
                          // Same forwarding loop as the outer match, this time looking for a
                          // qualified-name id as the function's name.
                          while(true) {
                            final DecoratedNode pv_fName = scrutinee_;
                            final Node scrutinee = pv_fName.getNode();
                            if(scrutinee instanceof PqNameId) {
                              final Thunk<DecoratedNode> pv_fName_name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                
                                public final DecoratedNode eval() {
                                  return pv_fName.childDecorated(0);
                                }
                              });
                              @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch0 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                
                                public final Boolean eval() {
                                  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    
                                    public final Boolean eval() {
                                      return (Boolean)match_fail3.eval();
                                    }
                                  });
                                  @SuppressWarnings({"unchecked", "cast", "RedundantCast"}) final  Boolean jmatch1 =   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    
                                    public final Boolean eval() {
                                      // Compares the name attribute of the id's Name child with
                                      // the literal through the eq member of the String Eq
                                      // instance; the Boolean it returns becomes the function's
                                      // result, so only an exact string match yields true.
                                      return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx,new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                                        
                                        public final Object eval() {
                                          return (Object)((DecoratedNode)pv_fName_name.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
                                        }
                                      }),new StringCatter("silver:core:alt")},null);
                                    }
                                  }).eval();
                                  return jmatch1;
                                }
                              }).eval();
                              return jmatch0;
                            }
                            if(!scrutinee_.getNode().hasForward()) {
                              return (Boolean)match_fail3.eval();
                            }
                            scrutinee_ = scrutinee_.forward();
                          }
                        }
                      }.eval(context, (DecoratedNode)(pv_fName.eval()));
                    }
                  }).eval();
                  return jmatch0;
                }
                if(!scrutinee_.getNode().hasForward()) {
                  return (Boolean)match_fail2.eval();
                }
                scrutinee_ = scrutinee_.forward();
              }
            }
          }.eval(context, (DecoratedNode)(match_expr.eval()));
        }
      }).eval();
      return jmatch1;
    }
  }).eval();
  return jmatch0;
} catch (Throwable t) {
  // The wrapper keeps the original cause and adds this function's name to the trace.
  throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:acceptableMonadFunction", t);
}
}

public static final NodeFactory<Boolean> factory = new Factory();

/**
 * Adapter for callers that hold children in an array: only children[0] is used, and annotations
 * are ignored.
 */
public static final class Factory extends NodeFactory<Boolean> {
  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PacceptableMonadFunction.invoke(originCtx, children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Describes a one-argument function from a decorated Expr to Boolean.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("Boolean"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:implicit_monads:acceptableMonadFunction";
  }
}
}

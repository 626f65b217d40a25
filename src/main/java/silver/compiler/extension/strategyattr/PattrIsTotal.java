/*
 * Decides whether the attribute named attrName, looked up through env, counts as total. The answer
 * is false when the local declaration list is empty, false when the first declaration's type
 * applies the nonterminal silver:core:Maybe, and true for any other type. PattrIsTotal holds its
 * two children lazily. The static invoke decorates a fresh instance so that the local list can be
 * read through that context, then runs nested lazy pattern matches over the list, the type taken
 * from the declaration's type scheme, and that type's constructor. Factory exposes the same call
 * through the generic NodeFactory interface, and invoke rethrows any failure under the function's
 * name.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.TraceException;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Perror;

/**
 * The only per-instance state is the two children; the per-local tables below are static, so every
 * instance shares them, and this class never writes their elements.
 */
public final class PattrIsTotal extends FunctionNode {
    /**
     * Forces the env child on first access and stores the result back into child_env, so later
     * calls skip the thunk; the cast fails if the demanded value is not an NEnv.
     */
    public final NEnv getChild_env() {
        NEnv result = (NEnv) Util.demand(child_env);
        child_env = result;
        return result;
    }
    /**
     * Holds either the object passed to the constructor or, after getChild_env has run, the forced
     * NEnv; getChildLazy returns whichever is current.
     */
    private Object child_env;
    /**
     * Uses the same force-and-cache scheme as getChild_env, here for the attribute name as a
     * StringCatter.
     */
    public final StringCatter getChild_attrName() {
        StringCatter result = (StringCatter) Util.demand(child_attrName);
        child_attrName = result;
        return result;
    }
    private Object child_attrName;

    /**
     * Child indices shared by getChild and getChildLazy; Factory passes its arguments in the same
     * order, env at 0 and attrName at 1.
     */
    public static final int i_env = 0;
    public static final int i_attrName = 1;


    /**
     * Sizes every per-local array below; an index passed to getLocal or the other local accessors
     * must stay below this count, or the array access throws.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * The outer dimension of 2 matches the two children; the inner arrays start out null because
     * none are created here.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    /**
     * Stores both children without forcing them, so env is evaluated only if the body reaches a
     * point that demands it.
     */
    public PattrIsTotal(final Object child_env, final Object child_attrName) {
	super();
	this.child_env = child_env;
	this.child_attrName = child_attrName;

    }

    /**
     * Returns the forced child; any index other than 0 or 1 yields null instead of throwing.
     */
    @Override
    public Object getChild(final int i) {
	switch(i) {
	case i_env: // env
		return this.getChild_env();
	case i_attrName: // attrName
		return this.getChild_attrName();
	default: // unreachable
		return null;
	}
    }

    /**
     * Unlike getChild, this returns the stored object without forcing it, so the result may still
     * be a thunk or may already be the cached value.
     */
    @Override
    public Object getChildLazy(final int i) {
	switch(i) {
	case i_env: // env
		return this.child_env;
	case i_attrName: // attrName
		return this.child_attrName;
	default: // unreachable
		return null;
	}
    }

    /**
     * Only the default branch exists, so every index yields null.
     */
    @Override
    public Lazy getChildDecSite(final int i) {
	switch(i) {
	default: // unreachable
		return null;
	}
    }

    @Override
    public final int getNumberOfChildren() {
	return 2;
    }

    /**
     * Plain array lookup; an index at or beyond num_local_attrs throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
    }

    @Override
    public Lazy getLocal(final int i) {
	return localAttributes[i];
    }

    @Override
    public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
    }

    @Override
    public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
    }

    @Override
    public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
    }

    @Override
    public String getName() {
	// The same qualified name appears in the TraceException message and in Factory.toString.
	return "silver:compiler:extension:strategyattr:attrIsTotal";
    }


    /**
     * Holds one entry per child, both -1; the per-local counterpart is sized by num_local_attrs
     * and keeps Java's default of 0 in each slot.
     */
    public static final int[] childInhContextTypeVars = {-1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    
    /**
     * Builds a node from the unforced children and decorates it with originCtx, so the body can
     * read local attributes through context. All evaluation happens inside the try, which lets any
     * exception be wrapped.
     */
    public static Boolean invoke(final OriginContext originCtx, final Object child_env, final Object child_attrName) {
	try {
	  final DecoratedNode context = new PattrIsTotal(child_env, child_attrName).decorate(originCtx);
	  return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	        @Override
	        public final Boolean eval() {
	          // The scrutinee of the outer match is the local declaration list, read as-is from
	          // the decorated context.
	          Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	              @Override
	              public final ConsCell eval() {
	                return (ConsCell)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1044_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal);
	              }
	            });
	          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	            @Override
	            public final Boolean eval() {
	              Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                  @Override
	                  public final Boolean eval() {
	                    // Outer fallback: raises an error through Perror carrying the match
	                    // location.
	                    return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:1046:4\n")));
	                  }
	                });
	              // The PatternLazy body receives the decorated context and the forced list, and
	              // tests the cons case first and then the nil case.
	              return new PatternLazy<ConsCell, Boolean>() {
	                  @Override
	                  public final Boolean eval(final DecoratedNode context, ConsCell scrutineeIter) {
	                    final ConsCell scrutinee = scrutineeIter;
	                    // Cons case: only the head declaration is examined, and any further
	                    // declarations in the tail do not affect the result.
	                    if (!scrutineeIter.nil()) {
	                      final Thunk<NAttributeDclInfo> attrDcl = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
	                          @Override
	                          public final NAttributeDclInfo eval() {
	                            return (NAttributeDclInfo)scrutinee.head();
	                          }
	                        });
	                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                          @Override
	                          public final ConsCell eval() {
	                            return scrutinee.tail();
	                          }
	                        });
	                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                        @Override
	                        public final Boolean eval() {
	                          Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                              @Override
	                              public final Boolean eval() {
	                                return matchFail1.eval();
	                              }
	                            });
	                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                            @Override
	                            public final Boolean eval() {
	                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                  @Override
	                                  public final Boolean eval() {
	                                    return matchFail2.eval();
	                                  }
	                                });
	                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                @Override
	                                public final Boolean eval() {
	                                  // Both dcl and attrDcl defer to the list head, so the head
	                                  // is cast only when the type is actually needed.
	                                  Thunk<NAttributeDclInfo> dcl = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
	                                      @Override
	                                      public final NAttributeDclInfo eval() {
	                                        return attrDcl.eval();
	                                      }
	                                    });
	                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                    @Override
	                                    public final Boolean eval() {
	                                      // The type of the attribute, taken from its type scheme
	                                      Thunk<NType> typeExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
	                                          @Override
	                                          public final NType eval() {
	                                            // Performs two decorations in sequence: the
	                                            // declaration yields its typeScheme, and that
	                                            // scheme, decorated in turn, yields the type through
	                                            // typerep. Both use the current context and no
	                                            // inherited attributes.
	                                            return (NType)((Decorable)((DecoratedNode)((Decorable)dcl.eval()).decorate(context, (Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	                                          }
	                                        });
	                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                        @Override
	                                        public final Boolean eval() {
	                                          // Fallback for the type match, reached when the type
	                                          // is not an application or its constructor is not
	                                          // the Maybe nonterminal; it answers true.
	                                          Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                              @Override
	                                              public final Boolean eval() {
	                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                  @Override
	                                                  public final Boolean eval() {
	                                                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                        @Override
	                                                        public final Boolean eval() {
	                                                          return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:1049:6\n")));
	                                                        }
	                                                      });
	                                                    // Example: a type that is not a PappType and does
	                                                    // not forward to one ends here, so the attribute
	                                                    // counts as total.
	                                                    return true;
	                                                  }
	                                                }).eval();
	                                              }
	                                            });
	                                          // Matches against the type, decorated under context,
	                                          // that is passed to eval below.
	                                          return new PatternLazy<DecoratedNode, Boolean>() {
	                                              @Override
	                                              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
	                                                // Tries the PappType pattern on the type node. If
	                                                // the node is another production, the loop follows
	                                                // its forward and tries again; once no forward
	                                                // remains, it gives up to matchFail4.
	                                                while (true) {
	                                                  final DecoratedNode scrutinee = scrutineeIter;
	                                                  Node scrutineeNode = scrutinee.getNode();
	                                                  if (scrutineeNode instanceof PappType) {
	                                                    final Thunk<DecoratedNode> constructorType = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                                                        @Override
	                                                        public final DecoratedNode eval() {
	                                                          // Child 0 of the application is the type
	                                                          // constructor; only it is matched further, so the
	                                                          // argument type has no effect on the result.
	                                                          return scrutinee.childDecorated(0);
	                                                        }
	                                                      });
	                                                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	                                                        @Override
	                                                        public final DecoratedNode eval() {
	                                                          return scrutinee.childDecorated(1);
	                                                        }
	                                                      });
	                                                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                      @Override
	                                                      public final Boolean eval() {
	                                                        // A constructor that is not the Maybe nonterminal
	                                                        // falls through this chain to matchFail4 and so
	                                                        // yields true.
	                                                        Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                            @Override
	                                                            public final Boolean eval() {
	                                                              return matchFail4.eval();
	                                                            }
	                                                          });
	                                                        return new PatternLazy<DecoratedNode, Boolean>() {
	                                                            @Override
	                                                            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
	                                                              // The same forward-following loop as above, this
	                                                              // time looking for a PnonterminalType constructor.
	                                                              while (true) {
	                                                                final DecoratedNode scrutinee = scrutineeIter;
	                                                                Node scrutineeNode = scrutinee.getNode();
	                                                                if (scrutineeNode instanceof PnonterminalType) {
	                                                                final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	                                                                @Override
	                                                                public final StringCatter eval() {
	                                                                // Child 0 of the nonterminal type is its fully
	                                                                // qualified name, which is compared below as a
	                                                                // string.
	                                                                return (StringCatter)scrutinee.childAsIs(0);
	                                                                }
	                                                                });
	                                                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	                                                                @Override
	                                                                public final ConsCell eval() {
	                                                                return (ConsCell)scrutinee.childAsIs(1);
	                                                                }
	                                                                });
	                                                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return (Boolean)scrutinee.childAsIs(2);
	                                                                }
	                                                                });
	                                                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return (Boolean)scrutinee.childAsIs(3);
	                                                                }
	                                                                });
	                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return matchFail5.eval();
	                                                                }
	                                                                });
	                                                                // Applies an exact string match to the name forced
	                                                                // from the thunk above.
	                                                                return new PatternLazy<StringCatter, Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval(final DecoratedNode context, StringCatter scrutineeIter) {
	                                                                final StringCatter scrutinee = scrutineeIter;
	                                                                // Example: Maybe<Integer> has the constructor
	                                                                // silver:core:Maybe and lands here, while a
	                                                                // nonterminal with any other name goes to matchFail6
	                                                                // and returns true.
	                                                                if (scrutinee.equals("silver:core:Maybe")) {
	                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return matchFail6.eval();
	                                                                }
	                                                                });
	                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return matchFail7.eval();
	                                                                }
	                                                                });
	                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return matchFail8.eval();
	                                                                }
	                                                                });
	                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	                                                                @Override
	                                                                public final Boolean eval() {
	                                                                return matchFail9.eval();
	                                                                }
	                                                                });
	                                                                // A Maybe-typed attribute is reported as not total.
	                                                                return false;
	                                                                }
	                                                                }).eval();
	                                                                }
	                                                                }).eval();
	                                                                }
	                                                                }).eval();
	                                                                }
	                                                                }).eval();
	                                                                }
	                                                                // Other nonterminal names fall back through
	                                                                // matchFail5 to matchFail4, which yields true.
	                                                                return matchFail6.eval();
	                                                                }
	                                                                }.eval((DecoratedNode)context, (StringCatter)name.eval());
	                                                                }
	                                                                }).eval();
	                                                              }
	                                                              // With no forward left, the constructor is not a
	                                                              // nonterminal type, so matchFail5 decides and the
	                                                              // result is again true.
	                                                              if (!scrutineeIter.getNode().hasForward()) {
	                                                                return matchFail5.eval();
	                                                              }
	                                                              scrutineeIter = scrutineeIter.forward();
	                                                            }
	                                                          }
	                                                        }.eval(context, (DecoratedNode)constructorType.eval());
	                                                      }
	                                                    }).eval();
	                                                  }
	                                                  // The type node is not an application and has no
	                                                  // forward, so the outer type fallback decides.
	                                                  if (!scrutineeIter.getNode().hasForward()) {
	                                                    return matchFail4.eval();
	                                                  }
	                                                  scrutineeIter = scrutineeIter.forward();
	                                                }
	                                              }
	                                            }.eval(context, (DecoratedNode)((NType)typeExpr.eval()).decorate(context, (Lazy[])null));
	                                        }
	                                      }).eval();
	                                    }
	                                  }).eval();
	                                }
	                              }).eval();
	                            }
	                          }).eval();
	                        }
	                      }).eval();
	                    }
	                    // An empty declaration list yields false without inspecting any type.
	                    if (scrutinee.nil()) {
	                      return false;
	                    }
	                    return matchFail1.eval();
	                  }
	                }.eval(context, (ConsCell)matchExpr.eval());
	            }
	          }).eval();
	    }
	  })).eval();
	} catch (final Throwable t) {
		// Wraps any Throwable, including errors raised through Perror and failed casts, with the
		// function name so the trace shows which function failed.
		throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrIsTotal", t);
	}
    }
    
    /**
     * A single shared instance for calls made through the generic NodeFactory interface.
     */
    public static final NodeFactory<Boolean> factory = new Factory();
    
    public static final class Factory extends NodeFactory<Boolean> {
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // Children must arrive by position, env then name; named arguments are ignored, and an
        // array shorter than two throws ArrayIndexOutOfBoundsException.
        return PattrIsTotal.invoke(originCtx, children[0], children[1]);
      }
      @Override
      public final AppTypeRep getType() {
        // Curried type Env -> String -> Boolean, matching the argument order of invoke.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
      }
      @Override
      public final String toString() {
        // Printing the factory shows the same qualified name that getName returns.
        return "silver:compiler:extension:strategyattr:attrIsTotal";
      }
    }
    
}

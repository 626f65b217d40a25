/*
 * Implements the checkOverlappingPatterns function node, which takes a list of expressions and a
 * list of match rules and returns a list of messages. invoke stores both arguments in a new node
 * and decorates it, so the branches can demand its local attributes. It then inspects the rule
 * list. An empty rule list gives an empty result, and a first rule whose pattern list is empty
 * gives the errors local. Every other case falls back to nil when there are no expressions, or
 * otherwise to one of the allConCase, allVarCase or mixedCase locals. Any throwable is rethrown
 * wrapped in a TraceException naming the function.
 */
package silver.compiler.extension.patternmatching;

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
import common.exceptions.TraceException;

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pnull;

public final class PcheckOverlappingPatterns extends FunctionNode {
/**
 * Index of the expression-list child; getChild and getChildLazy map index 0 to it.
 */
public static final int i_es = 0;
/**
 * Index of the match-rule-list child; invoke reads the rules through this constant with childAsIs.
 */
public static final int i_ml = 1;
/**
 * Count of local attributes, taken from Init; it sizes the four per-local arrays below, so every
 * key passed to getLocal and the similar lookups must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns;
/**
 * Local attribute names, indexed by the same keys as localAttributes; getNameOfLocalAttr reads
 * from it directly.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One row for each of the two children; getChildInheritedAttributes returns the row for a child
 * index.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the value as passed to the constructor, possibly unevaluated, until getChild_es replaces
 * it with the forced ConsCell.
 */
private Object child_es;

public final ConsCell getChild_es() {
  // Util.demand forces the stored value, and writing the result back means later calls and
  // getChildLazy see the evaluated list instead of forcing it again.
  ConsCell result = (ConsCell) Util.demand(child_es);
  child_es = result;
  return result;
}

private Object child_ml;

public final ConsCell getChild_ml() {
  ConsCell result = (ConsCell) Util.demand(child_ml);
  child_ml = result;
  return result;
}

/**
 * Indices 0 and 1 force the matching child; any other index returns null instead of throwing.
 */
public Object getChild(final int index) {
  switch(index) {
    case 0:
      return this.getChild_es();
    case 1:
      return this.getChild_ml();
    default:
      return null;
  }
}

/**
 * Unlike getChild, this returns the field as stored, which stays unevaluated unless the matching
 * getter has already run.
 */
public Object getChildLazy(final int index) {
  switch(index) {
    case 0:
      return child_es;
    case 1:
      return child_ml;
    default:
      return null;
  }
}

/**
 * Every index, 0 and 1 included, gives null here.
 */
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default:
      return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}

/**
 * Keys index arrays sized num_local_attrs, so an out-of-range key throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

public Lazy getLocal(final int key) {
  return localAttributes[key];
}

public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

/**
 * Children are stored without being forced; they are evaluated only when a getter or the decorated
 * node demands them.
 */
public PcheckOverlappingPatterns(final Object c_es, final Object c_ml) {
  super();
  this.child_es = c_es;
  this.child_ml = c_ml;
}

public String getName() {
  return "silver:compiler:extension:patternmatching:checkOverlappingPatterns";
}

@SuppressWarnings("unchecked")
public static ConsCell invoke(final OriginContext originCtx, final Object c_es, final Object c_ml) {
 try {
  // Decorating first gives a context from which the locals errors, varRules, prodRules and the
  // three case results can be demanded by the branches below.
  final DecoratedNode context = (new PcheckOverlappingPatterns(c_es, c_ml)).decorate(originCtx);
  // Reads the rule list ml lazily, without decorating it, as the value the outer match inspects.
  final Thunk<ConsCell> matchExpr2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
      return (ConsCell)context.childAsIs(PcheckOverlappingPatterns.i_ml);
    }
  });
  // Fallback: choose the overlap check by which kinds of rules are present
  final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
      return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:490:4\n")));
            }
          });
          // Tests run in order: an empty es gives nil, else an empty varRules gives allConCase,
          // else an empty prodRules gives allVarCase, else mixedCase. For example, with one
          // expression and an empty varRules the result is allConCase, and prodRules is never
          // demanded.
          return (Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue() ? ConsCell.nil : (Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_462_2_varRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)).booleanValue() ? (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_468_2_allConCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns) : (Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_463_2_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)).booleanValue() ? (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_478_2_allVarCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns) : (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_485_2_mixedCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns))));
        }
      }).eval();
    }
  });
  // Matches the rule list. A non-empty list inspects only its head rule, and an empty list returns
  // nil.
  return new PatternLazy<ConsCell, ConsCell>() {
    @Override public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
      final ConsCell scrutinee = scrutineeIter;
      if (!scrutineeIter.nil()) {
        // The head is cast to NAbstractMatchRule when demanded and is decorated against the
        // function's context in the call that starts the inner match.
        final Thunk<NAbstractMatchRule> rule2 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
          public final NAbstractMatchRule eval() {
            return (NAbstractMatchRule)scrutinee.head();
          }
        });
        final Thunk<ConsCell> rules2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            return scrutinee.tail();
          }
        });
        // When the head rule cannot be matched as a matchRule with an empty pattern list, control
        // reaches the fallback through this thunk.
        final Thunk<ConsCell> ruleMatchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            return (ConsCell)matchFail2.eval();
          }
        });
        return (ConsCell)new PatternLazy<DecoratedNode, ConsCell>() {
          @Override public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Follows the forward chain of the decorated head rule until its node is a PmatchRule;
            // a rule with no further forward ends in the fallback.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PmatchRule) {
                // Children 0, 1 and 2 of a matchRule are its pattern list, a Maybe value and its
                // expression; only the pattern list decides the result here.
                final Thunk<ConsCell> pats2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return (ConsCell)scrutinee.childAsIs(0);
                  }
                });
                final Thunk<NMaybe> maybeChild2 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                  public final NMaybe eval() {
                    return (NMaybe)scrutinee.childAsIs(1);
                  }
                });
                final Thunk<DecoratedNode> ruleExpr2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                  public final DecoratedNode eval() {
                    return scrutinee.childDecorated(2);
                  }
                });
                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    final Thunk<ConsCell> pmatchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return (ConsCell)ruleMatchFail2.eval();
                      }
                    });
                    // Matches the pattern list of the first matchRule: an empty list gives the
                    // errors local, and a non-empty list goes to the fallback.
                    return (ConsCell)new PatternLazy<ConsCell, ConsCell>() {
                      @Override public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
                        final ConsCell scrutinee = scrutineeIter;
                        if (scrutinee.nil()) {
                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              final Thunk<ConsCell> nilFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)pmatchFail2.eval();
                                }
                              });
                              return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  final Thunk<ConsCell> consFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return (ConsCell)nilFail2.eval();
                                    }
                                  });
                                  return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return (ConsCell)consFail2.eval();
                                        }
                                      });
                                      return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                            public final DecoratedNode eval() {
                                              return (DecoratedNode)ruleExpr2.eval();
                                            }
                                          });
                                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                                public final NMaybe eval() {
                                                  return (NMaybe)maybeChild2.eval();
                                                }
                                              });
                                              // Reached only when the first rule, after
                                              // forwarding, is a matchRule with no patterns. For
                                              // example, ml holding one rule with pattern list []
                                              // returns errors, whatever es holds.
                                              return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_450_2_errors__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns);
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
                        // A non-empty pattern list goes to the fallback. For example, a first rule
                        // with two patterns leads to the case choice, which here picks from the
                        // locals by which rule kinds are empty.
                        return (ConsCell)pmatchFail2.eval();
                      }
                    }.eval(context, (ConsCell)pats2.eval());
                  }
                }).eval();
              }
              // A node that is not a PmatchRule is retried through its forward; when no forward
              // exists, the fallback decides the result.
              if (!scrutineeIter.getNode().hasForward()) {
                return (ConsCell)ruleMatchFail2.eval();
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NAbstractMatchRule)rule2.eval()).decorate(context, (Lazy[])null));
      }
      // Only an empty rule list reaches here, since a non-empty one has already returned above, so
      // the result is nil regardless of es.
      if (scrutinee.nil()) {
        return ConsCell.nil;
      }
      return (ConsCell)matchFail2.eval();
    }
  }.eval(context, (ConsCell)matchExpr2.eval());
 } catch (Throwable __t) {
 // Wraps any failure, including one raised while demanding a local, with the function's full name
 // for the trace.
 throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkOverlappingPatterns", __t);
 }
}

/**
 * Shared factory that lets callers apply the function to an array of children.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
public Factory() { super(); }
public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Uses only the first two children and ignores annotations, so the array must hold at least two
  // elements.
  return PcheckOverlappingPatterns.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
  // Builds the type of a two-argument function from a list of Expr and a list of AbstractMatchRule
  // to a list of Message.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
}
public final String toString() {
  // Returns the same name string as getName.
  return "silver:compiler:extension:patternmatching:checkOverlappingPatterns";
}
}
}

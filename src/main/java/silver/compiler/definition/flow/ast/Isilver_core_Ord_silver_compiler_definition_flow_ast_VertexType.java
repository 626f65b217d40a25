/*
 * Defines the Ord instance for flow-graph vertex types, a compare function that returns a
 * negative, zero or positive Integer for two VertexType values. The function matches first on the
 * left value's production and then, inside each case, on the right value's production, giving 49
 * pairs. When the productions differ, a fixed sign is returned, which gives the total order anon <
 * forward < lhs < local < rhs < subterm < transAttr. When they match, children are compared in
 * turn, recursing through the instance for nested vertices and using the String Ord instance for
 * names.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.Perror;

/**
 * The warnings silenced here come from the many unused imports and the raw casts through
 * Util.uncheckedCast on values typed as Object.
 */
@SuppressWarnings({ "unused", "unchecked", "cast" })
public class Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType implements COrd {

  // Every call shares this decoration context; it is passed to the outermost pattern match and
  // reaches the inner matches through their eval parameter.
  static final DecoratedNode context;

  static {
    // The instance needs no tree of its own, so the shared top-level node is enough as context.
    context = TopNode.singleton;
  }

  // Ord requires an Eq superclass; a new Eq instance for the same type is built on each call
  // rather than cached.
  @Override
  public final CEq getSuper_silver_core_Eq() {
    return new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType();
  }

  // Different productions are ordered by production name; equal productions compare their children left to right.
  @Override
  public NodeFactory<Integer> getMember_compare() {
    // A new function object is built per call; args[0] holds the left vertex and args[1] the
    // right, while namedNotLazy is ignored.
    return new NodeFactory<Integer>() {
      @Override
      public final Integer invoke(final OriginContext originCtx, final Object[] lambda_100130_args, final Object[] namedNotLazy) {
        // The outer match picks the left value's production, demanded from args[0], and each
        // branch starts a second match on args[1].
        return new PatternLazy<NVertexType, Integer>() {
          @Override
          public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
            // The value is copied into a final local so the anonymous thunks below can capture it.
            final NVertexType scrutineeNode = (scrutineeIter);
            if (scrutineeNode instanceof PsubtermVertexType) {
              // The left children are wrapped in thunks, so they are only read if both sides prove
              // to be subterm vertices and the comparison gets that far.
              final Thunk<NVertexType> leftParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                public final NVertexType eval() {
                  return ((PsubtermVertexType)scrutineeNode).getChild_parent();
                }
              });
              final Thunk<StringCatter> leftProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
                }
              });
              final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
                }
              });
              // The inner match inspects the right value; only the subterm-versus-subterm case
              // looks at children, and every other case returns a fixed sign.
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    final Thunk<NVertexType> rightParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                      public final NVertexType eval() {
                        return ((PsubtermVertexType)scrutineeNode).getChild_parent();
                      }
                    });
                    final Thunk<StringCatter> rightProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
                      }
                    });
                    final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
                      }
                    });
                    // Ties are broken in this order: parent vertex, then production name, then
                    // signature name. For example, with equal parents and production names "a" and
                    // "b", prodNameCmp is negative and is returned without reading either
                    // signature name.
                    return (Integer) (new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                      public final Integer eval() {
                        final Thunk<Integer> parentCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            // The parent vertices are compared by calling this same compare
                            // through currentInstance(), so nested subterm chains recurse once per
                            // nesting level until a difference or a non-subterm parent is reached.
                            return (Integer) (((NodeFactory) Util.uncheckedCast(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] {leftParent, rightParent}, null));
                          }
                        });
                        // Only a parent result of exactly 0 moves on to the names; otherwise the
                        // parent result itself decides the order.
                        return ((Boolean) (new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {parentCmp, 0}, null))).booleanValue() ? (Integer) (new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            final Thunk<Integer> prodNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                return (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftProdName, rightProdName}, null));
                              }
                            });
                            // The signature names are compared only when the production names are
                            // equal, so the result is 0 only if parent, production name and
                            // signature name all match.
                            return ((Boolean) (new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {prodNameCmp, 0}, null))).booleanValue()
                              ? (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null))
                              : prodNameCmp.eval();
                          }
                        }) .eval())
                        : parentCmp.eval();
                      }
                    }) .eval());
                  }
                  // A subterm vertex sorts after anon, forward, local, rhs and lhs vertices, hence
                  // 1 in those cases and -1 against transAttr.
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (1);
                  }
                  // This is reached only if the right value is none of the seven productions
                  // matched above, and the error is reported through Perror in place of an
                  // Integer.
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // An anon vertex is the least of all: it returns -1 against every other production and
            // compares its x string only against another anon vertex.
            if (scrutineeNode instanceof PanonVertexType) {
              final Thunk<StringCatter> leftX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PanonVertexType)scrutineeNode).getChild_x();
                }
              });
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    final Thunk<StringCatter> rightX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PanonVertexType)scrutineeNode).getChild_x();
                      }
                    });
                    // Two anon vertices are ordered only by their x strings, with both thunks
                    // passed unforced to the String instance.
                    return (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftX, rightX}, null));
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (-1);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // A forward vertex has no children, so it needs no thunks; it ranks above anon only,
            // and two forward vertices are always equal.
            if (scrutineeNode instanceof PforwardVertexType_real) {
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    // Two forward vertices have nothing left to tell apart, so 0 is returned
                    // directly.
                    return (Integer) (0);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (-1);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // A transAttr vertex is the greatest production: it returns 1 against every other
            // production and compares children only against another transAttr vertex.
            if (scrutineeNode instanceof PtransAttrVertexType) {
              final Thunk<NVertexType> leftVertex = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                public final NVertexType eval() {
                  return ((PtransAttrVertexType)scrutineeNode).getChild_v();
                }
              });
              final Thunk<StringCatter> leftTransAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
                }
              });
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    final Thunk<NVertexType> rightVertex = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                      public final NVertexType eval() {
                        return ((PtransAttrVertexType)scrutineeNode).getChild_v();
                      }
                    });
                    final Thunk<StringCatter> rightTransAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
                      }
                    });
                    // Two transAttr vertices compare their wrapped vertices first and fall back to
                    // the attribute name only when those are equal.
                    return (Integer) (new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                      public final Integer eval() {
                        final Thunk<Integer> vertexCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            // The wrapped vertices can be of any production, including another
                            // transAttr, so this recursive call goes through the full compare
                            // again.
                            return (Integer) (((NodeFactory) Util.uncheckedCast(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] {leftVertex, rightVertex}, null));
                          }
                        });
                        // For example, if both wrapped vertices are forward vertices, vertexCmp is
                        // 0 and the transAttr strings decide the result.
                        return ((Boolean) (new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {vertexCmp, 0}, null))).booleanValue()
                          ? (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftTransAttr, rightTransAttr}, null))
                          : vertexCmp.eval();
                      }
                    }) .eval());
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (1);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // A local vertex lies between lhs and rhs: it is above anon, forward and lhs, and
            // below rhs, subterm and transAttr.
            if (scrutineeNode instanceof PlocalVertexType) {
              final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PlocalVertexType)scrutineeNode).getChild_fName();
                }
              });
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PlocalVertexType)scrutineeNode).getChild_fName();
                      }
                    });
                    // Two local vertices are ordered only by their fName strings.
                    return (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftFName, rightFName}, null));
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (1);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // An rhs vertex is above anon, forward, lhs and local, and below subterm and
            // transAttr.
            if (scrutineeNode instanceof PrhsVertexType) {
              final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                public final StringCatter eval() {
                  return ((PrhsVertexType)scrutineeNode).getChild_sigName();
                }
              });
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PrhsVertexType)scrutineeNode).getChild_sigName();
                      }
                    });
                    // Two rhs vertices are ordered only by their signature names.
                    return (Integer) (new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null));
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    return (Integer) (1);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // An lhs vertex has no children and is above anon and forward only; against the other
            // four productions it returns -1.
            if (scrutineeNode instanceof PlhsVertexType_real) {
              return new PatternLazy<NVertexType, Integer>() {
                @Override
                public final Integer eval(DecoratedNode context, NVertexType scrutineeIter) {
                  final NVertexType scrutineeNode = (scrutineeIter);
                  if (scrutineeNode instanceof PsubtermVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PanonVertexType) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PforwardVertexType_real) {
                    return (Integer) (1);
                  }
                  if (scrutineeNode instanceof PtransAttrVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlocalVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PrhsVertexType) {
                    return (Integer) (-1);
                  }
                  if (scrutineeNode instanceof PlhsVertexType_real) {
                    // Two lhs vertices are always equal because no children are compared.
                    return (Integer) (0);
                  }
                  return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
                }
              }.eval(context, ((NVertexType) Util.demandIndex(lambda_100130_args, 1)));
            }
            // This is reached only when the left value is none of the seven matched productions.
            return ((Integer) Util.uncheckedCast((Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")))));
          }
        }.eval(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.context, ((NVertexType) Util.demandIndex(lambda_100130_args, 0)));
      }
      @Override
      public final TypeRep getType() {
        // The function type is VertexType -> VertexType -> Integer: a two-argument function type
        // applied first to both parameter types and then to the result type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("Integer"));
      }
      @Override
      public final String toString() {
        // A fixed label naming the source definition, used when the function object is printed.
        return "lambda at silver:compiler:definition:flow:ast:Derive.sv:230:18";
      }
    };
  }

}

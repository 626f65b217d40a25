/*
 * Models a conditional node of the ASTExpr tree with three lazily held children: a condition, a
 * then-branch and an else-branch. Its behaviour lives in static per-production tables that every
 * instance shares. initProductionAttributeDefinitions must fill those tables before the attributes
 * are demanded. The pp attribute renders the node as "(if c then t else e)". The value attribute
 * decorates the condition's value, follows forwards until it reaches a booleanAST node, and then
 * returns the value of the then-child or the else-child. Prodleton rebuilds nodes from reified
 * ASTs after checking them, and Factory builds them straight from a children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PifThenElseASTExpr extends NASTExpr {
		/**
		 * Child indices. Positions 0, 1 and 2 are the ones used by the getChild switch and by the
		 * childDecorated calls in the attribute definitions, so the order c, t, e must stay fixed.
		 */
		public static final int i_c = 0;
	public static final int i_t = 1;
	public static final int i_e = 2;
	/**
	 * Declared child types in the same order as the indices. Prodleton.getChildTypes hands this
	 * array out directly.
	 */
	public static final String[] childTypes
			= new String[]{"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};

  /**
   * Sizes every local-attribute table below. The count comes from Init, so the tables stay
   * consistent only if they all use this constant.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ifThenElseASTExpr;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all instances and indexed by the Init attribute constants. Only the pp slot and the
   * value slot are filled by initProductionAttributeDefinitions. getSynthesized returns null for
   * any other index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * One inherited-attribute array per child, each sized num_inh_attrs. The outer length of 3 must
   * match getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
  childInheritedAttributes[0] = new Lazy[num_inh_attrs];
  childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  childInheritedAttributes[2] = new Lazy[num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	/**
	 * Only the outer array is allocated here. Each row stays null unless something assigns it, and
	 * getLocalInheritedAttributes returns the row as it is.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, each set to -1, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child is held as Object so it can be either an unevaluated thunk or an already demanded
   * node. The typed getters overwrite the field with the demanded result.
   */
  private Object child_c;
	private Object child_t;
	private Object child_e;

	/**
	 * Primary constructor. The other three constructors delegate here, defaulting origin to null
	 * and isUniqueInvocation to false.
	 */
	public PifThenElseASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c, final Object c_t, final Object c_e) {
	    super(isUniqueInvocation);
	  this.child_c = c_c;
	  this.child_t = c_t;
	  this.child_e = c_e;
    }

  public PifThenElseASTExpr(final NOriginInfo origin, final Object c_c, final Object c_t, final Object c_e) {
    this(origin, false, c_c, c_t, c_e);
  }

  public PifThenElseASTExpr(final boolean isUniqueInvocation, final Object c_c, final Object c_t, final Object c_e) {
    this(null, isUniqueInvocation, c_c, c_t, c_e);
  }

  public PifThenElseASTExpr(final Object c_c, final Object c_t, final Object c_e) {
    this(null, c_c, c_t, c_e);
  }

  /**
   * Util.demand forces the child, and the result is written back to the field, so later calls skip
   * the evaluation. The cast fails if the demanded value is not an NASTExpr.
   */
  public final silver.rewrite.NASTExpr getChild_c() {
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) Util.demand(this.child_c);
    this.child_c = result;
    return result;
  }

	public final silver.rewrite.NASTExpr getChild_t() {
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

	public final silver.rewrite.NASTExpr getChild_e() {
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Forces the requested child through its typed getter. An index outside 0..2 returns null rather
   * than throwing.
   */
  @Override
  public Object getChild(final int index) {
      switch (index) {
          case 0: return getChild_c();
      case 1: return getChild_t();
      case 2: return getChild_e();
      default: return null;
      }
    }

    /**
     * Returns the stored child without forcing it. The result is a thunk or a node depending on
     * whether the typed getter has already run.
     */
    @Override
    public Object getChildLazy(final int index) {
      switch (index) {
          case 0: return this.child_c;
      case 1: return this.child_t;
      case 2: return this.child_e;
      default: return null;
      }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    @Override
    public Lazy getChildDecSite(final int index) {
      switch (index) {
          default: return null;
      }
    }

    @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds a fresh undecorated node from the context's three undecorated children, using the
   * shortest constructor, so origin is null and isUniqueInvocation is false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PifThenElseASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward returning false; it then raises an internal
   * error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:ifThenElseASTExpr erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:rewrite:ifThenElseASTExpr";
  }

  /**
   * Checks in order c, t, e that each child's runtime type unifies with ASTExpr, forcing each
   * child as it goes. The first failure is wrapped in a TraceException that names the offending
   * child. The result is always the ASTExpr base type.
   */
  @Override
  public final TypeRep getType() {
    // Set up types for child 'c'
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_c()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'c' of production 'silver:rewrite:ifThenElseASTExpr'", e);
    }
    // Set up types for child 't'
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:ifThenElseASTExpr'", e);
    }
    // Set up types for child 'e'
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:rewrite:ifThenElseASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }


  /**
   * Installs the pp attribute. Nested Pcat thunks build "(if ", pp(c), " then ", pp(t), " else ",
   * pp(e), ")". For example, children printing as x, 1 and 2 give "(if x then 1 else 2)". Each
   * piece sits in its own Thunk, so a child's pp is computed only when that part of the document
   * is demanded.
   */
  static void initProductionAttributeDefinitions() { synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
              final OriginContext originCtx = context.originCtx;
              return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new Ptext(false, new StringCatter("(if "));
                    }
                  }), new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new Ptext(false, new StringCatter(" then "));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new Pcat(false, new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return new Ptext(false, new StringCatter(" else "));
                            }
                          }), new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new Ptext(false, new StringCatter(")"));
                        }
                      }));
                    }
                  }));
                }
              }));
            }
          };
      // Installs the value attribute, which acts as a case analysis on the condition's value.
      synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
              final OriginContext originCtx = context.originCtx;
              return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                @Override
                public final NAST eval() {
                  return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                    @Override
                    public final NAST eval() {
                      // The condition child's value attribute, copied through attrAccessCopy with
                      // this node as origin. It is only evaluated when the match below decorates
                      // it.
                      final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                        @Override
                        public final NAST eval() {
                          return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                        }
                      });
                      // Fallback used when the condition does not reduce to a booleanAST.
                      // Evaluating it raises the "Invalid values" error through Perror.
                      final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                        @Override
                        public final NAST eval() {
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            @Override
                            public final NAST eval() {
                              new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                @Override
                                public final NAST eval() {
                                  return (NAST) Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:246:4\n")));
                                }
                              });
                              return (NAST) Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
                            }
                          }).eval();
                        }
                      });
                      // Decorates the condition value with this context and no inherited
                      // attributes, then loops. A booleanAST node is matched directly. Any other
                      // node is replaced by its forward, and a node without a forward ends the
                      // match in matchFail.
                      return new PatternLazy<DecoratedNode, NAST>() {
                        @Override
                        public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            if (scrutineeNode instanceof PbooleanAST) {
                              final Thunk<Boolean> scrutineeValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
  @Override
  public final Boolean eval() {
    // Reads the raw Boolean payload of the booleanAST node as its first child, without decoration.
    return (Boolean) scrutinee.childAsIs(0);
  }
});
                              return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                @Override
                                public final NAST eval() {
                                  // Delegates to the outer matchFail, so both failure paths report
                                  // the same error.
                                  final Thunk<NAST> innerMatchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                    @Override
                                    public final NAST eval() {
                                      return (NAST) matchFail.eval();
                                    }
                                  });
                                  return new PatternLazy<Boolean, NAST>() {
  @Override
  public final NAST eval(DecoratedNode context, Boolean scrutineeIter) {
    final Boolean scrutinee = scrutineeIter;
    // A false condition selects child 2 (the else branch) and a true condition selects child 1
    // (the then branch). For example, booleanAST(true) yields t's value, copied with this node as
    // origin.
    if (!scrutinee) {
      return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(2).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
    } else if (scrutinee) {
      return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
    } else {
      return (NAST) innerMatchFail.eval();
    }
  }
}.eval(context, scrutineeValue.eval());
                                }
                              }).eval();
                            } else {
                              // Forwarding lets a condition that is not itself a booleanAST still
                              // match once its forward chain reaches one.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (NAST) matchFail.eval();
                              } else {
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          }
                        }
                      }.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null));
                    }
                  }).eval();
                }
              }).eval();
            }
          };
         }

    /**
     * Single shared instance that runtime type information uses to reify and construct this
     * production.
     */
    public static final RTTIManager.Prodleton<PifThenElseASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PifThenElseASTExpr> {
    /**
     * Rebuilds a node from an AST. It checks first that the requested result type unifies with
     * ASTExpr, then that there are exactly 3 children, then that there are no annotations. For
     * example, 2 children produce "expected 3 child(ren), but got 2.".
     */
    @Override
    public PifThenElseASTExpr reify(
      final NAST origAST, final ConsCell rules,
      final common.TypeRep resultType,
      final NAST[] childASTs,
      final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+ givenType.toString()+" production silver:rewrite:ifThenElseASTExpr AST.");
      }

      if (childASTs.length != 3) {
        throw new SilverError("Production silver:rewrite:ifThenElseASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }

      // The expected list is empty, so any supplied annotation name makes the Arrays.equals check
      // fail.
      final String[] expectedAnnotationNames = new String[]{};
      // Check that these are the correct names
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:ifThenElseASTExpr expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+ Util.namesToString(annotationNames, "none")+".");

      Object c_c = null;
      Object c_t;
      Object c_e;
      // Children are reified in order c, t, e. A failure is wrapped with the child's name and
      // index out of 3, so the trace shows which subtree could not be converted.
      try {
        c_c = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "c", 3, 0, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "t", 3, 1, e);
      }
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "e", 3, 2, e);
      }
      return new PifThenElseASTExpr(c_c, c_t, c_e);
    }

    @Override
    public PifThenElseASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_c = children[counter++];
      final Object c_t = children[counter++];
      final Object c_e = children[counter++];
      counter = 0;
      return new PifThenElseASTExpr(c_c, c_t, c_e);
    }

    @Override
    public String getName(){
      return "silver:rewrite:ifThenElseASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton(){
      return nonterminalton;
    }

    @Override
    public String getTypeUnparse(){
      // Signature text of the production: a result of ASTExpr built from three ASTExpr children
      // named c, t and e.
      return "top::ASTExpr ::= c::ASTExpr t::ASTExpr e::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

	public String[] getOccursInh(){
		return occurs_inh;
	}

    @Override
	public String[] getChildTypes() {
      return childTypes;
   }

	@Override
   public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
   }
  }

  @Override
  public RTTIManager.Prodleton<PifThenElseASTExpr> getProdleton() { return prodleton; }

    public final static NodeFactory<NASTExpr> factory = new Factory();

  /**
   * Builds nodes straight from a children array. originCtx and annotations are not used, and
   * children must hold at least three entries.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PifThenElseASTExpr(children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type: the arity-3 function constructor with no annotation names,
      // applied in turn to three ASTExpr argument types and then the ASTExpr result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      // Matches the name returned by getName on both the node and the Prodleton.
      return "silver:rewrite:ifThenElseASTExpr";
    }
  }

}

/*
 * Models an expression node with two expression children, a and b, whose value is b's value
 * carrying a note that is decoded from a's value. Both children are stored lazily and cached once
 * forced. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions fills the two synthesized slots it defines. One slot is a
 * pretty-print document, "attachNote <a> on {<b>} end". The other is a value that reifies a's
 * value as an OriginNote and, on success, copies b's value under an origin context holding that
 * note. Prodleton rebuilds nodes from reflected ASTs after checking their type, child count and
 * annotations, while Factory and constructDirect build them straight from a children array.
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.Preify;

public final class PnoteAttachmentASTExpr extends NASTExpr {
  /**
   * Child index of a; getChild, getChildLazy and the decorated-context lookups in the attribute
   * definitions all address a by this position.
   */
  public static final int i_a = 0;
  /**
   * Child index of b, used the same way as i_a.
   */
  public static final int i_b = 1;
  /**
   * Declared child types in index order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };

  /**
   * The local attribute count comes from Init, and it sizes every per-local array declared below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_noteAttachmentASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ASTExpr synthesized-attribute slot; only the pp and value slots are assigned here,
   * in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child, each allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Both rows are sized to ASTExpr's inherited-attribute count, so getChildInheritedAttributes
    // for either child index returns an array rather than null.
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];

  }

  /**
   * Holds either an unevaluated value or the forced NASTExpr; getChild_a overwrites it with the
   * forced node.
   */
  private Object child_a;
  private Object child_b;

  /**
   * The origin argument is not kept; only isUniqueInvocation reaches the superclass, and the other
   * constructors funnel into this one.
   */
  public PnoteAttachmentASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object child_a, Object child_b) {
    super(isUniqueInvocation);
    this.child_a = child_a;
    this.child_b = child_b;
  }

  // Public constructors for direct reference
  public PnoteAttachmentASTExpr(final NOriginInfo origin, Object child_a, Object child_b) {
    this(origin, false, child_a, child_b);
  }

  public PnoteAttachmentASTExpr(boolean isUniqueInvocation, Object child_a, Object child_b) {
    this(null, isUniqueInvocation, child_a, child_b);
  }

  public PnoteAttachmentASTExpr(Object child_a, Object child_b) {
    this(null, child_a, child_b);
  }

  public final NASTExpr getChild_a() {
    // Util.demand forces the stored value, and writing the result back means later calls skip
    // evaluation and getChildLazy then sees the forced node.
    NASTExpr f = (NASTExpr) Util.demand(child_a);
    child_a = f;
    return f;
  }

  public final NASTExpr getChild_b() {
    // Same force-and-cache step as getChild_a, applied to b.
    NASTExpr f = (NASTExpr) Util.demand(child_b);
    child_b = f;
    return f;
  }

  @Override
  public Object getChild(final int i) {
    // Any index other than i_a or i_b yields null instead of throwing.
    switch(i) {
      case i_a: return getChild_a();
      case i_b: return getChild_b();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      // Returns the stored value without forcing it, so the caller may receive something still
      // unevaluated.
      case i_a: return child_a;
      case i_b: return child_b;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a declaration site, so every index yields null.
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh node from the undecorated forms of both children, taken lazily from the
    // decorated context.
    return new PnoteAttachmentASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }

  @Override
  public boolean hasForward() {
    // This production never forwards, which is why evalForward only throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:noteAttachmentASTExpr erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:rewrite:noteAttachmentASTExpr";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces child a and unifies its runtime type with ASTExpr; a failed unification, or any
      // SilverException raised while getting the type, is rethrown as a TraceException that names
      // child a.
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
    }
    // Once both children check out, the result is always the plain ASTExpr type.
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnoteAttachmentASTExpr> {
    @Override
    public PnoteAttachmentASTExpr reify(final NAST originalNaustTree, final ConsCell stitchPieces, TypeRep realType, final NAST[] childNausts, final String[] anodata, final NAST[] anodatanausts) {
      // Each annotation name in anodata must pair with one annotation AST.
      assert anodata.length == anodatanausts.length;
      final TypeRep excessType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // Checked first, so a caller asking for any type that does not unify with ASTExpr is
      // rejected before the children are looked at.
      if(!TypeRep.unify(realType, excessType))
        throw new SilverError("reify is constructing " + (realType).toString() + ", but found " + excessType.toString() + " production silver:rewrite:noteAttachmentASTExpr AST.");
      // For example, three child ASTs produce "expected 2 child(ren), but got 3."
      if(childNausts.length != 2) {
        throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected " + "2 child(ren), but got " + childNausts.length + ".");
      }
      // With an empty expected list, any annotation at all makes Arrays.equals fail and raises an
      // error.
      final String[] expectNames = new String[] { };
      if(!Arrays.equals(anodata, expectNames)) {
        throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected " + Util.namesToString(expectNames, "no") + " annotation(s), but got " + Util.namesToString(anodata, "none")  + ".");
      }
      Object var_a = null;
      try {
        // Each child is reified as ASTExpr from its own AST; a failure is wrapped with the
        // production name, child name, child count and index, so the message shows which child
        // broke.
        var_a = Reflection.reify(stitchPieces, new BaseTypeRep("silver:rewrite:ASTExpr"), childNausts[PnoteAttachmentASTExpr.i_a]);
      } catch(final SilverException se) {
        throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "a", 2, PnoteAttachmentASTExpr.i_a, se);
      }
      Object var_b = null;
      try {
        var_b = Reflection.reify(stitchPieces, new BaseTypeRep("silver:rewrite:ASTExpr"), childNausts[PnoteAttachmentASTExpr.i_b]);
      } catch(final SilverException se) {
        throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "b", 2, PnoteAttachmentASTExpr.i_b, se);
      }
      // Reified children are passed as already-built values, and the constructor sets no origin.
      return new PnoteAttachmentASTExpr(var_a, var_b);
    }

  	@Override
  	public PnoteAttachmentASTExpr constructDirect(Object[] children, Object[] annotations) {
  		// Children are read by position, a at 0 and b at 1; the annotations array is not read.
  		int ci = 0;
  		Object var_a = children[ci];
  		ci++;
  		Object var_b = children[ci];
  		ci++;
  		ci = 0;
  		return new PnoteAttachmentASTExpr(var_a, var_b);
  	}

    @Override
    public String getName() {
      return "silver:rewrite:noteAttachmentASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: two ASTExpr children named a and b, producing an ASTExpr.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      // Zero annotations, which matches the empty expected-name list in reify.
      return 0;
    }

    public String[] getOccursInh() {
      return PnoteAttachmentASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PnoteAttachmentASTExpr.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PnoteAttachmentASTExpr.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PnoteAttachmentASTExpr> getProdleton() {
    return PnoteAttachmentASTExpr.prodleton;
  }

  public static final RTTIManager.Prodleton<PnoteAttachmentASTExpr> prodleton = new Prodleton();

  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only the first two children; originCtx and annotations are ignored.
      return new PnoteAttachmentASTExpr(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a two-argument function with no named parameters, applied to ASTExpr and
      // ASTExpr, giving ASTExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:noteAttachmentASTExpr";
    }
  }

  /**
   * Until this runs, both synthesized slots hold null, so it must complete before any node of this
   * production is asked for pp or value.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized attribute definitions
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds Pcat(Pcat(text, pp of a), Pcat(Pcat(text, pp of b), text)), with every piece in a
        // Thunk so nothing is rendered until demanded; if a prints as N and b prints as E, the
        // document reads "attachNote N on {E} end".
        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ptext(false, new StringCatter("attachNote "));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Child a's pp attribute is fetched lazily from the decorated child and passed
                // through the Document Show instance's pp member.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ptext(false, new StringCatter(" on {"));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Child b is rendered the same way, between the " on {" and "} end" text
                    // pieces.
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ptext(false, new StringCatter("} end"));
              }
            }));
          }
        }));
      }
    };

    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The value attribute reifies child a's value as silver:core:OriginNote, which yields an
        // Either, and then matches on the result.
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
          @Override
          public final NAST eval() {
            final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
              @Override
              public final NEither eval() {
                // Child a's value is passed lazily, so reify decides when to force it.
                return Preify.invoke(new OriginContext(context.getNode(), null), new BaseTypeRep("silver:core:OriginNote"), context.childDecoratedSynthesizedLazy(i_a, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              @Override
              public final NAST eval() {
                // Shared fallback that raises an error with a fixed message; it is reached only
                // when the scrutinee is neither Pleft nor Pright.
                final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  @Override
                  public final NAST eval() {
                    return (NAST) Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:257:14\n")));
                  }
                });
                return new PatternLazy<NEither, NAST>() {
                  @Override
                  public final NAST eval(DecoratedNode context, NEither scrutineeIter) {
                    final NEither scrutineeNode = scrutineeIter;
                    // Left holds the reason reification failed, and the result is an error that
                    // prefixes it; a message "bad" becomes "Invalid value for
                    // noteAttachmentASTExpr's note: bad".
                    if(scrutineeNode instanceof Pleft) {
                      final Thunk<StringCatter> pvMsg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                        @Override
                        public final StringCatter eval() {
                          return (StringCatter) Util.<StringCatter>uncheckedCast(((Pleft) scrutineeNode).getChild_value());
                        }
                      });
                      return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                        @Override
                        public final NAST eval() {
                          new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            @Override
                            public final NAST eval() {
                              return matchFail.eval();
                            }
                          });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            @Override
                            public final NAST eval() {
                              final Thunk<StringCatter> msg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                @Override
                                public final StringCatter eval() {
                                  return pvMsg.eval();
                                }
                              });
                              return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Invalid value for noteAttachmentASTExpr's note: "), msg}, null);
                                }
                              })));
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // Right holds the successfully reified OriginNote.
                    if(scrutineeNode instanceof Pright) {
                      final Thunk<NOriginNote> pvNote = new Thunk<NOriginNote>(new Thunk.Evaluable<NOriginNote>() {
                        @Override
                        public final NOriginNote eval() {
                          return (NOriginNote) Util.<NOriginNote>uncheckedCast(((Pright) scrutineeNode).getChild_value());
                        }
                      });
                      return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                        @Override
                        public final NAST eval() {
                          new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            @Override
                            public final NAST eval() {
                              return matchFail.eval();
                            }
                          });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            @Override
                            public final NAST eval() {
                              final Thunk<NOriginNote> note = new Thunk<NOriginNote>(new Thunk.Evaluable<NOriginNote>() {
                                @Override
                                public final NOriginNote eval() {
                                  return pvNote.eval();
                                }
                              });
                              // Child b is decorated, its value attribute is read, and it is
                              // copied through attrAccessCopy under a new OriginContext whose note
                              // array holds exactly this one note, so the result is b's value
                              // carrying a's note.
                              return new OriginContext(context.getNode(), new NOriginNote[] {note.eval()}).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // Neither Left nor Right matched, so the fixed pattern-match error is raised.
                    return matchFail.eval();
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };

  }
}

/*
 * Represents a declaration node with four children (a decorated name at, a bracketed type list
 * attl, a name nt and a second bracketed type list nttl) plus a location annotation, and gives it
 * meaning mostly by forwarding. evalForward builds a PdefaultAttributionDcl that reuses child 0
 * decorated, passes nt and nttl undecorated, and picks the type list: attl itself when its types
 * list is non-empty, otherwise a one-element list holding nt alone or nt applied to nttl's inner
 * list. Static tables shared by all instances hold the equations set in
 * initProductionAttributeDefinitions. Prodleton and Factory build instances in the order at, attl,
 * nt, nttl, location.
 */
package silver.compiler.extension.autoattr;

public final class PfunctorAttributionDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows; the
   * order at, attl, nt, nttl must match the constructor parameters, reify, constructDirect and
   * Factory.invoke.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Nonterminal names of the children by position; entry 0 is null while the other three name a
   * nonterminal, and child 0 is the one declared as a decorated QName in getType and
   * getTypeUnparse.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  /**
   * Local-attribute count comes from the grammar's Init class; every per-local array below is
   * sized by it, so any key passed to the local lookups must be below it or the array access
   * throws.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables are static and so shared by every instance; the getters below return these
   * same arrays, and initProductionAttributeDefinitions writes into them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
  /**
   * One row per child, four in all; the static block sizes each row by the inherited-attribute
   * count of that child's nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for each of the four child positions.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Row 0 is sized for QName inherited attributes, but initProductionAttributeDefinitions sets
    // no entry in it; rows 1 to 3 receive copied grammarName and env, and rows 1 and 3 also
    // flowEnv.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the forced value by its getter.
   */
  private Object child_at;
  private Object child_attl;
  private Object child_nt;
  private Object child_nttl;

  /**
   * Main constructor: the location goes to the superclass with isUniqueInvocation, and the four
   * children are stored as given without being forced.
   */
  public PfunctorAttributionDcl(final silver.core.NOriginInfo origin, boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_at = c_at;
    child_attl = c_attl;
    child_nt = c_nt;
    child_nttl = c_nttl;
  }

  /**
   * Convenience constructors chain to the main one, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PfunctorAttributionDcl(final silver.core.NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
    this(origin, false, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  public PfunctorAttributionDcl(boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  public PfunctorAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
    this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  /**
   * Forces child_at through Util.demand and stores the result back, so later calls return the
   * cached DecoratedNode without forcing again; a forced value of another type makes the cast
   * throw ClassCastException.
   */
  public final common.DecoratedNode getChild_at() {
    common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_at);
    child_at = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as getChild_at, cast to the type-list nonterminal.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(child_attl);
    child_attl = result;
    return result;
  }

  /**
   * Same force-and-cache pattern, cast to QName.
   */
  public final silver.compiler.definition.core.NQName getChild_nt() {
    silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for nttl.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
    silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }

  /**
   * Forcing accessor by position; any index outside 0 to 3 yields null rather than an exception.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return this.getChild_at();
    case 1: return this.getChild_attl();
    case 2: return this.getChild_nt();
    case 3: return this.getChild_nttl();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the result is a thunk before the matching
   * getter has run and the forced value afterwards.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return child_at;
    case 1: return child_attl;
    case 2: return child_nt;
    case 3: return child_nttl;
    default: return null;
    }
  }

  /**
   * Only child 0 has a decoration site: its lazy returns child 0 of the forward node, which
   * evalForward fills through createDecoratedChild(0), so the decorated at is read from the
   * forward. Every other index returns null.
   */
  public common.Lazy getChildDecSite(int index) {
    switch(index) {
      case 0: return new common.Lazy() {
        public Object eval(final common.DecoratedNode context) {
          return context.forward().childDecorated(0);
        }
      };
      default: return null;
    }
  }

  /**
   * Fixed at four, matching the i_ constants and the switch cases above.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Plain index into the shared table; an entry that was never set comes back null.
   */
  public common.Lazy getSynthesized(int index) {
    return this.synthesizedAttributes[index];
  }

  /**
   * Returns the shared row for that local key; a row never allocated is null.
   */
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return this.localInheritedAttributes[key];
  }

  /**
   * Returns the shared row for child key 0 to 3; row 0 holds no equations set in this class.
   */
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return this.childInheritedAttributes[key];
  }

  /**
   * Rebuilds the surface form as a PattributionDcl: fresh keyword tokens attribute, occurs, on and
   * the semicolon, each located at PbogusLoc, the four children undecorated in their original
   * order, and the location annotation of the term that was decorated. Each piece is a thunk, so
   * nothing is built until demanded.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new silver.compiler.definition.core.PattributionDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.compiler.definition.core.TAttribute_kwd(new common.StringCatter("attribute"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }
    ), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.compiler.definition.core.TOccurs_kwd(new common.StringCatter("occurs"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }
    ), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.compiler.definition.core.TOn_kwd(new common.StringCatter("on"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }
    ), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }
    ), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Location is taken from the term that was decorated, not from the bogus location used for
        // the keyword tokens.
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }
    ));
  }

  /**
   * Returns true for every instance; evalForward supplies the forward tree.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to PdefaultAttributionDcl(true, ...): child 0 decorated via createDecoratedChild,
   * then the type list chosen below, then nt and nttl undecorated, then the decorated term's
   * location. Every argument is a thunk, so the type-list choice and the pattern match only run
   * when the forward demands that child.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.definition.core.PdefaultAttributionDcl(true, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.createDecoratedChild(0);
      }
    }
    ), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The test is length(attl.types) > 0 through the Ord Integer and Length List instances;
        // with two types the test is 2 > 0, true, so attl is passed on undecorated, and with zero
        // types the else branch builds a list from nt and nttl.
        return // if attl has type arguments, keep it
        ((Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Reads the synthesized types attribute of decorated child 1 lazily and hands it to
            // length; the integer result is compared against 0.
            return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        }
        ), Integer.valueOf(0)}, null))).booleanValue()
         ? (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)context.childDecorated(1).undecorate()
         : // otherwise build a bracketed type list from nt and nttl
        new silver.compiler.definition.type.syntax.PbotlSome(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.syntax.PbTypeList(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
              }
            }
            ),
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The single type expression depends on the shape of nttl: decorated nttl is the
                // scrutinee, tested first against PbotlSome and, failing that, against PbotlNone.
                return new silver.compiler.definition.type.syntax.PtypeListSingle(false, new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                  public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                    // Decorated child 3 (nttl) is the scrutinee shared by both match attempts; it
                    // is forced only when a match starts.
                    final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      public final common.DecoratedNode eval() {
                        return context.childDecorated(3);
                      }
                    }
                    );
                    return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                      public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                        // Fallback run when the PbotlSome case does not match: it retries the same
                        // scrutinee against PbotlNone.
                        final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFailOuter = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                          public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                            return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                              public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                // Last resort: Perror with a fixed pattern-match-failure message,
                                // reached only when nttl, through all its forwards, is neither
                                // PbotlSome nor PbotlNone.
                                final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFailInner = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                  public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                    return (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.<silver.compiler.definition.type.syntax.NTypeExpr>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Functor.sv:42:14\n")));
                                  }
                                }
                                );
                                // Tests the current node, then follows forward() repeatedly until
                                // a node matches or one has no forward; so an nttl that forwards
                                // to PbotlNone still matches here.
                                return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>(){public final silver.compiler.definition.type.syntax.NTypeExpr eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                  while (true) {
                                    final common.DecoratedNode scrutinee = scrutineeIter;
                                    common.Node scrutineeNode = scrutinee.getNode();
                                    // Empty nttl: the type is nt's qNameType wrapped as a nominal
                                    // type expression with no arguments applied.
                                    if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) { // Bracketed none
                                      return
                                      new silver.compiler.definition.type.syntax.PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), // qn
                                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                        }
                                      }
                                      ) // : use location
                                      );
                                    }
                                    // hasForward is checked before forward() so the loop ends at a
                                    // node that has no forward instead of asking it for one.
                                    if (!scrutineeIter.getNode().hasForward())
                                      return matchFailInner.eval();
                                    scrutineeIter = scrutineeIter.forward();
                                  }
                                }}.eval(context, matchExpr.eval());
                              }
                            }
                            ).eval();
                          }
                        }
                        );
                        // First match attempt, with the same forward-following loop as the inner
                        // one but testing for PbotlSome.
                        return new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>(){public final silver.compiler.definition.type.syntax.NTypeExpr eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                          while (true) {
                            final common.DecoratedNode scrutinee = scrutineeIter;
                            common.Node scrutineeNode = scrutinee.getNode();
                            // Non-empty nttl: child 0 of the matched node, the list inside the
                            // brackets, becomes the argument list applied to nt.
                            if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) { // Bracketed some
                              // childDecorated is called on the matched node, which may be a
                              // forward of nttl rather than nttl itself.
                              final common.Thunk<common.DecoratedNode> someChild = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                public final common.DecoratedNode eval() {
                                  return scrutinee.childDecorated(0);
                                }
                              }
                              );
                              return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                  new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                    public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                      return matchFailOuter.eval();
                                    }
                                  }
                                  );
                                  return (silver.compiler.definition.type.syntax.NTypeExpr)new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
                                    public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
                                      // Alias of someChild; transformUndecorate below turns it
                                      // into the plain tree the application node takes.
                                      final common.Thunk<common.DecoratedNode> someTail = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                        public final common.DecoratedNode eval() {
                                          return someChild.eval();
                                        }
                                      }
                                      );
                                      // Result is appTypeExpr(nominalTypeExpr(nt.qNameType), inner
                                      // list of nttl): with nttl holding two type arguments, the
                                      // forward's type list becomes a bracketed single type, nt
                                      // applied to those two.
                                      return
                                      new silver.compiler.definition.type.syntax.PappTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return 
                                          new silver.compiler.definition.type.syntax.PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), // qn
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                            }
                                          }
                                          ) // : use location
                                          );
                                        }
                                      }
                                      ), common.Thunk.transformUndecorate(someTail), // tl
                                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                        }
                                      }
                                      ) // : use location
                                      );
                                    }
                                  }
                                  ).eval();
                                }
                              }
                              ).eval();
                            }
                            // When no node in the forward chain is PbotlSome, control passes to
                            // matchFailOuter, which tries the PbotlNone case.
                            if (!scrutineeIter.getNode().hasForward())
                              return matchFailOuter.eval();
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }}.eval(context, matchExpr.eval());
                      }
                    }
                    ).eval();
                  }
                }
                ), // head
                new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }
                ) // : use location
                );
              }
            }
            ), // exprs
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Closing > token of the built list, located at PbogusLoc.
                return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
              }
            }
            ),
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }
            ) // : use location
            );
          }
        }
        ),
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }
        ) // : use location
        );
      }
    }
    ), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }
    ));
  }

  /**
   * Shared table of inherited equations for the forward; no code in this class writes to it.
   */
  public common.Lazy[] getForwardInheritedAttributes() {
    return this.forwardInheritedAttributes;
  }

  /**
   * Per-local lookups by key into the shared arrays; a key at or above num_local_attrs makes the
   * array access throw.
   */
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Index into occurs_local by local position.
   */
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  /**
   * Full production name, the same string used in the getType trace messages, Prodleton.getName
   * and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:functorAttributionDcl";
  }

  /**
   * Unifies each child's runtime type with its declared type in the order at, attl, nt, nttl, then
   * returns AGDcl; calling it forces all four children through their getters. A false unification
   * becomes SilverInternalError, and any SilverException is rethrown as a TraceException naming
   * the child that failed.
   */
  public final common.TypeRep getType() {
    try {
      // at must unify with a decorated QName; the other three children are checked against plain
      // nonterminal types.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_at())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:functorAttributionDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:functorAttributionDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:functorAttributionDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_nttl())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:functorAttributionDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the shared static equation tables; until it runs, the lookups above return null for
   * these entries.
   */
  static void initProductionAttributeDefinitions() {
    // unparse concatenates right-nested through the String Semigroup append: with at unparsing to
    // foo, nt to Expr and both type lists to nothing, the result is attribute foo occurs on Expr;
    // and each tail is a thunk built only when the append demands it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return // "attribute " ++ at.unparse ++ attl.unparse ++ " occurs on " ++ nt.unparse ++ nttl.unparse ++ ";"
        
        new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("attribute "), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), // at
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), // attl
                new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" occurs on "), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), // nt
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), // nttl
                            new common.StringCatter(";")}, null);
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    }
    ;
    // moduleNames is a collection attribute; the slot is filled only while it is still null, so a
    // CAmoduleNames already placed there is kept and only its base is set here.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).
    setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Base value of the moduleNames collection
        common.OriginContext originCtx = context.originCtx;
        return // []
        common.ConsCell.nil;
      }
    }
    );
    // grammarName of this node is copied unchanged to attl; the next two equations do the same for
    // nt and nttl.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: grammarName
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: grammarName
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: grammarName
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    // env is copied unchanged to attl, nt and nttl in turn.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: env
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: env
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: env
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    // flowEnv is copied only to the two type lists, attl and nttl; nt gets no flowEnv equation
    // here.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: flowEnv
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Implementation of autocopy for inh: flowEnv
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    }
    ;
  }

  /**
   * Reflection entry point for the production: reify rebuilds an instance from ASTs, and
   * constructDirect from positional arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctorAttributionDcl> {
    /**
     * Checks in order that the result type unifies with AGDcl, that there are exactly four child
     * ASTs and that the annotation names are exactly silver:core:location; then reifies each child
     * against its declared type. Failures raise SilverError or a trace exception naming the child
     * and its index out of 4.
     */
    public PfunctorAttributionDcl reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Names and ASTs are paired by index; this check is an assert, so it only runs when Java
      // assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorAttributionDcl AST.");
      }
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so an extra, missing or differently named
      // annotation all fail here.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      final Object c_at;
      try {
        // Child 0 is reified as a decorated QName, unlike nt, which is a plain QName.
        c_at = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "at", 4, 0, e);
      }
      final Object c_attl;
      try {
        c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "attl", 4, 1, e);
      }
      final Object c_nt;
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nt", 4, 2, e);
      }
      final Object c_nttl;
      try {
        c_nttl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "nttl", 4, 3, e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorAttributionDcl", "silver:core:location", e);
      }
      // Reified parts go to the five-argument constructor, so origin is null and
      // isUniqueInvocation false.
      return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    /**
     * Takes the children in the order at, attl, nt, nttl and the single annotation from annos[0];
     * counter is reset to 0 between the two arrays, and arrays shorter than that throw
     * ArrayIndexOutOfBoundsException.
     */
    public PfunctorAttributionDcl constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_at = children[counter];
      counter++;
      Object c_attl = children[counter];
      counter++;
      Object c_nt = children[counter];
      counter++;
      Object c_nttl = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:functorAttributionDcl";
    }

    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }

    /**
     * Signature text in which at is shown as Decorated! QName, matching reify and getType.
     */
    public String getTypeUnparse() {
      return "top::AGDcl ::= at::Decorated! QName " + "attl::BracketedOptTypeExprs " + "nt::QName " + "nttl::BracketedOptTypeExprs " + ""; 
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 1;
    }

    /**
     * occurs_inh is a static field inherited through the NAGDcl superclass.
     */
    public String[] getOccursInh() {
      return PfunctorAttributionDcl.occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PfunctorAttributionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared Prodleton and Factory instances used for all reflective and factory
   * construction.
   */
  public static final common.RTTIManager.Prodleton<PfunctorAttributionDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  public final static class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    /**
     * Same positional order as constructDirect: children 0 to 3 then annotation 0.
     */
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfunctorAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * Curried function type: FunctionTypeRep(4, location) is applied in turn to the four child
     * types, then to Location for the annotation, then to the result type AGDcl.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * Same full production name as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:autoattr:functorAttributionDcl";
    }
  }
}

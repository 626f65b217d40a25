/*
 * Defines a ProductionStmt node that expands a threading declaration over a list of names into
 * ordinary attribute definitions. It holds four lazily forced children (a collection flag, two
 * attribute-name strings and a list of Name nodes) plus a location annotation, and each getter
 * forces a child and caches it. The forward pairs each name with the one before it and turns each
 * pair into one definition statement through the attrDefProd local. It compares names against the
 * lhsName local and joins the statements with productionStmtAppend, ending in an error statement
 * with no messages. initProductionAttributeDefinitions fills the static tables that every instance
 * reads when decorated: the unparse equation and both locals. reify, constructDirect and the
 * factory build instances from an AST, from arrays or from a call.
 */
package silver.compiler.extension.autoattr;

import silver.core.NOriginInfo;

/**
 * Every instance shares the static equation tables declared below; the only per-instance state is
 * the four child slots.
 */
public final class PthreadSynDcl extends silver.compiler.definition.core.NProductionStmt {
  /**
   * Child indices used with childAsIs and childAsIsLazy; they match the constructor argument order
   * and the cases in getChild and getChildLazy.
   */
  public static final int i_isCol = 0;
  public static final int i_inh = 1;
  public static final int i_syn = 2;
  public static final int i_children = 3;
  /**
   * One entry per child, all null here.
   */
  public static final String[] childTypes = {null, null, null, null};
  /**
   * The number of local slots comes from Init's count for this production, and Init's lhsName and
   * attrDefProd index constants address every per-local array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ProductionStmt's synthesized-attribute numbers. initProductionAttributeDefinitions
   * fills the unparse slot, slots without an equation stay null, and getSynthesized returns them
   * as they are.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
  /**
   * Four rows, one per child; getChildInheritedAttributes returns a row unchanged, null if it was
   * never filled.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
  /**
   * Java initialises each entry to false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PthreadSynDcl.num_local_attrs];
  /**
   * Each slot first holds whatever the caller passed, possibly an unevaluated thunk, and its
   * getter overwrites it with the forced value on the first call.
   */
  private Object child_isCol;
  private Object child_inh;
  private Object child_syn;
  private Object child_children;

  /**
   * Every other constructor ends here. Only isUniqueInvocation and the location go to the
   * superclass, and this constructor does not store origin.
   */
  public PthreadSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_isCol = c_isCol;
    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_children = c_children;
  }

  public PthreadSynDcl(final NOriginInfo origin, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
    this(origin, false, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
  }

  public PthreadSynDcl(final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
  }

  /**
   * Shortest form, used by reify, constructDirect and the factory: it passes a null origin and
   * isUniqueInvocation false through the chain.
   */
  public PthreadSynDcl(final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
    this(null, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
  }

  /**
   * common.Util.demand forces the stored value and the result replaces the field, so later calls
   * reuse the forced Boolean. The cast throws if the forced value has another class.
   */
  public final Boolean getChild_isCol() {
    final Boolean result = (Boolean)common.Util.demand(this.child_isCol);
    this.child_isCol = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as getChild_isCol, for the inherited attribute's name string.
   */
  public final common.StringCatter getChild_inh() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_inh);
    this.child_inh = result;
    return result;
  }

  /**
   * Same pattern, for the name string of the synthesized attribute being threaded.
   */
  public final common.StringCatter getChild_syn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_syn);
    this.child_syn = result;
    return result;
  }

  /**
   * Same pattern; the list is a ConsCell whose elements getType expects to be Name nodes.
   */
  public final common.ConsCell getChild_children() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_children);
    this.child_children = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_isCol();
    case 1: return this.getChild_inh();
    case 2: return this.getChild_syn();
    case 3: return this.getChild_children();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_isCol;
    case 1: return this.child_inh;
    case 2: return this.child_syn;
    case 3: return this.child_children;
    default: return null;
    }
  }

  /**
   * The switch has only a default case, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds foldr(append, emptyError, zipWith(lambda, tail(children), children)). zipWith pairs
    // element i+1 with element i and stops at the shorter list, so n names give n-1 statements.
    // For [a, b, c] the pairs are (b, a) and (c, b), folded as append(s1, append(s2, error([]))).
    // With zero or one name the zipped list is empty, and the forward is just the error statement
    // with no messages.
    return (common.Node)common.Util.<common.Node>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // productionStmtAppend is applied only to its named location argument, which leaves both
        // statements positional so that foldr can supply them. The location is the one annotated
        // on the term that was decorated.
        return silver.compiler.definition.core.PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }

        })});}

    }), 
    new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // Seed of the fold: an error statement with an empty message list, placed at the same
        // location.
        return new silver.compiler.definition.core.PerrorProductionStmt(false, common.ConsCell.nil, new common.Thunk(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }

        })

        );}

    }), 
    new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // lambdaArgs[0] is the later name, taken from tail(children), and lambdaArgs[1] is the
        // earlier one; each pair yields exactly one ProductionStmt.
        return silver.core.PzipWith.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<silver.compiler.definition.core.NProductionStmt>() {


        @Override
        public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          // Decorates the later Name in this node's context and compares its name string with the
          // lhsName local, which is passed lazily as the second argument of String equality.
          final boolean cond = ((Boolean) new silver.core.Isilver_core_Eq_String()
                                                        .getMember_eq()
                                                        .invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return ((common.Decorable)common.Util.demandIndex(lambdaArgs, 0))
                                                            .decorate(context, (common.Lazy[])null)
                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
                                      }
                              }), 
                              context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)
                            }, null)).booleanValue();
          // When the later name equals lhsName, the attrDefProd local (attributeDef or
          // attrContainsBase with its tokens and location already bound) takes the three remaining
          // positional arguments: defined LHS, attribute and right-hand expression. Otherwise the
          // pair becomes an error statement with no messages. With lhsName "top" and children [a,
          // top], the single pair (top, a) passes and gives, in effect, top.S = a.S, where S is
          // the syn child.
          return cond ? ((silver.compiler.definition.core.NProductionStmt) ((common.NodeFactory)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl)).invoke(
                  originCtx,
                  new Object[]{
                    new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The left-hand side wraps the later Name node in a qNameId and a
                          // concreteDefLHS, both located at the decorated term.
                          return new silver.compiler.definition.core.PconcreteDefLHS(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.compiler.definition.core.PqNameId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return common.Util.demandIndex(lambdaArgs, 0);
                                                    }
                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                    }
                                            })
                                            );}
                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                    }
                            })
                            );}

                }), 
                new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The attribute being defined is always the syn child, turned into a
                      // qualified name at the decorated term's location.
                      return new silver.compiler.definition.core.PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                }
                                            }), context.childAsIsLazy(i_syn));}

                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                  }
                          })
                          );}

                  }), 
                  new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The right-hand side is an access expression: the earlier name as a base
                        // expression, a dot token, then the attribute chosen by the test below.
                        return new silver.compiler.definition.core.Paccess(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.compiler.definition.core.PqNameId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return common.Util.demandIndex(lambdaArgs, 1);
                                                                }
                                                        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                                }
                                                        })
                                                        );}

                                            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                  }
                                          })
                                          );}

                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // The dot token gets PbogusLoc rather than the decorated
                                      // term's location.
                                      return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));}

                                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new silver.compiler.definition.core.PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                                }
                                                            }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  final boolean cond = ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return ((common.Decorable)common.Util.demandIndex(lambdaArgs, 1))
                                                                                                            .decorate(context, (common.Lazy[])null)
                                                                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
                                                                                  }
                                                                          }), 
                                                                          context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)
                                                                        }, null)).booleanValue();
                                                                  return cond ? (common.StringCatter)context.childAsIs(i_inh)
                                                                        : (common.StringCatter)context.childAsIs(i_syn);}

                                                            }));
                                                  }

                                          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                  }
                                          })
                                          );}

                              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                    }
                              })
                              );}

                  })
                }, 
                null)) : new silver.compiler.definition.core.PerrorProductionStmt(false, common.ConsCell.nil, new common.Thunk(new common.Thunk.Evaluable<Object>() {

        @Override
        public final Object eval() {
          return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
        }

      }));}


        @Override
        public final common.TypeRep getType() {
          // Lambda type Name -> Name -> ProductionStmt, with two positional arguments and no named
          // ones.
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:extension:autoattr:Threaded.sv:230:8";
        }

      }, 
      new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // The first list given to zipWith is tail(children), so the later element of each pair
            // comes first; children itself is the second list.
            return silver.core.Ptail.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_children));}

        }), 
        context.childAsIsLazy(i_children)
        );}

    })));
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // key is one of Init's local indices for this production; every entry is false unless some
    // code sets it.
    return localIsForward[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Equals Init's local count for this production, which is also the length of every per-local
   * array.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:threadSynDcl";
  }

  /**
   * Forces every child and unifies its runtime type with the declared one, in the order isCol,
   * inh, syn, children. A mismatch raises SilverInternalError, and that error, like any
   * SilverException thrown while forcing, is rewrapped in a TraceException that names the child.
   * On success the result is ProductionStmt.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_isCol()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_syn()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), common.Reflection.getType(this.getChild_children()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs this production's equations into the static tables; until it runs, the unparse slot
   * and both locals hold null, and decorating an instance cannot evaluate them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;



        // Unparse concatenates "thread ", inh, ", ", syn, " on ", the children's unparses joined
        // by ", ", and ";". For example, inh "i", syn "s" and children [a, b] give "thread i, s on
        // a, b;".
        return new common.StringCatter(new common.StringCatter("thread "), new common.StringCatter((common.StringCatter)context.childAsIs(PthreadSynDcl.i_inh), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childAsIs(PthreadSynDcl.i_syn), new common.StringCatter(new common.StringCatter(" on "), new common.StringCatter(silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), 
            new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Maps each Name to its unparse string after decorating it in this node's
                    // context; implode then joins the mapped strings.
                    return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), 
                                  new Object[]{
          new common.NodeFactory<common.StringCatter>() {


        @Override
        public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          return (common.StringCatter)((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);}


        @Override
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("String"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:extension:autoattr:Threaded.sv:218:63";
        }

      }, 
                                  context.childAsIsLazy(PthreadSynDcl.i_children)}, null);}

                }
          )), new common.StringCatter(";")))))));
      }
    };
    // lhsName is the name of the enclosing signature's output element. It follows the inherited
    // frame to its signature, then to outputElement, then to elementName, decorating each
    // intermediate result in this context. The forward compares names against it.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;



        return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };
    // attrDefProd holds a partially applied statement constructor that the forward lambda
    // completes.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;



        // When isCol is true it binds attrContainsBase with the tokens '.', ':=' and ';' at
        // positions 1, 3 and 5. Otherwise it binds attributeDef with '.', '=' and ';' at the same
        // positions. Both then bind the named location, which leaves positions 0, 2 and 4 open for
        // the LHS, attribute and expression.
        return ((boolean)((Boolean)context.childAsIs(PthreadSynDcl.i_isCol))) ? silver.compiler.modification.collection.PattrContainsBase.factory.invokePartial(new int[]{1,3,5}, new Object[]{
        new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
          public final Object eval() {


              // The tokens are built with PbogusLoc; the named location argument gives the
              // statement the decorated term's location.
              return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

              }
        ),
        new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
          public final Object eval() {


              return new silver.compiler.modification.collection.TBaseContains_t(new common.StringCatter(":="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

              }
        ),
        new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
          public final Object eval() {


              return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

              }
        )
      }).invokeNamedPartial(null, new int[]{0}, new Object[]{
              new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
                public final Object eval() {


                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}

                    }
                )}) : silver.compiler.definition.core.PattributeDef.factory.invokePartial(new int[]{1,3,5}, new Object[]{
              new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
                public final Object eval() {


                    return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

                    }
              ),
              new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
                public final Object eval() {


                    return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

                    }
              ),
              new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
                public final Object eval() {


                    return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}

                    }
              )
            }).invokeNamedPartial(null, new int[]{0}, new Object[]{
                    new common.Thunk<>(new common.Thunk.Evaluable<Object>() { @Override
                      public final Object eval() {


                          return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}

                          }
                      )});
      }
    };
  }

  /**
   * Single shared instance that runtime reflection uses to rebuild or inspect this production.
   */
  public static final common.RTTIManager.Prodleton<PthreadSynDcl> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PthreadSynDcl> {
    @Override
    public PthreadSynDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // A single assert keeps names and ASTs in step; Java checks it only when assertions are
      // enabled.
      assert annotationNames.length == annotationASTs.length;
      Object ia_silver_core_location = 0;

      {
      // Check expected type
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Rejects reification when the requested result type does not unify with ProductionStmt.
      if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadSynDcl AST.");
      }
      // Exactly four child ASTs are accepted.
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected 4 child(ren), but got " + childASTs.length + ".");
      {
      final String[] expectedAnnotationNames = {
        "silver:core:location",
      };
      // Annotation names must match exactly in count and order, so a list holding only
      // silver:core:location passes; that also guarantees that annotationASTs[0] exists below.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object ic_isCol = null;
      Object ic_inh = null;
      Object ic_syn = null;
      Object ic_children = null;
      // Each child is reified against its declared type. A failure is rewrapped with the
      // production name, child name, child count 4 and child index, so the message points at the
      // child that failed.
      try {
      ic_isCol = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("Boolean"),
        childASTs[0]
        
      );

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "isCol", 4, 0, e);
        }

      try {
      ic_inh = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("String"),
        childASTs[1]
        
      );

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "inh", 4, 1, e);
        }

      try {
      ic_syn = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("String"),
        childASTs[2]
        
      );

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "syn", 4, 2, e);
        }

      try {
      ic_children = common.Reflection.reify(
        rules,
        new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name")),
        childASTs[3]
        
      );

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "children", 4, 3, e);
        }


      // The location annotation is reified as silver:core:Location, and a failure is rewrapped
      // with the annotation name.
      try {
      ia_silver_core_location = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("silver:core:Location"),
        annotationASTs[0]
        
      );

        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "silver:core:location", e);
        }
      // Uses the short constructor, so the rebuilt node has no origin and isUniqueInvocation is
      // false.
      PthreadSynDcl result = new PthreadSynDcl(ic_isCol, ic_inh, ic_syn, ic_children, ia_silver_core_location);


      return result;
    }

    @Override
    public PthreadSynDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_isCol = children[counter]; counter++;
      Object c_inh = children[counter]; counter++;
      Object c_syn = children[counter]; counter++;
      Object c_children = children[counter]; counter++;

      counter = 0;
      Object a_silver_core_location = annos[counter]; counter++;

      return new PthreadSynDcl(c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:threadSynDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: four positional children after the left-hand side; the location annotation
      // does not appear in it.
      return "top::ProductionStmt ::= isCol::Boolean inh::String syn::String children::[Name] ";
    }

    @Override
    public int getChildCount() {
      // Matches getNumberOfChildren and the length check in reify.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // The one annotation is silver:core:location.
      return 1;
    }

    public String[] getOccursInh() {
      return PthreadSynDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PthreadSynDcl.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PthreadSynDcl.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PthreadSynDcl> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and passes the four positional children and the first annotation
      // straight to the short constructor.
      return new PthreadSynDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type Boolean -> String -> String -> [Name] -> Location -> ProductionStmt, where
      // FunctionTypeRep(4, {"location"}) marks four positional parameters plus the named location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:threadSynDcl";
    }

  }
}

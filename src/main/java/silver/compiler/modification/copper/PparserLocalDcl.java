/*
 * Represents one declared name and its type as a value declaration, holding a String child fn, a
 * Type child ty and sourceGrammar and sourceLocation annotations. Children are stored as given,
 * possibly unforced, and the getChild accessors force them and cache the result in place.
 * Attribute equations live in shared static tables that initProductionAttributeDefinitions fills;
 * each instance reads them by index through getSynthesized and the other lookup methods. The
 * nested Prodleton rebuilds instances from reflective ASTs or plain arrays, and Factory builds
 * them from positional child and annotation arrays.
 */
package silver.compiler.modification.copper;

import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PparserLocalDcl extends NValueDclInfo {
  /**
   * Child indices: fn is slot 0 and ty is slot 1, matching the order used by getChild,
   * getChildLazy and the constructors.
   */
  public static final int i_fn = 0, i_ty = 1;
  /**
   * Indexed like the children, with a null entry for fn and the Type nonterminal name for ty;
   * getChildTypes hands this same array out.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
  /**
   * Every per-local array below is sized by this count, so all of them share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserLocalDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child. Only row 1 (ty) is allocated in the static block, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both children use -1 in this table.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static  {
    // The ty row is sized to the number of inherited attributes that Type declares, so it can hold
    // one equation per such attribute.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
  }

  /**
   * Holds either the value passed to the constructor or, after getChild_fn runs, the forced String
   * value; ty below follows the same rule.
   */
  private Object fn;
  private Object ty;

  public PparserLocalDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.fn = fn;
    this.ty = ty;
  }
  /**
   * Same as the main constructor with isUniqueInvocation set to false.
   */
  public PparserLocalDcl(final NOriginInfo origin, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Same as the main constructor with a null origin.
   */
  public PparserLocalDcl(final boolean isUniqueInvocation, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form: null origin and isUniqueInvocation false; reify, constructDirect, Factory and
   * evalUndecorate all use it.
   */
  public PparserLocalDcl(final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Forces fn through demand and writes the result back into the field, so later calls and
   * getChildLazy see the forced value rather than the original.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) common.Util.demand(this.fn);
    this.fn = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) common.Util.demand(this.ty);
    this.ty = result;
    return result;
  }

  /**
   * Forces the chosen child; any index other than 0 or 1 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: {
      return this.getChild_fn();
    }
    case 1: {
      return this.getChild_ty();
    }
    default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the result may still be unevaluated if
   * getChild has not run for that slot.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: {
      return this.fn;
    }
    case 1: {
      return this.ty;
    }
    default: return null;
    }
  }

  /**
   * No child has a declaration site here, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared table; entries stay null until initProductionAttributeDefinitions has stored
   * the equation for that index.
   */
  public common.Lazy getSynthesized(final int index) {
    return PparserLocalDcl.synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PparserLocalDcl.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PparserLocalDcl.childInheritedAttributes[key];
  }

  /**
   * Rebuilds the node with the same fn and annotations but takes ty from the context's undecorated
   * child 1, so a decorated type child is stripped back to a plain Type. The copy always has
   * isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PparserLocalDcl(this.fn, context.childUndecoratedLazy(1), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Returning false here is what stops the forward-walking loop in the isEqual equation once it
   * reaches a node of this kind.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward, which reports false.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserLocalDcl erroneously claimed to forward");
  }

  public common.Lazy[] getForwardInheritedAttributes() {
    return PparserLocalDcl.forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) {
    return PparserLocalDcl.localIsForward[key];
  }

  public common.Lazy getLocal(final int key) {
    return PparserLocalDcl.localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return PparserLocalDcl.localDecSites[key];
  }

  /**
   * Reads the static count through this; every instance reports the same number.
   */
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:copper:parserLocalDcl";
  }

  /**
   * Forces both children and checks that fn's runtime type unifies with String and ty's with Type.
   * Any failure is rethrown as a TraceException naming the child, and on success the result is
   * always the ValueDclInfo type whatever the children hold.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException __e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:parserLocalDcl'", __e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException __e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:parserLocalDcl'", __e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * Stores one Lazy per synthesized attribute into the shared table; each Lazy evaluates against
   * the DecoratedNode passed to it, so one set of equations serves every instance.
   */
  static void initProductionAttributeDefinitions() {
    {
      // The full name is the fn child, returned as is without any further processing.
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return context.childAsIs(0);
          }
        };
    }
    {
      // Equality against the node supplied through the inherited compareTo attribute. It walks
      // that node and then its forwards until one is a parserLocalDcl, then compares names and
      // types. For example, this node ("x", Integer) against ("x", Integer) gives true, and
      // against ("y", Integer) gives false without the types being compared.
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    // Reads compareTo lazily, so the attribute is only demanded when isEqual
                    // itself is demanded; the inherited value must be a DecoratedNode or the cast
                    // fails.
                    return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
                  }
                });
                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean) common.Util.<Boolean>uncheckedCast(/* Equality.sv:40:8 */
                                Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
                              }
                            });
                            // This path yields false, so a compared node that never reaches a
                            // parserLocalDcl makes isEqual false.
                            return false;
                          }
                        }).eval();
                      }
                    });
                    return (Boolean) new common.PatternLazy<common.DecoratedNode, Boolean>() {
                      public final Boolean eval(final common.DecoratedNode context0, common.DecoratedNode scrutineeIter) {
                        // Each pass tests the current node; if it is not this kind and has a
                        // forward, the loop moves to the forward and tries again.
                        while(true) {
                          final common.DecoratedNode scrutinee = scrutineeIter;
                          final Object scrutineeNode = scrutineeIter.getNode();
                          if(scrutineeNode instanceof PparserLocalDcl) {
                            // The other node's children are wrapped in thunks, so fn is read raw
                            // and ty is decorated only when the comparison reaches them.
                            final common.Thunk<StringCatter> scrutineeFn = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return (StringCatter) scrutinee.childAsIs(0);
                              }
                            });
                            final common.Thunk<common.DecoratedNode> scrutineeTy = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                              public final common.DecoratedNode eval() {
                                return (common.DecoratedNode) scrutinee.childDecorated(1);
                              }
                            });
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean) matchFail.eval();
                                  }
                                });
                                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return (Boolean) matchFail2.eval();
                                      }
                                    });
                                    return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final common.Thunk<common.DecoratedNode> ty_1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                          public final common.DecoratedNode eval() {
                                            return (common.DecoratedNode) scrutineeTy.eval();
                                          }
                                        });
                                        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            final common.Thunk<StringCatter> fn_1 = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                              public final StringCatter eval() {
                                                return (StringCatter) scrutineeFn.eval();
                                              }
                                            });
                                            // Names are compared first with String equality;
                                            // because of the short-circuit, the Type equality runs
                                            // only when the names match. Both types are
                                            // undecorated before comparison, so decoration does
                                            // not affect the result.
                                            return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), fn_1}, null) && (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), common.Thunk.transformUndecorate(ty_1)}, null);
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Ends the walk at the first node without a forward, giving the
                          // match-failure result false.
                          if(!scrutineeIter.getNode().hasForward()) {
                            return (Boolean) matchFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, (common.DecoratedNode) matchExpr.eval());
                  }
                }).eval();
              }
            }).eval();
          }
        };
    }
    {
      // The type scheme wraps the undecorated ty child as a monoType built with isUniqueInvocation
      // false.
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
          }
        };
    }
    {
      // Each of the following dispatchers evaluates to a function value built from another
      // production's factory rather than to a node; callers apply it later with the reference's
      // arguments.
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // Built through invokeNamedPartial with the index array {0} and both argument arrays
            // null.
            return PparserAttributeReference.factory.invokeNamedPartial(new int[] {0}, null, null);
          }
        };
    }
    {
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return PparserAttributeValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
          }
        };
    }
    {
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return PparserAttributeDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
          }
        };
    }
    {
      // Unlike the three dispatchers above, this one is an explicit three-argument function; its
      // getType lists the arguments as a decorated QName, a decorated QNameAttrOccur and a
      // Location.
      PparserLocalDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = /* DclInfo.sv:118:30 */
      new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return /* DclInfo.sv:118:30 */
            new NodeFactory<NDefLHS>() {
              // Builds a parserAttributeDefLHS with isUniqueInvocation true from arguments 0 and 2
              // only, so a call with (q, occ, loc) yields a node built from q and loc. Each
              // argument is read inside a thunk and is demanded only when that child is first
              // forced.
              public final NDefLHS invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return new PparserAttributeDefLHS(true, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return common.Util.demandIndex(args, 0);
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return common.Util.demandIndex(args, 2);
                  }
                }));
              }
              public final common.TypeRep getType() {
                // Curried form: the three-argument function type is applied in turn to the two
                // decorated argument types, the Location and finally the DefLHS result.
                return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"));
              }
              public final String toString() {
                // Text shown when the function value is printed, pointing at the source position
                // of the lambda.
                return "lambda at silver:compiler:modification:copper:DclInfo.sv:118:30";
              }
            };
          }
        };
    }
  }

  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from ASTs or
   * arrays and to report their shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PparserLocalDcl> {
    public Prodleton() {
      super();
    }
    /**
     * Checks the requested result type, the child count and the annotation names before reifying
     * anything; each child and annotation is then reified against its expected type, and failures
     * are wrapped with the child or annotation name so the trace shows where reification broke.
     */
    public PparserLocalDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; otherwise mismatched arrays surface later as an
      // index error or a failed name check.
      assert(annotationNames.length == annotationASTs.length);
      // These fixed positions are valid because the name check below demands exactly this order.
      final int iaSourceGrammar = 0;
      final int iaSourceLocation = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // Unifying against ValueDclInfo rejects an AST of this production when the caller expects
      // some other nonterminal.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserLocalDcl AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserLocalDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // The comparison is order-sensitive, so sourceLocation given before sourceGrammar is
      // rejected even though both names are present.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserLocalDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object fn;
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(final common.exceptions.SilverException __e) {
        // Passes the child name, the total child count 2 and the failing index 0 so the error can
        // locate the child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "fn", 2, 0, __e);
      }
      final Object ty;
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(final common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "ty", 2, 1, __e);
      }
      final Object anno_silver_compiler_definition_env_sourceGrammar;
      try {
        anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException __e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "silver:compiler:definition:env:sourceGrammar", __e);
      }
      final Object anno_silver_compiler_definition_env_sourceLocation;
      try {
        anno_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(final common.exceptions.SilverException __e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserLocalDcl", "silver:compiler:definition:env:sourceLocation", __e);
      }
      return new PparserLocalDcl(fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Performs no type or count checks; it reads children and annotations purely by position, and
     * short arrays raise an index exception.
     */
    public PparserLocalDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object fn = children[counter];
      counter += 1;
      final Object ty = children[counter];
      counter += 1;
      // Annotations are indexed from their own array, so the counter starts again at zero.
      counter = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter += 1;
      final Object anno_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter += 1;
      return new PparserLocalDcl(fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:modification:copper:parserLocalDcl";
    }
    /**
     * Every instance belongs to the ValueDclInfo nonterminal.
     */
    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String ty::Type ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 2;
    }
    /**
     * occurs_inh is not declared in this class, so it resolves through NValueDclInfo.
     */
    public String[] getOccursInh() { return PparserLocalDcl.occurs_inh; }
    public String[] getChildTypes() {
      return PparserLocalDcl.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PparserLocalDcl.childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PparserLocalDcl> getProdleton() {
    return prodleton;
  }
  /**
   * One shared instance serves every node of this production through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PparserLocalDcl> prodleton = new Prodleton();

  /**
   * Creates nodes from positional arrays: children as [fn, ty] and annotations as [sourceGrammar,
   * sourceLocation]; the origin context is not used and isUniqueInvocation is false.
   */
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparserLocalDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Describes a two-argument function over String and Type that also takes the named
      // sourceGrammar (String) and sourceLocation (Location) annotations and returns a
      // ValueDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:parserLocalDcl";
    }
  }

  /**
   * Shared factory instance; as with the factories the dispatchers use, it is a value that can be
   * passed around and invoked later.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();

}

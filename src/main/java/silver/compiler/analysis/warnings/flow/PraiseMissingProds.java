/*
 * Builds the messages for one missing-equation check. It looks up the flow definitions that the
 * flow environment holds for a production and an attribute. If any exist it returns an empty list,
 * and if none exist it returns a one-element list holding a PmwdaWrn message. The five arguments
 * become children of a fresh node, and that node is decorated so the nested closures can read the
 * arguments lazily through the context by index. The attribute text in the message comes from a
 * local attribute of that decorated node, and the Factory lets callers apply the same function
 * generically with an argument array.
 */
package silver.compiler.analysis.warnings.flow;

/**
 * Function 'raiseMissingProds' for silver:compiler:analysis:warnings:flow
 */
public final class PraiseMissingProds extends common.FunctionNode {
  // Child indices
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_attr = 2;
  public static final int i_prod = 3;
  public static final int i_e = 4;

  // Number of local RHS attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds;

  // Child and local attribute information arrays
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, five in all, and no slot is filled here, so each entry stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Node Children
  private Object child_config;
  private Object child_l;
  private Object child_attr;
  private Object child_prod;
  private Object child_e;

  // Class constructor
  public PraiseMissingProds(final Object c_config, final Object c_l, final Object c_attr, final Object c_prod, final Object c_e) {
    this.child_config = c_config;
    this.child_l = c_l;
    this.child_attr = c_attr;
    this.child_prod = c_prod;
    this.child_e = c_e;
  }

  // Child accessor methods
    
  public final common.DecoratedNode getChild_config() {
    // Forces the stored value and writes the result back, so later calls skip the demand. The cast
    // throws ClassCastException if the demanded value is not a DecoratedNode.
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_config);
    this.child_config = result;
    return result;
  }

  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  /**
   * attr and prod follow the same force-and-cache pattern, and both must demand to a StringCatter.
   */
  public final common.StringCatter getChild_attr() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  public final common.StringCatter getChild_prod() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() {
    silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  // Child access by child index
  public Object getChild(final int i) {
    // An index outside 0 to 4 yields null rather than throwing.
    switch (i) {
      case i_config: return getChild_config();
      case i_l: return getChild_l();
      case i_attr: return getChild_attr();
      case i_prod: return getChild_prod();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  // Access the child without demanding it
  public Object getChildLazy(final int i) {
    // Returns the stored field as it is, which stays a thunk until the matching getChild_ accessor
    // has run once.
    switch (i) {
      case i_config: return child_config;
      case i_l: return child_l;
      case i_attr: return child_attr;
      case i_prod: return child_prod;
      case i_e: return child_e;
      default: return null;
    }
  }

  // Child declaration site access by child index
  public common.Lazy getChildDecSite(final int i) {
    // No child has a declaration site, so every index gives null.
    switch (i) {
      default: return null;
    }
  }

  // Number of children
  public final int getNumberOfChildren() {
    return 5;
  }

  // Inherited attribute access by local or child index
  public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    // Indexes the shared static table directly, so an index at or past num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return PraiseMissingProds.localInheritedAttributes[attrIndex];
  }

  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return PraiseMissingProds.childInheritedAttributes[childIndex];
  }

  // Local RHS attribute access
  public common.Lazy getLocal(final int index) {
    return PraiseMissingProds.localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return PraiseMissingProds.localDecSites[index];
  }

  // Number of local RHS attributes
  public final int getNumberOfLocalAttrs() {
    return PraiseMissingProds.num_local_attrs;
  }

  // Local attribute name lookup
  public final String getNameOfLocalAttr(final int i) {
    return PraiseMissingProds.occurs_local[i];
  }

  public String getName() { return "silver:compiler:analysis:warnings:flow:raiseMissingProds"; }

  /**
   * Each Thunk layer here is evaluated at once, so lookupSyn and the list match both run before
   * invoke returns and inside the try. Only the head of the returned cons, the PmwdaWrn message,
   * stays a thunk, and it is built on demand after the try has exited.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_config, final Object c_l, final Object c_attr, final Object c_prod, final Object c_e) {
    try {
      // Decorating turns the argument holder into the context from which the closures read
      // children and locals.
      final common.DecoratedNode context = new PraiseMissingProds(c_config, c_l, c_attr, c_prod, c_e).decorate(originCtx);
      return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
        @Override()
        public final common.ConsCell eval() {
          common.Thunk<common.ConsCell> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
            @Override()
            public final common.ConsCell eval() {
              // lookupSyn receives prod, attr and the flow environment lazily, as children 3, 2
              // and 4.
              return silver.compiler.definition.flow.env.PlookupSyn.invoke(originCtx, context.childAsIsLazy(3), context.childAsIsLazy(2), context.childAsIsLazy(4));
            }
          });
          return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
            @Override()
            public final common.ConsCell eval() {
              common.Thunk<common.ConsCell> matchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                @Override()
                public final common.ConsCell eval() {
                  return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow MissingSynEq.sv:72:9\n")));
                }
              });
              
              // Matches on the looked-up list. A non-empty list means some definition exists,
              // while an empty list produces one warning.
              return (new common.PatternLazy<common.ConsCell, common.ConsCell>() {
                @Override()
                public final common.ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  // With at least one definition, this branch ends in common.ConsCell.nil, so
                  // nothing is reported.
                  if (!scrutineeIter.nil()) {
                    new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() {
                      @Override()
                      public final silver.compiler.definition.flow.ast.NFlowDef eval() {
                        return (silver.compiler.definition.flow.ast.NFlowDef)scrutinee.head();
                      }
                    });
                    new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                      @Override()
                      public final common.ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                      @Override()
                      public final common.ConsCell eval() {
                        common.Thunk<common.ConsCell> innerMatchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                          @Override()
                          public final common.ConsCell eval() {
                            return (common.ConsCell)matchFail.eval();
                          }
                        });
                        return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                          @Override()
                          public final common.ConsCell eval() {
                            new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override()
                              public final common.ConsCell eval() {
                                return (common.ConsCell)innerMatchFail.eval();
                              }
                            });
                            return common.ConsCell.nil;
                          }
                        }).eval();
                        
                      }
                    }).eval();
                  }
                  // With no definition, the result is a one-element list whose message is built by
                  // three nested String appends. For example, if the shortName local is x and prod
                  // is foo:bar, the text becomes "attribute x missing equation for production
                  // foo:bar".
                  if (scrutinee.nil()) {
                    return silver.core.Pcons.invoke(originCtx, (common.Thunk<Object>)(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override()
                      public final Object eval() {
                        // The PmwdaWrn receives a fresh construction origin, false, the config and
                        // location children unforced, and the message as a thunk.
                        return new PmwdaWrn(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), context.childAsIsLazy(1), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override()
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("attribute "), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    @Override()
                                    public final Object eval() {
                                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                            @Override()
                                            public final Object eval() {
                                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter(" missing equation for production "), context.childAsIsLazy(3)}, null);
                                            }
                                          }))}, null);
                                    }
                                  }))}, null);
                            }
                          })));
                      }
                    })), common.ConsCell.nil);
                  }
                  return (common.ConsCell)matchFail.eval();
                }
              }).eval(context, (common.ConsCell)matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Any Throwable raised while invoke runs is rethrown with the function's full name attached,
      // keeping the original as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:raiseMissingProds", t);
    }
  }

  /**
   * Single shared instance that callers use to apply this function through the generic NodeFactory
   * interface.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() {}
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes the array entries through by position, so children must hold the five arguments in
      // child-index order; named arguments are ignored.
      return PraiseMissingProds.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    public final common.AppTypeRep getType() {
      // Describes the curried type: decorated CmdArgs, Location, String, String and FlowEnv go in,
      // and a list of Message comes out.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
    }
    public final String toString() { return "silver:compiler:analysis:warnings:flow:raiseMissingProds"; }
  }


}

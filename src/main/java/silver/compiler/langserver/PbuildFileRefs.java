/*
 * Builds a map from a per-file key to reference entries for every root spec in a list, packaged as
 * a Silver function node with three children and two stored dictionary arguments. invoke decorates
 * a fresh node so the children can be read through its context, then flat-maps over the root
 * specs. For each spec it appends entries rewritten from the pairs the accessor child returns to
 * entries built from the env items that the accessList child yields for every def of that spec.
 * Each entry is keyed by the spec's grammar source joined with a location's file name, and carries
 * that location plus a root spec paired with a payload. The combined list is handed lazily to
 * PdirectBuildTree, and its TreeMap is returned; Factory lets the same function be called through
 * the generic NodeFactory interface.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Ppair;
import silver.util.treemap.Plookup;

// function buildFileRefs
public final class PbuildFileRefs extends FunctionNode {
  /**
   * Child slots hold the accessor function, the function from a def to env items, and the list of
   * decorated root specs, in that order; invoke reads them from the decorated context by these
   * same positions, 0, 1 and 2.
   */
  public static final int i_accessor = 0;
  public static final int i_accessList = 1;
  public static final int i_rs = 2;

  /**
   * The local attribute count comes from the shared Init table; the arrays below are sized by it
   * and indexed by the same key that getLocal, getLocalDecSite, getNameOfLocalAttr and
   * getLocalInheritedAttributes take.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_buildFileRefs;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, so the outer length must match getNumberOfChildren; the inner
   * arrays are left null here and looked up by child index.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
    public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Every child holds -1 here, one entry per child in the same order as the index constants.
   */
  public final static int[] childInhContextTypeVars = new int[] {-1,-1,-1}; 
  public final static int[] localInhContextTypeVars = new int[num_local_attrs]; 
  
  /**
   * Each child field starts as whatever the caller passed, possibly a thunk, and its getter
   * replaces it with the forced value the first time it runs.
   */
  private Object child_accessor;
  private Object child_accessList;
  private Object child_rs;
  /**
   * These are the dictionaries for the sourceLocation and sourceGrammar constraints; Factory
   * passes them through to the node, while invoke's body reads both annotations directly from the
   * values it handles.
   */
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;

  /**
   * Only stores its arguments; no child is evaluated until a getter or the decorated context
   * demands it.
   */
  public PbuildFileRefs(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object c_accessor, final Object c_accessList, final Object c_rs) {
    super();

    child_accessor = c_accessor;
    child_accessList = c_accessList;
    child_rs = c_rs;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
  }

  /**
   * Forces the stored child with Util.demand and writes the result back into the field, so later
   * calls find the forced value instead of the thunk; the other two getters follow the same
   * pattern.
   */
  public final NodeFactory<ConsCell> getChild_accessor() {
    NodeFactory<ConsCell> undecorated = (NodeFactory<ConsCell>)Util.demand(child_accessor);
    child_accessor = undecorated;
    return undecorated;
  }
  public final NodeFactory<ConsCell> getChild_accessList() {
    NodeFactory<ConsCell> undecorated = (NodeFactory<ConsCell>)Util.demand(child_accessList);
    child_accessList = undecorated;
    return undecorated;
  }
  /**
   * Unlike the other two children, this one is the list of root specs rather than a function, so
   * it is cast to ConsCell.
   */
  public final ConsCell getChild_rs() {
    ConsCell undecorated = (ConsCell)Util.demand(child_rs);
    child_rs = undecorated;
    return undecorated;
  }

  /**
   * Forces the requested child through its getter; an index outside 0 to 2 gives null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_accessor: return this.getChild_accessor();
      case i_accessList: return this.getChild_accessList();
      case i_rs: return this.getChild_rs();
      default: return null;
    }
  }

  /**
   * Returns the field as it currently stands: a thunk until the matching getter has forced it, and
   * the forced value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_accessor: return child_accessor;
      case i_accessList: return child_accessList;
      case i_rs: return child_rs;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These accessors index the static tables directly, so a key at or above num_local_attrs, or a
   * child index above 2, throws ArrayIndexOutOfBoundsException instead of returning null.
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
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  /**
   * Full function name; the same string labels the TraceException in invoke and is returned by
   * Factory.toString.
   */
  public String getName() {
    return "silver:compiler:langserver:buildFileRefs";
  }

  /**
   * Builds the node, decorates it, and returns the tree built from the flattened entry list. Both
   * kinds of entry share one shape: a key string, then a pair of a Location with a pair of root
   * spec and payload. For a spec whose grammarSource is "g/" and an accessor pair whose location
   * file is "A.sv", the key is "g/A.sv".
   */
  public static TreeMap<Object,ConsCell> invoke(final OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object c_accessor, final Object c_accessList, final Object c_rs) {
    try {
    // Decoration yields a DecoratedNode whose childAsIs and childAsIsLazy calls below supply the
    // three children; every lambda below captures this context.
    final DecoratedNode context = (new PbuildFileRefs(d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0, c_accessor, c_accessList, c_rs)).decorate(originCtx);

    // Keyed by grammar source + file name; each root spec contributes the accessor's pairs followed by the env items of its defs
    return PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The outer flat-map runs over the root spec list with the list Plus monoid, so the
        // per-spec lists are concatenated in spec order and an empty spec list yields an empty
        // entry list.
        return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          // In this per-spec lambda, rootSpecArgs[0] is the current decorated root spec, and every
          // nested thunk below reads it.
          public final ConsCell invoke(final OriginContext originCtx, final Object[] rootSpecArgs, final Object[] namedNodes) {
            // Appends the accessor-derived entries before the def-derived ones, so within one spec
            // the accessor pairs come first.
            return (ConsCell) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Maps each pair the accessor returns for this spec into an entry; the payload's
                // own source grammar chooses which root spec goes into that entry.
                return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPair>() {
                  public final NPair invoke(final OriginContext originCtx, final Object[] pairArgs, final Object[] namedNodes) {
                    // The key is built lazily from the spec's grammarSource followed by the file
                    // name of the pair's location.
                    return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // grammarSource is a synthesized attribute of the decorated root spec
                            // and forms the first half of the key.
                            return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The pair's fst is a Location, and its filename attribute forms the
                            // rest of the key.
                            return ((NLocation) ((NPair) Util.demandIndex(pairArgs, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                          }
                        })}, null);
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The value holds the pair's Location first, then the chosen root spec
                        // paired with the payload.
                        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((NPair) Util.demandIndex(pairArgs, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Looks up the payload's sourceGrammar in the spec's
                                // compiledGrammars map and keeps the first match, so this entry
                                // can carry a different root spec from the one being iterated.
                                return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The payload is cast to AsourceGrammar, so a payload
                                        // without that annotation raises ClassCastException when
                                        // this thunk is forced.
                                        return ((AsourceGrammar) originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(pairArgs, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceGrammar();
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // compiledGrammars is an inherited attribute of the root
                                        // spec, so it is read with inherited rather than
                                        // synthesized.
                                        return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
                                      }
                                    }));
                                  }
                                })));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The payload is read again from the pair's second component
                                // through attrAccessCopyPoly, the same way the lookup key was
                                // obtained above.
                                return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(pairArgs, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                              }
                            }));
                          }
                        }));
                      }
                    }));
                  }
                  // This lambda's runtime type goes from a pair of Location and the type named
                  // b63807 to the String-keyed entry shape.
                  public final TypeRep getType() {
                    new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b63807"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b63807")))));
                  }
                  // Label naming the lambda's source position, used when the lambda is printed.
                  public final String toString() {
                    return "lambda at silver:compiler:langserver:ReferenceLocations.sv:257:8";
                  }
                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  // Calls the accessor child, taken unevaluated from the context, on the current
                  // root spec to get its list of Location pairs.
                  public final Object eval() {
                    return ((NodeFactory) context.childAsIs(0)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Util.demandIndex(rootSpecArgs, 0);
                      }
                    })}, null);
                  }
                })}, null);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // For the def-side entries, flat-maps over the spec's defs, turning each def into
                // entries for the env items accessList returns for it.
                return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                  public final ConsCell invoke(final OriginContext originCtx, final Object[] defArgs, final Object[] namedNodes) {
                    // Each env item becomes exactly one entry, so a def with no env items adds
                    // nothing.
                    return (ConsCell) (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPair>() {
                      public final NPair invoke(final OriginContext originCtx, final Object[] envItemArgs, final Object[] namedNodes) {
                        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The env item is decorated against this node's context to read
                                // its dcl, whose sourceLocation annotation supplies the file name
                                // for the key.
                                return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                              }
                            })}, null);
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The dcl's full sourceLocation becomes the entry's Location,
                                // matching the location whose file name formed the key.
                                return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation();
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Here the iterated root spec itself is stored, unlike the
                                    // accessor path, which looks one up by grammar.
                                    return Util.demandIndex(rootSpecArgs, 0);
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // The payload is the env item's dcl, obtained by decorating
                                    // the same env item again.
                                    return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
                                  }
                                }));
                              }
                            }));
                          }
                        }));
                      }
                      // The env-item lambda's type goes from an EnvItem over the b63807 type to
                      // the same entry shape as the accessor path.
                      public final TypeRep getType() {
                        new VarTypeRep();
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b63807"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b63807")))));
                      }
                      public final String toString() {
                        return "lambda at silver:compiler:langserver:ReferenceLocations.sv:263:10";
                      }
                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Applies the accessList child to the current def.
                        return ((NodeFactory) context.childAsIs(1)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Util.demandIndex(defArgs, 0);
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                  // The per-def lambda's type maps a Def to a list of entries.
                  public final TypeRep getType() {
                    new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b63807"))))));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:langserver:ReferenceLocations.sv:262:12";
                  }
                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The defs being flat-mapped come from the spec's synthesized defs attribute.
                    return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
                  }
                })));
              }
            })}, null);
          }
          // The per-spec lambda's type maps a decorated RootSpec to its list of entries.
          public final TypeRep getType() {
            new VarTypeRep();
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b63807"))))));
          }
          public final String toString() {
            return "lambda at silver:compiler:langserver:ReferenceLocations.sv:256:33";
          }
        }, context.childAsIsLazy(2)));
      }
    }));
    } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:langserver:buildFileRefs", t); }
  }

/**
 * Factory keeps the two dictionaries, so later calls through NodeFactory need only the three
 * children.
 */
public static final NodeFactory<TreeMap<Object,ConsCell>> getFactory(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0) {
  return new Factory(d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0);
}

/**
 * This NodeFactory wrapper forwards to the static invoke, which lets buildFileRefs be passed
 * around as a value.
 */
public static final class Factory extends NodeFactory<TreeMap<Object,ConsCell>> {
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;

  public Factory(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0) {
    super();
    this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
  }

  /**
   * children must hold at least three elements, in the order accessor, accessList, root spec list;
   * named arguments are ignored.
   */
  public final TreeMap<Object,ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PbuildFileRefs.invoke(originCtx, this.d_silver_compiler_definition_env_sourceLocation_a0, this.d_silver_compiler_definition_env_sourceGrammar_a0, children[0], children[1], children[2]);
  }

  /**
   * Gives the full three-parameter function type. One fresh VarTypeRep is reused in three places,
   * tying the accessor's pair payload, the EnvItem parameter and the map's payload to the same
   * type.
   */
  public final AppTypeRep getType() {
    VarTypeRep dl = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), dl)))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), dl)))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), dl))));
  }

  /**
   * Returns the same full function name as the node's getName.
   */
  public final String toString() {
    return "silver:compiler:langserver:buildFileRefs";
  }
}
}

/*
 * Wraps an AGDcl together with a doc comment token, so that the comment's contents can be parsed,
 * checked and attached to the declaration that follows it. Attributes that are not defined here
 * come from forwarding to the undecorated declaration child. The comment is parsed into the local
 * parsed. That local gets the config, the environment and the token's location. From
 * paramNamesAndForWhat it also gets the parameter names and the kind of the first recognised
 * declaration found through the forward. A second local, isDoubleComment, detects a doc comment
 * that directly wraps another documented declaration; it turns the comment into a standalone docs
 * item and adds a warning to errors.
 */
package silver.compiler.extension.doc.core;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PaspectFunctionDcl;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PattributeDclInh;
import silver.compiler.definition.core.PattributeDclSyn;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TInherited_kwd;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Ptail;
import silver.langutil.Pwrn;

/**
 * Production silver:compiler:extension:doc:core:documentedAGDcl
 * top::AGDcl ::= comment::DocComment_t dcl::AGDcl 
 */
public final class PdocumentedAGDcl extends silver.compiler.definition.core.NAGDcl {

  /**
   * Child slot indices used by getChild, getChildLazy, evalUndecorate and the attribute equations.
   * The comment is slot 0 and dcl is slot 1, which matches the order of the constructor arguments,
   * of childASTs in reify and of the children array in constructDirect and Factory.
   */
  public static final int i_comment = 0;
  public static final int i_dcl = 1;
  /**
   * Declared type name per child slot. The comment slot holds null, and the dcl slot names AGDcl.
   * The static block gives an inherited-attribute table to the dcl slot and leaves the comment
   * slot without one.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:AGDcl"
  };
  /**
   * Number of locals on this production, read from Init. It sizes occurs_local and the local
   * tables below, so every local index used in initProductionAttributeDefinitions must be lower
   * than this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl;
  /**
   * Local names by index, served to callers through getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * Synthesized-attribute equations, indexed by the AGDcl attribute numbers. getSynthesized
   * returns a slot as it is, so a slot that has no equation installed yields null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer index is the child slot. Only slot 1 (dcl) gets an inner array, in the static block,
   * so getChildInheritedAttributes(0) returns null for the comment token.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  /**
   * One equation per local, indexed by the Init local numbers. initProductionAttributeDefinitions
   * fills the slots for parsed, paramNamesAndForWhat and isDoubleComment.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration sites for locals. This class assigns no slot, so getLocalDecSite returns null for
   * every index.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  /**
   * For each local, the inherited equations it receives when it is decorated. For the parsed
   * local, initProductionAttributeDefinitions stores six entries: paramNames, isForWhat,
   * downDocConfig, docEnv, offsetLocation and indentBy.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Inherited equations for the forward tree, sized to the AGDcl inherited-attribute count and
   * handed out by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Marks locals that stand for the forward. Nothing here sets an entry to true, so
   * getLocalIsForward reports false for every local of this production.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {
    -1, // comment
    -1  // dcl
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Singletons shared by all instances: the prodleton serves reflection and the factory serves
   * calls through NodeFactory. Both are assigned in the static block below.
   */
  public static final RTTIManager.Prodleton<PdocumentedAGDcl> prodleton;
  public static final NodeFactory<NAGDcl> factory;

  static {
    // Allocating slot 1 here gives other code a place to store the dcl child's inherited
    // equations. Slot 0 stays null because the comment token is read with childAsIs and is not
    // decorated.
    childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Main constructor, to which the three shorter ones delegate. The children are stored as given,
   * possibly as unevaluated lazy values, and are demanded later by getChild_comment and
   * getChild_dcl. isUniqueInvocation and the location annotation go to the NAGDcl constructor.
   */
  public PdocumentedAGDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _comment, final Object _dcl, final Object _moved_silver_core_location) {
    super(isUniqueInvocation, _moved_silver_core_location);
  
    this.comment = _comment;
    this.dcl = _dcl;
  
  }

  /**
   * Non-unique construction: delegates with isUniqueInvocation set to false.
   */
  public PdocumentedAGDcl(final NOriginInfo origin, final Object _comment, final Object _dcl, final Object _moved_silver_core_location) {
    this(origin, false, _comment, _dcl, _moved_silver_core_location);
  }

  /**
   * Form without an origin: passes null as the origin and keeps the caller's uniqueness flag.
   */
  public PdocumentedAGDcl(final boolean isUniqueInvocation, final Object _comment, final Object _dcl, final Object _moved_silver_core_location) {
    this(null, isUniqueInvocation, _comment, _dcl, _moved_silver_core_location);
  }

  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. Through the chain
   * it ends with a null origin and isUniqueInvocation false.
   */
  public PdocumentedAGDcl(final Object _comment, final Object _dcl, final Object _moved_silver_core_location) {
    this(null, _comment, _dcl, _moved_silver_core_location);
  }


  /**
   * Forces the comment child and writes the result back into the field. Later calls then skip the
   * demand, and getChildLazy returns the evaluated token. The cast throws ClassCastException if
   * the demanded value is not a TDocComment_t.
   */
  public final TDocComment_t getChild_comment() {
    TDocComment_t result = (TDocComment_t) common.Util.demand(this.comment);
    comment = result;
    return result;
  }

  /**
   * Same demand-and-cache step for the declaration child. getType calls it, so asking for the type
   * also evaluates dcl.
   */
  public final NAGDcl getChild_dcl() {
    NAGDcl result = (NAGDcl) common.Util.demand(this.dcl);
    dcl = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    // Demanded access. Indices 0 and 1 go through the caching getters, and any other index returns
    // null instead of throwing.
    switch (i) {
    case i_comment: return this.getChild_comment();
    case i_dcl: return this.getChild_dcl();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Access without a demand. It returns whatever the field holds at that moment: the original
    // lazy value before a getChild_ call, and the evaluated child after one.
    switch (i) {
    case i_comment: return this.comment;
    case i_dcl: return this.dcl;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index falls to the default and yields null.
    switch (i) {
    default: return null;
    }
  }


  @Override
  public final int getNumberOfChildren() {
    // Must stay in step with childTypes, childInhContextTypeVars and Prodleton.getChildCount,
    // which also describe exactly two children.
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Plain table lookup. An index outside the table size throws ArrayIndexOutOfBoundsException,
    // and an index without an installed equation gives null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns null for a local whose inner array was never set.
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    // Index 0 gives null because only the dcl slot is allocated in the static block.
    return childInheritedAttributes[i];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this production with the same comment and location annotation, with dcl replaced by
    // the context's undecorated lazy child. Undecorating therefore yields a new documentedAGDcl
    // whose dcl is also undecorated.
    return new PdocumentedAGDcl(this.comment, context.childUndecoratedLazy(i_dcl), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // This production always forwards. Its forward is built in evalForward.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The forward is the decorated dcl child turned back into an undecorated tree. isDoubleComment
    // matches on context.forward() directly. paramNamesAndForWhat passes it to getFirstAGDcl, and
    // the docs equation reads docs, docForName, docUnparse and grammarName from it.
    return (NAGDcl) context.childDecorated(i_dcl).undecorate();
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    // Returns the equation installed by initProductionAttributeDefinitions. The result is null for
    // a local that has none, or if the method has not run yet.
    return localAttributes[index];
  }

  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }


  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int i) {
    // The index must be below num_local_attrs, or the array access throws.
    return occurs_local[i];
  }

  @Override
  public java.lang.String getName() {
    // Full production name. It is the same string used in getType's trace messages, in reify's
    // error texts, in Prodleton.getName and in Factory.toString.
    return "silver:compiler:extension:doc:core:documentedAGDcl";
  }

  @Override
  public final TypeRep getType() {
    // Checks each child's runtime type against its declared type, demanding both children on the
    // way. A failed unification becomes a SilverInternalError. Any SilverException raised during a
    // check is wrapped in a TraceException that names the child being checked.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(getChild_comment()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedAGDcl'", e);
    }
    // Second check, using the same pattern: the dcl child must unify with AGDcl.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcl"), Reflection.getType(getChild_dcl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'dcl' of production 'silver:compiler:extension:doc:core:documentedAGDcl'", e);
    }
    
    // The result type is fixed. Once both checks pass, the production builds an AGDcl whatever the
    // children were.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }



  /**
   * Child storage. It first holds what the constructor received, and a getChild_ call replaces it
   * with the demanded value.
   */
  private Object comment;
  private Object dcl;

  /**
   * Installs this production's equations into the static tables. Until it runs, the local slots it
   * sets are null. For each collection attribute it creates the collection object only when the
   * slot is still empty. A collection already installed by other code is kept, and this code only
   * appends its piece or sets its base.
   */
  static void initProductionAttributeDefinitions() {
      // Local parsed: the doc comment, parsed with the env config this AGDcl inherits and with the
      // raw comment token. Its inherited attributes come from the localInheritedAttributes entries
      // further down. The upDocConfig and docErrors pieces, the docs base and the errors warning
      // all read this local.
      localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // silver:compiler:extension:doc:core:parseComment
          return PparseComment.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl), context.childAsIsLazy(PdocumentedAGDcl.i_comment));
        }
      };
      
    // DocumentedAGDcl.sv:56:4:paramNamesAndForWhat
    localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_56_4_paramNamesAndForWhat__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Local paramNamesAndForWhat: a pair of an optional parameter-name list and a kind string,
        // which feeds paramNames and isForWhat on parsed. It matches on the node that
        // getFirstAGDcl picks from the forward. It tries the declaration forms below and walks
        // that node's forward chain until one matches. Example: a productionDcl gives
        // just(argNames of its signature, child 3) with "production".
        return new Thunk<>(new Thunk.Evaluable<NPair>() {
          @Override
          public final NPair eval() {
            // The scrutinee is passed to getFirstAGDcl as a lazy forward, so that function decides
            // how much of the forward tree to look at. The resulting DecoratedNode is evaluated
            // once, when the pattern loop starts.
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                // silver:compiler:extension:doc:core:getFirstAGDcl
                return PgetFirstAGDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return context.forward();
                  }
                }));
              }
            });
            // The match runs inside a thunk that is forced at once, so the pair is worked out when
            // this local is demanded and not when the equation object is created.
            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
              @Override
              public final NPair eval() {
                // No matching declaration: no parameter names, and the comment counts as standalone or other
                Thunk<NPair> matchFail1 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                  @Override
                  public final NPair eval() {
                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                      @Override
                      public final NPair eval() {
                        new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            // silver:core:error
                            return (NPair) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocumentedAGDcl.sv:56:63\n")));
                          }
                        });
                        // This is the default when no recognised declaration is found. The
                        // parameter names are `nothing()`, so parameter references in the
                        // comment are not checked against any names. The kind is "standalone" for a
                        // double comment and "other" otherwise.
                        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Pnothing(false);
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl)).booleanValue() ? new StringCatter("standalone") : new StringCatter("other");
                          }
                        }));
                      }
                    }).eval();
                  }
                });
                // Match loop. At each step the current node's production class is tested against
                // seven declaration forms in this order: aspect function, aspect production,
                // inherited attribute, synthesized attribute, function, nonterminal, production.
                // The first hit returns. Otherwise the loop moves to the node's forward, and a
                // node without a forward ends in matchFail1.
                return new PatternLazy<DecoratedNode, NPair>() {
                  @Override
                  public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Aspect function. Of its children, only child 3 (ns) feeds the result; the
                      // other child thunks are bound but not read by the pair built below.
                      if (scrutineeNode instanceof PaspectFunctionDcl) {
                        new Thunk<>(new Thunk.Evaluable<TAspect_kwd>() {
                          @Override
                          public final TAspect_kwd eval() {
                            return (TAspect_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TFunction_kwd>() {
                          @Override
                          public final TFunction_kwd eval() {
                            return (TFunction_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // The signature child. Its argNames synthesized attribute becomes the
                        // parameter-name list.
                        final Thunk<DecoratedNode> ns = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(4);
                          }
                        });
                        // Nested fallbacks. Each matchFailN delegates to the one before it, ending
                        // at matchFail1, so a failure at any depth of this branch produces the
                        // default pair.
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail2 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail3 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail2.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail4 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail3.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail5 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail4.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail5.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                final Thunk<DecoratedNode> ns_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                  @Override
                                                  public final DecoratedNode eval() {
                                                    return (DecoratedNode) ns.eval();
                                                  }
                                                });
                                                // Result for aspect functions: paramNames is
                                                // just(argNames of the AspectFunctionSignature) and
                                                // the kind is "function". That is the same kind the
                                                // plain functionDcl case reports.
                                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return ((DecoratedNode) ns_1.eval()).synthesized(Init.silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectFunctionSignature);
                                                      }
                                                    }));
                                                  }
                                                }), new StringCatter("function"));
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
                        }).eval();
                      }
                      
                      // Aspect production. Same shape as the aspect-function case, with the same
                      // child positions: the signature at child 3 is read through its
                      // AspectProductionSignature argNames.
                      if (scrutineeNode instanceof PaspectProductionDcl) {
                        new Thunk<>(new Thunk.Evaluable<TAspect_kwd>() {
                          @Override
                          public final TAspect_kwd eval() {
                            return (TAspect_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TProduction_kwd>() {
                          @Override
                          public final TProduction_kwd eval() {
                            return (TProduction_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // Signature child of the aspect production. No other child of this node is
                        // read by the result.
                        final Thunk<DecoratedNode> ns = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(4);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail6 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail7 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail6.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail8 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail7.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail9 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail8.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail9.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                final Thunk<DecoratedNode> ns_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                  @Override
                                                  public final DecoratedNode eval() {
                                                    return (DecoratedNode) ns.eval();
                                                  }
                                                });
                                                // The kind "production" is also what the
                                                // productionDcl case reports, so a comment gets the
                                                // same kind on a production and on its aspects.
                                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return ((DecoratedNode) ns_1.eval()).synthesized(Init.silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectProductionSignature);
                                                      }
                                                    }));
                                                  }
                                                }), new StringCatter("production"));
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
                        }).eval();
                      }
                      
                      // Inherited attribute declaration. Here the parameter names are not argument
                      // names. They are the free type variable names of the bracketed type
                      // parameters in child 3, converted by getFreeTypeNames, and the kind is
                      // "attribute".
                      if (scrutineeNode instanceof PattributeDclInh) {
                        new Thunk<>(new Thunk.Evaluable<TInherited_kwd>() {
                          @Override
                          public final TInherited_kwd eval() {
                            return (TInherited_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TAttribute_kwd>() {
                          @Override
                          public final TAttribute_kwd eval() {
                            return (TAttribute_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // tl is the only child read. Its freeVariables attribute is taken from the
                        // BracketedOptTypeExprs nonterminal.
                        final Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TColonColon_t>() {
                          @Override
                          public final TColonColon_t eval() {
                            return (TColonColon_t) scrutinee.childAsIs(4);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(5);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TSemi_t>() {
                          @Override
                          public final TSemi_t eval() {
                            return (TSemi_t) scrutinee.childAsIs(6);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail10 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail11 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail10.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail12 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail11.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail13 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail12.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            Thunk<NPair> matchFail14 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail13.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                Thunk<NPair> matchFail15 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    return (NPair) matchFail14.eval();
                                                  }
                                                });
                                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                      @Override
                                                      public final NPair eval() {
                                                        return (NPair) matchFail15.eval();
                                                      }
                                                    });
                                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                      @Override
                                                      public final NPair eval() {
                                                        final Thunk<DecoratedNode> tl_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                          @Override
                                                          public final DecoratedNode eval() {
                                                            return (DecoratedNode) tl.eval();
                                                          }
                                                        });
                                                        // The result is wrapped in just(...) even when the
                                                        // attribute has no type parameters. So paramNames is
                                                        // a just value whenever one of the forms matches,
                                                        // and nothing comes only from matchFail1.
                                                        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return PgetFreeTypeNames.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return ((DecoratedNode) tl_1.eval()).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
                                                                  }
                                                                }));
                                                              }
                                                            }));
                                                          }
                                                        }), new StringCatter("attribute"));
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
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      
                      // Synthesized attribute declaration. It is handled like the inherited case,
                      // with tl at child 3, free type names as paramNames and the kind
                      // "attribute".
                      if (scrutineeNode instanceof PattributeDclSyn) {
                        new Thunk<>(new Thunk.Evaluable<TSynthesized_kwd>() {
                          @Override
                          public final TSynthesized_kwd eval() {
                            return (TSynthesized_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TAttribute_kwd>() {
                          @Override
                          public final TAttribute_kwd eval() {
                            return (TAttribute_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // Type-parameter child of the synthesized declaration, at the same
                        // position as in the inherited form.
                        final Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TColonColon_t>() {
                          @Override
                          public final TColonColon_t eval() {
                            return (TColonColon_t) scrutinee.childAsIs(4);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(5);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TSemi_t>() {
                          @Override
                          public final TSemi_t eval() {
                            return (TSemi_t) scrutinee.childAsIs(6);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail16 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail17 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail16.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail18 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail17.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail19 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail18.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            Thunk<NPair> matchFail20 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail19.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                Thunk<NPair> matchFail21 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    return (NPair) matchFail20.eval();
                                                  }
                                                });
                                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                      @Override
                                                      public final NPair eval() {
                                                        return (NPair) matchFail21.eval();
                                                      }
                                                    });
                                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                      @Override
                                                      public final NPair eval() {
                                                        final Thunk<DecoratedNode> tl_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                          @Override
                                                          public final DecoratedNode eval() {
                                                            return (DecoratedNode) tl.eval();
                                                          }
                                                        });
                                                        // The inherited and synthesized attribute forms give
                                                        // identical pairs, so the parsed comment cannot tell
                                                        // these two kinds apart from this local.
                                                        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return PgetFreeTypeNames.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return ((DecoratedNode) tl_1.eval()).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
                                                                  }
                                                                }));
                                                              }
                                                            }));
                                                          }
                                                        }), new StringCatter("attribute"));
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
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      
                      // Plain function. Its signature sits at child 2, one position earlier than
                      // in the aspect forms, because child 0 is the function keyword and there is
                      // no aspect keyword before it.
                      if (scrutineeNode instanceof PfunctionDcl) {
                        new Thunk<>(new Thunk.Evaluable<TFunction_kwd>() {
                          @Override
                          public final TFunction_kwd eval() {
                            return (TFunction_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(1);
                          }
                        });
                        // Signature child of the function declaration. Its argNames come from
                        // FunctionSignature.
                        final Thunk<DecoratedNode> ns = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail22 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail23 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail22.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail24 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail23.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail24.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            final Thunk<DecoratedNode> ns_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                              @Override
                                              public final DecoratedNode eval() {
                                                return (DecoratedNode) ns.eval();
                                              }
                                            });
                                            // Result for functions: just(argNames) paired with
                                            // "function", the same kind the aspect-function case
                                            // gives.
                                            return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return ((DecoratedNode) ns_1.eval()).synthesized(Init.silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_FunctionSignature);
                                                  }
                                                }));
                                              }
                                            }), new StringCatter("function"));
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
                      
                      // Nonterminal declaration. Child 3 holds the type parameters, so, as with
                      // attributes, the free type variable names become paramNames and the kind is
                      // "nonterminal".
                      if (scrutineeNode instanceof PnonterminalDcl) {
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TNonTerminal_kwd>() {
                          @Override
                          public final TNonTerminal_kwd eval() {
                            return (TNonTerminal_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // The type-parameter child of the nonterminal, read through
                        // BracketedOptTypeExprs freeVariables like the attribute forms.
                        final Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(4);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TSemi_t>() {
                          @Override
                          public final TSemi_t eval() {
                            return (TSemi_t) scrutinee.childAsIs(5);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail25 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail26 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail25.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail27 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail26.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail28 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail27.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            Thunk<NPair> matchFail29 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail28.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    return (NPair) matchFail29.eval();
                                                  }
                                                });
                                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    final Thunk<DecoratedNode> tl_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                      @Override
                                                      public final DecoratedNode eval() {
                                                        return (DecoratedNode) tl.eval();
                                                      }
                                                    });
                                                    return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return PgetFreeTypeNames.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return ((DecoratedNode) tl_1.eval()).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
                                                              }
                                                            }));
                                                          }
                                                        }));
                                                      }
                                                    }), new StringCatter("nonterminal"));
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
                            }).eval();
                          }
                        }).eval();
                      }
                      
                      // Production declaration, the last form tried. The argNames of the
                      // ProductionSignature in child 3 give paramNames, and the kind is
                      // "production".
                      if (scrutineeNode instanceof PproductionDcl) {
                        new Thunk<>(new Thunk.Evaluable<TAbstract_kwd>() {
                          @Override
                          public final TAbstract_kwd eval() {
                            return (TAbstract_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<TProduction_kwd>() {
                          @Override
                          public final TProduction_kwd eval() {
                            return (TProduction_kwd) scrutinee.childAsIs(1);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        // Signature child of the production. Argument names are read from it only
                        // when the pair's first component is demanded.
                        final Thunk<DecoratedNode> ns = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(3);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(4);
                          }
                        });
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            Thunk<NPair> matchFail30 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) matchFail1.eval();
                              }
                            });
                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                Thunk<NPair> matchFail31 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    return (NPair) matchFail30.eval();
                                  }
                                });
                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                  @Override
                                  public final NPair eval() {
                                    Thunk<NPair> matchFail32 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        return (NPair) matchFail31.eval();
                                      }
                                    });
                                    return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                      @Override
                                      public final NPair eval() {
                                        Thunk<NPair> matchFail33 = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            return (NPair) matchFail32.eval();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) matchFail33.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                final Thunk<DecoratedNode> ns_1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                  @Override
                                                  public final DecoratedNode eval() {
                                                    return (DecoratedNode) ns.eval();
                                                  }
                                                });
                                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return ((DecoratedNode) ns_1.eval()).synthesized(Init.silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionSignature);
                                                      }
                                                    }));
                                                  }
                                                }), new StringCatter("production"));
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
                        }).eval();
                      }
                      
                      // No form matched the current node, so step to its forward and test again.
                      // Example: if getFirstAGDcl returns a node that forwards to a productionDcl,
                      // the first pass matches nothing and the second pass finds productionDcl and
                      // returns its pair.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                      } else {
                        // The forward chain ended without a match, so the result is the default
                        // pair from matchFail1.
                        return (NPair) matchFail1.eval();
                      }
                    }
                  }
                }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    
    // The first component of the pair supplies the parsed comment's `paramNames`. It is a `just`
    // list, or `nothing` when no declaration was recognised.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // silver:core:fst
        return ((silver.core.NPair)context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_56_4_paramNamesAndForWhat__ON__silver_compiler_extension_doc_core_documentedAGDcl)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
      }
    };
    // isForWhat on parsed is the second component of the same pair: a kind such as "production",
    // or the default kind when no declaration matched.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // silver:core:snd
        return ((silver.core.NPair)context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_56_4_paramNamesAndForWhat__ON__silver_compiler_extension_doc_core_documentedAGDcl)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
      }
    };
    // Configuration flows straight down: the parsed comment receives the downDocConfig this AGDcl
    // inherits, unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The doc environment is also passed to the parsed comment unchanged from the AGDcl's
    // inherited docEnv.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // offsetLocation is the location of the comment token itself, read from child slot 0 without
    // decoration.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((TDocComment_t)context.childAsIs(PdocumentedAGDcl.i_comment)).location;
      }
    };
    // No indentation prefix is given at this level; indentBy is the empty string.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
    // silver:compiler:extension:doc:core:upDocConfig
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.extension.doc.core.CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);// collection attr
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Piece of the upDocConfig collection: the parsed comment's own upDocConfig, computed
        // after the comment is decorated with the inherited values above.
        return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    });
    // silver:compiler:extension:doc:core:docErrors
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.extension.doc.core.CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);// collection attr
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The parsed comment's errors go to docErrors, not to errors. The errors collection
        // instead gets the ambiguity warning at the end of this method.
        return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    });
    // DocumentedAGDcl.sv:77:4:isDoubleComment
    localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Local isDoubleComment: true when the declaration being documented is, or forwards to,
        // another documentedAGDcl, meaning two doc comments come before one declaration. Example:
        // for documentedAGDcl(c1, documentedAGDcl(c2, d)) the outer node is true on the first loop
        // pass. The inner node's answer depends on d's forward chain.
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            // The match starts from the forward and not from this node. Starting from this node
            // would hit this production class itself and return true every time.
            common.DecoratedNode matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
              @Override
              public final common.DecoratedNode eval() {
                return (common.DecoratedNode)context.forward();
              }
            }).eval();
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                Thunk<Boolean> matchFail34 = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            // silver:core:error
                            return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocumentedAGDcl.sv:77:37\n")));
                          }
                        });
                        // Fallback: no documentedAGDcl was found in the forward chain, so the
                        // comment is not doubled.
                        return false;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<DecoratedNode, Boolean>() {
                  @Override
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // The child patterns bind nothing that the result uses; finding this
                      // production class is enough to decide.
                      if (scrutineeNode instanceof PdocumentedAGDcl) {
                        new Thunk<>(new Thunk.Evaluable<TDocComment_t>() {
                          @Override
                          public final TDocComment_t eval() {
                            return (TDocComment_t) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(1);
                          }
                        });
                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            Thunk<Boolean> matchFail35 = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                return (Boolean) matchFail34.eval();
                              }
                            });
                            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    return (Boolean) matchFail35.eval();
                                  }
                                });
                                return true;
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      
                      // Keep walking forwards until a documentedAGDcl appears or the chain reaches
                      // a node without a forward.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                      } else {
                        return (Boolean) matchFail34.eval();
                      }
                    }
                  }
                }.eval(context, matchExpr);
              }
            }).eval();
          }
        }).eval();
      }
    };
    // silver:compiler:extension:doc:core:docs
    if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.extension.doc.core.CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);// collection attr
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Base of docs, with two cases. For a double comment, a standalone item built from parsed
        // goes in front of the forward's docs, so [x, y] becomes [standalone, x, y]. Otherwise a
        // dclCommentItem for the documented declaration goes in front of the forward's docs, after
        // the guard below has trimmed them, so the new item takes the place of the forward's first
        // item.
        return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl)).booleanValue() ? ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // silver:core:cons
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl));
              }
            }), ConsCell.nil);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
          }
        })}, null) : (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // silver:core:cons
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The item combines the parsed comment with what the forward reports about the
                // declaration: its docForName and docUnparse, the grammar name it inherits, and
                // the location of the dcl child's term.
                return new PdclCommentItem(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // grammarName is read as an inherited attribute of the forward, which is the
                    // value the forward was decorated with.
                    return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  // The location comes from the term behind the decorated dcl child, not from this
                  // node's own location annotation.
                  @Override
                  public final Object eval() {
                    // silver:core:location
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PdocumentedAGDcl.i_dcl)))).getAnno_silver_core_location();
                  }
                }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl));
              }
            }), ConsCell.nil);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          // Guard: the forward's docs lose their first element only when their length is greater
          // than 1; otherwise nothing is kept. Traces: [a, b, c] becomes [b, c], so the result is
          // [item, b, c]. [a] or [] becomes [], so the result is just [item]. tail is therefore
          // applied only to lists of at least two.
          @Override
          public final Object eval() {
            // silver:core:>
            return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // silver:core:length
                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
                  }
                })}, null);
              }
            }), Integer.valueOf(1)}, null)).booleanValue() ? Ptail.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
              }
            })) : ConsCell.nil;
          }
        })}, null);
      }
    });
    // silver:langutil:errors
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);// collection attr
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // errors gets one warning when isDoubleComment holds and an empty list otherwise. The
        // parsed comment's own messages are collected in docErrors instead.
        return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The warning is placed at the location of the parsed comment's term, found through
            // getTermThatWasDecorated on the decorated parsed local.
            return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // silver:core:location
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl)))).getAnno_silver_core_location();
              }
            }), new StringCatter("Doc comment not immediately preceding AGDcl, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
  }

  /**
   * Reflection support. It rebuilds this production from an AST in reify or from plain arrays in
   * constructDirect, and it reports the production's name, arity and child tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedAGDcl> {
    @Override
    public PdocumentedAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays. The checks below then require exactly one annotation,
      // the location.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl; otherwise an AST for this production
      // cannot satisfy the request.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedAGDcl AST.");
      }
      // Exactly two child ASTs are accepted, in slot order: comment, then dcl.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedAGDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must match the expected array element for element. A missing name, an
      // extra name or a name in another order is rejected with both lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_comment = null;
      Object c_dcl = null;
      Object a_silver_core_location = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the
        // production name, the child name, the arity 2 and the child index, so the trace points at
        // the failing subtree.
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "comment", 2, 0, e);
      }
      try {
        c_dcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "dcl", 2, 1, e);
      }
      try {
        // The annotation array is read only after the name check, so index 0 is known to be the
        // location AST.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "silver:core:location", e);
      }
      // Built through the shortest constructor: no origin, and not a unique invocation.
      return new PdocumentedAGDcl(c_comment, c_dcl, a_silver_core_location);
    }

    @Override
    public PdocumentedAGDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are taken by position: comment first, then dcl.
      Object c_comment = children[counter];
      counter++;
      Object c_dcl = children[counter];
      counter++;
      // The counter is reset before the annotations are read, whose slot 0 holds the location.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PdocumentedAGDcl(c_comment, c_dcl, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:documentedAGDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      // Links back to the reflection singleton of the AGDcl nonterminal.
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text. It matches the child order and types that reify and getType check.
      return "top::AGDcl ::= comment::DocComment_t dcl::AGDcl ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, the location, which agrees with reify's expected name list.
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is inherited, not declared in this class.
      return PdocumentedAGDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PdocumentedAGDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the same shared table that the static block fills for the dcl slot.
      return PdocumentedAGDcl.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PdocumentedAGDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes through the NodeFactory calling convention, taking positional children and
   * annotation arrays.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses children[0] as the comment, children[1] as dcl and annotations[0] as the location.
      // Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
      return new PdocumentedAGDcl(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type of the production as a curried function: applied in turn to DocComment_t, AGDcl and
      // Location, it yields AGDcl. The FunctionTypeRep records the count 2 and the annotation name
      // location.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Same full production name as getName returns.
      return "silver:compiler:extension:doc:core:documentedAGDcl";
    }
  }

}

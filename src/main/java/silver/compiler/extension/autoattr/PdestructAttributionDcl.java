/*
 * Represents a declaration of the form "attribute at<attl> occurs on nt<nttl>;", where the
 * attribute name at arrives already decorated, and gives it meaning mainly by forwarding.
 * evalForward rebuilds the attribute's type arguments from the semantic types list of attl. It
 * passes them, with nt and nttl, to a default attribution declaration. The first argument is nt
 * applied to nttl's arguments, and the second is attl's single type, or an inherited-set type over
 * an empty list when attl has no types. The node itself defines only the unparse string and an
 * empty moduleNames base, and copies grammarName, env and flowEnv down to its children. Children
 * are held lazily and cached on first access, while the equation tables are static, shared by
 * every instance and filled by initProductionAttributeDefinitions.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production node for AGDcl with four children: at (a decorated QName), attl, nt and nttl. It also
 * takes one location annotation, which the constructor hands to the NAGDcl superclass together
 * with the uniqueness flag.
 */
public final class PdestructAttributionDcl extends NAGDcl {
  /**
   * Child positions used by getChild, getChildLazy, getChildDecSite and the
   * childInheritedAttributes table. They follow the order of the constructor parameters, so at is
   * 0 and nttl is 3.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Number of local attributes, taken from the grammar's Init counter. It sizes every per-local
   * table below, so when it is zero those tables are empty arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl;
  /**
   * Names of the local attributes, indexed the same way as localAttributes and read back by
   * getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation table for synthesized attributes, indexed by NAGDcl's synthesized attribute numbers.
   * getSynthesized returns the entry, which is null where no equation was stored.
   * initProductionAttributeDefinitions fills the unparse and moduleNames slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Per-child inherited equations. The outer index is the child position, and each inner array is
   * sized in the static block below by the inherited attribute count of that child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Lazies telling where each local attribute is decorated, returned by getLocalDecSite with the
   * same key as localAttributes.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations for the forward tree, returned by getForwardInheritedAttributes; no slot
   * of it is assigned in this file.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Type names of the children by position. Slot 0 is null because at is a decorated reference,
   * while the other slots name the nonterminals of attl, nt and nttl.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  /**
   * Holds one entry per child, four in all, each set to -1; its length matches
   * getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0 gets a QName-sized array even though no equation is stored in it below, since at is
    // decorated where getChildDecSite points rather than by this node.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  }

  /**
   * Main constructor; the other three chain into it. Each child argument may be a thunk or an
   * already computed value, and the getters force and cache it later.
   */
  public PdestructAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    super(isUniqueInvocation, location);
    this.child_at = at;
    this.child_attl = attl;
    this.child_nt = nt;
    this.child_nttl = nttl;
  }

  /**
   * The convenience constructors chain down to the main one, defaulting isUniqueInvocation to
   * false and origin to null.
   */
  public PdestructAttributionDcl(final NOriginInfo origin, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(origin, false, at, attl, nt, nttl, location);
  }

  public PdestructAttributionDcl(final boolean isUniqueInvocation, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(null, isUniqueInvocation, at, attl, nt, nttl, location);
  }

  public PdestructAttributionDcl(final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(null, at, attl, nt, nttl, location);
  }

  /**
   * Holds either the unforced thunk for at or, after getChild_at has run once, the DecoratedNode
   * that thunk produced.
   */
  private Object child_at;

  public final DecoratedNode getChild_at() {
    // Util.demand evaluates a stored thunk, or returns a stored value as it is. Writing the result
    // back into the field means a second call returns the same node without evaluating again.
    DecoratedNode result = (DecoratedNode) Util.demand(child_at);
    child_at = result;
    return result;
  }

  private Object child_attl;

  /**
   * Same force-and-cache pattern as getChild_at. A child of the wrong class shows up here as a
   * ClassCastException on first access, not at construction.
   */
  public final NBracketedOptTypeExprs getChild_attl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_attl);
    child_attl = result;
    return result;
  }

  private Object child_nt;

  /**
   * Forces and caches nt. The forward's nominal types use nt's qNameType from this node's
   * decoration, not this raw value.
   */
  public final NQName getChild_nt() {
    NQName result = (NQName) Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  private Object child_nttl;

  public final NBracketedOptTypeExprs getChild_nttl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Returns the forced child for positions 0 to 3, and null for any other index, including
    // negative ones.
    switch (index) {
      case i_at: return getChild_at();
      case i_attl: return getChild_attl();
      case i_nt: return getChild_nt();
      case i_nttl: return getChild_nttl();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns whatever is stored without forcing it. That can be a thunk before
    // the first access and the cached value afterwards.
    switch (index) {
      case i_at: return child_at;
      case i_attl: return child_attl;
      case i_nt: return child_nt;
      case i_nttl: return child_nttl;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // Only at has a decoration site: its decorated form is the forward's child 0, which
      // evalForward creates through createDecoratedChild(i_at). This node and its forward
      // therefore read the same decoration of at. Every other index yields null.
      case i_at: return (final DecoratedNode context) -> {
        return context.forward().childDecorated(i_at);
      };
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at four, matching the child index constants and the Prodleton's getChildCount.
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared equation table. An index outside NAGDcl's synthesized range throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns the shared per-local inherited table for key, or null if that key has no inner
    // array.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the inner array for one child position; for at it is the QName-sized array that no
    // equation here fills.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the plain attribution declaration this node stands for, so undecorating yields a
    // PattributionDcl rather than this production. Keyword and punctuation tokens are made fresh,
    // and all four children are undecorated from this node's decorated children. The location
    // comes from the term that was decorated.
    return new PattributionDcl(false, new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // Tokens made here carry a bogus location because they have no source text. Only the node
        // annotation reuses the real location.
        return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        return new TOccurs_kwd(new StringCatter("occurs"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        return new TOn_kwd(new StringCatter("on"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // getTermThatWasDecorated returns the undecorated term behind context, and its
        // silver:core:location annotation is copied onto the rebuilt node.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public boolean hasForward() {
    // Always true, so decoration asks evalForward for the tree that supplies each attribute with
    // no equation here.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
  // Forwards to PdefaultAttributionDcl, marked as a unique invocation. Its children in order are
  // the shared decorated at, a rewritten attl, nt and nttl undecorated so the forward decorates
  // its own copies, and this node's location. For example, attl <String>, nt Expr and nttl <a>
  // become the type list <Expr<a>, String>.
  return new PdefaultAttributionDcl(true, new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // Creates the decoration of at that getChildDecSite points back to.
        return context.createDecoratedChild(i_at);
      }
    }), new Thunk(new Thunk.Evaluable() {
      @Override
      @SuppressWarnings("unchecked")
      public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
          // The rewrite matches on the types synthesized by this node's decorated attl, a cons
          // list of semantic types. The thunk defers reading that list until the match runs.
          final Thunk matchExpr1 = new Thunk(new Thunk.Evaluable() {
          @Override
          public final common.ConsCell eval() {
            return (common.ConsCell) context.childDecorated(i_attl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
          }
        });
        return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) new Thunk(new Thunk.Evaluable() {
          @Override
          public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
            // Fallback for list shapes that are neither exactly one element nor empty, for
            // instance the two types of <A, B>. It reaches the return below, so attl is passed to
            // the forward as written.
            final Thunk matchFail1 = new Thunk(new Thunk.Evaluable() {
              @Override
              public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) new Thunk(new Thunk.Evaluable() {
                  @Override
                  @SuppressWarnings("unchecked")
                  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                        return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Destruct.sv:35:6\n")));
                      }
                    });
                    // The undecorated attl is the value this fallback produces.
                    return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) context.childDecorated(i_attl).undecorate();
                  }
                }).eval();
              }
            });
            // Matches attl's types with a non-empty branch, which also inspects the tail, and an
            // empty branch. Both build the same bracket shape and differ only in the second type
            // argument.
            return new PatternLazy<common.ConsCell, silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
              @Override
              public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval(DecoratedNode context, common.ConsCell scrutineeIter) {
                final common.ConsCell scrutinee = scrutineeIter;
                // Non-empty case: head and tail are wrapped in thunks, so neither is read unless
                // the inner match needs it.
                if (!scrutineeIter.nil()) {
                  final Thunk headType = new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final silver.compiler.definition.type.NType eval() {
                      return (silver.compiler.definition.type.NType) scrutinee.head();
                    }
                  });
                  final Thunk tailList = new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final common.ConsCell eval() {
                      return scrutinee.tail();
                    }
                  });
                  return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) new Thunk(new Thunk.Evaluable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                      final Thunk matchFail2 = new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                          return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) matchFail1.eval();
                        }
                      });
                      return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) new Thunk(new Thunk.Evaluable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                          // The failure thunks chain matchFail3 to matchFail2 to matchFail1, so a
                          // tail that is not empty ends at the shared fallback that keeps attl.
                          final Thunk matchFail3 = new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                              return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) matchFail2.eval();
                            }
                          });
                          return new PatternLazy<common.ConsCell, silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>() {
                            @Override
                            public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval(DecoratedNode context, common.ConsCell scrutineeIter) {
                              final common.ConsCell scrutinee = scrutineeIter;
                              // An empty tail means exactly one type, e.g. [String]. That head
                              // becomes the second argument, after the nonterminal type.
                              if (scrutinee.nil()) {
                                return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs eval() {
                                    // Reads the single semantic type lazily from the list head;
                                    // PtyperepTypeExpr below receives this thunk.
                                    final Thunk type = new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final silver.compiler.definition.type.NType eval() {
                                        return (silver.compiler.definition.type.NType) headType.eval();
                                      }
                                    });
                                    // Builds <T1, T2> as PbotlSome over PbTypeList, holding '<', a
                                    // two-element list made of PtypeListCons then PtypeListSingle,
                                    // and '>'. Each new node is stamped with this declaration's
                                    // location.
                                    return new PbotlSome(false, new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new PbTypeList(false, new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new PtypeListCons(false, new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final NTypeExpr eval() {
                                                // The first type argument depends on the shape of
                                                // this node's decorated nttl. It is matched twice in
                                                // order: PbotlSome first, then PbotlNone through
                                                // matchFail4.
                                                final Thunk matchExpr2 = new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final common.DecoratedNode eval() {
                                                    return context.childDecorated(i_nttl);
                                                  }
                                                });
                                                return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  @SuppressWarnings("unchecked")
                                                  public final NTypeExpr eval() {
                                                    // If nttl is not PbotlSome, the match retries with
                                                    // the PbotlNone pattern. If that also fails,
                                                    // matchFail5 reports the error.
                                                    final Thunk matchFail4 = new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final NTypeExpr eval() {
                                                        return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          @SuppressWarnings("unchecked")
                                                          public final NTypeExpr eval() {
                                                            final Thunk matchFail5 = new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final NTypeExpr eval() {
                                                                // Reached only if nttl is neither PbotlSome nor
                                                                // PbotlNone after following every forward; Perror is
                                                                // called with this message.
                                                                return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Destruct.sv:59:14\n")));
                                                              }
                                                            });
                                                            return (NTypeExpr) new PatternLazy<common.DecoratedNode, NTypeExpr>() {
                                                              @Override
                                                              public final NTypeExpr eval(DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                                 // Each pass tests the current node's production. On
                                                                 // a miss the loop follows that node's forward and
                                                                 // tests again, so a production that forwards to
                                                                 // PbotlNone still matches. The loop ends at the
                                                                 // first node that has no forward.
                                                                 while (true) {
                                                                  final common.DecoratedNode scrutinee = scrutineeIter;
                                                                  final common.Node scrutineeNode = scrutinee.getNode();
                                                                  // No type arguments: the first argument is just nt's
                                                                  // qNameType as a nominal type, e.g. Expr.
                                                                  if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
                                                                    return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                      }
                                                                    }));
                                                                  } // end silver.compiler.definition.type.syntax.PbotlNone p
                                                                  // A node with nothing to forward to ends the search
                                                                  // and hands control to the failure thunk.
                                                                  if (!scrutineeIter.getNode().hasForward()) {
                                                                    return (NTypeExpr) matchFail5.eval();
                                                                  }
                                                                  else {
                                                                    scrutineeIter = scrutineeIter.forward();
                                                                  }
                                                                 }
                                                              }
                                                            }.eval(context, (common.DecoratedNode)matchExpr2.eval());
                                                          }
                                                        }).eval();
                                                      }
                                                    });
                                                    // Some arguments: the nominal type of nt is applied
                                                    // to nttl's bracketed list, so nt Expr with nttl <a>
                                                    // gives Expr<a>.
                                                    return (NTypeExpr) new PatternLazy<common.DecoratedNode, NTypeExpr>() {
                                                      @Override
                                                      public final NTypeExpr eval(DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                         while (true) {
                                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                                          final common.Node scrutineeNode = scrutinee.getNode();
                                                          if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
                                                            final Thunk tailNode1 = new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final common.DecoratedNode eval() {
                                                                // Child 0 of the matched PbotlSome is its type list.
                                                                // It is taken from the matched node, so a match
                                                                // found through forwarding uses the forwarded node's
                                                                // child.
                                                                return scrutinee.childDecorated(0);
                                                              }
                                                            }); // end Thunk tailNode1
                                                            return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                                  @SuppressWarnings("unchecked")
                                                                  public final NTypeExpr eval() {
                                                                    new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final NTypeExpr eval() {
                                                                        return (NTypeExpr) matchFail4.eval();
                                                                      }
                                                                    });
                                                                    return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      @SuppressWarnings("unchecked")
                                                                      public final NTypeExpr eval() {
                                                                        final Thunk tailCopy1 = new Thunk(new Thunk.Evaluable() {
                                                                          @Override
                                                                          public final common.DecoratedNode eval() {
                                                                            return (common.DecoratedNode) tailNode1.eval();
                                                                          }
                                                                        });
                                                                        // PappTypeExpr pairs the nominal nt type with the
                                                                        // undecorated list from child 0, so that list is
                                                                        // decorated afresh inside the forward.
                                                                        return new PappTypeExpr(false, new Thunk(new Thunk.Evaluable() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                              }
                                                                            }));
                                                                          }
                                                                        }), Thunk.transformUndecorate(tailCopy1), new Thunk(new Thunk.Evaluable() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                          }
                                                                        }));
                                                                      }
                                                                    }).eval();
                                                                  }
                                                            }).eval();
                                                          } // end silver.compiler.definition.type.syntax.PbotlSome p
                                                          if (!scrutineeIter.getNode().hasForward()) {
                                                            return (NTypeExpr) matchFail4.eval();
                                                          }
                                                          else {
                                                            scrutineeIter = scrutineeIter.forward();
                                                          }
                                                         }
                                                      }
                                                    }.eval(context, (common.DecoratedNode)matchExpr2.eval());
                                                  }
                                                }).eval();
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    // The second argument wraps the matched semantic
                                                    // type directly with PtyperepTypeExpr instead of
                                                    // rebuilding syntax for it.
                                                    return new PtyperepTypeExpr(false, type, new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            // Closing token with a bogus location, like every
                                            // token made in this rewrite.
                                            return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                      }
                                    }));
                                  }
                                }).eval(); // end Thunk anonymous class
                              } // end nil case
                              // The tail held more elements, so attl has two or more types, and
                              // the fallback keeps attl as written.
                              return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) matchFail3.eval();
                            }
                          }.eval(context, (common.ConsCell)tailList.eval());
                        }
                      }).eval();
                    }
                  }).eval();
                } // end nonEmpty case
                // Empty list: attl supplies no types, so the same <nt-type, T2> bracket is built
                // with T2 an inherited-set type over an empty list. For example, nt Expr with no
                // nttl gives <Expr, S>, where S is PinhSetType of nil.
                if (scrutinee.nil()) {
                  return new PbotlSome(false, new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new PbTypeList(false, new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new PtypeListCons(false, new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final NTypeExpr eval() {
                              // Same nttl match as in the single-type branch, repeated here:
                              // PbotlSome first, PbotlNone as the fallback, and an error when
                              // neither matches.
                              final Thunk matchExpr3 = new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final common.DecoratedNode eval() {
                                  return context.childDecorated(i_nttl);
                                }
                              });
                              return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                @Override
                                @SuppressWarnings("unchecked")
                                public final NTypeExpr eval() {
                                  final Thunk matchFail6 = new Thunk(new Thunk.Evaluable() {
                                    @Override
                                    public final NTypeExpr eval() {
                                      return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        @SuppressWarnings("unchecked")
                                        public final NTypeExpr eval() {
                                          final Thunk matchFail7 = new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final NTypeExpr eval() {
                                              // Perror is called with this message when nttl,
                                              // after following forwards, is neither PbotlSome nor
                                              // PbotlNone.
                                              return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Destruct.sv:41:14\n")));
                                            }
                                          });
                                          return (NTypeExpr) new PatternLazy<common.DecoratedNode, NTypeExpr>() {
                                            @Override
                                            public final NTypeExpr eval(DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                               while (true) {
                                                final common.DecoratedNode scrutinee = scrutineeIter;
                                                final common.Node scrutineeNode = scrutinee.getNode();
                                                if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
                                                  return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
                                                    @Override
                                                    public final Object eval() {
                                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                    }
                                                  }));
                                                } // end silver.compiler.definition.type.syntax.PbotlNone p
                                                if (!scrutineeIter.getNode().hasForward()) {
                                                  return (NTypeExpr) matchFail7.eval();
                                                }
                                                else {
                                                  scrutineeIter = scrutineeIter.forward();
                                                }
                                               }
                                            }
                                          }.eval(context, (common.DecoratedNode)matchExpr3.eval());
                                        }
                                      }).eval();
                                    }
                                  });
                                  return (NTypeExpr) new PatternLazy<common.DecoratedNode, NTypeExpr>() {
                                    @Override
                                    public final NTypeExpr eval(DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                       while (true) {
                                        final common.DecoratedNode scrutinee = scrutineeIter;
                                        final common.Node scrutineeNode = scrutinee.getNode();
                                        // Type arguments present: as in the single-type branch,
                                        // nt's nominal type is applied to child 0 of the matched
                                        // node.
                                        if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
                                          final Thunk tailNode2 = new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final common.DecoratedNode eval() {
                                              return scrutinee.childDecorated(0);
                                            }
                                          }); // end Thunk tailNode2
                                          return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final NTypeExpr eval() {
                                              new Thunk(new Thunk.Evaluable() {
                                                @Override
                                                public final NTypeExpr eval() {
                                                  return (NTypeExpr) matchFail6.eval();
                                                }
                                              });
                                              return (NTypeExpr) new Thunk(new Thunk.Evaluable() {
                                                @Override
                                                @SuppressWarnings("unchecked")
                                                public final NTypeExpr eval() {
                                                  final Thunk tailCopy2 = new Thunk(new Thunk.Evaluable() {
                                                    @Override
                                                    public final common.DecoratedNode eval() {
                                                      return (common.DecoratedNode) tailNode2.eval();
                                                    }
                                                  });
                                                  // The nominal nt type is applied to the undecorated
                                                  // type list, e.g. Expr with <a, b> gives Expr<a, b>.
                                                  return new PappTypeExpr(false, new Thunk(new Thunk.Evaluable() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
                                                        @Override
                                                        public final Object eval() {
                                                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                        }
                                                      }));
                                                    }
                                                  }), Thunk.transformUndecorate(tailCopy2), new Thunk(new Thunk.Evaluable() {
                                                    @Override
                                                    public final Object eval() {
                                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                    }
                                                  }));
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        } // end silver.compiler.definition.type.syntax.PbotlSome p
                                        if (!scrutineeIter.getNode().hasForward()) {
                                          return (NTypeExpr) matchFail6.eval();
                                        }
                                        else {
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                       }
                                    }
                                  }.eval(context, (common.DecoratedNode)matchExpr3.eval());
                                }
                              }).eval();
                            }
                          }), new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable() {
                                    @Override
                                    public final Object eval() {
                                      // The semantic type is built directly from an empty
                                      // ConsCell, with no syntax tree behind it.
                                      return new PinhSetType(false, common.ConsCell.nil);
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }));
                } // end nil case
                // Any scrutinee that reaches this point takes the fallback that keeps attl
                // unchanged.
                return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) matchFail1.eval();
              }
            }.eval(context, (common.ConsCell)matchExpr1.eval());
          }
        }).eval();
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() {
      @Override
      public final Object eval() {
        // The forward carries this term's own location annotation.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returns the shared table itself; callers index it by NAGDcl inherited attribute numbers.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Reads from a boolean array that starts all false; this file sets no entry of it.
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Equation for one local attribute from the shared table, null where none is stored.
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Equals the length of every per-local table, so any index from 0 below it is valid for them.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Full grammar-qualified name; the Prodleton and Factory return the same string.
    return "silver:compiler:extension:autoattr:destructAttributionDcl";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Checks each forced child against its declared type by unification, in child order. The
      // first failure is rethrown as a TraceException naming that child, so a mismatch in at hides
      // any later one.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      // Wraps a SilverException raised while checking at, adding which child and production were
      // being typed.
      throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", se);
    }
    // Reached only when all four children unify. The production has no type variables, so the
    // result here is AGDcl.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }



// Attribute 'unparse' is supported


  static void initProductionAttributeDefinitions() {
    // unparse concatenates, with the String semigroup append, "attribute ", at's unparse, attl's
    // unparse, " occurs on ", nt's unparse, nttl's unparse and ";". If those unparse to "a",
    // "<T>", "Expr" and "", the result is "attribute a<T> occurs on Expr;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The appends nest to the right, with each remaining part inside a thunk, so a later piece
        // is evaluated only when append needs it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new StringCatter("attribute "), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")}, null);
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

    };
    // moduleNames is a collection attribute. The null check keeps a collection object already in
    // the slot and creates one only when the slot is empty; this production then sets its base
    // value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The base is the empty list, so any module names on this node come from contributions to
        // the collection.
        return common.ConsCell.nil;
      }

    });
    // grammarName is copied unchanged from this AGDcl to attl, nt and nttl; at has no entry here.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    // env is copied from this AGDcl in the same way, to the same three children.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    // flowEnv goes only to attl and nttl; nt gets grammarName and env but has no flowEnv equation
    // here.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }

    };
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }

    };
  }

  // Prodleton reification

  public static final class Prodleton extends RTTIManager.Prodleton<PdestructAttributionDcl> {
    /**
     * Rebuilds a node from a reflected AST. It first checks the requested type, the child count
     * and the annotation names, then reifies each child against its declared type, and finally the
     * location annotation.
     */
    @Override
    public PdestructAttributionDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and annotation ASTs are parallel arrays and must have equal length.
      assert(annotationNames.length == annotationASTs.length);
      final int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // resultType must unify with AGDcl; a request for any other nonterminal fails here, before
      // any child is read.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:destructAttributionDcl AST.");
      // Exactly four child ASTs are required; three or five throws a SilverError that reports the
      // count found.
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must be exactly the single name silver:core:location, so an empty
      // array or an extra name fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object at = null;
      Object attl;
      try {
        // at is reified as a decorated QName, matching getType's check for child 0.
        at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
        attl = null;
      } catch (SilverException se) {
        // The trace exception records the production, the child name, the child count and the
        // failing index, so an error points at one child.
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "at", 4, 0, se);
      }
      Object nt;
      try {
        attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
        nt = null;
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "attl", 4, 1, se);
      }
      Object nttl;
      try {
        nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
        nttl = null;
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nt", 4, 2, se);
      }
      Object location;
      try {
        nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
        location = null;
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nttl", 4, 3, se);
      }
      try {
        // This production has one annotation, so location is read from index 0 of annotationASTs.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "silver:core:location", se);
      }
      // Uses the four-child constructor, so isUniqueInvocation is false and origin is null.
      return new PdestructAttributionDcl(at, attl, nt, nttl, location);
    }

    @Override
    public PdestructAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads the four children from children in constructor order, then resets the counter to
      // read the annotation from index 0 of annos. Arrays shorter than four children or one
      // annotation throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object at = children[counter];
      counter += 1;
      final Object attl = children[counter];
      counter += 1;
      final Object nt = children[counter];
      counter += 1;
      final Object nttl = children[counter];
      counter += 1;
      counter = 0;
      final Object location = annos[counter];
      counter += 1;
      return new PdestructAttributionDcl(at, attl, nt, nttl, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:destructAttributionDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      // Links this production to the runtime descriptor of the AGDcl nonterminal.
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text, consistent with childTypes and getType: four children, with at decorated.
      return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this reads a static array the class inherits.
      return PdestructAttributionDcl.occurs_inh;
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

  /**
   * Single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PdestructAttributionDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PdestructAttributionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Builds the production from plain argument arrays; the origin context passed to invoke is not
   * used.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at, attl, nt and nttl in that order, and annotations must hold the
      // location at index 0.
      return new PdestructAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: a FunctionTypeRep for four parameters with a named location
      // annotation, applied in turn to the four child types and Location, and finally to the AGDcl
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:destructAttributionDcl";
    }
  }

  /**
   * Shared factory instance for building this production through NodeFactory.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

}

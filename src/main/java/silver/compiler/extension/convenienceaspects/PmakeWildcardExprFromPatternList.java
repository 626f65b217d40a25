/*
 * Builds the expression for a wildcard-style aspect from the first pattern of a pattern list, as a
 * single function node evaluated through Silver's lazy runtime. The static invoke decorates a
 * fresh node holding the four children, then pattern-matches the decorated pattern list. If the
 * list is a single pattern or a head followed by more, it inspects that one pattern. A variable
 * pattern yields the let-expression built by PmakeLetExprForTopRenaming, and a wildcard pattern
 * yields the expression child unchanged. Any other shape, after following forwards, ends in an
 * error expression at the given location.
 */
package silver.compiler.extension.convenienceaspects;

import common.ConsCell;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.NLocation;
import silver.core.Perror;

/**
 * The four children are stored lazily and forced on first access. The instance exists mainly so
 * invoke can decorate it and read children through the resulting DecoratedNode by the same indices
 * as the i_ constants.
 */
public final class PmakeWildcardExprFromPatternList extends FunctionNode {
  /**
   * Child indices; getChild, getChildLazy and the childDecorated calls in invoke all use this
   * numbering: 0 pattern list, 1 aspect left-hand side, 2 expression, 3 location.
   */
  public static final int i_patList = 0;
  public static final int i_aspectLHS = 1;
  public static final int i_e = 2;
  public static final int i_loc = 3;
  /**
   * Local attribute count comes from the shared Init registry; the four local-attribute arrays
   * below are all sized by it, so their indices line up.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; the static block fills only slots 0 and 2, the children that invoke
   * decorates here. Slot 1 is already decorated and slot 3 is used as-is, so both stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final NodeFactory<NExpr> factory;
  /**
   * All four entries are -1, meaning no child takes its inherited context from a type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either an unforced thunk or, after its getter runs once, the forced
   * value itself.
   */
  private Object child_patList;
  private Object child_aspectLHS;
  private Object child_e;
  private Object child_loc;
  /**
   * Arguments are stored without being evaluated, so building the node never forces any child.
   */
  public PmakeWildcardExprFromPatternList(final Object __child_patList, final Object __child_aspectLHS, final Object __child_e, final Object __child_loc) {
    super();
    this.child_patList = __child_patList;
    this.child_aspectLHS = __child_aspectLHS;
    this.child_e = __child_e;
    this.child_loc = __child_loc;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  
  public final NPatternList getChild_patList() {
    // Util.demand forces a thunk or passes a value through; writing the result back means later
    // calls skip the forcing step.
    NPatternList tmp = (NPatternList) Util.demand(child_patList);
    child_patList = tmp;
    return tmp;
  }
  
  /**
   * This child is typed as an already decorated node rather than an undecorated tree, matching the
   * Decorated ConvAspectLHS parameter in the factory type.
   */
  public final common.DecoratedNode getChild_aspectLHS() {
    common.DecoratedNode tmp = (common.DecoratedNode) Util.demand(child_aspectLHS);
    child_aspectLHS = tmp;
    return tmp;
  }
  
  public final NExpr getChild_e() {
    NExpr tmp = (NExpr) Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }
  
  public final NLocation getChild_loc() {
    NLocation tmp = (NLocation) Util.demand(child_loc);
    child_loc = tmp;
    return tmp;
  }
  
  /**
   * Forces and returns the child at index i; any index outside 0 to 3 gives null rather than
   * throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_patList();
      case 1: return getChild_aspectLHS();
      case 2: return getChild_e();
      case 3: return getChild_loc();
      default: return null;
    }
  }
  
  /**
   * Returns the stored object without forcing it, so the caller may receive a thunk or a value
   * depending on whether the getter has already run.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_patList;
      case 1: return child_aspectLHS;
      case 2: return child_e;
      case 3: return child_loc;
      default: return null;
    }
  }
  
  /**
   * No child has a declaration site, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  /**
   * Indexes straight into the static array, so an index at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  /**
   * Valid for 0 to 3; entries 1 and 3 are null because the static block never allocates them.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList";
  }
  
  /**
   * Runs the whole match eagerly: each nested thunk is evaluated as soon as it is built, so the
   * caller gets a finished NExpr, not a lazy one. Cases, checked in order on the pattern list:
   * more (head, comma, rest) or one (single pattern). In each, the pattern is tested for var, then
   * wildcard. For example, a list whose first pattern is x gives a let-expression naming x, and a
   * list whose first pattern is _ gives e itself.
   */
  @SuppressWarnings("unchecked")
  public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object patList, final Object aspectLHS, final Object e, final Object loc) {
    try {
      // Decorating first is required: every later childDecorated and childAsIsLazy call reads
      // through this context, and the pattern list and expression get their inherited attributes
      // from it.
      final common.DecoratedNode context = new PmakeWildcardExprFromPatternList(patList, aspectLHS, e, loc).decorate(originCtx);
      return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
        // The scrutinee is the pattern list decorated as child 0 of the context; it is forced only
        // when the outer match loop starts.
        final common.Thunk<common.DecoratedNode> matchExpr = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
          return context.childDecorated(0);
        }}));
        return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
          // Shared fallback reached by every failure path below, whether directly or through a
          // chain of delegating thunks. It builds an error expression with an empty message list,
          // positioned at the location child taken as-is.
          final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
            // The error value is built lazily but never forced; a failed match yields an error expression.
            new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
              return (silver.compiler.definition.core.NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:215:9\n")));
            }});
            return new PerrorExpr(false, ConsCell.nil, context.childAsIsLazy(3));
          }}));
          // Outer match on the pattern list. Each pass checks the current node's production, and
          // non-matching nodes are replaced by their forward until one matches or no forward
          // exists.
          return (new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.core.NExpr>() {public final silver.compiler.definition.core.NExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {

            while (true) {
              common.DecoratedNode scrutinee = scrutineeIter;
              final common.Node scrutineeNode = scrutineeIter.getNode();
              // Head-and-rest list: only the head pattern decides the result, and the rest child
              // is bound lazily but not read by either branch below.
              if (scrutineeNode instanceof PpatternList_more)
              {
                // These bindings are thunks, so nothing is decorated or read from the list node
                // unless a branch forces it.
                final common.Thunk<common.DecoratedNode> Decorated_matchRuleList_1_headPattern = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                  return (common.DecoratedNode)(scrutinee.childDecorated(0));
                }}));
                final common.Thunk<silver.compiler.definition.core.TComma_t> Pcomma = (common.Thunk<silver.compiler.definition.core.TComma_t>)(new common.Thunk<silver.compiler.definition.core.TComma_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() { public final silver.compiler.definition.core.TComma_t eval() {
                  return (silver.compiler.definition.core.TComma_t)(scrutinee.childAsIs(1));
                }}));
                final common.Thunk<common.DecoratedNode> Decorated_matchRuleList_1_rest = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                  return (common.DecoratedNode)(scrutinee.childDecorated(2));
                }}));
                // Runs an inner match on the decorated head pattern; its failure continuation
                // delegates to the shared matchFail.
                final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm1 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                  // Failure continuation for this case. The var and wildcard branches chain their
                  // own fallbacks to it, so a head that is neither ends up at matchFail.
                  final common.Thunk<silver.compiler.definition.core.NExpr> matchFailpatternList_more_stripped2_more = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                    return matchFail.eval();
                  }}));
                  // Inner match on the head pattern, with the same loop shape as the outer one:
                  // var, then wildcard, else follow the forward or fail.
                  return (new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.core.NExpr>() {public final silver.compiler.definition.core.NExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {

                    while (true) {
                      common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutineeIter.getNode();
                      // A variable pattern binds its name child, decorated lazily so the name is
                      // only built if the let-expression needs it.
                      if (scrutineeNode instanceof PvarPattern)
                      {
                        final common.Thunk<common.DecoratedNode> varName = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                          return (common.DecoratedNode)(scrutinee.childDecorated(0));
                        }}));
                        // The following nested thunks each just delegate, either to the next thunk
                        // or to the fallback above, until matchRestEm6 produces the result.
                        final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm3 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchFailvarr = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            return matchFailpatternList_more_stripped2_more.eval();
                          }}));
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm4 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            final common.Thunk<silver.compiler.definition.core.NExpr> matchFailvarr_varr = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                              return matchFailvarr.eval();
                            }}));
                            final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm5 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                              final common.Thunk<silver.compiler.definition.core.NExpr> matchFailvarr1 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                                return matchFailvarr_varr.eval();
                              }}));
                              final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm6 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                                final common.Thunk<common.DecoratedNode> name = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                                  return (common.DecoratedNode)(varName.eval());
                                }}));
                                // The result is a let-expression from PmakeLetExprForTopRenaming.
                                // Its arguments are the undecorated variable name, the aspect
                                // left-hand side as-is, the expression child undecorated back to a
                                // plain tree, and the location. For example, head pattern x yields
                                // a let that uses name x over e.
                                return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3));
                              }}));
                              return matchRestEm6.eval();
                            }}));
                            return matchRestEm5.eval();
                          }}));
                          return matchRestEm4.eval();
                        }}));
                        return matchRestEm3.eval();
                      }
                      // A wildcard binds nothing useful: its underscore token is captured lazily
                      // and never forced, and the result is the expression child alone.
                      if (scrutineeNode instanceof PwildcPattern)
                      {
                        final common.Thunk<silver.compiler.definition.core.TUnderScore_t> Punderscore = (common.Thunk<silver.compiler.definition.core.TUnderScore_t>)(new common.Thunk<silver.compiler.definition.core.TUnderScore_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() { public final silver.compiler.definition.core.TUnderScore_t eval() {
                          return (silver.compiler.definition.core.TUnderScore_t)(scrutinee.childAsIs(0));
                        }}));
                        final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchFailwildc = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            return matchFailpatternList_more_stripped2_more.eval();
                          }}));
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm8 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            final common.Thunk<silver.compiler.definition.core.NExpr> matchFailwildc_wildc = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                              return matchFailwildc.eval();
                            }}));
                            final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm9 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                              final common.Thunk<silver.compiler.definition.core.NExpr> matchFailwildc1 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                                return matchFailwildc_wildc.eval();
                              }}));
                              final common.Thunk<silver.compiler.definition.core.NExpr> convExpr17 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                                // Undecorating returns the plain Expr tree, so the caller receives
                                // e without any attributes supplied here.
                                return (silver.compiler.definition.core.NExpr) context.childDecorated(2).undecorate();
                              }}));
                              return convExpr17.eval();
                            }}));
                            return matchRestEm9.eval();
                          }}));
                          return matchRestEm8.eval();
                        }}));
                        return matchRestEm.eval();
                      }
                      else {
                        // A node that is neither var nor wildcard is retried via its forward. With
                        // no forward left, the match fails through this case's continuation and
                        // finally yields the matchFail error expression.
                        if (!scrutineeIter.getNode().hasForward()) return matchFailpatternList_more_stripped2_more.eval();
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }}).eval(context, Decorated_matchRuleList_1_headPattern.eval());
                }}));
                return matchRestEm1.eval();
              }
              // Single-pattern list: handled the same way as the head case above, but with its own
              // fallback chain into matchFail.
              if (scrutineeNode instanceof PpatternList_one)
              {
                final common.Thunk<common.DecoratedNode> Decorated_matchRuleList_1_onlyPattern = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                  return (common.DecoratedNode)(scrutinee.childDecorated(0));
                }}));
                // Inner match on the only pattern; its failure continuation again delegates to
                // matchFail.
                final common.Thunk<silver.compiler.definition.core.NExpr> matchRestELe = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                  final common.Thunk<silver.compiler.definition.core.NExpr> matchFailpatternList_one_only = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                    return matchFail.eval();
                  }}));
                  return (new common.PatternLazy<common.DecoratedNode, silver.compiler.definition.core.NExpr>() {public final silver.compiler.definition.core.NExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {

                    while (true) {
                      common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutineeIter.getNode();
                      // Variable case for a one-element list; this produces the same
                      // let-expression call as the head case.
                      if (scrutineeNode instanceof PvarPattern)
                      {
                        final common.Thunk<common.DecoratedNode> Decorated_matchRuleList_1_varName = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                          return (common.DecoratedNode)(scrutinee.childDecorated(0));
                        }}));
                        final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm7 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchFailvarr2 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            return matchFailpatternList_one_only.eval();
                          }}));
                          final common.Thunk<silver.compiler.definition.core.NExpr> convExpr17 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            final common.Thunk<common.DecoratedNode> name = (common.Thunk<common.DecoratedNode>)(new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                              return (common.DecoratedNode)(Decorated_matchRuleList_1_varName.eval());
                            }}));
                            // Same arguments as the head case: undecorated name, aspect LHS as-is,
                            // undecorated expression, location.
                            return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3));
                          }}));
                          return convExpr17.eval();
                        }}));
                        return matchRestEm7.eval();
                      }
                      // Wildcard case for a one-element list; the underscore token is bound lazily
                      // and the expression child is returned undecorated.
                      if (scrutineeNode instanceof PwildcPattern)
                      {
                        final common.Thunk<silver.compiler.definition.core.TUnderScore_t> Potherunderscore = (common.Thunk<silver.compiler.definition.core.TUnderScore_t>)(new common.Thunk<silver.compiler.definition.core.TUnderScore_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() { public final silver.compiler.definition.core.TUnderScore_t eval() {
                          return (silver.compiler.definition.core.TUnderScore_t)(scrutinee.childAsIs(0));
                        }}));
                        final common.Thunk<silver.compiler.definition.core.NExpr> matchRestEm2 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                          final common.Thunk<silver.compiler.definition.core.NExpr> matchFailwildc2 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            return matchFailpatternList_one_only.eval();
                          }}));
                          final common.Thunk<silver.compiler.definition.core.NExpr> convExpr17 = (common.Thunk<silver.compiler.definition.core.NExpr>)(new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                            // As in the head case, undecorate strips the decoration context so a
                            // plain Expr is returned.
                            return (silver.compiler.definition.core.NExpr) context.childDecorated(2).undecorate();
                          }}));
                          return convExpr17.eval();
                        }}));
                        return matchRestEm2.eval();
                      }
                      else {
                        // Neither var nor wildcard: follow the forward if there is one; otherwise
                        // fall back to matchFail.
                        if (!scrutineeIter.getNode().hasForward()) return matchFailpatternList_one_only.eval();
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }}).eval(context, Decorated_matchRuleList_1_onlyPattern.eval());
                }}));
                return matchRestELe.eval();
              }
              else {
                // The list node is neither production: follow its forward, or produce the error
                // expression when none exists.
                if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }}).eval(context, matchExpr.eval());
        }}).eval();
      }}).eval();
    } catch (final Throwable t) {
      // Any exception, including one thrown from the nested thunks, is wrapped with the function's
      // qualified name so the trace shows where evaluation failed.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList", t);
    }
  }
  
  /**
   * Lets generic code invoke the function from an array of children and query its type without
   * naming this class directly.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    
    /**
     * Children are passed positionally in i_ index order; the annotations array is not used.
     */
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PmakeWildcardExprFromPatternList.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    
    /**
     * Applies the function constructor to the parameter types in order: PatternList, decorated
     * ConvAspectLHS, Expr, Location. The final argument, Expr, is the result type.
     */
    @Override
    public final common.AppTypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {
  }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
}
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList";
    }
  }
  
  static {
    // Allocates inherited-attribute slots only for the pattern list and the expression, the two
    // children that invoke decorates through the context. Sizes come from each nonterminal's
    // inherited-attribute count.
    childInheritedAttributes[0] = new common.Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
    // The factory is created after the arrays so the class's static state is complete when it is
    // published.
    factory = new Factory();
  }
}

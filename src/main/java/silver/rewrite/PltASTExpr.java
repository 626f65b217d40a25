/*
 * Represents a less-than expression node whose two expression children are stored lazily and
 * forced only when first read. Static tables shared by every instance hold the attribute
 * equations. One renders the node as the document "(a < b)". The other matches both children's
 * values as float, integer or string ASTs and builds a boolean AST from comparing their payloads.
 * Prodleton and Factory build instances from reflected ASTs or from child arrays, checking child
 * count, types and annotations. Until initProductionAttributeDefinitions runs, the synthesized
 * slots it fills are null.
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

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

// Production
public final class PltASTExpr extends NASTExpr {
  // Declared first: the arrays below are sized from it during static initialization
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ltASTExpr;

  /**
   * Each child is stored exactly as passed, possibly an unevaluated thunk, and
   * getChild_a/getChild_b force it later; only isUniqueInvocation is handed to the superclass.
   */
  public PltASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object demand_a, final Object demand_b) {
    super(isUniqueInvocation);

    child_a = demand_a;
    child_b = demand_b;

  }

  /**
   * The shorter constructors chain down to the four-argument one, defaulting isUniqueInvocation to
   * false and origin to null.
   */
  public PltASTExpr(final NOriginInfo origin, final Object demand_a, final Object demand_b) {
    this(origin, false, demand_a, demand_b);
  }

  public PltASTExpr(final boolean isUniqueInvocation, final Object demand_a, final Object demand_b) {
    this(null, isUniqueInvocation, demand_a, demand_b);
  }

  public PltASTExpr(final Object demand_a, final Object demand_b) {
    this(null, demand_a, demand_b);
  }

  /**
   * Holds either the pending value given to the constructor or, after the first getChild_a call,
   * the evaluated NASTExpr.
   */
  private Object child_a;
  /**
   * Child index shared by getChild, getChildLazy and the rows of childInheritedAttributes.
   */
  public static final int i_a = 0;
  public final NASTExpr getChild_a() {
    // Util.demand forces a pending value; writing the result back means later calls skip
    // re-evaluation, and the cast throws ClassCastException if the value is not an NASTExpr.
    NASTExpr tmp = (NASTExpr) Util.demand(child_a);
    child_a = tmp;
    return tmp;
  }
  private Object child_b;
  public static final int i_b = 1;
  public final NASTExpr getChild_b() {
    // Same force-and-cache step as getChild_a, for the second child.
    NASTExpr tmp = (NASTExpr) Util.demand(child_b);
    child_b = tmp;
    return tmp;
  }
  @Override
  public final Object getChild(final int i) {
    // Forces the child; any index other than 0 or 1 yields null rather than an exception.
    switch(i) {
    case i_a: return this.getChild_a();
    case i_b: return this.getChild_b();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Returns the stored value without forcing it, so the result is a thunk or a node depending on
    // whether getChild_a/getChild_b already ran.
    switch(i) {
    case i_a: return child_a;
    case i_b: return child_b;
    default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(int i) {
    // No child has a declaration-site equation here, so every index yields null.
    switch(i) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  /**
   * Static, so one table serves all instances; it is indexed by NASTExpr's synthesized-attribute
   * numbers, and only the pp and value slots are filled in this class.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int p) { return localInheritedAttributes[p]; }
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  @Override
  public final Lazy[] getChildInheritedAttributes(final int c) { return childInheritedAttributes[c]; }
  /**
   * One row per child, each sized to NASTExpr.num_inh_attrs by the static block below; this class
   * assigns no entries into the rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_a] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[i_b] = new Lazy[NASTExpr.num_inh_attrs];
  }
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds a bare node from the context's lazily undecorated children through the two-argument
    // constructor, so origin is null and isUniqueInvocation is false.
    return new PltASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }

  @Override
  public final boolean hasForward() {
    // The node never forwards, so the pattern-matching loops below stop at a node of this
    // production instead of following a forward.
    return false;
  }
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:ltASTExpr erroneously claimed to forward");
  }
  @Override
  public final Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * Every entry stays at the Java default false, matching hasForward returning false.
   */
  public static final boolean[] localIsForward = new boolean[PltASTExpr.num_local_attrs];
  @Override
  public final boolean getLocalIsForward(final int c) { return localIsForward[c]; }
  @Override
  public final Lazy getLocal(final int i) { return localAttributes[i]; }
  @Override
  public final Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public final String getName() { return "silver:rewrite:ltASTExpr"; }
  @Override
  public final TypeRep getType() {
    // Calling getChild_a here forces and caches the child before its runtime type is unified with
    // ASTExpr; a failure is rethrown as a TraceException naming the child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr") , Reflection.getType(getChild_a())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:ltASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr") , Reflection.getType(getChild_b())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:ltASTExpr'", e);
    }
    // The result is always the ASTExpr base type; the checks above only fail or pass.
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  public static final RTTIManager.Prodleton<PltASTExpr> prodleton = new Prodleton();
  public static final NodeFactory<NASTExpr> factory = new Factory();
  /**
   * Builds nodes of this production from reflected ASTs or raw child arrays and reports its arity
   * and child types.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PltASTExpr> {
    @Override
    public PltASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] ___childASTs, final String[] ___annotationNames, final NAST[] ___annotationASTs) {
      // Checks run in order: result type, child count, annotations, then each child; for example
      // three child ASTs fail with "expected 2 child(ren), but got 3." before any child is
      // reified.
      assert ___annotationNames.length == ___annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:ltASTExpr AST.");
      }
      if(___childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:ltASTExpr expected 2 child(ren), but got " + ___childASTs.length + ".");
      }
      // With an empty expected list, an empty annotation array passes Arrays.equals and any
      // annotation at all fails.
      final String[] expectedAnnotationNames = { };
      if(!Arrays.equals(___annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:ltASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(___annotationNames, "none") + ".");
      }
      Object a = null;
      Object b = null;
      // Each child is reified as ASTExpr under the same rules; a failure is wrapped with the
      // child's name, the total count 2 and its index, so a bad second child reports "b" and index
      // 1.
      try {
        a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), ___childASTs[0]);
      } catch(SilverException _________e) {
        throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "a", 2, 0, _________e);
      }
      try {
        b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), ___childASTs[1]);
      } catch(SilverException _________e) {
        throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "b", 2, 1, _________e);
      }
      return new PltASTExpr(a, b);
    }
    
    @Override
    public PltASTExpr constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object a = children[i];
      i++;
      final Object b = children[i];
      i++;
      i = 0;
      return new PltASTExpr(a, b);
    }

    @Override
    public String getName() {
      return "silver:rewrite:ltASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature: one ASTExpr result built from two ASTExpr children.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PltASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PltASTExpr.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PltASTExpr.childInheritedAttributes;
    }

  }
  @Override
  public final RTTIManager.Prodleton<PltASTExpr> getProdleton() { return prodleton; }
  public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads the first two array elements as children and drops originCtx and annotations.
      return new PltASTExpr(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type built inside out: a two-parameter function constructor applied to
      // the two ASTExpr parameter types, then to the ASTExpr result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:ltASTExpr";
    }
  }

  /**
   * Installs the pp and value equations into the shared synthesized table; every instance reads
   * them through getSynthesized.
   */
  static void initProductionAttributeDefinitions() {

    // top.pp = cat(cat(text("("), a.pp), cat(cat(text(" < "), b.pp), text(")")))
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Every piece is wrapped in a Thunk, so a child's pp is computed only when that part of
        // the document is demanded; children printing "1" and "2" yield "(1 < 2)".
        return
            new Pcat(false,
              // cat(text("("), a.pp)
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The child's pp is passed lazily through childDecoratedSynthesizedLazy to the
                  // Show Document instance's pp member, with an origin pointing at this node.
                  return new Pcat(false,
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter("(")); } }),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); } }));
                } }),
              // cat(cat(text(" < "), b.pp), text(")"))
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Pcat(false,
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new Pcat(false,
                          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter(" < ")); } }),
                          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); } }));
                      } }),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter(")")); } }));
                } }));
      }};

    // top.value = case a.value, b.value of
    //             | floatAST(x), floatAST(y)     -> booleanAST(x < y)
    //             | integerAST(x), integerAST(y) -> booleanAST(x < y)
    //             | stringAST(x), stringAST(y)   -> booleanAST(x < y)
    //             | _, _                         -> error("TODO: overloaded operator")
    //             end
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // a.value
        final Thunk<NAST> matchExprA = new Thunk<>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          // The value is read from the decorated child and copied through attrAccessCopy; being in
          // a thunk, it is computed only when the matcher below forces it.
          return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
        } });
        // b.value
        final Thunk<NAST> matchExprB = new Thunk<>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
        } });
        // _, _ -> error("TODO: overloaded operator")
        final Thunk<NAST> failCase = new Thunk<>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          // Generated fallback for a failed match; never forced
          final Thunk<NAST> matchFailed = new Thunk<>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:179:4\n")));
          } });
          return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator")));
        } });
        // Outer matcher on a.value, decorated with this context and no inherited attributes; if a
        // matches none of the three shapes, failCase runs and b.value is never computed.
        return new PatternLazy<DecoratedNode, NAST>() {
          @Override
          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Each pass tests the current node's production; with no match, it follows the node's
            // forward and retries, and it ends by returning a case or failCase once a node does
            // not forward.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              // floatAST(x), floatAST(y) -> booleanAST(x < y)
              if(scrutineeNode instanceof PfloatAST) {
                // The payload is read as-is from child 0 of the matched node, and the Float cast
                // happens only when the thunk is forced.
                final Thunk<Float> x = new Thunk<>(new Thunk.Evaluable<Float>() { public final Float eval() {
                  return (Float) scrutinee.childAsIs(0);
                } });
                // Once a is a floatAST, b must be one too; for example a float a and an integer b
                // never reach the integer case and end in failCase.
                return new PatternLazy<DecoratedNode, NAST>() {
                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if(scrutineeNode instanceof PfloatAST) {
                        final Thunk<Float> y = new Thunk<>(new Thunk.Evaluable<Float>() { public final Float eval() {
                          return (Float) scrutinee.childAsIs(0);
                        } });
                        // The boolean payload stays lazy: Ord Float's lt receives the x and y
                        // thunks and runs only when the payload is demanded.
                        return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Ord_Float().getMember_lt().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null); } }));
                      }
                      // Walks b's forwarding chain before giving up on this case.
                      if(!scrutineeIter.getNode().hasForward()) {
                        return failCase.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExprB.eval().decorate(context, (Lazy[]) null));
              }
              // integerAST(x), integerAST(y) -> booleanAST(x < y)
              if(scrutineeNode instanceof PintegerAST) {
                // Integer case mirrors the float one: the payload cast to Integer is deferred
                // until forced.
                final Thunk<Integer> x = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                  return (Integer) scrutinee.childAsIs(0);
                } });
                // For a = integerAST(3) and b = integerAST(5), this matcher sees PintegerAST on b
                // and returns a booleanAST whose payload is lt(3, 5), i.e. true.
                return new PatternLazy<DecoratedNode, NAST>() {
                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if(scrutineeNode instanceof PintegerAST) {
                        final Thunk<Integer> y = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                          return (Integer) scrutinee.childAsIs(0);
                        } });
                        // Comparison goes through Ord Integer's lt member, again deferred inside a
                        // thunk.
                        return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Ord_Integer().getMember_lt().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null); } }));
                      }
                      if(!scrutineeIter.getNode().hasForward()) {
                        return failCase.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExprB.eval().decorate(context, (Lazy[]) null));
              }
              // stringAST(x), stringAST(y) -> booleanAST(x < y)
              if(scrutineeNode instanceof PstringAST) {
                // String payloads are StringCatter values and are compared through Ord String's
                // lt.
                final Thunk<StringCatter> x = new Thunk<>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                  return (StringCatter) scrutinee.childAsIs(0);
                } });
                // As in the other cases, a b that is not a stringAST after following its forwards
                // ends in failCase.
                return new PatternLazy<DecoratedNode, NAST>() {
                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if(scrutineeNode instanceof PstringAST) {
                        final Thunk<StringCatter> y = new Thunk<>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                          return (StringCatter) scrutinee.childAsIs(0);
                        } });
                        return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Ord_String().getMember_lt().invoke(new OriginContext(context.getNode(), null), new Object[] {x, y}, null); } }));
                      }
                      if(!scrutineeIter.getNode().hasForward()) {
                        return failCase.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExprB.eval().decorate(context, (Lazy[]) null));
              }
              // Reached when a's current node is none of the three shapes; the loop retries on its
              // forward or stops with failCase.
              if(!scrutineeIter.getNode().hasForward()) {
                return failCase.eval();
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, matchExprA.eval().decorate(context, (Lazy[]) null));
      }};

  }
}

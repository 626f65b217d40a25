/*
 * Defines the multiplication node of the rewrite expression tree, with two lazily held operand
 * children a and b. Static tables indexed by Init constants hold the attribute equations shared by
 * every instance, and initProductionAttributeDefinitions fills in two of them: the pretty-print
 * attribute, which renders "(a * b)", and the value attribute, which multiplies the operands'
 * values. Instances come from the constructors, from Factory.invoke, or from Prodleton, which
 * rebuilds a node from a reflected AST or a plain child array. Forcing a child through getChild_a
 * or getChild_b caches the forced value in the field.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production node with exactly two ASTExpr children and no forward, so every attribute it answers
 * comes from the static tables below.
 */
public final class PmultiplyASTExpr extends NASTExpr {
  /**
   * Child index of a, used by getChild, getChildLazy and the decorated-child lookups in the
   * attribute equations.
   */
  public static final int i_a = 0;
  /**
   * Child index of b.
   */
  public static final int i_b = 1;
  /**
   * Declared nonterminal of each child, in index order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {
    "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
  /**
   * Local-attribute tables are all sized by this count, so any key passed to getLocal,
   * getLocalDecSite or getLocalIsForward must fall in [0, num_local_attrs).
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_multiplyASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slot per synthesized attribute of ASTExpr; a null slot means this production gives that
   * attribute no equation here.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One inherited-attribute table per child, each allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for both children, one entry per child.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Both child tables are sized to the full inherited-attribute count so they can be indexed by
    // any Init inherited-attribute constant.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }
  /**
   * Holds either an unevaluated thunk or, once a getter has run, the forced NASTExpr.
   */
  private Object child_a;
  private Object child_b;

  /**
   * The origin argument is not kept here; only the uniqueness flag reaches the superclass.
   */
  public PmultiplyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
    
  }
  public PmultiplyASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  public PmultiplyASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  public PmultiplyASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }

  public final NASTExpr getChild_a() {
    // Util.demand forces the stored value, and writing it back means later calls skip evaluation;
    // the cast fails if the child is not an NASTExpr.
    final NASTExpr result = (NASTExpr) common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr) common.Util.demand(child_b);
    child_b = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_a();
      case 1:
        return getChild_b();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_a;
      case 1:
        return child_b;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 2; }

  @Override
  public common.Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }

  @Override
  public common.Node evalUndecorate(final DecoratedNode context) {
    return new PmultiplyASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:multiplyASTExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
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

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public static final NodeFactory<NASTExpr> factory = new Factory();

  @Override
  public String getName() {
    return "silver:rewrite:multiplyASTExpr";
  }

  @Override
  public final TypeRep getType() {
    try {
      { // Check for children types matching
        if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) { throw new SilverInternalError("Unification failed."); }
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:multiplyASTExpr'", e);
    }
    try {
      { // Check for children types matching
        if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) { throw new SilverInternalError("Unification failed."); }
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:multiplyASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Builds nodes from a positional children array; originCtx and annotations are ignored, and only
   * children[0] and children[1] are read.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmultiplyASTExpr(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: a two-argument function applied to ASTExpr, then ASTExpr, giving
      // ASTExpr, i.e. ASTExpr ::= ASTExpr ASTExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(
        new FunctionTypeRep(2, new String[0]),
        new BaseTypeRep("silver:rewrite:ASTExpr")),
        new BaseTypeRep("silver:rewrite:ASTExpr")),
        new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:multiplyASTExpr";
    }
  }

  @Override
  public RTTIManager.Prodleton<PmultiplyASTExpr> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PmultiplyASTExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmultiplyASTExpr> {
    @Override
    public PmultiplyASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + 
          givenType.toString() + " production silver:rewrite:multiplyASTExpr AST.");
      }
      // Check number of children
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:multiplyASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {};
      // The expected name list is empty, so any annotation at all, even a single one, fails this
      // comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:multiplyASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children
      final Object c_a;
      try {
        // A reify failure is wrapped with the production name, child name "a", child count 2 and
        // position 0 so the trace shows which operand was bad.
        c_a = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "a", 2, 0, e);
      }
      final Object c_b;
      try {
        c_b = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "b", 2, 1, e);
      }

      // Invoke the constructor with the reified children.
      PmultiplyASTExpr result = new PmultiplyASTExpr(c_a, c_b);
      return result;
    }

    @Override
    public PmultiplyASTExpr constructDirect(Object[] children, Object[] annos) {
      // Reads children positionally: a from slot 0, b from slot 1; annos is not consulted, and the
      // array must hold at least two entries.
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      final Object c_b = children[counter];
      counter++;

      // Resets the counter to 0 after both children are read; it is not read again before the
      // constructor call.
      counter = 0;
      // Invoke the constructor with the given children.
      PmultiplyASTExpr result = new PmultiplyASTExpr(c_a, c_b);
      return result;
    }

    @Override
    public String getName() {
      return "silver:rewrite:multiplyASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text matching the two-child layout and Factory.getType.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    @Override
    public int getChildCount() { return 2; }

    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Must run before any node's pp or value attribute is demanded, because those equations live
   * only in the shared synthesized-attribute table.
   */
  static void initProductionAttributeDefinitions() {
    // Prints as "(a * b)"
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds cat(cat("(", pp(a)), cat(cat(" * ", pp(b)), ")")), so for children printing as x
      // and y the result prints as "(x * y)"; every piece is a thunk, so child pretty-printing
      // happens only when the document is forced.
      return new Pcat(false,
        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Pcat(false,
          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter("(")); } }),
          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); } })); } }),
        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Pcat(false,
          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Pcat(false,
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter(" * ")); } }),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); } })); } }),
          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new StringCatter(")")); } })); } }));
    } };
    // Multiplies two floats or two integers; any other combination is an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Fixes the child index 0 used when reading a's value.
      final int silver_rewrite_Pocc__tmp_a = 0;
      // Lazily reads the value attribute of child a, taken through attrAccessCopy from a fresh
      // origin context on this node.
      final Thunk<NAST> silver_rewrite_Ltmp_a = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(silver_rewrite_Pocc__tmp_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      } }));
      final int silver_rewrite_Pocc__tmp_b = 1;
      // Same as above for child b at index 1; it is decorated only if a matched a float or integer
      // case.
      final Thunk<NAST> silver_rewrite_Ltmp_b = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(silver_rewrite_Pocc__tmp_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      } }));
      // Shared failure path for every unmatched combination: calls Perror with the message
      // "Invalid values".
      final Thunk<NAST> noMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
        final Thunk<NAST> invalidFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          return (NAST) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:280:4\n")));
        } });
        return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            return (NAST) invalidFail.eval();
          } });
          return (NAST) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
        } }).eval();
      } });
      // Decorates a's value and matches it; on no match the loop moves to the scrutinee's forward
      // and retries, stopping with noMatch once a node with no forward is reached.
      return new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) { final DecoratedNode scrutinee = scrutineeIter;
        final Node scrutineeNode = scrutinee.getNode();
        if (scrutineeNode instanceof PfloatAST) {
          // The float payload is read lazily from child 0 of the matched PfloatAST.
          final Thunk<Float> patFloatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
            return (Float) scrutinee.childAsIs(0);
          } });
          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            // Failure continuation for the float branch; it falls through to noMatch, so a float a
            // paired with a non-float b ends in the "Invalid values" error.
            final Thunk<NAST> failAfterFloatX = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              return (NAST) noMatch.eval();
            } });
            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              final Thunk<NAST> failAfterFloatY = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                return (NAST) failAfterFloatX.eval();
              } });
              // Only a float b is accepted here, so a float times an integer does not match; b's
              // value is decorated and walked through its forwards just like a's.
              return new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) { final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                if (scrutineeNode instanceof PfloatAST) {
                  final Thunk<Float> patFloatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                    return (Float) scrutinee.childAsIs(0);
                  } });
                  return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST) failAfterFloatY.eval();
                      } });
                      final Thunk<Float> floatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                        return (Float) patFloatY.eval();
                      } });
                      final Thunk<Float> floatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                        return (Float) patFloatX.eval();
                      } });
                      // Result is a new PfloatAST with a fresh construction origin whose payload
                      // multiplies the two floats lazily, e.g. 1.5 and 2.0 give 3.0.
                      return new PfloatAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return (Float) floatX.eval() * (Float) floatY.eval(); } }));
                    } }).eval();
                  } }).eval();
                }
                // If b is not a float and has no forward, the failure chain runs failAfterFloatY,
                // then failAfterFloatX, then noMatch.
                if (!scrutineeIter.getNode().hasForward()) { return (NAST) failAfterFloatY.eval(); }
                scrutineeIter = scrutineeIter.forward();
              } } }.eval(context, ((NAST) silver_rewrite_Ltmp_b.eval()).decorate(context, null));
            } }).eval();
          } }).eval();
        }
        if (scrutineeNode instanceof PintegerAST) {
          // The integer payload is read lazily from child 0 of the matched PintegerAST.
          final Thunk<Integer> patIntX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return (Integer) scrutinee.childAsIs(0);
          } });
          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            final Thunk<NAST> failAfterIntX = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              return (NAST) noMatch.eval();
            } });
            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              final Thunk<NAST> failAfterIntY = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                return (NAST) failAfterIntX.eval();
              } });
              // Mirrors the float branch: b must also be an integer, reached directly or through
              // its forwards.
              return new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) { final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                if (scrutineeNode instanceof PintegerAST) {
                  final Thunk<Integer> patIntY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                    return (Integer) scrutinee.childAsIs(0);
                  } });
                  return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                      new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return (NAST) failAfterIntY.eval();
                      } });
                      final Thunk<Integer> intY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                        return (Integer) patIntY.eval();
                      } });
                      final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                        return (Integer) patIntX.eval();
                      } });
                      // Plain Java int multiplication, so 3 and 4 give 12, while an out-of-range
                      // product wraps: 65536 times 65536 gives 0.
                      return new PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Integer) intX.eval()).intValue() * ((Integer) intY.eval()).intValue(); } }));
                    } }).eval();
                  } }).eval();
                }
                // A non-integer b with no forward ends in noMatch through failAfterIntY and
                // failAfterIntX.
                if (!scrutineeIter.getNode().hasForward()) { return (NAST) failAfterIntY.eval(); }
                scrutineeIter = scrutineeIter.forward();
              } } }.eval(context, ((NAST) silver_rewrite_Ltmp_b.eval()).decorate(context, null));
            } }).eval();
          } }).eval();
        }
        // a matched neither literal case at this level; follow its forward if it has one,
        // otherwise report invalid values.
        if (!scrutineeIter.getNode().hasForward()) { return (NAST) noMatch.eval(); }
        scrutineeIter = scrutineeIter.forward();
      } } }.eval(context, ((NAST) silver_rewrite_Ltmp_a.eval()).decorate(context, null));
    } };
    
  }
}

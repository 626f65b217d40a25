/*
 * Models an equality node in a rewrite-expression tree, with two ASTExpr children a and b; it
 * pretty-prints as "(a == b)" and evaluates to a boolean literal AST. Static arrays indexed by
 * attribute numbers from Init hold the attribute equations that every instance shares, and
 * initProductionAttributeDefinitions fills the pp and value slots. That method must run before
 * either attribute is demanded on a decorated node. The Prodleton and Factory let the runtime
 * rebuild the node from a generic AST or from an argument array, and the child getters force lazy
 * children on first access. The value equation follows forwarding on each operand's value until it
 * finds a boolean, float, integer or string literal, compares operands of the same kind, and
 * yields an error node for any other pairing.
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

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_Float;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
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

public final class PeqeqASTExpr extends NASTExpr {

/**
 * Child positions used by getChild, getChildLazy and childInheritedAttributes; the attribute
 * equations below address children by the literals 0 and 1, so these constants must stay 0 and 1.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Declared child types in index order, exposed through Prodleton.getChildTypes.
 */
public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr", };

/**
 * The local-attribute count from Init sets the length of every per-local array below; getLocal,
 * getLocalDecSite and getNameOfLocalAttr index them directly by key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_eqeqASTExpr;
public static final String[] occurs_local = new String[PeqeqASTExpr.num_local_attrs];


/**
 * One equation slot per ASTExpr synthesized attribute; initProductionAttributeDefinitions fills
 * only the pp and value slots, and getSynthesized returns whatever is in a slot, including null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
/**
 * One row per child; the static block allocates both rows at the nonterminal's inherited-attribute
 * count.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[PeqeqASTExpr.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PeqeqASTExpr.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PeqeqASTExpr.num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[PeqeqASTExpr.num_local_attrs];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[PeqeqASTExpr.num_local_attrs];

static {
  // Allocating the rows here means getChildInheritedAttributes(i_a) and
  // getChildInheritedAttributes(i_b) return arrays rather than null.
  PeqeqASTExpr.childInheritedAttributes[PeqeqASTExpr.i_a] = new Lazy[NASTExpr.num_inh_attrs];
  PeqeqASTExpr.childInheritedAttributes[PeqeqASTExpr.i_b] = new Lazy[NASTExpr.num_inh_attrs];
}

/**
 * Each child field holds either an unevaluated thunk or an already forced node; the getters below
 * replace the thunk with the forced node.
 */
private Object child_a;
private Object child_b;

/**
 * Every shorter constructor ends here, with origin defaulting to null and isUniqueInvocation to
 * false; children are stored as given, without being forced.
 */
public PeqeqASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  super(isUniqueInvocation);
  this.child_a = c_a;
  this.child_b = c_b;


}

public PeqeqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
  this(origin, false, c_a, c_b);
}

public PeqeqASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  this(null, isUniqueInvocation, c_a, c_b);
}

public PeqeqASTExpr(final Object c_a, final Object c_b) {
  this(null, c_a, c_b);
}

/**
 * Util.demand forces a lazy child, and writing the result back means later calls skip the forcing;
 * if the forced value is not an NASTExpr, the cast throws ClassCastException.
 */
public final NASTExpr getChild_a() {
  NASTExpr result = (NASTExpr) Util.demand(child_a);
  child_a = result;
  return result;
}
public final NASTExpr getChild_b() {
  NASTExpr result = (NASTExpr) Util.demand(child_b);
  child_b = result;
  return result;
}

@Override
public Object getChild(final int index) {
  // Forces the requested child; an index other than 0 or 1 yields null rather than an exception.
  switch (index) {
    case PeqeqASTExpr.i_a : return getChild_a();
    case PeqeqASTExpr.i_b : return getChild_b();
    default : return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the stored form without forcing it, so callers may receive a thunk or a node.
  switch (index) {
    case PeqeqASTExpr.i_a : return child_a;
    case PeqeqASTExpr.i_b : return child_b;
    default : return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  // Neither child has a declaration site, so every index yields null.
  switch (index) {
    case PeqeqASTExpr.i_a : return null;
    case PeqeqASTExpr.i_b : return null;
    default : return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

@Override
public Lazy getSynthesized(final int index) {
  // The index is used directly, so a value outside the synthesized-attribute range throws
  // ArrayIndexOutOfBoundsException.
  return PeqeqASTExpr.synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return PeqeqASTExpr.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return PeqeqASTExpr.childInheritedAttributes[key];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
  // Rebuilds a fresh node from the decorated node's undecorated children, passed lazily, so
  // neither child is forced; origin and the unique flag take their defaults.
  return new PeqeqASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
}

@Override
public boolean hasForward() {
  // Because this returns false, the pattern loops in the value equation stop at this node instead
  // of calling forward().
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  // Reaching this means a caller ignored hasForward returning false.
  throw new SilverInternalError("Production silver:rewrite:eqeqASTExpr erroneously claimed to forward");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
  return PeqeqASTExpr.forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int key) {
  return PeqeqASTExpr.localIsForward[key];
}

@Override
public Lazy getLocal(final int key) {
  return PeqeqASTExpr.localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
  return PeqeqASTExpr.localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return PeqeqASTExpr.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return PeqeqASTExpr.occurs_local[index];
}

@Override
public String getName() {
  return "silver:rewrite:eqeqASTExpr";
}

@Override
public final TypeRep getType() {
  // Checks each child by unifying a fresh ASTExpr type with that child's runtime type, which
  // forces both children. A failure is wrapped in a TraceException that names the child. When both
  // checks pass, the result is always the ASTExpr base type.
  TypeRep poly_a_1;
  try {
  poly_a_1 = new BaseTypeRep("silver:rewrite:ASTExpr");
  if(!TypeRep.unify(poly_a_1, Reflection.getType(getChild_a()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:eqeqASTExpr'", e);
  }
  TypeRep poly_b_1;
  try {
  poly_b_1 = new BaseTypeRep("silver:rewrite:ASTExpr");
  if(!TypeRep.unify(poly_b_1, Reflection.getType(getChild_b()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:eqeqASTExpr'", e);
  }
  return new BaseTypeRep("silver:rewrite:ASTExpr");
}

/**
 * The single shared descriptor, returned by getProdleton for every instance.
 */
public static final RTTIManager.Prodleton<PeqeqASTExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PeqeqASTExpr> {

@Override
public final String getName() {
  return "silver:rewrite:eqeqASTExpr";
}

@Override
public final String getTypeUnparse() {
  // Signature text of the production: result top and children a and b, all of type ASTExpr.
  return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
}

@Override
public final int getChildCount() {
  return 2;
}

public final String[] getOccursInh() {
  return PeqeqASTExpr.occurs_inh;
}

@Override
public final int getAnnoCount() {
  return 0;
}

@Override
public final String[] getChildTypes() {
  return PeqeqASTExpr.childTypes;
}

@Override
public final Lazy[][] getChildInheritedAttributes() {
  return PeqeqASTExpr.childInheritedAttributes;
}

@Override
public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
  return NASTExpr.nonterminalton;
}

@Override
public final PeqeqASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Checks run in order: the requested result type must unify with ASTExpr, there must be exactly
  // two child ASTs, and there must be no annotations. Each child is then reified with the same
  // rules. For example, three child ASTs raise "expected 2 child(ren), but got 3."
  assert(annotationNames.length == annotationASTs.length);

  // Confirm top-level type matches the referenced production.
  final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
  if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString()
      + ", but found " + givenType.toString()
      + " production silver:rewrite:eqeqASTExpr AST.");
  }

  // Confirm number of children is correct
  if(childASTs.length != 2) {
    throw new SilverError("Production silver:rewrite:eqeqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
  }

  // Confirm annotation names (hence, types) are correct
  final String[] expectedAnnotationNames = new String[] {};
  // The expected list is empty, so any annotation name at all fails the element-wise Arrays.equals
  // comparison.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:rewrite:eqeqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") +
      " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  // reify the children
  final Object c_a;
  try {
    // A child failure is rewrapped with the production name, the child name, the child count 2 and
    // the child's index, so the trace shows which operand failed to reify.
    c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "a", 2, 0, e);
  }
  final Object c_b;
  try {
    c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "b", 2, 1, e);
  }

  // Construct the node
  return new PeqeqASTExpr(c_a, c_b);
}

@Override
public final PeqeqASTExpr constructDirect(final Object[] children, final Object[] annos) {
  // Children are read by position 0 and then 1; annos is ignored, and an array shorter than two
  // throws ArrayIndexOutOfBoundsException.
  int counter = 0;
  final Object c_a = children[counter];
  counter++;
  final Object c_b = children[counter];
  counter++;
  counter = 0;
  return new PeqeqASTExpr(c_a, c_b);
}

}

@Override
public RTTIManager.Prodleton<PeqeqASTExpr> getProdleton() {
  return prodleton;
}

public static final NodeFactory<NASTExpr> factory = new Factory();

/**
 * The factory type is a curried function: a two-parameter function type with no named parameters,
 * applied to ASTExpr for a, then ASTExpr for b, then ASTExpr for the result. invoke ignores
 * originCtx and annotations.
 */
public static final class Factory extends NodeFactory<NASTExpr> {
  public final AppTypeRep getType() {
    return new AppTypeRep(
      new AppTypeRep(
        new AppTypeRep(
          new FunctionTypeRep(2, new String[] {}),
          new BaseTypeRep("silver:rewrite:ASTExpr")),
        new BaseTypeRep("silver:rewrite:ASTExpr")),
      new BaseTypeRep("silver:rewrite:ASTExpr"));
  }

  @Override
  public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PeqeqASTExpr(children[0], children[1]);
  }

  public final String toString() {
    return "silver:rewrite:eqeqASTExpr";
  }
}

/**
 * Installs the pp and value equations into the shared synthesized-attribute array; any decorated
 * instance that demands these attributes before this runs finds empty slots.
 */
static void initProductionAttributeDefinitions() {
  // Builds cat(cat(text "(", pp a), cat(cat(text " == ", pp b), text ")")). For children that
  // print as x and 1, the result is "(x == 1)". Every piece sits in a thunk, so a child's pp is
  // computed only when that part of the document is needed.
  PeqeqASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return (new Pcat(false,
          // "("
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (new Ptext(false, new StringCatter("(")));
          }}),
          // pp of child a
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Passes child a's pp document through the Show member for Document, using an origin
            // context built on this node.
            return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null));
          }})));
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return (new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (new Pcat(false,
            // " == "
            new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return (new Ptext(false, new StringCatter(" == ")));
            }}),
            // pp of child b
            new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null));
            }})));
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (new Ptext(false, new StringCatter(")")));
        }})));
      }}));
    }
  };
  PeqeqASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Each operand thunk reads the child's value attribute and copies it through
        // attrAccessCopy with an origin built on this node. The right operand is demanded only
        // after the left value matches a literal kind.
        final Thunk<Object> leftValue = 
          // value of child a
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (new OriginContext(context.getNode(), null).attrAccessCopy((NAST)(context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))));
          }});
        final Thunk<Object> rightValue = 
          // value of child b
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (new OriginContext(context.getNode(), null).attrAccessCopy((NAST)(context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))));
          }});
        // operands that are not two literals of the same kind
        final Thunk<Object> noMatch = 
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return ((NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator"))));
          }});
        // Decorates the left value with no inherited attributes and tests it against the four
        // literal kinds. When none match and the node forwards, it moves to the forward and
        // retries; when the node does not forward, it returns noMatch. So a left value that
        // forwards to an integer literal still takes the integer branch.
        final NAST pl = 
        // match the left value against the literal kinds
        new PatternLazy<DecoratedNode, NAST>() {
          public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              // The boolean branch reads the literal's raw child 0 as a Boolean; boolFailA and
              // boolFailB both alias noMatch.
              if(scrutineeNode instanceof PbooleanAST) {
                  final Thunk<Boolean> boolLeft = 
                    // literal of the left value
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      return (((Boolean)(scrutinee.childAsIs(0))));
                    }});
                  final Thunk<Object> boolFailA = 
                    noMatch;
                  final Thunk<Object> boolFailB = 
                    boolFailA;
                  // Matches the right value with the same forwarding loop, but accepts only a
                  // boolean literal. For example, true against false builds a boolean AST holding
                  // false from Eq Boolean, and the new node gets a fresh construction origin on
                  // this node.
                  final NAST pb = 
                    // right value must be the same literal kind
                    new PatternLazy<DecoratedNode, NAST>() {
                      public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          if(scrutineeNode instanceof PbooleanAST) {
                              final Thunk<Boolean> boolRight = 
                                // literal of the right value
                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                  return (((Boolean)(scrutinee.childAsIs(0))));
                                }});
                              return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                return (new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return (new Isilver_core_Eq_Boolean().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{boolLeft, boolRight}, null));
                                }})));
                              }}).eval();
                          }
                          if(!scrutineeIter.getNode().hasForward()) {
                              return (NAST) boolFailB.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST)(rightValue.eval())).decorate(context, (Lazy[])null));
                  // Wrapping pb in a thunk and evaluating it at once returns pb unchanged.
                  return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return pb;
                  }}).eval();
              }
              // Mirrors the boolean branch using Eq Float. A float on the left needs a float on
              // the right: 1.0 against an integer literal 1 that does not forward ends in noMatch,
              // because no numeric conversion happens.
              if(scrutineeNode instanceof PfloatAST) {
                  final Thunk<Float> floatLeft = 
                    // literal of the left value
                    new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                      return (((Float)(scrutinee.childAsIs(0))));
                    }});
                  final Thunk<Object> floatFailA = 
                    noMatch;
                  final Thunk<Object> floatFailB = 
                    floatFailA;
                  final NAST pb = 
                    // right value must be the same literal kind
                    new PatternLazy<DecoratedNode, NAST>() {
                      public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          // Only a float literal on the right, reached directly or through
                          // forwarding, gets compared.
                          if(scrutineeNode instanceof PfloatAST) {
                              final Thunk<Float> floatRight = 
                                // literal of the right value
                                new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                                  return (((Float)(scrutinee.childAsIs(0))));
                                }});
                              return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                return (new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return (new Isilver_core_Eq_Float().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{floatLeft, floatRight}, null));
                                }})));
                              }}).eval();
                          }
                          if(!scrutineeIter.getNode().hasForward()) {
                              return (NAST) floatFailB.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST)(rightValue.eval())).decorate(context, (Lazy[])null));
                  return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return pb;
                  }}).eval();
              }
              // Mirrors the boolean branch using Eq Integer; for example, 3 against 3 yields a
              // boolean AST holding true.
              if(scrutineeNode instanceof PintegerAST) {
                  final Thunk<Integer> intLeft = 
                    // literal of the left value
                    new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                      return (((Integer)(scrutinee.childAsIs(0))));
                    }});
                  final Thunk<Object> intFailA = 
                    noMatch;
                  final Thunk<Object> intFailB = 
                    intFailA;
                  final NAST pb = 
                    // right value must be the same literal kind
                    new PatternLazy<DecoratedNode, NAST>() {
                      public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          // Only an integer literal on the right is compared; any other kind that
                          // stops forwarding yields noMatch.
                          if(scrutineeNode instanceof PintegerAST) {
                              final Thunk<Integer> intRight = 
                                // literal of the right value
                                new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                                  return (((Integer)(scrutinee.childAsIs(0))));
                                }});
                              return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                return (new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return (new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{intLeft, intRight}, null));
                                }})));
                              }}).eval();
                          }
                          if(!scrutineeIter.getNode().hasForward()) {
                              return (NAST) intFailB.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST)(rightValue.eval())).decorate(context, (Lazy[])null));
                  return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return pb;
                  }}).eval();
              }
              // Mirrors the boolean branch; both literals are StringCatter values compared by Eq
              // String.
              if(scrutineeNode instanceof PstringAST) {
                  final Thunk<StringCatter> stringLeft = 
                    // literal of the left value
                    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                      return (((StringCatter)(scrutinee.childAsIs(0))));
                    }});
                  final Thunk<Object> stringFailA = 
                    noMatch;
                  final Thunk<Object> stringFailB = 
                    stringFailA;
                  final NAST pb = 
                    // right value must be the same literal kind
                    new PatternLazy<DecoratedNode, NAST>() {
                      public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          // Only a string literal on the right is compared; any other kind that
                          // stops forwarding yields noMatch.
                          if(scrutineeNode instanceof PstringAST) {
                              final Thunk<StringCatter> stringRight = 
                                // literal of the right value
                                new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                  return (((StringCatter)(scrutinee.childAsIs(0))));
                                }});
                              return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                                return (new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return (new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{stringLeft, stringRight}, null));
                                }})));
                              }}).eval();
                          }
                          if(!scrutineeIter.getNode().hasForward()) {
                              return (NAST) stringFailB.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST)(rightValue.eval())).decorate(context, (Lazy[])null));
                  return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return pb;
                  }}).eval();
              }
              // No literal kind matched at this step of the forwarding chain; at the end of the
              // chain, the operands are reported through the shared fallback.
              if(!scrutineeIter.getNode().hasForward()) {
                  return (NAST) noMatch.eval();
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NAST)(leftValue.eval())).decorate(context, (Lazy[])null));
        // The matched result is returned as is; the enclosing thunk is evaluated immediately, so
        // value is computed as soon as the attribute is demanded.
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
          return pl;
        }}).eval();
      }}).eval();
    }
  };
}

}

/*
 * Runs a random generator from an explicit token. invoke wraps the token and generator in a node
 * of this class and decorates it. It then matches the generator child against stateRandomGen,
 * following forwards until a node matches or the chain ends. On a match, the state function
 * carried by stateRandomGen is applied to the still unforced token, and its Pair is the result.
 * The static arrays describe children and locals to the runtime and are shared by every instance;
 * Factory lets the function be passed as a value and reports its type.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.Perror;
import silver.core.PstateRandomGen;

/**
 * Function node for runTokenRandomGen. Its children are a RandomToken and a generator; the
 * result pairs the value the generator draws from that token with the token to draw from next.
 * A RandomToken is a Long seed, so a fixed seed always gives the same draws.
 */
public final class PrunTokenRandomGen extends FunctionNode {


/**
 * Child positions used by getChild, getChildLazy and invoke's childDecorated and childAsIsLazy
 * calls; they must match the constructor's argument order and the Factory's children array.
 */
public static final int i_tok = 0;
public static final int i_g = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runTokenRandomGen;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child, indexed by i_tok and i_g; a row holds the inherited-attribute equations given
 * to that child when it is decorated.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
  // Only g, at index 1, is a nonterminal; slot 0 stays null because tok is not.
  childInheritedAttributes[1] = new Lazy[NRandomGen.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field first holds whatever was passed in, possibly a thunk, and after its getter runs
	 * holds the forced value instead.
	 */
	private Object child_tok;
	private Object child_g;
  public PrunTokenRandomGen(final Object c_tok, final Object c_g) {
    super();
    this.child_tok = c_tok;
    this.child_g = c_g;
  }

  public final  Object  getChild_tok() {
    // Writing the forced value back means later calls pass the stored value to demand instead of
    // the original thunk, and getChildLazy then returns the forced value too.
    final Object result = common.Util.demand(child_tok);
    child_tok = result;
    return result;
  }
  public final  NRandomGen  getChild_g() {
    // The cast fails with a ClassCastException if the forced child is not an NRandomGen.
    final NRandomGen result = (NRandomGen) common.Util.demand(child_g);
    child_g = result;
    return result;
  }
  @Override
  public final Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_tok();
      case 1: return getChild_g();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so callers that must stay lazy, such as invoke's
   * use of the token, never trigger evaluation here.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_tok;
      case 1: return child_g;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index, valid or not, yields null.
   */
  @Override
  public final common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }


  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int prodInt) { return localInheritedAttributes[prodInt]; }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int childInt) { return childInheritedAttributes[childInt]; }
  @Override
  public final common.Lazy getLocal(final int localInt) {return localAttributes[localInt];}
  @Override
  public final common.Lazy getLocalDecSite(final int localInt) {return localDecSites[localInt];}
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public final String getName() {
    return "silver:util:random:runTokenRandomGen";
  }
/**
 * Matches g against stateRandomGen(f) and applies f to tok. The token is passed on lazily, so a
 * generator that draws nothing (pure) never forces it.
 */
public static  NPair  invoke(final OriginContext originCtx, final Object c_tok, final Object c_g) {
  try {
    // The node is decorated first so the generator child can be reached decorated through context,
    // which the forward-following match below needs.
    final DecoratedNode context = new PrunTokenRandomGen(c_tok, c_g).decorate(originCtx);
    // The whole body is built as a Thunk and evaluated immediately, so the result is computed
    // eagerly within this try block and any failure is caught below.
    return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return context.childDecorated(i_g);
      }});
      final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
        // Reached only when g, and every node it forwards to, is not a stateRandomGen.
        return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:random Random.sv:14:2\n")));
      }});
      // Walks g's forwarding chain: each pass tests the current node, and if it is not a
      // stateRandomGen but has a forward, moves to that forward and tests again.
      return new PatternLazy<DecoratedNode, NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
          if (scrutineeNode instanceof PstateRandomGen) {
            final Thunk<NodeFactory<NPair>> f = new Thunk<NodeFactory<NPair>>(new Thunk.Evaluable<NodeFactory<NPair>>() { public final NodeFactory<NPair> eval() {
              return (NodeFactory<NPair>)Util.uncheckedCast(scrutinee.childAsIs(PstateRandomGen.i_f));
            }});
            // f is forced only on a match and then invoked with the token as its one argument,
            // still lazy, and no named arguments; for stateRandomGen(f) the result is whatever
            // Pair f returns for that token.
            return ((NodeFactory<NPair>)f.eval()).invoke(originCtx, new Object[] {context.childAsIsLazy(i_tok)}, null);
          }
          // matchFail is a thunk, so the error call runs only when the chain ends without a match.
          if (!scrutineeIter.getNode().hasForward()) {
            return (NPair)matchFail.eval();
          }
          scrutineeIter = scrutineeIter.forward();
        }
      }}.eval(context, (DecoratedNode)matchExpr.eval());
    }}).eval();
  } catch (final Throwable t) {
    // Any failure, the pattern-match error included, is rethrown wrapped with this function's
    // name, keeping the original as cause.
    throw new TraceException("Error while evaluating function silver:util:random:runTokenRandomGen", t);
  }
}
/**
 * Shared instance through which runTokenRandomGen is passed as a value.
 */
public static final NodeFactory<NPair> factory = new Factory();

public static final class Factory extends NodeFactory<NPair> {
  public Factory() { super(); }

  @Override
  public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Children are positional, token first and generator second; the named-argument array is
    // ignored.
    return PrunTokenRandomGen.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final TypeRep getType() {
    // A new type variable on each call keeps separate uses independent, and the same variable in
    // the generator and the result ties the drawn value's type to the generator's.
    final VarTypeRep freshTypeVar_70911 = new VarTypeRep();
    // RandomToken -> RandomGen<a> -> Pair<a RandomToken>.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_70911)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_70911), new BaseTypeRep("silver:core:RandomToken")));
  }

  @Override
  public final String toString() {
    return "silver:util:random:runTokenRandomGen";
  }
}
}

/*
 * Pushes an element onto the front of a deque. invoke decorates a node holding the element and the
 * deque, then matches the decorated deque child against the deque(ln, l, rn, r) shape. On a match
 * it calls Pcheck with the left count raised by one and the element consed onto the left list. If
 * the node is not a deque, its forwards are followed until one matches; if none is left, an error
 * results. The static tables describe an attribute layout shared by every instance, and Factory
 * offers the same construction for generic application along with its polymorphic type.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

public final class Pcons extends FunctionNode {
/**
 * Child indexes used by getChild, getChildLazy and the attribute tables: the element is index 0
 * and the deque is index 1.
 */
public static final int i_e = 0;
public static final int i_q = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_cons;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
  // Only the deque child gets an inherited-attribute slot array, sized by NDeque's count; the
  // element child's entry stays null because its type is a type variable, not a Deque node.
  childInheritedAttributes[1] = new Lazy[NDeque.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the value as passed in until getChild_e forces it, after which it holds the forced result.
 */
private Object child_e;
private Object child_q;
public Pcons(final Object c_e, final Object c_q) {
  super();
  this.child_e = c_e;
  this.child_q = c_q;
}
public final Object getChild_e() {
  // Util.demand forces the stored value, and writing it back means later calls, including
  // getChildLazy, see the forced value without evaluating it again.
  final Object result = Util.demand(child_e);
  this.child_e = result;
  return result;
}
public final NDeque getChild_q() {
  // The cast throws ClassCastException if the forced value is not an NDeque.
  final NDeque result = (NDeque)Util.demand(child_q);
  this.child_q = result;
  return result;
}
@Override public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_e();
    case 1: return getChild_q();
    // Indexes other than 0 and 1 give null rather than throwing.
    default: return null;
  }
}
@Override public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_e;
    case 1: return child_q;
    default: return null;
  }
}
@Override public Lazy getChildDecSite(final int index) {
  // No child has a declaration site here, so every index falls through to null.
  switch (index) {

    default: return null;
  }
}
@Override public final int getNumberOfChildren() {
  return 2;
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) {
  // The key indexes the array directly, so a key outside 0..num_local_attrs-1 throws
  // ArrayIndexOutOfBoundsException.
  return localInheritedAttributes[key];
}
@Override public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
@Override public Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
@Override public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public static final NodeFactory<NDeque> factory = new Factory();

public static final class Factory extends NodeFactory<NDeque> {
  public Factory() {}
  @Override
  public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Named arguments are ignored; children must hold at least two entries, the element first and
    // then the deque.
    return Pcons.invoke(originCtx, children[0], children[1]);
  }
  @Override
  public final AppTypeRep getType() {
    // A single fresh variable is shared by the element parameter, the deque parameter and the
    // result, so the type reads a -> Deque<a> -> Deque<a> with the same a throughout; each call
    // makes a new variable.
    final VarTypeRep freshTypeVar_13934 = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_13934), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_13934)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_13934));
  }
  @Override
  public final String toString() {
    return "silver:util:deque:cons";
  }
}

@Override public String getName() { return "silver:util:deque:cons"; }
// Matches the deque(ln, l, rn, r) pattern and rebuilds it via check with e pushed onto the left list.
public static NDeque invoke(final OriginContext originCtx, final Object c_e, final Object c_q) {
try {
  // Decorating a new node gives a context whose children can be read either decorated or as-is.
  final DecoratedNode context = new Pcons(c_e, c_q).decorate(originCtx);
  return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
    final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
      // Decorated child 1, the input deque, is the value being matched.
      return context.childDecorated(1);
    }});
    return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
      final Thunk<NDeque> matchFail = new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
        // Evaluated only when no node in the forward chain is a deque; Perror's result is cast
        // unchecked to NDeque.
        return (NDeque)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:22:9\n")));
      }});
      return new PatternLazy<DecoratedNode, NDeque>() { public final NDeque eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
          if (scrutineeNode instanceof Pdeque) {
            final Thunk<Integer> pvLn = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
              // childAsIs reads the four deque children undecorated, and each thunk defers its
              // read until the rebuilt deque needs that value.
              return (Integer)scrutinee.childAsIs(0);
            }});
            final Thunk<ConsCell> pvL = new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return (ConsCell)scrutinee.childAsIs(1);
            }});
            final Thunk<Integer> pvRn = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
              return (Integer)scrutinee.childAsIs(2);
            }});
            final Thunk<ConsCell> pvR = new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return (ConsCell)scrutinee.childAsIs(3);
            }});
            return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
              final Thunk<NDeque> matchFail2 = new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                // Each nested level wraps the previous failure thunk, so every one of them leads
                // back to matchFail.
                return (NDeque)matchFail.eval();
              }});
              return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                final Thunk<NDeque> matchFail3 = new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                  return (NDeque)matchFail2.eval();
                }});
                return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                  final Thunk<NDeque> matchFail4 = new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                    return (NDeque)matchFail3.eval();
                  }});
                  return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                    new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                      return (NDeque)matchFail4.eval();
                    }});
                    return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                      final Thunk<ConsCell> r = new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                        // r, rn, l and ln rebind the matched values under the pattern's variable
                        // names, each still lazy.
                        return (ConsCell)pvR.eval();
                      }});
                      return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                        final Thunk<Integer> rn = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                          return (Integer)pvRn.eval();
                        }});
                        return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                          final Thunk<ConsCell> l = new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            return (ConsCell)pvL.eval();
                          }});
                          return (NDeque)new Thunk<>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
                            final Thunk<Integer> ln = new Thunk<>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                              return (Integer)pvLn.eval();
                            }});
                            // Example: pushing e onto deque(2, [a, b], 1, [c]) calls check(3, [e,
                            // a, b], 1, [c]); the right count and list pass through unchanged.
                            return Pcheck.invoke(originCtx,
                              new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                // The new left count is ln + 1, computed only when Pcheck demands
                                // it.
                                return ((Integer)ln.eval()).intValue() + 1;
                              }}),
                              new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                // silver.core.Pcons is written out in full because this class is
                                // also named Pcons; it builds the list cell from the element,
                                // taken unforced through childAsIsLazy(0), and the old left list.
                                return silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(0), l);
                              }}),
                              rn, r);
                          }}).eval();
                        }}).eval();
                      }}).eval();
                    }}).eval();
                  }}).eval();
                }}).eval();
              }}).eval();
            }}).eval();
          }
          // A node that is not a deque and has no forward ends the search with the failure;
          // otherwise the loop retries on its forward.
          if (!scrutineeIter.getNode().hasForward()) {
            return (NDeque)matchFail.eval();
          }
          scrutineeIter = scrutineeIter.forward();
        }
      }}.eval(context, (DecoratedNode)matchExpr.eval());
    }}).eval();
  }}).eval();
}
catch(final Throwable t) {
  // Any Throwable raised while invoke runs is wrapped with the function's name; failures inside
  // thunks that are only forced after invoke returns are not caught by this handler.
  throw new TraceException("Error while evaluating function silver:util:deque:cons", t);
}
}
}

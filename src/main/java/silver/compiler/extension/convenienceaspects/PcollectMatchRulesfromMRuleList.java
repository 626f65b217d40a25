/*
 * Walks a pattern-matching rule list and conses each rule onto an accumulator list, which yields
 * the rules in reverse order. invoke decorates a fresh function node to get lazy access to its two
 * children. It then matches the decorated rule list against the one-rule and cons productions,
 * following forwards when neither matches. The cons case recurses on the tail with the accumulator
 * extended by the head, so the call depth grows with the list length. The Factory lets the runtime
 * call the function from an argument array.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList: the rules
 * of a rule list put in front of acc, last rule first. Reversing the result gives the rules in
 * source order.
 */
public final class PcollectMatchRulesfromMRuleList extends FunctionNode {

  /**
   * Children are stored unforced; invoke reads them through the decorated node, not through these
   * getters.
   */
  public PcollectMatchRulesfromMRuleList(final Object c_ml, final Object c_acc) {
    super();
    this.child_ml = c_ml;
    this.child_acc = c_acc;
  }

  private Object child_ml;
  public static final int i_ml = 0;
  /**
   * Forces ml and caches the value back into the field; child_acc is handled the same way by the
   * getter below.
   */
  public final NMRuleList getChild_ml() { return (NMRuleList) (child_ml = Util.demand(child_ml)); }
  private Object child_acc;
  public static final int i_acc = 1;
  public final ConsCell getChild_acc() { return (ConsCell) (child_acc = Util.demand(child_acc)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_ml: return getChild_ml();
    case i_acc: return getChild_acc();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_ml: return child_ml;
    case i_acc: return child_acc;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Only the rule list gets an inherited-attribute array; acc is a ConsCell, so slot 1 stays
    // null.
    childInheritedAttributes[0] = new Lazy[NMRuleList.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_ml, final Object c_acc) {
    try {
      // Decorating a new node with the caller's origin context gives the decorated views of ml and
      // acc used below.
      final DecoratedNode context = new PcollectMatchRulesfromMRuleList(c_ml, c_acc).decorate(originCtx);
      // The rule list is matched as written; a list that forwards is followed to its forward. Each rule
      // goes in front of the accumulator, so the last rule of the list ends up first.
      DecoratedNode scrutinee = context.childDecorated(i_ml);
      while (true) {
        final DecoratedNode rules = scrutinee;
        final Node scrutineeNode = rules.getNode();
        // One rule: the result is that rule in front of acc. For example, ml = r3 with acc = [r2,
        // r1] gives [r3, r2, r1].
        if (scrutineeNode instanceof PmRuleList_one) {
          return Pcons.invoke(originCtx, rules.childAsIsLazy(PmRuleList_one.i_m), context.childAsIsLazy(i_acc));
        }
        // Cons: recurse on the tail, with acc extended lazily by the head. For example, r1 | r2 |
        // r3 with acc [] moves to r2 | r3 with [r1], then to r3 with [r2, r1].
        if (scrutineeNode instanceof PmRuleList_cons) {
          return PcollectMatchRulesfromMRuleList.invoke(originCtx, rules.childAsIsLazy(PmRuleList_cons.i_t), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return Pcons.invoke(originCtx, rules.childAsIsLazy(PmRuleList_cons.i_h), context.childAsIsLazy(i_acc));
            }
          }));
        }
        // Neither production matched and there is no forward to follow, so the result comes from
        // Perror with the match-failure message.
        if (!scrutineeNode.hasForward()) {
          return Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv\n")));
        }
        // Follow the forward and try the match again on the forwarded list.
        scrutinee = rules.forward();
      }
    } catch (final Throwable t) {
      // Any Throwable from decorating, matching or the recursive call is wrapped, so nested calls
      // stack one trace entry per level.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the rule list and children[1] is the accumulator; the annotations are
      // ignored.
      return PcollectMatchRulesfromMRuleList.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // The type is MRuleList, then a list of MatchRule, to a list of MatchRule: two children and
      // no annotations.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList";
    }
  }
}

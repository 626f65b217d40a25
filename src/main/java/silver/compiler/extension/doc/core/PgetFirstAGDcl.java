/*
 * Returns the leftmost declaration reached through nested pairs of declarations by recursing into
 * the first child of each pair. invoke wraps the argument in a function node and decorates it to
 * get a context, then reads the argument back from that context and examines its node. A node that
 * is not a pair is followed through its forwards. If none of them is a pair, the original argument
 * is returned, not the last node forwarded to. Every failure, including one from a deeper call, is
 * wrapped in a TraceException naming this function.
 */
package silver.compiler.extension.doc.core;

/**
 * Function silver:compiler:extension:doc:core:getFirstAGDcl, Decorated AGDcl ::= dcl::Decorated
 * AGDcl: the first declaration in dcl: the leftmost one when dcl is a pair of declarations, and dcl
 * itself otherwise.
 */
public final class PgetFirstAGDcl extends common.FunctionNode {
  public static final int i_dcl = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PgetFirstAGDcl.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgetFirstAGDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetFirstAGDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PgetFirstAGDcl.num_local_attrs];

  private Object child_dcl;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PgetFirstAGDcl(final Object a_dcl) {
    super();
    this.child_dcl = a_dcl;
  }

  /**
   * The cast throws ClassCastException if the forced argument is not a decorated node.
   */
  public final common.DecoratedNode getChild_dcl() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_dcl);
    child_dcl = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_dcl();
    default:  return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_dcl;
    default:  return null;
    }
  }

  /**
   * No argument has a declaration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:  return null;
    }
  }

  public final int getNumberOfChildren()       { return 1; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetFirstAGDcl.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgetFirstAGDcl.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[ key ];
  }

  public final int getNumberOfLocalAttrs()     { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:doc:core:getFirstAGDcl";
  }

  public static common.DecoratedNode invoke(final common.OriginContext originCtx, final Object a_dcl) {
    try {
      // The context exists so the argument can be read back through childAsIs. originCtx is also
      // passed unchanged to the recursive call.
      final common.DecoratedNode context = new PgetFirstAGDcl(a_dcl).decorate(originCtx);
      // The thunk is built and evaluated on the spot, so the result is computed eagerly, not on
      // demand.
      return (common.DecoratedNode) new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
        public final common.DecoratedNode eval() {
          final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
            public final common.DecoratedNode eval() {
              // Both this and matchFail read the same child, the argument as it was passed in.
              return (common.DecoratedNode) context.childAsIs(i_dcl);
            }
          });
          // Any declaration that is not a pair of declarations is the first one itself.
          final common.Thunk<common.DecoratedNode> matchFail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
            public final common.DecoratedNode eval() {
              return (common.DecoratedNode) context.childAsIs(i_dcl);
            }
          });
          // A pair of declarations is searched on its left, so nested pairs lead to the leftmost one.
          return new common.PatternLazy<common.DecoratedNode, common.DecoratedNode>() {
            public final common.DecoratedNode eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
              while (true) {
                final common.DecoratedNode scrutinee = scrutineeIter;
                final common.Node scrutineeNode = scrutinee.getNode();
                // Example: for a pair whose left side is a pair of a and b, the first call
                // recurses into the inner pair and the second into a. a is returned, provided it
                // neither is a pair nor forwards to one.
                if (scrutineeNode instanceof silver.compiler.definition.core.PappendAGDcl) {
                  // The left child is passed lazily, and each nesting level adds one Java call, so
                  // very deep nesting can overflow the stack.
                  return PgetFirstAGDcl.invoke(originCtx, scrutinee.childDecoratedLazy(0));
                }
                // hasForward is asked of the undecorated node. A node with no forward ends the
                // search.
                if (!scrutineeIter.getNode().hasForward()) {
                  return matchFail.eval();
                }
                // Forwards are followed one at a time, so a pair that another production forwards
                // to is still matched.
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, matchExpr.eval());
        }
      }).eval();
    } catch (Throwable t) {
      // Catching Throwable also wraps errors such as StackOverflowError. Nested calls add one
      // wrapper per level.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFirstAGDcl", t);
    }
  }

  public static final common.NodeFactory<common.DecoratedNode> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.DecoratedNode> {
    public final common.DecoratedNode invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The argument is taken positionally from children[0]; annotations are ignored.
      return PgetFirstAGDcl.invoke(originCtx, children[0]);
    }

    public final common.TypeRep getType() {
      // A one-argument function type from decorated AGDcl to decorated AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:getFirstAGDcl";
    }
  }
}

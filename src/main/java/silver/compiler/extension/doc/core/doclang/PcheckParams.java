/*
 * Checks a doc comment's @param names against the real parameter names and returns one message for
 * each name that has no match. invoke wraps its two arguments in a PcheckParams node and decorates
 * it, so the thunks can read the arguments back by index. It then matches on the blocks list,
 * tests the head against names, and recurses on the tail with the same names argument. Each
 * level's message list, either empty or holding one string, is joined in front of the recursive
 * result by the List Semigroup append.
 */
package silver.compiler.extension.doc.core.doclang;

/**
 * Function silver:compiler:extension:doc:core:doclang:checkParams, [String] ::= names::[String]
 * blocks::[String]: a message for each name documented by a @param block that is not one of the
 * parameter names, in the order of the blocks.
 */
public final class PcheckParams extends common.FunctionNode {
  /**
   * Indexes used with childAsIs and childAsIsLazy in invoke: 0 is names and 1 is blocks, in the
   * same order as the constructor arguments.
   */
  public static final int i_names = 0;
  public static final int i_blocks = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per argument; this class allocates no row arrays for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PcheckParams.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PcheckParams.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PcheckParams.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PcheckParams.num_local_attrs];

  private Object child_names;
  private Object child_blocks;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PcheckParams(final Object a_names, final Object a_blocks) {
    super();
    this.child_names = a_names;
    this.child_blocks = a_blocks;
  }

  public final common.ConsCell getChild_names() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_names);
    child_names = result; // for GC, and to ensure the right type
    return result;
  }

  public final common.ConsCell getChild_blocks() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_blocks);
    child_blocks = result; // for GC, and to ensure the right type
    return result;
  }

  /**
   * Any index other than 0 or 1 gives null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_names();
    case 1:  return this.getChild_blocks();
    default:  return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_names;
    case 1:  return child_blocks;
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

  public final int getNumberOfChildren()       { return 2; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PcheckParams.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PcheckParams.childInheritedAttributes[key];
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
    return "silver:compiler:extension:doc:core:doclang:checkParams";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object a_names, final Object a_blocks) {
    try {
      // Decorating the function node is what lets the thunks below reach the arguments through
      // context.
      final common.DecoratedNode context = new PcheckParams(a_names, a_blocks).decorate(originCtx);
      return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              // childAsIs gives the blocks list itself; it is forced only when matchExpr is
              // evaluated for the pattern match.
              return (common.ConsCell) context.childAsIs(i_blocks);
            }
          });
          return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
            public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutinee) {
              // A non-empty list is split into head and tail. Each is wrapped in a thunk, so
              // neither is forced until it is used.
              if (!scrutinee.nil()) {
                final common.Thunk<Object> name = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return scrutinee.head();
                  }
                });
                final common.Thunk<Object> rest = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return scrutinee.tail();
                  }
                });
                // A documented name that is not a parameter gives one message; the rest of the blocks
                // are checked after it, so the messages keep the order of the blocks.
                return (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // contains compares with the String Eq instance, so a name must match exactly.
                    // A name that appears in several blocks gives one message per block.
                    return silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), name, context.childAsIsLazy(i_names)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The message is built by concatenation; for z it reads "@param z does not
                        // name a parameter".
                        return new common.StringCatter(new common.StringCatter("@param "), new common.StringCatter((common.StringCatter) name.eval(), new common.StringCatter(" does not name a parameter")));
                      }
                    }), common.ConsCell.nil);
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // names is passed on unchanged, so every block is checked against the same
                    // list. Only blocks shrinks, and the recursion ends when it reaches the empty
                    // list.
                    return PcheckParams.invoke(originCtx, context.childAsIsLazy(i_names), rest);
                  }
                })}, null);
              }
              // Every documented name was found.
              return common.ConsCell.nil;
            }
          }.eval(context, matchExpr.eval());
        }
      }).eval();
    } catch (Throwable t) {
      // Any Throwable raised while this call runs is wrapped in a TraceException that names
      // checkParams.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:checkParams", t);
    }
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least two entries, in the order names then blocks; annotations is
      // ignored because the function has none.
      return PcheckParams.invoke(originCtx, children[0], children[1]);
    }

    public final common.TypeRep getType() {
      // Describes a two-argument function from [String] and [String] to [String]: the function
      // type constructor is applied to each argument type in turn and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:checkParams";
    }
  }
}

/*
 * Turns a doc comment token into a DclComment, as a Silver function run on the common runtime.
 * invoke first decorates a fresh PparseComment that holds the config and token arguments. Thunks
 * then read the token's lexeme and its source filename from that decorated context and hand them
 * to the doc comment parser. A successful parse returns the parser's tree. A failed one builds an
 * error comment whose text, messages and location are likewise computed lazily from the same
 * context and result thunk. Failures during invoke are wrapped in a trace that names the function.
 */
package silver.compiler.extension.doc.core;

/**
 * Function silver:compiler:extension:doc:core:parseComment, DclComment ::= config::Decorated
 * CmdArgs dc::'DocComment_t': the parsed form of the doc comment dc. A comment that does not parse
 * gives an errorDclComment that holds its text and the message of the parser.
 */
public final class PparseComment extends common.FunctionNode {
  /**
   * Argument positions used by getChild and getChildLazy, and by context.childAsIs in invoke. They
   * must match the switch cases.
   */
  public static final int i_config = 0;
  public static final int i_dc = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_parseComment;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two outer slots, one per argument. Each inner array starts null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PparseComment.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PparseComment.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PparseComment.num_local_attrs][];
  /**
   * One -1 per argument, in the order config then dc.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PparseComment.num_local_attrs];

  /**
   * Holds a thunk or the forced value. The cast in getChild_config happens only on first access,
   * so a value of the wrong type surfaces there as a ClassCastException.
   */
  private Object child_config;
  private Object child_dc;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PparseComment(final Object a_config, final Object a_dc) {
    super();
    this.child_config = a_config;
    this.child_dc = a_dc;
  }

  public final common.DecoratedNode getChild_config() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_config);
    child_config = result; // for GC, and to ensure the right type
    return result;
  }

  public final TDocComment_t getChild_dc() {
    final TDocComment_t result = (TDocComment_t) common.Util.demand(child_dc);
    child_dc = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_config();
    case 1:  return this.getChild_dc();
    default:  return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_config;
    case 1:  return child_dc;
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

  /**
   * Must agree with i_config and i_dc: 2 children, indices 0 and 1.
   */
  public final int getNumberOfChildren()       { return 2; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PparseComment.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PparseComment.childInheritedAttributes[key];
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
    return "silver:compiler:extension:doc:core:parseComment";
  }

  public static silver.compiler.extension.doc.core.doclang.NDclComment invoke(final common.OriginContext originCtx, final Object a_config, final Object a_dc) {
    try {
      // Decorating gives the thunks below a DecoratedNode to read arguments from. In this body,
      // only the dc argument is read through it.
      final common.DecoratedNode context = new PparseComment(a_config, a_dc).decorate(originCtx);
      // The comment is parsed on its own, with the name of the file it was found in for the messages.
      final common.Thunk<silver.core.NParseResult> result = new common.Thunk<silver.core.NParseResult>(new common.Thunk.Evaluable<silver.core.NParseResult>() {
        public final silver.core.NParseResult eval() {
          // The filename is itself passed as a thunk, so the token location's filename is computed
          // only if the parser demands it.
          return silver.compiler.extension.doc.core.doclang.PparseDocComment.invoke(originCtx, ((TDocComment_t) context.childAsIs(i_dc)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((TDocComment_t) context.childAsIs(i_dc)).location.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
            }
          }));
        }
      });
      // A comment that does not parse becomes an errorDclComment holding its text and the parser's
      // message, at the location of the comment.
      return ((Boolean) result.eval().synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue() ?
          (silver.compiler.extension.doc.core.doclang.NDclComment) result.eval().synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult) :
          new silver.compiler.extension.doc.core.doclang.PerrorDclComment(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The error comment keeps the raw lexeme of the token, exactly as lexed.
              return ((TDocComment_t) context.childAsIs(i_dc)).lexeme;
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Reads from the same result thunk that the success check used, rather than calling
              // the parser again directly.
              return result.eval().synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult);
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The whole Location is passed here, not only its filename as on the parsing path.
              return ((TDocComment_t) context.childAsIs(i_dc)).location;
            }
          }));
    } catch (Throwable t) {
      // Only failures raised before invoke returns are wrapped. The thunks handed to the error
      // comment may run later, outside this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:parseComment", t);
    }
  }

  public static final common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclComment> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclComment> {
    public final silver.compiler.extension.doc.core.doclang.NDclComment invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are positional: index 0 is config and index 1 is the token. annotations is
      // ignored.
      return PparseComment.invoke(originCtx, children[0], children[1]);
    }

    public final common.TypeRep getType() {
      // Curried type: a two-argument function that takes Decorated CmdArgs, then DocComment_t, and
      // yields DclComment.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:parseComment";
    }
  }
}

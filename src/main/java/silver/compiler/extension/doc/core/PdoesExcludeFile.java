/*
 * Decides whether a list of documentation config settings excludes a file. It walks the list from
 * the head and returns the Boolean of the first setting that is, or forwards to, an excludeConfig.
 * The static invoke does the work: it wraps the argument in a node, decorates it, and evaluates a
 * pattern match built from nested thunks. When the head is some other setting, it recurses on the
 * tail through invoke. The constructor and accessors let the runtime treat the call as a decorated
 * node with one child, and the Factory exposes the function through the generic NodeFactory
 * interface.
 */
package silver.compiler.extension.doc.core;

/**
 * Function silver:compiler:extension:doc:core:doesExcludeFile, Boolean ::=
 * config::[DocConfigSetting]: whether the settings leave the file out of the documentation: the
 * flag of the first exclude setting, and false when there is none.
 */
public final class PdoesExcludeFile extends common.FunctionNode {
  /**
   * Index of the single argument, which childAsIs uses in invoke.
   */
  public static final int i_config = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doesExcludeFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row, for the config argument.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PdoesExcludeFile.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PdoesExcludeFile.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PdoesExcludeFile.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PdoesExcludeFile.num_local_attrs];

  private Object child_config;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PdoesExcludeFile(final Object a_config) {
    super();
    this.child_config = a_config;
  }

  public final common.ConsCell getChild_config() {
    // Forces the argument if it is still a thunk and casts it to a cons list; a value that is not
    // a list throws ClassCastException here.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_config);
    child_config = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_config();
    default:  return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored value as it is, which may still be an unforced thunk.
    case 0:  return child_config;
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
    return PdoesExcludeFile.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PdoesExcludeFile.childInheritedAttributes[key];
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
    return "silver:compiler:extension:doc:core:doesExcludeFile";
  }

  public static Boolean invoke(final common.OriginContext originCtx, final Object a_config) {
    try {
      // Decoration gives the pattern code a context to read the argument from. A fresh node is
      // built on every call, including each recursive one.
      final common.DecoratedNode context = new PdoesExcludeFile(a_config).decorate(originCtx);
      return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          // The list is read as stored, without demanding any attribute on it.
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell) context.childAsIs(i_config);
            }
          });
          // Match on the settings list: empty means the file is kept, otherwise inspect the head
          return new common.PatternLazy<common.ConsCell, Boolean>() {
            public final Boolean eval(final common.DecoratedNode context, final common.ConsCell scrutinee) {
              // A non-empty list has its head inspected; the empty list falls through to the false
              // at the end.
              if (!scrutinee.nil()) {
                // The head is wrapped lazily, so it is cast only when the inner match decorates
                // it.
                final common.Thunk<NDocConfigSetting> headSetting = new common.Thunk<NDocConfigSetting>(new common.Thunk.Evaluable<NDocConfigSetting>() {
                  public final NDocConfigSetting eval() {
                    return (NDocConfigSetting) scrutinee.head();
                  }
                });
                // Recursion on the tail is lazy. For [other, excludeConfig(true)], the head fails
                // the match, and this thunk returns the result for [excludeConfig(true)], which is
                // true.
                final common.Thunk<Boolean> searchRest = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    // Settings after the head are read only when the head decides nothing.
                    return PdoesExcludeFile.invoke(originCtx, new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return scrutinee.tail();
                      }
                    }));
                  }
                });
                // The first exclude setting decides, even when its flag is false.
                return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                  public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode settingIter) {
                    // The loop follows forwards until it reaches an excludeConfig or a node that
                    // cannot forward.
                    while (true) {
                      final common.DecoratedNode setting = settingIter;
                      final common.Node settingNode = setting.getNode();
                      if (settingNode instanceof PexcludeConfig) {
                        // The flag is taken as stored by childAsIs and cast, so a non-Boolean
                        // child 0 fails here.
                        return (Boolean) setting.childAsIs(0);
                      }
                      // A setting that forwards is matched through its forward. A node with no
                      // forward ends the walk.
                      if (!settingIter.getNode().hasForward()) {
                        return searchRest.eval();
                      }
                      // Steps to the forward's decorated node, so a setting that forwards to
                      // excludeConfig counts as one.
                      settingIter = settingIter.forward();
                    }
                  }
                }.eval(context, headSetting.eval().decorate(context, (common.Lazy[]) null));
              }
              // No exclude setting at all: the file is documented.
              return false;
            }
          }.eval(context, matchExpr.eval());
        }
      }).eval();
    } catch (Throwable t) {
      // Any failure, including a ClassCastException from a cast above, is wrapped so the trace
      // names this function. Recursive calls nest one wrapper for each list element visited.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:doesExcludeFile", t);
    }
  }

  public static final common.NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used, and the annotations are ignored.
      return PdoesExcludeFile.invoke(originCtx, children[0]);
    }

    public final common.TypeRep getType() {
      // The type is a function of one positional argument, [DocConfigSetting], to Boolean, with no
      // annotation names.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:doesExcludeFile";
    }
  }
}

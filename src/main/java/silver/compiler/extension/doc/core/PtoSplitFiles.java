/*
 * Turns a decorated list of grammar roots into the list of output files for one grammar's
 * documentation. The recursive invoke walks the roots one at a time. A root whose local doc config
 * asks for a split is formatted into its own file and put in front of the soFar accumulator. Any
 * other root has its docs added to the forIndex accumulator. At the end of the list the collected
 * index docs become an "_index.md" page placed before everything gathered, while the other members
 * expose the four children and the shared static tables to the runtime.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;

import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilGrammar;

// Build the list of (key, values) for the now split files,
// given the state at the grammar (inside `soFar` and most notably `forIndex`)
public final class PtoSplitFiles extends common.FunctionNode {
  /**
   * Positions of the four children; they match the cases in getChild and getChildLazy and the
   * argument order of invoke and Factory.invoke.
   */
  public static final int i_g = 0;
  public static final int i_grammarConf = 1;
  public static final int i_forIndex = 2;
  public static final int i_soFar = 3;
  /**
   * Count of local attributes, taken from Init; it sizes every per-local static table below, so
   * those tables stay in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_toSplitFiles;

  /**
   * Names of the local attributes by index, read back by getNameOfLocalAttr; like the other tables
   * here it is static, so every instance of this function shares it.
   */
  public static final String [] occurs_local = new String [num_local_attrs];

  /**
   * One slot for each of the four children, holding that child's inherited-attribute equations as
   * returned by getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy [4][];
  public static final common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
  /**
   * One entry per child, each -1, for all four children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * replaced by its forced value the first time its getter runs.
   */
  private Object child_g;
  private Object child_grammarConf;
  private Object child_forIndex;
  private Object child_soFar;
  /**
   * Stores the arguments without forcing them, so building the node evaluates nothing until a
   * child is demanded.
   */
  public PtoSplitFiles(final Object c_g, final Object c_grammarConf, final Object c_forIndex, final Object c_soFar) {
    super();
    this.child_g = c_g;
    this.child_grammarConf = c_grammarConf;
    this.child_forIndex = c_forIndex;
    this.child_soFar = c_soFar;
  }
  /**
   * Forces the grammar child through Util.demand and writes the result back into the field, so
   * later calls return the cached node without evaluating the thunk again; the cast requires the
   * value to be a DecoratedNode.
   */
  public final common.DecoratedNode getChild_g() {
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_g);
    this.child_g = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_g, for the list of config settings.
   */
  public final common.ConsCell getChild_grammarConf() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_grammarConf);
    this.child_grammarConf = result;
    return result;
  }
  /**
   * Same force-and-cache pattern, for the list of doc items gathered for the grammar index page.
   */
  public final common.ConsCell getChild_forIndex() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_forIndex);
    this.child_forIndex = result;
    return result;
  }
  /**
   * Same force-and-cache pattern, for the list of files already produced.
   */
  public final common.ConsCell getChild_soFar() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_soFar);
    this.child_soFar = result;
    return result;
  }

  /**
   * Returns the forced child for index 0 to 3 and null for any other index, so an unknown index
   * does not throw here.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_g();
    case 1: return this.getChild_grammarConf();
    case 2: return this.getChild_forIndex();
    case 3: return this.getChild_soFar();
    default: return null;
    }
  }
  /**
   * Unlike getChild, hands back the raw field without forcing it, so the result may be a thunk or,
   * after a getter has run, the cached value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_g;
    case 1: return this.child_grammarConf;
    case 2: return this.child_forIndex;
    case 3: return this.child_soFar;
    default: return null;
    }
  }
  /**
   * No child of this function has a declaration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  /**
   * Must agree with the four cases of getChild and getChildLazy.
   */
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Reads the shared static table directly; an index outside the table's size throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * The local accessors read the same kind of static tables, indexed by the local's position,
   * which must be below num_local_attrs.
   */
  @Override
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * The same qualified name appears in the trace message of invoke and in Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:toSplitFiles";
  }

  /**
   * Decorates a fresh node for the call, then pattern matches on its grammar child. A cons of a
   * root and the rest recurses on the rest, and a nil emits the index page. Any other node is
   * followed through its forwards until one matches or a match failure error is raised. Each
   * recursive call receives thunks, so a file's contents are only computed when the resulting list
   * is consumed.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_g, final Object c_grammarConf, final Object c_forIndex, final Object c_soFar) {
    // Any throwable raised while evaluating, including the pattern match failure, is wrapped at
    // the catch below.
    try {
      // The decorated context gives child access by index: childAsIs(0) is the grammar, and
      // childAsIsLazy(1), (2) and (3) pass the config, index items and produced files on without
      // forcing them.
      final DecoratedNode context = (DecoratedNode) new PtoSplitFiles(c_g, c_grammarConf, c_forIndex, c_soFar).decorate(originCtx);
      return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          // The scrutinee is the grammar child as given, evaluated only when the match begins.
          final common.Thunk<common.DecoratedNode> __SV_LOCAL_69680___match_expr_69677 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return (common.DecoratedNode) context.childAsIs(0); }});
          return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              // Fallback for the match: calling Perror with a message naming the source position
              // stops evaluation, and it is reached only when neither the node nor any of its
              // forwards is a cons or nil grammar.
              final common.Thunk<common.ConsCell> __SV_LOCAL_69678___match_fail_69679 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core RootSpec.sv:48:9\n"))); }});
              return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
                // Loops over the scrutinee and its forward chain; each pass tests the two grammar
                // cases before moving to the forward.
                public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    // Re-read from scrutineeIter on each pass so the case tests below see the
                    // current forward.
                    DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // A root that asks for a split gets its own file; otherwise its docs go to the grammar index
                    if (scrutineeNode instanceof PconsGrammar) {
                      // The root and the remaining grammar are taken as decorated children 0 and 1
                      // of the cons node, each wrapped in a thunk so it is only decorated if used.
                      final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv69691___sv_pv_69692_this = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(0); }});
                      final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv69693___sv_pv_69694_rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(1); }});
                      return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          // Delegates to the outer failure thunk, so a failure at this level
                          // raises the same error.
                          final common.Thunk<common.ConsCell> __SV_LOCAL_69689___match_fail_69690 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) __SV_LOCAL_69678___match_fail_69679.eval(); }});
                          return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) __SV_LOCAL_69689___match_fail_69690.eval(); }});
                              return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  // Rebinds the rest thunk to the local passed as the grammar
                                  // child of both recursive calls below.
                                  final common.Thunk<common.DecoratedNode> __SV_LOCAL_69686_rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return (common.DecoratedNode) __SV_LOCAL___pv69693___sv_pv_69694_rest.eval(); }});
                                  return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() {
                                      // Rebinds the root thunk; every use below reads
                                      // localDocConfig or docs from it, or recovers its source
                                      // file name from the term it was decorated from.
                                      final common.Thunk<common.DecoratedNode> __SV_LOCAL_69685_this = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return (common.DecoratedNode) __SV_LOCAL___pv69691___sv_pv_69692_this.eval(); }});
                                      // getSplit on the root's localDocConfig picks the branch.
                                      // When true, the recursive call keeps forIndex and sets
                                      // soFar to the new file followed by the old soFar. When
                                      // false, soFar is kept and forIndex becomes the old forIndex
                                      // followed by this root's docs. For roots A (split), B (not
                                      // split), C (split), the walk ends with forIndex = docs(B)
                                      // and soFar = file(C) ++ file(A), so split files come out in
                                      // reverse order of the roots.
                                      return (boolean) silver.compiler.extension.doc.core.PgetSplit.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root); }})) ?
                                          (common.ConsCell) silver.compiler.extension.doc.core.PtoSplitFiles.invoke(originCtx, __SV_LOCAL_69686_rest, context.childAsIsLazy(1), context.childAsIsLazy(2), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            // Builds the new soFar lazily, with the formatted file
                                            // first and the earlier files after it.
                                            public final Object eval() {
                                              // The List semigroup's append joins two lists, so
                                              // formatFile's result is used here as a list.
                                              return ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {
                                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                      // formatFile gets, in order, these arguments. First,
                                                      // the Markdown file name derived from the root's
                                                      // source file name. Then a title from getFileTitle,
                                                      // given the config and that same file name, and a
                                                      // weight from getFileWeight. Next comes true. Then a
                                                      // header: "In grammar `name` file `filename`: "
                                                      // followed by "{{< toc >}}" when getToc holds for
                                                      // the root's config, or nothing otherwise. Last come
                                                      // the root's docs. The file name comes from the
                                                      // location annotation of the term the root was
                                                      // decorated from.
                                                      return silver.compiler.extension.doc.core.PformatFile.invoke(originCtx,
                                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.doc.core.PsilverToMdFilename.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, __SV_LOCAL_69685_this))).getAnno_silver_core_location().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location); }})); }}),
                                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.doc.core.PgetFileTitle.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.doc.core.PsilverToMdFilename.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, __SV_LOCAL_69685_this))).getAnno_silver_core_location().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location); }})); }})); }}),
                                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.doc.core.PgetFileWeight.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root); }})); }}),
                                                          true,
                                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("In grammar `"), new common.StringCatter((common.StringCatter) ((common.DecoratedNode) context.childAsIs(0)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new common.StringCatter(new common.StringCatter("` file `"), new common.StringCatter((common.StringCatter) ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, __SV_LOCAL_69685_this))).getAnno_silver_core_location().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new common.StringCatter("`: "))))); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (boolean) silver.compiler.extension.doc.core.PgetToc.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root); }})) ?
                                                              new common.StringCatter("{{< toc >}}") : new common.StringCatter(""); }})}, null); }}),
                                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root); }}));
                                                    }
                                                  }),
                                                  context.childAsIsLazy(3)}, null);
                                            }
                                          })) :
                                          silver.compiler.extension.doc.core.PtoSplitFiles.invoke(originCtx, __SV_LOCAL_69686_rest, context.childAsIsLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {context.childAsIsLazy(2), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) __SV_LOCAL_69685_this.eval()).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root); }})}, null); }}), context.childAsIsLazy(3));
                                    }
                                  })).eval();
                                }
                              })).eval();
                            }
                          })).eval();
                        }
                      })).eval();
                    }
                    // End of the grammar: emit its index page, marked as a skeleton when nothing was collected
                    if (scrutineeNode instanceof PnilGrammar) {
                      // Nil case: every root has been visited, so the accumulators hold the whole
                      // grammar's result.
                      return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          // skel is true only when soFar, grammarConf and forIndex all have length
                          // 0, meaning no split files, no config settings and no index docs; one
                          // split root already makes soFar non-empty and skel false.
                          final common.Thunk<Boolean> __SV_LOCAL_69718_skel = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              // The three length tests are joined with Java's &&, so a non-empty
                              // soFar stops the check before the other two lists are measured.
                              return (boolean) (new silver.core.Isilver_core_Eq_Integer()).getMember_eq().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[] {context.childAsIsLazy(3)}, null); }}), 0}, null)
                                  && (boolean) (new silver.core.Isilver_core_Eq_Integer()).getMember_eq().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[] {context.childAsIsLazy(1)}, null); }}), 0}, null)
                                  && (boolean) (new silver.core.Isilver_core_Eq_Integer()).getMember_eq().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[] {context.childAsIsLazy(2)}, null); }}), 0}, null);
                            }
                          });
                          // The result is the index page list followed by soFar, so the index
                          // entries come before every split file.
                          return (common.ConsCell) ((common.NodeFactory) common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {
                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                // The weight argument further down is getGrammarWeight of
                                // grammarConf plus 10000 when skel holds, and plus 0 otherwise; if
                                // that call yields w, a skeleton page gets w + 10000.
                                public final Object eval() {
                                  // The index page is always named "_index.md" and gets false
                                  // where split root files get true.
                                  return silver.compiler.extension.doc.core.PformatFile.invoke(originCtx, new common.StringCatter("_index.md"),
                                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The title comes from getGrammarTitle over grammarConf.
                                          // It is given the string "[" + grammarName + "]", with "
                                          // (skel)" added when skel holds. For grammar name "a:b"
                                          // with nothing collected, that string is "[a:b] (skel)".
                                          return silver.compiler.extension.doc.core.PgetGrammarTitle.invoke(originCtx, context.childAsIsLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("["), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // grammarName is read as an inherited attribute of
                                                  // the current grammar child, which in a recursive
                                                  // call is the remaining tail passed as child 0.
                                                  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) context.childAsIs(0)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    // The page header reads "Contents of `[name]`: {{<
                                                    // toc-tree >}}", then a blank line and "Defined in
                                                    // this grammar:". The page body is the forIndex list
                                                    // collected from the non-split roots.
                                                    public final Object eval() {
                                                      // The same skel thunk decides both the title suffix
                                                      // and the added weight, so the two always agree.
                                                      return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("]"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return __SV_LOCAL_69718_skel.eval() ?
                                                          new common.StringCatter(" (skel)") : new common.StringCatter(""); }})}, null);
                                                    }
                                                  })}, null);
                                                }
                                              })}, null);
                                            }
                                          }));
                                        }
                                      }),
                                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.doc.core.PgetGrammarWeight.invoke(originCtx, context.childAsIsLazy(1)).intValue() + (__SV_LOCAL_69718_skel.eval() ?
                                          10000 : Integer.valueOf(0)); }}),
                                      false,
                                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("Contents of `["), new common.StringCatter((common.StringCatter) ((common.DecoratedNode) context.childAsIs(0)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new common.StringCatter("]`: {{< toc-tree >}} \n\nDefined in this grammar:"))); }}),
                                      context.childAsIsLazy(2));
                                }
                              }),
                              context.childAsIsLazy(3)}, null);
                        }
                      })).eval();
                    }
                    // Neither grammar case matched; without a forward there is nothing else to
                    // try, so the match failure error is raised instead of looping forever.
                    if (!(scrutineeIter.getNode().hasForward())) { return (common.ConsCell) __SV_LOCAL_69678___match_fail_69679.eval(); }
                    // Moving to the forward lets a node that forwards to a cons or nil grammar be
                    // handled by the cases above.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (common.DecoratedNode) __SV_LOCAL_69680___match_expr_69677.eval());
            }
          })).eval();
        }
      })).eval();
    } catch (Throwable t) {
      // The function's name is attached so an error deep in the lazy chain can be traced to this
      // call, and the original throwable is kept as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:toSplitFiles", t);
    }
  }
/**
 * Shared factory instance for calling the function through the generic NodeFactory interface.
 */
public static final common.NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.ConsCell> {
  /**
   * Maps the positional children array onto invoke's four arguments in child order; annotations
   * are not used, and the array needs at least four elements.
   */
  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PtoSplitFiles.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }
  /**
   * Describes the function type: it takes a decorated Grammar, a list of DocConfigSetting, a list
   * of CommentItem and a list of String pairs, and returns a list of String pairs. The type is
   * built by applying the four-argument function type to each argument in turn.
   */
  public final common.AppTypeRep getType() {return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Grammar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))));}
 /**
  * Same name as getName returns.
  */
 public final String toString() { return "silver:compiler:extension:doc:core:toSplitFiles"; }
}

}

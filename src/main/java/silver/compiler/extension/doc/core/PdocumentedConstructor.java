/*
 * Represents a data constructor that carries a leading doc comment token: it forwards to the
 * wrapped constructor and adds documentation results on top. The comment child is parsed lazily
 * into a local doc tree. That tree gets inherited settings such as the environment, the config and
 * the token's own location, and its config and errors flow into the collection attributes
 * upDocConfig and docErrors. The docs attribute looks at the docs the forwarded constructor
 * already produces: if any non-stub entries exist, the comment becomes a standalone item placed
 * before them and a warning is added; otherwise a single declaration item ties the comment to the
 * constructor. Attribute definitions live in static arrays shared by all instances and filled by
 * initProductionAttributeDefinitions, while the nested Prodleton and Factory build instances from
 * ASTs or child arrays.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.extension.data.NDataConstructor;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;

/**
 * Children are stored as possibly unevaluated objects and forced on demand; the location
 * annotation is held by the superclass and read back through anno_silver_core_location.
 */
public final class PdocumentedConstructor extends NDataConstructor {

  /**
   * Child indices used by the accessors; comment is 0 and item is 1, matching the order of
   * constructor arguments and of reified child ASTs.
   */
  public static final int i_comment = 0;
  public static final int i_item = 1;
  /**
   * The comment slot is null because it holds a DocComment_t token rather than a nonterminal, so
   * it receives no inherited attributes; only the item slot names a nonterminal type.
   */
  public static final String[] childTypes = {null, "silver:compiler:extension:data:DataConstructor"};
  /**
   * Size of the per-production local slot arrays below; the indices of the parsed, realDclDocs and
   * isDoubleComment locals come from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Indexed by child number; slot 0 stays null since the comment token takes no inherited
   * attributes, and slot 1 is allocated in the static block with num_inh_attrs entries.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Neither child's inherited context depends on a type variable, shown by -1 in both slots.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field first holds whatever the caller passed, possibly a thunk, and is overwritten with
   * the forced value the first time its getter runs.
   */
  private Object comment;
  private Object item;

  /**
   * The origin argument is not stored; the location goes to the superclass together with the
   * uniqueDecoratedChildren flag, and the other constructors funnel here with the flag defaulting
   * to false and the origin to null.
   */
  public PdocumentedConstructor(final NOriginInfo _origin, final boolean uniqueDecoratedChildren, final Object _comment, final Object _item, final Object _location) {
    super(uniqueDecoratedChildren, _location);
    this.comment = _comment;
    this.item = _item;
  }

  public PdocumentedConstructor(final NOriginInfo _origin, final Object _comment, final Object _item, final Object _location) {
    this(_origin, false, _comment, _item, _location);
  }

  public PdocumentedConstructor(final boolean uniqueDecoratedChildren, final Object _comment, final Object _item, final Object _location) {
    this((NOriginInfo)null, uniqueDecoratedChildren, _comment, _item, _location);
  }

  public PdocumentedConstructor(final Object _comment, final Object _item, final Object _location) {
    this((NOriginInfo)null, _comment, _item, _location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back into the field means later
   * calls return the cached token without evaluating the thunk again.
   */
  public final TDocComment_t getChild_comment() {
    final TDocComment_t t = (TDocComment_t) Util.demand(comment);
    comment = t;
    return t;
  }

  public final NDataConstructor getChild_item() {
    final NDataConstructor t = (NDataConstructor) Util.demand(item);
    item = t;
    return t;
  }

  /**
   * Returns forced children; any index other than 0 or 1 yields null rather than throwing.
   */
  @Override
  public final Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild_comment();
      case 1:
        return getChild_item();
      default:
        return null;
    }
  }

  /**
   * Unlike getChild, this hands back the raw field, which may still be an unforced thunk or, after
   * a getter ran, the already forced value.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return comment;
      case 1:
        return item;
      default:
        return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Attribute lookups index the static tables, so every instance shares the definitions set up in
   * initProductionAttributeDefinitions.
   */
  @Override
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy: the comment token is reused as stored, the item is taken
    // undecorated from the decorated context, and the location annotation is carried over; the
    // three-argument constructor leaves uniqueDecoratedChildren false.
    return new PdocumentedConstructor(comment, context.childUndecoratedLazy(i_item), anno_silver_core_location);
  }

  @Override
  public final boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is the wrapped item undecorated again, so the construct behaves like the plain
    // constructor for every attribute not defined here, and the comment only adds documentation.
    return (NDataConstructor) (context.childDecorated(i_item)).undecorate();
  }

  @Override
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int i) {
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

  @Override
  public final String getName() {
    return "silver:compiler:extension:doc:core:documentedConstructor";
  }

  /**
   * Forces both children to check their runtime types; a failed unification is raised as an
   * internal error and rewrapped in a TraceException naming the child, so the message points to
   * comment or item.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(getChild_comment()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedConstructor'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor"), Reflection.getType(getChild_item()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedConstructor'", e);
    }
    // The production's own type has no type variables, so after the checks it simply returns
    // DataConstructor.
    return new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor");
  }

  /**
   * Fills the shared static arrays, so it must run before any node of this production is
   * decorated; each collection attribute is created only if its slot is still null, then pieces or
   * a base are attached to it.
   */
  static void initProductionAttributeDefinitions() {
    // Local parsed: the comment token is parsed into a doc tree using the config inherited by this
    // constructor; the token is passed as-is, undecorated.
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                    return PparseComment.invoke(new common.OriginContext(context.getNode(),
                                null), context.contextInheritedLazy(silver.compiler.extension.data.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor),
                        context.childAsIsLazy(0));
      }
    };

    // Inherited attributes given to the parsed local follow; the comment has no parameter names to
    // check, so paramNames is nothing.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                     return new Pnothing(false);
      }
    };
    // The parsed comment is told it documents an abstract production, even though the surrounding
    // construct is a data constructor.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                       return new common.StringCatter("abstract production");
      }
    };
    // downDocConfig here and docEnv next are passed through unchanged from what this constructor
    // inherits, so the comment sees the same settings and environment as its declaration.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                       return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor);
      }
    };
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                       return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor);
      }
    };
    // offsetLocation is the comment token's own location, read from child 0 without decoration.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                        return ((TDocComment_t)context.childAsIs(0)).location;
      }
    };
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] =new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                       return new common.StringCatter(">");
      }
    };
    // upDocConfig is a collection attribute: the parsed comment's own upDocConfig is added as one
    // piece, so settings written in the comment join those contributed elsewhere.
    if (synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] = new CAupDocConfig(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                         return context.localDecorated(Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    });
    // The parsed comment's errors are added as one piece of docErrors; the warning piece further
    // down goes into this same collection.
    if (synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = new CAdocErrors(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                       return context.localDecorated(Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    });
    // Local realDclDocs keeps the entries of the forwarded constructor's docs whose stub attribute
    // is false. Example: forward docs [stubItem, realItem] gives [realItem].
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_65_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor] = new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                          return Pfilter.invoke(new common.OriginContext(context.getNode(),
                                null), new common.NodeFactory<Boolean>() {

                                public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                  // Each CommentItem is decorated against this node's context with
                                  // a null inherited array just to read stub, and the negation
                                  // keeps the non-stub items.
                                  return !((Boolean) ((Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)).booleanValue();
                                }

                                public final common.AppTypeRep getType() {
                                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean"));
                                }

                                public final String toString() {
                                  return "lambda at silver:compiler:extension:doc:core:DataDcl.sv:65:45";
                                }
                              }, new common.Thunk(new common.Thunk.Evaluable() {

                                public final Object eval() {
                                  // The list is read from the forward, so it reflects
                                  // documentation produced by the wrapped constructor, not by this
                                  // production's own docs definition.
                                  return context.forward().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
                                }
                              }));
      }
    };
    // Local isDoubleComment is true when realDclDocs has any entries, computed as length != 0; one
    // real entry gives 1 != 0, true, while an empty list or all stubs gives false.
    localAttributes[Init.silver_compiler_extension_doc_core_DataDcl_sv_66_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor] = new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                        return new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(),
                                    null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {

                                    public final Object eval() {
                                      return ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(),
                                              null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_65_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor)}, null);
                                    }
                                  }), 0}, null);
      }
    };
    // The docs base picks between two shapes using isDoubleComment. When true, the comment becomes
    // a standalone item prepended to realDclDocs, so [r1] becomes [standalone(parsed), r1]. When
    // false, docs is a one-element list holding a declaration item that ties the parsed comment to
    // this constructor.
    if (synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = new CAdocs(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor]).setBase(new common.Lazy() {

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                         return (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_DataDcl_sv_66_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor)).booleanValue() ? ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(),
                                null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {

                                    public final Object eval() {
                                      return Pcons.invoke(new common.OriginContext(context.getNode(),
                                                  null), new common.Thunk(new common.Thunk.Evaluable() {

                                                  public final Object eval() {
                                                    // The standalone item takes the decorated parsed
                                                    // local, so the comment keeps the inherited
                                                    // attributes set above.
                                                    return new silver.compiler.extension.doc.core.PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor));
                                                  }
                                                }), common.ConsCell.nil);
                                    }
                                  }), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_65_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor)}, null) : Pcons.invoke(new common.OriginContext(context.getNode(),
                                null), new common.Thunk(new common.Thunk.Evaluable() {

                                public final Object eval() {
                                  // The declaration item gets this node's docForName, the
                                  // forward's docUnparse, the grammar name inherited by the
                                  // forward, the item's location and the decorated parsed comment,
                                  // each passed lazily.
                                  return new silver.compiler.extension.doc.core.PdclCommentItem(false, context.contextSynthesizedLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor), new common.Thunk(new common.Thunk.Evaluable() {

                                          public final Object eval() {
                                            return context.forward().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor);
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {

                                          public final Object eval() {
                                            return context.forward().inherited(silver.compiler.extension.data.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor);
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {

                                          public final Object eval() {
                                            // The location comes from the item term that was
                                            // decorated as child 1, not from the comment token, so
                                            // the entry points at the constructor itself.
                                            return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_item)))).getAnno_silver_core_location();
                                          }
                                        }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor));
                                }
                              }), common.ConsCell.nil));
      }
    });
    // The null check is repeated so this piece can be added whether or not the collection already
    // exists; both pieces end up in the same docErrors attribute.
    if (synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] == null) {
      synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = new CAdocErrors(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor]).addPiece(new common.Lazy() {
      // Now add a warning about double comments if present

      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                          // With no double comment the piece is the empty list, so only the parsed
                          // comment's errors remain; otherwise exactly one warning is emitted.
                          return (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_DataDcl_sv_66_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(),
                                null), new common.Thunk(new common.Thunk.Evaluable() {

                                public final Object eval() {
                                  return new silver.langutil.Pwrn(new common.OriginContext(context.getNode(),
                                              null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                                        public final Object eval() {
                                          // The warning is placed at the location of the parsed
                                          // comment tree.
                                          return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),
                                                null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor)))).getAnno_silver_core_location();
                                        }
                                      }), new common.StringCatter("Doc comment not immediately preceding constructor, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
                                }
                              }), common.ConsCell.nil) : common.ConsCell.nil);
      }
    });
  }

  /**
   * Runtime type information for the production: rebuilds nodes from reflected ASTs and reports
   * the arity, signature and attribute tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedConstructor> {

    /**
     * Checks run before any child is reified: result type, child count and the exact annotation
     * list; each failure throws SilverError naming the production.
     */
    public PdocumentedConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      java.lang.Object comment, item, location;
      int annoLocationIndex;
      annoLocationIndex = 0;
      TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor");
      // The requested resultType must unify with DataConstructor, so reifying as another
      // nonterminal fails here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedConstructor AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedConstructor expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands exactly one annotation, silver:core:location, so a missing, extra or
      // differently named annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedConstructor expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      comment = null;
      try {
        // Children are reified in order comment, item, then location; a failure is rethrown with
        // the child name, the count 2 and the index so the trace shows which child broke.
        comment = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
        item = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConstructor", "comment", 2, 0, e);
      }
      try {
        item = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor"), childASTs[1]);
        location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConstructor", "item", 2, 1, e);
      }
      try {
        // Index 0 exists because the name check above guarantees exactly one annotation.
        location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedConstructor", "silver:core:location", e);
      }
      return new PdocumentedConstructor(comment, item, location);
    }

    /**
     * Reads children and annotations by position: children[0] is the comment, children[1] the
     * item, and the counter is reset to 0 to start reading the annotation array.
     */
    public PdocumentedConstructor constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      java.lang.Object comment = children[counter++];
      java.lang.Object item = children[counter++];
      counter = 0;
      java.lang.Object location = annos[counter++];
      return new PdocumentedConstructor(comment, item, location);
    }

    public final String getName() {
      return "silver:compiler:extension:doc:core:documentedConstructor";
    }

    public final RTTIManager.Nonterminalton<NDataConstructor> getNonterminalton() {
      return silver.compiler.extension.data.NDataConstructor.nonterminalton;
    }

    public final String getTypeUnparse() {
      return "top::DataConstructor ::= comment::DocComment_t item::DataConstructor ";
    }

    public final int getChildCount() {
      return 2;
    }

    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PdocumentedConstructor> prodleton = new Prodleton();

  @Override
  public final RTTIManager.Prodleton<PdocumentedConstructor> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for calling the production as a function; invoke does not use the origin
   * context and builds through the three-argument constructor, so uniqueDecoratedChildren is
   * false.
   */
  public static final NodeFactory<silver.compiler.extension.data.NDataConstructor> factory = new Factory();

  public static final class Factory extends NodeFactory<NDataConstructor> {

    public final NDataConstructor invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdocumentedConstructor(children[0], children[1], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried function type: two positional children, DocComment_t and DataConstructor, then the
      // named location annotation of type Location, returning DataConstructor.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:data:DataConstructor"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedConstructor";
    }
  }
}

/*
 * Builds a syntax-tree node that pairs a doc comment token (child 0) with an instance body item
 * (child 1) and forwards to that item, so any attribute without an equation here is answered by
 * the item. The static tables are filled by initProductionAttributeDefinitions, which must run
 * before any instance is decorated. That method defines a local named parsed (the comment run
 * through PparseComment) and supplies its inherited attributes. It adds pieces from parsed to the
 * upDocConfig and docErrors collections. It also picks the docs result: either one declaration
 * comment for the item, or a standalone comment plus the docs the item already has, with a
 * warning. The nested Prodleton rebuilds a node from reflected ASTs, and Factory builds one from
 * plain argument arrays.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NInstanceBodyItem;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;
import silver.langutil.Pwrn;

/**
 * Top-level decorated access for:<ul><li><code>top::InstanceBodyItem ::= comment::DocComment_t item::InstanceBodyItem </code></li></ul>
 */
public final class PdocumentedInstanceBodyItem extends NInstanceBodyItem  {
  /**
   * Child slot indices. Slot 0 is the comment and slot 1 is the item, the same order used by
   * getChild, getChildLazy, the constructors and both construction paths in Prodleton and Factory.
   */
  public static final int i_comment = 0;
  public static final int i_item = 1;
  /**
   * Index 0 is null because the comment child is a TDocComment_t token, not a named nonterminal.
   * Index 1 names the item's nonterminal type.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:InstanceBodyItem",};
  /**
   * The local attribute count comes from Init and sizes every per-local table below. The local
   * keys used in this class are indices into these tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem;
  /** Names of the local attributes */
  public static final String[] occurs_local = new String[PdocumentedInstanceBodyItem.num_local_attrs];
  /** Table of synthesized attribute equations */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBodyItem.num_syn_attrs]; 
  /** Table of equations for inherited attributes on children */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /** Table of local attribute equations */
  public static final Lazy[] localAttributes = new Lazy[PdocumentedInstanceBodyItem.num_local_attrs];
  /**
   * No entry is assigned in this class, so getLocalDecSite returns whatever the table holds.
   */
  public static final Lazy[] localDecSites = new Lazy[PdocumentedInstanceBodyItem.num_local_attrs];
  /** Table of equations for inherited attributes on locals */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdocumentedInstanceBodyItem.num_local_attrs][];
  /** Table of equations for inherited attributes on forward nodes */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBodyItem.num_inh_attrs];
  /** Table indicating which locals are forward attributes. */
  public static final boolean[] localIsForward = new boolean[PdocumentedInstanceBodyItem.num_local_attrs];
  /**
   * Both children have -1 here, so neither child has a context type variable for generic
   * undecorated access.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  /** Table of context type variables for local inherited attributes (for generic undecorated accesses). **/
  public static final int[] localInhContextTypeVars = new int[PdocumentedInstanceBodyItem.num_local_attrs];
  static {
    // Only the item child gets a table of inherited equations. Slot 0 stays null, so
    // getChildInheritedAttributes(0) returns null for the comment token.
    childInheritedAttributes[1] = new Lazy[NInstanceBodyItem.num_inh_attrs];
  }
  /**
   * Each child field holds either an unevaluated thunk or, after its getter has run, the demanded
   * value itself.
   */
  private Object child_comment;
  private Object child_item;


  /**
   * All four constructors end here. The location annotation goes to the superclass, and the
   * children are stored as given, without forcing them.
   */
  public PdocumentedInstanceBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_comment = c_comment;
    this.child_item = c_item;
  }
  /**
   * Overload that defaults isUniqueInvocation to false.
   */
  public PdocumentedInstanceBodyItem(final NOriginInfo origin, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(origin, false, c_comment, c_item, a_silver_core_location);
  }
  /**
   * Overload that passes a null origin.
   */
  public PdocumentedInstanceBodyItem(final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_comment, c_item, a_silver_core_location);
  }
  /**
   * Shortest form: null origin and isUniqueInvocation false.
   */
  public PdocumentedInstanceBodyItem(final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(null, c_comment, c_item, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored thunk, and the result is written back to the field. Later calls
   * and getChildLazy then see the evaluated token rather than re-evaluating it.
   */
  public final TDocComment_t getChild_comment() {
    TDocComment_t result = (TDocComment_t) Util.demand(child_comment);
    this.child_comment = result;
    return result;
  }
  /**
   * Same demand-and-cache step as the comment getter, with a cast to the item's nonterminal type.
   */
  public final NInstanceBodyItem getChild_item() {
    NInstanceBodyItem result = (NInstanceBodyItem) Util.demand(child_item);
    this.child_item = result;
    return result;
  }
  /**
   * Forces the requested child. Any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(int index) {
    switch (index) {
    case 0: return this.getChild_comment();
    case 1: return this.getChild_item();
    default: return null;
    }
  }
  /**
   * Returns the raw field contents, which may still be an unevaluated thunk. Nothing is forced
   * here.
   */
  public Object getChildLazy(int index) {
    switch (index) {
    case 0: return this.child_comment;
    case 1: return this.child_item;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * The index is a synthesized attribute key shared with NInstanceBodyItem. Entries with no
   * equation here are null.
   */
  public Lazy getSynthesized(int index) {
    return PdocumentedInstanceBodyItem.synthesizedAttributes[index]; 
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PdocumentedInstanceBodyItem.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return PdocumentedInstanceBodyItem.childInheritedAttributes[key];
  }
  /**
   * Rebuilds an undecorated copy: the comment as currently stored, the item obtained undecorated
   * from the decorated context, and the same location annotation.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PdocumentedInstanceBodyItem(this.child_comment, context.childUndecoratedLazy(1), this.anno_silver_core_location);
  }
  /**
   * Always true, so the runtime always consults evalForward for attributes this production does
   * not define.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward is the item child, decorated in this context and then undecorated. The forwarded
   * node is therefore the plain item, which is redecorated as this node's forward.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NInstanceBodyItem) context.childDecorated(1).undecorate();
  }
  public Lazy[] getForwardInheritedAttributes() {
    return PdocumentedInstanceBodyItem.forwardInheritedAttributes;
  }
  /**
   * Tells the runtime whether a local key names a forward attribute. No entry is set in this
   * class.
   */
  public boolean getLocalIsForward(final int key) {
    return PdocumentedInstanceBodyItem.localIsForward[key];
  }
  public Lazy getLocal(final int key) {
    return PdocumentedInstanceBodyItem.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return PdocumentedInstanceBodyItem.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PdocumentedInstanceBodyItem.num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return PdocumentedInstanceBodyItem.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
  }
  /**
   * Forces both children and checks that each unifies with its declared type. A mismatch throws
   * SilverInternalError, and any SilverException is wrapped in a TraceException naming the failing
   * child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(this.getChild_comment())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedInstanceBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), Reflection.getType(this.getChild_item())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedInstanceBodyItem'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
  }
  /**
   * Must run once before decoration. Running it again would overwrite the table entries and append
   * every collection piece a second time.
   */
  static void initProductionAttributeDefinitions() {
    // The parsed local is PparseComment applied to the inherited config and the raw comment child.
    // Decorating it uses the inherited equations that follow.
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return PparseComment.invoke(new OriginContext(context.getNode(),null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem), context.childAsIsLazy(0));
    
    }};
    // parsed receives nothing for paramNames, since this item has no parameter list to check
    // against.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return new Pnothing(false);
    
    }};
    // Tags the parsed comment with the fixed kind string instanceBodyItem.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return new StringCatter("instanceBodyItem");
    
    }};
    // Passes this node's own inherited downDocConfig straight through to parsed.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
    
    }};
    // Passes this node's inherited docEnv straight through to parsed.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
    
    }};
    // offsetLocation is the comment token's own location, taken from the child as is.
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return ((TDocComment_t) context.childAsIs(0)).location;
    
    }};
    // Sets the indentBy string for parsed to ">".
    localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return new StringCatter(">");
    
    }};
    // Creates the collection attribute only if no other definition has put one in this slot yet.
    // It then appends parsed's upDocConfig as one more piece.
    if (PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] == null) { PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem); }
    ((CollectionAttribute)PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    
    }});
    // Same create-if-absent step for docErrors. This first piece contributes the errors
    // synthesized by parsed.
    if (PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) { PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem); }
    ((CollectionAttribute)PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    
    }});
    // realDclDocs keeps only the entries in the forward's docs whose stub attribute is false. The
    // forward's docs are wrapped in a thunk, so they are computed only when the filter runs.
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		// Each CommentItem is decorated in this node's context with no inherited attributes, and
		// the negated stub value decides whether the entry is kept.
		return Pfilter.invoke(new OriginContext(context.getNode(),null), new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    					return !(Boolean)((Decorable) Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
    				}
  // Runtime type of the filter predicate: a one-argument function from CommentItem to Boolean.
  public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));}
  public final String toString() { return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:154:45"; } }, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
    }}));
    
    }};
    // isDoubleComment is length(realDclDocs) != 0. For example, if the forward yields one stub
    // entry and one non-stub entry, the length is 1, so the result is true.
    localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		return new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(),null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)}, null);
    }}), 0}, null);
    
    }};
    // docs uses setBase, so this equation is the base value of the collection, not an appended
    // piece.
    if (PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] == null) { PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem); }
    ((CollectionAttribute)PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		// When isDoubleComment is true, the result is a one-element list holding a standalone item
		// built from parsed, appended before realDclDocs. For example, two real entries give a
		// list of three.
		return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)).booleanValue() ? ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(),null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return Pcons.invoke(new OriginContext(context.getNode(),null), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return new PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem));
    }}), ConsCell.nil);
    }}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)}, null) : Pcons.invoke(new OriginContext(context.getNode(),null), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
// The name is scopeName + "." + the forward's docForName. For example, scope "Cls" with docForName
// "m" gives "Cls.m".
return new PdclCommentItem(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new Object[] {new StringCatter("."), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
    }})}, null);
    }})}, null);
    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
// The remaining arguments are, in order: the forward's docUnparse, the grammarName inherited by
// the forward, the item's location, and the decorated parsed local.
return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
// The location is read from the item term that was decorated, not from this node's own annotation.
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
    }}), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)); }}), ConsCell.nil);
    }});
    // Second docErrors piece. The create-if-absent check runs again, but by now the slot already
    // holds the collection created above.
    if (PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) { PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem); }
    ((CollectionAttribute)PdocumentedInstanceBodyItem.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
    
		// This piece is empty unless isDoubleComment is true. In that case it is a one-element
		// list with a warning.
		return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(),null), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
// The warning is placed at the location of the term behind the decorated parsed local, not at the
// item.
return new Pwrn(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)))).getAnno_silver_core_location();
    }}), new StringCatter("Doc comment not immediately preceding InstanceBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
    }}), ConsCell.nil) : ConsCell.nil;
    
    }});
  }
  /**
   * Runtime type information for this production, used when reflected ASTs are turned back into
   * nodes.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedInstanceBodyItem> {
    /**
     * Checks the result type, the child count of exactly 2, and the exact annotation list before
     * reifying anything. Children are reified in slot order, and a failure is wrapped with the
     * child name and index.
     */
    public PdocumentedInstanceBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedInstanceBodyItem AST.");
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      // The annotation names must equal this one-element array exactly, so a missing, extra or
      // reordered name fails here.
      String[] expectedAnnotationNames = {"silver:core:location",};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_comment = null;
      Object c_item;
      try {
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
        c_item = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "comment", 2, 0, e);
      }
      Object a_silver_core_location;
      try {
        c_item = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[1]);
        a_silver_core_location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "item", 2, 1, e);
      }
      try {
        // Index 0 is the location annotation's AST, since the name check above guarantees that
        // position.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "silver:core:location", e);
      }
      // Builds through the short constructor, so the origin is null and isUniqueInvocation is
      // false.
      return new PdocumentedInstanceBodyItem(c_comment, c_item, a_silver_core_location);
    }
    /*
    ** Direct construction avoiding:
    **  - Reification
    **  - Argument checking
    **  - Decoration
    */
    public PdocumentedInstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
    	// Reads children and annotations by position without checking lengths. A shorter array
    	// throws ArrayIndexOutOfBoundsException.
    	int counter = 0;
    	
    
		Object c_comment = children[counter];
    counter++;
    
		Object c_item = children[counter];
    counter++;
    	// The counter is reset because annotations are indexed from the start of their own array.
    	counter = 0;
    	
    
		Object a_silver_core_location = annos[counter];
    counter++;
    	
    	return new PdocumentedInstanceBodyItem(c_comment, c_item, a_silver_core_location);
    }
    public final String getName() {
      return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
    }
    public final RTTIManager.Nonterminalton<NInstanceBodyItem> getNonterminalton() {
      return NInstanceBodyItem.nonterminalton;
    }
    /**
     * The production signature as a readable string, matching the getName value.
     */
    public final String getTypeUnparse() {
      return "top::InstanceBodyItem ::= comment::DocComment_t item::InstanceBodyItem ";
    }
    /**
     * Must agree with getNumberOfChildren and with the length check in reify.
     */
    public final int getChildCount() {
      return 2;
    }
    /**
     * One annotation, the location, matching expectedAnnotationNames in reify.
     */
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return PdocumentedInstanceBodyItem.occurs_inh;
    }
    public final String[] getChildTypes() {
      return PdocumentedInstanceBodyItem.childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return PdocumentedInstanceBodyItem.childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the single shared prodleton.
   */
  public RTTIManager.Prodleton<PdocumentedInstanceBodyItem> getProdleton() {
    return PdocumentedInstanceBodyItem.prodleton;
  }
  /**
   * A single static instance serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PdocumentedInstanceBodyItem> prodleton = new Prodleton();
  public static final NodeFactory<NInstanceBodyItem> factory = new Factory();
  /**
   * Factory path for generic construction. Children must arrive as comment then item, with the
   * location at annotations[0]. originCtx is not passed on.
   */
  public static final class Factory extends NodeFactory<NInstanceBodyItem> {
    public final NInstanceBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdocumentedInstanceBodyItem(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A curried function type: two positional parameters (DocComment_t and InstanceBodyItem)
      // plus the named location annotation of type Location, returning InstanceBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location",}), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
    }
  }

}

/*
 * Builds at most one documentation page for a file. The static invoke wraps its six arguments in a
 * function node, decorates it, and reads the node's children and its realDocs, stubDocs and
 * nonStubDocs locals to produce a list of (fileName, page text) pairs. Children are held lazily,
 * and each typed getter forces its child and caches the value. The index constants tie together
 * the constructor order, the getChild switches and the numeric childAsIs positions used in invoke.
 * Factory lets the runtime call the same function with an argument array.
 */
package silver.compiler.extension.doc.core;

public final class PformatFile extends common.FunctionNode {
/**
 * Child positions. They must match the constructor's parameter order, the Factory's children[]
 * indices and the numeric childAsIs indices in invoke (0 fileName, 1 title, 2 weight, 3
 * skipIfEmpty, 4 pfxText).
 */
public static final int i_fileName = 0;
public static final int i_title = 1;
public static final int i_weight = 2;
public static final int i_skipIfEmpty = 3;
public static final int i_pfxText = 4;
public static final int i_comments = 5;
/**
 * The local-attribute count comes from Init, and every per-local array below is sized by it, so
 * one local index is valid in all of them.
 */
public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_formatFile;
public static final java.lang.String[] occurs_local = new java.lang.String[PformatFile.num_local_attrs];

/**
 * One slot per child, indexed by the i_ constants. getChildInheritedAttributes reads it with no
 * range check, so an index outside 0..5 throws.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
public static final common.Lazy[] localAttributes = new common.Lazy[PformatFile.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PformatFile.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PformatFile.num_local_attrs][];
/**
 * Holds -1 for each of the six children, in child-index order.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[PformatFile.num_local_attrs];
/**
 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk. Its
 * getter replaces it with the forced value the first time it runs.
 */
private java.lang.Object child_fileName;
private java.lang.Object child_title;
private java.lang.Object child_weight;
private java.lang.Object child_skipIfEmpty;
private java.lang.Object child_pfxText;
private java.lang.Object child_comments;

public PformatFile(final java.lang.Object c_fileName, final java.lang.Object c_title, final java.lang.Object c_weight, final java.lang.Object c_skipIfEmpty, final java.lang.Object c_pfxText, final java.lang.Object c_comments) {
super();
this.child_fileName = c_fileName;
this.child_title = c_title;
this.child_weight = c_weight;
this.child_skipIfEmpty = c_skipIfEmpty;
this.child_pfxText = c_pfxText;
this.child_comments = c_comments;

}
public final common.StringCatter getChild_fileName() {
// demand forces a thunk, and writing the result back means later calls skip the forcing. A child
// of the wrong runtime type fails here with a ClassCastException.
common.StringCatter tmp = (common.StringCatter) common.Util.demand(this.child_fileName);
this.child_fileName = tmp;
return tmp;
}

public final common.StringCatter getChild_title() {
common.StringCatter tmp = (common.StringCatter) common.Util.demand(this.child_title);
this.child_title = tmp;
return tmp;
}

public final java.lang.Integer getChild_weight() {
java.lang.Integer tmp = (java.lang.Integer) common.Util.demand(this.child_weight);
this.child_weight = tmp;
return tmp;
}

public final java.lang.Boolean getChild_skipIfEmpty() {
java.lang.Boolean tmp = (java.lang.Boolean) common.Util.demand(this.child_skipIfEmpty);
this.child_skipIfEmpty = tmp;
return tmp;
}

public final common.StringCatter getChild_pfxText() {
common.StringCatter tmp = (common.StringCatter) common.Util.demand(this.child_pfxText);
this.child_pfxText = tmp;
return tmp;
}

public final common.ConsCell getChild_comments() {
common.ConsCell tmp = (common.ConsCell) common.Util.demand(this.child_comments);
this.child_comments = tmp;
return tmp;
}
/**
 * Forces the requested child through its typed getter. An unknown index gives null rather than an
 * exception.
 */
public java.lang.Object getChild(final int index) {
switch(index) {
case i_fileName:
return this.getChild_fileName();
case i_title:
return this.getChild_title();
case i_weight:
return this.getChild_weight();
case i_skipIfEmpty:
return this.getChild_skipIfEmpty();
case i_pfxText:
return this.getChild_pfxText();
case i_comments:
return this.getChild_comments();
default:return null;
}
}
/**
 * Returns the stored child without forcing it. The result may be a thunk or, once a getter has
 * run, the value itself.
 */
public java.lang.Object getChildLazy(final int index) {
switch(index) {
case i_fileName:
return this.child_fileName;
case i_title:
return this.child_title;
case i_weight:
return this.child_weight;
case i_skipIfEmpty:
return this.child_skipIfEmpty;
case i_pfxText:
return this.child_pfxText;
case i_comments:
return this.child_comments;
default:return null;
}
}
/**
 * Every index falls to the default branch, so no child reports a declaration site.
 */
public common.Lazy getChildDecSite(final int index) {
switch(index) {
default:return null;
}
}
public final int getNumberOfChildren() {
return 6;
}
/**
 * These lookups index the shared static arrays directly, so keys must lie within the local count
 * or the child count.
 */
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return PformatFile.num_local_attrs;
}
public final java.lang.String getNameOfLocalAttr(final int index) {
return PformatFile.occurs_local[index];
}

/**
 * The qualified function name. Factory.toString and the error message in invoke use the same
 * string.
 */
public java.lang.String getName() {
return "silver:compiler:extension:doc:core:formatFile";
}

/**
 * Can be called directly or through Factory. The node is decorated with the caller's origin
 * context so that its locals can be computed, and the returned list is built lazily from thunks.
 */
public static common.ConsCell invoke(final common.OriginContext originCtx, final java.lang.Object c_fileName, final java.lang.Object c_title, final java.lang.Object c_weight, final java.lang.Object c_skipIfEmpty, final java.lang.Object c_pfxText, final java.lang.Object c_comments) {
try {
final common.DecoratedNode context = (common.DecoratedNode)(new silver.compiler.extension.doc.core.PformatFile(c_fileName, c_title, c_weight, c_skipIfEmpty, c_pfxText, c_comments)).decorate(originCtx);
// No file when there are no real docs and skipIfEmpty is set; otherwise a single (fileName, page text) pair.
return ((java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new java.lang.Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
// The length of realDocs is compared with 0 first. Because && short-circuits, skipIfEmpty (child
// 3) is forced only when realDocs is empty, and the cons branch is taken when either test fails.
@java.lang.Override
public final java.lang.Object eval() {return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new java.lang.Object[]{context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
}
}), java.lang.Integer.valueOf(0)}, null)).booleanValue() && ((java.lang.Boolean)context.childAsIs(3)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
// The single list element is a Ppair built with false as its first argument, the lazy fileName as
// its first component and the page text as a thunk, so the text is built only when read.
@java.lang.Override
public final java.lang.Object eval() {return new silver.core.Ppair(java.lang.Boolean.valueOf(false), context.childAsIsLazy(0), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
@java.lang.Override
public final java.lang.Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new java.lang.Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
// For title Foo, weight 3 and prefix Intro, the text starts with ---, title: "Foo", weight: 3,
// geekdocBreadcrumb: false and ---. Then come a blank line, Intro, a blank line, the joined item
// bodies and three newlines, and the stub block from the second thunk is appended after that.
@java.lang.Override
public final java.lang.Object eval() {return new common.StringCatter(new common.StringCatter("---\ntitle: \""), new common.StringCatter((common.StringCatter)context.childAsIs(1), new common.StringCatter(new common.StringCatter("\"\nweight: "), new common.StringCatter((common.StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new java.lang.Object[]{context.childAsIsLazy(2)}, null), new common.StringCatter(new common.StringCatter("\ngeekdocBreadcrumb: false\n---\n\n"), new common.StringCatter((common.StringCatter)context.childAsIs(4), new common.StringCatter(new common.StringCatter("\n\n"), new common.StringCatter((common.StringCatter)silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n\n<hr/>\n\n"), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
// Maps each nonStubDocs item to its rendered body and joins the results with a horizontal rule set
// between blank lines.
@java.lang.Override
public final java.lang.Object eval() {return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new java.lang.Object[]{new common.NodeFactory<common.StringCatter>() {
@java.lang.Override
public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
// Each CommentItem is decorated with this function's node as parent and no inherited attributes,
// and then its body synthesized attribute is read. A body that is not a string fails the cast.
return (common.StringCatter) ((common.Decorable)common.Util.<common.Decorable>demandIndex(children, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
}

@java.lang.Override
public final common.TypeRep getType() {
// Reports the lambda's type as a one-argument function from CommentItem to String.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[]{}), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("String"));
}

@java.lang.Override
public final java.lang.String toString() {
return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:80:31";
}
}, context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_RootSpec_sv_71_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
}
})), new common.StringCatter("\n\n\n")))))))));
}
}), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
// This part is appended after the main text. When stubDocs is non-empty, their bodies go inside an
// expand shortcode titled Undocumented Items, using the same rule separator; otherwise the empty
// string is appended.
@java.lang.Override
public final java.lang.Object eval() {return ((java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new java.lang.Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
@java.lang.Override
public final java.lang.Object eval() {return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new java.lang.Object[]{context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_RootSpec_sv_70_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
}
}), java.lang.Integer.valueOf(0)}, null)).booleanValue() ? new common.StringCatter(new common.StringCatter("\n{{< expand \"Undocumented Items\" \"...\" >}}\n\n"), new common.StringCatter((common.StringCatter)silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n\n<hr/>\n\n"), new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() {
@java.lang.Override
public final java.lang.Object eval() {return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new java.lang.Object[]{new common.NodeFactory<common.StringCatter>() {
@java.lang.Override
public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
// The same rendering as the non-stub lambda, applied here to the stubDocs items.
return (common.StringCatter) ((common.Decorable)common.Util.<common.Decorable>demandIndex(children, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
}

@java.lang.Override
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[]{}), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("String"));
}

@java.lang.Override
public final java.lang.String toString() {
return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:87:31";
}
}, context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_RootSpec_sv_70_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
}
})), new common.StringCatter("\n\n{{< /expand >}}\n"))) : new common.StringCatter("");
}
})}, null);
}
}));
}
}), common.ConsCell.nil);
} catch (java.lang.Throwable __t) {
// Failures raised during this call are wrapped with the function's name and keep the original as
// cause. Thunks forced after invoke returns fall outside this handler.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:formatFile", __t);
}
}
/**
 * A shared instance the runtime can use to call formatFile with an argument array.
 */
public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
public Factory() {
super();
}
@java.lang.Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
// children must hold at least six entries in the invoke parameter order. annotations is not used.
return PformatFile.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
}
@java.lang.Override
public final common.AppTypeRep getType() {
// The curried type String -> String -> Integer -> Boolean -> String -> [CommentItem] ->
// [Pair<String, String>]. It is built by applying FunctionTypeRep(6) to each argument type in turn
// and then to the result type.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new java.lang.String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))));
}
@java.lang.Override
public final java.lang.String toString() {
return "silver:compiler:extension:doc:core:formatFile";
}
}
}

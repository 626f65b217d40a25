/*
 * Builds a comma-separated string of argument translations from one decorated AppExprs child.
 * invoke decorates a fresh node around that child, reads the child's exprs attribute lazily, maps
 * the lazyTranslation synthesized attribute over each Expr, and joins the results with ", "
 * through implode. The static arrays describe this function's local attributes and are all sized
 * by a count taken from Init. Factory adapts invoke to the NodeFactory calling convention, and any
 * Throwable raised during evaluation is rethrown wrapped in a TraceException that names the
 * function.
 */
package silver.compiler.translation.java.core;

public final class PargsTranslation extends common.FunctionNode {

public static final int i_e = 0;
/**
 * All per-local arrays below use this count as their length, so every index passed to the local
 * getters must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_argsTranslation;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

/**
 * The only child has no inherited-context type variable, which is marked by -1.
 */
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_e;
public PargsTranslation(final Object child_e) {
super();
this.child_e = child_e;
}
public final common.DecoratedNode getChild_e() {
// Forcing the stored value and writing it back means later calls skip the demand, and getChildLazy
// then returns the decorated node instead of the original argument.
common.DecoratedNode tmp_child_e = (common.DecoratedNode)common.Util.demand(child_e);
child_e = tmp_child_e;
return tmp_child_e;
}
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_e();
// Any index other than 0 yields null rather than throwing.
default: return null;
}
}
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_e;
default: return null;
}
}
public common.Lazy getChildDecSite(final int i) {
switch(i) {
// No child has a declaration site, so every index gives null.
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public common.Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}
public common.Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
public common.Lazy getLocal(final int i) {
return localAttributes[i];
}
public common.Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

public String getName() {
return "silver:compiler:translation:java:core:argsTranslation";
}

public static common.StringCatter invoke(common.OriginContext originCtx, final Object c_e) {
try {
// Decorating the node is what allows the child's exprs attribute to be reached through context
// below.
final common.DecoratedNode context = new PargsTranslation(c_e).decorate(originCtx);
// For example, if exprs yields translations "a" and "b", the result is "a, b". The Thunk delays
// the map until implode demands the list.
return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<common.StringCatter>() {
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// children[0] is the current list element, a decorated Expr, whose lazyTranslation string is
// taken.
return (common.StringCatter)((common.DecoratedNode)common.Util.demandIndex(children, 0)).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("String"));
}
public final String toString() {
return "lambda at silver:compiler:translation:java:core:Expr.sv:258:27";
}
}, context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs)}, null);
}
}));
} catch (final Throwable t) {
// The original Throwable is kept as the cause, so the trace shows both the function and the
// underlying failure.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:argsTranslation", t);
}
}

public static final common.NodeFactory<common.StringCatter> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.StringCatter> {
public Factory() {}
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0] is passed on; annotations are ignored.
return PargsTranslation.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
// Describes the function type Decorated AppExprs to String, which matches the single child taken
// by invoke.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new common.BaseTypeRep("String"));
}
public final String toString() {
return "silver:compiler:translation:java:core:argsTranslation";
}
}
}

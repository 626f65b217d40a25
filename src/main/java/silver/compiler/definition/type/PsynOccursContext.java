/*
 * Represents one Context value built from five children: an attribute name String (attr), a list
 * of argument Types (args), and three further Types (atty, inhs and ntty). Children are held
 * unforced, and each typed getter forces and caches its child; getChild and getChildLazy expose
 * the children by position 0 to 4. The static tables give the runtime per-production slots for
 * synthesized, inherited and local attributes. Only the freeVariables synthesized slot is filled,
 * by initProductionAttributeDefinitions, which must run before that attribute is demanded. The
 * nested Prodleton rebuilds the node from AST children with type and arity checks, and Factory
 * builds it from a positional array.
 */
package silver.compiler.definition.type;

public final class PsynOccursContext extends NContext {
/**
 * Child positions shared by getChild, getChildLazy, reify and the factory; attr is 0 and ntty is
 * 4, giving five children in all.
 */
public static final int i_attr = 0;
public static final int i_args = 1;
public static final int i_atty = 2;
public static final int i_inhs = 3;
public static final int i_ntty = 4;
/**
 * Declared type per child position; the two nulls line up with attr and args, which are a String
 * and a list, so only positions 2 to 4 name a nonterminal.
 */
public static final String[] childTypes = {
null,
null,
"silver:compiler:definition:type:Type",
"silver:compiler:definition:type:Type",
"silver:compiler:definition:type:Type"};
/**
 * Every local attribute table below is sized by this count, so occurs_local, localAttributes,
 * localDecSites, localInheritedAttributes, localIsForward and localInhContextTypeVars share one
 * index space.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_synOccursContext;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Five rows, one per child; only rows 2, 3 and 4 are allocated in the static block below, so rows
 * 0 and 1 stay null for the String and list children.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each Type child gets a slot array sized by the Type nonterminal's inherited attribute count;
// being static, these arrays are shared by every instance of this production.
childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
childInheritedAttributes[4] = new common.Lazy[NType.num_inh_attrs];
}
/**
 * Each child field starts as whatever the caller passed, possibly a thunk, and is overwritten with
 * the forced value the first time its getter runs.
 */
private Object child_attr;
private Object child_args;
private Object child_atty;
private Object child_inhs;
private Object child_ntty;
/**
 * Shared singletons: prodleton serves reflection and reify, while factory builds nodes from
 * argument arrays.
 */
public static final common.RTTIManager.Prodleton<PsynOccursContext> prodleton = new Prodleton();
public static final common.NodeFactory<NContext> factory = new Factory();
/**
 * The origin argument is accepted but not kept by this constructor; isUniqueInvocation goes to the
 * superclass. The shorter constructors below all chain to this one, passing false or null for what
 * they omit.
 */
public PsynOccursContext(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
super(isUniqueInvocation);
this.child_attr = c_attr;
this.child_args = c_args;
this.child_atty = c_atty;
this.child_inhs = c_inhs;
this.child_ntty = c_ntty;
}
public PsynOccursContext(final silver.core.NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
this(origin, false, c_attr, c_args, c_atty, c_inhs, c_ntty);
}
public PsynOccursContext(final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
this(null, isUniqueInvocation, c_attr, c_args, c_atty, c_inhs, c_ntty);
}
public PsynOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
this(null, c_attr, c_args, c_atty, c_inhs, c_ntty);
}
public final common.StringCatter getChild_attr() {
// Writing the demanded value back means later calls return the cached value without forcing again;
// a value that is not a StringCatter fails the cast here.
final common.StringCatter tmp_child_attr = (common.StringCatter)(common.Util.demand(child_attr));
child_attr = tmp_child_attr;
return tmp_child_attr;
}
public final common.ConsCell getChild_args() {
final common.ConsCell tmp_child_args = (common.ConsCell)(common.Util.demand(child_args));
child_args = tmp_child_args;
return tmp_child_args;
}
public final NType getChild_atty() {
final NType tmp_child_atty = (NType)(common.Util.demand(child_atty));
child_atty = tmp_child_atty;
return tmp_child_atty;
}
public final NType getChild_inhs() {
final NType tmp_child_inhs = (NType)(common.Util.demand(child_inhs));
child_inhs = tmp_child_inhs;
return tmp_child_inhs;
}
public final NType getChild_ntty() {
final NType tmp_child_ntty = (NType)(common.Util.demand(child_ntty));
child_ntty = tmp_child_ntty;
return tmp_child_ntty;
}
/**
 * Forces the child at the given position; any index outside 0 to 4 yields null rather than an
 * exception.
 */
public final Object getChild(final int index) {
switch (index) {
case 0: return this.getChild_attr();
case 1: return this.getChild_args();
case 2: return this.getChild_atty();
case 3: return this.getChild_inhs();
case 4: return this.getChild_ntty();
default: return null;
}
}
/**
 * Unlike getChild, returns the field as stored, which is still a thunk if that child's getter has
 * not yet run.
 */
public final Object getChildLazy(final int index) {
switch (index) {
case 0: return child_attr;
case 1: return child_args;
case 2: return child_atty;
case 3: return child_inhs;
case 4: return child_ntty;
default: return null;
}
}
/**
 * No child has a declaration site here, so every index yields null.
 */
public final common.Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 5;
}
/**
 * Slots left unset by initProductionAttributeDefinitions return null; an index at or past
 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
 */
public final common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public final common.Node evalUndecorate(final common.DecoratedNode context) {
// attr and args are reused as stored, forced or not, while the three Type children are taken from
// the decorated context in undecorated form, so their decorations are not carried into the copy.
return new PsynOccursContext(child_attr, child_args, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4));
}
/**
 * With hasForward false, evalForward is not expected to be reached; if it is, it throws.
 */
public final boolean hasForward() {
return false;
}
public final common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:synOccursContext erroneously claimed to forward");
}
public final common.Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public final boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public final common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public final String getName() {
return "silver:compiler:definition:type:synOccursContext";
}
public final common.TypeRep getType() {
try {
// getType forces every child through its getter, so it can trigger evaluation of all five thunks.
// Each check unifies the expected type with the child's runtime type; a mismatch throws
// SilverInternalError, which the catch wraps in a TraceException naming the child, and the same
// pattern repeats for the other four children.
if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_attr()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:synOccursContext'", e);
}
try {
if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), common.Reflection.getType(this.getChild_args()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:synOccursContext'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_atty()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:synOccursContext'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_inhs()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:synOccursContext'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ntty()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:synOccursContext'", e);
}
// Reached only when all five children unify, and the result is always the Context nonterminal
// type.
return new common.BaseTypeRep("silver:compiler:definition:type:Context");
}
static void initProductionAttributeDefinitions() {
// freeVariables of this Context is the union of the freeVariables of each Type in the list args
// followed by inhs and ntty; attr and atty are not in that list. For args [a, b] the list is [a,
// b, inhs, ntty]. Each element is decorated with this node as parent, and setUnionTyVarsAll merges
// the four results.
synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<common.ConsCell>() {
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] lambda_99961_args, final Object[] namedArgs) {
// Decorates each list element afresh with a null inherited array, so each element's freeVariables
// is evaluated with no inherited attributes supplied.
return (common.ConsCell)(((common.Decorable)(common.Util.demandIndex(lambda_99961_args, 0))).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
}
public final String toString() {
return "lambda at silver:compiler:definition:type:Type.sv:68:44";
}
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// args is passed as-is, while inhs and ntty are first undecorated so the map lambda can decorate
// every element the same way.
return ((common.NodeFactory)(common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// ntty goes last, ending the list with nil.
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), common.ConsCell.nil);
}
}));
}
}) }, null);
}
}) }, null);
}
}));
}
};
}
public static final class Prodleton extends common.RTTIManager.Prodleton<PsynOccursContext> {
/**
 * Checks run in order: result type, child count, annotations, then each child; the first failing
 * check throws and nothing is built.
 */
public final PsynOccursContext reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
common.TypeRep chkType = new common.BaseTypeRep("silver:compiler:definition:type:Context");
// Rejects an AST whose expected result type cannot unify with Context.
if (!common.TypeRep.unify(resultType, chkType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + chkType.toString() + " production silver:compiler:definition:type:synOccursContext AST.");
}
if (childASTs.length != 5) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:type:synOccursContext expected " + 5 + " child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{};
// The production takes no annotations, so any annotation name at all makes the arrays differ and
// is rejected.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:type:synOccursContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object c_attr = null;
try {
// Each child is reified against its declared type; a failure is rethrown with the production name,
// child name, child count 5 and the child's index, so the error points at the exact child.
c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "attr", 5, 0, e);
}
Object c_args = null;
try {
c_args = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "args", 5, 1, e);
}
Object c_atty = null;
try {
c_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "atty", 5, 2, e);
}
Object c_inhs = null;
try {
c_inhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "inhs", 5, 3, e);
}
Object c_ntty = null;
try {
c_ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "ntty", 5, 4, e);
}
return new PsynOccursContext(c_attr, c_args, c_atty, c_inhs, c_ntty);
}
/**
 * Reads the first five entries in order and ignores annotations; further entries are not read, and
 * fewer than five throws ArrayIndexOutOfBoundsException.
 */
public final PsynOccursContext constructDirect(final Object[] children, final Object[] annotations) {
int i_c = 0;
final Object c_attr = children[i_c];
i_c++;
final Object c_args = children[i_c];
i_c++;
final Object c_atty = children[i_c];
i_c++;
final Object c_inhs = children[i_c];
i_c++;
final Object c_ntty = children[i_c];
i_c++;
int i_a = 0;
return new PsynOccursContext(c_attr, c_args, c_atty, c_inhs, c_ntty);
}
public final String getName() {
return "silver:compiler:definition:type:synOccursContext";
}
public final common.RTTIManager.Nonterminalton<NContext> getNonterminalton() {
return NContext.nonterminalton;
}
public final String getTypeUnparse() {
// Signature text of the production, listing each of the five children with its type after the top
// Context.
return "top::Context ::= attr::String args::[Type] atty::Type inhs::Type ntty::Type ";
}
public final int getChildCount() {
return 5;
}
public final int getAnnoCount() {
return 0;
}
public final String[] getOccursInh() {
return occurs_inh;
}
public final String[] getChildTypes() {
return childTypes;
}
public final common.Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
}
public final common.RTTIManager.Prodleton<PsynOccursContext> getProdleton() {
return prodleton;
}
public static final class Factory extends common.NodeFactory<NContext> {
/**
 * Positional construction: the origin context and annotations are ignored, and children[0] to
 * children[4] map to attr, args, atty, inhs and ntty.
 */
public final NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PsynOccursContext(children[0], children[1], children[2], children[3], children[4]);
}
public final common.AppTypeRep getType() {
// Curried function type: a five-argument function constructor applied in turn to String, [Type],
// Type, Type and Type, with Context as the result.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
}
public final String toString() {
return "silver:compiler:definition:type:synOccursContext";
}
}
}

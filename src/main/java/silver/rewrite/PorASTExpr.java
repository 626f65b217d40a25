/*
 * Defines a binary expression node with two ASTExpr children, plus equations for its
 * pretty-printed form and its boolean "or" value. Its attribute tables are static arrays shared by
 * every instance, so per-node state is only the two child slots. Those slots hold unevaluated
 * values until getChild_a or getChild_b forces and caches them. Prodleton and Factory build
 * instances generically: reify rebuilds one from AST values after checking type, child count and
 * annotations, while constructDirect and invoke take children positionally from arrays. The pp and
 * value table entries stay null until initProductionAttributeDefinitions runs.
 */
package silver.rewrite;

public final class PorASTExpr extends silver.rewrite.NASTExpr {
/**
 * Positions of the two children, matching the index accepted by getChild, getChildLazy and the
 * outer dimension of childInheritedAttributes.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Type names of the children in index order; Prodleton.getChildTypes hands this same array out.
 */
public static final String[] childTypes = { "silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};
/**
 * Local attribute count comes from Init, and every local-sized array below is allocated with it,
 * so all of them share one index space.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_orASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per synthesized attribute, indexed by Init constants; only the pp and value slots are
 * filled here, by initProductionAttributeDefinitions.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Outer index is the child position; the inner arrays are allocated in the static block below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
 // Allocates each child's inherited-equation array once at class load, so
 // getChildInheritedAttributes(0) and (1) return non-null arrays for every instance.
 childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
 childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
}
/**
 * Holds either a not-yet-forced value or, after getChild_a, the forced NASTExpr itself.
 */
private Object child_a;
private Object child_b;
public static final common.RTTIManager.Prodleton<PorASTExpr> prodleton = new Prodleton();
/**
 * The origin argument is accepted but not stored; only isUniqueInvocation reaches the superclass.
 */
public PorASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b){
super(isUniqueInvocation);
 this.child_a = c_a;
 this.child_b = c_b;
}
public PorASTExpr(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b){
this(origin, false, c_a, c_b);
}
/**
 * Shorthand constructors pass a null origin; the two-argument form also passes false for
 * isUniqueInvocation.
 */
public PorASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
 this(null, isUniqueInvocation, c_a, c_b);
}
public PorASTExpr(final Object c_a, final Object c_b) {
this(null,c_a,c_b);
}public final silver.rewrite.NASTExpr getChild_a(){
final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(this.child_a);
this.child_a = result;
return result;
}public final silver.rewrite.NASTExpr getChild_b(){
final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(this.child_b);
this.child_b = result;
return result;
}
/**
 * Index 0 or 1 returns the forced child; any other index returns null instead of throwing.
 */
public final Object getChild(final int index) {
 switch(index) {
 case 0: return getChild_a();
 case 1: return getChild_b();
 default: return null;
 }
}
/**
 * Returns the raw slot, which is already forced only if getChild_a or getChild_b ran earlier on
 * this instance.
 */
public final Object getChildLazy(final int index) {
 switch(index) {
 case 0: return this.child_a;
 case 1: return this.child_b;
 default: return null;
 }
}
/**
 * No child has a declaration site here, so every index yields null.
 */
public final common.Lazy getChildDecSite(final int i) {
switch(i) {
 default: return null;
}
}
public final int getNumberOfChildren() { return 2; }
public final common.Lazy getSynthesized(final int index) { return PorASTExpr.synthesizedAttributes[index]; }
public final common.Lazy[] getLocalInheritedAttributes(final int key) { return PorASTExpr.localInheritedAttributes[key]; }
public final common.Lazy[] getChildInheritedAttributes(final int key) { return PorASTExpr.childInheritedAttributes[key]; }


/**
 * Rebuilds a plain node from the context's undecorated child lazies through the two-argument
 * constructor, so the copy has no origin and isUniqueInvocation false.
 */
public final common.Node evalUndecorate(final common.DecoratedNode context) {
return new PorASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
}
/**
 * Because hasForward reports false, callers that check it first never reach evalForward, which
 * throws if called.
 */
public final boolean hasForward(){return false;}
public final common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:rewrite:orASTExpr erroneously claimed to forward"); }
public final common.Lazy[] getForwardInheritedAttributes() { return PorASTExpr.forwardInheritedAttributes; }
public final boolean getLocalIsForward(final int key) { return PorASTExpr.localIsForward[key]; }
public final common.Lazy getLocal(final int key) { return PorASTExpr.localAttributes[key]; }
public final common.Lazy getLocalDecSite(final int key) { return PorASTExpr.localDecSites[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return PorASTExpr.occurs_local[index]; }

public final String getName() {
return "silver:rewrite:orASTExpr";
}

public final common.RTTIManager.Prodleton<PorASTExpr> getProdleton() { return prodleton; }
/**
 * Forces both children and unifies each child's reflected type with ASTExpr; a failure for either
 * child is rethrown as a TraceException naming that child. The returned type is always ASTExpr.
 */
public final common.TypeRep getType() {
try {
	if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a())))
		throw new common.exceptions.SilverInternalError("Unification failed.");

} catch(common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:orASTExpr'", e);
}

try {
	if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b())))
		throw new common.exceptions.SilverInternalError("Unification failed.");

} catch(common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:orASTExpr'", e);
}
return new common.BaseTypeRep("silver:rewrite:ASTExpr");
}


/**
 * Runtime descriptor of this production, used for reflective construction through reify and
 * constructDirect.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PorASTExpr> {
public Prodleton(){}
public final String getName() {
return "silver:rewrite:orASTExpr";
}
public final common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() {
return silver.rewrite.NASTExpr.nonterminalton;
}
public final String getTypeUnparse() {
return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
}
public final int getChildCount() {
return 2;
}
public final int getAnnoCount() {
return 0;
}
public final String[] getOccursInh() {
return occurs_inh;
}
public final String[] getChildTypes() { return childTypes; }
public final common.Lazy[][] getChildInheritedAttributes() { return PorASTExpr.childInheritedAttributes; }
/**
 * Checks run in order: result type, child count, annotation names; only then are the children
 * reified, so a bad shape fails before any child work.
 */
public final PorASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
	// Checked only when the JVM runs with assertions enabled.
	assert(annotationNames.length == annotationASTs.length);
	final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
	// For example, a resultType naming a different nonterminal does not unify with ASTExpr and
	// raises a SilverError.
	if(!common.TypeRep.unify(resultType, givenType))
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:orASTExpr AST.");
	// Exactly two child ASTs are required; 1 or 3 children raise a SilverError reporting the count
	// received.
	if(childASTs.length != 2)
		throw new common.exceptions.SilverError("Production silver:rewrite:orASTExpr expected 2 child(ren), but got " + childASTs.length + ".");

	// No annotations are expected, so annotationNames must equal an empty array.
	final String[] expectedAnnotationNames = new String[0];
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new common.exceptions.SilverError("Production silver:rewrite:orASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	Object c_a = null;
	try { 
	// Each child is reified against ASTExpr with the same rules; a failure is wrapped with the
	// child's name, the child count 2 and its index, here 0.
	c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:orASTExpr", "a", 2, 0, e);
	}
	Object c_b = null;
	try { 
	c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:orASTExpr", "b", 2, 1, e);
	}
	// The result carries no origin, because the two-argument constructor passes null.
	return new PorASTExpr(c_a ,c_b );
}
/**
 * Reads children[0] as a and children[1] as b; annos is not read.
 */
public final PorASTExpr constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object c_a = children[counter];
counter++;
final Object c_b = children[counter];
counter++;
counter = 0;
return new PorASTExpr(c_a ,c_b );
}}
/**
 * Shared factory that builds this node from a children array.
 */
public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
/**
 * Uses children[0] and children[1] only; originCtx and annotations are ignored.
 */
public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PorASTExpr (children[0] ,children[1] );
}
public final common.AppTypeRep getType() {
// Builds the type as a two-argument function constructor applied three times to ASTExpr, giving
// two parameter types and then the result type.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
}
public final String toString() { return "silver:rewrite:orASTExpr"; }
}static void initProductionAttributeDefinitions() {
// pp: "(" a " || " b ")"
synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
// Builds Pcat(Pcat("(", pp of a), Pcat(Pcat(" || ", pp of b), ")")), with every piece wrapped in a
// thunk so a child's pp is computed only when that part of the document is needed. For example,
// children printing x and y give (x || y).
public final Object eval(final common.DecoratedNode context){
final common.OriginContext originCtx = context.originCtx;
// The child's pp attribute is passed lazily to the Show pp member for Document, which produces the
// document for that child.
return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext((common.Node)(context.getNode()),(String)(null)), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}}));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter(" || "));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext((common.Node)(context.getNode()),(String)(null)), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}}));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
}}));
}}));
}};
// value: true if a's value is true, otherwise b's value; anything but a boolean is an error
synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
// Decorates a's value, then matches it as a boolean AST: false yields b's value, true yields a new
// boolean AST true. For example, a=false and b=true gives b's value, true; a=true gives true and b
// is never evaluated.
public final Object eval(final common.DecoratedNode context){
final common.OriginContext originCtx = context.originCtx;
// a's value is copied through attrAccessCopy under an origin context for this node before it is
// decorated and matched.
return new common.Thunk(/*matchpoint*/new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return new common.OriginContext((common.Node)(context.getNode()),(String)(null)).attrAccessCopy((silver.core.NAST)context.childDecorated(0).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}});
return /*child of a matchpoint*/(silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
// Failure path used when no boolean AST is found; it raises the error "Invalid values".
final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST)((Object)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext((common.Node)(context.getNode()),(String)(null)), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:143:4\n")))); }});
 return (silver.core.NAST)((Object)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext((common.Node)(context.getNode()),(String)(null)), new common.StringCatter("Invalid values"))));
 }})).eval(); }});
return /*matchpoint*/new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() { @SuppressWarnings("unchecked") public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Walks the forward chain of a's decorated value until it reaches a boolean AST node or a node
// without a forward.
while(true) {
common.DecoratedNode scrutinee = scrutineeIter;
common.Node scrutineeNode = scrutinee.getNode();
// In a boolean AST, child 0 holds the Boolean that is matched below.
if (scrutineeNode instanceof silver.core.PbooleanAST)
{
common.Thunk pv = new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)(scrutinee.childAsIs(0));
}});
return /*child of a matchpoint*/(silver.core.NAST)(new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk matchFailInner = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST)(matchFail.eval()); }});
return /*matchpoint*/new common.PatternLazy<Boolean, silver.core.NAST>() { @SuppressWarnings("unchecked") public final silver.core.NAST eval(final common.DecoratedNode context, Boolean scrutineeIter) {
 while(true) {
 Boolean scrutinee = scrutineeIter;
  // Only on false is b's value demanded, which gives the short-circuit behaviour of or.
  if( !(scrutinee) ) { return (silver.core.NAST)(new common.OriginContext((common.Node)(context.getNode()),(String)(null)).attrAccessCopy((silver.core.NAST)context.childDecorated(1).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
 }
  // On true, a fresh boolean AST is built with a new construction origin instead of reusing a's
  // value.
  if( (scrutinee) ) { return (silver.core.NAST)(new silver.core.PbooleanAST(new common.OriginContext((common.Node)(context.getNode()),(String)(null)).makeNewConstructionOrigin(true), false, Boolean.valueOf(true)));

 }
 // Reached only if neither test above matched.
 return /*failure of boolean*/(silver.core.NAST)(matchFailInner.eval());

}
}}.eval(context, (Boolean)(pv.eval()));}})).eval(); } 
// A node that is neither a boolean AST nor forwarding cannot match, so evaluation falls to the
// error path.
if (!scrutineeIter.getNode().hasForward()) {
 return (silver.core.NAST)(matchFail.eval());
}
// Moves to the forwarded tree and retries the same test.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, ((silver.core.NAST)(matchExpr.eval())).decorate(context, (common.Lazy[])null));
}})).eval();
}}).eval();
}};
}
}

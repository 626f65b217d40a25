/*
 * Represents a constraint with two children, a name `c` and a type expression `t`, and defines how
 * its attributes are computed once the node is decorated. The static tables hold one set of
 * equations shared by every instance. `initProductionAttributeDefinitions` fills them, and
 * decoration reads them back through `getSynthesized`, `getLocal` and the inherited-attribute
 * accessors. The equations look the name up to get its declaration and full name, check that it
 * names a type class, and reject a constraint that is no smaller than an enclosing instance head.
 * They also contribute an instance context, definitions and type-variable kinds. `Prodleton`
 * rebuilds nodes from an AST, and `Factory` builds them from positional argument arrays.
 */
package silver.compiler.definition.type.syntax;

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
import common.PatternLazy;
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

import silver.compiler.definition.core.NQNameType;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PtcInstDef;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PprettyContext;
import silver.compiler.definition.type.PskolemType;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Maybe_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * A production node that never forwards, so every attribute it exposes comes from the static
 * equation tables filled in below.
 */
public final class PclassConstraint extends NConstraint {
/**
 * Index of child `c`; the equations reach it as `childDecorated(0)`, and `getChild(0)` returns it.
 */
public static final int i_c = 0;
/**
 * Index of child `t`; the equations reach it as `childDecorated(1)`, and `getChild(1)` returns it.
 */
public static final int i_t = 1;
/**
 * Expected nonterminal of each child, in child-index order; `Prodleton.getChildTypes` hands this
 * array out.
 */
public static final String[] childTypes = { "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr" };
/**
 * Number of local attributes on this production; it sizes every per-local table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classConstraint;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by synthesized-attribute index. A slot left null has no equation in this production.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
// Each child's inherited table is sized by that child's own nonterminal, because the two children
// have different attribute sets.
childInheritedAttributes[0] = new Lazy[NQNameType.num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Rows stay null unless filled elsewhere; `getLocalInheritedAttributes` returns them as they are.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * May hold an unevaluated thunk until first demand, after which the getter replaces it with the
 * forced value.
 */
private Object child_c;
private Object child_t;
/**
 * Stores both children as given, possibly lazy, and passes the uniqueness flag and the location
 * annotation to the superclass.
 */
public PclassConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c, final Object c_t, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_c = c_c;
this.child_t = c_t;
}
/**
 * The overloads below default `isUniqueInvocation` to false and `origin` to null, and all of them
 * end in the constructor above.
 */
public PclassConstraint(final NOriginInfo origin, final Object c_c, final Object c_t, final Object a_silver_core_location) {
this(origin, false, c_c, c_t, a_silver_core_location);
}
public PclassConstraint(final boolean isUniqueInvocation, final Object c_c, final Object c_t, final Object a_silver_core_location) {
this(null, isUniqueInvocation, c_c, c_t, a_silver_core_location);
}
public PclassConstraint(final Object c_c, final Object c_t, final Object a_silver_core_location) {
this(null, c_c, c_t, a_silver_core_location);
}
public final NQNameType getChild_c() {
// `Util.demand` forces a thunk. Writing the result back into the field means later calls return
// the same object without evaluating again.
NQNameType tmp = (NQNameType) Util.demand(child_c);
child_c = tmp;
return tmp;
}
public final NTypeExpr getChild_t() {
NTypeExpr tmp = (NTypeExpr) Util.demand(child_t);
child_t = tmp;
return tmp;
}
/**
 * An index other than 0 or 1 yields null rather than an exception.
 */
public final Object getChild(final int index) {
switch(index) {
case 0: return getChild_c();
case 1: return getChild_t();
default: return null;
}
}
/**
 * Returns the stored child without forcing it, so a thunk comes back still unevaluated.
 */
public final Object getChildLazy(final int index) {
switch(index) {
case 0: return child_c;
case 1: return child_t;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public final Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
public final Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Builds a fresh copy from the undecorated forms of both children and keeps the same location
 * annotation. The three-argument constructor marks the copy as not a unique invocation.
 */
public final Node evalUndecorate(final DecoratedNode context) {
return new PclassConstraint(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
}
/**
 * Because this is false, `evalForward` must never be called, and it throws if it is.
 */
public final boolean hasForward() {
return false;
}
public final Node evalForward(final common.DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:definition:type:syntax:classConstraint erroneously claimed to forward");
}
public final Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public final boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final Lazy getLocal(final int key) {
return localAttributes[key];
}
public final Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public final String getName() {
return "silver:compiler:definition:type:syntax:classConstraint";
}
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
public static final int[] childInhContextTypeVars = { -1, -1 };
/**
 * Forces both children and unifies each one's runtime type with its expected nonterminal. A
 * failure on either child is wrapped in a `TraceException` that names that child. When both checks
 * pass, the result is the base type `Constraint`.
 */
public final common.TypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(getChild_c()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e) {
throw new TraceException("While constructing type of child \'c\' of production \'silver:compiler:definition:type:syntax:classConstraint\'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e) {
throw new TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:type:syntax:classConstraint\'", e);
}
return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
}
/**
 * Registers every equation in the static tables and must run before any node is decorated. The
 * slot for the exempt-class local must already hold a collection attribute, because `setBase`
 * below casts it.
 */
static void initProductionAttributeDefinitions() {
{
// unparse is `c`'s unparse, a single space, then `t`'s unparse; for example, "Eq" and "a" give "Eq
// a". The second append sits inside a thunk, so `t`'s unparse is computed only when the string is
// demanded.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" "), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
}
})}, null);
}
};
// contexts holds exactly one instance context, built from the full name and `t`'s typerep, but
// only when `undecidableInstanceErrors` is empty. If that list has any error, contexts is empty,
// so a rejected constraint adds no context.
synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return (!Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return new PinstContext(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
}
}), ConsCell.nil));
}
};
}
// Handle synthesized equations for localattr silver:compiler:definition:type:syntax:dcl on silver:compiler:definition:type:syntax:classConstraint
localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
}
};
// Handle synthesized equations for localattr silver:compiler:definition:type:syntax:fName on silver:compiler:definition:type:syntax:classConstraint
localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
};
{
// The errors collection is created on first use and then gains one piece per `addPiece`. This
// production adds four pieces: lookup errors, the not-a-class error, type-variable errors from
// `t`, and undecidable-instance errors.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
}
});
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// The `&&` short-circuits, so `dcl` is demanded only when the lookup succeeded. A failed lookup
// yields both its own errors and this error.
return (((boolean) (Boolean) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && ((boolean) (Boolean) context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)) ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
// The location comes from the term that `c` was decorated from, so the error points at the name
// rather than at the whole constraint.
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), new StringCatter(" is not a type class.")}, null);
}
}));
}
}), ConsCell.nil));
}
});
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
});
}
{
((CollectionAttribute) localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:langutil:pp:Show"), ConsCell.nil);
}
});
}
// Handle synthesized equations for localattr silver:compiler:definition:type:syntax:undecidableInstanceErrors on silver:compiler:definition:type:syntax:classConstraint
localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// The inherited `constraintPos` is decorated here to read its `instanceHead`, a Maybe holding the
// head context.
Thunk<NMaybe> maybeExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe) ((Decorable) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// Final fallback. Every failed match below chains back to this thunk, which yields the empty list.
Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:68:4\n")));
}
});
return ConsCell.nil;
}
}).eval();
}
});
// Only `just(head)` continues. Nothing goes straight to the empty fallback.
return new PatternLazy<NMaybe, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
final NMaybe scrutineeNode = scrutineeIter;
if(scrutineeNode instanceof Pjust) {
Thunk<NContext> ctxH = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
public final NContext eval() {
return (NContext) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail1.eval();
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// Pairs the head with whether fName is in the exempt list, so the nested match below can test both
// together.
Thunk<NPair> pairMatch = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {

Thunk<NContext> ctxCopy = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
public final NContext eval() {
return (NContext) ctxH.eval();
}
});
return new Ppair(false, ctxCopy, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Membership uses string equality on full names.
return Pcontains.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint));
}
}));
}
}).eval();
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Case.sv:314:21\n")));
}
});
return (ConsCell) matchFail2.eval();
}
}).eval();
}
});
// Splits the pair into the head context `f` and the exempt flag `s`.
return new PatternLazy<NPair, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, final NPair scrutineeIter) {
final NPair scrutineeNode = scrutineeIter;
if(scrutineeNode instanceof Ppair) {
Thunk<NContext> tmpF = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
public final NContext eval() {
return (NContext) Util.uncheckedCast(((Ppair) scrutineeNode).getChild_f());
}
});
Thunk<Boolean> tmpS = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) Util.uncheckedCast(((Ppair) scrutineeNode).getChild_s());
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail3.eval();
}
});
// Matches the decorated head. If its node is not an instance context, the loop below retries on
// the forward, and it falls back once no forward remains.
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
common.Node scrutineeNode = scrutinee.getNode();
// Only instance-context heads are checked; any other kind of context ends in the empty fallback.
if(scrutineeNode instanceof PinstContext) {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
}
});
// The head's type child, decorated so it can be matched against a skolem type.
Thunk<DecoratedNode> tmpDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail4.eval();
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail6 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail5.eval();
}
});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
common.Node scrutineeNode = scrutinee.getNode();
// Only a skolem type in the head triggers the check. Any other type, after forwards are followed,
// gives no error.
if(scrutineeNode instanceof PskolemType) {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail7 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail6.eval();
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail8 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail7.eval();
}
});
return new PatternLazy<Boolean, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, Boolean scrutineeIter) {
final Boolean scrutinee = scrutineeIter;
// `s` false means the class is not exempt, so the error is produced. For example, with fName
// "silver:langutil:pp:Show", `s` is true and the result is empty.
if(!(boolean) scrutinee) {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<NContext> headCtx = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
public final NContext eval() {
return (NContext) ctxH.eval();
}
});
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
// The error is placed at this whole constraint's location, not at `c`'s.
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
// The message reads "The constraint ", then this constraint's unparse, then " is no smaller than
// the instance head ", then the pretty form of the head.
return new StringCatter(new StringCatter("The constraint "), new StringCatter((StringCatter) context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new StringCatter(new StringCatter(" is no smaller than the instance head "), PprettyContext.invoke(new OriginContext(context.getNode(), null), headCtx))));
}
}));
}
}), ConsCell.nil);
}
}).eval();
}
// Exempt class: fall back to the empty list.
return (ConsCell) matchFail8.eval();
}
}.eval(context, (Boolean) tmpS.eval());
}
}).eval();
}
}).eval();
}
// No match on a node without a forward ends the search; a node with a forward is retried on its
// forward.
if(!(scrutineeIter.getNode().hasForward())) {
return (ConsCell) matchFail6.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode) tmpDecorated.eval());
}
}).eval();
}
}).eval();
}
// Same forwarding loop for the head context.
if(!(scrutineeIter.getNode().hasForward())) {
return (ConsCell) matchFail4.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NContext) tmpF.eval()).decorate(context, (Lazy[]) null));
}
}).eval();
}
return (ConsCell) matchFail3.eval();
}
}.eval(context, (NPair) pairMatch.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
// No instance head: the empty list.
return (ConsCell) matchFail1.eval();
}
}.eval(context, (NMaybe) maybeExpr.eval());
}
}).eval();
}
}).eval();
}
};
{
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return context.localAsIs(Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint);
}
});
}
// Handle synthesized equations for localattr silver:compiler:definition:type:syntax:Constraint:sv:75:2:instDcl on silver:compiler:definition:type:syntax:classConstraint
localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((NodeFactory) (((Decorable) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null)).synthesized(Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
})}, null);
}
};
{
if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {

return new PtcInstDef(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
}
}), ConsCell.nil);
}
});
if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return PtransitiveSuperDefs.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
}
});
if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return PtransitiveSuperOccursDefs.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
}
});
}
{
// lexicalTyVarKinds gains one entry only when `t` is a bare type variable and the constraint is
// not on the class currently being defined; otherwise it gains an empty list.
if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// `t` is decorated and then matched directly, following forwards.
Thunk<DecoratedNode> typeExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(1);
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// Fallback for every non-matching case: the empty list.
Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:81:4\n")));
}
});
return ConsCell.nil;
}
}).eval();
}
});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// Forwarding loop: a non-matching node is retried on its forward, and the match falls back once
// none remains.
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
common.Node scrutineeNode = scrutinee.getNode();
// Only a type-variable expression qualifies; its child 0 is the lower-case identifier token.
if(scrutineeNode instanceof PtypeVariableTypeExpr) {
Thunk<TIdLower_t> tv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
public final TIdLower_t eval() {
return (TIdLower_t) scrutinee.childAsIs(0);
}
});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) matchFail1.eval();
}
});
return (boolean) (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {

new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
public final TIdLower_t eval() {
return (TIdLower_t) tv.eval();
}
});
// Compares `constraintPos.classDefName` with `just(fName)` using Maybe-of-String inequality.
// Nothing always differs from a just. If classDefName is `just("m:C")` and fName is "m:C", the
// values are equal and no entry is produced.
return (Boolean) ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Eq_silver_core_Maybe_a0(new Isilver_core_Eq_String()).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Decorable) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Pjust(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint));
}
})}, null);
}
}).eval() ? (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

Thunk<TIdLower_t> tv2 = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
public final TIdLower_t eval() {
return (TIdLower_t) tv.eval();
}
});
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The entry pairs the variable's lexeme with the kind of the looked-up class's type scheme mono
// type.
return new Ppair(false, ((TIdLower_t) tv2.eval()).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Decorable) ((Decorable) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}
}));
}
}), ConsCell.nil);
}
}).eval() : matchFail2.eval();
}
}).eval();
}
// Forwarding step for the type-variable match.
if(!(scrutineeIter.getNode().hasForward())) {
return (ConsCell) matchFail1.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode) typeExpr.eval());
}
}).eval();
}
}).eval();
}
});
}
}
/**
 * Reconstructs a node from an AST. It checks the result type, the child count and the annotation
 * names before reifying each part.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PclassConstraint> {
public PclassConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Only checked when assertions are enabled; the name comparison below catches a mismatch either
// way.
assert(annotationNames.length == annotationASTs.length);
int iaLocation = 0;
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
// The requested type must unify with `Constraint`; otherwise reify throws with both types in the
// message.
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classConstraint AST.");
}
// Exactly two child ASTs are required.
if(childASTs.length != 2) {
throw new SilverError("Production silver:compiler:definition:type:syntax:classConstraint expected 2 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = { "silver:core:location" }; 
// `Arrays.equals` needs the same length and order, so the names must be exactly the single entry
// "silver:core:location".
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:definition:type:syntax:classConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_c = null;
Object c_t = null;
Object a_silver_core_location = null;
// Each child is reified against its expected nonterminal. A failure is wrapped with the child's
// name, the child count and the child's index, so the error shows where reification broke.
try {
c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "c", 2, 0, e);
}
try {
c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "t", 2, 1, e);
}
// The location annotation is reified as a `Location`, and a failure is wrapped with the
// annotation's name.
try {
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "silver:core:location", e);
}
return new PclassConstraint(c_c, c_t, a_silver_core_location);
}
/**
 * Takes children and annotations by position: `c`, then `t`, then the location at `annos[0]`. The
 * counter restarts at zero for the annotation array. Short arrays raise
 * `ArrayIndexOutOfBoundsException`.
 */
public PclassConstraint constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object c_c = children[counter];
counter++;
final Object c_t = children[counter];
counter++;
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PclassConstraint(c_c, c_t, a_silver_core_location);
}
public String getName() {
return "silver:compiler:definition:type:syntax:classConstraint";
}
/**
 * Shares the nonterminal's single descriptor.
 */
public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
return NConstraint.nonterminalton;
}
/**
 * Signature text: one `QNameType` child and one `TypeExpr` child producing a `Constraint`.
 */
public String getTypeUnparse() {
return "top::Constraint ::= c::QNameType t::TypeExpr ";
}
public int getChildCount() {
return 2;
}
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() {
return occurs_inh;
}
public String[] getChildTypes() {
return childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PclassConstraint> getProdleton() { return prodleton; }
/**
 * One shared descriptor for every instance, returned by `getProdleton`.
 */
public static final RTTIManager.Prodleton<PclassConstraint> prodleton = new Prodleton();
/**
 * Builds nodes from positional arrays. `children[0]` is `c`, `children[1]` is `t`, and
 * `annotations[0]` is the location.
 */
public static final class Factory extends NodeFactory<NConstraint> {
public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PclassConstraint(children[0], children[1], annotations[0]);
}
public final AppTypeRep getType() {
// A function of two positional arguments plus a named "location" argument, applied in turn to
// `QNameType`, `TypeExpr` and `Location`, with result `Constraint`.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
}
public final String toString() {
return "silver:compiler:definition:type:syntax:classConstraint";
}
}
/**
 * Shared factory instance used wherever this production is invoked as a function.
 */
public static final NodeFactory<NConstraint> factory = new Factory();
}

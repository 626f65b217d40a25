/*
 * Models the type constraint `i1 subset i2` as a tree node whose three children are two type
 * expressions around a subset keyword, with a location annotation. Children are held as possibly
 * unevaluated values; the typed getters force a child on first access and cache the forced value
 * in its field. Static tables indexed by Init attribute numbers hold the attribute equations,
 * which initProductionAttributeDefinitions fills. Those equations cover an unparse string, a
 * one-element context list, checks that both sides have kind InhSet, an instance definition or a
 * superclass error depending on the inherited constraint position, and lexical kinds for type
 * variables. The Factory and Prodleton build nodes from positional values or from reified ASTs,
 * both through the four-argument constructor.
 */
package silver.compiler.definition.type.syntax;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.NodeFactory;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.CAdefs;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * The production has no forward, since hasForward returns false, so every synthesized attribute it
 * answers through getSynthesized comes from the static synthesizedAttributes table filled below.
 */
public final class PinhSubsetConstraint extends NConstraint {

/**
 * Child index constants match the cases of getChild and getChildLazy: 0 is the left type
 * expression, 1 the keyword token, 2 the right type expression.
 */
public static final int i_i1 = 0;
public static final int i__G_1 = 1;
public static final int i_i2 = 2;
/**
 * Per-child type names by index; entry 1 is null because the keyword is a token rather than a
 * TypeExpr, and it is also the child that gets no inherited-attribute row in the static block.
 */
public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:type:syntax:TypeExpr"};
/**
 * Number of local attributes on this production; it sizes every local table below, so any new
 * local must be counted in Init or its index would fall outside these arrays.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Synthesized equations indexed by Init attribute numbers; every slot stays null until
 * initProductionAttributeDefinitions stores a Lazy or a collection in it.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child; only rows 0 and 2 are allocated in the static block, so
 * getChildInheritedAttributes(1) returns null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
/**
 * This file never sets an entry, so each flag keeps Java's default false and getLocalIsForward
 * reports false for every local.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// The two TypeExpr children get rows sized to NTypeExpr.num_inh_attrs so an equation can be stored
// per inherited attribute of that nonterminal.
childInheritedAttributes[0] = new common.Lazy[NTypeExpr.num_inh_attrs];
childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
}
/**
 * Holds whatever the constructor received, possibly an unevaluated value, until getChild_i1
 * replaces it with the forced NTypeExpr.
 */
private Object child_i1;
public final NTypeExpr getChild_i1() {
  // demand forces the stored value; writing the result back means later calls skip the forcing,
  // and a stored value of another type fails here with a ClassCastException.
  NTypeExpr result = (NTypeExpr) common.Util.demand(child_i1);
  child_i1 = result;
  return result;
}
private Object child_subsetKwd;
public final TSubset_kwd getChild__G_1() {
  // Same force-and-cache pattern for the keyword child, cast to the token type TSubset_kwd.
  TSubset_kwd result = (TSubset_kwd) common.Util.demand(child_subsetKwd);
  child_subsetKwd = result;
  return result;
}
private Object child_i2;
public final NTypeExpr getChild_i2() {
  // Same force-and-cache pattern as getChild_i1, for the right-hand type expression.
  NTypeExpr result = (NTypeExpr) common.Util.demand(child_i2);
  child_i2 = result;
  return result;
}

/**
 * Forcing access by index; any index other than 0, 1 or 2 yields null instead of throwing.
 */
public Object getChild(final int i) {
  switch(i) {
    case 0: return this.getChild_i1();
    case 1: return this.getChild__G_1();
    case 2: return this.getChild_i2();
    default: return null;
  }
}

/**
 * Returns the raw field without forcing or caching, so before getChild_i1 has run, case 0 gives
 * back exactly the object passed to the constructor.
 */
public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return child_i1;
    case 1: return child_subsetKwd;
    case 2: return child_i2;
    default: return null;
  }
}
/**
 * No child of this production has a declaration site, so every index, including 0 to 2, returns
 * null.
 */
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
  default: return null;
  }
}

public final int getNumberOfChildren() {
  return 3;
}
/**
 * Plain table lookups; an index outside the array bounds throws ArrayIndexOutOfBoundsException,
 * and getChildInheritedAttributes(1) yields the null keyword row.
 */
public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

/**
 * Main constructor: the location and the isUniqueInvocation flag go to the superclass, and the
 * three children are stored unforced for the getters to evaluate later.
 */
public PinhSubsetConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _i1, final Object _subsetKwd, final Object _i2, final Object _location) {
  super(isUniqueInvocation, _location);
  child_i1 = _i1;
  child_subsetKwd = _subsetKwd;
  child_i2 = _i2;
}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PinhSubsetConstraint(final NOriginInfo origin, final Object _i1, final Object _subsetKwd, final Object _i2, final Object _location) {
this(origin, false, _i1, _subsetKwd, _i2, _location);
}
public PinhSubsetConstraint(final boolean isUniqueInvocation, final Object _i1, final Object _subsetKwd, final Object _i2, final Object _location) {
this(null, isUniqueInvocation, _i1, _subsetKwd, _i2, _location);
}
/**
 * The four-argument form used by the Factory, evalUndecorate, reify and constructDirect; it
 * reaches the main constructor with a null origin and false for isUniqueInvocation.
 */
public PinhSubsetConstraint(final Object _i1, final Object _subsetKwd, final Object _i2, final Object _location) {
this(null, _i1, _subsetKwd, _i2, _location);
}

public common.Node evalUndecorate(final common.DecoratedNode context) {
// Rebuilds a plain node: children 0 and 2 are replaced by their undecorated forms taken lazily
// from the decorated context, while the keyword token and the location annotation are reused from
// this node unchanged.
return new PinhSubsetConstraint(context.childUndecoratedLazy(0), this.child_subsetKwd, context.childUndecoratedLazy(2), this.anno_silver_core_location);
}
/**
 * Returning false stops the pattern loops elsewhere from stepping past a node of this production
 * with forward().
 */
public boolean hasForward()  { return false; }
public common.Node evalForward(final common.DecoratedNode context) {
  // Reached only if a caller ignores hasForward, which reports that this production never
  // forwards.
  throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint erroneously claimed to forward");
}
public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

public boolean getLocalIsForward(final int index) { return localIsForward[index]; }

public common.Lazy getLocal(final int index) { return localAttributes[index]; }

public common.Lazy getLocalDecSite(final int index) { return localDecSites[index]; }

public final int getNumberOfLocalAttrs()   { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public String getName() {
   return "silver:compiler:definition:type:syntax:inhSubsetConstraint";
}
/**
 * Checks each child against its declared type in the order i1, keyword, i2 and then reports
 * Constraint; because the getters are used, calling this forces every child. A SilverException
 * raised while reflecting or unifying a child is rewrapped in a TraceException that names that
 * child, and a failed unification throws SilverInternalError.
 */
public final common.TypeRep getType() {
  try {
    // For example, if child 0 reflects as Subset_kwd, unifying it with TypeExpr returns false and
    // the error is raised.
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_i1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);

  }

  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd"), common.Reflection.getType(this.getChild__G_1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);

  }

  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_i2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);

  }

  // Reached only when all three unifications succeeded.
  return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
}
/**
 * Installs every attribute equation of this production. It must run before a node of this
 * production is asked for these attributes, since the slots are null until then. Each Lazy is
 * evaluated later with the decorated node as context, so the code inside runs once per decorated
 * instance, not here.
 */
static void initProductionAttributeDefinitions() {
 // Unparse is append(unparse(i1), append(" subset ", unparse(i2))) using the String semigroup; the
 // right side is wrapped in a thunk so it is built only when the outer append demands it. For
 // example, children unparsing to "a" and "b" produce "a subset b".
 synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" subset "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
}}
)}, null);
}};
 // Contexts is a one-element list: cons of an inhSubsetContext onto nil, where both typereps are
 // passed lazily and the context object is created only when the list head is demanded.
 synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.type.PinhSubsetContext(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
}}
), common.ConsCell.nil);
}};
 // Three separate pieces go into this one errors collection; the null check lets whichever piece
 // runs first create the CAerrors, and recreating it would replace the collection and drop pieces
 // already added.
 if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  // Kind check for the left side: the typerep of i1 is decorated with no inherited attributes, its
  // kindrep is compared with a fresh InhSet kind using the neq member of the Kind Eq instance, and
  // only a mismatch yields a one-element error list; a match yields nil.
  return ((java.lang.Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.type.PinhSetKind(false);
}}
)}, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 // The error takes a fresh construction origin, false, the location of the term that was
 // decorated, and a lazily built message.
 return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 // The message is the unparse of the whole constraint, then " has kind ", the pretty-printed kind,
 // and ", but kind InhSet is expected here". The kind is computed again here, by a second
 // decoration of the typerep, rather than reused from the check above.
 return new common.StringCatter((common.StringCatter)context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}}
)), new common.StringCatter(", but kind InhSet is expected here"))));
}}
));
}}
), common.ConsCell.nil) : common.ConsCell.nil;
}});
 // Second errors piece, the same check applied to child 2; the two sides are checked
 // independently, so a constraint with both sides of the wrong kind reports two errors.
 if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return ((java.lang.Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.type.PinhSetKind(false);
}}
)}, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new common.StringCatter((common.StringCatter)context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
}}
)), new common.StringCatter(", but kind InhSet is expected here"))));
}}
));
}}
), common.ConsCell.nil) : common.ConsCell.nil;
}});
 // Local instance declaration: the inherited constraintPos is decorated with no inherited
 // attributes, and its inhSubsetInstDcl synthesized value is called as a function with the two
 // typereps, the inherited grammarName and this node's location; the defs piece reads the result
 // through localDecoratedLazy.
 localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return ((common.NodeFactory)((common.Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
)}, null);
}};
 // Defs piece: its contribution depends on what the inherited constraint position is, decided by
 // the pattern loop below.
 if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {

  // The scrutinee is the inherited constraintPos, fetched only when the match runs and then
  // decorated with no inherited attributes before it enters the loop.
  final common.Thunk<NConstraintPosition> matchExpr = new common.Thunk<NConstraintPosition>(new common.Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
 return ((NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint));
}});
  return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 // Fallback branch, used when the position neither is nor forwards to a class position: it
 // contributes one tcInstDef wrapping the undecorated local instance declaration.
 final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:259:4\n")));
}}
); return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.env.PtcInstDef(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint)));
}}
), common.ConsCell.nil);
}}
)).eval();
}}
);

  // Match loop: when the scrutinee is a classPos, that branch is taken; otherwise the loop follows
  // forward() step by step, so a position that forwards to classPos still takes the class branch.
  return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
    public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      if(scrutineeNode instanceof PclassPos) {

        final common.Thunk<common.StringCatter> className = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
 return (common.StringCatter)scrutinee.childAsIs(0);
}});
        final common.Thunk<common.ConsCell> tyVars = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)scrutinee.childAsIs(1);
}});

        // Class-position branch: the constraint contributes no definitions, so its instance
        // declaration never reaches defs in that position.
        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 final common.Thunk<common.ConsCell> matchFailInner = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFail.eval();
}});
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFailInner.eval();
}});
 return common.ConsCell.nil;
}}
)).eval();
}}
)).eval();

      } else {
        // A node with no forward ends the search and selects the fallback, which keeps the loop
        // from running forever on a chain that never reaches classPos.
        if (!scrutineeIter.getNode().hasForward()) {
          return (common.ConsCell)matchFail.eval();
        }
        scrutineeIter = scrutineeIter.forward();
      }
      }
    }

  }.eval(context, ((NConstraintPosition)matchExpr.eval()).decorate(context, (common.Lazy[])null));

}}
)).eval();
}}
).eval();
}});
 // Third errors piece, sharing the same collection and the same creation guard as the two kind
 // checks above.
 if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {

  // The scrutinee is again the inherited constraintPos, decorated with no inherited attributes
  // before matching, exactly as in the defs piece.
  final common.Thunk<NConstraintPosition> matchExpr = new common.Thunk<NConstraintPosition>(new common.Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
 return ((NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint));
}});
  return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 // Fallback for this piece returns nil, so positions other than a class position add no error
 // here.
 final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:264:4\n")));
}}
); return common.ConsCell.nil;
}}
)).eval();
}}
);

  // Same forward-following match as in the defs piece; only a position that is or forwards to
  // classPos reaches the error branch.
  return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
    public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      if(scrutineeNode instanceof PclassPos) {

        final common.Thunk<common.StringCatter> className = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
 return (common.StringCatter)scrutinee.childAsIs(0);
}});
        final common.Thunk<common.ConsCell> tyVars = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)scrutinee.childAsIs(1);
}});

        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 final common.Thunk<common.ConsCell> matchFailInner = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFail.eval();
}});
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFailInner.eval();
}});
 // In a class position the piece yields one error at this node's location with the message "subset
 // constraint not permitted as superclass"; a constraint in that position is reported here and,
 // per the defs piece, defines nothing.
 return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
), new common.StringCatter("subset constraint not permitted as superclass"));
}}
), common.ConsCell.nil);
}}
)).eval();
}}
)).eval();

      } else {
        // A position without a forward that is not classPos falls to the nil fallback.
        if (!scrutineeIter.getNode().hasForward()) {
          return (common.ConsCell)matchFail.eval();
        }
        scrutineeIter = scrutineeIter.forward();
      }
      }
    }

  }.eval(context, ((NConstraintPosition)matchExpr.eval()).decorate(context, (common.Lazy[])null));

}}
)).eval();
}}
).eval();
}});
 // Lexical kinds piece for the left side: if the decorated child i1 is, or forwards to, a
 // type-variable expression, it yields one pair of the variable's lexeme and the InhSet kind;
 // anything else yields nil. For example, `a subset b` with both sides variables gives a pair for
 // a here and one for b in the next piece.
 if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {

  // The child is matched in its decorated form so its forward chain can be followed.
  final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
 return (common.DecoratedNode)context.childDecorated(0);
}});
  return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 // Fallback for a non-variable type expression contributes an empty list, so concrete types on
 // either side add no kind entries.
 final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:270:4\n")));
}}
); return common.ConsCell.nil;
}}
)).eval();
}}
);

  return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
    public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      if(scrutineeNode instanceof PtypeVariableTypeExpr) {

        // Binds the identifier token, child 0 of the type-variable expression, without forcing it.
        final common.Thunk<TIdLower_t> pvTv = new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
 return (TIdLower_t)scrutinee.childAsIs(0);
}});

        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 final common.Thunk<common.ConsCell> matchFailInner = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFail.eval();
}});
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


final common.Thunk<TIdLower_t> tvCopy = new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
 return (TIdLower_t)pvTv.eval();
}});

 return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 // The pair key is the token's lexeme; the kind is built lazily as a fresh InhSet kind.
 return new silver.core.Ppair(false, ((TIdLower_t)tvCopy.eval()).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.type.PinhSetKind(false);
}}
));
}}
), common.ConsCell.nil);
}}
)).eval();
}}
)).eval();

      } else {
        // A non-variable node with no forward selects the nil fallback.
        if (!scrutineeIter.getNode().hasForward()) {
          return (common.ConsCell)matchFail.eval();
        }
        scrutineeIter = scrutineeIter.forward();
      }
      }
    }

  }.eval(context, (DecoratedNode)matchExpr.eval());

}}
)).eval();
}}
).eval();
}});
 // Same lexical kinds piece for the right side; it is added to the same collection under the same
 // creation guard.
 if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
 ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

  final common.OriginContext originCtx = context.originCtx;
  return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {

  final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
 // Matching is on child 2, so this piece can only describe the right-hand variable.
 return (common.DecoratedNode)context.childDecorated(2);
}});
  return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:275:4\n")));
}}
); return common.ConsCell.nil;
}}
)).eval();
}}
);

  return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
    public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      if(scrutineeNode instanceof PtypeVariableTypeExpr) {

        final common.Thunk<TIdLower_t> pvTv = new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
 return (TIdLower_t)scrutinee.childAsIs(0);
}});

        return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


 final common.Thunk<common.ConsCell> matchFailInner = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
 return (common.ConsCell)matchFail.eval();
}});
 return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {


final common.Thunk<TIdLower_t> tvCopy = new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
 return (TIdLower_t)pvTv.eval();
}});

 return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 // Same lexeme and InhSet kind pair as the left-side piece.
 return new silver.core.Ppair(false, ((TIdLower_t)tvCopy.eval()).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
 return new silver.compiler.definition.type.PinhSetKind(false);
}}
));
}}
), common.ConsCell.nil);
}}
)).eval();
}}
)).eval();

      } else {
        // As on the left side, the forward chain is followed until a type variable is found or the
        // chain ends.
        if (!scrutineeIter.getNode().hasForward()) {
          return (common.ConsCell)matchFail.eval();
        }
        scrutineeIter = scrutineeIter.forward();
      }
      }
    }

  }.eval(context, (DecoratedNode)matchExpr.eval());

}}
)).eval();
}}
).eval();
}});
}
  /**
   * Builds nodes from positional arrays: children[0..2] become the three children and
   * annotations[0] the location; the originCtx argument is not passed on, so the node gets a null
   * origin.
   */
  public static final class Factory extends common.NodeFactory<NConstraint> {
  public final NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PinhSubsetConstraint(children[0], children[1], children[2], annotations[0]);
  }
  public final common.AppTypeRep getType() {
    // Curried function type built by nesting AppTypeRep: a FunctionTypeRep of 3 with the named
    // parameter location, applied in turn to TypeExpr, Subset_kwd, TypeExpr and Location, with
    // Constraint as the result.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
  }
  public final String toString() {
    return "silver:compiler:definition:type:syntax:inhSubsetConstraint";
  }
}
  /**
   * Runtime type information for this production: rebuilding a node from an AST with checks,
   * building one directly from values, and reporting names and counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSubsetConstraint> {

 /**
  * Validates before building anything: the requested result type, the child count and the
  * annotation names are checked in that order, then each child and the annotation are reified in
  * turn.
  */
 public PinhSubsetConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // This check runs only when Java assertions are enabled; without them a length mismatch shows
    // up later as an index error or a name mismatch.
    assert(annotationNames.length == annotationASTs.length);

  int locationIndex = 0;
  TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");


  // For example, if reify was asked for a TypeExpr, unifying it with Constraint fails and the
  // error names both types.
  if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhSubsetConstraint AST.");


  // Exactly three child ASTs are required; two or four fail here before any child is reified.
  if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint expected 3 child(ren), but got " + childASTs.length + ".");


    String[] expectedAnnotationNames = {"silver:core:location"};

    // Array equality means the annotation list must be exactly the single name
    // silver:core:location, so an empty list or any extra annotation is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");


    Object i1 = null;
try {
  // Children are reified in index order with their declared types; a failure is rewrapped with the
  // production name, the child name, the child count 3 and the failing index.
  i1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);

} catch (final common.exceptions.SilverException cause) {

    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "i1", 3, 0, cause);

  }

    Object subsetKwd = null;
try {
  // The keyword is reified as Subset_kwd; on failure the trace names it _G_1 at index 1.
  subsetKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd"), childASTs[1]);

} catch (final common.exceptions.SilverException cause) {

    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "_G_1", 3, 1, cause);

  }

    Object i2 = null;
try {
  i2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);

} catch (final common.exceptions.SilverException cause) {

    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "i2", 3, 2, cause);

  }

    Object location = null;
try {
    // The only annotation is reified as a Location from annotationASTs[0], whose presence the name
    // check above guarantees.
    location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);

  } catch (final common.exceptions.SilverException cause) {

    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "silver:core:location", cause);

  }

  // Uses the four-argument constructor, so a reified node has a null origin and isUniqueInvocation
  // false.
  return new PinhSubsetConstraint(i1, subsetKwd, i2, location);

 }
  /**
   * Builds a node straight from values with no type or count checks; fewer than three child values
   * or an empty annotation array throws ArrayIndexOutOfBoundsException.
   */
  public PinhSubsetConstraint constructDirect(final Object[] childValues, final Object[] annoValues) {
  int childIndex = 0;
   Object child_i1 = childValues[childIndex];
   childIndex++;
   Object child_subsetKwd = childValues[childIndex];
   childIndex++;
   Object child_i2 = childValues[childIndex];
   childIndex++;
  // The counter is reset because annotations are read from their own array starting at index 0.
  childIndex = 0;
   Object anno_silver_core_location = annoValues[childIndex];
   childIndex++;
   return new PinhSubsetConstraint(child_i1, child_subsetKwd, child_i2, anno_silver_core_location);
  }
  public String getName() { return "silver:compiler:definition:type:syntax:inhSubsetConstraint"; }
  public common.RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }
  /**
   * The production signature as text, listing the two TypeExpr children around the subset keyword
   * and the Constraint result.
   */
  public String getTypeUnparse() { return "top::Constraint ::= i1::TypeExpr 'subset' i2::TypeExpr "; }
  /**
   * These counts match getNumberOfChildren and the single location annotation that reify requires.
   */
  public int getChildCount() { return 3; }
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PinhSubsetConstraint> getProdleton() { return prodleton; }
  /**
   * Single shared instances; the prodleton is returned by getProdleton and the factory builds
   * nodes from positional arrays.
   */
  public static final common.RTTIManager.Prodleton<PinhSubsetConstraint> prodleton = new Prodleton();
  public static final NodeFactory<NConstraint> factory = new Factory();

}

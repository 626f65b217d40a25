/*
 * Builds and evaluates the environment entry for a global value: a name, a list of bound type
 * variables, a list of contexts and a type. Children are held as possibly unevaluated objects, and
 * the typed getters force them and cache the result. Attribute equations live in static arrays
 * shared by every instance. initProductionAttributeDefinitions fills those arrays; until it runs,
 * getSynthesized returns null for every slot. Prodleton rebuilds a node from an AST with type,
 * arity and annotation checks, and Factory builds one straight from positional arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PglobalValueDcl extends NValueDclInfo {



	/**
	 * Child positions used by getChild, getChildLazy, the attribute equations and both
	 * construction paths. They must stay in the order fn, bound, contexts, ty, because reify and
	 * constructDirect also read children in that order.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_contexts = 2;
	public static final int i_ty = 3;
	
	
	
	/**
	 * Only position 3 (ty) names a nonterminal type. The null entries mark fn, bound and contexts,
	 * which are a string and two lists and are never decorated as children.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:type:Type",
	};
	
	/**
	 * Count of local attributes on this node kind, taken from Init. It sizes every per-local array
	 * below, so all of them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalValueDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equation table indexed by the synthesized-attribute numbers of the parent type. It is static, so
 * all instances share it, and it is filled once in initProductionAttributeDefinitions.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
/**
 * Four rows, one per child. Only row 3 is allocated below, because ty is the only child that can
 * receive inherited attributes. Rows 0 to 2 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
static {
childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, all -1. No child takes inherited attributes through a context type
 * variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds whatever the caller passed, which may be a thunk. After the
 * matching getter runs, it holds the forced value.
 */
private Object child_fn;
private Object child_bound;
private Object child_contexts;
private Object child_ty;
/**
 * Full constructor. The other three overloads reach this one, defaulting origin to null and
 * isUniqueInvocation to false. The two annotations go to the superclass.
 */
public PglobalValueDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

this.child_fn = c_fn;
this.child_bound = c_bound;
this.child_contexts = c_contexts;
this.child_ty = c_ty;
}
public PglobalValueDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
this(origin, false, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PglobalValueDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
this(null, isUniqueInvocation, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PglobalValueDcl(final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
this(null, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

/**
 * Forces child_fn through Util.demand and stores the result back into the field. A second call
 * therefore returns the cached StringCatter without evaluating again. If the stored value is not a
 * StringCatter, the cast throws ClassCastException.
 */
public final common.StringCatter getChild_fn() {
  final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
  child_fn = result;
  return (result);
  
}

/**
 * Same force-and-cache pattern as getChild_fn. The forced value must be a ConsCell, meaning a list
 * of TyVar.
 */
public final ConsCell getChild_bound() {
  final ConsCell result = (ConsCell) common.Util.demand(child_bound);
  child_bound = result;
  return (result);
  
}

/**
 * Same force-and-cache pattern. The forced value must be a ConsCell holding the list of Context
 * values.
 */
public final ConsCell getChild_contexts() {
  final ConsCell result = (ConsCell) common.Util.demand(child_contexts);
  child_contexts = result;
  return (result);
  
}

/**
 * Same force-and-cache pattern. The forced value must be an undecorated NType.
 */
public final NType getChild_ty() {
  final NType result = (NType) common.Util.demand(child_ty);
  child_ty = result;
  return (result);
  
}
/**
 * Returns forced children by position, so calling this evaluates the child and caches it. Any
 * index outside 0 to 3 returns null instead of throwing.
 */
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_fn();
case 1: return getChild_bound();
case 2: return getChild_contexts();
case 3: return getChild_ty();
default: return null;
}
}
/**
 * Returns the raw field without forcing it, so the result may still be a thunk. Before any getter
 * runs, child 2 yields exactly the object passed to the constructor.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_fn;
case 1: return child_bound;
case 2: return child_contexts;
case 3: return child_ty;
default: return null;
}
}
/**
 * No child carries a declaration site, so every index returns null.
 */
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 4;
}
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Undecorating rebuilds the node. fn, bound and contexts are reused as stored, forced or not. ty
 * is taken from the decoration context as an undecorated lazy value, so decoration applied to that
 * child is dropped. Annotations are carried over unchanged.
 */
public Node evalUndecorate(final DecoratedNode context) {
return new PglobalValueDcl(child_fn, child_bound, child_contexts, context.childUndecoratedLazy(3), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * This node kind never forwards, so evalForward should not be reached. If it is, it throws an
 * internal error rather than returning a node.
 */
public boolean hasForward() {
return false;
}
public Node evalForward(final DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:globalValueDcl erroneously claimed to forward");
}
public Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:compiler:definition:env:globalValueDcl";
}
/**
 * Checks that each child's runtime type unifies with its declared type. The order is fn with
 * String, then bound with [TyVar], contexts with [Context] and ty with Type. The check forces and
 * caches all four children. The first failure is wrapped in a TraceException naming that child,
 * and the later children are not checked. If all four pass, the result is always the base type
 * ValueDclInfo.
 */
public final TypeRep getType() {
try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:globalValueDcl'", e);
}
try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:globalValueDcl'", e);
}
try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_contexts()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:globalValueDcl'", e);
}
try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:globalValueDcl'", e);
}
return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
}
/**
 * Installs the three synthesized equations into the shared table. Each is a Lazy that runs against
 * the DecoratedNode it is demanded on.
 */
static void initProductionAttributeDefinitions() {
// fullName is the fn child as given, with no decoration or copying. For a node built with fn
// "foo", fullName is "foo".
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
  return context.childAsIs(i_fn);
}};
// typeScheme wraps bound, contexts and the undecorated ty in a constraintType. All three are
// passed lazily, so none of them is forced until the scheme itself is inspected.
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
  return new PconstraintType(false, context.childAsIsLazy(i_bound), context.childAsIsLazy(i_contexts), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
}};
// isEqual compares this node with the node supplied through the inherited compareTo attribute. It
// evaluates to true only when that node is, or forwards to, a globalValueDcl with an equal name
// and an equal typeScheme.
synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
  return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// The compareTo node is fetched lazily, so it is only read when the match below begins.
final Thunk<DecoratedNode> __SV_LOCAL_26979___match_expr_26980 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// Fallback used when the scrutinee is not a globalValueDcl and cannot forward further. In that
// case isEqual yields false.
final Thunk<Boolean> __SV_LOCAL_26981___match_fail_26982 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:140:4\n")));
}});
return false;
}}).eval();
}});
// Match loop. It checks whether the scrutinee's node is a globalValueDcl. If not, it follows
// forward links one at a time until a match is found or a node without a forward is reached.
return (new common.PatternLazy<DecoratedNode, Boolean>() {
  final public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      if (scrutineeNode instanceof PglobalValueDcl) {
        // Thunks over the other node's children, read positionally as 0 to 3, matching i_fn
        // through i_ty.
        final Thunk<common.StringCatter> __SV_LOCAL___pv26988___sv_pv_26989_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter) scrutinee.childAsIs(0);
}
});
final Thunk<ConsCell> __SV_LOCAL___pv26988___sv_pv_26989_bound2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}
});
final Thunk<ConsCell> __SV_LOCAL___pv26988___sv_pv_26989_contexts2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(2);
}
});
final Thunk<DecoratedNode> __SV_LOCAL___pv26988___sv_pv_26989_ty2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(3);
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// Each nested fail thunk only delegates to the outer one. Any failure inside the match therefore
// ends in the same false result.
final Thunk<Boolean> __SV_LOCAL_26997___match_fail_26996 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) __SV_LOCAL_26981___match_fail_26982.eval();
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> __SV_LOCAL_26999___match_fail_26998 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) __SV_LOCAL_26997___match_fail_26996.eval();
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> __SV_LOCAL_27001___match_fail_27000 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) __SV_LOCAL_26999___match_fail_26998.eval();
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) __SV_LOCAL_27001___match_fail_27000.eval();
}
});
return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<common.StringCatter> __SV_LOCAL_27004_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter) __SV_LOCAL___pv26988___sv_pv_26989_fn2.eval();
}
});
// The name comparison runs first, and && short-circuits it. When the two fn strings differ, the
// type schemes are never built or compared. Example: fn "a" against fn "b" returns false without
// touching ty. Otherwise both typeScheme values are compared with the equality instance for
// PolyType.
return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), __SV_LOCAL_27004_fn2}, null) && (Boolean)(((common.NodeFactory)common.Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The other side's typeScheme is read as a synthesized attribute of the compareTo node, so its own
// equation computes it.
return ((DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
}
})}, null));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// A node that does not match and has no forward ends the search with the fallback result.
if (!scrutineeIter.getNode().hasForward()) {
return __SV_LOCAL_26981___match_fail_26982.eval();
}
// Move to the forwarded tree and repeat the instanceof test on it.
scrutineeIter = scrutineeIter.forward();
}
  }
}.eval(context, ((DecoratedNode) __SV_LOCAL_26979___match_expr_26980.eval())));
}}).eval();
}}).eval();
}};
}
/**
 * Rebuilds a node from an AST. It validates the requested result type, the child count and the
 * annotation list before reifying anything.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueDcl> {
	@Override public PglobalValueDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert (annotationNames.length == annotationASTs.length);
		final int ia_silver_compiler_definition_env_sourceGrammar = 0;
		final int ia_silver_compiler_definition_env_sourceLocation = 1;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
		// The caller's expected type must unify with ValueDclInfo. Otherwise reify stops before
		// any child is read.
		if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:globalValueDcl AST.");
		// Arity is fixed at 4. For example, an AST with 3 children fails with "expected 4
		// child(ren), but got 3."
		if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:env:globalValueDcl expected 4 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals checks order as well as content. The names must arrive as sourceGrammar
		// then sourceLocation, which is what the fixed indices 0 and 1 above rely on.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:globalValueDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		
		Object c_fn;
		Object c_bound;
		Object c_contexts;
		Object c_ty;
		Object a_silver_compiler_definition_env_sourceGrammar;
		Object a_silver_compiler_definition_env_sourceLocation;
		try {

			// Each child is reified against its declared type, in position order. A failure is
			// wrapped with the child's name, the child count 4 and its index, so the error points
			// at the exact child.
			c_fn =  Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]) ;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "fn", 4, 0, e);
		}
		try {
			c_bound =  Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]) ;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "bound", 4, 1, e);
		}
		try {
			c_contexts =  Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]) ;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "contexts", 4, 2, e);
		}
		try {
			c_ty =  Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]) ;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "ty", 4, 3, e);
		}
		try {
			// Annotations are reified after all children, sourceGrammar as String and
			// sourceLocation as Location. Their errors name the annotation instead of a position.
			a_silver_compiler_definition_env_sourceGrammar =  Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]) ;
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		try {
			a_silver_compiler_definition_env_sourceLocation =  Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]) ;
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		
		
		return new PglobalValueDcl(c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Builds a node from already-evaluated arrays with no type or count checks. Children are read
	 * in order fn, bound, contexts, ty. The counter is reset to 0 before reading the two
	 * annotations from their own array. Short arrays throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public PglobalValueDcl constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_fn = children[counter];
		counter++;
		Object c_bound = children[counter];
		counter++;
		Object c_contexts = children[counter];
		counter++;
		Object c_ty = children[counter];
		counter++;
		counter = 0;
		Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
		counter++;
		Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
		counter++;
		return new PglobalValueDcl(c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:env:globalValueDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
    	return NValueDclInfo.nonterminalton;
    }
	@Override
	public String getTypeUnparse() {
		// Human-readable signature that matches the four child types and the ValueDclInfo result
		// used elsewhere in this class.
		return "top::ValueDclInfo ::= fn::String bound::[TyVar] contexts::[Context] ty::Type ";
	}
	@Override
	public int getChildCount() {
		return 4;
	}
	@Override
	public int getAnnoCount() {
		return 2;
	}
	/**
	 * Exposes the occurs_inh array that this class reads but does not declare.
	 */
	public String[] getOccursInh() {
	    return occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
	    return childInheritedAttributes;
	}
	
};
public RTTIManager.Prodleton<PglobalValueDcl> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PglobalValueDcl> prodleton;
public static final common.NodeFactory<NValueDclInfo> factory;
/**
 * Positional constructor entry point. originCtx is not used. children must hold fn, bound,
 * contexts and ty at indices 0 to 3, and annotations must hold sourceGrammar then sourceLocation.
 */
public static final class Factory extends common.NodeFactory<NValueDclInfo> {
public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PglobalValueDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
}public  final common.AppTypeRep getType() {
// Curried function type built by applying a four-argument function with the annotations
// sourceGrammar and sourceLocation. The arguments are applied in order: String, [TyVar],
// [Context], Type, String, Location, then the result ValueDclInfo.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
}public  final String toString() {
return "silver:compiler:definition:env:globalValueDcl";
}}
static {
// Both singletons are created once during class initialization. prodleton and factory are final,
// so they are never reassigned after this block.
prodleton = new Prodleton();
factory = new Factory();
}
}

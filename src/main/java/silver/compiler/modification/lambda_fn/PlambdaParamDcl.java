package silver.compiler.modification.lambda_fn;

import common.NodeFactory;
import common.RTTIManager;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.NOriginInfo;

/**
 * Production lambdaParamDcl of ValueDclInfo with two children, fn (a String) and ty (a Type): the
 * declaration of a parameter of a lambda, seen by the lambda's body. It never forwards.
 */
public final class PlambdaParamDcl extends silver.compiler.definition.env.NValueDclInfo {

/**
 * Child indices shared by getChild, getChildLazy and the child arrays. They must match the order
 * of the constructor arguments.
 */
public static final int i_fn = 0;
public static final int i_ty = 1;


// Constructors
public PlambdaParamDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childFn, final Object childTy, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
// The superclass keeps the uniqueness flag and both annotations. origin is not stored by this
// constructor.
super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
this.fn = childFn;
this.ty = childTy;
}
public PlambdaParamDcl(final NOriginInfo origin, final Object childFn, final Object childTy, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
// Defaults isUniqueInvocation to false.
this(origin, false, childFn, childTy, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
public PlambdaParamDcl(final boolean isUniqueInvocation, final Object childFn, final Object childTy, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
// Defaults origin to null.
this(null, isUniqueInvocation, childFn, childTy, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
public PlambdaParamDcl(final Object childFn, final Object childTy, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
// Both origin (null) and isUniqueInvocation (false) take their defaults.
this(null, childFn, childTy, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}


// Child types
public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
/**
 * All local-attribute arrays below share this length. Keys passed to the local getters must be
 * below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl;
public static final String[] occurs_local = new String[num_local_attrs];


public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NValueDclInfo.num_syn_attrs];
/**
 * Only slot 1 (ty) gets inherited-attribute storage. Child 0 is a String, so slot 0 stays null,
 * matching the null in childTypes.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static {
	childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NValueDclInfo.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

/**
 * -1 for both children, so neither child has an inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object fn;

public final common.StringCatter getChild_fn() {
  // demand forces a stored thunk. Writing the result back to the field means later calls skip
  // evaluation. Before the first call, getChildLazy still hands out the unevaluated thunk.
  common.StringCatter result = (common.StringCatter) common.Util.demand(fn);
  fn = result;
  return (common.StringCatter) result;
}

private Object ty;

public final silver.compiler.definition.type.NType getChild_ty() {
  silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(ty);
  ty = result;
  return (silver.compiler.definition.type.NType) result;
}


public Object getChild(final int index) {
switch (index) {
case i_fn: return this.getChild_fn();
case i_ty: return this.getChild_ty();
}
// An index outside 0..1 returns null rather than throwing.
return null; }
public Object getChildLazy(final int index) {
switch (index) {
case i_fn: return fn;
case i_ty: return ty;
}
return null; }


/**
 * No child has a declaration site, so this is null for every index.
 */
public common.Lazy getChildDecSite(final int index) { switch (index) {
}
return null; }




public final int getNumberOfChildren() { return 2; }

public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }


public common.Node evalUndecorate(final common.DecoratedNode context) {
// fn is reused exactly as stored, whether it is a thunk or a value. ty is taken undecorated from
// the context. The 4-argument constructor resets origin to null and isUniqueInvocation to false.
return new PlambdaParamDcl(fn, context.childUndecoratedLazy(1), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
}

public boolean hasForward() { return false; }
public common.Node evalForward(final common.DecoratedNode context) {
// hasForward is false, so reaching this method means a caller ignored that flag.
throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl erroneously claimed to forward");
}
public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public final common.TypeRep getType() {
	try {
		// Forces both children to check their runtime types. A failed unification is rethrown as a
		// TraceException naming the child, fn or ty.
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:lambda_fn:lambdaParamDcl'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
}


static void initProductionAttributeDefinitions() {
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// fullName is the parameter's name as written, with no qualification added.
return context.childAsIs(0);
}
};
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// The type scheme is a monoType over the undecorated ty child.
return new silver.compiler.definition.type.PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
}
};
}

/**
 * Runtime-type hooks used to reify this production from an AST and to construct it directly.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PlambdaParamDcl> {
  @Override
  public final PlambdaParamDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
    // Each annotation name needs a matching AST at the same position.
    assert(annotationNames.length == annotationASTs.length);

    // Short-hand names that we already know:
    final int sourceGrammarIndex = 0;
    final int sourceLocationIndex = 1;

    // construct constraint on result type
    common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
    // Rejects a request to reify anything other than ValueDclInfo before any child is examined.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambdaParamDcl AST.");
    }

    // Check arity
    if (childASTs.length != 2) {
      // Exactly two child ASTs are accepted, fn and then ty.
      throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected 2 child(ren), but got " + childASTs.length + ".");
    }

    // Check annotations
    String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
    // Arrays.equals is order-sensitive, so the names must be sourceGrammar then sourceLocation,
    // with nothing extra.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:modification:lambda_fn:lambdaParamDcl expected " +  common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    // Let's reify the children!
    Object c0 = null;
    Object c1 = null;

    // Children are reified before annotations. A failure is wrapped with the child name, the child
    // count 2 and the index, so the first bad child stops the rest.
    try{
      c0 = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
    } catch (common.exceptions.SilverException _x) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "fn", 2, 0, _x);
    }
    try{
      c1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
    } catch (common.exceptions.SilverException _x) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "ty", 2, 1, _x);
    }

    Object ann0 = null;
    Object ann1 = null;

    try{
      // Annotation 0 reifies as a String (sourceGrammar) and annotation 1 as a Location
      // (sourceLocation).
      ann0 = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
    } catch (common.exceptions.SilverException _x) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceGrammar", _x);
    }
    try{
      ann1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
    } catch (common.exceptions.SilverException _x) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdaParamDcl", "silver:compiler:definition:env:sourceLocation", _x);
    }

    return new PlambdaParamDcl(c0, c1, ann0, ann1
    );
  }
  @Override
  public final PlambdaParamDcl constructDirect(Object[] children, Object[] annos) {
// Children and annotations are indexed separately, so count restarts at 0 for annos. Each array
// needs at least two entries.
int count = 0;
// Prepare the child arguments to be passed to the constructor.

final Object subChild0;
subChild0 = children[count];
count++;

final Object subChild1;
subChild1 = children[count];
count++;

// reset counters again
count = 0;

// Let's get the annotations!

final Object subAnno0;
subAnno0 = annos[count];
count++;

final Object subAnno1;
subAnno1 = annos[count];
count++;

// Actually call the constructor
return new PlambdaParamDcl(subChild0, subChild1, subAnno0, subAnno1);
  }
  public final String getName() { return "silver:compiler:modification:lambda_fn:lambdaParamDcl"; }
  public final common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() { return silver.compiler.definition.env.NValueDclInfo.nonterminalton; }
  /**
   * Source signature of the production, in child order.
   */
  public final String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type "; }
  public final int getChildCount() { return 2; }
  public final int getAnnoCount() { return 2; }
  public final String[] getOccursInh() { return occurs_inh; }
  public final String[] getChildTypes() { return childTypes; }
  public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public static final RTTIManager.Prodleton<PlambdaParamDcl> prodleton = new Prodleton();

public final RTTIManager.Prodleton<PlambdaParamDcl> getProdleton() { return prodleton; }

public final String getName() {
return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
}

public static final NodeFactory<NValueDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NValueDclInfo> {
@Override
public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Positional children fn and ty, then annotations sourceGrammar and sourceLocation. originCtx is
// not used.
return new PlambdaParamDcl(children[0], children[1], annotations[0], annotations[1]);
}
@Override
public final common.AppTypeRep getType() {
// Two positional arguments, String and Type, plus the named annotations sourceGrammar (String) and
// sourceLocation (Location), returning ValueDclInfo.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
}
  @Override
  public final String toString() {
    return "silver:compiler:modification:lambda_fn:lambdaParamDcl";
  }
}
}

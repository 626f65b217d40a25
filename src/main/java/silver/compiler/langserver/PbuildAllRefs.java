/*
 * Builds a map of reference locations for one named entity across a list of decorated root specs.
 * The accessor child maps each root spec to pairs of a location and an item that carries
 * sourceGrammar and sourceLocation annotations, and each pair becomes one or more entries. invoke
 * decorates a fresh instance so the nested lambdas can read the two children and the grammarMap
 * local attribute from that context. Each entry keys on makeRefId of the fullName dictionary and
 * the item, and pairs a path string with a location. directBuildTree turns the flattened list into
 * the returned TreeMap, and Factory captures the dictionaries so the function can be applied
 * later.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Ppair;
import silver.util.treemap.Plookup;

/**
 * The static arrays are per-function tables shared by every instance, sized by the local-attribute
 * count from Init; the two child fields may hold unevaluated values until they are demanded.
 */
public final class PbuildAllRefs extends FunctionNode {

public static final int i_accessor = 0;
public static final int i_rs = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_buildAllRefs;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Both entries are -1, one per child, so neither child takes inherited attributes from a context
 * type variable.
 */
public static final int[] childInhContextTypeVars = { -1 , -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds a thunk until getChild_accessor demands it, then the evaluated NodeFactory; getChildLazy
 * returns whichever is stored at that moment.
 */
private Object child_accessor;
private Object child_rs;
/**
 * The fullName dictionary is read back through context.getNode() each time a key is built with
 * makeRefId.
 */
public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
public final Object d_silver_compiler_definition_env_sourceLocation_a0;
public final int d_silver_compiler_definition_env_fullName_a0;
public PbuildAllRefs(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_accessor, final Object c_rs) {
super();
this.child_accessor = c_accessor;
this.child_rs = c_rs;
this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
}
/**
 * Forces the accessor child and writes the result back into the field, so later calls and
 * getChildLazy see the evaluated function instead of rerunning the thunk.
 */
public final NodeFactory<common.ConsCell> getChild_accessor() {
 NodeFactory<common.ConsCell> result = (NodeFactory<common.ConsCell>) Util.demand(this.child_accessor);
 this.child_accessor = result;
 return result;
}
/**
 * Applies the same demand-and-cache step to the root-spec list; the cast requires the child to
 * evaluate to a ConsCell.
 */
public final common.ConsCell getChild_rs() {
 common.ConsCell result = (common.ConsCell) Util.demand(this.child_rs);
 this.child_rs = result;
 return result;
}
/**
 * Index 0 is the accessor and 1 is the root-spec list, matching getNumberOfChildren; any other
 * index yields null instead of throwing.
 */
public Object getChild(final int index) {
switch(index){
case 0:
{
return this.getChild_accessor();
}
case 1:
{
return this.getChild_rs();
}
default:
return null;
}
}
/**
 * Returns the stored child without forcing it, so the result is still a thunk unless the matching
 * getter has already cached the value.
 */
public Object getChildLazy(final int index) {
switch(index){
case 0:
{
return this.child_accessor;
}
case 1:
{
return this.child_rs;
}
default:
return null;
}
}
/**
 * No child has a declaration site, so every index yields null.
 */
public common.Lazy getChildDecSite(final int index) {
switch(index){
default:
return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
/**
 * Reads shared static tables, so a key outside 0 to num_local_attrs minus 1, or outside 0 to 1 for
 * children, throws ArrayIndexOutOfBoundsException.
 */
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
@Override public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override public common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
/**
 * TraceException messages and Factory.toString use this same qualified name.
 */
public String getName() {
return "silver:compiler:langserver:buildAllRefs";
}
/**
 * For example, take one root spec with grammarSource "g/" and an accessor result of one pair (loc
 * with filename "A.sv", x). If grammarMap gives ["h/"] for x's sourceGrammar and x's
 * sourceLocation has filename "B.sv", the list is (id, ("g/A.sv", loc)) followed by (id,
 * ("h/B.sv", x.sourceLocation)), where id is makeRefId(fullName, x).
 */
public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_accessor, final Object c_rs) {
try {
// Decoration is needed because grammarMap is a local attribute, which is read through
// context.localAsIsLazy further down.
final DecoratedNode context = new PbuildAllRefs(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, c_accessor, c_rs).decorate(originCtx);
// directBuildTree receives the entry list inside a Thunk, and the root-spec list reaches the outer
// flatMap still lazy through childAsIsLazy(1).
return PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
// The outer flatMap runs over the root specs, and the Plus_List monoid concatenates the per-spec
// lists in the order of rs.
return Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
// Receives one decorated RootSpec in lambda_99076_args[0] and returns every entry built from that
// spec's accessor results.
@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_99076_args, final Object[] namedArgs) {
// The inner flatMap runs over the pairs the accessor returns for this root spec, again
// concatenating in order.
return (ConsCell)Util.<Object>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>(){
@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_99077_args, final Object[] namedArgs) {
// For each pair, the entry for the pair's own location is appended before the grammarMap-derived
// entries, so it always comes first.
return (ConsCell)((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
// The key comes from the fullName dictionary and the pair's second component, so all entries made
// from one pair share a key.
return PmakeRefId.invoke(originCtx, null, null, ((PbuildAllRefs)context.getNode()).d_silver_compiler_definition_env_fullName_a0, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return originCtx.attrAccessCopyPoly(((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
}}));
}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
// The path is the root spec's grammarSource followed directly by the filename of the pair's first
// component; String append adds no separator.
return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return ((DecoratedNode)Util.<Object>demandIndex(lambda_99076_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return ((NLocation)((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
}})}, null);
}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
// The pair's first component, the Location itself, is kept next to the path.
return ((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}}));
}}));
}}), ConsCell.nil);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
// Produces one entry per string that grammarMap gives for the item's source grammar; an empty
// lookup result adds nothing for this pair.
return new Isilver_core_Functor_List().getMember_map().<Object>invoke(originCtx, new Object[]{new NodeFactory<NPair>(){
@Override
public final NPair invoke(final OriginContext originCtx, final Object[] lambda_99078_args, final Object[] namedArgs) {
// Uses the same key as the own-location entry, built from the same second component.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
return PmakeRefId.invoke(originCtx, null, null, ((PbuildAllRefs)context.getNode()).d_silver_compiler_definition_env_fullName_a0, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return originCtx.attrAccessCopyPoly(((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
}}));
}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
// The path here is the grammarMap string followed by the filename from the item's sourceLocation
// annotation, not from the pair's Location.
return new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return Util.<Object>demandIndex(lambda_99078_args, 0);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return ((AsourceLocation)originCtx.attrAccessCopyPoly(((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
}})}, null);
}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() {
// The value location is the item's sourceLocation annotation.
return ((AsourceLocation)originCtx.attrAccessCopyPoly(((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation();
}}));
}}));
}
@Override
public final TypeRep getType() {
// Takes one grammarMap string and returns one entry of the form Pair of String and Pair of String
// and Location.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"))));
}
@Override
public final String toString() {
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:284:11";
}
}, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
// The item's sourceGrammar annotation is the lookup key into grammarMap. The casts to
// AsourceGrammar and AsourceLocation require the second component to carry both annotations.
return silver.util.treemap.Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return ((AsourceGrammar)originCtx.attrAccessCopyPoly(((NPair)Util.<Object>demandIndex(lambda_99077_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceGrammar();
}}), context.localAsIsLazy(Init.silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs));
}})}, null);
}})}, null);
}
@Override
public final TypeRep getType() {
new VarTypeRep();
// The inner lambda takes a Pair of Location and an unconstrained second type, and it returns a
// list of entries.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b63811"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")))));
}
@Override
public final String toString() {
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:281:13";
}
}, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
// Applies the accessor child to the current root spec to get the pairs that the inner flatMap
// walks.
return ((NodeFactory)context.childAsIs(0)).<Object>invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
return Util.<Object>demandIndex(lambda_99076_args, 0);
}})}, null);
}})));
}
@Override
public final TypeRep getType() {
// The outer lambda maps a Decorated RootSpec to a list of entries.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")))));
}
@Override
public final String toString() {
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:280:33";
}
}, context.childAsIsLazy(1)));
}}));
} catch (Throwable t) {
// Any failure raised while building the result is rethrown as a TraceException that names this
// function and keeps the original as its cause.
throw new TraceException("Error while evaluating function silver:compiler:langserver:buildAllRefs", t);
}
}
/**
 * Binds the three dictionaries into a factory, for callers that apply the function to its two
 * children later.
 */
public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0);
}
public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
public final Object d_silver_compiler_definition_env_sourceLocation_a0;
public final int d_silver_compiler_definition_env_fullName_a0;
public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
super();
this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
}
@Override
public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// children[0] is the accessor and children[1] is the root-spec list; named arguments are ignored,
// and an array shorter than two throws.
return PbuildAllRefs.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
// Each call creates a fresh type variable for the unconstrained second component of the accessor's
// pairs.
final TypeRep freshTypeVar_63811 = new VarTypeRep();
// The full type takes an accessor from Decorated RootSpec to a list of Pair of Location and b,
// plus a list of Decorated RootSpec, and returns a Map from String to Pair of String and Location.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), freshTypeVar_63811)))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"))));
}
@Override
public final String toString() {
return "silver:compiler:langserver:buildAllRefs";
}
}
}

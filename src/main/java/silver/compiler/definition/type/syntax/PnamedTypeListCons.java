/*
 * Represents one non-empty step of a named type list, written as a name, a '::' token, a type
 * expression and the rest of the list, and computes three attributes over it. Children are held as
 * untyped objects that may still be lazy; the typed getters force and cache them. The static
 * attribute tables are shared by every instance and are filled once by
 * initProductionAttributeDefinitions. Unparse rebuilds the source text, namedTypes prepends a
 * (name, type) pair to the rest's pairs, and freeVariables joins the free variables of the type
 * and the rest. The nested Prodleton rebuilds nodes from AST values with arity and annotation
 * checks, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnamedTypeListCons extends NNamedTypeExprs {
/**
 * Child indices used by getChild, getChildLazy and the context lookups in the attribute equations:
 * n is 0, the '::' token is 1, t is 2 and list is 3.
 */
public static final int i_n = 0;
public static final int i__G_2 = 1;
public static final int i_t = 2;
public static final int i_list = 3;
/**
 * Nonterminal type names per child index. Index 1 holds null because that child is the '::' token
 * rather than a nonterminal.
 */
public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:NamedTypeExprs" };
/**
 * Every per-local array below is sized by this count, so each key passed to getLocal,
 * getLocalDecSite, getLocalIsForward or getNameOfLocalAttr must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_namedTypeListCons;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by every instance and indexed by the synthesized-attribute indices of NNamedTypeExprs.
 * Slots not filled in initProductionAttributeDefinitions stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedTypeExprs.num_syn_attrs];
/**
 * Outer index is the child index. Slot 1 is never allocated in the static block, so
 * getChildInheritedAttributes(1) returns null for the token child.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedTypeExprs.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, all -1 for this node.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field may hold an unforced value until its typed getter runs and overwrites it with
 * the demanded result.
 */
private Object child_n;
private Object child__G_2;
private Object child_t;
private Object child_list;
static {
  // Each nonterminal child gets a table sized by its own nonterminal's inherited-attribute count.
  // Index 1 is skipped because the token child takes no inherited attributes.
  childInheritedAttributes[0] = new common.Lazy[NName.num_inh_attrs];
  childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
  childInheritedAttributes[3] = new common.Lazy[NNamedTypeExprs.num_inh_attrs];
}
/**
 * Main constructor; every other constructor funnels into it. The origin argument is accepted here
 * but is not stored by this class.
 */
public PnamedTypeListCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_2, final Object c_t, final Object c_list, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_core_location);
  this.child_n = c_n;
  this.child__G_2 = c__G_2;
  this.child_t = c_t;
  this.child_list = c_list;
}
/**
 * Defaults isUniqueInvocation to false.
 */
public PnamedTypeListCons(final NOriginInfo origin, final Object c_n, final Object c__G_2, final Object c_t, final Object c_list, final Object a_silver_core_location) {
  this(origin, false, c_n, c__G_2, c_t, c_list, a_silver_core_location);
}
/**
 * Passes a null origin.
 */
public PnamedTypeListCons(final boolean isUniqueInvocation, final Object c_n, final Object c__G_2, final Object c_t, final Object c_list, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_n, c__G_2, c_t, c_list, a_silver_core_location);
}
/**
 * Passes a null origin and, through the constructor it calls, a false isUniqueInvocation.
 */
public PnamedTypeListCons(final Object c_n, final Object c__G_2, final Object c_t, final Object c_list, final Object a_silver_core_location) {
  this(null, c_n, c__G_2, c_t, c_list, a_silver_core_location);
}
public final NName getChild_n() {
  // Forces the stored child and writes the result back, so later calls skip the demand step. The
  // cast throws ClassCastException if the child is not a Name.
  final NName result = (NName) common.Util.demand(this.child_n);
  this.child_n = result;
  return result;
}
public final TColonColon_t getChild__G_2() {
  final TColonColon_t result = (TColonColon_t) common.Util.demand(this.child__G_2);
  this.child__G_2 = result;
  return result;
}
public final NTypeExpr getChild_t() {
  final NTypeExpr result = (NTypeExpr) common.Util.demand(this.child_t);
  this.child_t = result;
  return result;
}
public final NNamedTypeExprs getChild_list() {
  final NNamedTypeExprs result = (NNamedTypeExprs) common.Util.demand(this.child_list);
  this.child_list = result;
  return result;
}
@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_n();
    case 1: return getChild__G_2();
    case 2: return getChild_t();
    case 3: return getChild_list();
    default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return this.child_n;
    case 1: return this.child__G_2;
    case 2: return this.child_t;
    case 3: return this.child_list;
    default: return null;
  }
}
@Override
public common.Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 4;
}
@Override
public common.Lazy getSynthesized(final int index) {
  // Reads the shared static table, so the result is the same for all instances of this node. The
  // index must be within NNamedTypeExprs.num_syn_attrs.
  return this.synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return this.localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
  return this.childInheritedAttributes[key];
}
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
  return new PnamedTypeListCons(context.childUndecoratedLazy(0), this.child__G_2, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), this.anno_silver_core_location);
}
@Override
public boolean hasForward() {
  return false;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:namedTypeListCons erroneously claimed to forward");
}
@Override
public common.Lazy[] getForwardInheritedAttributes() {
  return this.forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int key) {
  return this.localIsForward[key];
}
@Override
public common.Lazy getLocal(final int key) {
  return this.localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
  return this.localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:definition:type:syntax:namedTypeListCons";
}
@Override
public final common.TypeRep getType() {
  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_n()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:type:syntax:namedTypeListCons'", e);
  }
  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:namedTypeListCons'", e);
  }
  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:namedTypeListCons'", e);
  }
  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), common.Reflection.getType(this.getChild_list()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:namedTypeListCons'", e);
  }
  return new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs");
}
/**
 * Fills the shared synthesized-attribute table; it must run before any of these attributes is
 * demanded on a decorated node. Each equation is a Lazy evaluated against the decorated context,
 * so child attributes are fetched only when the enclosing append needs them.
 */
static void initProductionAttributeDefinitions() {
// Unparse is built by right-nested appends: n, then "::", then t, then a space, then list. For
// example, names x and y with types Integer and String give "x::Integer " followed by the rest's
// unparse, which contains "y::String". Each deeper append is wrapped in a Thunk so it runs only
// when forced.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {
context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), // n
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {
    new common.StringCatter("::" ), // "::" 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {
        context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), // t
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {
            new common.StringCatter(" " ), // " " 
            context.childDecoratedSynthesizedLazy(3, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs), // list
            },
            null);
          }
        }),
        },
        null);
      }
    }),
    },
    null);
  }
}),
}
, null);
  }
};
// Conses a pair of the name's name attribute and the type expression's typerep onto the rest's
// namedTypes. The pair itself is deferred in a Thunk, so n and t are only inspected when the list
// head is read.
synthesizedAttributes[Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new silver.core.Ppair(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); // n, t
      }
    }), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)); // list
  }
};
// Appends t's freeVariables before list's freeVariables through the list append. Duplicates across
// entries are not removed here, so a variable free in two types appears twice.
synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())
.getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object [] {
context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), // t
context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs), // list
}
, null);
  }
};
}
public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedTypeListCons> {
  public Prodleton() {}
  @Override
  public PnamedTypeListCons reify(NAST origAST, common.ConsCell rules, final common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks the result type first, then the child count of exactly 4, then that the annotation
    // names are exactly the single location name. Any failure raises SilverError before any child
    // is reified.
    assert(annotationNames.length == annotationASTs.length);
    int ia_silver_core_location = 0;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:namedTypeListCons AST.");
    }
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:namedTypeListCons expected 4 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = { "silver:core:location" };
    // Arrays.equals compares length and order, so an extra, missing or renamed annotation is
    // rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:namedTypeListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_n = null;
    // Each child is reified against its expected type in index order. A failure is wrapped with
    // the child's name, the total count 4 and its index, so the first bad child stops the process.
    try {
      c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListCons", "n", 4, 0, e);
    }
    Object c__G_2 = null;
    try {
      c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListCons", "_G_2", 4, 1, e);
    }
    Object c_t = null;
    try {
      c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListCons", "t", 4, 2, e);
    }
    Object c_list = null;
    try {
      c_list = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListCons", "list", 4, 3, e);
    }
    Object a_silver_core_location = null;
    try {
      // Safe to read index 0 only because the name check above guarantees exactly one annotation
      // AST.
      a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListCons", "silver:core:location", e);
    }
    // Uses the short constructor, so the rebuilt node gets a null origin and a false
    // isUniqueInvocation.
    final PnamedTypeListCons result = new PnamedTypeListCons(c_n, c__G_2, c_t, c_list, a_silver_core_location);
    return result;
  }
  @Override
  public PnamedTypeListCons constructDirect(final Object[] children, final Object[] annos) {
    // Children are read positionally in order n, '::' token, t, list. The counter is reset before
    // reading annos because annotations come from a separate array starting at 0.
    int counter = 0;
    final Object c_n = children[counter];
    counter++;
    final Object c__G_2 = children[counter];
    counter++;
    final Object c_t = children[counter];
    counter++;
    final Object c_list = children[counter];
    counter++;
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;
    return new PnamedTypeListCons(c_n, c__G_2, c_t, c_list, a_silver_core_location);
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:namedTypeListCons";
  }
  @Override
  public common.RTTIManager.Nonterminalton<NNamedTypeExprs> getNonterminalton() {
    return NNamedTypeExprs.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    return "top::NamedTypeExprs ::= n::Name '::' t::TypeExpr list::NamedTypeExprs ";
  }
  @Override
  public int getChildCount() {
    return 4;
  }
  @Override
  public int getAnnoCount() {
    return 1;
  }
  /**
   * Exposes the inherited-attribute occurrence names available through the enclosing class.
   */
  public String[] getOccursInh() {
    return occurs_inh;
  }
  @Override
  public String[] getChildTypes() {
    return childTypes;
  }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
@Override
public common.RTTIManager.Prodleton<PnamedTypeListCons> getProdleton() {
  return prodleton;
}
/**
 * Singleton returned by getProdleton, so every instance shares one Prodleton.
 */
public static final common.RTTIManager.Prodleton<PnamedTypeListCons> prodleton = new Prodleton();
public static final common.NodeFactory<NNamedTypeExprs> factory = new Factory();public static final class Factory extends common.NodeFactory<NNamedTypeExprs> {
  public Factory() {}
  @Override
  public final NNamedTypeExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Children map by position as in constructDirect: 0 is n, 1 is '::', 2 is t, 3 is list.
    // Annotation 0 is the location. The origin context is not used.
    return new PnamedTypeListCons(children[0], children[1], children[2], children[3], annotations[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a function of four children plus a location annotation. Argument types are applied
    // innermost first: Name, ColonColon_t, TypeExpr, NamedTypeExprs, then Location, ending with
    // the NamedTypeExprs result.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"));
  }
  @Override
  public final java.lang.String toString() {
    return "silver:compiler:definition:type:syntax:namedTypeListCons";
  }
}
}

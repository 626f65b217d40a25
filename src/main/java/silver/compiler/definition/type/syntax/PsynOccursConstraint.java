/*
 * Represents one Constraint production whose seven children are the 'attribute' keyword, an
 * attribute name at, bracketed type arguments attl, a type expression i, the 'occurs' and 'on'
 * keywords, and a target type expression t. Static tables, filled once by
 * initProductionAttributeDefinitions, map attribute indexes to lazy equations: unparse text, a
 * single occurs context, several error checks, one occurs definition and lexical type-variable
 * kinds. Most equations start from the attribute lookup on at. The lookup's type scheme is zipped
 * with attl's types into a substitution, and that substitution renames the scheme's type into the
 * local attrTy. Nodes come from the constructors, the Factory, or the Prodleton, which reifies
 * them from an AST after checking their shape.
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production silver:compiler:definition:type:syntax:synOccursConstraint
 * top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs i::TypeExpr 'occurs' 'on' t::TypeExpr
 */
@SuppressWarnings({"unchecked", "unused", "cast", "rawtypes"})
public final class PsynOccursConstraint extends NConstraint {
  // Child slot indexes used by getChild, getChildLazy and the context lookups in the equations.
  // Slots 0, 4 and 5 hold the keyword terminals and slots 1, 2, 3 and 6 hold the nonterminal
  // children. This order matches the constructor parameters, the Factory's children array and the
  // AST children that reify expects.
  public static final int i__G_6 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i_i = 3;
  public static final int i__G_2 = 4;
  public static final int i__G_1 = 5;
  public static final int i_t = 6;
  // Declared nonterminal type of each child, by slot; the three null entries are the terminal
  // slots, which have no nonterminal type to record.
  public static final String[] childTypes = new String[] {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:definition:type:syntax:TypeExpr"};
  
  // The local count and the arrays below are sized from Init totals and indexed by Init-assigned
  // attribute numbers. Each slot holds a Lazy equation written by
  // initProductionAttributeDefinitions, and any slot that method never assigns stays null.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  // Inherited-attribute equations for each child, one inner array per slot for all seven slots;
  // the static block allocates inner arrays only for the nonterminal slots, so the terminal slots
  // keep null.
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  // One entry per child slot, each set to -1, so the array length matches the seven children.
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<PsynOccursConstraint> prodleton;
  public static final NodeFactory<NConstraint> factory;
  
  static {
    // Each inner array is sized by its own child nonterminal's inherited-attribute count, so
    // equations for that child are stored under that nonterminal's indexes; slots 0, 4 and 5 are
    // left null.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
    // A single Prodleton and Factory are created when the class loads and are shared by every
    // node; getProdleton returns this same instance.
    prodleton = new Prodleton();
    factory = new Factory();
  }
  // Each child field first holds whatever the constructor received, which may still be an
  // unevaluated thunk, and its getter overwrites it with the forced value.
  private Object child_kwAttribute;
  private Object child_at;
  private Object child_attl;
  private Object child_i;
  private Object child_kwOccurs;
  private Object child_kwOn;
  private Object child_t;
  // Stores the children as given, without forcing them, so a child that is never demanded is never
  // evaluated; isUniqueInvocation and location are handed to the NConstraint constructor.
  public PsynOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwAttribute, final Object c_at, final Object c_attl, final Object c_i, final Object c_kwOccurs, final Object c_kwOn, final Object c_t, final Object location) {
    super(isUniqueInvocation, location);
    this.child_kwAttribute = c_kwAttribute;
    this.child_at = c_at;
    this.child_attl = c_attl;
    this.child_i = c_i;
    this.child_kwOccurs = c_kwOccurs;
    this.child_kwOn = c_kwOn;
    this.child_t = c_t;
  }
  // Delegates to the full constructor with isUniqueInvocation set to false.
  public PsynOccursConstraint(final NOriginInfo origin, final Object c_kwAttribute, final Object c_at, final Object c_attl, final Object c_i, final Object c_kwOccurs, final Object c_kwOn, final Object c_t, final Object location) {
    this(origin, false, c_kwAttribute, c_at, c_attl, c_i, c_kwOccurs, c_kwOn, c_t, location);
  }
  // Delegates with a null origin.
  public PsynOccursConstraint(final boolean isUniqueInvocation, final Object c_kwAttribute, final Object c_at, final Object c_attl, final Object c_i, final Object c_kwOccurs, final Object c_kwOn, final Object c_t, final Object location) {
    this(null, isUniqueInvocation, c_kwAttribute, c_at, c_attl, c_i, c_kwOccurs, c_kwOn, c_t, location);
  }
  // Shortest form: null origin and isUniqueInvocation false; reify, constructDirect, the Factory
  // and evalUndecorate all build nodes through it.
  public PsynOccursConstraint(final Object c_kwAttribute, final Object c_at, final Object c_attl, final Object c_i, final Object c_kwOccurs, final Object c_kwOn, final Object c_t, final Object location) {
    this(null, c_kwAttribute, c_at, c_attl, c_i, c_kwOccurs, c_kwOn, c_t, location);
  }
  // Util.demand forces the stored value if it is still a thunk, and the result is written back so
  // later calls skip that work; the cast throws ClassCastException if the slot holds anything but
  // an Attribute_kwd terminal.
  public final TAttribute_kwd getChild__G_6() {
    TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_kwAttribute);
    this.child_kwAttribute = result;
    return result;
  }
  // Same force-and-cache pattern; after the first call the field holds the evaluated NQName rather
  // than a thunk.
  public final NQName getChild_at() {
    NQName result = (NQName) Util.demand(this.child_at);
    this.child_at = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_attl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_attl);
    this.child_attl = result;
    return result;
  }
  public final NTypeExpr getChild_i() {
    NTypeExpr result = (NTypeExpr) Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_2() {
    TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.child_kwOccurs);
    this.child_kwOccurs = result;
    return result;
  }
  public final TOn_kwd getChild__G_1() {
    TOn_kwd result = (TOn_kwd) Util.demand(this.child_kwOn);
    this.child_kwOn = result;
    return result;
  }
  public final NTypeExpr getChild_t() {
    NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  // Maps a slot index to its forcing getter, so the returned child is always evaluated; any index
  // outside 0 to 6 yields null instead of throwing.
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i__G_6: return this.getChild__G_6();
      case i_at: return this.getChild_at();
      case i_attl: return this.getChild_attl();
      case i_i: return this.getChild_i();
      case i__G_2: return this.getChild__G_2();
      case i__G_1: return this.getChild__G_1();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }
  // Returns the raw field without forcing it, so the result may still be a thunk unless the
  // matching getter has already run; out-of-range indexes yield null.
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_6: return this.child_kwAttribute;
      case i_at: return this.child_at;
      case i_attl: return this.child_attl;
      case i_i: return this.child_i;
      case i__G_2: return this.child_kwOccurs;
      case i__G_1: return this.child_kwOn;
      case i_t: return this.child_t;
      default: return null;
    }
  }
  // No child has a decoration site in this production, so every index, valid or not, returns null.
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  // Fixed at 7, in agreement with childTypes, the inherited-attribute array length and the
  // Prodleton's getChildCount.
  public final int getNumberOfChildren() {
    return 7;
  }
  // Returns the equation stored for the index, or null where initProductionAttributeDefinitions
  // assigned nothing; an index at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  // Keyed by child slot; keys 0, 4 and 5 give null because the static block allocates no array for
  // the terminal slots.
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  // Rebuilds a plain node. The three keyword fields are reused as they are, the four nonterminal
  // children come lazily undecorated from the context, and the location annotation is copied. The
  // copy therefore shares its terminals with this node, and through the shorter constructor it
  // gets a null origin and isUniqueInvocation false.
  public Node evalUndecorate(final DecoratedNode context) {
    return new PsynOccursConstraint(this.child_kwAttribute, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), context.childUndecoratedLazy(i_i), this.child_kwOccurs, this.child_kwOn, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }
  // This production does not forward, so decoration must find its attributes in this class's
  // tables rather than on a forward node; evalForward throws if it is called anyway.
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:synOccursConstraint erroneously claimed to forward");
  }
  // This file writes nothing into these slots, so each entry stays null unless it is set
  // elsewhere.
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  // Locals are looked up by their Init index; this file defines dcl, fName, atTypeScheme, rewrite,
  // attrTy and instDcl.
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
    return "silver:compiler:definition:type:syntax:synOccursConstraint";
  }
  // Checks each child's runtime type against its declared type, in slot order, and stops at the
  // first mismatch. A unify that returns false becomes a SilverInternalError, so it is wrapped the
  // same way as a thrown SilverException: a TraceException naming the child. Because each check
  // goes through the forcing getter, calling this evaluates every child.
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_at()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_i()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s);
    }
    // Reached only when all seven children unify; the node's own type is the plain Constraint type
    // with no parameters.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }
  // Each equation is a Lazy that receives the decorated node as its context when it is demanded,
  // so one shared table serves every node of this production. Collection attributes such as errors
  // and occursDefs gather several pieces registered below instead of holding a single equation.
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }};
    // The contexts attribute is a one-element list holding a synOccursContext built from fName,
    // attl's type list, the undecorated attrTy, and the typereps of i and t. All five fields are
    // passed lazily, so building the list forces none of them.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PsynOccursContext(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    }), ConsCell.nil);
      }};
    // Declaration found by the attribute lookup on at. The not-synthesized check below tests found
    // first, so that check demands this local only after the lookup has succeeded.
    localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }};
    // Full name from the same lookup on at; it names the attribute in contexts, in the
    // not-synthesized message and in instDcl.
    localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }};
    // The errors collection object is created on the first registration, and every later
    // registration adds a piece to that same object; this is why the null test is repeated before
    // each addPiece. This first piece passes the lookup's own errors through unchanged.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }});
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // The || short-circuits in two ways. If the lookup found nothing, this piece adds no error,
      // leaving the report to the lookup errors, and dcl is never read. A found attribute whose
      // declaration is not synthesized yields one error at at's location, with the text fName
      // followed by " is not a synthesized attribute".
      return !((Boolean)((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() || ((Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Perr is given a fresh construction origin, and its location and message are passed as
        // thunks, so neither is computed until the error is demanded.
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The location is taken from the term at was decorated from, through its location
          // annotation.
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), new StringCatter(" is not a synthesized attribute")}, null);
      }
    }));
      }
    }), ConsCell.nil);
      }});
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // A missingCount on attl greater than 0 yields exactly one error at attl's location, however
      // large the count is; a count of 0 yields the empty list.
      return !((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf(0)}, null)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl)))).getAnno_silver_core_location();
      }
    }), new StringCatter("Attribute type arguments cannot contain _"));
      }
    }), ConsCell.nil);
      }});
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Arity mismatch is reported first; only when the counts agree are the kinds compared.
      return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Left operand of the arity test: the number of variables bound by at's type scheme.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
    })}, null);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Right operand: the number of type expressions attl supplies. With 2 bound variables and
        // 1 supplied type, neq is true and the arity error is built; with 2 and 2, control moves
        // on to the kind comparison.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
      }
    })}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The arity error is placed at at's location and uses at's name attribute rather than
        // fName. With the counts 2 and 1 from that example it reads "<name> expects 2 type
        // variables, but 1 were provided."
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" expects "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
    })}, null);
      }
    })}, null);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" type variables, but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
      }
    })}, null);
      }
    }), new StringCatter(" were provided.")}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }
    }));
      }
    }), ConsCell.nil)
          : ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Reached only when the lengths agree: each bound TyVar's kind is compared position by
        // position with the kind of the matching type in attl. The list inequality is built from
        // Kind's compareTo and isEqual, and each TyVar is decorated with this node's context only
        // to read its kindrep.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
      public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
        return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:160:16";
      }
    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
    })}, null);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Right side of the comparison: the kinds of attl's types in their written order, so
        // element k on each side refers to the same argument position.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
      public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
        return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:160:59";
      }
    }, context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
      }
    })}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The kind error also sits at at's location; it prints the kind the attribute expects,
        // followed by the kinds actually supplied.
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" has kind "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The expected kind folds the bound variables' kinds with arrowKind from the right onto
          // starKind. Kinds k1 and k2 give arrowKind(k1, arrowKind(k2, starKind)), and prettyKind
          // then renders that tree as text.
          return Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new PstarKind(false);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
        public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
          return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
        }
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:162:77";
        }
      }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
        }
      })}, null);
        }
      }));
        }
      }));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" but type variable(s) have kind(s) "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Each supplied type's kind is rendered through prettyKind composed with its kindrep,
          // the results are joined with ", ", and a final "." closes the message.
          return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
        public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotation) {
          return (NKind)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
        }
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:163:86";
        }
      });
        }
      }), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
        }
      }));
        }
      }), new StringCatter(".")}, null);
        }
      })}, null);
      }
    })}, null);
        }
      })}, null);
        }
      })}, null);
        }
      }));
      }
    }), ConsCell.nil) : ConsCell.nil;
      }});
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Demands i's typerep, decorates it with this context to read its kind, and compares that
      // kind with inhSetKind. Equal kinds give the empty list; any other kind gives one error at
      // i's location.
      return !((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Decorable)context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PinhSetKind(false);
      }
    })}, null)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_i)))).getAnno_silver_core_location();
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // This message is joined with StringCatter directly and reads as i's unparse text, then
          // " has kind ", then the pretty kind, then ", but kind InhSet is expected here".
          return new StringCatter((StringCatter)context.childDecorated(i_i).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" has kind "), new StringCatter(PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Decorable)context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
    })), new StringCatter(", but kind InhSet is expected here"))));
      }
    }));
      }
    }), ConsCell.nil);
      }});
    // Last errors piece: whatever errorsKindStar reports on t is included unchanged.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }});
    // Type scheme of the looked-up attribute. Its boundVars drive the arity check, the kind check
    // and rewrite, and its typerep is the input to attrTy.
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }};
    // Pairs the scheme's bound variables with attl's types by position, using
    // PzipVarsAndTypesIntoSubstitution, to form the substitution that attrTy applies.
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
    }), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }};
    // Applies rewrite to the scheme's typerep with PperformRenaming; rewrite is passed in
    // undecorated form, and the result is read by contexts and instDcl.
    localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint)));
      }};
    // Decorates the inherited constraintPos with this context and invokes the occursInstDcl
    // function it supplies. The arguments are fName, t's typerep, the undecorated attrTy, the
    // inherited grammarName and this node's location. The kind of definition produced is decided
    // by that position value, not by this production.
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((NodeFactory)((Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The location is read from the term this node was decorated from.
        return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    })}, null);
      }};
    // Adds exactly one piece to occursDefs: a singleton list holding instDcl. The collection
    // object is created on first use, the same way as errors.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), ConsCell.nil);
      }});
    // Adds lexical type-variable kinds for i. When i is a type-variable expression, its name is
    // paired with inhSetKind; any other i adds nothing.
    if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint); }((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
      public final ConsCell eval() {
        // The scrutinee is the decorated i child, and it is forced only when the match runs.
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        public final DecoratedNode eval() {
          return context.childDecorated(i_i);
        }
      });
        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          // Fall-through result: the inner thunk holding a pattern-match error is built but not
          // evaluated, so the value actually returned is the empty list.
          final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
                  return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:181:4\n")));
        }
      });
              return ConsCell.nil;
        }
      }).eval();
        }
      });
            return new PatternLazy<DecoratedNode, ConsCell>() {
        public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          // The loop walks i's forward chain. A node that is not a typeVariableTypeExpr but does
          // forward has its forward tested next, so a construct that forwards to a type variable
          // still matches. A node with no forward ends the loop in matchFail.
          while(true) {
            final DecoratedNode scrutineeNode = scrutineeIter;
          final Node scrutinee = scrutineeNode.getNode();
          if(scrutinee instanceof PtypeVariableTypeExpr) {
            // Child 0 of the type-variable node is its TIdLower_t token, read as it is without
            // decoration.
            final Thunk<TIdLower_t> tvRaw = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
              public final TIdLower_t eval() {
                return ((TIdLower_t)scrutineeNode.childAsIs(0));
              }
            });
            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                  return (ConsCell)matchFail.eval();
                }
              });
                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    final Thunk<TIdLower_t> tv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
                      public final TIdLower_t eval() {
                        return (TIdLower_t)tvRaw.eval();
                      }
                    });return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The result pairs the token's lexeme with a new inhSetKind, so a variable
                        // spelled a contributes the one-entry list [(a, InhSet kind)].
                        return new Ppair(false, ((TIdLower_t)tv.eval()).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PinhSetKind(false);
                      }
                    }));
                    }
                  }), ConsCell.nil);
                  }
                }).eval();
              }
            }).eval();
            } else {
              if(!scrutineeIter.getNode().hasForward()) { return (ConsCell)matchFail.eval(); }
              scrutineeIter = scrutineeIter.forward();
          continue;
            }
          }
        }
      }.eval(context, (DecoratedNode)matchExpr.eval());
      }
    }).eval();
      }
    }).eval();
      }});
  }
  // Runtime type information for this production, used to rebuild a node from an AST or to
  // construct one directly from arrays.
  public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursConstraint> {
    /**
     * Validates the input before building anything. The requested result type must unify with
     * Constraint, there must be exactly seven child ASTs, and the annotation names must equal the
     * single name silver:core:location. Each child is then reified in slot order against its
     * declared type, and a failure is wrapped with the production name, the count 7 and the
     * failing index.
     */
    public PsynOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // The only annotation is at index 0, matching its position in expectedAnnotationNames.
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:synOccursConstraint AST.");
      }
      if(childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals also fails on a different number of names, so zero or two annotations are
      // rejected just as a wrong name is.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_kwAttribute = null;
      try {
        c_kwAttribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_6", 7, 0, e);
      }
      Object c_at = null;
      try {
        c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "at", 7, 1, e);
      }
      Object c_attl = null;
      try {
        c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "attl", 7, 2, e);
      }
      Object c_i = null;
      try {
        c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "i", 7, 3, e);
      }
      Object c_kwOccurs = null;
      try {
        c_kwOccurs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_2", 7, 4, e);
      }
      Object c_kwOn = null;
      try {
        c_kwOn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[5]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_1", 7, 5, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "t", 7, 6, e);
      }
      Object location = null;
      try {
        // The location annotation is reified separately, and a failure gets
        // AnnotationReifyTraceException instead of the child wrapper.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); // Location annotation
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "silver:core:location", e);
      }
      // The reified values go through the shortest constructor, so the new node has a null origin
      // and isUniqueInvocation false.
      return new PsynOccursConstraint(c_kwAttribute, c_at, c_attl, c_i, c_kwOccurs, c_kwOn, c_t, location);
    }
    /**
     * Reads the seven children from children[0] to children[6] in slot order and the location from
     * annos[0]; counter is reset to 0 between the two arrays. Lengths are not checked, so a short
     * array throws ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public PsynOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_kwAttribute = children[counter];
      counter++;
      final Object c_at = children[counter];
      counter++;
      final Object c_attl = children[counter];
      counter++;
      final Object c_i = children[counter];
      counter++;
      final Object c_kwOccurs = children[counter];
      counter++;
      final Object c_kwOn = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PsynOccursConstraint(c_kwAttribute, c_at, c_attl, c_i, c_kwOccurs, c_kwOn, c_t, location);
    }
    public String getName() {
      return "silver:compiler:definition:type:syntax:synOccursConstraint";
    }
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs i::TypeExpr 'occurs' 'on' t::TypeExpr ";
    }
    /**
     * These counts match getNumberOfChildren and the single location annotation that reify
     * requires.
     */
    public int getChildCount() { return 7; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PsynOccursConstraint> getProdleton() {
    return prodleton;
  }
  // Builds a node from positional arrays in the same way as constructDirect; the originCtx
  // argument is not used, children 0 to 6 follow slot order, and annotations[0] is the location.
  public static final class Factory extends NodeFactory<NConstraint> {
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsynOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: the seven child types in slot order, then the named location annotation of
      // type Location, then the Constraint result; FunctionTypeRep records the arity 7 and the
      // annotation name.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:synOccursConstraint";
    }
  }
}

/*
 * Defines the propagate statement for a threaded synthesized attribute, a ProductionStmt node with
 * four children: two Boolean flags (isCol, rev), an inherited attribute name (inh) and a decorated
 * QName for the synthesized attribute (syn). The node computes two locals from the enclosing
 * production's signature: the output name, and the names of those input children on which both
 * attributes occur. It forwards to a threadSynDcl statement whose name chain is the output name,
 * then those children, then a closing name. It also supplies its own unparse and an undecorate to
 * a propagateOneAttr over the same QName. Prodleton and Factory build instances from ASTs or
 * positional arrays, and the static tables are shared by every instance.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.ConsCell;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings ({"unchecked", "cast", "unused"})
public final class PpropagateThreadedSyn extends silver.compiler.definition.core.NProductionStmt {

  // Child indices used by getChild, getChildLazy and the context lookups in evalForward and the
  // local definitions. They must match the constructor's argument order and the length-4 child
  // arrays.
  public static final int i_isCol = 0;
  public static final int i_rev = 1;
  public static final int i_inh = 2;
  public static final int i_syn = 3;


  // No child here carries a type name, so each of the four slots is null.
  public static final String[] childTypes = new String[] {null, null, null, null   };

  // Sizes every local-attribute table below. The lhsName and occursChildren indices from Init that
  // initProductionAttributeDefinitions writes to must fall below this count.
  public static final int
    num_local_attrs
      = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn;

  public static final String[]
      occurs_local
      = new String[PpropagateThreadedSyn.num_local_attrs];

  // Static, so one table serves every instance. Slots hold the equations written in
  // initProductionAttributeDefinitions and stay null until that method runs.
  public static final Lazy[]
      synthesizedAttributes// indexed by [attribute]
      = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];

  // One row per child. The static block allocates only row 3 (syn), because syn is the only child
  // typed as a decorated QName. Rows 0 to 2 stay null.
  public static final Lazy[][]
      childInheritedAttributes// indexed by [child,attribute]
      = new Lazy[4][];
  public static final Lazy[]
      localAttributes// indexed by [attribute]
      = new Lazy[PpropagateThreadedSyn.num_local_attrs];
  public static final Lazy[]
      localDecSites// indexed by [attribute]
      = new Lazy[PpropagateThreadedSyn.num_local_attrs];
  public static final Lazy[][]
      localInheritedAttributes// indexed by [attribute, inh attribute]
      = new Lazy[PpropagateThreadedSyn.num_local_attrs][];
  // Sized by ProductionStmt's inherited-attribute count. No entries are written in this class.
  public static final Lazy[]
      forwardInheritedAttributes// indexed by [inh attribute]
      = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
  public static final boolean[]
      localIsForward
      = new boolean[PpropagateThreadedSyn.num_local_attrs];
  // Each child has -1, meaning no context type variable for any of the four.
  public static final int[]
      childInhContextTypeVars // indexed by [child]
      = {-1,-1,-1,-1 };
  public static final int[]
      localInhContextTypeVars // indexed by [local attribute]
      = new int[PpropagateThreadedSyn.num_local_attrs];

  // Each child field starts as whatever the caller passed, possibly an unevaluated thunk. The
  // matching getter overwrites it with the demanded value.
  private Object child_isCol;
  private Object child_rev;
  private Object child_inh;
  private Object child_syn;
  // Shared singletons used for reflection-driven construction (Prodleton) and plain positional
  // construction (Factory).
  public static final RTTIManager.Prodleton<PpropagateThreadedSyn> prodleton = new Prodleton();
  public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();

  static {
    // syn's inherited-attribute slots are sized by the QName nonterminal's count, not
    // ProductionStmt's.
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }

  // Stores the children unforced, so nothing is evaluated at construction. The location annotation
  // and the uniqueness flag go to the superclass.
  public PpropagateThreadedSyn(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn  , final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_isCol = c_isCol;
    this.child_rev = c_rev;
    this.child_inh = c_inh;
    this.child_syn = c_syn;
  }

  // Convenience overload that fixes isUniqueInvocation to false.
  public PpropagateThreadedSyn(final NOriginInfo origin, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn  , final Object a_silver_core_location    ) {
    this(origin, false, c_isCol, c_rev, c_inh, c_syn , a_silver_core_location);
  }
  // Convenience overload that passes a null origin.
  public PpropagateThreadedSyn(final boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn  , final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_isCol, c_rev, c_inh, c_syn , a_silver_core_location);
  }

  // Shortest overload, used by reify, constructDirect and Factory. It ends in origin null and
  // isUniqueInvocation false.
  public PpropagateThreadedSyn(final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn  , final Object a_silver_core_location) {
    this(null, c_isCol, c_rev, c_inh, c_syn , a_silver_core_location);
  }

  // Forces the child with Util.demand, then caches the result in the field so later calls skip
  // re-evaluation. The cast fails if the child does not evaluate to a Boolean.
  public final java.lang.Boolean getChild_isCol() {
    final java.lang.Boolean o = (java.lang.Boolean) common.Util.demand(child_isCol);
    child_isCol = o;
    return o;
  }

  public final java.lang.Boolean getChild_rev() {
    final java.lang.Boolean o = (java.lang.Boolean) common.Util.demand(child_rev);
    child_rev = o;
    return o;
  }

  // Same demand-and-cache pattern; the inh child is expected to evaluate to a StringCatter holding
  // the inherited attribute's name.
  public final common.StringCatter getChild_inh() {
    final common.StringCatter o = (common.StringCatter) common.Util.demand(child_inh);
    child_inh = o;
    return o;
  }

  // Forces syn to an already decorated QName node. The local definitions read lookupAttribute and
  // unparse from it through childDecorated.
  public final common.DecoratedNode getChild_syn() {
    final common.DecoratedNode o = (common.DecoratedNode) common.Util.demand(child_syn);
    child_syn = o;
    return o;
  }

  // Maps a child index to its forced value. Indices outside 0 to 3 return null rather than
  // throwing.
  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 3: return this.getChild_syn();
    case 2: return this.getChild_inh();
    case 1: return this.getChild_rev();
    case 0: return this.getChild_isCol();
    default: return null;
    }
  }

  // Returns the stored child without forcing it. This is a thunk until one of the typed getters
  // has run, and the cached value after that.
  @Override
  public Object getChildLazy(final int i) {
  switch(i) {
  case 3: return this.child_syn;
  case 2: return this.child_inh;
  case 1: return this.child_rev;
  case 0: return this.child_isCol;
  default: return null;
  }
}

  // The switch has only a default case, so every index returns null.
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  // Index lookup into the shared static table; it is not bounds-checked beyond Java's array check.
  public Lazy getSynthesized(final int i) {
        return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i)	{
        return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
        return childInheritedAttributes[i];
  }

  // Undecorating this statement rebuilds it as a propagateOneAttr over the undecorated syn child.
  // The location is taken lazily from the term that was decorated.
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PpropagateOneAttr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node) context.getNode(), null), context))).getAnno_silver_core_location();
    }}));
  }

  // Returning true makes the runtime consult evalForward for attributes this production does not
  // define itself.
  public boolean hasForward() {
    return true;
  }

  // Forwards to threadSynDcl with isCol and inh passed through as-is, and syn's name attribute in
  // place of the QName. The fourth argument is a lazily built list of name nodes.
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PthreadSynDcl(false, context.childAsIsLazy(i_isCol), context.childAsIsLazy(i_inh), context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // Maps a partially applied name constructor over the list of strings built below, producing
    // one name node per string.
    return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((common.Node) context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // Fixes position 1 of the name factory (the location) and leaves the string argument open for
    // map to supply.
    return silver.compiler.definition.core.Pname.factory.invokePartial(new int[]{1}, new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node) context.getNode(), null), context))).getAnno_silver_core_location();
    }})});
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // Appends two lists. The first is lhsName consed onto the occurs children, reversed when rev
    // is true. The second is a single closing name. For example, lhsName "top", children
    // ["a","b"], rev true and no forward value give top, b, a, top.
    return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext((common.Node) context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    return silver.core.Pcons.invoke(new common.OriginContext((common.Node) context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // rev only changes the order of the children. It is otherwise not passed to threadSynDcl.
    return (/*if*/((java.lang.Boolean) context.childAsIs(PpropagateThreadedSyn.i_rev))/*then*/?silver.core.Preverse.invoke(new common.OriginContext((common.Node) context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)):/*else*/((common.ConsCell)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)));
    }}));
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // The closing element is the literal "forward" when the environment has a value declaration
    // named forward, and lhsName otherwise.
    return silver.core.Pcons.invoke(new common.OriginContext((common.Node) context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    return ((/*if*/!(silver.core.Pnull.invoke(new common.OriginContext((common.Node) context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    return silver.compiler.definition.env.PgetValueDcl.invoke(new common.OriginContext((common.Node) context.getNode(), null), new common.StringCatter("forward"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
    }}))).booleanValue())/*then*/?new common.StringCatter("forward"):/*else*/((common.StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)));
  }}), common.ConsCell.nil);
    }})}, null);
    }})}, null);
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
    // Location of the whole forwarded statement, read from the undecorated term.
    return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node) context.getNode(), null), context))).getAnno_silver_core_location();
    }}));
  }

  // Returns the shared static table, which is empty of entries unless filled elsewhere.
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  // Throws ArrayIndexOutOfBounds for an index at or beyond num_local_attrs.
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  // Count used by the runtime to iterate locals. It pairs with getNameOfLocalAttr over
  // occurs_local.
  public final int getNumberOfLocalAttrs() {
    return PpropagateThreadedSyn.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return PpropagateThreadedSyn.occurs_local[i];
  }

  public final String getName() {
    return "silver:compiler:extension:autoattr:propagateThreadedSyn";
  }

  // Checks each child's runtime type by unification, in the order isCol, rev, inh, syn. This
  // forces all four children. The first mismatch is wrapped in a TraceException naming that child.
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_isCol()))){
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'isCol' " +
        "of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_rev()))){
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rev' " +
        "of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh()))){
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' " +
        "of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_syn()))){
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' " +
        "of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    // The result type does not depend on the children once they all unify.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }


  // Fills the static tables shared by every instance. Decoration that reads unparse, lhsName or
  // occursChildren finds a null equation until this has run.
  static void initProductionAttributeDefinitions() {
    // Unparse equation, "propagate " + syn's unparse + ";". A QName unparsing as foo yields
    // "propagate foo;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter(((common.StringCatter)(context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName))), new common.StringCatter(";")));
    }};
    // lhsName is the element name of the output in the enclosing production's signature. It is
    // reached by decorating frame, then signature, then outputElement in turn.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new Lazy() {public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
    }};
    // occursChildren maps elementName over the input elements that pass the filter below. The
    // order follows the signature, which evalForward may reverse.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new Lazy() {public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext((common.Node) context.getNode(), null), new Object[]{new NodeFactory<common.StringCatter>() {
        // Decorates each kept signature element and reads its elementName string.
        public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambda_97893_args, final Object[] namedArgs) { return ((common.StringCatter) ((common.Decorable) common.Util.demandIndex(lambda_97893_args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)); }
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("String"));
        }
       public final String toString() {
         return "lambda at silver:compiler:extension:autoattr:Threaded.sv:144:6";
       }}, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
      // The filter keeps an element only when all four tests hold, short-circuiting left to right.
      // Its type must be decorable in the environment. It must not be a unique-decorated type. The
      // inh attribute must occur on its type. The syn attribute must occur on its type.
      return silver.core.Pfilter.invoke(new common.OriginContext((common.Node) context.getNode(), null), new NodeFactory<java.lang.Boolean>() {
        public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] lambda_97894_args, final Object[] namedArgs) { return silver.compiler.definition.env.PisDecorable.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          return ((common.Decorable) common.Util.demandIndex(lambda_97894_args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !((java.lang.Boolean) ((common.Decorable) ((common.Decorable) common.Util.demandIndex(lambda_97894_args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)) && !silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          // Looks up whether the attribute named by the inh string occurs on the element's type
          // name. An empty result drops the element.
          return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(PpropagateThreadedSyn.i_inh), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          return ((common.Decorable) ((common.Decorable) common.Util.demandIndex(lambda_97894_args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
        }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
        }})) && !silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          // The syn attribute is resolved to its full name through the QName's lookupAttribute
          // before the occurs lookup. A QName that fails to resolve therefore affects every
          // element.
          return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          return ((common.DecoratedNode) context.childDecorated(PpropagateThreadedSyn.i_syn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
          return ((common.Decorable) ((common.Decorable) common.Util.demandIndex(lambda_97894_args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
        }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
        }})); }
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("Boolean"));
        }
       public final String toString() {
         return "lambda at silver:compiler:extension:autoattr:Threaded.sv:146:8";
       }}, new common.Thunk(new common.Thunk.Evaluable<Object>(){public final Object eval() {
      // The candidate list is the input elements of the enclosing production's signature, obtained
      // through the frame and its signature.
      return ((common.Decorable) ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
    }}));
    }})}, null);
    }};
  }

  // Reflection entry point that rebuilds this production from AST values or from raw arrays.
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedSyn> {
    /**
     * Validates the AST shape before reifying anything. It checks the result type, then the child
     * count, then the annotation names, each failing with a SilverError. Children are then reified
     * left to right.
     */
    public PpropagateThreadedSyn reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      int locCounter = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // resultType must unify with ProductionStmt. A caller expecting some other nonterminal gets
      // an error naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateThreadedSyn AST.");
      }
      // Exactly four child ASTs are accepted. This matches getChildCount and the child index
      // constants.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedSyn expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires exactly the single annotation "silver:core:location". Extra,
      // missing or differently named annotations fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedSyn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_isCol = null;
      try {
        // locCounter walks childASTs in declaration order. Each reify call receives the type the
        // child must have, Boolean here.
        c_isCol = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[locCounter]);
      } catch (SilverException e) {
        // A failure is rethrown with the production name, child name, child count 4 and the
        // position of the failing child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "isCol", 4, 0, e);
      }
      locCounter++;
      java.lang.Object c_rev = null;
      try {
        c_rev = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[locCounter]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "rev", 4, 1, e);
      }
      locCounter++;
      java.lang.Object c_inh = null;
      try {
        c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[locCounter]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "inh", 4, 2, e);
      }
      locCounter++;
      java.lang.Object c_syn = null;
      try {
        // syn is reified as a decorated QName, matching the type checked in getType.
        c_syn = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[locCounter]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "syn", 4, 3, e);
      }
      locCounter++;
      java.lang.Object a_silver_core_location = null;
      try {
        // The location is read from slot 0, the only annotation index this production has.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "silver:core:location", e);
      }
      // Uses the shortest constructor, so origin is null and isUniqueInvocation is false.
      return new PpropagateThreadedSyn(c_isCol, c_rev, c_inh, c_syn  , a_silver_core_location);
    }

    /**
     * Takes children and annotations positionally in the same order as the constructor. Neither
     * array's length is checked here.
     */
    public PpropagateThreadedSyn constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object dc_isCol = children[counter];
      counter++;
      final Object dc_rev = children[counter];
      counter++;
      final Object dc_inh = children[counter];
      counter++;
      final Object dc_syn = children[counter];
      counter++;
      // The counter is reset so annotations are indexed from 0 independently of the four children.
      counter = 0;
      final Object da_silver_core_location = annotations[counter];
      counter++;
      return new PpropagateThreadedSyn(dc_isCol, dc_rev, dc_inh, dc_syn  , da_silver_core_location);
    }

    public final String getName() {
      return "silver:compiler:extension:autoattr:propagateThreadedSyn";
    }

    /**
     * Links this production to the ProductionStmt nonterminal's reflection record.
     */
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }

    /**
     * The Decorated! marker shows syn is typed as a unique-decorated QName.
     */
    public final String getTypeUnparse() {
      return "top::ProductionStmt ::= isCol::Boolean rev::Boolean inh::String syn::Decorated! QName ";
    }

    public final int getChildCount() {
      return 4;
    }

    public final int getAnnoCount() {
      return 1;
    }

    /**
     * occurs_inh is not declared in this class, so this resolves to the static field inherited
     * from the nonterminal class.
     */
    public final String[] getOccursInh() {
      return PpropagateThreadedSyn.occurs_inh;
    }

    public final String[] getChildTypes() {
      return PpropagateThreadedSyn.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return PpropagateThreadedSyn.childInheritedAttributes;
    }
  
  }

  public final RTTIManager.Prodleton<PpropagateThreadedSyn> getProdleton() {
    return prodleton;
  }

  // Factory invoked as a function value. Its arguments are the four children in order followed by
  // the location annotation.
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional construction with no length or type checks. Mistyped children surface only when
      // a getter casts them.
      return new PpropagateThreadedSyn(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type: a four-argument function with a location annotation, applied in
      // turn to Boolean, Boolean, String, decorated QName and Location, and returning
      // ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateThreadedSyn";
    }
  }

}

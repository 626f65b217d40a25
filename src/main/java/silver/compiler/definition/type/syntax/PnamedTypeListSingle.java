/*
 * Represents one `name :: type` entry as the single-element form of a named type list, with three
 * children and a location annotation. Children are stored as possibly deferred objects, and the
 * typed accessors force them on first use and cache the result. Apart from unparse, which
 * initProductionAttributeDefinitions defines here, the node forwards to an equivalent cons node
 * whose tail is an empty list, and that forward supplies the rest. The static tables are shared by
 * every instance and indexed by child and attribute numbers. The Prodleton and Factory let the
 * runtime build this node from an AST or from raw argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnamedTypeListSingle extends NNamedTypeExprs {
  /**
   * Child positions 0 to 2, used by the switch accessors, the static tables, reify and the
   * Factory; i__G_1 is the slot of the '::' terminal.
   */
  public static final int i_n = 0; 
  public static final int i__G_1 = 1; 
  public static final int i_t = 2; 
  /**
   * Holds the nonterminal name for each child slot. Slot 1 is null because that child is a
   * terminal, not a nonterminal.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_namedTypeListSingle;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedTypeExprs.num_syn_attrs];
  /**
   * Holds the inherited attribute equations for each child, sized by that child's nonterminal.
   * Slot 1 stays null because the terminal takes no inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
static {
childInheritedAttributes[0] = new common.Lazy[NName.num_inh_attrs];
childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
}
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedTypeExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, -1 for all three.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the child itself or a deferred value until its typed accessor first forces it.
   */
  private Object child_n;
  private Object child__G_1;
  private Object child_t;

  /**
   * The origin argument is not stored here. The shorter constructors below pass null as the origin
   * and false for isUniqueInvocation.
   */
  public PnamedTypeListSingle(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_n = c_n;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }

  public PnamedTypeListSingle(final NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_n, c__G_1, c_t, a_silver_core_location);
  }

  public PnamedTypeListSingle(final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c__G_1, c_t, a_silver_core_location);
  }

  public PnamedTypeListSingle(final Object c_n, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_n, c__G_1, c_t, a_silver_core_location);
  }

  // Accessors for children

  public final silver.compiler.definition.core.NName getChild_n() {
    // demand forces a deferred child. Writing the result back into the field means later calls
    // skip both re-evaluation and the cast.
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
    final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces the child at index i. Any index other than 0, 1 or 2 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case i_n: return getChild_n();
    case i__G_1: return getChild__G_1();
    case i_t: return getChild_t();
    default: return null;
    }
  }

  /**
   * Returns the stored slot without forcing it, so a caller can pass a child on while it is still
   * deferred. Before the first typed accessor call, this may be an unevaluated thunk.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case i_n: return this.child_n;
    case i__G_1: return this.child__G_1;
    case i_t: return this.child_t;
    default: return null;
    }
  }

  /**
   * No child has a declared decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  // Synthesized attribute access methods
  @Override
  public common.Lazy getSynthesized(final int index) { 
    // The index is an attribute number from Init for NamedTypeExprs. Entries not set in
    // initProductionAttributeDefinitions are null.
    return synthesizedAttributes[index]; 
  }

  // Inherited attribute access methods
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index]; 
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index]; 
  }

  /**
   * Rebuilds an undecorated node from a decorated one. n and t are taken lazily and undecorated
   * from the context. The terminal and location are reused from this node, since neither is
   * decorated.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return
    new silver.compiler.definition.type.syntax.PnamedTypeListSingle(
    context.childUndecoratedLazy(i_n),
    this.child__G_1,
    context.childUndecoratedLazy(i_t),
    this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to a cons cell with the same name, '::' token and type and an empty list as tail, so
   * `x :: T` behaves as the one-element list [x::T]. n and t are passed lazily, undecorated from
   * their decorated form; the token is passed as it is.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return
    new silver.compiler.definition.type.syntax.PnamedTypeListCons(
    false,
    common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)),
    context.childAsIsLazy(i__G_1),
    common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The empty tail is built only when the cons node demands it.
        return
        new silver.compiler.definition.type.syntax.PnamedTypeListNone(
        false,
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Gives the empty tail the location of the term that was decorated. The lookup is
            // deferred, so it costs nothing unless the location is asked for.
            return ((silver.core.Alocation)
            silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)
          ).getAnno_silver_core_location();
          }
        }));
      }
    }),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // The cons node itself gets the same location, again looked up only when demanded.
      @Override
      public final Object eval() {
        return ((silver.core.Alocation)
        silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)
      ).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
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
    return "silver:compiler:definition:type:syntax:namedTypeListSingle";
  }

  /**
   * Checks each forced child's runtime type against its declared type by unification. A mismatch
   * raises SilverInternalError. Any SilverException is wrapped in a TraceException naming the
   * child. Calling this forces all three children.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:type:syntax:namedTypeListSingle'", e); }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:namedTypeListSingle'", e); }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:namedTypeListSingle'", e); }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs");
  }

  /**
   * Fills the shared synthesizedAttributes table. It must run before any node of this production
   * has unparse demanded, or that slot is still null.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized attribute definitions
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Joins the name's unparse, "::" and the type's unparse. For example, a name unparsing to
        // "a" and a type unparsing to "Integer" give "a::Integer", with no spaces added.
        return
        new common.StringCatter((common.StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), (common.StringCatter) ((common.DecoratedNode) context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedTypeListSingle> {
    @Override
    public PnamedTypeListSingle reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: result type, child count, annotation names, then each child and the
      // annotation are reified. The first failure throws a SilverError or a trace exception.
      assert (annotationNames.length == annotationASTs.length);

      // Position of location in the annotation arrays. This production has exactly one annotation.
      final int ia_silver_core_location = 0;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs");
      // Fails early if the caller expects a type that does not unify with NamedTypeExprs.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:namedTypeListSingle AST.");
      }

      // Rejects any child count other than exactly 3 before indexing childASTs.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:namedTypeListSingle expected 3 child(ren), but got " + childASTs.length + ".");
      }

      // Annotation names must match exactly, in order
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Both the count and the order must match. For example, an empty annotationNames or any
      // extra name fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:namedTypeListSingle expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      final Object c_n;
      try {
        // Reifies each child against its declared type. A failure is rethrown with the production
        // name, child name, child count 3 and index, so the error points at the exact child.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_n]);
      } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListSingle", "n", 3, i_n, e); }
      final Object c__G_1;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_1]);
      } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListSingle", "_G_1", 3, i__G_1, e); }
      final Object c_t;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
      } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListSingle", "t", 3, i_t, e); }

      final Object a_silver_core_location;
      try {
        // Reifies the location annotation as a silver:core:Location; its own failures are wrapped
        // to name the annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:namedTypeListSingle", "silver:core:location", e); }

      return new PnamedTypeListSingle(c_n, c__G_1, c_t, a_silver_core_location); }

    @Override
    public PnamedTypeListSingle constructDirect(final Object[] children, final Object[] annotations) {
      // Reads the children in declaration order with no length check. children needs at least
      // three entries and annotations at least one, or ArrayIndexOutOfBoundsException is thrown.
      int idx = 0;
      final Object c_n = children[idx]; idx++;
      final Object c__G_1 = children[idx]; idx++;
      final Object c_t = children[idx]; idx++;

      // Extra annotations beyond the expected ones are ignored
      idx = 0;
      final Object a_silver_core_location = annotations[idx]; idx++;

      return new PnamedTypeListSingle(c_n, c__G_1, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:namedTypeListSingle";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedTypeExprs> getNonterminalton() {
      return NNamedTypeExprs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: result NamedTypeExprs from a Name, the '::' token and a TypeExpr.
      return "top::NamedTypeExprs ::= n::Name '::' t::TypeExpr ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // Only the location annotation is counted.
      return 1;
    }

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

  /**
   * One Prodleton instance shared by the class and returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PnamedTypeListSingle> prodleton = new PnamedTypeListSingle.Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PnamedTypeListSingle> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NNamedTypeExprs> factory = new Factory();

  public static final class Factory extends NodeFactory<NNamedTypeExprs> {
    @Override
    public final NNamedTypeExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // originCtx is not used. Children are read through the same index constants, and the
        // single annotation comes from slot 0.
        return new PnamedTypeListSingle(children[i_n], children[i__G_1], children[i_t], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of 3 positional arguments plus the named annotation "location",
      // applied in turn to Name, ColonColon_t, TypeExpr and Location, yielding NamedTypeExprs.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:namedTypeListSingle";
    }
  }
}

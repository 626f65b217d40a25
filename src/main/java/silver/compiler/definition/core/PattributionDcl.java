/*
 * Represents one parsed occurrence declaration as an AGDcl tree node whose eight children
 * (keyword, attribute name, its type arguments, two keywords, nonterminal name, its type
 * arguments, semicolon) are held lazily and forced on first access. All attribute equations live
 * in static tables shared by every instance, so initProductionAttributeDefinitions must run before
 * any instance is decorated; until then those slots are null. When decorated, the node looks up
 * the attribute name and forwards either to a node built by that attribute's declaration or to an
 * error occurrence. Prodleton rebuilds instances from AST values and checks their shape, and
 * Factory builds them from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:attributionDcl, top::AGDcl ::= 'attribute' at::QName
 * attl::BracketedOptTypeExprs 'occurs' 'on' nt::QName nttl::BracketedOptTypeExprs ';': an
 * occurrence declaration, attribute at occurs on nt. It carries the location annotation. It
 * forwards to what the declaration of at builds for an occurrence, or to an error occurrence when at
 * names no attribute.
 */
public final class PattributionDcl extends NAGDcl {
  /**
   * Child positions, used the same way by the constructors, getChild, getChildLazy, the childTypes
   * and childInheritedAttributes tables and childASTs in reify; for example i_attl = 2, so
   * childASTs[2] and childInheritedAttributes[2] both belong to attl.
   */
  public static final int i__G_0 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_1 = 3;
  public static final int i__G_2 = 4;
  public static final int i_nt = 5;
  public static final int i_nttl = 6;
  public static final int i__G_3 = 7;
  /**
   * Entries 0, 3, 4 and 7 are null and line up with the keyword and semicolon children; the other
   * four name the nonterminal type expected at that position.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null};
  
  /**
   * Taken from Init, so every local-attribute table below has exactly this length and is indexed
   * by local key from 0 up to this count minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributionDcl;
  /**
   * Nothing in this class writes into this array, so each name stays null unless it is stored from
   * outside.
   */
  public static final String[] occurs_local = new String[PattributionDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Eight rows, one per child index; only the rows for children 1, 2, 5 and 6 are allocated in the
   * static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[PattributionDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PattributionDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PattributionDcl.num_local_attrs][];
  /**
   * Sized by the AGDcl inherited attribute count; initProductionAttributeDefinitions stores
   * nothing in it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * All entries start false, and nothing in this class sets one to true.
   */
  public static final boolean[] localIsForward = new boolean [PattributionDcl.num_local_attrs];
  
  /**
   * One entry per child index, all eight set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PattributionDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
  }
  
  /**
   * Each field first holds whatever the caller passed, possibly a thunk, and is overwritten with
   * the forced value the first time its getChild_ accessor runs.
   */
  private Object child__G_0;
  private Object child_at;
  private Object child_attl;
  private Object child__G_1;
  private Object child__G_2;
  private Object child_nt;
  private Object child_nttl;
  private Object child__G_3;
  
  /**
   * The superclass receives only the uniqueness flag and the location annotation; the children are
   * stored unforced, so building a node never evaluates them.
   */
  public PattributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_1, final Object c__G_2, final Object c_nt, final Object c_nttl, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_at = c_at;
    this.child_attl = c_attl;
    this.child__G_1 = c__G_1;
    this.child__G_2 = c__G_2;
    this.child_nt = c_nt;
    this.child_nttl = c_nttl;
    this.child__G_3 = c__G_3;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PattributionDcl(final NOriginInfo origin, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_1, final Object c__G_2, final Object c_nt, final Object c_nttl, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_at, c_attl, c__G_1, c__G_2, c_nt, c_nttl, c__G_3, a_silver_core_location);
  }
  /**
   * Same as the full constructor, with origin passed as null.
   */
  public PattributionDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_1, final Object c__G_2, final Object c_nt, final Object c_nttl, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_at, c_attl, c__G_1, c__G_2, c_nt, c_nttl, c__G_3, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PattributionDcl(final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_1, final Object c__G_2, final Object c_nt, final Object c_nttl, final Object c__G_3, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_at, c_attl, c__G_1, c__G_2, c_nt, c_nttl, c__G_3, a_silver_core_location);
  }
  public final TAttribute_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * The cast runs after forcing, so a child that evaluates to a different node type throws
   * ClassCastException here, not at construction time.
   */
  public final NQName getChild_at() {
    final NQName result = (NQName) common.Util.demand(child_at);
    child_at = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_1() {
    final TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final NQName getChild_nt() {
    final NQName result = (NQName) common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }
  public final TSemi_t getChild__G_3() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  /**
   * Forces the requested child through its accessor; any index outside 0 to 7, such as 8, returns
   * null and does not throw.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_at();
    case 2: return getChild_attl();
    case 3: return getChild__G_1();
    case 4: return getChild__G_2();
    case 5: return getChild_nt();
    case 6: return getChild_nttl();
    case 7: return getChild__G_3();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so the result is a thunk until the matching
   * getChild_ accessor has run at least once.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_at;
    case 2: return child_attl;
    case 3: return child__G_1;
    case 4: return child__G_2;
    case 5: return child_nt;
    case 6: return child_nttl;
    case 7: return child__G_3;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  /**
   * Fixed at 8, matching the number of child fields, the child indices and the length of
   * childInheritedAttributes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Reads the shared table, so the result is null for every attribute this production does not
   * define; initProductionAttributeDefinitions fills only the defs slot.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * initProductionAttributeDefinitions fills no row of this table, so every key returns null.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Returns the shared row for a child; for example key 1 gives the QName row that holds at's
   * grammarName and env equations, while key 0 gives null because the keyword child has no row.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The nine-argument constructor is used, so the rebuilt node has a null origin and is treated as
   * not unique.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PattributionDcl(child__G_0, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), child__G_1, child__G_2, context.childUndecoratedLazy(5), context.childUndecoratedLazy(6), child__G_3, anno_silver_core_location);
  }
  /**
   * Always true: every instance forwards, so the node built by evalForward supplies what this
   * production leaves undefined.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // When at names an attribute, its declaration's attributionDispatcher builds the forward from
    // at (decorated here, so the forward shares this look-up), attl, nt, nttl and this
    // declaration's location. When the look-up finds nothing, the forward is an error occurrence
    // that reports the look-up's errors.
    return ((java.lang.Boolean) ((common.DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ?
      (NAGDcl) ((common.NodeFactory) ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null).synthesized(Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childDecoratedLazy(i_at),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)),
        new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The location is read lazily from the term that was decorated, so the forward carries
            // the same location annotation as this declaration.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })}, null) :
      new PerrorAttributionDcl(false,
        new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Forced only if the error occurrence asks for it; it yields the errors the failed
            // look-up of at reported, for example when at names nothing declared in env.
            return ((common.DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
          }
        }),
        context.childDecoratedLazy(i_at),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)),
        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)),
        new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Same lazy location read as in the found branch, so both kinds of forward get this
            // declaration's location.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
  }
  /**
   * The shared table is returned directly; initProductionAttributeDefinitions leaves every entry
   * null.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Local keys index localAttributes, localDecSites and localIsForward in parallel; all three have
   * num_local_attrs entries.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Looks up a name in occurs_local by the same local index used for the local tables.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * The same full production name is returned by Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:definition:core:attributionDcl";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Each check forces its child through the accessor, so calling getType evaluates all eight
      // children in order and stops at the first one whose type fails to unify.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_at())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'at\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attl\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'nt\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_nttl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'nttl\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:definition:core:attributionDcl\'", e);
    }
    // Reached only when all eight checks pass; the result type is AGDcl no matter what the
    // children hold.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Writes into the static tables, so it changes behaviour for every instance and must run before
   * any instance is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // at is looked up here, in the declaration's own grammar and env; the forward receives it
    // already decorated. attl, nt and nttl go to the forward undecorated and are given their
    // attributes there.
    childInheritedAttributes[i_at][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Evaluated with this declaration's decorated node as context, so at sees the
        // declaration's own inherited grammarName.
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_at][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passes the declaration's own inherited env to at, so the look-up in evalForward searches
        // that env.
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // An occurrence declares nothing in the grammar, so its defs do not wait on the look-up of at in
    // the grammar's own definitions; its occursDefs are the forward's.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // A new defs collection attribute is made only when the slot is empty, so an entry already
      // there is kept and only its base is replaced below.
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base of defs is the empty list, ConsCell.nil.
        return common.ConsCell.nil;
      }
    });
  }
  
  /**
   * Runtime type information for this production: it rebuilds instances from AST values, builds
   * them directly from arrays and reports the production's name, signature and child and
   * annotation counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributionDcl> {
    /**
     * Checks run in a fixed order (result type, child count, annotation names), then children are
     * reified in index order, so an error always concerns the first mismatch found.
     */
    public PattributionDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The production always builds an AGDcl, so a request for any type that does not unify
        // with AGDcl fails before any child is read.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributionDcl AST.");
      }
      // Exactly eight child ASTs are needed; for example seven throws a SilverError that reports
      // 7.
      if(childASTs.length != 8)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributionDcl expected 8 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and the same names in the same order, so the
        // annotation list must be exactly silver:core:location; an empty list fails.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // Each child is reified against the type it must have at its position; index 0 is the
        // Attribute_kwd keyword.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The trace names the child and gives the child count and position, here _G_0, 8 and 0, so
        // a failing AST at childASTs[6] is reported as nttl at 6.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_0", 8, 0, e);
      }
      Object c_at = null;
      try { 
        c_at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "at", 8, 1, e);
      }
      Object c_attl = null;
      try { 
        c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "attl", 8, 2, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_1", 8, 3, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_2", 8, 4, e);
      }
      Object c_nt = null;
      try { 
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nt", 8, 5, e);
      }
      Object c_nttl = null;
      try { 
        c_nttl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[6]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nttl", 8, 6, e);
      }
      Object c__G_3 = null;
      try { 
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_3", 8, 7, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The annotation list has been checked to hold only silver:core:location, so
        // annotationASTs[0] is the location and is reified as a Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attributionDcl", "silver:core:location", e);
      }
      // Uses the nine-argument constructor, so a reified node has a null origin and is not unique.
      return new PattributionDcl(c__G_0, c_at, c_attl, c__G_1, c__G_2, c_nt, c_nttl, c__G_3, a_silver_core_location);
    }
    /**
     * Performs no checks: children needs at least eight entries and annotations at least one, read
     * in child order, and any extra entries are ignored.
     */
    public PattributionDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_at = children[counter]; counter++;
      final Object c_attl = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c_nt = children[counter]; counter++;
      final Object c_nttl = children[counter]; counter++;
      final Object c__G_3 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // The only annotation is the location, so exactly one entry is read from annotations.
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PattributionDcl(c__G_0, c_at, c_attl, c__G_1, c__G_2, c_nt, c_nttl, c__G_3, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:attributionDcl";
    }
    /**
     * Ties this production to the AGDcl nonterminal, the type that reify and Factory.getType both
     * report as the result.
     */
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    /**
     * Matches the order of the eight children and the types checked in getType and reify.
     */
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' nt::QName nttl::BracketedOptTypeExprs ';' ";
    }
    /**
     * Both counts match the arrays that reify and constructDirect expect: eight children and one
     * annotation.
     */
    public int getChildCount() {
      return 8;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Returns the shared table itself, so changes made through it affect every instance.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared instance serves every node, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PattributionDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PattributionDcl> getProdleton() { return prodleton; }
  /**
   * A shared factory that builds this production as an AGDcl from positional child and annotation
   * arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PattributionDcl(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], a[0]);
    }
    /**
     * A function type taking the eight children in order and the location annotation, returning
     * AGDcl.
     */
    public final common.AppTypeRep getType() {
      // Ten nested applications over an eight-child function type with the annotation named
      // location: first the eight child types, then Location, then the AGDcl result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * Prints the production's full name, the same string that getName returns.
     */
    public final String toString() {
      return "silver:compiler:definition:core:attributionDcl";
    }
  }
}

/*
 * Represents the statement that declares a local attribute inside a production body. It has six
 * children: four terminals for the keywords and punctuation, and two decorated nonterminals, the
 * Name a and the TypeExpr te, plus the location annotation. Its equations, stored in static tables
 * shared by every instance, unparse the statement, add one local declaration to the
 * productionAttributes collection, pass te's errors through and give te the statement's env,
 * grammarName and flowEnv. Children are held as thunks and forced on demand, and the static block
 * creates the te row before initProductionAttributeDefinitions writes into it. Nodes are built by
 * the constructors, by Factory, or by Prodleton from an AST or from arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import java.util.Arrays;

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:localAttributeDcl, top::ProductionStmt ::= 'local'
 * 'attribute' a::Name '::' te::TypeExpr ';': the statement "local attribute a :: te;", declaring a
 * local of type te in the body it is written in; its value is given by a separate valueEq. It
 * never forwards.
 */
public final class PlocalAttributeDcl extends NProductionStmt {
  /**
   * Child indices follow the written order of the statement: keyword, keyword, name, '::', type,
   * ';'. Only indices 2 and 4 are nonterminals that get decorated.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_a = 2;
  public static final int i__G_2 = 3;
  public static final int i_te = 4;
  public static final int i__G_3 = 5;
  /**
   * Entries line up with the indices above: null for the four terminals, and the nonterminal type
   * names at 2 and 4.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null};

  /**
   * The local count comes from Init, and occurs_local has the same length, so one local key
   * indexes it and each local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_localAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, indexed by the child constants above.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, in the same order as the child constants.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only nonterminal children that are decorated here get a row; the others take no inherited
    // attributes.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    // Each row is sized by that child's own inherited-attribute count, so Init's index for an
    // attribute on TypeExpr fits it. This runs at class initialization, before any call to
    // initProductionAttributeDefinitions, which writes into the te row and would otherwise meet a
    // null row.
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each child field holds a thunk until its getter forces it, and holds the value after that.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_a;
  private Object child__G_2;
  private Object child_te;
  private Object child__G_3;

  /**
   * The six children are stored as given, unforced. The uniqueness flag and location go to the
   * superclass.
   */
  public PlocalAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child__G_1 = c__G_1;
    this.child_a = c_a;
    this.child__G_2 = c__G_2;
    this.child_te = c_te;
    this.child__G_3 = c__G_3;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PlocalAttributeDcl(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_a, c__G_2, c_te, c__G_3, a_silver_core_location);
  }

  public PlocalAttributeDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_a, c__G_2, c_te, c__G_3, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PlocalAttributeDcl(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c__G_2, final Object c_te, final Object c__G_3, final Object a_silver_core_location) {
    // The cast selects the overload whose first parameter is NOriginInfo.
    this((NOriginInfo) null, c__G_0, c__G_1, c_a, c__G_2, c_te, c__G_3, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final TLocal_kwd getChild__G_0() {
    final TLocal_kwd result = (TLocal_kwd) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_1() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  /**
   * The Name child is returned undecorated. Attribute equations reach it through
   * context.childDecorated instead.
   */
  public final NName getChild_a() {
    final NName result = (NName) Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  public final NTypeExpr getChild_te() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_te);
    child_te = result;
    return result;
  }

  public final TSemi_t getChild__G_3() {
    final TSemi_t result = (TSemi_t) Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }

  /**
   * Indices 0 to 5 force the matching child, and any other index gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild__G_1();
      case 2: return getChild_a();
      case 3: return getChild__G_2();
      case 4: return getChild_te();
      case 5: return getChild__G_3();
      default: return null;
    }
  }

  /**
   * Returns the stored thunk or value without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child__G_1;
      case 2: return child_a;
      case 3: return child__G_2;
      case 4: return child_te;
      case 5: return child__G_3;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Indices come from Init. A slot no equation filled gives null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Rows 0, 1, 3 and 5 were never allocated, so those keys give null. Rows 2 and 4 hold the shared
   * tables.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The copy goes through the seven-argument constructor, so its origin is null and its uniqueness
   * flag false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotations are reused as they are.
    return new PlocalAttributeDcl(child__G_0, child__G_1, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_3, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:definition:core:localAttributeDcl erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:definition:core:localAttributeDcl";
  }

  /**
   * The six checks run in child order and stop at the first failure, so a later child is not
   * forced when an earlier one fails. On success, every child has been forced.
   */
  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:localAttributeDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs the equations into the shared tables. Each collection it touches is created only if
   * its slot is still empty, and its base value is then set here.
   */
  static void initProductionAttributeDefinitions() {
    // The declaration as written, indented by a tab like the other statements of a body.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Both children are decorated to read their unparse. With "x" for a and "Integer" for te,
        // the result is "\tlocal attribute x :: Integer;".
        return new common.StringCatter(new common.StringCatter("\tlocal attribute "), new common.StringCatter((common.StringCatter) context.childDecorated(PlocalAttributeDcl.i_a).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter) context.childDecorated(PlocalAttributeDcl.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(";")))));
      }
    };
    // The body sees the local by its name. Its full name is that of what the body belongs to, then
    // ":local:", the grammar and the name.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is a one-element list holding a value definition for the local. The full name,
        // the type from te's typerep, the grammar name and the location are all lazy, so nothing
        // is decorated until the definition is read. The frame is decorated with no inherited
        // attributes so its fullName can be read. For a frame fullName of g:p, grammar g and name
        // x, the full name is g:p:local:g:x. The location is the statement's own annotation, read
        // from the term that was decorated.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new silver.compiler.definition.env.PlocalDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.StringCatter(new common.StringCatter(":local:"), new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PlocalAttributeDcl.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))))); }}), context.childDecoratedSynthesizedLazy(PlocalAttributeDcl.i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), false, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), common.ConsCell.nil);
      }
    });
    // The errors of the type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only te contributes here; no errors from the Name child go into this base.
        return context.childDecorated(PlocalAttributeDcl.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // The type is read in the environment and grammar of the statement.
    childInheritedAttributes[PlocalAttributeDcl.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Here context is the statement's decorated node, so each equation reads the statement's
        // own inherited value and gives it to te unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    childInheritedAttributes[PlocalAttributeDcl.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // This production sets three of te's inherited attributes: env, grammarName and flowEnv.
    childInheritedAttributes[PlocalAttributeDcl.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
  }

  /**
   * One shared Prodleton serves every instance.
   */
  public static final RTTIManager.Prodleton<PlocalAttributeDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PlocalAttributeDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PlocalAttributeDcl> {
    @Override
    public PlocalAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // Checks run in order: result type, child count, annotation names, then the six children by
      // index, then the annotation. The first failure ends reification.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:localAttributeDcl AST.");
      }
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:definition:core:localAttributeDcl expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so the names must be exactly
      // {"silver:core:location"}.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:localAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        // Each failure is wrapped with the production name, the child's name, the child count 6
        // and its index, so the trace points at the child. For the type child these are "te", 6
        // and 4.
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_0", 6, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_1", 6, 1, e);
      }
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "a", 6, 2, e);
      }
      Object c__G_2 = null;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_2", 6, 3, e);
      }
      Object c_te = null;
      try {
        c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "te", 6, 4, e);
      }
      Object c__G_3 = null;
      try {
        c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "_G_3", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:localAttributeDcl", "silver:core:location", e);
      }
      // Built through the seven-argument constructor, so the origin is null and the uniqueness
      // flag false.
      return new PlocalAttributeDcl(c__G_0, c__G_1, c_a, c__G_2, c_te, c__G_3, a_silver_core_location);
    }

    @Override
    public PlocalAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      // Nothing checks the array lengths. Fewer than six children, or no annotation, throws
      // ArrayIndexOutOfBoundsException, and extra entries are ignored.
      final Object c__G_0 = children[0];
      final Object c__G_1 = children[1];
      final Object c_a = children[2];
      final Object c__G_2 = children[3];
      final Object c_te = children[4];
      final Object c__G_3 = children[5];
      final Object a_silver_core_location = annos[0];
      return new PlocalAttributeDcl(c__G_0, c__G_1, c_a, c__G_2, c_te, c__G_3, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:localAttributeDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= 'local' 'attribute' a::Name '::' te::TypeExpr ';' ";
    }

    @Override
    public int getChildCount() {
      return 6;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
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
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Unlike Prodleton.reify, nothing here checks the number or types of the arguments before
     * building.
     */
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PlocalAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Read from the inside out: a function of six positional children plus the named "location"
      // annotation, applied in order to Local_kwd, Attribute_kwd, Name, ColonColon_t, TypeExpr and
      // Semi_t, then to Location, with ProductionStmt as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:localAttributeDcl";
    }
  }
}

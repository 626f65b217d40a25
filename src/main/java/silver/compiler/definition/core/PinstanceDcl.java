/*
 * Holds one instance declaration as a lazy tree node with eight children, four of them terminals
 * that take no inherited attributes. Children may be thunks, and each getChild_ accessor forces
 * its child once and caches it. The equations live in static tables shared by every node and are
 * filled once by initProductionAttributeDefinitions. There the local fName links the class-name
 * lookup to the emitted instance definition, the constraint position and the body's class name.
 * Child 1 owns the scope that adds child 4's type variables, and children 3, 4 and 6 build on that
 * scope. Prodleton and Factory rebuild nodes from ASTs or positional arrays.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * An instance declaration node, "instance cl => id ty { body }". It defines the instance of the
 * class id for the type ty in env, and checks the class name, the constraints, the type and the
 * members of the body.
 */
public final class PinstanceDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child indices. These must agree with the constructor argument order, the getChild and
   * getChildLazy switches, childTypes, and the reify order.
   */
  public static final int i__G_7 = 0;
  /**
   * initProductionAttributeDefinitions writes the literal indices 1, 3, 4 and 6 rather than these
   * constants, so a reorder must update those literals too.
   */
  public static final int i_cl = 1;
  public static final int i__G_5 = 2;
  public static final int i_id = 3;
  public static final int i_ty = 4;
  public static final int i__G_2 = 5;
  public static final int i_body = 6;
  public static final int i__G_0 = 7;
  /**
   * Entries follow child order, with null at the terminal positions 0, 2, 5 and 7.
   */
  public static final String childTypes[] = {null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:InstanceBody", null};
  /**
   * Every local table below is sized by this count, and local indices from Init must stay below
   * it.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_instanceDcl;
  /**
   * Local names by key for getNameOfLocalAttr. This class writes no entries, so each stays null.
   */
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * These tables are static, so the equations are shared by every node of this production. The
   * per-node state lives in DecoratedNode.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];;
  /**
   * One row per child, eight in all, indexed like getChild. getChildInheritedAttributes returns
   * null for the terminal children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];;
  /**
   * Only the fName slot is written, by initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];;
  /**
   * No entry is written here, so getLocalDecSite yields null for every key.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];;
  /**
   * No row is allocated, so getLocalInheritedAttributes yields null and fName takes no inherited
   * attributes.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PinstanceDcl.num_local_attrs][];
  /**
   * Never filled here, since hasForward returns false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  /**
   * All false by Java default.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, so its length must stay 8, matching getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1};
  /**
   * Zero-filled by Java default and not written here.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by that child's own nonterminal count, because the equations below index
    // it with that nonterminal's Init constants. A row sized for another nonterminal could be too
    // short for them.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    // The body row takes env, className, expectedClassMembers, instanceType, frameContexts,
    // grammarName and compiledGrammars, all installed below.
    childInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.core.NInstanceBody.num_inh_attrs];
    
  }
  /**
   * Child values in child order, each a pending thunk or the forced value. They are not final
   * because the getters write the forced value back.
   */
  private Object instanceKw;
  private Object cl;
  private Object arrow;
  private Object id;
  private Object ty;
  private Object lcurly;
  private Object body;
  private Object rcurly;
  /**
   * One shared descriptor, returned by getProdleton from every node.
   */
  public static final common.RTTIManager.Prodleton<PinstanceDcl> prodleton = new Prodleton();
  /**
   * One shared factory; each invoke builds a new node.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  /**
   * All constructors lead here. Children may be thunks or values; they are forced only when first
   * read through getChild.
   */
  public PinstanceDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object instanceKw1, final Object cl1, final Object arrow1, final Object id1, final Object ty1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    // The origin argument is not stored; the flag and the location annotation go to NAGDcl.
    super(isUniqueInvocation, location1);
    this.instanceKw = instanceKw1;
    this.cl = cl1;
    this.arrow = arrow1;
    this.id = id1;
    this.ty = ty1;
    this.lcurly = lcurly1;
    this.body = body1;
    this.rcurly = rcurly1;
  }
  /**
   * Shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PinstanceDcl(final NOriginInfo origin, final Object instanceKw1, final Object cl1, final Object arrow1, final Object id1, final Object ty1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    this(origin, false, instanceKw1, cl1, arrow1, id1, ty1, lcurly1, body1, rcurly1, location1);
  }
  public PinstanceDcl(final boolean isUniqueInvocation, final Object instanceKw1, final Object cl1, final Object arrow1, final Object id1, final Object ty1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    // Origin defaults to null here, and the given uniqueness flag is kept.
    this(null, isUniqueInvocation, instanceKw1, cl1, arrow1, id1, ty1, lcurly1, body1, rcurly1, location1);
  }
  public PinstanceDcl(final Object instanceKw1, final Object cl1, final Object arrow1, final Object id1, final Object ty1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    // A null first argument cannot bind to boolean, so this call resolves to the origin overload
    // and the flag becomes false.
    this(null, instanceKw1, cl1, arrow1, id1, ty1, lcurly1, body1, rcurly1, location1);
  }
  public final silver.compiler.definition.core.TInstance_kwd getChild__G_7() {
    // Util.demand forces a possibly lazy child, and the result is written back so the thunk is
    // evaluated at most once. The field type stays Object because it may hold either a thunk or a
    // value.
    final silver.compiler.definition.core.TInstance_kwd childResult = (silver.compiler.definition.core.TInstance_kwd) (Util.demand(this.instanceKw));
    this.instanceKw = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
    // Same force-and-cache step as getChild__G_7. If the forced value is not an NConstraintList,
    // the cast throws and the field keeps its thunk.
    final silver.compiler.definition.type.syntax.NConstraintList childResult = (silver.compiler.definition.type.syntax.NConstraintList) (Util.demand(this.cl));
    this.cl = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TCtxArrow_t getChild__G_5() {
    final silver.compiler.definition.core.TCtxArrow_t childResult = (silver.compiler.definition.core.TCtxArrow_t) (Util.demand(this.arrow));
    this.arrow = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.NQNameType getChild_id() {
    // Read by getChild and getType. The attribute equations reach this child through the
    // DecoratedNode context instead of through this getter.
    final silver.compiler.definition.core.NQNameType childResult = (silver.compiler.definition.core.NQNameType) (Util.demand(this.id));
    this.id = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
    final silver.compiler.definition.type.syntax.NTypeExpr childResult = (silver.compiler.definition.type.syntax.NTypeExpr) (Util.demand(this.ty));
    this.ty = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
    final silver.compiler.definition.core.TLCurly_t childResult = (silver.compiler.definition.core.TLCurly_t) (Util.demand(this.lcurly));
    this.lcurly = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.NInstanceBody getChild_body() {
    final silver.compiler.definition.core.NInstanceBody childResult = (silver.compiler.definition.core.NInstanceBody) (Util.demand(this.body));
    this.body = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
    final silver.compiler.definition.core.TRCurly_t childResult = (silver.compiler.definition.core.TRCurly_t) (Util.demand(this.rcurly));
    this.rcurly = childResult;
    return  childResult;
  }
  @Override
  public final Object getChild(final int index) {
    // Forces the child at index. Out-of-range indices yield null instead of throwing.
    switch (index) {
    case 0: return this.getChild__G_7();
    case 1: return this.getChild_cl();
    case 2: return this.getChild__G_5();
    case 3: return this.getChild_id();
    case 4: return this.getChild_ty();
    case 5: return this.getChild__G_2();
    case 6: return this.getChild_body();
    case 7: return this.getChild__G_0();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the stored field without forcing, so a caller may receive a thunk. evalUndecorate
    // reads the terminal fields the same way, without forcing them.
    switch (index) {
    case 0: return this.instanceKw;
    case 1: return this.cl;
    case 2: return this.arrow;
    case 3: return this.id;
    case 4: return this.ty;
    case 5: return this.lcurly;
    case 6: return this.body;
    case 7: return this.rcurly;
    default: return null;
    }
  }
  @Override
  public final common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so this returns null for every index.
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must equal the length of childTypes, the rows of childInheritedAttributes, the length of
    // childInhContextTypeVars, and the count that reify checks.
    return 8;
  }
  @Override
  public final common.Lazy getSynthesized(final int index) {
    // Only unparse, defs, occursDefs and errors are set by this class; any other index below
    // num_syn_attrs yields null.
    return PinstanceDcl.synthesizedAttributes[index];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    // No local inherited rows are allocated, so this yields null for every valid key.
    return PinstanceDcl.localInheritedAttributes[index];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int index) {
    // Indices 0, 2, 5 and 7 yield null, because the static block allocates rows only for the
    // nonterminal children.
    return PinstanceDcl.childInheritedAttributes[index];
  }
  @Override
  public final common.Node evalUndecorate(final DecoratedNode context) {
    // The terminals are reused directly. The nonterminal children 1, 3, 4 and 6 are rebuilt from
    // their undecorated forms, and the location annotation is carried over.
    return new silver.compiler.definition.core.PinstanceDcl(this.instanceKw, context.childUndecoratedLazy(1), this.arrow, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), this.lcurly, context.childUndecoratedLazy(6), this.rcurly, anno_silver_core_location);
  }
  @Override
  public final boolean hasForward() {
    // With no forward, forwardInheritedAttributes stays unfilled and evalForward throws.
    return false;
  }
  /**
   * Reaching this throws, because hasForward always returns false.
   */
  @Override
  public final common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:instanceDcl erroneously claimed to forward");
  }
  @Override
  public final common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself, so a write through it is seen by every node of this
    // production.
    return PinstanceDcl.forwardInheritedAttributes;
  }
  @Override
  public final boolean getLocalIsForward(final int index) {
    return PinstanceDcl.localIsForward[index];
  }
  @Override
  public final common.Lazy getLocal(final int index) {
    // Only the fName key has an equation here; other keys yield null.
    return PinstanceDcl.localAttributes[index];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int index) {
    // Null for every key, since localDecSites is never written.
    return PinstanceDcl.localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PinstanceDcl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int index) {
    return PinstanceDcl.occurs_local[index];
  }
  @Override
  public final String getName() {
    // Must match Prodleton.getName, Factory.toString and the production name in the error
    // messages.
    return "silver:compiler:definition:core:instanceDcl";
  }
  @Override
  public final common.TypeRep getType() {
    // Forces all eight children and checks each against its declared type in child order. The
    // first mismatch throws a TraceException naming that child, and later children are left
    // unchecked.
    try {
      // Every expected type here is a bare BaseTypeRep, terminals included; no child of this
      // production is checked as decorated.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), common.Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), common.Reflection.getType(this.getChild_cl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"), common.Reflection.getType(this.getChild_body()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceDcl'", e);
    }
    // Reached only when all eight checks pass; the node's own type is AGDcl.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * This fills the shared static tables once. It must run after the static block.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins fixed text with the unparse of children 1, 3, 4 and 6, and the terminal
    // children are never read. If those four children unparse to A, B, C and D, the result is
    // "instance A => B C", then "{", D and "}" on separate lines.
    PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Produces "instance <cl> => <id> <ty>\n{\n<body>\n}", the same shape as a class
          // declaration.
          return new StringCatter(new StringCatter("instance "), new StringCatter((StringCatter) (context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) (context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType)), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter) (context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter) (context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody)), new StringCatter("\n}")))))))));
        }
      };
    // fName is the full name of the class the instance is for, as child 3 resolves it.
    PinstanceDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // lookupType on child 3 yields a decorated lookup node, and its fullName is the value.
          // Lookup errors surface through the errors piece below, not here.
          return ((DecoratedNode) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
      };
    // The slot is filled only when empty, so a collection already in place is kept and receives
    // just the base below.
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The instance of class fName for the type of child 4, over that type's free variables,
          // under the contexts of child 1, with the members the body defines. It is located at the
          // class name.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // PinstDcl's arguments are, in order: fName, the free variables of child 4, the
            // contexts of child 1, the typerep of child 4, the members child 6 defines, the
            // grammar name and the location. Each is passed lazily, so building the one-element
            // list forces none of them.
            return new silver.compiler.definition.env.PtcInstDef(false, new silver.compiler.definition.env.PinstDcl(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // getTermThatWasDecorated yields the undecorated QNameType of child 3, and its
              // location annotation is read after a cast to Alocation.
              return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
            }
          })));
          }
        }), ConsCell.nil);
        }
      });
    // An instance declares no occurrences.
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Same create-if-empty step as for defs.
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The base is an empty list.
          return ConsCell.nil;
        }
      });
    // First errors piece. After this block the slot holds a CAerrors, so the same test in the next
    // block is false and its piece joins this collection.
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The errors of looking up the class name in child 3.
          return ((DecoratedNode) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        }
      });
    // Found non-null here, since the previous block filled the slot; the second piece is added to
    // the same collection.
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The errors of the constraints in child 1, the type in child 4 and the members in child
          // 6, in that order.
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The inner append joins the errors of child 4 and child 6. It is passed as a thunk,
            // so it runs only when the outer append forces its second argument. With constraint
            // errors [a], type errors [b] and body errors [c], the result is [a, b, c].
            return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody)}, null);
          }
        })}, null);
        }
      });
    // constraintPos tells the constraint list that it is the context of the instance of fName
    // for the type of child 4, whose bound variables are that type's free variables.
    PinstanceDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // PinstancePos receives a thunk that builds the instance context and, as its bound
          // variables, the free variables of child 4.
          return new silver.compiler.definition.type.syntax.PinstancePos(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The instance context pairs fName with child 4's typerep, the same two values given
            // to PinstDcl.
            return new silver.compiler.definition.type.PinstContext(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
      };
    // The grammar name passes through unchanged from the AGDcl.
    PinstanceDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    // Child 1 gets a new scope over env that declares the type variables written in child 4.
    // Children 3 and 4 read this same env back from child 1, so all three resolve names in one
    // scope.
    PinstanceDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // PnewScopeEnv takes the new definitions first and the parent env second; here the
          // parent is the AGDcl's own env.
          return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // addNewLexicalTyVars is given the grammar name, child 4's location, and the kinds and
            // the names of the type variables written in child 4.
            return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The location is read from child 4's undecorated term, the same way the class-name
              // location is read in the defs equation.
              return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
            }
          }), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
        }
      };
    // Reads the env that child 1 inherits rather than the AGDcl's env, so the class name resolves
    // in the scope where child 4's type variables are declared.
    PinstanceDcl.childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    // Reads the same inherited env of child 1 that child 3 reads.
    PinstanceDcl.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    // The body's env is the constraint list's env, then a new scope holding the instances the
    // constraints give, then the occurs defs from the constraint list on top.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // PoccursEnv takes child 1's occursDefs first and the env to extend second.
          return new silver.compiler.definition.env.PoccursEnv(false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The inner scope holds child 1's defs on top of child 1's inherited env.
            return new silver.compiler.definition.env.PnewScopeEnv(false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // This is the same env that children 3 and 4 read.
              return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
            }
          }));
          }
        }));
        }
      };
    // className is the same fName local that the defs and the constraint position use, so all
    // three see one resolved name.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl);
        }
      };
    // The body must define the members of the class child 3 resolves to.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The class declaration from the lookup is decorated here with this node as context and
          // no inherited attributes, and its classMembers is the value.
          return ((common.Decorable) ((DecoratedNode) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo);
        }
      };
    // The typerep of child 4, the same value the instance definition and the instance context
    // carry.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // frameContexts for the body are exactly the contexts of child 1.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    // grammarName and compiledGrammars pass through unchanged from the AGDcl.
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    PinstanceDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
        }
      };
    
  }
  /**
   * Describes this production to the reflection layer: its name, type unparse, child and
   * annotation counts, and the reify and constructDirect builders.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinstanceDcl> {
    public Prodleton() {}
    /**
     * First checks that the result type unifies with AGDcl, that there are eight children, and
     * that the annotations are exactly location. Then each child and the annotation is reified in
     * order, and the first failure is rethrown as a trace exception.
     */
    @Override
    public final PinstanceDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert is checked only when the JVM runs with assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      int iaLocation = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDcl AST." );
      }
      // The count must match getChildCount and getNumberOfChildren.
      if (childASTs.length != 8) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:instanceDcl expected " + Integer.toString(8) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares in order, so the annotation list must be exactly
      // ["silver:core:location"].
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:instanceDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object instanceKw;
      try {
        // Each child is reified against its declared type. A failure reports the child name, the
        // child count of 8, and the child index.
        instanceKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_7", 8, 0, e);
      }
      Object cl;
      try {
        // Every child here is reified against a bare type; none is reified as decorated.
        cl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "cl", 8, 1, e);
      }
      Object arrow;
      try {
        arrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_5", 8, 2, e);
      }
      Object id;
      try {
        id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "id", 8, 3, e);
      }
      Object ty;
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "ty", 8, 4, e);
      }
      Object lcurly;
      try {
        lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_2", 8, 5, e);
      }
      Object body;
      try {
        body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "body", 8, 6, e);
      }
      Object rcurly;
      try {
        rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_0", 8, 7, e);
      }
      Object location;
      try {
        // Index 0 exists because the name check accepted exactly one annotation.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:instanceDcl", "silver:core:location", e);
      }
      // Uses the nine-argument constructor, so the origin is null and the invocation is not
      // unique.
      return new silver.compiler.definition.core.PinstanceDcl(instanceKw, cl, arrow, id, ty, lcurly, body, rcurly, location);
    }
    /**
     * Reads eight children and one annotation by position with no length checks; shorter arrays
     * throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public final PinstanceDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object instanceKw = children[counter];
      counter++;
      Object cl = children[counter];
      counter++;
      Object arrow = children[counter];
      counter++;
      Object id = children[counter];
      counter++;
      Object ty = children[counter];
      counter++;
      Object lcurly = children[counter];
      counter++;
      Object body = children[counter];
      counter++;
      Object rcurly = children[counter];
      counter++;
      // Annotations have their own array, so the position restarts at 0.
      counter = 0;
      Object location = annotations[counter];
      counter++;
      return new silver.compiler.definition.core.PinstanceDcl(instanceKw, cl, arrow, id, ty, lcurly, body, rcurly, location);
    }
    @Override
    public final String getName() {
      // Matches getName on the node and Factory.toString.
      return "silver:compiler:definition:core:instanceDcl";
    }
    @Override
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      // Links this production to the shared AGDcl descriptor.
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // This shows the surface syntax, with the children in the same order as the indices above.
      return "top::AGDcl ::= 'instance' cl::ConstraintList '=>' id::QNameType ty::TypeExpr '{' body::InstanceBody '}' ";
    }
    @Override
    public final int getChildCount() {
      // Must match the length that reify checks and getNumberOfChildren.
      return 8;
    }
    @Override
    public final int getAnnoCount() {
      // One annotation, location.
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      // Returns the shared table itself, not a copy.
      return childInheritedAttributes;
    }
  }
  public final common.RTTIManager.Prodleton<PinstanceDcl> getProdleton() {
    // The same object for every node.
    return prodleton;
  }
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() { }
    /**
     * The positional contract is the same as in constructDirect: eight children, then the location
     * as annotations[0].
     */
    public final NAGDcl invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.core.PinstanceDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // This is a curried function type. The eight children are applied innermost first, then the
      // Location annotation, and the result is AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Instance_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      // Matches getName and Prodleton.getName.
      return "silver:compiler:definition:core:instanceDcl";
    }
  }
}

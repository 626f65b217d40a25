/*
 * Models a production signature written as a left side, the '::=' token and a right side, with no
 * constraints, carrying a location annotation. The three children are stored as possibly
 * unevaluated values, and the typed getters force and cache them. Equations in shared static
 * tables, filled by initProductionAttributeDefinitions, build the unparse text, the named
 * signature, defs and errors from the two nonterminal children's synthesized attributes. In return
 * the children receive env, grammarName and flowEnv. Their env is a new scope over the local
 * tyVarDefs, which is itself built from the type variables both children report. Prodleton and
 * Factory build instances from reflected ASTs or from arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:productionSignatureNoCL, top::ProductionSignature ::=
 * lhs::ProductionLHS '::=' rhs::ProductionRHS: a production signature without constraints. It
 * carries the location annotation. It never forwards.
 */
public final class PproductionSignatureNoCL extends NProductionSignature {
  /**
   * Child indices. This order must agree with the constructor parameters, getChild, childTypes,
   * getType, reify and the rows of childInheritedAttributes.
   */
  public static final int i_lhs = 0;
  /**
   * Index 1 is the middle child, typed TCCEQ_t by its getter.
   */
  public static final int i__G_0 = 1;
  public static final int i_rhs = 2;
  /**
   * Entry 1 is null, in line with the null row 1 of childInheritedAttributes: that child gets no
   * inherited attributes from this production.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:ProductionLHS",null,"silver:compiler:definition:core:ProductionRHS"};
  
  /**
   * The count comes from Init and sizes occurs_local and all local tables, so keys such as the
   * tyVarDefs index must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionSignatureNoCL;
  public static final String[] occurs_local = new String[PproductionSignatureNoCL.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionSignature.num_syn_attrs];
  /**
   * One row per child. Rows 0 and 2 are sized in the static block, and row 1 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PproductionSignatureNoCL.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PproductionSignatureNoCL.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionSignatureNoCL.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionSignature.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PproductionSignatureNoCL.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PproductionSignatureNoCL.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NProductionLHS.num_inh_attrs];
    // Each row is sized by the child nonterminal's own inherited attribute count, so the indices
    // written in initProductionAttributeDefinitions fit.
    childInheritedAttributes[2] = new Lazy[NProductionRHS.num_inh_attrs];
  }
  
  /**
   * These fields are not final because the typed getters overwrite each one with its forced value;
   * until then a field may hold a thunk.
   */
  private Object child_lhs;
  private Object child__G_0;
  private Object child_rhs;
  
  /**
   * The origin argument is ignored; only the uniqueness flag and location reach the superclass.
   */
  public PproductionSignatureNoCL(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_0, final Object c_rhs, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_lhs = c_lhs;
    this.child__G_0 = c__G_0;
    this.child_rhs = c_rhs;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PproductionSignatureNoCL(final NOriginInfo origin, final Object c_lhs, final Object c__G_0, final Object c_rhs, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c__G_0, c_rhs, a_silver_core_location);
  }
  /**
   * Defaults the origin to null.
   */
  public PproductionSignatureNoCL(final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_0, final Object c_rhs, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c__G_0, c_rhs, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PproductionSignatureNoCL(final Object c_lhs, final Object c__G_0, final Object c_rhs, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_lhs, c__G_0, c_rhs, a_silver_core_location);
  }
  public final NProductionLHS getChild_lhs() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NProductionLHS result = (NProductionLHS) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_lhs. The cast throws ClassCastException if the
   * demanded value is not a TCCEQ_t.
   */
  public final TCCEQ_t getChild__G_0() {
    final TCCEQ_t result = (TCCEQ_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NProductionRHS getChild_rhs() {
    final NProductionRHS result = (NProductionRHS) common.Util.demand(child_rhs);
    child_rhs = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Goes through the typed getters, so asking for a child forces it and caches it.
    case 0: return getChild_lhs();
    case 1: return getChild__G_0();
    case 2: return getChild_rhs();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Does not force anything; it may return a thunk or an already forced value, depending on
    // earlier getter calls.
    case 0: return child_lhs;
    case 1: return child__G_0;
    case 2: return child_rhs;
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
  @Override
  public final int getNumberOfChildren() {
    // Counts the middle token child as well, so the count is 3, not 2.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key 1 gives null, and keys outside 0 to 2 throw ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PproductionSignatureNoCL(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionSignatureNoCL erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself; it is never filled here because this production does
    // not forward.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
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
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:core:productionSignatureNoCL";
  }
  /**
   * Forces all three children in the order lhs, _G_0, rhs, and the first failure stops the rest.
   * When all three unify, the result is always ProductionSignature.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), common.Reflection.getType(getChild_lhs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'lhs\' of production \'silver:compiler:definition:core:productionSignatureNoCL\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:productionSignatureNoCL\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), common.Reflection.getType(getChild_rhs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'rhs\' of production \'silver:compiler:definition:core:productionSignatureNoCL\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
  }
  /**
   * Every equation is a Lazy whose body reads the tables only when evaluated. Because of that, the
   * order of the assignments below does not matter, even though defs and the children's env read
   * the tyVarDefs local assigned last.
   */
  static void initProductionAttributeDefinitions() {
    // The left-hand side, then the right-hand side.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Concatenation is lhs text, then " ::= ", then rhs text. With an lhs that unparses to
        // "top::Expr" and an rhs that is productionRHSNil, which unparses to "", the result is
        // "top::Expr ::= ".
        return new common.StringCatter((common.StringCatter) context.childDecorated(PproductionSignatureNoCL.i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS), new common.StringCatter(new common.StringCatter(" ::= "), (common.StringCatter) context.childDecorated(PproductionSignatureNoCL.i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
      }
    };
    // The signature named signatureName, with no contexts, the children as inputs, the left-hand
    // side as output and the annotations of the left-hand side's nonterminal as named inputs.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Every part is passed lazily: signatureName and env as inherited thunks, and both folds
        // as Thunks, so nothing is computed until the signature is taken apart. With an empty rhs,
        // inputElements is nil and the input fold gets an empty list. For the named inputs, the
        // lhs outputElement is decorated with this node as parent and null inherited attributes,
        // and its typerep is then looked up with annotationsForNonterminal in the inherited env.
        return new silver.compiler.definition.env.PnamedSignature(false, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature), new silver.compiler.definition.env.PnilContext(false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_rhs, silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)}, null); }}), context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {silver.compiler.definition.env.PannotationsForNonterminal.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) context.childDecorated(PproductionSignatureNoCL.i_lhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature))}, null); }}));
      }
    };
    // The declarations of the type variables, of the left-hand side and of the children, for the
    // body.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // defs is built as tyVarDefs ++ (lhs.defs ++ rhs.defs) through the List semigroup append,
        // so the type variable declarations come first. This is the collection's base; anything
        // else added to the collection is combined elsewhere.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS), context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_rhs, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)}, null); }})}, null);
      }
    });
    // The errors of the types of the left-hand side and of the children.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // errors is the base value lhs.errors ++ rhs.errors. An rhs of productionRHSNil adds an
        // empty list.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_lhs, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS), context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_rhs, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS)}, null);
      }
    });
    // Both sides are read in the grammar of the signature, and in its environment with the type
    // variables the signature declares.
    childInheritedAttributes[PproductionSignatureNoCL.i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Both children get the same kind of scope: a new scope holding tyVarDefs, read as is, on
        // top of the signature's inherited env. The env handed to the children depends on
        // tyVarDefs, which reads the children's lexicalTypeVariables, so that attribute must be
        // computable without this env or evaluation would loop.
        return new silver.compiler.definition.env.PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    childInheritedAttributes[PproductionSignatureNoCL.i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // grammarName is passed through unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
      }
    };
    childInheritedAttributes[PproductionSignatureNoCL.i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // flowEnv is passed through unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature);
      }
    };
    childInheritedAttributes[PproductionSignatureNoCL.i_rhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Identical to the lhs env equation, so both sides see the same type variable scope.
        return new silver.compiler.definition.env.PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    childInheritedAttributes[PproductionSignatureNoCL.i_rhs][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
      }
    };
    childInheritedAttributes[PproductionSignatureNoCL.i_rhs][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature);
      }
    };
    // The type variables written in the signature, each declared once, in the grammar of the
    // signature.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The arguments are the grammar name, the location of the term that was decorated, an
        // empty list, and the String-distinct union of the lhs and rhs lexicalTypeVariables. For
        // example, if lhs reports ["a"] and rhs reports ["a", "b"], the append gives ["a", "a",
        // "b"], and nub reduces it to ["a", "b"], so "a" is declared once.
        return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), common.ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pnub.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS), context.childDecoratedSynthesizedLazy(PproductionSignatureNoCL.i_rhs, silver.compiler.definition.core.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHS)}, null); }})); }}));
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionSignatureNoCL> {
    /**
     * After the type, count and annotation checks, the children are reified in index order against
     * their declared types. Each failure is rewrapped with the child's name, the total of 3 and
     * its index, so the trace points at the broken child.
     */
    public PproductionSignatureNoCL reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionSignatureNoCL AST.");
      }
      // Exactly three child ASTs are required, the middle token included.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignatureNoCL expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionSignatureNoCL expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_lhs = null;
      try { 
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "lhs", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        // The middle child is reified against CCEQ_t, the same type getType unifies it with.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "_G_0", 3, 1, e);
      }
      Object c_rhs = null;
      try { 
        c_rhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "rhs", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionSignatureNoCL", "silver:core:location", e);
      }
      // The node is built with a null origin and the uniqueness flag false.
      return new PproductionSignatureNoCL(c_lhs, c__G_0, c_rhs, a_silver_core_location);
    }
    public PproductionSignatureNoCL constructDirect(final Object[] children, final Object[] annotations) {
      // The counter walks children 0 to 2, so the children array needs at least three entries and
      // the annotations array at least one.
      int counter = 0;
      final Object c_lhs = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_rhs = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PproductionSignatureNoCL(c_lhs, c__G_0, c_rhs, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:productionSignatureNoCL";
    }
    public common.RTTIManager.Nonterminalton<NProductionSignature> getNonterminalton() {
      return NProductionSignature.nonterminalton;
    }
    public String getTypeUnparse() {
      // The '::=' token between lhs and rhs is the middle child that the other names do not show.
      return "top::ProductionSignature ::= lhs::ProductionLHS '::=' rhs::ProductionRHS ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton serves every instance and is returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PproductionSignatureNoCL> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PproductionSignatureNoCL> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NProductionSignature> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProductionSignature> {
    /**
     * The children array needs at least three entries. Nothing here checks their types, so a wrong
     * value only fails later, when a typed getter casts it.
     */
    public final NProductionSignature invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PproductionSignatureNoCL(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The nested applications add the argument types one at a time, in order: ProductionLHS,
      // CCEQ_t, ProductionRHS, then the named location of type Location, onto a function of 3
      // positional parameters; the outermost application gives the result type,
      // ProductionSignature.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ProductionLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:productionSignatureNoCL";
    }
  }
}

/*
 * Builds and type-checks the AST node for a list literal whose elements are the expressions of an
 * AppExprs child between two bracket tokens. Children are stored unforced and cached once
 * demanded. The equations in the shared static tables copy the list's inherited attributes,
 * downSubst and finalSubst among them, onto the AppExprs child, and read its exprs, unparse,
 * freeVars and upSubst back. The list's typerep wraps one fresh element type; upSubst starts from
 * the child's substitution and unifies that element type with each element's type in order, and
 * errors compares them again under finalSubst. Construction paths mirror emptyList: constructors,
 * Factory, and Prodleton reify or constructDirect.
 */
package silver.compiler.modification.list;

import common.Lazy;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:list:fullList, top::Expr ::= '[' es::AppExprs ']': a list
 * of the expressions es, in order. It carries the location annotation. It never forwards.
 */
public final class PfullList extends NExpr {
  /**
   * Child positions: 0 the opening bracket, 1 the AppExprs child es, 2 the closing bracket; i_es
   * indexes both the child getters and childInheritedAttributes.
   */
  public static final int i__G_0 = 0;
  public static final int i_es = 1;
  public static final int i__G_1 = 2;
  /**
   * Only the AppExprs child carries a type name; the two terminals have null.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:AppExprs",null};
  
  /**
   * The local attribute count from the grammar's Init sizes every per-local table below; local
   * keys must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_fullList;
  public static final String[] occurs_local = new String[PfullList.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Three rows, one per child; only row 1 gets an array, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PfullList.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfullList.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfullList.num_local_attrs][];
  /**
   * Sized by NExpr's inherited attribute count; nothing in this class writes to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PfullList.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PfullList.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
  }
  
  /**
   * Child fields hold what the constructor received until a getter forces and replaces them.
   */
  private Object child__G_0;
  private Object child_es;
  private Object child__G_1;
  
  /**
   * Location and uniqueness flag go to NExpr; the three children are stored unforced.
   */
  public PfullList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_es, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_es = c_es;
    this.child__G_1 = c__G_1;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PfullList(final NOriginInfo origin, final Object c__G_0, final Object c_es, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_es, c__G_1, a_silver_core_location);
  }
  /**
   * Origin defaults to null; the caller picks the uniqueness flag.
   */
  public PfullList(final boolean isUniqueInvocation, final Object c__G_0, final Object c_es, final Object c__G_1, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_es, c__G_1, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PfullList(final Object c__G_0, final Object c_es, final Object c__G_1, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_es, c__G_1, a_silver_core_location);
  }
  /**
   * Forces the opening bracket and caches it; the cast requires a TLSqr_t.
   */
  public final TLSqr_t getChild__G_0() {
    final TLSqr_t result = (TLSqr_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Forces es and casts it to NAppExprs; the forced value replaces the stored one, so
   * getChildLazy(1) afterwards returns it.
   */
  public final silver.compiler.definition.core.NAppExprs getChild_es() {
    final silver.compiler.definition.core.NAppExprs result = (silver.compiler.definition.core.NAppExprs) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  public final TRSqr_t getChild__G_1() {
    final TRSqr_t result = (TRSqr_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  /**
   * Forces the child at the index; indices outside 0 to 2 give null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_es();
    case 2: return getChild__G_1();
    default: return null;
    }
  }
  /**
   * Returns the stored fields without forcing them.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_es;
    case 2: return child__G_1;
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
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index must be under NExpr.num_syn_attrs, the table length.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For key i_es this returns the row filled by initProductionAttributeDefinitions; the bracket
    // rows are null.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The bracket terminals are reused as stored, but es is taken from the context through
    // childUndecoratedLazy(1), and the location annotation is copied.
    return new PfullList(child__G_0, context.childUndecoratedLazy(1), child__G_1, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:list:fullList erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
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
    return "silver:compiler:modification:list:fullList";
  }
  /**
   * Checks the three children's runtime types in order against LSqr_t, AppExprs and RSqr_t,
   * rethrowing any SilverException as a TraceException naming the child, then returns Expr.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:list:fullList\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), common.Reflection.getType(getChild_es())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'es\' of production \'silver:compiler:modification:list:fullList\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:modification:list:fullList\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the static tables, including the i_es row of childInheritedAttributes set up by the
   * static block; until it runs all these slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // The elements in brackets.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Concatenates the opening bracket, the unparse of es and the closing bracket: if es
        // unparses to the text E, the result is [E].
        return new common.StringCatter(new common.StringCatter("["), new common.StringCatter((common.StringCatter) context.childDecorated(PfullList.i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter("]")));
      }
    };
    // The names the elements use.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      // Created only if the slot is empty, keeping any collection object already there; the cast
      // on the next statement needs one.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is es's freeVars as is, so every name an element uses reaches the list.
        return context.childDecorated(PfullList.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
      }
    });
    // A list of elements of one type, found by unifying the types of the elements with it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // No element type is read here: the equation builds the same shape as emptyList, and only
        // the upSubst and errors equations below relate the elements to it.
        return new PlistType(false, silver.compiler.definition.type.PfreshType.invoke(new common.OriginContext(context.getNode(), null)));
      }
    };
    // The elements are checked in the list's context, the substitution running through them left
    // to right.
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each equation from here to finalSubst copies the list's own inherited attribute of the
        // same name onto es unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // es begins its substitution from the list's downSubst, so bindings made before the list
        // apply to its elements.
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PfullList.i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // finalSubst reaches es unchanged, so es sees the same final substitution that the errors
        // equation below reads.
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The substitution of the elements, then each element's type unified with the element type.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // el is the element type inside this node's own typerep, the same attribute the errors
        // equation reads.
        final Object el = ((PlistType) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).getChild_el();
        Object s = context.childDecorated(PfullList.i_es).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
        // Walks es's exprs in order, each head being a decorated element expression; if exprs is
        // empty the loop does nothing and the result is es's upSubst with el unconstrained.
        for (common.ConsCell es = (common.ConsCell) context.childDecorated(PfullList.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs); !es.nil(); es = es.tail()) {
          // Both el and the element's type are rewritten by the current s before unify, so
          // bindings from earlier elements apply, and the new bindings are composed onto s. For
          // elements typed Integer then Integer, fresh el first unifies with Integer and gets
          // bound to it; on the second pass el already reads as Integer and unify adds nothing.
          s = silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), el, s), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode) es.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s)));
        }
        return s;
      }
    };
    // The errors of the elements, then, under the final substitution, each element whose type is
    // not the type of the list's elements.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // The collection object is created only when the slot is empty; setBase below then gives it
      // the base computed here.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Types here are compared under the inherited finalSubst rather than the substitution
        // built in upSubst.
        final Object finalSubst = context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        final Object el = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((PlistType) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).getChild_el(), finalSubst);
        // Every mismatch error points at the location annotation of the list term itself, not at
        // the element.
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        // exprs is read once and walked twice: first for the elements' errors, then for their
        // types.
        common.ConsCell es = (common.ConsCell) context.childDecorated(PfullList.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs);
        // Element errors are gathered from each expression in exprs, not from an errors attribute
        // of es.
        for (common.ConsCell c = es; !c.nil(); c = c.tail()) {
          errs.addAll(((common.ConsCell) ((common.DecoratedNode) c.head()).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
        }
        // i counts elements from 1 and advances with c, so it gives the element's position in the
        // list.
        int i = 1;
        for (common.ConsCell c = es; !c.nil(); c = c.tail(), i++) {
          final Object t = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode) c.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          // The unification result is decorated with no inherited attributes only to read its
          // failure flag; only a failing unification adds an error.
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), el, t).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            // For a list whose el resolves to Integer and whose third element has type String,
            // this adds the error List element 3 has type String but the elements of the list have
            // type Integer, with both types as prettyType renders them.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("List element " + i + " has type " + silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), t) + " but the elements of the list have type " + silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), el))));
          }
        }
        // fromList keeps insertion order: element errors first, then mismatches by position.
        return common.ConsCell.fromList(errs);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfullList> {
    /**
     * Same checks as emptyList's reify, for three children: the result type must unify with Expr,
     * there must be three child ASTs and exactly the location annotation, then each part is
     * reified.
     */
    public PfullList reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only with Java assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:fullList AST.");
      }
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:list:fullList expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals demands exactly this one name, so any other annotation list fails before
        // reification.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:list:fullList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "_G_0", 3, 0, e);
      }
      Object c_es = null;
      try { 
        // es is reified as AppExprs; a failure is reported with child name es, count 3 and index
        // 1.
        c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "es", 3, 1, e);
      }
      Object c__G_1 = null;
      try { 
        // The closing bracket is reified as RSqr_t at index 2.
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:fullList", "_G_1", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The one annotation AST is reified as a Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:list:fullList", "silver:core:location", e);
      }
      return new PfullList(c__G_0, c_es, c__G_1, a_silver_core_location);
    }
    /**
     * Reads children[0] to children[2] and annotations[0] by position with no length checks; short
     * arrays throw ArrayIndexOutOfBoundsException.
     */
    public PfullList constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_es = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PfullList(c__G_0, c_es, c__G_1, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:modification:list:fullList";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= '[' es::AppExprs ']' ";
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
  public static final common.RTTIManager.Prodleton<PfullList> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PfullList> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PfullList(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried factory type: a function of three positional parameters and the named parameter
      // location, applied to LSqr_t, AppExprs, RSqr_t and Location, with Expr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:modification:list:fullList";
    }
  }
}

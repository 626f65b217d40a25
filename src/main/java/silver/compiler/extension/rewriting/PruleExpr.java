/*
 * Implements the `rule on ty of | ml end` expression as a seven-child Expr node with one location
 * annotation, and installs its attribute equations into static tables that each instance's
 * decorated context reads through getSynthesized, getLocal and the related lookups. Type checking
 * builds a local case expression, checkExpr, whose single scrutinee carries ty's typerep and whose
 * rules come from ml; its substitution, errors and decRuleExprs flow back into ml, into the error
 * list and into the final rule type. The local transform assembles a rewrite Strategy from ml,
 * preceded by a type requirement when ml is polymorphic, and fwrd reflects that Strategy into an
 * AST and translates it back into an Expr, which becomes the forward.
 * initProductionAttributeDefinitions must run before any instance is decorated, because until then
 * the equation tables hold only nulls. Prodleton and Factory are the reflective and the direct
 * ways to build an instance.
 */
package silver.compiler.extension.rewriting;

import common.DecoratedNode;

import java.util.Arrays;

import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElemType;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.PfreshenType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.syntax.PaddNewLexicalTyVars;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnothing;
import silver.core.Pnub;
import silver.core.Pnull;
import silver.langutil.Perr;
import silver.reflect.util.Preflect;
import silver.rewrite.NStrategy;
import silver.rewrite.PrequireType;
import silver.rewrite.Psequence;

/**
 * Every equation table below is static, so all instances share one set of attribute definitions;
 * the per-node state is only the seven child fields and the location annotation handed to the
 * superclass constructor.
 */
public  final class PruleExpr extends silver.compiler.definition.core.NExpr {
    
  /**
   * Child slot indices. Their order matches the constructor parameters, the getChild and
   * getChildLazy switches, childTypes and the positions read in Prodleton.reify, so moving one
   * child means updating all of these together.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_ty = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_ml = 5;
  public static final int i__G_0 = 6;
  /**
   * One entry per child slot; only slot 2 (ty) and slot 5 (ml) name a nonterminal type, and the
   * five terminal slots are null.
   */
  public static final String[] childTypes = new String[] {null,null,"silver:compiler:definition:type:syntax:TypeExpr",null,null,"silver:compiler:extension:patternmatching:MRuleList",null};
  /**
   * Sizes every per-local table below, so the local attribute keys used in the equations
   * (freeTyVars, checkExpr, localErrors, finalRuleType, transform, fwrd) must all be smaller than
   * this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_ruleExpr;
  /**
   * Names of the local attributes, indexed by local key and returned by getNameOfLocalAttr; this
   * class allocates the array but writes no entry into it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Equations for the synthesized attributes of Expr, indexed by the NExpr attribute numbers; an
   * index with no equation stays null and getSynthesized returns that null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  /**
   * One row per child; only the rows for ty and ml are allocated in the static block below, so the
   * five terminal children have a null row and receive no inherited equations.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  /**
   * Equations for local attributes, indexed by local key; each one is evaluated against the
   * decorated context of the node that owns the local.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * For each local that is decorated, the equations for the inherited attributes it receives; in
   * this class only the checkExpr row is written.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Inherited equations applied to the forward tree, indexed by Expr inherited attribute numbers;
   * this class assigns only downSubst, which is taken from checkExpr.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  /**
   * Per local key, whether that local is treated as the forward; the shown code only allocates the
   * array, so every entry stays false here.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  
  /**
   * One entry per child, matching the seven slots reported by getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
static {
  // Allocates the rows that the equations in initProductionAttributeDefinitions write into;
  // without these the writes for ty and ml would fail with a NullPointerException.
  childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  childInheritedAttributes[5] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
}



/**
 * Stores each child exactly as given, which may be a thunk; the typed getters force and cache it
 * on first access, and the location annotation goes to the superclass together with
 * isUniqueInvocation.
 */
public PruleExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object e_ruleKw, final Object e_onKw, final Object e_ty, final Object e_ofKw, final Object e_optVbar, final Object e_ml, final Object e_endKw, final Object anno_silver_core_location) {
  super(isUniqueInvocation, anno_silver_core_location);
  childRuleKw = e_ruleKw;
  childOnKw = e_onKw;
  child_ty = e_ty;
  childOfKw = e_ofKw;
  childOptVbar = e_optVbar;
  child_ml = e_ml;
  childEndKw = e_endKw;
  
}
/**
 * Convenience form that defaults isUniqueInvocation to false.
 */
public PruleExpr(final NOriginInfo origin, final Object e_ruleKw, final Object e_onKw, final Object e_ty, final Object e_ofKw, final Object e_optVbar, final Object e_ml, final Object e_endKw, final Object anno_silver_core_location) { this(origin, false, e_ruleKw, e_onKw, e_ty, e_ofKw, e_optVbar, e_ml, e_endKw, anno_silver_core_location); }
/**
 * Convenience form that passes a null origin.
 */
public PruleExpr(final boolean isUniqueInvocation, final Object e_ruleKw, final Object e_onKw, final Object e_ty, final Object e_ofKw, final Object e_optVbar, final Object e_ml, final Object e_endKw, final Object anno_silver_core_location) { this(null, isUniqueInvocation, e_ruleKw, e_onKw, e_ty, e_ofKw, e_optVbar, e_ml, e_endKw, anno_silver_core_location); }
/**
 * Shortest form: null origin and isUniqueInvocation false; evalUndecorate and both factories build
 * instances through it.
 */
public PruleExpr(final Object e_ruleKw, final Object e_onKw, final Object e_ty, final Object e_ofKw, final Object e_optVbar, final Object e_ml, final Object e_endKw, final Object anno_silver_core_location) { this(null, e_ruleKw, e_onKw, e_ty, e_ofKw, e_optVbar, e_ml, e_endKw, anno_silver_core_location); }
  
  private Object childRuleKw;
  /**
   * Forces the stored child with Util.demand and writes the forced value back, so later calls skip
   * the forcing; a child of the wrong type fails here with a ClassCastException. The other six
   * getters follow the same pattern.
   */
  public final silver.compiler.extension.rewriting.TRule_t getChild__G_6() {
    silver.compiler.extension.rewriting.TRule_t	tmp = (silver.compiler.extension.rewriting.TRule_t)common.Util.demand(childRuleKw);
    childRuleKw = tmp;
    return tmp;
  }
  private Object childOnKw;
  public final silver.compiler.definition.core.TOn_kwd getChild__G_5() {
    silver.compiler.definition.core.TOn_kwd	tmp = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(childOnKw);
    childOnKw = tmp;
    return tmp;
  }
  private Object child_ty;
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
    silver.compiler.definition.type.syntax.NTypeExpr	tmp = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }
  private Object childOfKw;
  public final silver.compiler.extension.patternmatching.TOf_kwd getChild__G_3() {
    silver.compiler.extension.patternmatching.TOf_kwd	tmp = (silver.compiler.extension.patternmatching.TOf_kwd)common.Util.demand(childOfKw);
    childOfKw = tmp;
    return tmp;
  }
  private Object childOptVbar;
  public final silver.compiler.extension.patternmatching.TOpt_Vbar_t getChild__G_2() {
    silver.compiler.extension.patternmatching.TOpt_Vbar_t	tmp = (silver.compiler.extension.patternmatching.TOpt_Vbar_t)common.Util.demand(childOptVbar);
    childOptVbar = tmp;
    return tmp;
  }
  private Object child_ml;
  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    silver.compiler.extension.patternmatching.NMRuleList	tmp = (silver.compiler.extension.patternmatching.NMRuleList)common.Util.demand(child_ml);
    child_ml = tmp;
    return tmp;
  }
  private Object childEndKw;
  public final silver.compiler.definition.core.TEnd_kwd getChild__G_0() {
    silver.compiler.definition.core.TEnd_kwd	tmp = (silver.compiler.definition.core.TEnd_kwd)common.Util.demand(childEndKw);
    childEndKw = tmp;
    return tmp;
  }
  /**
   * Forces the child at the given slot through its typed getter; an index outside 0 to 6 yields
   * null instead of an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_6();
      case 1: return getChild__G_5();
      case 2: return getChild_ty();
      case 3: return getChild__G_3();
      case 4: return getChild__G_2();
      case 5: return getChild_ml();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result can still be an unevaluated thunk;
   * out-of-range indices yield null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return childRuleKw;
      case 1: return childOnKw;
      case 2: return child_ty;
      case 3: return childOfKw;
      case 4: return childOptVbar;
      case 5: return child_ml;
      case 6: return childEndKw;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * Must agree with the slot constants, childTypes, childInheritedAttributes and the count checked
   * in Prodleton.reify.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  
  /**
   * A plain table lookup; the equation found is shared by every instance and receives the node
   * only later, through the context passed to its eval.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds an undecorated copy: ty and ml are taken back from the decorated context in their
   * undecorated form, while the five terminals and the location are reused unchanged; the copy
   * gets a null origin and isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PruleExpr(childRuleKw, childOnKw, context.childUndecoratedLazy(i_ty), childOfKw, childOptVbar, context.childUndecoratedLazy(i_ml), childEndKw, anno_silver_core_location);
  }
  
  /**
   * Every ruleExpr forwards, so attributes without an equation here are answered by the tree that
   * evalForward returns.
   */
  public boolean hasForward() {
    return true;
  }
  
  /**
   * The forward is the fwrd local, first decorated in this context and then undecorated, so the
   * forward tree is the Expr that fwrd translated from the reflected Strategy.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (silver.compiler.definition.core.NExpr) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr).undecorate();
  }
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:rewriting:ruleExpr";
  }
  /**
   * Forces all seven children in order and unifies each one's runtime type with its expected base
   * type; the first mismatch raises SilverInternalError, which is wrapped in a TraceException
   * naming that child, so a bad child is reported before any later child is checked.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(getChild_ml()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:ruleExpr'", _e);
    }
    // Reached only when all seven checks pass; the production's result type is Expr whatever the
    // children are.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  /**
   * Fills the static equation tables in order, one block per group of equations; nothing above
   * evaluates them, since each Lazy runs only when a decorated node asks for that attribute.
   */
  static void initProductionAttributeDefinitions() {
    {
      // Unparse joins "rule on ", ty's unparse, " of ", ml's unparse and " end", each tail wrapped
      // in a thunk so the join happens only on demand. If ty unparses to Integer and ml to 1 -> 2,
      // the result is "rule on Integer of 1 -> 2 end"; the optional bar is not part of the output.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)context.getNode(),null),
          new Object[]{
            new common.StringCatter("rule on "),
            new common.Thunk(new common.Thunk.Evaluable() {
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)context.getNode(),null),
                new Object[]{
                  context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
                  new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)context.getNode(),null),
                      new Object[]{
                        new common.StringCatter(" of "),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)context.getNode(),null),
                            new Object[]{
                              context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList),
                              new common.StringCatter(" end")}, null);
                        }}
                        )}, null);
                  }}
                  )}, null);
            }}
            )}, null);
      }};
    }
    {
      // ty receives the enclosing Expr's grammarName unchanged; the addNewLexicalTyVars call in
      // ty's env equation reads the same value.
      childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }};
      // ty receives the enclosing Expr's config unchanged.
      childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }};
      // ml receives the enclosing Expr's config unchanged, the same value that checkExpr also
      // receives.
      childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }};
      // ml receives the enclosing frame unchanged.
      childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }};
      // ty receives the enclosing flowEnv; ml gets no flowEnv equation here, while checkExpr gets
      // one separately.
      childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }};
    }
    {
      // The freeVars collection attribute is created only when nothing is installed yet, so this
      // production's base and any contributions registered on the same entry share one
      // CollectionAttribute; the base that follows is ml's freeVars, so ty contributes no free
      // variables.
      if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
        synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
      }
      ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // ml is decorated in this node's context before its freeVars is read, so asking for
        // freeVars also evaluates ml's env and the other inherited values ml needs.
        return ((DecoratedNode) context.childDecorated(i_ml)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList);
      }});
    }
    {
      // freeTyVars keeps each lexical type variable name of ty once, dropping the names for which
      // getTypeDcl finds a declaration in the current env. For example, names a, b, a become a, b
      // after nub, and if b is a declared type only a remains.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_202_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pfilter.invoke(new common.OriginContext((common.Node)context.getNode(),null),
          new common.NodeFactory<java.lang.Boolean>() {
            public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
              // The filter predicate is true when getTypeDcl returns an empty list for the name,
              // that is, when the name is not already a type in the enclosing env.
              return Pnull.invoke(originCtx,
                new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return PgetTypeDcl.invoke(originCtx,
                    new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      return common.Util.demandIndex(lambdaArgs, 0);
                    }}
                    ),
                    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
                }}
                ));
            }
            // Reports the predicate as a one-argument function from String to Boolean, the type
            // Pfilter expects.
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
            }
            // Fixed label shown when the lambda is printed, for example in traces.
            public final java.lang.String toString() {
              return "lambda at silver:compiler:extension:rewriting:Rewriting.sv:203:11";
            }
          },
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Duplicates are removed before filtering, using String equality, so each name is
            // looked up once.
            return Pnub.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              new Isilver_core_Eq_String(),
              context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }}
          ));
      }};
    }
    {
      // ty is checked in a fresh scope over the enclosing env in which the names in freeTyVars are
      // bound as new lexical type variables; ml and checkExpr get the enclosing env instead, not
      // this scope.
      childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PnewScopeEnv(false,
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return PaddNewLexicalTyVars.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr),
              new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The location for the new type variables comes from the term ty was decorated
                // from, not from this node.
                return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                  context.childDecoratedLazy(i_ty)))).getAnno_silver_core_location();
              }}
              ),
              common.ConsCell.nil,
              context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_202_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr));
          }}
          ),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }};
    }
    {
      // checkExpr is a case expression used to type-check the rules: one scrutinee, a
      // PhackExprType carrying ty's typerep, is matched by ml's wrappedMatchRuleList, with a
      // PerrorExpr carrying no messages as the fallback and ty's typerep supplied again as the
      // case's type argument. Its upSubst, errors and decRuleExprs feed finalRuleType, localErrors
      // and ml.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PcaseExpr(false,
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return Pcons.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The scrutinee list holds exactly one element, which is why ml is told below that
                // each rule has a pattern size of 1.
                return new PhackExprType(false,
                  context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
                  Init.global_builtin);
              }}
              ),
              common.ConsCell.nil);
          }}
          ),
          context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList),
          false,
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The fallback expression carries an empty message list, so it adds no messages of its
            // own to checkExpr's errors.
            return new PerrorExpr(false,
              common.ConsCell.nil,
              Init.global_builtin);
          }}
          ),
          context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
          Init.global_builtin);
      }};
      // checkExpr shares the enclosing env, so names visible at the rule expression are visible
      // inside its rules.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }};
      // checkExpr receives the enclosing flowEnv unchanged.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }};
      // checkExpr's finalSubst is its own upSubst: the substitution it produces is fed back in as
      // final, so its finalized types reflect everything its own unification solved.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }};
      // checkExpr receives the enclosing grammarName, frame, config, compiledGrammars and
      // originRules unchanged, the same values the enclosing Expr received.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }};
      // checkExpr starts with no bound variables, so nothing bound around the rule expression
      // counts as bound inside it.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][Init.silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }};
      
      // checkExpr is marked as not always decorated, with no decoration-site vertex and as not the
      // root, since it is decorated only as a local of this node.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }};
      // No decoration-site vertex information is passed, given as the nothing value of a Maybe.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Pnothing(false);
      }};
      
      
      // isRoot is false for the same reason: checkExpr sits under this node.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }};
      // Origin rules pass through unchanged, so any origins recorded inside checkExpr use the
      // caller's rules.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }};
    }
    {
      // ml sees the enclosing env, not the scope with ty's new type variables.
      childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }};
      // Each match rule has one pattern, matching the single scrutinee that checkExpr's list
      // contains.
      childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return 1;
      }};
      // Rule numbering for ml starts at 0.
      childInheritedAttributes[i_ml][Init.silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return 0;
      }};
      // ml's decRuleExprsIn is read from checkExpr, which itself consumes ml's
      // wrappedMatchRuleList, so demanding this value decorates checkExpr first; ml's attributes
      // used by checkExpr must not in turn need decRuleExprsIn.
      childInheritedAttributes[i_ml][Init.silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr)).synthesized(Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr);
      }};
    }
    {
      // localErrors concatenates, in this order, ty's errors, ml's errors, checkExpr's errors,
      // ty's errorsKindStar, and one extra error when the Strategy type cannot be found in the
      // env. For example, one error in ml and none elsewhere gives a one-element list that the
      // errors equation reports as is.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext((common.Node)context.getNode(),null),
          new Object[]{
            context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr),
            new common.Thunk(new common.Thunk.Evaluable() {
            public final Object eval() {
              return ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext((common.Node)context.getNode(),null),
                new Object[]{
                  context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList),
                  new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext((common.Node)context.getNode(),null),
                      new Object[]{
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return ((common.DecoratedNode) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
                        }}
                        ),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return ((common.NodeFactory) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext((common.Node)context.getNode(),null),
                            new Object[]{
                              context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr),
                              new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // The import check is done by looking up the fully qualified name
                                // silver:rewrite:Strategy; an empty lookup result is taken to mean
                                // the import is missing.
                                return Pnull.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                                  new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return PgetTypeDcl.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                                      new common.StringCatter("silver:rewrite:Strategy"),
                                      context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
                                  }}
                                  )) ?
                                Pcons.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                                  new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // The error is placed at the location of the term this node
                                    // was decorated from, so it points at the whole rule
                                    // expression.
                                    return new Perr(new common.OriginContext((common.Node)context.getNode(),null).makeNewConstructionOrigin(true),
                                      false,
                                      new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                                          context))).getAnno_silver_core_location();
                                      }}
                                      ),
                                      new common.StringCatter("Term rewriting requires import of silver:rewrite"));
                                  }}
                                  ),
                                  common.ConsCell.nil) :
                                common.ConsCell.nil;
                              }}
                              )}, null);
                        }}
                        )}, null);
                  }}
                  )}, null);
            }}
            )}, null);
      }};
    }
    {
      // The errors collection entry is created only if absent, like freeVars; the base attached to
      // it chooses between this node's own errors and the forward's.
      if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
        synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
      ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // When localErrors is non-empty it is reported alone and the forward's errors are never
        // demanded; only an empty localErrors makes the errors of the translated forward count.
        return !Pnull.invoke(new common.OriginContext((common.Node)context.getNode(),null),
          context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr)) ?
        context.localAsIs(Init.silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr) :
          (common.ConsCell) ((DecoratedNode) context.forward()).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }});
    }
    {
      // checkExpr's downSubst is the substitution arriving at this node, so unification inside it
      // starts from what earlier siblings solved.
      localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }};
    }
    {
      // The forward starts from checkExpr's upSubst, threading the substitution through checkExpr
      // and then through the forward tree.
      forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }};
    }
    {
      // finalRuleType applies checkExpr's upSubst to ty's typerep and then freshens the type
      // variables free in the declared typerep. For example, if ty names a variable a and checking
      // resolved nothing further, a is replaced by a fresh variable, so the lambda built in
      // transform does not share a with the enclosing code.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_245_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PfreshenType.invoke(new common.OriginContext((common.Node)context.getNode(),null),
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return PperformSubstitution.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
              new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return ((DecoratedNode) context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
              }}
              ));
          }}
          ),
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The free variables are taken from ty's typerep as declared, decorated in this
            // context with no inherited attributes, so variables introduced only by the
            // substitution are not freshened.
            return ((common.Decorable) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
          }}
          ));
      }};
    }
    {
      // transform is the Strategy the rule expression stands for: ml's own transform when ml is
      // not polymorphic; otherwise a sequence that first runs a requireType strategy and then ml's
      // transform.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_249_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Reading isPolymorphic decorates ml, so this choice depends on ml's env, config and the
        // other inherited values supplied above.
        return ((java.lang.Boolean) ((DecoratedNode) context.childDecorated(i_ml)).synthesized(silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList)) ?
          new Psequence(false,
            new common.Thunk(new common.Thunk.Evaluable() {
            public final Object eval() {
              return new PrequireType(false,
                new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  // The requireType strategy receives an antiquoted expression:
                  // silver:rewrite:anyASTExpr applied to a lambda whose one parameter has type
                  // finalRuleType and whose body is unit().
                  return new PantiquoteASTExpr(false,
                    new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      // The qualified name is spelled as three nested name nodes, silver, rewrite
                      // and anyASTExpr, joined by colon tokens, followed by the single
                      // parenthesized argument.
                      return new PapplicationExpr(false,
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new PbaseExpr(false,
                            new common.Thunk(new common.Thunk.Evaluable() {
                            public final Object eval() {
                              return new PqNameCons(false,
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new PnameIdLower(false,
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      // Every token and node in this syntax tree gets a fixed Ploc
                                      // in Rewriting.sv; these locations are constants and do not
                                      // depend on the input being compiled.
                                      return new TIdLower_t(new common.StringCatter("silver"),
                                        new Ploc(false,
                                          new common.StringCatter("Rewriting.sv"),
                                          253,
                                          8,
                                          253,
                                          14,
                                          9289,
                                          9295));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Ploc(false,
                                        new common.StringCatter("Rewriting.sv"),
                                        253,
                                        8,
                                        253,
                                        14,
                                        9289,
                                        9295);
                                    }}
                                    ));
                                }}
                                ),
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new TColon_t(new common.StringCatter(":"),
                                    new Ploc(false,
                                      new common.StringCatter("Rewriting.sv"),
                                      253,
                                      14,
                                      253,
                                      15,
                                      9295,
                                      9296));
                                }}
                                ),
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new PqNameCons(false,
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new PnameIdLower(false,
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new TIdLower_t(new common.StringCatter("rewrite"),
                                            new Ploc(false,
                                              new common.StringCatter("Rewriting.sv"),
                                              253,
                                              15,
                                              253,
                                              22,
                                              9296,
                                              9303));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(false,
                                            new common.StringCatter("Rewriting.sv"),
                                            253,
                                            15,
                                            253,
                                            22,
                                            9296,
                                            9303);
                                        }}
                                        ));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new TColon_t(new common.StringCatter(":"),
                                        new Ploc(false,
                                          new common.StringCatter("Rewriting.sv"),
                                          253,
                                          22,
                                          253,
                                          23,
                                          9303,
                                          9304));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new PqNameId(false,
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PnameIdLower(false,
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new TIdLower_t(new common.StringCatter("anyASTExpr"),
                                                new Ploc(false,
                                                  new common.StringCatter("Rewriting.sv"),
                                                  253,
                                                  23,
                                                  253,
                                                  33,
                                                  9304,
                                                  9314));
                                            }}
                                            ),
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(false,
                                                new common.StringCatter("Rewriting.sv"),
                                                253,
                                                23,
                                                253,
                                                33,
                                                9304,
                                                9314);
                                            }}
                                            ));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(false,
                                            new common.StringCatter("Rewriting.sv"),
                                            253,
                                            23,
                                            253,
                                            33,
                                            9304,
                                            9314);
                                        }}
                                        ));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Ploc(false,
                                        new common.StringCatter("Rewriting.sv"),
                                        253,
                                        15,
                                        253,
                                        33,
                                        9296,
                                        9314);
                                    }}
                                    ));
                                }}
                                ),
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new Ploc(false,
                                    new common.StringCatter("Rewriting.sv"),
                                    253,
                                    8,
                                    253,
                                    33,
                                    9289,
                                    9314);
                                }}
                                ));
                            }}
                            ),
                            new common.Thunk(new common.Thunk.Evaluable() {
                            public final Object eval() {
                              return new Ploc(false,
                                new common.StringCatter("Rewriting.sv"),
                                253,
                                8,
                                253,
                                33,
                                9289,
                                9314);
                            }}
                            ));
                        }}
                        ),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new TLParen_t(new common.StringCatter("("),
                            new Ploc(false,
                              new common.StringCatter("Rewriting.sv"),
                              253,
                              33,
                              253,
                              34,
                              9314,
                              9315));
                        }}
                        ),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new PoneAppExprs(false,
                            new common.Thunk(new common.Thunk.Evaluable() {
                            public final Object eval() {
                              return new PpresentAppExpr(false,
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  // The lambda has one parameter element with a type but no name,
                                  // followed by the arrow and the body unit().
                                  return new silver.compiler.modification.lambda_fn.Plambda_c(false,
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new silver.compiler.modification.lambda_fn.TLambda_kwd(new common.StringCatter("\\"),
                                        new Ploc(false,
                                          new common.StringCatter("Rewriting.sv"),
                                          254,
                                          10,
                                          254,
                                          11,
                                          9326,
                                          9327));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new PproductionRHSCons(false,
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PproductionRHSElemType(false,
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              // The parameter's type is finalRuleType wrapped as a
                                              // type expression; it is undecorated first because
                                              // the local is held in decorated form.
                                              return new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false,
                                                common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_245_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr)),
                                                Init.global_builtin);
                                            }}
                                            ),
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(false,
                                                new common.StringCatter("Rewriting.sv"),
                                                254,
                                                12,
                                                254,
                                                71,
                                                9328,
                                                9387);
                                            }}
                                            ));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PproductionRHSNil(false,
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(false,
                                                new common.StringCatter("Rewriting.sv"),
                                                254,
                                                71,
                                                254,
                                                71,
                                                9387,
                                                9387);
                                            }}
                                            ));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(false,
                                            new common.StringCatter("Rewriting.sv"),
                                            254,
                                            12,
                                            254,
                                            71,
                                            9328,
                                            9387);
                                        }}
                                        ));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new silver.compiler.modification.lambda_fn.TArrow_t(new common.StringCatter("->"),
                                        new Ploc(false,
                                          new common.StringCatter("Rewriting.sv"),
                                          254,
                                          72,
                                          254,
                                          74,
                                          9388,
                                          9390));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      // The body is an empty-argument application of unit, so the
                                      // lambda exists only to fix its parameter type.
                                      return new PapplicationEmpty(false,
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PbaseExpr(false,
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new PqNameId(false,
                                                new common.Thunk(new common.Thunk.Evaluable() {
                                                public final Object eval() {
                                                  return new PnameIdLower(false,
                                                    new common.Thunk(new common.Thunk.Evaluable() {
                                                    public final Object eval() {
                                                      return new TIdLower_t(new common.StringCatter("unit"),
                                                        new Ploc(false,
                                                          new common.StringCatter("Rewriting.sv"),
                                                          254,
                                                          75,
                                                          254,
                                                          79,
                                                          9391,
                                                          9395));
                                                    }}
                                                    ),
                                                    new common.Thunk(new common.Thunk.Evaluable() {
                                                    public final Object eval() {
                                                      return new Ploc(false,
                                                        new common.StringCatter("Rewriting.sv"),
                                                        254,
                                                        75,
                                                        254,
                                                        79,
                                                        9391,
                                                        9395);
                                                    }}
                                                    ));
                                                }}
                                                ),
                                                new common.Thunk(new common.Thunk.Evaluable() {
                                                public final Object eval() {
                                                  return new Ploc(false,
                                                    new common.StringCatter("Rewriting.sv"),
                                                    254,
                                                    75,
                                                    254,
                                                    79,
                                                    9391,
                                                    9395);
                                                }}
                                                ));
                                            }}
                                            ),
                                            new common.Thunk(new common.Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(false,
                                                new common.StringCatter("Rewriting.sv"),
                                                254,
                                                75,
                                                254,
                                                79,
                                                9391,
                                                9395);
                                            }}
                                            ));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new TLParen_t(new common.StringCatter("("),
                                            new Ploc(false,
                                              new common.StringCatter("Rewriting.sv"),
                                              254,
                                              79,
                                              254,
                                              80,
                                              9395,
                                              9396));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new TRParen_t(new common.StringCatter(")"),
                                            new Ploc(false,
                                              new common.StringCatter("Rewriting.sv"),
                                              254,
                                              80,
                                              254,
                                              81,
                                              9396,
                                              9397));
                                        }}
                                        ),
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(false,
                                            new common.StringCatter("Rewriting.sv"),
                                            254,
                                            75,
                                            254,
                                            81,
                                            9391,
                                            9397);
                                        }}
                                        ));
                                    }}
                                    ),
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Ploc(false,
                                        new common.StringCatter("Rewriting.sv"),
                                        254,
                                        10,
                                        254,
                                        81,
                                        9326,
                                        9397);
                                    }}
                                    ));
                                }}
                                ),
                                new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new Ploc(false,
                                    new common.StringCatter("Rewriting.sv"),
                                    254,
                                    10,
                                    254,
                                    81,
                                    9326,
                                    9397);
                                }}
                                ));
                            }}
                            ),
                            new common.Thunk(new common.Thunk.Evaluable() {
                            public final Object eval() {
                              return new Ploc(false,
                                new common.StringCatter("Rewriting.sv"),
                                254,
                                10,
                                254,
                                81,
                                9326,
                                9397);
                            }}
                            ));
                        }}
                        ),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new TRParen_t(new common.StringCatter(")"),
                            new Ploc(false,
                              new common.StringCatter("Rewriting.sv"),
                              254,
                              81,
                              254,
                              82,
                              9397,
                              9398));
                        }}
                        ),
                        new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new Ploc(false,
                            new common.StringCatter("Rewriting.sv"),
                            253,
                            8,
                            254,
                            82,
                            9289,
                            9398);
                        }}
                        ));
                    }}
                    ));
                }}
                ));
            }}
            ),
            context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList)) :
          (NStrategy) ((DecoratedNode) context.childDecorated(i_ml)).synthesized(Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList);
      }};
    }
    {
      // fwrd turns transform into syntax: the Strategy value is wrapped by new, reflected into an
      // AST, and translated into an Expr located at this node's term, which evalForward then uses
      // as the forward.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Ptranslate.invoke(new common.OriginContext((common.Node)context.getNode(),null),
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The location is taken from the term this node was decorated from, so messages about
            // the forward point at the original rule expression.
            return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              context))).getAnno_silver_core_location();
          }}
          ),
          new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Reflection runs on the Strategy value itself, so any change to how transform is
            // built changes the forward directly.
            return Preflect.invoke(new common.OriginContext((common.Node)context.getNode(),null),
              new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // new produces an undecorated copy of the decorated transform local before it is
                // reflected.
                return common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext((common.Node)context.getNode(),null),
                  context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_249_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr)));
              }}
              ));
          }}
          ));
      }};
    }
  }
  /**
   * Rebuilds a ruleExpr from a reflected AST or from raw arrays; the checks in reify mirror the
   * counts and types declared by this production.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PruleExpr> {
    /**
     * Each check runs before any child is reified, so a result-type, child-count or
     * annotation-name mismatch fails fast with a SilverError naming this production.
     */
    public final PruleExpr reify(final NAST origAST,
        final common.ConsCell rules,
        final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
    
      // Only checked when the JVM runs with assertions enabled; otherwise mismatched array lengths
      // pass this point.
      assert annotationNames.length == annotationASTs.length;
      
      final int IGNORE_ME = 0;
      
      // resultType is unified with Expr, so a caller asking for any other type gets a SilverError
      // rather than an Expr.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:ruleExpr AST.");
      // Exactly seven child ASTs are required, one per slot in the same order as the constructor.
      if (childASTs.length != 7)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected 7 child(ren), but got " + childASTs.length + ".");
      // The annotation names must equal this one-element array exactly, including order, so a
      // missing location or an extra annotation is rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      // Each child is reified against its expected type; a failure is rethrown as
      // ChildReifyTraceException with the child name, the child count and its index, so the trace
      // shows which of the seven children failed.
      Object childRuleKw = null;
      try {
        childRuleKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t"), childASTs[0]);
      } catch(common.exceptions.SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_6", 7, 0, _e);
      }
    Object childOnKw = null;
    try {
      childOnKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[1]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_5", 7, 1, _e);
    }
    Object child_ty = null;
    try {
      child_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ty", 7, 2, _e);
    }
    Object childOfKw = null;
    try {
      childOfKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[3]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_3", 7, 3, _e);
    }
    Object childOptVbar = null;
    try {
      childOptVbar = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[4]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_2", 7, 4, _e);
    }
    Object child_ml = null;
    try {
      child_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[5]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ml", 7, 5, _e);
    }
    Object childEndKw = null;
    try {
      childEndKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[6]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_0", 7, 6, _e);
    }
    // The single annotation is reified as a Location; a failure is reported under the annotation
    // name rather than as a child.
    Object silver_core_location = null;
    try {
      silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(common.exceptions.SilverException _e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "silver:core:location", _e);
    }
      // Uses the shortest constructor, so the rebuilt node has a null origin and
      // isUniqueInvocation false.
      return new PruleExpr(childRuleKw, childOnKw, child_ty, childOfKw, childOptVbar, child_ml, childEndKw, silver_core_location);
    }
    /**
     * Takes children and annotations positionally with no length checks; callers must pass at
     * least seven children and one annotation, or an ArrayIndexOutOfBoundsException results.
     */
    public final PruleExpr constructDirect(final Object[] children, final Object[] annos) {
      int currentChildIndex = 0;
      final Object childRuleKw = children[currentChildIndex++];
      final Object childOnKw = children[currentChildIndex++];
      final Object child_ty = children[currentChildIndex++];
      final Object childOfKw = children[currentChildIndex++];
      final Object childOptVbar = children[currentChildIndex++];
      final Object child_ml = children[currentChildIndex++];
      final Object childEndKw = children[currentChildIndex++];
      
      // The index is reset because annotations are numbered from zero in their own array.
      currentChildIndex = 0;
      final Object silver_core_location = annos[currentChildIndex++];
      return new PruleExpr(childRuleKw, childOnKw, child_ty, childOfKw, childOptVbar, child_ml, childEndKw, silver_core_location);
    }
    public final String getName() { return "silver:compiler:extension:rewriting:ruleExpr"; }
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature of the production, listing the seven children in slot order.
      return "top::Expr ::= 'rule' 'on' ty::TypeExpr 'of' Opt_Vbar_t ml::MRuleList 'end' ";
    }
    /**
     * Must agree with getNumberOfChildren and the seven slot constants.
     */
    public final int getChildCount() { return 7; }
    public final int getAnnoCount() { return 1; }
    public final String[] getOccursInh() { return PruleExpr.occurs_inh; }
    public final String[] getChildTypes() { return PruleExpr.childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() { return PruleExpr.childInheritedAttributes; }
  }
  public final common.RTTIManager.Prodleton<silver.compiler.extension.rewriting.PruleExpr> getProdleton() { return prodleton; }
  
  public static final common.RTTIManager.Prodleton<PruleExpr> prodleton = new Prodleton();
  
  /**
   * Builds a ruleExpr from positional arrays: children 0 to 6 fill the slots in order and
   * annotation 0 is the location.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PruleExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type of the production: seven child types and then the location
      // annotation, applied in that order, yielding Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final java.lang.String toString() {
      return "silver:compiler:extension:rewriting:ruleExpr";
    }
  }
  /**
   * Shared factory instance, so callers need not create their own.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}

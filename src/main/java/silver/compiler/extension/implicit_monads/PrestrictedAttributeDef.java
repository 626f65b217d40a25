/*
 * Represents the production-body statement `restricted dl.attr = e;` as a tree node with seven
 * children, and gives it meaning only by forwarding to another production statement. First the
 * local merrors list is computed. When both the left-hand side and the attribute name resolve, the
 * attribute's declaration is matched against the restricted inherited and restricted synthesized
 * declaration kinds, following its forward chain, and one error is produced when neither matches.
 * evalForward reads that list to pick the target: an error statement carrying the messages, the
 * declaration's own definition dispatcher, or the shared partial default definition. Static tables
 * filled by initProductionAttributeDefinitions hold the equations every instance shares, and the
 * Factory and Prodleton build instances from child arrays or reflected ASTs.
 */
package silver.compiler.extension.implicit_monads;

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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.Perr;

public final class PrestrictedAttributeDef extends NProductionStmt {

  /**
   * Child positions in source order: keyword at 0, left-hand side at 1, dot at 2, attribute name
   * at 3, equals sign at 4, expression at 5 and semicolon at 6. These indices key getChild,
   * getChildLazy, childTypes and childInheritedAttributes, so they must stay in step with the
   * constructor's argument order.
   */
  public static final int i__G_6 = 0;
  public static final int i_dl = 1;
  public static final int i__G_4 = 2;
  public static final int i_attr = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;

  /**
   * Nonterminal type name for each child position; the terminal positions 0, 2, 4 and 6 hold null,
   * so only dl, attr and e carry names.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null };

  /**
   * Count of local attributes, taken from the grammar's Init class; it sizes every per-local table
   * below, and getNumberOfLocalAttrs reports it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef;

  /**
   * Local attribute names by local index, read back by getNameOfLocalAttr; being static, the array
   * is shared by every instance.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Synthesized-attribute equations indexed by attribute id, one array shared by all instances and
   * filled in initProductionAttributeDefinitions; a slot left null has no equation from this
   * production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Inherited equations this production supplies to each child, with the child position as the
   * outer index; only rows 1, 3 and 5 get arrays in the static block, so the terminal rows stay
   * null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];

  /**
   * Equations for local attributes, indexed by local id; the merrors local that evalForward reads
   * is stored here.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  /**
   * Decoration sites for locals by local id; getLocalDecSite returns these entries unchanged.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  /**
   * Per-local tables of inherited equations, returned by getLocalInheritedAttributes; an entry
   * stays null until a table is put there.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Inherited equations for the forward tree, sized by the statement's inherited-attribute count
   * and returned by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Per-local forward flags; as Java booleans every entry starts false, and getLocalIsForward
   * reads them.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by that child nonterminal's own inherited-attribute count, so column
    // indices used later must be attribute ids on DefLHS, QNameAttrOccur and Expr respectively.
    childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
  }
  /**
   * Each child field first holds whatever the constructor received, which may be a lazy value. The
   * getter demands it, casts it to the child's type and writes the result back, so later reads
   * reuse the demanded value.
   */
  private Object child_kwd;
  public final TRestricted_kwd getChild__G_6() {
    TRestricted_kwd result = (TRestricted_kwd) Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }
  /**
   * Same demand-and-store pattern as the keyword child; the cast throws ClassCastException if the
   * demanded value is not an NDefLHS.
   */
  private Object child_dl;
  public final NDefLHS getChild_dl() {
    NDefLHS result = (NDefLHS) Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  private Object child_dot;
  public final TDot_t getChild__G_4() {
    TDot_t result = (TDot_t) Util.demand(child_dot);
    child_dot = result;
    return result;
  }
  /**
   * Attribute-name child; evalForward, merrors and the attrFor equation reach it through the
   * decorated context rather than through this getter.
   */
  private Object child_attr;
  public final NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  private Object child_equal;
  public final TEqual_t getChild__G_2() {
    TEqual_t result = (TEqual_t) Util.demand(child_equal);
    child_equal = result;
    return result;
  }
  /**
   * Right-hand expression child; it is the only child that evalForward passes on in undecorated
   * form.
   */
  private Object child_e;
  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  private Object child_semi;
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Demands the child at the given position, so calling this forces a lazy child; an index outside
   * 0 to 6 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild__G_6();
      case 1:
        return getChild_dl();
      case 2:
        return getChild__G_4();
      case 3:
        return getChild_attr();
      case 4:
        return getChild__G_2();
      case 5:
        return getChild_e();
      case 6:
        return getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field without forcing it; once a getter has run, the field holds the
   * demanded value instead of the original lazy one.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_kwd;
      case 1:
        return child_dl;
      case 2:
        return child_dot;
      case 3:
        return child_attr;
      case 4:
        return child_equal;
      case 5:
        return child_e;
      case 6:
        return child_semi;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  /**
   * Must agree with the seven index constants and with the Prodleton's child count.
   */
  public final int getNumberOfChildren() { return 7; }

  /**
   * Looks up the shared static equation for a synthesized attribute id; an id with no equation
   * here yields null.
   */
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  /**
   * Row for a child position; rows 0, 2, 4 and 6 are null because only the nonterminal children
   * get tables.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  /**
   * Rebuilds the statement from the context. The three nonterminal children come from the
   * context's undecorated lazy children, while the four terminals and the location annotation are
   * reused from this node as they are.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PrestrictedAttributeDef(child_kwd, context.childUndecoratedLazy(i_dl), child_dot, context.childUndecoratedLazy(i_attr), child_equal, context.childUndecoratedLazy(i_e), child_semi, anno_silver_core_location);
  }

  /**
   * Always true: the statement has no translation of its own, and evalForward supplies the whole
   * meaning.
   */
  @Override
  public boolean hasForward() { return true; }

  /**
   * Chooses a production-statement factory, then applies it to the same four arguments in every
   * branch: decorated dl, decorated attr, e undecorated, and the location annotation of the term
   * that was decorated. When merrors is empty and attr is found, the declaration is decorated with
   * no inherited attributes and its attrDefDispatcher is used. When merrors is empty but attr is
   * not found, the global partialDefaultAttributeDef is used. Otherwise errorAttributeDef is used
   * with merrors pre-supplied at argument position 0. For example, an unknown attribute makes
   * merrors nil, so Pnull is true, found is false and the default is chosen.
   */
  public Node evalForward(final DecoratedNode context) {
    return (Node)
      (
      ((Boolean) Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_111_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef)).booleanValue()) ? 
             (((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) ? 
                    (NodeFactory) 
                          ((Decorable) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo) : 
                    (NodeFactory) 
                          Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval()) : 
             PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_111_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null))
      .invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })}, null)
      ;
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  /**
   * Full grammar-qualified production name; the Factory, Prodleton and reify error messages repeat
   * the same string, so a rename must change all of them.
   */
  public String getName() { return "silver:compiler:extension:implicit_monads:restrictedAttributeDef"; }

  /**
   * Computes the statement's type by checking each child in order against its declared type with
   * TypeRep.unify, demanding each child through its getter first. A failed unification raises
   * SilverInternalError, and any SilverException here is wrapped in a TraceException naming that
   * child, so the first mismatching child stops the check.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(getChild_dl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", ex);
    }
  // Reached only when all seven children unify; the result is the fixed ProductionStmt type with
  // no type variables.
  return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Fills the static equation tables shared by all instances; until it runs they hold no
   * equations, and it writes into the child rows allocated by the static block. Most entries copy
   * an inherited attribute of the statement unchanged to some of the children. The rest set the
   * collection bases, the unparse string, containsPluck, the merrors local and the two cross-child
   * links defLHSattr and attrFor.
   */
  static void initProductionAttributeDefinitions() {
    // Only e receives downSubst and finalSubst, each copied from the statement; dl and attr
    // receive neither.
    childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    // Builds the unparse text by right-nested appends: a tab plus the keyword text, then dl's
    // unparse, a dot, attr's unparse and finally the literal " = ;". Each later piece sits inside
    // a thunk, so a child's unparse is demanded only when the append reaches it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("	restricted"), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" = ;")}, null); } })}, null); } })}, null); } })}, null);
          }
        };
    // grammarName is copied from the statement to all three nonterminal children.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    // compiledGrammars reaches only dl and e; attr receives no copy from this production.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    // config, like grammarName and env, goes to all three nonterminal children.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    // frame, flowEnv and originRules are each copied to dl and e only.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
          }
        };
    // Collection slot for productionAttributes: the collection object is created only when the
    // slot is still null, so an object already placed there is kept. The base is then set to the
    // empty list whichever path was taken, so this statement contributes no production attributes
    // of its own.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
         }
        });
    // defs follows the same create-if-absent pattern with an empty base, so this statement's own
    // base adds no definitions to the environment.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
         }
        });
    // forwardExpr, returnExpr and undecorateExpr below all get empty-list bases in the same way.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
         }
        });
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
         }
        });
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
         public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
         }
        });
    // The equation for containsPluck is the constant false, independent of every child.
    synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return false;
          }
        };
    // merrors is the error list that decides evalForward's branch; the empty list lets a real
    // definition target be chosen.
    localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_111_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            // The declaration is inspected only when both attr and dl report found; if either
            // lookup failed, the result is the empty list. For example, if attr is found but dl is
            // not, merrors is nil, so evalForward sees Pnull true and found true and takes the
            // dispatcher branch.
            return ((((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean) context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue())) ? new 
                      Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                          // Reads attr's declaration lazily; the call that ends this block
                          // decorates it with the current context and no inherited attributes just
                          // before the match starts.
                          Thunk<NAttributeDclInfo> matchExpr = new Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
                              return (NAttributeDclInfo)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur); }});
                          return new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                              // matchFail is the shared failure result: a one-element list holding
                              // a Perr located at the term that was decorated. Its message ends
                              // with attr's unparse text; an attribute unparsing as foo gives
                              // "Restricted equations can only be used for attributes declared to
                              // be restricted; foo is not restricted".
                              Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                  return new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                      new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                          return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:113:9\n"))); }});
                                      // The location and the message are each passed as thunks,
                                      // and the message is built by right-nested appends around
                                      // attr's unparse.
                                      return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Restricted equations can only be used for "), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("attributes declared to be restricted; "), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not restricted")}, null); } })}, null); } })}, null); } })); } }), ConsCell.nil); }}).eval(); }});
                              // Matcher over the decorated declaration. It tests the current
                              // node's production, and when neither case applies it follows the
                              // node's forward and tests again, so a declaration that forwards to
                              // a restricted one still matches.
                              return new PatternLazy<DecoratedNode, ConsCell>() {
                                  public final ConsCell eval(DecoratedNode context, 
DecoratedNode scrutineeIter) {
                                    // The loop ends only through a return: a match, or reaching a
                                    // node that has no forward.
                                    while (true) {
                                       DecoratedNode scrutinee =
                                           scrutineeIter;
                                       common.Node scrutineeNode = scrutinee.getNode();
                                       
                                       // A restricted inherited declaration matches, and the
                                       // result is the empty list, so no error is reported.
                                       if (scrutineeNode instanceof PrestrictedInhDcl) {
                                          new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                                                             return (StringCatter) scrutinee.childAsIs(0);
                                                            }});
                                          new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                             return (ConsCell) scrutinee.childAsIs(1);
                                                            }});
                                          new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                                                             return scrutinee.childDecorated(2);
                                                            }});
                                          return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                            Thunk<ConsCell> matchFailInh = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                             return matchFail.eval();
                                                            }});
                                            return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                Thunk<ConsCell> matchFailInh2 = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                                 return matchFailInh.eval();
                                                                }});
                                                return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                    new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                                     return matchFailInh2.eval();
                                                                    }});
                                                    return ConsCell.nil;
                                                   }}).eval();
                                              }}).eval();
                                            }}).eval();
                                       }
                                       // A restricted synthesized declaration likewise yields the
                                       // empty list.
                                       if (scrutineeNode instanceof PrestrictedSynDcl) {
                                          new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                                                             return (StringCatter) scrutinee.childAsIs(0);
                                                            }});
                                          new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                             return (ConsCell) scrutinee.childAsIs(1);
                                                            }});
                                          new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                                                             return scrutinee.childDecorated(2);
                                                            }});
                                          return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                            Thunk<ConsCell> matchFailSyn = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                             return matchFail.eval();
                                                            }});
                                            return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                Thunk<ConsCell> matchFailSyn2 = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                                 return matchFailSyn.eval();
                                                                }});
                                                return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                    new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                                                     return matchFailSyn2.eval();
                                                                    }});
                                                    return ConsCell.nil;
                                                   }}).eval();
                                              }}).eval();
                                            }}).eval();
                                       }
                                       
                                       // No more forwarding, we know pattern match fails.
                                       if (!scrutineeIter.getNode().hasForward()) {
                                          // The failure list comes from the last node of the
                                          // forward chain, so the error is reported even when the
                                          // original declaration forwarded several times.
                                          return matchFail.eval();
                                       }
                                       // Moves to the forwarded declaration, and the production
                                       // checks above run again on it.
                                       scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                               }.eval(context , ((NAttributeDclInfo)matchExpr.eval()).decorate(context, (Lazy[])null));
                            }}).eval(); }}).eval() : ConsCell.nil;
          }
        };
    // defLHSattr on dl is the decorated attr child itself, not a value computed from it.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.childDecorated(i_attr);
          }
        };
    // attrFor on attr is the typerep synthesized by dl, so any attr equation that reads attrFor
    // demands dl's typerep.
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
          }
        };
  }

  /**
   * Origin-taking form without a uniqueness flag; it passes false for isUniqueInvocation.
   */
  public PrestrictedAttributeDef(NOriginInfo origin, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(origin, false, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Passes a null origin along with the given flag.
   */
  public PrestrictedAttributeDef(final boolean isUniqueInvocation, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, isUniqueInvocation, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Shortest form, used by the Factory, the Prodleton and evalUndecorate; it sets origin to null
   * and, through the first constructor, isUniqueInvocation to false.
   */
  public PrestrictedAttributeDef(final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Every other constructor ends here. Children are stored exactly as given, possibly lazy, and
   * are demanded only when a getter runs; nothing checks their types at construction, so a wrong
   * child surfaces later as a cast failure or in getType.
   */
  public PrestrictedAttributeDef(NOriginInfo origin, boolean isUniqueInvocation, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    super(isUniqueInvocation, location);

    this.child_kwd = c_kwd;
    this.child_dl = c_dl;
    this.child_dot = c_dot;
    this.child_attr = c_attr;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }

  /**
   * Factory adapter: invoke maps children[0] through children[6] to the seven child positions in
   * order and annotations[0] to location, so shorter arrays throw ArrayIndexOutOfBoundsException.
   */
  public final static class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    /**
     * Curried type: a function of seven positional parameters plus the named location, applied in
     * turn to each child type, then Location, then the ProductionStmt result; this order must
     * match invoke's argument order.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    public final String toString() { return "silver:compiler:extension:implicit_monads:restrictedAttributeDef"; }
  }

  /**
   * Single shared runtime-type descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PrestrictedAttributeDef> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PrestrictedAttributeDef> {
    /**
     * Rebuilds a statement from a reflected AST. Before any child is reified, the requested result
     * type must unify with ProductionStmt, there must be exactly seven children, and the
     * annotation names must equal exactly the single location annotation. Children are then
     * reified left to right against their declared types, and the first failure is wrapped with
     * that child's name and position.
     */
    public PrestrictedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotations) {
      // Checked only when Java assertions are enabled; the annotation name and value arrays must
      // have equal length.
      assert annotationNames.length == annotations.length;
      int locationIndex = 0;

      TypeRep givenType;

      // givenType is assigned inside the condition so that the error message can print it.
      if (!TypeRep.unify(resultType, (givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")))) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedAttributeDef AST.");
      }

      // Checked before any child is reified, so an AST with the wrong arity fails before any child
      // work is done.
      if (children.length != 7)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected 7 child(ren), but got " + children.length + ".");

      // Arrays.equals compares both order and length, so a missing, extra or differently named
      // annotation fails this check.
      final String[] expectedAnnotations = new String[]{ "silver:core:location" };
      if (!Arrays.equals(annotationNames, expectedAnnotations))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_kwd = null;
      Object c_dl;
      // Child 0 is reified as Restricted_kwd; on failure, ChildReifyTraceException records the
      // production, the child name, the total of 7 and index 0, and the later children follow the
      // same pattern.
      try {      c_kwd = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), children[0]); c_dl = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_6",7, 0, ex);
      }

      Object c_dot;
      try {      c_dl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), children[1]); c_dot = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "dl",7, 1, ex);
      }

      Object c_attr;
      try {      c_dot = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), children[2]); c_attr = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_4",7, 2, ex);
      }

      Object c_equal;
      try {      c_attr = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), children[3]); c_equal = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "attr",7, 3, ex);
      }

      Object c_e;
      try {      c_equal = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), children[4]); c_e = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_2",7, 4, ex);
      }

      Object c_semi;
      try {      c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), children[5]); c_semi = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "e",7, 5, ex);
      }

      Object location;
      try {      c_semi = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), children[6]); location = null;
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_0",7, 6, ex);
      }

      // The location annotation is reified last, after all seven children, and a failure is
      // reported through AnnotationReifyTraceException under the annotation's name.
      try {      location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotations[0]); }
      catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "silver:core:location", ex);
      }

      // All values go to the shortest constructor, so reified statements get a null origin.
      return new PrestrictedAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
    }

    /**
     * Builds an instance without checks: children are read in order from index 0 to 6, then the
     * counter is reset so the location is read from annotations[0]; extra array entries are
     * ignored.
     */
    public PrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;

      Object c_kwd = children[counter];
      counter++;
      Object c_dl = children[counter];
      counter++;
      Object c_dot = children[counter];
      counter++;
      Object c_attr = children[counter];
      counter++;
      Object c_equal = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      Object c_semi = children[counter];
      counter++;

      counter = 0;

      Object location = annotations[counter];
      counter++;

      return new PrestrictedAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
    }

    public String getName() { return "silver:compiler:extension:implicit_monads:restrictedAttributeDef"; }

    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    /**
     * Readable signature of the production, listing the children in the same order as childTypes
     * and getType.
     */
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= 'restricted' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";
    }

    /**
     * These counts must agree with getNumberOfChildren and with the single location annotation
     * that reify expects.
     */
    public int getChildCount() { return 7; }

    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() { return childTypes; }

    /**
     * Exposes the same static table that initProductionAttributeDefinitions fills, not a copy.
     */
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public common.RTTIManager.Prodleton<PrestrictedAttributeDef> getProdleton() { return prodleton; }

  /**
   * Shared factory for this production; each invoke call creates a new node.
   */
  public final static NodeFactory<NProductionStmt> factory = new Factory();

}

/*
 * Defines the tree node for the StrategyExpr production sequence, with two StrategyExpr children
 * s1 and s2 and the annotations genName and location. Shared static tables, indexed by Init
 * constants, hold one Lazy equation per attribute; initProductionAttributeDefinitions fills them
 * and the getter overrides hand them to a decorated node. The equations combine the children:
 * unparse prints both, totality is the conjunction of theirs, and lifted strategies gain s2 when
 * it names no attribute. The partial and total translations build Silver expression trees that
 * decorate s1's translation and read the attribute named by the s2Name local.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInh;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PdecorateExprWith;
import silver.compiler.definition.core.PexprInh;
import silver.compiler.definition.core.PexprInhsCons;
import silver.compiler.definition.core.PexprInhsEmpty;
import silver.compiler.definition.core.PexprLhsExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.PgetInhAttrsOn;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * Each instance stores only its two children, plus the annotation values kept by the superclass
 * constructor. All attribute equations live in the static arrays below, so every sequence node
 * shares the same Lazy objects. Those objects receive the decorated node as their context argument
 * when evaluated, which is how one shared equation yields per-node results.
 */
public final class Psequence extends NStrategyExpr {
  /**
   * Index of child s1. It agrees with case 0 of getChild and getChildLazy, and with row 0 of
   * childInheritedAttributes, so these numbers must stay in step if children are reordered.
   */
  public static final int i_s1 = 0;
  /**
   * Index of child s2. It agrees with case 1 of the child accessors and with row 1 of
   * childInheritedAttributes.
   */
  public static final int i_s2 = 1;
  /**
   * Nonterminal names of the two children in child order. Prodleton.getChildTypes returns this
   * array, and getNumberOfChildren and getChildCount both report its length of two.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Size of every per-local table below, taken from Init. The equations in this class fill the
   * slots for the locals s2Name, s2Total, allInhs and totalTrans, each at its own Init index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
  /**
   * Local attribute names, one per local index. getNameOfLocalAttr reads this array with the same
   * index used for localAttributes.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of StrategyExpr; num_syn_attrs is inherited from
   * NStrategyExpr. getSynthesized returns slots by index. This class writes only the unparse,
   * liftedStrategies, isTotal, isTotalNoEnv, partialTranslation and totalTranslation slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each indexed by inherited attribute. The outer array is fixed at two rows
   * here, and the rows themselves are created in the static block just below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Equations for the locals, indexed like occurs_local. getLocal returns these, and the equations
   * reach each other's values through context.localAsIs and the related lookups.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per-local decoration sites, read by getLocalDecSite. No slot is assigned in this class.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Only the outer array is created here; no row is allocated in this class, so
   * getLocalInheritedAttributes returns whatever row another initializer stores for that key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute and returned by getForwardInheritedAttributes. This
   * production reports no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Java sets every entry to false, and nothing in this class changes them. getLocalIsForward
   * reads them by local index.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  /**
   * One entry per local, left at Java's default of zero here.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Creates each child's inherited-attribute row, sized for all inherited attributes. The
    // isOutermost equations in initProductionAttributeDefinitions write into both rows. Without
    // this allocation those writes would throw NullPointerException. Java runs a static block
    // during class initialisation, before any static method of the class can run.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }

  /**
   * Single Prodleton shared by all instances and returned by getProdleton. It lets the runtime
   * reify or directly build sequence nodes by name.
   */
  public static final RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();

  /**
   * Holds s1 either as an unevaluated value or as the node it produced. getChild_s1 replaces the
   * field with the demanded result, so its contents change after the first access.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Every other constructor ends here: they default origin to null and isUniqueInvocation to
   * false. The superclass receives the uniqueness flag and both annotation values, and the two
   * children are stored as given, without demanding them.
   */
  public Psequence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  /**
   * Convenience form for callers that have an origin but no uniqueness flag; it passes false for
   * isUniqueInvocation.
   */
  public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Convenience form with a uniqueness flag but no origin; it passes null for origin.
   */
  public Psequence(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Shortest form, used by evalUndecorate, Prodleton and Factory. Through the chain it supplies
   * both a null origin and a false uniqueness flag.
   */
  public Psequence(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Util.demand yields the child's value, evaluating it first if the field still holds a thunk.
   * Storing the result back means later calls and getChildLazy see the node, not the thunk, so
   * evaluation happens at most once per instance. The cast throws ClassCastException if the value
   * is not a StrategyExpr node.
   */
  public final NStrategyExpr getChild_s1() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s1);
    this.child_s1 = result;
    return result;
  }

  /**
   * Same demand-and-cache step as getChild_s1, applied to the second child. It is used by
   * getChild(1), by getType and by the runtime.
   */
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s2);
    this.child_s2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Maps index 0 to s1 and index 1 to s2, demanding the child. Any other index, negative or too
    // large, returns null instead of throwing.
    switch (index) {
      case 0: return this.getChild_s1();
      case 1: return this.getChild_s2();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field without demanding it: a thunk before the child's first use, the node
    // afterwards. Out-of-range indices yield null, as in getChild.
    switch (index) {
      case 0: return child_s1;
      case 1: return child_s2;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The switch has only a default arm, so every index, valid or not, returns null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Always two, matching childTypes and Prodleton.getChildCount.
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain array read: an index outside 0..num_syn_attrs-1 throws ArrayIndexOutOfBoundsException.
    // A slot that no equation filled returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Returns the row of localInheritedAttributes for the given local index, which may be null
    // because this class allocates no rows.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child index, 0 for s1 or 1 for s2. Any other key throws
    // ArrayIndexOutOfBoundsException because the outer array has exactly two rows.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy. The children are taken from the context's lazy undecorated
    // children, and the annotations are this node's own genName and location values. The
    // four-argument constructor gives the copy a null origin and a false uniqueness flag.
    return new Psequence(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // The production never forwards, so the runtime takes attribute values only from the tables
    // above.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode contextEvaluateOriginal) {
    // Reaching this means a caller ignored hasForward() returning false. The SilverInternalError
    // names the production so the failure can be traced.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returned even though there is no forward. The array is sized for all inherited attributes,
    // and nothing in this class fills it.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Reads the false-by-default flag for the given local index. An index beyond num_local_attrs
    // throws.
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Returns the equation for a local. The equations in this class fetch their locals through the
    // context, not through this method directly.
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    // Returns the decoration site for a local, which no code in this class sets.
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Length shared by every local table, so indices below it are valid for all of them.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Name lookup by local index, parallel to localAttributes.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Fully qualified production name. The same string is returned by Prodleton.getName and
    // Factory.toString and appears in error messages.
    return "silver:compiler:extension:strategyattr:sequence";
  }

  @Override
  public final TypeRep getType() {
    // Demands s1 and checks that its runtime type unifies with StrategyExpr. A false result raises
    // SilverInternalError inside the try, so it too is wrapped in a TraceException naming child
    // s1. This keeps the failing child visible in the trace.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:sequence'", e);
    }
    // Same check for s2, done after s1, so an error in s1 is reported first. The message names
    // child s2.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:sequence'", e);
    }

    // The result type is the fixed StrategyExpr type. It has no type variables, so nothing learned
    // from the unifications above feeds into it.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static tables once for all instances, and must run before any sequence node is
   * decorated. Each Lazy.eval receives the decorated node as context and reads children, locals
   * and inherited attributes through it, so the same object serves every node.
   */
  static final void initProductionAttributeDefinitions() {
    // The unparse text wraps both children's unparse in parentheses around " <* ". For example,
    // children that unparse to "a" and "b" give "(a <* b)".
    Psequence.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // The concatenation is right-nested StringCatter pairs, so nothing is flattened until the
        // string is used. Each child's unparse is cast to StringCatter; a child returning another
        // type would throw ClassCastException here.
        return
            new StringCatter(
            new StringCatter("("),
            new StringCatter(
            (StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr),
            new StringCatter(
            new StringCatter(" <* "),
            new StringCatter(
            (StringCatter) context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr),
            new StringCatter(")")))));
      }
    };

    // s2Name is the attribute name this production reads in its translations. It is s2's
    // attrRefName when that is present; otherwise it is a fresh name made from this node's genName
    // annotation.
    Psequence.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // fromMaybe takes the thunked default first and s2's attrRefName second. If attrRefName
        // holds a name, that name is used; if it is empty, the default is used. For example, with
        // no reference and genName "foo", the result is "foo_snd".
        return
PfromMaybe.invoke(new OriginContext(context.getNode(), null), 
                  new Thunk<Object>(
                    new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The String semigroup's append joins genName with the suffix "_snd". It
                        // is wrapped in a thunk so the append runs only when fromMaybe needs the
                        // default.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
                    new Thunk<Object>(
                        new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Reads the genName annotation from the undecorated term behind this
                            // decorated node. Util.uncheckedCast turns that term into the AgenName
                            // interface before the getter is called.
                            return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                          }
                        }),
                  
                  new StringCatter("_snd")}, null);
                      }
                    }), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };

    // s2Total records whether the attribute named s2Name is total in the current environment. Both
    // partialTranslation and totalTranslation branch on it.
    Psequence.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // attrIsTotal receives this node's inherited env and the s2Name local, both lazily, so
        // neither is computed unless attrIsTotal uses it.
        return
PattrIsTotal.invoke(new OriginContext(context.getNode(), null), 
           context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), 
           context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence));
      }
    };

    // Installs the collection attribute object only when the slot is still empty. An instance
    // already stored there is kept, and only its base equation is set below.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }

    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      // Base value of the liftedStrategies collection. Contributions made elsewhere to this
      // collection are combined with this base by the CollectionAttribute itself.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // Appends, through the List Alt instance's semigroup, s1's liftedStrategies (passed
        // lazily) and a list of zero or one entries for s2. The result's order is s1's entries
        // first, then s2's entry if any.
        return
((NodeFactory<ConsCell>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{
               context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), 
    new Thunk<Object>(
        new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // When s2's attrRefName is a just value, s2 adds nothing and the list is empty.
            // Otherwise it is a single-element list. For example, with no reference and genName
            // "foo", the entry pairs "foo_snd" with decorated s2.
            return ((Boolean) ((NMaybe) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? 
    ConsCell.nil : 
Pcons.invoke(new OriginContext(context.getNode(), null), 
             new Thunk<Object>(
                 new Thunk.Evaluable<Object>() {
                   @Override
                   public final Object eval() {
                     // Each entry pairs the s2Name local with the decorated s2 child. Both are
                     // passed as lazy references, so neither is computed while the list is built.
                     return new Ppair(false, 
                        context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
                        context.childDecoratedLazy(1));
                   }
                 }), 
 ConsCell.nil);
          }
        })}, null);
      }
    });

    // isTotal is s1.isTotal && s2.isTotal. Java's && skips s2's attribute whenever s1 reports
    // false, so s2's equation may never run.
    Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return
(Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)
&&
(Boolean) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // isTotalNoEnv follows the same conjunction and short-circuit rule as isTotal, using the
    // isTotalNoEnv attribute of each child.
    Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return
(Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)
&&
(Boolean) context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // Supplies isOutermost as false to s1, since a child of a sequence is never the outermost
    // strategy expression in this equation.
    Psequence.childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return
false
;
      }
    };

    // Supplies isOutermost as false to s2 as well, in its own row of childInheritedAttributes.
    Psequence.childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return
false
;
      }
    };

    // allInhs is an ExprInhs list that copies every inherited attribute of the enclosing
    // production's left-hand nonterminal from the output element. The translations decorate with
    // it.
    Psequence.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // foldr conses each ExprInh onto the list, starting from an empty list. For inherited
        // attributes [env, frame] and an output element name e, the result reads "env = e.env;
        // frame = e.frame;" in the same order as getInhAttrsOn returns them.
        return
Pfoldr.invoke(new OriginContext(context.getNode(), null), 
       new Thunk<Object>(
           new Thunk.Evaluable<Object>() {
             @Override
             public final Object eval() {
               // invokeNamedPartial fixes annotation index 0, the location, to this node's
               // location. That leaves a two-argument cons function for foldr to apply to each
               // ExprInh and the accumulated list.
               return PexprInhsCons.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{
          new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Location of this node, read from the undecorated term through the Alocation
                  // interface. It is used as the annotation on every list cell.
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              })});
             }
           }), 
 new Thunk<Object>(
                  new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The empty ExprInhs that foldr starts from. It carries this node's location
                      // as well, so an empty attribute list still yields a located node.
                      return new PexprInhsEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                    }
                  }), 
new Thunk<Object>(
                     new Thunk.Evaluable<Object>() {
                       @Override
                       public final Object eval() {
                         // Maps the lambda below over the names of inherited attributes, giving
                         // one ExprInh per name. An empty name list gives an empty map and
                         // therefore just the seed from foldr.
                         return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{
                    new NodeFactory<NExprInh>() {
                      @Override
                      public final NExprInh invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
                        // Builds one equation "n = output.n;" for attribute name n. It has four
                        // parts in order: left side, "=" token, right-hand access and ";" token,
                        // plus a location.
                        return new PexprInh(false, new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // Left side of the equation: a bare attribute occurrence built from
                              // the name n.
                              return new PexprLhsExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // makeName turns the lambda's string argument into a
                                                // Name node at a fixed location. The same name is
                                                // used again on the right side, so both sides always
                                                // agree.
                                                return PmakeName.invoke(originCtx, new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The lambda's single argument, the inherited
                                            // attribute name, forced from lambdaArgs when makeName
                                            // needs it.
                                            return Util.demandIndex(lambdaArgs, 0);
                                          }
                                        }), new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Constant location given to the nodes built for the
                                            // left side. Every node here uses fixed Ploc values,
                                            // not the location of the user's code.
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(12), Integer.valueOf(245), Integer.valueOf(23), Integer.valueOf(11734), Integer.valueOf(11745));
                                          }
                                        }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(12), Integer.valueOf(245), Integer.valueOf(23), Integer.valueOf(11734), Integer.valueOf(11745));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(12), Integer.valueOf(245), Integer.valueOf(23), Integer.valueOf(11734), Integer.valueOf(11745));
                                        }
                                      }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(12), Integer.valueOf(245), Integer.valueOf(23), Integer.valueOf(11734), Integer.valueOf(11745));
                                  }
                                }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // The "=" terminal between the two sides.
                              return new TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(24), Integer.valueOf(245), Integer.valueOf(25), Integer.valueOf(11746), Integer.valueOf(11747)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // Right side: an access whose receiver is the output element's name
                              // and whose attribute is n again. With output name e and n = "env",
                              // it reads e.env.
                              return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return PmakeName.invoke(originCtx, new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Decorates the frame inherited attribute, then its
                                            // signature and then the signature's outputElement,
                                            // each with no inherited attributes, and reads
                                            // elementName. That name becomes the receiver of the
                                            // access.
                                            return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                          }
                                        }), new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(26), Integer.valueOf(245), Integer.valueOf(78), Integer.valueOf(11748), Integer.valueOf(11800));
                                          }
                                        }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(26), Integer.valueOf(245), Integer.valueOf(78), Integer.valueOf(11748), Integer.valueOf(11800));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(26), Integer.valueOf(245), Integer.valueOf(78), Integer.valueOf(11748), Integer.valueOf(11800));
                                        }
                                      }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The "." terminal between receiver and attribute name.
                                    return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(78), Integer.valueOf(245), Integer.valueOf(79), Integer.valueOf(11800), Integer.valueOf(11801)));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return PmakeName.invoke(originCtx, new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Same attribute name as on the left, so each
                                            // inherited attribute is copied to itself.
                                            return Util.demandIndex(lambdaArgs, 0);
                                          }
                                        }), new Thunk<Object>(
                                        new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(79), Integer.valueOf(245), Integer.valueOf(90), Integer.valueOf(11801), Integer.valueOf(11812));
                                          }
                                        }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(79), Integer.valueOf(245), Integer.valueOf(90), Integer.valueOf(11801), Integer.valueOf(11812));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(79), Integer.valueOf(245), Integer.valueOf(90), Integer.valueOf(11801), Integer.valueOf(11812));
                                        }
                                      }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(26), Integer.valueOf(245), Integer.valueOf(90), Integer.valueOf(11748), Integer.valueOf(11812));
                                  }
                                }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // The ";" terminal that ends each equation.
                              return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(90), Integer.valueOf(245), Integer.valueOf(91), Integer.valueOf(11812), Integer.valueOf(11813)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(12), Integer.valueOf(245), Integer.valueOf(91), Integer.valueOf(11734), Integer.valueOf(11813));
                            }
                          }));
                      }

                      @Override
                      public final TypeRep getType() {
                        // Runtime type of the lambda: a one-argument function from String to
                        // ExprInh, matching the mapped list of names.
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
                      }

                      @Override
                      public final String toString() {
                        // Fixed label returned when the lambda is printed.
                        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:242:8";
                      }
                    }, 
new Thunk<Object>(
                                    new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // getInhAttrsOn lists the inherited attributes on the
                                        // nonterminal named by the frame's lhsNtName, looked up in
                                        // this node's env. It is the list the map runs over.
                                        return PgetInhAttrsOn.invoke(new OriginContext(context.getNode(), null), 
                                                                     new Thunk<Object>(
                                                                         new Thunk.Evaluable<Object>() {
                                                                           @Override
                                                                           public final Object eval() {
                                                                             // Decorates the frame with no inherited attributes
                                                                             // and reads lhsNtName, the nonterminal whose
                                                                             // inherited attributes are copied.
                                                                             return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
                                                                           }
                                                                         }), 
context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                                      }
                                    })}, null);
                       }
                     }));
      }
    };

    // partialTranslation picks one of four expression shapes from two booleans: s1's isTotal and
    // the s2Total local. Each shape reads attribute s2Name from the result of s1's translation
    // decorated with allInhs.
    Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // The equation returns a thunk, not an NExpr. The pattern match below runs only when that
        // thunk is demanded.
        return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
          @Override
          public final NExpr eval() {
            // First scrutinee: whether s1 is total. It is forced only where the outer match calls
            // matchExpr1.eval().
            final Thunk<Boolean> matchExpr1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                return (Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
              }
            });
            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
              @Override
              public final NExpr eval() {
                // Second scrutinee, the s2Total local. It is defined here but evaluated only
                // inside whichever branch the first match selects, so s2Total is not computed
                // before s1's totality is known.
                final Thunk<Boolean> matchExpr2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence);
                  }
                });
                return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                  @Override
                  public final NExpr eval() {
                    // Failure result shared by all branches: a call to Perror with a fixed
                    // message. It is reached only if neither boolean test returns, which cannot
                    // happen for a non-null Boolean.
                    final Thunk<NExpr> matchFail1 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                      @Override
                      public final NExpr eval() {
                        return (NExpr) Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:251:4\n"));
                      }
                    });
                    // Match on whether s1 is total, then on whether s2 is total
                    return new PatternLazy<Boolean, NExpr>() {
                      @Override
                      public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                        final Boolean scrutinee = scrutineeIter;
                        // Case where s1 is not total; the inner match then chooses between bind
                        // and map by s2Total.
                        if (!scrutinee) {
                          return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                            @Override
                            public final NExpr eval() {
                              // Inner failure thunk that just defers to matchFail1, so every
                              // failure path gives the same error.
                              final Thunk<NExpr> matchFail2 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                @Override
                                public final NExpr eval() {
                                  return (NExpr) matchFail1.eval();
                                }
                              });
                              return new PatternLazy<Boolean, NExpr>() {
                                @Override
                                public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                                  final Boolean scrutinee = scrutineeIter;
                                  // Both partial: the result is
                                  // silver:core:bind(s1.partialTranslation, \res::T -> decorate
                                  // res with {allInhs}.s2Name). T is the output element's type.
                                  if (!scrutinee) {
                                    // The applied function is a qualified name, built segment by
                                    // segment as silver, then core, then bind, joined by ":"
                                    // terminals.
                                    return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // First segment "silver" of the qualified function
                                                            // name.
                                                            return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(269), Integer.valueOf(14), Integer.valueOf(12686), Integer.valueOf(12692)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(269), Integer.valueOf(14), Integer.valueOf(12686), Integer.valueOf(12692));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(14), Integer.valueOf(269), Integer.valueOf(15), Integer.valueOf(12692), Integer.valueOf(12693)));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  // Middle segment "core", nested inside a further
                                                                  // qualified-name cons.
                                                                  return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(15), Integer.valueOf(269), Integer.valueOf(19), Integer.valueOf(12693), Integer.valueOf(12697)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(15), Integer.valueOf(269), Integer.valueOf(19), Integer.valueOf(12693), Integer.valueOf(12697));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(19), Integer.valueOf(269), Integer.valueOf(20), Integer.valueOf(12697), Integer.valueOf(12698)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // Final segment "bind", the only part that differs
                                                                        // from the map and just branches.
                                                                        return new TIdLower_t(new StringCatter("bind"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(20), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12698), Integer.valueOf(12702)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(20), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12698), Integer.valueOf(12702));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(20), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12698), Integer.valueOf(12702));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(15), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12693), Integer.valueOf(12702));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12686), Integer.valueOf(12702));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(12686), Integer.valueOf(12702));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          // Opening parenthesis of the argument list.
                                          return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(24), Integer.valueOf(269), Integer.valueOf(25), Integer.valueOf(12702), Integer.valueOf(12703)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          // Two arguments: a one-element list extended by snoc
                                          // with a comma and a second argument, so s1's
                                          // translation comes first and the lambda second.
                                          return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // First argument is s1's partialTranslation, passed
                                                      // as a lazy synthesized reference and not demanded
                                                      // here.
                                                      return new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(270), Integer.valueOf(10), Integer.valueOf(270), Integer.valueOf(38), Integer.valueOf(12714), Integer.valueOf(12742));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(270), Integer.valueOf(10), Integer.valueOf(270), Integer.valueOf(38), Integer.valueOf(12714), Integer.valueOf(12742));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // Comma separating bind's two arguments.
                                                return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(270), Integer.valueOf(38), Integer.valueOf(270), Integer.valueOf(39), Integer.valueOf(12742), Integer.valueOf(12743)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Second argument is the lambda \res::T -> decorate
                                                      // res with {allInhs}.s2Name.
                                                      return new Plambda_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TLambda_kwd(new StringCatter("\\"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(10), Integer.valueOf(271), Integer.valueOf(11), Integer.valueOf(12754), Integer.valueOf(12755)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Lambda parameter name res, which the body refers
                                                                              // to.
                                                                              return new TIdLower_t(new StringCatter("res"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(12), Integer.valueOf(271), Integer.valueOf(15), Integer.valueOf(12756), Integer.valueOf(12759)));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(12), Integer.valueOf(271), Integer.valueOf(15), Integer.valueOf(12756), Integer.valueOf(12759));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(15), Integer.valueOf(271), Integer.valueOf(17), Integer.valueOf(12759), Integer.valueOf(12761)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Parameter type T: the typerep of the frame's
                                                                              // signature outputElement, reached through the same
                                                                              // decorate chain used for elementName in allInhs.
                                                                              return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // This node's location is attached to the type
                                                                              // expression wrapping T.
                                                                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(12), Integer.valueOf(271), Integer.valueOf(109), Integer.valueOf(12756), Integer.valueOf(12853));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  // Empty tail ends the parameter list, so the lambda
                                                                  // takes exactly one parameter.
                                                                  return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(109), Integer.valueOf(271), Integer.valueOf(109), Integer.valueOf(12853), Integer.valueOf(12853));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(12), Integer.valueOf(271), Integer.valueOf(109), Integer.valueOf(12756), Integer.valueOf(12853));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // The "->" separating the lambda's parameter from
                                                            // its body.
                                                            return new TArrow_t(new StringCatter("->"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(110), Integer.valueOf(271), Integer.valueOf(112), Integer.valueOf(12854), Integer.valueOf(12856)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // Lambda body: an access whose receiver is the
                                                            // decorated res and whose attribute is s2Name.
                                                            return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  // decorate res with {allInhs}, so res receives every
                                                                  // inherited attribute of the left-hand nonterminal
                                                                  // before s2Name is read.
                                                                  return new PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(12), Integer.valueOf(272), Integer.valueOf(20), Integer.valueOf(12869), Integer.valueOf(12877)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // Reference to the lambda parameter res as the
                                                                                          // expression being decorated.
                                                                                          return new TIdLower_t(new StringCatter("res"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(21), Integer.valueOf(272), Integer.valueOf(24), Integer.valueOf(12878), Integer.valueOf(12881)));
                                                                                        }
                                                                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(21), Integer.valueOf(272), Integer.valueOf(24), Integer.valueOf(12878), Integer.valueOf(12881));
                                                                                        }
                                                                                      }));
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(21), Integer.valueOf(272), Integer.valueOf(24), Integer.valueOf(12878), Integer.valueOf(12881));
                                                                                  }
                                                                                }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(21), Integer.valueOf(272), Integer.valueOf(24), Integer.valueOf(12878), Integer.valueOf(12881));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // The "with" keyword followed by "{" opens the
                                                                        // inherited attribute list, which is the undecorated
                                                                        // allInhs local.
                                                                        return new TWith_kwd(new StringCatter("with"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(25), Integer.valueOf(272), Integer.valueOf(29), Integer.valueOf(12882), Integer.valueOf(12886)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(30), Integer.valueOf(272), Integer.valueOf(31), Integer.valueOf(12887), Integer.valueOf(12888)));
                                                                      }
                                                                    }), 
                                                                    Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), 
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // Closing brace after the allInhs list.
                                                                        return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(51), Integer.valueOf(272), Integer.valueOf(52), Integer.valueOf(12908), Integer.valueOf(12909)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(12), Integer.valueOf(272), Integer.valueOf(52), Integer.valueOf(12869), Integer.valueOf(12909));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(52), Integer.valueOf(272), Integer.valueOf(53), Integer.valueOf(12909), Integer.valueOf(12910)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // The accessed attribute name is the s2Name local,
                                                                              // passed lazily to makeName with a fixed location.
                                                                              return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                                                  context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(53), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12910), Integer.valueOf(12923));
                                                                                    }
                                                                                  }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(53), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12910), Integer.valueOf(12923));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(53), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12910), Integer.valueOf(12923));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(12), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12869), Integer.valueOf(12923));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(10), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12754), Integer.valueOf(12923));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(271), Integer.valueOf(10), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12754), Integer.valueOf(12923));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(270), Integer.valueOf(10), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(12714), Integer.valueOf(12923));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          // Closing parenthesis ends the bind call.
                                          return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(272), Integer.valueOf(66), Integer.valueOf(272), Integer.valueOf(67), Integer.valueOf(12923), Integer.valueOf(12924)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(272), Integer.valueOf(67), Integer.valueOf(12686), Integer.valueOf(12924));
                                        }
                                      }));
                                  }
                                  // s1 partial, s2 total: the result is silver:core:map(\res::T ->
                                  // decorate res with {allInhs}.s2Name, s1.partialTranslation).
                                  // Unlike bind, the lambda is the first argument and s1's
                                  // translation the second.
                                  if (scrutinee) {
                                    return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(8), Integer.valueOf(262), Integer.valueOf(14), Integer.valueOf(12390), Integer.valueOf(12396)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(8), Integer.valueOf(262), Integer.valueOf(14), Integer.valueOf(12390), Integer.valueOf(12396));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(14), Integer.valueOf(262), Integer.valueOf(15), Integer.valueOf(12396), Integer.valueOf(12397)));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(15), Integer.valueOf(262), Integer.valueOf(19), Integer.valueOf(12397), Integer.valueOf(12401)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(15), Integer.valueOf(262), Integer.valueOf(19), Integer.valueOf(12397), Integer.valueOf(12401));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(19), Integer.valueOf(262), Integer.valueOf(20), Integer.valueOf(12401), Integer.valueOf(12402)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // Final segment "map", the only part of the function
                                                                        // name that differs from the bind case.
                                                                        return new TIdLower_t(new StringCatter("map"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(20), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12402), Integer.valueOf(12405)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(20), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12402), Integer.valueOf(12405));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(20), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12402), Integer.valueOf(12405));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(15), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12397), Integer.valueOf(12405));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(8), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12390), Integer.valueOf(12405));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(8), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(12390), Integer.valueOf(12405));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(23), Integer.valueOf(262), Integer.valueOf(24), Integer.valueOf(12405), Integer.valueOf(12406)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // First argument is the lambda, whose body has the
                                                      // same shape as in the bind case.
                                                      return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Plambda_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TLambda_kwd(new StringCatter("\\"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(10), Integer.valueOf(263), Integer.valueOf(11), Integer.valueOf(12417), Integer.valueOf(12418)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new TIdLower_t(new StringCatter("res"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(12), Integer.valueOf(263), Integer.valueOf(15), Integer.valueOf(12419), Integer.valueOf(12422)));
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(12), Integer.valueOf(263), Integer.valueOf(15), Integer.valueOf(12419), Integer.valueOf(12422));
                                                                                  }
                                                                                }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(15), Integer.valueOf(263), Integer.valueOf(17), Integer.valueOf(12422), Integer.valueOf(12424)));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                                  }
                                                                                }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(12), Integer.valueOf(263), Integer.valueOf(109), Integer.valueOf(12419), Integer.valueOf(12516));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(109), Integer.valueOf(263), Integer.valueOf(109), Integer.valueOf(12516), Integer.valueOf(12516));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(12), Integer.valueOf(263), Integer.valueOf(109), Integer.valueOf(12419), Integer.valueOf(12516));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TArrow_t(new StringCatter("->"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(110), Integer.valueOf(263), Integer.valueOf(112), Integer.valueOf(12517), Integer.valueOf(12519)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(12), Integer.valueOf(264), Integer.valueOf(20), Integer.valueOf(12532), Integer.valueOf(12540)));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("res"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(21), Integer.valueOf(264), Integer.valueOf(24), Integer.valueOf(12541), Integer.valueOf(12544)));
                                                                                              }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(21), Integer.valueOf(264), Integer.valueOf(24), Integer.valueOf(12541), Integer.valueOf(12544));
                                                                                              }
                                                                                            }));
                                                                                        }
                                                                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(21), Integer.valueOf(264), Integer.valueOf(24), Integer.valueOf(12541), Integer.valueOf(12544));
                                                                                        }
                                                                                      }));
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(21), Integer.valueOf(264), Integer.valueOf(24), Integer.valueOf(12541), Integer.valueOf(12544));
                                                                                  }
                                                                                }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new TWith_kwd(new StringCatter("with"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(25), Integer.valueOf(264), Integer.valueOf(29), Integer.valueOf(12545), Integer.valueOf(12549)));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(30), Integer.valueOf(264), Integer.valueOf(31), Integer.valueOf(12550), Integer.valueOf(12551)));
                                                                            }
                                                                          }), 
                                                                          Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), 
                                                                          new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(51), Integer.valueOf(264), Integer.valueOf(52), Integer.valueOf(12571), Integer.valueOf(12572)));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(12), Integer.valueOf(264), Integer.valueOf(52), Integer.valueOf(12532), Integer.valueOf(12572));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(52), Integer.valueOf(264), Integer.valueOf(53), Integer.valueOf(12572), Integer.valueOf(12573)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                                                        context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(53), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12573), Integer.valueOf(12586));
                                                                                          }
                                                                                        }));
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(53), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12573), Integer.valueOf(12586));
                                                                                  }
                                                                                }));
                                                                            }
                                                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(53), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12573), Integer.valueOf(12586));
                                                                            }
                                                                          }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(12), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12532), Integer.valueOf(12586));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(10), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12417), Integer.valueOf(12586));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(10), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12417), Integer.valueOf(12586));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(10), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(12417), Integer.valueOf(12586));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(264), Integer.valueOf(66), Integer.valueOf(264), Integer.valueOf(67), Integer.valueOf(12586), Integer.valueOf(12587)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // Second argument is s1's partialTranslation, passed
                                                // lazily, after the lambda.
                                                return new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(10), Integer.valueOf(265), Integer.valueOf(38), Integer.valueOf(12598), Integer.valueOf(12626));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(263), Integer.valueOf(10), Integer.valueOf(265), Integer.valueOf(38), Integer.valueOf(12417), Integer.valueOf(12626));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(265), Integer.valueOf(38), Integer.valueOf(265), Integer.valueOf(39), Integer.valueOf(12626), Integer.valueOf(12627)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(8), Integer.valueOf(265), Integer.valueOf(39), Integer.valueOf(12390), Integer.valueOf(12627));
                                        }
                                      }));
                                  }
                                  // Unreachable for a non-null scrutinee, because the two tests
                                  // above cover both values.
                                  return (NExpr) matchFail2.eval();
                                }
                              }.eval(context, (Boolean) matchExpr2.eval());
                            }
                          }).eval();
                        }
                        // Case where s1 is total; s1's totalTranslation is used in place of its
                        // partialTranslation, and s2Total again chooses the shape.
                        if (scrutinee) {
                          return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                            @Override
                            public final NExpr eval() {
                              // Failure thunk for this branch, again deferring to the shared
                              // matchFail1.
                              final Thunk<NExpr> matchFail3 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                @Override
                                public final NExpr eval() {
                                  return (NExpr) matchFail1.eval();
                                }
                              });
                              return new PatternLazy<Boolean, NExpr>() {
                                @Override
                                public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                                  final Boolean scrutinee = scrutineeIter;
                                  // s1 total, s2 not total: the result is decorate
                                  // s1.totalTranslation with {allInhs}.s2Name, with no function
                                  // wrapped around it.
                                  if (!scrutinee) {
                                    return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // "decorate" keyword whose operand is s1's
                                                // totalTranslation, passed lazily.
                                                return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(16), Integer.valueOf(12255), Integer.valueOf(12263)));
                                              }
                                            }), 
                                            context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), 
                                            new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new TWith_kwd(new StringCatter("with"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(44), Integer.valueOf(258), Integer.valueOf(48), Integer.valueOf(12291), Integer.valueOf(12295)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(49), Integer.valueOf(258), Integer.valueOf(50), Integer.valueOf(12296), Integer.valueOf(12297)));
                                              }
                                            }), 
                                            Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), 
                                            new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(70), Integer.valueOf(258), Integer.valueOf(71), Integer.valueOf(12317), Integer.valueOf(12318)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(71), Integer.valueOf(12255), Integer.valueOf(12318));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(71), Integer.valueOf(258), Integer.valueOf(72), Integer.valueOf(12318), Integer.valueOf(12319)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Attribute read after decorating is the s2Name
                                                      // local, as in every other branch.
                                                      return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                          context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(72), Integer.valueOf(258), Integer.valueOf(85), Integer.valueOf(12319), Integer.valueOf(12332));
                                                            }
                                                          }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(72), Integer.valueOf(258), Integer.valueOf(85), Integer.valueOf(12319), Integer.valueOf(12332));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(72), Integer.valueOf(258), Integer.valueOf(85), Integer.valueOf(12319), Integer.valueOf(12332));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(258), Integer.valueOf(8), Integer.valueOf(258), Integer.valueOf(85), Integer.valueOf(12255), Integer.valueOf(12332));
                                        }
                                      }));
                                  }
                                  // Both total: the result is silver:core:just(decorate
                                  // s1.totalTranslation with {allInhs}.s2Name).
                                  if (scrutinee) {
                                    return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(14), Integer.valueOf(12102), Integer.valueOf(12108)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(14), Integer.valueOf(12102), Integer.valueOf(12108));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(14), Integer.valueOf(254), Integer.valueOf(15), Integer.valueOf(12108), Integer.valueOf(12109)));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(15), Integer.valueOf(254), Integer.valueOf(19), Integer.valueOf(12109), Integer.valueOf(12113)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(15), Integer.valueOf(254), Integer.valueOf(19), Integer.valueOf(12109), Integer.valueOf(12113));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(19), Integer.valueOf(254), Integer.valueOf(20), Integer.valueOf(12113), Integer.valueOf(12114)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // Final segment "just" of the qualified function
                                                                        // name.
                                                                        return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(20), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12114), Integer.valueOf(12118)));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(20), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12114), Integer.valueOf(12118));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(20), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12114), Integer.valueOf(12118));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(15), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12109), Integer.valueOf(12118));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12102), Integer.valueOf(12118));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(12102), Integer.valueOf(12118));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(24), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(12118), Integer.valueOf(12119)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          // A single argument list holding only the
                                          // decorate-and-access expression.
                                          return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Access on the decorated total translation of s1,
                                                      // reading s2Name.
                                                      return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(254), Integer.valueOf(33), Integer.valueOf(12119), Integer.valueOf(12127)));
                                                                }
                                                              }), 
                                                              context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), 
                                                              new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TWith_kwd(new StringCatter("with"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(61), Integer.valueOf(254), Integer.valueOf(65), Integer.valueOf(12155), Integer.valueOf(12159)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(66), Integer.valueOf(254), Integer.valueOf(67), Integer.valueOf(12160), Integer.valueOf(12161)));
                                                                }
                                                              }), 
                                                              Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), 
                                                              new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(87), Integer.valueOf(254), Integer.valueOf(88), Integer.valueOf(12181), Integer.valueOf(12182)));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(254), Integer.valueOf(88), Integer.valueOf(12119), Integer.valueOf(12182));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(88), Integer.valueOf(254), Integer.valueOf(89), Integer.valueOf(12182), Integer.valueOf(12183)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                                            context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(89), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12183), Integer.valueOf(12196));
                                                                              }
                                                                            }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(89), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12183), Integer.valueOf(12196));
                                                                      }
                                                                    }));
                                                                }
                                                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(89), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12183), Integer.valueOf(12196));
                                                                }
                                                              }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12119), Integer.valueOf(12196));
                                                          }
                                                        }));
                                                    }
                                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12119), Integer.valueOf(12196));
                                                    }
                                                  }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(25), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(12119), Integer.valueOf(12196));
                                              }
                                            }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(102), Integer.valueOf(254), Integer.valueOf(103), Integer.valueOf(12196), Integer.valueOf(12197)));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(254), Integer.valueOf(8), Integer.valueOf(254), Integer.valueOf(103), Integer.valueOf(12102), Integer.valueOf(12197));
                                        }
                                      }));
                                  }
                                  // Unreachable for a non-null scrutinee, since both values were
                                  // handled above.
                                  return (NExpr) matchFail3.eval();
                                }
                              }.eval(context, (Boolean) matchExpr2.eval());
                            }
                          }).eval();
                        }
                        // Reached only if the outer scrutinee is neither false nor true, which the
                        // two tests rule out for a non-null Boolean.
                        return (NExpr) matchFail1.eval();
                      }
                    }.eval(context, (Boolean) matchExpr1.eval());
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
      }
    };

    // totalTrans is the expression decorate s1.totalTranslation with {allInhs}.s2Name.
    // totalTranslation uses it either directly or wrapped by asTotal.
    Psequence.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        // Builds the same access shape as the s1-total, s2-partial branch of partialTranslation,
        // but as a local, so it is built once per node and shared.
        return
new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new TDecorate_kwd(new StringCatter("decorate"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(6), Integer.valueOf(277), Integer.valueOf(14), Integer.valueOf(12993), Integer.valueOf(13001)));
                                }
                              }), 
                                   context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), 
    new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new TWith_kwd(new StringCatter("with"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(42), Integer.valueOf(277), Integer.valueOf(46), Integer.valueOf(13029), Integer.valueOf(13033)));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(47), Integer.valueOf(277), Integer.valueOf(48), Integer.valueOf(13034), Integer.valueOf(13035)));
                                }
                              }), 
                                                                      Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), 
   new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(68), Integer.valueOf(277), Integer.valueOf(69), Integer.valueOf(13055), Integer.valueOf(13056)));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(6), Integer.valueOf(277), Integer.valueOf(69), Integer.valueOf(12993), Integer.valueOf(13056));
                                  }
                                }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(69), Integer.valueOf(277), Integer.valueOf(70), Integer.valueOf(13056), Integer.valueOf(13057)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return PmakeName.invoke(new OriginContext(context.getNode(), null), 
                                                                       context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), 
      new Thunk<Object>(
          new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(70), Integer.valueOf(277), Integer.valueOf(83), Integer.valueOf(13057), Integer.valueOf(13070));
            }
          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(70), Integer.valueOf(277), Integer.valueOf(83), Integer.valueOf(13057), Integer.valueOf(13070));
                                        }
                                      }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(70), Integer.valueOf(277), Integer.valueOf(83), Integer.valueOf(13057), Integer.valueOf(13070));
                                  }
                                }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(277), Integer.valueOf(6), Integer.valueOf(277), Integer.valueOf(83), Integer.valueOf(12993), Integer.valueOf(13070));
                            }
                          }));
      }
    };

    // totalTranslation depends on s2Total. If the s2Name attribute is total, it is the undecorated
    // totalTrans local. Otherwise asTotal converts totalTrans using the output element's type.
    Psequence.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return
(Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence)
 ? (NExpr) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence).undecorate() : 
PasTotal.invoke(new OriginContext(context.getNode(), null), 
             new Thunk<Object>(
      new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The type passed to asTotal is the frame's signature outputElement typerep, the same T
          // used for the lambda parameters in partialTranslation.
          return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        }
      }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence)));
      }
    };

  }


  /**
   * Runtime-type helper that builds sequence nodes from an AST or from argument arrays and reports
   * the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Psequence> {
    /**
     * Checks the result type, the child count and the exact annotation names, then reifies each
     * child and annotation in order. Any SilverException is wrapped with the production name and
     * the failing child or annotation.
     */
    public Psequence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Java checks this only when assertions are enabled. Annotation names and ASTs are paired by
      // index.
      assert annotationNames.length == annotationASTs.length;

      // Positions of the two annotations within annotationASTs; the annotation name check below
      // enforces them.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;

      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Fails when the requested result type cannot unify with StrategyExpr. The message shows
      // both types.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST."); }

      // Exactly two child ASTs are required; for example, three children raise a SilverError
      // reporting "got 3".
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals demands the same names in the same order, so [location, genName] is rejected
      // even though both names are present.
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Start as null and are overwritten by the reify calls; a failure throws before
      // construction.
      Object c_s1 = null;
      Object c_s2 = null;
      Object a_silver_compiler_extension_strategyattr_genName = null;
      Object a_silver_core_location = null;

      try {
        // Reifies s1 as a StrategyExpr using the rules list. On failure the trace records the
        // production, the child name, two children in all, and index 0.
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1", 2, 0, e);
      }
      try {
        // Same for s2, recorded as index 1 out of two.
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2", 2, 1, e);
      }

      try {
        // genName must reify as a String.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // location must reify as a silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:core:location", e);
      }

      // Builds through the four-argument constructor, so the node has a null origin and a false
      // uniqueness flag.
      return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    /**
     * Takes children and annotations by position: children s1 then s2, annotations genName then
     * location. Arrays shorter than two throw ArrayIndexOutOfBoundsException.
     */
    public Psequence constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      final Object c_s1 = children[counter];
      counter++;
      final Object c_s2 = children[counter];
      counter++;

      // Resets the shared counter so annotation indexing starts at zero after the children.
      counter = 0;

      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:sequence";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      // Links this production to the StrategyExpr nonterminal's runtime descriptor.
      return NStrategyExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production, matching childTypes.
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }

    @Override
    public int getChildCount() {
      // Child count used by the runtime; agrees with the check in reify.
      return 2;
    }

    @Override
    public int getAnnoCount() {
      // Two annotations, genName and location, in that order.
      return 2;
    }

    public String[] getOccursInh() {
      // Inherited attribute names of StrategyExpr, read from the superclass.
      return Psequence.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the same two-row table that the isOutermost equations fill.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<Psequence> getProdleton() { return prodleton; }

  /**
   * Shared factory used where a function value for this production is needed.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node from positional children 0 and 1 and annotations 0 (genName) and 1
      // (location), without checking array lengths.
      return new Psequence(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with two positional parameters and the named parameters genName and
      // location. It is applied in turn to the two StrategyExpr children, String, Location and
      // finally the StrategyExpr result.
      return
             new AppTypeRep(
                 new AppTypeRep(
                     new AppTypeRep(
                         new AppTypeRep(
                             new AppTypeRep(
                                 new FunctionTypeRep(
                                     2, 
                                     new String[]{"genName", "location"}), 
                                 new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), 
                             new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), 
                         new BaseTypeRep("String")), 
                     new BaseTypeRep("silver:core:Location")), 
                 new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      // Prints the production's full name, the same text as getName.
      return "silver:compiler:extension:strategyattr:sequence";
    }
  }
}

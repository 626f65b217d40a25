/*
 * Implements the oneTraversal production of StrategyExpr, written one(s), whose equations generate
 * Silver code that applies a strategy attribute to one child of the enclosing production. Every
 * equation is a Lazy held in static tables indexed by Init constants.
 * initProductionAttributeDefinitions fills those tables, and instances only look them up, holding
 * just the child s plus the genName and location annotations. The locals sName, sTotal, sBaseName,
 * childAccesses and matchingChildren feed partialTranslation and totalTranslation, and each of
 * those two defers to the other in some cases. Prodleton rebuilds nodes from ASTs after checking
 * arity and annotations, and Factory builds them from positional arguments.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NAbstractMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pdrop;
import silver.core.Pexplode;
import silver.core.Pfilter;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PpositionOf;
import silver.core.Prange;
import silver.core.Prepeat;
import silver.core.Psnd;
import silver.core.Ptake;

/**
 * A node stores only its possibly unevaluated child. The two annotation values go up to the
 * NStrategyExpr constructor and are read back through the anno_ fields in evalUndecorate.
 * Everything else is static and shared, so editing an equation changes it for every oneTraversal
 * node at once.
 */
public final class PoneTraversal extends NStrategyExpr {
  /**
   * Position of s among the children. getChild and getChildLazy switch on 0, getNumberOfChildren
   * returns i_s + 1, and reify reports this index when the child AST fails to rebuild.
   */
  public static final int i_s = 0;
  /**
   * One entry per child, in child order, giving the full nonterminal name of s.
   * Prodleton.getChildTypes hands this array out.
   */
  public static final String[] childTypes = new String[]
         {"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Number of locals this production defines, taken from Init so that it agrees with the local
   * keys used in initProductionAttributeDefinitions. Every per-local table below is sized by it,
   * so a key at or above it throws ArrayIndexOutOfBoundsException in the getters.
   */
  public static final int num_local_attrs =
         Init.count_local__ON__silver_compiler_extension_strategyattr_oneTraversal;
  /**
   * Local attribute names, indexed by the same Init local keys; getNameOfLocalAttr reads them.
   */
  public static final String[] occurs_local = new String[PoneTraversal.num_local_attrs];
  /**
   * Equations for the synthesized attributes of StrategyExpr, indexed by the Init numbers for that
   * nonterminal. A slot stays null until initProductionAttributeDefinitions fills it. The
   * liftedStrategies and containsTraversal slots hold collection objects rather than plain
   * equations, so several contributions can meet in one slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * Inherited equations given to each child; the outer index is the child position. Only row 0
   * exists, and the static block allocates it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Equations for the five locals assigned in initProductionAttributeDefinitions: sName, sTotal,
   * sBaseName, childAccesses and matchingChildren. Each is keyed by its Init local index.
   */
  public static final Lazy[] localAttributes = new Lazy[PoneTraversal.num_local_attrs];
  /**
   * Decoration-site equations per local, keyed like localAttributes and returned by
   * getLocalDecSite.
   */
  public static final Lazy[] localDecSites = new Lazy[PoneTraversal.num_local_attrs];
  /**
   * Inherited equations supplied to a local when it is decorated, one row per local key;
   * getLocalInheritedAttributes returns the row.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PoneTraversal.num_local_attrs][];
  /**
   * Inherited equations for a forward tree, sized for StrategyExpr. hasForward returns false, so
   * this only backs getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Flags saying whether each local is a forward local. getLocalIsForward reads them, and they
   * stay false unless something sets them.
   */
  public static final boolean[] localIsForward = new boolean[PoneTraversal.num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[PoneTraversal.num_local_attrs];
  static {
    // Row 0 must exist before initProductionAttributeDefinitions stores the isOutermost equation
    // for s into it; otherwise that store fails with NullPointerException. The row is sized by the
    // StrategyExpr inherited-attribute count because s is itself a StrategyExpr.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
  }

  /**
   * Single reflection descriptor shared by all oneTraversal nodes. getProdleton returns it so
   * reflective code can reify, construct and describe this production.
   */
  public static final RTTIManager.Prodleton<PoneTraversal> prodleton = new Prodleton();
  /**
   * Shared factory that lets the production be passed around as a function value. See Factory for
   * the argument order.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  
  /**
   * Holds whatever was passed for s, possibly an unevaluated thunk. getChild_s overwrites it with
   * the evaluated node, while getChildLazy returns it in whatever state it is currently in.
   */
  private Object child_s;
  

  /**
   * Full constructor; the other three delegate here. The child argument is stored without being
   * evaluated, and genName and location are handed to the superclass constructor along with
   * isUniqueInvocation.
   */
  public PoneTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
super(isUniqueInvocation,a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s = c_s;
  }
  /**
   * Delegates with false for isUniqueInvocation.
   */
  public PoneTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
this(origin,false,c_s, a_silver_compiler_extension_strategyattr_genName,a_silver_core_location);}
  /**
   * Delegates with a null origin.
   */
  public PoneTraversal(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
this(null,isUniqueInvocation,c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);}
  /**
   * Null origin and false for isUniqueInvocation. evalUndecorate, reify, constructDirect and
   * Factory all build nodes through this form.
   */
  public PoneTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
this((NOriginInfo) null,false,c_s,a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);}

  /**
   * Forces the stored child and writes the result back into child_s, so later calls and
   * getChildLazy see the evaluated node instead of the thunk. The cast throws ClassCastException
   * if the value is not a StrategyExpr.
   */
  public final NStrategyExpr getChild_s() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
    child_s = result;
    return result;
  }

  /**
   * Returns the evaluated child by position. Index 0 forces s through getChild_s; any other index
   * yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    Object result = null;
    switch (index) {
      case 0: result = child_s; break;
    }
    return result;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return PoneTraversal.i_s + 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return PoneTraversal.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PoneTraversal.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PoneTraversal.childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PoneTraversal(context.childUndecoratedLazy(0),anno_silver_compiler_extension_strategyattr_genName,anno_silver_core_location);
  }

  public boolean hasForward() {
    // This production defines every attribute itself, so decoration never asks for a forward.
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Only reached if a caller ignores hasForward; it always throws.
    throw new SilverInternalError(
      "Production silver:compiler:extension:strategyattr:oneTraversal erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PoneTraversal.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PoneTraversal.localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PoneTraversal.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PoneTraversal.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PoneTraversal.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PoneTraversal.occurs_local[index];
  }

  public String getName() {
    // The same full name spelled out in the error messages and in Prodleton.getName.
    return "silver:compiler:extension:strategyattr:oneTraversal";
  }

  @Override
  public final TypeRep getType() {
    try {
      final boolean unified = TypeRep.unify(
      new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"),
      Reflection.getType(getChild_s()));
      if (!unified) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException(
        "While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:oneTraversal'", e);
    }
    // The result is the plain StrategyExpr type; the child affects it only through the check
    // above.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static tables with this production's equations, and must run before any node is
   * decorated, because every getter only reads these arrays. The locals depend on each other in
   * this order: sName comes from genName and the child's attrRefName; sTotal and sBaseName come
   * from sName; childAccesses comes from sName and the frame's signature; matchingChildren comes
   * from childAccesses. partialTranslation and totalTranslation use all of them.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse wraps the child's unparse in one( and ), so a child that unparses as x gives
    // one(x). Reading it decorates and forces the child.
    PoneTraversal.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return new StringCatter(new StringCatter("one("),new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr),new StringCatter(")")));
      	    }
      	};
    // sName is the name of the attribute the generated code applies to children. fromMaybe takes
    // the default first and the Maybe second: if the child's attrRefName is just(n), sName is n;
    // if it is nothing, sName is this node's genName with _one_arg appended, so genName g gives
    // g_one_arg.
    PoneTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // genName is read from the undecorated term through getTermThatWasDecorated, because
      	    // annotations live on the term rather than on the decorated node. The default is a
      	    // thunk, so genName is never read when the child supplies a name.
      	    return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();}}),new StringCatter("_one_arg")},null);}}),context.childDecoratedSynthesizedLazy(0,Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      	    }
      	};
    // sTotal is the result of attrIsTotal on the inherited env and sName. It selects between the
    // direct-call translation and the Maybe-based case translation below.
    PoneTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_484_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // env and sName are both passed as lazy values, so neither is computed until
      	    // attrIsTotal needs it.
      	    return PattrIsTotal.invoke(new OriginContext(context.getNode(), null),context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
      	    }
      	};
    // The collection object is created only when the slot is still null. An existing object, with
    // any contributions already registered on it, is kept rather than replaced.
    if (PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      		new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).
        setBase(
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // Base value of liftedStrategies. When the child already names an attribute
      	    // (attrRefName is just), the list is empty. Otherwise it holds one pair of the
      	    // generated sName and the decorated child, with the pair built lazily.
      	    return ((Boolean)((NMaybe)context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()?(ConsCell)ConsCell.nil:Pcons.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ppair(false,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal),context.childDecoratedLazy(0));}}),(ConsCell)ConsCell.nil);
      	    }
      	});
    // Same create-if-null rule as for liftedStrategies, so earlier pieces survive.
    if (PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      		new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).
        addPiece(
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // This production adds true to containsTraversal, whatever its child contributes.
      	    return true;
      	    }
      	});
    // The child s is given isOutermost false, whatever this node's own isOutermost value is.
    PoneTraversal.childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return false;
      	    }
      	};
    // sBaseName is the part of sName after its last colon. explode splits on :, and last takes the
    // final piece, so a:b:g_one_arg gives g_one_arg, while a name with no colon comes back whole.
    // It forms the pattern-variable and argument names built in partialTranslation.
    PoneTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pexplode.invoke(new OriginContext(context.getNode(), null),new StringCatter(":"),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));}})));
      	    }
      	};
    // childAccesses has one pair per input element of the enclosing signature, in signature order.
    // Each pair holds the element's name and whether attrMatchesFrame accepts sName for that
    // element's type under the current env. For inputs x, a and b where only a and b match, it is
    // [(x, false), (a, true), (b, true)].
    PoneTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // The signature comes from decorating the inherited frame and then its signature with
      	    // no inherited attributes, and reading inputElements. The list is mapped with the
      	    // lambda below.
      	    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{new NodeFactory<NPair>() {
      	    public final NPair invoke(final OriginContext originCtx, final Object[] lambda_98126_args, final Object[] namedArgs) {
      	    // Each element is decorated with this node as parent and no inherited attributes, once
      	    // to read elementName and again to read typerep. Both halves of the pair are thunks,
      	    // so attrMatchesFrame runs only when the flag is read, for example by the filter in
      	    // matchingChildren.
      	    return new Ppair(false,new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return ((Decorable)Util.demandIndex(lambda_98126_args,0)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}}),new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return PattrMatchesFrame.invoke(originCtx,context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)Util.demandIndex(lambda_98126_args,0)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);}}));}}));}
      	    // Reported type of the lambda: NamedSignatureElement to Pair of String and Boolean.
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("Boolean")));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:498:6";
      	    }
      	    },new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);}})},null);
      	    }
      	};
    // matchingChildren holds the names of the inputs whose flag in childAccesses is true, still in
    // signature order. With the example above it is [a, b]; it is empty when no input matches.
    PoneTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // filter receives snd as a function value and keeps the pairs whose snd is true; map
      	    // then projects each kept pair to its fst.
      	    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{Pfst.factory,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pfilter.invoke(new OriginContext(context.getNode(), null),Psnd.factory,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));}})},null);
      	    }
      	};
    // partialTranslation produces an Expr of Maybe type. If sTotal holds and some child matches,
    // it is asPartial applied to totalTranslation. If sTotal holds and none match, it is a call to
    // silver:core:nothing(). Otherwise it is the case expression built below. totalTranslation
    // defers to this attribute only in the cases where this one does not defer back, so the two
    // never wait on each other.
    PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // The non-total case has one scrutinee per matching child, in order, and one rule per
      	    // index from range(0, length(matchingChildren)). Its failure expression is
      	    // silver:core:nothing(), and its result type is Maybe applied to the type of the
      	    // signature's output element. With no matching children there are no scrutinees and no
      	    // rules, leaving only the failure expression. The generated syntax carries fixed Ploc
      	    // positions, plus this node's own location on the case itself.
      	    return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_484_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue()?(!Pnull.invoke(new OriginContext(context.getNode(), null),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue()?PasPartial.invoke(new OriginContext(context.getNode(), null),context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)):new PapplicationEmpty(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("silver"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(25),Integer.valueOf(507),Integer.valueOf(31),Integer.valueOf(21507),Integer.valueOf(21513)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(25),Integer.valueOf(507),Integer.valueOf(31),Integer.valueOf(21507),Integer.valueOf(21513));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(31),Integer.valueOf(507),Integer.valueOf(32),Integer.valueOf(21513),Integer.valueOf(21514)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("core"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(32),Integer.valueOf(507),Integer.valueOf(36),Integer.valueOf(21514),Integer.valueOf(21518)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(32),Integer.valueOf(507),Integer.valueOf(36),Integer.valueOf(21514),Integer.valueOf(21518));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(36),Integer.valueOf(507),Integer.valueOf(37),Integer.valueOf(21518),Integer.valueOf(21519)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("nothing"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(37),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21519),Integer.valueOf(21526)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(37),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21519),Integer.valueOf(21526));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(37),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21519),Integer.valueOf(21526));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(32),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21514),Integer.valueOf(21526));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(25),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21507),Integer.valueOf(21526));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(25),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(21507),Integer.valueOf(21526));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TLParen_t(new StringCatter("("),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(44),Integer.valueOf(507),Integer.valueOf(45),Integer.valueOf(21526),Integer.valueOf(21527)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TRParen_t(new StringCatter(")"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(45),Integer.valueOf(507),Integer.valueOf(46),Integer.valueOf(21527),Integer.valueOf(21528)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(507),Integer.valueOf(25),Integer.valueOf(507),Integer.valueOf(46),Integer.valueOf(21507),Integer.valueOf(21528));}}))):new PcaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{new NodeFactory<NExpr>() {
      	    // Scrutinee builder: for child name n it yields the expression n.sName, an access of
      	    // the generated attribute on that child.
      	    public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_98127_args, final Object[] namedArgs) {
      	    // Both the child name and sName are turned into name nodes with makeName, and the
      	    // attribute side is wrapped in qNameAttrOccur, giving an access of the shape
      	    // child.sName.
      	    return new Paccess(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Util.demandIndex(lambda_98127_args,0);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(39),Integer.valueOf(521),Integer.valueOf(47),Integer.valueOf(22043),Integer.valueOf(22051));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(39),Integer.valueOf(521),Integer.valueOf(47),Integer.valueOf(22043),Integer.valueOf(22051));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(39),Integer.valueOf(521),Integer.valueOf(47),Integer.valueOf(22043),Integer.valueOf(22051));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TDot_t(new StringCatter("."),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(47),Integer.valueOf(521),Integer.valueOf(48),Integer.valueOf(22051),Integer.valueOf(22052)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameAttrOccur(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(48),Integer.valueOf(521),Integer.valueOf(60),Integer.valueOf(22052),Integer.valueOf(22064));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(48),Integer.valueOf(521),Integer.valueOf(60),Integer.valueOf(22052),Integer.valueOf(22064));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(48),Integer.valueOf(521),Integer.valueOf(60),Integer.valueOf(22052),Integer.valueOf(22064));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(521),Integer.valueOf(39),Integer.valueOf(521),Integer.valueOf(60),Integer.valueOf(22043),Integer.valueOf(22064));}}));}
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:521:10";
      	    }
      	    },context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{new NodeFactory<NAbstractMatchRule>() {
      	    // Builds the rule for index i. With matchingChildren [a, b, c] and i = 1, the patterns
      	    // are _, silver:core:just(b_S), _ where S is sBaseName. That is i wildcards, the just
      	    // pattern, then 3 - (1 + 1) = 1 wildcard, so every rule has exactly one pattern per
      	    // scrutinee and rule i inspects only scrutinee i.
      	    public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] lambda_98128_args, final Object[] namedArgs) {
      	    return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {public final NAbstractMatchRule eval(){
      	    // childName is the i-th matching name, head(drop(i, matchingChildren)). i stays below
      	    // the list's length because it comes from the range over that length, so head never
      	    // meets an empty list.
      	    final Thunk<StringCatter> childName=new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval(){return (StringCatter)Util.uncheckedCast(Phead.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pdrop.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Util.demandIndex(lambda_98128_args,0);}}),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal));}})));}});
      	    return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {public final NAbstractMatchRule eval(){
      	    // childIndex is childName's position among all input names, not among the matching
      	    // ones, so the rebuilt call keeps every other child in its place. With inputs [x, a,
      	    // y, b] and childName b, it is 3.
      	    final Thunk<Integer> childIndex=new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval(){return PpositionOf.invoke(originCtx,new Isilver_core_Eq_String(),childName,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(originCtx,new Object[]{Pfst.factory,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}}));}});
      	    return new PmatchRule(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(originCtx,new Object[]{new NodeFactory<DecoratedNode>() {
      	    public final DecoratedNode invoke(final OriginContext originCtx, final Object[] lambda_98129_args, final Object[] namedArgs) {
      	    // Each pattern is decorated here with this node's config, env and frame and an empty
      	    // patternVarEnv, as the lambda's type maps Pattern to decorated Pattern. The rule
      	    // itself has no condition (nothing) and yields the silver:core:just call built below.
      	    return ((Decorable)Util.demandIndex(lambda_98129_args,0)).decorate(context,Util.populateInh(NPattern.num_inh_attrs,new int[]{silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern},new Lazy[]{new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      	    }
      	},new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      	    }
      	},new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      	    }
      	},new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    return (ConsCell)ConsCell.nil;
      	    }
      	}}));}
      	    // Reported type of the lambda: Pattern to decorated Pattern.
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:530:18";
      	    }
      	    },new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx,new Object[]{
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Prepeat.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PwildcPattern(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TUnderScore_t(new StringCatter("_"),PbogusLoc.invoke(originCtx));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Util.demandIndex(lambda_98128_args,0);}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pcons.invoke(originCtx,
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PprodAppPattern(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("silver"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(35),Integer.valueOf(532),Integer.valueOf(41),Integer.valueOf(22586),Integer.valueOf(22592)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(35),Integer.valueOf(532),Integer.valueOf(41),Integer.valueOf(22586),Integer.valueOf(22592));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(41),Integer.valueOf(532),Integer.valueOf(42),Integer.valueOf(22592),Integer.valueOf(22593)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("core"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(42),Integer.valueOf(532),Integer.valueOf(46),Integer.valueOf(22593),Integer.valueOf(22597)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(42),Integer.valueOf(532),Integer.valueOf(46),Integer.valueOf(22593),Integer.valueOf(22597));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(46),Integer.valueOf(532),Integer.valueOf(47),Integer.valueOf(22597),Integer.valueOf(22598)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("just"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(47),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(22598),Integer.valueOf(22602)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(47),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(22598),Integer.valueOf(22602));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(47),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(22598),Integer.valueOf(22602));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(42),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(22593),Integer.valueOf(22602));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(35),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(22586),Integer.valueOf(22602));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TLParen_t(new StringCatter("("),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(51),Integer.valueOf(532),Integer.valueOf(52),Integer.valueOf(22602),Integer.valueOf(22603)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PpatternList_one(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PvarPattern(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,new Object[]{childName,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,new Object[]{new StringCatter("_"),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}})},null);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(52),Integer.valueOf(532),Integer.valueOf(85),Integer.valueOf(22603),Integer.valueOf(22636));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(52),Integer.valueOf(532),Integer.valueOf(85),Integer.valueOf(22603),Integer.valueOf(22636));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(52),Integer.valueOf(532),Integer.valueOf(85),Integer.valueOf(22603),Integer.valueOf(22636));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TRParen_t(new StringCatter(")"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(85),Integer.valueOf(532),Integer.valueOf(86),Integer.valueOf(22636),Integer.valueOf(22637)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(532),Integer.valueOf(35),Integer.valueOf(532),Integer.valueOf(86),Integer.valueOf(22586),Integer.valueOf(22637));}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Prepeat.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PwildcPattern(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TUnderScore_t(new StringCatter("_"),PbogusLoc.invoke(originCtx));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx,new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)},null)).intValue() - (((Integer)Util.demandIndex(lambda_98128_args,0)).intValue() + 1);}}));}}));}})
      	    },null);}})},null);}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Pnothing(false);}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PapplicationExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("silver"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(18),Integer.valueOf(536),Integer.valueOf(24),Integer.valueOf(22823),Integer.valueOf(22829)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(18),Integer.valueOf(536),Integer.valueOf(24),Integer.valueOf(22823),Integer.valueOf(22829));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(24),Integer.valueOf(536),Integer.valueOf(25),Integer.valueOf(22829),Integer.valueOf(22830)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("core"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(25),Integer.valueOf(536),Integer.valueOf(29),Integer.valueOf(22830),Integer.valueOf(22834)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(25),Integer.valueOf(536),Integer.valueOf(29),Integer.valueOf(22830),Integer.valueOf(22834));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(29),Integer.valueOf(536),Integer.valueOf(30),Integer.valueOf(22834),Integer.valueOf(22835)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("just"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(30),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22835),Integer.valueOf(22839)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(30),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22835),Integer.valueOf(22839));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(30),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22835),Integer.valueOf(22839));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(25),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22830),Integer.valueOf(22839));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(18),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22823),Integer.valueOf(22839));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(18),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(22823),Integer.valueOf(22839));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TLParen_t(new StringCatter("("),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(34),Integer.valueOf(536),Integer.valueOf(35),Integer.valueOf(22839),Integer.valueOf(22840)));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PoneAppExprs(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PpresentAppExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmkFullFunctionInvocation.invoke(originCtx,
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PqName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx,new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(originCtx,new Object[]{new NodeFactory<NExpr>() {
      	    // Arguments before the rewritten child are take(childIndex, childAccesses), mapped to
      	    // plain name references. With inputs [x, a, y, b] and childIndex 3, these are x, a and
      	    // y. Next comes the pattern variable childName_S, then the names from drop(childIndex
      	    // + 1), which is empty here. The called function is the frame's fullName, and each
      	    // named input element is passed on through makeAnnoArg with the location and the
      	    // output element's name.
      	    public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_98130_args, final Object[] namedArgs) {
      	    return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NPair)Util.demandIndex(lambda_98130_args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(542),Integer.valueOf(69),Integer.valueOf(542),Integer.valueOf(81),Integer.valueOf(23150),Integer.valueOf(23162));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(542),Integer.valueOf(69),Integer.valueOf(542),Integer.valueOf(81),Integer.valueOf(23150),Integer.valueOf(23162));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(542),Integer.valueOf(69),Integer.valueOf(542),Integer.valueOf(81),Integer.valueOf(23150),Integer.valueOf(23162));}}));}
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("Boolean"))),new BaseTypeRep("silver:compiler:definition:core:Expr"));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:542:26";
      	    }
      	    },new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Ptake.invoke(originCtx,childIndex,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));}})},null);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pcons.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,new Object[]{childName,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,new Object[]{new StringCatter("_"),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}})},null);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(544),Integer.valueOf(38),Integer.valueOf(544),Integer.valueOf(71),Integer.valueOf(23266),Integer.valueOf(23299));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(544),Integer.valueOf(38),Integer.valueOf(544),Integer.valueOf(71),Integer.valueOf(23266),Integer.valueOf(23299));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(544),Integer.valueOf(38),Integer.valueOf(544),Integer.valueOf(71),Integer.valueOf(23266),Integer.valueOf(23299));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(originCtx,new Object[]{new NodeFactory<NExpr>() {
      	    // Arguments after the rewritten child, again as plain name references.
      	    public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_98131_args, final Object[] namedArgs) {
      	    return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NPair)Util.demandIndex(lambda_98131_args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(546),Integer.valueOf(69),Integer.valueOf(546),Integer.valueOf(81),Integer.valueOf(23403),Integer.valueOf(23415));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(546),Integer.valueOf(69),Integer.valueOf(546),Integer.valueOf(81),Integer.valueOf(23403),Integer.valueOf(23415));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(546),Integer.valueOf(69),Integer.valueOf(546),Integer.valueOf(81),Integer.valueOf(23403),Integer.valueOf(23415));}}));}
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("Boolean"))),new BaseTypeRep("silver:compiler:definition:core:Expr"));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:546:26";
      	    }
      	    },new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pdrop.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Integer)childIndex.eval()).intValue() + 1;}}),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));}})},null);}}));}})},null);}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(originCtx,new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeAnnoArg.factory.invokePartial(new int[]{0,1},new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}})});}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);}})},null);}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(537),Integer.valueOf(20),Integer.valueOf(550),Integer.valueOf(67),Integer.valueOf(22861),Integer.valueOf(23682));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(537),Integer.valueOf(20),Integer.valueOf(550),Integer.valueOf(67),Integer.valueOf(22861),Integer.valueOf(23682));}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TRParen_t(new StringCatter(")"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(550),Integer.valueOf(67),Integer.valueOf(550),Integer.valueOf(68),Integer.valueOf(23682),Integer.valueOf(23683)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(536),Integer.valueOf(18),Integer.valueOf(550),Integer.valueOf(68),Integer.valueOf(22823),Integer.valueOf(23683));}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,context))).getAnno_silver_core_location();}}));
      	    }}).eval();
      	    }}).eval();
      	    }
      	    // Reported type of the rule builder: Integer index to AbstractMatchRule.
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new BaseTypeRep("Integer")),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:524:10";
      	    }
      	    },new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Prange.invoke(new OriginContext(context.getNode(), null),0,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null),new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}}));}})},null);}}),Boolean.valueOf(false),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PapplicationEmpty(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("silver"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(22),Integer.valueOf(556),Integer.valueOf(28),Integer.valueOf(23849),Integer.valueOf(23855)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(22),Integer.valueOf(556),Integer.valueOf(28),Integer.valueOf(23849),Integer.valueOf(23855));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(28),Integer.valueOf(556),Integer.valueOf(29),Integer.valueOf(23855),Integer.valueOf(23856)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameCons(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("core"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(29),Integer.valueOf(556),Integer.valueOf(33),Integer.valueOf(23856),Integer.valueOf(23860)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(29),Integer.valueOf(556),Integer.valueOf(33),Integer.valueOf(23856),Integer.valueOf(23860));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TColon_t(new StringCatter(":"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(33),Integer.valueOf(556),Integer.valueOf(34),Integer.valueOf(23860),Integer.valueOf(23861)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnameIdLower(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TIdLower_t(new StringCatter("nothing"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(34),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23861),Integer.valueOf(23868)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(34),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23861),Integer.valueOf(23868));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(34),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23861),Integer.valueOf(23868));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(29),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23856),Integer.valueOf(23868));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(22),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23849),Integer.valueOf(23868));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(22),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(23849),Integer.valueOf(23868));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TLParen_t(new StringCatter("("),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(41),Integer.valueOf(556),Integer.valueOf(42),Integer.valueOf(23868),Integer.valueOf(23869)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TRParen_t(new StringCatter(")"),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(42),Integer.valueOf(556),Integer.valueOf(43),Integer.valueOf(23869),Integer.valueOf(23870)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(556),Integer.valueOf(22),Integer.valueOf(556),Integer.valueOf(43),Integer.valueOf(23849),Integer.valueOf(23870));}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PappType(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PnonterminalType(false,new StringCatter("silver:core:Maybe"),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Pcons.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PstarKind(false);}}),(ConsCell)ConsCell.nil);}}),Boolean.valueOf(true),Boolean.valueOf(false));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();}}));
      	    }
      	};
    // totalTranslation. When sTotal holds and at least one child matches, it calls the enclosing
    // production, named by the frame's fullName, with the same children, except that the first
    // matching child n is replaced by n.sName. The named annotations are passed through
    // makeAnnoArg. Otherwise it is asTotal applied to the output element's type and
    // partialTranslation.
    PoneTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
      	new Lazy() {
      	    public final Object eval(final DecoratedNode context) {
      	    final OriginContext originCtx;
      	    originCtx=context.originCtx;
      	    // Example: with sTotal true, enclosing production p with inputs x, a and b, and
      	    // matchingChildren [a, b], the result is a call like p(x, a.sName, b). With
      	    // matchingChildren empty, the result is asTotal over the silver:core:nothing() call
      	    // that partialTranslation builds. The function reference uses qName with this node's
      	    // location.
      	    return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_484_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue()?PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PqName.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();}}));}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{new NodeFactory<NExpr>() {
      	    public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_98132_args, final Object[] namedArgs) {
      	    // Per-input argument: the input's name is compared with head(matchingChildren) via Eq
      	    // String, giving n.sName for that child and a plain reference n for every other input.
      	    // head never meets an empty list here, since this map is only reached in the branch
      	    // where matchingChildren is non-empty.
      	    return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx,new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NPair)Util.demandIndex(lambda_98132_args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return Util.uncheckedCast(Phead.invoke(originCtx,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)));}})},null)).booleanValue()?new Paccess(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NPair)Util.demandIndex(lambda_98132_args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(31),Integer.valueOf(570),Integer.valueOf(43),Integer.valueOf(24506),Integer.valueOf(24518));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(31),Integer.valueOf(570),Integer.valueOf(43),Integer.valueOf(24506),Integer.valueOf(24518));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(31),Integer.valueOf(570),Integer.valueOf(43),Integer.valueOf(24506),Integer.valueOf(24518));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new TDot_t(new StringCatter("."),new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(43),Integer.valueOf(570),Integer.valueOf(44),Integer.valueOf(24518),Integer.valueOf(24519)));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameAttrOccur(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(44),Integer.valueOf(570),Integer.valueOf(56),Integer.valueOf(24519),Integer.valueOf(24531));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(44),Integer.valueOf(570),Integer.valueOf(56),Integer.valueOf(24519),Integer.valueOf(24531));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(44),Integer.valueOf(570),Integer.valueOf(56),Integer.valueOf(24519),Integer.valueOf(24531));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(570),Integer.valueOf(31),Integer.valueOf(570),Integer.valueOf(56),Integer.valueOf(24506),Integer.valueOf(24531));}})):new PbaseExpr(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new PqNameId(false,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeName.invoke(originCtx,new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((NPair)Util.demandIndex(lambda_98132_args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(571),Integer.valueOf(31),Integer.valueOf(571),Integer.valueOf(43),Integer.valueOf(24565),Integer.valueOf(24577));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(571),Integer.valueOf(31),Integer.valueOf(571),Integer.valueOf(43),Integer.valueOf(24565),Integer.valueOf(24577));}}));}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(571),Integer.valueOf(31),Integer.valueOf(571),Integer.valueOf(43),Integer.valueOf(24565),Integer.valueOf(24577));}}));}
      	    public final TypeRep getType() {
      	    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("Boolean"))),new BaseTypeRep("silver:compiler:definition:core:Expr"));
      	    }
      	    public final String toString() {
      	    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:568:10";
      	    }
      	    },context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)},null);}}),
      	    new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return PmakeAnnoArg.factory.invokePartial(new int[]{0,1},new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}})});}}),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);}})},null);}})):PasTotal.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval(){return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);}}),context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      	    }
      	};
  }

  /**
   * Reflection descriptor for this production. reify rebuilds a node from ASTs, constructDirect
   * builds one from ready values, and the remaining methods describe the production's shape and
   * tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PoneTraversal> {

    /**
     * The checks run in order: the requested result type must unify with StrategyExpr, there must
     * be exactly one child AST, and the annotation names must be genName then location. Each
     * failed check throws SilverError stating what was expected and what was found. Only then are
     * the child, genName and location reified in turn.
     */
    public PoneTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and values are paired by position, so both arrays need the same length; this check
      // only runs when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);

        
        // Positions in annotationASTs, matching the order of expectedAnnotationNames checked
        // below.
        final int i_genName = 0;
        
        final int i_location = 1;
        
        
      
      // The requested type is checked before anything is rebuilt, so a mismatch fails fast without
      // touching the child ASTs.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " +
          resultType.toString() + ", but found " +
          givenType.toString() + " production silver:compiler:extension:strategyattr:oneTraversal AST.");
      }

      // Any child count other than one is rejected before reification starts.
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " +
          1                     + " child(ren), but got " + childASTs.length + ".");
      
      // Arrays.equals compares order as well as contents. So location before genName, a missing
      // annotation or an extra annotation is each rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName","silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") +
          " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      
      // These start as null and reach the constructor only if all three reifications succeed; any
      // failure throws first.
      Object c_s = null;
      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // The child is rebuilt as a StrategyExpr using the given rules.
        c_s = (Object)
          Reflection.reify(rules,
            new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        // Reports the production, child name s, child count 1 and child index 0, and passes on the
        // original exception.
        throw new ChildReifyTraceException(
          "silver:compiler:extension:strategyattr:oneTraversal", "s", 1, PoneTraversal.i_s, e);
      }
      
      
	  Object a_silver_core_location = null;
  	  try {
  		  // genName must reify as a String.
  		  a_silver_compiler_extension_strategyattr_genName = (Object)
          	Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[i_genName]);
  	  } catch (final SilverException e) {
        throw new AnnotationReifyTraceException(
          "silver:compiler:extension:strategyattr:oneTraversal", "silver:compiler:extension:strategyattr:genName", e);
  	  }
  	  
  	  try {
  		// location must reify as a silver:core:Location.
  		a_silver_core_location = (Object)
  		  Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i_location]);
  	  } catch (final SilverException e) {
  		throw new AnnotationReifyTraceException(
  		  "silver:compiler:extension:strategyattr:oneTraversal", "silver:core:location", e);
  	  }
        
      // Uses the three-argument constructor, so the rebuilt node has a null origin.
      return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public PoneTraversal constructDirect(final Object[] children, final Object[] annos) {
      int cindex = 0;
      final Object c_s = children[cindex];
      cindex++;
      
      cindex = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[cindex];
      cindex++;
      final Object a_silver_core_location = annos[cindex];
      cindex++;
      return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:oneTraversal";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    /**
     * Names of the inherited attributes that occur on this production, taken from occurs_inh.
     */
    public String[] getOccursInh() {
      return PoneTraversal.occurs_inh;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for
     * everyone.
     */
    public String[] getChildTypes() {
      return PoneTraversal.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PoneTraversal.childInheritedAttributes;
    }
  }

  /**
   * Every node returns the one shared prodleton.
   */
  public RTTIManager.Prodleton<PoneTraversal> getProdleton() {
    return PoneTraversal.prodleton;
  }

  /**
   * Function-value form of the constructor: one positional argument for s, plus named arguments
   * genName and location.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
       // Reads children[0] as s, and annotations[0] and annotations[1] as genName and location.
       // Nodes built here get a null origin.
       return new PoneTraversal(children[0],annotations[0],annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried type: StrategyExpr, then the named String genName, then the named Location
      // location, yielding StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"genName","location"}),new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() {
      // Printed as the full production name.
      return "silver:compiler:extension:strategyattr:oneTraversal";
    }
  }
}

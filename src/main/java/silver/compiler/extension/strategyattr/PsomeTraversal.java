/*
 * Defines the someTraversal production of StrategyExpr: a node with one strategy child s and the
 * annotations genName and location. Its attribute equations turn `some(s)` into expression trees
 * that apply s to each child of the enclosing production whose type it can match. The equations
 * live in static tables that initProductionAttributeDefinitions fills once, and the instance
 * accessors read those tables during decoration. Translation works through four locals: sName
 * names the child strategy, sTotal says whether that strategy is total, childAccesses pairs each
 * signature input with a match flag, and matchingChildren keeps the matching names.
 * partialTranslation and totalTranslation build their Expr trees from these locals, while
 * Prodleton and Factory construct instances from ASTs or argument arrays.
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
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Psnd;

/**
 * Every attribute table is static, so all instances share the same equations. Only child_s and the
 * two annotations held by the superclass differ from node to node.
 */
public final class PsomeTraversal extends NStrategyExpr {
	/**
	 * Index of the single child s. getChild, getChildLazy, evalUndecorate and every childDecorated
	 * call in the equations address the child through this value, and row 0 of
	 * childInheritedAttributes belongs to it.
	 */
	public static final int i_s = 0;

	/**
	 * Type name of each child in child order, with one entry for s. Prodleton.getChildTypes
	 * returns this array, so its length has to agree with getNumberOfChildren and getChildCount.
	 */
	public static final String[] childTypes = { 
		"silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * Number of local attributes on this production. It sizes every per-local table below, whose
	 * slots are indexed by the Init constants for sName, sTotal, childAccesses and
	 * matchingChildren.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someTraversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One equation per synthesized attribute, indexed by the Init attribute constants. Slots
	 * without an equation stay null, and the liftedStrategies and containsTraversal slots hold
	 * CollectionAttribute objects rather than plain equations.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row of inherited-attribute equations per child. There is a single row because there is
	 * one child; the static block allocates it at full inherited width so that isOutermost can be
	 * stored in row 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Equations for the locals, filled by initProductionAttributeDefinitions for sName, sTotal,
	 * childAccesses and matchingChildren. The equations read one another through
	 * context.localAsIsLazy with the same indices.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration-site equations for locals, returned by getLocalDecSite.
	 * initProductionAttributeDefinitions assigns none of these slots, so lookups here yield null.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited equations for a forward. hasForward returns false and nothing here fills the
	 * array, so getForwardInheritedAttributes hands back a table of nulls.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Flags marking locals as forwards. None is set here, so each entry keeps Java's default
	 * false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for s, the only child, with one entry per child in child order.
	 */
	public static final int[] childInhContextTypeVars = { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	/**
	 * Child s. It is held either as an unevaluated thunk or, once getChild_s has run, as the
	 * demanded NStrategyExpr itself.
	 */
	private Object child_s;
	/**
	 * Every other constructor ends here. isUniqueInvocation and both annotations go to the
	 * superclass, and the child is stored exactly as given, without being forced.
	 */
	public PsomeTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}

	/**
	 * Overload that sets isUniqueInvocation to false.
	 */
	public PsomeTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Overload with a null origin.
	 */
	public PsomeTraversal(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Short form with a null origin and isUniqueInvocation set to false. evalUndecorate,
	 * Prodleton.reify, constructDirect and Factory.invoke all build nodes through it.
	 */
	public PsomeTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Forces the child and writes the result back into child_s, so the thunk is evaluated at most
	 * once and later calls, including getChildLazy, see the value. A value that is not an
	 * NStrategyExpr fails here with ClassCastException.
	 */
	public final NStrategyExpr getChild_s() {
		NStrategyExpr result = (NStrategyExpr) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	/**
	 * Returns the forced child for index 0. Any other index yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_s: return this.getChild_s();
			default: return null;
		}
	}

	/**
	 * Returns the child without forcing it, so callers can pass it along lazily. The result may be
	 * a thunk, or the cached value if getChild_s has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s: return this.child_s;
			default: return null;
		}
	}

	/**
	 * The switch has only a default case, so this returns null for every index, s included.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	/**
	 * Agrees with childTypes, Prodleton.getChildCount and the childASTs length check in reify.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}


	/**
	 * Plain lookup in the shared table. An index without an equation gives null, and an index of
	 * num_syn_attrs or more throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}


	/**
	 * Per-local inherited equations, keyed by the Init local index. Nothing here fills these rows,
	 * so each lookup yields null.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}


	/**
	 * Row 0 holds the isOutermost equation for s. Keys above 0 are out of range because the table
	 * has one row.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}


	/**
	 * Rebuilds an undecorated node from a decorated one. The child is taken undecorated and lazily
	 * from the context, and the same genName and location annotation values are reused, so the
	 * copy keeps this node's shape and annotations.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.PsomeTraversal(
			context.childUndecoratedLazy(i_s),
			this.anno_silver_compiler_extension_strategyattr_genName,
			this.anno_silver_core_location);
	}


	/**
	 * There is no forward, so decoration relies only on the equations in the static tables.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}


	/**
	 * Reached only if a caller ignores hasForward, and it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:someTraversal erroneously claimed to forward");
	}


	/**
	 * Returns the shared table even though this production does not forward.
	 */
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}


	/**
	 * False for every key unless some other code sets a flag, since the array starts all false.
	 */
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}


	/**
	 * Local equation for the given Init local index; an index without an equation gives null.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}


	/**
	 * Always null for the locals of this production unless the table is filled elsewhere.
	 */
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}


	/**
	 * Agrees with the length of every per-local array.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}


	/**
	 * occurs_local is allocated but not filled here, so entries read as null unless set elsewhere.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}


	/**
	 * Full production name. The same string appears in Prodleton.getName, Factory.toString,
	 * evalForward's message and every SilverError raised by reify.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:someTraversal";
	}


	/**
	 * Forces the child and checks that its runtime type unifies with StrategyExpr before returning
	 * that type. A SilverException raised while forcing or typing the child is rethrown as a
	 * TraceException naming child s, and a failed unification throws SilverInternalError inside
	 * the try.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:someTraversal'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}


	/**
	 * Fills the static equation tables and must run before any node of this production is
	 * decorated; until then the slots read by getSynthesized, getLocal and
	 * getChildInheritedAttributes are null. Each equation is a Lazy taking the DecoratedNode, so
	 * nothing is computed until someone demands that attribute. Assigning plain slots twice would
	 * simply overwrite them, but the collection slots are created only when empty.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse wraps the child's own unparse in `some(` and `)`. For a child that unparses as
		// `foo`, the result is `some(foo)`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// The child's unparse is cast to StringCatter, and the three parts are nested StringCatter
		// nodes rather than one eagerly built string.
		return new StringCatter(new StringCatter("some("), new StringCatter((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}};
		// Name of the attribute for the child strategy. It is the child's attrRefName when that is
		// just a name, and otherwise the genName annotation with `_some_arg` appended. Example:
		// with attrRefName nothing and genName `s1`, the value is `s1_some_arg`.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
			// fromMaybe receives the fallback as a thunk, so the appended name is built only when
			// attrRefName is nothing.
			return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
				new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Concatenates through the append member of the String Semigroup instance, passing
				// genName lazily and the suffix as a StringCatter.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
					new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// genName is read from the undecorated term behind this decorated node,
						// obtained through getTermThatWasDecorated.
						return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}}),
					new StringCatter("_some_arg")}, null);
				}}),
				context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}};
		// Asks attrIsTotal whether the attribute named by sName is total in the inherited env,
		// passing both lazily. The result picks the branch in both partialTranslation and
		// totalTranslation.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_404_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
			return PattrIsTotal.invoke(new OriginContext(context.getNode(), null),
				context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
				context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal));
			}};
		// liftedStrategies is a collection attribute. A CAliftedStrategies object goes into the
		// slot only if the slot is still empty, and its base value is then set rather than a piece
		// being added.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// When the child already names an attribute (attrRefName isJust), nothing is lifted and
		// the base is the empty list. Otherwise the list holds one pair of sName and the decorated
		// child, so the child strategy is defined under the name chosen by sName.
		return ((Boolean) ((NMaybe) context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil :
			Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The pair holds sName and the decorated child as lazy references, so neither is
				// evaluated until the list element is used.
				return new Ppair(false,
					context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal), context.childDecoratedLazy(i_s));
				}}), ConsCell.nil);
			}});
		// containsTraversal is a collection as well, created the first time this slot is found
		// empty. This production adds the piece true to it.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		return true;
			}});
		// The child always receives isOutermost false, whatever value this node itself inherits.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		return false;
			}};
		// Pairs each input element of the enclosing signature (frame, then signature, then
		// inputElements) with whether the sName attribute matches that element's type, according
		// to attrMatchesFrame. The input order is kept. Example: for inputs a::Expr and n::Integer
		// where only Expr matches, the value is [("a", true), ("n", false)].
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// The mapping lambda decorates each element with this node as parent and no inherited
		// attributes. It does this once for elementName and again for typerep, each inside its own
		// thunk, so an entry's name and flag are computed separately.
		return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NPair>(){ public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotErrors){ return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return ((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// attrMatchesFrame receives env, sName and the element's type, all lazily; its Boolean
			// becomes the second half of the pair.
			return PattrMatchesFrame.invoke(originCtx,
				context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
				context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal),
				new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Second decoration of the same element, this time to read typerep.
				return ((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
				}}));
			}}));
			}
			// Function type of the mapping lambda: NamedSignatureElement to Pair<String, Boolean>.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement") ), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String") ), new BaseTypeRep("Boolean") ) );
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:417:6";
			}
		}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
		// List the lambda is mapped over: decorate the inherited frame, read its signature,
		// decorate that, and take inputElements.
		return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
		}})}, null);
			}};
		// Names of the inputs whose flag is true, found by filtering with snd and mapping fst. For
		// the example above this is ["a"]. An empty list means no child of the enclosing
		// production can take the strategy.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// map comes from the List Functor instance, and Pfst and Psnd are passed as function
		// values through their factories, so the filtered list is built only when demanded.
		return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
			Pfst.factory,
			new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return Pfilter.invoke(new OriginContext(context.getNode(), null), Psnd.factory,
				context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal));
			}})}, null);
			}};
		// Builds an Expr that yields a Maybe of the rewritten term. If sTotal holds and some child
		// matches, it is asPartial applied to totalTranslation. If sTotal holds and no child
		// matches, it is `silver:core:nothing()`. Otherwise an if-then-else tests whether any
		// matching child's sName attribute is just: if so it builds `silver:core:just(...)` of a
		// fresh call to the enclosing production, and if not `silver:core:nothing()`.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// In the non-total case the condition is a foldr of `||` over `c.<sName>.isJust` for each
		// matching name c, seeded with `false`; for ["a"] it reads `a.<sName>.isJust || false`,
		// and for no names just `false`. The then-branch calls the production named by
		// frame.fullName: inputs flagged true become `silver:core:fromMaybe(c, c.<sName>)`, so a
		// child with no result keeps its old value, and the other inputs pass as bare names. The
		// `||` and `false` tokens use a bogus location, while the Expr nodes carry this node's
		// location.
		return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_404_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue()
			? (!((Boolean) Pnull.invoke(new OriginContext(context.getNode(), null),
				context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal))).booleanValue()
				? PasPartial.invoke(new OriginContext(context.getNode(), null),
					context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))
				: new PapplicationEmpty(false,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(25), Integer.valueOf(426), Integer.valueOf(31), Integer.valueOf(18387), Integer.valueOf(18393))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(25), Integer.valueOf(426), Integer.valueOf(31), Integer.valueOf(18387), Integer.valueOf(18393)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(31), Integer.valueOf(426), Integer.valueOf(32), Integer.valueOf(18393), Integer.valueOf(18394))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(32), Integer.valueOf(426), Integer.valueOf(36), Integer.valueOf(18394), Integer.valueOf(18398))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(32), Integer.valueOf(426), Integer.valueOf(36), Integer.valueOf(18394), Integer.valueOf(18398)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(36), Integer.valueOf(426), Integer.valueOf(37), Integer.valueOf(18398), Integer.valueOf(18399))); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false,
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(37), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18399), Integer.valueOf(18406))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(37), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18399), Integer.valueOf(18406)); }})); }}),
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(37), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18399), Integer.valueOf(18406)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(32), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18394), Integer.valueOf(18406)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(25), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18387), Integer.valueOf(18406)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(25), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(18387), Integer.valueOf(18406)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(44), Integer.valueOf(426), Integer.valueOf(45), Integer.valueOf(18406), Integer.valueOf(18407))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(45), Integer.valueOf(426), Integer.valueOf(46), Integer.valueOf(18407), Integer.valueOf(18408))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(25), Integer.valueOf(426), Integer.valueOf(46), Integer.valueOf(18387), Integer.valueOf(18408)); }})))
			: new PifThenElse(false,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIf_kwd(new StringCatter("if"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(434), Integer.valueOf(8), Integer.valueOf(434), Integer.valueOf(10), Integer.valueOf(18718), Integer.valueOf(18720))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return Por.factory.invokePartial(new int[] {1}, new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TOr_t(new StringCatter("||"), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }})}).invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})}); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PfalseConst(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TFalse_kwd(new StringCatter("false"), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NExpr>(){ public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotErrors){ return new Paccess(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Paccess(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return Util.demandIndex(args, 0); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(43), Integer.valueOf(439), Integer.valueOf(51), Integer.valueOf(18912), Integer.valueOf(18920)); }}));
							}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(43), Integer.valueOf(439), Integer.valueOf(51), Integer.valueOf(18912), Integer.valueOf(18920)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(43), Integer.valueOf(439), Integer.valueOf(51), Integer.valueOf(18912), Integer.valueOf(18920)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(51), Integer.valueOf(439), Integer.valueOf(52), Integer.valueOf(18920), Integer.valueOf(18921))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
							context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(52), Integer.valueOf(439), Integer.valueOf(64), Integer.valueOf(18921), Integer.valueOf(18933)); }}));
							}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(52), Integer.valueOf(439), Integer.valueOf(64), Integer.valueOf(18921), Integer.valueOf(18933)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(52), Integer.valueOf(439), Integer.valueOf(64), Integer.valueOf(18921), Integer.valueOf(18933)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(43), Integer.valueOf(439), Integer.valueOf(64), Integer.valueOf(18912), Integer.valueOf(18933)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(64), Integer.valueOf(439), Integer.valueOf(65), Integer.valueOf(18933), Integer.valueOf(18934))); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("isJust"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(65), Integer.valueOf(439), Integer.valueOf(71), Integer.valueOf(18934), Integer.valueOf(18940))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(65), Integer.valueOf(439), Integer.valueOf(71), Integer.valueOf(18934), Integer.valueOf(18940)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(65), Integer.valueOf(439), Integer.valueOf(71), Integer.valueOf(18934), Integer.valueOf(18940)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(65), Integer.valueOf(439), Integer.valueOf(71), Integer.valueOf(18934), Integer.valueOf(18940)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(43), Integer.valueOf(439), Integer.valueOf(71), Integer.valueOf(18912), Integer.valueOf(18940)); }}));
				}

			// Function type String to Expr for the lambda that builds `c.<sName>.isJust` from each
			// matching name c.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String") ), new BaseTypeRep("silver:compiler:definition:core:Expr") );
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:439:14";
			}
		}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal)}, null); }}))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TThen_kwd(new StringCatter("then"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(441), Integer.valueOf(8), Integer.valueOf(441), Integer.valueOf(12), Integer.valueOf(18986), Integer.valueOf(18990))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PapplicationExpr(false,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(10), Integer.valueOf(442), Integer.valueOf(16), Integer.valueOf(19001), Integer.valueOf(19007))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(10), Integer.valueOf(442), Integer.valueOf(16), Integer.valueOf(19001), Integer.valueOf(19007)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(16), Integer.valueOf(442), Integer.valueOf(17), Integer.valueOf(19007), Integer.valueOf(19008))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(17), Integer.valueOf(442), Integer.valueOf(21), Integer.valueOf(19008), Integer.valueOf(19012))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(17), Integer.valueOf(442), Integer.valueOf(21), Integer.valueOf(19008), Integer.valueOf(19012)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(21), Integer.valueOf(442), Integer.valueOf(22), Integer.valueOf(19012), Integer.valueOf(19013))); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false,
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(22), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19013), Integer.valueOf(19017))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(22), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19013), Integer.valueOf(19017)); }})); }}),
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(22), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19013), Integer.valueOf(19017)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(17), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19008), Integer.valueOf(19017)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(10), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19001), Integer.valueOf(19017)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(10), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(19001), Integer.valueOf(19017)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(26), Integer.valueOf(442), Integer.valueOf(27), Integer.valueOf(19017), Integer.valueOf(19018))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PqName.invoke(new OriginContext(context.getNode(), null),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext); }}));
				}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NExpr>(){ public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotErrors){ return ((Boolean)((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue() ? new PapplicationExpr(false,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(39), Integer.valueOf(450), Integer.valueOf(45), Integer.valueOf(19334), Integer.valueOf(19340))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(39), Integer.valueOf(450), Integer.valueOf(45), Integer.valueOf(19334), Integer.valueOf(19340)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(45), Integer.valueOf(450), Integer.valueOf(46), Integer.valueOf(19340), Integer.valueOf(19341))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(46), Integer.valueOf(450), Integer.valueOf(50), Integer.valueOf(19341), Integer.valueOf(19345))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(46), Integer.valueOf(450), Integer.valueOf(50), Integer.valueOf(19341), Integer.valueOf(19345)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(50), Integer.valueOf(450), Integer.valueOf(51), Integer.valueOf(19345), Integer.valueOf(19346))); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false,
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("fromMaybe"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(51), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19346), Integer.valueOf(19355))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(51), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19346), Integer.valueOf(19355)); }})); }}),
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(51), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19346), Integer.valueOf(19355)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(46), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19341), Integer.valueOf(19355)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(39), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19334), Integer.valueOf(19355)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(39), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(19334), Integer.valueOf(19355)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(60), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(19355), Integer.valueOf(19356))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PsnocAppExprs(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(19356), Integer.valueOf(19368)); }}));
						}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(19356), Integer.valueOf(19368)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(19356), Integer.valueOf(19368)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(19356), Integer.valueOf(19368)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(19356), Integer.valueOf(19368)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(73), Integer.valueOf(450), Integer.valueOf(74), Integer.valueOf(19368), Integer.valueOf(19369))); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Paccess(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(75), Integer.valueOf(450), Integer.valueOf(87), Integer.valueOf(19370), Integer.valueOf(19382)); }}));
							}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(75), Integer.valueOf(450), Integer.valueOf(87), Integer.valueOf(19370), Integer.valueOf(19382)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(75), Integer.valueOf(450), Integer.valueOf(87), Integer.valueOf(19370), Integer.valueOf(19382)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(87), Integer.valueOf(450), Integer.valueOf(88), Integer.valueOf(19382), Integer.valueOf(19383))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
							context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(88), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19383), Integer.valueOf(19395)); }}));
							}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(88), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19383), Integer.valueOf(19395)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(88), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19383), Integer.valueOf(19395)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(75), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19370), Integer.valueOf(19395)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(75), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19370), Integer.valueOf(19395)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(61), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(19356), Integer.valueOf(19395)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(100), Integer.valueOf(450), Integer.valueOf(101), Integer.valueOf(19395), Integer.valueOf(19396))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(450), Integer.valueOf(39), Integer.valueOf(450), Integer.valueOf(101), Integer.valueOf(19334), Integer.valueOf(19396)); }})) : new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(451), Integer.valueOf(39), Integer.valueOf(451), Integer.valueOf(51), Integer.valueOf(19438), Integer.valueOf(19450)); }}));
				}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(451), Integer.valueOf(39), Integer.valueOf(451), Integer.valueOf(51), Integer.valueOf(19438), Integer.valueOf(19450)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(451), Integer.valueOf(39), Integer.valueOf(451), Integer.valueOf(51), Integer.valueOf(19438), Integer.valueOf(19450)); }})); }

			// Function type Pair<String, Boolean> to Expr for the lambda that turns each
			// childAccesses entry into a call argument. An entry flagged true becomes
			// `silver:core:fromMaybe(c, c.<sName>)`, and an entry flagged false becomes the bare
			// name c, so argument order follows inputElements.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String") ), new BaseTypeRep("Boolean") ) ), new BaseTypeRep("silver:compiler:definition:core:Expr") );
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:448:18";
			}
		}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal)}, null); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeAnnoArg.factory
			.invokePartial(new int[] {0, 1}, new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})});
			}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature); }})}, null);
				}})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(443), Integer.valueOf(12), Integer.valueOf(455), Integer.valueOf(59), Integer.valueOf(19031), Integer.valueOf(19663)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(443), Integer.valueOf(12), Integer.valueOf(455), Integer.valueOf(59), Integer.valueOf(19031), Integer.valueOf(19663)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(455), Integer.valueOf(59), Integer.valueOf(455), Integer.valueOf(60), Integer.valueOf(19663), Integer.valueOf(19664))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(442), Integer.valueOf(10), Integer.valueOf(455), Integer.valueOf(60), Integer.valueOf(19001), Integer.valueOf(19664)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TElse_kwd(new StringCatter("else"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(8), Integer.valueOf(456), Integer.valueOf(12), Integer.valueOf(19673), Integer.valueOf(19677))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PapplicationEmpty(false,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(13), Integer.valueOf(456), Integer.valueOf(19), Integer.valueOf(19678), Integer.valueOf(19684))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(13), Integer.valueOf(456), Integer.valueOf(19), Integer.valueOf(19678), Integer.valueOf(19684)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(19), Integer.valueOf(456), Integer.valueOf(20), Integer.valueOf(19684), Integer.valueOf(19685))); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameCons(false,
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(20), Integer.valueOf(456), Integer.valueOf(24), Integer.valueOf(19685), Integer.valueOf(19689))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(20), Integer.valueOf(456), Integer.valueOf(24), Integer.valueOf(19685), Integer.valueOf(19689)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(24), Integer.valueOf(456), Integer.valueOf(25), Integer.valueOf(19689), Integer.valueOf(19690))); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false,
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(25), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19690), Integer.valueOf(19697))); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(25), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19690), Integer.valueOf(19697)); }})); }}),
								new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(25), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19690), Integer.valueOf(19697)); }})); }}),
							new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(20), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19685), Integer.valueOf(19697)); }})); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(13), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19678), Integer.valueOf(19697)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(13), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(19678), Integer.valueOf(19697)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(32), Integer.valueOf(456), Integer.valueOf(33), Integer.valueOf(19697), Integer.valueOf(19698))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(33), Integer.valueOf(456), Integer.valueOf(34), Integer.valueOf(19698), Integer.valueOf(19699))); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(456), Integer.valueOf(13), Integer.valueOf(456), Integer.valueOf(34), Integer.valueOf(19678), Integer.valueOf(19699)); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(434), Integer.valueOf(8), Integer.valueOf(456), Integer.valueOf(34), Integer.valueOf(18718), Integer.valueOf(19699)); }}));
			}};
		// When sTotal holds and some child matches, this builds a direct call to the enclosing
		// production: each input flagged true becomes `c.<sName>`, the others stay bare names, and
		// annotation arguments come from makeAnnoArg over namedInputElements. Otherwise it wraps
		// partialTranslation with asTotal at the output element's type. The two equations never
		// demand each other under the same condition, because partialTranslation reads this one
		// only in the case where this one does not read partialTranslation.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
		new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context .originCtx;
		// Example: for childAccesses [("a", true), ("n", false)] in a production whose frame
		// fullName is p, the first branch yields a call of p with arguments `a.<sName>` and `n`,
		// followed by the annotation arguments. The condition uses the same null test on
		// matchingChildren as partialTranslation, so the two equations agree on which case
		// applies.
		return (((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_404_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() && !((Boolean) Pnull.invoke(new OriginContext(context.getNode(), null),
		context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal))).booleanValue()) ?
			PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PqName.invoke(new OriginContext(context.getNode(), null),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext); }}));
				}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NExpr>(){ public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotErrors){ return ((Boolean)((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue() ? new Paccess(false,
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(32), Integer.valueOf(469), Integer.valueOf(44), Integer.valueOf(20167), Integer.valueOf(20179)); }}));
						}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(32), Integer.valueOf(469), Integer.valueOf(44), Integer.valueOf(20167), Integer.valueOf(20179)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(32), Integer.valueOf(469), Integer.valueOf(44), Integer.valueOf(20167), Integer.valueOf(20179)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(44), Integer.valueOf(469), Integer.valueOf(45), Integer.valueOf(20179), Integer.valueOf(20180))); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
						context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal),
						new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(45), Integer.valueOf(469), Integer.valueOf(57), Integer.valueOf(20180), Integer.valueOf(20192)); }}));
						}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(45), Integer.valueOf(469), Integer.valueOf(57), Integer.valueOf(20180), Integer.valueOf(20192)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(45), Integer.valueOf(469), Integer.valueOf(57), Integer.valueOf(20180), Integer.valueOf(20192)); }})); }}),
					new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(469), Integer.valueOf(32), Integer.valueOf(469), Integer.valueOf(57), Integer.valueOf(20167), Integer.valueOf(20192)); }})) : new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeName.invoke(originCtx,
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((NPair)Util.demandIndex(args,0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(470), Integer.valueOf(32), Integer.valueOf(470), Integer.valueOf(44), Integer.valueOf(20227), Integer.valueOf(20239)); }}));
				}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(470), Integer.valueOf(32), Integer.valueOf(470), Integer.valueOf(44), Integer.valueOf(20227), Integer.valueOf(20239)); }})); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(470), Integer.valueOf(32), Integer.valueOf(470), Integer.valueOf(44), Integer.valueOf(20227), Integer.valueOf(20239)); }})); }

			// Function type Pair<String, Boolean> to Expr for the lambda that maps each
			// childAccesses pair to an argument. Unlike the partial lambda, it reads `c.<sName>`
			// directly with no fromMaybe.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String") ), new BaseTypeRep("Boolean") ) ), new BaseTypeRep("silver:compiler:definition:core:Expr") );
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:467:11";
			}
		}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal)}, null); }}),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return PmakeAnnoArg.factory
			.invokePartial(new int[] {0, 1}, new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})});
			}}), new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature); }})}, null);
				}})) :
			PasTotal.invoke(new OriginContext(context.getNode(), null),
				new Thunk(new Thunk.Evaluable() {public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
				context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}};
	}
	/**
	 * Runtime type information for this production. reify rebuilds nodes from ASTs,
	 * constructDirect builds them from arrays, and the remaining methods report names, counts and
	 * the shared attribute tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsomeTraversal> {

		/**
		 * Rebuilds a node from an AST after three checks, in order: the requested result type,
		 * exactly one child, and the exact annotation names. A failed check throws SilverError
		 * before anything is reified. Child and annotation ASTs are then reified one at a time,
		 * each failure wrapped in its own trace exception.
		 */
		@Override
		public PsomeTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The name and AST arrays must be parallel. This check runs only when assertions are
			// enabled.
			assert annotationNames.length == annotationASTs.length;

			// Positions of genName and location in annotationASTs, fixed by the order that
			// expectedAnnotationNames requires.
			final int ia_silver_compiler_extension_strategyattr_genName=0, ia_silver_core_location=1;

		TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      		// Fails when the requested result type cannot unify with StrategyExpr; for example, a
      		// request for a String node ends here.
      		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + 
			  ", but found " + givenType.toString() + " production " + "silver:compiler:extension:strategyattr:someTraversal AST.");
      		}
			// Any child count other than one is rejected, and the actual count is reported.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someTraversal expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares element by element in order, so the same two names in the
			// opposite order are also rejected, as are missing or extra names.
			String[] expectedAnnotationNames =  new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:someTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				// The child is reified as a StrategyExpr. A SilverException from that step is
				// rethrown as ChildReifyTraceException naming the production and child s.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:someTraversal", "s", 1, 0, e);
			}
			Object a_silver_core_location;
			try {
				// genName is reified as a String and location as a silver:core:Location. Each has
				// its own try, so a failure names the exact annotation in its
				// AnnotationReifyTraceException.
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
				a_silver_core_location = null;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTraversal", "silver:core:location", e);
			}
			// Builds the node through the short constructor, so origin is null and
			// isUniqueInvocation is false.
			return new silver.compiler.extension.strategyattr.PsomeTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * Reads children[0] as s, then resets the counter and reads annos[0] as genName and
		 * annos[1] as location. Callers must use that order, and shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PsomeTraversal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_s = children[counter];
			++counter;
			counter = 0;
			Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			++counter;
			Object a_silver_core_location = annos[counter];
			++counter;
			return new silver.compiler.extension.strategyattr.PsomeTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * Same full name as the production's own getName.
		 */
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:someTraversal";
		}

		/**
		 * Links this production to the StrategyExpr nonterminal's shared type information.
		 */
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
		}

		/**
		 * Signature text with one child s of type StrategyExpr producing StrategyExpr.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		/**
		 * Agrees with the childASTs length check in reify.
		 */
		@Override
		public int getChildCount() {
			return 1;
		}

		/**
		 * Two annotations, genName and location, matching expectedAnnotationNames and the annos
		 * layout read by constructDirect.
		 */
		@Override
		public int getAnnoCount() {
			return 2;
		}
		/**
		 * Exposes the occurs_inh table reached through PsomeTraversal, which holds names of the
		 * inherited attributes.
		 */
		public String[] getOccursInh() {
			return silver.compiler.extension.strategyattr.PsomeTraversal.occurs_inh;
		}

		/**
		 * Exposes the shared childTypes array itself, not a copy, so changes made by a caller
		 * would be seen everywhere.
		 */
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Exposes the shared inherited-equation rows, whose row 0 holds isOutermost for s.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the one shared Prodleton.
	 */
	@Override
	public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PsomeTraversal> getProdleton() {
		return prodleton;
	}
	/**
	 * Single Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PsomeTraversal> prodleton = new Prodleton();
	/**
	 * Function value for this production, used where the production is passed or applied like a
	 * function.
	 */
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * NodeFactory that applies the production to positional children and annotation arrays.
	 */
	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		/**
		 * Maps children[0] to s, annotations[0] to genName and annotations[1] to location; any
		 * extra entries are ignored.
		 */
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsomeTraversal(children[0], annotations[0], annotations[1]);
		}
		/**
		 * Curried type: StrategyExpr, then String, then Location, producing StrategyExpr, with
		 * genName and location listed as the named parameters of the function type.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		/**
		 * Prints the production's full name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:compiler:extension:strategyattr:someTraversal";
		}
	}
}

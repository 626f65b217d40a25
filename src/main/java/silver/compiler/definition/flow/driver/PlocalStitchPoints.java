/*
 * Builds a list of StitchPoint values from an environment, a name string and a list of FlowDef
 * values. invoke wraps the three arguments in a decorated PlocalStitchPoints node, then runs
 * PflatMap with a list Monoid over the ds child, using an anonymous lambda. The lambda gives each
 * FlowDef its own list. PanonEq and PlocalEq entries with a true isNT flag, and every PfwdEq
 * entry, go to PnonterminalStitchPoints with the environment child. Any other entry, including
 * those with a false isNT flag, falls through to an empty list. Factory exposes the same call to
 * code that passes arguments as an array.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PanonEq;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PfwdEq;
import silver.compiler.definition.flow.ast.PlocalEq;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.PflatMap;

/**
 * Function node whose three children are read by position: 0 is realEnv, 1 is nt, 2 is ds. The
 * lambda in invoke reaches them through context.childAsIsLazy with these same indices, so
 * reordering the constructor or the i_ constants would silently swap which value feeds which call.
 */
public final class PlocalStitchPoints extends FunctionNode {
public static final int i_realEnv = 0;
public static final int i_nt = 1;
public static final int i_ds = 2;
/**
 * Number of local attributes, taken from Init. It sizes occurs_local, localAttributes,
 * localDecSites, localInheritedAttributes and localInhContextTypeVars, so all five accept the same
 * key range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_localStitchPoints;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, matching the three children. The rows are not filled here, so
 * getChildInheritedAttributes returns whatever was stored elsewhere, or null.
 */
public static final Lazy[][] childInheritedAttributes= new Lazy [3][];
public static final Lazy[] localAttributes= new Lazy [num_local_attrs];
public static final Lazy[] localDecSites= new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes= new Lazy [num_local_attrs][];
/**
 * The three entries are -1, one per child.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds the value passed to the constructor, which may be an unevaluated
 * thunk. It is overwritten with the forced value the first time the typed getter runs.
 */
private Object child_realEnv;
private Object child_nt;
private Object child_ds;
	/**
	 * Stores the arguments without forcing them, so constructing the node does no evaluation.
	 */
	public PlocalStitchPoints(final Object realEnv, final Object nt, final Object ds) {
		super();
		child_realEnv = realEnv;
		child_nt = nt;
		child_ds = ds;
		}
		/**
		 * Forces the stored value with Util.demand and writes the result back. Later calls and
		 * getChildLazy then see the evaluated NEnv instead of re-forcing the thunk. The cast fails
		 * if the argument does not evaluate to an NEnv.
		 */
		public final NEnv getChild_realEnv() {
		final Object tmp = Util.demand(child_realEnv);
		child_realEnv = tmp;
		return (NEnv)tmp;
		}
		/**
		 * Same force-and-cache step as getChild_realEnv, casting to StringCatter. This is the nt
		 * value that the PfwdEq case passes on.
		 */
		public final StringCatter getChild_nt() {
		final Object tmp = Util.demand(child_nt);
		child_nt = tmp;
		return (StringCatter)tmp;
		}
		/**
		 * Same force-and-cache step, casting to ConsCell. This is the ds list that invoke maps
		 * over.
		 */
		public final ConsCell getChild_ds() {
		final Object tmp = Util.demand(child_ds);
		child_ds = tmp;
		return (ConsCell)tmp;
		}
		/**
		 * Forcing access by index: 0 to 2 go to the typed getters, so they also cache. Any other
		 * index gives null rather than throwing.
		 */
		public Object getChild(final int index) {
				switch(index) {
		case 0: return getChild_realEnv();
		case 1: return getChild_nt();
		case 2: return getChild_ds();
				default:
				return null;
				}
		}
			/**
			 * Returns the stored field as is, without forcing it. Before the matching typed getter
			 * has run this is whatever the caller passed in; afterwards it is the evaluated value.
			 */
			public Object getChildLazy(final int index) {
					switch(index) {
			case 0: return child_realEnv;
			case 1: return child_nt;
			case 2: return child_ds;
					default:
					return null;
					}
			}
				/**
				 * No child has a decoration site, so every index, valid or not, yields null.
				 */
				public Lazy getChildDecSite(final int index) {
							switch(index) {
							default:
					return null;
							}
					}
		public final int getNumberOfChildren() {
		return 3;
		}
		/**
		 * Plain array lookups; a key outside 0 to num_local_attrs - 1 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
		}
		/**
		 * Valid keys are 0 to 2; other keys throw ArrayIndexOutOfBoundsException.
		 */
		public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
		}
		public Lazy getLocal(final int key) {
		return localAttributes[key];
		}
		public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
		}
		public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
		}
		public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
		}
		/**
		 * Fully qualified function name, the same string used in the TraceException message and in
		 * Factory.toString.
		 */
		public String getName() {
		return "silver:compiler:definition:flow:driver:localStitchPoints";
		}
	
	/**
	 * Entry point. Arguments may be thunks; they stay unevaluated until the lambda or PflatMap
	 * reaches for them.
	 */
	public static ConsCell invoke(final common.OriginContext originCtx, final Object c_realEnv, final Object c_nt, final Object c_ds) {
		try {
		// Decorating the node lets the nested lambda refer to the arguments as children 0, 1 and 2
		// of one context object. It does not capture the three parameters separately.
		final DecoratedNode context = new PlocalStitchPoints(c_realEnv, c_nt, c_ds).decorate(originCtx);
		
		// The first argument to PflatMap is a Monoid instance built over the List Plus instance.
		// The second is the per-element lambda, and the third is the ds child read without
		// forcing. Any Throwable raised while this runs is rethrown as a TraceException naming
		// this function.
		return (ConsCell)Util.uncheckedCast(PflatMap.invoke(originCtx, (new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())), new NodeFactory<ConsCell>() { public final ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
 // The lambda takes its single FlowDef argument from args[0], wrapped in matchExpr, so it is
 // forced only when the pattern match starts.
 return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<NFlowDef> matchExpr = new Thunk<NFlowDef>(new Thunk.Evaluable<NFlowDef>() { public final NFlowDef eval() { return (NFlowDef)Util.demandIndex(args, 0); } }); return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
	// fallback when no case applies: the error thunk is never forced, the result is the empty list
	Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver ProductionGraph.sv:460:4\n"))); } }); return ConsCell.nil; } }).eval(); } });
	// Tests the constructor cases in order: PanonEq, PfwdEq, PlocalEq. Each branch returns, so
	// control reaches the final matchFail only for some other FlowDef subtype.
	return (new PatternLazy<NFlowDef , ConsCell>(){public final ConsCell eval(final common.DecoratedNode context, final NFlowDef scrutineeIter) {
				final NFlowDef scrutineeNode = (NFlowDef)scrutineeIter;
				
				// Only the typeName, fName and isNT fields are forced on this path. The other
				// field thunks are built but never evaluated here.
				if (scrutineeNode instanceof PanonEq) {
					
					Thunk<StringCatter>  prod = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PanonEq)scrutineeNode).getChild_prod();} });
					Thunk<StringCatter>  fNameThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PanonEq)scrutineeNode).getChild_fName();} });
					Thunk<StringCatter>  typeNameThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PanonEq)scrutineeNode).getChild_typeName();} });
					Thunk<Boolean>  isNTThunk = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return ((PanonEq)scrutineeNode).getChild_isNT();} });
					Thunk<NLocation>  loc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { public final NLocation eval() { return ((PanonEq)scrutineeNode).getChild_loc();} });
					Thunk<ConsCell>  deps = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return ((PanonEq)scrutineeNode).getChild_deps();} });
					
					// Each nested layer adds one more fallback thunk that just delegates outward.
					// anonFail4 through anonFail1 therefore all end at matchFail, and a failed
					// inner test yields the same empty list as no match at all.
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> anonFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)matchFail.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> anonFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)anonFail1.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> anonFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)anonFail2.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> anonFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)anonFail3.eval(); } });
					// Matches on the isNT flag, which is forced at this point. Example: an anonEq
					// with isNT true yields the nonterminal stitch points for its typeName. The
					// same entry with isNT false yields ConsCell.nil.
					return (new PatternLazy<Boolean , ConsCell>(){public final ConsCell eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
				final Boolean scrutinee = (Boolean)scrutineeIter;
				
				if (scrutinee) {
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> anonFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)anonFail4.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)anonFail5.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<StringCatter> typeNameOut = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)typeNameThunk.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<StringCatter> fNameOut = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)fNameThunk.eval(); } });
					// The vertex type carries false and the equation's fName. typeName and fName
					// are passed as thunks, so they are forced only if PnonterminalStitchPoints
					// uses them.
					return PnonterminalStitchPoints.invoke(originCtx, context.childAsIsLazy(0), typeNameOut, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PanonVertexType(false, fNameOut); } }));
					} }).eval();
					} }).eval();
					} }).eval();
					} }).eval();
				}
				// Reached when isNT is false; the chain of fallbacks bottoms out in matchFail.
				return (ConsCell)anonFail4.eval();
					}}).eval(context, (Boolean)isNTThunk.eval());
					} }).eval();
					} }).eval();
					} }).eval();
					} }).eval();
				}
				
				// Forward equations need no flag test. Every PfwdEq produces stitch points, and
				// none of its own fields are forced on this path.
				if (scrutineeNode instanceof PfwdEq) {
					
					Thunk<StringCatter>  prod = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PfwdEq)scrutineeNode).getChild_prod();} });
					Thunk<ConsCell>  deps = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return ((PfwdEq)scrutineeNode).getChild_deps();} });
					Thunk<Boolean>  mayAffectFlowType = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return ((PfwdEq)scrutineeNode).getChild_mayAffectFlowType();} });
					
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> fwdFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)matchFail.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> fwdFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)fwdFail1.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)fwdFail2.eval(); } });
					// Unlike the other two cases, the type name here is the nt child (index 1),
					// not a field of the equation. The vertex type is the shared
					// global_forwardVertexType constant from the flow ast Init.
					return PnonterminalStitchPoints.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), silver.compiler.definition.flow.ast.Init.global_forwardVertexType);
					} }).eval();
					} }).eval();
					} }).eval();
				}
				
				// Mirrors the PanonEq case, but builds a PlocalVertexType. isFwrd2 is read from
				// the equation but plays no part in choosing the result.
				if (scrutineeNode instanceof PlocalEq) {
					
					Thunk<StringCatter>  prod = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PlocalEq)scrutineeNode).getChild_prod();} });
					Thunk<StringCatter>  fNameThunk2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PlocalEq)scrutineeNode).getChild_fName();} });
					Thunk<StringCatter>  typeNameThunk2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return ((PlocalEq)scrutineeNode).getChild_typeName();} });
					Thunk<Boolean>  isNTThunk2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return ((PlocalEq)scrutineeNode).getChild_isNT();} });
					Thunk<Boolean>  isFwrd2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return ((PlocalEq)scrutineeNode).getChild_isFwrd();} });
					Thunk<ConsCell>  deps = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return ((PlocalEq)scrutineeNode).getChild_deps();} });
					
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> localFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)matchFail.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> localFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)localFail1.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> localFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)localFail2.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> localFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)localFail3.eval(); } });
					// Same isNT test as the anonymous case: true leads to PnonterminalStitchPoints
					// and false to the localFail chain.
					return (new PatternLazy<Boolean , ConsCell>(){public final ConsCell eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
				final Boolean scrutinee = (Boolean)scrutineeIter;
				
				if (scrutinee) {
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<ConsCell> localFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)localFail4.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)localFail5.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<StringCatter> typeNameOut2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)typeNameThunk2.eval(); } });
					return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					Thunk<StringCatter> fNameOut2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)fNameThunk2.eval(); } });
					// Example: a localEq with typeName T, fName f and isNT true contributes the
					// points returned for env, T and PlocalVertexType(false, f).
					return PnonterminalStitchPoints.invoke(originCtx, context.childAsIsLazy(0), typeNameOut2, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PlocalVertexType(false, fNameOut2); } }));
					} }).eval();
					} }).eval();
					} }).eval();
					} }).eval();
				}
				// A false isNT flag falls back through localFail4 to matchFail and so adds nothing
				// to the overall list.
				return (ConsCell)localFail4.eval();
					}}).eval(context, (Boolean)isNTThunk2.eval());
					} }).eval();
					} }).eval();
					} }).eval();
					} }).eval();
				}
				// Fallback for any FlowDef that is not one of the three handled subtypes. It
				// contributes an empty list, so the overall result simply omits such entries.
				return (ConsCell)matchFail.eval();}}).eval(context, (NFlowDef)matchExpr.eval()); } }).eval(); } }).eval(); }
		// Describes the lambda as a one-argument function from FlowDef to a list of StitchPoint.
		public final TypeRep getType() {
			return new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), (new AppTypeRep((new BaseTypeRep("[]")), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"))));
		}
		public final String toString() {
			return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:459:17";
		}
	}, context.childAsIsLazy(2)));} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:localStitchPoints", t); } }
	/**
	 * Shared Factory instance for callers that hold a NodeFactory rather than calling invoke
	 * directly.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Forwards args[0], args[1] and args[2] unchanged as realEnv, nt and ds. The array needs
		 * at least three entries, and named arguments are ignored.
		 */
		public final ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			return PlocalStitchPoints.invoke(originCtx, args[0], args[1], args[2]);
		}
		/**
		 * Type of the whole function: Env, then String, then a list of FlowDef, giving a list of
		 * StitchPoint. This matches the child order used by invoke.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("String"))), new AppTypeRep((new BaseTypeRep("[]")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")))), (new AppTypeRep((new BaseTypeRep("[]")), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"))));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:driver:localStitchPoints";
		}
	}
}

/*
 * Builds the convenience-aspect declaration: the match-rule list in the ml child is turned into a
 * list of declarations that the node forwards to. The rules are flattened, cut after the first
 * wildcard rule and grouped with PeqHeadPatternMatchRule. Each group gets one extra rule derived
 * from that wildcard, and PextractAspectAgDclFromRuleList then turns the group into a declaration
 * plus messages. Each stage is a lazy local attribute that reads the one before it, reached from
 * the forward or from errors. The errors join the forward's errors, minus overlapping-case errors
 * at this location, with a warning for ignored rules and the group messages.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_silver_core_Location;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PdropWhile;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.PgroupBy;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Preverse;
import silver.core.Psnd;
import silver.core.Ptail;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Production node for one convenience-aspect declaration, a subclass of NAGDcl holding four
 * children and a location annotation. All attribute equations live in the static tables below,
 * which initProductionAttributeDefinitions fills. Instances only store their children and look
 * equations up by index in those shared tables.
 */
public final class PconvenienceAspects extends  NAGDcl {
	/**
	 * Child positions, in constructor-argument order and in the order shown by getTypeUnparse.
	 * They are the indices used by childInheritedAttributes, getChild and the context child
	 * accessors; i_ml is the index the mList local reads.
	 */
	public static final int i_attr = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_eqKind = 2;
	public static final int i_ml = 3;
	/**
	 * Declared nonterminal name of each child, by index. The entry for aspectLHS is null because
	 * that child is passed in already decorated rather than as a plain nonterminal, which matches
	 * the DecoratedTypeRep used for it in reify and getType.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind","silver:compiler:extension:patternmatching:MRuleList"};
	/**
	 * Number of local attributes of this production, taken from the shared Init registry. It sizes
	 * every per-local array that follows, so every local index taken from Init must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
	/**
	 * Names of the local attributes by index, returned by getNameOfLocalAttr; the array is
	 * allocated here and no entry is assigned in this class.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for synthesized attributes, indexed by the AGDcl attribute indices kept in the
	 * core Init class. This class fills only the unparse, moduleNames and errors slots; the two
	 * collection slots hold CollectionAttribute objects rather than plain Lazy equations.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child arrays of inherited-attribute equations that this production supplies to its
	 * children, sized per child in the static block below. Row 1 is not allocated there, because
	 * aspectLHS is read as-is and is not decorated by this node.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	/**
	 * Equations for the local attributes, indexed by the Init local indices. Each stage of the
	 * rule-list pipeline is one entry, and later stages read earlier ones through
	 * context.localAsIs or localAsIsLazy, so the order of evaluation follows demand rather than
	 * the order of assignment.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration sites for locals, returned by getLocalDecSite; no entry is assigned in this
	 * class, so each lookup yields null.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Inherited-attribute equations given to decorated locals, one row per local index; no row is
	 * assigned in this class.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Equations the production gives its forward for the AGDcl inherited attributes, sized by the
	 * count resolved through NAGDcl; no entry is assigned in this class.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Flags telling whether a local is a forward attribute, read by getLocalIsForward; all start
	 * false and none is set in this class.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	/**
	 * Sized by the local count; no entry is assigned in this class, so each stays at the Java
	 * default of 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Allocates inherited-equation rows for children 0, 2 and 3, each sized by the
		// inherited-attribute count of that child's nonterminal, so equations can be stored by
		// attribute index. Child 1, the decorated aspectLHS, gets no row.
		childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NMRuleList.num_inh_attrs];
	}
	
	/**
	 * Children as handed to the constructor, possibly unevaluated thunks. The getChild_ accessors
	 * replace each field with its demanded value on first access, while getChildLazy returns the
	 * field as it stands at that moment.
	 */
	private Object child_attr;
	private Object child_aspectLHS;
	private Object child_eqKind;
	private Object child_ml;
	
	/**
	 * Shared runtime descriptor for this production, used by reflection, reification and generic
	 * construction; one instance serves every node.
	 */
	public static final RTTIManager.Prodleton<PconvenienceAspects> prodleton = new Prodleton();
	/**
	 * Shared factory that builds this production from positional children and an annotation array;
	 * see the Factory class below.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	
	/**
	 * Runtime descriptor of the production: it rebuilds nodes from reflected ASTs, builds them
	 * from plain arrays, and reports the name, signature, child count and attribute tables that
	 * reflection needs.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconvenienceAspects> {
		/**
		 * Rebuilds a node from a reflected AST after three checks, each throwing SilverError: the
		 * expected type must unify with AGDcl, there must be exactly 4 children, and the
		 * annotation names must be exactly the single location annotation. Each child and the
		 * annotation are then reified against their declared types, and a failure is wrapped with
		 * the production name, the child name and its position so the trace points at the bad
		 * subtree.
		 */
		public PconvenienceAspects reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			// The caller's expected result type must unify with AGDcl; otherwise reifying this
			// production is rejected before any child is touched.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:convenienceaspects:convenienceAspects AST.");
			
			// The child count is checked before indexing childASTs, so a short array gives a
			// SilverError naming the count instead of an index exception.
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected 4 child(ren), but got "+childASTs.length+".");
			// Arrays.equals compares length and order, so an AST with no annotation, an extra
			// annotation or a differently named one is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
		
			Object c_attr = null;
			try {
				// Child 0 must reify as a QNameAttrOccur; a failure is rethrown with child index 0
				// of 4 and the child name attr.
				c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "attr", 4, 0, e);
			}
			
			Object c_aspectLHS = null;
			try {
				// aspectLHS is reified as a Decorated ConvAspectLHS rather than a plain tree,
				// matching how the node later reads it as-is without decorating it.
				c_aspectLHS = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "aspectLHS", 4, 1, e);
			}
			
			Object c_eqKind = null;
			try {
				// eqKind is reified as a plain ConvenienceAspectEquationKind tree; it is decorated
				// later through the child accessors.
				c_eqKind = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "eqKind", 4, 2, e);
			}
			
			Object c_ml = null;
			try {
				// ml, the match-rule list, is reified as an MRuleList; every rule-list local
				// starts from this child.
				c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "ml", 4, 3, e);
			}
			
			Object a_silver_core_location = null;

			try {
				// annotationASTs[0] is the location, the only annotation the name check above
				// allows; a failure is wrapped as an annotation trace naming the location
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "silver:core:location", e);
			}
			
			// The node is built without origin information through the five-argument constructor.
			return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
		}
		
		/**
		 * Builds a node from values already at hand, in declared order: children[0..3] are attr,
		 * aspectLHS, eqKind and ml, and annos[0] is the location. No type or count checks are
		 * made, so the arrays need at least 4 and 1 entries or an ArrayIndexOutOfBoundsException
		 * follows.
		 */
		public PconvenienceAspects constructDirect(Object[] children, Object[] annos) {
			int counter;
			counter = 0;
			Object c_attr = children[counter];
			counter++;
			Object c_aspectLHS = children[counter];
			counter++;
			Object c_eqKind = children[counter];
			counter++;
			Object c_ml = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are indexed separately from children.
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
		}
		
		/**
		 * Fully qualified production name; the node's own getName and the factory's toString
		 * return the same text.
		 */
		public String getName() {
			return "silver:compiler:extension:convenienceaspects:convenienceAspects";
		}
		
		/**
		 * The nonterminal this production builds, AGDcl.
		 */
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		
		/**
		 * Signature text shown in reflection output; it records that aspectLHS is typed Decorated
		 * ConvAspectLHS.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= attr::QNameAttrOccur aspectLHS::Decorated ConvAspectLHS eqKind::ConvenienceAspectEquationKind ml::MRuleList ";
		}
		
		/**
		 * Must agree with the 4 children checked in reify and with getNumberOfChildren.
		 */
		public int getChildCount() {
			return 4;
		}
		
		/**
		 * One annotation, the location.
		 */
		public int getAnnoCount() {
			return 1;
		}
		
		/**
		 * occurs_inh is not declared in this class; it resolves through NAGDcl, so the list is the
		 * nonterminal's.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Returns the same static table the node's getChildInheritedAttributes reads, so both see
		 * the same rows.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	/**
	 * Instance access to the shared descriptor.
	 */
	public RTTIManager.Prodleton<PconvenienceAspects> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Main constructor that the others delegate to. isUniqueInvocation and the location go to
	 * NAGDcl, and the four children are kept exactly as given, still unevaluated if they are
	 * thunks.
	 */
	public PconvenienceAspects(final NOriginInfo origin, boolean isUniqueInvocation, Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
	
		
		child_attr = c_attr;
		child_aspectLHS = c_aspectLHS;
		child_eqKind = c_eqKind;
		child_ml = c_ml;
	}
	
	/**
	 * Passes false for isUniqueInvocation.
	 */
	public PconvenienceAspects(final NOriginInfo origin, Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) {
		this(origin, false, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
	}
	
	/**
	 * Constructs without origin information.
	 */
	public PconvenienceAspects(boolean isUniqueInvocation, Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
	}
	
	/**
	 * Shortest form, used by reify, constructDirect, the Factory and evalUndecorate: no origin and
	 * isUniqueInvocation false.
	 */
	public PconvenienceAspects(Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) {
		this((NOriginInfo)null, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
	}
	
	/**
	 * Forces the stored attr child with Util.demand and writes the result back into the field, so
	 * later calls work on the evaluated node. The cast throws ClassCastException if the child is
	 * not a QNameAttrOccur.
	 */
	public final NQNameAttrOccur getChild_attr() {
		NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	
	/**
	 * aspectLHS is held as a DecoratedNode rather than an undecorated node, as its declared type
	 * is Decorated ConvAspectLHS.
	 */
	public final DecoratedNode getChild_aspectLHS() {
		DecoratedNode result = (DecoratedNode) Util.demand(child_aspectLHS);
		child_aspectLHS = result;
		return result;
	}
	
	/**
	 * Same demand-and-cache step for the equation-kind child.
	 */
	public final NConvenienceAspectEquationKind getChild_eqKind() {
		NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind) Util.demand(child_eqKind);
		child_eqKind = result;
		return result;
	}
	
	/**
	 * The ml child holds the match rules that every rule-list local starts from.
	 */
	public final NMRuleList getChild_ml() {
		NMRuleList result = (NMRuleList) Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	
	/**
	 * Evaluated child by index, forcing it on the way; indices outside 0..3 return null rather
	 * than throwing.
	 */
	public Object getChild(int index) {
		switch(index) {
			case 0:
				return getChild_attr();
			case 1:
				return getChild_aspectLHS();
			case 2:
				return getChild_eqKind();
			case 3:
				return getChild_ml();
			default:
				return null;
		}
	}
	
	/**
	 * Child by index without forcing it, so a caller may get a thunk; indices outside 0..3 return
	 * null.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
			case 0:
				return child_attr;
			case 1:
				return child_aspectLHS;
			case 2:
				return child_eqKind;
			case 3:
				return child_ml;
			default:
				return null;
		}
	}
	
	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(int index) {
		switch(index) {
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() { return 4; }

	/**
	 * Looks up the synthesized equation by attribute index; a slot with no equation gives null,
	 * and an index beyond the AGDcl count throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	/**
	 * key is a local index; every row is null as none is assigned in this class.
	 */
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	
	/**
	 * key is a child index; row 1 is null as the static block allocates no array for it.
	 */
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	
	/**
	 * Rebuilds an undecorated copy from a decorated context. Children 0, 2 and 3 are taken
	 * undecorated, but child 1 is passed as-is because its declared type is already a decorated
	 * node, and undecorating it would change the child's type. The location annotation is reused
	 * from this node.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconvenienceAspects(
			context.childUndecoratedLazy(0),
			context.childAsIsLazy(1),
			context.childUndecoratedLazy(2),
			context.childUndecoratedLazy(3),
			anno_silver_core_location
		);
	}
	
	/**
	 * This production always forwards, so an attribute with no equation here is answered by the
	 * tree built in evalForward.
	 */
	public boolean hasForward() { return true; }
	/**
	 * Builds the forward: the combinedAspectDcls local, an AGDcls list of the per-group
	 * declarations, is undecorated and wrapped by PmakeAppendAGDclOfAGDcls into a single AGDcl.
	 * That local depends on the whole chain from mList through groupExtractResults, so the chain
	 * is evaluated when the forward's contents are demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return PmakeAppendAGDclOfAGDcls.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
	}
	/**
	 * Returns the table sized above; with no entries set, the forward gets no inherited equations
	 * from this class.
	 */
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	/**
	 * Every flag is false, so no local is treated as a forward attribute.
	 */
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	/**
	 * Local equation by Init index; a key past num_local_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	/**
	 * Returns null for every key, as no decoration site is assigned.
	 */
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	/**
	 * Returns null for every index, as occurs_local entries are not assigned in this class.
	 */
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:convenienceAspects";
	}
	
	/**
	 * Computes the runtime type by unifying each child's reflected type with its declared type, in
	 * the order attr, aspectLHS, eqKind, ml. A failed unification throws SilverInternalError, and
	 * a SilverException in a step is wrapped in a TraceException naming the child. Getting each
	 * child forces it.
	 */
	public final TypeRep getType() {
		
		try {
			// Unification failure means the stored child does not have the declared nonterminal
			// type.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		
		try {
			// For child 1 the expected type is the decorated form, matching its declared type.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), Reflection.getType(getChild_aspectLHS())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), Reflection.getType(getChild_eqKind())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		
		// The result is AGDcl, with no type variables to carry over from the children.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Installs this production's equations into the static tables; it must run before attributes
	 * of any instance are evaluated, since the getters read these arrays. Each local entry is a
	 * lazy equation over the decorated context, and locals read one another by Init index, so they
	 * are computed on demand in dependency order: mList, the three wildcard splits, groupedMRules,
	 * groupedMRulesWithExtraWildcards, groupExtractResults, then the error and declaration locals.
	 */
	static void initProductionAttributeDefinitions() {
		// moduleNames is a collection attribute: its holder is created only if the slot is still
		// empty, so a holder already in place keeps its pieces.
		if(null == synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return common.ConsCell.nil;
				
			}
		}
		);
		// unparse is one string built by right-nested String semigroup appends, every tail wrapped
		// in a thunk. With attr unparsing to A, aspectLHS to L, eqKind to K and ml to R, the
		// result is the text aspect A on L K of |R end.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// Each append takes a fixed StringCatter or a child's unparse on the left and the
				// rest of the string as a thunk on the right.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("aspect "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" on "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@SuppressWarnings("unchecked")
									public final Object eval() {
										// aspectLHS is read with childAsIsSynthesizedLazy because
										// it is already decorated; the other children are read
										// with childDecoratedSynthesizedLazy.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@SuppressWarnings("unchecked")
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@SuppressWarnings("unchecked")
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@SuppressWarnings("unchecked")
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" of |"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@SuppressWarnings("unchecked")
																	public final Object eval() {
																		// Innermost step: appends the rule list's unparse
																		// and the closing text.
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(3, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end") }, null);
																	}
																}) }, null);
															}
														}) }, null);
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}) }, null);
					}
				}) }, null);
				
			}
		};
		
		// mList: the flat list of match rules from the ml child. PcollectMatchRulesfromMRuleList
		// is started with an empty accumulator and its result is reversed with Preverse before any
		// later stage sees it. Every other rule-list local is derived from this one, so its order
		// decides which wildcard counts as the first.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Preverse.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// The ml child is undecorated before the call, so the collector receives
						// the tree rather than its decorated form.
						return PcollectMatchRulesfromMRuleList.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ml)), common.ConsCell.nil);
					}
				}));
				
			}
		};
		
		// mListUpToFirstWildcard: folds mList from the right with an empty start. A non-wildcard
		// rule is consed onto the folded tail, while a wildcard rule replaces the tail with a
		// one-element list, so everything after the first wildcard disappears. With mList [a, b,
		// w, c] where only w is a wildcard: c gives [c], w gives [w], b gives [b, w], a gives [a,
		// b, w]. With no wildcard the list is unchanged.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new NodeFactory<ConsCell>() {
					// args[0] is the current rule and args[1] is the already folded rest of the
					// list.
					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// keep rules up to and including the first wildcard rule
						if (!PisWildcardMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return Util.demandIndex(args, 0);
							}
						})).booleanValue())
							return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@SuppressWarnings("unchecked")
								public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@SuppressWarnings("unchecked")
								public final Object eval() {
									return Util.demandIndex(args, 1);
								}
							}));
						else return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return Util.demandIndex(args, 0);
							}
						}), common.ConsCell.nil);
					}
					
					// Runtime type of the folding lambda: two arguments, a MatchRule and a list of
					// MatchRule, giving a list of MatchRule.
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
					}
					
					// Fixed label for this lambda, shown when the function value is printed.
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:547:10";
					}
				}, common.ConsCell.nil, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
				
			}
		};
		
		// mListWildcardAndAfter: drops rules from the front of mList while they are not wildcards,
		// so the list starts at the first wildcard rule, or is empty when there is none. With [a,
		// b, w, c] it is [w, c]. Its head is the wildcard rule whose location is given to every
		// rule built below.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return PdropWhile.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return !PisWildcardMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return Util.demandIndex(args, 0);
							}
						})).booleanValue();
					}
					
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
					}
					
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:552:14";
					}
				}, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
				
			}
		};
		
		// mListAfterWildcard: the rules after the first wildcard, the tail of
		// mListWildcardAndAfter, or empty when that list is empty; the null test keeps Ptail from
		// being applied to an empty list. With [w, c] it is [c], and with [w] it is empty.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)).booleanValue() ? common.ConsCell.nil : Ptail.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
				
			}
		};
		
		// groupedMRules: splits mListUpToFirstWildcard into groups with PgroupBy, using
		// PeqHeadPatternMatchRule as the test of sameness between rules. Because the input stops
		// at and includes the first wildcard, that wildcard rule itself lands in one of the
		// groups.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return PgroupBy.invoke(new OriginContext(context.getNode(), null), PeqHeadPatternMatchRule.factory, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
				
			}
		};
		
		// appends a wildcard-derived rule to every group when a wildcard rule is present
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			// Works by matching on mListWildcardAndAfter. When it is empty, groupedMRules is
			// returned unchanged; otherwise its head, the first wildcard rule, is matched as a
			// matchRule_c to get its pattern list and right-hand expression, and each group is
			// then extended through a map.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
					@SuppressWarnings("unchecked")
					public final ConsCell eval() {
						// The scrutinee is the wildcard-onward list, so the wildcard rule drives
						// the match; the rules after it play no part here.
						Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
							@SuppressWarnings("unchecked")
							public final ConsCell eval() {
								return (ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects);
							}
						});
						// Each nested thunk is evaluated right after it is built, so the nesting
						// only scopes the bindings; the first value forced is the matched list.
						return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
							@SuppressWarnings("unchecked")
							public final ConsCell eval() {
								Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
									@SuppressWarnings("unchecked")
									public final ConsCell eval() {
										return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:561:4\n")));
									}
								});
								// Pattern on the list: a cons cell binds the wildcard rule and the
								// rest, and an empty list falls through to the nil case further
								// down.
								return new PatternLazy<ConsCell, ConsCell> () {
									@SuppressWarnings("unchecked")
									public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// A non-empty list means a wildcard rule exists; its head
										// and tail are bound lazily, so neither is read until a
										// later step needs it.
										if (!scrutineeIter.nil()) {
											Thunk<NMatchRule> wildcardRule = new Thunk<>(new Thunk.Evaluable<NMatchRule>() {
												@SuppressWarnings("unchecked")
												public final NMatchRule eval() {
													return (NMatchRule) scrutinee.head();
												}
											});
											Thunk<ConsCell> remainingRules = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
												@SuppressWarnings("unchecked")
												public final ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
												@SuppressWarnings("unchecked")
												public final ConsCell eval() {
													// Fallback if the wildcard rule is not a matchRule_c
													// even after following forwards: the chain of
													// wrapper thunks ends in returning groupedMRules, so
													// the groups are used without extra rules.
													Thunk<ConsCell> wildcardRuleMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
														@SuppressWarnings("unchecked")
														public final ConsCell eval() {
															return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																@SuppressWarnings("unchecked")
																public final ConsCell eval() {
																	Thunk<ConsCell> fallbackFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@SuppressWarnings("unchecked")
																		public final ConsCell eval() {
																			return (ConsCell) matchFail.eval();
																		}
																	});
																	return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@SuppressWarnings("unchecked")
																		public final ConsCell eval() {
																			new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@SuppressWarnings("unchecked")
																				public final ConsCell eval() {
																					return (ConsCell) fallbackFail.eval();
																				}
																			});
																			return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@SuppressWarnings("unchecked")
																				public final ConsCell eval() {
																					new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@SuppressWarnings("unchecked")
																						public final ConsCell eval() {
																							return (ConsCell) remainingRules.eval();
																						}
																					});
																					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@SuppressWarnings("unchecked")
																						public final ConsCell eval() {
																							new Thunk<>(new Thunk.Evaluable<NMatchRule>() {
																								@SuppressWarnings("unchecked")
																								public final NMatchRule eval() {
																									return (NMatchRule) wildcardRule.eval();
																								}
																							});
																							// End of that fallback chain: the groups from
																							// groupedMRules, with nothing appended.
																							return (ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects);
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													});
													// Matches the wildcard rule, decorated with no
													// inherited attributes only so that its production
													// and children can be inspected.
													return new PatternLazy<DecoratedNode, ConsCell> () {
														@SuppressWarnings("unchecked")
														public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															// The loop retries the match on each forward of the
															// scrutinee until a node is a matchRule_c or no
															// forward remains, so rules built by forwarding
															// productions still match.
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.getNode();
																if (scrutineeNode instanceof PmatchRule_c) {
																	// Child 0 is the wildcard rule's pattern list, child
																	// 1 its arrow token and child 2 its right-hand
																	// expression; only the pattern list and the
																	// expression feed the new rules.
																	Thunk<DecoratedNode> matchedPatList = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																		@SuppressWarnings("unchecked")
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(0);
																		}
																	});
																	new Thunk<>(new Thunk.Evaluable<TArrow_kwd>() {
																		@SuppressWarnings("unchecked")
																		public final TArrow_kwd eval() {
																			return (TArrow_kwd) scrutinee.childAsIs(1);
																		}
																	});
																	// matchedExpr is the wildcard rule's expression,
																	// used as e when building each new rule's right-hand
																	// side.
																	Thunk<DecoratedNode> matchedExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																		@SuppressWarnings("unchecked")
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(2);
																		}
																	});
																	return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@SuppressWarnings("unchecked")
																		public final ConsCell eval() {
																			Thunk<ConsCell> ruleFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@SuppressWarnings("unchecked")
																				public final ConsCell eval() {
																					return (ConsCell) wildcardRuleMatchFail.eval();
																				}
																			});
																			return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@SuppressWarnings("unchecked")
																				public final ConsCell eval() {
																					Thunk<ConsCell> ruleFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@SuppressWarnings("unchecked")
																						public final ConsCell eval() {
																							return (ConsCell) ruleFail1.eval();
																						}
																					});
																					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@SuppressWarnings("unchecked")
																						public final ConsCell eval() {
																							Thunk<ConsCell> ruleFail3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																								@SuppressWarnings("unchecked")
																								public final ConsCell eval() {
																									return (ConsCell) ruleFail2.eval();
																								}
																							});
																							return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																								@SuppressWarnings("unchecked")
																								public final ConsCell eval() {
																									new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																										@SuppressWarnings("unchecked")
																										public final ConsCell eval() {
																											return (ConsCell) ruleFail3.eval();
																										}
																									});
																									return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																										@SuppressWarnings("unchecked")
																										public final ConsCell eval() {
																											// e and patList rename the wildcard rule's
																											// expression and pattern list for the builder below.
																											Thunk<DecoratedNode> e = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																												@SuppressWarnings("unchecked")
																												public final DecoratedNode eval() {
																													return (DecoratedNode) matchedExpr.eval();
																												}
																											});
																											return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																												@SuppressWarnings("unchecked")
																												public final ConsCell eval() {
																													// patList is the wildcard rule's pattern list, later
																													// passed undecorated to
																													// PmakeWildcardExprFromPatternList.
																													Thunk<DecoratedNode> patList = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																														@SuppressWarnings("unchecked")
																														public final DecoratedNode eval() {
																															return (DecoratedNode) matchedPatList.eval();
																														}
																													});
																													// Maps over groupedMRules, turning each group into
																													// the same group with at most one rule appended;
																													// inside the lambda args[0] is the group.
																													return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<ConsCell>() {
																														public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																															return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																@SuppressWarnings("unchecked")
																																public final ConsCell eval() {
																																	// groupExpr is the current group, the scrutinee of
																																	// the match below and the value returned when that
																																	// match fails.
																																	Thunk<ConsCell> groupExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																		@SuppressWarnings("unchecked")
																																		public final ConsCell eval() {
																																			return (ConsCell) Util.demandIndex(args, 0);
																																		}
																																	});
																																	return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																		@SuppressWarnings("unchecked")
																																		public final ConsCell eval() {
																																			// Fallback for a group whose shape does not match,
																																			// such as an empty group or a first rule that is not
																																			// a production application pattern: the group is
																																			// returned as it came, with nothing appended.
																																			Thunk<ConsCell> groupMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																				@SuppressWarnings("unchecked")
																																				public final ConsCell eval() {
																																					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																						@SuppressWarnings("unchecked")
																																						public final ConsCell eval() {
																																							new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																								@SuppressWarnings("unchecked")
																																								public final ConsCell eval() {
																																									return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:565:8\n")));
																																								}
																																							});
																																							return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																								@SuppressWarnings("unchecked")
																																								public final ConsCell eval() {
																																									// The group itself is the fallback value.
																																									Thunk<ConsCell> otherwise = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																										@SuppressWarnings("unchecked")
																																										public final ConsCell eval() {
																																											return (ConsCell) groupExpr.eval();
																																										}
																																									});
																																									return otherwise.eval();
																																								}
																																							}).eval();
																																						}
																																					}).eval();
																																				}
																																			});
																																			// Matches the group as a list; a non-empty group
																																			// binds its first rule, which supplies the name and
																																			// arrow of the rule to append.
																																			return new PatternLazy<ConsCell, ConsCell> () {
																																				@SuppressWarnings("unchecked")
																																				public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																																					final ConsCell scrutinee = scrutineeIter;
																																					// An empty group skips this branch and takes
																																					// groupMatchFail at the end of this match.
																																					if (!scrutineeIter.nil()) {
																																						// Only the group's first rule is inspected.
																																						Thunk<NMatchRule> firstRule = new Thunk<>(new Thunk.Evaluable<NMatchRule>() {
																																							@SuppressWarnings("unchecked")
																																							public final NMatchRule eval() {
																																								return (NMatchRule) scrutinee.head();
																																							}
																																						});
																																						new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																							@SuppressWarnings("unchecked")
																																							public final ConsCell eval() {
																																								return scrutinee.tail();
																																							}
																																						});
																																						return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																							@SuppressWarnings("unchecked")
																																							public final ConsCell eval() {
																																								// A failure in any deeper match of the first rule
																																								// routes here, and from here to the unchanged group.
																																								Thunk<ConsCell> firstRuleMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																									@SuppressWarnings("unchecked")
																																									public final ConsCell eval() {
																																										return (ConsCell) groupMatchFail.eval();
																																									}
																																								});
																																								// Matches the first rule, decorated with no
																																								// inherited attributes, as a matchRule_c, following
																																								// forwards the same way as for the wildcard rule.
																																								return new PatternLazy<DecoratedNode, ConsCell> () {
																																									@SuppressWarnings("unchecked")
																																									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																										while (true) {
																																											final DecoratedNode scrutinee = scrutineeIter;
																																											final Node scrutineeNode = scrutinee.getNode();
																																											if (scrutineeNode instanceof PmatchRule_c) {
																																												// firstPatList is the first rule's pattern list;
																																												// firstArrow, bound next, is its arrow token, reused
																																												// as the arrow of the new rule.
																																												Thunk<DecoratedNode> firstPatList = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																													@SuppressWarnings("unchecked")
																																													public final DecoratedNode eval() {
																																														return scrutinee.childDecorated(0);
																																													}
																																												});
																																												// The arrow token is kept lazily and only read when
																																												// the new rule is built.
																																												Thunk<TArrow_kwd> firstArrow = new Thunk<>(new Thunk.Evaluable<TArrow_kwd>() {
																																													@SuppressWarnings("unchecked")
																																													public final TArrow_kwd eval() {
																																														return (TArrow_kwd) scrutinee.childAsIs(1);
																																													}
																																												});
																																												new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																													@SuppressWarnings("unchecked")
																																													public final DecoratedNode eval() {
																																														return scrutinee.childDecorated(2);
																																													}
																																												});
																																												return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																													@SuppressWarnings("unchecked")
																																													public final ConsCell eval() {
																																														// A pattern-list shape other than the two handled
																																														// below routes here.
																																														Thunk<ConsCell> patListMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																															@SuppressWarnings("unchecked")
																																															public final ConsCell eval() {
																																																return (ConsCell) firstRuleMatchFail.eval();
																																															}
																																														});
																																														// Matches the first rule's pattern list in two
																																														// shapes, several patterns (patternList_more) or one
																																														// (patternList_one); in both only the leading
																																														// pattern is examined.
																																														return new PatternLazy<DecoratedNode, ConsCell> () {
																																															@SuppressWarnings("unchecked")
																																															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																																while (true) {
																																																	final DecoratedNode scrutinee = scrutineeIter;
																																																	final Node scrutineeNode = scrutinee.getNode();
																																																	// Several patterns: only the first, child 0, is
																																																	// examined.
																																																	if (scrutineeNode instanceof PpatternList_more) {
																																																		// Only the leading pattern is carried on; the comma
																																																		// and the remaining patterns play no part in the new
																																																		// rule.
																																																		Thunk<DecoratedNode> firstPattern = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final DecoratedNode eval() {
																																																				return scrutinee.childDecorated(0);
																																																			}
																																																		});
																																																		new Thunk<>(new Thunk.Evaluable<TComma_t>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final TComma_t eval() {
																																																				return (TComma_t) scrutinee.childAsIs(1);
																																																			}
																																																		});
																																																		new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final DecoratedNode eval() {
																																																				return scrutinee.childDecorated(2);
																																																			}
																																																		});
																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final ConsCell eval() {
																																																				Thunk<ConsCell> morePatternMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																					@SuppressWarnings("unchecked")
																																																					public final ConsCell eval() {
																																																						return (ConsCell) patListMatchFail.eval();
																																																					}
																																																				});
																																																				// The leading pattern must be a production
																																																				// application pattern; its name is what the appended
																																																				// rule matches on.
																																																				return new PatternLazy<DecoratedNode, ConsCell> () {
																																																					@SuppressWarnings("unchecked")
																																																					public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																																						while (true) {
																																																							final DecoratedNode scrutinee = scrutineeIter;
																																																							final Node scrutineeNode = scrutinee.getNode();
																																																							// A wildcard or any other pattern form fails this
																																																							// test, walks its forwards and then falls back to
																																																							// the unchanged group.
																																																							if (scrutineeNode instanceof PprodAppPattern) {
																																																								// matchedName is the production name and child 2 the
																																																								// argument patterns; in this branch the parentheses
																																																								// of the new pattern are fresh tokens.
																																																								Thunk<DecoratedNode> matchedName = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final DecoratedNode eval() {
																																																										return scrutinee.childDecorated(0);
																																																									}
																																																								});
																																																								new Thunk<>(new Thunk.Evaluable<TLParen_t>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final TLParen_t eval() {
																																																										return (TLParen_t) scrutinee.childAsIs(1);
																																																									}
																																																								});
																																																								Thunk<DecoratedNode> matchedPatternList = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final DecoratedNode eval() {
																																																										return scrutinee.childDecorated(2);
																																																									}
																																																								});
																																																								new Thunk<>(new Thunk.Evaluable<TRParen_t>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final TRParen_t eval() {
																																																										return (TRParen_t) scrutinee.childAsIs(3);
																																																									}
																																																								});
																																																								return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final ConsCell eval() {
																																																										Thunk<ConsCell> moreFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																											@SuppressWarnings("unchecked")
																																																											public final ConsCell eval() {
																																																												return (ConsCell) morePatternMatchFail.eval();
																																																											}
																																																										});
																																																										return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																											@SuppressWarnings("unchecked")
																																																											public final ConsCell eval() {
																																																												Thunk<ConsCell> moreFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																													@SuppressWarnings("unchecked")
																																																													public final ConsCell eval() {
																																																														return (ConsCell) moreFail1.eval();
																																																													}
																																																												});
																																																												return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																													@SuppressWarnings("unchecked")
																																																													public final ConsCell eval() {
																																																														Thunk<ConsCell> moreFail3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																															@SuppressWarnings("unchecked")
																																																															public final ConsCell eval() {
																																																																return (ConsCell) moreFail2.eval();
																																																															}
																																																														});
																																																														return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																															@SuppressWarnings("unchecked")
																																																															public final ConsCell eval() {
																																																																Thunk<ConsCell> moreFail4 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																	@SuppressWarnings("unchecked")
																																																																	public final ConsCell eval() {
																																																																		return (ConsCell) moreFail3.eval();
																																																																	}
																																																																});
																																																																return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																	@SuppressWarnings("unchecked")
																																																																	public final ConsCell eval() {
																																																																		Thunk<ConsCell> moreFail5 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																			@SuppressWarnings("unchecked")
																																																																			public final ConsCell eval() {
																																																																				return (ConsCell) moreFail4.eval();
																																																																			}
																																																																		});
																																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																			@SuppressWarnings("unchecked")
																																																																			public final ConsCell eval() {
																																																																				Thunk<ConsCell> moreFail6 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																					@SuppressWarnings("unchecked")
																																																																					public final ConsCell eval() {
																																																																						return (ConsCell) moreFail5.eval();
																																																																					}
																																																																				});
																																																																				return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																					@SuppressWarnings("unchecked")
																																																																					public final ConsCell eval() {
																																																																						Thunk<ConsCell> moreFail7 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																							@SuppressWarnings("unchecked")
																																																																							public final ConsCell eval() {
																																																																								return (ConsCell) moreFail6.eval();
																																																																							}
																																																																						});
																																																																						return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																							@SuppressWarnings("unchecked")
																																																																							public final ConsCell eval() {
																																																																								Thunk<ConsCell> moreFail8 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																									@SuppressWarnings("unchecked")
																																																																									public final ConsCell eval() {
																																																																										return (ConsCell) moreFail7.eval();
																																																																									}
																																																																								});
																																																																								return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																									@SuppressWarnings("unchecked")
																																																																									public final ConsCell eval() {
																																																																										new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																											@SuppressWarnings("unchecked")
																																																																											public final ConsCell eval() {
																																																																												return (ConsCell) moreFail8.eval();
																																																																											}
																																																																										});
																																																																										return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																											@SuppressWarnings("unchecked")
																																																																											public final ConsCell eval() {
																																																																												// The arrow for the built rule comes from the
																																																																												// group's first rule, not from the wildcard rule.
																																																																												Thunk<TArrow_kwd> arrow = new Thunk<>(new Thunk.Evaluable<TArrow_kwd>() {
																																																																													@SuppressWarnings("unchecked")
																																																																													public final TArrow_kwd eval() {
																																																																														return (TArrow_kwd) firstArrow.eval();
																																																																													}
																																																																												});
																																																																												return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																													@SuppressWarnings("unchecked")
																																																																													public final ConsCell eval() {
																																																																														new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																																															@SuppressWarnings("unchecked")
																																																																															public final DecoratedNode eval() {
																																																																																return (DecoratedNode) matchedPatternList.eval();
																																																																															}
																																																																														});
																																																																														return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																															@SuppressWarnings("unchecked")
																																																																															public final ConsCell eval() {
																																																																																Thunk<DecoratedNode> name = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																																																	@SuppressWarnings("unchecked")
																																																																																	public final DecoratedNode eval() {
																																																																																		return (DecoratedNode) matchedName.eval();
																																																																																	}
																																																																																});
																																																																																return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																																	@SuppressWarnings("unchecked")
																																																																																	public final ConsCell eval() {
																																																																																		// wildcardPatternList: argument patterns for the new
																																																																																		// rule, made by PmakeWildcardsFromMatchRule from the
																																																																																		// group's first rule (the head of args[0]) with the
																																																																																		// wildcard rule's location.
																																																																																		Thunk<NPatternList> wildcardPatternList = new Thunk<>(new Thunk.Evaluable<NPatternList>() {
																																																																																			@SuppressWarnings("unchecked")
																																																																																			public final NPatternList eval() {
																																																																																				return PmakeWildcardsFromMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						// args[0] is the group, so this is its first rule;
																																																																																						// the group was already matched as non-empty above.
																																																																																						return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								return Util.demandIndex(args, 0);
																																																																																							}
																																																																																						})));
																																																																																					}
																																																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						// Location of the first wildcard rule, the head of
																																																																																						// mListWildcardAndAfter; the list is non-empty here
																																																																																						// because this branch is only reached through its
																																																																																						// cons case.
																																																																																						return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																					}
																																																																																				}));
																																																																																			}
																																																																																		});
																																																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																																			@SuppressWarnings("unchecked")
																																																																																			public final ConsCell eval() {
																																																																																				// expr: right-hand side of the new rule, made by
																																																																																				// PmakeWildcardExprFromPatternList from the wildcard
																																																																																				// rule's pattern list, the aspectLHS child, the
																																																																																				// wildcard rule's expression and its location.
																																																																																				Thunk<NExpr> expr = new Thunk<>(new Thunk.Evaluable<NExpr>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final NExpr eval() {
																																																																																						// patList and e are undecorated, while aspectLHS is
																																																																																						// passed as-is because it is already a decorated
																																																																																						// value.
																																																																																						return PmakeWildcardExprFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patList), context.childAsIsLazy(1), Thunk.transformUndecorate(e), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																							}
																																																																																						}));
																																																																																					}
																																																																																				});
																																																																																				// List append of the group and a one-element list,
																																																																																				// so the new rule goes after every existing rule of
																																																																																				// the group. With group [f(x) -> 1, f(y) -> 2] the
																																																																																				// result is [f(x) -> 1, f(y) -> 2, f(W) -> E], where
																																																																																				// W is wildcardPatternList and E is expr.
																																																																																				return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						return Util.demandIndex(args, 0);
																																																																																					}
																																																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						// Pcons with nil builds the one-element list holding
																																																																																						// the new rule.
																																																																																						return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								// The new rule: a matchRule_c whose single pattern
																																																																																								// is the production application name(W), then the
																																																																																								// first rule's arrow and expr; its pattern and rule
																																																																																								// locations are the wildcard rule's.
																																																																																								return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																									@SuppressWarnings("unchecked")
																																																																																									public final Object eval() {
																																																																																										return new PpatternList_one(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																											@SuppressWarnings("unchecked")
																																																																																											public final Object eval() {
																																																																																												// The name is undecorated so the new pattern holds
																																																																																												// it as a plain tree.
																																																																																												return new PprodAppPattern(false, Thunk.transformUndecorate(name), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																													@SuppressWarnings("unchecked")
																																																																																													public final Object eval() {
																																																																																														// Parentheses are fresh tokens placed at PbogusLoc,
																																																																																														// as this branch does not reuse the matched
																																																																																														// parentheses.
																																																																																														return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
																																																																																													}
																																																																																												}), wildcardPatternList, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																													@SuppressWarnings("unchecked")
																																																																																													public final Object eval() {
																																																																																														return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
																																																																																													}
																																																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																													@SuppressWarnings("unchecked")
																																																																																													public final Object eval() {
																																																																																														return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																													}
																																																																																												}));
																																																																																											}
																																																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																											@SuppressWarnings("unchecked")
																																																																																											public final Object eval() {
																																																																																												return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																											}
																																																																																										}));
																																																																																									}
																																																																																								}), arrow, expr, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																									@SuppressWarnings("unchecked")
																																																																																									public final Object eval() {
																																																																																										return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																									}
																																																																																								}));
																																																																																							}
																																																																																						}), common.ConsCell.nil);
																																																																																					}
																																																																																				}) }, null);
																																																																																			}
																																																																																		}).eval();
																																																																																	}
																																																																																}).eval();
																																																																															}
																																																																														}).eval();
																																																																													}
																																																																												}).eval();
																																																																											}
																																																																										}).eval();
																																																																									}
																																																																								}).eval();
																																																																							}
																																																																						}).eval();
																																																																					}
																																																																				}).eval();
																																																																			}
																																																																		}).eval();
																																																																	}
																																																																}).eval();
																																																															}
																																																														}).eval();
																																																													}
																																																												}).eval();
																																																											}
																																																										}).eval();
																																																									}
																																																								}).eval();
																																																							}
																																																							// The leading pattern is not a production
																																																							// application even after following its forwards, so
																																																							// the rule fails over to the pattern-list failure
																																																							// and finally to the unchanged group.
																																																							if (!scrutineeIter.getNode().hasForward())
																																																								return (ConsCell) morePatternMatchFail.eval();
																																																							scrutineeIter = scrutineeIter.forward();
																																																						}
																																																					}
																																																				}.eval(context, (DecoratedNode) firstPattern.eval());
																																																			}
																																																		}).eval();
																																																	}
																																																	// Single-pattern case: the same construction as
																																																	// above, except that the matched parentheses are
																																																	// reused for the new pattern.
																																																	if (scrutineeNode instanceof PpatternList_one) {
																																																		// onlyPattern is child 0, the single pattern of the
																																																		// list.
																																																		Thunk<DecoratedNode> onlyPattern = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final DecoratedNode eval() {
																																																				return scrutinee.childDecorated(0);
																																																			}
																																																		});
																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																			@SuppressWarnings("unchecked")
																																																			public final ConsCell eval() {
																																																				// A failure in the single-pattern case falls back
																																																				// the same way as in the multi-pattern case.
																																																				Thunk<ConsCell> onePatternMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																					@SuppressWarnings("unchecked")
																																																					public final ConsCell eval() {
																																																						return (ConsCell) patListMatchFail.eval();
																																																					}
																																																				});
																																																				return new PatternLazy<DecoratedNode, ConsCell> () {
																																																					@SuppressWarnings("unchecked")
																																																					public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																																						while (true) {
																																																							final DecoratedNode scrutinee = scrutineeIter;
																																																							final Node scrutineeNode = scrutinee.getNode();
																																																							if (scrutineeNode instanceof PprodAppPattern) {
																																																								Thunk<DecoratedNode> matchedName = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final DecoratedNode eval() {
																																																										return scrutinee.childDecorated(0);
																																																									}
																																																								});
																																																								// All four children of the application pattern are
																																																								// bound here; unlike the multi-pattern branch, the
																																																								// parentheses are kept for the new rule.
																																																								Thunk<TLParen_t> matchedLeftParen = new Thunk<>(new Thunk.Evaluable<TLParen_t>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final TLParen_t eval() {
																																																										return (TLParen_t) scrutinee.childAsIs(1);
																																																									}
																																																								});
																																																								Thunk<DecoratedNode> matchedPatternList = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final DecoratedNode eval() {
																																																										return scrutinee.childDecorated(2);
																																																									}
																																																								});
																																																								Thunk<TRParen_t> matchedRightParen = new Thunk<>(new Thunk.Evaluable<TRParen_t>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final TRParen_t eval() {
																																																										return (TRParen_t) scrutinee.childAsIs(3);
																																																									}
																																																								});
																																																								return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																									@SuppressWarnings("unchecked")
																																																									public final ConsCell eval() {
																																																										Thunk<ConsCell> oneFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																											@SuppressWarnings("unchecked")
																																																											public final ConsCell eval() {
																																																												return (ConsCell) onePatternMatchFail.eval();
																																																											}
																																																										});
																																																										return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																											@SuppressWarnings("unchecked")
																																																											public final ConsCell eval() {
																																																												Thunk<ConsCell> oneFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																													@SuppressWarnings("unchecked")
																																																													public final ConsCell eval() {
																																																														return (ConsCell) oneFail1.eval();
																																																													}
																																																												});
																																																												return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																													@SuppressWarnings("unchecked")
																																																													public final ConsCell eval() {
																																																														Thunk<ConsCell> oneFail3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																															@SuppressWarnings("unchecked")
																																																															public final ConsCell eval() {
																																																																return (ConsCell) oneFail2.eval();
																																																															}
																																																														});
																																																														return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																															@SuppressWarnings("unchecked")
																																																															public final ConsCell eval() {
																																																																Thunk<ConsCell> oneFail4 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																	@SuppressWarnings("unchecked")
																																																																	public final ConsCell eval() {
																																																																		return (ConsCell) oneFail3.eval();
																																																																	}
																																																																});
																																																																return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																	@SuppressWarnings("unchecked")
																																																																	public final ConsCell eval() {
																																																																		Thunk<ConsCell> oneFail5 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																			@SuppressWarnings("unchecked")
																																																																			public final ConsCell eval() {
																																																																				return (ConsCell) oneFail4.eval();
																																																																			}
																																																																		});
																																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																			@SuppressWarnings("unchecked")
																																																																			public final ConsCell eval() {
																																																																				Thunk<ConsCell> oneFail6 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																					@SuppressWarnings("unchecked")
																																																																					public final ConsCell eval() {
																																																																						return (ConsCell) oneFail5.eval();
																																																																					}
																																																																				});
																																																																				return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																					@SuppressWarnings("unchecked")
																																																																					public final ConsCell eval() {
																																																																						new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																							@SuppressWarnings("unchecked")
																																																																							public final ConsCell eval() {
																																																																								return (ConsCell) oneFail6.eval();
																																																																							}
																																																																						});
																																																																						return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																							@SuppressWarnings("unchecked")
																																																																							public final ConsCell eval() {
																																																																								Thunk<TArrow_kwd> arrow = new Thunk<>(new Thunk.Evaluable<TArrow_kwd>() {
																																																																									@SuppressWarnings("unchecked")
																																																																									public final TArrow_kwd eval() {
																																																																										return (TArrow_kwd) firstArrow.eval();
																																																																									}
																																																																								});
																																																																								return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																									@SuppressWarnings("unchecked")
																																																																									public final ConsCell eval() {
																																																																										Thunk<TRParen_t> rightparen = new Thunk<>(new Thunk.Evaluable<TRParen_t>() {
																																																																											@SuppressWarnings("unchecked")
																																																																											public final TRParen_t eval() {
																																																																												return (TRParen_t) matchedRightParen.eval();
																																																																											}
																																																																										});
																																																																										return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																											@SuppressWarnings("unchecked")
																																																																											public final ConsCell eval() {
																																																																												new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																																													@SuppressWarnings("unchecked")
																																																																													public final DecoratedNode eval() {
																																																																														return (DecoratedNode) matchedPatternList.eval();
																																																																													}
																																																																												});
																																																																												return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																													@SuppressWarnings("unchecked")
																																																																													public final ConsCell eval() {
																																																																														Thunk<TLParen_t> leftparen = new Thunk<>(new Thunk.Evaluable<TLParen_t>() {
																																																																															@SuppressWarnings("unchecked")
																																																																															public final TLParen_t eval() {
																																																																																return (TLParen_t) matchedLeftParen.eval();
																																																																															}
																																																																														});
																																																																														return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																															@SuppressWarnings("unchecked")
																																																																															public final ConsCell eval() {
																																																																																Thunk<DecoratedNode> name = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																																																																	@SuppressWarnings("unchecked")
																																																																																	public final DecoratedNode eval() {
																																																																																		return (DecoratedNode) matchedName.eval();
																																																																																	}
																																																																																});
																																																																																return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																																	@SuppressWarnings("unchecked")
																																																																																	public final ConsCell eval() {
																																																																																		// Same wildcard pattern list as in the multi-pattern
																																																																																		// branch, built from the group's first rule.
																																																																																		Thunk<NPatternList> wildcardPatternList = new Thunk<>(new Thunk.Evaluable<NPatternList>() {
																																																																																			@SuppressWarnings("unchecked")
																																																																																			public final NPatternList eval() {
																																																																																				return PmakeWildcardsFromMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								return Util.demandIndex(args, 0);
																																																																																							}
																																																																																						})));
																																																																																					}
																																																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																					}
																																																																																				}));
																																																																																			}
																																																																																		});
																																																																																		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																																																																																			@SuppressWarnings("unchecked")
																																																																																			public final ConsCell eval() {
																																																																																				Thunk<NExpr> expr = new Thunk<>(new Thunk.Evaluable<NExpr>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final NExpr eval() {
																																																																																						return PmakeWildcardExprFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patList), context.childAsIsLazy(1), Thunk.transformUndecorate(e), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																							}
																																																																																						}));
																																																																																					}
																																																																																				});
																																																																																				// Appends the one-rule list to the group, as in the
																																																																																				// other branch.
																																																																																				return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						return Util.demandIndex(args, 0);
																																																																																					}
																																																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																					@SuppressWarnings("unchecked")
																																																																																					public final Object eval() {
																																																																																						return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																																																							@SuppressWarnings("unchecked")
																																																																																							public final Object eval() {
																																																																																								return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																									@SuppressWarnings("unchecked")
																																																																																									public final Object eval() {
																																																																																										return new PpatternList_one(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																											@SuppressWarnings("unchecked")
																																																																																											public final Object eval() {
																																																																																												// Rebuilds name(W) with the matched left and right
																																																																																												// parentheses and the wildcard rule's location.
																																																																																												return new PprodAppPattern(false, Thunk.transformUndecorate(name), leftparen, wildcardPatternList, rightparen, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																													@SuppressWarnings("unchecked")
																																																																																													public final Object eval() {
																																																																																														return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																													}
																																																																																												}));
																																																																																											}
																																																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																											@SuppressWarnings("unchecked")
																																																																																											public final Object eval() {
																																																																																												return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																											}
																																																																																										}));
																																																																																									}
																																																																																								}), arrow, expr, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																									@SuppressWarnings("unchecked")
																																																																																									public final Object eval() {
																																																																																										return ((Alocation) Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
																																																																																									}
																																																																																								}));
																																																																																							}
																																																																																						}), common.ConsCell.nil);
																																																																																					}
																																																																																				}) }, null);
																																																																																			}
																																																																																		}).eval();
																																																																																	}
																																																																																}).eval();
																																																																															}
																																																																														}).eval();
																																																																													}
																																																																												}).eval();
																																																																											}
																																																																										}).eval();
																																																																									}
																																																																								}).eval();
																																																																							}
																																																																						}).eval();
																																																																					}
																																																																				}).eval();
																																																																			}
																																																																		}).eval();
																																																																	}
																																																																}).eval();
																																																															}
																																																														}).eval();
																																																													}
																																																												}).eval();
																																																											}
																																																										}).eval();
																																																									}
																																																								}).eval();
																																																							}
																																																							// No production application found on this pattern or
																																																							// its forwards; the match falls back toward the
																																																							// unchanged group.
																																																							if (!scrutineeIter.getNode().hasForward())
																																																								return (ConsCell) onePatternMatchFail.eval();
																																																							scrutineeIter = scrutineeIter.forward();
																																																						}
																																																					}
																																																				}.eval(context, (DecoratedNode) onlyPattern.eval());
																																																			}
																																																		}).eval();
																																																	}
																																																	// A pattern list of neither shape, even after its
																																																	// forwards, falls back to firstRuleMatchFail and so
																																																	// to the group as it came.
																																																	if (!scrutineeIter.getNode().hasForward())
																																																		return (ConsCell) patListMatchFail.eval();
																																																	scrutineeIter = scrutineeIter.forward();
																																																}
																																															}
																																														}.eval(context, (DecoratedNode) firstPatList.eval());
																																													}
																																												}).eval();
																																											}
																																											// A first rule that is not a matchRule_c after
																																											// following forwards leaves the group unchanged.
																																											if (!scrutineeIter.getNode().hasForward())
																																												return (ConsCell) firstRuleMatchFail.eval();
																																											scrutineeIter = scrutineeIter.forward();
																																										}
																																									}
																																								}.eval(context, ((NMatchRule) firstRule.eval()).decorate(context, (Lazy[]) null));
																																							}
																																						}).eval();
																																					}
																																					// Empty group: there is no first rule to take a name
																																					// from, so the group is returned as is.
																																					return (ConsCell) groupMatchFail.eval();
																																				}
																																			}.eval(context, (ConsCell) groupExpr.eval());
																																		}
																																	}).eval();
																																}
																															}).eval();
																														}
																														
																														// Runtime type of the mapped lambda: a list of
																														// MatchRule to a list of MatchRule.
																														@Override
																														public final TypeRep getType() {
																															return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
																														}
																														
																														// Fixed label for the mapped lambda, shown when the
																														// function value is printed.
																														@Override
																														public final String toString() {
																															return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:564:6";
																														}
																													}, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) }, null);
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// If the wildcard rule itself is not a matchRule_c
																// after its forwards, no group gets an extra rule.
																if (!scrutineeIter.getNode().hasForward())
																	return (ConsCell) wildcardRuleMatchFail.eval();
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, ((NMatchRule) wildcardRule.eval()).decorate(context, (Lazy[]) null));
												}
											}).eval();
										}
										// No wildcard rule in the list: the groups are used
										// exactly as PgroupBy produced them.
										if (scrutinee.nil()) {
											return (ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects);
										}
										return (ConsCell) matchFail.eval();
									}
								}.eval(context, (ConsCell) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
				
			}
		};
		
		// groupExtractResults: one result per group of groupedMRulesWithExtraWildcards.
		// PextractAspectAgDclFromRuleList is partially applied on argument positions 1 to 5,
		// leaving position 0 for the group that map supplies. Each result is a pair, where fst
		// gives an AGDcl and snd a list of messages, as the two locals below use them.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// map over the groups with one partial application, each call filling position 0
				// with a group.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// Fixed arguments in position order: aspectLHS as-is, attr undecorated,
						// eqKind undecorated, this node's location, and the env inherited
						// attribute given to this AGDcl.
						return PextractAspectAgDclFromRuleList.factory.invokePartial(new int[]{1, 2, 3, 4, 5}, new Object[]{context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								// The location comes from the term this context decorates, that
								// is, this node's own location annotation.
								return (Object) ((Alocation) Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)});
					}
				}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) }, null);
				
			}
		};
		
		// groupExtractErrors: the message lists of all groups joined in group order, by mapping
		// Psnd over groupExtractResults and folding from the right with list append from the empty
		// list. With per-group messages [m1], [] and [m2, m3] the result is [m1, m2, m3].
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Util.<Object> uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						return Util.<Object> uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
					}
				}), common.ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// Psnd picks the message list from each group's result pair.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return Util.<Object> uncheckedCast(Psnd.factory);
							}
						}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) }, null);
					}
				})));
				
			}
		};
		
		// combinedAspectProds: the declaration from each group, fst of each result, in group
		// order.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						return Util.<Object> uncheckedCast(Pfst.factory);
					}
				}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) }, null);
				
			}
		};
		
		// combinedAspectDcls: folds combinedAspectProds from the right into an AGDcls list, a
		// consAGDcls per declaration ending in nilAGDcls, keeping group order; both carry this
		// node's location. With declarations d1 and d2 it builds consAGDcls(d1, consAGDcls(d2,
		// nilAGDcls)), which evalForward then undecorates.
		localAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Util.<Object> uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// consAGDcls is partially applied with no positional argument fixed and
						// its named argument at index 0 set to this node's location, leaving both
						// list children for the fold to fill.
						return (Object) PconsAGDcls.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return (Object) ((Alocation) Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						})});
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// nilAGDcls ends the list; for an empty combinedAspectProds the result is
						// just this empty AGDcls.
						return (Object) new PnilAGDcls(false, new Thunk(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								return (Object) ((Alocation) Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
				
			}
		};
		// The errors holder is created only if the slot is empty; both errors definitions below go
		// into this one collection.
		if(null == synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		// warn about rules following the first wildcard rule
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			// Adds this production's own messages to the base. When mListAfterWildcard is empty
			// the piece is just groupExtractErrors; otherwise a warning at the first ignored rule
			// is placed before them.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)).booleanValue() ? context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) : ((ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@SuppressWarnings("unchecked")
							public final Object eval() {
								// The warning is a Pwrn with a fresh construction origin; it is
								// located at the head of mListAfterWildcard, which exists because
								// the empty case is handled by the test above.
								return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@SuppressWarnings("unchecked")
									public final Object eval() {
										// Location of the first ignored rule, the head of
										// mListAfterWildcard.
										return (Object) ((Alocation) Util.<Alocation> uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)))).getAnno_silver_core_location();
									}
								}), new StringCatter("This pattern and the ones that follow are being ignored."));
							}
						}), common.ConsCell.nil);
					}
				}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects) }, null));
				
			}
		});
		
		// Same guard as above; by this point the slot already holds the holder created there, so
		// its base is set on that same object.
		if(null == synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		// drop the forward's overlapping-cases errors reported at this declaration
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// Base of errors: the forward's errors passed through a per-message test. A
				// message is dropped only when it is a Perr whose text is exactly Pattern has
				// overlapping cases! and whose location equals this node's location; every other
				// message is kept, including a Perr with other text or location and any message
				// that is not a Perr.
				return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
							@SuppressWarnings("unchecked")
							public final Boolean eval() {
								// Each message is decorated with no inherited attributes so its
								// production and children can be inspected.
								Thunk<NMessage> matchExpr = new Thunk<>(new Thunk.Evaluable<NMessage>() {
									@SuppressWarnings("unchecked")
									public final NMessage eval() {
										return (NMessage) Util.demandIndex(args, 0);
									}
								});
								return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
									@SuppressWarnings("unchecked")
									public final Boolean eval() {
										// Fallback for any message that does not match: the chain
										// ends in returning true, so the message is kept.
										Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
											@SuppressWarnings("unchecked")
											public final Boolean eval() {
												return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
													@SuppressWarnings("unchecked")
													public final Boolean eval() {
														new Thunk<>(new Thunk.Evaluable<Boolean>() {
															@SuppressWarnings("unchecked")
															public final Boolean eval() {
																return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:632:6\n")));
															}
														});
														return true;
													}
												}).eval();
											}
										});
										// Walks the message and its forwards looking for a Perr
										// node.
										return new PatternLazy<DecoratedNode, Boolean> () {
											@SuppressWarnings("unchecked")
											public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													// Child 0 of Perr is the location and child 1 the
													// message text.
													if (scrutineeNode instanceof Perr) {
														Thunk<NLocation> matchedLocation = new Thunk<>(new Thunk.Evaluable<NLocation>() {
															@SuppressWarnings("unchecked")
															public final NLocation eval() {
																return (NLocation) scrutinee.childAsIs(0);
															}
														});
														Thunk<StringCatter> message = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
															@SuppressWarnings("unchecked")
															public final StringCatter eval() {
																return (StringCatter) scrutinee.childAsIs(1);
															}
														});
														return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
															@SuppressWarnings("unchecked")
															public final Boolean eval() {
																Thunk<Boolean> errFail1 = new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	@SuppressWarnings("unchecked")
																	public final Boolean eval() {
																		return (Boolean) matchFail.eval();
																	}
																});
																return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	@SuppressWarnings("unchecked")
																	public final Boolean eval() {
																		Thunk<Boolean> errFail2 = new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@SuppressWarnings("unchecked")
																			public final Boolean eval() {
																				return (Boolean) errFail1.eval();
																			}
																		});
																		// Matches on the message text as a string.
																		return new PatternLazy<StringCatter, Boolean> () {
																			@SuppressWarnings("unchecked")
																			public final Boolean eval(final DecoratedNode context, StringCatter scrutineeIter) {
																				final StringCatter scrutinee = scrutineeIter;
																				// The text must equal the overlapping-cases message
																				// exactly; any other text keeps the message.
																				if (scrutinee.equals("Pattern has overlapping cases!")) {
																					return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																						@SuppressWarnings("unchecked")
																						public final Boolean eval() {
																							Thunk<NLocation> l = new Thunk<>(new Thunk.Evaluable<NLocation>() {
																								@SuppressWarnings("unchecked")
																								public final NLocation eval() {
																									return (NLocation) matchedLocation.eval();
																								}
																							});
																							// Compares the error's location with this
																							// declaration's location using the Location equality
																							// instance, so an overlapping-cases error reported
																							// elsewhere is kept.
																							return (Boolean) new Isilver_core_Eq_silver_core_Location().getMember_eq().invoke(originCtx, new Object[] { l, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@SuppressWarnings("unchecked")
																								public final Object eval() {
																									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
																								}
																							}) }, null);
																						}
																					}).eval()).booleanValue() ? (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																						@SuppressWarnings("unchecked")
																						public final Boolean eval() {
																							new Thunk<>(new Thunk.Evaluable<NLocation>() {
																								@SuppressWarnings("unchecked")
																								public final NLocation eval() {
																									return (NLocation) matchedLocation.eval();
																								}
																							});
																							// Returning false removes the message from the
																							// filtered list.
																							return false;
																						}
																					}).eval() : (Boolean) errFail2.eval();
																				}
																				return (Boolean) errFail2.eval();
																			}
																		}.eval(context, (StringCatter) message.eval());
																	}
																}).eval();
															}
														}).eval();
													}
													// No Perr after following forwards: the message is
													// kept through the fallback.
													if (!scrutineeIter.getNode().hasForward())
														return (Boolean) matchFail.eval();
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, ((NMessage) matchExpr.eval()).decorate(context, (Lazy[]) null));
									}
								}).eval();
							}
						}).eval();
					}
					
					@Override
					public final TypeRep getType() {
						// Runtime type of the filter lambda: a Message to a Boolean.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:langutil:Message")), new BaseTypeRep("Boolean"));
					}
					
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:630:4";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// The list being filtered is the errors attribute of this node's forward,
						// so errors raised inside the declarations built from the groups pass
						// through this test before being reported here.
						return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
					}
				}));
				
			}
		}
		);
	}
	
	/**
	 * Factory used where the production is called as a function: positional children in declared
	 * order, and the location as its only annotation.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// No arity check: children needs at least 4 entries and annotations at least 1.
			return new PconvenienceAspects(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Function type with 4 positional parameters and one named parameter, location:
			// QNameAttrOccur, Decorated ConvAspectLHS, ConvenienceAspectEquationKind and
			// MRuleList, then Location, giving AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		@Override
		public final String toString() {
			// Same qualified name as the descriptor's getName.
			return "silver:compiler:extension:convenienceaspects:convenienceAspects";
		}
	}
}

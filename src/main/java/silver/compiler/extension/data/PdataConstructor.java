/*
 * Represents one constructor inside a data declaration as a tree node. It has two children, a Name
 * and a ProductionRHS, plus a location annotation. Children are stored as possibly-unevaluated
 * values and are forced and cached on first access. Static per-production tables of Lazy equations
 * are filled by initProductionAttributeDefinitions, and each equation is evaluated against a
 * DecoratedNode context. The equations produce an unparse string, a base type expression built
 * from the inherited ntName, a type that applies that base to the inherited type arguments when
 * present, and a ctorDcls abstract production declaration. The nested Prodleton and Factory build
 * instances from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.data;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionLHS;
import silver.compiler.definition.core.PproductionSignatureNoCL;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

// Production
public final class PdataConstructor  extends NDataConstructor {
	/**
	 * Child indices; getChild, getChildLazy, childInheritedAttributes and the
	 * childDecorated(0)/(1) calls in the equations all rely on this order.
	 */
	public static final int i_id = 0;
	public static final int i_rhs = 1;
	/**
	 * Full type names of the children in index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] {
		"silver:compiler:definition:core:Name",
		"silver:compiler:definition:core:ProductionRHS"
	};
	/**
	 * The local-attribute count comes from Init and sizes every per-local array below, so any
	 * local index used in the equations must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_dataConstructor;
	/**
	 * Read by getNameOfLocalAttr and indexed like localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances, with one slot per synthesized attribute index;
	 * initProductionAttributeDefinitions sets only the slots this production defines, and the rest
	 * stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one entry per child, and each inner array is sized by the
	 * inherited-attribute count of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NProductionRHS.num_inh_attrs];
	}
	/**
	 * Holds the equations for the two locals, ntBaseType and ntType, keyed by the Init indices
	 * used below.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unforced child value or, after getChild_id runs, the forced NName.
	 */
	private Object id;
	private Object rhs;
	/**
	 * A single reflection handle shared by every instance and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdataConstructor> prodleton = new Prodleton();
	/**
	 * The origin argument is accepted but not stored by this constructor; only isUniqueInvocation
	 * and location are passed to the superclass.
	 */
	public PdataConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object rhs, final Object location) {
		super(isUniqueInvocation, location);
		this.id = id;
		this.rhs = rhs;
	}
	/**
	 * These convenience overloads chain to the main constructor, defaulting isUniqueInvocation to
	 * false and origin to null.
	 */
	public PdataConstructor(final NOriginInfo origin, final Object id, final Object rhs, final Object location) { this(origin, false, id, rhs, location); }
	public PdataConstructor(final boolean isUniqueInvocation, final Object id, final Object rhs, final Object location) { this(null, isUniqueInvocation, id, rhs, location); }
	public PdataConstructor(final Object id, final Object rhs, final Object location) { this(null, id, rhs, location); }
	/**
	 * Util.demand forces a lazy value. Writing the result back into the field caches it, so later
	 * calls skip evaluation and getChildLazy then returns the node itself.
	 */
	public final NName getChild_id() {
		final NName result = (NName) Util.demand(id);
		id = result;
		return result;
	}
	public final NProductionRHS getChild_rhs() {
		final NProductionRHS result = (NProductionRHS) Util.demand(rhs);
		rhs = result;
		return result;
	}
	/**
	 * An index outside 0..1 returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_id();
		case 1: return getChild_rhs();
		default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return id;
		case 1: return rhs;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * There is no bounds check, so the index must be a valid synthesized-attribute index from
	 * Init.
	 */
	public  Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Rebuilds a plain copy from the context's undecorated children and this instance's own
	 * location annotation; origin information is not carried over.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PdataConstructor(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
	}
	public boolean hasForward() { return false; }
	/**
	 * Always throws, because hasForward reports false and nothing should call this.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:data:dataConstructor erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {return forwardInheritedAttributes; } 
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; } 
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:extension:data:dataConstructor"; }
	/**
	 * Forces both children and checks that each runtime type unifies with its declared type. A
	 * failure, or any SilverException raised while forcing a child, is wrapped in a TraceException
	 * that names the child. On success the result is always the DataConstructor base type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:data:dataConstructor'", e);
		} try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(getChild_rhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rhs' of production 'silver:compiler:extension:data:dataConstructor'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:data:DataConstructor");
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PdataConstructor> {
		/**
		 * The checks run in order: resultType must unify with DataConstructor, there must be
		 * exactly 2 children, and the annotation names must be exactly ["silver:core:location"].
		 * Each child is then reified against its declared type, followed by the location
		 * annotation.
		 */
		public PdataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
			assert (annotationNames.length == annotationASTs.length);
			/* Type Check */
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructor");
			// If unification fails, the caller expected some other type, and the error reports
			// both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() +", but found " + givenType.toString() + " production silver:compiler:extension:data:dataConstructor AST.");
			/* Check child and anno counts */
			if(childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:data:dataConstructor expected 2 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares both length and order, so any missing or extra annotation
			// name fails this check.
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:data:dataConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			/* Reify Children */
			Object id = null;
			try {
				id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch (SilverException e) {
				// Records the production name, the child name, the child count 2 and the failing
				// index 0 for the error trace.
				throw new ChildReifyTraceException("silver:compiler:extension:data:dataConstructor", "id", 2, 0, e);
			}
			Object rhs = null;
			try {
				rhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:data:dataConstructor", "rhs", 2, 1, e);
			}
			/* Reify Annotation */
			Object location = null;
			try {
					// Index 0 is valid here because the annotation-name check guaranteed exactly
					// one annotation AST.
					location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:data:dataConstructor", "silver:core:location", e);
			}
			return new PdataConstructor(id, rhs, location);
		} 
		/**
		 * Reads the children and annotations by position with no length checks; arrays that are
		 * too short throw ArrayIndexOutOfBoundsException. The counter is reset to 0 because the
		 * annotations live in a separate array.
		 */
		public PdataConstructor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object id = children[counter];
			++counter;
			Object rhs = children[counter];
			++counter;
			counter = 0;
			
			Object location = annos[counter];
			++counter;
			
			return new PdataConstructor(id, rhs, location);
		}
		public String getName() { return "silver:compiler:extension:data:dataConstructor"; }
		public RTTIManager.Nonterminalton<NDataConstructor> getNonterminalton() { return NDataConstructor.nonterminalton; }
		/**
		 * Human-readable signature of the production: the left-hand side is a DataConstructor, and
		 * the two children are id and rhs.
		 */
		public String getTypeUnparse() { return "top::DataConstructor ::= id::Name rhs::ProductionRHS "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PdataConstructor> getProdleton() { return prodleton; }
	/**
	 * Installs this production's equations into the static tables. Until it runs, the slots it
	 * assigns hold null.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// Concatenates the id's unparse, a space and the rhs's unparse. For example, if they
			// are "c" and "x::Integer", the result is "c x::Integer".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (new StringCatter(((StringCatter)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name))), (new StringCatter((new StringCatter(" ")), ((StringCatter)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)))))));
				}
			};
		} { 
			// Builds a nominal type expression whose qualified name is an upper-case identifier
			// token. The token text is the inherited ntName, and the location comes from the term
			// that was decorated. Each location lookup sits in its own thunk, so it only runs if
			// that part of the tree is demanded.
			localAttributes[Init.silver_compiler_extension_data_DataDcl_sv_71_2_ntBaseType__ON__silver_compiler_extension_data_dataConstructor] = new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (new PnominalTypeExpr(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (new PqNameTypeId(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (new TIdUpper_t(((StringCatter)(context.inherited(Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor))), ((Alocation)Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location())); } 
						})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (((Alocation)Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location()); } /* get some location */ 
						})))); } 
					})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (((Alocation)Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location()); } /* get some location */ 
					}))));
				}
			};
		} { 
			// ntType matches on the inherited ntTypeArgs. PbotlNone yields ntBaseType unchanged.
			// PbotlSome yields an application type expression of ntBaseType to the bracketed type
			// list. Anything else raises a match error.
			localAttributes[Init.silver_compiler_extension_data_DataDcl_sv_74_2_ntType__ON__silver_compiler_extension_data_dataConstructor] = new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() {
							// A shared thunk, so the inherited lookup happens at most once,
							// although each matcher below decorates the result separately.
							Thunk matchExpr = (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() { return ((NBracketedOptTypeExprs)(context.inherited(Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor))); } 
							}));
							return (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() {
									// pattern_matching_expression
									Thunk matchFailOuter = (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
										public final Object eval() { return (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
											public final Object eval() { 
												// The last fallback, which raises a Silver error
												// through Perror when neither case matched.
												Thunk matchFailInner = (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
													public final Object eval() { return (Util.<Object>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null), (new StringCatter("Error: pattern match failed at silver:compiler:extension:data DataDcl.sv:75:4\n")))))); } 
												}));
												return new PatternLazy<DecoratedNode, Object>() {
													public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														// Checks the current node. If it does not match and
														// the node forwards, the loop retries on the
														// forwarded tree; otherwise it falls through to the
														// inner failure.
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.getNode();
															if(scrutineeNode instanceof PbotlSome) {
																final Thunk someValue = (new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return scrutinee.childDecorated(0);
																	}
																}));
																return (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
																	public final Object eval() {
																		new Thunk<Object>(new Thunk.Evaluable<Object>() { 
																			public final Object eval() { return (matchFailInner.eval()); } 
																		});
																		return (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
																			public final Object eval() {
																				// Reads child 0 of the PbotlSome node, the type
																				// list, as a decorated node for use as the argument
																				// of the application.
																				final Thunk<DecoratedNode> btl = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					public final DecoratedNode eval() {
																						return (DecoratedNode) someValue.eval();
																					}
																				}));
																				// Both children are passed undecorated through
																				// transformUndecorate, so the new PappTypeExpr holds
																				// plain trees rather than decorated ones.
																				return (new PappTypeExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_data_DataDcl_sv_71_2_ntBaseType__ON__silver_compiler_extension_data_dataConstructor)), Thunk.transformUndecorate(btl), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
																					public final Object eval() { return (((Alocation)Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location()); } 
																				}))));
																			}
																		})).eval();
																	}
																})).eval(); } 
															// At the end of the forwarding chain no match
															// remains, so the error thunk is evaluated.
															if(!scrutineeIter.getNode().hasForward()) return matchFailInner.eval();
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((DecoratedNode)Util.<NBracketedOptTypeExprs>uncheckedCast(matchExpr.eval()).decorate(context, (Lazy[]) null))); } 
										})).eval(); } 
									})); 
									// The outer matcher, which is tried first and tests for the
									// PbotlNone case.
									return new PatternLazy<DecoratedNode, Object>() {
										public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												if(scrutineeNode instanceof PbotlNone) {
													// Undecorates the ntBaseType local so that a plain
													// type expression is returned, as in the PbotlSome
													// branch.
													return (Object)(context.localDecorated(Init.silver_compiler_extension_data_DataDcl_sv_71_2_ntBaseType__ON__silver_compiler_extension_data_dataConstructor)).undecorate(); } 
												// When there is no PbotlNone and no further forward,
												// control passes to matchFailOuter, which then tries
												// PbotlSome.
												if(!scrutineeIter.getNode().hasForward()) return matchFailOuter.eval();
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, ((DecoratedNode)Util.<NBracketedOptTypeExprs>uncheckedCast(matchExpr.eval()).decorate(context, (Lazy[]) null))); }
							})).eval(); } 
					})).eval();
				}
			};
		} { 
			// Builds an abstract production declaration whose name is this constructor's id and
			// whose signature is top :: ntType ::= rhs, with an empty body. Each piece is wrapped
			// in a thunk and built only when demanded.
			synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (new PproductionDcl(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						// The keyword and punctuation tokens carry fixed Ploc constants rather
						// than this node's location annotation.
						public final Object eval() { return (new TAbstract_kwd((new StringCatter("abstract")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(80), Integer.valueOf(4), Integer.valueOf(80), Integer.valueOf(12), Integer.valueOf(2730), Integer.valueOf(2738))))); } 
					})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (new TProduction_kwd((new StringCatter("production")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(80), Integer.valueOf(13), Integer.valueOf(80), Integer.valueOf(23), Integer.valueOf(2739), Integer.valueOf(2749))))); } 
					})), Thunk.transformUndecorate(context.childDecoratedLazy(0)), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (new PproductionSignatureNoCL(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (new PproductionLHS(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() { return (new PnameIdLower(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
									// The left-hand side is always named "top".
									public final Object eval() { return (new TIdLower_t((new StringCatter("top")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(4), Integer.valueOf(81), Integer.valueOf(7), Integer.valueOf(2764), Integer.valueOf(2767))))); } 
								})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
									public final Object eval() { return ((new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(4), Integer.valueOf(81), Integer.valueOf(7), Integer.valueOf(2764), Integer.valueOf(2767)))); } 
								})))); } 
							})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() { return (new TColonColon_t((new StringCatter("::")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(7), Integer.valueOf(81), Integer.valueOf(9), Integer.valueOf(2767), Integer.valueOf(2769))))); } 
							})), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_data_DataDcl_sv_74_2_ntType__ON__silver_compiler_extension_data_dataConstructor)), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() { return ((new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(4), Integer.valueOf(81), Integer.valueOf(26), Integer.valueOf(2764), Integer.valueOf(2786)))); } 
							})))); } 
						})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (new TCCEQ_t((new StringCatter("::=")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(27), Integer.valueOf(81), Integer.valueOf(30), Integer.valueOf(2787), Integer.valueOf(2790))))); } 
						})), Thunk.transformUndecorate(context.childDecoratedLazy(1)), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return ((new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(81), Integer.valueOf(4), Integer.valueOf(81), Integer.valueOf(50), Integer.valueOf(2764), Integer.valueOf(2810)))); } 
						})))); } 
					})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (new PproductionBody(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (new TLCurly_t((new StringCatter("{")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(82), Integer.valueOf(4), Integer.valueOf(82), Integer.valueOf(5), Integer.valueOf(2815), Integer.valueOf(2816))))); } 
						})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							// The production body holds no statements, only an empty statement
							// list between the braces.
							public final Object eval() { return (new PproductionStmtsNil(false, (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
								public final Object eval() { return ((new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(82), Integer.valueOf(5), Integer.valueOf(82), Integer.valueOf(5), Integer.valueOf(2816), Integer.valueOf(2816)))); } 
							})))); } 
						})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return (new TRCurly_t((new StringCatter("}")), (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(82), Integer.valueOf(5), Integer.valueOf(82), Integer.valueOf(6), Integer.valueOf(2816), Integer.valueOf(2817))))); } 
						})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return ((new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(82), Integer.valueOf(4), Integer.valueOf(82), Integer.valueOf(6), Integer.valueOf(2815), Integer.valueOf(2817)))); } 
						})))); } 
					})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { 
						public final Object eval() { return (new Ploc(false, (new StringCatter("DataDcl.sv")), Integer.valueOf(80), Integer.valueOf(4), Integer.valueOf(82), Integer.valueOf(6), Integer.valueOf(2730), Integer.valueOf(2817))); } 
					}))));
				}
			};
		} 
	}
	/**
	 * A shared factory used to construct this production from argument arrays.
	 */
	public static final NodeFactory<NDataConstructor> factory = new Factory();
	public static final class Factory extends NodeFactory<NDataConstructor> {
		/**
		 * The origin context is ignored, and there are no length checks: children[0] becomes id,
		 * children[1] becomes rhs and annotations[0] becomes location.
		 */
		public final NDataConstructor invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdataConstructor(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type with 2 positional parameters and one named "location"
			// parameter, applied in turn to Name, ProductionRHS and Location, with DataConstructor
			// as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:data:DataConstructor"));
		}
		/**
		 * Prints the production's fully qualified name.
		 */
		public final String toString() {
			return "silver:compiler:extension:data:dataConstructor";
		}
	}

}

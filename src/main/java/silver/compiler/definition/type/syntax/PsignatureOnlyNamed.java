/*
 * Represents a signature with a left-hand side, a "::=" token, a ";" token and a list of named
 * type expressions, and holds the attribute equations for it. Children are stored as values or
 * thunks and forced on first access. The equations go into static tables shared by every instance
 * when initProductionAttributeDefinitions runs. The typerep sorts the names from namedList, looks
 * up each name's type, and applies a function type over those names to the looked-up types
 * followed by the left-hand side's type, if it has one. Prodleton rebuilds nodes from reified
 * ASTs, and Factory builds them from positional child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.CAerrors;

/**
 * Signature node for the form "l ::= ; namedList": the LHS, two tokens, then named type
 * expressions, and no other children.
 */
public final class PsignatureOnlyNamed extends NSignature {
	
	/**
	 * Child indices run 0 to 3 in source order: l, the "::=" token (_G_2), the ";" token (_G_1),
	 * then namedList.
	 */
	public static final int i_l = 0;
	public static final int i__G_2 = i_l + 1;
	public static final int i__G_1 = i__G_2 + 1;
	public static final int i_namedList = i__G_1 + 1;
	/**
	 * Token children have no nonterminal type name, so their slots are null.
	 */
	public static final String[] childTypes = new String[] {
		"silver:compiler:definition:type:syntax:SignatureLHS",
		null,
		null,
		"silver:compiler:definition:type:syntax:NamedTypeExprs"
	};

	/**
	 * Count of locals on this production; it sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed;

	/**
	 * The tables below are static, so every node of this production reads the same equation
	 * objects; initProductionAttributeDefinitions fills them.
	 */
	public static final String[] occurs_local =
		new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes =
		new Lazy[NSignature.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[4][];
	public static final Lazy[] localAttributes =
		new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites =
		new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[NSignature.num_inh_attrs];
	public static final boolean[] localIsForward =
		new boolean[num_local_attrs];

	/**
	 * One entry per child, all -1, for the four children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars =
		new int[num_local_attrs];

	/**
	 * Each child field holds either a thunk or a forced value; the getters below replace a thunk
	 * with its result.
	 */
	private Object child_l;
	private Object child_cceq;
	private Object child_semi;
	private Object child_namedList;

	static {
		// Only the two nonterminal children get inherited-attribute arrays, sized by their own
		// nonterminal; the token slots stay null.
		childInheritedAttributes[i_l] =
			new Lazy[NSignatureLHS.num_inh_attrs];
		childInheritedAttributes[i_namedList] =
			new Lazy[NNamedTypeExprs.num_inh_attrs];
	}

	/**
	 * The origin argument is accepted here but not stored; the location annotation goes to the
	 * superclass.
	 */
	public PsignatureOnlyNamed(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_l, Object c_cceq, Object c_semi, Object c_namedList, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_l = c_l;
		child_cceq = c_cceq;
		child_semi = c_semi;
		child_namedList = c_namedList;
	}
	public PsignatureOnlyNamed(final NOriginInfo origin, Object c_l, Object c_cceq, Object c_semi, Object c_namedList, Object a_silver_core_location) {
		this(origin, false, c_l, c_cceq, c_semi, c_namedList, a_silver_core_location);
	}
	public PsignatureOnlyNamed(final boolean isUniqueInvocation, Object c_l, Object c_cceq, Object c_semi, Object c_namedList, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_l, c_cceq, c_semi, c_namedList, a_silver_core_location);
	}
	public PsignatureOnlyNamed(Object c_l, Object c_cceq, Object c_semi, Object c_namedList, Object a_silver_core_location) {
		this(null, c_l, c_cceq, c_semi, c_namedList, a_silver_core_location);
	}

	/**
	 * Util.demand forces the thunk if there is one; writing the result back means later calls skip
	 * the evaluation and the thunk can be collected.
	 */
	public final NSignatureLHS getChild_l() {
		NSignatureLHS result = (NSignatureLHS) Util.demand(child_l);
		child_l = result; // Update reference, forget old value/thunk.
		return result;
	}

	public final TCCEQ_t getChild__G_2() {
		TCCEQ_t result = (TCCEQ_t) Util.demand(child_cceq);
		child_cceq = result; // Update reference, forget old value/thunk.
		return result;
	}

	public final TSemi_t getChild__G_1() {
		TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result; // Update reference, forget old value/thunk.
		return result;
	}

	public final NNamedTypeExprs getChild_namedList() {
		NNamedTypeExprs result = (NNamedTypeExprs) Util.demand(child_namedList);
		child_namedList = result; // Update reference, forget old value/thunk.
		return result;
	}

	/**
	 * Forces the child; any index outside 0..3 gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_l: return getChild_l();
		case i__G_2: return getChild__G_2();
		case i__G_1: return getChild__G_1();
		case i_namedList: return getChild_namedList();
		default: return null;
		}
	}
	/**
	 * Returns the stored value or thunk without forcing it, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_l: return child_l;
		case i__G_2: return child_cceq;
		case i__G_1: return child_semi;
		case i_namedList: return child_namedList;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds the node from the undecorated forms of l and namedList; the two tokens are passed
	 * as stored, and the origin becomes null through the five-argument constructor.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return new PsignatureOnlyNamed(context.childUndecoratedLazy(i_l), child_cceq, child_semi, context.childUndecoratedLazy(i_namedList), anno_silver_core_location);
	}

	/**
	 * False, so evalForward must never be reached; it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
	}
	/**
	 * Forces all four children and unifies each one's runtime type with its declared type; a
	 * failure is wrapped in a TraceException naming that child, so the first mismatching child
	 * stops the check.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), Reflection.getType(getChild_l()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:signatureOnlyNamed'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:signatureOnlyNamed'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:signatureOnlyNamed'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), Reflection.getType(getChild_namedList()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'namedList' of production 'silver:compiler:definition:type:syntax:signatureOnlyNamed'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
	}

	/** For definition attribute values. */
	static void initProductionAttributeDefinitions() {
		// silver:langutil:unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			// Unparse joins l's unparse, the literal " ::= ; ", then namedList's unparse; for
			// example "x" and "y" give "x ::= ; y".
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The right-hand append is wrapped in a thunk, so namedList's unparse is only
				// computed when the string is demanded.
				return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsignatureOnlyNamed.i_l, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" ::= ; "), context.childDecoratedSynthesizedLazy(PsignatureOnlyNamed.i_namedList, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
					}
				})}, null);
			}
		};
		// silver:compiler:definition:type:syntax:TypeExpr.sv:448:2
		localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_448_2_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed] = new Lazy() {
			// Local "names": the first component of each pair in namedList's namedTypes, sorted by
			// string order; for example [("b",T1),("a",T2)] gives ["a","b"].
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (silver.core.Psort.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Pfst.factory, context.childDecoratedSynthesizedLazy(PsignatureOnlyNamed.i_namedList, Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
					}
				})));
			}
		};
		// silver:compiler:definition:type:typerep
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			// Typerep applies appTypes to a function type built over the sorted names and to a
			// list of argument types.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory<NType>) Util.<NodeFactory>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The function type gets false, 0 and the sorted names local; it is read
						// through localAsIsLazy, so the sort runs at most once per decorated node.
						return new PfunctionType(false, Integer.valueOf(0), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_448_2_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The argument list is the looked-up named types appended to a list that
						// holds either nothing or the output type.
						return Util.<NodeFactory>uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1( new silver.core.Isilver_core_Alt_List())).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Unwraps each Maybe from the lookup with fromJust. Every name
								// comes from namedTypes itself, so each lookup finds an entry.
								return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NType>() {
									public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
										return (NType) ((NMaybe) Util.demandIndex(children, 0)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
									}
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
									}
									public final String toString() {
										return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:452:10";
									}
								}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Supplies namedTypes as argument 1 of lookup and
												// leaves the key open, so the map calls lookup(name,
												// namedTypes) for each sorted name; with names
												// ["a","b"] this yields [just(T2), just(T1)], in
												// sorted order rather than declared order.
												return silver.core.Plookup.getFactory(new silver.core.Isilver_core_Eq_String()).invokePartial(new int[] {1}, new Object[] {context.childDecoratedSynthesizedLazy(PsignatureOnlyNamed.i_namedList, Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)});
											}
										}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_448_2_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed)}, null);
									}
								})}, null);
							}
						}), new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								// The scrutinee is the LHS child's maybeType, evaluated lazily
								// once through this thunk.
								final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return (NMaybe) context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
									}
								});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										// Raises the pattern-match error only when the scrutinee
										// is neither just nor nothing.
										final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return ((ConsCell) Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:453:6\n"))));
											}
										});
										return new PatternLazy<NMaybe,ConsCell>() {
											public final ConsCell eval(DecoratedNode context, NMaybe scrutineeIter) {
												NMaybe scrutineeNode = (NMaybe) scrutineeIter;
												// A just(t) result becomes the single-element list
												// [t], placing the output type after the named
												// argument types.
												if (scrutineeNode instanceof Pjust) {
													final Thunk<NType> pvType = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
															return (NType) Util.<NType>uncheckedCast((Object) ((Pjust)scrutineeNode).getChild__G_0());
													}});
													return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	return matchFail.eval();
																}
															});
															return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	final Thunk<NType> localType = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																		public final NType eval() {
																			return pvType.eval();
																		}
																	});
																	return ((ConsCell) Pcons.invoke(new OriginContext(context.getNode(), null), localType, ConsCell.nil));
																}
															}).eval();
														}
													}).eval();
												}
												// Nothing yields the empty list, so the typerep
												// contains only the looked-up named types.
												if (scrutineeNode instanceof Pnothing) {
													return (ConsCell) ConsCell.nil;
												}
												return (ConsCell) matchFail.eval();
											}
										}.eval(context, (NMaybe) matchExpr.eval());
									}
								}).eval();
							}
						})}, null);
					}
				})}, null);
			}
		};
		// silver:langutil:errors
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Errors is a collection attribute. The CAerrors is created only if the slot is still
			// empty, so pieces added elsewhere land in the same collection. This piece
			// contributes the kind errors of namedList.
			return context.childDecorated(PsignatureOnlyNamed.i_namedList).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
		}});
	}

	/**
	 * Runtime type information for this production: it checks and reifies ASTs into nodes, and
	 * reports the name, child count, annotation count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsignatureOnlyNamed> {
		public Prodleton() {}
		/** Reify to Silver AST */
		@SuppressWarnings("unchecked")
		public PsignatureOnlyNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
		{
			// The annotation name and value arrays must line up one to one.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			// The requested result type must unify with Signature; otherwise reify fails before
			// touching any child.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureOnlyNamed AST.");
			}

			// Exactly four child ASTs are required, one per child index.
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed expected 4 child(ren), but got " + childASTs.length + ".");
			}

			// The annotation names must equal exactly ["silver:core:location"]; extra, missing or
			// differently named annotations are rejected.
			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is reified against its declared type in index order; a failure is
			// rethrown with the child's name, the child count and its index.
			Object c_l = null;
			try {
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[i_l]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "l", 4, i_l, e);
			}

			Object c_cceq = null;
			try {
				c_cceq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[i__G_2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "_G_2", 4, i__G_2, e);
			}

			Object c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "_G_1", 4, i__G_1, e);
			}

			Object c_namedList = null;
			try {
				c_namedList = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), childASTs[i_namedList]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "namedList", 4, i_namedList, e);
			}

			Object a_silver_core_location = null;
			try {
				// Location is the only annotation, so its AST is at position 0.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "silver:core:location", e);
			}
			// The node is built without origin info, through the five-argument constructor.
			return new PsignatureOnlyNamed(c_l, c_cceq, c_semi, c_namedList, a_silver_core_location);
		}
		/**
		 * Reads children 0..3 and annotation 0 positionally without checking array lengths, so
		 * shorter arrays throw an index exception.
		 */
		public PsignatureOnlyNamed constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_l = children[counter];
			counter++;
			Object c_cceq = children[counter];
			counter++;
			Object c_semi = children[counter];
			counter++;
			Object c_namedList = children[counter];
			counter++;

			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;

			return new PsignatureOnlyNamed(c_l, c_cceq, c_semi, c_namedList, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
		}
		public RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
			return NSignature.nonterminalton;
		}
		public String getTypeUnparse() {
			// Source form shown for this production: LHS, the "::=" token, ";" and the named list.
			return "top::Signature ::= l::SignatureLHS '::=' ';' namedList::NamedTypeExprs ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Every node returns the single shared Prodleton below.
	 */
	public RTTIManager.Prodleton<PsignatureOnlyNamed> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PsignatureOnlyNamed> prodleton = new Prodleton();
	/** Factory for nodes of this type. */
	public static final class Factory extends NodeFactory<NSignature> {
		/**
		 * Builds a node from four positional children and the location annotation; originCtx is
		 * not passed to the node.
		 */
		public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsignatureOnlyNamed(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of four positional arguments plus the named "location",
			// taking SignatureLHS, CCEQ_t, Semi_t, NamedTypeExprs and Location and producing
			// Signature.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
		}
	}
	/**
	 * Shared factory instance for building signatureOnlyNamed nodes as Signature values.
	 */
	public static final NodeFactory<NSignature> factory = new Factory();
}

/*
 * Defines the signatureNamed production, a Signature made from a left-hand side, a '::=' terminal,
 * positional type expressions, a ';' terminal and named type expressions, plus a location
 * annotation. Children are stored possibly unevaluated and are forced on first access through the
 * getChild_ methods, which cache the forced value in the field. Static tables filled by
 * initProductionAttributeDefinitions hold the equations: three synthesized attributes (unparse,
 * typerep, errors) and one local, the sorted named-parameter names that typerep reads twice. The
 * nested Prodleton and Factory build instances from reflected ASTs or argument arrays, and
 * evalUndecorate rebuilds one from a decorated node.
 */
package silver.compiler.definition.type.syntax;

import common.ConsCell;
import common.NodeFactory;
import common.TypeRep;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Plookup;
import silver.core.Pnothing;
import silver.core.Psort;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PsignatureNamed extends NSignature  {

	/**
	 * Child slots in declaration order; indices 1 and 3 are the '::=' and ';' terminals, whose
	 * backing fields are child_eq and child_semi.
	 */
	public static final int i_l = 0;
	public static final int i__G_3 = 1;
	public static final int i_list = 2;
	public static final int i__G_1 = 3;
	public static final int i_namedList = 4;
	/**
	 * Declared nonterminal type for each child index; the null entries mark the two terminal
	 * children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS", null, "silver:compiler:definition:type:syntax:TypeExprs", null, "silver:compiler:definition:type:syntax:NamedTypeExprs", };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureNamed;
	/**
	 * Names of local attributes, indexed the same way as localAttributes and sized by the count
	 * from Init.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized equations indexed by Init attribute numbers and shared by every instance; a slot
	 * stays null until initProductionAttributeDefinitions fills it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Per-child arrays of inherited-attribute equations; only the three nonterminal children get
	 * an array, each sized by its nonterminal's inherited count, so slots 1 and 3 stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	static {
		childInheritedAttributes[i_l] = new common.Lazy[NSignatureLHS.num_inh_attrs];
		childInheritedAttributes[i_list] = new common.Lazy[NTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_namedList] = new common.Lazy[NNamedTypeExprs.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * hasForward returns false, so this table is only handed out; nothing in this class writes to
	 * it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {
			-1, // child with index i_l
			-1, // child with index i__G_3
			-1, // child with index i_list
			-1, // child with index i__G_1
			-1, // child with index i_namedList
			};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either the child itself or a thunk for it until its getter forces it;
	 * getChildLazy returns whichever is currently held.
	 */
	private Object child_l;
	private Object child_eq;
	private Object child_list;
	private Object child_semi;
	private Object child_namedList;

	/**
	 * Stores the children exactly as given, without forcing them; the uniqueness flag and the
	 * location go to the NSignature base.
	 */
	public PsignatureNamed(final NOriginInfo origin, final boolean isUniqueInvocation, Object a_l, Object a_eq, Object a_list, Object a_semi, Object a_namedList, Object a_location) {
		super(isUniqueInvocation, a_location);
		this.child_l = a_l;
		this.child_eq = a_eq;
		this.child_list = a_list;
		this.child_semi = a_semi;
		this.child_namedList = a_namedList;
	}

	/**
	 * Convenience overloads default isUniqueInvocation to false and origin to null, and all end in
	 * the constructor above.
	 */
	public PsignatureNamed(final NOriginInfo origin, Object a_l, Object a_eq, Object a_list, Object a_semi, Object a_namedList, Object a_location) {
		this(origin, false, a_l, a_eq, a_list, a_semi, a_namedList, a_location);
	}

	public PsignatureNamed(final boolean isUniqueInvocation, Object a_l, Object a_eq, Object a_list, Object a_semi, Object a_namedList, Object a_location) {
		this(null, isUniqueInvocation, a_l, a_eq, a_list, a_semi, a_namedList, a_location);
	}

	public PsignatureNamed(Object a_l, Object a_eq, Object a_list, Object a_semi, Object a_namedList, Object a_location) {
		this(null, a_l, a_eq, a_list, a_semi, a_namedList, a_location);
	}

	public final NSignatureLHS getChild_l() {
		// demand forces the stored value if it is a thunk; writing the result back means later
		// calls, and getChildLazy, see the forced child without evaluating it again.
		final NSignatureLHS undecChild = (NSignatureLHS) common.Util.demand(child_l);
		this.child_l = undecChild;
		return undecChild;
	}

	/**
	 * Index _G_3 is the '::=' terminal, kept in child_eq.
	 */
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_3() {
		final silver.compiler.definition.core.TCCEQ_t undecChild = (silver.compiler.definition.core.TCCEQ_t) common.Util.demand(child_eq);
		this.child_eq = undecChild;
		return undecChild;
	}

	public final NTypeExprs getChild_list() {
		final NTypeExprs undecChild = (NTypeExprs) common.Util.demand(child_list);
		this.child_list = undecChild;
		return undecChild;
	}

	/**
	 * Index _G_1 is the ';' terminal, kept in child_semi.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild__G_1() {
		final silver.compiler.definition.core.TSemi_t undecChild = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
		this.child_semi = undecChild;
		return undecChild;
	}

	public final NNamedTypeExprs getChild_namedList() {
		final NNamedTypeExprs undecChild = (NNamedTypeExprs) common.Util.demand(child_namedList);
		this.child_namedList = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_l: return getChild_l();
		case i__G_3: return getChild__G_3();
		case i_list: return getChild_list();
		case i__G_1: return getChild__G_1();
		case i_namedList: return getChild_namedList();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_l: return this.child_l;
		case i__G_3: return this.child_eq;
		case i_list: return this.child_list;
		case i__G_1: return this.child_semi;
		case i_namedList: return this.child_namedList;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode ___contextDN) {
			return (new PsignatureNamed(___contextDN.childUndecoratedLazy(0), this.child_eq, ___contextDN.childUndecoratedLazy(2), this.child_semi, ___contextDN.childUndecoratedLazy(4), this.anno_silver_core_location));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode ___contextDN) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:signatureNamed erroneously claimed to forward");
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

	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:signatureNamed";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces every child through its getter and unifies its runtime type with the declared
		// one. The first mismatch raises SilverInternalError, which is wrapped in a TraceException
		// naming that child, and the remaining children are not checked.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), common.Reflection.getType(getChild_l())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:signatureNamed'", s);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:type:syntax:signatureNamed'", s);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), common.Reflection.getType(getChild_list())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:signatureNamed'", s);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:signatureNamed'", s);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), common.Reflection.getType(getChild_namedList())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child 'namedList' of production 'silver:compiler:definition:type:syntax:signatureNamed'", s);
		}

		// When all five checks pass, the result is the fixed Signature base type.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
	}

	static void initProductionAttributeDefinitions() {
		// unparse joins l, " ::= ", list, "; " and namedList by right-nested appends, each tail
		// wrapped in a thunk so it is built only when appended. For example, the pieces "a", "b c"
		// and "k::d" give "a ::= b c; k::d".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				(new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{___context.childDecoratedSynthesizedLazy(0,Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.StringCatter(" ::= "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{___context.childDecoratedSynthesizedLazy(2,Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.StringCatter("; "), ___context.childDecoratedSynthesizedLazy(4,Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
					}})}, null);
					}})}, null);
					}})}, null);
			}
		};

		// Takes the first component (the name) of each pair in namedList.namedTypes and sorts them
		// with string ordering. For example, [("b", Integer), ("a", String)] gives ["a", "b"].
		// typerep uses this result as the function type's named-parameter list and as the order
		// for the named argument types.
		localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_463_2_names__ON__silver_compiler_definition_type_syntax_signatureNamed] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				Psort.invoke(new common.OriginContext(___context.getNode(), null), (new Isilver_core_Ord_String()), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{Pfst.factory, ___context.childDecoratedSynthesizedLazy(4,Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
					}}));
			}
		};

		// typerep applies appTypes to a functionType and an argument list. The argument list is
		// list.types, then the named types in sorted-name order, then the left-hand side type if
		// l.maybeType is just.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				((common.NodeFactory) common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new PfunctionType(false,new common.Thunk(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						// The arity counts both given and missing positional types, so two entries
						// in list.types with missingCount 1 give arity 3.
						return
						((Integer) ((common.NodeFactory) common.Util.uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).invoke(new common.OriginContext(___context.getNode(), null), new Object[]{___context.childDecoratedSynthesizedLazy(2,Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null)).intValue() + ((Integer) ___context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue();
					}}),___context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_463_2_names__ON__silver_compiler_definition_type_syntax_signatureNamed)));
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						((common.NodeFactory) common.Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(___context.getNode(), null), new Object[]{___context.childDecoratedSynthesizedLazy(2,Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						((common.NodeFactory) common.Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						// fromJust unwraps each lookup result; every name came from namedTypes, so
						// each lookup has an entry to find.
						return
						(new Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.NodeFactory<NType>() {
			@Override
			public final NType invoke(final common.OriginContext ___originCtx, final Object[] args, final Object[] namedNotUsed) {
				return (NType) ((NMaybe) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
			}

			@Override
			public final TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
					}

			@Override
			public final String toString() {
				return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:468:10";
			}
		}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						// Partially applies lookup with its second argument (index 1) set to
						// namedTypes, which leaves a function from a name to Maybe Type. Mapped
						// over ["a", "b"] from the example above, it gives [just(String),
						// just(Integer)], so the named types come out in sorted-name order rather
						// than the order in which they were written.
						return
						Plookup.getFactory(new Isilver_core_Eq_String()).invokePartial(new int[]{1}, new Object[]{___context.childDecoratedSynthesizedLazy(4,Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)});
					}}), ___context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_463_2_names__ON__silver_compiler_definition_type_syntax_signatureNamed)}, null);
					}})}, null);
					}}), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				@Override
				public final common.ConsCell eval() {
						// the left-hand side type, if given, becomes the last element
						final common.Thunk<NMaybe> matchExpr = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						// Scrutinee: whether the left-hand side carries a type.
						return ((NMaybe) ___context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS));
					}
				});
				return
				(common.ConsCell) new common.PatternLazy<NMaybe, common.ConsCell>() {
			// Used only when maybeType is neither just nor nothing; it raises a runtime error that
			// names the match site.
			final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				@Override
				public final ConsCell eval() {
					return (ConsCell) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(___context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:469:6\n")));
				}
			});

			@Override
			public final common.ConsCell eval(common.DecoratedNode ___context, NMaybe ___scrutineeIter) {
				final NMaybe ___scrutinee = ___scrutineeIter;
				// just(t) adds t as the last element of the argument list.
				if(___scrutinee instanceof Pjust) {
					final common.Thunk<NType> pvT = (new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
					@Override
					public final NType eval() {
						return (NType) (((Pjust)___scrutinee).getChild__G_0());
					}
				}));
				return
				(common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				@Override
				public final common.ConsCell eval() {
						new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
					@Override
					public final common.ConsCell eval() {
						return matchFail.eval();
					}
				});
				return
				(common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				@Override
				public final common.ConsCell eval() {
						final common.Thunk<NType> t = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
					@Override
					public final NType eval() {
						return (NType) pvT.eval();
					}
				});
				return
				(common.ConsCell) (Pcons.invoke(new common.OriginContext(___context.getNode(), null), t, common.ConsCell.nil));
					}}).eval();
					}}).eval();
					} else { if(___scrutinee instanceof Pnothing) {
					// nothing adds no trailing element, so the argument list ends with the named
					// types.
					return
					(common.ConsCell) common.ConsCell.nil;
					} else { return	matchFail.eval();} }} }.eval(___context, matchExpr.eval());
					}})}, null);
					}})}, null);
					}})}, null);
			}
		};

		// errors is a collection attribute. The first of these null checks creates the CAerrors
		// holder, and each addPiece adds one contributing list. The check is repeated before every
		// piece so that each block still works if it is moved or runs first.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
		}
		// First piece: kind errors from the positional type expressions.
		common.CollectionAttribute.class.cast(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				___context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		});
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
		}
		// Second piece: kind errors from the named type expressions.
		common.CollectionAttribute.class.cast(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				___context.childDecorated(4).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
			}
		});
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
		}
		// Third piece: when list.missingCount > 0, it adds a single err saying named parameters
		// cannot go with missing argument types. For example, a missingCount of 0 gives nil, and a
		// missingCount of 2 still gives just one error.
		common.CollectionAttribute.class.cast(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new common.Lazy() {
			@Override public final Object eval(final common.DecoratedNode ___context) {
			final common.OriginContext ___originCtx = ___context.originCtx;
				return
				((Boolean) (new Isilver_core_Ord_Integer()).getMember_gt().invoke(new common.OriginContext(___context.getNode(), null), new Object[]{___context.childDecoratedSynthesizedLazy(2,Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(___context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						(new Perr(new common.OriginContext(___context.getNode(), null).makeNewConstructionOrigin(true), false,new common.Thunk(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
						return
						((Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(___context.getNode(), null), ___context.childDecoratedLazy(0)))).getAnno_silver_core_location();
					}}),new common.StringCatter("Named parameters cannot be present when argument types are missing")));
					}}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
	}

	/**
	 * Reflection metadata and constructors for this production, reached through the static
	 * prodleton.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsignatureNamed> {

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:signatureNamed";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
			return NSignature.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Signature ::= l::SignatureLHS '::=' list::TypeExprs ';' namedList::NamedTypeExprs ";
		}

		// INTERNAL ANNOTATION INDEX: 0 corresponds to anno_silver_core_location
		@Override
		public PsignatureNamed reify(final NAST origAST, final common.ConsCell rules, TypeRep ___rt, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rebuilds a node from an AST. It checks that the requested type unifies with
			// Signature, that there are exactly five children and that the only annotation is
			// location. It then reifies children 0..4 in order against their declared types, and
			// the location last. A failing child is rethrown with its name and index, and the
			// children after it are not tried.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
			if(!common.TypeRep.unify(___rt, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + ___rt.toString() + ", but found " +
					givenType.toString() + " production silver:compiler:definition:type:syntax:signatureNamed AST.");

			Object a_l,c___G_3,a_list,c___G_1,a_namedList,a_location;

			// Verify child count
			if(childASTs.length != 5) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureNamed expected 5 child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so an extra, missing or
			// renamed annotation is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureNamed expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			// Demand child types
			try { a_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
				c___G_3 = null;
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "l", 5, 0, s);
			} try { c___G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
				a_list = null;
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "_G_3", 5, 1, s);
			} try { a_list = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[2]);
				c___G_1 = null;
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "list", 5, 2, s);
			} try { c___G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
				a_namedList = null;
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "_G_1", 5, 3, s);
			} try { a_namedList = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), childASTs[4]);
				a_location = null;
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "namedList", 5, 4, s);
			} 

			// Demand annotation types(s)
			try { a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "silver:core:location", s);
			} return new PsignatureNamed(a_l,c___G_3,a_list,c___G_1,a_namedList,a_location);
		}

		@Override
		public PsignatureNamed constructDirect(Object[] args, Object[] namedArgs) {
			// Expects the positional arguments in child order 0..4 and the location as
			// namedArgs[0]; shorter arrays throw ArrayIndexOutOfBoundsException. The node gets a
			// null origin.
			int i = 0;	Object a_l = args[i++];
			Object c___G_3 = args[i++];
			Object a_list = args[i++];
			Object c___G_1 = args[i++];
			Object a_namedList = args[i++];
			i=0;
			Object a_location = namedArgs[i++];
			return new PsignatureNamed(a_l,c___G_3,a_list,c___G_1,a_namedList,a_location);
		}


		@Override
		public int getChildCount() { return 5; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public common.RTTIManager.Prodleton<PsignatureNamed> getProdleton() { return prodleton; }

	public static final common.RTTIManager.Prodleton<PsignatureNamed> prodleton = new Prodleton();

	/**
	 * Function value for this production: five positional arguments plus the named location,
	 * returning a Signature.
	 */
	public static final class Factory extends NodeFactory<NSignature> {

		@Override
		public final NSignature invoke(final common.OriginContext ___originCtx, final Object[] args, final Object[] namedArgs) {
			// Same argument layout as constructDirect; the origin context is not used.
			return new PsignatureNamed(args[0], args[1], args[2], args[3], args[4], namedArgs[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried shape: a FunctionTypeRep with 5 positional slots and the named "location" is
			// applied to each child type in order, then to Location, and finally to the Signature
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:signatureNamed";
		}
	}
	public static final NodeFactory<NSignature> factory = new Factory();
}

/*
 * Represents a production statement holding a Boolean flag, two attribute names and a list of
 * names, and forwards it to a chain of generated equations that pass a value from each listed name
 * to the next. The forward zips the list's tail with the list itself, and each adjacent pair
 * (previous, next) becomes an equation setting next's inh from previous's syn, or from previous's
 * inh when previous is the production's left-hand side. The resulting statements are joined with
 * productionStmtAppend onto a base error statement with an empty list. Two locals feed this: the
 * left-hand-side name, and a partially applied equation production chosen by the flag. The static
 * attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions, while Prodleton and Factory rebuild nodes from ASTs or
 * argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ptail;
import silver.core.PzipWith;

/**
 * Child indices 0 to 3 below must match the switch cases in getChild and getChildLazy, the order
 * the constructor takes its arguments, and the order in which Prodleton and Factory read them.
 */
public final class PthreadInhDcl extends NProductionStmt {
	public static final int i_isCol = 0;
	public static final int i_inh = 1;
	public static final int i_syn = 2;
	public static final int i_children = 3;
	/**
	 * No child is a decorable nonterminal here (Boolean, String, String, list), so no child type
	 * name is recorded for any of the four slots.
	 */
	public static final String[] childTypes = { null, null, null, null };
	/**
	 * The local-attribute count comes from the grammar's Init class, and the two local keys used
	 * below index arrays of this size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadInhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Per-child inherited-attribute tables are never filled in this class, because this production
	 * gives no inherited equations to its children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * A value of -1 in each slot means no child has a type-variable context for inherited
	 * attributes.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts out as whatever the caller passed, possibly an unevaluated thunk,
	 * and the matching getter replaces it with the demanded value.
	 */
	private Object isCol;
	private Object inh;
	private Object syn;
	private Object children;
	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag and the location
	 * are passed on to the superclass.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __isCol, final Object __inh, final Object __syn, final Object __children, final Object __location) {
		super(isUniqueInvocation, __location);
		this.isCol = __isCol;
		this.inh = __inh;
		this.syn = __syn;
		this.children = __children;
	}
	/**
	 * The convenience constructors fill in defaults (not unique, null origin) and pass everything
	 * through to the full constructor.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final Object __isCol, final Object __inh, final Object __syn, final Object __children, final Object __location) { this(origin, false, __isCol, __inh, __syn, __children, __location); }
	public PthreadInhDcl(final boolean isUniqueInvocation, final Object __isCol, final Object __inh, final Object __syn, final Object __children, final Object __location) { this(null, isUniqueInvocation, __isCol, __inh, __syn, __children, __location); }
	public PthreadInhDcl(final Object __isCol, final Object __inh, final Object __syn, final Object __children, final Object __location) { this(null, __isCol, __inh, __syn, __children, __location); }
	/**
	 * Util.demand forces a thunk once, and the result is written back so later calls skip the
	 * evaluation. For example, a thunk yielding true is evaluated on the first call, and after
	 * that the field holds Boolean.TRUE.
	 */
	public final Boolean getChild_isCol() { Boolean result = (Boolean) Util.demand(this.isCol); this.isCol = result; return result; }
	public final StringCatter getChild_inh() { StringCatter result = (StringCatter) Util.demand(this.inh); this.inh = result; return result; }
	public final StringCatter getChild_syn() { StringCatter result = (StringCatter) Util.demand(this.syn); this.syn = result; return result; }
	/**
	 * The list is cast to ConsCell without being decorated, so its Name elements are decorated on
	 * demand wherever they are used, for example in the unparse and forward lambdas.
	 */
	public final ConsCell getChild_children() { ConsCell result = (ConsCell) Util.demand(this.children); this.children = result; return result; }
	/**
	 * Any index outside 0 to 3 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_isCol();
		case 1: return getChild_inh();
		case 2: return getChild_syn();
		case 3: return getChild_children();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the raw field without forcing it, so callers such as
	 * childAsIsLazy(3) can pass the list on while it may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.isCol;
		case 1: return this.inh;
		case 2: return this.syn;
		case 3: return this.children;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
	}
	public final int getNumberOfChildren() { return 4; }
	public Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }
	/**
	 * Undecorating gives back this same node, because the production has no decorated children to
	 * strip.
	 */
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	/**
	 * Every instance forwards, so attributes that this production does not define are answered by
	 * the tree that evalForward builds.
	 */
	public boolean hasForward() { return true; }
	/**
	 * The forward is foldr(append, base, zipWith(lambda, tail(children), children)). With lhsName
	 * "top" and children [top, c1, c2, top], the pairs are (c1,top), (c2,c1) and (top,c2). They
	 * give c1.inh = top.inh, then c2.inh = c1.syn, then an empty error statement because the
	 * receiver is top. With a one-element list no pairs are zipped, and only the base statement
	 * remains.
	 */
	public Node evalForward(final DecoratedNode context) { return (Node)(Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		// productionStmtAppend is partially applied with only its named location argument, leaving
		// its two statement arguments open, so foldr can supply each element and the accumulated
		// rest.
		return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] { 0 }, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
		}
	})});
	}
}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// The fold's base is an error statement with an empty message list, placed at the very end of
	// the appended chain.
	return new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
	}
}));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// zipWith takes the first list from tail(children) and the second from children, so args[0] is
	// the name that receives the value and args[1] is the one just before it; the zip stops at the
	// shorter list, giving one statement per adjacent pair.
	return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NProductionStmt>(){@Override
	public final NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// No equation is made when the receiving name is the LHS
		return ((Boolean)(new Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			// The receiving Name is decorated with this node as parent so that its name attribute
			// can be compared with the lhsName local.
			return ((Decorable)(Util.demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}
	}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)}, null))) == true ? (NProductionStmt)(((NodeFactory)(context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl))).invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		// This is the first open argument of the equation production: a definition target naming
		// the receiving child, built at the location of the decorated statement.
		return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
			public final Object eval() {
				return Util.demandIndex(args, 0);
			}
		}), new Thunk(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
		}
	}));
	}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// This is the attribute being defined on the receiver, built from child 1 (inh) as a qualified
	// name.
	return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		return PqName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
		}
	}), context.childAsIsLazy(1));
	}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// This is the right-hand side, an access expression previous.attr where previous is the name
	// in args[1].
	return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
			public final Object eval() {
				return Util.demandIndex(args, 1);
			}
		}), new Thunk(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
		}
	}));
	}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// The dot token gets a bogus location because it never appeared in the source text.
	return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// This chooses which attribute is read from the previous name, depending on whether that name
	// is the left-hand side.
	return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		return PqName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
		}
	}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
	public final Object eval() {
		// If the previous name equals lhsName, the value is read from the parent's inh; otherwise
		// it is the previous child's syn. For example, with previous "top" equal to lhsName the
		// result is top.inh, and with previous "c1" it is c1.syn.
		return ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override
		public final Object eval() {
			return ((Decorable)(Util.demandIndex(args, 1))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}
	}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)}, null))) == true ? (StringCatter)(context.childAsIs(1)) : (StringCatter)(context.childAsIs(2));
	}
}));
	}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
}
})}, null)) : new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}
}));
	}
	// The lambda's runtime type is Name -> Name -> ProductionStmt, which matches the two list
	// elements that zipWith passes to it.
	public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));}
	// toString reports the lambda's source position in the grammar, which shows up in runtime
	// traces.
	public final String toString() {return "lambda at silver:compiler:extension:autoattr:Threaded.sv:201:8";}
}, new Thunk<>(new Thunk.Evaluable<Object>() { @Override
public final Object eval() {
	// The tail is passed lazily, so it is computed only when zipWith demands it.
	return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(3));
}
}), context.childAsIsLazy(3));
}
}))));
	}
	public Lazy[] getForwardInheritedAttributes() { return this.forwardInheritedAttributes; }
	public boolean getLocalIsForward(final int key) { return this.localIsForward[key]; }
	public Lazy getLocal(final int key) { return this.localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return this.localDecSites[key]; }
	/**
	 * This and the local accessors below just read the shared static tables by key, so each key
	 * must be one of the Init indices used in initProductionAttributeDefinitions.
	 */
	public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return this.occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:autoattr:threadInhDcl"; }
	/**
	 * Each child's runtime type is unified with its declared type, and any mismatch is wrapped in
	 * a TraceException that names the child. If all four unify, the result is always
	 * ProductionStmt.
	 */
	public final TypeRep getType() {
		// A failed unification is thrown as SilverInternalError, which the catch below then wraps,
		// since it too is a SilverException.
		try { if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isCol()))) {throw new SilverInternalError("Unification failed.");} }
		catch(final SilverException e) { throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:threadInhDcl'", e); }
		try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {throw new SilverInternalError("Unification failed.");} }
		catch(final SilverException e) { throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadInhDcl'", e); }
		try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {throw new SilverInternalError("Unification failed.");} }
		catch(final SilverException e) { throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadInhDcl'", e); }
		// The list type is written as the "[]" constructor applied to Name, the same form used in
		// reify and in Factory.getType.
		try { if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), Reflection.getType(getChild_children()))) {throw new SilverInternalError("Unification failed.");} }
		catch(final SilverException e) { throw new TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadInhDcl'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
/**
 * Fills the shared static tables with one synthesized equation (unparse) and two local equations.
 * These apply to every instance, so this must run before any instance is decorated.
 */
static void initProductionAttributeDefinitions() {
	// The unparse builds "thread <inh>, <syn> on <names>;" from nested StringCatters. For example,
	// inh "a", syn "b" and children [x, y] give "thread a, b on x, y;".
	PthreadInhDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// implode joins the unparsed names with ", ", so an empty list gives nothing between "
			// on " and ";".
			return (StringCatter)(new StringCatter(new StringCatter("thread "), new StringCatter((StringCatter)(context.childAsIs(1)), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)(context.childAsIs(2)), new StringCatter(new StringCatter(" on "), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() { @Override
			public final Object eval() {
				// Each Name is decorated with this node as parent to read its own unparse
				// attribute; the list's map function applies this to every element.
				return (new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>(){@Override
				public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					return (StringCatter)(((Decorable)(Util.demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name));
				}
			public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("String"));}
			public final String toString() {return "lambda at silver:compiler:extension:autoattr:Threaded.sv:189:63";}
		}, context.childAsIsLazy(3)}, null);
	}
})), new StringCatter(";"))))))));
}
};
// lhsName is read through a chain of decorations: frame, then signature, then outputElement, then
// elementName. It depends on the frame inherited attribute, so it can only be evaluated on a
// decorated node that was given frame.
PthreadInhDcl.localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((Decorable)(((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
	}
};
// Partially applied equation production: a collection base contribution when isCol, a plain attribute definition otherwise
PthreadInhDcl.localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
	// Positions 1, 3 and 5 (dot, operator and semicolon tokens) and the named location are bound
	// here. Positions 0, 2 and 4 are left open for the target, attribute and expression that the
	// forward lambda supplies.
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Child 0 is cast to Boolean and compared with true. When it is true, the
		// base-contribution token ":=" is used; when it is false, the plain "=" token is used.
		return ((Boolean)(context.childAsIs(0))) == true ? PattrContainsBase.factory.invokePartial( new int[] { 1, 3, 5 }, new Object[] { new Thunk(new Thunk.Evaluable<TDot_t>() { @Override
		public final TDot_t eval() {
			// All synthesized tokens use PbogusLoc, while the production itself gets the real
			// location of the decorated statement.
			return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		}
	}), new Thunk(new Thunk.Evaluable<TBaseContains_t>() { @Override
	public final TBaseContains_t eval() {
		return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
	}
}), new Thunk(new Thunk.Evaluable<TSemi_t>() { @Override
public final TSemi_t eval() {
	return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk(new Thunk.Evaluable<silver.core.NLocation>() { @Override
public final silver.core.NLocation eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
		}
	}) }) : PattributeDef.factory.invokePartial( new int[] { 1, 3, 5 }, new Object[] { new Thunk(new Thunk.Evaluable<TDot_t>() { @Override
		public final TDot_t eval() {
			// This branch mirrors the collection branch token for token, except that the operator
			// is TEqual_t instead of TBaseContains_t.
			return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		}
	}), new Thunk(new Thunk.Evaluable<TEqual_t>() { @Override
	public final TEqual_t eval() {
		return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
	}
}), new Thunk(new Thunk.Evaluable<TSemi_t>() { @Override
public final TSemi_t eval() {
	return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk(new Thunk.Evaluable<silver.core.NLocation>() { @Override
public final silver.core.NLocation eval() {
			return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
		}
	}) });
	}
};
}
/**
 * This is the single shared runtime-type handle for this production, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PthreadInhDcl> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PthreadInhDcl> {
	/**
	 * Rebuilds a node from an AST by checking the result type, the child count and the annotation
	 * names, then reifying each child against its declared type. Any failure is reported with the
	 * production name and the child or annotation involved.
	 */
	public PthreadInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The name and AST arrays are matched by position, so both must be the same length.
		assert (annotationNames.length == annotationASTs.length);
		int annotationIndex = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
// The requested result type must unify with ProductionStmt; otherwise the AST belongs to some
// other nonterminal.
if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadInhDcl AST."); }
// Exactly four children are required, because reification below indexes childASTs 0 to 3 directly.
if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected 4 child(ren), but got " + childASTs.length + "."); }
// The annotation names must be exactly the single location annotation, in that order; an extra or
// missing annotation is rejected.
if (!Arrays.equals(annotationNames, new String[] { "silver:core:location" })) { throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected " + Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
Object __isCol = null;
// ChildReifyTraceException records the child count of 4 and this child's index, 0, to locate the
// failure.
try { __isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "isCol", 4, 0, e); }
Object __inh = null;
try { __inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "inh", 4, 1, e); }
Object __syn = null;
try { __syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "syn", 4, 2, e); }
Object __children = null;
try { __children = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[3]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "children", 4, 3, e); }
Object __location = null;
// The location annotation is reified from annotationASTs[0], which the name check above guarantees
// is the location entry.
try { __location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "silver:core:location", e); }
return new PthreadInhDcl(__isCol, __inh, __syn, __children, __location);
}
/**
 * Reads the children in the fixed order isCol, inh, syn, children, and then the single annotation
 * from a separate array. The counter is reset to 0 because both arrays start at index 0.
 */
public PthreadInhDcl constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object __isCol = children[counter++];
final Object __inh = children[counter++];
final Object __syn = children[counter++];
final Object __children = children[counter++];
counter = 0;
final Object __location = annos[counter++];
return new PthreadInhDcl(__isCol, __inh, __syn, __children, __location);
}
public String getName() { return "silver:compiler:extension:autoattr:threadInhDcl"; }
public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
public String getTypeUnparse() {return "top::ProductionStmt ::= isCol::Boolean inh::String syn::String children::[Name] ";}
public int getChildCount() { return 4; }
public int getAnnoCount() { return 1; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PthreadInhDcl> getProdleton() { return prodleton; }

/**
 * This shared factory builds nodes from positional children and annotation arrays, like the
 * partial applications of other productions' factories used in this file.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

public static final class Factory extends NodeFactory<NProductionStmt> {
/**
 * The origin context is ignored, and the node is built with the null-origin constructor from
 * children 0 to 3 and annotations[0].
 */
public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PthreadInhDcl(children[0], children[1], children[2], children[3], annotations[0]); }
/**
 * The factory's type is a function with four positional parameters and one named parameter,
 * location, returning ProductionStmt, matching the order used by invoke.
 */
public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location", }), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
public final String toString() { return "silver:compiler:extension:autoattr:threadInhDcl"; }
}
}

/*
 * Builds the Java source text of an expression that reaches the decorated node for a flow-graph
 * site, for use in generated production code. invoke wraps its four arguments in a node, decorates
 * it, and dispatches on the runtime class of the vertex child. Subterm and translation-attribute
 * sites call invoke again on the site they belong to and wrap the returned text, so nested sites
 * give nested casts. Children are stored unevaluated and replaced by their values the first time a
 * getter demands them. Factory exposes invoke to generic callers under its function type.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function silver:compiler:translation:java:core:refAccessTranslation, String ::= env::Env
 * flowEnv::FlowEnv lhsNtName::String v::VertexType. The Java expression, in the body of a
 * production of lhsNtName, that gives the decorated node at the site v: the context itself for the
 * left-hand side, a decorated child, local or forward, or a child of the term decorated at another
 * site.
 */
public final class PrefAccessTranslation extends FunctionNode {

	/**
	 * Positions of the four children; getChild, getChildLazy and the Factory's children array all
	 * use this order.
	 */
	public static final int i_env = 0;
	public static final int i_flowEnv = 1;
	public static final int i_lhsNtName = 2;
	public static final int i_v = 3;

	/**
	 * Taken from a counter in the core grammar's Init, and it sizes every per-local array below,
	 * so it must be fixed before this class loads.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_refAccessTranslation;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; the i_lhsNtName row is never assigned, so getChildInheritedAttributes(2)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type are decorated here with no inherited attributes of their own.
		childInheritedAttributes[i_env] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
		childInheritedAttributes[i_flowEnv] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
		childInheritedAttributes[i_v] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
	}

	/**
	 * Each child holds either a thunk or an already-demanded value, depending on whether its
	 * getter has run.
	 */
	private Object child_env;
	private Object child_flowEnv;
	private Object child_lhsNtName;
	private Object child_v;

	public PrefAccessTranslation(final Object c_env, final Object c_flowEnv, final Object c_lhsNtName, final Object c_v) {
		super();
		this.child_env = c_env;
		this.child_flowEnv = c_flowEnv;
		this.child_lhsNtName = c_lhsNtName;
		this.child_v = c_v;
	}

	public final silver.compiler.definition.env.NEnv getChild_env() {
		// Util.demand forces the stored object; writing the result back means later calls, and
		// getChildLazy, see the value rather than re-forcing the thunk. A value of another type
		// fails at the cast.
		final silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(this.child_env);
		this.child_env = result;
		return result;
	}

	public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
		final silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) Util.demand(this.child_flowEnv);
		this.child_flowEnv = result;
		return result;
	}

	public final StringCatter getChild_lhsNtName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_lhsNtName);
		this.child_lhsNtName = result;
		return result;
	}

	public final silver.compiler.definition.flow.ast.NVertexType getChild_v() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_v);
		this.child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_env: return getChild_env();
			case i_flowEnv: return getChild_flowEnv();
			case i_lhsNtName: return getChild_lhsNtName();
			case i_v: return getChild_v();
			// An index outside 0..3 yields null instead of throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it.
		switch (index) {
			case i_env: return this.child_env;
			case i_flowEnv: return this.child_flowEnv;
			case i_lhsNtName: return this.child_lhsNtName;
			case i_v: return this.child_v;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// key indexes arrays of length num_local_attrs; a key outside that range throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:translation:java:core:refAccessTranslation";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_env, final Object c_flowEnv, final Object c_lhsNtName, final Object c_v) {
		try {
			// The decorated context lets the match below read v through childAsIs and pass the
			// other children on lazily through childAsIsLazy.
			final DecoratedNode context = new PrefAccessTranslation(c_env, c_flowEnv, c_lhsNtName, c_v).decorate(originCtx);
			// Dispatches on the kind of site. A subterm or translation attribute site is reached from the
			// site it belongs to, so the text is built from the inside out.
			return new PatternLazy<silver.compiler.definition.flow.ast.NVertexType, StringCatter>() {
				public final StringCatter eval(final DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutinee) {
					final silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutinee;
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlhsVertexType_real) {
						return new StringCatter("context");
					}
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {
						// For a child with signature name e this yields
						// context.childDecorated(i_e).
						return new StringCatter(new StringCatter("context.childDecorated(i_"), new StringCatter(((silver.compiler.definition.flow.ast.PrhsVertexType) scrutineeNode).getChild_sigName(), new StringCatter(")")));
					}
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {
						// The local's full name is turned into an identifier by makeIdName before
						// it is placed inside localDecorated(...).
						return new StringCatter(new StringCatter("context.localDecorated("), new StringCatter(PmakeIdName.invoke(originCtx, ((silver.compiler.definition.flow.ast.PlocalVertexType) scrutineeNode).getChild_fName()), new StringCatter(")")));
					}
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PforwardVertexType_real) {
						return new StringCatter("context.forward()");
					}
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsubtermVertexType) {
						final silver.compiler.definition.flow.ast.PsubtermVertexType sub = (silver.compiler.definition.flow.ast.PsubtermVertexType) scrutineeNode;
						// The child index constant lives in the class of the term's production: its grammar as
						// a package, then P and its short name.
						final String prodName = sub.getChild_prodName().toString();
						// For prodName a:b:foo the last colon is at 3, the prefix a:b: becomes
						// a.b., and the class is a.b.Pfoo. A name with no colon gives an empty
						// prefix, so just Pfoo.
						final String prodClass = prodName.substring(0, prodName.lastIndexOf(':') + 1).replace(':', '.') + "P" + prodName.substring(prodName.lastIndexOf(':') + 1);
						// The recursion passes the same env, flowEnv and lhsNtName with the parent
						// vertex. With parent rhs e and sigName x the text is
						// ((common.DecoratedNode)context.childDecorated(i_e)).childDecorated(a.b.Pfoo.i_x).
						return new StringCatter(new StringCatter("((common.DecoratedNode)"), new StringCatter(PrefAccessTranslation.invoke(originCtx, context.childAsIsLazy(i_env), context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_lhsNtName), sub.getChild_parent()), new StringCatter(new StringCatter(").childDecorated("), new StringCatter(new StringCatter(prodClass), new StringCatter(new StringCatter(".i_"), new StringCatter(sub.getChild_sigName(), new StringCatter(")")))))));
					}
					if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PtransAttrVertexType) {
						final silver.compiler.definition.flow.ast.PtransAttrVertexType ta = (silver.compiler.definition.flow.ast.PtransAttrVertexType) scrutineeNode;
						// The index is that of the attribute on the nonterminal of v: a child or local has the type
						// it is declared with in env; any other site is taken as of the left-hand side's nonterminal.
						final Object siteName = ta.getChild_v() instanceof silver.compiler.definition.flow.ast.PrhsVertexType ? ((silver.compiler.definition.flow.ast.PrhsVertexType) ta.getChild_v()).getChild_sigName() : ta.getChild_v() instanceof silver.compiler.definition.flow.ast.PlocalVertexType ? ((silver.compiler.definition.flow.ast.PlocalVertexType) ta.getChild_v()).getChild_fName() : null;
						// For a named site this takes the head of the declarations found for the
						// name in env, then reads its type scheme, that scheme's type, and the
						// type's name.
						final Object ntName = siteName == null ? context.childAsIsLazy(i_lhsNtName) : ((silver.compiler.definition.type.NType) ((silver.compiler.definition.type.NPolyType) ((silver.compiler.definition.env.NValueDclInfo) silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, siteName, context.childAsIsLazy(i_env)).head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
						// The result has the shape
						// ((common.DecoratedNode)INNER.synthesized(A__ON__N)), where INNER is the
						// text for the inner site and A and N are the attribute and nonterminal
						// names passed through makeIdName. The cast therefore applies to the
						// synthesized value, not to INNER.
						return new StringCatter(new StringCatter("((common.DecoratedNode)"), new StringCatter(PrefAccessTranslation.invoke(originCtx, context.childAsIsLazy(i_env), context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_lhsNtName), ta.getChild_v()), new StringCatter(new StringCatter(".synthesized("), new StringCatter(PmakeIdName.invoke(originCtx, ta.getChild_transAttr()), new StringCatter(new StringCatter("__ON__"), new StringCatter(PmakeIdName.invoke(originCtx, ntName), new StringCatter("))")))))));
					}
					// An anonymous site keeps no decorated node that generated code could reach.
					return (StringCatter) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter(new StringCatter("Error: no decorated node is kept for the anonymous decoration site "), ((silver.compiler.definition.flow.ast.PanonVertexType) scrutineeNode).getChild_x())));
				}
			}.eval(context, (silver.compiler.definition.flow.ast.NVertexType) context.childAsIs(i_v));
		} catch (final Throwable t) {
			// Every throwable is wrapped, including those from the recursive calls, so an error in
			// a nested site shows one TraceException layer per level of nesting.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:refAccessTranslation", t);
		}
	}

	/**
	 * A single shared factory serves every generic call of this function.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are taken by position in child order, and named arguments are ignored.
			return PrefAccessTranslation.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final TypeRep getType() {
			// The function type constructor of arity 4 is applied to Env, FlowEnv, String and
			// VertexType in child order, then to the String result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			// Returns the same name as getName, so the factory and the node print alike.
			return "silver:compiler:translation:java:core:refAccessTranslation";
		}
	}
}

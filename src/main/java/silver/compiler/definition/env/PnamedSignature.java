/*
 * Builds and evaluates the Silver production that describes a signature from five children: a full
 * name string, its contexts, its input elements, one output element and its named input elements.
 * Children are stored as given, either values or thunks, and each getter forces its child once and
 * caches the result in place. Attribute equations live in static Lazy tables shared by every
 * instance; initProductionAttributeDefinitions must run before they can be read, and a
 * DecoratedNode passes itself as the context to each equation. The typeScheme equation combines
 * the other synthesized attributes into a constrained function type. The nested Prodleton rebuilds
 * nodes from reflected ASTs with shape checks, and Factory builds them from a plain argument
 * array.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production namedSignature (top::NamedSignature ::= fn::String contexts::Contexts
 * ie::NamedSignatureElements oe::NamedSignatureElement np::NamedSignatureElements): the signature of a
 * production or function: its full name, its constraints, its inputs, its output and its named
 * inputs.
 */
public final class PnamedSignature extends NNamedSignature {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_fn = 0;
	/**
	 * The remaining indices follow the same child order; 0 to 4 are the only valid ones, and
	 * getChild returns null outside that range.
	 */
	public static final int i_contexts = 1;
	public static final int i_ie = 2;
	public static final int i_oe = 3;
	public static final int i_np = 4;

	/**
	 * One entry per child in index order; entry 0 is null because fn, checked as a String in
	 * getType, has no nonterminal type name here.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};

	/**
	 * Sizes every per-local table below, so all of them always have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignature;
	/**
	 * getNameOfLocalAttr reads this array by local key, with one slot per local attribute.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized-attribute numbers of NNamedSignature and shared by all instances;
	 * a slot with no equation stays null, and getSynthesized returns that null unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignature.num_syn_attrs];
	/**
	 * One row per child; the row for fn is left null by the static block, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_contexts] = new Lazy[NContexts.num_inh_attrs];
		childInheritedAttributes[i_ie] = new Lazy[NNamedSignatureElements.num_inh_attrs];
		childInheritedAttributes[i_oe] = new Lazy[NNamedSignatureElement.num_inh_attrs];
		// ie and np share a nonterminal type but get separate arrays, so inherited equations given
		// to one child never land on the other.
		childInheritedAttributes[i_np] = new Lazy[NNamedSignatureElements.num_inh_attrs];
	}
	/**
	 * Local tables are indexed by local key and share the length num_local_attrs.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignature.num_inh_attrs];
	/**
	 * getLocalIsForward reads this; this class never sets any entry, so every entry stays false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, all -1; this class writes no other value into it.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either the constructor argument or, after its getter has run, the
	 * forced value that replaced it.
	 */
	private Object child_fn;
	private Object child_contexts;
	private Object child_ie;
	private Object child_oe;
	private Object child_np;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PnamedSignature(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_contexts, final Object c_ie, final Object c_oe, final Object c_np) {
		// The uniqueness flag goes to the superclass; the children are kept without forcing, so
		// building a node never evaluates any thunk.
		super(isUniqueInvocation);
		this.child_fn = c_fn;
		this.child_contexts = c_contexts;
		this.child_ie = c_ie;
		this.child_oe = c_oe;
		this.child_np = c_np;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PnamedSignature(final NOriginInfo origin, final Object c_fn, final Object c_contexts, final Object c_ie, final Object c_oe, final Object c_np) {
		this(origin, false, c_fn, c_contexts, c_ie, c_oe, c_np);
	}
	/**
	 * Defaults the origin to null.
	 */
	public PnamedSignature(final boolean isUniqueInvocation, final Object c_fn, final Object c_contexts, final Object c_ie, final Object c_oe, final Object c_np) {
		this(null, isUniqueInvocation, c_fn, c_contexts, c_ie, c_oe, c_np);
	}
	/**
	 * The form used by evalUndecorate, reify, constructDirect and Factory: no origin and not a
	 * unique invocation.
	 */
	public PnamedSignature(final Object c_fn, final Object c_contexts, final Object c_ie, final Object c_oe, final Object c_np) {
		this((NOriginInfo) null, c_fn, c_contexts, c_ie, c_oe, c_np);
	}

	/**
	 * Util.demand forces a thunk, or returns a plain value as is; writing the result back means
	 * the thunk runs at most once and getChildLazy later sees the value. A child of the wrong
	 * runtime type fails at the cast with ClassCastException.
	 */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as getChild_fn, for the Contexts child.
	 */
	public final NContexts getChild_contexts() {
		final NContexts result = (NContexts) Util.demand(child_contexts);
		child_contexts = result;
		return result;
	}

	/**
	 * Same pattern for the input elements.
	 */
	public final NNamedSignatureElements getChild_ie() {
		final NNamedSignatureElements result = (NNamedSignatureElements) Util.demand(child_ie);
		child_ie = result;
		return result;
	}

	/**
	 * Same pattern for the single output element.
	 */
	public final NNamedSignatureElement getChild_oe() {
		final NNamedSignatureElement result = (NNamedSignatureElement) Util.demand(child_oe);
		child_oe = result;
		return result;
	}

	/**
	 * Same pattern for the named input elements.
	 */
	public final NNamedSignatureElements getChild_np() {
		final NNamedSignatureElements result = (NNamedSignatureElements) Util.demand(child_np);
		child_np = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Case numbers match the i_ constants, and each case forces its child through the getter,
		// so a call may run that child's thunk.
		switch (index) {
		case 0: return getChild_fn();
		case 1: return getChild_contexts();
		case 2: return getChild_ie();
		case 3: return getChild_oe();
		case 4: return getChild_np();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild this never forces, so it can return a thunk, and any index outside 0 to
		// 4 gives null.
		switch (index) {
		case 0: return child_fn;
		case 1: return child_contexts;
		case 2: return child_ie;
		case 3: return child_oe;
		case 4: return child_np;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
	}

	/**
	 * Must agree with the five child fields, childTypes, childInheritedAttributes and
	 * Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * index is one of the Init synthesized-attribute constants for NamedSignature; the result is
	 * shared by every instance.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Only fn is reused from the field, since it is a string and has no decorated form; children 1
	 * to 4 come from the context by position, matching i_contexts through i_np.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PnamedSignature(child_fn, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4));
	}

	/**
	 * With false here, evalForward is never expected to be called; if it is, it throws instead of
	 * producing a node.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignature erroneously claimed to forward");
	}

	/**
	 * This class fills no entry of this table; it only returns the shared array.
	 */
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:definition:env:namedSignature";
	}

	/**
	 * Children are checked in order fn, contexts, ie, oe, np, forcing each one. The first check
	 * that throws a SilverException is rethrown as a TraceException naming that child, and no
	 * later child is forced. If all pass, the result is the fixed NamedSignature base type.
	 */
	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// The expected type for fn is the base type String, matching the StringCatter cast in
			// getChild_fn.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Contexts"), Reflection.getType(getChild_contexts()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), Reflection.getType(getChild_ie()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ie' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), Reflection.getType(getChild_oe()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'oe' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), Reflection.getType(getChild_np()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'np' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		// No type variables are involved, so the result is the same base type for every node.
		return new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
	}

	/**
	 * Static and writing into shared arrays, so one call sets the equations for every node of this
	 * production. Until it runs, getSynthesized returns null for these attributes. Each Lazy
	 * receives the DecoratedNode being evaluated as context.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child itself, taken as is through the context without decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fn);
			}
		};
		// contexts is read off the decorated contexts child, not the raw child.
		synthesizedAttributes[Init.silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_contexts).synthesized(Init.silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_Contexts);
			}
		};
		// inputElements is the elements attribute of the decorated ie child.
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ie).synthesized(Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
			}
		};
		// outputElement is the oe child taken as is, so consumers receive it undecorated.
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_oe);
			}
		};
		// namedInputElements uses the same elements attribute as inputElements, read off the
		// decorated np child.
		synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_np).synthesized(Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
			}
		};
		// The scheme binds every type variable free in the function type, under the signature's contexts.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// ty is a thunk built once and used twice below, for its free variables and as the
				// type itself. The arity given to the function type is the length of
				// inputElements, and its names are the elementName of each named input. The type
				// arguments are the input typereps, then the named-input typereps, then the output
				// typerep. For example, inputs a and b, named input n and output o give a function
				// type of arity 2 with names [n.elementName], applied to [a.typerep, b.typerep,
				// n.typerep, o.typerep].
				final Thunk<Object> ty = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// The function type over the inputs, then the named inputs, then the output.
					return ((common.NodeFactory)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PfunctionType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)}, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.StringCatter>() {
					// Each element is decorated with this node's context as its parent and no
					// inherited attributes, then its elementName is read.
					public final common.StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (common.StringCatter)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
					// Describes the lambda as a one-argument function from NamedSignatureElement
					// to String.
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
					}
					// Only a label for debugging output; it has no effect on evaluation.
					public final String toString() {
						return "lambda at silver:compiler:definition:env:NamedSignature.sv";
					}
				}, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature)}, null); } })); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.type.NType>() {
					// Maps each input element to its typerep, decorating it the same way as the
					// elementName lambda.
					public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (silver.compiler.definition.type.NType)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:type:Type"));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:env:NamedSignature.sv";
					}
				}, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)}, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.type.NType>() {
					// Same typerep mapping, for the named input elements. Its result is appended
					// before the output's typerep, which is why named inputs come after the plain
					// inputs.
					public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (silver.compiler.definition.type.NType)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:type:Type"));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:env:NamedSignature.sv";
					}
				}, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature)}, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_oe, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), ConsCell.nil); } })}, null); } })}, null); } })}, null);
				} });
				// The free variables are taken from ty decorated with this node's context.
				// Together with the contexts attribute and ty itself, they form the constraint
				// type, so every free variable of the function type is bound under the signature's
				// contexts.
				return new silver.compiler.definition.type.PconstraintType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)ty.eval()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type); } }), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_NamedSignature), ty);
			}
		};
	}

	/**
	 * Holds this production's reflection data and rebuilds nodes from ASTs; one instance is shared
	 * through prodleton.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedSignature> {
		/**
		 * Shape checks run before any child is reified, so a wrong result type, child count or
		 * annotation list fails without reifying any child.
		 */
		@Override
		public PnamedSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled, so it has no effect otherwise.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
			// resultType may contain type variables; unification with the NamedSignature base type
			// must succeed, or a SilverError names both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedSignature AST.");
			// Any other length is rejected; for example, 4 children gives "expected 5 child(ren),
			// but got 4."
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:env:namedSignature expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name at all, or a non-empty list,
			// fails this equality.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:namedSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn;
			Object c_contexts;
			Object c_ie;
			Object c_oe;
			Object c_np;
			// Each child is reified against its declared type in index order. A failure is wrapped
			// with the child's name, the count 5 and its position, so a bad np child reports
			// position 4.
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "fn", 5, 0, e);
			}
			try {
				c_contexts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "contexts", 5, 1, e);
			}
			try {
				c_ie = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ie", 5, 2, e);
			}
			try {
				c_oe = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "oe", 5, 3, e);
			}
			try {
				c_np = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "np", 5, 4, e);
			}
			// Children are already reified values, so the new node has no thunks to force, and it
			// carries no origin.
			return new PnamedSignature(c_fn, c_contexts, c_ie, c_oe, c_np);
		}

		/**
		 * Children are read by position in i_ order without a length check, so an array shorter
		 * than 5 throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PnamedSignature constructDirect(final Object[] children, final Object[] annos) {
			return new PnamedSignature(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:namedSignature";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() {
			return NNamedSignature.nonterminalton;
		}

		/**
		 * The text ends with a trailing space after the last child.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::NamedSignature ::= fn::String contexts::Contexts ie::NamedSignatureElements oe::NamedSignatureElement np::NamedSignatureElements ";
		}

		/**
		 * Must match getNumberOfChildren and the count checked in reify.
		 */
		@Override
		public int getChildCount() {
			return 5;
		}

		/**
		 * Agrees with reify, which accepts no annotations.
		 */
		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnamedSignature> getProdleton() {
		return prodleton;
	}

	/**
	 * A single static instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PnamedSignature> prodleton = new Prodleton();

	/**
	 * A shared NodeFactory whose invoke builds a new node from an argument array.
	 */
	public static final common.NodeFactory<NNamedSignature> factory = new Factory();

	/**
	 * Used where the production is called as a function value; invoke reads five arguments in
	 * child order.
	 */
	public static final class Factory extends common.NodeFactory<NNamedSignature> {
		@Override
		public final NNamedSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnamedSignature(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final TypeRep getType() {
			// Curried description: the innermost FunctionTypeRep takes 5 arguments, and each
			// enclosing AppTypeRep adds one, in order String, Contexts, NamedSignatureElements,
			// NamedSignatureElement, NamedSignatureElements, with NamedSignature as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
		}

		/**
		 * Returns the production's full name, matching getName and the Prodleton's name.
		 */
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:namedSignature";
		}
	}
}

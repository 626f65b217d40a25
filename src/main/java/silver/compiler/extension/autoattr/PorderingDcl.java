/*
 * Describes an attribute declaration that carries three String children, named inh, keySyn and
 * syn, along with sourceGrammar and sourceLocation annotations. Children start as lazy values and
 * are forced on first typed access. Static tables, indexed by attribute ids from the Init classes,
 * hold the synthesized-attribute equations that initProductionAttributeDefinitions installs. Those
 * equations give the full name from syn and a fixed compare key, and test equality against another
 * declaration by pattern matching through forwarding. They also give an Integer type scheme and
 * return the handlers used for access, definition, attribution and propagation. Prodleton rebuilds
 * instances from an AST for reflection, checking type, arity and annotation names first, while
 * Factory builds them from plain argument arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Never forwards, so every attribute a node of this production answers comes from the static
 * equation tables below rather than from another tree.
 */
public final class PorderingDcl extends NAttributeDclInfo {
	/**
	 * Child positions used by getChild, getChildLazy and the childAsIs calls in the equations; inh
	 * is 0, keySyn 1 and syn 2.
	 */
	public static final int i_inh = 0;
	public static final int i_keySyn = 1;
	public static final int i_syn = 2;
	/**
	 * One null entry per child, since none of the three String children is a nonterminal that
	 * would need a type name here.
	 */
	public static final String[] childTypes = {null
	                                           ,null
	                                           ,null
	                                           ,};
	/**
	 * The local attribute count comes from Init, and each per-local array below is sized by it, so
	 * all of them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_syn_attrs from the supertype, and indexed by the attribute ids from the Init
	 * classes that initProductionAttributeDefinitions uses.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, in the order inh, keySyn, syn.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * A -1 entry for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1
	                                                     ,-1
	                                                     ,-1
	                                                     };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unforced lazy value passed to the constructor or, after getChild_inh has
	 * run, the demanded StringCatter itself.
	 */
	private Object inh;
	private Object keySyn;
	private Object syn;
	/**
	 * Stores the three children exactly as given, without forcing them; the origin argument is not
	 * passed on or kept by this constructor.
	 */
	public PorderingDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object inh, final Object keySyn, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation,sourceGrammar, sourceLocation);
		this.inh = inh;
		this.keySyn = keySyn;
		this.syn = syn;
	}
	/**
	 * Shorthand for a non-unique invocation with an origin.
	 */
	public PorderingDcl(final NOriginInfo origin, final Object inh, final Object keySyn, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, inh, keySyn, syn, sourceGrammar, sourceLocation);
	}
	/**
	 * Shorthand that passes a null origin.
	 */
	public PorderingDcl(final boolean isUniqueInvocation, final Object inh, final Object keySyn, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, inh, keySyn, syn, sourceGrammar, sourceLocation);
	}
	public PorderingDcl(final Object inh, final Object keySyn, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, inh, keySyn, syn, sourceGrammar, sourceLocation);
	}
	/**
	 * Forces the child through Util.demand and writes the result back into the field, so later
	 * calls reuse it instead of evaluating again; a child that is not a StringCatter fails the
	 * cast here.
	 */
	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter) Util.demand(inh);
		inh = result;
		return result;
	}
	public final StringCatter getChild_keySyn() {
		final StringCatter result = (StringCatter) Util.demand(keySyn);
		keySyn = result;
		return result;
	}
	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter) Util.demand(syn);
		syn = result;
		return result;
	}
	/**
	 * Returns forced values; any index outside 0 to 2 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index){
		case 0: return getChild_inh();
		case 1: return getChild_keySyn();
		case 2: return getChild_syn();
		default: return null;
		}
	}
	/**
	 * Returns the field as stored, which may still be unevaluated if the typed getter has not yet
	 * run.
	 */
	public Object getChildLazy(final int index) {
		switch(index){
		case 0: return inh;
		case 1: return keySyn;
		case 2: return syn;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index){
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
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
	 * Undecorating gives back this same node, since it holds no decorated state of its own.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Unreachable in normal use, because hasForward returns false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:orderingDcl erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
	public String getName() {
		return "silver:compiler:extension:autoattr:orderingDcl";
	}
	/**
	 * Forces all three children and checks that each unifies with String, in the order inh,
	 * keySyn, syn; the first failure is wrapped in a TraceException that names the failing child,
	 * and the later children are not checked.
	 */
	public final TypeRep getType() {
		try{
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))){ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		try{
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_keySyn()))){ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		try{
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))){ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	/**
	 * Fills the synthesized-attribute slots of the shared static table; until this runs,
	 * getSynthesized returns null for these attribute ids.
	 */
	static void initProductionAttributeDefinitions() {
		// The full name is the syn child as stored; for children "i", "k", "s" this yields "s".
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(2);
			}
		};
		// Every node of this production yields the same key, so compare keys can only tell this
		// production apart from others, not one ordering declaration from another.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new StringCatter("silver:compiler:extension:autoattr:orderingDcl");
			}
		};
		// Equality reads the other declaration from the inherited compareTo attribute and matches
		// it against this production, then compares the children.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				Thunk<Boolean> inhMatch = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// Wrapped in a thunk so that compareTo is read only once the match
						// actually runs.
						Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
							}
						});
						// A failed match yields false; the error thunk is never demanded
						Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
											}
										});
										return false;
									}
								}).eval();
							}
						});
						// The scrutinee starts as the decorated compareTo value, and each pass of
						// the loop below moves one step along its forward chain.
						return new PatternLazy<DecoratedNode, Boolean>() {
							public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Follow the forwarding chain until an orderingDcl is found
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									// Only this production matches; nodes of any other production
									// fall through to the forward check below.
									if (scrutineeNode instanceof PorderingDcl) {
										// Each of the other node's children is wrapped lazily, so
										// a child is read only if its comparison is reached.
										final Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										final Thunk<StringCatter> pvKeySyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(1);
											}
										});
										final Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(2);
											}
										});
										Thunk<Boolean> matchFailInner1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return matchFail.eval();
											}
										});
										Thunk<Boolean> matchFailInner2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return matchFailInner1.eval();
											}
										});
										// The three string comparisons short-circuit from left to
										// right. For this node with ("a","k","s") against
										// ("a","x","s"), the inh test passes, keySyn fails and the
										// result is false, so the other node's syn child is never
										// read.
										return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), pvInh}, null)
												&& (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1), pvKeySyn}, null)
												&& (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(2), pvSyn}, null);
									}
									// A node that neither matches nor forwards ends the loop, and
									// the match-fail thunk returns false.
									if (!scrutineeIter.getNode().hasForward()) {
										return matchFail.eval();
									}
									// Step one level down the forward chain and test the new node
									// on the next pass.
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, matchExpr.eval());
					}
				});
				// Demanding the thunk here runs the whole match at the point the attribute is
				// evaluated.
				return inhMatch.eval();
			}
		};
		// The type scheme is a monomorphic Integer type with no bound type variables, whatever the
		// three children hold.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PmonoType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new PintType(false);}} ));
			}
		};
		// Marks the declared attribute as synthesized, and this choice selects the synthesized
		// handlers and dispatchers returned below.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Returns the synthesized decorated-access handler as a partially applied value, leaving
		// its named arguments for the caller to supply.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Undecorated access is routed through PaccessBounceDecorate, wrapped around the same
		// synthesized decorated-access handler, so both access paths share one handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);}} )});
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PsynDataAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Attribute definitions for this declaration use the ordinary synthesized-definition
		// production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Occurrence declarations use the default attribution production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Binds the inh and keySyn children lazily as the first two arguments of
		// PpropagateOrdering; the syn child is not passed to propagation.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PpropagateOrdering.factory.invokePartial(new int[] {0, 1}, new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1)}).invokeNamedPartial(new int[] {0}, null, null);
			}
		};
	}
	/**
	 * Shared reflection descriptor for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PorderingDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PorderingDcl> {
		public Prodleton() {}
		/**
		 * Checks run in order, from result type, to child count, to exact annotation names, before
		 * any child is reified, so a shape mismatch is reported without doing any child work.
		 */
		public PorderingDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// These positions must match the order of expectedAnnotationNames below, because
			// annotationASTs is read with them.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// The requested result type must unify with AttributeDclInfo, or reification stops
			// with a SilverError that names both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingDcl AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation", };
			// Arrays.equals compares order too, so the same two names given in reverse order are
			// still rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified as a String, and a failure is rethrown with the child's name,
			// the count of three and its position.
			Object inh = null;
			try {
				inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "inh", 3, 0, e);
			}
			Object keySyn = null;
			try {
				keySyn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "keySyn", 3, 1, e);
			}
			Object syn = null;
			try {
				syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "syn", 3, 2, e);
			}
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation = null;
			try {
				// Unlike the other four values, the location annotation is reified as a
				// silver:core:Location.
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PorderingDcl(inh, keySyn, syn, sourceGrammar, sourceLocation)
			;
		}
		/**
		 * Reads children and annotations by position with no length checks, so the arrays must
		 * follow the order inh, keySyn, syn and then sourceGrammar, sourceLocation.
		 */
		public PorderingDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object inh = children[counter];
			++counter;
			final Object keySyn = children[counter];
			++counter;
			final Object syn = children[counter];
			++counter;
			// The counter is reset because the annotation array is indexed from zero on its own.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			++counter;
			final Object sourceLocation = annos[counter];
			++counter;
			return new PorderingDcl(inh, keySyn, syn, sourceGrammar, sourceLocation)
			;
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:orderingDcl";
		}
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// The signature text shows only the three children; the two annotations are not part
			// of it.
			return "top::AttributeDclInfo ::= inh::String keySyn::String syn::String ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 2;
		}
		/**
		 * Returns occurs_inh from the supertype.
		 */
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
	public RTTIManager.Prodleton<PorderingDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds nodes from argument arrays for function-style calls to the production.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() {}
		/**
		 * The origin context is not used; children and annotations are passed on by position, with
		 * no length checks.
		 */
		public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PorderingDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}		public final AppTypeRep getType() {
			// Describes a function that takes three positional Strings plus named sourceGrammar
			// (String) and sourceLocation (Location) arguments and returns AttributeDclInfo; each
			// AppTypeRep applies one more argument type, in that order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:orderingDcl";
		}
	}
}

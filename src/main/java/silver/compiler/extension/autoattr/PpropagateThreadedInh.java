/*
 * Represents a propagate statement for a threaded inherited attribute and its paired synthesized
 * attribute, and rewrites it into an explicit threading declaration. The node holds four lazily
 * demanded children (isCol, rev, the decorated inh name, and the syn name) plus a location
 * annotation. Reflection support comes from the nested Prodleton (rebuilding the node from an AST
 * or from raw arrays) and Factory (calling it like a function). When decorated, evalForward
 * forwards to a PthreadInhDcl whose name list comes from two locals, lhsName and occursChildren.
 * Those locals and the unparse attribute live in static arrays shared by every instance and filled
 * by initProductionAttributeDefinitions, which must run before any instance is evaluated.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pinit;
import silver.core.Plast;
import silver.core.Pnull;
import silver.core.Preverse;

/**
 * Production: silver:compiler:extension:autoattr:propagateThreadedInh
 * Top type: silver:compiler:definition:core:ProductionStmt
 */
public final class PpropagateThreadedInh extends NProductionStmt {
	/**
	 * Main constructor; each child is stored as given, which may be a thunk or an already computed
	 * value, and is only forced later by the getters or by the decorated context.
	 */
	public PpropagateThreadedInh(final NOriginInfo  origin, final boolean  isUniqueInvocation, final Object  c_isCol, final Object  c_rev, final Object  c_inh, final Object  c_syn, final Object  a_silver_core_location) {
		super( isUniqueInvocation, a_silver_core_location );
		this.child_isCol = c_isCol;
		this.child_rev = c_rev;
		this.child_inh = c_inh;
		this.child_syn = c_syn;
	}

	/**
	 * Convenience overload that marks the invocation as not unique.
	 */
	public PpropagateThreadedInh(final NOriginInfo  origin, final Object  c_isCol, final Object  c_rev, final Object  c_inh, final Object  c_syn, final Object  a_silver_core_location) {
		this(origin, false, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
	}
	/**
	 * Overload without an origin; passes null for it.
	 */
	public PpropagateThreadedInh(final boolean  isUniqueInvocation, final Object  c_isCol, final Object  c_rev, final Object  c_inh, final Object  c_syn, final Object  a_silver_core_location) {
		this(null, isUniqueInvocation, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
	}
	/**
	 * Shortest overload: no origin and a non-unique invocation.
	 */
	public PpropagateThreadedInh(final Object  c_isCol, final Object  c_rev, final Object  c_inh, final Object  c_syn, final Object  a_silver_core_location) {
		this(null, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
	}

	/**
	 * Child slot indices; evalForward and the local definitions use these to look children up on
	 * the decorated context, so they must match the order of the constructor parameters.
	 */
	public static final int i_isCol = 0;
	public static final int i_rev = 1;
	public static final int i_inh = 2;
	public static final int i_syn = 3;
	/**
	 * No child has a recorded type name here; each of the four entries is null.
	 */
	public static final String[] childTypes = new String[] { null, null, null, null };

	/**
	 * Single shared reflection descriptor for this production, returned by getProdleton on every
	 * instance.
	 */
	public static final RTTIManager.Prodleton<PpropagateThreadedInh> prodleton = new Prodleton();
	/**
	 * Shared factory through which other code calls this production like a function.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedInh> {
		public Prodleton() {}

		/**
		 * Rebuilds a node from a reflected AST after three checks: the expected type must unify
		 * with ProductionStmt, there must be exactly four children, and the annotation names must
		 * match. For example, an AST with three children fails with "expected 4 child(ren), but
		 * got 3." Each child is then reified against its declared type, and any failure is wrapped
		 * with the child's name, the child count and its index so the error points to the bad
		 * child.
		 */
		public PpropagateThreadedInh reify(final NAST original, final ConsCell rules, final TypeRep expected, final NAST[] r_children, final String[] annoNames, final NAST[] r_annos) {
			assert (annoNames.length == r_annos.length);
			int counter = 0;final TypeRep top = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!TypeRep.unify(expected, top)) { throw new SilverError("reify is constructing " + expected.toString() + ", but found " + top.toString() + " production silver:compiler:extension:autoattr:propagateThreadedInh AST."); }
			if (r_children.length != 4) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected 4 child(ren), but got " + r_children.length + "."); }
			final String[] expectedAnnoNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing location annotation or any
			// extra annotation is rejected here before any child is reified.
			if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}

			Object c_isCol = null;
			try {
			c_isCol = Reflection.reify(rules, new common.BaseTypeRep("Boolean"), r_children[0]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "isCol", 4, 0, e); }
		
			Object c_rev = null;
			try {
			c_rev = Reflection.reify(rules, new common.BaseTypeRep("Boolean"), r_children[1]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "rev", 4, 1, e); }
		
			Object c_inh = null;
			try {
			// The inh child is reified as a decorated QName, matching the type that getChild_inh
			// casts to.
			c_inh = Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), r_children[2]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "inh", 4, 2, e); }
		
			Object c_syn = null;
			try {
			c_syn = Reflection.reify(rules, new common.BaseTypeRep("String"), r_children[3]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "syn", 4, 3, e); }
			// The counter is reset so it walks the annotation array; location is the only
			// annotation, so it reads slot 0.
			counter = 0;
			Object a_silver_core_location = null;
			try {
			a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), r_annos[counter]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "silver:core:location", e); }
			counter += 1;

			return new PpropagateThreadedInh(c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
		}

		/**
		 * Builds the node from positional arrays without any type or length checks: c needs at
		 * least four entries in child order and a needs at least one, or Java throws an index
		 * error. Values are passed through unforced.
		 */
		public PpropagateThreadedInh constructDirect(final Object[] c, final Object[] a) {
			int counter = 0;
			final Object c_isCol = c[counter];
			counter += 1;
		
			final Object c_rev = c[counter];
			counter += 1;
		
			final Object c_inh = c[counter];
			counter += 1;
		
			final Object c_syn = c[counter];
			counter += 1;

			counter = 0;final Object a_silver_core_location = a[counter];
			counter += 1;

			return new PpropagateThreadedInh(c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
		}

		public String getName() { return "silver:compiler:extension:autoattr:propagateThreadedInh"; }

		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		/**
		 * Human-readable signature; its child order matches the i_ constants and the reify and
		 * constructDirect code.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= isCol::Boolean rev::Boolean inh::Decorated! QName syn::String "; }

		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		/**
		 * Returns the static per-child inherited attribute table built in the static block below.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	/**
	 * Returns the shared prodleton for this node.
	 */
	public RTTIManager.Prodleton<PpropagateThreadedInh> getProdleton() {
		return prodleton;
	}

	/**
	 * Holds either the unevaluated child or, after the first getter call, the demanded Boolean.
	 */
	private Object child_isCol;
	public final Boolean getChild_isCol() {
		// Util.demand forces a thunk, and writing the result back means later calls skip
		// evaluation; the cast fails if the child is not a Boolean.
		final Boolean result = (Boolean) Util.demand(child_isCol);
		child_isCol = result;
		return result;
	}

	/**
	 * Same demand-and-cache pattern as isCol, for the rev flag that chooses reversed child order
	 * when forwarding.
	 */
	private Object child_rev;
	public final Boolean getChild_rev() {
		final Boolean result = (Boolean) Util.demand(child_rev);
		child_rev = result;
		return result;
	}

	/**
	 * Same demand-and-cache pattern; the cached value is the decorated QName naming the inherited
	 * attribute.
	 */
	private Object child_inh;
	public final DecoratedNode getChild_inh() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_inh);
		child_inh = result;
		return result;
	}

	/**
	 * Same demand-and-cache pattern; the syn name is held as a StringCatter.
	 */
	private Object child_syn;
	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter) Util.demand(child_syn);
		child_syn = result;
		return result;
	}


	/**
	 * Forces the requested child through its typed getter; an index outside 0 to 3 returns null
	 * instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) { // goes to Object, so demand
			case 0: return getChild_isCol();
			case 1: return getChild_rev();
			case 2: return getChild_inh();
			case 3: return getChild_syn();
			default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so this may hand back a thunk if the child was
	 * never demanded.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_isCol;
			case 1: return child_rev;
			case 2: return child_inh;
			case 3: return child_syn;
			default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default:
			return null;
		}
	}

	/**
	 * Fixed count that must stay in step with the i_ constants and getChildCount.
	 */
	public final int getNumberOfChildren() { return 4; }


	/**
	 * Local attribute count comes from the Init class and sizes every per-local array below.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh;

	/**
	 * Names of local attributes, indexed like localAttributes; getNameOfLocalAttr reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];


	/**
	 * Static and shared by every instance of this production; entries stay null until
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Returns the shared equation for synthesized attribute i, or null if this production defines
	 * none, in which case the forward is consulted.
	 */
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }


	/**
	 * Inherited attribute equations for the children, indexed first by child slot.
	 */
	public static final Lazy[][] childInheritedAttributes;
	static {
		// Only slot 2 (inh) receives an array; the Boolean and String children keep null entries
		// because they are never decorated.
		childInheritedAttributes = new Lazy[4][];

		// Sized by how many inherited attributes a QName has; the array is left empty here.
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
		
	}

	/**
	 * Function-style entry point that builds the node from positional children and annotations.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}

		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on; children must be in isCol, rev, inh, syn order
			// and the location must be the first annotation.
			return new PpropagateThreadedInh(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Curried function type: four positional arguments plus a named location annotation,
			// producing a ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		public final String toString() { return "silver:compiler:extension:autoattr:propagateThreadedInh"; }
	}

	/**
	 * Undecorating rebuilds the statement as a PpropagateOneAttr that carries only the undecorated
	 * inh name and the location, so isCol, rev and syn are not kept.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpropagateOneAttr(
			false,
			Thunk.transformUndecorate(context.childDecoratedLazy(PpropagateThreadedInh.i_inh)),
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The location is read from the term this context decorated, not from the
					// annotation field, so it matches the node actually being evaluated.
					return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			})
		);
	}

	/**
	 * Returning true makes the runtime use evalForward for any attribute this production does not
	 * define itself.
	 */
	public boolean hasForward() { return true; }

	/**
	 * Builds the forward: a PthreadInhDcl given isCol, the plain name of inh, syn, a list of names
	 * to thread through, and this statement's location. All arguments are lazy, so nothing is
	 * computed until the forward's own attributes are demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PthreadInhDcl(
			false,
			context.childAsIsLazy(PpropagateThreadedInh.i_isCol),
			context.childDecoratedSynthesizedLazy(PpropagateThreadedInh.i_inh,silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
			context.childAsIsLazy(PpropagateThreadedInh.i_syn),
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Thread order: the LHS, the children (reversed if rev), then where the synthesized value is taken from
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Partial application that fixes position 1 to the location thunk, so
							// map only has to supply the string.
							return Pname.factory.invokePartial(new int[] {1}, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}) });
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Appends two lists using the List Alt instance: the head part
							// (lhsName followed by the children) and a tail of at most one element
							// chosen below.
							return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pcons.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_107_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// With rev set, reverse works on the lazy local and
											// the list becomes lhsName, then the last qualifying
											// child through to the first. Otherwise occursChildren
											// is used as is.
											return ((Boolean) context.childAsIs(PpropagateThreadedInh.i_rev)).booleanValue()
												? Preverse.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_108_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh))
												: (ConsCell) context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_108_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh);
										}
									}));
								}
							}), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The tail depends on whether syn occurs on the left-hand
									// nonterminal and whether the production has any children. The
									// first operand is true only when getOccursDcl finds no
									// occurrence of syn there. The && skips the input check
									// whenever syn does occur.
									return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PpropagateThreadedInh.i_syn), new Thunk<>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
												}
											}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
										}
									})).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
										}
									})).booleanValue()
										? (!Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return (((DecoratedNode)(context.childDecorated(PpropagateThreadedInh.i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
													}
												}), new Thunk<>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return ((Decorable)(((Decorable) Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
															}
														})))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
													}
												}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
											}
										})).booleanValue()
											? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Decorable) Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
														}
													})))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
												}
											}), ConsCell.nil)
											: ConsCell.nil)
										: Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// The string forward is chosen only when the
												// environment holds a value declaration with that
												// name; otherwise the LHS name is used again, giving
												// for example lhs, a, b, lhs.
												return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PgetValueDcl.invoke(new OriginContext(context.getNode(), null), new StringCatter("forward"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
													}
												})).booleanValue() ? new StringCatter("forward")
													: (StringCatter) context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_107_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh);
											}
										}), ConsCell.nil);
								}
							}) }, null);
						}
					}) }, null);
				}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				// Location argument of the forward, taken from the decorated term in the same way
				// as in evalUndecorate.
				public final Object eval() {
					return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			})
		);
	}

	/**
	 * Shared table of inherited attribute equations supplied to the forward; it is sized by the
	 * inherited attribute count and gets no entries here.
	 */
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * Reads the shared local equation array that initProductionAttributeDefinitions fills.
	 */
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	/**
	 * No local is marked as a forward; the boolean array keeps its default false values.
	 */
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Per-local inherited attribute tables; entries stay null because no local here is decorated.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	/**
	 * No decoration sites are set, so this returns null for any valid index.
	 */
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

	/**
	 * Static arrays shared by all instances and indexed by the Init local constants; lhsName and
	 * occursChildren fill two slots of localAttributes.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the inherited attribute count of ProductionStmt, a field this class inherits.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * -1 for each of the four children marks that no child takes a context type variable.
	 */
	public final static int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	/**
	 * Java fills this with zeros; nothing here writes to it.
	 */
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Full production name, the same string reported by the prodleton and the factory.
	 */
	public String getName() { return "silver:compiler:extension:autoattr:propagateThreadedInh"; }

	/**
	 * Demands each child in order and checks its runtime type against the declared one, so calling
	 * this forces every lazy child. A failed unification, or an error while forcing, is rethrown
	 * as a TraceException naming the child, and a later child is checked only if every earlier one
	 * passed.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isCol()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_rev()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rev' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Installs the equations for unparse and the two locals into the static arrays. It runs once
	 * at class setup, and until it runs the forward's name list cannot be computed because it
	 * reads both locals.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		
			// Renders the statement as the keyword, inh's unparse text and a semicolon; for an
			// attribute named env this yields "propagate env;". The syn name and the flags do not
			// appear.
			return new StringCatter(new StringCatter("propagate "), new StringCatter(((StringCatter)(context.childDecorated(PpropagateThreadedInh.i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName))), new StringCatter(";")));
		}};

		// lhsName :: String
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_107_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		
			// Reads the output element's name from the enclosing frame's signature, decorating the
			// frame and signature on the way; evalForward places this name first in the thread.
			return ((Decorable)(((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		}};

		// occursChildren :: [String]
		// Names of the decorable, non-unique children on which both attributes occur
		// (leaving out the last child when syn does not occur on the LHS).
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_108_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		
			// Result is a list of element names, built by mapping elementName over the filtered
			// signature elements below and keeping their order.
			return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
				public final StringCatter invoke(final OriginContext originCtx, final Object[] mapArgs, final Object[] namedArgs) {
					// Each element is decorated in this statement's context before its name is
					// read.
					return (StringCatter)(((Decorable)(Util.demandIndex(mapArgs, 0))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
				}
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
				}
				public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:110:6"; }
			}, new Thunk<>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Filter predicate: an element is kept only if its type is decorable, not
					// unique-decorated, and has occurrences of both inh (by full name) and syn.
					// The && chain stops at the first failing test, so the occurrence lookups run
					// only for decorable types.
					return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
						public final Boolean invoke(final OriginContext originCtx, final Object[] filterArgs, final Object[] namedArgs) {
							return PisDecorable.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (((Decorable)(Util.demandIndex(filterArgs, 0))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
								}
							}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !((Boolean)(((Decorable)(((Decorable)(Util.demandIndex(filterArgs, 0))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type))) && !(Boolean)(Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (PgetOccursDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (((DecoratedNode)(context.childDecorated(PpropagateThreadedInh.i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
										}
									}), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (((Decorable)(((Decorable)(Util.demandIndex(filterArgs, 0))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type));
										}
									}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)));
								}
							}))) && !(Boolean)(Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(PpropagateThreadedInh.i_syn), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (((Decorable)(((Decorable)(Util.demandIndex(filterArgs, 0))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type));
										}
									}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)));
								}
							})));
						}
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
						}
						public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:112:8"; }
					}, new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Picks which elements to filter: when syn has no occurrence on the
							// LHS nonterminal and there is at least one input, the last input is
							// dropped, because evalForward then handles that child separately as
							// the tail.
							return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PpropagateThreadedInh.i_syn), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
										}
									}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
								}
							})).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
								}
							})).booleanValue()
								? Pinit.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
									}
								}))
								: (ConsCell)(((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature));
						}
					}));
				}
			}) }, null);
		}};
	}

}

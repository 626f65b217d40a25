/*
 * Runtime node for the `forward` entry of an inherited flow-spec list. It holds one child of type
 * `Forward_kwd` and a location annotation, and its per-production attribute tables are static and
 * shared by every instance. `initProductionAttributeDefinitions` fills those tables. It builds a
 * local `specs` from the flow environment for the type named by the inherited `onNt`, and a local
 * `forwardSpec` by looking up the key "forward" in it. From `forwardSpec` it derives the errors,
 * `inhList` and `refList` values. `Prodleton` rebuilds the node from an AST after checking its
 * shape, and `Factory` builds it directly from argument arrays.
 */
package silver.compiler.definition.flow.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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

import java.util.Arrays;

import silver.compiler.definition.core.TForward_kwd;
import silver.compiler.definition.flow.env.PgetFlowTypeSpecFor;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Plookup;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production implementation for silver:compiler:definition:flow:syntax:flowSpecForward
 * 
 */
public final class PflowSpecForward extends NFlowSpecInh {
	
	// Child Attributes
	public static final int i__G_0 = 0;
	/**
	 * One entry per child, matching the single child index `i__G_0`.
	 */
	public static final String[] childTypes = {null};
	// Local Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward;
	/**
	 * Sized from the local-attribute count in `Init`. `getNameOfLocalAttr` indexes into this
	 * array, so any index must be below `num_local_attrs`.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	// Synthesized Definitions
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Inherited Definitions
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * The tables below are static, so they are shared by every instance. They start empty and are
	 * filled by `initProductionAttributeDefinitions`, and the getters further down read them by
	 * index.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the inherited-attribute count, although `hasForward` returns false for this
	 * production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	/**
	 * One entry per child, like `childTypes`.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Child Variables
	private Object forwardKwd;
	
	// Constructor
	public PflowSpecForward(final NOriginInfo origin, final boolean isUniqueInvocation, final Object forwardKwd, final Object location) {
		// Only `isUniqueInvocation` and `location` go to the superclass. The child is kept as
		// given, possibly unevaluated, and is forced on first use by `getChild__G_0`.
		super(isUniqueInvocation, location);
		this.forwardKwd = forwardKwd;
	}
	
	public PflowSpecForward(final NOriginInfo origin, final Object forwardKwd, final Object location) {
		// This overload and the two below delegate in a chain, defaulting `isUniqueInvocation` to
		// false and `origin` to null.
		this(origin, false, forwardKwd, location);
	}
	
	public PflowSpecForward(final boolean isUniqueInvocation, final Object forwardKwd, final Object location) {
		this(null, isUniqueInvocation, forwardKwd, location);
	}
	
	public PflowSpecForward(final Object forwardKwd, final Object location) {
		this(null, forwardKwd, location);
	}
	
	/**
	 * Demands the value stored for the 'forward' keyword child, initializing it if necessary.
	 * @return the 'forward' keyword child
	 */
	public final TForward_kwd getChild__G_0() {
		// `Util.demand` forces the stored value if it is still a thunk.
		final Object tmp = Util.demand(this.forwardKwd);
		// Writing the forced value back replaces the thunk, so later calls skip evaluation. The
		// cast throws ClassCastException if the value is not a `TForward_kwd`.
		this.forwardKwd = (TForward_kwd) tmp;
		return (TForward_kwd) tmp;
	}
	
	public Object getChild(final int index) {
		switch (index) {
			// Only index 0 is valid; any other index yields null rather than an exception.
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored value without forcing it, so the caller may receive a thunk or an
			// already demanded token.
			case 0: return this.forwardKwd;
			default: return null;
		}
	}
	
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * These three getters index directly into the static tables and throw on an out-of-range
	 * index.
	 */
	public Lazy getSynthesized(int index) { return this.synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(int index) { return this.localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(int index) { return this.childInheritedAttributes[index]; }
	
	// Production-level Attribute Definitions
	
	public Node evalUndecorate(final DecoratedNode context) {
		// The undecorated form of this node is the same instance.
		return this;
	}
	
	/**
	 * Because this is false, `evalForward` is not expected to be reached, and it throws if it is.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecForward erroneously claimed to forward"); }
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	public boolean getLocalIsForward(int index) { return localIsForward[index]; }
	public Lazy getLocal(int index) { return localAttributes[index]; }
	public Lazy getLocalDecSite(int index) { return localDecSites[index]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	
	
	// Type Signature Support
	public String getName() { return "silver:compiler:definition:flow:syntax:flowSpecForward"; } 
	
		// getType()
			public final TypeRep getType() { 
			try { 
				// Forces the child and unifies its runtime type with `Forward_kwd`. A mismatch, or
				// any SilverException raised while forcing, is rethrown as a TraceException naming
				// child `_G_0`.
				if(!TypeRep.unify(
					new common.BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), 
					common.Reflection.getType(this.getChild__G_0())
				)) 
					throw new common.exceptions.SilverInternalError("Unification failed."); 
			} catch (common.exceptions.SilverException e) { 
				throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowSpecForward'", e); 
			} 
			// The result type is fixed and does not depend on the child.
			return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"); 
		} 
		/**
		 * Fills the static tables and must run before any instance is decorated. Calling it again
		 * would replace the lazies and add a second error piece to the shared errors collection.
		 */
		static void initProductionAttributeDefinitions() {
		// The unparse is the constant text "forward", whatever the child holds.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = 
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
					new common.StringCatter("forward");
				}
			};
		// Local `specs`: the inherited `onNt` value is decorated with no inherited attributes, and
		// its `typeName` goes to `getFlowTypeSpecFor` inside a thunk. `flowEnv` is passed lazily,
		// so neither is evaluated until the lookup needs it.
		localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = 
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
					PgetFlowTypeSpecFor.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return
						((DecoratedNode)(
							(Decorable)(context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh))
							).decorate(context, (Lazy[]) null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
					}}), context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
				}
			};
		// Local `forwardSpec`: looks up the key "forward" in `specs` using String equality.
		// `specs` is passed lazily through `localAsIsLazy`. The result is a Maybe, which later
		// code reads as a pair of lists.
		localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = 
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
					Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), new common.StringCatter("forward"), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward));
				}
			};
		
		
		
		// The collection object is created only when the slot is empty, so an existing instance,
		// and any pieces already added to it, is reused.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
						new Thunk(new Thunk.Evaluable() { public final Object eval() {
							
							// Wraps the `forwardSpec` read in a thunk so it is forced only when
							// the match below evaluates it.
							final Thunk matchExpr = new Thunk(
								new Thunk.Evaluable() { public final Object eval() { return (NMaybe) context.localAsIs(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward); }}
							);
							
									return
									(ConsCell)(
											
											new PatternLazy<NMaybe, ConsCell>() { 
												
												public final ConsCell eval(DecoratedNode context, NMaybe scrutineeIter) {
													
														final NMaybe scrutineeNode = (NMaybe) scrutineeIter;
														
														// A found entry means the forward set has an
														// explicit flow type, so this piece contributes an
														// empty error list.
														if (scrutineeNode instanceof silver.core.Pjust) {
															
																		return
																		ConsCell.nil
																		;
																	
															
														} else {
															// With no entry, a single `err` is produced at the
															// location of the decorated term. For example, with
															// an `onNt` `typeName` of "Expr" the message reads:
															// to use the forward set for nonterminal Expr in a
															// flow type, 'forward' must also have an explicit
															// flow type.
															if (scrutineeNode instanceof silver.core.Pnothing) {
																
																		return
																	Pcons.
																		invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			return
																			new Perr(
																			new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false , new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					return
																					((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.
																						invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																				}}) , new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					return
																					new common.StringCatter(new common.StringCatter("to use the forward set for nonterminal "), new common.StringCatter(((StringCatter)(
																						((DecoratedNode)(
																							(Decorable)(context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh))
																							).decorate(context, (Lazy[]) null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)))
																					, new common.StringCatter(" in a flow type, 'forward' must also have an explicit flow type")))
																					;
																				}})
																			);
																		}}), ConsCell.nil
																	);
																
															} else {
																
																		// Any value that is neither `just` nor `nothing`
																		// reaches a runtime error naming the source position
																		// of the match.
																		return
																		(ConsCell) Util.uncheckedCast(Perror.
																			invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:syntax FlowSpec.sv:267:4\n"))
																		);
																	
															}
														}
													
												}
											}.eval(context, (NMaybe) matchExpr.eval())
										
									);
								
								
							}}).eval();
				}
			});
		// The same create-if-absent rule as for errors applies to `inhList`. Here the base value
		// is set rather than a piece being added.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() { 
				// `fromMaybe` falls back to a pair of two empty lists, so `inhList` is the first
				// component of the found spec, or empty when "forward" has no entry. For example,
				// a found pair of `(["env"], [])` gives `["env"]`.
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
					((NPair)Util.uncheckedCast(PfromMaybe.
						invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return
							new Ppair(false, ConsCell.nil, ConsCell.nil); }}), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
				}
			});
		// `refList` uses the same create-if-absent slot handling.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy()  {
				// Conses "forward" onto the second component of the found spec, or onto an empty
				// list. For example, no entry gives `["forward"]`, and a found pair with second
				// part `["a"]` gives `["forward", "a"]`. The tail is a thunk, so `forwardSpec` is
				// forced only if the tail is read.
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return
					Pcons.
						invoke(new OriginContext(context.getNode(), null), new common.StringCatter("forward"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							
									return
									((NPair)Util.uncheckedCast(PfromMaybe.
										invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return
											new Ppair(false, ConsCell.nil, ConsCell.nil); }}), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
								
								
							}})
						);
				}
			});
	}
	/**
	 * A single shared instance returned by `getProdleton` for runtime type lookup and reification.
	 */
	public static final RTTIManager.Prodleton<PflowSpecForward> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PflowSpecForward> {
		/**
		 * Rebuilds a node from an AST. It checks that the requested result type unifies with
		 * `FlowSpecInh`, that there is exactly one child AST, and that the annotation names equal
		 * exactly `silver:core:location`. Any failed check throws SilverError before anything is
		 * reified.
		 */
		public PflowSpecForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length; // ensured by caller.
			int locationIndex = 0;
			
			// Construct the TypeRep for the NT we're trying to reify.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
			
			// Ensure the result type matches the given type.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecForward AST.");
			
			// Check we have the right number of children
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected 1 child(ren), but got " + childASTs.length + ".");
			
			// Check we have exactly the annotations we expect.
			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// `Arrays.equals` compares length and order, so a missing, extra or differently named
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			{ // Reify forward kwd child. 
			  final Object forwardKwd;
			  try {
			  	// Reifies the single child as `Forward_kwd`. A failure is rethrown with the
			  	// production name, the child name `_G_0`, the child count 1 and index 0.
			  	forwardKwd =
			  	(Object) Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Forward_kwd"),
	                childASTs[0]);
			  } catch (final SilverException e) {
			  	throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecForward", "_G_0", 1, 0, e);				
			  } 
			  
			  // Reify location.
			  final Object location;
			  try {
			    // Index 0 is safe here because the name check above fixed the annotation array to
			    // one entry.
			    location = (Object) Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			  } catch(final SilverException e) {
			  	throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecForward", "silver:core:location", e);
			  }
			  
			  // Return the new term.
			  return new PflowSpecForward(forwardKwd, location);
			}
		}
		
		/**
		 * Builds the node from pre-evaluated arrays without the type, count or name checks that
		 * `reify` performs. `children[0]` and `annos[0]` must be present, or an
		 * ArrayIndexOutOfBoundsException follows.
		 */
		public PflowSpecForward constructDirect(final Object[] children, Object[] annos) {
			int counter = 0;
			
			final Object forwardKwd = children[counter];
			// Skipping one-child check because we should be past that.
			counter++;
			
			// The counter is reset because annotations are indexed from their own array, starting
			// at 0.
			counter = 0;
			final Object location = annos[counter];
			counter++;
			
			// Return the new term.
			return new PflowSpecForward(forwardKwd, location);
		}
		
		public String getName() {
			return "silver:compiler:definition:flow:syntax:flowSpecForward";
		}
		
		// Number of children
		public int getChildCount() {
			// These counts match the one child and the single location annotation expected by
			// `reify` and the factory.
			return 1;
		}
		
		// Number of annotations
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() { return PflowSpecForward.occurs_inh; }
		public String[] getChildTypes() { return PflowSpecForward.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PflowSpecForward.childInheritedAttributes; }
		
		public RTTIManager.Nonterminalton<NFlowSpecInh> getNonterminalton() {
			return NFlowSpecInh.nonterminalton;
		}
		
		/**
		 * Readable signature: one `'forward'` terminal producing `FlowSpecInh`.
		 */
		public String getTypeUnparse() { return "top::FlowSpecInh ::= \'forward\' "; }
	}

	public RTTIManager.Prodleton<PflowSpecForward> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NFlowSpecInh> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NFlowSpecInh> {
		/**
		 * `originCtx` is not passed on. The node is built from `children[0]` and `annotations[0]`
		 * with no length check.
		 */
		public final NFlowSpecInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowSpecForward(children[0], annotations[0]);
		}
		
		/**
		 * Builds the constructor's curried type by applying a function type rep, made from 1 and
		 * the name `location`, to `Forward_kwd`, `Location` and `FlowSpecInh` in that order.
		 */
		public final AppTypeRep getType() {
			return
			new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new common.FunctionTypeRep(1, new String[]{"location"}),
						new common.BaseTypeRep("silver:compiler:definition:core:Forward_kwd")
					),
					new common.BaseTypeRep("silver:core:Location")
				),
				new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh")
			);
		}
		
		/**
		 * Prints the full production name, the same string `getName` returns.
		 */
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowSpecForward";
		}
	}
	
	
}

/*
 * Defines an expression node with two expression children. It pretty-prints as "(a > b)" and
 * evaluates to a boolean AST holding whether a's value is greater than b's. Nodes are built by the
 * constructors, by the Factory, or by the Prodleton, which rebuilds a node from an AST after
 * checking its type, child count and annotations. All attribute tables are static, so every
 * instance shares them, and initProductionAttributeDefinitions must run before the pretty-print
 * and value slots of synthesizedAttributes are non-null. The value rule decorates each child's
 * value AST and matches both sides on float, integer or string, comparing only when they are the
 * same kind.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Each instance holds only its two children, which may still be unforced. Attribute behaviour
 * comes from the static tables below, which all instances share.
 */
public final class PgtASTExpr extends NASTExpr {
	/**
	 * Child positions used by getChild, getChildLazy and the value rule. The value rule also
	 * reuses i_a as index 0 when it reads the literal out of a float, integer or string AST.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	
	/**
	 * Type names of children a and b, in index order. Prodleton.getChildTypes hands out this same
	 * array.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };
	
	/**
	 * Every per-local array below is sized by this count taken from Init. Nothing in this file
	 * writes to them, so their entries keep Java defaults: null, false or zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_gtASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Init's synthesized-attribute slots. initProductionAttributeDefinitions fills the
	 * pretty-print and value slots, and getSynthesized returns null for any slot left unset.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child, allocated in the static block. The Prodleton exposes the whole table, so
	 * any equation stored here applies to every instance of this production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NASTExpr's inherited-attribute count and not written in this file.
	 * getForwardInheritedAttributes returns it as is.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1,-1};	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];	
	

	static {
		// Both rows are sized by NASTExpr's inherited-attribute count, the same size as
		// forwardInheritedAttributes. Rows stay null until this block runs, so it must precede any
		// lookup by child index.
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	/**
	 * Holds whatever the constructor received until getChild_a first runs, and the forced NASTExpr
	 * after that.
	 */
	private Object child_a;
	private Object child_b;

	/**
	 * Children are stored exactly as given, forced or not. They are forced only on access through
	 * getChild_a, getChild_b, getChild or getType.
	 */
	public PgtASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_a, Object c_b) {
		super( isUniqueInvocation);
		child_a = c_a;
		child_b = c_b;
	}
	
	
	/**
	 * Delegates with isUniqueInvocation false.
	 */
	public PgtASTExpr(final NOriginInfo origin, Object c_a, Object c_b) {
		this(origin, false, c_a, c_b);
	}
	
	
	/**
	 * Delegates with a null origin.
	 */
	public PgtASTExpr(final boolean isUniqueInvocation, Object c_a, Object c_b) {
		this(null, isUniqueInvocation, c_a, c_b);
	}
	
	
	/**
	 * Builds a node with a null origin and isUniqueInvocation false. evalUndecorate,
	 * Prodleton.reify, constructDirect and Factory.invoke all use this form.
	 */
	public PgtASTExpr(Object c_a, Object c_b) {
		this(null, c_a, c_b);
	}
	
	
	/**
	 * Forces the child through Util.demand and casts it to NASTExpr. It writes the forced node
	 * back into child_a, so later calls and getChildLazy see the forced value instead of demanding
	 * again. A child that is not an NASTExpr fails the cast with ClassCastException.
	 */
	public final NASTExpr getChild_a() {
		final NASTExpr undecorated = (NASTExpr) Util.demand(child_a);
		child_a = undecorated;
		return undecorated;
	}
	
	
	/**
	 * Same as getChild_a for child b, including the write-back into child_b.
	 */
	public final NASTExpr getChild_b() {
		final NASTExpr undecorated = (NASTExpr) Util.demand(child_b);
		child_b = undecorated;
		return undecorated;
	}
	
	
	@Override
	public final Object getChild(final int index) {
		// Index 0 maps to a and 1 to b, and both are forced. Any other index returns null rather
		// than throwing.
		switch(index) {
			case i_a : 
				return getChild_a();
			case i_b : 
				return getChild_b();
			default: 
				return null;
		}
	}
	
	
	@Override
	public final Object getChildLazy(final int index) {
		// Returns the stored field without forcing it. Before first access this is whatever the
		// constructor received; after getChild_a or getChild_b has run, it is the forced NASTExpr.
		switch(index) {
			case i_a : 
				return child_a;
			case i_b : 
				return child_b;
			default: 
				return null;
		}
	}
	
	
	@Override
	public final Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index returns null.
		switch(index) {
			default: 
				return null;
		}
	}
	
	
	/**
	 * Fixed at two, matching i_a and i_b and the Prodleton's getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	
	@Override
	public final Lazy getSynthesized(final int index) {
		// No bounds check is done, so an index at or beyond NASTExpr.num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		// Looks up the shared table by local key. Entries are null unless set elsewhere.
		return localInheritedAttributes[key];
	}
	
	
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		// Key 0 or 1 gives that child's inherited-attribute row. Any other key throws
		// ArrayIndexOutOfBoundsException.
		return childInheritedAttributes[key];
	}
	
	
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated node from the context's undecorated child values at positions 0
		// and 1. Through the two-argument constructor, the copy gets a null origin and
		// isUniqueInvocation false.
		return new PgtASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}
	
	
	@Override
	public final boolean hasForward() {
		return false;
	}
	
	
	@Override
	public final Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false. It is reported as an
		// internal error, not a user-facing one.
		throw new SilverInternalError("Production silver:rewrite:gtASTExpr erroneously claimed to forward");
	}

	@Override
	public final Lazy[] getForwardInheritedAttributes() {
		// Returns the shared static array itself, not a copy.
		return forwardInheritedAttributes;
	}

	@Override
	public final boolean getLocalIsForward(final int key) {
		// Indexed by local key. Every entry is false, because the array is never written here.
		return localIsForward[key];
	}
	
	
	@Override
	public final Lazy getLocal(final int key) {
		// Returns the shared local lazy for the key, or null if none was stored.
		return localAttributes[key];
	}
	
	
	@Override
	public final Lazy getLocalDecSite(final int key) {
		// Same indexing as getLocal, over the shared localDecSites array.
		return localDecSites[key];
	}
	
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		// No bounds check is done. Names stay null unless occurs_local is filled elsewhere.
		return occurs_local[index];
	}
	
	
	@Override
	public final String getName() {
		return "silver:rewrite:gtASTExpr";
	}
	
	
	/**
	 * Forces both children, checks that each child's runtime type unifies with ASTExpr, and
	 * returns ASTExpr. A SilverException raised while getting or unifying child a's type is
	 * wrapped in a TraceException naming child 'a'; child b is handled the same way.
	 */
	@Override
	public final TypeRep getType() {
		// Constructing the component types of this production's signature
		try {
			// Remember that the free variables in the signature are not shared with decorated nodes
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
				// A false result from unify is turned into an internal error, so a mismatched
				// child is never silently accepted.
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:gtASTExpr'", e);
		}
		// Runs only after child a's check has passed, so a failure on a stops before b is forced
		// or checked.
		try {
			// Remember that the free variables in the signature are not shared with decorated nodes
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:gtASTExpr'", e);
		}
		// A fresh BaseTypeRep is built on each call. The production's signature has no type
		// variables, so nothing from the children's unification reaches the result.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
		
	}
	
	
	/**
	 * Runtime type information for this production. reify turns an AST back into a node,
	 * constructDirect builds one from arrays, and the remaining methods describe the signature to
	 * callers that have no instance.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PgtASTExpr> {
		
		@Override
		public PgtASTExpr reify(final NAST __origAST_NAST, final ConsCell __rules_reify, final TypeRep __resultType_reify, final NAST[] __childASTs_reify, final String[] __annotationNames_reify, final NAST[] __annotationASTs_reify) {
			// Checks run in this order: annotation arrays of equal length, result type, child
			// count, annotation names, then each child. The first failure throws and skips the
			// rest. For example, three child ASTs produce "expected 2 child(ren), but got 3."
			// before any child is reified.
			assert(__annotationNames_reify.length == __annotationASTs_reify.length);
			
			// Checking that the production we are constructing could inhabit the type we expect it to.
			final TypeRep __givenType_reify = new BaseTypeRep("silver:rewrite:ASTExpr");
			// Unify may bind type variables in the expected result type to ASTExpr. An expected
			// type that cannot unify, such as a different nonterminal, fails here with both types
			// in the message.
			if(!TypeRep.unify(__resultType_reify, __givenType_reify)) { throw new SilverError("reify is constructing " + __resultType_reify.toString() + ", but found " + __givenType_reify.toString() + " production silver:rewrite:gtASTExpr AST."); }
			
			// Checking that we have the correct number of children
			if(__childASTs_reify.length != 2) { throw new SilverError("Production silver:rewrite:gtASTExpr expected 2 child(ren), but got " + __childASTs_reify.length + "."); }
			
			// Checking that we have the correct annotations
			final String[] __expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation name at all fails. Only an empty
			// __annotationNames_reify passes Arrays.equals.
			if(!Arrays.equals(__annotationNames_reify, __expectedAnnotationNames)) { throw new SilverError("Production silver:rewrite:gtASTExpr expected " + Util.namesToString(__expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(__annotationNames_reify, "none") + "."); }
			
			// For each child, reify them.
			Object c_a = null;
			// Child a is reified as ASTExpr under the same rules. Any SilverException is rethrown
			// as a ChildReifyTraceException carrying the production name, child name, child count
			// 2 and index i_a.
			try { c_a = Reflection.reify(__rules_reify, new BaseTypeRep("silver:rewrite:ASTExpr"), __childASTs_reify[0]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "a", 2, PgtASTExpr.i_a, e); }
			Object c_b = null;
			// Runs only after child a has reified without error. It is reported the same way, with
			// child name b and index i_b.
			try { c_b = Reflection.reify(__rules_reify, new BaseTypeRep("silver:rewrite:ASTExpr"), __childASTs_reify[1]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "b", 2, PgtASTExpr.i_b, e); }
			// Uses the null-origin constructor, so the origin of __origAST_NAST is not carried
			// into the new node.
			return new PgtASTExpr(c_a, c_b);
		}
		
		@Override
		public PgtASTExpr constructDirect(final Object[] children, final Object[] anno_names) {
			// Takes children[0] as a and children[1] as b. anno_names is not read, because this
			// production has no annotations. An array shorter than two throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_a = children[counter];
			counter++;
			final Object c_b = children[counter];
			counter++;
			counter = 0;
			return new PgtASTExpr(c_a, c_b);
		}
		
		@Override
		public final String getName() {
			// Same name as the node's own getName, so a production can be looked up from either
			// side.
			return "silver:rewrite:gtASTExpr";
			
		}
		
		@Override
		public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return nonterminalton;
		}
		
		@Override
		public final String getTypeUnparse() {
			// Produces "top::ASTExpr ::= a::ASTExpr b::ASTExpr ", with a space after each child,
			// including the last.
			StringBuilder sb = new StringBuilder();
			
			sb.append("top");
			sb.append("::");
			sb.append("ASTExpr");
			sb.append(" ::= ");
			
			sb.append("a");
			sb.append("::");
			sb.append("ASTExpr");
			sb.append(" ");
			sb.append("b");
			sb.append("::");
			sb.append("ASTExpr");
			sb.append(" ");
			return sb.toString();
		}
		
		@Override
		public final int getChildCount() {
			// Must agree with the two entries in childTypes and the length check in reify.
			return 2;
		}
		
		@Override
		public final int getAnnoCount() {
			// Zero, matching the empty annotation list that reify requires.
			return 0;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			// Returns the shared static array, not a copy, so callers must not modify it.
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			// Returns the shared per-child table that the static block allocated.
			return childInheritedAttributes;
		}
	}
	
	
	
	/**
	 * One shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PgtASTExpr> prodleton = new Prodleton();


	@Override
	public final RTTIManager.Prodleton<PgtASTExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared factory instance for building nodes from positional argument arrays.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	
	/**
	 * Builds nodes from positional arrays. originCtx and annotations are not read, so every node
	 * it makes has a null origin.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {

		
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed through unforced. An array shorter than two throws
			// ArrayIndexOutOfBoundsException.
			return new PgtASTExpr(children[0], children[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried form: the two-argument function constructor is applied to ASTExpr, then to
			// ASTExpr, then to the result ASTExpr. Together these describe a function from two
			// ASTExpr arguments to an ASTExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		
		@Override
		public final String toString() {
			return "silver:rewrite:gtASTExpr";
		}
	}
	
	
	/**
	 * Must run before any pretty-print or value attribute is demanded on this production. It
	 * writes into the shared synthesizedAttributes slots, so a second call only replaces the
	 * lazies with equivalent ones.
	 */
	static void initProductionAttributeDefinitions() {
		// Pretty-print builds cat(cat(text "(", pp(a)), cat(cat(text " > ", pp(b)), text ")")).
		// With children printing as x and 1, the document reads "(x > 1)". Each piece sits in a
		// thunk, so a child's pp is computed only when that piece is forced.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter("("));
								
							}
							
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Passes child a's pp attribute lazily through the Show instance
								// for Document. The call uses an origin context pointing at this
								// node.
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
								
							}
							
						}));
						
					}
					
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The spaces around '>' belong to this text, so neither
										// child's document needs padding.
										return new Ptext(false, new StringCatter(" > "));
										
									}
									
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Child b's pp goes through the same Show call as child
										// a's.
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
										
									}
									
								}));
								
							}
							
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter(")"));
								
							}
							
						}));
						
					}
					
				}));
				
			}
			
		};
		// Value of the comparison. a's value is matched first, and b's value is decorated only
		// after a has matched one of the three kinds. When a matches none, b's value is never
		// demanded.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
					@Override
					public final NAST eval() {
						final Thunk<NAST> aValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								// Reads child a's value attribute and copies it through
								// attrAccessCopy under an origin context for this node, before it
								// is decorated and matched.
								return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
								
							}
							
						});
						
						return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								final Thunk<NAST> bValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									@Override
									public final NAST eval() {
										// Same copy for child b's value. It is forced only from
										// within the inner matches, after a has matched.
										return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
										
									}
									
								});
								
								return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									@Override
									public final NAST eval() {
										// Shared failure path for every mismatch. It is reached
										// when a is none of float, integer or string, or when b's
										// kind differs from a's, and it ends in a call to Perror.
										final Thunk<NAST> outerFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											@Override
											public final NAST eval() {
												return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														final Thunk<NAST> errorFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return (NAST) Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:166:4\n")));
																
															}
															
														});
														
														return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override
																	public final NAST eval() {
																		return (NAST) errorFail.eval();
																		
																	}
																	
																});
																
																return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override
																	public final NAST eval() {
																		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																			@Override
																			public final NAST eval() {
																				return (NAST) bValue.eval();
																				
																			}
																			
																		});
																		
																		return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																			@Override
																			public final NAST eval() {
																				new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																					@Override
																					public final NAST eval() {
																						return (NAST) aValue.eval();
																						
																					}
																					
																				});
																				
																				return (NAST) Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator")));
																				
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
										
										// Matches a's decorated value against float, integer and
										// string, in that order. If none fits, it follows the
										// node's forward and retries, and falls to outerFail once
										// a node has no forward.
										return new PatternLazy<DecoratedNode, NAST>() {
											@Override
											public final NAST eval(final DecoratedNode context, DecoratedNode _scrutinee) {
												DecoratedNode scrutineeIter = _scrutinee;
												
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node pattern_0 = scrutinee.getNode();
													{
														// Float case. The literal is read lazily as child 0
														// of the float AST, through floatXPat.
														if (pattern_0 instanceof PfloatAST) {
															final Thunk<Float> floatXPat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																@Override
																public final Float eval() {
																	return (Float) scrutinee.childAsIs(i_a);
																	
																}
																
															});
															
															return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<NAST> floatFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			return (NAST) outerFail.eval();
																			
																		}
																		
																	});
																	
																	return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			final Thunk<NAST> floatYFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					return (NAST) floatFail.eval();
																					
																				}
																				
																			});
																			
																			// Matches b's decorated value against float only.
																			// Any other kind, after all forwards are followed,
																			// goes through floatYFail to outerFail, so mixed
																			// kinds such as float against integer are never
																			// compared.
																			return new PatternLazy<DecoratedNode, NAST>() {
																				@Override
																				public final NAST eval(final DecoratedNode context, DecoratedNode _scrutinee) {
																					DecoratedNode scrutineeIter = _scrutinee;
																					
																					while (true) {
																						final DecoratedNode scrutinee = scrutineeIter;
																						{
																							final Node pattern_0 = scrutinee.getNode();
																							
																							if (pattern_0 instanceof PfloatAST) {
																								final Thunk<Float> floatYPat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																									@Override
																									public final Float eval() {
																										// b's float literal is read the same way as a's, as
																										// child 0 of its float AST.
																										return (Float) scrutinee.childAsIs(i_a);
																										
																									}
																									
																								});
																								
																								return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																									@Override
																									public final NAST eval() {
																										new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												return (NAST) floatYFail.eval();
																												
																											}
																											
																										});
																										
																										return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												final Thunk<Float> yFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																													@Override
																													public final Float eval() {
																														return (Float) floatYPat.eval();
																														
																													}
																													
																												});
																												
																												return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																													@Override
																													public final NAST eval() {
																														final Thunk<Float> xFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																															@Override
																															public final Float eval() {
																																return (Float) floatXPat.eval();
																																
																															}
																															
																														});
																														
																														// Wraps the Float ordering's gt of x and y in a
																														// boolean AST with a fresh construction origin. For
																														// example, x 2.5 and y 1.0 give a boolean AST
																														// holding true.
																														return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return new Isilver_core_Ord_Float().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{xFloat, yFloat}, null);
																																
																															}
																															
																														}));
																														
																													}
																													
																												}).eval();
																												
																											}
																											
																										}).eval();
																										
																									}
																									
																								}).eval();
																								
																							}
																							
																						}
																						
																						{
																							// b's current node did not match. Follow its forward
																							// if it has one; otherwise fail.
																							if(!scrutineeIter.getNode().hasForward()) {
																								return (NAST) floatYFail.eval();
																							}
																							
																							scrutineeIter = scrutineeIter.forward();
																						}
																						
																					}
																					
																				}
																				
																			}.eval(context, ((NAST) bValue.eval()).decorate(context, (Lazy[]) null));
																			
																		}
																		
																	}).eval();
																	
																}
																
															}).eval();
															
														}
														
													}
													
													{
														// Integer case, with the same shape as the float
														// case but using the Integer ordering.
														if(pattern_0 instanceof PintegerAST) {
															final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																@Override
																public final Integer eval() {
																	return (Integer) scrutinee.childAsIs(i_a);
																	
																}
																
															});
															
															return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<NAST> intFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			return (NAST) outerFail.eval();
																			
																		}
																		
																	});
																	
																	return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			final Thunk<NAST> intYFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					return (NAST) intFail.eval();
																					
																				}
																				
																			});
																			
																			// Matches b's value against integer only. A float or
																			// string b, after all forwards are followed, fails
																			// through intYFail.
																			return new PatternLazy<DecoratedNode, NAST>() {
																				@Override
																				public final NAST eval(final DecoratedNode context, DecoratedNode _scrutinee) {
																					DecoratedNode scrutineeIter = _scrutinee;
																					
																					while (true) {
																						final DecoratedNode scrutinee = scrutineeIter;
																						{
																							final Node pattern_0 = scrutinee.getNode();
																							
																							if (pattern_0 instanceof PintegerAST) {
																								final Thunk<Integer> intYPat = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override
																									public final Integer eval() {
																										return (Integer) scrutinee.childAsIs(i_a);
																										
																									}
																									
																								});
																								
																								return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																									@Override
																									public final NAST eval() {
																										new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												return (NAST) intYFail.eval();
																												
																											}
																											
																										});
																										
																										return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												final Thunk<Integer> yInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																													@Override
																													public final Integer eval() {
																														return (Integer) intYPat.eval();
																														
																													}
																													
																												});
																												
																												return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																													@Override
																													public final NAST eval() {
																														final Thunk<Integer> xInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																															@Override
																															public final Integer eval() {
																																return (Integer) intX.eval();
																																
																															}
																															
																														});
																														
																														// Example: a's value integerAST 3 and b's value
																														// integerAST 5 give a boolean AST holding 3 > 5,
																														// which is false. Equal values also give false,
																														// since gt is strict.
																														return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{xInt, yInt}, null);
																																
																															}
																															
																														}));
																														
																													}
																													
																												}).eval();
																												
																											}
																											
																										}).eval();
																										
																									}
																									
																								}).eval();
																								
																							}
																							
																						}
																						
																						{
																							// b is not an integer at this level. Retry on its
																							// forward, or fail through intYFail when it has
																							// none.
																							if(!scrutineeIter.getNode().hasForward()) {
																								return (NAST) intYFail.eval();
																							}
																							
																							scrutineeIter = scrutineeIter.forward();
																						}
																						
																					}
																					
																				}
																				
																			}.eval(context, ((NAST) bValue.eval()).decorate(context, (Lazy[]) null));
																			
																		}
																		
																	}).eval();
																	
																}
																
															}).eval();
															
														}
														
													}
													
													{
														// String case. The literals are StringCatter values
														// compared by the String ordering, so "b" against
														// "a" gives true.
														if(pattern_0 instanceof PstringAST) {
															final Thunk<StringCatter> stringX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																@Override
																public final StringCatter eval() {
																	return (StringCatter) scrutinee.childAsIs(i_a);
																	
																}
																
															});
															
															return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<NAST> stringFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			return (NAST) outerFail.eval();
																			
																		}
																		
																	});
																	
																	return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																		@Override
																		public final NAST eval() {
																			final Thunk<NAST> stringYFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					return (NAST) stringFail.eval();
																					
																				}
																				
																			});
																			
																			// Matches b's value against string only. Any other
																			// kind eventually fails through stringYFail.
																			return new PatternLazy<DecoratedNode, NAST>() {
																				@Override
																				public final NAST eval(final DecoratedNode context, DecoratedNode _scrutinee) {
																					DecoratedNode scrutineeIter = _scrutinee;
																					
																					while (true) {
																						final DecoratedNode scrutinee = scrutineeIter;
																						{
																							final Node pattern_0 = scrutinee.getNode();
																							
																							if (pattern_0 instanceof PstringAST) {
																								final Thunk<StringCatter> stringYPat = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																									@Override
																									public final StringCatter eval() {
																										return (StringCatter) scrutinee.childAsIs(i_a);
																										
																									}
																									
																								});
																								
																								return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																									@Override
																									public final NAST eval() {
																										new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												return (NAST) stringYFail.eval();
																												
																											}
																											
																										});
																										
																										return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																											@Override
																											public final NAST eval() {
																												final Thunk<StringCatter> yString = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																													@Override
																													public final StringCatter eval() {
																														return (StringCatter) stringYPat.eval();
																														
																													}
																													
																												});
																												
																												return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																													@Override
																													public final NAST eval() {
																														final Thunk<StringCatter> xString = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																															@Override
																															public final StringCatter eval() {
																																return (StringCatter) stringX.eval();
																																
																															}
																															
																														});
																														
																														return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																// Compares the two StringCatter literals with the
																																// String ordering's gt, under an origin context for
																																// this node.
																																return new Isilver_core_Ord_String().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{xString, yString}, null);
																																
																															}
																															
																														}));
																														
																													}
																													
																												}).eval();
																												
																											}
																											
																										}).eval();
																										
																									}
																									
																								}).eval();
																								
																							}
																							
																						}
																						
																						{
																							// b is not a string at this level. Retry on its
																							// forward, or fail when it has none.
																							if(!scrutineeIter.getNode().hasForward()) {
																								return (NAST) stringYFail.eval();
																							}
																							
																							scrutineeIter = scrutineeIter.forward();
																						}
																						
																					}
																					
																				}
																				
																			}.eval(context, ((NAST) bValue.eval()).decorate(context, (Lazy[]) null));
																			
																		}
																		
																	}).eval();
																	
																}
																
															}).eval();
															
														}
														
													}
													
													{
														// a's current node is none of the three kinds. Loop
														// again on its forward, or go to outerFail when it
														// has none.
														if(!scrutineeIter.getNode().hasForward()) {
															return (NAST) outerFail.eval();
														}
														
														// The next pass through the loop re-reads the node,
														// so a forward that is itself a float, integer or
														// string AST can still match.
														scrutineeIter = scrutineeIter.forward();
													}
													
												}
												
											}
											
										}.eval(context, ((NAST) aValue.eval()).decorate(context, (Lazy[]) null));
										
									}
									
								}).eval();
								
							}
							
						}).eval();
						
					}
					
				}).eval();
				
			}
			
		};
		
		
	}
	

}

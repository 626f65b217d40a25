/*
 * Defines the AST_c production for the form terminal '(' name ',' string ',' location ')'. It
 * holds eight children plus a location annotation. Only the location child is a nonterminal; the
 * other seven are terminal tokens, each demanded from a lazy slot and cached the first time it is
 * read. The static tables filled by initProductionAttributeDefinitions give three synthesized
 * equations. unparse rebuilds the source text, ast builds a terminal AST from the name and the
 * stripped, unescaped string, and errors reports a failure to reify the location child. Both ast
 * and errors read that reification through the local locReifyRes. Prodleton and Factory build
 * instances either from reflected ASTs, after checking types, child count and annotation names, or
 * straight from positional argument arrays.
 */
package silver.reflect.concretesyntax;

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

import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PfromRight;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pleft;
import silver.core.Pright;
import silver.core.Psubstring;
import silver.core.PterminalAST;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.util.Preify;

/**
 * Each instance holds only the eight child slots and what the superclass stores. Every attribute
 * equation lives in static arrays shared by all instances and keyed by indices from Init.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 extends NAST_c {

	/**
	 * Child positions in declaration order, 0 through 7. getChild, getChildLazy, the childASTs
	 * indices in reify and the constructors' argument order all follow this numbering.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_terminalName = 2;
	public static final int i__G_4 = 3;
	public static final int i_lexeme = 4;
	public static final int i__G_2 = 5;
	public static final int i_location = 6;
	public static final int i__G_0 = 7;
	/**
	 * One entry per child position. Only position 6, the location child, names a nonterminal type;
	 * the null entries are the terminal-token children.
	 */
	public static final String[] childTypes = new String[]{
		null,
		null,
		null,
		null,
		null,
		null,
		"silver:reflect:concretesyntax:AST_c",
		null
	};
	/**
	 * Init supplies the size of every local-attribute table below, so they may only be indexed by
	 * keys that Init counted for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * One row per child. A row stays null unless the static block below allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the location child is decorated with inherited attributes, so only its row gets a
		// table sized to every inherited attribute of AST_c. getChildInheritedAttributes therefore
		// returns null for the other seven indices.
		childInheritedAttributes[6] = new Lazy[NAST_c.num_inh_attrs]; 
	}

	// Child values
	private Object childKwd;
	/**
	 * Each slot starts as whatever the constructor received, possibly an unevaluated thunk. The
	 * matching getter overwrites it with the demanded value.
	 */
	private Object childLparen;
	private Object child_terminalName;
	private Object childComma1;
	private Object child_lexeme;
	private Object childComma2;
	private Object child_location;
	private Object childRparen;

	/**
	 * Only isUniqueInvocation and the location annotation go to the superclass. Each child is
	 * stored exactly as given, without being evaluated.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object kwd, final Object lparen, final Object c_terminalName, final Object comma1, final Object c_lexeme, final Object comma2, final Object c_location, final Object rparen, final Object silverCoreLocation) {
		super(isUniqueInvocation, silverCoreLocation);
		childKwd = kwd;
		childLparen = lparen;
		child_terminalName = c_terminalName;
		childComma1 = comma1;
		child_lexeme = c_lexeme;
		childComma2 = comma2;
		child_location = c_location;
		childRparen = rparen;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final NOriginInfo origin, final Object kwd, final Object lparen, final Object c_terminalName, final Object comma1, final Object c_lexeme, final Object comma2, final Object c_location, final Object rparen, final Object silverCoreLocation) {
		this(origin, false, kwd, lparen, c_terminalName, comma1, c_lexeme, comma2, c_location, rparen, silverCoreLocation);
	}

	/**
	 * Defaults origin to null.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final boolean isUniqueInvocation, final Object kwd, final Object lparen, final Object c_terminalName, final Object comma1, final Object c_lexeme, final Object comma2, final Object c_location, final Object rparen, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, kwd, lparen, c_terminalName, comma1, c_lexeme, comma2, c_location, rparen, silverCoreLocation);
	}

	/**
	 * Defaults origin to null and isUniqueInvocation to false by chaining through the overload
	 * above. reify, constructDirect, Factory and evalUndecorate all use this form.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final Object kwd, final Object lparen, final Object c_terminalName, final Object comma1, final Object c_lexeme, final Object comma2, final Object c_location, final Object rparen, final Object silverCoreLocation) {
		this(null, kwd, lparen, c_terminalName, comma1, c_lexeme, comma2, c_location, rparen, silverCoreLocation);
	}

	/**
	 * Forces the slot with Util.demand, casts it to the expected type and writes it back, so later
	 * calls skip evaluation. A child of the wrong type surfaces here as a ClassCastException.
	 */
	public final TTerminal_kwd getChild__G_7() {
		TTerminal_kwd result = (TTerminal_kwd) Util.demand(childKwd);
		childKwd = result;
		return result;
	}
	public final TLParen_t getChild__G_6() {
		TLParen_t result = (TLParen_t) Util.demand(childLparen);
		childLparen = result;
		return result;
	}
	public final TQName_t getChild_terminalName() {
		TQName_t result = (TQName_t) Util.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}
	public final TComma_t getChild__G_4() {
		TComma_t result = (TComma_t) Util.demand(childComma1);
		childComma1 = result;
		return result;
	}
	public final TString_t getChild_lexeme() {
		TString_t result = (TString_t) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}
	public final TComma_t getChild__G_2() {
		TComma_t result = (TComma_t) Util.demand(childComma2);
		childComma2 = result;
		return result;
	}
	public final NAST_c getChild_location() {
		NAST_c result = (NAST_c) Util.demand(child_location);
		child_location = result;
		return result;
	}
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(childRparen);
		childRparen = result;
		return result;
	}

	/**
	 * For an index in 0..7 this forces and caches the child. Any other index returns null rather
	 * than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_7: return getChild__G_7();
		case i__G_6: return getChild__G_6();
		case i_terminalName: return getChild_terminalName();
		case i__G_4: return getChild__G_4();
		case i_lexeme: return getChild_lexeme();
		case i__G_2: return getChild__G_2();
		case i_location: return getChild_location();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the raw slot without forcing it. The slot may hold a thunk or a value already cached
	 * by an earlier getter.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_7: return childKwd;
		case i__G_6: return childLparen;
		case i_terminalName: return child_terminalName;
		case i__G_4: return childComma1;
		case i_lexeme: return child_lexeme;
		case i__G_2: return childComma2;
		case i_location: return child_location;
		case i__G_0: return childRparen;
		default: return null;
		}
	}
	
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * Indexed by Init's synthesized-attribute numbers for AST_c. A slot that
	 * initProductionAttributeDefinitions did not set returns null.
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
	 * Builds a fresh node that shares the seven token slots as they currently stand. Child 6 is
	 * replaced with the undecorated form the context holds for it, and the location annotation is
	 * carried over unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(childKwd, childLparen, child_terminalName, childComma1, child_lexeme, childComma2, context.childUndecoratedLazy(6), childRparen, anno_silver_core_location);
	}

	/**
	 * This production never forwards, so evalForward should never be reached; it throws if called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 erroneously claimed to forward");
	}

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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
	}

	/**
	 * Forces all eight children in position order and unifies each one's runtime type with its
	 * declared type. A failed unification, or any SilverException while forcing a child, is
	 * rethrown as a TraceException naming that child. Every declared type is a base type, so the
	 * returned AST_c does not depend on the unifications.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), Reflection.getType(this.getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_terminalName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'terminalName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:String_t"), Reflection.getType(this.getChild_lexeme()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		// The location child is checked against AST_c, not Location. Its conversion to a Location
		// happens later, in locReifyRes.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(this.getChild_location()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Writes the shared static tables. This must run before any instance's attributes are
	 * demanded, because getSynthesized and getLocal only read these arrays.
	 */
	static void initProductionAttributeDefinitions() {
		

		/* Define attribute unparse's equation */
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Joins the tokens' lexemes as written, so the string lexeme keeps its quotes
				// here, unlike in ast. For a name Foo and a lexeme "a", the result is
				// terminal(Foo, "a", then the location child's own unparse, then a closing
				// parenthesis.
				return new StringCatter(
						new StringCatter("terminal("), 
						new StringCatter(
								((TQName_t) context.childAsIs(i_terminalName)).lexeme, 
								new StringCatter(
										new StringCatter(", "), 
										new StringCatter(
												((TString_t) context.childAsIs(i_lexeme)).lexeme, 
												new StringCatter(
														new StringCatter(", "), 
														new StringCatter(
																(StringCatter) context.childDecorated(i_location).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c), 
																new StringCatter(")")
														)
												)
										)
								)
						)
				);
			}
		};
		
		/* Define local locReifyRes: the location child's AST reified as a Location */
		localAttributes[Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Passes the location child's ast attribute lazily to reify, with Location as the
				// target type. The result is an Either: errors matches it as Pleft or Pright, and
				// ast unwraps it with fromRight.
				return Preify.invoke(
						new OriginContext(context.getNode(), null), 
						new BaseTypeRep("silver:core:Location"), 
						context.childDecoratedSynthesizedLazy(i_location, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
			}
		};
		
		/* Define attribute ast's equation */
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds a terminalAST whose first field is the name lexeme as is. The string and
				// the location are passed as thunks, so neither is computed until the built AST
				// needs it.
				return new PterminalAST(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
						false, 
						((TQName_t) context.childAsIs(i_terminalName)).lexeme, 
						
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PunescapeString.invoke(
										new OriginContext(context.getNode(), null), 
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Takes the characters from index 1 to the length
												// minus 1. For a four-character lexeme such as a
												// quoted two-letter word, that is indices 1 to 3:
												// the two letters without the first and last
												// characters.
												return Psubstring.invoke(
														new OriginContext(context.getNode(), null), 
														1, 
														new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// The length comes from the String instance of the
																// Length type class, called with the lexeme as its
																// only argument. One is subtracted so that the final
																// character is excluded.
																return ((Integer) (new Isilver_core_Length_String()).getMember_length().invoke(
																		new OriginContext(context.getNode(), null), 
																		new Object[]{((TString_t) context.childAsIs(i_lexeme)).lexeme}, 
																		null)).intValue() - 1;
															}
														}), 
														((TString_t) context.childAsIs(i_lexeme)).lexeme);
											}
										})
										);
							}
						}),	/* the string lexeme with its surrounding quotes stripped, unescaped */
						
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// fromRight unwraps a successful reification of the location
								// child. If locReifyRes is a Left, the bogusLoc thunk supplies the
								// location instead, and the failure is reported separately by the
								// errors attribute.
								return Util.uncheckedCast(PfromRight.invoke(
										new OriginContext(context.getNode(), null),
										context.localAsIsLazy(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
											}
										})
										));
							}
						})
						);
				
			}
		};
		
		/*	Define collection error attrs. */
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
	
		
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			return new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final ConsCell eval() {
					// The scrutinee is wrapped in a thunk and forced once, when the pattern match
					// below runs.
					final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
						@Override
						public final NEither eval() {
							return Util.<NEither>uncheckedCast(context.localAsIs(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0));
						}
					});
					return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final ConsCell eval() {
							// Built lazily and evaluated only on the final else branch, where the
							// value is neither Left nor Right.
							final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final ConsCell eval() {
									return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), 
											new StringCatter("Error: pattern match failed at silver:reflect:concretesyntax ConcreteSyntax.sv:65:6\n")));
								}
							});
							return new PatternLazy<NEither, ConsCell>() {
								@Override
								public final ConsCell eval(final DecoratedNode context, final NEither scrutineeIter) {
									NEither scrutineeNode = scrutineeIter;
									// A Left carries the reification failure message as a string.
									if(scrutineeNode instanceof Pleft) {
										final Thunk<StringCatter> patternMsg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												return Util.<StringCatter>uncheckedCast((Object) ((Pleft) scrutineeNode).getChild_value());
											}
										});
										return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final ConsCell eval() {
														return Util.<ConsCell>uncheckedCast(matchFail.eval());
													}
												});
												return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final ConsCell eval() {
														final Thunk<StringCatter> msg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
															@Override
															public final StringCatter eval() {
																return Util.<StringCatter>uncheckedCast(patternMsg.eval());
															}
														});
														// The result is a one-element list: a single err
														// node followed by nil.
														return Pcons.invoke(new OriginContext(context.getNode(), null), 
																new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// The error's location is the location annotation of
																		// the term the location child was decorated from.
																		// Its message is the Left's string.
																		return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
																				new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), 
																								context.childDecoratedLazy(i_location)))).getAnno_silver_core_location();
																					}
																				}), msg);
																	}
																}), ConsCell.nil);
													}
												}).eval());
											}
										}).eval());
									} else if(scrutineeNode instanceof Pright) {
										final Thunk<NLocation> ast = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
											@Override
											public final NLocation eval() {
												return Util.<NLocation>uncheckedCast((Object) ((Pright) scrutineeNode).getChild_value());
											}
										});
										return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final ConsCell eval() {
														return Util.<ConsCell>uncheckedCast(matchFail.eval());
													}
												});
												// A successful reification of the location
												// contributes no errors.
												return ConsCell.nil;
											}
										}).eval());
									} else {
										// Reached only if locReifyRes is neither Left nor Right.
										// It calls error with the fixed pattern-match message.
										return Util.<ConsCell>uncheckedCast(matchFail.eval());
									}
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval());
				}
				
			}).eval();
		}
		});
	}

	/**
	 * Runtime type information for this production. It rebuilds instances from reflected ASTs or
	 * argument arrays and reports the child count, the annotation count and the child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> {

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			// Location is the only annotation, so it sits at index 0 of both the names array and
			// the AST array.
			int ia_silver_core_location = 0;
			
			
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 AST.");
			}
			
			if(childASTs.length != 8) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected 8 child(ren), but got " + childASTs.length + ".");
			}
			

			{
				String[] expectedAnnotationNames = new String[] {
					"silver:core:location",
				};

				// Arrays.equals requires the same length and the same order. An empty names array,
				// or one with any extra annotation, is rejected here.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object kwd;
			try {
				kwd = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_7", 8, 0, e);
			}
			Object lparen;
			try {
				lparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_6", 8, 1, e);
			}
			Object terminalName;
			try {
				terminalName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "terminalName", 8, 2, e);
			}
			Object comma1;
			try {
				comma1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_4", 8, 3, e);
			}
			Object lexeme;
			try {
				lexeme = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "lexeme", 8, 4, e);
			}
			Object comma2;
			try {
				comma2 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_2", 8, 5, e);
			}
			Object location;
			try {
				// The location child stays an AST_c here. Turning it into a Location is left to
				// locReifyRes, when attributes are demanded.
				location = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "location", 8, 6, e);
			}
			Object rparen;
			try {
				rparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_0", 8, 7, e);
			}
			Object silverCoreLocation;
			try {
				// The annotation, unlike the location child, is reified directly as a
				// silver:core:Location.
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "silver:core:location", e);
			}
			// Uses the constructor form with a null origin and isUniqueInvocation false.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(kwd, lparen, terminalName, comma1, lexeme, comma2, location, rparen, silverCoreLocation);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object kwd = children[counter];
			counter += 1;
			Object lparen = children[counter];
			counter += 1;
			Object terminalName = children[counter];
			counter += 1;
			Object comma1 = children[counter];
			counter += 1;
			Object lexeme = children[counter];
			counter += 1;
			Object comma2 = children[counter];
			counter += 1;
			Object location = children[counter];
			counter += 1;
			Object rparen = children[counter];
			counter += 1;
			int annCounter = 0;
			Object silverCoreLocation = annos[annCounter];
			annCounter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(kwd, lparen, terminalName, comma1, lexeme, comma2, location, rparen, silverCoreLocation);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::AST_c ::= 'terminal' '(' terminalName::QName_t ',' lexeme::String_t ',' location::AST_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 8;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so it resolves to a static field of NAST_c or
		 * one of its ancestors.
		 */
		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.occurs_inh;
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

	/**
	 * The single Prodleton that getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> prodleton = new Prodleton();

	public static final NodeFactory<NAST_c> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> getProdleton() {
		return prodleton;
	}

	/**
	 * The function-value form of the production. invoke takes the eight children and the one
	 * annotation by position, and does not use originCtx.
	 */
	public static final class Factory extends NodeFactory<NAST_c> {

		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried function type. The innermost part is an eight-argument function with one
			// named annotation, location. It is applied in turn to the eight child types in order,
			// then to the Location annotation type, and finally to the AST_c result type, ten
			// applications in all.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:String_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}

	}

}

/*
 * Models a terminal modifier with two string-list children, terms and grams, and works out on
 * decoration which prefix separator applies to the terminals they name and which errors to report.
 * The names in terms are placed ahead of the result of PlookupStrings on grams and the inherited
 * componentGrammarMarkingTerminals, and that combined list, allTerms, is resolved against the
 * inherited cstEnv into termRefs. prefixSeperatorToApply reads the separator of the single
 * declaration found for the first name. Three cstErrors contributions report names from terms that
 * resolved to nothing, declarations without a separator, and declarations whose separators
 * disagree. The equations sit in static tables shared by all instances, so
 * initProductionAttributeDefinitions must fill them before any instance is decorated; the
 * Prodleton and Factory nested classes build instances from reflected ASTs or plain child arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pimplode;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PnubBy;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PzipWith;

/**
 * This production never forwards. Every attribute it supplies comes from the equations installed
 * in initProductionAttributeDefinitions. The children are held as possibly unevaluated values
 * until something first demands them.
 */
public final class PtermUsePrefixSeperatorFor extends NSyntaxTerminalModifier {
	/**
	 * Child positions used by getChild and getChildLazy: terms is index 0 and grams is index 1.
	 * The attribute equations reach the same children through childAsIsLazy(0) and
	 * childAsIsLazy(1), so these numbers and the constructor argument order must stay in step.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	/**
	 * One entry per child, and both entries are null. The Prodleton exposes this array through
	 * getChildTypes, so its length has to match the child count of two.
	 */
	public static final String[] childTypes = {null,null,};
	/**
	 * Number of local attributes, read from Init. It sizes every per-local array below, so each
	 * local index that the equations use, such as allTerms, termRefs or distinctSepTermRefs, must
	 * be smaller than this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor;
	public static final String[] occurs_local = new String[PtermUsePrefixSeperatorFor.num_local_attrs];
	/**
	 * Indexed by the nonterminal's synthesized-attribute index and shared by every instance. A
	 * slot stays null until initProductionAttributeDefinitions installs a collection attribute
	 * there, so getSynthesized returns null for any attribute this production does not define.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * Two rows, one per child. Nothing in this class stores a row, and getChildInheritedAttributes
	 * and the Prodleton return whatever is stored under a child index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	/**
	 * The equations for allTerms, termRefs and distinctSepTermRefs are stored here by their local
	 * index during initProductionAttributeDefinitions. getLocal hands them out by the same key.
	 */
	public static final Lazy[] localAttributes = new Lazy[PtermUsePrefixSeperatorFor.num_local_attrs];
	/**
	 * Read by getLocalDecSite. No slot is written in this class, so lookups see whatever the array
	 * holds.
	 */
	public static final Lazy[] localDecSites = new Lazy[PtermUsePrefixSeperatorFor.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtermUsePrefixSeperatorFor.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	/**
	 * Every entry keeps Java's default of false, which agrees with hasForward returning false.
	 * getLocalIsForward reads it by local index.
	 */
	public static final boolean[] localIsForward = new boolean[PtermUsePrefixSeperatorFor.num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1,-1,};
	public static final int[] localInhContextTypeVars = new int[PtermUsePrefixSeperatorFor.num_local_attrs];

	/**
	 * Holds either the value passed to the constructor, possibly a thunk, or, once getChild_terms
	 * has run, the forced ConsCell written back by that getter.
	 */
	private Object child_terms;
	/**
	 * Same arrangement as child_terms, forced and replaced by getChild_grams.
	 */
	private Object child_grams;

	/**
	 * Full constructor. isUniqueInvocation goes to the superclass, and the two children are stored
	 * without forcing, so a child is only computed if some attribute or getter demands it.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		super(isUniqueInvocation);
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}

	/**
	 * Sets isUniqueInvocation to false.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final Object c_terms, final Object c_grams) {
		this(origin, false, c_terms, c_grams);
	}

	/**
	 * Passes a null origin through to the full constructor.
	 */
	public PtermUsePrefixSeperatorFor(final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		this(null, isUniqueInvocation, c_terms, c_grams);
	}

	/**
	 * Uses a null origin and false. Both Factory.invoke and the Prodleton build instances through
	 * this form.
	 */
	public PtermUsePrefixSeperatorFor(final Object c_terms, final Object c_grams) {
		this(null, c_terms, c_grams);
	}

	/**
	 * Forces the stored child with Util.demand and writes the result back into the field. Later
	 * calls, and getChildLazy, then see the evaluated list instead of re-running a thunk. The cast
	 * expects the forced value to be a ConsCell, as a [String] child is.
	 */
	public final ConsCell getChild_terms() {
		final ConsCell result = (ConsCell)Util.demand(this.child_terms);
		this.child_terms = result;
		return result;
	}

	/**
	 * Same force-and-cache step for grams. After the first call the field holds the evaluated
	 * ConsCell.
	 */
	public final ConsCell getChild_grams() {
		final ConsCell result = (ConsCell)Util.demand(this.child_grams);
		this.child_grams = result;
		return result;
	}


	/**
	 * Returns the forced child for index 0 or 1. Any other index gives null rather than throwing,
	 * so callers must not treat null as a valid child.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_terms();
			case 1: return this.getChild_grams();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the field exactly as stored. This is still unevaluated if the
	 * matching getter has not run, and already forced if it has.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_terms;
			case 1: return this.child_grams;
			default: return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index, valid or not, yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy getSynthesized(final int index) { return PtermUsePrefixSeperatorFor.synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return PtermUsePrefixSeperatorFor.localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return PtermUsePrefixSeperatorFor.childInheritedAttributes[key]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }


	@Override
	public boolean hasForward() { return false; }

	/**
	 * Only reachable if a caller ignores hasForward. It throws an internal error naming the
	 * production instead of returning a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw (new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor erroneously claimed to forward"));
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() { return PtermUsePrefixSeperatorFor.forwardInheritedAttributes; }

	@Override
	public boolean getLocalIsForward(final int key) { return PtermUsePrefixSeperatorFor.localIsForward[key]; }

	@Override
	public Lazy getLocal(final int key) { return PtermUsePrefixSeperatorFor.localAttributes[key]; }

	@Override
	public Lazy getLocalDecSite(final int key) { return PtermUsePrefixSeperatorFor.localDecSites[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return PtermUsePrefixSeperatorFor.num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return PtermUsePrefixSeperatorFor.occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor"; }  

	/**
	 * Checks that each child's runtime type unifies with a list of String before reporting the
	 * nonterminal type. This forces both children, so calling it evaluates any pending child
	 * thunks.
	 */
	@Override
	public final TypeRep getType() {
		try {
			// A failed unification is raised as SilverInternalError. The catch below wraps it in a
			// TraceException that names the terms child, so the trace shows which child was
			// ill-typed.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_terms()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		try {
			// The same check for grams, which is wrapped with a message naming grams.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_grams()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grams' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		// The production takes no type parameters, so the result is the same base type whatever
		// the children hold.
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}


	// Attribute definitions
	static void initProductionAttributeDefinitions() {
		// allTerms is the terms list appended in front of the result of PlookupStrings on grams
		// and the inherited componentGrammarMarkingTerminals, flattened by two nested concat
		// calls. Example: terms = ["a"], and the flattened lookup for grams gives ["b","c"], so
		// allTerms = ["a","b","c"]. Keeping terms first matters, because the first cstErrors
		// equation zips terms with termRefs by position.
		PtermUsePrefixSeperatorFor.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        // Both arguments of the list append are lazy, and the tail is a thunk. grams is
		        // therefore only looked up once the part of allTerms after terms is demanded.
		        return ((NodeFactory)(Object)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                // The outer concat flattens the list produced by the inner concat one more
		                // level, which leaves a flat list of names.
		                return ((NodeFactory)(Object)new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                    @Override
		                    public final Object eval() {
		                        // The inner concat flattens the first level of the PlookupStrings
		                        // result.
		                        return ((NodeFactory)(Object)new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                            @Override
		                            public final Object eval() {
		                                return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		                            }
		                            }) }, null);
		                    }
		                    }) }, null);
		            }
		            }) }, null);
		    }
		};
		// termRefs resolves each name in allTerms through the inherited cstEnv. The types used
		// below show each element is a list of decorated SyntaxDcl. That list is empty when the
		// name found nothing, and it may hold more than one declaration. The equations below all
		// read this local.
		PtermUsePrefixSeperatorFor.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		    }
		};
		// The collection attribute object is created here only if the slot is still empty. This
		// method runs once to fill the shared table, and the guard keeps any existing object.
		if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperatorToApply(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		            @Override
		            public final NMaybe eval() {
		                // Defers reading termRefs until the pattern match needs its scrutinee.
		                final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
		                    @Override
		                    public final ConsCell eval() {
		                        return (ConsCell)context.localAsIs(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor);
		                    }
		                });
		                return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                    @Override
		                    public final NMaybe eval() {
		                        // Shared failure continuation for the branches below. Evaluating
		                        // it raises the error saying the lookup failure was not caught
		                        // during error checking. That error relies on cstErrors having
		                        // reported such names first.
		                        final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                            @Override
		                            public final NMaybe eval() {
		                                return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                    @Override
		                                    public final NMaybe eval() {
		                                        new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                            @Override
		                                            public final NMaybe eval() {
		                                                return (NMaybe)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast TerminalModifiers.sv:198:4\n"));
		                                            }
		                                        });
		                                        return (NMaybe)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Lookup failure not caught during error checking"));
		                                    }
		                                }).eval();
		                            }
		                        });
		                        // Outer match on termRefs. A cons cell continues into the match on
		                        // its head. A nil list skips the block and falls through to the
		                        // nothing result.
		                        return new PatternLazy<ConsCell, NMaybe>() {
		                            @Override
		                            public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		                                final ConsCell scrutinee = scrutineeIter;
		                                if(!scrutineeIter.nil()) {
		                                    // Head of termRefs, which is the declaration list
		                                    // found for the first name in allTerms.
		                                    final Thunk<ConsCell> tmpPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
		                                        @Override
		                                        public final ConsCell eval() {
		                                            return (ConsCell)scrutinee.head();
		                                        }
		                                    });
		                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
		                                        @Override
		                                        public final ConsCell eval() {
		                                            return scrutinee.tail();
		                                        }
		                                    });
		                                    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                        @Override
		                                        public final NMaybe eval() {
		                                            // Each nested match gets its own failure
		                                            // continuation that delegates one level outward, so
		                                            // every mismatch ends in matchFail.
		                                            final Thunk<NMaybe> matchFail2 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                @Override
		                                                public final NMaybe eval() {
		                                                    return (NMaybe)matchFail.eval();
		                                                }
		                                            });
		                                            // Second match, on the first element of termRefs. It
		                                            // must be a cons cell, and its head is taken as the
		                                            // candidate declaration.
		                                            return new PatternLazy<ConsCell, NMaybe>() {
		                                                @Override
		                                                public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		                                                    final ConsCell scrutinee = scrutineeIter;
		                                                    if(!scrutineeIter.nil()) {
		                                                        // The candidate declaration. It is only read after
		                                                        // the third match confirms that nothing follows it.
		                                                        final Thunk<DecoratedNode> pvRef = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
		                                                            @Override
		                                                            public final DecoratedNode eval() {
		                                                                return (DecoratedNode)scrutinee.head();
		                                                            }
		                                                        });
		                                                        final Thunk<ConsCell> tailPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
		                                                            @Override
		                                                            public final ConsCell eval() {
		                                                                return scrutinee.tail();
		                                                            }
		                                                        });
		                                                        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                            @Override
		                                                            public final NMaybe eval() {
		                                                                final Thunk<NMaybe> matchFail3 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                    @Override
		                                                                    public final NMaybe eval() {
		                                                                        return (NMaybe)matchFail2.eval();
		                                                                    }
		                                                                });
		                                                                return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                    @Override
		                                                                    public final NMaybe eval() {
		                                                                        final Thunk<NMaybe> matchFail4 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                            @Override
		                                                                            public final NMaybe eval() {
		                                                                                return (NMaybe)matchFail3.eval();
		                                                                            }
		                                                                        });
		                                                                        // Third match, on the rest of the first element.
		                                                                        // Only an empty rest, meaning exactly one
		                                                                        // declaration, is accepted.
		                                                                        return new PatternLazy<ConsCell, NMaybe>() {
		                                                                            @Override
		                                                                            public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		                                                                                final ConsCell scrutinee = scrutineeIter;
		                                                                                if(scrutinee.nil()) {
		                                                                                    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                                        @Override
		                                                                                        public final NMaybe eval() {
		                                                                                            new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                                                @Override
		                                                                                                public final NMaybe eval() {
		                                                                                                    return (NMaybe)matchFail4.eval();
		                                                                                                }
		                                                                                            });
		                                                                                            return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                                                                                @Override
		                                                                                                public final NMaybe eval() {
		                                                                                                    final Thunk<DecoratedNode> node = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
		                                                                                                        @Override
		                                                                                                        public final DecoratedNode eval() {
		                                                                                                            return (DecoratedNode)pvRef.eval();
		                                                                                                        }
		                                                                                                    });
		                                                                                                    // The declaration's prefixSeperator Maybe is
		                                                                                                    // returned as it is, with no isJust check. The
		                                                                                                    // second cstErrors piece reports declarations that
		                                                                                                    // have no separator.
		                                                                                                    return (NMaybe)node.eval().synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		                                                                                                }
		                                                                                            }).eval();
		                                                                                        }
		                                                                                    }).eval();
		                                                                                } else {
		                                                                                    // Two or more declarations for the first name end up
		                                                                                    // here, which raises the lookup-failure error.
		                                                                                    return (NMaybe)matchFail4.eval();
		                                                                                }
		                                                                            }
		                                                                        }.eval(context, tailPv.eval());
		                                                                    }
		                                                                }).eval();
		                                                            }
		                                                        }).eval();
		                                                    } else {
		                                                        // The first element was an empty list, meaning the
		                                                        // first name resolved to nothing. That also ends in
		                                                        // the lookup-failure error.
		                                                        return (NMaybe)matchFail2.eval();
		                                                    }
		                                                }
		                                            }.eval(context, tmpPv.eval());
		                                        }
		                                    }).eval();
		                                }
		                                // Only an empty termRefs reaches this point, because every
		                                // non-empty case has already returned above. An empty
		                                // allTerms therefore applies no separator instead of
		                                // raising an error.
		                                if(scrutinee.nil()) {
		                                    return new Pnothing(false);
		                                } else {
		                                    return (NMaybe)matchFail.eval();
		                                }
		                            }
		                        }.eval(context, matchExpr.eval());
		                    }
		                }).eval();
		            }
		        }).eval();
		    }
		});
		// Base of cstErrors: one message for each name in terms whose lookup came back with no
		// declarations.
		if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        // flatMap over the list monoid joins the per-pair lists. Each pair contributes
		        // either no message or exactly one.
		        return (Object)PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
		            @Override
		            public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		                // null tests the pair's second component, the declarations found for that
		                // name. A non-empty list produces no message.
		                if(!Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                    @Override
		                    public final Object eval() {
		                        return ((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
		                    }
		                })).booleanValue()) {
		                    return ConsCell.nil;
		                } else {
		                    return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                        @Override
		                        public final Object eval() {
		                            // Builds "Terminal " + name + " was referenced but this
		                            // grammar was not included ..." through nested string appends.
		                            // The name is the pair's first component, as written in terms.
		                            // Example: an unresolved "foo" gives "Terminal foo was
		                            // referenced but this grammar ...".
		                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("Terminal "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                @Override
		                                public final Object eval() {
		                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                        @Override
		                                        public final Object eval() {
		                                            return ((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
		                                        }
		                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                        @Override
		                                        public final Object eval() {
		                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from use prefix seperator for clause for terminal)") }, null);
		                                        }
		                                        }) }, null);
		                                }
		                                }) }, null);
		                        }
		                        }), ConsCell.nil);
		                }
		            }
		            @Override
		            public final TypeRep getType() {
		                // Describes the lambda as a one-argument function from Pair<String,
		                // [Decorated SyntaxDcl]> to [String]. That pair is the element type of the
		                // zipped list below.
		                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		            }
		            public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:204:27"; }
		        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                // Pairs each name of terms with the element of termRefs at the same
		                // position. Because allTerms begins with terms, position i in both lists
		                // refers to the same name.
		                return PzipWith.invoke(new OriginContext(context.getNode(), null), Ppair.factory, context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
		            }
		        }));
		    }
		});
		// Same creation guard as the one for the base. The three cstErrors guards share one slot,
		// so whichever runs first creates the object and the others reuse it.
		if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        return (Object)PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
		            @Override
		            public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		                // isJust on the declaration's prefixSeperator decides the outcome. A just
		                // value produces no message, whatever string it holds.
		                if(!((Boolean)((NMaybe)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
		                    return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                        @Override
		                        public final Object eval() {
		                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("Terminal "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                @Override
		                                public final Object eval() {
		                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                        @Override
		                                        public final Object eval() {
		                                            // Uses the declaration's fullName rather than the
		                                            // name written in terms or grams, so the message
		                                            // shows the resolved name.
		                                            return ((DecoratedNode)Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		                                        }
		                                        }), new StringCatter(" does not define a prefix separator, and must use an explicit terminal to define a prefix.") }, null);
		                                }
		                                }) }, null);
		                        }
		                        }), ConsCell.nil);
		                } else {
		                    return ConsCell.nil;
		                }
		            }
		            @Override
		            public final TypeRep getType() {
		                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		            }
		            public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:212:6"; }
		        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                // map(head, termRefs) checks only the first declaration found for each
		                // name. Each element of termRefs is taken to be non-empty by this point.
		                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor) }, null);
		            }
		        }));
		    }
		});
		// distinctSepTermRefs is the first declaration of each name, with duplicates removed by
		// nubBy using the comparison below. Two declarations only match when both have a just
		// separator and the strings are equal. If either side has no separator, they do not match.
		// Example: separators ":", ":", none, none leave three entries: one ':' declaration and
		// both declarations without a separator.
		PtermUsePrefixSeperatorFor.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        return PnubBy.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
		            @Override
		            public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                    @Override
		                    public final Boolean eval() {
		                        // Separator of the first argument, evaluated only when the first
		                        // match inspects it.
		                        final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                            @Override
		                            public final NMaybe eval() {
		                                return (NMaybe)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		                            }
		                        });
		                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                            @Override
		                            public final Boolean eval() {
		                                // Separator of the second argument, which is the same
		                                // attribute read from args[1].
		                                final Thunk<NMaybe> matchExpr2 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
		                                    @Override
		                                    public final NMaybe eval() {
		                                        return (NMaybe)((DecoratedNode)Util.demandIndex(args, 1)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		                                    }
		                                });
		                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                    @Override
		                                    public final Boolean eval() {
		                                        // Failure path of the comparison, which evaluates to
		                                        // false. A missing separator on either side
		                                        // therefore means "not equal" instead of raising the
		                                        // pattern-match error.
		                                        final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                            @Override
		                                            public final Boolean eval() {
		                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                    @Override
		                                                    public final Boolean eval() {
		                                                        final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                            @Override
		                                                            public final Boolean eval() {
		                                                                return (Boolean)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast TerminalModifiers.sv:228:8\n"));
		                                                            }
		                                                        });
		                                                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                            @Override
		                                                            public final Boolean eval() {
		                                                                new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                    @Override
		                                                                    public final Boolean eval() {
		                                                                        return (Boolean)matchFail2.eval();
		                                                                    }
		                                                                });
		                                                                // Returning false here keeps declarations without a
		                                                                // separator apart from every other entry in nubBy.
		                                                                return false;
		                                                            }
		                                                        }).eval();
		                                                    }
		                                                }).eval();
		                                            }
		                                        });
		                                        // First match: the first argument's separator must
		                                        // be a Pjust, and its payload becomes ps1.
		                                        return new PatternLazy<NMaybe, Boolean>() {
		                                            @Override
		                                            public final Boolean eval(final DecoratedNode context, final NMaybe scrutineeIter) {
		                                                final NMaybe scrutineeNode = scrutineeIter;
		                                                if(scrutineeNode instanceof Pjust) {
		                                                    final Thunk<StringCatter> ps1Pv = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
		                                                        @Override
		                                                        public final StringCatter eval() {
		                                                            // Child 0 of Pjust is the separator text. The cast
		                                                            // expects a StringCatter.
		                                                            return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
		                                                        }
		                                                    });
		                                                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                        @Override
		                                                        public final Boolean eval() {
		                                                            final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                @Override
		                                                                public final Boolean eval() {
		                                                                    return (Boolean)matchFail.eval();
		                                                                }
		                                                            });
		                                                            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                @Override
		                                                                public final Boolean eval() {
		                                                                    final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                        @Override
		                                                                        public final Boolean eval() {
		                                                                            return (Boolean)matchFail3.eval();
		                                                                        }
		                                                                    });
		                                                                    // Second match, on the second argument's separator,
		                                                                    // built the same way. Its payload becomes ps2.
		                                                                    return new PatternLazy<NMaybe, Boolean>() {
		                                                                        @Override
		                                                                        public final Boolean eval(final DecoratedNode context, final NMaybe scrutineeIter) {
		                                                                            final NMaybe scrutineeNode = scrutineeIter;
		                                                                            if(scrutineeNode instanceof Pjust) {
		                                                                                final Thunk<StringCatter> ps2Pv = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
		                                                                                    @Override
		                                                                                    public final StringCatter eval() {
		                                                                                        return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
		                                                                                    }
		                                                                                });
		                                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                                    @Override
		                                                                                    public final Boolean eval() {
		                                                                                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                                            @Override
		                                                                                            public final Boolean eval() {
		                                                                                                return (Boolean)matchFail4.eval();
		                                                                                            }
		                                                                                        });
		                                                                                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                                            @Override
		                                                                                            public final Boolean eval() {
		                                                                                                final Thunk<StringCatter> ps2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
		                                                                                                    @Override
		                                                                                                    public final StringCatter eval() {
		                                                                                                        return (StringCatter)ps2Pv.eval();
		                                                                                                    }
		                                                                                                });
		                                                                                                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
		                                                                                                    @Override
		                                                                                                    public final Boolean eval() {
		                                                                                                        final Thunk<StringCatter> ps1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
		                                                                                                            @Override
		                                                                                                            public final StringCatter eval() {
		                                                                                                                return (StringCatter)ps1Pv.eval();
		                                                                                                            }
		                                                                                                        });
		                                                                                                        // Both strings are passed lazily to String equality.
		                                                                                                        // A true result lets nubBy drop the second
		                                                                                                        // declaration as a duplicate of the first.
		                                                                                                        return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { ps1, ps2 }, null);
		                                                                                                    }
		                                                                                                    }).eval();
		                                                                                            }
		                                                                                            }).eval();
		                                                                                    }
		                                                                                }).eval();
		                                                                            } else {
		                                                                                // The second argument has no separator, so the match
		                                                                                // falls back through matchFail4, matchFail3 and
		                                                                                // matchFail to false.
		                                                                                return (Boolean)matchFail4.eval();
		                                                                            }
		                                                                        }
		                                                                    }.eval(context, matchExpr2.eval());
		                                                                }
		                                                            }).eval();
		                                                        }
		                                                    }).eval();
		                                                } else {
		                                                    // The first argument has no separator, so the result
		                                                    // is false without reading the second argument's
		                                                    // separator.
		                                                    return (Boolean)matchFail.eval();
		                                                }
		                                            }
		                                        }.eval(context, matchExpr.eval());
		                                    }
		                                }).eval();
		                            }
		                        }).eval();
		                    }
		                }).eval();
		            }
		            @Override
		            public final TypeRep getType() {
		                // Type of the comparison lambda: two decorated SyntaxDcl arguments,
		                // returning Boolean.
		                return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("Boolean"));
		            }
		            public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:227:6"; }
		        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                // The same map(head, termRefs) list that the second cstErrors piece uses,
		                // so deduplication also works on the first declaration of each name.
		                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor) }, null);
		            }
		        }));
		    }
		};
		// Same shared creation guard for the cstErrors slot.
		if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
		    @Override
		    public final Object eval(final DecoratedNode context) {
		        final OriginContext originCtx = context.originCtx;
		        // length(distinctSepTermRefs) > 1 selects the message, and zero or one entry gives
		        // an empty list. Example: A with ':' and B with '.' leave two entries, giving
		        // "Terminals A, B have different prefix separators, ...". Two declarations without
		        // a separator also leave two entries, so they trigger this message as well as the
		        // second piece's messages.
		        return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                return ((NodeFactory)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor) }, null);
		            }
		            }), 1 }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		            @Override
		            public final Object eval() {
		                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Terminals "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                    @Override
		                    public final Object eval() {
		                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                            @Override
		                            public final Object eval() {
		                                // implode joins the fullNames with ", " in the order the
		                                // deduplicated list holds them.
		                                return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		                                    @Override
		                                    public final Object eval() {
		                                        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<StringCatter>() {
		                                            @Override
		                                            public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		                                                // Each listed terminal is shown by its fullName
		                                                // attribute.
		                                                return (StringCatter)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		                                            }
		                                            @Override
		                                            public final TypeRep getType() {
		                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
		                                            }
		                                            public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:235:44"; }
		                                        }, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor) }, null);
		                                    }
		                                    }));
		                            }
		                            }), new StringCatter(" have different prefix separators, so their prefixes must be specified seperately") }, null);
		                    }
		                    }) }, null);
		            }
		            }), ConsCell.nil) : ConsCell.nil;
		    }
		});
	}



	/**
	 * The single Prodleton instance that getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> prodleton = new Prodleton();

	/**
	 * Rebuilds this production from reflected ASTs or child arrays and describes its shape: two
	 * [String] children and no annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> {
		@Override
		public PtermUsePrefixSeperatorFor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled. The two arrays describe the same
			// annotations position by position.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			// The requested result type must unify with SyntaxTerminalModifier. A mismatch means
			// the AST names this production where a different type was requested.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor AST.");
			}

			// Exactly two child ASTs are required, matching getChildCount.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected 2 child(ren), but got " + childASTs.length + ".");
			}

			{ 
				// Empty because the production declares no annotations. Any annotation name given
				// makes the comparison fail.
				final String[] expectedAnnotationNames = new String[] {  };

				// The given annotation names must match the expected ones, including order.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}


			}

			// Set to null so both are definitely assigned before the try blocks fill them.
			Object c_terms = null;
			Object c_grams = null;
			try {
				// Each child is reified as [String]. A failure is wrapped in
				// ChildReifyTraceException naming the child, so the trace points to terms or
				// grams.
				c_terms = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			try {
				c_grams = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "grams", 2, 1, e);
			}

			// Uses the two-argument constructor, so the rebuilt node has no origin and
			// isUniqueInvocation is false.
			final PtermUsePrefixSeperatorFor result = new PtermUsePrefixSeperatorFor(c_terms, c_grams);

			return result;
		}

		@Override
		public PtermUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annotations) {
			// Reads the children in declaration order, terms first and grams second. The
			// annotations array is never read, since the production has none.
			int counter = 0;
			final Object c_terms = children[counter];
			counter++;
			final Object c_grams = children[counter];
			counter++;
			counter = 0;

			// Children are stored as given, without forcing, just as in Factory.invoke.
			final PtermUsePrefixSeperatorFor result = new PtermUsePrefixSeperatorFor(c_terms, c_grams);

			return result;
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor"; }  

		@Override
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }

		@Override
		public String getTypeUnparse() {
			// Signature text that names each child with its type, in the same order as the child
			// indexes.
			return "top::SyntaxTerminalModifier ::= terms::[String] grams::[String] ";
		}

		@Override
		public int getChildCount() { return 2; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh(){ return PtermUsePrefixSeperatorFor.occurs_inh; }

		@Override
		public String[] getChildTypes() { return PtermUsePrefixSeperatorFor.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PtermUsePrefixSeperatorFor.childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> getProdleton() { return prodleton; }


	/**
	 * Shared factory that lets the production be invoked like a two-argument function.
	 */
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		@Override
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are not used. children[0] becomes terms and
			// children[1] becomes grams, and both are stored without forcing.
			return new PtermUsePrefixSeperatorFor(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type [String] -> [String] -> SyntaxTerminalModifier, with the
			// children in order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		@Override
		public final String toString() {
			// The printed form is the production's full name.
			return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
		}
	}
}

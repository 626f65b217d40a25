/*
 * Defines the production node for rewriteASTExpr, which has two ASTExpr children, s and e, and is
 * itself an ASTExpr. Each child is stored lazily and is forced and cached the first time it is
 * read. The attribute equations live in static tables shared by all instances, and
 * initProductionAttributeDefinitions fills them. The local st turns the AST value of s into a
 * Strategy, and its term is set to e's value; the value attribute then converts st's Maybe result
 * back into an AST. Prodleton rebuilds the node from reflective ASTs or raw child arrays, and
 * Factory builds it from positional children.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PreifyUnchecked;

public final class PrewriteASTExpr extends NASTExpr {
  /**
   * Child indexes are 0 for s and 1 for e; getChild, getChildLazy and the per-child attribute
   * tables all use this order.
   */
  public static final int i_s = 0;
  public static final int i_e = 1;
  /**
   * These are the type names of the children in index order, and Prodleton.getChildTypes returns
   * them.
   */
  public static final String[] childTypes = {
      "silver:rewrite:ASTExpr",
      "silver:rewrite:ASTExpr"};
  /**
   * The number of locals comes from Init, and occurs_local maps each local index to the name that
   * getNameOfLocalAttr returns.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance shares one set of equations indexed by attribute
   * number. Entries are null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each child's inherited-equation row is allocated with num_inh_attrs slots, so equations can
    // be stored by attribute index. Without this, getChildInheritedAttributes would return null
    // for that child.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
    
  }

  /**
   * A field holds either a not-yet-evaluated value or, after the first getChild_ call, the forced
   * ASTExpr that replaced it.
   */
  private Object child_s;
  private Object child_e;

  public static final RTTIManager.Prodleton<PrewriteASTExpr> prodleton = new Prodleton();
  public static final NodeFactory<NASTExpr> factory = new Factory();

  /**
   * The origin parameter is accepted but not stored; only isUniqueInvocation is passed to the
   * superclass.
   */
  public PrewriteASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_e) {
    super(isUniqueInvocation);
    this.child_s = c_s;
    this.child_e = c_e;
    
  }

  // Standard constructor
  public PrewriteASTExpr(final NOriginInfo origin, final Object c_s, final Object c_e) {
    this(origin, false, c_s, c_e);
  }

  // Constructor without origins
  public PrewriteASTExpr(final boolean isUniqueInvocation, final Object c_s, final Object c_e) {
    this(null, isUniqueInvocation, c_s, c_e);
  }

  // Standard constructor without origins
  public PrewriteASTExpr(final Object c_s, final Object c_e) {
    this(null, c_s, c_e);
  }

  public final NASTExpr getChild_s() {
    // Util.demand forces the stored value. Writing the result back means later calls and
    // getChildLazy see the evaluated node and do no further evaluation.
    final NASTExpr result = (NASTExpr) Util.demand(child_s);
    child_s = result;
    return result;
  }

  public final NASTExpr getChild_e() {
    final NASTExpr result = (NASTExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      case 1: return getChild_e();
      // An index other than 0 or 1 yields null instead of throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // This returns the stored object without forcing it, so it may still be unevaluated if no
    // getter has run yet.
    switch (index) {
      case 0: return child_s;
      case 1: return child_e;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a declaration site, so every index returns null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The node is rebuilt from the context's undecorated children through the origin-less,
    // non-unique constructor, so the copy carries a null origin.
    return new PrewriteASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    // The production never forwards, and evalForward throws if it is called anyway.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:rewriteASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:rewriteASTExpr";
  }

  @Override
  public final TypeRep getType() {

    // Both children are forced and checked to unify with ASTExpr. A failure is wrapped in a
    // TraceException that names the child. The returned type is the constant ASTExpr and does not
    // depend on the children.
    try {
      // type-constant, child
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_s())))
          throw new SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:rewriteASTExpr'", ex);
    }
    try {
      // type-constant, child
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_e())))
          throw new SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:rewrite:rewriteASTExpr'", ex);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * This must run before any attribute of this production is demanded, because the static tables
   * start out null. Each Lazy is evaluated against the DecoratedNode it is demanded on.
   */
  static void initProductionAttributeDefinitions() {
  		
  		// The pp equation builds cat(cat(text("rewriteWith("), pp(s)), cat(cat(text(", "), pp(e)),
  		// text(")"))). For example, children printing as a and b give "rewriteWith(a, b)". Every
  		// piece is a Thunk, so a child's pp is only computed when that piece is forced.
  		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
  		  	@Override
  		  	public final Object eval(final DecoratedNode context) {
  			  final OriginContext originCtx = context.originCtx;
  			  
  			  return new Pcat(false, new common.Thunk (new common.Thunk.Evaluable<Object>() {
  				@Override
  		    		public final Object eval() {
  		    			return new Pcat(false, new common.Thunk (new common.Thunk.Evaluable<Object>() {
  						@Override
  				    		public final Object eval() {
  				    			return new Ptext(false, new common.StringCatter("rewriteWith("));
  				    		}
  				    	}), new common.Thunk (new common.Thunk.Evaluable<Object>() {
  						@Override
  				    		public final Object eval() {
  				    			// This invokes the Show Document instance's pp member on child 0's
  				    			// decorated pp attribute, passed lazily, with an origin context
  				    			// built from this node.
  				    			return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().
  				
  						invoke(new OriginContext(context.getNode(), null), new Object[] {
  						    context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
  						},
  						null
  						);
  				    		}
  				    	}));
  				    	}
  				}), new common.Thunk (new common.Thunk.Evaluable<Object>() {
  				@Override
  		    		public final Object eval() {
  		    			return new Pcat(false, new common.Thunk (new common.Thunk.Evaluable<Object>() {
  						@Override
  				    		public final Object eval() {
  				    			return new Pcat(false, new common.Thunk (new common.Thunk.Evaluable<Object>() {
  								@Override
  						    		public final Object eval() {
  						    			return new Ptext(false, new common.StringCatter(", "));
  						    		}
  						    	}), new common.Thunk (new common.Thunk.Evaluable<Object>() {
  								@Override
  						    		public final Object eval() {
  						    			return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().
  						
  								invoke(new OriginContext(context.getNode(), null), new Object[] {
  								    context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
  								},
  								null
  								);
  						    		}
  						    	}));
  						    	}
  						}), new common.Thunk (new common.Thunk.Evaluable<Object>() {
  						@Override
  				    		public final Object eval() {
  				    			return new Ptext(false, new common.StringCatter(")"));
  				    		}
  				    	}));
  				    	}
  				}));
  		    	}
  		  };
  		// Local st reifies the value AST of child s as a silver:rewrite:Strategy. Because the call
  		// is unchecked, the cast to Object does not itself verify the result.
  		localAttributes[Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy() {
  		  	@Override
  		  	public final Object eval(final DecoratedNode context) {
  			  final OriginContext originCtx = context.originCtx;
  			  
  			  return Util.<Object>uncheckedCast(PreifyUnchecked.invoke(new OriginContext(context.getNode(), null), new BaseTypeRep("silver:rewrite:Strategy"), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
  		    	}
  		  };
  		// This gives st its inherited term: the value AST of child e, copied through
  		// attrAccessCopy. The strategy therefore runs on e's value, and st's result depends on
  		// both children.
  		localInheritedAttributes[Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() {
  		  	@Override
  		  	public final Object eval(final DecoratedNode context) {
  			  final OriginContext originCtx = context.originCtx;
  			  
  			  return new OriginContext(context.getNode(), null).attrAccessCopy(
  						(NAST)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
  					);
  		    	}
  		  };
  		// The value equation returns a Thunk, so nothing is computed until value is demanded. It
  		// then reads st's result Maybe and encodes it as an AST. just(x) becomes a nonterminal AST
  		// named silver:core:just with positional children [x], nothing becomes silver:core:nothing
  		// with no children, and any other case calls matchFail.
  		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
  		  	@Override
  		  	public final Object eval(final DecoratedNode context) {
  			  final OriginContext originCtx = context.originCtx;
  			  
  			  return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  						@Override
  						public final NAST eval() {
  							// Reading st's result is deferred until the pattern match below forces
  							// it.
  							final Thunk<NMaybe> matchExpr =new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
  										@Override
  										public final NMaybe eval() {
  											return (NMaybe)context.localDecorated(Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
  										}
  								  	});
  							return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  										@Override
  										public final NAST eval() {
  											// matchFail calls Perror with the pattern-match
  											// failure message. It is used when the scrutinee is
  											// neither just nor nothing.
  											final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  														@Override
  														public final NAST eval() {
  															return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:447:4\n")));
  													  	}
  												  	});
  											return new PatternLazy<NMaybe, NAST>() {
  												  	@Override
  												    public final NAST eval(final DecoratedNode context, final NMaybe scrutineeIter) {
  													NMaybe scrutineeNode = scrutineeIter;
  													// For just, the payload is extracted lazily through
  													// getChild__G_0, so x is only evaluated when the
  													// AST's child list is forced.
  													if (scrutineeNode instanceof Pjust) {
  													final Thunk<NAST> justValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  																@Override
  																public final NAST eval() {
  																	return (NAST)Util.<NAST>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
  															  	}
  														  	});
  													return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  																@Override
  																public final NAST eval() {
  																	new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  																				@Override
  																				public final NAST eval() {
  																					return (NAST)matchFail.eval();
  																			  	}
  																		  	});
  																	return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  																				@Override
  																				public final NAST eval() {
  																					final Thunk<NAST> value = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  																								@Override
  																								public final NAST eval() {
  																									return (NAST)justValue.eval();
  																							  	}
  																						  	});
  																					// The AST has three parts: the constructor name,
  																					// positional children cons(value, nil), and an empty
  																					// named-child list. Each node gets a fresh
  																					// construction origin from this node.
  																					return new PnonterminalAST(
  																								new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
  																					new common.StringCatter("silver:core:just"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PconsAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, value, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);  } }));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);  } })
  																				);
  																			}
  																		}).eval();
  															  	}
  														  	}).eval();}
  													if (scrutineeNode instanceof Pnothing) {
  														// For nothing, the same shape is built with an empty
  														// positional list.
  														return new PnonterminalAST(
  																	new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
  																new common.StringCatter("silver:core:nothing"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);  } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);  } })
  														);
  												  	}
  													// This is reached only when neither instanceof test
  													// matched.
  													return (NAST)matchFail.eval();
  												}}.eval(context, (NMaybe)matchExpr.eval());
  									  	}
  								  	}).eval();
  					  	}
  				  	}).eval();
  		    	}
  		  };

  	  }

  /**
   * Prodleton supplies this production's reflective metadata and rebuilds nodes from ASTs or child
   * arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PrewriteASTExpr> {
    @Override
    public PrewriteASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr; otherwise reification stops with a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " 
            + givenType.toString() + " production silver:rewrite:rewriteASTExpr AST.");
      // Exactly two child ASTs are required. For example, a length of 3 fails with "expected 2
      // child(ren), but got 3."
      if (childASTs.length != 2)
        throw new SilverError("Production silver:rewrite:rewriteASTExpr expected 2 child(ren), but got " + childASTs.length + ".");

      // The expected annotation list is empty, so Arrays.equals only accepts an empty
      // annotationNames array, and any annotation is rejected.
      String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:rewriteASTExpr expected " +
            Util.namesToString(expectedAnnotationNames, "no")
            + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_s = null;

      Object c_e;
      // Each child is reified as an ASTExpr. A failure is rethrown as a ChildReifyTraceException
      // carrying the production name, the child name, the child count 2 and the child's index, so
      // the message points to the failing child.
      try { c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); c_e = null; }
      catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "s", 2, 0, e); }
      try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]); }
      catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "e", 2, 1, e); }
      // The already-reified children are stored directly, so the getters will not need to force
      // them.
      return new PrewriteASTExpr(c_s, c_e);
    }

    @Override
    public PrewriteASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally, s first and then e. The annos array is ignored because the
      // production has no annotations.
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      return new PrewriteASTExpr(c_s, c_e);
    }

    @Override
    public String getName() {
      return "silver:rewrite:rewriteASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() { return "top::ASTExpr ::= s::ASTExpr e::ASTExpr "; }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      // This returns the inherited-attribute name table as PrewriteASTExpr.occurs_inh; it is not
      // declared in this class body.
      return PrewriteASTExpr.occurs_inh;
    }

	@Override
	public String[] getChildTypes() {
		return PrewriteASTExpr.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PrewriteASTExpr.childInheritedAttributes;
	}
  }

  
  @Override
  public RTTIManager.Prodleton<PrewriteASTExpr> getProdleton() { return prodleton; }

  /**
   * Factory builds a node from positional children alone; the originCtx and annotations arguments
   * are not used.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes s and children[1] becomes e, and each is stored unforced.
      return new PrewriteASTExpr(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried function type applies a two-parameter function type, with no named parameters,
      // to ASTExpr three times. This matches the signature returned by getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      // The factory prints as the production's full name, the same string returned by getName.
      return "silver:rewrite:rewriteASTExpr";
    }
  }
}

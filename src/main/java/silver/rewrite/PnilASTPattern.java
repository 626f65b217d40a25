/*
 * Defines the empty pattern-list node for AST rewriting: it has no children, never forwards, and
 * its behaviour comes from three synthesized equations that initProductionAttributeDefinitions
 * installs into a static table shared by every instance. The pretty-print and pattern-list
 * equations both yield the empty list. The substitution equation reads the inherited matchWith AST
 * list, decorates it, and succeeds with just an empty binding list only if that value is, or
 * forwards to, an empty AST list. Otherwise it yields nothing. The nested Prodleton and Factory
 * rebuild the node from a reflected AST or from raw arguments, and both reject or ignore any child
 * or annotation input.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnilAST;
import silver.core.Pnothing;

public final class PnilASTPattern extends NASTPatterns   {
  /**
   * Empty because this node has no children; the Prodleton hands out this same array from
   * getChildTypes.
   */
  public static final String[] childTypes = new String[0];
  
  /**
   * Local attribute count for this production, taken from Init; it sizes every per-local table
   * below, so all local lookups index into arrays of this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * One lazy equation per synthesized attribute of the pattern-list type, shared by all instances
   * and indexed by the Init slot constants. Slots that initProductionAttributeDefinitions does not
   * set stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has no rows because there are no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for any key, including 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[][] {};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute but left unfilled here, since this node never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[] {  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * The origin argument is not passed on; only the uniqueness flag reaches the superclass. The
   * shorter constructors default to a null origin and a false flag.
   */
  public PnilASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PnilASTPattern(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilASTPattern(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilASTPattern() {
    this(null);
  }

  /**
   * With no children, the switch has no cases, so every index falls through to null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    }
     return null;
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    }
    return null;
  }
  
  /**
   * The switch has only a default branch, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 0;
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
  
  /**
   * There are no decorated children to strip, so undecorating returns this same node.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  /**
   * False for every instance, which keeps the forwarding loops in match code from stepping past
   * this node.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reaching this means a caller ignored hasForward returning false, so it is reported as an
   * internal error rather than answered.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:nilASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:nilASTPattern";
  }
  
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:ASTPatterns");
  }

  /**
   * Fills the shared synthesizedAttributes slots. It must run before getSynthesized is asked for
   * these indices, or the lookup returns null.
   */
  static void initProductionAttributeDefinitions() {
    // An empty pattern list contributes no pretty-printed documents, so the list of them is empty.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
        
      }
    };
    synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
        
      }
    };
    // Builds the match result lazily. It evaluates matchWith only when the substitution is
    // demanded, then runs a case match on it, giving just(nil) on success and nothing on failure.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                // Copies the inherited matchWith value under a fresh origin context with this node
                // as its source. The decoration below adds no inherited attributes (a null array).
                final Thunk<NASTs> matchExpr = new Thunk<NASTs>(
                  new Thunk.Evaluable<NASTs>() {
                    @Override
                    public final NASTs eval() {
                      return ((NASTs)(new OriginContext(context.getNode(), null)).attrAccessCopy(((NASTs)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns))));
                    }
                  });
                return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    // Failure branch of the match. A message thunk is constructed, but the value
                    // returned is always nothing.
                    final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
                          @Override
                          public final NMaybe eval() {
                            new Thunk(new Thunk.Evaluable<NMaybe>() {
                              @Override
                              public final NMaybe eval() {
                                return (NMaybe)Util.<NMaybe>uncheckedCast(
                                  Perror.invoke(new OriginContext(context.getNode(), null),
                                    new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:155:4\n")));
                                
                              }
                            });
                            return new Pnothing(false);
                            
                          }
                        }).eval();
                        
                      }
                    });
                    // Tests the decorated scrutinee. If its node is not an empty AST list but
                    // forwards, the loop moves to the forward and tests again. For example, a list
                    // that forwards once to nilAST matches on the second pass.
                    return new PatternLazy<DecoratedNode, NMaybe>() {
                      @Override
                      public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.getNode();
                          if (scrutineeNode instanceof silver.core.PnilAST) {
                            // No pattern variables exist here, so a successful match binds nothing
                            // and yields just an empty list.
                            return new Pjust(false, ConsCell.nil);
                            
                          }
                          // A node that neither matches nor forwards ends the search, so the match
                          // fails rather than looping.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NMaybe)matchFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                        
                      }
                                }.eval(context, ((NASTs)matchExpr.eval()).decorate(context, (Lazy[])null));
                    
                  }
                }).eval();
                
              }
            }).eval();
        
      }
    };
  }
  
  // Prodleton
  public static final RTTIManager.Prodleton<PnilASTPattern> prodleton = new Prodleton();
  /**
   * Rebuilds this node from a reflected AST. It validates type, child count and annotation names
   * in that order and throws SilverError on the first mismatch.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnilASTPattern> {
    @Override
    public PnilASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, 
        final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
      // The requested result type must unify with the pattern-list type. For example, asking for a
      // single ASTPattern fails here before children are checked.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + 
          ", but found " + givenType.toString() + 
          " production silver:rewrite:nilASTPattern AST.");
      // Any child is an error. For example, one child gives "expected 0 child(ren), but got 1."
      if (childASTs.length != 0)
        throw new SilverError("Production silver:rewrite:nilASTPattern expected " +
          0 + " child(ren), but got " +
          childASTs.length + ".");
      
      String[] expectedAnnotationNames = new String[] { 
        
      };
      // Because the expected name array is empty, any annotation name at all causes a mismatch and
      // throws.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:nilASTPattern expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      }
      
      return new PnilASTPattern();
    }
    
    @Override
    public PnilASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PnilASTPattern();
      
    }
    
    @Override
    public String getName() {
      return "silver:rewrite:nilASTPattern";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() {
      return NASTPatterns.nonterminalton;
    }
  
    @Override
    public String getTypeUnparse() { 
      return "top::ASTPatterns ::= ";
    }
    
    @Override
    public int getChildCount() { return 0; }
    
    @Override
    public int getAnnoCount() { return 0; }
    
    /**
     * Returns the inherited-attribute name table declared on the supertype.
     */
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
  
  };
  @Override
  public RTTIManager.Prodleton<PnilASTPattern> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NASTPatterns> factory = new Factory();
  /**
   * Builds the node for generic invocation. The origin context, children and annotations passed in
   * are all ignored.
   */
  public static final class Factory extends NodeFactory<NASTPatterns> {
    @Override
    public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilASTPattern();
    }
	  @Override
	  public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {
        
      }), new BaseTypeRep("silver:rewrite:ASTPatterns"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:nilASTPattern";
    }
  }
}

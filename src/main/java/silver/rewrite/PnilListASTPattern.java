/*
 * Defines the pattern that matches an empty list literal in AST rewriting: it has no children,
 * never forwards, and keeps its pretty-print and substitution equations in a static table that
 * initProductionAttributeDefinitions fills and that all instances share. Pretty-printing always
 * produces the text "[]". Substitution reads the inherited matchWith AST and first looks,
 * following forwards, for a listAST node. It then inspects that node's single child, again
 * following forwards, for an empty AST list, and yields just an empty binding list on success or
 * nothing otherwise. The Prodleton and Factory build fresh nodes and reject or ignore any supplied
 * children and annotations.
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
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.core.Pnothing;
import silver.langutil.pp.Ptext;

public final class PnilListASTPattern extends NASTPattern   {
  /**
   * Empty because this pattern has no children; Prodleton.getChildTypes returns this array.
   */
  public static final String[] childTypes = new String[0];
  
  /**
   * Local attribute count from Init; every per-local table below has this length, so local lookups
   * index into arrays of exactly this size.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Synthesized equations shared by all instances and indexed by Init slot constants. Only the pp
   * and substitution slots are set, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * No rows exist, so looking up any child key, even 0, throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[][] {};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute but never filled, because this node does not forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[] {  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Only the uniqueness flag reaches the superclass, and the origin is dropped. The other
   * constructors default to a null origin and a false flag.
   */
  public PnilListASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PnilListASTPattern(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilListASTPattern(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilListASTPattern() {
    this(null);
  }

  /**
   * No children exist, so the empty switch lets every index fall through to null.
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
   * Every index takes the default branch and returns null.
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
   * Nothing is decorated below this node, so undecorating hands back the node itself.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  /**
   * Always false, so match loops treat this node as a dead end instead of calling evalForward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Only reachable if a caller skips the hasForward check, which is why it is an internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:nilListASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:nilListASTPattern";
  }
  
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }

  /**
   * Installs the two synthesized equations. Call it before any getSynthesized lookup on these
   * indices, or that lookup returns null.
   */
  static void initProductionAttributeDefinitions() {
    // Pretty-prints the pattern as the literal text "[]", with no dependence on context.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Ptext(false, new StringCatter("[]"));
        
      }
    };
    // Lazily matches matchWith against the shape listAST(nilAST). The outer loop finds the list
    // node and the inner loop checks its child, and the result is just(nil) when both match.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                // Copies the inherited matchWith AST under a fresh origin context sourced from
                // this node. It is decorated below without inherited attributes.
                final Thunk<NAST> matchExpr = new Thunk<NAST>(
                  new Thunk.Evaluable<NAST>() {
                    @Override
                    public final NAST eval() {
                      return ((NAST)(new OriginContext(context.getNode(), null)).attrAccessCopy(((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern))));
                    }
                  });
                return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    // Shared failure result for both loops. A message thunk is constructed, but
                    // nothing is what gets returned.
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
                                    new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:52:4\n")));
                                
                              }
                            });
                            return new Pnothing(false);
                            
                          }
                        }).eval();
                        
                      }
                    });
                    // Outer loop: tests whether the scrutinee is a listAST and otherwise follows
                    // forwards until it finds one or reaches a node with no forward.
                    return new PatternLazy<DecoratedNode, NMaybe>() {
                      @Override
                      public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.getNode();
                          // Once a listAST is found, the outer loop stops searching. Whether the
                          // match succeeds now depends only on that node's first child.
                          if (scrutineeNode instanceof PlistAST) {
                            // The list node's single child (index 0) is decorated only when the
                            // inner match demands it.
                            final Thunk<DecoratedNode> childScrutinee = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return scrutinee.childDecorated(0);
                                
                              }
                            });
                            return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                              @Override
                              public final NMaybe eval() {
                                // Inner failure defers to the outer matchFail, so a listAST with a
                                // non-empty child yields nothing instead of forwarding the outer
                                // node further. For example, listAST(consAST(x, nilAST)) yields
                                // nothing.
                                final Thunk<NMaybe> innerMatchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                  @Override
                                  public final NMaybe eval() {
                                    return (NMaybe)matchFail.eval();
                                    
                                  }
                                });
                                // Inner loop: accepts the child if it is, or forwards to, nilAST,
                                // and fails when it reaches a node with no forward.
                                return new PatternLazy<DecoratedNode, NMaybe>() {
                                  @Override
                                  public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      Node scrutineeNode = scrutinee.getNode();
                                      if (scrutineeNode instanceof silver.core.PnilAST) {
                                        // The pattern has no variables, so success binds nothing
                                        // and the substitution is just an empty list.
                                        return new Pjust(false, ConsCell.nil);
                                        
                                      }
                                      if (!scrutineeIter.getNode().hasForward()) {
                                        return (NMaybe)innerMatchFail.eval();
                                      }
                                      scrutineeIter = scrutineeIter.forward();
                                    }
                                    
                                  }
                                                            }
                                  .eval(context, (DecoratedNode)childScrutinee.eval());
                                
                              }
                            }).eval();
                            
                          }
                          // The outer scrutinee is not a list and cannot forward, so the whole
                          // match fails.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NMaybe)matchFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                        
                      }
                                }.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null));
                    
                  }
                }).eval();
                
              }
            }).eval();
        
      }
    };
  }
  
  // Prodleton
  public static final RTTIManager.Prodleton<PnilListASTPattern> prodleton = new Prodleton();
  /**
   * Rebuilds this pattern from a reflected AST. It checks the result type, then that there are
   * zero children, then that there are no annotations, and throws SilverError on the first
   * mismatch.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnilListASTPattern> {
    @Override
    public PnilListASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, 
        final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      // The result type must unify with the single-pattern type. Requesting a pattern list fails
      // here.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + 
          ", but found " + givenType.toString() + 
          " production silver:rewrite:nilListASTPattern AST.");
      // Any child is rejected. For example, two children give "expected 0 child(ren), but got 2."
      if (childASTs.length != 0)
        throw new SilverError("Production silver:rewrite:nilListASTPattern expected " +
          0 + " child(ren), but got " +
          childASTs.length + ".");
      
      String[] expectedAnnotationNames = new String[] { 
        
      };
      // With an empty expected array, any supplied annotation name makes the arrays unequal and
      // throws.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:nilListASTPattern expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      }
      
      return new PnilListASTPattern();
    }
    
    @Override
    public PnilListASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PnilListASTPattern();
      
    }
    
    @Override
    public String getName() {
      return "silver:rewrite:nilListASTPattern";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
      return NASTPattern.nonterminalton;
    }
  
    @Override
    public String getTypeUnparse() { 
      return "top::ASTPattern ::= ";
    }
    
    @Override
    public int getChildCount() { return 0; }
    
    @Override
    public int getAnnoCount() { return 0; }
    
    /**
     * Returns the supertype's table of inherited-attribute names.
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
  public RTTIManager.Prodleton<PnilListASTPattern> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NASTPattern> factory = new Factory();
  /**
   * Generic constructor used by invocation. It discards the origin context, children and
   * annotations and returns a new node.
   */
  public static final class Factory extends NodeFactory<NASTPattern> {
    @Override
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilListASTPattern();
    }
	  @Override
	  public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {
        
      }), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:nilListASTPattern";
    }
  }
}

/*
 * Represents an integer-literal pattern in the rewrite pattern language. It holds one Integer
 * child, which is demanded lazily, and pretty-prints it as text. It also computes a substitution
 * by checking whether the inherited matchWith tree is an integerAST carrying an equal integer.
 * Attribute definitions live in static arrays shared by every instance, and they are filled only
 * by initProductionAttributeDefinitions, so that method must run before any decorated node asks
 * for pp or substitution. Prodleton rebuilds the node from a reflected AST after checking the
 * result type, child count and annotations, while Factory builds it directly from a child array.
 */
package silver.rewrite;

import common.DecoratedNode;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PintegerASTPattern extends NASTPattern
{

  // Constructor
  public PintegerASTPattern(final NOriginInfo oi, final boolean isTopGraph, Object c_i)
  {
    // The origin info argument is not stored. Only isTopGraph goes to the superclass, and the
    // child is kept exactly as given, which may be an unevaluated thunk.
    super(isTopGraph);
    this.child_i = c_i;
  }

  // Abbreviated constructor
  public PintegerASTPattern(final NOriginInfo oi, Object c_i)
  {
    // Builds a node that is not a top graph, keeping the given origin argument and child.
    this(oi, false, c_i);
  }
  public PintegerASTPattern(final boolean isTopGraph, Object c_i)
  {
    // Passes a null origin; the origin is discarded by the main constructor anyway.
    this(null, isTopGraph, c_i);
  }
  public PintegerASTPattern(Object c_i)
  {
    this(null, c_i);
  }

  // Child access routines.
  public static final int i_i = 0;
  /**
   * Holds either the original thunk or, once getChild_i has run, the demanded Integer, so later
   * reads skip re-evaluation.
   */
  private Object child_i;
  public final Integer getChild_i() { // Demand-driven child access
    // Forces child_i to its value. The cast throws ClassCastException if the demanded value is not
    // an Integer.
    final Integer result = (Integer) common.Util.demand(child_i);
    child_i = result;
    return result;
  }
  /**
   * Only index 0 exists, so any other index yields null instead of throwing.
   */
  public final Object getChild(final int index){
    switch(index){
    case 0: return getChild_i();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it. The result is a thunk or the cached Integer,
   * depending on whether getChild_i already ran.
   */
  public final Object getChildLazy(final int index){
    switch(index){
    case 0: return child_i;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public final common.Lazy getChildDecSite(final int index){
    switch(index){
    default: return null;
    }
  }
  public final int getNumberOfChildren(){ return 1; }
  // Syn access routines.
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
  public common.Lazy getSynthesized(int attrIndex) { return synthesizedAttributes[attrIndex]; }
  // Locals.
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_integerASTPattern;
  // Inh access routines.
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
  /**
   * Has one row per child. The row for child 0 starts null and is not filled in by the code here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public common.Lazy[] getLocalInheritedAttributes(final int localFactoryNum) { return localInheritedAttributes[localFactoryNum]; }
  @Override public common.Lazy[] getChildInheritedAttributes(int childIndex) { return childInheritedAttributes[childIndex]; }
  // Effectively final locals.
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public final boolean getLocalIsForward(final int k) { return localIsForward[k]; }
  public final common.Lazy getLocal(final int k) { return localAttributes[k]; }
  public final common.Lazy getLocalDecSite(final int k) { return localDecSites[k]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public static final String[] occurs_local = new String[num_local_attrs];
  public final String getNameOfLocalAttr(final int k) { return occurs_local[k]; }
  // Forward-specific access routines.
  @Override public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so callers that check it never reach this; a direct call throws an
   * internal error.
   */
  @Override public final common.Node evalForward(final common.DecoratedNode context) { 
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:integerASTPattern erroneously claimed to forward");
  }
  @Override public final common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  // Context type variables
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Type name and type unparse
  public static final String[] childTypes = new String[1];
  public final String getName() { return "silver:rewrite:integerASTPattern"; }
  /**
   * Forces the child and checks that its runtime type unifies with Integer before reporting
   * ASTPattern. A unification failure, or any Silver exception, is rethrown as a TraceException
   * naming child 'i'.
   */
  public final common.TypeRep getType() {
    try {
      common.TypeRep ty0 = new common.BaseTypeRep("Integer");
      common.TypeRep ty1;
      ty1 = common.Reflection.getType(getChild_i());
      if (!common.TypeRep.unify(ty0, ty1)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:rewrite:integerASTPattern'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTPattern");
  }
  // Attribute definitions
  public final common.Node evalUndecorate(common.DecoratedNode context){
    // The node keeps no decorations of its own, so undecorating returns the same instance.
    return this;
  }
  static void initProductionAttributeDefinitions() {
    //top.pp = pp(text(toString(i)))
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;return
          new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), 
            new Object[]{
              new common.Thunk<Object>(
                new common.Thunk.Evaluable<Object>() {
                  public final Object eval(){
                    return 
                        (new Ptext(false, new common.Thunk(
                          new common.Thunk.Evaluable<Object>() {
                            public final Object eval(){
                              return 
                                  new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null),
                                    new Object[]{context.childAsIsLazy(PintegerASTPattern.i_i)}, null);
                            }
                          }
                        )));
                  }
                }
              )}, 
            null);
      }
    };
    //top.substitution = case top.matchWith of
    //  | integerAST(i1) when i == i1 -> just([])
    //  | _ -> nothing()
    //  end
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      // Returns a chain of thunks that are each evaluated immediately. The result is just([]) when
      // matchWith is, or forwards to, integerAST with an equal value, and nothing() otherwise.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
          public final NMaybe eval() {
            // Copies the inherited matchWith tree. The copy is decorated below with this context
            // and no inherited attributes, so that the pattern loop can inspect its node and
            // forwards.
            final common.Thunk<NAST> matchExpr = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return new common.OriginContext(context.getNode(), null)
                    .attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
              }
            });
            return new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                // Fallback when no case matches: the error is built but not raised, the result is nothing()
                final common.Thunk<NMaybe> matchFail = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                  public final NMaybe eval() {
                    return new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        // Even when this branch runs, it returns Pnothing, so a failed match never
                        // raises an error to the caller.
                        new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            return (NMaybe) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null),
                                new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:82:4\n")));
                          }
                        });
                        return new Pnothing(false);
                      }
                    }).eval();
                  }
                });
                return new common.PatternLazy<common.DecoratedNode, NMaybe>() {
                  public final NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    // Try the pattern on the scrutinee and each of its forwards in turn
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // Only a PintegerAST node matches this case. Any other node type falls
                      // through to the forward check below.
                      if (scrutineeNode instanceof PintegerAST) {
                        final common.Thunk<Integer> patternValue = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            // Child 0 of the scrutinee is its integer value, read as-is without
                            // decorating.
                            return (Integer) scrutinee.childAsIs(0);
                          }
                        });
                        return new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            // A failed guard takes the same path as a failed match, so an unequal
                            // integer yields nothing() rather than trying the scrutinee's
                            // forwards.
                            final common.Thunk<NMaybe> guardFail = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                return matchFail.eval();
                              }
                            });
                            return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final common.Thunk<Integer> i1 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    return patternValue.eval();
                                  }
                                });
                                // Compares this pattern's child i with the scrutinee's integer i1
                                // using the Integer Eq instance. For example, pattern 3 against
                                // integerAST(3) is true and gives just([]), while pattern 3
                                // against integerAST(4) is false and gives nothing().
                                return (Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.getNode(), null),
                                    new Object[]{context.childAsIsLazy(PintegerASTPattern.i_i), i1}, null);
                              }
                            }).eval().booleanValue()
                                ? new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                                  public final NMaybe eval() {
                                    new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        return patternValue.eval();
                                      }
                                    });
                                    // An empty list means the match succeeds without binding any
                                    // pattern variables.
                                    return new Pjust(false, common.ConsCell.nil);
                                  }
                                }).eval()
                                : guardFail.eval();
                          }
                        }).eval();
                      }
                      // A non-forwarding, non-integer scrutinee ends the search with nothing().
                      // Otherwise the loop retries on the forward, so a node that forwards to
                      // integerAST(5) still matches pattern 5.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr.eval().decorate(context, (common.Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }
    };
  }
  /**
   * A single shared instance, which getProdleton returns for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PintegerASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PintegerASTPattern>
    {
      /**
       * Checks run in a fixed order: result type, child count, annotations, and then reification
       * of the child. Each failure throws a SilverError or trace exception describing the
       * mismatch.
       */
      public final PintegerASTPattern reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)
      {
        // This check runs only when Java assertions are enabled.
        assert annotationNames.length == annotationASTs.length;
        common.TypeRep givenType = 
          new common.BaseTypeRep("silver:rewrite:ASTPattern");
        // Unification can bind type variables in resultType, so a request for a generic result
        // type becomes ASTPattern.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError(
            "reify is constructing " + resultType.toString() +
            ", but found " + givenType.toString() + " production silver:rewrite:integerASTPattern AST.");
        }
        if (childASTs.length != 1) {
          throw new common.exceptions.SilverError(
            "Production silver:rewrite:integerASTPattern expected " + 1 +
            " child(ren), but got " + childASTs.length + ".");
        }
        String[] expectedAnnotationNames = new String[] { };
        // The expected list is empty, so any annotation name at all makes the arrays unequal and
        // raises the error.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError(
            "Production silver:rewrite:integerASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") +
            " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
        }
        Object c_i = null;
        try {
          // Reifies the sole child AST as an Integer using the given rules. Any Silver exception
          // is wrapped in a ChildReifyTraceException naming this production and child i.
          c_i = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:rewrite:integerASTPattern", "i", 1, 0, e);
        }
    
        return new PintegerASTPattern(c_i);
      }
      public final PintegerASTPattern constructDirect(Object[] children, Object[] annos)
      {
        // Takes the only child from position 0. The annos argument is not read, since this
        // production declares no annotations.
        int counter = 0;
        Object c_i = children[counter];
        counter++;
        counter = 0;
    
        return new PintegerASTPattern(c_i);
      }
      public final String getName() { return "silver:rewrite:integerASTPattern"; }
      public final common.RTTIManager.Nonterminalton<NASTPattern> getNonterminalton()
      {
        return NASTPattern.nonterminalton;
      }
      public String getTypeUnparse() {
        // The production signature as it appears in source: one Integer child named i, producing
        // ASTPattern.
        return "top::ASTPattern ::= i::Integer ";
      }
      public final int getChildCount()
      {
        return 1;
      }
      public final int getAnnoCount()
      {
        return 0;
      }
      public final String[] getOccursInh()
      {
        return PintegerASTPattern.occurs_inh;
      }
      public final String[] getChildTypes()
      {
        return PintegerASTPattern.childTypes;
      }
      public final common.Lazy[][] getChildInheritedAttributes()
      {
        return PintegerASTPattern.childInheritedAttributes;
      }
    }
  public common.RTTIManager.Prodleton<PintegerASTPattern> getProdleton()
  {
    return prodleton;
  }

  public static final common.NodeFactory<NASTPattern> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NASTPattern>
    {
      /**
       * The origin context and annotations are ignored. Only children[0] is used, and any extra
       * entries are dropped.
       */
      public final PintegerASTPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations)
      {
        return new PintegerASTPattern(
          children[0]
        );
      }
      public final common.AppTypeRep getType() {
        // Describes a one-argument function type from Integer to silver:rewrite:ASTPattern,
        // matching the constructor's single child.
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:rewrite:ASTPattern"));
      }
      public final String toString()
      {
        return "silver:rewrite:integerASTPattern";
      }
    }
}

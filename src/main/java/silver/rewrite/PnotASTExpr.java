/*
 * Represents logical negation in the ASTExpr tree as a node with one child. Its pp attribute
 * renders "!" followed by the child's document. Its value attribute evaluates the child, expects a
 * boolean AST and builds a boolean AST holding the negated flag. Attribute definitions live in
 * static tables shared by all instances and are filled in by initProductionAttributeDefinitions.
 * Each instance stores only its child, which is demanded lazily and then cached. Prodleton
 * rebuilds instances from reflected ASTs after checking the type, child count and annotations, and
 * Factory builds them from a child array.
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;

public final class PnotASTExpr extends NASTExpr {
  /**
   * Position of the sole child. The child switches, decorated-node child access and reify all use
   * it.
   */
  public static final int i_a = 0;
  public static final String[] childTypes = {"silver:rewrite:ASTExpr"};
  /**
   * The local attribute count comes from Init, and every per-local table below is sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_notASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Holds one row per child. The row for child a is allocated in the static block below with one
   * slot per inherited attribute.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[i_a] = new Lazy[num_inh_attrs];
  }

  /**
   * Holds either an unevaluated lazy value or, once getChild_a has run, the evaluated NASTExpr.
   */
  private Object child_a;

  /**
   * Every other constructor funnels into this one.
   */
  public PnotASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
    super(isUniqueInvocation);

    this.child_a = c_a;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PnotASTExpr(final NOriginInfo origin, final Object c_a) {
    this(origin, false, c_a);
  }

  /**
   * Passes a null origin through to the full constructor.
   */
  public PnotASTExpr(final boolean isUniqueInvocation, final Object c_a) {
    this(null, isUniqueInvocation, c_a);
  }

  public PnotASTExpr(final Object c_a) {
    this(null, c_a);
  }


  public final NASTExpr getChild_a() {
    // Util.demand forces the stored value. Writing it back means later calls skip evaluation, and
    // getChildLazy then returns the forced node.
    final NASTExpr result = (NASTExpr) Util.demand(child_a);
    child_a = result; // cache the evaluated child
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_a: return getChild_a();
      // Any index other than 0 yields null rather than throwing.
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i_a: return child_a;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  /**
   * Rebuilds an undecorated copy from the context's lazy undecorated child, so the child is not
   * forced here.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnotASTExpr(
        context.childUndecoratedLazy(i_a)
      );
  }

  /**
   * Decoration relies on this false result, so evalForward is not expected to be reached; if it
   * is, it throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:notASTExpr erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:notASTExpr"; }
  public final TypeRep getType() {
    try {
      // Forces the child and unifies its runtime type with ASTExpr. Any failure is wrapped in a
      // TraceException that names child a, and a successful check always returns ASTExpr.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:notASTExpr'", e);
    }

    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  /**
   * Fills the pp and value slots of the shared synthesized table. It must run before a decorated
   * instance asks for either attribute, or the slot is still null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
// Concatenates the text "!" with the child's pp, rendered through the Show Document instance. Both
// parts are thunks, so the child's pp is computed only when the document is consumed.
return (Object)(new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
return (Object)((new silver.langutil.pp.Ptext(false, (new common.StringCatter("!")))));
      }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
return (Object)((new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null)));
      }
      })));
      }
    };
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
return (Object)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
// The child's value attribute, copied through attrAccessCopy with an origin context built from
// this node. It is evaluated only when the match below starts.
final common.Thunk<NAST> matchExpr = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
return (NAST)(new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
      }
      });
return (NAST)((new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
// The fallback that raises "Invalid values" when the child's value is not a boolean AST.
final common.Thunk<NAST> matchFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
return (NAST)((new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
final common.Thunk<NAST> matchError = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:155:4\n")));
      }
      });
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
      }
      }).eval()));
      }
      });
// Decorates the child's value with this context and no inherited attributes, then loops. If the
// node is a PbooleanAST it returns the negation. Otherwise it follows the forward chain and gives
// up once a node has no forward. For example, a child value of booleanAST(true) yields
// booleanAST(false).
return (NAST)((new PatternLazy<DecoratedNode, NAST>() {
      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PbooleanAST) {
final common.Thunk<Boolean> scrutineeValue = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
// Reads the raw flag of the boolean AST lazily, without decorating it.
return (Boolean)scrutinee.childAsIs(0);
      }
      });
return (NAST)((new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
return (NAST)matchFail.eval();
      }
      });
return (NAST)((new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
final common.Thunk<Boolean> x = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
return (Boolean)scrutineeValue.eval();
      }
      });
// Builds the result with a construction origin taken from this node. The negation sits inside a
// thunk, so the child's flag is forced only when the new node's child is demanded.
return (NAST)(new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
return (Object)((!(boolean)x.eval()));
      }
      })));
      }
      }).eval()));
      }
      }).eval()));
}
// A node that is neither a boolean AST nor forwarding ends the search in matchFail.
if (!scrutineeIter.getNode().hasForward()) {
return (NAST)(matchFail.eval());
}
// Moves to the forwarded tree and retries the PbooleanAST test.
scrutineeIter = scrutineeIter.forward();
}
      }
      }).eval(context, ((NAST)matchExpr.eval()).decorate(context, (common.Lazy[])null)));
      }
      }).eval()));
      }
      }).eval());
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PnotASTExpr> {
    /**
     * Rebuilds a node from a reflected AST. It checks the result type, child count and annotations
     * before reifying the child.
     */
    public PnotASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Check arguments match up
      assert (annotationNames.length == annotationASTs.length);

      {
        final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
        // resultType must unify with ASTExpr. A caller expecting a different nonterminal gets a
        // SilverError naming both types.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:notASTExpr AST.");
        }
      }
      // Any count other than 1 is rejected. For example, an AST with two children reports "got 2".
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:notASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // No annotations are expected, so any annotation name makes the arrays differ and raises an
      // error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:notASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children into arg types
      Object c_a = null;
      try {
        // The child is reified at type ASTExpr using the same rules. A failure is rethrown with
        // the production and child names attached.
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:notASTExpr", "a", 1, 0, e);
      }


      return new PnotASTExpr(c_a);
    }

    public PnotASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Null OriginInfo is because these weren't reified (and thus, were created in Java code and are not "real" / have no location information
      int counter = 0;
      // Reads children[0] only. The annos array is ignored.
      final Object c_a = (Object) children[counter++];
      counter = 0;

      return new PnotASTExpr(c_a);
    }

    public String getName()
    {
      return "silver:rewrite:notASTExpr";
    }

    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    public String getTypeUnparse()
    {
      // Signature shown to users: one ASTExpr child named a, producing an ASTExpr named top.
      return "top::ASTExpr ::= a::ASTExpr ";
    }

    public int getChildCount()
    {
      return 1;
    }

    public int getAnnoCount()
    {
      return 0;
    }

    public String[] getOccursInh()
    {
      return occurs_inh;
    }

    public String[] getChildTypes()
    {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes()
    {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PnotASTExpr> getProdleton()
  {
    return prodleton;
  }

  /**
   * The single Prodleton instance, returned by getProdleton for runtime type lookups.
   */
  public static final RTTIManager.Prodleton<PnotASTExpr> prodleton = new Prodleton();

  public static final NodeFactory<NASTExpr> factory = new Factory();

  /**
   * Builds nodes from an argument array. invoke ignores originCtx and annotations and passes
   * children[0] as the lazy child.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.rewrite.PnotASTExpr((Object) children[0]
        );
    }
    public final AppTypeRep getType() {
      // Nests applications so the function type is applied first to the argument type ASTExpr,
      // then to the result type ASTExpr.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:notASTExpr";
    }
  }
}

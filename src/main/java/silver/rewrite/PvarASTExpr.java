/*
 * Defines the runtime node for an ASTExpr that names a variable. It holds a single String child
 * and gives two equations. pp prints the name. value looks the name up in the inherited
 * substitutionEnv and yields the bound AST; if the name is missing, demanding value raises an
 * error. Decoration reads both equations from static tables that
 * initProductionAttributeDefinitions fills. The nested Prodleton and Factory build nodes from
 * reflected ASTs or as a function value.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Production for a reference to a pattern or let variable n. Its value is the AST bound to n in
 * substitutionEnv; the first binding of the name wins, so an inner let shadows an outer one.
 */
public final class PvarASTExpr extends NASTExpr {
  public static final int i_n = 0;
  /**
   * The only child is a String, not a nonterminal, so its type entry is null. No
   * inherited-attribute array is ever allocated for it.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a thunk or an already forced StringCatter name.
   */
  private Object child_n;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PvarASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n) {
    super(isUniqueInvocation);
    this.child_n = c_n;
  }
  public PvarASTExpr(final NOriginInfo origin, final Object c_n) {
    this(origin, false, c_n);
  }
  public PvarASTExpr(final boolean isUniqueInvocation, final Object c_n) {
    this(null, isUniqueInvocation, c_n);
  }
  public PvarASTExpr(final Object c_n) {
    this((NOriginInfo) null, c_n);
  }

  public final common.StringCatter getChild_n() {
    // Forces the name and writes the forced value back into the field. The cast throws
    // ClassCastException if the child is not a StringCatter.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
    this.child_n = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 returns null.
    switch (index) {
      case 0:
        return this.getChild_n();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the name without forcing it.
    switch (index) {
      case 0:
        return child_n;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The child has no decoration site, so every index returns null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Makes an undecorated copy with the name kept lazy. The origin and unique flag are dropped.
    return new PvarASTExpr(context.childUndecoratedLazy(0));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTExpr erroneously claimed to forward");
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
  public common.Lazy getLocal(final int key) {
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
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:varASTExpr";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child n
    try {
      // Checks that the name's runtime type unifies with String. The node's own type is still
      // always ASTExpr.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills the static tables. They start out all null, so this must run before any node of this
   * production is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // A variable prints as its name.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Passes the name lazily, so it is not forced until the text is used.
        return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(0));
      }
    };
    // The error is raised only when the name is not bound and the value is demanded.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // fromMaybe takes the error thunk as its default and the lookup as its Maybe. For example,
        // with the env [("x", a), ("y", b)], n "y" gives b, while n "z" forces the default and
        // raises "Unbound variable z".
        return common.Util.<silver.core.NAST>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(new common.StringCatter("Unbound variable "), (common.StringCatter) context.childAsIs(0)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Looks up the name with String equality. The env is read lazily from the node's
            // context, so substitutionEnv is needed only when value is demanded.
            return silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr));
          }
        })));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PvarASTExpr> {
    @Override
    public PvarASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Rejects a requested type that does not unify with ASTExpr before the child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTExpr AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:varASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // The production takes no annotations, so any annotation name is an error.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:varASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_n;
      try {
        // The child is reified as a plain String. A failure is rethrown with the production and
        // child names attached.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:varASTExpr", "n", 1, 0, e);
      }
      return new PvarASTExpr(c_n);
    }

    @Override
    public PvarASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Only children[0] is read. annos is ignored.
      final java.lang.Object c_n = children[counter];
      counter++;
      counter = 0;
      return new PvarASTExpr(c_n);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:varASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      return "top::ASTExpr ::= n::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.PvarASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PvarASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PvarASTExpr.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PvarASTExpr> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PvarASTExpr> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the first entry as the name, unforced, and ignores the origin context and
      // annotations.
      return new silver.rewrite.PvarASTExpr(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A one-argument function type from String to ASTExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:varASTExpr";
    }
  }

  public static final NodeFactory<NASTExpr> factory = new Factory();
}

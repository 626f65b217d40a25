/*
 * Represents an application node in the rewrite expression tree: a function expression f applied
 * to positional args and named args. Each node holds its three children as lazy objects, which the
 * typed getters force and cache, while attribute equations live in static arrays shared by every
 * instance and filled by initProductionAttributeDefinitions before any synthesized attribute is
 * requested. The pp attribute renders the call as f(args, named) in a pretty-print document. The
 * value attribute hands the children's values to applyAST, returning the AST on Right and raising
 * an error that quotes the rendered call on Left. The nested Prodleton and Factory build instances
 * from reflected ASTs or from plain child arrays.
 */
package silver.rewrite;

import common.Reflection;
import common.TypeRep;
import silver.core.NOriginInfo;

public final class PapplyASTExpr extends NASTExpr {
  /**
   * Children may arrive as unevaluated thunks or as finished values; nothing is forced here, only
   * stored for the typed getters to demand later.
   */
  public PapplyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f, final Object c_args, final Object c_namedArgs) {
    super(isUniqueInvocation);;
    
    this.child_f = c_f;
    this.child_args = c_args;
    this.child_namedArgs = c_namedArgs;
  }

  /**
   * Fills isUniqueInvocation with false and keeps the given origin.
   */
  public PapplyASTExpr(final NOriginInfo origin, final Object c_f, final Object c_args, final Object c_namedArgs) {
    this(origin, false, c_f, c_args, c_namedArgs);
  }

  public PapplyASTExpr(final boolean isUniqueInvocation, final Object c_f, final Object c_args, final Object c_namedArgs) {
    this(null, isUniqueInvocation, c_f, c_args, c_namedArgs);
  }

  /**
   * Chains through the four-argument overload, so the result matches new PapplyASTExpr(null,
   * false, f, args, namedArgs).
   */
  public PapplyASTExpr(final Object c_f, final Object c_args, final Object c_namedArgs) {
    this(null, c_f, c_args, c_namedArgs);
  }

  /**
   * Child indexes follow one order everywhere in this class: getChild, getChildLazy, childTypes,
   * the type checks and reify all treat f as 0, args as 1 and namedArgs as 2.
   */
  public static final int i_f = 0;
  private Object child_f;
  /**
   * Forces the stored child with Util.demand, casts it to ASTExpr and writes the result back, so
   * later calls pass the evaluated node to demand; a child of another class fails here with a
   * ClassCastException.
   */
  public final NASTExpr getChild_f() {
    NASTExpr result = (NASTExpr) common.Util.demand(child_f);
    child_f = result;
    return result;
  }
  public static final int i_args = 1;
  private Object child_args;
  /**
   * Same force-and-cache steps as getChild_f, cast to ASTExprs.
   */
  public final NASTExprs getChild_args() {
    NASTExprs result = (NASTExprs) common.Util.demand(child_args);
    child_args = result;
    return result;
  }
  public static final int i_namedArgs = 2;
  private Object child_namedArgs;
  /**
   * Same force-and-cache steps as getChild_f, cast to NamedASTExprs.
   */
  public final NNamedASTExprs getChild_namedArgs() {
    NNamedASTExprs result = (NNamedASTExprs) common.Util.demand(child_namedArgs);
    child_namedArgs = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    // Goes through the typed getters, so the child is forced and cached; any index outside 0 to 2
    // yields null instead of an exception.
    switch(i) {
      case 0: return getChild_f();
      case 1: return getChild_args();
      case 2: return getChild_namedArgs();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored object without forcing it, so the result is still a thunk whenever the
    // typed getter has not yet run.
    switch(i) {
      case 0: return child_f;
      case 1: return child_args;
      case 2: return child_namedArgs;
      default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the static array shared by all instances; a slot stays null until
    // initProductionAttributeDefinitions assigns it, and an index of num_syn_attrs or above throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the per-child array made in the static block, whose length is the inherited
    // attribute count of that child's own nonterminal.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds a plain node from the context's undecorated children in the same 0, 1, 2 order; the
    // three-argument constructor sets isUniqueInvocation back to false.
    return new PapplyASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2));
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:applyASTExpr erroneously claimed to forward");
  }
  /**
   * Each local array has this length, so any key passed to getLocal, getLocalDecSite,
   * getLocalIsForward or getNameOfLocalAttr must be below it.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_applyASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized by num_inh_attrs, the inherited attribute count visible from the ASTExpr nonterminal.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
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
  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:rewrite:applyASTExpr";
  }
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Expected nonterminal name for each child index, handed out by the Prodleton's getChildTypes.
   */
  public static final String[] childTypes = new String[] {
    "silver:rewrite:ASTExpr",
    "silver:rewrite:ASTExprs",
    "silver:rewrite:NamedASTExprs"
  };
  @Override
  public final common.TypeRep getType() {
    // Forces each child in turn and unifies its runtime type with the expected base type; a failed
    // unification becomes an internal error, wrapped in a TraceException naming the child. The
    // checks run in child order, so a wrong f is reported before args is ever forced.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(((getChild_f()))))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:applyASTExpr'", ex);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(((getChild_args()))))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:rewrite:applyASTExpr'", ex);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(((getChild_namedArgs()))))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'namedArgs' of production 'silver:rewrite:applyASTExpr'", ex);
    }
    // Reached only when all three children unified, and the node itself is typed as ASTExpr.
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Assigns this production's two synthesized equations, pp and value, into the shared array;
   * until it runs, getSynthesized returns null for those slots.
   */
  static void initProductionAttributeDefinitions() {
    // Builds nested cat documents lazily: f's pp, then an open parenthesis, the joined argument
    // list and a close parenthesis. Example: if f prints as g, the positional pps are a and b and
    // the named pps hold one document c, the layout is g(a, b, c).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      // Passes f's decorated pp through the pp member of the Document Show instance, which yields
      // the document placed before the parenthesis.
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      // ppImplode places the ", " separator document between neighbouring entries of the combined
      // list.
      return silver.langutil.pp.PppImplode.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter(", "));
}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      // Positional argument documents come first and named ones after, joined by the list
      // Semigroup append; swapping the two operands would change the printed order.
      return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)}, null);
}}));
}})}, null);
}}));
}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
}}));
}}));
}};
    // Lazily applies f's value to the positional appValues and the namedAppValues through
    // applyAST, which yields an Either; the match below unwraps it into an AST or an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
      // Holds the applyAST call unevaluated; it is forced once, when the pattern match below
      // receives its scrutinee.
      final common.Thunk<silver.core.NEither> matchExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
      return silver.reflect.util.PapplyAST.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, silver.rewrite.Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
}});
      return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      // Raises the pattern-match error; the match falls back to it only when the scrutinee is
      // neither Left nor Right.
      final common.Thunk<silver.core.NAST> matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
      return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:120:4\n")));
}});
      // The match tests Left first, then Right, and each branch returns, so a matching constructor
      // never reaches the fallback.
      return new common.PatternLazy<silver.core.NEither, silver.core.NAST>() { public final silver.core.NAST eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
        final silver.core.NEither scrutineeNode = (silver.core.NEither) scrutineeIter;
        // Left carries a message string, so this branch reports an error instead of producing an
        // AST.
        if (scrutineeNode instanceof silver.core.Pleft) {
          final common.Thunk<common.StringCatter> pvMsg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
          return (common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(((silver.core.Pleft)scrutineeNode).getChild_value());
}});
          return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
          return (silver.core.NAST)matchFail.eval();
}});
          return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          final common.Thunk<common.StringCatter> msg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
          return (common.StringCatter)pvMsg.eval();
}});
          // The error text is "Error applying " plus f shown at width 80, an open parenthesis, the
          // comma-joined positional and named argument documents shown at width 80, then "): " and
          // the message. Example: f shown as g, args a and b, no named args and message m give
          // "Error applying g(a, b): m".
          return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          return new common.StringCatter(new common.StringCatter("Error applying "), new common.StringCatter((common.StringCatter)((common.NodeFactory)common.Util.<common.NodeFactory<common.StringCatter>>uncheckedCast(new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {80, context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)((common.NodeFactory)common.Util.<common.NodeFactory<common.StringCatter>>uncheckedCast(new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {80, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          return silver.langutil.pp.PppImplode.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          return new silver.langutil.pp.Ptext(false, new common.StringCatter(", "));
}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          // Uses the same args-then-named order as pp, so the error quotes the call just as pp
          // prints it.
          return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)}, null);
}}));
}})}, null), new common.StringCatter(new common.StringCatter("): "), msg.eval())))));
}})));
}}).eval();
}}).eval();
        }
        // Right carries the AST that applyAST produced, and that AST becomes the value attribute.
        if (scrutineeNode instanceof silver.core.Pright) {
          final common.Thunk<silver.core.NAST> pvA = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
          return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(((silver.core.Pright)scrutineeNode).getChild_value());
}});
          return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
          return (silver.core.NAST)matchFail.eval();
}});
          return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          final common.Thunk<silver.core.NAST> aLocal = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
          return (silver.core.NAST)pvA.eval();
}});
          return aLocal.eval();
}}).eval();
}}).eval();
        }
        // Fallback for a scrutinee matching neither constructor; raises the pattern-match error.
        return (silver.core.NAST)matchFail.eval();
      }}.eval(context, matchExpr.eval());
}}).eval();
}}).eval();
    }};
  }
  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from AST
   * values or to construct them from child arrays.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PapplyASTExpr> {
    @Override
    public final String getName() {
      return "silver:rewrite:applyASTExpr";
    }
  
    @Override
    public final PapplyASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays; the Java assert is checked only when
      // assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      // Check that the result type is correct for this production
      final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Rejects any requested type that does not unify with ASTExpr; asking for ASTExprs, for
      // example, fails here before any child is reified.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:applyASTExpr AST.");
      }
      // Check that there is the right number of children
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:rewrite:applyASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Check that the required annotations are present
      final String[] expectedAnnotationNames = new String[] {  };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:applyASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Call the direct constructor
      Object c_f = null;
      Object c_args = null; Object c_namedArgs = null; 
      try {
        c_f = Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:applyASTExpr", /*shortName*/"f", /*numChildren*/3, /*i*/0, e);
      }
      try {
        c_args = Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:applyASTExpr", /*shortName*/"args", /*numChildren*/3, /*i*/1, e);
      }
      try {
        c_namedArgs = Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:applyASTExpr", /*shortName*/"namedArgs", /*numChildren*/3, /*i*/2, e);
      }
      // Uses the three-argument constructor, so origin is null and isUniqueInvocation is false.
      return new PapplyASTExpr(c_f, c_args, c_namedArgs);
    }
  
    @Override
    public final PapplyASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads children by position, so the array needs at least three entries and extra ones go
      // unread; annos is not read because there are no annotations.
      int counter = 0;
      final Object c_f = children[counter];
      counter++;
      final Object c_args = children[counter];
      counter++;
      final Object c_namedArgs = children[counter];
      counter++;
      counter = 0;
      return new PapplyASTExpr(c_f, c_args, c_namedArgs);
    }
  
    @Override
    public final String getTypeUnparse() {
      // Signature text: the result is ASTExpr, and the children follow in index order.
      return "top::ASTExpr ::= f::ASTExpr args::ASTExprs namedArgs::NamedASTExprs ";
    }
  
    @Override
    public final int getChildCount() {
      return 3;
    }
  
    @Override
    public final int getAnnoCount() {
      return 0;
    }
  
    @Override
    public final common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
  
    public final String[] getOccursInh() {
      return PapplyASTExpr.occurs_inh;
    }
  
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
  
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared Prodleton, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PapplyASTExpr> prodleton = new Prodleton();
  /**
   * One inherited-attribute array per child, each filled in by the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  @Override
  public final common.RTTIManager.Prodleton<PapplyASTExpr> getProdleton() {
    return prodleton;
  }
  static {
    // Each slot is sized by its child's own nonterminal, so the arrays for args and namedArgs can
    // differ in length from the one for f.
    childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NASTExprs.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NNamedASTExprs.num_inh_attrs];
  }
  /**
   * Lets the production be called like a three-argument function returning an ASTExpr node.
   */
  public final static class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children by position; the origin context and annotations are not read.
      return new PapplyASTExpr(children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried form: a three-argument function type applied to ASTExpr, ASTExprs and
      // NamedASTExprs in turn, then to the ASTExpr result; the nesting order must match child
      // order.
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.AppTypeRep(
              new common.FunctionTypeRep(3, new String[] {
              }),
              new common.BaseTypeRep("silver:rewrite:ASTExpr")
            ),
            new common.BaseTypeRep("silver:rewrite:ASTExprs")
          ),
          new common.BaseTypeRep("silver:rewrite:NamedASTExprs")
        ),
        new common.BaseTypeRep("silver:rewrite:ASTExpr")
      );
    }
    @Override
    public final String toString() {
      return "silver:rewrite:applyASTExpr";
    }
  }
  /**
   * Shared factory instance for using the production as a function value.
   */
  public static final common.NodeFactory<NASTExpr> factory = new Factory();
  }

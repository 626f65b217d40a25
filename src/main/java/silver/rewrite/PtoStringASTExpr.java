/*
 * Defines the Silver production toStringASTExpr, a node of nonterminal ASTExpr with one ASTExpr
 * child named a. Two attribute definitions, shared by every instance through static tables, are
 * filled in by initProductionAttributeDefinitions. pp prints the child's document inside
 * "toString(" and ")". value takes the child's value AST, follows forwards until it reaches a
 * boolean, float, integer or string literal AST, and returns a string AST built from that
 * literal's ConvertiblePrim toString; any other AST raises an error. Prodleton and Factory build
 * instances from reflected ASTs or raw child arrays.
 */
package silver.rewrite;

public final class PtoStringASTExpr extends silver.rewrite.NASTExpr {
  /**
   * Main constructor. The origin argument is not used here, and the child may be a thunk or an
   * already computed value, left unevaluated until getChild_a demands it.
   */
  public PtoStringASTExpr(final silver.core.NOriginInfo origin, boolean _UNIQUE_DECORATED_CHILDREN, final Object c_a) {
    super(_UNIQUE_DECORATED_CHILDREN);
    this.child_a = c_a;
  }

  /**
   * Defaults the unique-decorated-children flag to false.
   */
  public PtoStringASTExpr(final silver.core.NOriginInfo origin, final Object c_a) {
    this(origin, false, c_a);
  }

  /**
   * Builds the node with a null origin.
   */
  public PtoStringASTExpr(boolean _UNIQUE_DECORATED_CHILDREN, final Object c_a) {
    this(null, _UNIQUE_DECORATED_CHILDREN, c_a);
  }

  /**
   * Null origin and a false unique flag, the form used by evalUndecorate, reify, constructDirect
   * and the factory.
   */
  public PtoStringASTExpr(final Object c_a) {
    this(null, c_a);
  }

  /**
   * Holds either an unevaluated thunk or the demanded ASTExpr; getChild_a overwrites it with the
   * forced value so later reads skip evaluation.
   */
  private Object child_a;

  /**
   * Forces the stored child and caches it in child_a. The cast throws ClassCastException if the
   * demanded value is not an ASTExpr.
   */
  public final silver.rewrite.NASTExpr getChild_a() {
    silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  /**
   * Only index i_a (0) names a child; any other index yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_a: return this.getChild_a();
    default: return null;
    }
  }

  /**
   * Returns the raw stored value without forcing it, so it may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_a: return this.child_a;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * index is an ASTExpr synthesized-attribute number from Init; slots this production leaves
   * undefined return null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds a plain node from the context's undecorated child 0, through the one-argument
   * constructor, so the unique flag resets to false.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtoStringASTExpr(context.childUndecoratedLazy(0));
  }

  /**
   * The production never forwards, so evalForward should never be reached; it throws if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:toStringASTExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Position of the sole child, used by the switches above and as the row index into
   * childInheritedAttributes.
   */
  public static final int i_a = 0;

  public static final String[] childTypes = {"silver:rewrite:ASTExpr"};

  /**
   * Number of locals, taken from Init; it sizes every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toStringASTExpr;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by ASTExpr synthesized-attribute number; only the pp and value slots are filled, by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];

  /**
   * One row per child; the static block sizes the only row to the number of ASTExpr inherited
   * attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  static {
    childInheritedAttributes[i_a] = new common.Lazy[NASTExpr.num_inh_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry for the single child; -1 is the value recorded for child a.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:rewrite:toStringASTExpr";
  }

  /**
   * Forces the child and checks that its runtime type unifies with ASTExpr. Any Silver failure,
   * including the unification error, is rethrown with a trace naming child a. On success the
   * result is always base type ASTExpr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_a()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toStringASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Must run before any instance's pp or value is read, since those shared slots are null until
   * then.
   */
  static void initProductionAttributeDefinitions() {
    // pp builds cat(cat(text "toString(", child document), text ")"); a child whose pp prints x
    // gives toString(x).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return new silver.langutil.pp.Pcat(
        false,
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.langutil.pp.Pcat(
        false,
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.langutil.pp.Ptext(
        false,
        (common.StringCatter) new common.StringCatter("toString("));
    }}),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      // The child's pp attribute, read lazily from the decorated child, is passed through the Show
      // instance for Document.
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[] { /* child at 0 */ context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) },
        null);
    }}));
    }}),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.langutil.pp.Ptext(
        false,
        (common.StringCatter) new common.StringCatter(")"));
    }}));
    }};
    // value is a thunk, so neither the child's value nor the match below is computed until the
    // attribute is demanded.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      // Lazily reads the child's value attribute through attrAccessCopy on this node's origin
      // context.
      final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) /* child at 0 */ context.childDecorated(((int) 0)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
    }});
    // Evaluating matchFail calls the core error function with the message "Invalid values".
    final common.Thunk<silver.core.NAST> matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
      
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
      
    new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
      
      return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(
        new common.OriginContext(context.getNode(), null),
        (common.StringCatter) new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:416:4\n")));
    }});
    return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(
      new common.OriginContext(context.getNode(), null),
      (common.StringCatter) new common.StringCatter("Invalid values")));
    }}).eval();
    }});
    // Decorates the child's value AST with no inherited attributes, then loops: each pass tests
    // the current node against the four literal AST productions, moves to its forward if none
    // match and it forwards, and fails otherwise.
    return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() { public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      // Follow forwards until one of the literal AST productions matches
      while(true) {
      final common.DecoratedNode scrutinee = scrutineeIter;
      common.Node scrutineeNode = scrutinee.getNode();
      // Boolean case: child 0 of the literal is read as-is as a Boolean, turned into a string by
      // the Boolean toString member and wrapped in a new string AST.
      if(scrutineeNode instanceof silver.core.PbooleanAST) {
        final common.Thunk<Boolean> booleanValue = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
          
        return (Boolean) scrutinee.childAsIs(((int) 0));
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        return matchFail.eval();
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      final common.Thunk<Boolean> booleanArg = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return booleanValue.eval();
      }});
      // The new string AST takes a fresh construction origin from this node's context and a false
      // unique flag; its only child is the lazy toString result.
      return new silver.core.PstringAST(
        new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
        ((boolean) false),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[] { /* lifted expr */ booleanArg },
        null);
    }}));
    }}).eval();
    }}).eval();
      } else
      if(scrutineeNode instanceof silver.core.PfloatAST) {
        // Float case, the same path as the boolean one with the Float toString member.
        final common.Thunk<Float> floatValue = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() { public final Float eval() {
          
        return (Float) scrutinee.childAsIs(((int) 0));
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        return matchFail.eval();
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      final common.Thunk<Float> floatArg = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() { public final Float eval() {
        return floatValue.eval();
      }});
      return new silver.core.PstringAST(
        new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
        ((boolean) false),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[] { /* lifted expr */ floatArg },
        null);
    }}));
    }}).eval();
    }}).eval();
      } else
      if(scrutineeNode instanceof silver.core.PintegerAST) {
        // Integer case: an integerAST holding 3 becomes a string AST whose child is the Integer
        // toString of 3.
        final common.Thunk<Integer> intValue = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
          
        return (Integer) scrutinee.childAsIs(((int) 0));
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        return matchFail.eval();
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      final common.Thunk<Integer> intArg = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
        return intValue.eval();
      }});
      return new silver.core.PstringAST(
        new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
        ((boolean) false),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[] { /* lifted expr */ intArg },
        null);
    }}));
    }}).eval();
    }}).eval();
      } else
      if(scrutineeNode instanceof silver.core.PstringAST) {
        // Even a string literal is rebuilt, as a new string AST whose text comes through the
        // String toString member.
        final common.Thunk<common.StringCatter> stringValue = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
          
        return (common.StringCatter) scrutinee.childAsIs(((int) 0));
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        return matchFail.eval();
      }});
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
        
      final common.Thunk<common.StringCatter> stringArg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
        return stringValue.eval();
      }});
      return new silver.core.PstringAST(
        new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
        ((boolean) false),
        new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          
      return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toString().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[] { /* lifted expr */ stringArg },
        null);
    }}));
    }}).eval();
    }}).eval();
      } else
      if(scrutineeNode.hasForward()) {
        // Replacing the scrutinee and looping means a production that forwards to an integer AST
        // is handled by the integer case.
        scrutineeIter = (common.DecoratedNode) scrutinee.forward();
      } else { return matchFail.eval(); }
      }
    }}.eval(context, (common.DecoratedNode)
                       (matchExpr.eval())
                       .decorate(context, (common.Lazy[]) null));
    }}).eval();
    }};
  }

  /**
   * Reflection support: builds this production from an AST description and reports its name,
   * signature and child layout.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PtoStringASTExpr> {
    @Override
    public silver.rewrite.PtoStringASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the annotation check below catches
      // mismatches in any case.
      assert annotationNames.length == annotationASTs.length;
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr, or the AST describes the wrong
      // nonterminal.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toStringASTExpr AST.");
      // Exactly one child AST is required; zero or two fail before any child is reified.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:rewrite:toStringASTExpr expected "
        + 1 + " child(ren), but got " + childASTs.length + ".");
      // Empty, so any annotation name on the AST makes Arrays.equals fail and raises the error.
      String[] expectedAnnotationNames = {
        
      };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:toStringASTExpr expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          common.Util.namesToString(annotationNames, "none") + ".");
      Object c_a = null;
      try {
        // Reifies child 0 as an ASTExpr. Failures are wrapped with the production name, child name
        // a, child count 1 and index 0.
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toStringASTExpr", "a", 1, 0, e);
      }
      return new silver.rewrite.PtoStringASTExpr(c_a);
    }

    @Override
    public silver.rewrite.PtoStringASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter++];
      counter = 0;
      return new silver.rewrite.PtoStringASTExpr(c_a);
    }

    @Override
    public String getName() {
      return "silver:rewrite:toStringASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }

    /**
     * The production's signature as Silver source text, used for display.
     */
    @Override
    public String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PtoStringASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * A single shared Prodleton, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<silver.rewrite.PtoStringASTExpr> prodleton = new silver.rewrite.PtoStringASTExpr.Prodleton();

  @Override
  public common.RTTIManager.Prodleton<silver.rewrite.PtoStringASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds this production when it is used as a function value.
   */
  public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
    public Factory() { super(); }

    @Override
    public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.rewrite.PtoStringASTExpr(/* child at 0 */ children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Function type with one positional parameter, an ASTExpr, and no named parameters,
      // returning ASTExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() { return "silver:rewrite:toStringASTExpr"; }
  }
}

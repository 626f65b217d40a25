/*
 * Defines the tree node that pairs a string name with an ASTExpr value, and the attributes it
 * computes once decorated. Construction stores both children unevaluated; the getters force and
 * cache them on first use. Behaviour lives in shared static tables indexed by Init constants,
 * which initProductionAttributeDefinitions fills with three synthesized attributes: a
 * pretty-printed "name=value" document, a named core AST, and a pair of short name and optional
 * value. The Prodleton and Factory nested classes build instances from reflected ASTs or from
 * plain child arrays.
 */
package silver.rewrite;

import common.Node;
import common.NodeFactory;

// Production
public final class PnamedASTExpr extends NNamedASTExpr {
  /**
   * Child positions used by getChild, getChildLazy and the per-child attribute tables: the name is
   * 0 and the value is 1.
   */
  public static final int i_n = 0;
  public static final int i_v = 1;
  /**
   * Only the value child gets a type name here; the String child at index 0 has null and, matching
   * that, no inherited-attribute table.
   */
  public static final String[] childTypes = { null, "silver:rewrite:ASTExpr" };
  /**
   * Sizes every per-local table below, so all of them share one index space keyed by the same
   * Init-assigned local numbers.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every instance and indexed by the NamedASTExpr synthesized-attribute numbers; slots
   * stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both entries are -1, so neither child carries an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the ASTExpr child gets an inherited-attribute table, sized by that nonterminal's
    // inherited count; entry 0 stays null.
    childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Children may arrive as thunks or as values and are stored as given; the origin argument is
   * accepted here but not kept.
   */
  public PnamedASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
    super(isUniqueInvocation);
    this.child_n = c_n;
    this.child_v = c_v;
  }

  // Constructors
  public PnamedASTExpr(final silver.core.NOriginInfo origin, final Object c_n, final Object c_v) { this(origin, false, c_n, c_v); }
  /**
   * Passes a null origin to the four-argument constructor.
   */
  public PnamedASTExpr(final boolean isUniqueInvocation, final Object c_n, final Object c_v) { this(null, isUniqueInvocation, c_n, c_v); }
  public PnamedASTExpr(final Object c_n, final Object c_v) { this(null, c_n, c_v); }

  private Object child_n;
  public final common.StringCatter getChild_n() {
    // demand forces a possibly deferred child; writing the result back means later calls skip
    // re-evaluation and return the same object.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
    child_n = result;
    return result;
  }

  private Object child_v;
  /**
   * Same force-and-cache pattern as getChild_n, casting the forced child to an ASTExpr
   * nonterminal.
   */
  public final NASTExpr getChild_v() {
    final NASTExpr result = (NASTExpr) common.Util.demand(child_v);
    child_v = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Indexes 0 and 1 force their children; any other index returns null instead of throwing.
    case 0: return this.getChild_n();
    case 1: return this.getChild_v();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the raw stored field, which may still be an unforced thunk if the getter has not run
    // yet.
    case 0: return this.child_n;
    case 1: return this.child_v;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    // No child has a declaration site, so every index yields null.
    default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 2; }
  /**
   * These accessors read the class-wide static tables, so all instances of this production share
   * the same attribute definitions.
   */
  @Override public common.Lazy getSynthesized(final int index) { return PnamedASTExpr.synthesizedAttributes[index]; }
  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) { return PnamedASTExpr.localInheritedAttributes[key]; }
  @Override public common.Lazy[] getChildInheritedAttributes(final int key) { return PnamedASTExpr.childInheritedAttributes[key]; }

  // Undecoration
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    // The name is reused as stored because a string carries no decoration; only the value child is
    // taken back to its undecorated form.
    return new PnamedASTExpr(child_n, context.childUndecoratedLazy(1));
  }

  // Forwarding
  @Override public boolean hasForward() { return false; }
  @Override public Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this method breaks that contract and is reported as an
    // internal error.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:namedASTExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return PnamedASTExpr.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) { return PnamedASTExpr.localIsForward[key]; }
  @Override public common.Lazy getLocal(final int key) { return PnamedASTExpr.localAttributes[key]; }
  @Override public common.Lazy getLocalDecSite(final int key) { return PnamedASTExpr.localDecSites[key]; }
  @Override public final int getNumberOfLocalAttrs() { return PnamedASTExpr.num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int index) { return PnamedASTExpr.occurs_local[index]; }

  @Override public String getName() { return "silver:rewrite:namedASTExpr"; }

  @Override
  public final common.TypeRep getType() {
    try {
      // Checks the forced name child against String; a SilverException raised while typing it is
      // rethrown as a TraceException naming child 'n'.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTExpr'", e);
    }
    try {
      // The value child must unify with ASTExpr; errors are wrapped the same way but name child
      // 'v'.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:NamedASTExpr");
  }

  /**
   * Must run before any decorated node of this production asks for pp, namedValue or
   * namedAppValue, since those lookups read these slots.
   */
  static void initProductionAttributeDefinitions() {
    PnamedASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Builds cat(text(n), cat(text("="), pp(v))); for name x and a value printing as 1 this
      // gives the document x=1, with both halves deferred in thunks.
      return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(0));
          }
        })}, null);
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.pp.Ptext(false, new common.StringCatter("="));
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Asks the decorated value child for its own pp attribute, then passes it through
              // the Document Show instance's pp member.
              return (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
            }
          }));
        }
      }));
    }
  };
    PnamedASTExpr.synthesizedAttributes[Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Makes a core named AST from the raw name and the value child's value attribute, attaching
      // a fresh construction origin built from this node.
      return new silver.core.PnamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
    }
  };
    PnamedASTExpr.synthesizedAttributes[Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Pair of the last ':'-separated segment of the name and the value, or nothing for a missing argument
      return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Splits the name on ':' and keeps the last piece: "a:b:c" explodes to ["a","b","c"] and
          // yields "c", while "x" yields "x" unchanged.
          return common.Util.uncheckedCast(silver.core.Plast.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childAsIsLazy(0));
          }
        })));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
        public final silver.core.NMaybe eval() {
          // Holds the decorated value child as the match scrutinee; decoration is deferred until
          // the pattern below evaluates it.
          final common.Thunk<common.DecoratedNode> __SV_LOCAL_40865___match_expr_40866 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          public final common.DecoratedNode eval() {
            return context.childDecorated(1);
          }
        });
          return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
          public final silver.core.NMaybe eval() {
            // Fallback case: any other expression yields just its value
            final common.Thunk<silver.core.NMaybe> __SV_LOCAL_40876___match_fail_40877 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
            public final silver.core.NMaybe eval() {
              return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                public final silver.core.NMaybe eval() {
                  new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                  public final silver.core.NMaybe eval() {
                    return common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:538:6\n")));
                  }
                });
                  // The value is wrapped in just without forcing it, so the value child's value
                  // attribute is computed only if the pair's second half is used.
                  return new silver.core.Pjust(false, context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                }
              }).eval();
            }
          });
            // Starts the match on the decorated value child; each loop pass tests the current node
            // and either returns or steps along its forward.
            return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
              public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                // Follow forwards until a missingArgASTExpr is found, otherwise take the fallback
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  // A direct missingArgASTExpr gives nothing without consulting any forward.
                  if (scrutineeNode instanceof PmissingArgASTExpr) {
                    return new silver.core.Pnothing(false);
                  }
                  // For a chain A forwarding to B forwarding to missingArgASTExpr, two steps are
                  // taken before nothing is returned; a chain ending at any other non-forwarding
                  // node falls back to just the value.
                  if (scrutineeIter.getNode().hasForward()) {
                    scrutineeIter = scrutineeIter.forward();
                  } else {
                    return (silver.core.NMaybe) __SV_LOCAL_40876___match_fail_40877.eval();
                  }
                }
              }
            }.eval(context, __SV_LOCAL_40865___match_expr_40866.eval());
          }
        }).eval();
        }
      }));
    }
  };
  }

  /**
   * Single shared reflection helper returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PnamedASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedASTExpr> {
    @Override
    public PnamedASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the two arrays must have equal length.
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExpr");
      // The requested result type must unify with NamedASTExpr, otherwise reification stops before
      // touching any child.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTExpr AST.");
      }
      // Exactly two child ASTs are accepted; three, for instance, fail with "expected 2
      // child(ren), but got 3."
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:namedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The expected annotation list is empty, so any supplied annotation name makes the arrays
      // differ and is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:namedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_n;
  
      try {
        // Reifies the first child as a String; a failure is rethrown naming child "n", position 0
        // of 2.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTExpr", "n", 2, 0, e);
      }
      final Object c_v;
  
      try {
        // The second child is reified against the ASTExpr type, and failures report child "v" at
        // position 1.
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTExpr", "v", 2, 1, e);
      }
      return new PnamedASTExpr(c_n, c_v);
    }

    @Override
    public PnamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads children strictly in order, name first then value; the annotation array is not
      // consulted.
      int counter = 0;
      final Object c_n = children[counter];
      counter++;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      return new PnamedASTExpr(c_n, c_v);
    }

    @Override
    public String getName() {
      return "silver:rewrite:namedASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNamedASTExpr> getNonterminalton() {
      return NNamedASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature: one String child n and one ASTExpr child v producing a
      // NamedASTExpr.
      return "top::NamedASTExpr ::= n::String v::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PnamedASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PnamedASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PnamedASTExpr.childInheritedAttributes;
    }

  }

  @Override
  public common.RTTIManager.Prodleton<PnamedASTExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NNamedASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NNamedASTExpr> {
    @Override
    public final NNamedASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children[0] as the name and children[1] as the value; the origin context and
      // annotations are ignored.
      return new PnamedASTExpr(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type String to ASTExpr to NamedASTExpr, built by applying a two-argument
      // function type with no named parameters to each type in turn.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:NamedASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:namedASTExpr";
    }
  }

}
